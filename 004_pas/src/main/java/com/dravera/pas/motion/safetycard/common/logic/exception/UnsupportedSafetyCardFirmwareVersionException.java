package com.dravera.pas.motion.safetycard.common.logic.exception;

import com.dravera.pas.motion.safetycard.common.logic.project.NewSafetyCardConfigCreationException;

/**
 * Exception thrown if a safety card configuration object can't be created
 * because the firmware version of the safety card is not supported.
 */
public class UnsupportedSafetyCardFirmwareVersionException extends NewSafetyCardConfigCreationException
{
	/**
	 * Unsupported firmware version.
	 */
	private final String _unsupportedFirmware;
	
	/**
	 * Order number
	 */
	private final String _orderNumber;
	
	/**
	 * Constructor
	 * 
	 * @param orderNumber
	 *            the order number of the safety card
	 * @param unsupportedFirmwareVer
	 *            the unsupported firmware version
	 */
	public UnsupportedSafetyCardFirmwareVersionException(String orderNumber, String unsupportedFirmwareVer)
	{
		// The exception message is the bare firmware version string and does not include the order
		// number.
		super(unsupportedFirmwareVer);
		// Both values are stored, but the shown code provides no getters for them.
		_unsupportedFirmware = unsupportedFirmwareVer;
		_orderNumber = orderNumber;
	}
	
}
