/*
 * Holds the batter mode's game state: the tile board, the level settings and the time, hint, sort
 * and score counters that BatterGameScreen reads and changes directly. touchUp turns a tap into a
 * tile selection or, for two tiles with the same image, a connection attempt. A successful link
 * scores the pair and refills the time. It also queues route animations and score pop-ups in
 * vectors that BatterWorldRenderer drains each frame, and starts the two fire effects. A fully
 * cleared board is replaced at once with one using more pictures, and nextLevel swaps in the next
 * LevelInfo.
 */
package com.brirarix.llk;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import java.util.Vector;

public class BatterWorld {
	public static  float MIN_X = 0;
	public static  float MIN_Y = 86;

	public static float MAX_X = 479;
	public static float MAX_Y = 799;

	Vector<GridObject> gridObjectVector = new Vector<GridObject>();

	GameMap gameMap;
	Vector<Animation2> disRouteAnims = new Vector<Animation2>();
	Vector<PopInfo> popInfoList = new Vector<PopInfo>();

	boolean gameOver = false;
	boolean gameWin = false;

	boolean serve = true;
	public int availableTime = Constants.BATTER_TIME; // 可用时长(秒）
	public int hintNum = 0;
	public int sortNum = 0;
	public int totalScore = 0;
	public float displayScore = 0;

	public LevelInfo levelInfo = null;

	CollisionListener listener;

	/**
	 * Read and written only by handlerTileSelect to measure the gap between successful links.
	 */
	private long lastTime;

	ParticleEffect fireStartEffect;
	ParticleEffect fireEndEffect;

	public BatterWorld(CollisionListener listener) {
		initLevel();
		this.listener = listener;

		fireStartEffect = Assets.fireStartEffect;
		fireEndEffect = Assets.fireEndEffect;
	}

	private void initLevel() {
		// The first level is made here; a later one is the one that nextLevel has loaded.
		if (levelInfo == null) {
			levelInfo = new LevelInfo();
			levelInfo.sort = 5;
			levelInfo.hint = 5;
			levelInfo.direction = null;
			levelInfo.time = Constants.BATTER_TIME;
			levelInfo.picNum = 20;
			levelInfo.lvl = 1;
			levelInfo.rows = 9;
			levelInfo.cols = 6;
			levelInfo.name = "" + levelInfo.lvl;
		}

		// Reset from levelInfo on every level, so unused hints and sorts do not carry over.
		sortNum = levelInfo.sort;
		hintNum = levelInfo.hint;
		availableTime = levelInfo.time;

		gameMap = new GameMap(levelInfo.picNum, levelInfo.rows, levelInfo.cols);
		// A new board with no linkable pair is reshuffled once; the check is not repeated.
		if (!gameMap.canFindPair()) {
			gameMap.reArrange();
		}
	}

	public void win() {
		gameWin = true;
		AudioManager.win();
	}

	public boolean nextLevel() {
		// Returns false without changing anything when levelInfo has no next level, which the
		// screen treats as the game being cleared.
		if (levelInfo.nextLevel()) {
			levelInfo = LevelInfo.finishLevel(levelInfo);
			initLevel();
			return true;
		} else {
			return false;
		}
	}

	public void update(float deltaTime) {
		// displayScore climbs 60 points per second toward totalScore and snaps to it once it
		// catches up; at 30 frames a second it rises 2 per frame.
		if (displayScore < totalScore) {
			displayScore += (deltaTime * 60);
		} else {
			displayScore = totalScore;
		}
		ifOver();
	}

	public void touchUp(int x, int y) {
		// Converts the tap to column and row indexes; a tap that maps outside the board does
		// nothing.
		final int gridObjectIndexes[] = GridObject.getGridObjectIndex(x, y);
		final int tileX = gridObjectIndexes[0];
		final int tileY = gridObjectIndexes[1];
		if (gameMap.isInBound(tileX, tileY)) {
			if (gameMap.selectTileSprite == null) {
				// music
				AudioManager.choose();
				gameMap.changeSelectTileSprite(tileX, tileY);
			} else {
				final GridObject touchSprite = gameMap.get(tileX, tileY);
				// Blank cells and a second tap on the selected tile are ignored, and a tile with a
				// different image moves the selection.
				if (touchSprite.isBlank()) {
					return;
				}

				if (touchSprite.isSameTile(gameMap.selectTileSprite)) {
					return;
				} else if (touchSprite.getImage() == gameMap.selectTileSprite
						.getImage()) {
					handlerTileSelect(touchSprite);
				} else {
					this.gameMap.changeSelectTileSprite(tileX, tileY);
				}
			}
		}
	}

