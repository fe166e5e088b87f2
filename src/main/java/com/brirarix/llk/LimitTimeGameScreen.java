/*
 * Timed challenge screen: a repeating timer counts down world.availableTime while the game runs
 * and ends the game at zero. update copies the world's win and lose flags into state and advances
 * the world only while Running. It then draws the background, the world, a toolbar and an overlay
 * for the current state. touchUp routes taps by state: pause, hint and sort buttons plus board
 * taps while running, sound and quit buttons while paused, and the next level or the main menu
 * once a round ends. pause and the Back and Menu keys switch to Paused unless the state is
 * GameOver.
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

/**
 * 闯关模式 界面
 */
public class  LimitTimeGameScreen extends Screen { 
	State state = State.Running;
	LimitTimeWorld world;	
	LimitTimeWorldRenderer renderer;
	/**
	 * Toolbar row 135 units under the world's top edge; the pause, hint and sort buttons and the
	 * time bar are all placed relative to it.
	 */
	final float TOOL_BAR_Y = World.MAX_Y - 135;

	final int MAX_TIME_BAR_NUM = 43; 	
	
	public LimitTimeGameScreen(Game game) {
		super(game);
		Assets.loadGameScreen();
		world = new LimitTimeWorld(new CollisionListener() {
			@Override
			public void collisionWall() {
				AudioManager.choose();					
			}
		});			
		
		renderer = new LimitTimeWorldRenderer(game, world);
		
		this.registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				//处于运行才计时
				if(state == State.Running){
					// Counts down one unit per firing and only in Running, so pausing or finishing
					// stops the clock.
					world.availableTime--;
					if(world.availableTime <= 0){
						//时间到 游戏结束
						world.availableTime = 0;
						state = State.GameOver;
						AudioManager.lose();
						AudioManager.stopMusic();	

						// Posts the final total score as text together with the limit-time mode
						// constant.
						ExtendActionUtils.doExtraAction(ExtendActionUtils.OPENFEINT_ACTION, world.totalScore + "",Constants.PLAY_MODE_LIMIT_TIME_TYPE);
					}
	
				} 
			}
		}));
	}

	@Override
	public void update(float deltaTime) {
		if(world.gameOver){
			state = State.GameOver;
		}
		
		// Checked after gameOver, so if the world sets both flags the win state takes effect.
		if(world.gameWin){
			state = State.GameWin;
		}
		
		//处于运行 更新世界状态 否则只渲染
		if(state == State.Running){
			world.update(deltaTime);
		}
		
		//绘制
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.gamebgTextureRegion, 0, 0);
		batcher.end();
		
		renderer.render(deltaTime);
		
		batcher.enableBlending();
		batcher.begin();
		Assets.font.draw(batcher, "Challenge In 100's", 130, 760);        	
		
		batcher.draw(Assets.pause, LimitTimeWorld.MAX_X-49, TOOL_BAR_Y, 48,48);
		// The batcher color stays set across draws, so each tint is reset to white afterwards.
		batcher.setColor(1, 1, 1, 0.1f);
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 8, 240, 2.5f, 480, 5, 
				1, 1,0);			
		
		batcher.setColor(1, 1, 0, 1);
		// Bar width is the remaining share of the level's time over 480 pixels: with time 85 and
		// 40 seconds left it is (int)(40*480/85) = 225.
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 8, 240, 2.5f, 
				(int)(world.availableTime * 480 *(1.0/world.levelInfo.time)), 5, 
				1, 1,0);	

		batcher.setColor(1, 1, 1, 1);

		//边框
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 9, 240, 2.5f, 1, 7, 
				1, 1,0);	
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 3, 240, 2.5f, 480, 1, 
				1, 1,0);			
		batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 9, 240, 2.5f, 480, 1, 
				1, 1,0);			
		batcher.draw(Assets.shadebgTextureRegion, 479, TOOL_BAR_Y - 9, 240, 2.5f, 1, 7, 
				1, 1,0);	
		
		Assets.font.setColor(1, 1, 0, 1);
		Assets.font.draw(batcher, String.format("LEVEL:%s",world.levelInfo.name), World.MIN_X, TOOL_BAR_Y + 28);	
		Assets.font.setColor(1, 1, 1, 1);
		Assets.font.draw(batcher, String.format("%s",(int)world.displayScore), 150, TOOL_BAR_Y + 28);	
		
		//绘制工具条
    	float fontScaleTemp = Assets.font.getScaleX();
    	Assets.font.setScale(0.6f);
    	
    	batcher.draw(Assets.toolHintTextureRegion,World.MIN_X + 36 + 216, TOOL_BAR_Y, 48,48);
    	Assets.font.draw(batcher, String.format("%s",world.hintNum), World.MIN_X + 36 + 216 + 48, TOOL_BAR_Y + 28);
    	
    	batcher.draw(Assets.toolSortTextureRegion,World.MIN_X + 100 + 250, TOOL_BAR_Y, 48,48);    
    	Assets.font.draw(batcher, String.valueOf(world.sortNum), World.MIN_X + 400, TOOL_BAR_Y + 28);
    	
    	Assets.font.setScale(fontScaleTemp);
		
		//渲染状态
		drawState();
		batcher.end();
	}

	
	
	private void drawState(){
		switch (state) {
		case Paused:{	
		
			// Darkens the whole 480x800 screen at 70% opacity; the colour is set back to white
			// before the buttons are drawn.
			batcher.setColor(0, 0, 0, 0.7f);
			batcher.draw(Assets.shadebgTextureRegion, 0,0,480,800);
			
			batcher.setColor(1, 1, 1, 1);	
	        batcher.draw(Assets.resume, 240 - Assets.resume.getRegionWidth() / 2, 
	                400 - Assets.resume.getRegionHeight() / 2);  
	        batcher.draw(Assets.menuItem240Region, 0,0);	
	        // The label names what a tap will do, so it reads Sound Off while sound is on.
	        Assets.font.draw(batcher, Config.soundOn?"Sound Off":"Sound On", 60,30);
	        

	        batcher.draw(Assets.menuItem240Region, 240,0);	
	        Assets.font.draw(batcher, "Quit", 320,30);
            break;        
		}
		case GameOver:{
			batcher.draw(Assets.timeUp, 240 - Assets.timeUp.getRegionWidth() / 2, 400 - Assets.timeUp.getRegionHeight() / 2);
			break;
		}
		case GameWin:{
			batcher.draw(Assets.timeUp, 240 - Assets.timeUp.getRegionWidth() / 2, 400 - Assets.timeUp.getRegionHeight() / 2);
			break;
		}
		case GameCleared:{
			batcher.draw(Assets.gameCleared, 240 - Assets.gameCleared.getRegionWidth() / 2, 400 - Assets.gameCleared.getRegionHeight() / 2);
			break;
		}
		case Running:			
		break;
		default:
			break;
		}
	}
	
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {		
		 switch (state) {
	        case Running:
	            // Same 48x48 square as the drawn pause icon; the early return keeps this tap from
	            // reaching the board.
	            if(OverlapTester.pointIn(x, y, World.MAX_X-49, TOOL_BAR_Y, 48,48)) {
	            	state = State.Paused;
	                AudioManager.stopMusic();
	                return true;
	            } 
	            //处理提示道具
        		if(OverlapTester.pointIn(x, y, World.MIN_X + 36 + 216, TOOL_BAR_Y, 60,48)){
					Gdx.app.log("jackyli", "touch hint:");
		        	GridObject[] tiles = world.gameMap.findHint();
		        	// A hint is spent only when findHint returns a pair and hints remain; both
		        	// tiles are highlighted and any tile the player had selected loses its
		        	// highlight.
		        	if(tiles != null && tiles.length >= 2 && world.hintNum > 0){
		        		world.hintNum--;
		        		tiles[0].setSelectStyle();
		        		tiles[1].setSelectStyle();
		        		//去掉已发现的点选
		        		if(world.gameMap.selectTileSprite != null){
		        			world.gameMap.selectTileSprite.clearSelectStyle();
		        		}
		        	}
		        } else if(OverlapTester.pointIn(x, y, World.MIN_X + 100 + 250, TOOL_BAR_Y, 60,48) && world.sortNum > 0){
		        	world.sortNum--;
		        	world.gameMap.reArrange();
					Gdx.app.log("jackyli", "sort ok");
		        }
        		
	        	// Runs for every tap while running, including ones on the hint and sort buttons.
	        	world.touchUp(x, y);
	            break;
	        case Paused:
	        	if(OverlapTester.pointIn(x, y, 0, 0, 240,50)) {
	        		Config.updateSoundOn(!Config.soundOn);	
					if(Config.soundOn){
						AudioManager.playMusic();
					} else {
						AudioManager.stopMusic();
					}
	            } else if(OverlapTester.pointIn(x, y, 240, 0, 240,50)) {
	            	game.setScreen(new MainMenuScreen(game));	
	            } else {
	            	AudioManager.playMusic();
	            }
	        	// Every tap while paused sets state back to Running, whichever button it hits.
	        	state = State.Running;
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
	        }
		 
		 return false;
	}

	private void handleWinRound(){		
		// Cleared first so the next update does not switch state back to GameWin; world.nextLevel
		// then decides between another round and GameCleared.
		world.gameWin = false;
		if(world.nextLevel()){
			state = State.Running;
		} else {		
			state = State.GameCleared;
		}		
	}	
	
	@Override
	public void pause() {	
		if(state != State.GameOver) {
			state = State.Paused;
		}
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

	@Override
	public boolean keyDown(int keycode) {
		switch (keycode) {
		case Keys.BACK:
			pause();
			break;
		case Keys.MENU:
			pause();
			break;
		}
		// Every key is reported as handled; Back and Menu both go through pause().
		return true;
	}
}
