/*
 * Reads DDF default values for the safety card given at construction from the
 * DataDefinitionFunctionController singleton. Each lookup is keyed by the card's order number as
 * an int, its firmware version and two name parts taken from paramName.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * access to DDF-Defaults for Unit-Conversion
 */
public class UnitConversionDDFController
{
	private final SafetyCard _safetyCard;

	public UnitConversionDDFController(SafetyCard _safetyCard)
	{
		this._safetyCard = _safetyCard;
	}
	
	
	public String getStringDatabaseDefault(String paramName)
	{
		
		
		final String orderNumber = _safetyCard.getInformation().getOrderNumber();
		// Throws NumberFormatException unless the order number is a decimal integer within int
		// range.
		int orderNumberInt = Integer.parseInt(orderNumber);
		
		final String firmwareVersion = _safetyCard.getInformation().getVersion();
		
		// For example "A#B" yields "A" and "B"; with no '#', or only an empty part after it,
		// split[1] throws ArrayIndexOutOfBoundsException.
		final String[] split = paramName.split("#");
		
		final String param = DataDefinitionFunctionController.getInstance().getDefaultValue(orderNumberInt, firmwareVersion, split[0], split[1]);
		
		return param;
		
	}
	
/**
 * Same lookup as getStringDatabaseDefault, but returns the default as a boolean.
 */
public boolean getBooleanDatabaseDefault(String paramName)
	{
		boolean param = false;
		
		final String orderNumber = _safetyCard.getInformation().getOrderNumber();
		int orderNumberInt = Integer.parseInt(orderNumber);
		
		final String firmwareVersion = _safetyCard.getInformation().getVersion();
		final String[] split = paramName.split("#");

		param = DataDefinitionFunctionController.getInstance().getBooleanDefaultValue(orderNumberInt, firmwareVersion, split[0], split[1]);

		return param;
		
	}
}
