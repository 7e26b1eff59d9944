package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IAC Var To Var Connection</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class IACVarToVarConnectionImpl extends IACConnectionImpl implements IACVarToVarConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * @generated
	 */
	protected IACVarToVarConnectionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConnectionPackage.Literals.IAC_VAR_TO_VAR_CONNECTION;
	}

} //IACVarToVarConnectionImpl
