/*
 * Holds the localized texts of the Modbus editor UI as public static String fields that Eclipse's
 * NLS mechanism fills in once, when the class is first initialized. The static block passes
 * BUNDLE_NAME and this class to NLS.initializeMessages. That call reads the matching properties
 * bundle for the current locale and assigns each value to the field whose name equals its key.
 * Callers read the fields directly, since there is no lookup method. The fields are non-final so
 * that NLS can set them by reflection.
 */
package com.dravera.pas.modbus.ui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS is what lets the static initializer below populate these fields; the class holds
 * only static state.
 */
public class Messages extends NLS {

	/**
	 * Base name resolved on the class path, so the texts come from messages.properties in this
	 * same package, with locale-specific variants chosen by NLS; moving the file or renaming the
	 * package requires changing this string.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.ui.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Each field name below is a key in the bundle and must match it character for character,
	 * including case; renaming a field without renaming its key leaves the field without its text,
	 * which NLS reports as a missing message.
	 */
	public static String MODBUS_CONNECTIONS_SECTION_TITLE;
	public static String PROTOCOL_NAME;
	public static String CONNECTION_NAME;
	public static String CONNECTION_REFACTOR;
	public static String CONNECTION_TYPE;
	public static String CONNECTION_DIRECTION;
	public static String PARTNER_IP_ADDRESS;
	public static String PARTNER_PORT;
	public static String SERVER_CONNECTION;
	public static String CLIENT_CONNECTION;

	public static String MODBUS;
	public static String UDP;
	public static String TCP;

	/**
	 * Menu texts come in pairs, one field for the label and one with a _TOOLTIP suffix, so each
	 * table action needs two keys in the bundle.
	 */
	public static String CopyAction_ModbusTable_MENU_Copy;
	public static String CopyAction_ModbusTable_MENU_Copy_TOOLTIP;
	public static String CutAction_ModbusTable_MENU_Cut;
	public static String CutAction_ModbusTable_MENU_Cut_TOOLTIP;
	public static String PasteAction_ModbusTable_MENU_Paste;
	public static String PasteAction_ModbusTable_MENU_Paste_TOOLTIP;
	public static String DeleteAction_ModbusTable_MENU_Delete;
	public static String DeleteAction_ModbusTable_MENU_Delete_TOOLTIP;
	public static String SelectAllAction_ModbusTable_MENU_SelectAll;
	public static String SelectAllAction_ModbusTable_MENU_SelectAll_TOOLTIP;

	public static String ADD_SERVER_CONNECTION_BUTTON_NAME;
	public static String ADD_CLIENT_CONNECTION_BUTTON_NAME;
	public static String ADD_UDP_CONNECTION_BUTTON_NAME;
	public static String ADD_TCP_RAW_CONNECTION_BUTTON_NAME;
	public static String REMOVE_CONNECTION_BUTTON_NAME;

	public static String MODBUS_DETAILS_SECTION_TITLE;
	public static String MODBUS_DATA_SECTION_TITLE;
	public static String PORT;
	public static String UNIT_ID;

	public static String BroadcastEnable_LABEL;
	public static String LoopbackEnable_LABEL;
	public static String MulticastEnable_LABEL;
	public static String GroupAddress_LABEL;
	public static String SourceAddress_LABEL;
	public static String DestinationAddress_LABEL;
	public static String TIME_TO_LIVE_LABEL;

	public static String ServerModeEnable_LABEL;
	public static String ModbusConnectionDetailsPage_ClientModeEnable_LABEL;
	public static String ModbusConnectionDetailsPage_Role_GROUP_LABEL;
	public static String ModbusConnectionDetailsPage_KeepAlive_GROUP_LABEL;
	public static String ModbusConnectionDetailsPage_KeepAlive_BUTTON_Enable;
	public static String KEEP_ALIVE_TIMEOUT;
	public static String KEEP_ALIVE_INTERVAL;

