package com.dravera.pas.modbus.logic.commands.validation;

import com.dravera.pas.device.gui.dialog.validation.BasicNameValidation;
import com.dravera.pas.device.gui.dialog.validation.CommonValidationRule;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Includes the diverse validations tied to the input of the Modbus configurator's GUI.
 *
 */
public class ModbusInputValidation {

	private static final String READ_INPUT_REGISTER3X = "ReadInputRegister3x";
	private static final String READ_HOLDING_REGISTER4X = "ReadHoldingRegister4x";
	private static final String READ_DISCRETE_INPUT1X = "ReadDiscreteInput1x";

	public static final String NON_RECOGNIZED = "nonrecognized";
	private static final int IPADDRESS_BUCKET_SIZE = 4;
	
	
	/** Time To Live values */
	public static final int TTL_MIN = 1, TTL_MAX = 255;

	/** Connection general timing values */
	public static final int TIMOUT_LOWER_BOUND = 1, TIMOUT_UPPER_BOUND = 65535;
	/** Generic Modbus values */
	public static final int ADDRESS_UPPER_BOUND = 65535;
	public static final int SERVERLEGTH_UPPER_BOUND = 8000;
	public static final int PORT_UPPER_BOUND = 65535;
	public static final int UNITID_UPPER_BOUND = 255;
	public static final int UNITID_LOWER_BOUND = 0;
	public static final int MAX_TOTAL_VALUE = 65536;
	public static final int UNIDIRECTIONAL_MODBUS_CLIENT_DATALENGTH_UPPER_BOUND = 2000;
	public static final int RAW_DATALENGTH_UPPER_BOUND = 1024;


	/**
	 * Translate user friendly function codes that match to constants in the {@link ModbusFunctionCodes} enum into the
	 * latter. For a null code or a literal of one of the three read function codes below, {@link #NON_RECOGNIZED} is
	 * returned.
	 * <ul>
	 * <li>"ReadDiscreteInput1x" -> {@link ModbusFunctionCodes#READ_DISCRETE_INPUTS1X}
	 * <li>"ReadInputRegister3x" -> {@link ModbusFunctionCodes#READ_INPUT_REGISTERS3X}
	 * <li>"ReadHoldingRegister4x" -> {@link ModbusFunctionCodes#READ_HOLDING_REGISTERS4X}
	 * <li>Everything else is returned unchanged
	 * </ul>
	 * The string comparison is case insensitive.
	 * 
	 * @param fnCode
	 *            the String representation of any of the {@link ModbusFunctionCodes}, with the ability to differ in
	 *            string patterns
	 * @return the matching {@link ModbusFunctionCodes} literal, the unchanged input, or {@link #NON_RECOGNIZED}
	 */
	public static String translateToSystemFNCode(String fnCode) {
		// Null maps to NON_RECOGNIZED instead of throwing.
		if (fnCode == null) {
			return NON_RECOGNIZED;
		}

		if (fnCode.equalsIgnoreCase(READ_DISCRETE_INPUT1X)) {
			return ModbusFunctionCodes.READ_DISCRETE_INPUTS1X.getLiteral();
		} else if (fnCode.equalsIgnoreCase(READ_INPUT_REGISTER3X)) {
			return ModbusFunctionCodes.READ_INPUT_REGISTERS3X.getLiteral();
		} else if (fnCode.equalsIgnoreCase(READ_HOLDING_REGISTER4X)) {
			return ModbusFunctionCodes.READ_HOLDING_REGISTERS4X.getLiteral();
		} else if (fnCode.equalsIgnoreCase(ModbusFunctionCodes.READ_DISCRETE_INPUTS1X.getLiteral())) {
			// The enum literals of the three read codes are rejected, so only the user-visible
			// names map to them. Any other string is returned unchanged.
			return NON_RECOGNIZED;
		} else if (fnCode.equalsIgnoreCase(ModbusFunctionCodes.READ_INPUT_REGISTERS3X.getLiteral())) {
			return NON_RECOGNIZED;
		} else if (fnCode.equalsIgnoreCase(ModbusFunctionCodes.READ_HOLDING_REGISTERS4X.getLiteral())) {
			return NON_RECOGNIZED;
		}

		return fnCode;
	}

