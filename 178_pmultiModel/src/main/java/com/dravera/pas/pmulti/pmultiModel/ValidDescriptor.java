/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Valid Descriptor</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.ValidDescriptor#getExtendsFrom <em>Extends From</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getValidDescriptor()
 * @model
 * @generated
 */
public interface ValidDescriptor extends ArrayDescription {
	/**
	 * Returns the value of the '<em><b>Extends From</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Extends From</em>' reference.
	 * @see #setExtendsFrom(InterfaceDescription)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getValidDescriptor_ExtendsFrom()
	 * @model resolveProxies="false"
	 * @generated
	 */
	InterfaceDescription getExtendsFrom();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ValidDescriptor#getExtendsFrom <em>Extends From</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Extends From</em>' reference.
	 * @see #getExtendsFrom()
	 * @generated
	 */
	void setExtendsFrom(InterfaceDescription value);

} // ValidDescriptor
