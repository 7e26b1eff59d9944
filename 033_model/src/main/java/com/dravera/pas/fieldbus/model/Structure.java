package com.dravera.pas.fieldbus.model;

import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Structure</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.fieldbus.model.Structure#getProcessImage <em>Process Image</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getStructure()
 * @model
 * @generated
 */
public interface Structure extends PObject {
	/**
	 * Returns the value of the '<em><b>Process Image</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Process Image</em>' containment reference.
	 * @see #setProcessImage(ProcessImage)
	 * @see com.dravera.pas.fieldbus.model.ModelPackage#getStructure_ProcessImage()
	 * @model containment="true" upper="1"
	 * @generated
	 */
	ProcessImage getProcessImage();

	/**
	 * Sets the value of the '{@link com.dravera.pas.fieldbus.model.Structure#getProcessImage <em>Process Image</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Process Image</em>' containment reference.
	 * @see #getProcessImage()
	 * @generated
	 */
	void setProcessImage(ProcessImage value);

} // Structure
