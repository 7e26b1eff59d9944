/*
 * Parses a version string of the form major dot minor into two ints, throwing
 * NumberFormatException both when the text does not match and when a digit group overflows an int.
 */
package com.dravera.pas.network.online.taskinfo.action;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extracts firmware version information from a version string
 * 
 */
public class FirmwareVersionCollector {
	
	/** Example: 0.0 **/
	private static final Pattern FIRMWARE_REGEX_PATTERN = Pattern.compile("(^\\d+)\\.(\\d+)$");
	
	public FirmwareVersionInfo extractVersionInformation(String versionNumber)
			throws NumberFormatException {
		
		// The whole string must match: "2.15" gives major 2 and minor 15, while "2.15.1" or " 2.1"
		// throw.
		Matcher m = FIRMWARE_REGEX_PATTERN.matcher(versionNumber);
		if (m.matches()) {
			int major = Integer.parseInt(m.group(1));
			int minor = Integer.parseInt(m.group(2));
			return new FirmwareVersionInfo(major, minor);
		} else {
			throw new NumberFormatException
				("The version information provided was not of the expected form.");
		}
	}
	
	class FirmwareVersionInfo {
		
		int majorVersionNumber;
		int minorVersionNumber;
		
		public FirmwareVersionInfo(int major, int minor) {
			majorVersionNumber = major;
			minorVersionNumber = minor;
		}
	}
	
	
}
