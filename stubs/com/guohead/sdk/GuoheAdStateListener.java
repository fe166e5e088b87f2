package com.guohead.sdk;

/**
 * Stand-in for the GuoHead banner's event listener.
 */
public interface GuoheAdStateListener {

	void onFail();

	void onClick();

	void onReceiveAd();

	void onRefreshAd();
}
