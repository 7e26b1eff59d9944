package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DefaultDriveParametersFlagger;
import com.dravera.pas.motion.common.logic.model.FirmwareVersionUtil;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.FirmwareVersion;
import com.dravera.pas.motion.common.model.MotionConfiguration;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.util.EList;

/**
 * Static helpers that read a MotionDevice model. Most methods return "", null or an empty result
 * for missing parts instead of throwing, but several dereference the device without a null check.
 */
public class MotionDeviceInspectorUtils {

	/**
	 * @param d
	 * @return array of the motion configurations of the device (controller and/or drive), unused entries are null
	 */
	public static MotionConfiguration[] getMotionConfigurations(MotionDevice d) {
		// Slot 0 holds the single module of a pure controller or drive. Slot 1 is filled only for
		// a device that is both a controller and a drive, with the controller in slot 0 and the
		// drive in slot 1.
		MotionConfiguration[] modules = new MotionConfiguration[2];

		// The strict checks come first so that a single-module device never reaches the combined
		// branch. A device matching none of the branches gets two null entries.
		if (MotionDeviceTypeHelper.isDeviceController(d, true)) {
			modules[0] = d.getControllerMotionCapability();
		} else if (MotionDeviceTypeHelper.isDeviceDrive(d, true)) {
			modules[0] = d.getDriveMotionCapability();
		} else if (MotionDeviceTypeHelper.isDeviceController(d, false) && MotionDeviceTypeHelper.isDeviceDrive(d, false)) {
			modules[0] = d.getControllerMotionCapability();
			modules[1] = d.getDriveMotionCapability();
		}

		return modules;
	}

	public static boolean isDefaultConfiguration(MotionDevice device) {
		boolean hasDefaultConfiguration = false;

		if (device != null) {
			// A null device counts as not having the default configuration.
			hasDefaultConfiguration = DefaultDriveParametersFlagger.isDefaultDriveParametersFlagOn(device);
		}

		return hasDefaultConfiguration;
	}

	/**
	 * @param device
	 * @param paramName
	 * @return the parameter with the name 'paramName' or null if not found
	 */
	public static DriveParameter getDriveParameterFromDevice(MotionDevice device, String paramName) {
		DriveParameter paramToReturn = null;

		// The device must not be null. A device without drive capability yields null.
		DriveMotionCapability driveMotionCapability = device.getDriveMotionCapability();
		if (driveMotionCapability != null) {
			EList<DriveParameter> drivePrimoParameters = driveMotionCapability.getDriveParameters();

			// The loop iterates over a snapshot of the list, so changes made to the model list
			// during the search cannot break the loop.
			Iterator<DriveParameter> iter = new CopyOnWriteArrayList<DriveParameter>(drivePrimoParameters).iterator();
			while (iter.hasNext()) {
				DriveParameter param = iter.next();
				// A parameter with a null command text throws here. A null paramName never
				// matches. Only the first parameter with a matching name is returned.
				if (param.getCommandText().equals(paramName)) {
					paramToReturn = param;
					break;
				}
			}
		}

		return paramToReturn;
	}

	/**
	 * wrapper method for MotionCoreLogic to test if device is connected
	 * 
	 * @param device
	 * @return true if the device is connected else false
	 */
	public static boolean isDeviceConnected(MotionDevice device) {
		return MotionCoreLogic.getInstance().isDeviceConnected(device);
	}

	/**
	 * test if the parsed in Object is of Type MotionDevice
	 * 
	 * @param o
	 * @return true if Object is a motion device else false
	 */
	public static boolean isObjectAMotionDevice(Object o) {

		// instanceof is already false for null, so the null test adds nothing to the result.
		if (o != null && o instanceof MotionDevice) {
			return true;
		}
		return false;
	}

	/**
	 * test if the parsed in Object is of Type NetworkNode
	 * 
	 * @param o
	 * @return true if Object is a network node else false
	 */
	public static boolean isObjectANetworkNode(Object o) {

		if (o != null && o instanceof NetworkNode) {
			return true;
		}
		return false;
	}

