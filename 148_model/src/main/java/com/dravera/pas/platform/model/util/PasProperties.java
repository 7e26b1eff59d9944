/*
 * Digests a property set into a lowercase hex MD5 string. Entries are fed in key order as key,
 * '=', value and a newline, so two sets with the same entries give the same checksum however they
 * were filled.
 */
package com.dravera.pas.platform.model.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Properties of a metadata file that can give a checksum of their content. The checksum does not
 * depend on the order the properties were put or stored in.
 */
public class PasProperties extends Properties {

	private static final long serialVersionUID = 1L;

	/**
	 * The MD5 checksum, as hex digits, of the properties sorted by key.
	 */
	public synchronized String generateMD5Checksum() {
		MessageDigest digest;
		try {
			// MD5 is an algorithm every Java platform must offer, so this exception is not
			// expected in practice.
			digest = MessageDigest.getInstance("MD5"); //$NON-NLS-1$
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		// stringPropertyNames includes defaults and leaves out non-String keys or values; the
		// TreeSet sorts the keys, so {b=2, a=1} is digested as "a=1\nb=2\n". An empty set digests
		// no input at all.
		for (String key : new TreeSet<>(stringPropertyNames())) {
			digest.update(key.getBytes(StandardCharsets.UTF_8));
			digest.update((byte) '=');
			digest.update(getProperty(key).getBytes(StandardCharsets.UTF_8));
			digest.update((byte) '\n');
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : digest.digest()) {
			// Masking with 0xff keeps a negative byte such as -1 from printing as a sign-extended
			// int; it gives "ff", and the 16 digest bytes give 32 characters.
			hex.append(String.format("%02x", b & 0xff)); //$NON-NLS-1$
		}
		return hex.toString();
	}
}
