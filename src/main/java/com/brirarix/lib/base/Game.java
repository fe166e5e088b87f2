/*
 * Bridges the libGDX application lifecycle and input events to one current Screen at a time.
 * create() builds the engine first: it sets this as the input processor, creates the sprite batch,
 * takes the camera from the subclass and loads Config. It then installs the subclass's start
 * screen. Each render clears the screen, applies the camera to GL and the batch, and passes the
 * frame delta to the screen. Touch positions are unprojected through the camera into world units
 * before being forwarded, while mouse moves, keys and scroll pass through unchanged.
 */
package com.brirarix.lib.base;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * Platform independent game launcher. Passes on events from the Platform to the 
 * current {@link Screen}.
 * 
 */
public abstract class Game implements ApplicationListener, InputProcessor {
	
	public static String TAG = Game.class.getSimpleName();
	
	private Screen screen;
	
	/**
	 * One vector reused by every touch handler, so each touch event overwrites the previous result
	 * instead of allocating a new vector.
	 */
	Vector3 touchPoint = new Vector3();
	SpriteBatch batcher;
	OrthographicCamera orCamera;
	
	protected ActionListener[] listeners;
	
	/**
	 * With no arguments the varargs array is empty rather than null, so hasActionListeners()
	 * returns false.
	 */
	public Game(ActionListener ... actionListeners) {
		this.listeners = actionListeners;
	}
	
	@Override
	public void create() {
		// The engine is built first so the batch, camera and loaded Config already exist when the
		// start screen is created and resized.
		createEngine();
		setScreen(createStartScreen());
	}

	@Override
	public void dispose() {
		if (this.screen != null) {
			this.screen.dispose();
		}
		// Frees every asset registered with Resources after the screen has released its own.
		Resources.dispose();
		this.batcher.dispose();
	}

	@Override
	public void pause() {
		if (this.screen != null) {
			this.screen.pause();
		}
	}

	@Override
	public void resume() {
		if (this.screen != null) {
			this.screen.resume();
		}
	}

	@Override
	public void render() {
		if (this.screen != null){
			// The clear and camera setup run only while a screen is set; with no screen the frame
			// is left untouched.
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			orCamera.update();
			orCamera.apply(Gdx.app.getGraphics().getGL10());
			// The batch draws with the camera's combined matrix, so screens draw in the same world
			// units that touch input is converted into.
			batcher.setProjectionMatrix(orCamera.combined);
			this.screen.updateHandler(Gdx.graphics.getDeltaTime());
		}
	}

	@Override
	public void resize(int width, int height) {
		if (this.screen != null) {
			this.screen.resize(width, height);
		}
	}
	
	public void createEngine(){
		Gdx.input.setInputProcessor(this);
		this.batcher = new SpriteBatch();
		this.orCamera = createCamera();
		Config.load();
	}
	
	public Config loadConfig(){
		return null;
	}

	public void setScreen(Screen screen) {
		// The outgoing screen is disposed before the swap, and the new one is sized to the current
		// window at once instead of waiting for a resize event.
		if (this.screen!= null) this.screen.dispose();
		this.screen = screen;
		screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public Screen getScreen() {
		return this.screen;
	}

	@Override
	public boolean keyDown(int keycode) {
		if (this.screen != null) return this.screen.keyDown(keycode);
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		if (this.screen != null) return this.screen.keyUp(keycode);
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		if (this.screen != null) return this.screen.keyTyped(character);
		return false;
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (this.screen != null){
			// unproject turns window pixel coordinates into camera world coordinates, and the
			// results are truncated to int before being forwarded.
			orCamera.unproject(touchPoint.set(x, y, 0));
			return this.screen.touchDown((int)touchPoint.x, (int)touchPoint.y, pointer, button);
		}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (this.screen != null){
			orCamera.unproject(touchPoint.set(x, y, 0));
			return this.screen.touchUp((int)touchPoint.x, (int)touchPoint.y, pointer, button);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (this.screen != null){
			orCamera.unproject(touchPoint.set(x,y,0));
			return this.screen.touchDragged((int)touchPoint.x, (int)touchPoint.y, pointer);
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		// Unlike the touch handlers, this passes raw window coordinates without unprojecting them.
		if (this.screen != null) return this.screen.touchMoved(x,y);
		return false;
	}
	
	@Override
	public boolean scrolled(int amount) {
		if (this.screen != null) return this.screen.scrolled(amount);
		return false;
	}

	public SpriteBatch getSpriteBatch(){
		return batcher;
	}
	
	public OrthographicCamera getCamera(){
		return orCamera;
	}
	
	protected boolean hasActionListeners(){
		return listeners.length != 0;
	}

	/**
	 * Called once, from createEngine, during create().
	 */
	public abstract OrthographicCamera createCamera();
	
	public abstract Screen createStartScreen();

}
