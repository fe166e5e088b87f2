/*
 * Runs one play session of the tile-matching game. The constructor builds the World, its renderer
 * and a one-second countdown timer; the framework then calls update for simulation and drawing,
 * and touchUp and keyDown for input. All three share the state field: the timer and update move it
 * to GameOver or GameWin, touchUp and pause switch it between Running and Paused, and the world
 * only advances while it is Running. A won round waits for a tap, which then loads the next level
 * or shows the cleared screen.
 */
package com.brirarix.llk;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.brirarix.lib.base.Config;
import com.brirarix.lib.base.Game;
import com.brirarix.lib.base.OverlapTester;
import com.brirarix.lib.base.Screen;
import com.brirarix.lib.base.handler.timer.ITimerCallback;
import com.brirarix.lib.base.handler.timer.TimerHandler;

public class GameScreen extends Screen {

	/**
	 * drawState reads this to pick an overlay and touchUp reads it to route each tap; it starts as
	 * Running so the clock counts from the first second.
	 */
	public State state = State.Running;
    /**
     * Y of the toolbar row that holds the level name, score, hint and sort counters and the pause
     * button; the time bar sits just below it.
     */
    final float TOOL_BAR_Y = World.MAX_Y - 135;
    final int MAX_TIME_BAR_NUM = 43;
    World world;
    WorldRenderer renderer;
    Rectangle soundMenu, selLevelMenu, quitMenu;
    
