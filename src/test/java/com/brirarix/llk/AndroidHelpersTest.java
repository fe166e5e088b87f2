/*
 * Runs the Android helpers under Robolectric: the ad banner joins a given layout or, without one,
 * the activity's content view, and the install id is 32 lowercase hex digits that repeat between
 * calls.
 */
package com.brirarix.llk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {

	@Test
	public void theBannerGoesIntoTheLayoutOrOverTheContent() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout layout = new LinearLayout(activity);
		// With a layout given, the banner becomes that layout's first child.
		View banner = AdUtils.initAd(activity, layout);
		assertSame(banner, layout.getChildAt(0));

		// A null layout puts the banner over the activity's content frame instead.
		View overContent = AdUtils.initAd(activity, null);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(content, overContent.getParent());
	}

	@Test
	public void theInstallIdIsStableAcrossCallsAndContexts() {
		String id = UUIDHelp.getUUID(RuntimeEnvironment.getApplication());
		assertTrue(id.matches("[0-9a-f]{32}"));
		assertEquals(id, UUIDHelp.getUUID(RuntimeEnvironment.getApplication()));
		// An activity context gets the same id as the application context.
		assertEquals(id, UUIDHelp.getUUID(Robolectric.buildActivity(Activity.class).setup().get()));
	}
}
