package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.exception.PASException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.util.Base64;

/**
 * Various methods for creating conventional MD5 hash values.
 */
public class MD5Calculator {
	/**
	 * US-ASCII strings.
	 * 
	 * @param input
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String toMD5HexStr(String input) throws UnsupportedEncodingException {
		// Converts with US-ASCII, then toMD5(String) goes through calcSspId, which converts with
		// US-ASCII again, so the result is the first 8 MD5 bytes as 16 hex digits, not a full
		// 32-digit MD5.
		byte[] md5 = toMD5(input.getBytes("US-ASCII"));
		return toHexString(md5);
	}

	public static String toMD5HexStr(byte[] input) {
		byte[] md5 = toMD5(input);
		return toHexString(md5);
	}

	/**
	 * For java serializable objects.
	 * 
	 * @param input
	 * @return
	 * @throws PASException
	 */
	public static String toMD5HexStr(Object input) throws PASException {
		// The object is first turned into Java serialization bytes, so two equal objects give the
		// same hash only if they serialize to the same bytes.
		byte[] md5 = toMD5(input);
		return toHexString(md5);
	}

	public static byte[] toMD5(String input) {
		return MD5CalculatorOFI.calcSspId(input);
	}

	/**
	 * Lowercases with the default locale before hashing, so the same name in another case gives
	 * the same sspId.
	 */
	public static byte[] toMD5WithLowercase(String input) {
		return MD5CalculatorOFI.calcSspId(input.toLowerCase());
	}

	public static byte[] toMD5(Object input) throws PASException {

		// Fails with PASException when the object cannot be serialized.
		byte[] inputBytes = Utils.toBytes(input);
		return toMD5(inputBytes);
	}

	/**
	 * Calculates the sspId (first 8 bytes of the MD5 hash) of the bytes
	 * 
	 * @param input
	 * @return
	 */
	public static byte[] toMD5(byte[] input) {
		return MD5CalculatorOFI.calcSspId(input);
	}

	public static String toHexString(byte[] bs) {
		if (bs != null) {
			// The initial capacity is only a hint; the result is two characters per byte.
			StringBuffer ret = new StringBuffer(bs.length);
			for (int i = 0; i < bs.length; i++) {
				// Adding 0x100 forces a three-digit hex string, and substring(1) keeps the low two
				// digits; for example byte 0x0A gives "10a", then "0a".
				String hex = Integer.toHexString(0x0100 + (bs[i] & 0x00FF)).substring(1);
				ret.append((hex.length() < 2 ? "0" : "") + hex);
			}
			return ret.toString();
		}
		// A null array gives an empty string rather than null.
		return "";
	}

	/**
	 * Used to parse the sspId from string.
	 * 
	 * @param hexStr
	 * @return
	 * @throws NumberFormatException
	 */
	public static byte[] hexToBytes(String hexStr) throws NumberFormatException {
		// An odd-length string drops its last digit; for example "abc" gives one byte, 0xAB.
		byte[] bts = new byte[hexStr.length() / 2];
		for (int i = 0; i < bts.length; i++) {
			// Parsing as an int and casting keeps values above 0x7F, such as "ff", which become
			// negative bytes.
			bts[i] = (byte) Integer.parseInt(hexStr.substring(2 * i, 2 * i + 2), 16);
		}
		return bts;
	}

	public static byte[] toSSPBytes(byte[] bs) {
		byte[] sspBytes = new byte[8];
		// Throws if bs holds fewer than 8 bytes.
		System.arraycopy(bs, 0, sspBytes, 0, 8);
		return sspBytes;
	}

	public static boolean compare(byte[] first, byte[] second) {
		// Compares length and every byte; arrays of different length are never equal.
		return MessageDigest.isEqual(first, second);
	}

	public static void main(String[] args) {
		String inputString = "prj::fs_pc_mixed_ioloopback.entity:mypc.mystplc.production:global_production";
		System.out.println(inputString);

		byte[] md5 = toMD5(inputString);
		String hexString = toHexString(md5);

		System.out.println(hexString);
		byte[] backBytes = hexToBytes(hexString);
		System.out.println(toHexString(backBytes));

		System.out.println(compare(md5, backBytes));
	}

	/**
	 * Function to calculate the MD5 message digest for the input string
	 * 
	 * @param str
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public static byte[] calculateMD5(String str) throws NoSuchAlgorithmException {
		// Null or empty input gives null, not the digest of an empty string.
		if (str == null || str.isEmpty()) {
			return null;
		}
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.reset();
		// getBytes() uses the platform default charset, unlike the US-ASCII used by
		// toMD5HexStr(String).
		md5.update(str.getBytes());

		return md5.digest();

	}

	/**
	 * Function to calculate the MD5 message digest for the concatenated input byte array's.
	 * If one of the arrays is null, the other one is returned unchanged.
	 * 
	 * @param src1
	 * @param src2
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public static byte[] calculateMD5(byte[] src1, byte[] src2) throws NoSuchAlgorithmException, DigestException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.reset();

		// With one side null the other array is returned as is, not hashed, so the result may not
		// be 16 bytes long.
		if (src1 == null) {
			return src2;
		}
		if (src2 == null) {
			return src1;
		}
		md5.update(src1);
		md5.update(src2);

		return md5.digest();
	}

	public static int convertMd5ToInt(byte[] bytes) {
		if (bytes == null) {
			return 0;
		}

		// Reads the first four bytes as a big-endian int; fewer than four bytes throws
		// BufferUnderflowException.
		ByteBuffer bb = ByteBuffer.wrap(bytes);
		int crc = bb.getInt();
		return crc;
	}

	public static String getLibrarySubPOUPostFix(String elementName) {
		elementName = elementName.toLowerCase();
		String postFix = null;

		try {

			MessageDigest myDigest = MessageDigest.getInstance("MD5");
			myDigest.update(elementName.getBytes());
			byte[] digest = myDigest.digest();
			// Base64 of the 16-byte digest has 24 characters, of which only the first 5 are kept.
			postFix = Base64.getEncoder().encodeToString(digest);
			postFix = postFix.substring(0, 5);
			// '/' and '+' are replaced by letters so the postfix holds only letters and digits.
			postFix = postFix.replace('/', 'a');
			postFix = postFix.replace('+', 'b');

		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
		}

		// Null when the MD5 algorithm is missing.
		return postFix;

	}
	public static String stripCRC (final String crc) {
		String retCRC = "";
		// Only a hex string longer than four characters is cut to its last four digits and
		// uppercased.
		if (crc != null && crc.length() > 4 && crc.matches("^[a-fA-F0-9]+$")) {
			// keep only the last four digits
			int len = crc.length();
			retCRC = crc.substring(len - 4, len).toUpperCase();
		} else if (null != crc && crc.length() == 4) {
			// A four-character value is returned as is, without a hex check or uppercasing.
			retCRC = crc;
		}
		return retCRC;
	}
}
