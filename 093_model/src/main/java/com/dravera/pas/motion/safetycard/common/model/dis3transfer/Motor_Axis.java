/*
 * Axis subtype with the same type, poles and brake strings as Motor, used as an entry of the
 * Motor_Sx6 axis list.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface Motor_Axis extends Axis {
	String getType();

	void setType(String value);

	String getPoles();

	void setPoles(String value);

	String getBrake();

	void setBrake(String value);
}
