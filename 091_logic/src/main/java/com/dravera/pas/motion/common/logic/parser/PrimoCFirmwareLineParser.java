package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <h1>Description:</h1> This class parses Primo C and Primo MC firmware strings that come in unique format.
 * 
 *         Primo C firmware looks like this:
 *         <p>
 *         <code>Version 1.0.294 DL HV01 Mar 24 2009 10:59:32</code>
 *         </p>
 * 
 *         Primo C HW looks like this:
 *         <p>
 *         <code>HW-Type:<b>PMC primo FB400</b> AT91R40807 A <b>50.0MHz</b>           354866 bytes Flash <b>143323 bytes RAM</b> KEA 24</code>
 *         </p>
 * 
 * 
 */
public class PrimoCFirmwareLineParser extends AFirmwareLineParser {

	/**
	 * Groups: 1 major, 2 minor, 3 dotted suffix such as ".294", 4 the lazily matched text before
	 * the month name, e.g. "DL HV01" for "Version 1.0.294 DL HV01 Mar ...".
	 */
	Pattern _firmwareVersionPattern = Pattern.compile(
			"(?:^Version\\s)(\\d+)\\.(\\d+)(\\.\\d+)(?:\\s|_)?(.*?)(?:\\s)"
					+ "(?:Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec)(?:.*$)",
			Pattern.MULTILINE);

	@Override
	protected boolean parse() {
		reset(); // Prepare member variables
		Matcher m = _firmwareVersionPattern.matcher(_data);

		// matches() requires the whole data to fit, so extra lines make the parse fail.
		if (m.matches()) {
			try {
				String majorVersion = m.group(1);
				String minorVersion = m.group(2);
				String suffix = m.group(3);
				String testVersion = m.group(4);

				_mainVersion = Integer.parseInt(majorVersion);
				_subVersion = Integer.parseInt(minorVersion);
				_suffix = suffix;
				_testVersion = testVersion;

				_valid = true;
			} catch (NumberFormatException e) {
				MotionLogger.logError(e);
			}
		}
		return _valid;
	}

}
