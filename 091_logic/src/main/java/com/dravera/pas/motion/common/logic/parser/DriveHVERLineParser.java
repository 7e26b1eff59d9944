package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.model.DeviceType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Status;

/**
 * This parser is used to check HVER output of a motion device.
 * 
 * A "PMCprotego DS" device is reported as PMCprotego D.
 */
public class DriveHVERLineParser extends AParser {

	protected DeviceType _motionDevice;
	protected String _driveSize;
	protected String _disDeviceID;

	@Override
	protected void reset() {
		_valid = false;
		_disDeviceID = "";
		_driveSize = "";
		_motionDevice = DeviceType.UNKNOWN;
	}

	@Override
	protected boolean parse() {

		String drive = "";
		String protegoDS = "";
		String protegoD = "";
		String pmctendo = "";
		// name of the detected device, the DIS Device ID is searched after it
		String deviceName = "";
		int pos = 0;

		reset();

		// The whole block runs only when a "Drive <digits>A" token is present; otherwise the
		// device stays UNKNOWN and the result is invalid.
		if (_data.matches("^.*Drive\\s\\d+A.*$")) {

			// "PMCprotego DS" is tried before "PMCprotego D" because the shorter name is a prefix
			// of the longer one; reversed, the DIS ID search would start one character early.
			protegoDS = "PMCprotego DS";
			pos = _data.indexOf(protegoDS);
			if (pos > -1) {
				_motionDevice = DeviceType.PMCPROTEGOD;
				deviceName = protegoDS;
			}

			if (pos < 0) {
				protegoD = "PMCprotego D";
				pos = _data.indexOf(protegoD);
				if (pos > -1) {
					_motionDevice = DeviceType.PMCPROTEGOD;
					deviceName = protegoD;
				}
			}

			if (pos < 0) {
				pmctendo = "PMCtendo DD5";
				pos = _data.indexOf(pmctendo);
				if (pos > -1) {
					_motionDevice = DeviceType.PMCTENDODD5;
					deviceName = pmctendo;
				}
			}

			// A generic drive is accepted only when "Drive" starts the data; pos stays at its
			// index, so the DIS ID search below still starts after the word.
			if (pos < 0) {
				drive = "Drive";
				pos = _data.indexOf(drive);
				if (pos == 0) { // Drive should at begin of string
					_motionDevice = DeviceType.GENERIC_DRIVE;
					deviceName = drive;
				}
			}

			int flags = Pattern.MULTILINE;
			Pattern p = Pattern.compile("Drive\\s\\d+A", flags);
			Matcher m = p.matcher(_data);
			boolean b = m.find();
			if (b) {
				// The drive size is the digits of the first "Drive <n>A" token, e.g. "Drive 06A"
				// gives "06", kept as text with leading zeros.
				String tmp = _data.substring(m.start(), m.end());
				p = Pattern.compile("\\d+");
				m = p.matcher(tmp);
				b = m.find();
				if (b) {
					_driveSize = tmp.substring(m.start(), m.end());
				}
			}

			// store DIS Device ID in HVER data.
			int startPos = _data.indexOf("(", pos + deviceName.length());
			// The DIS Device ID is the text inside the first parentheses after the device name; an
			// empty pair "()" yields an empty ID.
			if (startPos > -1) {
				int endPos = _data.indexOf(")", startPos);
				if (endPos > startPos) {
					_disDeviceID = _data.substring(startPos + 1, endPos);
				}
			}
		}

		// Both a known device type and a drive size are required; any failure is printed and
		// logged as a warning.
		if (_motionDevice == DeviceType.UNKNOWN || _driveSize.isEmpty()) {
			String msg = "Unidentified device HVER: " + _data;
			System.err.println(msg);
			MotionLogger.getLog().log(
					new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", msg));
		} else {
			_valid = true;
		}

		return _valid;
	}

	/**
	 * @return the _motionDevice
	 */
	public DeviceType getMotionDevice() {
		return _motionDevice;
	}

	/**
	 * @return the _driveSize
	 */
	public String getDriveSize() {
		return _driveSize;
	}

	/**
	 * This is the DIS Device ID (if available).
	 * 
	 * @return DIS Device ID (if available), else an empty string.
	 */
	public String getDISDeviceID() {
		return _disDeviceID;
	}

}
