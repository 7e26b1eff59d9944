package com.dravera.pas.network.firmware.utils;

import com.dravera.pas.sspbuildsystem.logic.util.SSPTimeFormatUtils;

import java.math.BigInteger;
import java.util.Date;

/**
 * Utility class for the PASFirmwareModule.
 *
 */
public class FirmwareTimeUtil
{
	/**
	 * private standard constructor, so no instance of this utility class can be created.
	 */
	private FirmwareTimeUtil()
	{
	}

	/**
	 * This method extracts the full seconds from a 64-bit Date.
	 *
	 * @param date a {@link Date}.
	 * @return The full seconds of the date.
	 */
	public static int getSSPTimeFullSeconds(Date date)
	{
		BigInteger bigIntTime = SSPTimeFormatUtils.convertToSspTimeFormat(date);
		// toString(2) drops leading zeros, so the digit positions below only line up when the
		// value's top bit is set; a shorter string shifts the fields or makes substring throw.
		String timeString = bigIntTime.toString(2);
		// the first 31 binary digits are taken as the second counter
		timeString = timeString.substring(0, 31);
		// Taking 31 digits keeps the result within the positive int range, so parseInt never
		// overflows here.
		int sspTime = Integer.parseInt(timeString, 2);
		return sspTime;
	}

	/**
	 * This method extracts the fraction seconds from a 64-bit Date.
	 *
	 * @param date a 64-bit date.
	 * @return The fraction seconds of the date.
	 */
	public static int getSSPTimeFractionsOfSecond(Date date)
	{
		BigInteger bigIntTime = SSPTimeFormatUtils.convertToSspTimeFormat(date);
		String timeString = bigIntTime.toString(2);
		// binary digits 32 to 62 are taken as the fractions of second counter
		timeString = timeString.substring(32, 63);
		int sspTime = Integer.parseInt(timeString, 2);
		return sspTime;
	}
}
