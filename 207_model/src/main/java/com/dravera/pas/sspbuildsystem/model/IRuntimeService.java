package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IRuntimeService</b></em>'.
 * A service that an entity offers at runtime.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIRuntimeService()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IRuntimeService extends EObject {
} // IRuntimeService
