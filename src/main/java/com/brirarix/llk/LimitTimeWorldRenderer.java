package com.brirarix.llk;

import com.brirarix.lib.base.Game;

/**
 * Draws a {@link LimitTimeWorld} as the level world is drawn.
 */
public class LimitTimeWorldRenderer extends WorldRenderer {

	public LimitTimeWorldRenderer(Game game, LimitTimeWorld world) {
		super(game, world);
	}
}
