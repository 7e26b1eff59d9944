package com.dravera.pas.platform.logicaladdress.mapping.model;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Agree Mapping</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>
 *     {@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getStandard <em>Standard</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getSafe <em>Safe</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getFsOut <em>Fs Out</em>}
 *   </li>
 *   <li>
 *     {@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getLed <em>Led</em>}
 *   </li>
 * </ul>
 *
 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getAgreeMapping()
 * @model
 * @generated
 */
public interface AgreeMapping extends BaseMapping
{

	/**
	 * Returns the value of the '<em><b>Standard</b></em>' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Standard</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Standard</em>' attribute.
	 * @see #setStandard(Link)
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getAgreeMapping_Standard()
	 * @model dataType="com.dravera.pas.platform.logicaladdress.mapping.model.ELink" required="true"
	 * @generated
	 */
	Link getStandard();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getStandard <em>Standard</em>}' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @param value the new value of the '<em>Standard</em>' attribute.
	 * @see #getStandard()
	 * @generated
	 */
	void setStandard(Link value);

	/**
	 * Returns the value of the '<em><b>Safe</b></em>' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Safe</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safe</em>' attribute.
	 * @see #setSafe(Link)
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getAgreeMapping_Safe()
	 * @model dataType="com.dravera.pas.platform.logicaladdress.mapping.model.ELink" required="true"
	 * @generated
	 */
	Link getSafe();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getSafe <em>Safe</em>}' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @param value the new value of the '<em>Safe</em>' attribute.
	 * @see #getSafe()
	 * @generated
	 */
	void setSafe(Link value);

	/**
	 * Returns the value of the '<em><b>Fs Out</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Fs Out</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fs Out</em>' attribute.
	 * @see #setFsOut(Link)
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getAgreeMapping_FsOut()
	 * @model dataType="com.dravera.pas.platform.logicaladdress.mapping.model.ELink" required="true"
	 * @generated
	 */
	Link getFsOut();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getFsOut <em>Fs Out</em>}' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @param value the new value of the '<em>Fs Out</em>' attribute.
	 * @see #getFsOut()
	 * @generated
	 */
	void setFsOut(Link value);

	/**
	 * Returns the value of the '<em><b>Led</b></em>' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Led</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Led</em>' attribute.
	 * @see #setLed(Link)
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getAgreeMapping_Led()
	 * @model dataType="com.dravera.pas.platform.logicaladdress.mapping.model.ELink" required="true"
	 * @generated
	 */
	Link getLed();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getLed <em>Led</em>}' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @param value the new value of the '<em>Led</em>' attribute.
	 * @see #getLed()
	 * @generated
	 */
	void setLed(Link value);

} // AgreeMapping