	/**
	 * @param device
	 * @param ethernetIsPreferredModus
	 * @return ConnectionSettings based on serialProperties or TelnetSettings
	 */
	public static ConnectionSettings getConnectionSettings(MotionDevice device, boolean ethernetIsPreferredModus) {
		ConnectionSettings settings = null;

		// If true, only the telnet settings are built. There is no fallback to serial when the
		// chosen kind is empty.
		if (!ethernetIsPreferredModus) {
			settings = getSerialConnectionSettingsForDevice(device);
		} else {
			settings = getTelnetConnectionSettingsForDevice(device);
		}
		return settings;
	}

	/**
	 * @param CAN1
	 * @param CAN2
	 * @return true if one or more values differs. An existing property to a non existing property are considered different, as well as if one property is
	 *         different to the other
	 * 
	 */
	public static boolean areCANValuesDifferent(ConnectionProperties CAN1, ConnectionProperties CAN2) {
		boolean isDifferent = false;

		// A null on exactly one side counts as different. Two null properties count as equal.
		if (CAN1 != null && CAN2 == null) {
			isDifferent = true;
		} else if (CAN2 != null && CAN1 == null) {
			isDifferent = true;
		} else if (CAN1 != null && CAN2 != null) {
			// both exist, check the single values
			String localCanAddress = CAN1.getCanaddress();

			String localChannelNumber = CAN1.getCanchannelnumber();

			String localNodeNumber = CAN1.getCannodenumber();

			String localNetworkLevel = CAN1.getNetworklevel();

			String remoteCanAddress = CAN2.getCanaddress();

			String remoteChannelNumber = CAN2.getCanchannelnumber();

			String remoteNodeNumber = CAN2.getCannodenumber();

			String remoteNetworkLevel = CAN2.getNetworklevel();

			// address
			// - compare in both directions since either value may be null
			if (localCanAddress != null && !localCanAddress.equals(remoteCanAddress)) {
				isDifferent = true;
			} else if (remoteCanAddress != null && !remoteCanAddress.equals(localCanAddress)) {
				isDifferent = true;
			}

			// check channelnumber
			if (!isDifferent && localChannelNumber != null && !localChannelNumber.equals(remoteChannelNumber)) {
				isDifferent = true;
			} else if (!isDifferent && remoteChannelNumber != null && !remoteChannelNumber.equals(localChannelNumber)) {
				isDifferent = true;
			}

			// check nodeNumber
			if (!isDifferent && localNodeNumber != null && !localNodeNumber.equals(remoteNodeNumber)) {
				isDifferent = true;
			} else if (!isDifferent && remoteNodeNumber != null && !remoteNodeNumber.equals(localNodeNumber)) {
				isDifferent = true;
			}

			// check network Level
			if (!isDifferent && localNetworkLevel != null && !localNetworkLevel.equals(remoteNetworkLevel)) {
				isDifferent = true;
			} else if (!isDifferent && remoteNetworkLevel != null && !remoteNetworkLevel.equals(localNetworkLevel)) {
				isDifferent = true;
			}

		}
		return isDifferent;
	}

	/**
	 * @param device
	 * @return SerialSettings from devices connectionProperties
	 */
	public static SerialSettings getSerialConnectionSettingsForDevice(MotionDevice device) {
		// Returns null unless the port and baud rate are non-empty and a flow control is set, so
		// callers must check for null.
		SerialSettings settings = null;
		ConnectionProperties deviceConnectionProperties = device.getConnectionProperties();
		if (deviceConnectionProperties != null) {
			SerialProperties serialProperties = deviceConnectionProperties.getSerial();

			if (serialProperties != null) {

				String serialPort = serialProperties.getSerialPort();
				String baudRate = serialProperties.getBaudRate();
				FlowControl flowControl = serialProperties.getFlowControl();
				if (serialPort != null && serialPort.length() > 0 && baudRate != null && baudRate.length() > 0 && flowControl != null) {
					settings = new SerialSettings();
					settings.setSerialPort(serialPort);
					settings.setBaudRate(baudRate);
					// Data bits, parity, stop bits and timeout are fixed values. Only the port,
					// baud rate and flow control come from the device, giving for example 8 data
					// bits, no parity and 1 stop bit.
					settings.setDataBits("8");
					settings.setFlowControl(flowControl);
					settings.setParity("None");
					settings.setStopBits("1");
					// the timeout is not taken from the connection properties, it is fixed to 1000 milliseconds
					settings.setTimeout("1000");
				}
			}
		}

		return settings;
	}

