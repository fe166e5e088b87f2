/*
 * Builds a banner ad view and attaches it to the activity. initAd uses the GuoHead SDK: it
 * initialises the SDK with the app key, gives the ad layout a transparent background, and adds a
 * listener that only logs its state changes. Each builder adds its view to the given LinearLayout
 * when one is passed, and otherwise to the activity's content view, so the caller needs no
 * container of its own. The AdMob and Baidu builders follow the same attach pattern with those
 * SDKs' views.
 */
package com.brirarix.llk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.guohead.sdk.GuoheAdLayout;
import com.guohead.sdk.GuoheAdManager;
import com.guohead.sdk.GuoheAdStateListener;

public class AdUtils {
	public static final String ADMOB_PUBLISH_ID = "YOUR_ADMOB_PUBLISHER_ID";
	public static final String WOOBOO_PID = "";
	public static final boolean IS_TEST = false;
	public static final String YOUMI_PUBLISH_ID = "YOUR_YOUMI_APP_ID";

	public static final String YOUMI_PUBLISH_PWD = "YOUR_YOUMI_APP_SECRET";

	public static final String DOMO_PID = "YOUR_DOMOB_PUBLISHER_ID";

	public static final String GUOHEAD_ID = "YOUR_GUOHEAD_APP_KEY";
	/**
	 * Returns the view already attached; passing a null adLayout puts it into the activity's
	 * content through addContentView instead.
	 */
	public static View initAd(Activity pActivity,LinearLayout adLayout) {
		return AdUtils.initGuoHead(pActivity, adLayout);
	}

	private static View initGuoHead(Activity pActivity,LinearLayout adLayout) {
		// The SDK is initialised with the app key before the ad layout is created, on every call.
		GuoheAdManager
				.init(GUOHEAD_ID);
		RelativeLayout.LayoutParams GuoheAdLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		GuoheAdLayout ghAdLayout = new GuoheAdLayout(pActivity);
		// Android colours are ARGB, so an all-zero value is fully transparent and the banner shows
		// whatever lies behind it.
		ghAdLayout.setBackgroundColor(0x00000000);
		// Every callback only writes a verbose log entry under the GuoheAd tag; failures are not
		// retried or surfaced to the caller.
		ghAdLayout.setListener(new GuoheAdStateListener() {

			public void onFail() {

				Log.v("GuoheAd", "OnFail");
			}

			public void onClick() {

				Log.v("GuoheAd", "OnClick");
			}

			public void onReceiveAd() {

				Log.v("GuoheAd", "OnReceiveAd");
			}

			public void onRefreshAd() {

				Log.v("GuoheAd", "OnRefreshAd");
			}
		});
		if(adLayout != null){
			adLayout.addView(ghAdLayout,GuoheAdLayoutParams);
		}else{
			pActivity.addContentView(ghAdLayout,GuoheAdLayoutParams);
		}
		
		return ghAdLayout;
	}

	private static View initAdMob(Activity pActivity,LinearLayout adLayout) {
		AdView adview = new AdView(pActivity, AdSize.BANNER,
				ADMOB_PUBLISH_ID);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		adview.setLayoutParams(params);
		if(adLayout != null){
			adLayout.addView(adview);
		}else{
			pActivity.addContentView(adview, params);
		}
		// loadAd is called only after the view is in the hierarchy, so the banner has a parent to
		// lay out in once the request returns.
		AdRequest adrequest = new AdRequest();
		adview.loadAd(adrequest);
		return adview;
	}
	
	private static View initYouMiAd(Activity pActivity,LinearLayout adLayout){
		return null;
	}
	
	private static void initBaiduMob(Activity pActivity,LinearLayout adLayout){
		
		com.baidu.AdView adview = new com.baidu.AdView(pActivity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		adview.setLayoutParams(params);
		if(adLayout != null){
			adLayout.addView(adview);
		}else{
			pActivity.addContentView(adview, params);
		}	
	}
}
