package com.guohead.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the GuoHead banner view: an empty view that shows no ad.
 */
public class GuoheAdLayout extends FrameLayout {

	private GuoheAdStateListener listener;

	public GuoheAdLayout(Context context) {
		super(context);
	}

	public void setListener(GuoheAdStateListener listener) {
		this.listener = listener;
	}
}