	/**
	 * @param device
	 * @return TelnetSettings from devices connectionProperties
	 */
	public static TelnetSettings getTelnetConnectionSettingsForDevice(MotionDevice device) {
		// This method never returns null. Without a non-empty IP address the returned settings
		// simply have no host or port set.
		TelnetSettings settings = new TelnetSettings();

		ConnectionProperties deviceConnectionProperties = device.getConnectionProperties();
		if (deviceConnectionProperties != null) {
			String ethernetAdress = deviceConnectionProperties.getIpAddress();

			// only set values if ethernet is available
			if (ethernetAdress != null && ethernetAdress.length() > 0) {
				settings.setHost(deviceConnectionProperties.getIpAddress());
				settings.setNetworkPort(Integer.toString(deviceConnectionProperties.getEthernetPort()));
			}
		}

		return settings;
	}

	/**
	 * gets the serial number for a specific device
	 * 
	 * @param d
	 * @return String
	 */
	public static String getDeviceSerialNumber(MotionDevice d) {
		String serialNumber = ""; 
		if (d != null) {
			MotionConfiguration conf = null;
			// For a device that is both controller and drive, only the controller serial is
			// returned here.
			boolean isDeviceController = MotionDeviceTypeHelper.isDeviceController(d, false);
			if (isDeviceController) {
				conf = d.getControllerMotionCapability();
			} else {
				conf = d.getDriveMotionCapability();
			}
			if (conf != null && conf.getSerialNumber() != null) {
				serialNumber = conf.getSerialNumber();
			}
		}
		return serialNumber;
	}

	/**
	 * Gets the serial numbers of both module - Controller and Drive (if available)
	 * 
	 * @param d
	 * @return String[] serial numbers of both module - Controller (0) and Drive (1) (if available)
	 */
	public static String[] getDeviceSerialNumbers(MotionDevice d) {
		// Unused slots stay "". A matched slot can still become null if the model's serial number
		// is null.
		String[] serialNumbers = new String[] { "", "" }; 
		if (d != null) {
			MotionConfiguration controllerMotionCapability = d.getControllerMotionCapability();
			MotionConfiguration driveMotionCapability = d.getDriveMotionCapability();

			if (MotionDeviceTypeHelper.isDeviceController(d, true)) {
				// For a matched type the capability is assumed to be present, and it throws if it
				// is missing.
				serialNumbers[0] = controllerMotionCapability.getSerialNumber();
			} else if (MotionDeviceTypeHelper.isDeviceDrive(d, true)) {
				serialNumbers[0] = driveMotionCapability.getSerialNumber();
			} else if (MotionDeviceTypeHelper.isDeviceControllerDrive(d)) {
				serialNumbers[0] = controllerMotionCapability.getSerialNumber();
				serialNumbers[1] = driveMotionCapability.getSerialNumber();
			}

		}
		return serialNumbers;
	}

	/**
	 * Gets serial number from the drive part of a device. Both ControllerDrive or single Drive devices are handled, for all other devices the serial number
	 * returned is ""
	 * 
	 * @param md
	 * @return String serial number of the drive part of a device. Both ControllerDrive or single Drive devices are handled, for all other devices the serial
	 *         number returned is ""
	 * 
	 */
	public static String getDriveSerialno(MotionDevice md) {
		String serial_no = ""; 

		if (md != null) {
			String[] serialNumbers = getDeviceSerialNumbers(md);
			if (MotionDeviceTypeHelper.isDeviceDrive(md, true)) {
				// Slot 0 holds the drive serial only for a pure drive. In a controller-drive
				// device the drive serial is in slot 1.
				serial_no = serialNumbers[0];
			} else if (MotionDeviceTypeHelper.isDeviceControllerDrive(md)) {
				serial_no = serialNumbers[1];
			}
		}
		return serial_no;
	}

