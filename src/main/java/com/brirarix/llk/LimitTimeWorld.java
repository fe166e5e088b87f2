package com.brirarix.llk;

/**
 * The world of the 100-second challenge: one board after another on a single clock. Its level is
 * made here; no level file is read and no level progress is saved.
 */
public class LimitTimeWorld extends World {

	public LimitTimeWorld(CollisionListener listener) {
		super(listener, createLevelInfo());
	}

	private static LevelInfo createLevelInfo() {
		LevelInfo levelInfo = new LevelInfo();
		levelInfo.sort = 5;
		levelInfo.hint = Constants.TOTAL_HINT_NUM;
		levelInfo.direction = null;
		levelInfo.time = Constants.TOTAL_TIME;
		levelInfo.picNum = 20;
		levelInfo.lvl = 1;
		levelInfo.rows = 9;
		levelInfo.cols = 6;
		levelInfo.name = "" + levelInfo.lvl;
		return levelInfo;
	}

	/**
	 * Deals a fresh board with the next level number; the score and the clock go on.
	 */
	@Override
	public boolean nextLevel() {
		int time = availableTime;
		levelInfo.lvl++;
		levelInfo.name = "" + levelInfo.lvl;
		initLevel();
		availableTime = time;
		return true;
	}
}
