package com.dravera.pas.motion.common.logic.profinet;

/**
 * Case requirement placed on the letters of a checked value.
 */
public enum CaseRestriction {

	/** All letters of interest must be upper case only. */
	UPPERCASEONLY,
	/** All letters of interest must be lower case only. */
	LOWERCASEONLY

}
