package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc -->
 * The timing of a connection: its cycle time and timeout.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage#getConnectionConfiguration()
 * @model
 * @generated
 */
public interface ConnectionConfiguration extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
	 * @see #setCycleTime(int)
	 * @model
	 * @generated
	 */
	int getCycleTime();

	/**
	 * @see #getCycleTime()
	 * @generated
	 */
	void setCycleTime(int value);

	/**
	 * Returns the value of the '<em><b>Timeout</b></em>' attribute.
	 * @see #setTimeout(int)
	 * @model
	 * @generated
	 */
	int getTimeout();

	/**
	 * @see #getTimeout()
	 * @generated
	 */
	void setTimeout(int value);

} // ConnectionConfiguration
