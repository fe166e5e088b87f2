/*
 * String constants shared by the tools package: the platform line separator, encoding name,
 * preference name, app id, stats URL, crypt key and field separator.
 */
package com.brirarix.tools;

public class Constant {
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	public static final String ENCODING_UTF8 = "utf-8";
	public static final String PREFER = "com.brirarix.game._llk_game";
	public static final String APP_ID ="link";
	/**
	 * Not final, so other code may reassign the stats URL at runtime.
	 */
	public static String STAT_URL="http://gameserver.example/s/t.php?t=0&a=";
	public static final String PWD = "PASSWORD_PLACEHOLDER";
	public static final String SIGN = "#o#";
}
