/*
 * Draws the batter board each frame and manages its short-lived effects: it pulls new route
 * animations and score pop-ups out of BatterWorld's queues, draws them until they report finished,
 * then drops them. Tiles are drawn row by row, with selected tiles held back and drawn last. The
 * two fire particle effects get their own batch pass after everything else.
 */
package com.brirarix.llk;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brirarix.lib.base.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class BatterWorldRenderer {

	List<Animation2> removingBombAnims = new ArrayList<Animation2>();
	List<Animation2> disRouteAnims = new ArrayList<Animation2>();
	List<Animation2> removingRouteAnims = new ArrayList<Animation2>();
	Vector<PopInfo> popInfoList = new Vector<PopInfo>();
	Vector<PopInfo> removePopInfoList = new Vector<PopInfo>();
	
	BatterWorld world;
	Game game;
	SpriteBatch batcher;

	public BatterWorldRenderer(Game game, BatterWorld world) {
		this.world = world;
		this.game = game;
		// Uses the game's shared SpriteBatch; render begins and ends it itself, so a caller must
		// not leave it open.
		this.batcher = game.getSpriteBatch();
	}

	public void render(float deltaTime) {
		batcher.enableBlending();
		batcher.begin();
		// Holds at most two selected tiles: GameMap puts a hint's light out when the board changes
		// or the selection moves, so no more than two are lit.
		final GridObject selGridObjects[] = new GridObject[2];
		int index = 0;
		// Rows form the outer loop and columns the inner one; get takes the column first, then the
		// row.
		for (int i = 0; i < GameMap.ySize; i++) {
			for (int j = 0; j < GameMap.xSize; j++) {
				final GridObject gridObject = world.gameMap.get(j, i);
				if (!gridObject.isSelected()) {
					gridObject.draw(batcher, deltaTime);
				} else {
					selGridObjects[index++] = gridObject;
				}
			}
		}

		// selected tiles are drawn last so they appear on top
		for (int i = 0; i < selGridObjects.length; i++) {
			if (selGridObjects[i] != null)
				selGridObjects[i].draw(batcher, deltaTime);
		}

		displayRoute(deltaTime);
		displayPopInfo(deltaTime);

		batcher.end();
		batcher.begin();
		world.fireStartEffect.draw(batcher, deltaTime);
		world.fireEndEffect.draw(batcher, deltaTime);
		batcher.end();
	}

	private void displayPopInfo(float deltaTime) {
		// New pop-ups are moved out of the world's queue so each is taken once; finished ones are
		// collected and removed after the loop, because removing inside the for-each would throw
		// ConcurrentModificationException.
		popInfoList.addAll(world.popInfoList);		
		world.popInfoList.clear();
		for (PopInfo popInfo : popInfoList) {
			if (popInfo.isDone()) {
				removePopInfoList.add(popInfo);
				continue;
			}
			popInfo.draw(batcher, deltaTime);
		}
		
		popInfoList.removeAll(removePopInfoList);
		removePopInfoList.clear();
	}

	private void displayRoute(float deltaTime) {
		if (world.disRouteAnims.size() > 0) {
			for (Animation2 anim : world.disRouteAnims) {
				disRouteAnims.add(anim);
			}
			world.disRouteAnims.clear();
		}

		// Same collect-then-remove pattern as displayPopInfo: each animation is drawn every frame
		// until isOver.
		for (Animation2 routeAnim : disRouteAnims) {
			if (routeAnim.isOver) {
				removingRouteAnims.add(routeAnim);
				continue;
			}
			routeAnim.draw(deltaTime, batcher);
		}

		disRouteAnims.removeAll(removingRouteAnims);
		removingRouteAnims.clear();
	}

}
