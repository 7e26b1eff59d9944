/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Type Input Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.TypeInputInterface#getDomainObject <em>Domain Object</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getTypeInputInterface()
 * @model
 * @generated
 */
public interface TypeInputInterface extends InputInterface {
	/**
	 * Returns the value of the '<em><b>Domain Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Domain Object</em>' reference.
	 * @see #setDomainObject(IMInterface)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getTypeInputInterface_DomainObject()
	 * @model
	 * @generated
	 */
	IMInterface getDomainObject();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.TypeInputInterface#getDomainObject <em>Domain Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Domain Object</em>' reference.
	 * @see #getDomainObject()
	 * @generated
	 */
	void setDomainObject(IMInterface value);

} // TypeInputInterface
