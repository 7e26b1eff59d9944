/*
 * Both directions build a fresh AES cipher with the same key. The key is the SHA-256 digest of the
 * platform's resource encryption key string, cut to its first 16 bytes. Encryption turns UTF-8
 * text into cipher bytes and then into hex through MD5Calculator.toHexString. Decryption reverses
 * both steps with MD5Calculator.hexToBytes. The class keeps no state, so the instance from
 * getInstance only gives callers one object to share.
 */
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptions;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the source text of protected POUs into a hexadecimal string and back. AES is used
 * with a key derived from the platform's resource encryption key, so the same text always gives
 * the same hexadecimal string.
 */
public class EncryptionCalculator {

	private static final String ALGORITHM = "AES"; //$NON-NLS-1$
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding"; //$NON-NLS-1$
	private static final int KEY_LENGTH = 16;

	private static EncryptionCalculator instance = null;

	public static synchronized EncryptionCalculator getInstance() {
		if (instance == null) {
			instance = new EncryptionCalculator();
		}
		return instance;
	}

	public String encryptFromStringToHex(String plainText) throws InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
		// A Cipher keeps state between init and doFinal, so each call creates its own instead of
		// sharing one.
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, createKey());
		// PKCS5 padding always adds 1 to 16 bytes. A 5-byte text therefore gives 16 bytes, or 32
		// hex digits, and a 16-byte text gives 32 bytes.
		byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
		return MD5Calculator.toHexString(encrypted);
	}

	/**
	 * Reverses encryptFromStringToHex. Surrounding white space is ignored; text that is not the
	 * hexadecimal form of an encrypted block fails with IllegalBlockSizeException or
	 * BadPaddingException.
	 */
	public String decryptToStringFromHex(String hexText) throws InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
		byte[] encrypted;
		try {
			encrypted = MD5Calculator.hexToBytes(hexText.trim());
		} catch (NumberFormatException e) {
			throw new IllegalBlockSizeException("Not a hexadecimal encrypted text"); //$NON-NLS-1$
		}
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, createKey());
		return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
	}

	private static SecretKeySpec createKey() throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("SHA-256"); //$NON-NLS-1$
		byte[] hash = digest.digest(PlatformXMIResourceWithOptions.getEncryptionKey().getBytes(StandardCharsets.UTF_8));
		// SHA-256 gives 32 bytes; keeping the first 16 yields a 128-bit AES key.
		return new SecretKeySpec(Arrays.copyOf(hash, KEY_LENGTH), ALGORITHM);
	}
}
