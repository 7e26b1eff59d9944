/*
 * Confirms that a set-parameter command was answered. After the base checks for a complete reply
 * and for an error, it searches the received data for the parameter name, a space and the value,
 * followed by a line break.
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.terminal.ICommConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This parser checks if a set parameter command was sent and executed successfully.
 * 
 * 
 */
public class DriveSetParamParser extends ADriveParamParser {

	public DriveSetParamParser(String driveParam, String driveParamValue, String sendString,
			ICommConstants.DriveCommunicationMode driveCommunicationMode, Boolean securePrimoMode) {
		super(driveParam, sendString, driveCommunicationMode, securePrimoMode);
		// The value has to be stored before initRegexDriveParam runs, because that method builds
		// the pattern from it.
		setDriveParamValue(driveParamValue);
		initRegexDriveParam();
		makePrompt();
	}

	@Override
	protected void setDriveParamValue(String driveParamValue) {
		// A null value is ignored, so the value already held by the base class is kept.
		if (driveParamValue != null) {
			super.setDriveParamValue(driveParamValue);
			if (getDriveCommunicationMode().equals(ICommConstants.DriveCommunicationMode.MODE_DIRECT_DRIVE)) {
				super.setDriveParamValue(getDriveParamValue().toUpperCase());
			}
		}
	}

	@Override
	protected boolean parse() {

		int pos;

		// check for valid data
		reset();
		if (!checkIsCommandComplete()) {
			return _valid;
		}

		if (findError()) {
			return _valid;
		}

		// create regex
		Pattern p = Pattern.compile(_regexDriveParam, Pattern.MULTILINE);
		Matcher m = p.matcher(_data);

		switch (getDriveCommunicationMode()) {
		case MODE_REDIR_PRIMO:
			// In Primo redirect mode the search starts after the sent string, so the echoed
			// command text itself cannot satisfy the match.
			pos = _indexSendString + _sendString.length();
			break;
		default:
			pos = _indexSendString;
		}

		if (m.find(pos)) {
			_valid = true;
		}

		return _valid;

	}

	@Override
	protected void initRegexDriveParam() {
		// (?i) makes the whole pattern case-insensitive, so the parameter and value may come back
		// in either case.
		_regexDriveParam = "(?i)";
		_regexDriveParam += getRegexVersionOfDriveParam();
		_regexDriveParam += " " + getRegexVersionOfDriveParamValue();
		_regexDriveParam += "[\\r\\n]";
	}

}
