/*
 * Loads plug-in level texts, such as editor titles and the plug-in name, into static fields
 * through NLS, using the base name "plugin", which resolves to plugin.properties at the class-path
 * root.
 */
package com.dravera.pas.modbus.ui.internal.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {

	public static String ModbusEditor_SUBHEADINGLABEL_ExtensionWithContext;

	public static String MODBUS_CONNECTIONS_MASTER_FORM_TITLE;
	public static String MODBUS_SERVER_TABLE_MASTER_FORM_TITLE;

	public static String MODBUS_DEVICE_STRING;
	public static String MODBUS_NOT_SUPPORTED;
	public static String MODBUS_NOT_SUPPORTED_BY_DEVICE;

	public static String OpenModbusConfiguration;
	public static String DeleteModbusConfiguration;
	
	public static String ModbusEditor;
	
	public static String Modbus;
	
	public static String pluginName;
	public static String providerName;

	/**
	 * Private so that the class serves only as a static holder.
	 */
	private PluginTexts() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages("plugin",
				PluginTexts.class);
	}

}
