/*
 * Declares a single-method callback interface taking no arguments and returning nothing.
 */
package com.brirarix.llk;

public interface CollisionListener
{
	/**撞到墙上的操作*/
	void collisionWall();
}
