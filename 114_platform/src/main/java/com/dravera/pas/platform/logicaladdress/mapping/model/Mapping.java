package com.dravera.pas.platform.logicaladdress.mapping.model;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Mapping</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>
 *     {@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping#getOne <em>One</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping#getTwo <em>Two</em>}
 *   </li>
 * </ul>
 *
 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getMapping()
 * @model
 * @generated
 */
public interface Mapping extends BaseMapping
{

	/**
	 * Returns the value of the '<em><b>One</b></em>' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * <p>
	 * If the meaning of the '<em>One</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>One</em>' attribute.
	 * @see #setOne(Link)
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getMapping_One()
	 * @model dataType="com.dravera.pas.platform.logicaladdress.mapping.model.ELink" required="true"
	 * @generated
	 */
	Link getOne();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping#getOne <em>One</em>}' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @param value the new value of the '<em>One</em>' attribute.
	 * @see #getOne()
	 * @generated
	 */
	void setOne(Link value);

	/**
	 * Returns the value of the '<em><b>Two</b></em>' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Two</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Two</em>' attribute.
	 * @see #setTwo(Link)
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getMapping_Two()
	 * @model dataType="com.dravera.pas.platform.logicaladdress.mapping.model.ELink" required="true"
	 * @generated
	 */
	Link getTwo();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping#getTwo <em>Two</em>}' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @param value the new value of the '<em>Two</em>' attribute.
	 * @see #getTwo()
	 * @generated
	 */
	void setTwo(Link value);

} // Mapping
