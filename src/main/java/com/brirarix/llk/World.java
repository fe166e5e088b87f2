/*
 * Game state for one board: the map, countdown, score, hint and sort counts, combo counter and win
 * flag. touchUp maps a tap to a tile and either selects it or, when two tiles share an image,
 * tries to connect them through handlerTileSelect. handlerTileSelect scores the clear, starts the
 * fire effects and queues route animations and score popups. WorldRenderer empties disRouteAnims
 * and popInfoList each frame, so World only adds to them. update moves the displayed score toward
 * the real one.
 */
package com.brirarix.llk;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.brirarix.lib.base.Config;

import java.util.Vector;

public class World {

	/**
	 * Play-area bounds in pixels; the win effect is centred from MAX_X and MAX_Y.
	 */
	public static float MIN_X = 0;
	public static float MIN_Y = 86;
	public static float MAX_X = 479;
	public static float MAX_Y = 799;
	GameMap gameMap;
	Vector<GridObject> gridObjectVector = new Vector<GridObject>();
	Vector<Animation2> disRouteAnims = new Vector<Animation2>();
	Vector<PopInfo> popInfoList = new Vector<PopInfo>();

	boolean gameOver = false;
	boolean gameWin = false;
	boolean serve = true;

	/**
	 * Raised by 1 per clear, and only while it is below 100.
	 */
	public int availableTime = 100;

	/**
	 * Counts clears made one after another, each less than 3 whole seconds after the previous one;
	 * maxBatterCount keeps the best run.
	 */
	public int batterCount = 0;
	public int maxBatterCount = 0;

	public int hintNum = 0;
	public int sortNum = 0;

	public int totalScore = 0;

	/**
	 * Counts up toward totalScore for display.
	 */
	public float displayScore = 0;

	public LevelInfo levelInfo = null;

	CollisionListener listener;
	ParticleEffect fireStartEffect;
	ParticleEffect fireEndEffect;

	/**
	 * Time of the last clear in milliseconds; it is set at construction, so the first clear is
	 * timed from when the World was made.
	 */
	private long lastTime;

	public World(CollisionListener listener) {
		this(listener, LevelInfo.getLevelInfoByLevelIndex(Config.curLevel));
	}

	World(CollisionListener listener, LevelInfo levelInfo) {
		this.levelInfo = levelInfo;
		initLevel();
		this.listener = listener;
		fireStartEffect = Assets.fireStartEffect;
		fireEndEffect = Assets.fireEndEffect;
		lastTime = System.currentTimeMillis();
	}

	/**
	 * Resets counts and time from levelInfo and builds a new map, shuffling it once when
	 * canFindPair reports no pair.
	 */
	void initLevel() {
		sortNum = levelInfo.sort;
		hintNum = levelInfo.hint;
		availableTime = levelInfo.time;
		// 创建游戏地图
		gameMap = new GameMap(levelInfo.picNum, levelInfo.rows, levelInfo.cols);
		if (!gameMap.canFindPair()) {
			gameMap.reArrange();
		}
	}

	public void win() {
		gameWin = true;
		AudioManager.win();
	}

	/**
	 * Advances only when levelInfo.nextLevel() is true; score, combo and the win flag are not
	 * reset here. Returns whether the board was rebuilt.
	 */
	public boolean nextLevel() {
		boolean changed = false;
		if (levelInfo.nextLevel()) {
			levelInfo = LevelInfo.finishLevel(levelInfo);
			initLevel();
			changed = true;
		}
		return changed;
	}

	public void update(float deltaTime) {
		if (displayScore < totalScore) {
			// Climbs 60 points per second, about 1 per frame at 60 fps; any overshoot is set back
			// to totalScore on the next call.
			displayScore += deltaTime * 60;
		} else {
			displayScore = totalScore;
		}
		ifOver();
	}

	public void touchUp(int x, int y) {
		int[] gridObjectIndexes = GridObject.getGridObjectIndex(x, y);
		int tileX = gridObjectIndexes[0];
		int tileY = gridObjectIndexes[1];
		// Taps outside the map are ignored.
		if (gameMap.isInBound(tileX, tileY)) {
			if (gameMap.selectTileSprite == null) {
				AudioManager.choose();
				gameMap.changeSelectTileSprite(tileX, tileY);
			} else {
				GridObject touchSprite = gameMap.get(tileX, tileY);
				// Blank tiles and the tile already selected are ignored; a tile with a different
				// image only moves the selection.
				if (!touchSprite.isBlank() && !touchSprite.isSameTile(gameMap.selectTileSprite)) {
					if (touchSprite.getImage() == gameMap.selectTileSprite.getImage()) {
						handlerTileSelect(touchSprite);
					} else {
						gameMap.changeSelectTileSprite(tileX, tileY);
					}
				}
			}
		}
	}

