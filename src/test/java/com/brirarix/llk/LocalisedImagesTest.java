/*
 * Checks that background.png resolves to the zh_cn image folder under the China locale and that
 * this file differs in size from the one chosen under the US locale.
 */
package com.brirarix.llk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.badlogic.gdx.Gdx;
import com.brirarix.lib.base.ResourceFactory;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class LocalisedImagesTest {

	/**
	 * The default locale is shared by the whole JVM, so it is saved here and restored after the
	 * test.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	@Test
	public void chinaGetsItsOwnMenuImage() throws Exception {
		GdxTestSupport.setUp();
		Locale.setDefault(Locale.US);
		String path = ResourceFactory.getResourceInstance().getImage("background.png");
		Locale.setDefault(Locale.CHINA);
		String chinaPath = ResourceFactory.getResourceInstance().getImage("background.png");
		assertEquals("data/images_zh_cn/background.png", chinaPath);
		assertNotEquals(Gdx.files.internal(path).length(), Gdx.files.internal(chinaPath).length());
	}
}
