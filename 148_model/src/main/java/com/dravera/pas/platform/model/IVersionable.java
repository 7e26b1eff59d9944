package com.dravera.pas.platform.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IVersionable</b></em>'.
 * Marks the objects whose changes are tracked by version, user and author.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getIVersionable()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IVersionable {
} // IVersionable
