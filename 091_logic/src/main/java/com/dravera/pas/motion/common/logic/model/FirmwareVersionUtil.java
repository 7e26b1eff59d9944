/*
 * Converts between the firmware lines that devices report and FirmwareVersion model objects. A
 * line parser supplies the main, sub, suffix and test parts, the second factory method stores them
 * together with the raw line, and firmwareVersionToString rebuilds a display text from the stored
 * parts. The class has no state, so one instance can serve any number of devices.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.parser.AFirmwareLineParser;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.FirmwareVersion;

/**
 * Creates {@link FirmwareVersion} model objects from the version lines devices report, and turns
 * them back into text.
 */
public class FirmwareVersionUtil {

	/**
	 * Parses a version line with the parser that fits the device.
	 * 
	 * @param parser the parser for the device's version line format
	 * @param firmwareLine the line as the device reported it
	 * @return the firmware version, with the line as firmware string; null if the parser does not
	 *         accept the line
	 */
	public FirmwareVersion createFirmwareVersion(AFirmwareLineParser parser, String firmwareLine) {
		FirmwareVersion firmwareVersion = null;

		// setData runs only when both arguments are set, and its result decides whether the
		// getters are read at all; a rejected line yields null rather than a half-filled version.
		if (parser != null && firmwareLine != null && parser.setData(firmwareLine)) {
			// The main and sub versions are stored as text, so a parser that returns 3 and 10
			// gives "3" and "10".
			firmwareVersion = createFirmwareVersion(firmwareLine, String.valueOf(parser.getMainVersion()),
					String.valueOf(parser.getSubVersion()), parser.getSuffix(), parser.getTestVersion());
		}

		return firmwareVersion;
	}

	/**
	 * @param firmwareString the version text as the device reported it
	 * @param mainVersion the main version
	 * @param subVersion the sub version
	 * @param suffix the suffix following the sub version
	 * @param testVersion the test release, empty for a release version
	 * @return a new firmware version holding the given parts
	 */
	public FirmwareVersion createFirmwareVersion(String firmwareString, String mainVersion, String subVersion, String suffix,
			String testVersion) {
		// Each call creates a new, uncontained model object, and the caller decides where it is
		// added.
		FirmwareVersion firmwareVersion = ConfigurationModelFactory.eINSTANCE.createFirmwareVersion();
		firmwareVersion.setFirmwareString(firmwareString);
		firmwareVersion.setMainversion(mainVersion);
		firmwareVersion.setSubversion(subVersion);
		firmwareVersion.setSuffix(suffix);
		firmwareVersion.setTestVersion(testVersion);
		return firmwareVersion;
	}

	/**
	 * Builds the version text from the parts, for example "3.10b", followed by the test release if
	 * there is one, for example "1.1.5019 T7553".
	 * 
	 * @param firmwareVersion the firmware version, may be null
	 * @return the version text; empty if the main or sub version is not set
	 */
	public String firmwareVersionToString(FirmwareVersion firmwareVersion) {
		// Both numbers are needed for the dotted form, so a version with only a main number gives
		// "" rather than "3.".
		if (firmwareVersion == null || isEmpty(firmwareVersion.getMainversion()) || isEmpty(firmwareVersion.getSubversion())) {
			return ""; //$NON-NLS-1$
		}

		StringBuilder version = new StringBuilder(firmwareVersion.getMainversion());
		version.append('.').append(firmwareVersion.getSubversion());
		// A null suffix is skipped; an empty one appends nothing.
		if (firmwareVersion.getSuffix() != null) {
			version.append(firmwareVersion.getSuffix());
		}
		// The blank is added only together with a test version: main "3", sub "10", suffix "b" and
		// test "" give "3.10b" with no trailing blank.
		if (!isEmpty(firmwareVersion.getTestVersion())) {
			version.append(' ').append(firmwareVersion.getTestVersion());
		}
		return version.toString();
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
