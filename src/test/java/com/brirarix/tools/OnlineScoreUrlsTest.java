/*
 * Checks that two OnlineScoreUtils classes, the one in com.brirarix.lib.base and the one in this
 * package, build submit and fetch URLs whose query decrypts, with their own prefix and PWD, to the
 * same "#o#"-joined fields.
 */
package com.brirarix.tools;

import static org.junit.Assert.assertEquals;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** Both copies of the online score URLs, read back with the JDK cipher and the same key. */
public class OnlineScoreUrlsTest {

	/**
	 * The text after the prefix is URL-decoded and then base64url-decoded; its first 16 bytes are
	 * the IV and the rest is ciphertext.
	 */
	private static String parameter(String url, String prefix, String password) throws Exception {
		assertEquals(prefix, url.substring(0, prefix.length()));
		byte[] data = Base64.getUrlDecoder().decode(URLDecoder.decode(url.substring(prefix.length()), "UTF-8"));
		// The AES-128 key is the first 16 bytes of the SHA-256 digest of the password's UTF-8
		// bytes.
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8")), 16);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
		// A wrong key or IV most likely fails the PKCS5 padding check and throws, which fails the
		// test.
		return new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8");
	}

	@Test
	public void submitAndFetchUrlsCarryTheEncryptedFields() throws Exception {
		// The fields come out in a different order from the arguments: imei, package, mode code,
		// score, name, link and 10.
		assertEquals("imei#o#com.brirarix.llk#o#02#o#1234#o#Player#o#link#o#10",
				parameter(com.brirarix.lib.base.OnlineScoreUtils.getSubmitOnlineScoreUrl("link", "02",
						"com.brirarix.llk", "Player", "imei", 1234, 10),
						com.brirarix.lib.base.OnlineScoreUtils.SUBMIT_ONLINE_SCORE_PREFIX_URL,
						com.brirarix.lib.base.OnlineScoreUtils.PWD));
		// The int argument 3 comes first here, followed by link, "01" and 10.
		assertEquals("3#o#link#o#01#o#10",
				parameter(com.brirarix.lib.base.OnlineScoreUtils.getOnLineScoreInfoUrl("link", "01", 3, 10),
						com.brirarix.lib.base.OnlineScoreUtils.FETCH_ONLINE_SCORE_PREFIX_URL,
						com.brirarix.lib.base.OnlineScoreUtils.PWD));
		// The same inputs must give the same plain text from this package's copy.
		assertEquals("imei#o#com.brirarix.llk#o#02#o#1234#o#Player#o#link#o#10",
				parameter(OnlineScoreUtils.getSubmitOnlineScoreUrl("link", "02", "com.brirarix.llk", "Player", "imei",
						1234, 10), OnlineScoreUtils.SUBMIT_ONLINE_SCORE_PREFIX_URL, OnlineScoreUtils.PWD));
		assertEquals("3#o#link#o#01#o#10", parameter(OnlineScoreUtils.getOnLineScoreInfoUrl("link", "01", 3, 10),
				OnlineScoreUtils.FETCH_ONLINE_SCORE_PREFIX_URL, OnlineScoreUtils.PWD));
	}
}
