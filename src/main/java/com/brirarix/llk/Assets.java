/*
 * Holds every texture, region, font and particle effect as static fields, loaded in stages per
 * screen. loadMenuScreen loads the shared textures and the first font. loadGameScreen cuts regions
 * from mainTexture, itemTexture and gamebgTexture, and rescales that font, so it depends on
 * loadMenuScreen having run first. loadSelLevelScreen loads its own level texture and reloads the
 * game background. A private flag guards each stage so repeat calls do nothing. Textures and fonts
 * are registered with Resources, while the particle effects are disposed here.
 */
package com.brirarix.llk;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brirarix.lib.base.ResourceFactory;
import com.brirarix.lib.base.Resources;
import com.brirarix.lib.base.TextureRegionUtils;

/**
 * 游戏所有图片资源
 * 
 * 
 */
public class Assets {
	public static ParticleEffect fireEndEffect;
	public static ParticleEffect starEffect;
	public static ParticleEffect fireStartEffect;
	public static final int FIRE_EFFECT_TIME = 800;
	public static final int BOMB_EFFECT_TIME = 2000;

	public static Texture startupScreenTexture;
	public static Texture mainTexture;
	public static Texture backgroundTexture;
	public static Texture gravTexture;
	public static Texture itemTexture;
	public static TextureRegion gravDownTextureRegion;
	public static TextureRegion gravRightTextureRegion;
	public static TextureRegion gravLeftTextureRegion;
	public static TextureRegion gravUpTextureRegion;

	public static BitmapFont font;
	public static BitmapFont font2;

	public static TextureRegion logoRegion;
	public static TextureRegion mainmenu;
	public static TextureRegion moreGamesPic;
	public static TextureRegion soundOnPic;
	public static TextureRegion soundOffPic;
	public static TextureRegion rankRegion;
	public static TextureRegion challangeLevelsRegion;
	public static TextureRegion challangeIn100sRegion;
	public static TextureRegion challangeEvery7Region;

	public static TextureRegion[] ballTextureRegions;
	public static TextureRegion gamebgTextureRegion;
	public static TextureRegion shadebgTextureRegion;
	
	public static TextureRegion selBallTextureRegion;

	public static TextureRegion[] bombTextureRegions;
	public static TextureRegion[] line1TextureRegions;
	public static TextureRegion[] line2TextureRegions;
	public static TextureRegion[] line3TextureRegions;
	//已打开的关背景
	public static TextureRegion unLockBgRegion;
	public static TextureRegion lockBgRegion;
	public static TextureRegion arrowLeftRegion;
	
	public static TextureRegion clockTextureRegion;
	public static TextureRegion toolHintTextureRegion;
	public static TextureRegion toolSortTextureRegion;
	//暂停继续
	public static TextureRegion resume;
	public static TextureRegion pause;
	//游戏结束失败
	public static TextureRegion gameOver;
	//时间清了或者剩余个数为0
	public static TextureRegion gameCleared;
	//通过了所有关
	public static TextureRegion gameWin;
	//当前关卡结束
	public static TextureRegion levelClear;
	//时间到
	public static TextureRegion timeUp;
	public static TextureRegion menuItem160Region;
	public static TextureRegion menuItem240Region;
	
	public static TextureRegion navFirstPage;
	public static TextureRegion navPrePage;

	/**
	 * Public, unlike the other two flags, so code outside this class can read or reset it and
	 * force the level-select assets to load again.
	 */
	public static boolean ifInitSelLevelScreen = false;
	private static boolean ifInitMenuScreen = false;
	private static boolean ifInitGameScreen = false;

	/**
	 * Paths starting with data/ are read as internal files directly; any other name goes through
	 * the ResourceFactory instance, whose getImage result is used as the internal path.
	 */
	public static Texture loadTexture(String file) {
		if (file.startsWith("data/")) {
			return new Texture(Gdx.files.internal(file));
		} else {
			return new Texture(Gdx.files.internal(ResourceFactory
					.getResourceInstance().getImage(file)));
		}
	}

	/**
	 * Only the startup screen texture is loaded here; everything else waits for the per-screen
	 * loaders.
	 */
	public static void load() {
		startupScreenTexture = Resources.registry(loadTexture("data/images/startup-screen.png"));
	}

	public static void loadMenuScreen() {
		// The flag is set only at the end of the block, so if a load throws partway, the next call
		// tries the whole stage again.
		if (!ifInitMenuScreen) {
			font = Resources.registry(new BitmapFont(Gdx.files.internal("data/fonts/contextMenuFont.fnt"),
					Gdx.files.internal("data/fonts/contextMenuFont.png"), false));

			backgroundTexture = Resources.registry(loadTexture("background.png"));
			itemTexture = Resources.registry(loadTexture("data/images/item.png"));
			mainTexture = Resources.registry(loadTexture("data/images/textures.png"));
			gamebgTexture = Resources.registry(loadTexture("data/images/gamebg.jpg"));
			gravTexture = Resources.registry(loadTexture("data/images/grav11.png"));

			// Each region is an x, y, width, height rectangle in texture pixels: the 480 by 800
			// menu background sits at the top, and the smaller pieces are packed below y 800.
			mainmenu = new TextureRegion(backgroundTexture, 0, 0, 480, 800);
			moreGamesPic = new TextureRegion(backgroundTexture, 330, 800, 330,	70);
			soundOnPic = new TextureRegion(backgroundTexture, 386, 802, 126,110);
			soundOffPic = new TextureRegion(backgroundTexture, 386, 914, 126,110);
			rankRegion = new TextureRegion(backgroundTexture, 320, 946, 60, 65);
			challangeLevelsRegion = new TextureRegion(backgroundTexture, 0, 946,306, 48);
			challangeIn100sRegion = new TextureRegion(backgroundTexture, 0, 898,306, 48);
			challangeEvery7Region = new TextureRegion(backgroundTexture, 0, 850,328, 48);
			
			logoRegion = new TextureRegion(backgroundTexture, 0, 800, 370, 50);

			// The effect definition is read from the .p file, and its images are looked up in
			// data/images/; it is centred on the world at half of MAX_X and MAX_Y.
			starEffect = new ParticleEffect();
			starEffect.load(Gdx.files.internal("data/images/starparticle.p"),Gdx.files.internal("data/images/"));
			starEffect.setPosition(World.MAX_X / 2f, World.MAX_Y / 2f);
			
			ifInitMenuScreen = true;
		}
		
	}

