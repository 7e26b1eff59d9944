package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;

/**
 * IUnits variant that holds a list of Units_Axis entries instead of single references.
 */
public interface Units_Sx6 extends IUnits {
	EList<Units_Axis> getAxis();

} // Units_Sx6
