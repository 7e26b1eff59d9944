package com.dravera.pas.platform.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Folder</b></em>'.
 * A structural folder of a project that groups other objects.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getFolder()
 * @model
 * @generated
 */
public interface Folder extends PVersionObject {
} // Folder
