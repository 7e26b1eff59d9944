package com.dravera.ssp.xmlmodel.safetyloop.common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The Class HashUtil.
 * 
 * 
 */
public class HashUtil {

	/**
	 * Mode name for hashing by name.
	 */
	public static final String MODE_BY_NAME = "BY_NAME";

	/**
	 * Mode name for hashing by content.
	 */
	public static final String MODE_BY_CONTENT = "BY_CONTENT";

	/** The Constant ASCII_CHARSET. */
	private static final String ASCII_CHARSET = "US-ASCII";

	/** The Constant INVALID_DOMAIN_NAME. */
	public static final String INVALID_DOMAIN_NAME = "ssp.platform.sw_domain::common.invalid";

	/**
	 * Calculate the MD5 core hash for a string.
	 * 
	 * @param sw_domain_name
	 *            the sw_domain_name
	 * 
	 * @return the byte[], or null if hashing failed
	 */
	public static byte[] md5(String sw_domain_name) {
		// Returns null only if MD5 or US-ASCII is unavailable, and the Java platform requires
		// both. Characters outside ASCII are replaced during encoding, so they can hash alike.
		MessageDigest md5Digest;
		byte[] digest = null;

		try {
			md5Digest = MessageDigest.getInstance("MD5");
			md5Digest.update(sw_domain_name.getBytes(ASCII_CHARSET));
			digest = md5Digest.digest();
		} catch (NoSuchAlgorithmException e) {
		} catch (UnsupportedEncodingException e) {
		}

		return digest;
	}

	/**
	 * Calculate the MD5 core hash for the lower-cased string and return the FIRST 8 bytes.
	 * 
	 * @param name
	 *            the name of the item to hash
	 * 
	 * @return the first 8 bytes of the md5 hash
	 */
	public static byte[] md5Lower8(String name) {

		// Lower-casing comes first, so names that differ only in case give the same 8 bytes.
		byte[] digest = HashUtil.md5(name.toLowerCase());

		// Keeps the first 8 of MD5's 16 bytes. A null digest would make this copy throw.
		byte[] target = new byte[8];
		System.arraycopy(digest, 0, target, 0, 8);
		return target;
	}

	/**
	 * Calculate the MD5 core hash for a string and return the FIRST 8 bytes.
	 * 
	 * @param DName
	 *            the sw doamin name
	 * 
	 * @return the first 8 bytes of the complete md5 hash
	 */
	public static byte[] md5First8(String DName) {
		byte[] digest = HashUtil.md5(DName);

		byte[] target = new byte[8];
		System.arraycopy(digest, 0, target, 0, 8);
		return target;
	}

	/**
	 * Invalid domain hash.
	 * 
	 * @return the byte[]
	 */
	public static byte[] invalidDomainHash() {
		return HashUtil.md5First8(INVALID_DOMAIN_NAME);
	}

	/**
	 * Byte[] representation of a hash to String based Hex value.
	 * 
	 * @param hash
	 *            the hash as byte array
	 * 
	 * @return the hash as String of Hex values
	 */
	public static String toString(byte[] hash) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i <= hash.length - 1; i++) {
			// Each byte becomes two lowercase hex digits, high nibble first. A nibble above 9 is
			// shifted past ':' into 'a' to 'f'. For example, 0x3C gives 0x33 '3', and 0xC + 0x30 =
			// '<' plus 39 gives 'c', so the result is "3c".
			char c = (char) (((hash[i] & 0xF0) >> 4) + 0x30);
			if (c > '9') {
				c += 'a' - '9' - 1;
			}
			buf.append(c);
			c = (char) ((hash[i] & 0x0F) + 0x30);
			if (c > '9') {
				c += 'a' - '9' - 1;
			}
			buf.append(c);
		}
		return buf.toString();
	}
}
