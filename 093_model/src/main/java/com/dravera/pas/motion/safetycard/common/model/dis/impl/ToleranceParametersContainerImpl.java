package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ToleranceParametersContainer;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Tolerance Parameters Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ToleranceParametersContainerImpl extends SafetyParametersContainerImpl implements ToleranceParametersContainer {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ToleranceParametersContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.TOLERANCE_PARAMETERS_CONTAINER;
	}

} //ToleranceParametersContainerImpl
