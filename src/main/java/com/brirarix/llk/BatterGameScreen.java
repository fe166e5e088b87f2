/*
 * Runs the timed batter mode by building a BatterWorld and its renderer and starting a
 * once-a-second timer that drains the world's availableTime. Each frame, update copies the world's
 * win and over flags into a local state, advances the world only while Running, then draws the
 * background, the board through the renderer, the toolbar and a state overlay. Touches are routed
 * by state: toolbar taps pause the game or spend hints and sorts, board taps go to
 * BatterWorld.touchUp, and end states lead to the next level or back to the main menu. The screen
 * reads and changes the world's hint, sort, time and score counters directly.
 */
package com.brirarix.llk;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.brirarix.lib.base.Config;
import com.brirarix.lib.base.ExtendActionUtils;
import com.brirarix.lib.base.Game;
import com.brirarix.lib.base.OverlapTester;
import com.brirarix.lib.base.Screen;
import com.brirarix.lib.base.handler.timer.ITimerCallback;
import com.brirarix.lib.base.handler.timer.TimerHandler;

public class BatterGameScreen extends Screen {
	/**
	 * Changed by update from the world's flags, by the timer, by pause, by touchUp and by
	 * handleWinRound.
	 */
	State state = State.Running;

	/**
	 * Top of the toolbar row; the pause, hint and sort icons and the time bar are placed relative
	 * to it, and touchUp tests rectangles at the same height.
	 */
	final float TOOL_BAR_Y = World.MAX_Y - 135;
	final int MAX_TIME_BAR_NUM = 43;

	BatterWorld world;
	BatterWorldRenderer renderer;

