package com.dravera.pas.motion.safetycard.common.model;

/**
 * The Class to store order number of all SafetyCards
 *
 */
public class SafetyCardOrderNumbers {

	/**
	 * Order Number for SafetyCard
	 */
	public static final String SafetyCardOrderNumber = "680110";
	
	/**
	 * Order Number for Sx6 SafetyCard
	 */
	public static final String Sx6CardOrderNumber = "680120";
	
}