	/**
	 * Gets serial number from the controller part of a device. Both ControllerDrive or Controller devices are handled, for all other devices the serial
	 * number returned is ""
	 * 
	 * @param md
	 * @return String serial number of the controller part of a device. Both ControllerDrive or single Controller devices are handled, for all other devices
	 *         the serial number returned is ""
	 * 
	 */
	public static String getControllerSerialno(MotionDevice md) {
		String serial_no = ""; 

		if (md != null) {
			// The non-strict check covers both the pure controller and the controller-drive case.
			// In both, the controller serial is in slot 0.
			if (MotionDeviceTypeHelper.isDeviceController(md,false)) {
				serial_no = getDeviceSerialNumbers(md)[0];
			}
		}
		return serial_no;
	}

	/**
	 * Compares to MotionDevices regarding their serial number
	 * 
	 * @param d1
	 * @param d2
	 * @return true if both device's serial numbers are equal else false
	 */
	public static boolean areDeviceSerialNumbersEqual(MotionDevice d1, MotionDevice d2) {
		boolean areEqual = false;

		if (d1 != null && d2 != null) {
			// Two devices that both lack a serial number compare as equal, because "" equals "".
			String serial1 = getDeviceSerialNumber(d1);
			String serial2 = getDeviceSerialNumber(d2);

			if (serial1 != null && serial2 != null) {
				areEqual = serial1.equals(serial2);
			}
		}
		return areEqual;
	}

	/**
	 * @param device
	 * @return true if the communication mode of this device is marked as connection not permitted, else false
	 */
	public static boolean isConnectionNotPermitted(MotionDevice device) {
		// The device and its communication mode must not be null.
		return device.getCommunicationMode().equals(CommMode.CONNECTION_NOT_PERMITTED);
	}

	/**
	 * Finds all matching devices based on the 'specification' in the given List of devices. The device type and the serial number are important. For each
	 * device in deviceListToSearch the first matching device of deviceList is added to the result. The given lists are not modified.
	 * 
	 * @param deviceList
	 *            the devices that are matched against
	 * @param deviceListToSearch
	 *            the devices that serve as specification
	 * @return list of all devices found which match to the objects given with the given List of devices.
	 */
	public static List<MotionDevice> findMatchingDevices(List<MotionDevice> deviceList, List<MotionDevice> deviceListToSearch) {
		List<MotionDevice> matchingDevices = new ArrayList<MotionDevice>();
		// The matching always runs with the separate-devices flag set to true.
		boolean flagSeparateDevices = true;

		if (deviceList != null && !deviceList.isEmpty() && deviceListToSearch != null && !deviceListToSearch.isEmpty()) {
			for (MotionDevice specMotionDevice : deviceListToSearch) {
				// Only the first match per specification device is added. Two specification
				// devices can match the same device, so the result may contain duplicates.
				for (MotionDevice matchMotionDevice : deviceList) {
					if (MotionDeviceTypeHelper.isDeviceTypeAndSerialNumberMatch(specMotionDevice, matchMotionDevice, flagSeparateDevices)) {
						matchingDevices.add(matchMotionDevice);

						break;
					}
				}
			}
		}
		return matchingDevices;
	}

	public static List<ConnectionSettings> getAllValidConnectionSettings(MotionDevice motionDevice) {
		List<ConnectionSettings> allValidSettings = new ArrayList<ConnectionSettings>();
		SerialSettings serialSettings = getSerialConnectionSettingsForDevice(motionDevice);
		if (serialSettings != null) {
			allValidSettings.add(serialSettings);
		}
		TelnetSettings telnetSettings = getTelnetConnectionSettingsForDevice(motionDevice);
		// Never null here, so the telnet settings are always added, even when they have no host.
		if (telnetSettings != null) {
			allValidSettings.add(telnetSettings);
		}
		return allValidSettings;
	}