	private void handlerTileSelect(GridObject touchSprite) {
		ConnectiveInfo ci = this.gameMap.connective(gameMap.selectTileSprite, touchSprite);
		if (ci.getResult()) {
			GridObject start = ci.getRoute().start;
			GridObject end = ci.getRoute().end;
			float scoreX;
			// The popup sits at the start tile when that tile lies further right (or higher);
			// otherwise it goes 64 pixels past the end tile, one tile width as used by the route
			// animations.
			if (start.getDrawX() > end.getDrawX()) {
				scoreX = start.getDrawX();
			} else {
				scoreX = end.getDrawX() + 64;
			}

			float scoreY;
			if (start.getDrawY() > end.getDrawY()) {
				scoreY = start.getDrawY();
			} else {
				scoreY = end.getDrawY() + 64;
			}

			AudioManager.clean();
			// The selection is cleared before the route is stored, so the next tap starts a new
			// pair.
			gameMap.selectTileSprite.clearSelectStyle();
			gameMap.selectTileSprite = null;
			gameMap.routes.add(ci.getRoute().dismissing());

			if (availableTime < 100) {
				availableTime += 1;
			}
			long elapseTime = System.currentTimeMillis() - lastTime;
			lastTime = System.currentTimeMillis();
			// Speed bonus: power = 6 - whole seconds since the last clear, with a floor of 0. For
			// example, 2.5 s gives power 4; with 4 hints and 3 sorts left, score = 10 + 40 * 10 / 17.
			long power = 6 - elapseTime / 1000;
			power = power > 0 ? power : 0;
			float score = 10 + 10 * power * (1 - (float) (hintNum + sortNum) / (hintNum + sortNum + 10));
			// power is reused for the combo test. It is positive only when less than 3000 ms have
			// passed: 2999 ms gives 1, while 3000 ms gives 0 and resets the run.
			power = 3 - elapseTime / 1000;
			if (power > 0) {
				batterCount++;
				if (batterCount > maxBatterCount) {
					maxBatterCount = batterCount;
				}
			} else {
				batterCount = 0;
			}
			popInfoList.add(new PopInfo("+" + (int) score, scoreX, scoreY));
			// totalScore is an int, so the compound assignment drops the fraction: 33.5 adds 33,
			// matching the popup text.
			totalScore += score;
			// Effects are centred on the tile by adding half of its 64-pixel size.
			fireStartEffect.setPosition(start.getDrawX()+32, start.getDrawY()+32);
			fireStartEffect.setDuration(Assets.FIRE_EFFECT_TIME);
			fireStartEffect.start();

			// 画消除动画
			handlePath(ci.getRoute());

			fireEndEffect.setPosition(end.getDrawX()+32, end.getDrawY()+32);
			fireEndEffect.setDuration(Assets.FIRE_EFFECT_TIME);
			fireEndEffect.start();

			// Clearing the last pair wins the board and replays the start effect at the screen
			// centre, (239.5, 399.5).
			if (this.gameMap.isAllBlank()) {
				AudioManager.win();
				gameWin = true;
				fireStartEffect.setPosition(MAX_X / 2, MAX_Y / 2);
				fireStartEffect.start();
				fireStartEffect.setDuration(1600);
			} else {
				// 重新排列图片
				if (levelInfo.direction != null) {
					// When the level has a direction, the remaining tiles are moved together
					// before the check for a possible pair.
					gameMap.together(start, end, levelInfo.direction);
				}
				if (!gameMap.canFindPair()) {
					gameMap.reArrange();
				}
			}
		} else {
			// 选择图片
			if (touchSprite != null) {
				// A failed connection moves the selection to the tapped tile, passing columnIndex
				// as x and rowIndex as y.
				gameMap.changeSelectTileSprite(touchSprite.columnIndex, touchSprite.rowIndex);
			}
		}
	}

	/**
	 * Queues one 64 by 64 animation per route cell, at 0.1 s per frame. Straight cells use line1,
	 * rotated 90 when horizontal. Turns use line3, rotated 90 for left-down, 270 for right-up, 180
	 * for right-down and 0 otherwise.
	 */
	private void handlePath(BlankRoute blankRoute) {
		int length = blankRoute.getpath().length;
		for (int i = 0; i < length; i++) {
			DirectionPath directionPath = blankRoute.getpath()[i];
			GridObject gridObject = directionPath.getTile();
			Direction direction1 = directionPath.getDirection()[0];
			Direction direction2 = directionPath.getDirection()[1];
			float drawX = gridObject.getDrawX();
			float drawY = gridObject.getDrawY();
			int rotation = 0;
			Animation2 animation = null;
			if ((direction1 == Direction.up && direction2 == Direction.down)
					|| (direction1 == Direction.down && direction2 == Direction.up)) {
				rotation = 0;
				animation = new Animation2(0.1f, Assets.line1TextureRegions, drawX, drawY, 64, 64);
			} else if ((direction1 == Direction.left && direction2 == Direction.right)
					|| (direction1 == Direction.right && direction2 == Direction.left)) {
				animation = new Animation2(0.1f, Assets.line1TextureRegions, drawX, drawY, 64, 64);
				rotation = 90;
			} else {
				animation = new Animation2(0.1f, Assets.line3TextureRegions, drawX, drawY, 64, 64);
				if ((direction1 == Direction.left && direction2 == Direction.up)
						&& (direction1 == Direction.up && direction2 == Direction.left)) {
					rotation = 0;
				} else if ((direction1 == Direction.left && direction2 == Direction.down)
						|| (direction1 == Direction.down && direction2 == Direction.left)) {
					rotation = 90;
				} else if ((direction1 == Direction.right && direction2 == Direction.up)
						|| (direction1 == Direction.up && direction2 == Direction.right)) {
					rotation = 270;
				} else if ((direction1 == Direction.right && direction2 == Direction.down)
						|| (direction1 == Direction.down && direction2 == Direction.right)) {
					rotation = 180;
				}
			}
			animation.rotation = rotation;
			disRouteAnims.add(animation);
		}
	}

	public boolean ifOver() {
		serve = true;
		return false;
	}
}
