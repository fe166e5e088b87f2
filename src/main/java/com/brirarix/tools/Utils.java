package com.brirarix.tools;

import java.security.MessageDigest;

public class Utils {

	/**
	 * Lowercase hex of the MD5 digest of the text's UTF-8 bytes.
	 */
	public static String MD5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(Constant.ENCODING_UTF8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
