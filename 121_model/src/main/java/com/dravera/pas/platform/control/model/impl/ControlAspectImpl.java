package com.dravera.pas.platform.control.model.impl;

import com.dravera.pas.platform.control.model.ControlAspect;
import com.dravera.pas.platform.control.model.ControlPackage;
import com.dravera.pas.platform.model.impl.AspectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Control Aspect</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ControlAspectImpl extends AspectImpl implements ControlAspect {
	
	private static final long serialVersionUID = 1L;

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected ControlAspectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ControlPackage.Literals.CONTROL_ASPECT;
	}

}
