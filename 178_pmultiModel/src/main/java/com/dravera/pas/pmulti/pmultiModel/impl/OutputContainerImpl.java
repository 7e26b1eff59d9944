/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Output Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OutputContainerImpl extends LadderContainerImpl implements OutputContainer {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OutputContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.OUTPUT_CONTAINER;
	}

} //OutputContainerImpl
