package com.dravera.pas.modbus.ui.logic;

import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.util.ModbusUIUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

public class ModbusGUIValidator extends ModbusInputValidation {
	
	
	/** 
	* Validates whether the data length provided forms a valid integer value 
	* 
	* @param text a string which represents the value to be verified
	* @return boolean <code>true</code> if the string represents a valid non-negative integer and <code>false</code> otherwise
	*/
	public static boolean isValidIntegerValue(String text) {
		int integerValue = 0;
		try {
			// Leading '+' or '-' signs are accepted by parseInt. Null or empty text, and values
			// beyond int range, throw the exception and give false.
			integerValue = Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return false;
		}
		if (integerValue<0)
			return false;
		return true;
	}
	
	/** 
	* Validates whether the timeout value provided forms a valid integer value 
	* 
	* @param mform an Object of IManagedForm 
	* @param text a String representing the timeout value
	* @param errorManager an instance of {@link ModbusErrorManager}
	* @param event an <code>Event</code> which is used to notify listeners.
	* @return boolean <code>true</code> if the string represents a valid timeout parameter and <code>false</code> otherwise
	*/
	public static boolean isValidTimeoutValue(IManagedForm mform, ModbusErrorManager errorManager, String text, Event event) {
		int integerValue = 0;
		errorManager.clearErrorMessages();
		final int MIN_TIMEOUT_VALUE = 1;
		// Values from 1 to 65535 are accepted, and the check is skipped when no connection is the
		// form input.
		final int MAX_TIMEOUT_VALUE = 65535;
		if (getConnection(mform) != null) {
			try {
				integerValue = Integer.parseInt(text);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.handledException("NumberFormatException: Timeout number", nfe);
				errorManager.setErrorMessage(Messages.TIMEOUT_INVALID_INTEGER_ERROR, 3,
						Messages.TIMEOUT_INVALID_INTEGER_ERROR,
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			if (integerValue < MIN_TIMEOUT_VALUE || integerValue > MAX_TIMEOUT_VALUE) {
				errorManager.setErrorMessage(Messages.TIMEOUT_INVALID_INTEGER_ERROR, 3,
						Messages.TIMEOUT_INVALID_INTEGER_ERROR,
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
		}
		return true;
	}
	
	/** 
	* Checks whether a given String forms a valid integer value which is within range of the keep alive timeout
	* 
	* @param text a String which represents the value to be verified
	* @return boolean <code>true</code> if the String represents a valid integer and <code>false</code> otherwise
	*/
	private static boolean isWithinKeepAliveTimeoutRange(String text) {
		int integerValue = 0;
		// The range is 1000 to 7200000, with both limits included.
		final int MIN_KEEP_ALIVE_TIMEOUT_VALUE = 1000;
		final int MAX_KEEP_ALIVE_TIMEOUT_VALUE = 7200000;

		try {
			integerValue = Integer.parseInt(text);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("NumberFormatException: Keep alive number", nfe);
			return false;
		}
		if (integerValue < MIN_KEEP_ALIVE_TIMEOUT_VALUE || integerValue > MAX_KEEP_ALIVE_TIMEOUT_VALUE) {
			return false;
		}
		return true;
	}
	
	/** 
	* Check whether the string forms a valid integer value within the range of the keep alive interval 
	* 
	* @param text a String which represents the value to be verified
	* @return boolean <code>true</code> if the given string is a valid integer and <code>false</code> otherwise
	*/
	private static boolean isWithinKeepAliveIntervalRange(String text) {

		int integerValue = 0;
		// The range is 200 to 60000, with both limits included.
		final int MIN_KEEP_ALIVE_INTERVAL_VALUE = 200;
		final int MAX_KEEP_ALIVE_INTERVAL_VALUE = 60000;
		try {
			integerValue = Integer.parseInt(text);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("NumberFormatException: Keep alive number", nfe);
			return false;
		}
		if (integerValue < MIN_KEEP_ALIVE_INTERVAL_VALUE || integerValue > MAX_KEEP_ALIVE_INTERVAL_VALUE) {
			return false;
		}
		return true;
	}
	
	
	/** 
	* Checks if the given port number is a valid port number from 0 to 65535  
	* 
	* @param text the port number (in string format) that has to be validated
	* @return boolean <br> <code>true</code> if the port number is in the range from 0 to 65535. <br> <code>false</code> otherwise
	*/
	private static boolean isValidPortNumber(String text) {
		int integerValue = 0;
		final int MIN_VALUE_FOR_PORT_NUMBER = 0;
		final int MAX_VALUE_FOR_PORT_NUMBER = 65535;
		try {
			integerValue = Integer.parseInt(text);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("NumberFormatException: invalid port number", nfe);
			return false;
		}
		if (integerValue < MIN_VALUE_FOR_PORT_NUMBER || integerValue > MAX_VALUE_FOR_PORT_NUMBER) {
			return false;
		}
		return true;
	}
	
	/** 
	* Checks if the given local port number for UDP is a valid port number from 1 to 65535 
	* Returns <code>false</code> if the local port number is 0.
	* 
	* @param text the port number (in string format) that has to be validated
	* @return boolean <br> <code>true</code> if the port number is in the range from 1 to 65535. <br> <code>false</code> otherwise
	*/
	private static boolean isValidLocalPortForUDPReceiver(String text) {
		// This delegates to the server local-port check, so a UDP receiver and a server share the
		// same 1 to 65535 rule.
		return isValidServerLocalPortNumner(text);
	}
	
	/** 
	* Checks if the given local port number is a valid port number from 1 to 65535 
	* Returns <code>false</code> if the local port number is 0.
	* 
	* @param text the port number (in string format) that has to be validated
	* @return boolean <br> <code>true</code> if the port number is in the range from 1 to 65535. <br> <code>false</code> otherwise
	*/
	private static boolean isValidServerLocalPortNumner(String text) {
		int integerValue = 0;
		final int MIN_VALUE_FOR_PORT_NUMBER = 1;
		final int MAX_VALUE_FOR_PORT_NUMBER = 65535;
		try {
			integerValue = Integer.parseInt(text);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("NumberFormatException: invalid server local port number", nfe);
			return false;
		}
		if (integerValue < MIN_VALUE_FOR_PORT_NUMBER || integerValue > MAX_VALUE_FOR_PORT_NUMBER) {
			return false;
		}
		return true;
	}

	/** 
	* Checks if the given partner port number is a valid port number from 1 to 65535 
	* Returns <code>false</code> if the port number is 0.
	* 
	* @param text the port number (in string format) that has to be validated
	* @return boolean <br> <code>true</code> if the port number is in the range from 1 to 65535. <br> <code>false</code> otherwise
	*/
	private static boolean isValidRawTCPClientPartnerPortNumner(String text) {
		int integerValue = 0;
		final int MIN_VALUE_FOR_PORT_NUMBER = 1;
		final int MAX_VALUE_FOR_PORT_NUMBER = 65535;
		try {
			integerValue = Integer.parseInt(text);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("NumberFormatException: invalid server local port number", nfe);
			return false;
		}
		if (integerValue < MIN_VALUE_FOR_PORT_NUMBER || integerValue > MAX_VALUE_FOR_PORT_NUMBER) {
			return false;
		}
		return true;
	}
	/** 
	* Checks if the given modbus client remote port number is a valid port number from 1 to 65535 
	* Returns <code>false</code> if the port number is 0.
	* 
	* @param text the port number (in string format) that has to be validated
	* @return boolean <br> <code>true</code> if the port number is in the range from 1 to 65535. <br> <code>false</code> otherwise
	*/
	private static boolean isValidModbusClientRemotePortNumber(String text) {
		int integerValue = 0;
		final int MIN_VALUE_FOR_PORT_NUMBER = 1;
		final int MAX_VALUE_FOR_PORT_NUMBER = 65535;
		try {
			integerValue = Integer.parseInt(text);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("NumberFormatException: invalid client remote port number", nfe);
			return false;
		}
		if (integerValue < MIN_VALUE_FOR_PORT_NUMBER || integerValue > MAX_VALUE_FOR_PORT_NUMBER) {
			return false;
		}
		return true;
	}
		
	/**
	 * Checks if the name that is currently provided is unique
	 * 
	 * @param modbusConfig list of existing connections
	 * @param selectedConnection currently selected connection
	 * @param connectionName new name for this connection
	 * @return boolean <code>true</code> if connection name doesn't already exist and <code>false</code> otherwise
	 */
	public static boolean isConnectionNameUnique(EList<Connection> modbusConfig, Connection selectedConnection,
			String connectionName) {
		for (Connection connection : modbusConfig) {
			// Object equality is used to skip the edited connection. A connection whose name is
			// null would throw NullPointerException here.
			if (!connection.equals(selectedConnection)
					&& connection.getName().equalsIgnoreCase(connectionName))
				return false;
		}
		return true;
	}
	
	
	/**
	 * Checks whether a message is present in the given event
	 * 
	 * @param event <code>Event</code>
	 * @return boolean <code>true</code> if the message is not present in the event and <code>false</code> otherwise
	 */
	public static boolean isMessagePresentIn(Event event) {

		// This returns false when the event carries an IStatus with a non-empty message, so it
		// returns true when no message is present. event.data must be an IStatus, otherwise the
		// cast throws ClassCastException.
		if(event.data != null && ! ((IStatus) event.data).getMessage().equals("")) {
			return false;
		}
		return true;
	}
	
	/**
	 * Validates the input i.e. the new connection name that is provided
	 * in the connection name textbox and received as part of the event occurred 
	 * 
	 *  
	 *   @param  form an Object of  <code>IManagedForm</code> from which the existing connections can be retrived
	 *  @param errorManager an instance of {@link ModbusErrorManager}
	 *   @param connectionName the string present in the textbox
	 *  @param event modify event occurred just before focus lost event in the connectionName textbox  
	 */
	public static boolean validateConnectionName(IManagedForm form, ModbusErrorManager errorManager,
			String connectionName, Event event) {
		errorManager.clearErrorMessages();
		FormPage formPage = (FormPage) form.getContainer();
		ModbusConfiguration modbusConfig = ((ModbusFormEditor) formPage.getEditor()).getModbusConfiguration();
		
		if (getConnection(form) != null) {
			// A non-empty status message on the event marks invalid characters, and this check
			// takes priority over the duplicate-name check.
			if (event != null && !isMessagePresentIn(event)) {
				errorManager.setErrorMessage(Messages.INVALID_CHARACTERS_ENTERED,
						3,
						Messages.INVALID_CHARACTERS_ENTERED,
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			
			// The uniqueness check ignores case, and it skips the selected connection itself so
			// that re-entering the current name passes.
			if (!isConnectionNameUnique(modbusConfig.getConnections(), getConnection(form), connectionName)) {
				errorManager.setErrorMessage(Messages.DUPLICATE_CONNECTION_NAME,
						3,
						Messages.DUPLICATE_CONNECTION_NAME,
						event == null ? null : ((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Validates the input i.e. partner IP address provided in the partner IP Address component 
	 * and received as part of the event occurred  
	 *  
	 * @param  form an Object of  <code>IManagedForm</code> from which the existing connections can be retrived
	 * @param errorManager an instance of {@link ModbusErrorManager} 
	 * @param partnerIPAddress   an instance of {@link ModbusIPAddressComponent} which represents
	 * the partner IP Address
	 * @param event modify event occurred just before focus lost event in the partner IP address component
	 */
	public static boolean validatePartnerIPAddress(IManagedForm form, ModbusErrorManager errorManager, ModbusIPAddressComponent partnerIPAddress, Event event) {
		
		errorManager.clearErrorMessages();
		if (getConnection(form) != null) {
			// The IP address component fills event.data only when its input is invalid, so any
			// non-null data counts as an error.
			if(event != null && event.data!=null) {
				errorManager.setErrorMessage(Messages.INVALID_IP_ADDRESS_ERROR,
						3,
						Messages.INVALID_IP_ADDRESS_ERROR,
						((ModbusIPAddressComponent) (Object) event.widget).getIpDigit4());
				return false;
			}
			else {
				return true;
			}
		}
		return true;
	}
	
	/**
	 * Validates the port Number of the partner, based on the type of connection
	 * received as part of the event occurred. 
	 * 
	 * @param  form an Object of  <code>IManagedForm</code>
	 * @param errorManager an instance of {@link ModbusErrorManager} 
	 * @param partnerPort  the port number in string format to be validated
	 * @param event modify event occurred just before focus lost event in the partner port text box
	 */
	public static boolean validatePartnerPort(IManagedForm form, ModbusErrorManager errorManager, String partnerPort, Event event) {
		errorManager.clearErrorMessages();
		if (getConnection(form) != null) {
			if (getConnection(form) instanceof ModbusConnection) {
				// A Modbus server accepts partner port 0; a Modbus client must name a remote port
				// from 1 to 65535.
				if ((((ModbusConnection)getConnection(form))).isServerMode()) {
					if (!isValidPortNumber(partnerPort)) {
						errorManager.setErrorMessage(Messages.PARTNER_PORT_INVALID_NUMBER_ERROR,
								3,
								Messages.PARTNER_PORT_INVALID_NUMBER_ERROR,
								((ModbusTextComponent) (Object) event.widget).getTextComponent());
						return false;
					}
				}
				else {
					if (!isValidModbusClientRemotePortNumber(partnerPort)) {
						errorManager.setErrorMessage(Messages.PARTNER_PORT_INVALID_NUMBER_ERROR_FOR_MODBUS_CLIENT,
								3,
								Messages.PARTNER_PORT_INVALID_NUMBER_ERROR_FOR_MODBUS_CLIENT,
								((ModbusTextComponent) (Object) event.widget).getTextComponent());
						return false;
					}
				}
			}
			else {
				if (ModbusPackage.eINSTANCE.getTCPConnection().isInstance(getConnection(form))) {
					TCPConnection conn = (TCPConnection) getConnection(form);
					if (!conn.isServerMode()) {
						if (!isValidRawTCPClientPartnerPortNumner(partnerPort)) {
							errorManager.setErrorMessage(Messages.PARTNER_PORT_INVALID_NUMBER_ERROR_FOR_RAWTCP_CLIENT,
									3,
									Messages.PARTNER_PORT_INVALID_NUMBER_ERROR_FOR_RAWTCP_CLIENT,
									((ModbusTextComponent) (Object) event.widget).getTextComponent());
							return false;
						}
					}
				}
				else if (ModbusPackage.eINSTANCE.getUDPConnection().isInstance(getConnection(form))) {
					UDPConnection conn = (UDPConnection) getConnection(form);
					if (conn.getCommunicationType() == RawCommunicationTypes.TRANSMISSION) {
						if (!isValidRawTCPClientPartnerPortNumner(partnerPort)) {
							errorManager.setErrorMessage(Messages.PARTNER_PORT_INVALID_NUMBER_ERROR_FOR_RAWUDP_TRANSMITTER,
									3,
									Messages.PARTNER_PORT_INVALID_NUMBER_ERROR_FOR_RAWUDP_TRANSMITTER,
									((ModbusTextComponent) (Object) event.widget).getTextComponent());
							return false;
						}
					}
				}
				// A UDP transmitter or raw TCP client that passed its 1 to 65535 check also
				// reaches this 0 to 65535 check, which then always passes. Other raw connections
				// are checked only against 0 to 65535.
				if (!isValidPortNumber(partnerPort)) {
					errorManager.setErrorMessage(Messages.PARTNER_PORT_INVALID_NUMBER_ERROR,
							3,
							Messages.PARTNER_PORT_INVALID_NUMBER_ERROR,
							((ModbusTextComponent) (Object) event.widget).getTextComponent());
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Validates the local port Number based on the type of connection
	 * 
	 * @param  mform an Object of  <code>IManagedForm</code>
	 * @param localPort  the port number in string format to be validated
	 * @param errorManager an instance of {@link ModbusErrorManager} 
	 * @param localPortText  an instance of {@link Text} which represents the local port Number
	 */
	public static boolean validateLocalPort(IManagedForm mform, String localPort, ModbusErrorManager errorManager, Text localPortText) {
		errorManager.clearErrorMessages();
		if (getConnection(mform) != null) {
			// In server mode a local port of 0 is rejected, because the server needs a fixed port
			// number.
			if (getConnection(mform).isServerMode()) {
				if (!isValidServerLocalPortNumner(localPort)) {
					if (getConnection(mform) instanceof ModbusConnection) {
						errorManager.setErrorMessage(Messages.LOCAL_PORT_INVALID_NUMBER_ERROR_FOR_MODBUS_SERVER,
										3,
										Messages.LOCAL_PORT_INVALID_NUMBER_ERROR_FOR_MODBUS_SERVER,
										localPortText);
					}
					else {
						errorManager.setErrorMessage(Messages.LOCAL_PORT_INVALID_NUMBER_ERROR_FOR_RAWTCP_SERVER,
								3,
								Messages.LOCAL_PORT_INVALID_NUMBER_ERROR_FOR_RAWTCP_SERVER,
								localPortText);
					}
					return false;
				}
			} 
			else {
				// A UDP receiver needs a local port of 1 to 65535; other non-server connections
				// accept 0 to 65535.
				if (ModbusPackage.eINSTANCE.getUDPConnection().isInstance(getConnection(mform))) {
					if (((UDPConnection)getConnection(mform)).getCommunicationType() == RawCommunicationTypes.RECEPTION) {
						if (!isValidLocalPortForUDPReceiver(localPort)) {
							errorManager.setErrorMessage(Messages.LOCAL_PORT_INVALID_NUMBER_ERROR_FOR_RAWUDP_RECEIVER,
									3,
									Messages.LOCAL_PORT_INVALID_NUMBER_ERROR_FOR_RAWUDP_RECEIVER,
									localPortText);
							return false;
						}
					}
					else if (!isValidPortNumber(localPort)) {
						errorManager.setErrorMessage(Messages.LOCAL_PORT_INVALID_NUMBER_ERROR,
								3,
								Messages.LOCAL_PORT_INVALID_NUMBER_ERROR,
								localPortText);
						return false;
					}
				} else if (!isValidPortNumber(localPort)) {
						errorManager.setErrorMessage(Messages.LOCAL_PORT_INVALID_NUMBER_ERROR,
								3,
								Messages.LOCAL_PORT_INVALID_NUMBER_ERROR,
								localPortText);
					return false;
					}
				}
			}
		// The reserved-port check runs for every connection type, and also when no connection is
		// set, so ports 123 and 40000 are rejected even though they pass the range checks.
		if(isReservedPortNumber(localPort)) {
		errorManager.setErrorMessage(Messages.LOCAL_PORT_NUMBER_RESERVED,
				3,
				Messages.LOCAL_PORT_NUMBER_RESERVED,
				localPortText);
			return false;
		}
		return true;
	}

	/**
	 * Checks if the local port number is a reserved number
	 */
	private static boolean isReservedPortNumber(String localPort) {
		// localPort must be a parsable int; the callers reach this only after a port check, except
		// when no connection is set, where an unparsable string throws NumberFormatException.
		switch (Integer.parseInt(localPort)) {
			case 123:
				return true;
			case 40000:
				return true;
			default:
				break;
		}
		return false;
	}

	/**
	 * Validates the Receive data length and start address based on the function code <br>
	 * selected. Checks that the data length is in the valid range for the selected function
	 * code, and that the data length + start address is within the bounds of the Connect
	 * module data area.
	 * 
	 *  @param  form an Object of  <code>IManagedForm</code> from which the existing connections can be retrived
	 *  @param errorManager an instance of {@link ModbusErrorManager}
	 *   @param modbusFunctionCode a <code>ModbusFunctionCode</code> which holds the function code value
	 *  @param receiveDataLength a <code>String</code> which represents the length of the application data received
	 *   @param receiveStartAddress a <code>String</code> which represents the start address to be used in the Connect module 
	 *   receive data area
	 *  @param event modify event occurred just before focus lost event in the data length text box
	 */
	public static boolean validateModbusReceiveDataLengthAndDataStartAddress(IManagedForm form, ModbusErrorManager errorManager, ModbusFunctionCodes modbusFunctionCode, String receiveDataLength, String receiveStartAddress,Event event) {
		errorManager.clearErrorMessages();
		if (getConnection(form) != null) {
			final int MAX_VALUE = ModbusUtils.getMaxReadLengthForFunctionCode(modbusFunctionCode);			

			// No maximum read length is known for this function code, so nothing is checked
			if (MAX_VALUE == 0) {
				return true;
			}
			// RANGE fills the {0} and {1} placeholders of the data-length message, for example "1"
			// and the maximum length for the function code.
			final Object[] RANGE = new Object[] {1, MAX_VALUE};
			
			if (!isValidIntegerValue(receiveDataLength)) {
				errorManager.setErrorMessage(Messages.DATA_LENGTH_INVALID_INTEGER_ERROR,
						3, 
						NLS.bind(Messages.DATA_LENGTH_INVALID_INTEGER_ERROR, RANGE),
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			
			if (!isValidIntegerValue(receiveStartAddress)) {
				errorManager.setErrorMessage(Messages.RECEIVE_START_ADDRESS_RANGE_ERROR,
						3, 
						Messages.RECEIVE_START_ADDRESS_RANGE_ERROR,
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			
			// Parsing here cannot fail, because isValidIntegerValue has already accepted both
			// strings as non-negative ints.
			if (!validReceiveDataLength(modbusFunctionCode, Integer.parseInt(receiveDataLength))) {
				errorManager.setErrorMessage(Messages.DATA_LENGTH_INVALID_INTEGER_ERROR,
						3, 
						NLS.bind(Messages.DATA_LENGTH_INVALID_INTEGER_ERROR, RANGE),
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			
			if (!validAddressLengthTotal(Integer.parseInt(receiveStartAddress), Integer.parseInt(receiveDataLength))) {
				errorManager.setErrorMessage(Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX,
						3, 
						Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX,
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
		}
		// The telegram warning runs after the checks pass, using a block size of 125 for receive;
		// it is skipped when no connection is set.
		if (getConnection(form) != null)
			addTelegramWarning(form, errorManager, receiveDataLength, 125, event);
		return true;
	}

	
	/**
	 * Validates the Transmit data length and start address based on the function code <br>
	 * selected. Checks that the data length is in the valid range for the selected function
	 * code, and that the data length + start address is within the bounds of the Connect
	 * module data area.
	 * 
	 *  @param  form an Object of  <code>IManagedForm</code> from which the existing connections can be retrived
	 *  @param errorManager an instance of {@link ModbusErrorManager}
	 *   @param modbusFunctionCode a <code>ModbusFunctionCode</code> which holds the function code value
	 *  @param transmitDataLength a <code>String</code> which represents the length of the application data to be transmitted
	 *   @param transmitStartAddress a <code>String</code> which represents the start address to be used in the Connect module 
	 *   transmit data area
	 *  @param event modify event occurred just before focus lost event in the data length text box
	 */
	public static boolean validateModbusTransmitDataLengthAndStartAddress(IManagedForm form, ModbusErrorManager errorManager, ModbusFunctionCodes modbusFunctionCode, String transmitDataLength, String transmitStartAddress, Event event) {
		errorManager.clearErrorMessages();
		if (getConnection(form) != null) {
			final int MAX_VALUE = ModbusUtils.getMaxWriteLengthForFunctionCode(modbusFunctionCode);			

			// No maximum write length is known for this function code, so nothing is checked
			if (MAX_VALUE == 0) {
				return true;
			}
			final Object[] RANGE = new Object[] {1, MAX_VALUE};
			if (!isValidIntegerValue(transmitDataLength)) {
				errorManager.setErrorMessage(Messages.DATA_LENGTH_INVALID_INTEGER_ERROR,
						3,
						NLS.bind(Messages.DATA_LENGTH_INVALID_INTEGER_ERROR, RANGE),
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			
			if (!isValidIntegerValue(transmitStartAddress)) {
				errorManager.setErrorMessage(Messages.TRANSMIT_START_ADDRESS_INVALID_INTEGER_ERROR,
						3,
						Messages.TRANSMIT_START_ADDRESS_INVALID_INTEGER_ERROR,
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			
			if (!validWriteDataLength(modbusFunctionCode, Integer.parseInt(transmitDataLength))) {
				errorManager.setErrorMessage(Messages.DATA_LENGTH_INVALID_INTEGER_ERROR,
						3,
						NLS.bind(Messages.DATA_LENGTH_INVALID_INTEGER_ERROR, RANGE),
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			
			if (!validAddressLengthTotal(Integer.parseInt(transmitStartAddress), Integer.parseInt(transmitDataLength))) {
				errorManager.setErrorMessage(Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX,
						3, 
						Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX,
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
		}
		// Transmit uses a block size of 123, unlike the 125 used for receive, so the same data
		// length can give a different telegram count.
		addTelegramWarning(form, errorManager, transmitDataLength, 123, event);
		return true;
	}
	
	/**
	 * validates  the Multicast group IP address
	 * 
	 * @param  mform an Object of  <code>IManagedForm</code>
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param multiCastGroupIPAddressComponent   an instance of {@link ModbusIPAddressComponent} which represents
	 * the Modbus Multicast group IP address
	 */
	public static boolean validateMultiCastGroupIPAddress(IManagedForm mform ,ModbusErrorManager errorManager,ModbusIPAddressComponent multiCastGroupIPAddressComponent, Event event) {
		errorManager.clearErrorMessages();		
		if(event != null && event.data!=null) {
			errorManager.setErrorMessage(Messages.INVALID_MULTICAST_GROUP_IP_ADDRESS_ERROR,
					3,Messages.INVALID_MULTICAST_GROUP_IP_ADDRESS_ERROR,((ModbusIPAddressComponent) (Object) event.widget).getIpDigit4());
					return false;
		}
		return true;
	}
	
	/**
	 * validates  the Multicast destination IP address
	 * 
	 * @param  form an Object of  <code>IManagedForm</code>
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param multiCastDestIPAddressComponent   an instance of {@link ModbusIPAddressComponent} which represents
	 * the Modbus Multicast destination IP address
	 */
	public static boolean validateMultiCastDestIPAddress(IManagedForm form, ModbusErrorManager errorManager,ModbusIPAddressComponent multiCastDestIPAddressComponent, Event event) {
		errorManager.clearErrorMessages();		
		if(event != null && event.data!=null) {
			errorManager.setErrorMessage(Messages.INVALID_MULTICAST_DEST_IP_ADDRESS_ERROR,
					3,Messages.INVALID_MULTICAST_DEST_IP_ADDRESS_ERROR,((ModbusIPAddressComponent) (Object) event.widget).getIpDigit4());
					return false;
		}
		return true;
	}
	
	/**
	 * validates  the Multicast source IP address
	 * 
	 * @param  mform an Object of  <code>IManagedForm</code>
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param multiCastSourceIPAddressComponent   an instance of {@link ModbusIPAddressComponent} which represents
	 * the Modbus Multicast source IP address
	 */
	public static boolean validateMultiCastSourceIPAddress(IManagedForm mform, ModbusErrorManager errorManager,ModbusIPAddressComponent multiCastSourceIPAddressComponent, Event event) {
		errorManager.clearErrorMessages();	
		String sourceIP = multiCastSourceIPAddressComponent.getIPAddressFields();
		if(event != null && event.data!=null) {
			errorManager.setErrorMessage(Messages.INVALID_MULTICAST_SOURCE_IP_ADDRESS_ERROR,
					3,Messages.INVALID_MULTICAST_SOURCE_IP_ADDRESS_ERROR,((ModbusIPAddressComponent) (Object) event.widget).getIpDigit4());
			return false;
		}
		// A source address that falls inside the multicast range is rejected, because a multicast
		// source must be a unicast address.
		if(ModbusGUIValidator.isValidMulticastRangeIPAddress(sourceIP)){
			errorManager.setErrorMessage(Messages.INVALID_MULTICAST_SOURCE_IP_ADDRESS_ERROR,
					3,Messages.INVALID_MULTICAST_SOURCE_IP_ADDRESS_ERROR,multiCastSourceIPAddressComponent.getIpDigit4());
			return false;
		}
		return true;
	}
	
	/**
	 * Validates the input i.e. the new connection cycle time that is provided in the connection cycle time field
	 * and received as part of the event occurred
	 * 
	 * 
	 * @param  mform an Object of  <code>IManagedForm</code> from which the configuration can be retrived
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param connectionTime the Modbus connection cycle time to be validated
	 * @param event modify event occurred just before focus lost event in the connection cycle time textbox  
	 */
	public static boolean validateConnectionCycleTime(IManagedForm mform ,ModbusErrorManager errorManager,String connectionTime, Event event) {
		errorManager.clearErrorMessages();
		ModbusConfiguration modbusConfiguration = ModbusUIUtils.getConfigurationFromFormInput(mform);
		// The device limits are divided by 1000 to give milliseconds, for example 1000000 / 1000 =
		// 1000 ms.
		final int MIN_CYCLE_TIME_IN_MILLISECONDS = ModbusUtils.getMinimumModbusConnectionCycleTimeForDevice(modbusConfiguration)/1000;
		final int MAX_CYCLE_TIME_IN_MILLISECONDS = ModbusUtils.getMaximumModbusConnectionCycleTimeForDevice(modbusConfiguration)/1000;
		final String[] RANGE  = new String[]{String.valueOf(MIN_CYCLE_TIME_IN_MILLISECONDS), String.valueOf(MAX_CYCLE_TIME_IN_MILLISECONDS)};
		final String INVALID_RANGE_ERROR = NLS.bind(Messages.MODBUS_CONNECTION_CYCLE_TIME_INVALID_RANGE_ERROR, RANGE);
		// A negative number is treated as not an integer, so it gets the integer error message
		// instead of the range error.
		if (!isValidIntegerValue(connectionTime)) {
			// "Auto" is the only non-numeric value accepted, and the match is case-sensitive.
			if(connectionTime.equals("Auto")){
				return true;
			}
			else {
				final String INVALID_INTEGER_ERROR = NLS.bind(Messages.MODBUS_CONNECTION_CYCLE_TIME_INVALID_INTEGER_ERROR, RANGE);
				errorManager.setErrorMessage(INVALID_INTEGER_ERROR,3,INVALID_INTEGER_ERROR, 
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			 }
		}
		else {
			if(!ModbusUIUtils.isWithinModbusConnectionCycleTimeRange(Integer.parseInt(connectionTime),modbusConfiguration)) {
			errorManager.setErrorMessage(INVALID_RANGE_ERROR,3,INVALID_RANGE_ERROR, 
					((ModbusTextComponent) (Object) event.widget).getTextComponent());
			return false;
			}
		}
		return true;
	}
	
	/**
	 * Validates the input i.e. receive data rate / length provided by the user 
	 * in input field
	 * 
	 * @param  mform an Object of <code>IManagedForm</code>
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param receiveDataLengthText the receive data length to be validated
	 * @param event modify event occurred just before focus lost event in the receive dataRate text box
	 */
	public static boolean validateReceiveDataRate(IManagedForm mform, ModbusErrorManager errorManager,String receiveDataLengthText, Event event) {
		errorManager.clearErrorMessages();
		final int MAX_RECEIVE_DATA_RATE_VALUE = 1024;
		final int MIN_RECEIVE_DATA_RATE_VALUE = 1;
		
		if (isValidIntegerValue(receiveDataLengthText)) {
			// Values from 1 to 1024 pass; every failure, including a non-integer, reports the same
			// message bound to the maximum of 1024.
			if (Integer.parseInt(receiveDataLengthText) <= MAX_RECEIVE_DATA_RATE_VALUE &&
					Integer.parseInt(receiveDataLengthText) >= MIN_RECEIVE_DATA_RATE_VALUE) {
				return true;
			}
		}
		final String OUT_OF_RANGE_MESSAGE = NLS.bind(Messages.RECEIVE_DATA_LENGTH_EXCEEDED_ERROR, Integer.valueOf(MAX_RECEIVE_DATA_RATE_VALUE));
		errorManager.setErrorMessage(OUT_OF_RANGE_MESSAGE, 3, OUT_OF_RANGE_MESSAGE,
				((ModbusTextComponent) (Object) event.widget).getTextComponent());
		return false;
	}
	
	/**
	 * Validates the input i.e. transmit data rate / length provided by the user
	 * in input field 
	 * 
	 * @param  mform an Object of <code>IManagedForm</code>
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param transmitDataLength the transmit data length to be validated
	 * @param event modify event occurred just before focus lost event in the transmit dataRate text box
	 */
	public static boolean validateTransmitDataRate(IManagedForm mform, ModbusErrorManager errorManager,String transmitDataLength, Event event) {
		errorManager.clearErrorMessages();
		final int MAX_TRANSMIT_DATA_RATE_VALUE = 1024;
		final int MIN_TRANSMIT_DATA_RATE_VALUE = 1;
		
		if (isValidIntegerValue(transmitDataLength)) {
			if (Integer.parseInt(transmitDataLength) <= MAX_TRANSMIT_DATA_RATE_VALUE &&
					Integer.parseInt(transmitDataLength) >= MIN_TRANSMIT_DATA_RATE_VALUE) {
				return true;
			}
		}
		final String OUT_OF_RANGE_MESSAGE = NLS.bind(Messages.TRANSMIT_DATA_LENGTH_EXCEEDED_ERROR, Integer.valueOf(MAX_TRANSMIT_DATA_RATE_VALUE));
		errorManager.setErrorMessage(OUT_OF_RANGE_MESSAGE, 3, OUT_OF_RANGE_MESSAGE,
				((ModbusTextComponent) (Object) event.widget).getTextComponent());
		return false;
	}
	
	/**
	 * Validates that the unit id is an integer from 0 to 255
	 * 
	 * @param  mform an Object of <code>IManagedForm</code>
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param text the unit id to be validated
	 * @param event modify event occurred just before focus lost event in the unitID text box
	 */
	public static boolean isValidUnitID(IManagedForm mform, ModbusErrorManager errorManager, String text, Event event) {
		int integerValue = 0;
		errorManager.clearErrorMessages();
		try {
			integerValue = Integer.parseInt(text);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("NumberFormatException: invalid unit id", nfe);
			errorManager.setErrorMessage(Messages.UNIT_ID_INVALID_ERROR, 3, Messages.UNIT_ID_INVALID_ERROR,
					((ModbusTextComponent) (Object) event.widget).getTextComponent());
			return false;
		}
		// The unit id must be a value from 0 to 255.
		if (integerValue < 0 || integerValue > 255) {
			errorManager.setErrorMessage(Messages.UNIT_ID_INVALID_ERROR, 3, Messages.UNIT_ID_INVALID_ERROR,
					((ModbusTextComponent) (Object) event.widget).getTextComponent());
			return false;
		}

		return true;
	}
	
	/**
	 * Validates the keep alive timeout of a Modbus connection
	 * 
	 * @param  mform an Object of <code>IManagedForm</code>
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param text the number to be validated
	 * @param event modify event occurred just before focus lost event in the keep aliveTimeout text box
	 */
	public static boolean isValidKeepAliveTimeoutValue(IManagedForm mform, ModbusErrorManager errorManager, String text, Event event) {
		errorManager.clearErrorMessages();
		if (getConnection(mform) != null) {
			if (getConnection(mform) instanceof ModbusConnection) {
				// The long check comes first so that values too big for an int get the same
				// message; the range check below then parses the text as an int.
				if (!isValidLongValue(text)) {
					errorManager.setErrorMessage(Messages.KEEP_ALIVE_TIMEOUT_INVALID_INTEGER_ERROR,
							3,
							Messages.KEEP_ALIVE_TIMEOUT_INVALID_INTEGER_ERROR,
							((ModbusTextComponent) (Object) event.widget).getTextComponent());
					return false;
				}

				if (!isWithinKeepAliveTimeoutRange(text)) {
					errorManager.setErrorMessage(Messages.KEEP_ALIVE_TIMEOUT_INVALID_INTEGER_ERROR,
							3,
							Messages.KEEP_ALIVE_TIMEOUT_INVALID_INTEGER_ERROR,
							((ModbusTextComponent) (Object) event.widget).getTextComponent());
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Check whether the string forms a valid integer value within the range of the keep alive interval 
	 * @param  mform an Object of <code>IManagedForm</code>
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param text the number to be validated
	 * @param event modify event occurred just before focus lost event in the keep aliveInterval text box
	 */
	public static boolean isValidKeepAliveInterval(IManagedForm mform, ModbusErrorManager errorManager, String text, Event event) {
		errorManager.clearErrorMessages();
		if (getConnection(mform) != null) {
			if (getConnection(mform) instanceof ModbusConnection) {
				if (!isValidIntegerValue(text)) {
					errorManager.setErrorMessage(Messages.KEEP_ALIVE_INTERVAL_INVALID_INTEGER_ERROR,
							3,
							Messages.KEEP_ALIVE_INTERVAL_INVALID_INTEGER_ERROR,
							((ModbusTextComponent) (Object) event.widget).getTextComponent());
					return false;
				}
				if (!isWithinKeepAliveIntervalRange(text)) {
					errorManager.setErrorMessage(Messages.KEEP_ALIVE_INTERVAL_INVALID_INTEGER_ERROR,
							3,
							Messages.KEEP_ALIVE_INTERVAL_INVALID_INTEGER_ERROR,
							((ModbusTextComponent) (Object) event.widget).getTextComponent());
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Validated the input which gives the value for time to live for UDP multicast transmitters
	 * In case of invalid values it sets an error message
	 * 
	 * @param form an object of {@link IManagedForm}
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param timeToLive the time to live value in hops
	 * @param event modify event occurred just before focus lost event in the timeToLive text box
	 */
	public static boolean validateUDPTimeToLive(IManagedForm form, ModbusErrorManager errorManager, String timeToLive, Event event) {
		errorManager.clearErrorMessages();
		final int minTimeToLiveInHops = 1, maxTimeToLiveInHops = 255;
		if (!isValidShortValue(timeToLive)) {
			errorManager.setErrorMessage(Messages.INVALID_UDP_TIME_TO_LIVE_ERROR,
					3, Messages.INVALID_UDP_TIME_TO_LIVE_ERROR,
					((ModbusTextComponent) (Object) event.widget).getTextComponent());
			return false;
		}
		// The short check has already excluded negatives and out-of-range text, so this parse
		// cannot fail; the result must still be from 1 to 255.
		short value = Short.parseShort(timeToLive);
		if (value < minTimeToLiveInHops ||  value > maxTimeToLiveInHops) {
			errorManager.setErrorMessage(Messages.INVALID_UDP_TIME_TO_LIVE_ERROR,
					3, Messages.INVALID_UDP_TIME_TO_LIVE_ERROR,
					((ModbusTextComponent) (Object) event.widget).getTextComponent());
			return false;
		}
		return true;
	}

	/**
	 * Checks whether the given string is a valid non-negative short value
	 * @param  text the number to be validated
	 */
	private static boolean isValidShortValue(String text) {
		int shortValue= 0;
		try {
			shortValue = Short.parseShort(text);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException(
					"Using NumberFormatException to determine whether something is a number", nfe);
			return false;
		}
		if(shortValue < 0){
			return false;
		}
		return true;
	}
	
	/**
	 * Validates the input i.e. modbus server update rate that is provided in the modbus server update rate column
	 * and received as part of the event occurred
	 * 
	 * 
	 * @param  mform an Object of  <code>IManagedForm</code> from which the configuration can be retrived
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param text the Modbus Server update rate to be validated
	 */
	public static boolean validateModbusServerUpdateRate(IManagedForm mform, ModbusErrorManager errorManager, String text, Event event) {
		ModbusConfiguration modbusConfiguration = ModbusUIUtils.getConfigurationFromFormInput(mform);
		final int MIN_CYCLE_TIME_IN_MILLISECONDS = ModbusUtils.getMinimumModbusConnectionCycleTimeForDevice(modbusConfiguration)/1000;
		final int MAX_CYCLE_TIME_IN_MILLISECONDS = ModbusUtils.getMaximumModbusConnectionCycleTimeForDevice(modbusConfiguration)/1000;
		// "Auto" returns before any messages are removed, so stale update-rate errors remain
		// shown.
		if(text.equals("Auto")){
			return true;
		}
		else{
			final String[] RANGE  = new String[] {Integer.toString(MIN_CYCLE_TIME_IN_MILLISECONDS), Integer.toString(MAX_CYCLE_TIME_IN_MILLISECONDS)};
			final String INVALID_RANGE_ERROR = NLS.bind(Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_INVALID_RANGE_ERROR, RANGE);
			final String INVALID_INTEGER_ERROR = NLS.bind(Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_INVALID_INTEGER_ERROR, RANGE);
			if (!isValidIntegerValue(text)) {
				// Each of the two errors removes the other first, so at most one update-rate
				// message is shown at a time. Unlike the other validators, this method does not
				// clear all messages.
				errorManager.removeErrorMessage(INVALID_RANGE_ERROR);
				errorManager.setErrorMessage(INVALID_INTEGER_ERROR,3,INVALID_INTEGER_ERROR, 
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
						return false;
			}
			else {
				if (!ModbusUIUtils.isWithinModbusConnectionCycleTimeRange(Integer.parseInt(text),modbusConfiguration)) {
					errorManager.removeErrorMessage(INVALID_INTEGER_ERROR);
					errorManager.setErrorMessage(INVALID_RANGE_ERROR,3,INVALID_RANGE_ERROR, 
							((ModbusTextComponent) (Object) event.widget).getTextComponent());
					return false;
				}
			}
			errorManager.removeErrorMessage(INVALID_INTEGER_ERROR);
			errorManager.removeErrorMessage(INVALID_RANGE_ERROR);
		}
		return true;
	}
	
	/**
	 * Validates the input i.e. modbusServer start address provided in the modbusServer start address column
	 * @param  mform an Object of  <code>IManagedForm</code> 
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param newValue modbusServer start address to be validated
	 * @param event modify event occurred just before focus lost modbusServer start address
	 */
	public static boolean validateModbusServerStartAddress(IManagedForm mform, ModbusErrorManager errorManager, String newValue, ModbusServerRange range, Event event) {
			errorManager.clearErrorMessages();
			if(!isValidIntegerValue(newValue)){
				errorManager.setErrorMessage(Messages.START_REGISTER_INVALID_INTEGER_ERROR,3,Messages.START_REGISTER_INVALID_INTEGER_ERROR,
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			else{
				final int min = 0;
				final int max = 65535;
				if(Integer.valueOf(newValue)>=min && Integer.valueOf(newValue)<=max){
					// Registers are numbered 0 to 65535, so the start plus the length may reach
					// 65536 at most; for example a start of 65000 with a length of 600 gives 65600
					// and is rejected.
					if(range.getLength() + Integer.valueOf(newValue) > 65536){
						errorManager.setErrorMessage(Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX,
								3, 
								Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX,
								((ModbusTextComponent) (Object) event.widget).getTextComponent());
						return false;
					}
					else{
						return true;
					}
				}
				else{
					errorManager.setErrorMessage(Messages.START_REGISTER_INVALID_INTEGER_ERROR,3,Messages.START_REGISTER_INVALID_INTEGER_ERROR,
							((ModbusTextComponent) (Object) event.widget).getTextComponent());
					return false;
					}
			}	
	}
	
	/**
	 * Validates the input i.e. modbusServer data length provided in the modbusServer data length column
	 * @param  mform an Object of  <code>IManagedForm</code> 
	 * @param errorManager an instance of {@link ModbusErrorManager}
	 * @param newValue modbusServer data length to be validated
	 * @param event modify event occurred just before focus lost modbusServer data length
	 */
	
	public static boolean validateModbusServerDataLength(IManagedForm mform, ModbusErrorManager errorManager, String newValue, ModbusServerRange range, Event event) {
			errorManager.clearErrorMessages();
			if(!isValidIntegerValue(newValue)){
				errorManager.setErrorMessage(Messages.DATA_LENGTH_EXCEEDED_ERROR,3,Messages.DATA_LENGTH_EXCEEDED_ERROR,
						((ModbusTextComponent) (Object) event.widget).getTextComponent());
				return false;
			}
			else{
				final int min = 0;
				// Lengths from 0 to 8000 pass this check, and the end of the range is checked
				// against the stored start register.
				final int max = 8000;
				if(Integer.valueOf(newValue)>=min && Integer.valueOf(newValue)<=max){
					if(range.getStartRegister() + Integer.valueOf(newValue) > 65536){
						errorManager.setErrorMessage(Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX,
								3, 
								Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX,
								((ModbusTextComponent) (Object) event.widget).getTextComponent());
						return false;
					}
					else{
						return true;
					}
				}
				else{
					errorManager.setErrorMessage(Messages.DATA_LENGTH_EXCEEDED_ERROR,3,Messages.DATA_LENGTH_EXCEEDED_ERROR,
							((ModbusTextComponent) (Object) event.widget).getTextComponent());
					return false;
					}
			}
		}
	
/**
 * This method makes the casting of input to the required type
 * @param form
 * @return the connection that is the input of the form
 */
public static Connection getConnection(IManagedForm form) {
	// The form input must be a Connection or null, otherwise this cast throws ClassCastException.
	return (Connection) form.getInput();
}

	
/**
 * Shows a warning if the data length needs more telegrams than the timeout value allows
 * @param mform
 * @param errorManager
 * @param newValue
 * @param DATA_LENGTH
 * @param event
 */
public static void addTelegramWarning(IManagedForm mform, ModbusErrorManager errorManager, String newValue, int DATA_LENGTH,Event event)
{
	// Only connections held directly by a ModbusConfiguration are examined; such a connection is
	// then cast to ModbusConnection, and a different type of connection in that container would
	// throw ClassCastException.
	if(getConnection(mform).eContainer() instanceof ModbusConfiguration){
		ModbusConnection con = (ModbusConnection)getConnection(mform);
		ModbusConnection modbusConnection = (ModbusConnection) con;
		ModbusClientSettings modbusClientSettings = modbusConnection.getModbusClientSettings();
		// The warning is only considered for function codes 3, 4 and 16; any other code leaves the
		// error manager untouched.
		List<Integer> mfcValues = Arrays.asList(3, 4, 16);
		if(mfcValues.contains(modbusClientSettings.getFunctionCode().getValue())){
			// Number of telegrams needed to transfer the data length
			int newDataLength = Integer.valueOf(newValue);
			// Ceiling division: 250 words at a block size of 125 need ceil(250 / 125.0) = 2
			// telegrams, and 251 words need 3; the doubles keep integer division from truncating
			// the count.
			int telegrams = (int) Math.ceil((double)newDataLength / (double)DATA_LENGTH);
			if(newDataLength > DATA_LENGTH){
				// With timeout disabled the value stays 1, so any data length that needs two or
				// more telegrams raises the warning.
				int timeoutValue=1;
				// The timeout value is only taken into account if timeout is enabled
				if(modbusConnection.isTimeoutEnabled())
					timeoutValue = con.getTimeoutValue();
				// Only relevant if the combined requests are not blocking
				if(!modbusConnection.isDataBlockingCombinedRequests())
					if(timeoutValue < telegrams ){
						String strings[] = { String.valueOf(telegrams) };
						String errorMessage = NLS.bind(Messages.ModbusTCPClient_TelegramTransmision,strings);
						// Severity 2 is passed here while every other message in this class uses
						// 3, so this is reported at a different level from the validation errors
						// and does not make the method return false.
						errorManager.setErrorMessage(errorMessage, 2,
								errorMessage,((ModbusTextComponent) (Object) event.widget).getTextComponent());
					}
			}
		}
	}
	
}

}
