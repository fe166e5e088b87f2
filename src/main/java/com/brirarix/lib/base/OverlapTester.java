package com.brirarix.lib.base;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests for touches; a point on an edge counts as inside.
 */
public class OverlapTester {

	public static boolean pointIn(float x, float y, float rectX, float rectY, float width, float height) {
		return rectX <= x && x <= rectX + width && rectY <= y && y <= rectY + height;
	}

	public static boolean pointInRectangle(Rectangle rectangle, float x, float y) {
		return pointIn(x, y, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
	}
}
