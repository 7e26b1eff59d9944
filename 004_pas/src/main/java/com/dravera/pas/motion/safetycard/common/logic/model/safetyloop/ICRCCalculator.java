package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop;

/**
 * This interface specifies a CRCCalculator which converts data to a String.
 */
public interface ICRCCalculator {

	
	/**
	 * Returns the string form of the data that the CRC is computed over.
	 */
	String convertToString();

	
}
