/*
 * Reads the test version and the main version, sub version and suffix from a Primo firmware line.
 * It finds 'Version ', the next dot after it, and the first two spaces after that dot.
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.Status;

public class PrimoFirmwareLineParser extends AFirmwareLineParser {

	/**
	 * Primo and Primo MC firmware strings look like this:
	 * 
	 * <pre>
	 * Version 1.1.4451 RELEASE May 11 2010 17:05:22
	 * Version 1.1.5019 T7553 DL HE01 Jan 13 2011 15:38:30
	 * </pre>
	 */
	@Override
	protected boolean parse() {
		final String testSymbol = "T";
		final String versionString = "Version ";
		final String emptyString = "";
		String tmpTestVers = emptyString;
		int iVers, dotPos, spacePos, space2Pos;
		
		reset();
		try {
			iVers = _data.indexOf(versionString);
			if (iVers > -1) {
				dotPos = _data.indexOf(".", iVers + versionString.length());
				if (dotPos > iVers) {
					spacePos = _data.indexOf(" ", dotPos);
					if (spacePos > dotPos) {
						space2Pos = _data.indexOf(" ", spacePos + 1);
						if (space2Pos > spacePos) {
							// The word after the version number is kept as test version only if it
							// starts with T. For example, 'T7553' is kept and 'RELEASE' becomes
							// empty.
							tmpTestVers = _data.substring(spacePos + 1, space2Pos);
							if (!tmpTestVers.startsWith(testSymbol)) {
								tmpTestVers = "";
							}
						}
						// If no second space follows, the test version stays empty.
						_testVersion = tmpTestVers;
						// For 'Version 1.1.4451 RELEASE ...' the text passed on is '1.1.4451', and
						// its result decides validity.
						_valid = separateMainSubSuffix(_data.substring(iVers + versionString.length(), spacePos));
					}
				}
			}
		} catch (Exception e) {
			MotionLogger.getLog().log(
					new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
		}

		return _valid;
	}

}
