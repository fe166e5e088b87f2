/*
 * Holds the game's persisted settings as static fields mirrored in one libGDX Preferences store.
 * load() fills every field from storage and supplies a default for each missing key. Each update
 * method first writes and flushes the new value, then sets the in-memory field. The save overloads
 * call load() lazily when no store is open yet, which also reloads every field from storage before
 * the caller's field is set.
 */
package com.brirarix.lib.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;

public class Config {
	
	public static final String PREFER_KEY_SOUND = "sounds";
	public static final String PREFER_KEY_MUSIC = "music";
	public static final String PREFER_KEY_curLevel = "curLevel";
	public static final String PREFER_KEY_maxUnLockLevel = "maxUnLockLevel";
	public static final String PREFER_KEY_levelTotalScore = "LEVEL_TOTAL_SCORE";
	public static final String PREFER_KEY_SHOWTIPS = "showtips";
	public static final String PREFER_KEY_USERNAME = "username";
	public static final String PREFER_KEY_RANKING_UID = "com.brirarix.llk.ranking.uid";
	public static final String PREFER_LLK_RANKING_INFO = "LLK_RANKING_INFOS";
	public static final String PREFER_LLK_BATTER_RANKING_INFO = "LLK_BATTER_RANKING_INFOS";
	
	/**
	 * Name of the preferences store that load() opens; it is read only when load() runs.
	 */
	public static String PREFER = "com.brirarix.game._llk_game";
	
	public static boolean soundOn = true;
	public static boolean musicOn = true;
	
	/**
	 * These start at 0 before load(), but load() uses 1 as the default when no value is stored, so
	 * after loading a fresh install curLevel and maxUnLockLevel are 1.
	 */
	public static int curLevel = 0;
	public static int maxUnLockLevel = 0;
	public static int levelTotalScore = 0;
	
	public static boolean showtips;
	public static String username;
	
	/**
	 * Stays null until load() runs; each save overload checks it so that an update before load()
	 * still has a store to write to.
	 */
	private static Preferences prefs = null;
	
	public static void load() {
		prefs = Gdx.app.getPreferences(PREFER);
		soundOn = prefs.getBoolean(PREFER_KEY_SOUND, true);
		musicOn = prefs.getBoolean(PREFER_KEY_MUSIC, true);
		curLevel = prefs.getInteger(PREFER_KEY_curLevel, 1);
		maxUnLockLevel = prefs.getInteger(PREFER_KEY_maxUnLockLevel, 1);
		levelTotalScore = prefs.getInteger(PREFER_KEY_levelTotalScore, 0);
		showtips = prefs.getBoolean(PREFER_KEY_SHOWTIPS, true);
		
		// When no name is stored, a new random name such as "Player4821" is made on every load;
		// MathUtils.random(100000) yields 0 to 100000 inclusive. The name is not written back, so
		// it changes each launch until updateUsername is called.
		username = prefs.getString(PREFER_KEY_USERNAME, "Player"+MathUtils.random(100000));
	}
	
	public static void updateSoundOn(boolean val) {
		save(PREFER_KEY_SOUND, val);
		soundOn = val;
	}
	
	public static void updateMusicOn(boolean val) {
		save(PREFER_KEY_MUSIC, val);
		musicOn = val;
	}
	
	public static void updateCurLevel(int lvl) {
		save(PREFER_KEY_curLevel, lvl);
		curLevel = lvl;
	}
	
	public static void updateMaxUnLockLevel(int maxUnlockLvl) {
		save(PREFER_KEY_maxUnLockLevel, maxUnlockLvl);
		maxUnLockLevel = maxUnlockLvl;
	}
	
	public static void updateLevelTotalScore(int lvlTotalScore) {
		save(PREFER_KEY_levelTotalScore, lvlTotalScore);
		levelTotalScore = lvlTotalScore;
	}
	
	public static void updateShowTips(boolean show) {
		save(PREFER_KEY_SHOWTIPS, show);
		showtips = show;
	}
	
	public static void updateUsername(String uid) {
		save(PREFER_KEY_USERNAME, uid);
		username = uid;
	}
	
	/**
	 * Each save flushes at once, so every setting change is written to storage immediately rather
	 * than batched.
	 */
	protected static void save(String key, boolean val) {
		if(prefs == null) load();
		prefs.putBoolean(key, val);
		prefs.flush();
	}
	
	protected static void save(String key, int val) {
		if(prefs == null) load();
		prefs.putInteger(key, val);
		prefs.flush();
	}
	
	protected static void save(String key, long val) {
		if(prefs == null) load();
		prefs.putLong(key, val);
		prefs.flush();
	}
	
	protected static void save(String key, float val) {
		if(prefs == null) load();
		prefs.putFloat(key, val);
		prefs.flush();
	}
	
	protected static void save(String key, String val) {
		if(prefs == null) load();
		prefs.putString(key, val);
		prefs.flush();
	}
	
}
