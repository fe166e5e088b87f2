package com.brirarix.llk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.brirarix.lib.base.Config;
import com.brirarix.lib.base.Resources;

import org.junit.Test;

public class StartTest {

	@Test
	public void theSoundSettingSurvivesARestart() throws Exception {
		GdxTestSupport.setUp();
		assertTrue(Config.soundOn);
		Config.updateSoundOn(false);
		Config.soundOn = true;
		// a restarted game loads the saved preferences again
		Config.load();
		assertFalse(Config.soundOn);
	}

	@Test
	public void aShutdownDisposesEachResourceOnce() throws Exception {
		GdxTestSupport.setUp();
		final int[] disposed = { 0 };
		Resources.registry(new TextureAtlas() {
			@Override
			public void dispose() {
				disposed[0]++;
			}
		});
		Resources.dispose();
		// a game created again in the same process shuts down with nothing left from the first
		Resources.dispose();
		assertEquals(1, disposed[0]);
	}
}