	/**
	 * @param motionDevice
	 * @param returnOriginalVersionString
	 * @return the drivestring based on the devices firmwareVersion (ie MC3.0.0), in case the parameter originalVersionString is set to 'true' the
	 *         originalVersionString is returned else it is built by the devices firmwareVersion
	 */
	public static String getDriveVersionString(MotionDevice motionDevice, boolean returnOriginalVersionString) {
		String driveString = ""; 
		// Checks for drive capability with the non-strict test, so controller-drive devices are
		// included.
		if (MotionDeviceTypeHelper.isDeviceDrive(motionDevice, false)) {
			DriveMotionCapability driveCap = motionDevice.getDriveMotionCapability();
			if (driveCap != null) {
				driveString = getFirmwareVersionString(driveCap.getFirmwareVersion(), returnOriginalVersionString);
			}
		}

		return driveString;
	}

	/**
	 * @param firmwareVersion
	 * @param returnOriginalVersionString
	 * @return the firmwareVersion as String either based on the original entered versionString (if parameter is set to true) or based on its values.
	 *         (MC1.1.0) In case the firmwareVersion is not set correctly an empty version String is returned
	 */
	private static String getFirmwareVersionString(FirmwareVersion firmwareVersion, boolean returnOriginalVersionString) {
		String versionString = ""; 

		if (firmwareVersion != null) {
			if (returnOriginalVersionString) {
				versionString = firmwareVersion.getFirmwareString();
			} else {
				FirmwareVersionUtil firmwareVersionUtil = new FirmwareVersionUtil();
				versionString = firmwareVersionUtil.firmwareVersionToString(firmwareVersion);
			}
		}

		// A null result from either source is turned into "", so callers never get null.
		if (versionString == null) {
			versionString = ""; 
		}

		return versionString;
	}

	/**
	 * @param motionDevice
	 * @param returnOriginalVersionString
	 * @return the controllerstring based on the devices firmwareVersion (ie MC3.0.0), in case the parameter originalVersionString is set to true the
	 *         originalVersionString is returned else it is built by the devices firmwareVersion
	 */
	public static String getControllerVersionString(MotionDevice motionDevice, boolean returnOriginalVersionString) {
		String controllerString = ""; 

		if (MotionDeviceTypeHelper.isDeviceController(motionDevice, false)) {
			ControllerMotionCapability controllerCap = motionDevice.getControllerMotionCapability();
			if (controllerCap != null) {
				controllerString = getFirmwareVersionString(controllerCap.getFirmwareVersion(), returnOriginalVersionString);
			}
		}

		return controllerString;
	}

	/**
	 * @param motionDevice
	 *            Controller, Drive or ControllerDrive
	 * @param topLevelDevice
	 *            Device that the Node to identify the MotionDevice is located on
	 * @return a String identifying the device by the friendly name of the top level PRIMO controller (if the device is that controller), the node number and
	 *         the CAN address (where available)
	 */
	public static String getPrimoNetworkIDString(MotionDevice motionDevice, MotionDevice topLevelDevice) {
		StringBuilder id = new StringBuilder(""); 

		boolean deviceIdentified = false;

		// Both devices must not be null. The friendly name is used only when the device is itself
		// a top-level controller.
		boolean isPrimo = (motionDevice.equals(topLevelDevice));

		boolean isController = (topLevelDevice.getDeviceType().equals(DeviceType.PMCPRIMOC) || topLevelDevice.getDeviceType().equals(
				DeviceType.PMCPRIMOMC));

		ConnectionProperties deviceConnectionProperties = motionDevice.getConnectionProperties();
		TelnetSettings topLevelDeviceSettings = null;
		String networkID = null;
		if (isPrimo && isController) {
			topLevelDeviceSettings = getTelnetConnectionSettingsForDevice(topLevelDevice);
			networkID = topLevelDeviceSettings.getFriendlyName(false);
		}

		if (networkID != null && !networkID.isEmpty()) {
			id.append(networkID);
			deviceIdentified = true;
		}

		if (deviceConnectionProperties != null) {

			// if the topLevelDevice was not identified enough to identify this
			// CAN node, return the nodeNumber
			if (!isController || (isPrimo && !deviceIdentified)) {
				String nodeNumber = deviceConnectionProperties.getCannodenumber();
				if (nodeNumber != null && !nodeNumber.isEmpty()) {
					id.append(Messages.MotionDeviceInspectorUtils_Network_Node + nodeNumber);
				}
			}

			// append the CAN address, separated from any preceding part
			String canAddress = deviceConnectionProperties.getCanaddress();
			if (canAddress != null && !canAddress.isEmpty()) {
				// The separator goes in only between parts, so an ID made of the CAN address alone
				// has no leading separator.
				if (id.length() > 0) {
					id.append(Messages.MotionDeviceInspectorUtils_Network_Separator);
				}
				id.append(Messages.MotionDeviceInspectorUtils_Network_CAN_Address + canAddress);
			}

		}

		return id.toString();
	}

