package com.dravera.pas.platform.interaspect.connection.model;

/**
 * <!-- begin-user-doc -->
 * A connection between two executions, such as a runtime program and the resource it runs on.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage#getIACExecToExecConnection()
 * @model
 * @generated
 */
public interface IACExecToExecConnection extends IACConnection {
} // IACExecToExecConnection
