/*
 * Adds one float diameter to the features inherited from AApplicationData.
 */
package com.dravera.pas.motion.unitwizard.model.model;

public interface NipRollsApplication extends AApplicationData {
	float getDiameter();
	void setDiameter(final float value);
}
