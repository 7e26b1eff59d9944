package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Error Stack Entry</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ErrorStackEntryImpl extends ParameterMapHolderImpl implements ErrorStackEntry {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ErrorStackEntryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.ERROR_STACK_ENTRY;
	}

} //ErrorStackEntryImpl
