package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.FirmwareVersionUtil;
import com.dravera.pas.motion.common.logic.util.GenericMotionDeviceUtil;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.FirmwareVersion;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.eclipse.core.runtime.Status;

/**
 * 
 * This parser parses VN and HW lines and transforms them into a PasMotionDevice.
 * 
 * The FirmwareVersion and the hardware string will be set by its corresponding properties.
 * 
 * This parser should be used if the motion controller is a primo, primo c or primo mc.
 * 
 * 
 */
public class PrimoVNHWDataParser extends AParser {

	protected List<MotionDevice> _devices = new ArrayList<MotionDevice>();
	protected ParseMode _parseMode = ParseMode.MATCH_FLEX;

	@Override
	protected void reset() {
		if (_devices != null) {
			_devices.clear();
		}
		_valid = false;
	}

	@Override
	protected boolean parse() {

		boolean found = true;
		PrimoVNHWLineParser primoVNHWLineParser;
		List<String> vnLines;
		Scanner scan;
		DeviceType deviceType;

		reset();

		// parsing device data
		primoVNHWLineParser = new PrimoVNHWLineParser();
		scan = new Scanner(_data);
		vnLines = new ArrayList<String>();
		while (scan.hasNextLine()) {
			String line = scan.nextLine();
			vnLines.add(line);
		}
		scan.close(); // Release resources
		for (String vnLine : vnLines) {

			// found is reset per line; it stays true only if a device was created from this line.
			found = false;
			if (primoVNHWLineParser.setData(vnLine)) {

				deviceType = primoVNHWLineParser.getMotionDeviceID();

				// only devices with a precise type are created
				if (GenericMotionDeviceUtil.getInstance().isPreciseType(deviceType)) {

					MotionDevice motionDevice = GenericMotionDeviceUtil.getInstance()
							.createPasMotionDeviceWithCapabilities(deviceType);

					if (motionDevice != null) {

						// set properties
						ConnectionProperties conProperties = motionDevice
								.getConnectionProperties();
						conProperties.setCanchannelnumber(primoVNHWLineParser.getChNumber());
						conProperties.setCanaddress(primoVNHWLineParser.getCanAddress());
						conProperties.setCannodenumber(primoVNHWLineParser.getNodeNumber());
						conProperties.setNetworklevel(primoVNHWLineParser.getPrimoNetworkLevel());
						conProperties.setHardwareString(vnLine);

						// set controller capabilities if device is a controller
						if (GenericMotionDeviceUtil.getInstance().isController(deviceType, false)) {

							ControllerMotionCapability controllerMotionCapability = motionDevice
									.getControllerMotionCapability();
							controllerMotionCapability
									.setSerialNumber(primoVNHWLineParser.getSerialNumber());

							AFirmwareLineParser firmwareParser;

							// Primo C and Primo MC report firmware in a different format and need
							// their own parser.
							switch (deviceType) {
							// if it is a primoC or primoMC
							case PMCPRIMOC:
							case PMCPRIMOMC:
								// use the following parser for the firmware data
								firmwareParser = new PrimoCFirmwareLineParser();
								break;

							default:
								// use the following parser for the firmware data
								// this one is used for primo controllers
								firmwareParser = new PrimoFirmwareLineParser();
								break;
							}

							// parse firmware version
							FirmwareVersion firmwareVersion = new FirmwareVersionUtil()
									.createFirmwareVersion(firmwareParser,
											primoVNHWLineParser.getVersionString());

							// if a firmware could be parsed, add it to the motion device
							if (firmwareVersion != null) {
								controllerMotionCapability.setFirmwareVersion(firmwareVersion);
							}
						}

						_devices.add(motionDevice);

						found = true;
					}
				} else {
					MotionLogger.getLog().log(
							new Status(Status.WARNING, "com.dravera.pas.motion.common.logic",
									"Detected imprecise primo device type information in VN/HW data."));
				}
			}

			// in case of flexible matching, an unidentified line is logged and skipped
			if (!found && _parseMode == ParseMode.MATCH_FLEX) {
				found = true; // continue parsing

				String msg = "Unidentified device in VN or HW line: " + vnLine;
				MotionLogger.getLog().log(
						new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", msg));
			}

			// in case of match all, it is stopped
			if (!found) {
				break;
			}
		}

		// valid in case it has been run successfully till end
		if (found) {
			_valid = true;
		}

		return _valid;
	}

	/**
	 * Gets all found motion devices.
	 * 
	 * @return all found motion devices
	 */
	public List<MotionDevice> getDevices() {
		return _devices;
	}

	/**
	 * Gets the current parse mode. Default is {@link ParseMode#MATCH_FLEX}.
	 * 
	 * @return the parse mode
	 */
	public ParseMode getParseMode() {
		return _parseMode;
	}

	/**
	 * Sets the parse mode. Default is {@link ParseMode#MATCH_FLEX}.
	 * 
	 * @param mode the parse mode to use
	 */
	public void setParseMode(ParseMode mode) {
		_parseMode = mode;
	}

	/**
	 * ParseMode
	 * 
	 * 
	 */
	public enum ParseMode {
		/**
		 * Normal parsing behaviour
		 */
		MATCH_ALL,

		/**
		 * This parses on top, such that if there is a device that is not recognized, it will be skipped and the parsing will continue.
		 */
		MATCH_FLEX
	}
}
