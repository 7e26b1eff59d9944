package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IAC Exec To Exec Connection</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class IACExecToExecConnectionImpl extends IACConnectionImpl implements IACExecToExecConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * @generated
	 */
	protected IACExecToExecConnectionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConnectionPackage.Literals.IAC_EXEC_TO_EXEC_CONNECTION;
	}

} //IACExecToExecConnectionImpl
