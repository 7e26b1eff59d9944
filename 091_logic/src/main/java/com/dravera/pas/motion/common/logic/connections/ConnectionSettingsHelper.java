/*
 * Reads, checks and writes a motion device's connection settings and the user's Ethernet or serial
 * preference. updateConnectionSettings copies Telnet or serial settings straight into the device's
 * connection properties. updateConnectionSettingsAndActivatePreference instead writes through an
 * EMF modifier without undo support and then sets the two preference flags on the device wrapper.
 * The usability checks reject settings with missing fields, and isProfinetConnection compares a
 * Telnet host with the device's PNIP drive parameter.
 */
package com.dravera.pas.motion.common.logic.connections;

import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SetConnectionSettingsModifier;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.impl.PropertiesModelFactoryImpl;

import java.io.IOException;

import org.eclipse.core.commands.ExecutionException;

public class ConnectionSettingsHelper {

	/**
	 * A Telnet host equal to this value makes the settings unusable.
	 */
	private static final String UNSPECIFIED_HOST = "0.0.0.0";

	/**
	 * Returns true only for Telnet or serial settings. Any other settings, including null, get the
	 * default serial port and the default baud rate for the device type, and the method returns
	 * false. With clearOther, Telnet settings blank the serial port and baud rate, and serial
	 * settings blank the IP address and set the Ethernet port to 0. Without it, Telnet settings
	 * leave the existing serial properties in place.
	 */
	public static boolean updateConnectionSettings(MotionDevice device, ConnectionSettings connectionSettings, boolean clearOther) {
		boolean flag = false;
		ConnectionProperties props = device.getConnectionProperties();

		// A new serial properties object is made on each call, so serial properties that are
		// written replace the previous ones rather than being merged with them.
		SerialProperties serialProperties = PropertiesModelFactory.eINSTANCE.createSerialProperties();

		// A device without connection properties gets a new set, which is attached at the end.
		if (props == null) {
			props = PropertiesModelFactoryImpl.eINSTANCE.createConnectionProperties();
		}

		if (connectionSettings instanceof TelnetSettings) {
			TelnetSettings telnetSettings = (TelnetSettings) connectionSettings;
			props.setIpAddress(telnetSettings.getHost());
			props.setEthernetPort(telnetSettings.getNetworkPort());

			if (clearOther) {
				serialProperties.setBaudRate("");
				serialProperties.setSerialPort("");

				props.setSerial(serialProperties);
			}

			flag = true;
		} else if (connectionSettings instanceof SerialSettings) {
			SerialSettings serialSettings = (SerialSettings) connectionSettings;

			serialProperties.setSerialPort(serialSettings.getSerialPort());
			serialProperties.setBaudRate(serialSettings.getBaudRateString());
			serialProperties.setFlowControl(ConnectionUtility.getFlowControlFromPrimitiveFlowControlValue(serialSettings.getFlowControl()));

			props.setSerial(serialProperties);

			if (clearOther) {
				props.setIpAddress("");
				props.setEthernetPort(0);
			}

			flag = true;
		} else {
			serialProperties.setSerialPort(ConnectionUtility.createDefaultSerialSettings().getSerialPort());
			serialProperties.setBaudRate(ConnectionUtility.getDefaultBaudRate(device.getDeviceType()));

			props.setSerial(serialProperties);
		}

		// The properties are set back even when they were already attached, so a newly created set
		// is stored on the device.
		device.setConnectionProperties(props);

		return flag;
	}

	/**
	 * Only serial and Telnet settings can be usable; null or any other type gives false.
	 */
	public static boolean areChosenConnectionSettingsUsable(ConnectionSettings cs) {
		boolean usable = false;

		if (cs != null) {
			if (cs instanceof SerialSettings)
				usable = isSerialSettingsUsable((SerialSettings) cs);
			else if (cs instanceof TelnetSettings)
				usable = isTelnetSettingsUsable((TelnetSettings) cs);
		}

		return usable;
	}

