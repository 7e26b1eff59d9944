/*
 * Produces random salts and salted SHA-256 password hashes, both as Base64 text. A caller keeps
 * the salt from getSalt next to the hash and later passes the same salt to encryptPassword,
 * because the same password and salt always give the same hash.
 */
package com.dravera.pas.platform.logic.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Hashes passwords with a salt, so that only the hash is stored.
 */
public class EncryptionUtils {

	/**
	 * 16 bytes give a 24-character Base64 text.
	 */
	private static final int SALT_LENGTH = 16;

	private static final SecureRandom RANDOM = new SecureRandom();

	private EncryptionUtils() {
	}

	/**
	 * @return a new random salt, Base64 encoded
	 */
	public static String getSalt() {
		byte[] salt = new byte[SALT_LENGTH];
		RANDOM.nextBytes(salt);
		return Base64.getEncoder().encodeToString(salt);
	}

	/**
	 * @param password the password in clear
	 * @param salt the salt, Base64 encoded; empty or null for none
	 * @return the SHA-256 hash of the salt followed by the password, Base64 encoded
	 */
	public static String encryptPassword(String password, String salt) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256"); //$NON-NLS-1$
			// With no salt the hash covers only the UTF-8 bytes of the password.
			if (salt != null && !salt.isEmpty()) {
				digest.update(decodeSalt(salt));
			}
			digest.update(password.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this case is turned into an unchecked
			// error instead of being passed to callers.
			throw new IllegalStateException(e);
		}
	}

	private static byte[] decodeSalt(String salt) {
		try {
			return Base64.getDecoder().decode(salt);
		} catch (IllegalArgumentException e) {
			// a salt that is no Base64 text is used as it stands
			return salt.getBytes(StandardCharsets.UTF_8);
		}
	}
}