    public GameScreen(Game game) {
        super(game);
        Assets.loadGameScreen();
        
        // The listener plays the choose sound whenever the world reports a wall collision.
        world = new World(new CollisionListener(){
			@Override
			public void collisionWall() {
				AudioManager.choose();
			}
        });
        renderer = new WorldRenderer(game, world);
        
        // count down the remaining time once per second
        this.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The timer keeps firing in every state, so this check is what freezes the clock
				// while paused or after the round ends.
				if(state == State.Running){
					world.availableTime--;
					if(world.availableTime <= 0){
						// Clamping to 0 keeps the time bar width from going negative, and the lose
						// sound plays only once because the state then leaves Running.
						world.availableTime = 0;
						state = State.GameOver;
						AudioManager.lose();
						AudioManager.stopMusic();
					}
				}
			}
        }));
        // The three pause-menu buttons sit side by side along the bottom edge at x 0, 160 and 320,
        // each 160 wide and as tall as the menu item image.
        soundMenu = new Rectangle(0,0,160,Assets.menuItem160Region.getRegionHeight());
        selLevelMenu = new Rectangle(160,0,160,Assets.menuItem160Region.getRegionHeight());
        quitMenu = new Rectangle(320,0,160,Assets.menuItem160Region.getRegionHeight());
    }

    @Override
    public void update(float deltaTime) {
        // World flags are copied into state before the update gate, so a win or loss detected
        // earlier stops world updates from this frame on.
        if(world.gameOver){
            state = State.GameOver;
        }
        if(world.gameWin){
        	state = State.GameWin;
        }
        if(state == State.Running){
            world.update(deltaTime);
        }

        // disable blending for background
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.gamebgTextureRegion, 0,0);
        batcher.end();
        renderer.render(deltaTime);

        // enable blending 
        batcher.enableBlending();

        batcher.begin();
        Assets.font.draw(batcher, "Challenge Levels", 120, 760);
        //draw pause button
        batcher.draw(Assets.pause,  World.MAX_X-49 , TOOL_BAR_Y, 48,48);
        batcher.setColor(1,1,1,0.1f);
        //draw full health bar
        batcher.draw(Assets.shadebgTextureRegion,0, TOOL_BAR_Y-8, 240, 2.5f, 480,5, 1, 1, 0);
        batcher.setColor(1,1,0,1);
        
        //draw remain health bar
        batcher.draw(Assets.shadebgTextureRegion,0, TOOL_BAR_Y-8, 240, 2.5f,  (int) (world.availableTime*480*(1.0/world.levelInfo.time)), 5, 1, 1, 0);
        batcher.setColor(1,1,1,1);
        //draw health bar border
        batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 9, 240, 2.5f, 1, 7, 1, 1, 0);
        batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 3, 240, 2.5f, 480, 1, 1, 1, 0);
        batcher.draw(Assets.shadebgTextureRegion, 0, TOOL_BAR_Y - 9, 240, 2.5f, 480, 1, 1, 1, 0);
        batcher.draw(Assets.shadebgTextureRegion, 479, TOOL_BAR_Y - 9, 240, 2.5f, 1, 7, 1, 1, 0);
        
        Assets.font.setColor(1,1,0,1);
        Assets.font.draw(batcher, String.format("LEVEL:%s", world.levelInfo.name), World.MIN_X , TOOL_BAR_Y + 28);
        Assets.font.setColor(1,1,1,1);
        Assets.font.draw(batcher, "" + (int)world.displayScore, 150, TOOL_BAR_Y + 28);
        // The scale is saved and restored so the smaller 0.6 scale used for the hint and sort
        // counts does not carry over to later text.
        float fontScaleTemp = Assets.font.getScaleX();
        Assets.font.setScale(0.6f);
        batcher.draw(Assets.toolHintTextureRegion, World.MIN_X + 252, TOOL_BAR_Y, 48,48);
        Assets.font.draw(batcher, String.valueOf(world.hintNum), World.MIN_X + 300, TOOL_BAR_Y + 28);
        batcher.draw(Assets.toolSortTextureRegion, World.MIN_X + 350, TOOL_BAR_Y, 48,48);
        Assets.font.draw(batcher, String.valueOf(world.sortNum), World.MIN_X + 400, TOOL_BAR_Y + 28);
        Assets.font.setScale(fontScaleTemp);
        drawState();
        batcher.end();
    }

    private void drawState() {
        switch (state) {
            case Paused:
            	batcher.setColor(0, 0, 0,0.7f);
            	batcher.draw(Assets.shadebgTextureRegion, 0, 0,480f, 800f);
            	batcher.setColor(1, 1, 1,1);
            	batcher.draw(Assets.resume, 240 - Assets.resume.getRegionWidth() / 2,
	                       400 - Assets.resume.getRegionHeight() / 2);
            	
            	batcher.draw(Assets.menuItem160Region, 0, 0);
            	// The label names what a tap will do, so it reads Sound Off while sound is on.
            	Assets.font.draw(batcher, Config.soundOn?"Sound Off":"Sound On", 30, 30);
            	batcher.draw(Assets.menuItem160Region, selLevelMenu.x, selLevelMenu.y);
            	Assets.font.draw(batcher, "Select Level", 180, 30);
            	batcher.draw(Assets.menuItem160Region, quitMenu.x, quitMenu.y);
            	Assets.font.draw(batcher, "Quit", 380, 30);
                break;
            case GameOver:
                batcher.draw(Assets.gameOver,240 - Assets.gameOver.getRegionWidth() / 2, 400 - Assets.gameOver.getRegionHeight() / 2);
                break;
            case GameWin:
            	batcher.draw(Assets.levelClear,240 - Assets.levelClear.getRegionWidth() / 2, 400 - Assets.levelClear.getRegionHeight() / 2);
            	break;
            case GameCleared:
            	batcher.draw(Assets.gameCleared,240 - Assets.gameCleared.getRegionWidth() / 2, 400 - Assets.gameCleared.getRegionHeight() / 2);
            	break;
            default:
            	break;
        }
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button)
    {
        switch (state) {
            case Paused:
            	if(OverlapTester.pointInRectangle(soundMenu, x, y)){
	            	Config.updateSoundOn(!Config.soundOn);
	            	if(Config.soundOn){
	            		AudioManager.playMusic();
	            	} else {
	            		AudioManager.stopMusic();
	            	}
            	} else if (OverlapTester.pointInRectangle(quitMenu, x, y)){
            		game.setScreen(new MainMenuScreen(game));
            	} else if (OverlapTester.pointInRectangle(selLevelMenu, x, y)){
            		game.setScreen(new LevelScreen(game));
            	} else {
            		AudioManager.playMusic();
            	}
            	// Any tap while paused resumes play, including taps on the menu items; a tap
            	// outside all three items also restarts the music that pausing stopped.
            	state = State.Running;
                break;
            case Running:
            	// Only a tap on the pause button returns early; hint and sort taps still reach
            	// world.touchUp below.
            	if(OverlapTester.pointIn(x, y, World.MAX_X-49 , TOOL_BAR_Y, 48,48)){
            		this.state = State.Paused;
            		AudioManager.stopMusic();
        			return true;
            	}
            	else if(OverlapTester.pointIn(x, y, World.MIN_X + 252 , TOOL_BAR_Y, 60,48)){
            		Gdx.app.log("jackyli", "touch hint:");
            		GridObject[] ret = world.gameMap.findHint();
            		// A hint is charged only when findHint returns a pair; both tiles are
            		// highlighted and any tile the player had selected is deselected.
            		if(ret !=null && ret.length >=2){
                		if(world.hintNum > 0){
							world.hintNum--;
                			ret[0].setSelectStyle();
                			ret[1].setSelectStyle();
                			if(world.gameMap.selectTileSprite!=null){
                				world.gameMap.selectTileSprite.clearSelectStyle();
                			}
                		}
            		}
            		
            	}
            	else if(OverlapTester.pointIn(x, y, World.MIN_X + 350 , TOOL_BAR_Y, 60,48)){
            		if(world.sortNum > 0 ){
						world.sortNum--;
						world.gameMap.reArrange();
    					Gdx.app.log("jackyli", "sort ok");
            		}
            	}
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
    /**
     * Clearing gameWin first stops update from setting GameWin again on the next frame; the result
     * of nextLevel decides between playing on and the final cleared screen.
     */
    private void handleWinRound(){
    	world.gameWin = false;
    	if(world.nextLevel()){
    		state = State.Running;
    	} else {
    		state = State.GameCleared;
    	}
    }

    @Override
    public void pause() {
        // GameOver and GameCleared are kept so pausing cannot hide the end screen.
        if (state != State.GameOver && state != State.GameCleared) state = State.Paused;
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

        switch(keycode) {
            case Keys.BACK:
                pause();
                break;
            case Keys.MENU:
                pause();
                break;
            default:
                break;
        }

        // Returning true marks every key event as handled, not only BACK and MENU.
        return true;
    }

}