	/**
	 * Translate {@link ModbusFunctionCodes} to a user friendly workable representation of those function codes.
	 * 
	 * @param fnCode
	 *            the enum
	 * @return the corresponding external function names in user friendly representation
	 * @throws IllegalStateException
	 *             if the function code matches none of the preset function codes embedded in the mapping
	 */
	public static String translateToUserVisibleFNCode(ModbusFunctionCodes fnCode) {
		if (fnCode == null) {
			return NON_RECOGNIZED;
		}

		String result = NON_RECOGNIZED;

		// Only the three read codes get a user name that differs from their literal.
		// translateToSystemFNCode maps those names back.
		switch (fnCode) {
			case READ_COILS0X:
				result = fnCode.getLiteral();
				break;
			case WRITE_SINGLE_COIL0X:
				result = fnCode.getLiteral();
				break;
			case WRITE_MULTIPLE_COILS0X:
				result = fnCode.getLiteral();
				break;
			case READ_DISCRETE_INPUTS1X:
				result = READ_DISCRETE_INPUT1X;
				break;
			case READ_INPUT_REGISTERS3X:
				result = READ_INPUT_REGISTER3X;
				break;
			case READ_HOLDING_REGISTERS4X:
				result = READ_HOLDING_REGISTER4X;
				break;
			case WRITE_SINGLE_REGISTER4X:
				result = fnCode.getLiteral();
				break;
			case WRITE_MULTIPLE_REGISTERS4X:
				result = fnCode.getLiteral();
				break;
			case READ_WRITE_MULTIPLE_REGISTERS4X:
				result = fnCode.getLiteral();
				break;
			default:
				// An enum constant not listed above fails loudly instead of returning
				// NON_RECOGNIZED.
				throw new IllegalStateException("No function code case for " + fnCode); //$NON-NLS-1$
		}

		return result;
	}

	
	/**
	 * Indicates whether the max number of connections is reached (max 32)
	 * @param modbusConfiguration 
	 * 			Modbus configuration
	 * @return returns true if connection amount is reached, otherwise false
	 */
	public static boolean isConnectionLimitReached(ModbusConfiguration modbusConfiguration) {
		
		// Returns true already at 32 connections, so adding a 33rd can be refused. The batch check
		// in checkForMaxConnectionReached only reports an error above 32.
		if(modbusConfiguration.getConnections().size() >= 32) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Indicates whether the entered Cycle Time is whithin the range
	 * 
	 * @param value
	 * 			cycletime value from user input
	 * @param modbusConfiguration
	 * 			Modbus Configuration
	 * @return returns true if cycle time is whithin range, otherwise false
	 */
	public static boolean isWithinModbusConnectionCycleTimeRange(int value, ModbusConfiguration modbusConfiguration) {
		// Integer division by 1000 truncates. For example, 1500 becomes 1 and 999 becomes 0. The
		// same bounds are computed in checkConnectionCycleTime.
		int minValueForModbusCycleTimeForDevice = ModbusUtils.getMinimumModbusConnectionCycleTimeForDevice(modbusConfiguration) / 1000;
		int maxValueForModbusCycleTimeForDevice = ModbusUtils.getMaximumModbusConnectionCycleTimeForDevice(modbusConfiguration) / 1000;
		
		// Both bounds are inclusive.
		if(value < minValueForModbusCycleTimeForDevice || value > maxValueForModbusCycleTimeForDevice) {
			return false;
		}	
				
		return true;
	}

	public static boolean isWithinKeepAliveTimeoutRange(int timeout) {
		// 0 is accepted in addition to the inclusive range 1000 to 7200000.
		if ((timeout < 1000 || timeout > 7200000) && timeout != 0) {
			return false;
		}
		return true;
	}
	
	public static boolean isWithinKeepAliveIntervalRange(int interval) {
		// The accepted range is 200 to 60000 inclusive, and 0 is not accepted.
		if (interval < 200 || interval > 60000) {
			return false;
		}
		return true;
	}
	
	/**
	 * Only viable name from a {@link BasicNameValidation} point of view, furthermore taking into account
	 * the uniqueness of the name
	 * 
	 * @param name
	 * @return a map containing the validity of name, if invalid it will contain a reason for its invalidity
	 */
	public static Map<String, Object> validateConnectionName(String name, ModbusConfiguration modbusConfig) {	
		// The rules run in order, and the first one that reports an error returns its message
		// under "MethodMessage". A valid name yields only "MethodResult" = true.
		BasicNameValidation bnv = new BasicNameValidation();
		IStatus istatus = bnv.validate(name);
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		if(istatus.getSeverity() == IStatus.ERROR) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", istatus.getMessage());
			return methodResult;
		}
		
		CommonValidationRule cvr = new CommonValidationRule();
		istatus = cvr.validate(name);
		
		if(istatus.getSeverity() == IStatus.ERROR) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", istatus.getMessage());
			return methodResult;
		}
		
		EList<Connection> connections = modbusConfig.getConnections();
		
		for (Connection connection : connections) {
			// The comparison is case-sensitive, so "Conn" and "conn" are both allowed.
			if(connection.getName().equals(name)) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", Messages.PASAPI_ConnectionAlreadyExistsErrorMessage);
				return methodResult;	
			}
		}
		
		methodResult.put("MethodResult", true);
		return methodResult;	
	}
	
	
	public static boolean isValidMulticastRangeIPAddress(String ipAddress) {
		
		// A null address is rejected here and returns false.
		if(ipAddress!=null && ipAddress!="") {

		String loBoundIP_part1= "11100000";
		String loBoundIP_part2 = "00000000";
		String loBoundIP_part3= "00000000";
		String loBoundIP_part4 = "00000010";

		String loBinaryIP = loBoundIP_part1 + loBoundIP_part2 + loBoundIP_part3 + loBoundIP_part4;
		// The lower bound 11100000.00000000.00000000.00000010 is 224.0.0.2. Comparing addresses as
		// 32-bit numbers needs a long, because values of 128.x.x.x and above do not fit in a
		// signed int.
		long loBoundIP = Long.parseLong(loBinaryIP, 2); 


		String hiBoundIP_part1 = "11101111";
		String hiBoundIP_part2 = "11111111";
		String hiBoundIP_part3 = "11111111";
		String hiBoundIP_part4 = "11111111";

		String hiBinaryIP = hiBoundIP_part1 + hiBoundIP_part2 + hiBoundIP_part3 + hiBoundIP_part4;
		long hiBoundIP = Long.parseLong(hiBinaryIP, 2); 
		
		int[] ip_parts = new int[IPADDRESS_BUCKET_SIZE];
		int index = 0;
		
		String[] splitaddress = ipAddress.split("\\.");
		// Exactly four dot-separated parts are required. "224.0.0" or "224.0.0.2.1" is rejected.
		if (splitaddress.length != 4) {
			return false;
		}
		for (String ip : splitaddress) {
			// Non-numeric and negative parts are rejected before parsing, so Integer.parseInt
			// below does not throw for them. Parts above 255 would not fit in 8 binary digits.
			if (!isValidIntegerValue(ip) || Integer.parseInt(ip) > 255) {
				return false;
			}
			ip_parts[index++] = Integer.parseInt(ip);
		}

		// Each part is padded to 8 binary digits so the four parts join into one 32-bit value. For
		// example, 5 becomes 00000101 and 224 becomes 11100000.
		String comparedIP_part1 = String.format("%8s", Integer.toBinaryString(ip_parts[0])).replace(' ', '0');
		String comparedIP_part2 = String.format("%8s", Integer.toBinaryString(ip_parts[1])).replace(' ', '0');
		String comparedIP_part3 = String.format("%8s", Integer.toBinaryString(ip_parts[2])).replace(' ', '0');
		String comparedIP_part4 = String.format("%8s", Integer.toBinaryString(ip_parts[3])).replace(' ', '0');

		String comparedIp = comparedIP_part1 + comparedIP_part2 + comparedIP_part3 + comparedIP_part4;
		long comparableIP = Long.parseLong(comparedIp, 2); 
		
		if(!(loBoundIP <= comparableIP && comparableIP <= hiBoundIP)) {
			return false;
		}
		else return true;
		} else return false;	
	}
	
	
	protected static boolean isRawTCPClientConnectionRemoteIPAddressValid(String ipAddress) {

		String loBoundIP_part1= "00000001";
		String loBoundIP_part2 = "00000000";
		String loBoundIP_part3= "00000000";
		String loBoundIP_part4 = "00000001";

		String loBinaryIP = loBoundIP_part1 + loBoundIP_part2 + loBoundIP_part3 + loBoundIP_part4;
		// The lower bound 00000001.00000000.00000000.00000001 is 1.0.0.1.
		long loBoundIP = Long.parseLong(loBinaryIP, 2); 


		String hiBoundIP_part1 = "11011111";
		String hiBoundIP_part2 = "11111111";
		String hiBoundIP_part3 = "11111111";
		String hiBoundIP_part4 = "11111111";

		String hiBinaryIP = hiBoundIP_part1 + hiBoundIP_part2 + hiBoundIP_part3 + hiBoundIP_part4;
		long hiBoundIP = Long.parseLong(hiBinaryIP, 2); 
		
		int[] ip_parts = new int[IPADDRESS_BUCKET_SIZE];
		int index = 0;
		
		// There is no null check here, so callers must pass a non-null address.
		String[] splitaddress = ipAddress.split("\\.");
		if (splitaddress.length != 4) {
			return false;
		}
		for (String ip : splitaddress) {
			if (!isValidIntegerValue(ip) || Integer.parseInt(ip) > 255) {
				return false;
			}
			ip_parts[index++] = Integer.parseInt(ip);
		}

		String comparedIP_part1 = String.format("%8s", Integer.toBinaryString(ip_parts[0])).replace(' ', '0');
		String comparedIP_part2 = String.format("%8s", Integer.toBinaryString(ip_parts[1])).replace(' ', '0');
		String comparedIP_part3 = String.format("%8s", Integer.toBinaryString(ip_parts[2])).replace(' ', '0');
		String comparedIP_part4 = String.format("%8s", Integer.toBinaryString(ip_parts[3])).replace(' ', '0');

		String comparedIp = comparedIP_part1 + comparedIP_part2 + comparedIP_part3 + comparedIP_part4;
		long comparableIP = Long.parseLong(comparedIp, 2);
		
		if(!(loBoundIP <= comparableIP && comparableIP <= hiBoundIP)) {
			return false;
		}
		else return true;
	}
	