	public static String CONNECTION_TIMEOUT_VALUE;
	public static String ModbusConnectionDetailsPage_Timeout_BUTTON_Enable;
	public static String ModbusConnectionDetailsPage_Timeout_GROUP_LABEL;
	public static String ModbusConnectionDetailsPage_TIMEOUT_VALUE;
	public static String ModbusConnectionDetailsPage_TIMEOUT_CALCULATION_DESCRIPTION;
	
	public static String ModbusConnectionDetailsPage_CycleTime_GROUP_LABEL;
	public static String ModbusConnectionDetailsPage_CycleTime_BUTTON_Enable;
	public static String CONNECTION_CYCLE_TIME;
	
	public static String ModbusConnectionDetailsPage_MulticastEnable_GROUP_LABEL;

	public static String MODBUS_CLIENT_SETTINGS_FUNCTION_CODE;
	/**
	 * This name, spelling included, is the bundle key; changing it here alone breaks the lookup.
	 */
	public static String MULTPILE_FRAMES_BURST_REQUEST;
	public static String SEND;
	public static String TRANSMIT_START_ADDRESS;
	/**
	 * The fields ending in _WIDGET_LOCATOR are loaded from the bundle exactly like the visible
	 * labels, so their values also come from the properties file rather than from code.
	 */
	public static String TRANSMIT_START_ADDRESS_WIDGET_LOCATOR;
	public static String TRANSMIT_DATA_LENGTH;
	public static String TRANSMIT_DATA_LENGTH_WIDGET_LOCATOR;
	public static String SEND_RECEIVE;
	public static String RECEIVE;
	public static String RECEIVE_START_ADDRESS;
	public static String RECEIVE_START_ADDRESS_WIDGET_LOCATOR;
	public static String RECEIVE_DATA_LENGTH;
	public static String RECEIVE_DATA_LENGTH_WIDGET_LOCATOR;

	public static String MODBUS_SERVER_TABLE_SECTION_TITLE;
	public static String RANGE;
	public static String START_REGISTER;
	public static String LENGTH;
	
	public static String MODBUS_SERVER_TABLE_UPDATE_RATE_GROUP_TEXT;
	public static String MODBUS_SERVER_TABLE_UPDATE_RATE_AUTO_LABEL;
	public static String MODBUS_SERVER_TABLE_UPDATE_RATE_VALUE_LABEL;

	public static String MODBUS_SERVER_RANGE_DETAILS_SECTION_TITLE;
	public static String ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength;
	public static String ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister;

	public static String RECEIVE_IN_SEQUENCE;
	public static String SEND_ONLY_IF_MODIFIED;
	public static String TRANSMISSION_TYPE;
	public static String TRANSMIT;
	public static String ACCEPT_SHORTER_DATA_LENGTH;
	
	public static String DUPLICATE_CONNECTION_NAME;
	
	public static String DATA_LENGTH_EXCEEDED_ERROR;
	public static String DATA_LENGTH_RAW_SEND_EXCEEDED_ERROR;
	public static String DATA_LENGTH_RAW_RECEIVE_EXCEEDED_ERROR;
	public static String RECEIVE_DATA_LENGTH_EXCEEDED_ERROR;
	public static String TRANSMIT_DATA_LENGTH_EXCEEDED_ERROR;