	public static void loadGameScreen(){
		if(!ifInitGameScreen){
			// The shade region is a thin 5-pixel strip taken from just below the 800-pixel
			// background.
			gamebgTextureRegion = new TextureRegion(gamebgTexture, 0, 0, 480,	800);
			shadebgTextureRegion = new TextureRegion(gamebgTexture, 0, 800+ 3, 480, 5);
			
			ballTextureRegions = TextureRegionUtils.getTextRegions(
					mainTexture, 0, 0, 64, 64, 36, 5, 8);
			selBallTextureRegion = new TextureRegion(	mainTexture, 256, 256, 64, 64);
			
			bombTextureRegions = TextureRegionUtils.getTextRegions(	itemTexture, 536, 550, true, 36, 36, 13);
			
			line1TextureRegions = TextureRegionUtils.getTextRegions(
					itemTexture, 912, 422, false, 40, 40, 3);
			line2TextureRegions = TextureRegionUtils.getTextRegions(
					itemTexture, 952, 422, false, 40, 40, 3);
			line3TextureRegions = TextureRegionUtils.getTextRegions(
					itemTexture, 0, 550, false, 40, 40, 3);
			
			
			clockTextureRegion = new TextureRegion(	itemTexture, 784, 422, 64, 64);
			toolHintTextureRegion = new TextureRegion(itemTexture, 0, 670, 64, 64);
			toolSortTextureRegion = new TextureRegion(itemTexture, 64, 670, 64,	64);
			//暂停,继续
			resume = new TextureRegion(itemTexture,353,190,216,174);
			gameOver = new TextureRegion(itemTexture,376,0,310,180);
			gameWin  = new TextureRegion(itemTexture,686,0,283,173);
			gameCleared = new TextureRegion(itemTexture,0,0,376,189);
			levelClear = new TextureRegion(itemTexture,0,190,353,232);
			timeUp = new TextureRegion(itemTexture,569,190,234,191);
			
			menuItem160Region = new TextureRegion(itemTexture,256,422,160,50);
			menuItem240Region = new TextureRegion(itemTexture,416,422,240,50);
			
			pause = new TextureRegion(itemTexture, 296, 550, 64, 64);
			
			// font is the object created in loadMenuScreen, so this scale also applies to every
			// later use of it, menu screen included.
			font.setScale(0.6f);
		

			// Two separate effects are loaded from the same definition so the start and end fires
			// can run and be positioned independently of each other.
			fireStartEffect = new ParticleEffect();
			fireStartEffect.load(Gdx.files.internal("data/images/fireparticle.p"),Gdx.files.internal("data/images/"));
			fireStartEffect.setPosition(World.MAX_X / 2f, World.MAX_Y / 2f);	
			fireStartEffect.setDuration(0);
			
			fireEndEffect = new ParticleEffect();
			fireEndEffect.load(Gdx.files.internal("data/images/fireparticle.p"),Gdx.files.internal("data/images/"));
			fireEndEffect.setPosition(World.MAX_X / 2f, World.MAX_Y / 2f);
			fireEndEffect.setDuration(0);
			
			font2 = Resources.registry(new BitmapFont(Gdx.files.internal("data/fonts/font2.fnt"),
					Gdx.files.internal("data/fonts/font2.png"), false));
			
			
			ifInitGameScreen = true;
		}
		
		
	}

	/**
	 * Requires both loadMenuScreen and loadGameScreen to have run, because the three effects are
	 * created only there.
	 */
	public static void dispose() {
		// The particle effects own the textures that they loaded; Resources does not hold them.
		starEffect.dispose();
		fireStartEffect.dispose();
		fireEndEffect.dispose();
	}

	public static void  loadSelLevelScreen(){
		if(!ifInitSelLevelScreen){
			// Assigns a new texture to gamebgTexture even if loadMenuScreen already loaded one;
			// both are registered with Resources, and gamebgTextureRegion is rebuilt from the new
			// one.
			gamebgTexture = Resources.registry(loadTexture("data/images/gamebg.jpg"));
			gamebgTextureRegion = new TextureRegion(gamebgTexture, 0, 0, 480,	800);
			levelTexture = Resources.registry(loadTexture("data/images/levelscreen.png"));
			
			unLockBgRegion = new TextureRegion(levelTexture ,0,0,100,100);
			lockBgRegion = new TextureRegion(levelTexture ,102,0,100,100);
			
			
			arrowLeftRegion = new TextureRegion(levelTexture ,0,101,122,104);
			
			
			ifInitSelLevelScreen = true;
		}
		
		
		
	}
	//levelscreen.png
	public static Texture levelTexture;
	
	
	/**
	 * Written by both loadMenuScreen and loadSelLevelScreen, and read by loadGameScreen for its
	 * background and shade regions.
	 */
	public static Texture gamebgTexture;
	
}
