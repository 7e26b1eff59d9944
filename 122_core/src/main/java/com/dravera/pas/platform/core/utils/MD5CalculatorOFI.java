package com.dravera.pas.platform.core.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class MD5CalculatorOFI {

	/**
	 * method name calculate sspId 
	 */
	public static final String BY_NAME_METHOD = "BY_NAME";
	/**
	 * method content calculate sspId 
	 */
	public static final String BY_CONTENT_METHOD = "BY_CONTENT";

	/**
	 * Shared digest, created on first use; every use goes through the synchronized
	 * calcMD5(byte[]).
	 */
	private static MessageDigest _md5MessageDigest = null;

	public static byte[] calcMD5(final String src) {
		try {
			// Characters outside US-ASCII become the replacement byte '?', so such strings may
			// share a hash.
			return calcMD5(src.getBytes("US-ASCII"));
		} catch (UnsupportedEncodingException except) {
			ExceptionLogger.logException(except);
			except.printStackTrace();
		}

		return null;
	}

	/**
	 * synchronized because the single shared MessageDigest is not thread-safe; digest() resets it
	 * for the next call.
	 */
	public static synchronized byte[] calcMD5(final byte[] src) {
		byte[] retVal = null;
		try {
			_md5MessageDigest = _md5MessageDigest == null ? MessageDigest.getInstance("MD5") : _md5MessageDigest;
			_md5MessageDigest.update(src);
			retVal = _md5MessageDigest.digest();
		} catch (NoSuchAlgorithmException ex) {
			ExceptionLogger.logException(ex);
			System.err.println("Error calculating MD5");
		}

		// Null on failure, which makes the calcSspId methods throw when they copy from it.
		return retVal;
	}

	/**
	 * Calculate SSPId (=> select first 8 bytes) from an upper case string. Used to calculate library sspIds
	 * 
	 * @param src
	 *            String
	 * 
	 * @return byte[]
	 */
	public static byte[] calcSspIdUpperCase(final String src) {
		byte[] md5 = calcMD5(src.toUpperCase());
		byte[] result = new byte[8];
		// The sspId is the first 8 of the 16 MD5 bytes.
		System.arraycopy(md5, 0, result, 0, 8);
		return result;
	}

	/**
	 * Calculate SSPId (=> select first 8 bytes) from a string. Used to calculate the sspIds of a source
	 * 
	 * @param src
	 *            String
	 * @return byte[]
	 */
	public static byte[] calcSspId(final String src) {

		byte[] md5 = calcMD5(src);
		byte[] result = new byte[8];
		System.arraycopy(md5, 0, result, 0, 8);
		return result;
	}

	/**
	 * Calculate SSPId (=> select first 8 bytes) from a byte array. Used to calculate the sspIds of a source
	 * 
	 * @param src
	 *            byte[]
	 * @return byte[]
	 */
	public static byte[] calcSspId(final byte[] src) {
		byte[] md5 = calcMD5(src);
		byte[] result = new byte[8];
		System.arraycopy(md5, 0, result, 0, 8);
		return result;
	}

	/**
	 * Creates an invalid SspId (=> 0xFFFFFFFFFFFFFFFF)
	 * 
	 * @return
	 */
	public static byte[] calcInvalidSspId() {
		byte[] result = new byte[8];
		// All 8 bytes are 0xFF, a value that marks an sspId as invalid.
		Arrays.fill(result, (byte) 0xff);
		return result;
	}
}
