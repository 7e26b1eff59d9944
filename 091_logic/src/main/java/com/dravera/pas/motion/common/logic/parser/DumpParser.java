/*
 * Turns a drive parameter dump into DriveParameter objects. The data is split at CRLF and '<done>'
 * markers are removed. Lines are then skipped until a header of the form ';VER V<major>.<minor>
 * ... DRIVE Rev create ...' appears. From there on, each non-empty line is split at its first
 * space into command text and value. The result is valid only if the header was found.
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Status;

public class DumpParser extends AParser {

	protected List<DriveParameter> _driveParameterList = new ArrayList<DriveParameter>();

	@Override
	protected void reset() {
		if (_driveParameterList != null) {
			_driveParameterList.clear();
		}
	}

	@Override
	protected boolean parse() {

		boolean found = false;

		reset();

		String[] lines = _data.split("\r\n");

		for (String line : lines) {

			line = line.replace("<done>", "");
			line = line.replaceAll("[\\r\\n]", "");

			// found begin of dump data and is first iteration
			if (!found) {
				// Once true this stays true. The header line itself is then also split and added,
				// as a COMMENT parameter because it starts with ';'.
				found = line.matches("^;VER V[0-9]+[.][0-9]+.+DRIVE Rev create.+$");
			}

			// found dump data
			// assumption: after begin of dump data comes only pure parameter data
			if (found && !line.isEmpty()) {

				// CASE: no whitespace found or any other
				String[] ret = splitCommand(line);
				if (ret != null && ret[0] != null) {

					DriveParameter driveParamter = ConfigurationModelFactory.eINSTANCE
							.createDriveParameter();
					driveParamter.setCommandText(ret[0]);
					driveParamter.setCommandValue(ret[1]);

					if (!line.startsWith(";")) {
						driveParamter.setSaveType(DriveParamaterSaveType.NORMAL);
					} else {
						// replace removes every ';' in the command text, not only the leading one.
						driveParamter.setCommandText(driveParamter.getCommandText().replace(";",
								""));
						driveParamter.setSaveType(DriveParamaterSaveType.COMMENT);
					}

					_driveParameterList.add(driveParamter);
				}
			}
		}

		_valid = found;

		return _valid;

	}

	protected String[] splitCommand(String data) {

		String[] ret = null;
		int pos;

		try {
			ret = new String[2];

			// A line without a space gives pos -1, so substring throws. The exception is logged,
			// null is returned and parse skips the line.
			pos = data.indexOf(" ");

			ret[0] = data.substring(0, pos);
			ret[1] = data.substring(pos + 1);

		} catch (Exception e) {
			MotionLogger.getLog().log(
					new Status(Status.WARNING, "com.dravera.pas.motion.common.logic",
							"Error in DUMP Parser: " + data, e));
			ret = null;
		}
		return ret;
	}

	/**
	 * Returns the same list object that the next parse clears and refills.
	 */
	public List<DriveParameter> getDriveParameter() {
		return _driveParameterList;
	}

}
