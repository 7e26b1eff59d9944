/*
 * Parses one line of controller output into device type, node, channel, version, serial, drive ID
 * and CAN address fields, all exposed through getters. parse() first resets every field, then
 * tests the inherited _data against a fixed chain of full-line patterns to choose a DeviceType.
 * Controller "VN" lines go to scanVNLine, which uses the regex patterns compiled in the
 * constructor. Drive "HW" lines go to scanHWLine, which cuts fields out by index. The device type
 * is kept only when that scan reports success, so callers should read the getters after parse()
 * returns true.
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.IMotionDeviceConsts.PrimoHWLineOutputVersion;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.model.DeviceType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Parses the Primo VN and HW line of software and hardware version.
 */
public class PrimoVNHWLineParser extends AParser {
	
	/**
	 * Parsed values are kept as strings exactly as cut from the line; reset() sets them to empty
	 * before each parse.
	 */
	protected String 				_nodeNumber;
	protected String 				_chNumber;
	protected String 				_chCount;
	protected String 				_versionString;
	protected String 				_serialNumber;
	protected DeviceType 			_motionDeviceID;
	protected String 				_canAddress;
	/**
	 * Starts as "0", but reset() sets it to "PRIMO"; only scanHWLine replaces that with "1" or
	 * "0", so after a VN line it stays "PRIMO".
	 */
	protected String 				_primoNetworkLevel = "0";
	protected String 				_driveIDnumber;
	
	/**
	 * Compiled once in the constructor and reused by scanVNLine for every line.
	 */
	private Pattern vnLinePattern = null; 
	private Pattern versionPattern = null;
	private Pattern serialPattern = null;
	
	public PrimoVNHWLineParser() {
		// For "1.2 Primo motion control 16+ Channels 8, Version 3.4 b, Ser.Nr.:123" the groups
		// give node "1", channel "2" and channel count "8".
		vnLinePattern = Pattern.compile("(?:^)(\\d+)(?:\\.)(\\d+)(?:\\s.+)(?:Channels\\s(\\d+))(?:,.*$)", Pattern.MULTILINE);
		// The lazy match stops at the first comma after the version, so the example line yields
		// "Version 3.4 b".
		versionPattern = Pattern.compile("(?:^.*?)(Version\\s\\d+\\.\\d+.+?)(?:,)(?:.*$)", Pattern.MULTILINE);
		// Takes the digits directly after "Ser.Nr.:", giving "123" for the example line.
		serialPattern = Pattern.compile("(?:^.*)Ser.Nr.:(\\d+)(?:.*$)", Pattern.MULTILINE);
	}
	
	@Override
	protected void reset() {
		_valid = false;
		_nodeNumber = "";
		_chNumber = "";
		_chCount = "";
		_versionString = "";
		_serialNumber = "";
		_canAddress = "";
		_primoNetworkLevel = "PRIMO";
		_driveIDnumber = "";
		_motionDeviceID = DeviceType.UNKNOWN;
	}
	
