/*
 * ICurrent form that keeps reactive current as a list of Current_Axis entries rather than as one
 * value.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;

public interface Current_Sx6 extends ICurrent {
	EList<Current_Axis> getAxis();
}
