package com.dravera.pas.motion.common.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Error Log</b></em>'.
 * The errors a device has logged.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.ErrorLog#getErrors <em>Errors</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getErrorLog()
 * @model
 * @generated
 */
public interface ErrorLog extends EObject {
	/**
	 * Returns the value of the '<em><b>Errors</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * The logged errors.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Errors</em>' reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getErrorLog_Errors()
	 * @generated
	 */
	EList<Error> getErrors();

} // ErrorLog
