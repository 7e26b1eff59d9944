/*
 * Shared constants for axis IDs and indexes, a minimum multi-axis firmware version and the longest
 * allowed safety card name.
 */
package com.dravera.pas.motion.safetycard.common.logic.consts;

import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FirmwareVersion;

public interface IDISConstants
{
	/**
	 * Marks that there is no axis ID, since real indexes start at MIN_AXIS_INDEX.
	 */
	public static final int NO_AXIS_ID = -1;
	
	/**
	 * Minimal axis index (1) 
	 */
	public static final int MIN_AXIS_INDEX = 1;

	/**
	 * Firmware version 3.0.0
	 */
	static final FirmwareVersion MIN_MULTI_AXIS_FW_VERSION = new FirmwareVersion("3.0.0");

	static final int MAXIMUM_ALLOWED_NUMBER_OF_CHARACTERS_IN_SAFETY_CARD_NAME = 20;
}
