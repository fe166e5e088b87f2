/*
 * Holds five sound effects in static fields. load creates them from internal ogg files and then
 * sets loadOk. Each play method plays its sound only when Config.soundOn is set and the sound
 * exists, so calls made before load are silent rather than failing. dispose frees the sounds only
 * after a load has completed.
 */
package com.brirarix.llk;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.brirarix.lib.base.Config;

/**
 * Loads and plays the game's sound effects.
 */
public class AudioManager {

	private static Sound chooseSound;
	private static Sound cleanSound;
	private static Sound loseSound;
	private static Sound alarmSound;
	private static Sound winSound;
	private static boolean loadOk = false;
	
	public static void load() {
		chooseSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/choose.ogg"));
		cleanSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/clean.ogg"));
		loseSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/lose.ogg"));
		alarmSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/alarm.ogg"));
		winSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/alldone.ogg"));
		
		// Set only after all five sounds are created, so if one of them fails to load, dispose
		// skips the whole set.
		loadOk = true;

	}

	public static void playMusic() {

	}

	public static void stopMusic() {

	}

	public static void pauseMusic() {

	}

	public static void choose() {
		if (Config.soundOn && chooseSound!=null)
			chooseSound.play();
	}
	public static void clean() {
		if (Config.soundOn && cleanSound!=null)
			cleanSound.play();
	}
	public static void lose() {
		if (Config.soundOn && loseSound!=null)
			loseSound.play();
	}
	public static void alarm() {
		if (Config.soundOn && alarmSound!=null)
			alarmSound.play();
	}
	public static void win() {
		if (Config.soundOn && winSound!=null)
			winSound.play();
	}
	

	public static void dispose() {
		// Without this check, calling dispose before load would dereference null sounds.
		if(loadOk){
			chooseSound.dispose();
			cleanSound.dispose();
			loseSound.dispose();
			alarmSound.dispose();
			winSound.dispose();
		}
	}
}
