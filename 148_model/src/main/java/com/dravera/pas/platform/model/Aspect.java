package com.dravera.pas.platform.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Aspect</b></em>'.
 * The base of the aspects (diagnostics, control, ...) that a project carries.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getAspect()
 * @model
 * @generated
 */
public interface Aspect extends PVersionObject {
} // Aspect
