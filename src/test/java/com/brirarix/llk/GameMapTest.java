package com.brirarix.llk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The board rules that the three modes rest on. */
public class GameMapTest {

	@Before
	public void setUp() throws Exception {
		GdxTestSupport.setUp();
	}

	/**
	 * Lays the inner 9x6 cells of a map out from text, a row a string: a digit is an image, '.' a
	 * blank cell; rows not given are all {@code rest}.
	 */
	static GameMap board(GameMap map, char rest, String... rows) {
		for (int row = 1; row <= 9; row++) {
			for (int column = 1; column <= 6; column++) {
				char cell = row <= rows.length ? rows[row - 1].charAt(column - 1) : rest;
				if (cell == '.') {
					map.get(column, row).dismissing();
				} else {
					map.get(column, row).setImage(cell - '0');
				}
			}
		}
		return map;
	}

	private static ConnectiveInfo link(int column1, int row1, int column2, int row2, String... rows) {
		GameMap map = board(new GameMap(10, 9, 6), '9', rows);
		return map.connective(map.get(column1, row1), map.get(column2, row2));
	}

	@Test
	public void tilesLinkThroughBlankCellsWithAtMostTwoTurns() {
		// straight
		assertTrue(link(2, 2, 2, 4, "999999", "919999", "9.9999", "919999").getResult());
		// one turn
		assertTrue(link(2, 2, 3, 3, "999999", "919999", "9.1999").getResult());
		// two turns, the path listed from the start with the side of each neighbour
		ConnectiveInfo twoTurns = link(2, 2, 4, 4, "999999", "919999", "9...99", "999199");
		assertTrue(twoTurns.getResult());
		DirectionPath[] path = twoTurns.getRoute().getpath();
		assertEquals(3, path.length);
		assertEquals(2, path[0].getTile().columnIndex);
		assertEquals(3, path[0].getTile().rowIndex);
		assertArrayEquals(new Direction[] { Direction.up, Direction.right }, path[0].getDirection());
		assertArrayEquals(new Direction[] { Direction.left, Direction.down }, path[2].getDirection());
		// two turns through the blank outer ring
		assertTrue(link(1, 2, 1, 5, "999999", "199999", "999999", "999999", "199999").getResult());
		// blocked
		assertFalse(link(2, 2, 2, 4, "999999", "919999", "939999", "919999").getResult());
		// three turns refused
		assertFalse(link(2, 2, 5, 4, "999999", "919999", "9...99", "999.19").getResult());
	}

	@Test
	public void togetherShiftsTheLineTowardTheLevelsDirection() {
		// the neighbour on the far side of the cleared tile moves into its place
		int[][] from = { { 0, 1 }, { -1, 0 }, { 0, -1 }, { 1, 0 } };
		int[][] freed = { { 3, 9 }, { 1, 5 }, { 3, 1 }, { 6, 5 } };
		for (Direction direction : Direction.values()) {
			GameMap map = new GameMap(10, 9, 6);
			GridObject start = map.get(3, 5);
			GridObject end = map.get(5, 2);
			int[] offset = from[direction.ordinal()];
			GridObject neighbour = map.get(3 + offset[0], 5 + offset[1]);
			start.dismissing();
			end.dismissing();
			map.together(start, end, direction);
			assertSame(direction.name, neighbour, map.get(3, 5));
			int[] edge = freed[direction.ordinal()];
			assertTrue(direction.name, map.get(edge[0], edge[1]).isBlank());
		}
	}

	@Test
	public void aStuckBoardHasNoHintAndIsReshuffledUntilAPairLinks() {
		GameMap map = board(new GameMap(10, 9, 6), '.', "......", "......", "..12..", "..21..", "..34..",
				"..43..");
		assertNull(map.findHint());
		assertFalse(map.canFindPair());
		List<Integer> images = images(map);
		map.reArrange();
		assertTrue(map.canFindPair());
		assertEquals(images, images(map));
		for (int row = 1; row <= 9; row++) {
			for (int column = 1; column <= 6; column++) {
				boolean wasTile = row >= 3 && row <= 6 && (column == 3 || column == 4);
				assertEquals(wasTile, !map.get(column, row).isBlank());
			}
		}
	}

	private static List<Integer> images(GameMap map) {
		List<Integer> images = new ArrayList<Integer>();
		for (GridObject[] row : map.tiles) {
			for (GridObject tile : row) {
				images.add(tile.getImage());
			}
		}
		Collections.sort(images);
		return images;
	}
}
