package com.dravera.pas.motion.common.logic.parser;

/**
 * This parser is for special use. If the reading of input data finds a substring, it must send an escape command. Otherwise it will wait till the
 * timeout is reached.
 * 
 * E.g. to view information of a drive you send V-OUT, but in case the drive will run into user information state, the drive needs an
 * ESC command.
 * 
 * <pre>
 * Example:
 * V-OUT
 * user info state V1.2.3
 * ESC
 * User info state ends; drive goes to ready
 * exit
 * 													
 * </pre>
 * 
 * In this example the ESC command is needed, but this will only be sent, if ESCWaitSubstringParser was parsing the response of V-OUT.
 * 
 * 
 */
public class ESCWaitSubstringParser extends WaitForSubstringParser {

	public ESCWaitSubstringParser(String startString, String endString) {
		super(startString, endString);
	}

	@Override
	/**
	 * Substring or TIMEOUT
	 */
	protected boolean parse() {
		boolean found = false;
		int hit;

		// The end string is searched before reset() because reset() may clear state; the found
		// flag carries the result across.
		hit = _data.indexOf(_endString);
		if (hit > -1) {
			found = true;
		}
		reset();

		if (found) {
			_valid = true;
		}

		return (_valid);
	}

}
