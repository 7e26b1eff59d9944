package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

/**
 * <!-- begin-user-doc -->
 * A connection between an execution and a variable, such as a device and its IO point.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage#getIACExecToVarConnection()
 * @model
 * @generated
 */
public interface IACExecToVarConnection extends IACConnection {
	/**
	 * Returns the value of the '<em><b>Exec</b></em>' reference.
	 * @see #setExec(IMAbstractExecution)
	 * @model
	 * @generated
	 */
	IMAbstractExecution getExec();

	/**
	 * @see #getExec()
	 * @generated
	 */
	void setExec(IMAbstractExecution value);

	/**
	 * Returns the value of the '<em><b>Var</b></em>' reference.
	 * @see #setVar(IMAbstractVariable)
	 * @model
	 * @generated
	 */
	IMAbstractVariable getVar();

	/**
	 * @see #getVar()
	 * @generated
	 */
	void setVar(IMAbstractVariable value);

} // IACExecToVarConnection
