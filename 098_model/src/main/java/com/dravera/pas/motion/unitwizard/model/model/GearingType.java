package com.dravera.pas.motion.unitwizard.logic.data;

/**
 * The gearing types.
 */
public enum GearingType {
	
	/** type none. */
	NONE, /** type reference gear turns. */
	/**
	 * Reference gear given in turns: load over motor multiplies the numerator.
	 */
	TURNS,  /** type reference gear teeth. */
	/**
	 * Reference gear given in teeth: the ratio is inverted to motor over load.
	 */
	TEETH

}
