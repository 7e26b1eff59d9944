package com.dravera.pas.motion.safetycard.common.model.dis3.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl;

import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Package;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DIS3 Safety Card</b></em>'.
 * All features are those of the safety card, with the same feature IDs.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DIS3SafetyCardImpl extends SafetyCardImpl implements DIS3SafetyCard {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DIS3SafetyCardImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3Package.Literals.DIS3_SAFETY_CARD;
	}

} //DIS3SafetyCardImpl
