package com.brirarix.lib.base;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a URL parameter with AES/CBC/PKCS5Padding. The key is the first 16 bytes of the
 * SHA-256 of the password; the output is the random 16-byte IV followed by the cipher text, in
 * URL-safe Base64.
 */
public class CookieCrypt {

	private final SecretKeySpec key;

	public CookieCrypt(String password) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
		key = new SecretKeySpec(digest, 0, 16, "AES");
	}

	public String encrypt(String text) throws Exception {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
		byte[] out = new byte[iv.length + encrypted.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
		return Base64.getUrlEncoder().encodeToString(out);
	}
}
