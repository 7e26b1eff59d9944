/*
 * Works on dotted IPv4 text: normalizeIP splits the address and rejoins the parts through
 * composeIP, and isValidSubnetMask checks that the mask bits are contiguous.
 */
package com.dravera.pas.device.model.utils;

/**
 * Helpers for IPv4 addresses in dotted notation.
 */
public final class IPAddressUtils {

	private IPAddressUtils() {
	}

	/**
	 * Joins the parts of an address with dots. Each numeric part loses its blanks and leading
	 * zeros, an empty part becomes 0, e.g. {"192", "168", "001", ""} gives "192.168.1.0".
	 */
	public static String composeIP(String[] parts) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				result.append('.');
			}
			String part = parts[i] == null ? "" : parts[i].trim(); //$NON-NLS-1$
			if (part.isEmpty()) {
				result.append('0');
			} else if (part.matches("[0-9]+")) { //$NON-NLS-1$
				// BigInteger drops leading zeros without overflowing on long digit runs, so "000"
				// becomes "0"; there is no range check, so "300" stays "300".
				result.append(new java.math.BigInteger(part).toString());
			} else {
				// Keeps non-numeric parts trimmed instead of rejecting them.
				result.append(part);
			}
		}
		return result.toString();
	}

	/**
	 * Normalizes an address given as text, see {@link #composeIP(String[])}.
	 */
	public static String normalizeIP(String address) {
		// The -1 limit keeps trailing empty parts, so "10.0.0." gives four parts and the last one
		// becomes 0.
		return address == null ? null : composeIP(address.split("\\.", -1)); //$NON-NLS-1$
	}

	/**
	 * @return true if the address is a subnet mask: four parts from 0 to 255 whose bits are ones
	 *         followed by zeros only
	 */
	public static boolean isValidSubnetMask(String mask) {
		if (mask == null) {
			return false;
		}
		String[] parts = mask.split("\\.", -1); //$NON-NLS-1$
		if (parts.length != 4) {
			return false;
		}
		long bits = 0;
		for (String part : parts) {
			if (!part.matches("[0-9]{1,3}")) { //$NON-NLS-1$
				return false;
			}
			int value = Integer.parseInt(part);
			if (value > 255) {
				return false;
			}
			bits = (bits << 8) | value;
		}
		long inverted = ~bits & 0xFFFFFFFFL;
		return (inverted & (inverted + 1)) == 0;
	}
}
