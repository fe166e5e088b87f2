/*
 * Level-selection screen that shows levels as a grid of 8 rows by 6 columns per page, drawing
 * unlocked levels (up to Config.maxUnLockLevel) with their number and the rest as locked tiles.
 * The arrow buttons step curPage between 1 and maxPage. update and touchUp each recompute the same
 * tile positions, so a layout change must be made in both. Tapping an unlocked tile saves it as
 * the current level and switches to GameScreen.
 */
package com.brirarix.llk;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.brirarix.lib.base.ActionListener;
import com.brirarix.lib.base.Config;
import com.brirarix.lib.base.Game;
import com.brirarix.lib.base.OverlapTester;
import com.brirarix.lib.base.Screen;

public class  LevelScreen extends Screen { 	
	private enum MenuItemEnum{
    	/**
    	 * 菜单事件
    	 */
    	NONE,
    	RESUME,
    	NEW_GAME,
    	SEL_LEVEL,
    	MORE_GAME    	
    }
	
	
	Rectangle arrowLeftBounds;
	Rectangle arrowRightBounds;
	Rectangle startLevelBounds;
	Rectangle moreGameBounds;
	/**
	 * Grid size sets pageSize; with 48 tiles per page the 288 levels fill exactly 6 pages.
	 */
	private int MaxCols = 6;
	private int MaxRows = 8;
	private int sepColWidth = 15;
	private int sepRowHeight = 15;
	
	
	private int curPage = 1;
	private int maxPage = 1;
	private int pageSize = MaxCols*MaxRows;
	private float stateTime = 0;
	private ICallBack clickCallBack = null; 
	private MenuItemEnum clickMenuItem = MenuItemEnum.NONE;
	public LevelScreen(Game game,ActionListener...actionListeners ) {
		super(game);
		Assets.loadSelLevelScreen();
		
		
		arrowLeftBounds = new Rectangle(10,0,70,66);
		// Mirrors the left arrow: x = 480 - 10 - 70 = 400, so both arrows sit 10 pixels from the
		// screen edges.
		arrowRightBounds = new Rectangle(480-10-arrowLeftBounds.width,0,arrowLeftBounds.width,arrowLeftBounds.height);
		// Top-left tile of the grid; rows step down by 64+15 = 79, so the eighth row sits at y 67,
		// just above the 66-pixel-high arrows.
		startLevelBounds = new Rectangle(10,620,64,64);
		initPage();
		
		
	}

	private void initPage(){
		pageSize = MaxCols*MaxRows;
		// Ceiling division: 288/48 = 6 with no remainder gives 6 pages, while any leftover levels
		// would add one partly filled page.
		maxPage = LevelInfo.MAX_LEVELS/pageSize + ((LevelInfo.MAX_LEVELS%pageSize)!=0? 1:0);
	}
	
	public void turnPrePage(){
		curPage--;
		if(curPage <= 0) curPage = 1;
		initPage();
		Gdx.app.log("jackyli", String.format("turnPrePage:%s/%s",curPage,maxPage));
	}
	
	public void turnNextPage(){		
		curPage++;
		if(curPage > maxPage) curPage = maxPage;
		initPage();
		Gdx.app.log("jackyli", String.format("turnNextPage:%s/%s",curPage,maxPage));
	}
	
	@Override
	public void update(float deltaTime) {
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.gamebgTextureRegion, 0, 0);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		Assets.font.draw(batcher, "Select Level", 200, 760);
		
		//绘制页面
		int startLevel = (curPage-1)*pageSize + 1;
		for(int i=0;i<MaxRows;i++){

			float y = startLevelBounds.y - i * (startLevelBounds.height + sepRowHeight);
			for(int j=0;j<MaxCols;j++){

				// Level numbers run row by row: on page 2 startLevel is 49, so row 1, column 2
				// shows 1*6+49+2 = 57.
				int curLevel = i*MaxCols+startLevel+j;
				float x =  startLevelBounds.x + j*(startLevelBounds.width+sepColWidth);	
				
				if(curLevel <= Config.maxUnLockLevel){
					batcher.draw(Assets.unLockBgRegion, x, y,startLevelBounds.width/2, startLevelBounds.height/2, 
							startLevelBounds.width, startLevelBounds.height, 1, 1, 0);								
						
					Assets.font.draw(batcher, String.valueOf(curLevel), x + 25, y + 40);							
					
				}else{
					batcher.draw(Assets.lockBgRegion,x, y,startLevelBounds.width/2, startLevelBounds.height/2, 
							startLevelBounds.width, startLevelBounds.height, 1, 1, 0);								
								
				}
				
			}
		}

		//翻页箭头
		batcher.draw(Assets.arrowLeftRegion, arrowLeftBounds.x, arrowLeftBounds.y, arrowLeftBounds.width/2, arrowLeftBounds.height/2, 
				arrowLeftBounds.width, arrowLeftBounds.height, 1, 1, 0);
		
		// The right arrow reuses the left-arrow image, rotated 180 degrees about its centre.
		batcher.draw(Assets.arrowLeftRegion, arrowRightBounds.x, arrowRightBounds.y, arrowRightBounds.width/2, arrowRightBounds.height/2, 
				arrowRightBounds.width, arrowRightBounds.height, 1, 1, 180);
		
		//当前页
		Assets.font.draw(batcher, String.format("%s/%s",curPage,maxPage), 230, arrowLeftBounds.y + arrowLeftBounds.height - 10);
		
		batcher.end();
		
		// Runs a pending callback once stateTime, which grows only while one is pending, passes
		// 0.5 seconds, then clears it.
		if(clickCallBack != null) {
        	stateTime += deltaTime;
        	if(stateTime > 0.5){
        		clickCallBack.doAction();
        		clickCallBack = null;
        	}
        }
	}

	@Override
	public boolean touchUp(int touchX, int touchY, int pointer, int button) {
		if(OverlapTester.pointInRectangle(arrowLeftBounds, touchX, touchY)){
			//上一页
			turnPrePage();
		} else if(OverlapTester.pointInRectangle(arrowRightBounds, touchX, touchY)){
			//下一页
			turnNextPage();
		} else {
			int startLevel = (curPage-1)*pageSize + 1;
			for(int i=0;i<MaxRows;i++){
				float y = startLevelBounds.y - i * (startLevelBounds.height + sepRowHeight);
				for(int j=0;j<MaxCols;j++){
					float x =  startLevelBounds.x + j*(startLevelBounds.width+sepColWidth);	
					// Same tile geometry as in update, so a touch hits the tile drawn at that
					// spot; taps on locked tiles do nothing.
					if(OverlapTester.pointIn(touchX, touchY, x, y, startLevelBounds.width, startLevelBounds.height)){
						int curLevel = i*MaxCols+startLevel+j;
						
						if(curLevel <= Config.maxUnLockLevel){	
							Config.updateCurLevel(curLevel);
							//如果点开的不是  unlock最大的level 则重置下总分数
							if(curLevel < Config.maxUnLockLevel){
								Config.updateLevelTotalScore(0);
							}
							//关卡信息						
							game.setScreen(new GameScreen(game));
						}
					}
				}
			}
		}
		return super.touchUp(touchX, touchY, pointer,button);
	}
	
	@Override
	public void resize(int width, int height) {
	}
	
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	
	}

	@Override
	public void dispose() {
	}

}
