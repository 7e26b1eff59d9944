/*
 * Eclipse NLS message class holding the user-visible texts of the SNTP and OPC configuration
 * dialogs. Its static initializer runs NLS.initializeMessages, which loads the "messages"
 * properties bundle of this package. It fills each public static non-final String field from the
 * key with the same name. A key missing from the bundle leaves its field holding an NLS "missing
 * message" text instead of null. Because loading happens at class initialization, every field is
 * filled before any code can read it.
 */
package com.dravera.pas.network.servers.ui.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS{

	public static String SNTP_Configuration_Dialog_TITLE;
	public static String OPC_Configuration_Dialog_TITLE;
	public static String SNTP_Configuration_User_Message;
	public static String OPC_Configuration_User_Message;
	public static String SNTP_Configuration_EnableLabel;
	public static String SNTP_Configuration_DeviceComboLabel;
	public static String SNTP_Configuration_ExternalDeviceComboLabel;
	public static String SNTP_Client_PC_ExcludeLabel;
	public static String SNTP_Client_PMI_ExcludeLabel;
	public static String OPC_Configuration_DeviceComboLabel;
	public static String OPC_Configuration_DeviceComboDeselectDeviceOption;
	public static String OPC_Configuration_SecondaryAddress;
	public static String OPC_Configuration_ConnectionUrl;
	public static String OPC_Configuration_PortLabel;
	public static String OPC_Configuration_TypeLabel;
	/**
	 * Being final, this constant is skipped by NLS loading. Appending a type suffix rebuilds a
	 * message key, for example prefix plus "UA" gives OPC_Configuration_OPCType_UA, which matches
	 * the field below.
	 */
	public static final String OPC_TYPE_PREFIX = "OPC_Configuration_OPCType_"; //$NON-NLS-1$
	public static String OPC_Configuration_Duplicate_IP_Error;
	public static String OPC_Configuration_Invalid_IP_Error;
	public static String OPC_Configuration_Invalid_Port_Error;
	public static String OPC_Configuration_OPCType_UA;
	public static String OPC_Configuration_OPCType_DA;
	public static String OPC_Configuration_OPCType_UA_NOT_Supported_Error;
	public static String OPC_Configuration_OPCType_Classic_NOT_Supported_Error;
	public static String OPC_Configuration_User_Message_UA_RecommendedServer;
	public static String OPC_Configuration_ArrayAccessTypeLabel;
	public static String OPC_Configuration_ArrayIndexBasedAccessLabel;
	public static String OPC_Configuration_ArrayDataTypeAccessLabel;
	public static String OPC_Configuration_ReadOnly_AccessLabel;
	public static String OPC_Configuration_CheckBox_ReadOnly_AccessLabel;
	public static String OPC_Configuration_OPC_UA_Configurable_Array_Type_Not_Supported_Error;
	public static String OPC_Configuration_Unique_Port_Error;
	public static String OPC_Configuration_Not_Read_Only_Capable;
	public static String OPC_Configuration_Export_OPC_CSV;


	static {
		// initialize resource bundle
		NLS.initializeMessages("com.dravera.pas.network.servers.ui.resources.messages", PluginTexts.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private PluginTexts() {
	}

}