	private static boolean isTelnetSettingsUsable(TelnetSettings settings) {
		boolean valid = false;
		if (settings != null) {
			if (settings.getHost() == null || settings.getHost().isEmpty() || settings.getHost().equals("null")
					|| settings.getNetworkPortString() == null || settings.getNetworkPortString().isEmpty())
				valid = false;
			else {
				if (settings.getHost().equals(UNSPECIFIED_HOST))
					valid = false;
				else
					valid = true;
			}
		}

		return valid;
	}

	/**
	 * Usable only when both the baud rate text and the serial port name are non-empty; flow
	 * control is not checked.
	 */
	private static boolean isSerialSettingsUsable(SerialSettings settings) {
		boolean valid = false;

		if (settings != null) {
			if (settings.getBaudRateString() == null || settings.getBaudRateString().isEmpty() ||
					settings.getSerialPort() == null || settings.getSerialPort().isEmpty())
				valid = false;
			else
				valid = true;
		}

		return valid;
	}

	/**
	 * Will update the connection settings for this device and make the user's connection preference the same as those settings.
	 *
	 */
	public static void updateConnectionSettingsAndActivatePreference(MotionDevice device, ConnectionSettings cs) throws ExecutionException, InterruptedException, IOException {
		// The settings are stored first. The preference flags then mark one of Ethernet or serial
		// as in use, or neither when cs is of neither type.
		updateConnectionProperties(device, cs);

		MotionDeviceWrapper wrapper = new MotionDeviceWrapper(device);
		boolean ethernetTrue = cs instanceof TelnetSettings;
		boolean serialTrue = cs instanceof SerialSettings;

		wrapper.setUsersConnectionPreference("ETHERNET_SETTINGS_IN_USE", ethernetTrue);
		wrapper.setUsersConnectionPreference("SERIAL_SETTINGS_IN_USE", serialTrue);
	}

	/**
	 * Applies the settings through the EMF modifier rather than setting the properties directly as
	 * updateConnectionSettings does.
	 */
	public static void updateConnectionProperties(MotionDevice device, ConnectionSettings cs) throws ExecutionException {
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new SetConnectionSettingsModifier(device, cs));
	}

	/**
	 * @param device
	 * @return true if the ethernet settings are marked as being in use by default
	 */
	public static boolean isEthernetPreferenceOn(MotionDevice device) {
		return getConnectionPreference(device, "ETHERNET_SETTINGS_IN_USE");
	}

	/**
	 * @param device
	 * @return true if the serial settings are marked as being in use by default
	 */
	public static boolean isSerialPreferenceOn(MotionDevice device) {
		return getConnectionPreference(device, "SERIAL_SETTINGS_IN_USE");
	}

	/**
	 * A null device gives false without reading any preference.
	 */
	private static boolean getConnectionPreference(MotionDevice device, String prefName) {
		boolean flag = false;

		if (device != null) {
			flag = new MotionDeviceWrapper(device).getUsersConnectionPreference(prefName);
		}

		return flag;
	}

	/**
	 * Checks whether the telnet settings target the device's PROFINET IP address.
	 */
	public static boolean isProfinetConnection(ConnectionSettings connectionsSettings, MotionDevice device) {
		// True only when the device has a PNIP parameter with a command value and the settings are
		// Telnet settings whose host equals that value as text.
		boolean profinetYes = false;

		DriveParameter parameterPNIP = new DriveMotionCapabilityHelper(device).getDriveParameter("PNIP");
		if (parameterPNIP != null && parameterPNIP.getCommandValue() != null) {
			if (connectionsSettings instanceof TelnetSettings) {
				TelnetSettings telnetSettings = (TelnetSettings) connectionsSettings;
				String deviceIPAddress = parameterPNIP.getCommandValue();
				profinetYes = telnetSettings.getHost().equals(deviceIPAddress);
			}

		}

		return profinetYes;
	}
}
