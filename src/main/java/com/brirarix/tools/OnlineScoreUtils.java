/*
 * Builds request URLs for submitting and fetching online scores: fields are joined with SIGN,
 * encrypted by CookieCrypt keyed with PWD, URL-encoded and appended to a fixed prefix.
 */
package com.brirarix.tools;

import com.brirarix.lib.base.CookieCrypt;

import java.net.URLEncoder;

public class OnlineScoreUtils {
	public static final String SUBMIT_ONLINE_SCORE_PREFIX_URL = "http://gameserver.example/s/s.php?t=0&a=";
	public static final String FETCH_ONLINE_SCORE_PREFIX_URL = "http://gameserver.example/s/s.php?t=1&a=";
	public static final String PWD = "PASSWORD_PLACEHOLDER";
	public static final String SIGN = "#o#";
	public static String getSubmitOnlineScoreUrl(String key,String type, String pkg, String username,String imei, int score, int pagesize) throws Exception{
		//submit score
		String info = imei+SIGN+pkg+SIGN+type+SIGN+score+SIGN+username+SIGN+key+SIGN+pagesize;
		CookieCrypt cc = new CookieCrypt(PWD);
		String param = cc.encrypt(info);
		// Escapes characters of the encrypted text that cannot stand as-is in a query string.
		param = URLEncoder.encode(param);
		return SUBMIT_ONLINE_SCORE_PREFIX_URL+param;
	}
	
	public static String getOnLineScoreInfoUrl(String key,String type,Integer page,int pagesize)throws Exception{
		CookieCrypt cc = new CookieCrypt(PWD);
		// A null page is concatenated as the text "null" rather than throwing.
		String info = page+ SIGN+key+SIGN+type+SIGN+pagesize;
		info = cc.encrypt(info);
		info = URLEncoder.encode(info);
		return FETCH_ONLINE_SCORE_PREFIX_URL + info;
	}
}
