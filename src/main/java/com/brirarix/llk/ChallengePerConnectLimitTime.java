/*
 * Holds a single public constant, PER_CONNECT_LIMIT_TIME, set to 7.
 */
package com.brirarix.llk;

public class ChallengePerConnectLimitTime {  
	public static final int PER_CONNECT_LIMIT_TIME = 7;
}
