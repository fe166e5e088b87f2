/*
 * Builds and runs a tile-matching board: an ySize by xSize grid of GridObject cells with an empty
 * outer ring and an interior filled with shuffled image pairs. Each cell keeps its own row and
 * column index, which together() rewrites to slide tiles, so lookups go through get() by those
 * indexes rather than array slots. connective() tests whether two tiles link through a BlankRoute.
 * findHint and canFindPair search for any linkable pair, and reArrange reshuffles images until one
 * exists.
 */
package com.brirarix.llk;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class GameMap {

	/**
	 * The sizes include a one-cell empty border, so the playable interior is 6 columns by 9 rows,
	 * 54 cells.
	 */
	public static final int xSize = 8;
	public static final int ySize = 11;
	public static int PIC_NUMS = 35;
	/**
	 * 游戏的网格
	 */
	public GridObject[][] tiles;
	public int[][] pics;
	/**
	 * The last pair found by findHint through canFindPair, or null; its select style is cleared
	 * before it is replaced.
	 */
	public GridObject[] hints = null;
	public LinkedList<BlankRoute> routes = new LinkedList<BlankRoute>();
	/**
	 * The currently highlighted tile; changeSelectTileSprite clears it before taking a new one.
	 */
	public GridObject selectTileSprite = null;

	public GameMap(int levelPices, int rows, int cols) {
		// levelPices sets the number of image kinds only when it is between 1 and PIC_NUMS - 2;
		// otherwise PIC_NUMS - 1 (34) kinds are used, and value 0 stays reserved for empty.
		int picsNum = PIC_NUMS - 1;
		if (levelPices > 0 && levelPices < picsNum) {
			picsNum = levelPices;
		}

		// Both sizes are padded by 2 because getRandom subtracts the border again; e.g. rows 6 and
		// cols 8 ask for 48 tiles.
		pics = getRandom(cols + 2, rows + 2, picsNum);
		tiles = new GridObject[ySize][xSize];

		for (int rowIndex = 0; rowIndex < ySize; rowIndex++) {
			for (int columnIndex = 0; columnIndex < xSize; columnIndex++) {
				if (pics.length > rowIndex && pics[0].length > columnIndex) {
					tiles[rowIndex][columnIndex] = new GridObject(columnIndex,
							rowIndex, pics[rowIndex][columnIndex]);
					// Cells given value 0, border or unfilled interior, are marked dismissing from
					// the start.
					if (pics[rowIndex][columnIndex] == 0) {
						tiles[rowIndex][columnIndex].dismissing();
					}
				} else {
					tiles[rowIndex][columnIndex] = new GridObject(columnIndex,
							rowIndex, pics[0][0]);
					tiles[rowIndex][columnIndex].dismissing();
				}
			}
		}
	}

	public int[][] getRandom(int cols, int rows, int factor) {
		Random random = new Random();
		int rowSpan = ySize - 2;
		int maxNum = (xSize - 2) * rowSpan;
		// Interior slots beyond needNum keep value 0 and are shuffled in with the pairs, so empty
		// cells land at random interior positions.
		int needNum = (cols - 2) * (rows - 2);

		int result[][] = new int[ySize][xSize];
		int numbers[] = new int[maxNum]; // 格子数目
		// Both counts must be even so every image comes in pairs; maxNum is 54 here.
		if (!(needNum % 2 == 0 && maxNum % 2 == 0)) {
			throw new IllegalArgumentException(String.format(
					"行列格子数参数非法：(%s-2)*(%s-2)%%!=0", cols, rows));
		}
		// The body advances pos twice per pass, writing each random image 1..factor into two
		// adjacent slots.
		for (int pos = 0; pos < needNum; pos++) { // 初始化状态，成对填充
			int number = random.nextInt(factor) + 1;
			numbers[pos++] = number;
			numbers[pos] = number;
		}
		
		// Removing a random position from this list on each draw shuffles numbers so that every
		// slot is used exactly once across the 54 interior cells.
		LinkedList<Integer> indexArray = new LinkedList<Integer>();
		for (int pos = 0; pos < numbers.length; pos++) {
			indexArray.add(pos);
		}
		
		// 随机打乱后填入内部格子，外圈保留为空
		for (int y = 1; y < ySize - 1; y++) {
			for (int x = 1; x < xSize - 1; x++) {
				int index = random.nextInt(indexArray.size());
				int value = indexArray.remove(index);
				result[y][x] = numbers[value];		
			}
		}

		return result;
	}

	/**
	 * 判断是否可以消的变量
	 * <p>
	 * eg:false-没有可消的；true-还可以消。
	 */
	public boolean canFindPair() {
		// Also stores the found pair in hints, or null when none exists. The board has changed, so
		// the light of the last hint goes out first.
		if (hints != null) for (GridObject tile : hints) tile.clearSelectStyle();
		hints = findHint();
		return hints != null && hints.length != 0;
	}

	public boolean isAllBlank() {
		for (int y = 0; y < ySize; y++) {
			for (int x = 0; x < xSize; x++) {
				if (!tiles[y][x].isBlank()) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 方块合并，（缩进至边界）
	 * 
	 * @param start
	 *            起点
	 * @param end
	 *            终点
	 * @param direction
	 *            开口方向
	 */
	public void together(GridObject start, GridObject end, Direction direction) {
		// Only the tiles' index fields change, while the tiles array keeps its slots; a null
		// direction does nothing.
		if (Direction.down == direction) {
			togetherDown(start, end);
		} else if (Direction.up == direction) {
			togetherUp(start, end);
		} else if (Direction.left == direction) {
			togetherLeft(start, end);
		} else if (Direction.right == direction) {
			togetherRight(start, end);
		}
	}

	private void togetherDown(GridObject start, GridObject end) {

		// Walks upward from just above start, so get() never meets a tile it has already moved;
		// e.g. with start at row 4, rows 3, 2 and 1 become 4, 3 and 2, and start takes row 1.
		for (int y = start.rowIndex - 1; y >= 1; y--) {
			GridObject curTile = get(start.columnIndex, y);
			curTile.rowIndex++;
		}
		start.rowIndex = 1;

		// end is handled second, using its indexes as already shifted by the first pass when both
		// share a column.
		for (int y = end.rowIndex - 1; y >= 1; y--) {
			GridObject curTile = get(end.columnIndex, y);
			curTile.rowIndex++;
		}
		end.rowIndex = 1;
	}

	private void togetherUp(GridObject start, GridObject end) {
		// Mirror of togetherDown: tiles below start move up one, and start takes the last row
		// index, tiles.length - 1 (10).
		for (int y = start.rowIndex + 1; y <= tiles.length - 1; y++) {
			GridObject curTile = get(start.columnIndex, y);
			curTile.rowIndex--;
		}
		start.rowIndex = tiles.length - 1;

		for (int y = end.rowIndex + 1; y <= tiles.length - 1; y++) {
			GridObject curTile = get(end.columnIndex, y);
			curTile.rowIndex--;
		}
		end.rowIndex = tiles.length - 1;
	}

	private void togetherLeft(GridObject start, GridObject end) {
		// Tiles right of start shift left one, and start takes column tiles[0].length - 1 (7).
		for (int x = start.columnIndex + 1; x <= tiles[0].length - 1; x++) {
			GridObject curTile = get(x, start.rowIndex);
			curTile.columnIndex--;
		}
		start.columnIndex = tiles[0].length - 1;

		for (int x = end.columnIndex + 1; x <= tiles[0].length - 1; x++) {
			GridObject curTile = get(x, end.rowIndex);
			curTile.columnIndex--;
		}
		end.columnIndex = tiles[0].length - 1;
	}

	private void togetherRight(GridObject start, GridObject end) {

		// Tiles left of start shift right one, and start takes column 1.
		for (int x = start.columnIndex - 1; x >= 1; x--) {
			GridObject curTile = get(x, start.rowIndex);
			curTile.columnIndex++;
		}
		start.columnIndex = 1;

		for (int x = end.columnIndex - 1; x >= 1; x--) {
			GridObject curTile = get(x, end.rowIndex);
			curTile.columnIndex++;
		}
		end.columnIndex = 1;
	}

	public GridObject[] findHint() {
		boolean find = false;
		List<GridObject> finded = new ArrayList<GridObject>();
		// Each pass takes the first unchecked non-blank tile in scan order as one and tests it
		// against every later same-image tile. On failure, one joins finded and the next pass
		// moves on; null is returned once all have been tried.
		while (!find) {
			GridObject one = null;
			for (int y = 0; y < tiles.length; y++) {
				for (int x = 0; x < tiles[0].length; x++) {
					if (finded.contains(tiles[y][x]) || tiles[y][x].isBlank())
						continue;
					if (one == null) {
						one = tiles[y][x];
					} else {
						if (one.getImage() == tiles[y][x].getImage()
								&& connective(one, tiles[y][x]).getResult()) {
							return new GridObject[] { one, tiles[y][x] };
						}
					}
				}
			}
			if (one == null) {
				return null;
			}
			finded.add(one);
		}
		return null;
	}

	public void reArrange() {
		// The first three attempts use FillContent.reArrange and later ones reArrange2; the loop
		// repeats until canFindPair succeeds, which also refreshes hints.
		int max_random_sort_num = Constants.TOTAL_SORT_NUM - 1;
		int sort_num = 1;
		do {
			int src[][] = new int[ySize][xSize];
			for (int y = 0; y < ySize; y++) {
				for (int x = 0; x < xSize; x++) {
					// Dismissing tiles are recorded as image 0 in the snapshot.
					src[y][x] = tiles[y][x].isDismissing() ? 0
							: tiles[y][x].getImage();
				}
			}

			if (sort_num++ > max_random_sort_num) {
				FillContent.reArrange2(src);
			} else {
				FillContent.reArrange(src);
			}

			for (int y = 0; y < ySize; y++) {
				for (int x = 0; x < xSize; x++) {
					// Images are written back by array position, not by the tiles' index fields.
					tiles[y][x].setImage(src[y][x]);
				}
			}
		} while (!canFindPair());
	}

	/**
	 * 判断连通情况
	 * 
	 * @param one
	 * @param other
	 * @return ConnectiveInfo
	 */
	public ConnectiveInfo connective(GridObject one, GridObject other) {
		ConnectiveInfo connectiveInfo;
		// Null inputs, the UN_EXIST_TILE marker or the same tile twice give CANNOT_FIND without
		// any route search.
		if (one == null || other == null) {
			System.err.println("some one is null");
			connectiveInfo = ConnectiveInfo.CANNOT_FIND;
		} else if (one == GridObject.UN_EXIST_TILE
				|| other == GridObject.UN_EXIST_TILE) {
			System.err.println("some one is UN_EXIST_TILE");
			connectiveInfo = ConnectiveInfo.CANNOT_FIND;
		} else if (one == other) {
			System.err.println("is the same tile");
			connectiveInfo = ConnectiveInfo.CANNOT_FIND;
		} else {
			// The route goes to one.isLink together with this map, and is then wrapped with the
			// result so callers get both.
			BlankRoute route = new BlankRoute(one, other);
			boolean result = one.isLink(route, this);
			connectiveInfo = new ConnectiveInfo(result, route);
		}
		return connectiveInfo;
	}

	/**
	 * 取得对应的Tile
	 * 
	 * @param columnIndex
	 * @param rowIndex
	 * @return GridObject
	 */
	public GridObject get(int columnIndex, int rowIndex) {
		if (tiles == null)
			throw new IllegalStateException("game is not start!");
		try {
			// The search goes by the index fields rather than array position because together()
			// moves indexes while slots stay fixed; with no match, UN_EXIST_TILE is returned.
			for (int y = 0; y < tiles.length; y++) {
				for (int x = 0; x < tiles[0].length; x++) {
					if (tiles[y][x].columnIndex == columnIndex
							&& tiles[y][x].rowIndex == rowIndex) {
						return tiles[y][x];
					}
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			return GridObject.UN_EXIST_TILE;
		}
		return GridObject.UN_EXIST_TILE;
	}

	public boolean isInBound(int tileX, int tileY) {
		boolean ret = true;
		// Rejects index 0 and the last row or column, e.g. (7, 5) fails since 7 >= xSize - 1.
		if (tileX == 0 || tileY == 0 || tileX >= xSize - 1 || tileY >= ySize - 1) {
			ret = false;
		}

		return ret;
	}
	
	public void changeSelectTileSprite(int tileX, int tileY) {	
		// Hint and previous selection highlights are cleared first so earlier highlights don't
		// linger.
		if (hints != null) {
			for(GridObject tile : hints){
				tile.clearSelectStyle();
			}
		}
		
		if(selectTileSprite != null){
			selectTileSprite.clearSelectStyle();
		}
		
		// The tile is looked up by its current indexes, so the selection follows tiles moved by
		// together().
		selectTileSprite = get(tileX, tileY);
		selectTileSprite.setSelectStyle();
	}
}