	@Override
	protected boolean parse() {
		// Stays UNKNOWN when no pattern matches; the switch then does nothing and parse() returns
		// false.
		DeviceType motionDeviceID = DeviceType.UNKNOWN;
		// Left at HW_VER_01 unless a drive-line form with "CAN<n>", a "PMCtendo" prefix,
		// "EtherCAT" or a "Node n CAN1" prefix matches.
		PrimoHWLineOutputVersion hwLineVersion = PrimoHWLineOutputVersion.HW_VER_01;

		// Reset first
		reset();

		// Scan for the version number
		if (_data.matches("^\\d\\.\\d\\sPrimo\\smotion\\scontrol\\s16\\+\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+$")) {
			motionDeviceID = DeviceType.PRIMO16;
		} else if (_data.matches("^\\d\\.\\d\\sPrimo\\smotion\\scontrol\\s1\\+\\+\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+$")) {
			motionDeviceID = DeviceType.PMCPRIMODRIVE2;
		} else if (_data.matches("^\\d\\.\\d\\sPrimo\\smotion\\scontrol\\sdrive\\s3\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+$")) {
			motionDeviceID = DeviceType.PMCPRIMODRIVE3;
		} else if (_data.matches("^\\d\\.\\d\\sPMCprimo\\sC\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+")) {
			motionDeviceID = DeviceType.PMCPRIMOC;
		} else if (_data.matches("^\\d\\.\\d\\sPMCprimo\\sMC\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+")) {
			motionDeviceID = DeviceType.PMCPRIMOMC;
		} 
		
		// Scan for the hardware version used on the drive
		else if (_data.matches("^tendo-DD4\\s\\(SD\\d+\\)\\sat\\sCAN\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			// Drive lines appear with or without a "Node n CAN-CARDn"/"CAN1" prefix;
			// String.matches requires the whole line to fit, and the first matching branch wins.
			motionDeviceID = DeviceType.PMCTENDODD4;
		} else if (_data.matches("^tendo-DD4\\s\\(SD\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD4;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^PMCtendo-DD4\\s\\(SD\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD4;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^PMCtendo DD4\\s\\(SD\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD4;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^Node\\s\\d+\\sCAN-CARD\\d+\\stendo-DD4\\s\\(SD\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD4;
		} else if (_data.matches("^Node\\s\\d+\\sCAN1\\stendo-DD4\\s\\(SD\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD4;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^tendo-DD5\\s\\(S\\d+\\)\\sat\\sCAN\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD5;
		} else if (_data.matches("^tendo-DD5\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD5;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^PMCtendo-DD5\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD5;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^PMCtendo DD5\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD5;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^Node\\s\\d+\\sCAN-CARD\\d+\\stendo-DD5\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD5;
		} else if (_data.matches("^Node\\s\\d+\\sCAN1\\stendo-DD5\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCTENDODD5;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^PMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sCAN\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
		} else if (_data.matches("^PMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^PMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sEtherCAT\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^Node\\s\\d+\\sCAN-CARD\\d+\\sPMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
		} else if (_data.matches("^Node\\s\\d+\\sCAN1\\sPMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^PMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sCAN\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
		} else if (_data.matches("^PMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^Node\\s\\d+\\sCAN-CARD\\d+\\sPMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
		} else if (_data.matches("^Node\\s\\d+\\sCAN1\\sPMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
			hwLineVersion = PrimoHWLineOutputVersion.HW_VER_02;
		} else if (_data.matches("^PMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sSafetyNET\\sp\\sRTFL\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
		} else if (_data.matches("^PMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sSafetyNET\\sp\\sRTFL\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$")) {
			motionDeviceID = DeviceType.PMCPROTEGOD;
		} 
		
		// Controller types are parsed as VN lines and drive types as HW lines; UNKNOWN falls to
		// default.
		switch (motionDeviceID) {
		case PRIMO16:
		case PMCPRIMOC:
		case PMCPRIMODRIVE2:
		case PMCPRIMODRIVE3:
		case PMCPRIMOMC:
			_valid = scanVNLine();
			break;
		case PMCTENDODD4:
		case PMCTENDODD5:
		case PMCPROTEGOD:
			_valid = scanHWLine(motionDeviceID, hwLineVersion);
			break;
		default:
			break;
		}
		
		// Only on success is the type stored, so a failed scan leaves getMotionDeviceID() at
		// UNKNOWN.
		if (_valid) {
			_motionDeviceID = motionDeviceID;
		}

		return _valid;
	}
	
	/**
	 * Scan the VN Line
	 * 
	 * @return true if the line was parsed successfully
	 */
	@SuppressWarnings("boxing")
	protected boolean scanVNLine() {
		boolean success = false;
		
		try {
			Matcher m = vnLinePattern.matcher(_data);
			if (m.matches()) {
				// Group 1 is the digits before the dot, group 2 the digits after it, and group 3
				// the digits after "Channels".
				_nodeNumber = m.group(1);
				_chNumber = m.group(2);
				_chCount = m.group(3);
				
				// The version is tried only if the VN pattern matched, and the serial only if the
				// version matched; otherwise those fields stay empty.
				m = versionPattern.matcher(_data);
				if (m.matches()) {
					_versionString = m.group(1);
					
					m = serialPattern.matcher(_data);
					if (m.matches()) {
						_serialNumber = m.group(1);
					}
				}
			}
			// Reached whenever no exception is thrown, whether or not the patterns matched.
			success = true;
		} catch (Exception e) {
			// Any exception is logged as a warning and the method returns false.
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
		}
		return success;
	}
	
	/**
	 * Scan the HW Line
	 * 
	 * @param motionDeviceID
	 * @param hwLineVersionNumber
	 * @return true if the line was parsed successfully
	 */
	protected boolean scanHWLine(DeviceType motionDeviceID, PrimoHWLineOutputVersion hwLineVersionNumber) {
		boolean success = false;
		
		String NODE = "Node ";
		String FOUND = null;
		String ADDR = "ADDR ";

		try {
			int x = 0;
			
			x = _data.indexOf(NODE);
			// Only a line that begins with "Node " counts as level "1"; the node number runs up to
			// the next space, e.g. "Node 3 CAN1 ..." gives "3".
			if (x == 0) {
				_primoNetworkLevel = "1";
				_nodeNumber = _data.substring(x + NODE.length(), _data.indexOf(" ", x+NODE.length()));
			} else {
				_primoNetworkLevel = "0";
				_nodeNumber = "0";
			}
			
			// DD4 lines carry the drive ID after " (SD", while DD5 and protego lines carry it
			// after " (S".
			switch(motionDeviceID) {
			case PMCTENDODD4:
				FOUND = " (SD";
				break;
			case PMCTENDODD5:
				FOUND = " (S";
				break;
			case PMCPROTEGOD:
				FOUND = " (S";
				break;
			default:
				break;
			}
			
			if (FOUND != null) {
				x = _data.indexOf(FOUND);
				x = x + FOUND.length();
			}
			// The drive ID is the text between the marker and the next ")", e.g. "(SD12)" gives
			// "12".
			_driveIDnumber = _data.substring(x, _data.indexOf(")", x));

			// The search for "ADDR " starts at that ")", so "at CAN ADDR 5 found" gives CAN
			// address "5".
			x = _data.indexOf(ADDR, _data.indexOf(")", x));
			x = x + ADDR.length();
			// If no space follows the address, indexOf returns -1, substring throws, and the catch
			// returns false.
			_canAddress = _data.substring(x, _data.indexOf(" ", x));

			// HW lines carry no channel data, so fixed values are stored here.
			_chCount = "0";
			_chNumber = "2";

			success = true;
		} catch (Exception e) {
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
		}
		return success;
	}
	
	public String getNodeNumber() {
		return _nodeNumber;
	}
	
	public String getChNumber() {
		return _chNumber;
	}
	
	public String getChCount() {
		return _chCount;
	}
	
	public String getVersionString() {
		return _versionString;
	}

	public String getSerialNumber() {
		return _serialNumber;
	}
	
	public DeviceType getMotionDeviceID() {
		return _motionDeviceID;
	}
	
	public String getCanAddress() {
		return _canAddress;
	}
	
	public String getPrimoNetworkLevel() {
		return _primoNetworkLevel;
	}
	
	/**
	 * Returns true if the version information is detected.
	 * @return boolean
	 */
	public boolean isVersionInformationDetected() {
		// Only the VN path sets a version, so this is false after any HW line; the field is null
		// until reset() or parse() has run.
		if (_versionString.length() > 0) {
			return true;
		} else 
			return false;
	}
	
}
