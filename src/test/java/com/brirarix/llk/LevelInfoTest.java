/*
 * Checks where a level comes from: level 2 from its file, level 100 built with GameMap.PIC_NUMS
 * images, numbers past MAX_LEVELS from level 1's file under their own number, and none for index
 * 0.
 */
package com.brirarix.llk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

public class LevelInfoTest {

	@Before
	public void setUp() throws Exception {
		GdxTestSupport.setUp();
	}

	@Test
	public void levelsComeFromTheirFileFromTheGeneratorOrNotAtAll() {
		LevelInfo fromFile = LevelInfo.getLevelInfoByLevelIndex(2);
		assertEquals("2", fromFile.name);
		assertEquals(99, fromFile.time);
		assertEquals(Direction.down, fromFile.direction);
		assertEquals(9 * 6, fromFile.rows * fromFile.cols);

		LevelInfo generated = LevelInfo.getLevelInfoByLevelIndex(100);
		assertEquals("100", generated.name);
		// The generated level 100 gets 65 seconds.
		assertEquals(65, generated.time);
		assertEquals(GameMap.PIC_NUMS, generated.picNum);

		// past the last level, level 1's file is read under the asked number
		LevelInfo past = LevelInfo.getLevelInfoByLevelIndex(LevelInfo.MAX_LEVELS + 1);
		assertEquals(LevelInfo.MAX_LEVELS + 1, past.lvl);
		assertEquals("1", past.name);
		assertNull(past.direction);

		// Index 0 yields no level at all.
		assertNull(LevelInfo.getLevelInfoByLevelIndex(0));
	}
}
