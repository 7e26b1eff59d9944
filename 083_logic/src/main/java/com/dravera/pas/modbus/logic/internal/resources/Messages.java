/*
 * Holds localized text for the Modbus logic layer as public static String fields that Eclipse NLS
 * fills in once, when the class is first initialized. The static block passes BUNDLE_NAME and this
 * class to NLS.initializeMessages, which loads the properties bundle and copies each value into
 * the field whose name equals its key. Callers read the fields directly, and this class never sets
 * them again, so each one keeps whatever the bundle supplied for the active locale.
 */
package com.dravera.pas.modbus.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The externalized messages
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, written with dots like a class name. NLS turns it into a
	 * resource path and tries locale-specific variants of the file before the plain one.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.logic.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Each field name is its own lookup key. If a field is renamed without renaming its key in the
	 * properties file, the field is left holding the NLS missing-message text instead of a real
	 * string.
	 */
	public static String DEFAULT_CLIENT_CONNECTION_NAME;

	public static String DEFAULT_SERVER_CONNECTION_NAME;

	public static String DEFAULT_UDP_CONNECTION_NAME;

	public static String DEFAULT_TCP_CONNECTION_NAME;

	/*
	 * PROJECT SIZE
	 */
	public static String ProjectSizes_Modbus_NodeName;

	/**
	 * The fields are not final because NLS assigns them by reflection after the class loads.
	 * Declaring one final would keep it from being filled.
	 */
	public static String ProjectSizes_TotalConnections;

	public static String ProjectSizes_TotalModbusConnections;

	public static String ProjectSizes_TotalUDPConnections;

	public static String ProjectSizes_TotalTCPConnections;
	/*
	 * PAS API
	 */
	public static String PASAPI_InvalidIPErrorMessage;

	/**
	 * Keys match case-sensitively, so the spelling here has to agree exactly with the properties
	 * file.
	 */
	public static String PASAPI_InvalidMulticastGroupErrorMessage;

	public static String PASAPI_InvalidMulticastDestinationErrorMessage;

	public static String PASAPI_InvalidDeviceErrorMessage;

	public static String PASAPI_DeviceNotFoundErrorMessage;

	public static String PASAPI_NoModbusInDeviceErrorMessage;

	public static String PASAPI_NoConnectionErrorMessage;

	public static String PASAPI_WrongConnectionTypeErrorMessage;

	public static String PASAPI_InvalidTTLErrorMessage;

	public static String PASAPI_InvalidCycleTimeErrorMessage;

	public static String PASAPI_InvalidCycleTimeRangeErrorMessage;

	public static String PASAPI_ValidRangeTimeoutErrorMessage;

	public static String PASAPI_OnlyForReadWriteErrorMessage;

	public static String PASAPI_LocalPortErrorMessage;

	/**
	 * Digits and underscores in a name such as this one belong to the key itself and must appear
	 * the same way in the properties file.
	 */
	public static String PASAPI_LocalPortErrorMessage123_40000;

	public static String PASAPI_RemotePortErrorMessage;

	public static String PASAPI_NoZeroParterPortErrorMessage;

	public static String PASAPI_RemotePortZeroErrorMessage;

	public static String PASAPI_LocalPortZeroErrorMessage;

	public static String PASAPI_RAWRemotePortZeroErrorMessage;

	/**
	 * Separate keys for RAW and non-RAW variants let each carry its own wording, and NLS does no
	 * fallback between similar names.
	 */
	public static String PASAPI_RAWLocalPortZeroErrorMessage;

	public static String PASAPI_UnitIDErrorMessage;

	public static String PASAPI_FunctionCodeErrorMessage;

	public static String PASAPI_CouldNotDetermineCommTypeErrorMessage;

	public static String PASAPI_ConnectionAlreadyExistsErrorMessage;

	public static String PASAPI_KeepAliveIntervalErrorMessage;

	public static String PASAPI_KeepAliveTimeoutErrorMessage;

	public static String PASAPI_StartAddressErrorMessage;

	public static String PASAPI_SendStartAddressErrorMessage;

	public static String PASAPI_ReceiveStartAddressErrorMessage;

	public static String PASAPI_DataLengthErrorMessage;

	public static String PASAPI_ServerAddressPlusDataLengthErrorMessage;

	public static String PASAPI_SendAddressPlusDataLengthErrorMessage;

	public static String PASAPI_ReceiveAddressPlusDataLengthErrorMessage;

	/**
	 * The leading number is part of the identifier only. NLS does not read it as a parameter.
	 */
	public static String PASAPI_125ReceiveDataLengthErrorMessage;

	public static String PASAPI_121SendDataLengthErrorMessage;

	public static String PASAPI_1968DataLengthModbusClientSendErrorMessage;

	public static String PASAPI_DataLengthModbusClientSendErrorMessage;

	public static String PASAPI_DataLengthModbusClientReceiveErrorMessage;

	public static String PASAPI_ConnectionLengthOneErrorMessage;

	public static String PASAPI_CannotReadAndWriteErrorMessage;

	public static String PASAPI_TransmissionIncorrectConnectionTypeErrorMessage;

	public static String PASAPI_ReceptionIncorrectConnectionTypeErrorMessage;

	public static String PASAPI_TransmissionAndReceptionIncorrectConnectionTypeErrorMessage;

	public static String PASAPI_DataLength1024ErrorMessage;

	public static String PASAPI_SendDataLength1024ErrorMessage;

	public static String PASAPI_ReceiveDataLength1024ErrorMessage;

	public static String PASAPI_InvalidConnectionNameErrorMessage;

	/**
	 * The two names differ only in their numeric suffix, so each needs its own entry in the
	 * bundle.
	 */
	public static String PASAPI_CannotOptimizeMultipleTelegramTransmissionLength_124;

	public static String PASAPI_CannotOptimizeMultipleTelegramTransmissionLength_126;

	public static String PASAPI_CannotOptimizeMultipleTelegramTransmissionType;

	public static String PASAPI_CannotWriteErrorMessage;

	public static String PASAPI_CannotReadErrorMessage;

	public static String PASAPI_MaximumNumberOfConnectionsReached;

	/**
	 * All of these are plain strings once loaded. Formatting any placeholders they contain is up
	 * to the caller, for example through NLS.bind.
	 */
	public static String PASAPI_CannotSetShorterRecvDataLen;

	/*
	 * MODBUS VALIDATIONS
	 */
	/**
	 * batch validation messages 
	 */
	public static String BATCH_VALIDATION_MAX_CONNECTIONS_EXCEEDED;

	/**
	 * Validation texts are shared by every caller that reads them, because static fields exist
	 * once per class loader.
	 */
	public static String BATCH_VALIDATION_RAWUDP_TTL_NOT_SUPPORTED;

	public static String BATCH_VALIDATION_RAWTCP_ALLOW_SHORT_NOT_SUPPORTED;

	public static String BATCH_VALIDATION_RAWTCP_NOT_SUPPORTED;

	public static String BATCH_VALIDATION_SEND_ONLY_IF_MODIFIED_NOT_SUPPORTED;

	public static String BATCH_VALIDATION_INVALID_RANGE_MULTICAST_DEST_IP_ADDRESS;

	public static String BATCH_VALIDATION_INVALID_RANGE_MULTICAST_GROUP_IP_ADDRESS;

	public static String BATCH_VALIDATION_BOTH_PORTS_ZERO_ON_UDP_CONNECTION;

	public static String BATCH_VALIDATION_DUPLICATE_LOCAL_PORT;

	public static String BATCH_VALIDATION_INVALID_RANGE_REMOTE_IP_ADDRESS_RAWTCP_CLIENT;

	public static String BATCH_VALIDATION_INVALID_RANGE_REMOTE_IP_ADDRESS_MODBUS_CLIENT;

	public static String BATCH_VALIDATION_NO_SERVER_TABLE_REGISTERS;

	/**
	 * A long key is still a single property name, and its value can span lines in the properties
	 * file through line continuation.
	 */
	public static String BATCH_VALIDATION_NO_SERVER_TABLE_REGISTERS_SHORT_NON_PARAMETERIZED;

	public static String BATCH_VALIDATION_UDP_TX_UNICAST_CONNECTION_WITH_ZERO_IP;

	public static String BATCH_VALIDATION_INVALID_RANGE_CONNECTION_CYCLE_TIME;

	public static String BATCH_VALIDATION_INVALID_RANGE_SERVER_UPDATE_TIME;

	/**
	 * Short keys such as UDP, TCP and MODBUS resolve like any other field. The values are
	 * localized text, not protocol constants.
	 */
	public static String UDP;

	public static String TCP;

	public static String MODBUS;

	/**
	 * Mapping editor labels come in send and receive pairs, and each half of a pair is looked up
	 * on its own.
	 */
	public static String Mapping_Editor_ConnectedNode_ModbusClientSend;

	public static String Mapping_Editor_ConnectedNode_ModbusClientReceive;

	public static String Mapping_Editor_ConnectedNode_ModbusServerSend;

	public static String Mapping_Editor_ConnectedNode_ModbusServerReceive;

	public static String Mapping_Editor_ConnectedNode_UDPSend;

	public static String Mapping_Editor_ConnectedNode_UDPReceive;

	public static String Mapping_Editor_ConnectedNode_TCPSend;

	public static String Mapping_Editor_ConnectedNode_TCPReceive;

	public static String Mapping_Editor_ModbusServerArray;

	public static String Mapping_Editor_ModbusConnectionArray_Send;

	public static String Mapping_Editor_ModbusConnectionArray_Receive;

	public static String Mapping_Editor_UDPConnectionArray_Send;

	public static String Mapping_Editor_UDPConnectionArray_Receive;

	public static String Mapping_Editor_TCPConnectionArray_Send;

	public static String Mapping_Editor_TCPConnectionArray_Receive;

	/**
	 * The class name before the underscore is part of the key text. It does not link this message
	 * to any class.
	 */
	public static String ModbusTCPBuilder_ServerConfigIncorrect;

	public static String ModbusTCPClient_TelegramTransmision;

	public static String ModbusTCPClient_TelegramTransmision_oneCycle;

	/**
	 * The spelling of this name must match the bundle key exactly, since the lookup compares field
	 * name and key character by character.
	 */
	public static String ModbusTCPClient_TelegramTransmision_seperateCycle;

	static{
		// Runs once when the class is initialized, before any field can be read through Messages.
		// Afterwards every field above holds either its bundle value or the NLS missing-message
		// text.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
