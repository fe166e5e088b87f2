/*
 * Plays both timed modes through taps and screen updates: the 100-second world keeps score and
 * clock across boards without saving level progress, the 7-second world refills its clock per pair
 * and deals a new board on its own, and each screen hands its score and a mode code on when time
 * runs out.
 */
package com.brirarix.llk;

import static com.brirarix.llk.GdxTestSupport.clearBoard;
import static com.brirarix.llk.GdxTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirarix.lib.base.Config;
import com.brirarix.lib.base.ExtendActionUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Challenge In 100's, Challenge Every 7's and the score they hand on at time up. */
public class TimedModesTest {

	@Before
	public void setUp() throws Exception {
		GdxTestSupport.setUp();
	}

	@Test
	public void challengeIn100sAddsASecondAPairAndDealsTheNextBoard() {
		LimitTimeWorld world = new LimitTimeWorld(null);
		// The 100-second mode starts with the whole 100 on its clock.
		assertEquals(100, world.availableTime);
		world.availableTime = 40;
		GridObject[] pair = world.gameMap.findHint();
		tap(world::touchUp, pair[0]);
		tap(world::touchUp, pair[1]);
		// A pair adds one second: 40 becomes 41.
		assertEquals(41, world.availableTime);

		clearBoard(world.gameMap, world::touchUp);
		assertTrue(world.gameWin);
		int score = world.totalScore;
		int time = world.availableTime;
		assertTrue(world.nextLevel());
		assertEquals("2", world.levelInfo.name);
		assertEquals(score, world.totalScore);
		assertEquals(time, world.availableTime);
		assertEquals(54, ChallengeLevelsTest.countTiles(world.gameMap));
		// This mode saves no level progress, so the stored current level stays 1.
		assertEquals(1, Config.curLevel);
	}

	@Test
	public void challengeEvery7sRefillsTheClockAndDealsANewBoardWhenCleared() {
		BatterWorld world = new BatterWorld(null);
		// The 7-second mode starts its clock at 7.
		assertEquals(7, world.availableTime);
		world.availableTime = 3;
		GridObject[] pair = world.gameMap.findHint();
		tap(world::touchUp, pair[0]);
		tap(world::touchUp, pair[1]);
		// A cleared pair refills the clock to the full 7, whatever was left.
		assertEquals(7, world.availableTime);
		// the first pair scores 10; the next, at once, 10 + 60 halved by the 5 hints and 5 sorts left
		pair = world.gameMap.findHint();
		tap(world::touchUp, pair[0]);
		tap(world::touchUp, pair[1]);
		assertEquals(10 + 40, world.totalScore);

		GameMap cleared = world.gameMap;
		clearBoard(cleared, world::touchUp);
		int score = world.totalScore;
		// Clearing the board swaps in a new map at once, with no nextLevel call.
		assertTrue(world.gameMap != cleared);
		assertEquals(54, ChallengeLevelsTest.countTiles(world.gameMap));
		assertEquals("2", world.levelInfo.name);
		// The level 2 board starts with 8 seconds, one more than level 1's 7.
		assertEquals(8, world.availableTime);
		assertEquals(score, world.totalScore);
		// nextLevel also works here, moving from 2 to 3.
		assertTrue(world.nextLevel());
		assertEquals(3, world.levelInfo.lvl);
	}

	@Test
	public void timeUpHandsTheScoreAndTheModeToTheLeaderboard() {
		final List<String[]> handed = new ArrayList<String[]>();
		// Records each parameter array handed to the score action.
		ExtendActionUtils.registerActionListener(ExtendActionUtils.OPENFEINT_ACTION, params -> handed.add(params));
		LlkGame game = new LlkGame();
		// update only draws, so it is left out
		LimitTimeGameScreen limitTime = new LimitTimeGameScreen(game) {
			@Override
			public void update(float deltaTime) {
			}
		};
		BatterGameScreen batter = new BatterGameScreen(game) {
			@Override
			public void update(float deltaTime) {
			}
		};
		limitTime.world.totalScore = 120;
		limitTime.world.availableTime = 2;
		batter.world.totalScore = 70;
		batter.world.availableTime = 1;
		// After 1.5 of the 2 seconds time is not up, so nothing is handed over yet.
		limitTime.updateHandler(1.5f);
		assertEquals(0, handed.size());
		limitTime.updateHandler(0.5f);
		// The last 0.5 ends the 100-second clock before this update ends the 7-second one, so the
		// entries arrive in that order.
		batter.updateHandler(1f);
		assertEquals(State.GameOver, limitTime.state);
		// Each entry is the score as text and a two-digit mode code: 01 for the 100-second mode,
		// 02 for the 7-second one.
		assertArrayEquals(new String[] { "120", "01" }, handed.get(0));
		assertArrayEquals(new String[] { "70", "02" }, handed.get(1));
	}
}