public static boolean performBatchValidationViaSemantic(ModbusConfiguration mc) {
	
	boolean isErrorFree = true;
	
	// Markers from an earlier run are removed first, because every check below only adds markers
	// and would otherwise pile up duplicates.
	ModbusMarkerNavigationProvider.removeModbusMarker(mc);
	
	// The non-short-circuit &= makes every check run even after one has failed, so all markers are
	// produced in a single pass.
	isErrorFree &= checkForMaxConnectionReached(mc);
	if (ModbusUtils.getTCPConnections(mc.getConnections()).size() > 0) {
		isErrorFree &= checkRawTCPSupportedOnDevice(ModbusUtils.getTCPConnections(mc.getConnections()), mc);
	}
	isErrorFree &= checkConnectionCycleTime(mc);
	// the following validations regard UDP connections only
	isErrorFree &= checkUDPConnections(ModbusUtils.getUDPConnections(mc.getConnections()), mc);
	
	isErrorFree &= checkLocalPortDuplicates_onClientRoleConnections(mc.getConnections(), mc);
	isErrorFree &= checkRemoteIPRange(mc);
	isErrorFree &= checkIfUDPUnicastPartnerIPAddressIsSet(mc);
	// This check only adds a warning and does not affect the returned result.
	checkForServerAllocationTableNotConfigured(mc);
	isErrorFree &= checkForTTLSupport(mc);
	isErrorFree &= checkForRAWTCPAllowShortSupport(mc);
	isErrorFree &= validateServerConfiguration(mc);
	// Telegram splitting produces info and warning markers only, so it does not affect the
	// returned result.
	addTelegramWarningIfAny(mc.getConnections(), mc);
	
	return isErrorFree;
}

	/**
	 * Validate the current Server Configuration if the Server Table is deemed configured.
	 * <ul>
	 * <li>At least one of the register ranges must have a non-zero length,
	 * <li>or Auto Update Rate must be enabled.
	 * </ul>
	 * @param mc
	 * 		Modbus Configuration
	 * @return
	 * returns true if the server configuration is valid, false otherwise
	 */
	private static boolean validateServerConfiguration(ModbusConfiguration mc) {
		boolean valid = false;
		
		// Any range with a non-zero length, or an enabled auto update rate, makes the table valid.
		valid |= mc.getModbusServerTable().getModbusServerRange0Read().getLength() != 0;
		valid |= mc.getModbusServerTable().getModbusServerRange0Write().getLength() != 0;
		valid |= mc.getModbusServerTable().getModbusServerRange1Read().getLength() != 0;
		valid |= mc.getModbusServerTable().getModbusServerRange4Write().getLength() != 0;
		valid |= mc.getModbusServerTable().getModbusServerRange3Read().getLength() != 0;
		valid |= mc.getModbusServerTable().getModbusServerRange4Read().getLength() != 0;
		valid |= mc.getModbusServerTable().isAutoUpdateRateEnabled();
		
		// The rule is enforced only when the server table is deemed configured. Otherwise this
		// returns true whatever the ranges hold.
		if (ModbusModelUtils.isServerTableDeemedConfigured(mc)) {
			if (!valid) {
				ModbusMarkerNavigationProvider.addModbusServerCycleTimeMarker(mc, 2, NLS.bind(Messages.ModbusTCPBuilder_ServerConfigIncorrect,
						ModbusUtils.getDeviceName(mc)), ModbusUtils.getDevice(mc).getId(), null, "", 2, null);
				return false;
			}
		}
		return true;
	}

	/**
	 * Convenience method.
	 * <ul>
	 * <li>Validate whether max connections number (32) is exceeded.
	 * </ul>
	 * 
	 * @param mc
	 * @return whether the configuration contains no errors pertaining to this validation
	 */
	protected static boolean checkForMaxConnectionReached(ModbusConfiguration mc) {
		boolean isErrorFree = true;
		// More than 32 connections is an error here, while exactly 32 is accepted.
		if (mc.getConnections().size() > 32) {
			Device modbusDevice = ModbusUtils.getDevice(mc);
			String deviceId = modbusDevice.getId();
			String deviceName = modbusDevice.getName();
			String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_MAX_CONNECTIONS_EXCEEDED, deviceName);
			ModbusMarkerNavigationProvider.addModbusConnectionsMaxedOutMarker(mc, 2, errorMessage, deviceId);
			isErrorFree = false;
		}
		return isErrorFree;
	}

	/**
	 * Convenience method.
	 * <ul>
	 * <li>Validate whether a multicast UDP connection is configured with a TTL other than {@value #TTL_MIN}. In this
	 * case, it must be verified that the device the Modbus configurator was generated for supports the RAW UDP TTL
	 * feature. If this is not the case, an (error) marker is set.
	 * </ul>
	 * 
	 * @param mc
	 * @return whether the configuration contains no errors pertaining to this validation
	 */
	protected static boolean checkForTTLSupport(ModbusConfiguration mc) {
		boolean isErrorFree = true;
		Device modbusDevice = ModbusUtils.getDevice(mc);
		// On devices that support TTL, no connection is inspected and the result is true.
		if (!ModbusUtils.deviceSupportsTTL(modbusDevice)) {
			for (UDPConnection udpConn : ModbusUtils.getUDPConnections(mc.getConnections())) {
				boolean isConnectionMulticast = udpConn.isMulticastReceptionEnabled();
				boolean isConnectionCorrectRole = udpConn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION)
						|| udpConn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION);
				// TTL is relevant only for multicast transmission
				boolean isNotTTLDefault = udpConn.getTimeToLive() != TTL_MIN;
				// Only the default TTL of 1 is tolerated on devices without TTL support, and only
				// multicast senders are checked.
				if (isConnectionMulticast && isConnectionCorrectRole && isNotTTLDefault) {
					String[] strings = new String[] { modbusDevice.getName(), udpConn.getConnectionName(), getFirmwareVersion(modbusDevice) };
					String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_RAWUDP_TTL_NOT_SUPPORTED, strings);
					handleConnectionError(mc, udpConn, errorMessage, 29, IMarker.SEVERITY_ERROR);
					isErrorFree = false;
				}
			}
			return isErrorFree;
		}
		return isErrorFree;
	}

	/**
	 * Convenience method.
	 * <ul>
	 * <li>Validate whether a RAW/TCP connection has the allow short setting enabled. In this
	 * case, it must be verified that the device the Modbus configurator was generated for supports the RAW TCP Allow Short
	 * feature. If this is not the case, an (error) marker is set.
	 * </ul>
	 * 
	 * @param mc
	 * @return whether the configuration contains no errors pertaining to this validation
	 */
	protected static boolean checkForRAWTCPAllowShortSupport(ModbusConfiguration mc) {
		boolean isErrorFree = true;
		Device modbusDevice = ModbusUtils.getDevice(mc);
		// On devices that support allow-short, no connection is inspected and the result is true.
		if (!ModbusUtils.deviceSupportsRawTCPAllowReceiveShort(modbusDevice)) {
			for (TCPConnection tcpConn : ModbusUtils.getTCPConnections(mc.getConnections())) {
				// Allow Short feature is relevant only for reception
				boolean isConnectionCorrectRole = tcpConn.getCommunicationType().equals(RawCommunicationTypes.RECEPTION)
						|| tcpConn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION);
				// and only if a connection is set to allow short
				if (isConnectionCorrectRole && tcpConn.isAllowReceiveShort()) {
					String[] strings = new String[] { modbusDevice.getName(), tcpConn.getConnectionName(), getFirmwareVersion(modbusDevice) };
					String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_RAWTCP_ALLOW_SHORT_NOT_SUPPORTED, strings);
					handleConnectionError(mc, tcpConn, errorMessage, 29, IMarker.SEVERITY_ERROR);
					isErrorFree = false;
				}
			}
			return isErrorFree;
		}
		return isErrorFree;
	}
	
	protected static String getFirmwareVersion(Device device) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		// The firmware version is looked up from the device's order number and release cycle
		// number for use in the error text.
		return ddfService.getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber());
	}

	/**
	 * Validate the provided connections under the respect of those provisos:
	 * <ul>
	 * <li>Send only if modified is used on a device that does not support it.
	 * <li>Multicast Destination IP address is out of range for a {@link RawCommunicationTypes#TRANSMISSION} or
	 * {@link RawCommunicationTypes#TRANSMISSION_RECEPTION} UDP connection with multicast reception enabled.
	 * <li>Multicast Group IP address is out of range for a {@link RawCommunicationTypes#RECEPTION} or
	 * {@link RawCommunicationTypes#TRANSMISSION_RECEPTION} UDP connection with multicast reception enabled.
	 * <li>For a {@link RawCommunicationTypes#TRANSMISSION_RECEPTION} UDP connection, both the local and remote ports
	 * are set to zero.
	 * </ul>
	 * 
	 * @param udpConnections
	 * @param mc
	 * @return whether the <b>configuration contains no errors</b> pertaining to this validation
	 */
	protected static boolean checkUDPConnections(List<UDPConnection> udpConnections, ModbusConfiguration mc) {
		boolean isErrorFree = true;
		// An empty list skips all UDP checks and counts as error-free.
		if (udpConnections.size() > 0) {
			isErrorFree = checkFeatureSendOnlyIfModified(udpConnections, mc);
			isErrorFree &= checkMulticastDestIPAddress(udpConnections, mc);
			isErrorFree &= checkMulticastGroupIPAddress(udpConnections, mc);
			isErrorFree &= checkBothLocalRemotePortsZero(udpConnections, mc);
		}
		return isErrorFree;
	}

	/**
	 * @param modbusConnections
	 * @param modbusConfig
	 * @return whether the configuration is alright with the connections
	 */
	protected static boolean checkRawTCPSupportedOnDevice(List<TCPConnection> modbusConnections,
		ModbusConfiguration modbusConfig) {
		boolean isErrorFree = true;
		Device device = ModbusUtils.getDevice(modbusConfig);
		// if the device doesn't support RAW TCP then add an Error marker
		if (!ModbusUtils.deviceSupportsRawTCP(device)) {
			for (Connection con : modbusConnections) {
				// Every TCP connection gets its own error marker when the device lacks RAW TCP
				// support.
				String[] strings = new String[] { device.getName(), ((RawConnection) con).getName() };
				String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_RAWTCP_NOT_SUPPORTED, strings);
				handleConnectionError(modbusConfig, con, errorMessage, 6, IMarker.SEVERITY_ERROR);
				isErrorFree = false;
			}
			return isErrorFree;
		}
		return isErrorFree;
	}

	/**
	 * @param udpConnections
	 * @param modbusConfig
	 * @return whether the configuration is alright with the connection
	 */
	protected static boolean checkFeatureSendOnlyIfModified(List<UDPConnection> udpConnections,
		ModbusConfiguration modbusConfig) {
		boolean isErrorFree = true;
		Device device = ModbusUtils.getDevice(modbusConfig);
		// see if this is utilized against a version of a device that doesn't support
		// it
		if (!ModbusUtils.deviceSupportsRawTCP(device)) {
			for (UDPConnection con : udpConnections) {
				if (con.isSendOnlyIfModified()) {
					String[] strings = new String[] { device.getName(), ((RawConnection) con).getName() };
					String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_SEND_ONLY_IF_MODIFIED_NOT_SUPPORTED, strings);
					handleConnectionError(modbusConfig, con, errorMessage, 27, IMarker.SEVERITY_ERROR);
					isErrorFree = false;
				}
			}
			return isErrorFree;
		}
		return isErrorFree;

	}

	/**
	 * @param udpConnections
	 * @param modbusConfig
	 * @return whether the configuration is alright with the connections
	 */
	protected static boolean checkMulticastDestIPAddress(List<UDPConnection> udpConnections,
		ModbusConfiguration modbusConfig) {
		boolean isErrorFree = true;
		for (UDPConnection con : udpConnections) {
			if (con.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION) || con.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)) {
				if (con.isMulticastReceptionEnabled()) {
					// A null or malformed destination address also fails this check and gets a
					// marker.
					if (!isValidMulticastRangeIPAddress(con.getMulticastDestinationIP())) {
						String[] strings = new String[] { ModbusUtils.getDevice(modbusConfig).getName(), con.getName() };
						String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_INVALID_RANGE_MULTICAST_DEST_IP_ADDRESS, strings);
						handleConnectionError(modbusConfig, con, errorMessage, 14, IMarker.SEVERITY_ERROR);
						isErrorFree = false;
					}
				}
			}
		}
		return isErrorFree;
	}

	/**
	 * @param udpConnections
	 * @param modbusConfig
	 * @return whether the configuration is alright with the connections
	 */
	protected static boolean checkMulticastGroupIPAddress(List<UDPConnection> udpConnections,
		ModbusConfiguration modbusConfig) {
		boolean isErrorFree = true;
		for (UDPConnection con : udpConnections) {
			if (con.getCommunicationType().equals(RawCommunicationTypes.RECEPTION) || con.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)) {
				if (con.isMulticastReceptionEnabled()) {
					// A null or malformed group address also fails this check and gets a marker.
					if (!isValidMulticastRangeIPAddress(con.getMulticastGroupIP())) {
						String[] strings = new String[] { ModbusUtils.getDevice(modbusConfig).getName(), con.getName() };
						String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_INVALID_RANGE_MULTICAST_GROUP_IP_ADDRESS, strings);
						handleConnectionError(modbusConfig, con, errorMessage, 12, IMarker.SEVERITY_ERROR);
						isErrorFree = false;
					}
				}
			}
		}
		return isErrorFree;
	}

	/**
	 * @param udpConnections
	 * @param modbusConfig
	 * @return whether the configuration is alright with the connections
	 */
	protected static boolean checkBothLocalRemotePortsZero(List<UDPConnection> udpConnections,
		ModbusConfiguration modbusConfig) {
		boolean isErrorFree = true;
		for (UDPConnection con : udpConnections) {
			if (con.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)) {
				// Only transmission-reception connections are checked, and only when both ports
				// are 0. One zero port is accepted.
				if (con.getLocalPort() == 0 && con.getPartnerPort() == 0) {
					String[] strings = new String[] { ModbusUtils.getDevice(modbusConfig).getName(), con.getName() };
					String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_BOTH_PORTS_ZERO_ON_UDP_CONNECTION, strings);
					handleConnectionError(modbusConfig, con, errorMessage, 7, IMarker.SEVERITY_ERROR);
					isErrorFree = false;
				}
			}
		}
		return isErrorFree;
	}

	/**
	 * Validate the provided client connections for duplicate local ports. Only the local port is considered;
	 * server connections and connections with local port 0 are skipped.
	 * 
	 * @param modbusConnections
	 * @param modbusConfig
	 * @return whether the configuration is alright with the connections
	 */
	protected static boolean checkLocalPortDuplicates_onClientRoleConnections(List<Connection> modbusConnections,
		ModbusConfiguration modbusConfig) {
		boolean isErrorFree = true;
		// The copy is filtered while the original list is iterated, which avoids modifying the
		// list being looped over.
		List<Connection> clientConnections = new ArrayList<Connection>();
		clientConnections.addAll(modbusConnections);
		for (Connection con : modbusConnections) {
			// Server connections and local port 0 are excluded, so several connections may share
			// port 0.
			if (con.isServerMode() || con.getLocalPort() == 0) {
				clientConnections.remove(con);
			}
		}
		if (clientConnections == null || clientConnections.isEmpty()) {
			return isErrorFree;
		}
		for (Connection con : clientConnections) {
			// Both connections of a duplicate pair are reported, each with its own marker.
			if (conflictDetectedOnConnectionLocalPort(con, clientConnections)) {
				String[] strings = new String[] { ModbusUtils.getDevice(modbusConfig).getName(), con.getName(),
					whatConnectionType(con), String.valueOf(con.getLocalPort()) };
				String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_DUPLICATE_LOCAL_PORT, strings);
				handleConnectionError(modbusConfig, con, errorMessage, 7, IMarker.SEVERITY_ERROR);
				isErrorFree = false;
			}
		}
		return isErrorFree;
	}
	
	protected static void addTelegramWarningIfAny(List<Connection> modbusConnections, ModbusConfiguration modbusConfig) {
		List<Connection> clientConnections = new ArrayList<Connection>();
		clientConnections.addAll(modbusConnections);

		// Only client-mode ModbusConnections are kept, so the cast to ModbusConnection below
		// cannot fail.
		clientConnections = clientConnections.stream().filter(con -> con instanceof ModbusConnection && !con.isServerMode()).collect(Collectors.toList());

		if(clientConnections == null || clientConnections.isEmpty()) {
			return;
		}
		
		for (Connection con : clientConnections) {

			ModbusConnection modbusConnection = (ModbusConnection) con;
			ModbusClientSettings modbusClientSettings = modbusConnection.getModbusClientSettings();

			// Only check FC 3, 4 and 16
			List<Integer> mfcValues = Arrays.asList(3, 4, 16);

			int usedFunctionCode = modbusClientSettings.getFunctionCode().getValue();

			if(mfcValues.contains(usedFunctionCode)) {

				int maxLength;
				int dataLength;

				// Function code 16 writes, so its transmission length is checked against 123 per
				// telegram. Codes 3 and 4 read, so their reception length is checked against 125.
				if(usedFunctionCode != 3 && usedFunctionCode != 4) {
					maxLength = 123; 
					dataLength = modbusClientSettings.getTransmissionDataAccess().getLength();
				} else {
					maxLength = 125;
					dataLength = modbusClientSettings.getReceptionDataAccess().getLength();
				}

				// Number of telegrams needed, rounded up. For example, 250 registers at 125 per
				// telegram gives 2, and 250 at 123 per telegram gives 3.
				int telegrams = (int) (Math.ceil(dataLength / (double) maxLength));

				// Split the Telegram
				if(dataLength > maxLength) {

					// With the timeout disabled, the value 1 is used. Any split, which always
					// needs at least 2 telegrams, then takes the "timeout lower than telegrams"
					// branch.
					int timeoutValue = 1;

					if(modbusConnection.isTimeoutEnabled()) {
						timeoutValue = ((ModbusConnection) con).getTimeoutValue();
					}

					// With combined requests all telegrams go out in one cycle, so only an info
					// marker is set.
					if(modbusConnection.isDataBlockingCombinedRequests()) {

						String[] strings = new String[] { String.valueOf(dataLength), String.valueOf(telegrams)};
						String errorMessage = NLS.bind(Messages.ModbusTCPClient_TelegramTransmision_oneCycle, strings);
						handleConnectionError(modbusConfig, con, errorMessage, 10, IMarker.SEVERITY_INFO);
					} else {

						int cyclesRequired = telegrams;


						// When the timeout is below the telegram count, a second warning is added
						// that states the cycles required.
						if(timeoutValue < telegrams) {
							/**
							 * Timeout is lower than the required cycles 
							 * */

							String[] strings = new String[] { String.valueOf(dataLength), String.valueOf(telegrams)};
							String errorMessage = NLS.bind(Messages.ModbusTCPClient_TelegramTransmision_seperateCycle, strings);
							handleConnectionError(modbusConfig, con, errorMessage, 10, IMarker.SEVERITY_WARNING);

							 strings = new String[] { String.valueOf(cyclesRequired)};
							 errorMessage = NLS.bind(Messages.ModbusTCPClient_TelegramTransmision, strings);
							handleConnectionError(modbusConfig, con, errorMessage, 10, IMarker.SEVERITY_WARNING);

						} else {

							String[] strings = new String[] { String.valueOf(dataLength), String.valueOf(telegrams)};
							String errorMessage = NLS.bind(Messages.ModbusTCPClient_TelegramTransmision_seperateCycle, strings);
							handleConnectionError(modbusConfig, con, errorMessage, 10, IMarker.SEVERITY_WARNING);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Convenience method
	 * @param con
	 * @return the connection type in String
	 */
	protected static String whatConnectionType(Object con) {
		String type = ""; //$NON-NLS-1$

		// UDP is tested before TCP, and any other type yields an empty string.
		if (con instanceof UDPConnection) {
			type = Messages.UDP;
		} else if (con instanceof TCPConnection) {
			type = Messages.TCP;
		} else if (con instanceof ModbusConnection) {
			type = Messages.MODBUS;
		}
		return type;
	}

	/**
	 * Convenience method.
	 * 
	 * @param modbusConfig
	 * @param con
	 * @param message
	 * @param origin
	 * @param severity
	 */
	protected static void handleConnectionError(ModbusConfiguration modbusConfig, Connection con, String message,
		int origin, int severity) {
		String deviceId = ModbusUtils.getDevice(modbusConfig).getId();
		// Markers are tied to the configuration's device id and to the connection's id and name.
		ModbusMarkerNavigationProvider.addModbusMarker(modbusConfig, severity, message, deviceId,
			con.getId(), con.getConnectionName(), origin, null);
	}

	/**
	 * Convenience method.
	 * <ul>
	 * <li>Client configured modbus connection remote IP address.
	 * <li>Client configured Raw TCP connection remote IP address.
	 * </ul>
	 *
	 * @param modbusConfig
	 * @return whether the configuration contains no errors pertaining to this validation
	 */
	protected static boolean checkRemoteIPRange(ModbusConfiguration modbusConfig) {
		boolean isErrorFree = true;
		for (Connection clientCon : modbusConfig.getConnections()) {

			if(!clientCon.isServerMode()) {
			if (clientCon instanceof TCPConnection) {
				
				if (!(isRawTCPClientConnectionRemoteIPAddressValid(clientCon.getPartnerIP()))) {
					String[] strings = { ModbusUtils.getDevice(modbusConfig).getName(), clientCon.getName() };
					String errorMessage = NLS
							.bind(Messages.BATCH_VALIDATION_INVALID_RANGE_REMOTE_IP_ADDRESS_RAWTCP_CLIENT, strings);
					handleConnectionError(modbusConfig, clientCon, errorMessage, 8, IMarker.SEVERITY_ERROR);
					isErrorFree = false;
				}

			} else if (clientCon instanceof ModbusConnection) {
				
				if (!(isRawTCPClientConnectionRemoteIPAddressValid(clientCon.getPartnerIP()))) {
					String[] strings = { ModbusUtils.getDevice(modbusConfig).getName(), clientCon.getName() };
					String errorMessage = NLS
							.bind(Messages.BATCH_VALIDATION_INVALID_RANGE_REMOTE_IP_ADDRESS_MODBUS_CLIENT, strings);
					handleConnectionError(modbusConfig, clientCon, errorMessage, 8, IMarker.SEVERITY_ERROR);
					isErrorFree = false;
				}
			}
		}
		}
		return isErrorFree;
	}

	/**
	 * Convenience method.
	 * <ul>
	 * <li>Validate which Cycle Time range is relevant for the device family
	 * <li>In case of manual cycle time assignment, validate if all Connections are in allowed Range
	 * <li>In case of server connections, validate if server update rate is in allowed range
	 * </ul>
	 * 
	 * @param modbusConfig
	 *            the {@link ModbusConfiguration}
	 * @return whether the configuration contains no errors pertaining to this validation
	 */
	protected static boolean checkConnectionCycleTime(ModbusConfiguration modbusConfig) {
		boolean isErrorFree = true;
		int minValueForModbusCycleTimeForDevice = ModbusUtils.getMinimumModbusConnectionCycleTimeForDevice(modbusConfig)/1000;
		int maxValueForModbusCycleTimeForDevice = ModbusUtils.getMaximumModbusConnectionCycleTimeForDevice(modbusConfig)/1000;

		for (Connection conn : modbusConfig.getConnections()) {
			if(conn instanceof ModbusConnection) {
				
				ModbusConnection modbusConnection = (ModbusConnection) conn;

				// Check for the connection cycle time of a server connection
				if(modbusConnection.isServerMode()) {
					int updateRateTime = modbusConfig.getModbusServerTable().getUpdateRateValue();

					if (updateRateTime < minValueForModbusCycleTimeForDevice || updateRateTime > maxValueForModbusCycleTimeForDevice) {
						String[] strings = { ModbusUtils.getDevice(modbusConfig).getName(), conn.getName(),
								String.valueOf(minValueForModbusCycleTimeForDevice), String.valueOf(maxValueForModbusCycleTimeForDevice) };
						String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_INVALID_RANGE_SERVER_UPDATE_TIME, strings);
						handleConnectionError(modbusConfig, conn, errorMessage, 21, IMarker.SEVERITY_ERROR);
						isErrorFree = false;
					}
					continue;
				}
			}
			// This applies to every connection type, not only Modbus, whenever automatic cycle
			// time calculation is off.
			if (!conn.isAutoCalcCycleTimeEnabled()) {
				int conCycleTime = conn.getConnectionCycleTime();

				// Both bounds are inclusive and use the same truncated values as
				// isWithinModbusConnectionCycleTimeRange.
				if (conCycleTime < minValueForModbusCycleTimeForDevice || conCycleTime > maxValueForModbusCycleTimeForDevice) {
					String[] strings = { ModbusUtils.getDevice(modbusConfig).getName(), conn.getName(),
						String.valueOf(minValueForModbusCycleTimeForDevice), String.valueOf(maxValueForModbusCycleTimeForDevice) };
					String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_INVALID_RANGE_CONNECTION_CYCLE_TIME, strings);
					handleConnectionError(modbusConfig, conn, errorMessage, 21, IMarker.SEVERITY_ERROR);
					isErrorFree = false;
				}
			}
		}
		return isErrorFree;
	}

	/**
	 * Relevant for the client roles only. A conflict is detected if another connection holds the same local port.
	 * 
	 * @param comparedCon
	 *            the compared connection
	 * @param clientConnections
	 *            the list of client connections
	 * @return whether duplication was detected
	 */
	protected static boolean conflictDetectedOnConnectionLocalPort(Connection comparedCon,
		List<Connection> clientConnections) {
		for (Connection con : clientConnections) {
			// The connection itself is skipped, so it does not count as its own duplicate.
			if (con.equals(comparedCon)) {
				continue;
			}
			if (con.getLocalPort() == comparedCon.getLocalPort()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Convenience method to determine whether a server connection exists in the provided configuration. This will
	 * enable the projects that consume the validations to only address the use case when it arises.
	 * 
	 * @param modbusConfiguration
	 *            the Modbus configuration to be subjected to the prior described though experiment
	 * @return true if there exists a server connection, false if not
	 * @see {@link Connection#isServerMode()}
	 */
	protected static boolean configurationContainsServerConnection(ModbusConfiguration modbusConfiguration) {
		if (ModbusUtils.getNumofModbusServerConnections(modbusConfiguration.getConnections()) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Convenience method.
	 * 
	 * @param modbusConfig
	 * @param deviceName
	 * @param errorMessage
	 * @param deviceId
	 * @param suppressedWarning
	 */
	protected static void handleConnectionWarning(ModbusConfiguration modbusConfig, String deviceName,
		String errorMessage, String deviceId,
		String suppressedWarning) {
		// Warnings carry no connection id, and origin 23 marks them as configuration-level.
		ModbusMarkerNavigationProvider.addModbusMarker(modbusConfig, IMarker.SEVERITY_WARNING, errorMessage, deviceId,
			null, deviceName, 23, suppressedWarning);
	}

	/**
	 * Displays a warning marker if the configuration contains a server connection but no server allocation table
	 * registers.
	 * 
	 * @param modbusConfig
	 */
	protected static void checkForServerAllocationTableNotConfigured(ModbusConfiguration modbusConfig) {
		// A warning is given only when a server connection exists and the table has no registers.
		if (configurationContainsServerConnection(modbusConfig)
			&& !ModbusModelUtils.configurationContainsServerTableRegisters(modbusConfig)) {
			String deviceId = ModbusUtils.getDevice(modbusConfig).getId();
			String deviceName = ModbusUtils.getDeviceName(modbusConfig);
			String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_NO_SERVER_TABLE_REGISTERS, deviceName);
			handleConnectionWarning(modbusConfig, null, errorMessage, deviceId,
				Messages.BATCH_VALIDATION_NO_SERVER_TABLE_REGISTERS_SHORT_NON_PARAMETERIZED);
		}
	}
	
	/**
	 * If this function is called when a UDP connection with the following settings is present,
	 * an error marker is added:
	 * 
	 * <ul>
	 * <li> Connection type is "UDP"
	 * <li> Communication type is "Transmission"
	 * <li> Broadcast reception is "NO"
	 * <li> Multicast reception is "NO"
	 * <li> The IP Address of the partner is "0.0.0.0" 
	 * </ul>
	 * 
	 * @param modbusConfig
	 * @return whether the configuration contains no error pertaining to this validation
	 */
	protected static boolean checkIfUDPUnicastPartnerIPAddressIsSet(ModbusConfiguration modbusConfig)
	{
		List<UDPConnection> connections = ModbusUtils.getUDPConnections(modbusConfig.getConnections());
		boolean noErrorFound = true;

		for (UDPConnection connection : connections)
		{
			String[] split = connection.getPartnerIP().toString().split("\\.");
			String normalizedIp = IPAddressUtils.composeIP(split);

			// Only unicast transmitters need a partner address. Broadcast or multicast
			// connections, and receivers, are not flagged.
			if (    !connection.isBroadcastReceptionEnabled()
					&& !connection.isMulticastReceptionEnabled()
					&& connection.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION)
					&& normalizedIp.equals("0.0.0.0"))
			{
				String[] strings = new String[] { ModbusUtils.getDevice(modbusConfig).getName(), connection.getName() };
				String errorMessage = NLS.bind(Messages.BATCH_VALIDATION_UDP_TX_UNICAST_CONNECTION_WITH_ZERO_IP, strings);
				handleConnectionError(modbusConfig, connection, errorMessage, 8, IMarker.SEVERITY_ERROR);
				noErrorFound = false;
			}
		}

		return noErrorFound;
	}


	/** Convenience method to verify if the String is a valid non-negative integer number */
	public static boolean isValidIntegerValue(String text) {
		int integerValue;

		try {
			integerValue = Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return false;
		}

		// Zero is valid, negative numbers are not, and values beyond int range fail parsing.
		if (integerValue < 0) {
			return false;
		}

		return true;

	}

	/** Convenience method to verify if the String is a valid non-negative long number */
	protected static boolean isValidLongValue(String text) {
		long longValue;

		try {
			longValue = Long.parseLong(text);
		} catch (NumberFormatException e) {
			return false;
		}

		// Zero is valid and negative numbers are not.
		if (longValue < 0) {

			return false;

		}

		return true;

	}

	/**
	 * Indicates whether a provided length of data for writing is valid for the specified function code.
	 * @param modbusFunctionCode
	 * @param length
	 * @return
	 */
	public static boolean validWriteDataLength(ModbusFunctionCodes modbusFunctionCode, int length) {
		int maxValue = ModbusUtils.getMaxWriteLengthForFunctionCode(modbusFunctionCode);

		// The length must lie in 1 to the function code's maximum, so 0 is rejected.
		if (length > maxValue || length <= 0) {
			return false;
		}
		return true;
	}


	/**
	 * Indicates whether a provided start address for writing is valid
	 * @param address
	 * 			used address
	 * @return
	 */
	public static boolean validWriteStartAddress(int address) {

		// Valid start addresses are 0 to 65535.
		if (address >= MAX_TOTAL_VALUE || address < 0) {
			return false;
		}

		return true;
	}
	
	
	
	/**
	 * Indicates whether a provided length of data for reading is valid for the specified function code.
	 * @param modbusFunctionCode
	 * 			used function code
	 * @param length
	 * 			used length
	 * @return
	 */
		public static boolean validReceiveDataLength(ModbusFunctionCodes modbusFunctionCode, int length) {
			int maxValue = ModbusUtils.getMaxReadLengthForFunctionCode(modbusFunctionCode);

			// The length must lie in 1 to the function code's read maximum.
			if (length <= 0 || length > maxValue) {
				return false;
			}

			return true;
		}

	
		/**
		 * Indicates whether a provided start address for reading is valid
		 * @param address
		 * 			used address
		 * @return
		 */
		public static boolean validReceiveStartAddress(int address) {

			// Valid start addresses are 0 to 65535.
			if (address < 0 || address >= MAX_TOTAL_VALUE) {
				return false;
			}

			return true;
		}
		
		
		/**
		 * Indicates whether the length of the send data and the addressed data is valid
		 * @param startAddress
		 * 				the start address
		 * @param length
		 * 				the used length
		 * @return
		 */
		public static boolean validAddressLengthTotal(int startAddress, int length) {

			// The block may end exactly at the address space limit. A start of 65000 with a length
			// of 536 passes, while a length of 537 fails.
			if (startAddress + length > MAX_TOTAL_VALUE) {
				return false;
			}

			return true;
		}
	
	
}
