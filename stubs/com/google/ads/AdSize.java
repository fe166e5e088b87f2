package com.google.ads;

/**
 * Stand-in for the AdMob banner sizes.
 */
public enum AdSize {
	BANNER
}
