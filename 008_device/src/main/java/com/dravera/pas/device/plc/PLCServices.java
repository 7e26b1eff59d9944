/*
 * Integer codes that PlcServicesController.execute switches on to choose a PLC function; no
 * constant uses 2.
 */
package com.dravera.pas.device.plc;

/**
 *	Identifiers of the PLC services
 *
 *
 */
public class PLCServices {

	public static final int STOP_PLC = 0;
	public static final int START_PLC = 1;
	public static final int WARM_RESTART_ST_RESOURCE = 3;
	public static final int WARM_RESTART_FS_RESOURCE = 4;
	public static final int COLD_RESTART_ST_RESOURCE = 5;
	public static final int COLD_RESTART_FS_RESOURCE = 6;

}
