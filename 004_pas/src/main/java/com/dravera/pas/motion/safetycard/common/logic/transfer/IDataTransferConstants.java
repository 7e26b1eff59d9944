package com.dravera.pas.motion.safetycard.common.logic.transfer;

/**
 * Values shared by the transfer formats.
 */
public interface IDataTransferConstants {

	/**
	 * Axis of a function configuration that names none.
	 */
	public static final String DEFAULT_AXIS_ID = "1";
}
