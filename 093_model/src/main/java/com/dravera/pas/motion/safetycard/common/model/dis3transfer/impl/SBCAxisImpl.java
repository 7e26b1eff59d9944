/*
 * Defines a model class that adds no attributes to AxisImpl and only overrides eStaticClass.
 * Reflective code therefore sees it as its own EClass, while storage and behaviour stay inherited.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCAxis;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SBC Axis</b></em>'.
 * <!-- end-user-doc -->
 */
public class SBCAxisImpl extends AxisImpl implements SBCAxis {
	protected SBCAxisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SBC_AXIS;
	}

} // SBCAxisImpl