	public BatterGameScreen(Game game) {
		super(game);
		Assets.loadGameScreen();

		world = new BatterWorld(new CollisionListener() {
			public void collisionWall() {
				AudioManager.choose();
			}
		});

		renderer = new BatterWorldRenderer(game, world);

		// Repeats every 1.0 s and ticks only while Running, so time stands still when paused or
		// finished; at zero it clamps to 0 so the bar never gets a negative width, ends the game
		// and reports totalScore with the batter mode type.
		registerUpdateHandler(new TimerHandler(1.0f, true,
				new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (state == State.Running) {
							world.availableTime--;
							if (world.availableTime <= 0) {
								world.availableTime = 0;
								state = State.GameOver;
								AudioManager.lose();
								AudioManager.stopMusic();
								
								ExtendActionUtils.doExtraAction(ExtendActionUtils.OPENFEINT_ACTION, "" + world.totalScore, Constants.PLAY_MODE_BATTER_TYPE);
							}
						}
					}
				}));
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returns true for every key, so BACK and MENU are consumed and only pause the game
		// instead of leaving it.
		switch (keycode) {
		case Keys.BACK:
			pause();
			break;
		case Keys.MENU:
			pause();
			break;
		default:

			break;
		}
		return true;
	}

	@Override
	public void update(float deltaTime) {
		if (world.gameOver) {
			state = State.GameOver;
		}
		// gameWin is checked after gameOver, so if both were set the win state takes over;
		// handleWinRound clears gameWin so it does not fire again.
		if (world.gameWin) {
			state = State.GameWin;
		}

		if (state == State.Running) {
			world.update(deltaTime);
		}

		// render background.
		batcher.disableBlending();
		// Blending is off for the opaque background, and this batch is closed before
		// renderer.render because the renderer opens and closes its own begin/end pairs.
		batcher.begin();
		batcher.draw(Assets.gamebgTextureRegion, 0, 0);
		batcher.end();
		
		renderer.render(deltaTime);
		
		batcher.enableBlending();
		batcher.begin();
		
		Assets.font.draw(batcher, "Challenge Every 7's", 130, 760);
		
		
		batcher.draw(Assets.pause, BatterWorld.MAX_X - 48f - 1, TOOL_BAR_Y, 48, 48);

		batcher.setColor(1, 1, 1, 0.1f);
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 8, 240, 2.5f,
				480, 5, 1, 1, 0);

		batcher.setColor(1, 1, 0, 1);
		// Bar width is availableTime / levelInfo.time of 480 px: with a time of 30 and 15 seconds
		// left it is 240 px wide, drawn over the full-width grey track at 0.1 alpha.
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 8, 240, 2.5f,
				(int) (world.availableTime * (480) * (1.0 / world.levelInfo.time)), 5, 1, 1, 0);

		batcher.setColor(1, 1, 1, 1);
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 9, 240, 2.5f,
				1f, 7, 1, 1, 0);
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 3, 240, 2.5f,
				480, 1f, 1, 1, 0);
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 9, 240, 2.5f,
				480, 1f, 1, 1, 0);
		batcher.draw(Assets.shadebgTextureRegion, 479, TOOL_BAR_Y - 9, 240,
				2.5f, 1f, 7, 1, 1, 0);
		
		Assets.font.setColor(1, 1, 0, 1);
		Assets.font.draw(batcher, String.format("LEVEL:%s", world.levelInfo.name), World.MIN_X,
				TOOL_BAR_Y + 28);
		
		Assets.font.setColor(1, 1, 1, 1);
		Assets.font.draw(batcher, ""+(int)world.displayScore, 150, TOOL_BAR_Y + 28);
		
		// The scale is saved and restored so the counters can be drawn at 0.6 without shrinking
		// text drawn later in the frame.
		float fontScaleTemp = Assets.font.getScaleX();
		Assets.font.setScale(0.6f);
		
		batcher.draw(Assets.toolHintTextureRegion, World.MIN_X + 252,
				TOOL_BAR_Y, 48, 48);
		Assets.font.draw(batcher,String.valueOf(world.hintNum), World.MIN_X+300,
				TOOL_BAR_Y + 28);
	
		batcher.draw(Assets.toolSortTextureRegion, World.MIN_X + 350, 
				TOOL_BAR_Y, 48, 48);
		Assets.font.draw(batcher,String.valueOf(world.sortNum), World.MIN_X+400,
				TOOL_BAR_Y + 28);
		
		Assets.font.setScale(fontScaleTemp);
			
		// Drawn last inside the same batch so the overlay covers the board and toolbar.
		drawState();

		batcher.end();
	}

	private void drawState() {
		switch (state) {
		case Paused:
			// Dims the whole 480x800 screen with 70% black, then resets the tint to white so the
			// regions after it are not darkened; the two half-width items at the bottom match
			// touchUp's sound and quit rectangles.
			batcher.setColor(0, 0, 0, 0.7f);
			batcher.draw(Assets.shadebgTextureRegion, 0, 0, 480, 800);
			batcher.setColor(1, 1, 1, 1f);

			batcher.draw(Assets.resume, 240 - Assets.resume.getRegionWidth()
					/ 2, 400 - Assets.resume.getRegionHeight() / 2);
			
			batcher.draw(Assets.menuItem240Region, 0, 0);
			Assets.font
					.draw(batcher, Config.soundOn ? "Sound Off" : "Sound On",
							60, 30);
			batcher.draw(Assets.menuItem240Region, 240, 0);
			Assets.font.draw(batcher, "Quit", 320, 30);
			break;
		case GameOver:
			batcher.draw(Assets.timeUp, 240 - Assets.timeUp.getRegionWidth()
					/ 2, 400 - Assets.timeUp.getRegionHeight() / 2);
			break;
		case GameWin:
			batcher.draw(Assets.timeUp, 240 - Assets.timeUp.getRegionWidth()
					/ 2, 400 - Assets.timeUp.getRegionHeight() / 2);
			
			break;
		case GameCleared:
			batcher.draw(Assets.gameCleared, 240 - Assets.gameCleared.getRegionWidth()
					/ 2, 400 - Assets.gameCleared.getRegionHeight() / 2);
			
			break;
		default:
			break;
		}
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		switch (state) {
		case Paused:
			// The bottom strip is 50 px high (800/16): the left half toggles sound, the right half
			// quits, and any other tap resumes music; every branch then sets Running.
			if (OverlapTester.pointIn(x, y, 0, 0, 240, 800 / 16))// sound
			{
				Config.updateSoundOn(!Config.soundOn);
				if (Config.soundOn) {
					AudioManager.playMusic();
				} else {
					AudioManager.stopMusic();
				}
			} else if (OverlapTester.pointIn(x, y, 240, 0, 240, 800 / 16)) {
				game.setScreen(new MainMenuScreen(game));
			} else {
				AudioManager.playMusic();	
			}

			state = State.Running;
			break;
		case Running:
			
			if (OverlapTester.pointIn(x, y, World.MAX_X - 49.0f, TOOL_BAR_Y, 48, 48)) {
				state = State.Paused;
				AudioManager.stopMusic();
				return true;
			} else if (OverlapTester.pointIn(x, y, World.MIN_X + 252,
					TOOL_BAR_Y, 60, 48)) {
				
				Gdx.app.log("jackyli", "touch hint:");
				final GridObject hintTiles[] = world.gameMap.findHint();
				// A hint is spent only when findHint returns at least two tiles and one is left;
				// both tiles are marked and the current selection's highlight is cleared.
				if (hintTiles != null && hintTiles.length >= 2 &&  world.hintNum > 0) {
					world.hintNum--;
					hintTiles[0].setSelectStyle();
					hintTiles[1].setSelectStyle();
					if (world.gameMap.selectTileSprite != null) {
						world.gameMap.selectTileSprite.clearSelectStyle();
					}
				}
			}else if (OverlapTester.pointIn(x, y, World.MIN_X + 350,
					TOOL_BAR_Y, 60, 48) && world.sortNum > 0) {
				world.sortNum--;
				world.gameMap.reArrange();
				Gdx.app.log("jackyli", "sort ok");
			}
			
			// Every Running tap except the pause button, toolbar taps included, also reaches the
			// world, which checks isInBound before acting.
			world.touchUp(x, y);

			break;
		case GameOver:
			game.setScreen(new MainMenuScreen(game));
			break;
		case GameWin:
			handleWinRound();
			break;
		case GameCleared:
			game.setScreen(new MainMenuScreen(game));
			break;
		default:
			break;
		}

		return false;
	}

	private void handleWinRound ()
	{
		// Cleared first, or the next update would put the state back to GameWin; when nextLevel
		// reports no further level the cleared overlay shows and the next tap returns to the menu.
		world.gameWin = false;
		if (world.nextLevel()) {
			state = State.Running;
		} else {
			state = State.GameCleared;
		}
	}

	@Override
	public void pause() {
		// GameOver is kept so the back key cannot turn a finished game into a resumable pause.
		if (state != State.GameOver)
			state = State.Paused;
	}

	@Override
	public void resume() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void dispose() {

	}
}
