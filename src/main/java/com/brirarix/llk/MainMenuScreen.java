/*
 * Main menu screen that draws a background, a star particle effect, a logo and five buttons, and
 * turns a tap into a delayed action. touchUp checks the buttons in a fixed order. For the two
 * game-mode buttons, the third button and the rank button, it stores a callback and marks which
 * button to enlarge. update draws that button at 1.3 scale and runs the callback once its timer
 * passes half a second. The sound button acts at once, with no delay or highlight. clickCallBack,
 * clickMenuItem and stateTime are the state that touchUp and update share.
 */
package com.brirarix.llk;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.brirarix.lib.base.Config;
import com.brirarix.lib.base.ExtendActionUtils;
import com.brirarix.lib.base.Game;
import com.brirarix.lib.base.OverlapTester;
import com.brirarix.lib.base.Screen;

public class MainMenuScreen extends Screen {

	/**
	 * Action waiting for the press animation to finish; null means nothing is pending.
	 */
	private ICallBack clickCallBack = null;
	/**
	 * The button that update enlarges; null draws all buttons at normal size.
	 */
	private MenuItemEnum clickMenuItem = null;

	/**
	 * Seconds counted while a callback is pending; it goes back to 0 only when the callback fires.
	 */
	private float stateTime = 0;

	private enum MenuItemEnum {
		CHALLENGE_LEVELS, CHALLENGE_INTIME, CHALLENGE_BATTER, RANK_BTN;
	}

	// 选择关卡按钮
	private Rectangle challangeLevels;

	// 限时挑战按钮
	private Rectangle challangeIn100;

	/**
	 * Third stacked button, which leads to BatterGameScreen.
	 */
	private Rectangle challangeEvery7;

	// 排名按钮
	private Rectangle rankBtn;

	// 音乐开关按钮
	private Rectangle soundBtn;

	/**
	 * Menu and game assets are loaded before any region size is read, because every button
	 * rectangle is sized from its texture region; the log reports the load time in milliseconds.
	 */
	public MainMenuScreen(Game game) {
		super(game);
		long t1 = System.currentTimeMillis();
		Assets.loadMenuScreen();
		Assets.loadGameScreen();
		Gdx.app.log("jackyli", String.format("t3=%s", System.currentTimeMillis() - t1));
		// Buttons are centred on a 480-wide layout. getRegionWidth returns an int, so (480 - w) /
		// 2 is integer division: w = 301 gives x = 89. The y values 380, 250 and 120 stack the
		// buttons downward.
		challangeLevels = new Rectangle((480 - Assets.challangeLevelsRegion.getRegionWidth()) / 2, 380,
				Assets.challangeLevelsRegion.getRegionWidth(), Assets.challangeLevelsRegion.getRegionHeight());
		
		challangeIn100 = new Rectangle((480 - Assets.challangeIn100sRegion.getRegionWidth()) / 2, 250,
				Assets.challangeIn100sRegion.getRegionWidth(), Assets.challangeIn100sRegion.getRegionHeight());
		
		challangeEvery7 = new Rectangle((480 - Assets.challangeEvery7Region.getRegionWidth()) / 2, 120,
				Assets.challangeEvery7Region.getRegionWidth(), Assets.challangeEvery7Region.getRegionHeight());
		
		rankBtn = new Rectangle(240, 0, Assets.rankRegion.getRegionWidth(), Assets.rankRegion.getRegionHeight());
		// The sound button's hit box is a fixed 128 by 128 square at the origin, whatever the size
		// of the sound texture.
		soundBtn = new Rectangle(0, 0, 128, 128);
	}
	