	private void handlerTileSelect(GridObject touchSprite) {
		final ConnectiveInfo ci = gameMap.connective(
				gameMap.selectTileSprite, touchSprite);
		if (ci.getResult()) { // 去掉两个快
			final GridObject start = ci.getRoute().start;
			final GridObject end = ci.getRoute().end;
			float routeScoreDrawX;
			float routeScoreDrawY;
			// The pop-up x is the start's x when start lies to the right, else the end's x plus
			// the 64 px tile: start 128 and end 64 give 128, start 64 and end 128 give 192; y
			// follows the same rule.
			if (start.getDrawX() > end.getDrawX()) {
				routeScoreDrawX = start.getDrawX();
			} else {
				routeScoreDrawX = end.getDrawX() + 64;
			}
			if (start.getDrawY() > end.getDrawY()) {
				routeScoreDrawY = start.getDrawY();
			} else {
				routeScoreDrawY = end.getDrawY() + 64;
			}
			
			// music
			AudioManager.clean();

			// The selection is dropped before the board may be replaced or reshuffled below.
			gameMap.selectTileSprite.clearSelectStyle();
			gameMap.selectTileSprite = null;

			gameMap.routes.add(ci.getRoute().dismissing());

			// Each link resets the clock to the full BATTER_TIME, not to levelInfo.time.
			availableTime = Constants.BATTER_TIME; // 添加时间

			// lastTime starts at 0, so the first pair gets power 0 and scores 10.
			long elapseTime = System.currentTimeMillis() - lastTime;
			lastTime = System.currentTimeMillis();
			// Power loses one per whole second since the last link: a link 2.4 s after the
			// previous one gives 6 - 2 = 4, and 6 s or more gives 0.
			long power = 6 - elapseTime / 1000;
			if (power < 0) {
				power = 0;
			}

			//累加分数			
			final float score = 10 + 10 * power
					* (1 - (float) (hintNum + sortNum) / (hintNum + sortNum + 10));
			totalScore += score;
			
			popInfoList.add(new PopInfo("+" + (int) score, routeScoreDrawX, routeScoreDrawY));

			// Adding half of the 64 px tile centres each effect on its tile.
			fireStartEffect.setPosition(start.getDrawX() + 32,
					start.getDrawY() + 32);
			fireStartEffect.setDuration(Assets.FIRE_EFFECT_TIME);
			fireStartEffect.start();
			handlePath(ci.getRoute());
			fireEndEffect.setPosition(end.getDrawX() + 32,
					end.getDrawY() + 32);
			fireEndEffect.setDuration(Assets.FIRE_EFFECT_TIME);
			fireEndEffect.start();

			if (gameMap.isAllBlank()) {
				// 增加一个时间格子，并且刷新
				gameMap = new GameMap(levelInfo.picNum++, levelInfo.rows,
						levelInfo.cols);
				// As in initLevel: a stuck board is reshuffled, and hints holds the pair that the
				// hint tool lights, so the next selection puts that light out.
				if (!gameMap.canFindPair()) {
					gameMap.reArrange();
				}
				availableTime += 1;
				// Picks one of the first four Direction constants, which turns on the together
				// call for later links.
				levelInfo.direction = Direction.values()[FillContent.random
						.nextInt(4)];
				levelInfo.lvl++;
				levelInfo.name = "" + levelInfo.lvl;
				fireStartEffect.setPosition(MAX_X / 2, MAX_Y / 2);
				fireStartEffect.setDuration(1600);
				fireStartEffect.start();
			} else {
				// together runs only once a direction is set; the default first level starts with
				// none.
				if (levelInfo.direction != null)
					gameMap.together(start, end, levelInfo.direction);

				// After each link, a board that canFindPair rejects is reshuffled once.
				if (!gameMap.canFindPair()) {
					gameMap.reArrange();
				}
			}
		} else {
			// A failed connection moves the selection to the tapped tile.
			if (touchSprite != null)
				this.gameMap.changeSelectTileSprite(touchSprite.columnIndex,
						touchSprite.rowIndex);
		}
	}

	private void handlePath(BlankRoute blankRoute) {
		// Each path step is a tile with the two directions the route takes there; a straight pair
		// uses line1, turned 90 for left-right, and any other pair uses the corner line3, rotated
		// 0 for left-up, 90 for left-down, 180 for right-down and 270 for right-up, in either
		// order.
		final int pathNum = blankRoute.getpath().length;
		for (int i = 0; i < pathNum; i++) {
			final DirectionPath path = blankRoute.getpath()[i];
			final GridObject item = path.getTile();
			final Direction dir1 = path.getDirection()[0];
			final Direction dir2 = path.getDirection()[1];
			// 0, 1
			Animation2 anim;
			int rotate = 0;
			float tileDrawX = item.getDrawX();
			float tileDrawY = item.getDrawY();
			if ((dir1 == Direction.up && dir2 == Direction.down)
					|| (dir1 == Direction.down && dir2 == Direction.up)) {
				rotate = 0;
				anim = new Animation2(0.1f, Assets.line1TextureRegions,
						tileDrawX, tileDrawY, 64, 64);
			}
			// 0, 2
			else if ((dir1 == Direction.left && dir2 == Direction.right)
					|| (dir1 == Direction.right && dir2 == Direction.left)) {
				anim = new Animation2(0.1f, Assets.line1TextureRegions,
						tileDrawX, tileDrawY, 64, 64);
				rotate = 90;
			}
			// 1, 2
			else {
				rotate = 0;
				anim = new Animation2(0.1f, Assets.line3TextureRegions,
						tileDrawX, tileDrawY, 64, 64);
				if (dir1 == Direction.left && dir2 == Direction.up) {
					rotate = 0;
				} else if (dir1 == Direction.up && dir2 == Direction.left) {
					rotate = 0;
				} else if (dir1 == Direction.left && dir2 == Direction.down) {
					rotate = 90;
				} else if (dir1 == Direction.down && dir2 == Direction.left) {
					rotate = 90;
				} else if (dir1 == Direction.right && dir2 == Direction.up) {
					rotate = 270;
				} else if (dir1 == Direction.up && dir2 == Direction.right) {
					rotate = 270;
				} else if (dir1 == Direction.right && dir2 == Direction.down) {
					rotate = 180;
				} else if (dir1 == Direction.down && dir2 == Direction.right) {
					rotate = 180;
				}
			}
			anim.rotation = rotate;
			this.disRouteAnims.add(anim);
		}
	}

	public boolean ifOver() {
		serve = true;
		return false;
	}
}
