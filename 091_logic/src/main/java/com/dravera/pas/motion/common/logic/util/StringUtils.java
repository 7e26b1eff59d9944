package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.validation.NumberValidationUtils;

import java.math.BigInteger;
import java.text.NumberFormat;

public class StringUtils {
	
	/**
	 * Hex values use a lowercase "0x" prefix, and all prefix checks in this class are case
	 * sensitive.
	 */
	public static final String HEX_PREFIX = "0x";
	private static final int HEX_RADIX = 16;

	public static final String SPACE = " ";
	public static final String EMPTY = "";
	public static final String SEMICOLON = ";";
	public static final String UNDERSCORE = "_";
	private static final char DECIMAL_SEPARATOR = '.';


	/**
	 * Tries to convert the HEX-String given to an integer
	 * 
	 * This method is typically called to convert the pure HEX-Value to an int. The HexString will start with "0x" and may end with a carriage return. So this is not a pure hex.
	 * 
	 * @param hexAsOIDString
	 *            hex string to convert
	 * @return integer interpretation of the hex string. It will return -1 if there was a problem with the conversion.
	 */
	public static int convertHexToInt(String hexAsOIDString) {
		// -1 is returned for null, empty or unparsable input, so a real value of -1 cannot be told
		// apart from a failure.
		int intValue = -1;
		// A null or empty ("") String was passed to the method.
		if (hexAsOIDString == null || hexAsOIDString.isEmpty())
			return intValue;
		String prefix = "0x";
		int prefixNumber = hexAsOIDString.indexOf(prefix);
		int prefixLocation = prefixNumber + prefix.length();

		// prefixNumber is -1 when there is no prefix; such input is not converted and -1 is
		// returned.
		if (prefixNumber != -1) {

			// remove the prefix from the string and trim leading or trailing
			// whitespaces
			String temp = hexAsOIDString.substring(prefixLocation).trim();
			// Anything from the first carriage return onward is cut off, e.g. "0x1A\r\n" becomes
			// "1A", which gives 26.
			int index = temp.indexOf('\r');
			// Check for a carriage return in the pure hex value
			if (index != -1) {
				// Cut the string at the carriage return
				temp = temp.substring(0, index);
			}
			try {
				// Values above 0x7FFFFFFF do not fit a signed int and end in the catch block.
				intValue = Integer.parseInt(temp, HEX_RADIX);
			} catch (NumberFormatException e) {
				System.err.println("Cannot convert HEX " + temp + " to int. Probably too large."); //$NON-NLS-1$ //$NON-NLS-2$
				MotionLogger.logError(e);
			}
		}
		return intValue;
	}
	
	public static String convertHexToBinaryString(String hexString, String binaryPrefix, String invalidValueString) throws NumberFormatException {
		try {
			// The prefix is optional here, e.g. "0x5" and "5" both give "101".
			if (hexString.startsWith(HEX_PREFIX)) {
				hexString = hexString.substring(HEX_PREFIX.length());
			}
			long resultLong = Long.parseLong(hexString, 16);
			String result = Long.toBinaryString(resultLong);
			
			// Leading zeros are dropped, e.g. "0x0F" gives "1111".
			return (binaryPrefix != null ? binaryPrefix : EMPTY) + result;
		} catch (Exception ex) {
			// With a fallback string given, any failure, including a null hexString, returns that
			// string instead of throwing.
			if (invalidValueString != null) {
				return invalidValueString;
			} else {
				throw new NumberFormatException(ex.getLocalizedMessage());
			}
		}
	}
	
	/**
	 * If a string is a hex string ("0x" and hex characters) then it is returned in a normalized form
	 * ("0x" and upper case letters for hex characters). Strings which are not hex strings are returned unchanged.
	 * 
	 * @param hexString - String which is possible a hex string
	 * 
	 * @return A full uppercase version of hexString if that is a hex string. Otherwise hexString is returned unchanged.
	 */
	
