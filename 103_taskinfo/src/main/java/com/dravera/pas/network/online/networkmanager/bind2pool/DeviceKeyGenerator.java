/*
 * Turns a password into the device key sent to devices by hashing its UTF-8 bytes with SHA-256 and
 * rendering the digest as hex text.
 */
package com.dravera.pas.network.online.networkmanager.bind2pool;

import com.dravera.pas.platform.core.utils.MD5Calculator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The device key of a password: its SHA-256 hash as hex text, so the password itself never leaves this PC.
 */
public final class DeviceKeyGenerator {

	private DeviceKeyGenerator() {
	}

	public static String generateDeviceKey(String password) {
		try {
			return MD5Calculator.toHexString(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))); //$NON-NLS-1$
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this wrapping is not expected to be
			// reached; a null password fails earlier with a NullPointerException.
			throw new IllegalStateException(e);
		}
	}
}
