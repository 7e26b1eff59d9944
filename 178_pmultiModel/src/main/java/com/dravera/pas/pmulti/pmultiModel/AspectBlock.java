/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.iec1131.model.POU;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Aspect Block</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AspectBlock#getAbType <em>Ab Type</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAspectBlock()
 * @model
 * @generated
 */
public interface AspectBlock extends AbstractBlock {
	/**
	 * Returns the value of the '<em><b>Ab Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ab Type</em>' reference.
	 * @see #setAbType(AspectBlockType)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAspectBlock_AbType()
	 * @model
	 * @generated
	 */
	AspectBlockType getAbType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlock#getAbType <em>Ab Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ab Type</em>' reference.
	 * @see #getAbType()
	 * @generated
	 */
	void setAbType(AspectBlockType value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" dataType="com.dravera.pas.pmulti.pmultiModel.POU"
	 * @generated
	 */
	POU getPOU();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean hasErrors();

} // AspectBlock
