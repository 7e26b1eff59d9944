/*
 * Gives the runtime builders their localized message and label strings through the Eclipse NLS
 * mechanism. A static initializer loads the properties bundle named by BUNDLE_NAME and fills in
 * each public static String field. Callers then read the fields directly, for example as a
 * consistency range name for server productions.
 */
package com.dravera.pas.modbus.runtime.buildProvider.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Holds only static text fields and is never instantiated. Any value that contains placeholders is
 * expected to be formatted by the caller.
 */
public class Messages extends NLS
{
	/**
	 * The base name resolves to a messages.properties file in this package. NLS also looks for
	 * locale-specific variants of that file.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.runtime.buildProvider.internal.resources.messages"; //$NON-NLS-1$
	
	/**
	 * NLS matches each field to the bundle key with exactly the same name. Renaming a field
	 * therefore needs the same rename in the properties file, or the field will not get its text.
	 */
	public static String ModbusTCPBuilder_ModbusNotSupported;
	
	public static String ModbusTCPBuilder_ModbusNotSupported_by_device;
	
	public static String ModbusTCPBuilder_ConsistencyRangeName_TCP_clientConnection;
	public static String ModbusTCPBuilder_ConsistencyRangeName_TCP_serverConnection;
	public static String ModbusTCPBuilder_ConsistencyRangeName_RawUDP_connection;
	public static String ModbusTCPBuilder_ConsistencyRangeName_RawTCP_connection;
	public static String ModbusTCPBuilder_ConsistencyRangeName_UdpUsingBlocks_connection;
	
	public static String ModbusGeneralBuilder_Connections_Build_Message_Max;
	public static String ModbusGeneralBuilder_Connections_Build_Message_Min;
	public static String ModbusTCPBuilder_Server_Table_Build_Message;
	public static String ModbusTCPBuilder_Server_Table_Build_Message_Max;
	public static String ModbusTCPBuilder_Server_Table_Build_Message_Min;
	
	public static String ModbusTCPBuilder_Connections_Build_Message;
	public static String ModbusUDPBuilder_Connections_Build_Message;
	public static String ModbusRawTCPBuilder_Connections_Build_Message;

	public static String ModbusRawTCPBuilder_Connections_Build_Message_Min;
	public static String ModbusRawTCPBuilder_Connections_Build_Message_Max;
	public static String ModbusUDPBuilder_Connections_Build_Message_Min;
	public static String ModbusTCPBuilder_Connections_Build_Message_Min;
	public static String ModbusTCPBuilder_Connections_Build_Message_Max;
	public static String ModbusUDPBuilder_Connections_Build_Message_Max;
	
	public static String ModbusTCPBuilder_Unmapped_Server_Table_Build_Message;
	public static String ModbusUDPBuilder_Unmapped_Connections_Build_Message;
	public static String ModbusRawTCPBuilder_Unmapped_Connections_Build_Message;
	public static String ModbusTCPBuilder_Unmapped_Clients_Build_Message;

	public static String ModbusTCPBuilder_Unmapped_Server_Table_Build_Message_Short_NonParameterized;
	public static String ModbusUDPBuilder_Unmapped_Connections_Build_Message_Short_NonParameterized;
	public static String ModbusRawTCPBuilder_Unmapped_Connections_Build_Message_Short_NonParameterized;
	public static String ModbusTCPBuilder_Unmapped_Clients_Build_Message_Short_NonParameterized;
	
	public static String ModbusTCPBuilder_ValidityTime_Exceeded_Error;

	public static String ModbusUdpUsingBlocksBuilder_Build_Message_FS;
	public static String ModbusUdpUsingBlocksBuilder_Build_Message_ST;
	public static String ModbusUdpUsingBlocksBuilder_Build_Message_Min_FS;
	public static String ModbusUdpUsingBlocksBuilder_Build_Message_Min_ST;
	public static String ModbusUdpUsingBlocksBuilder_Unsupported_Build;
	
	/**
	 * This runs once, when the class is first loaded. That is why every field already holds its
	 * text before any other class reads it.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * The private constructor stops instances from being created. All access goes through the
	 * static fields.
	 */
	private Messages()
	{
	}
}
