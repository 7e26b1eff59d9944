package com.dravera.pas.device.logic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * IPAddress validation utility using Regular Expression
 */

public class IPAddressesValidationUtils {

	private static final Pattern IPADDRESS_PATTERN = Pattern.compile(
			"^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
					"([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
					"([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
					"([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");

	/**
	 * Validate IP address branch-wise
	 * 
	 * @param ipAddress
	 *            ip address for validation
	 * @return true valid ip address, false invalid ip address
	 */
	public static boolean validateIPAddress(final String ipAddress) {

		// A null address is reported as invalid instead of throwing.
		if (ipAddress != null) {
			Matcher matcher = IPADDRESS_PATTERN.matcher(ipAddress);
			return matcher.matches();
		}
		return false;
	}

	public static boolean validateSubnetMask(final String subnetMask) {
		return validateSubnetMaskString(subnetMask);
	}

	private static boolean validateSubnetMaskString(String subnetMaskString) {
		// Splitting drops trailing empty parts, so "255.255.255." yields three octets and fails
		// the length check in parse.
		String[] subnetMaskArr = subnetMaskString.split("\\.");
		long parsedSubnetMask = parse(subnetMaskArr);
		if (parsedSubnetMask != -1L) {
			
			// count the leading one-bits of the mask
			int numberOfBitsInMask = 0;
			for (long subnetMask = parsedSubnetMask; ((subnetMask & 0x80000000L) != 0); subnetMask <<= 1) {
				numberOfBitsInMask++;
			}
			
			// a valid mask consists only of these leading one-bits
			long temp = (0xffffffffL >> 32-numberOfBitsInMask) << (32-numberOfBitsInMask);
			
			// An array never equals a Long, so the second operand is always true and only the mask
			// comparison decides.
			if(temp == parsedSubnetMask && !subnetMaskArr.equals(parsedSubnetMask)){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}

	}

	/**
	 * Parse an IP Address and translate it into an integer
	 * 
	 * @param ipAddress
	 *            the octets of an ip address
	 * @return Parse value if success, else -1
	 */
	public static long parse(String ipAddress[]) {

		// -1 cannot be a packed four-octet value, which is at most 0xFFFFFFFF, so it marks
		// failure.
		long parseValue = -1;

		if (ipAddress.length == 4) {

			long integerIPAddress = 0;

			for (int ipOctetIndex = 0; ipOctetIndex < 4; ipOctetIndex++) {

				String ipOctet = ipAddress[ipOctetIndex];

				if (ipOctet == null || ipOctet.isEmpty()) {

					integerIPAddress = -1;
					break;
				}

				// Non-digit octets make the address unparseable, so -1 is returned.
				int ipDigit;
				try {
					ipDigit = Integer.parseInt(ipOctet);
				} catch (NumberFormatException e) {
					integerIPAddress = -1;
					break;
				}

				if (ipDigit < 0 || ipDigit > 255) {
					integerIPAddress = -1;
					break;
				}

				integerIPAddress <<= 8;
				integerIPAddress |= ipDigit;

			}

			parseValue = integerIPAddress;
		}
		return parseValue;
	}

}