	/**
	 * @param motionDevice
	 * @return the device type literal, followed by the HVER value if one is stored and it does not already contain the device type
	 */
	public static String getUserReadableDetailedDeviceType(MotionDevice motionDevice) {

		String devTypeString = motionDevice.getDeviceType().getLiteral();
		DriveParameter driveParameter = getDriveParameterFromDevice(motionDevice, "HVER");
		if (driveParameter != null) {
			String hver = driveParameter.getCommandValue();
			// The HVER value is appended only when it does not already contain the type literal,
			// which avoids the type appearing twice in the text.
			if (hver != null && !hver.contains(devTypeString)) {
				devTypeString = devTypeString + " " + hver; 
			}

		}
		return devTypeString;
	}

	/**
	 * @param motionDevice
	 * @return true if devicetype is legacy devicetype else false
	 */
	public static boolean isLegacyDeviceType(MotionDevice motionDevice) {
		// Every type other than the two listed controller types counts as legacy, including
		// unknown future types.
		if (motionDevice.getDeviceType() == DeviceType.PMCPRIMOC || motionDevice.getDeviceType() == DeviceType.PMCPRIMOMC) {
			return false;
		}
		return true;
	}

	/**
	 * This methods returns the parameter as an 'Integer'. If the parameter does not exist, is empty or is not a number, a 'null' value is returned.
	 * 
	 * @param driveParamName
	 *            - The command name of the parameter to be found.
	 * @return - The drive parameter as 'Integer', or a 'null' value, if the parameter could not be found.
	 */
	public static Integer getDriveParamAsIntegerFromDevice(MotionDevice device, String driveParamName) {
		Integer result = null;

		DriveParameter driveParameterFromDevice = getDriveParameterFromDevice(device, driveParamName);

		// A null command value throws here. An empty value gives null without logging.
		if (driveParameterFromDevice != null && !driveParameterFromDevice.getCommandValue().isEmpty()) {
			try {
				String driveKwhValue = driveParameterFromDevice.getCommandValue();
				// A non-numeric value is logged and reported as null, not thrown.
				result = Integer.parseInt(driveKwhValue);
			} catch (NumberFormatException e) {
				MotionLogger.logError(e);
				result = null;
			}
		}
		return result;
	}

	public static boolean hasSafetyCard(MotionDevice device) {
		boolean hasSafetyCard = false;
		// Throws if the device has no drive capability. A safety card counts as present only when
		// its serial number is set.
		DISOnlineData dISOnlineData = device.getDriveMotionCapability().getSafetyCardOnlineData();

		if (dISOnlineData != null) {
			hasSafetyCard = dISOnlineData.getSerialNo() != null;
		}

		return hasSafetyCard;
	}
	
	public static DISOnlineData getDISOnlineData(MotionDevice device) {
		DISOnlineData dISOnlineData = null;
		
		DriveMotionCapability driveMotionCapability = device.getDriveMotionCapability();
		if ( driveMotionCapability != null ) {
			dISOnlineData = driveMotionCapability.getSafetyCardOnlineData();
		}	
		return dISOnlineData;
	}
	

	public static int getNumberOfDriveMotionCapabilityAxis(MotionDevice device) {
		int numberOfAxis = 0;
		DriveMotionCapability driveMotionCapability = device.getDriveMotionCapability();
		if (driveMotionCapability != null) {
			// Devices without drive capability report 0 axes.
			numberOfAxis =  driveMotionCapability.getNumberOfAxis();
		}
		return numberOfAxis;
	}

}
