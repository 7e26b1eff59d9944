/*
 * Declares a model class that adds no attributes of its own to SBCConfigImpl. It only reports its
 * own EClass, so storage, reflective access and notification all come from the parent.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBC2Config;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SBC2 Config</b></em>'.
 * <!-- end-user-doc -->
 */
public class SBC2ConfigImpl extends SBCConfigImpl implements SBC2Config {
	protected SBC2ConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SBC2_CONFIG;
	}

} // SBC2ConfigImpl
