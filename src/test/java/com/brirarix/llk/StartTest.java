package com.brirarix.llk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirarix.lib.base.Config;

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
}
