/*
 * Enumerates four grid directions, each carrying its lowercase name, and gives a half-tile offset
 * toward that side.
 */
package com.brirarix.llk;

public enum Direction
{
	up("up"), 
	right("right"), 
	down("down"), 
	left("left");
	Direction(String name)
	{
		this.name = name;
	}
	
	/**
	 * 按方块边长计算居中偏移：左右方向偏移x轴半个边长，上下方向偏移y轴半个边长
	 */
	public int padding(boolean xAxis, int sideLength)
	{
		// E.g. sideLength 40: right gives x 21, up gives y -21.
		if (xAxis)
			return this == up ? 0 : this == down ? 0 : this == right ? sideLength / 2 + 1: - sideLength / 2 - 1;
		else 
			return this == up ? -sideLength / 2 - 1 : this == down ? sideLength / 2 + 1: this == right ? 0 : 0;
	}
	
	public String name;
}
