/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Valid Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.ValidInterface#getExtendsFrom <em>Extends From</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getValidInterface()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface ValidInterface extends EObject {
	/**
	 * Returns the value of the '<em><b>Extends From</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Extends From</em>' reference.
	 * @see #setExtendsFrom(BlockInterface)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getValidInterface_ExtendsFrom()
	 * @model resolveProxies="false"
	 * @generated
	 */
	BlockInterface getExtendsFrom();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ValidInterface#getExtendsFrom <em>Extends From</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Extends From</em>' reference.
	 * @see #getExtendsFrom()
	 * @generated
	 */
	void setExtendsFrom(BlockInterface value);

} // ValidInterface