	@Override
	public void update(float deltaTime) {
		// The background is drawn with blending off; blending is turned back on for the effect,
		// logo and buttons.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.mainmenu, 0, 0);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		Assets.starEffect.draw(batcher, deltaTime);
		batcher.end();

		batcher.begin();
		batcher.draw(Assets.logoRegion, (480 - Assets.logoRegion.getRegionWidth()) / 2, 560);
		if (clickMenuItem == MenuItemEnum.CHALLENGE_LEVELS) {
			// The tapped button is drawn at 1.3 scale about its centre (origin at width/2,
			// height/2), so it grows evenly around the same spot; the other three buttons use the
			// same pattern.
			batcher.draw(Assets.challangeLevelsRegion, challangeLevels.x, challangeLevels.y, challangeLevels.width
					/ 2, challangeLevels.height / 2, challangeLevels.width, challangeLevels.height, 1.3f, 1.3f, 0);
		} else {
			batcher.draw(Assets.challangeLevelsRegion, challangeLevels.x, challangeLevels.y);
		}

		if (clickMenuItem == MenuItemEnum.CHALLENGE_INTIME) {
			batcher.draw(Assets.challangeIn100sRegion, challangeIn100.x, challangeIn100.y, challangeIn100.width / 2,
					challangeIn100.height / 2, challangeIn100.width, challangeIn100.height, 1.3f, 1.3f, 0);
		} else {
			batcher.draw(Assets.challangeIn100sRegion, challangeIn100.x, challangeIn100.y);
		}

		if (clickMenuItem == MenuItemEnum.CHALLENGE_BATTER) {
			batcher.draw(Assets.challangeEvery7Region, challangeEvery7.x, challangeEvery7.y, challangeEvery7.width / 2,
					challangeEvery7.height / 2, challangeEvery7.width, challangeEvery7.height, 1.3f, 1.3f, 0);
		} else {
			batcher.draw(Assets.challangeEvery7Region, challangeEvery7.x, challangeEvery7.y);
		}

		if (clickMenuItem == MenuItemEnum.RANK_BTN) {
			batcher.draw(Assets.rankRegion, rankBtn.x, rankBtn.y, rankBtn.width / 2, rankBtn.height / 2, rankBtn.width,
					rankBtn.height, 1.3f, 1.3f, 0);
		} else {
			batcher.draw(Assets.rankRegion, rankBtn.x, rankBtn.y);
		}

		// The icon follows Config.soundOn on every frame and is rotated 90 degrees about its
		// centre at scale 1.
		batcher.draw(Config.soundOn ? Assets.soundOnPic : Assets.soundOffPic, soundBtn.x, soundBtn.y, soundBtn.width
				/ 2, soundBtn.height / 2, soundBtn.width, soundBtn.height, 1, 1, 90);
		batcher.end();

		// The pending action runs once, after stateTime passes 0.5 s, and is then cleared so it
		// never runs twice; stateTime starts again for the next tap.
		if (clickCallBack != null) {
			stateTime += deltaTime;
			if (stateTime > 0.5) {
				clickCallBack.doAction();
				clickCallBack = null;
				stateTime = 0;
			}
		}
	}

	/**
	 * Strict comparisons make the edges exclusive: with x1 = 0 and x_add = 128, touchX values 0
	 * and 128 miss, while 1 to 127 hit.
	 */
	public boolean isTouchArea(int touchX, int touchY, int x1, int y1, int x_add, int y_add) {
		return touchX > x1 && touchX < (x1 + x_add) && touchY > y1 && touchY < (y1) + y_add;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Nothing happens on press; menu actions are taken on release in touchUp.
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Only the first rectangle that contains the point acts. A second tap within half a second
		// replaces the callback and the highlight but leaves stateTime running, so the new action
		// fires when that same timer passes 0.5 s.
		if (OverlapTester.pointInRectangle(challangeLevels, x, y)) {
			clickCallBack = new ICallBack() {

				@Override
				public void doAction() {
					game.setScreen(new GameScreen(game));
				}
			};
			clickMenuItem = MenuItemEnum.CHALLENGE_LEVELS;
		} else if (OverlapTester.pointInRectangle(challangeIn100, x, y)) {
			Gdx.app.log("jackyli", "select level action...");
			clickCallBack = new ICallBack() {
				@Override
				public void doAction() {
					Gdx.app.log("jackyli", "select level action:animation over...");
					game.setScreen(new LimitTimeGameScreen(game));
				}
			};
			clickMenuItem = MenuItemEnum.CHALLENGE_INTIME;
		} else if (OverlapTester.pointInRectangle(challangeEvery7, x, y)) {
			Gdx.app.log("jackyli", "more game action...");
			clickCallBack = new ICallBack() {
				@Override
				public void doAction() {
					Gdx.app.log("jackyli", "select level action:animation over...");
					game.setScreen(new BatterGameScreen(game));
				}
			};
			clickMenuItem = MenuItemEnum.CHALLENGE_BATTER;
		} else if (OverlapTester.pointInRectangle(soundBtn, x, y)) {
			// Toggles and stores the setting, then starts or stops music to match the new value;
			// any pending clickCallBack is left as it is.
			Config.updateSoundOn(!Config.soundOn);
			if (Config.soundOn) {
				AudioManager.playMusic();
			} else {
				AudioManager.stopMusic();
			}
		} else if (OverlapTester.pointInRectangle(rankBtn, x, y)) {
			Gdx.app.log("jackyli", "rank action...");
			clickCallBack = new ICallBack() {
				@Override
				public void doAction() {
					Gdx.app.log("jackyli", "select rank action:animation over...");
					// Hands the leaderboard action to ExtendActionUtils; this screen stays in
					// place.
					ExtendActionUtils.doExtraAction(ExtendActionUtils.OPENFEINT_LEADERBORDS_ACTION);
				}
			};
			clickMenuItem = MenuItemEnum.RANK_BTN;
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

}
