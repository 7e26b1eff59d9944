/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DDT Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition#getDdtType <em>Ddt Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition#isEdited <em>Edited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition#getSubElements <em>Sub Elements</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDDTDefinition()
 * @model
 * @generated
 */
public interface DDTDefinition extends EObject, PObject {
	/**
	 * Returns the value of the '<em><b>Ddt Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.pmulti.pmultiModel.DDTType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ddt Type</em>' attribute.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTType
	 * @see #setDdtType(DDTType)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDDTDefinition_DdtType()
	 * @model
	 * @generated
	 */
	DDTType getDdtType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition#getDdtType <em>Ddt Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ddt Type</em>' attribute.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTType
	 * @see #getDdtType()
	 * @generated
	 */
	void setDdtType(DDTType value);

	/**
	 * Returns the value of the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Edited</em>' attribute.
	 * @see #setEdited(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDDTDefinition_Edited()
	 * @model transient="true"
	 * @generated
	 */
	boolean isEdited();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition#isEdited <em>Edited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Edited</em>' attribute.
	 * @see #isEdited()
	 * @generated
	 */
	void setEdited(boolean value);

	/**
	 * Returns the value of the '<em><b>Sub Elements</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Elements</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDDTDefinition_SubElements()
	 * @model containment="true"
	 * @generated
	 */
	EList<DDTSubElement> getSubElements();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	DDTSubElement getSubElement(String name);

} // DDTDefinition
