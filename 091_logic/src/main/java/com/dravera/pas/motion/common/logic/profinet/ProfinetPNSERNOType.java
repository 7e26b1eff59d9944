package com.dravera.pas.motion.common.logic.profinet;

/**
 * Selects which identification field is read or written.
 */
public enum ProfinetPNSERNOType {

	/** Order number */
	ORDERNUMBER,
	/** Serial number */
	SERIAL,

	/** Hardware version */
	HARDWARE,

	/** Firmware version */
	FIRMWARE

}
