package com.brirarix.llk;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of the map. Row indexes grow downward; image 0 is an empty cell.
 */
public class GridObject {

	/** Side of a tile in world units. */
	private static final int SIDE = 64;

	/** Stands for a cell outside the map. */
	public static final GridObject UN_EXIST_TILE = new GridObject(-1, -1, 0);

	public int columnIndex;
	public int rowIndex;

	private int image;
	private boolean dismissing;
	private boolean selected;
	private Animation2 bombAnimation;

	public GridObject(int columnIndex, int rowIndex, int image) {
		this.columnIndex = columnIndex;
		this.rowIndex = rowIndex;
		this.image = image;
	}

	/**
	 * The column and row of the cell drawn under a world point. The quotients are cut toward
	 * zero, so the tool bar just above row 0 still counts as row 0, which the world ignores.
	 */
	public static int[] getGridObjectIndex(int x, int y) {
		int column = (x - Constants.MARGIN_LEFT) / SIDE;
		int row = (int) ((World.MAX_Y + 1 - Constants.MARGIN_TOP - y) / SIDE);
		return new int[] { column, row };
	}

	public float getDrawX() {
		return Constants.MARGIN_LEFT + columnIndex * SIDE;
	}

	public float getDrawY() {
		return World.MAX_Y + 1 - Constants.MARGIN_TOP - (rowIndex + 1) * SIDE;
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public boolean isBlank() {
		return dismissing;
	}

	public boolean isDismissing() {
		return dismissing;
	}

	/**
	 * Empties the cell at once; a tile that had an image shows the bomb animation where it stood.
	 */
	public void dismissing() {
		if (image != 0) {
			bombAnimation = new Animation2(0.1f, Assets.bombTextureRegions, getDrawX(), getDrawY(), SIDE, SIDE);
		}
		dismissing = true;
		image = 0;
	}

	public boolean isSameTile(GridObject other) {
		return other != null && columnIndex == other.columnIndex && rowIndex == other.rowIndex;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelectStyle() {
		selected = true;
	}

	public void clearSelectStyle() {
		selected = false;
	}

	/**
	 * Looks for a line of at most three straight segments (two turns) from this tile to the
	 * route's end through blank cells only, the blank outer ring included. The shortest one found
	 * becomes the route's path.
	 */
	public boolean isLink(BlankRoute route, GameMap map) {
		GridObject end = route.end;
		List<GridObject> best = null;
		// Turning in column x: along this row, down or up column x, along the end's row.
		for (int x = 0; x < GameMap.xSize; x++) {
			best = shorter(best, walk(map, end, x, rowIndex, x, end.rowIndex));
		}
		// Turning in row y: along this column, across row y, along the end's column.
		for (int y = 0; y < GameMap.ySize; y++) {
			best = shorter(best, walk(map, end, columnIndex, y, end.columnIndex, y));
		}
		if (best == null) {
			return false;
		}
		route.path = new DirectionPath[best.size()];
		for (int i = 0; i < best.size(); i++) {
			GridObject from = i == 0 ? this : best.get(i - 1);
			GridObject to = i == best.size() - 1 ? end : best.get(i + 1);
			route.path[i] = new DirectionPath(from, best.get(i), to);
		}
		return true;
	}

	private static List<GridObject> shorter(List<GridObject> best, List<GridObject> cells) {
		return cells != null && (best == null || cells.size() < best.size()) ? cells : best;
	}

	/**
	 * The cells passed from this tile through the two corners to end, end left out, or null when
	 * one of them is not blank.
	 */
	private List<GridObject> walk(GameMap map, GridObject end, int column1, int row1, int column2, int row2) {
		int[] corners = { column1, row1, column2, row2, end.columnIndex, end.rowIndex };
		List<GridObject> cells = new ArrayList<GridObject>();
		int column = columnIndex;
		int row = rowIndex;
		for (int i = 0; i < corners.length; i += 2) {
			while (column != corners[i] || row != corners[i + 1]) {
				column += Integer.signum(corners[i] - column);
				row += Integer.signum(corners[i + 1] - row);
				cells.add(map.get(column, row));
			}
		}
		cells.remove(cells.size() - 1);
		for (GridObject cell : cells) {
			if (!cell.isBlank()) {
				return null;
			}
		}
		return cells;
	}

	public void draw(SpriteBatch batcher, float deltaTime) {
		if (bombAnimation != null && !bombAnimation.isOver) {
			bombAnimation.draw(deltaTime, batcher);
		}
		if (image != 0) {
			batcher.draw(Assets.ballTextureRegions[image - 1], getDrawX(), getDrawY(), SIDE, SIDE);
			if (selected) {
				batcher.draw(Assets.selBallTextureRegion, getDrawX(), getDrawY(), SIDE, SIDE);
			}
		}
	}
}
