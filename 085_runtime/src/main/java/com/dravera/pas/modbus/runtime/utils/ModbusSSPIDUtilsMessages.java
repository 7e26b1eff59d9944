/*
 * Loads localized strings for ModbusSSPIDUtils from a properties bundle when the class loads.
 * Eclipse NLS fills each public static String field from the bundle key with the same name.
 * Callers read the fields directly, and nothing else sets them.
 */
package com.dravera.pas.modbus.runtime.utils;

import org.eclipse.osgi.util.NLS;

/**
 * <p>Class for the message bundle for class ModbusSSPIDUtils.</p>
 * 
 *
 */
public class ModbusSSPIDUtilsMessages extends NLS {
	
	/**
	 * NLS looks up this base name as a properties file (plus locale variants) through the class
	 * loader, so it must match the bundle's package path and file name.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.runtime.utils.ModbusSSPIDUtils";
	
	/**
	 * These fields stay non-final because NLS assigns them by reflection. Renaming one means
	 * renaming its bundle key too, or the field gets a missing-message placeholder instead of the
	 * text.
	 */
	public static String ModbusSSPIDUtils_RTE_NET_PREFIX;
	public static String ModbusSSPIDUtils_PRJ;
	public static String ModbusSSPIDUtils_CONFIG_DOC_RTS;
	public static String ModbusSSPIDUtils_IO_NAME;
	public static String ModbusSSPIDUtils_EVENT_BROKER_ID_SUFFIX;
	public static String ModbusSSPIDUtils_INSTANCE_CONFIGURATION;
	public static String ModbusSSPIDUtils_DEVICE_APPLICATION;
	public static String ModbusSSPIDUtils_ADDRESS;
	public static String ModbusSSPIDUtils_ENTITY;
	public static String ModbusSSPIDUtils_GENERIC_SUFFIX;
	public static String ModbusSSPIDUtils_RIO_DOC_NAME;
	public static String ModbusSSPIDUtils_PRODUCTION;
	public static String ModbusSSPIDUtils_CONSUMPTION;
	public static String ModbusSSPIDUtils_READSERVERTABLE;
	public static String ModbusSSPIDUtils_WRITESERVERTABLE;
	public static String ModbusSSPIDUtils_RECEIVEDATA;
	public static String ModbusSSPIDUtils_SENDDATA;
	public static String ModbusSSPIDUtils_RECEIVEUDPDATA;
	public static String ModbusSSPIDUtils_RECEIVETCPDATA;
	public static String ModbusSSPIDUtils_SENDUDPDATA;
	public static String ModbusSSPIDUtils_SENDTCPDATA;
	public static String ModbusSSPIDUtils_CON;
	public static String ModbusSSPIDUtils_CONNECTION;
	public static String ModbusSSPIDUtils_UDP_BLOCKS_PROD;
	public static String ModbusSSPIDUtils_UDP_BLOCKS_CONS;
	public static String ModbusSSPIDUtils_UDP_BLOCKS_FS;
	public static String ModbusSSPIDUtils_UDP_BLOCKS_ST;
	public static String ModbusSSPIDUtils_UDP_BLOCKS;
	public static String ModbusSSPIDUtils_UDP_PLATFORM_DOMAIN;
	public static String ModbusSSPIDUtils_UDP_RIO_MBTCP;
	public static String ModbusSSPIDUtils_INSTANCE;
	public static String ModbusSSPIDUtils_SEND_BLOCKS_DATA;
	public static String ModbusSSPIDUtils_RECEIVE_BLOCKS_DATA;
	public static String ModbusSSPIDUtils_B_BYTE;
	public static String ModbusSSPIDUtils_ARRAY;
	public static String ModbusSSPIDUtils_VALID_BIT;
	public static String ModbusSSPIDUtils_X_BOOL;
	
	// initialize resource bundle
	static {
		// This runs once at class initialization, so every field is set before any caller can read
		// it.
		NLS.initializeMessages(BUNDLE_NAME, ModbusSSPIDUtilsMessages.class);
	}

	/**
	 * The class only holds static fields, so it is never instantiated.
	 */
	private ModbusSSPIDUtilsMessages() {
	}

}
