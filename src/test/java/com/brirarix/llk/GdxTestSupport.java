package com.brirarix.llk;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brirarix.lib.base.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.function.BiConsumer;

/**
 * Runs the game's logic with no display: files come from the class path, preferences from a new
 * folder, and the GL-bound assets that a world touches are empty stand-ins.
 */
public class GdxTestSupport {

	public static void setUp() throws Exception {
		final File prefsDir = Files.createTempDirectory("prefs").toFile();
		Gdx.files = new LwjglFiles();
		// Each call reads the preferences file anew, as a restarted game does.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> method.getName().equals("getPreferences")
						? new LwjglPreferences(new FileHandle(new File(prefsDir, (String) args[0]))) : null);
		Config.load();
		Assets.line1TextureRegions = new TextureRegion[3];
		Assets.line3TextureRegions = new TextureRegion[3];
		Assets.bombTextureRegions = new TextureRegion[13];
		Assets.fireStartEffect = new ParticleEffect();
		Assets.fireEndEffect = new ParticleEffect();
		Field loaded = Assets.class.getDeclaredField("ifInitGameScreen");
		loaded.setAccessible(true);
		loaded.setBoolean(null, true);
	}

	/** Taps the middle of a tile, as a player does. */
	public static void tap(BiConsumer<Integer, Integer> touchUp, GridObject tile) {
		touchUp.accept((int) tile.getDrawX() + 32, (int) tile.getDrawY() + 32);
	}

	/** Taps every pair that the hint finds, until the board is empty. */
	public static void clearBoard(GameMap map, BiConsumer<Integer, Integer> touchUp) {
		while (!map.isAllBlank()) {
			GridObject[] pair = map.findHint();
			tap(touchUp, pair[0]);
			tap(touchUp, pair[1]);
		}
	}
}
