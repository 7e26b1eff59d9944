/*
 * Declares a model class that inherits direction and pos_win, with all their accessors, from
 * SDIAxisImpl. It only overrides eStaticClass, so reflective lookups resolve its features through
 * its own EClass.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MAxis;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SDI Maxis</b></em>'.
 * <!-- end-user-doc -->
 */
public class SDI_MAxisImpl extends SDIAxisImpl implements SDI_MAxis {
	protected SDI_MAxisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SDI_MAXIS;
	}

} // SDI_MAxisImpl