	public static String beautifyHexString(String hexString) {
		String value = hexString;

		// Accepts an optional prefix followed by hex digits, ignoring case, e.g. "0xab" becomes
		// "0xAB" and "ab" becomes "0xAB".
		if (value.matches("(?i)(" + HEX_PREFIX + ")?[0-9a-f]+")) { //$NON-NLS-1$ //$NON-NLS-2$

			// A string that is only "0x" matches the pattern as the digits "0" and "x" and becomes
			// "0x0X".
			if (value.startsWith(HEX_PREFIX) && value.length() > HEX_PREFIX.length()) {
				value = value.substring(HEX_PREFIX.length());
			}

			value = value.toUpperCase();
			value = HEX_PREFIX + value;
		}
		return value;
	}

	/**
	 * Converts a hex string to a float number string
	 * 
	 * @param hexValue
	 *            hex string to convert
	 * @return float number string or an empty string if converting fails
	 */

	public static String convertHexToFloatString(String hexValue) {
		String floatStringValue = EMPTY;
		float value = -1f;
		if (hexValue == null || hexValue.isEmpty())
			return floatStringValue;
		String prefix = HEX_PREFIX;
		int prefixNumber = hexValue.indexOf(prefix);
		int prefixLocation = prefixNumber + prefix.length();

		// As in convertHexToInt, input without a prefix is not converted and an empty string is
		// returned.
		if (prefixNumber != -1) {
			String temp = hexValue.substring(prefixLocation).trim();

			try {
				BigInteger bigInteger = new BigInteger(temp, 16);
				// Only the low 32 bits are kept and read as an IEEE 754 float, e.g. "0x3F800000"
				// gives 1.000.
				int intValue = Long.valueOf(bigInteger.longValue()).intValue();
				value = Float.intBitsToFloat(intValue);

				// The output uses the default locale, so the decimal separator can differ from
				// '.', and it always has at least three fraction digits.
				NumberFormat numberFormat = NumberFormat.getInstance();
				numberFormat.setGroupingUsed(false);
				numberFormat.setMinimumFractionDigits(3);

				floatStringValue = numberFormat.format(value);
			} catch (NumberFormatException e) {
				MotionLogger.logWarning("Cannot convert HEX " + temp + " to float: " + e.getMessage());
			}
		}
		return floatStringValue;
	}

	/**
	 * Replaces the ampersand with a double ampersand.
	 * 
	 * @param invalidCharacter
	 * @return string
	 */
	public static String doubleTheAmpersand(Character invalidCharacter) {
		// A single '&' is doubled; any other character is returned as a one-character string.
		if (invalidCharacter.charValue() == '&') {
			return "&&";
		}
		return String.valueOf(invalidCharacter);
	}

	/**
	 * Checks if a string contains decimal separators
	 * 
	 * @param string
	 *            String to check
	 * @return true if the given string contains at least one decimal separator, false otherwise.
	 */
	public static boolean containsDecimalSeparators(String string) {
		if (string.indexOf(DECIMAL_SEPARATOR) != -1)
			return true;

		return false;
	}

	public static int numberOfDecimalSeparators(String string) {
		// Counts only the '.' character and does not depend on the locale.
		return org.apache.commons.lang.StringUtils.countMatches(string, String.valueOf(DECIMAL_SEPARATOR));
	}

	public static boolean isDecimalSeparators(char possibleSeparator) {
		if (possibleSeparator == DECIMAL_SEPARATOR)
			return true;

		return false;
	}

	public static int firstIndexOfADecimalSeparator(String string) {
		return string.indexOf(DECIMAL_SEPARATOR);
	}

	public static boolean integerStringToBoolean(String intString) {
		if (NumberValidationUtils.isNumericLong(intString)) {
			// The string is checked as a long but parsed as an int, so values outside the int
			// range throw a NumberFormatException.
			return Integer.parseInt(intString) != 0;
		}

		return false;
	}

	public static boolean isNotBlank(String s) {
		return org.apache.commons.lang.StringUtils.isNotBlank(s);
	}
}
