/*
 * Draws a World each frame. Tiles come first, then the selected tiles on top, then route
 * animations and score popups, all in one batch pass; both fire effects follow in a second pass.
 * Animations and popups are moved from World's lists into this class's own lists, drawn until
 * finished, then removed.
 */
package com.brirarix.llk;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brirarix.lib.base.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class WorldRenderer {

	/**
	 * This class's copies of what World queued; items stay here until they finish.
	 */
	List<Animation2> disRouteAnims = new ArrayList<Animation2>();
	List<Animation2> removingRouteAnims = new ArrayList<Animation2>();
	Vector<PopInfo> popInfoList = new Vector<PopInfo>();
	Vector<PopInfo> removePopInfoList = new Vector<PopInfo>();
	Random r = new Random();

	World world;
	Game game;
	SpriteBatch batcher;

	public WorldRenderer(Game game, World world) {
		this.world = world;
		this.game = game;
		this.batcher = game.getSpriteBatch();

	}

	public void render(float deltaTime) {
		batcher.enableBlending();
		batcher.begin();
		// 开始画图片
		GridObject[] selGridObjects = new GridObject[2];
		int index = 0;
		// The map is read as 8 columns by 11 rows. Selected tiles are drawn last so they appear on
		// top. The array holds two of them: GameMap puts a hint's light out when the board changes
		// or the selection moves, so no more than two are lit.
		for (int y = 0; y < GameMap.ySize; y++) {
			for (int x = 0; x < GameMap.xSize; x++) {
				GridObject gridObject = world.gameMap.get(x, y);
				if (!gridObject.isSelected()) {
					gridObject.draw(batcher, deltaTime);
				} else {
					selGridObjects[index] = gridObject;
					index++;
				}
			}
		}

		for (GridObject selGridObject : selGridObjects) {
			if (selGridObject == null) {
				continue;
			}
			selGridObject.draw(batcher, deltaTime);
		}

		displayRoute(deltaTime);

		displayPopInfo(deltaTime);

		batcher.end();

		// The fire effects get their own pass after everything else, so they appear above tiles
		// and popups.
		batcher.begin();
		world.fireStartEffect.draw(batcher, deltaTime);
		world.fireEndEffect.draw(batcher, deltaTime);
		batcher.end();
	}

	private void displayPopInfo(float deltaTime) {
		popInfoList.addAll(world.popInfoList);
		world.popInfoList.clear();
		// Finished items are gathered in removePopInfoList and removed after the loop, because
		// removing from a Vector inside a for-each loop throws ConcurrentModificationException. A
		// popup is not drawn on the frame it reports done.
		for (PopInfo popInfo : popInfoList) {
			if (popInfo.isDone()) {
				removePopInfoList.add(popInfo);
			} else {
				popInfo.draw(batcher, deltaTime);
			}
		}
		popInfoList.removeAll(removePopInfoList);
		removePopInfoList.clear();
	}

	private void displayRoute(float deltaTime) {
		if (world.disRouteAnims.size() > 0) {
			for (Animation2 animation : world.disRouteAnims) {
				disRouteAnims.add(animation);
			}
			world.disRouteAnims.clear();
		}

		// The same collect-then-remove pattern; animations report that they are finished through
		// isOver.
		for (Animation2 anim : disRouteAnims) {
			if (anim.isOver) {
				removingRouteAnims.add(anim);
			} else {
				anim.draw(deltaTime, batcher);
			}
		}
		disRouteAnims.removeAll(removingRouteAnims);
		removingRouteAnims.clear();
	}
}
