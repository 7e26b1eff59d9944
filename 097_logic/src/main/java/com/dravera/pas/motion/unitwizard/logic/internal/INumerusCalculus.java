/*
 * Holds a shared constant that NipRollsCalculator multiplies by the roll diameter.
 */
package com.dravera.pas.motion.unitwizard.logic.internal;

public interface INumerusCalculus {
	
	// Pi * 1000
	double PI1000 = 3141.5926; 
}
