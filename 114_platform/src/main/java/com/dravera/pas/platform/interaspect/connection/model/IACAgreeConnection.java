package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * <!-- begin-user-doc -->
 * An agree connection: a standard and a safe signal (the agree side) that together drive one
 * fail-safe output.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage#getIACAgreeConnection()
 * @model
 * @generated
 */
public interface IACAgreeConnection extends IACConnection {
	/**
	 * Returns the value of the '<em><b>Agree Side</b></em>' reference.
	 * @see #setAgreeSide(IMInterface)
	 * @model
	 * @generated
	 */
	IMInterface getAgreeSide();

	/**
	 * @see #getAgreeSide()
	 * @generated
	 */
	void setAgreeSide(IMInterface value);

	/**
	 * Returns the value of the '<em><b>Fs Output Side</b></em>' reference.
	 * @see #setFsOutputSide(IMInterface)
	 * @model
	 * @generated
	 */
	IMInterface getFsOutputSide();

	/**
	 * @see #getFsOutputSide()
	 * @generated
	 */
	void setFsOutputSide(IMInterface value);

} // IACAgreeConnection
