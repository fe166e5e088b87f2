/*
 * Builds the camera and the first screen, loading images and sounds before the main menu exists,
 * and frees the images after the base class shuts down.
 */
package com.brirarix.llk;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.brirarix.lib.base.Game;
import com.brirarix.lib.base.Screen;

/**
 * The game: a 480x800 world that opens on the main menu.
 */
public class LlkGame extends Game {

	@Override
	public OrthographicCamera createCamera() {
		OrthographicCamera camera = new OrthographicCamera(480, 800);
		// Centring at half the size shows world x 0 to 480 and y 0 to 800.
		camera.position.set(240, 400, 0);
		return camera;
	}

	@Override
	public Screen createStartScreen() {
		Assets.load();
		AudioManager.load();
		return new MainMenuScreen(this);
	}

	@Override
	public void dispose() {
		super.dispose();
		Assets.dispose();
	}
}
