package com.guohead.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the GuoHead banner view: an empty view that shows no ad.
 */
public class GuoheAdLayout extends FrameLayout {

	public GuoheAdLayout(Context context) {
		super(context);
	}

	/** No ad is ever loaded, so the listener is never called. */
	public void setListener(GuoheAdStateListener listener) {
	}
}
