package com.dravera.pas.platform.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Application</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getApplication()
 * @model
 * @generated
 */
public interface Application extends PVersionObject {
} // Application
