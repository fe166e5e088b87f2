package com.brirarix.lib.base;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brirarix.lib.base.handler.IUpdateHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen of the game. {@link Game} passes on each frame and each input event to the current
 * screen; an input method answers false unless a screen overrides it.
 */
public abstract class Screen {

	protected final Game game;
	protected final SpriteBatch batcher;

	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();

	public Screen(Game game) {
		this.game = game;
		this.batcher = game.getSpriteBatch();
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	/**
	 * Called by the game every frame: advances the registered handlers, then the screen itself.
	 */
	public void updateHandler(float deltaTime) {
		for (IUpdateHandler updateHandler : updateHandlers) {
			updateHandler.onUpdate(deltaTime);
		}
		update(deltaTime);
	}

	public abstract void update(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void resize(int width, int height);

	public abstract void dispose();

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
}
