package com.dravera.pas.profibus.modules.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Process Image</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage#getProcessImage()
 * @model
 * @generated
 */
public interface ProcessImage extends EObject {
	/**
	 * Returns the value of the '<em><b>Io</b></em>' reference.
	 * @see #setIo(PI)
	 * @model
	 * @generated
	 */
	PI getIo();

	void setIo(PI value);

} // ProcessImage
