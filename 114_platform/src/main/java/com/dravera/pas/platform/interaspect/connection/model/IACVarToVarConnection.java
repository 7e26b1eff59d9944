package com.dravera.pas.platform.interaspect.connection.model;

/**
 * <!-- begin-user-doc -->
 * A connection between two variables (or IO points).
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage#getIACVarToVarConnection()
 * @model
 * @generated
 */
public interface IACVarToVarConnection extends IACConnection {
} // IACVarToVarConnection
