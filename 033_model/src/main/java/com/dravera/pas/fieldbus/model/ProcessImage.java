package com.dravera.pas.fieldbus.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Process Image</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.fieldbus.model.ProcessImage#getPii <em>Pii</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.ProcessImage#getPio <em>Pio</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getProcessImage()
 * @model
 * @generated
 */
public interface ProcessImage extends PObject {
	/**
	 * Returns the value of the '<em><b>Pii</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.fieldbus.model.FieldbusIMVariable}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pii</em>' containment reference list.
	 * @see com.dravera.pas.fieldbus.model.ModelPackage#getProcessImage_Pii()
	 * @model containment="true"
	 * @generated
	 */
	EList<FieldbusIMVariable> getPii();

	/**
	 * Returns the value of the '<em><b>Pio</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.fieldbus.model.FieldbusIMVariable}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pio</em>' containment reference list.
	 * @see com.dravera.pas.fieldbus.model.ModelPackage#getProcessImage_Pio()
	 * @model containment="true"
	 * @generated
	 */
	EList<FieldbusIMVariable> getPio();

} // ProcessImage
