/*
 * Holds one level-selection tile: its position, level number and lock state, plus a hit test for
 * taps.
 */
package com.brirarix.llk;

public class LevelBlock {
	public final static int BLOCK_LAYOUT_MIN_X = 30;
	public final static int BLOCK_LAYOUT_MAX_X = 450;
	public final static int BLOCK_LAYOUT_MAX_Y = 690;
	public final static int BLOCK_COL_MAX = 12;
	public final static int BLOCK_ROW_MAX = 8;
	public final static int UNLOCK_TYPE = 0;
	public final static int LOCK_TYPE = 1;
	/**
	 * WIDTH and HEIGHT are static and not final, so one size applies to every block.
	 */
	public static float WIDTH = 128;
	public static float HEIGHT = 74;
	public float x;
	public float y;
	
	final public int number;
	//lock or unlock currently
	public int type;
	public LevelBlock(float x,float y,int type,int number){
		this.x = x;
		this.y = y;
		this.type = type;
		this.number = number;
	}
	public boolean isLock(){
		return type == LOCK_TYPE;
	}
	/**
	 * Bounds are exclusive: with x 30 and WIDTH 128, px must lie strictly between 30 and 158, so a
	 * tap exactly on an edge misses.
	 */
	public boolean isClicked(float px, float py){
		return px > x && px < (x + WIDTH) && py > y && py < (y + HEIGHT); 
	}
}
