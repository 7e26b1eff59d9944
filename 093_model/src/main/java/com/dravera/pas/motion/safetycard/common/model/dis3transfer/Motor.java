/*
 * IMotor form with one set of type, poles and brake strings. Motor_Sx6 holds the same fields per
 * axis instead.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface Motor extends IMotor {
	String getType();

	void setType(String value);

	String getPoles();

	void setPoles(String value);

	String getBrake();

	void setBrake(String value);
}