	public static String INVALID_CHARACTERS_ENTERED;
	public static String KEEP_ALIVE_INTERVAL_INVALID_INTEGER_ERROR;
	public static String KEEP_ALIVE_TIMEOUT_INVALID_INTEGER_ERROR;
	public static String STARTADDRESS_DATALENGTH_EXCEED_MAX;
	public static String DATA_LENGTH_INVALID_INTEGER_ERROR;
	public static String START_REGISTER_INVALID_INTEGER_ERROR;
	public static String TIMEOUT_INVALID_INTEGER_ERROR;
	public static String LENGTH_INVALID_INTEGER_ERROR;
	public static String TRANSMIT_START_ADDRESS_INVALID_INTEGER_ERROR;
	public static String RECEIVE_START_ADDRESS_RANGE_ERROR ;
	public static String INVALID_IP_ADDRESS_ERROR;
	public static String INVALID_RAW_TCP_CLIENT_CONNECTION_PARTNER_IP_ADDRESS_ERROR;
	public static String INVALID_MULTICAST_GROUP_IP_ADDRESS_ERROR;
	public static String INVALID_MULTICAST_SOURCE_IP_ADDRESS_ERROR;
	public static String INVALID_MULTICAST_DEST_IP_ADDRESS_ERROR;
	public static String INVALID_UDP_TIME_TO_LIVE_ERROR;
	public static String INVALID_MODBUS_CLIENT_PARTNER_IP_ADDRESS_ERROR;
	public static String LOCAL_PORT_INVALID_NUMBER_ERROR;
	public static String LOCAL_PORT_INVALID_NUMBER_ERROR_FOR_RAWUDP_RECEIVER;
	public static String LOCAL_PORT_INVALID_NUMBER_ERROR_FOR_MODBUS_SERVER;
	public static String LOCAL_PORT_INVALID_NUMBER_ERROR_FOR_RAWTCP_SERVER;
	public static String PARTNER_PORT_INVALID_NUMBER_ERROR;
	public static String PARTNER_PORT_INVALID_NUMBER_ERROR_FOR_RAWTCP_CLIENT;
	public static String PARTNER_PORT_INVALID_NUMBER_ERROR_FOR_MODBUS_CLIENT;
	public static String PARTNER_PORT_INVALID_NUMBER_ERROR_FOR_RAWUDP_TRANSMITTER;
	public static String UNIT_ID_INVALID_ERROR;
	
	public static String MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED;
	/**
	 * As with the other fields, this exact spelling is the key that must appear in the properties
	 * file.
	 */
	public static String PASTED_CONNECTIONS_EXCCED_MAXIMUM_NUMBER_OF_CONNECTIONS_ALLOWED;
	
	public static String MODBUS_CONNECTION_CYCLE_TIME_INVALID_INTEGER_ERROR;
	public static String MODBUS_CONNECTION_CYCLE_TIME_INVALID_RANGE_ERROR;
	public static String MODBUS_SERVER_TABLE_UPDATE_RATE_INVALID_INTEGER_ERROR;
	public static String MODBUS_SERVER_TABLE_UPDATE_RATE_INVALID_RANGE_ERROR;
	
	/**
	 * Title and message pairs for confirmation dialogs; each pair needs both keys present in the
	 * bundle.
	 */
	public static String Confirm_Change_Function_Code_Title;
	public static String Confirm_Change_Function_Code_Message;
	public static String Confirm_Change_Transmission_Type_Title;
	public static String Confirm_Change_Transmission_Type_Message;
	
	public static String LOCAL_PORT_NUMBER_RESERVED;

	public static String BATCH_VALIDATION_RAWUDP_TTL_NOT_SUPPORTED;
	
	public static String ModbusServerConnection_DATA_RANGE_TITLE;
	public static String ModbusServerConnection_UPDATE_CYCLE_TIME;
	public static String ModbusCompareContentProvider_SERVER_CONNECTION_LABEL;
	public static String DeleteConfirmDialog_LABEL_DeleteItemModbusConfiguration;
	
	public static String ModbusQuickFixServerTimeToAuto;
	public static String ModbusQuickFixDelete;
	
	public static String Modbus_Refactor_Button;
	public static String Modbus_Refactor_Button_Tooltip;
	public static String Modbus_Refactor_Button_Dialog_Warning;
	public static String Modbus_Refactor_Button_Current_Name;
	public static String Modbus_Refactor_Button_New_Name;
	
	public static String ModbusTCPClient_TelegramTransmision;
	public static String ModbusConnectionDetailsPage_F8_ToActivateTooltip;
	
	public static String Modbus_Report_True;
	/**
	 * None of these fields has an initializer; if one got a value and was declared after the
	 * static block below, that value would overwrite the loaded text, because static initializers
	 * run in textual order.
	 */
	public static String Modbus_Report_False;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
