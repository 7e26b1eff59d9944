package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DDLStep</b></em>'.
 * One step of the document distribution: the devices served together.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDDLStep()
 * @model
 * @generated
 */
public interface DDLStep extends EObject {
	/**
	 * Returns the value of the '<em><b>Devices</b></em>' reference list.
	 * @return the value of the '<em>Devices</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDDLStep_Devices()
	 * @generated
	 */
	EList<PilzDevice> getDevices();

} // DDLStep
