package com.baidu;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Baidu banner view, which is not served: an empty view that shows no ad.
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}
}
