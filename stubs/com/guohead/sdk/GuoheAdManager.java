package com.guohead.sdk;

/**
 * Stand-in for the GuoHead ad SDK, which is not served: nothing is set up and no network call is
 * made.
 */
public class GuoheAdManager {

	public static void init(String appKey) {
	}
}
