package com.dravera.pas.motion.common.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Error</b></em>'.
 * An error entry of an error log.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getError()
 * @model
 * @generated
 */
public interface Error extends EObject {

} // Error
