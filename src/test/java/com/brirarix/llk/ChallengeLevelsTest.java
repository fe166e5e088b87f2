/*
 * Plays level mode through taps on World and GameScreen: a pair scores and adds a second, a
 * cleared board unlocks and saves the next level, an earlier replay keeps later unlocks, the last
 * level ends cleared, and the tool bar runs hint and sort.
 */
package com.brirarix.llk;

import static com.brirarix.llk.GdxTestSupport.clearBoard;
import static com.brirarix.llk.GdxTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brirarix.lib.base.Config;

import org.junit.Before;
import org.junit.Test;

/** Challenge Levels: a world built from the saved level, played through its taps. */
public class ChallengeLevelsTest {

	@Before
	public void setUp() throws Exception {
		GdxTestSupport.setUp();
	}

	@Test
	public void aPairClearsAndAClearedBoardLeadsToTheNextLevel() {
		// A null listener is enough here; with the new preferences folder from setUp the world
		// opens level 1 with all 54 cells of the 9x6 board filled.
		World world = new World(null);
		assertEquals(1, world.levelInfo.lvl);
		assertEquals(54, countTiles(world.gameMap));
		world.availableTime = 50;
		// findHint returns a pair that connects, so two taps on it clear it.
		GridObject[] pair = world.gameMap.findHint();
		tap(world::touchUp, pair[0]);
		tap(world::touchUp, pair[1]);
		assertTrue(pair[0].isBlank() && pair[1].isBlank());
		assertTrue(world.totalScore > 0);
		// Time was set to 50, so the extra second for the pair shows as 51.
		assertEquals(51, world.availableTime);

		clearBoard(world.gameMap, world::touchUp);
		assertTrue(world.gameWin);
		assertTrue(world.nextLevel());
		assertEquals(2, world.levelInfo.lvl);
		assertEquals(2, Config.curLevel);
		assertEquals(2, Config.maxUnLockLevel);
		// Reading the preferences file again shows the unlock was saved, not only held in memory.
		Config.load();
		assertEquals(2, Config.maxUnLockLevel);
	}

	@Test
	public void replayingAnEarlierLevelKeepsLaterLevelsUnlocked() {
		// Unlocking level 5 first makes the later move to level 2 a replay of an earlier level.
		Config.updateMaxUnLockLevel(5);
		World world = new World(null);
		clearBoard(world.gameMap, world::touchUp);
		world.nextLevel();
		assertEquals(2, Config.curLevel);
		assertEquals(5, Config.maxUnLockLevel);
	}

	@Test
	public void theAllClearedScreenStaysWhenTheGamePauses() {
		// Starting on the last level makes this win the final one.
		Config.updateCurLevel(LevelInfo.MAX_LEVELS);
		Assets.menuItem160Region = new TextureRegion();
		GameScreen screen = new GameScreen(new LlkGame());
		clearBoard(screen.world.gameMap, screen.world::touchUp);
		// as update does for a won world
		screen.state = State.GameWin;
		screen.touchUp(240, 400, 0, 0);
		assertEquals(State.GameCleared, screen.state);
		// Pausing is expected to leave GameCleared in place rather than switch to Paused.
		screen.pause();
		assertEquals(State.GameCleared, screen.state);
	}

	@Test
	public void twoEqualTilesThatCannotConnectOnlyMoveTheSelection() {
		World world = new World(null);
		// The two 1s sit at (3,3) and (4,4) with a 2 on each corner between them, so every line of
		// at most two turns is blocked.
		GameMap map = GameMapTest.board(world.gameMap, '.',
				"......",
				"......",
				"..12..",
				"..21..");
		tap(world::touchUp, map.get(3, 3));
		tap(world::touchUp, map.get(4, 4));
		assertFalse(map.get(3, 3).isBlank());
		assertTrue(map.get(4, 4).isSelected());
		assertFalse(map.get(3, 3).isSelected());
		// No pair cleared, so nothing was scored.
		assertEquals(0, world.totalScore);
	}

	@Test
	public void theHintLightsAPairUntilSortChangesTheBoard() {
		Assets.menuItem160Region = new TextureRegion();
		GameScreen screen = new GameScreen(new LlkGame());
		GameMap map = screen.world.gameMap;
		// the tool icons sit in the tool bar above the board
		screen.touchUp(276, 688, 0, 0);
		assertEquals(2, countLit(map));
		assertEquals(3, screen.world.hintNum);
		// The second icon sorts: the reshuffle drops the lit pair and uses one sort.
		screen.touchUp(374, 688, 0, 0);
		assertEquals(0, countLit(map));
		assertEquals(2, screen.world.sortNum);
	}

	private static int countLit(GameMap map) {
		int lit = 0;
		for (GridObject[] row : map.tiles) {
			for (GridObject tile : row) {
				lit += tile.isSelected() ? 1 : 0;
			}
		}
		return lit;
	}

	/**
	 * Counts cells that still hold a tile; TimedModesTest uses it too.
	 */
	static int countTiles(GameMap map) {
		int tiles = 0;
		for (GridObject[] row : map.tiles) {
			for (GridObject tile : row) {
				tiles += tile.isBlank() ? 0 : 1;
			}
		}
		return tiles;
	}
}
