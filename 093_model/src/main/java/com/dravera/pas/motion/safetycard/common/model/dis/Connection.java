package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Connection</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getFunction <em>Function</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getFunctionIO <em>Function IO</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getSafetyCardIO <em>Safety Card IO</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getPowerFlow <em>Power Flow</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getOtherFunction <em>Other Function</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getOtherFunctionIO <em>Other Function IO</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnection()
 * @model
 * @generated
 */
public interface Connection extends EObject {
	/**
	 * Returns the value of the '<em><b>Function</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Function</em>' reference.
	 * @see #setFunction(Function)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnection_Function()
	 * @generated
	 */
	Function getFunction();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getFunction <em>Function</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Function</em>' reference.
	 * @see #getFunction()
	 * @generated
	 */
	void setFunction(Function value);

	/**
	 * Returns the value of the '<em><b>Function IO</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Function IO</em>' reference.
	 * @see #setFunctionIO(FunctionIO)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnection_FunctionIO()
	 * @generated
	 */
	FunctionIO getFunctionIO();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getFunctionIO <em>Function IO</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Function IO</em>' reference.
	 * @see #getFunctionIO()
	 * @generated
	 */
	void setFunctionIO(FunctionIO value);

	/**
	 * Returns the value of the '<em><b>Safety Card IO</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safety Card IO</em>' reference.
	 * @see #setSafetyCardIO(SafetyCardIO)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnection_SafetyCardIO()
	 * @generated
	 */
	SafetyCardIO getSafetyCardIO();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getSafetyCardIO <em>Safety Card IO</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safety Card IO</em>' reference.
	 * @see #getSafetyCardIO()
	 * @generated
	 */
	void setSafetyCardIO(SafetyCardIO value);

	/**
	 * Returns the value of the '<em><b>Power Flow</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Power Flow</em>' attribute.
	 * @see #setPowerFlow(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnection_PowerFlow()
	 * @generated
	 */
	int getPowerFlow();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getPowerFlow <em>Power Flow</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Power Flow</em>' attribute.
	 * @see #getPowerFlow()
	 * @generated
	 */
	void setPowerFlow(int value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType}.
	 * The default value is <code>"CARD"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType
	 * @see #setType(ConnectionType)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnection_Type()
	 * @generated
	 */
	ConnectionType getType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType
	 * @see #getType()
	 * @generated
	 */
	void setType(ConnectionType value);

	/**
	 * Returns the value of the '<em><b>Other Function</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Other Function</em>' reference.
	 * @see #setOtherFunction(Function)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnection_OtherFunction()
	 * @generated
	 */
	Function getOtherFunction();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getOtherFunction <em>Other Function</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Other Function</em>' reference.
	 * @see #getOtherFunction()
	 * @generated
	 */
	void setOtherFunction(Function value);

	/**
	 * Returns the value of the '<em><b>Other Function IO</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Other Function IO</em>' reference.
	 * @see #setOtherFunctionIO(FunctionIO)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnection_OtherFunctionIO()
	 * @generated
	 */
	FunctionIO getOtherFunctionIO();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection#getOtherFunctionIO <em>Other Function IO</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Other Function IO</em>' reference.
	 * @see #getOtherFunctionIO()
	 * @generated
	 */
	void setOtherFunctionIO(FunctionIO value);

} // Connection
