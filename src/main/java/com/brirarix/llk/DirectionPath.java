/*
 * Records, for one tile on a link path, the directions of its previous and next tiles, computed
 * once at construction.
 */
package com.brirarix.llk;

/**
 * 路径上某方块与前后相邻方块之间的方向
 * <h1>元素0</h1> 为前一个方块相对于该方块的方向 <br>
 * <h1>元素1</h1> 为后一个方块相对于该方块的方向
 */
public class DirectionPath
{
	/** 前后相邻方块相对于该方块的方向 */
	private Direction[] direction = new Direction[2];
	
	public DirectionPath(GridObject from, GridObject self, GridObject to)
	{
		this.self = self;
		direction[0] = calDirection(from, self);
		direction[1] = calDirection(to, self);
	}
	
	private final GridObject self;
	public GridObject getTile()
	{
		return self;
	}
	
	public Direction[] getDirection()
	{
		return direction;
	}
	
	public Direction calDirection(GridObject a, GridObject b)
	{
		// A larger row means down; a larger column means right. E.g. a at row 5 and b at row 4 in
		// one column gives down.
		if (a.columnIndex == b.columnIndex)
			return a.rowIndex > b.rowIndex ? Direction.down : Direction.up;
		else 
			return a.columnIndex > b.columnIndex ? Direction.right : Direction.left;
	}
}
