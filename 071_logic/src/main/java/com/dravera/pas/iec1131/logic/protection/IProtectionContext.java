package com.dravera.pas.iec1131.logic.protection;

/**
 * Defines the context of the protection action. 
 *
 */
public interface IProtectionContext {

	/**
	 * @return true if multiple POUs/Rungs are selected for protection
	 */
	boolean isMultiProtection();
	
}
