package com.dravera.pas.platform.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>User</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getUser()
 * @model
 * @generated
 */
public interface User extends PObject {
} // User
