/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>CB Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.CBType#getWrappedObject <em>Wrapped Object</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getCBType()
 * @model
 * @generated
 */
public interface CBType extends BlockType {
	/**
	 * Returns the value of the '<em><b>Wrapped Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Wrapped Object</em>' reference.
	 * @see #setWrappedObject(ComponentBlockType)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getCBType_WrappedObject()
	 * @model
	 * @generated
	 */
	ComponentBlockType getWrappedObject();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.CBType#getWrappedObject <em>Wrapped Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Wrapped Object</em>' reference.
	 * @see #getWrappedObject()
	 * @generated
	 */
	void setWrappedObject(ComponentBlockType value);

} // CBType
