package com.dravera.pas.profibus.modules.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Structure</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage#getStructure()
 * @model
 * @generated
 */
public interface Structure extends EObject {
	/**
	 * Returns the value of the '<em><b>Process Image</b></em>' reference.
	 * @see #setProcessImage(ProcessImage)
	 * @model
	 * @generated
	 */
	ProcessImage getProcessImage();

	void setProcessImage(ProcessImage value);

	String getName();

	void setName(String value);

} // Structure
