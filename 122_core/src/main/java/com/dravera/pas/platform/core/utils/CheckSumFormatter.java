/*
 * Normalises a checksum string by trimming it, dropping a 0x prefix and upper-casing it. It then
 * left-pads the digits with zeros to a whole number of groups and puts the separator between the
 * groups. The two short overloads fill in the defaults and end in the four-argument method.
 */
package com.dravera.pas.platform.core.utils;

/**
 * Formats FS checksums for display: the hexadecimal digits in upper case, split into groups of
 * four joined by "_", for example "1a2b3c4d" becomes "1A2B_3C4D". Text that is not a hexadecimal
 * number, such as a build status shown instead of a checksum, is returned unchanged.
 */
public class CheckSumFormatter {

	public static final String DEFAULT_SEPARATOR = "_"; //$NON-NLS-1$
	public static final int DEFAULT_GROUP_SIZE = 4;
	public static final int DEFAULT_MIN_GROUPS = 1;

	private CheckSumFormatter() {
	}

	public static String formatFSCheckSum(String checksum) {
		return formatFSCheckSum(checksum, DEFAULT_SEPARATOR, DEFAULT_GROUP_SIZE, DEFAULT_MIN_GROUPS);
	}

	/**
	 * @param minGroups
	 *            the checksum is padded with leading zeros to at least this many groups, so for
	 *            example "0" with 2 groups becomes "0000_0000"
	 */
	public static String formatFSCheckSum(String checksum, int minGroups) {
		return formatFSCheckSum(checksum, DEFAULT_SEPARATOR, DEFAULT_GROUP_SIZE, minGroups);
	}

	public static String formatFSCheckSum(String checksum, String separator, int groupSize, int minGroups) {
		if (checksum == null) {
			return null;
		}
		String digits = checksum.trim();
		if (digits.startsWith("0x") || digits.startsWith("0X")) { //$NON-NLS-1$ //$NON-NLS-2$
			digits = digits.substring(2);
		}
		// Null, empty or non-hex text, or a group size of zero or less, returns the argument as it
		// was passed, surrounding white space and prefix included.
		if (digits.isEmpty() || !digits.matches("[0-9a-fA-F]+") || groupSize <= 0) { //$NON-NLS-1$
			return checksum;
		}
		digits = digits.toUpperCase();

		// Pad to whole groups, and to at least the minimum number of groups.
		int length = Math.max(digits.length(), minGroups * groupSize);
		if (length % groupSize != 0) {
			length += groupSize - (length % groupSize);
		}
		StringBuilder padded = new StringBuilder(length);
		for (int i = digits.length(); i < length; i++) {
			padded.append('0');
		}
		padded.append(digits);

		// The capacity allows one extra character per group, which is enough when the separator is
		// a single character.
		StringBuilder result = new StringBuilder(length + length / groupSize);
		for (int i = 0; i < length; i += groupSize) {
			if (i > 0) {
				result.append(separator);
			}
			result.append(padded, i, i + groupSize);
		}
		return result.toString();
	}
}
