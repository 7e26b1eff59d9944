/*
 * IMotor form that keeps its motor settings as a list of Motor_Axis entries.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;

public interface Motor_Sx6 extends IMotor {
	EList<Motor_Axis> getAxis();
}
