package com.brirarix.llk;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.brirarix.lib.base.ExtendActionUtils;

import leaderboard.Leaderboard;

/**
 * Starts the game in a 480x800 desktop window, with the leaderboard stand-in behind the score
 * and rank actions.
 */
public class LlkDesktop {

	public static void main(String[] args) {
		Leaderboard leaderboard = new Leaderboard();
		ExtendActionUtils.registerActionListener(ExtendActionUtils.OPENFEINT_ACTION, leaderboard::submit);
		ExtendActionUtils.registerActionListener(ExtendActionUtils.OPENFEINT_LEADERBORDS_ACTION, leaderboard::open);

		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Link-up";
		config.width = 480;
		config.height = 800;
		config.useGL20 = false;
		new LwjglApplication(new LlkGame(), config);
	}
}
