/*
 * Holds default connection settings for TCP/IP, telnet and serial links as string constants, so
 * callers can fill connection properties from one place.
 */
package com.dravera.pas.motion.common.logic.util;

public interface IPMCConnectionDefaults {

	//Default for IP Address
	public static final String DEFAULT_IP = "192.168.0.1"; //$NON-NLS-1$
	//	TELNET
	public static final String TELENET_DEFAULT_PORT 		= "23"; //$NON-NLS-1$
	//	SERIAL
	public static final String[] SERIAL_SPEEDS = {"2400", "4800", "9600", "19200", "38400", "57600", "115200"}; //$NON-NLS-7$
	/**
	 * Both defaults are taken from SERIAL_SPEEDS by index: index 2 gives "9600" and index 4 gives
	 * "38400". Reordering the array changes both defaults.
	 */
	public static final String SERIAL_DEFAULT_BAUD_RATE 		= SERIAL_SPEEDS[2];
	public static final String SERIAL_DEFAULT_DRIVE_BAUD_RATE 	= SERIAL_SPEEDS[4];
	public static final String SERIAL_DEFAULT_COM_PORT 			= "COM1"; //$NON-NLS-1$
	public static final String SERIAL_DEFAULT_DATA_BITS 		= "8"; //$NON-NLS-1$
	public static final String SERIAL_DEFAULT_STOP_BITS 		= "1"; //$NON-NLS-1$
	
	public static final String SERIAL_DEFAULT_PARITY			= "None"; //$NON-NLS-1$
	public static final String SERIAL_DEFAULT_FLOWCONTROL		= "None"; //$NON-NLS-1$
	public static final String SERIAL_DEFAULT_TIMEOUT			= "1000";	 //$NON-NLS-1$

}
