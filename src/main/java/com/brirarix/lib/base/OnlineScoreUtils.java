/*
 * Builds request URLs for submitting and fetching online scores. The fields are joined with the
 * SIGN separator, encrypted by CookieCrypt keyed with PWD, URL-encoded and appended to the
 * matching prefix.
 */
package com.brirarix.lib.base;

import java.net.URLEncoder;

public class OnlineScoreUtils {
	
	public static final String PWD = "YOUR_CRYPT_PASSWORD";
	public static final String SIGN ="#o#";
	public static final String FETCH_ONLINE_SCORE_PREFIX_URL = "http://scores.example/s/s.php?t=1&a=";
	public static final String SUBMIT_ONLINE_SCORE_PREFIX_URL = "http://scores.example/s/s.php?t=0&a=";
	
	public static String getSubmitOnlineScoreUrl(String key, String type, String pkg,
			String username, String imei, int score, int pagesize) throws Exception{
		// The fields are joined in a fixed order: imei, pkg, type, score, username, key, pagesize.
		// A score of 120 contributes the text "120".
		String a = imei+SIGN+pkg+SIGN+type+SIGN+score+SIGN+username+SIGN+key+SIGN+pagesize;
		CookieCrypt crypt = new CookieCrypt(PWD);
		a = URLEncoder.encode(crypt.encrypt(a));
		return SUBMIT_ONLINE_SCORE_PREFIX_URL + a;
	}

	public static String getOnLineScoreInfoUrl(String key, String type, Integer page, int pagesize) throws Exception {
		CookieCrypt crypt = new CookieCrypt(PWD);
		
		// The page comes first; a null page becomes the text "null" through string concatenation.
		String ret = page+SIGN+key+SIGN+type+SIGN+pagesize;
		ret = URLEncoder.encode(crypt.encrypt(ret));
		return FETCH_ONLINE_SCORE_PREFIX_URL+ret;
	}

}
