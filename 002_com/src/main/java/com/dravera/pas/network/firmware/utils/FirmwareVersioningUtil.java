package com.dravera.pas.network.firmware.utils;

import java.util.StringTokenizer;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class to perform several conversions regarding firmware update.
 * 
 */
public class FirmwareVersioningUtil
{
	public static final String DOT = "\\.";
	private static final String ZERO = "0";
	private static final int VERSION_SIZE = 32;

	/**
	 * private constructor, instances of this class are not allowed.
	 */
	private FirmwareVersioningUtil()
	{
	}

	/**
	 * Checks if the actual hardware version is valid w.r.t. the given version information of the firmware bundle.
	 *
	 * @return true if the actual hardware version matches the firmware bundle.
	 */
	public static boolean checkHardwareVersion(FirmwareVersionInfo firmwareVersionInfo, double compareVersion)
	{
		// The range limits are only accepted within 0..65535; a limit outside that rejects every
		// hardware version.
		if (!(firmwareVersionInfo.getMinimumHardwareVersion() >= 0 && firmwareVersionInfo.getMinimumHardwareVersion() <= 65535))
		{
			return false;
		}
		if (!(firmwareVersionInfo.getMaximumHardwareVersion() >= 0 && firmwareVersionInfo.getMaximumHardwareVersion() <= 65535))
		{
			return false;
		}

		// Both bounds are inclusive, e.g. min 1.0 and max 2.0 accept 1.0 and 2.0.
		if (!(compareVersion >= firmwareVersionInfo.getMinimumHardwareVersion() && compareVersion <= firmwareVersionInfo.getMaximumHardwareVersion()))
		{
			return false;
		}
		return true;
	}

	/**
	 * Normalizes the given firmwareVersion string major.minor.patch by parsing each part as a number.
	 *
	 * @param firmwareVersion the given firmware version.
	 * @return the normalized version string, or null if the string does not consist of three parts.
	 */
	public static String convertFirmwareVersionToString(String firmwareVersion)
	{
		StringTokenizer tok = new StringTokenizer(firmwareVersion, ".");
		// StringTokenizer skips empty tokens, so "1..2.3" has three tokens; a non-numeric part
		// throws NumberFormatException instead of returning null.
		if (tok.countTokens() == 3)
		{
			String token = tok.nextToken();
			int major = Integer.parseInt(token);
			token = tok.nextToken();
			int minor = Integer.parseInt(token);
			token = tok.nextToken();
			int patch = Integer.parseInt(token);
			// Parsing drops leading zeros, e.g. "01.02.0003" becomes "1.2.3".
			firmwareVersion = String.format("%s.%s.%s", major, minor, patch);
		}
		else
		{
			firmwareVersion = null;
		}
		return firmwareVersion;
	}

	/**
	 * Converts the given version number into a string major.minor.patch. Bits 31..24 represent major, bits 23..16
	 * represent minor, bits 15..0 represent patch.
	 *
	 * @param firmwareVersion the given firmware version number.
	 * @return the version string.
	 */
	public static String convertFirmwareVersionToString(long firmwareVersion)
	{
		StringBuilder versionLong = new StringBuilder();
		// toBinaryString omits leading zeros, so 0x01020003 yields 25 digits and needs padding to
		// 32.
		versionLong.append(Long.toBinaryString(firmwareVersion));
		// maybe padding is necessary if positions with 0 are discarded by toBinaryString()
		padZeros(versionLong, VERSION_SIZE);

		// Fails for values that need more than 32 bits, including negative longs, which give 64
		// digits.
		Assert.isTrue(versionLong.length() == VERSION_SIZE);
		int major = Integer.parseInt(versionLong.substring(0, 8), 2);
		int minor = Integer.parseInt(versionLong.substring(8, 16), 2);
		// Example: 0x01020003 gives 00000001|00000010|0000000000000011, i.e. "1.2.3".
		int patch = Integer.parseInt(versionLong.substring(16, 32), 2);
		String firmwareVersionString = String.format("%s.%s.%s", major, minor, patch);
		return firmwareVersionString;
	}

	/**
	 * This private method pads 0s to the given buffer until the buffer length equals the given size.
	 *
	 * @param buffer the string buffer.
	 * @param size   the size.
	 */
	private static void padZeros(StringBuilder buffer, int size)
	{
		// Does nothing if the buffer is already at least size long; it never truncates.
		for (int count = buffer.length(); count < size; count++)
		{
			buffer.insert(0, ZERO);
		}
	}

	/**
	 * Get the major number of a given firmware version string.
	 *
	 * @param firmwareVersion a given firmware version string.
	 * @return the major number of {@code firmwareVersion}.
	 */
	public static int getMajorFromFirmwareVersion(String firmwareVersion)
	{
		Assert.isNotNull(firmwareVersion);
		// DOT is a regular expression, so the dot is escaped; split drops trailing empty parts, so
		// "1.2." fails the length check.
		String[] split = firmwareVersion.split(DOT);
		Assert.isTrue(split.length == 3);
		return Integer.parseInt(split[0]);
	}

	/**
	 * Get the minor number of a given firmware version string.
	 *
	 * @param firmwareVersion a given firmware version string.
	 * @return the minor number of {@code firmwareVersion}.
	 */
	public static int getMinorFromFirmwareVersion(String firmwareVersion)
	{
		Assert.isNotNull(firmwareVersion);
		String[] split = firmwareVersion.split(DOT);
		Assert.isTrue(split.length == 3);
		return Integer.parseInt(split[1]);
	}

	/**
	 * Get the patch number of a given firmware version string.
	 *
	 * @param firmwareVersion a given firmware version string.
	 * @return the patch number of {@code firmwareVersion}.
	 */
	public static int getPatchFromFirmwareVersion(String firmwareVersion)
	{
		Assert.isNotNull(firmwareVersion);
		String[] split = firmwareVersion.split(DOT);
		Assert.isTrue(split.length == 3);
		return Integer.parseInt(split[2]);
	}
}
