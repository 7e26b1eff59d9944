/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DDT Sub Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement#isInError <em>In Error</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDDTSubElement()
 * @model
 * @generated
 */
public interface DDTSubElement extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDDTSubElement_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Type</em>' attribute.
	 * @see #setDataType(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDDTSubElement_DataType()
	 * @model
	 * @generated
	 */
	String getDataType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement#getDataType <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Type</em>' attribute.
	 * @see #getDataType()
	 * @generated
	 */
	void setDataType(String value);

	/**
	 * Returns the value of the '<em><b>In Error</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>In Error</em>' attribute.
	 * @see #setInError(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDDTSubElement_InError()
	 * @model transient="true"
	 * @generated
	 */
	boolean isInError();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement#isInError <em>In Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>In Error</em>' attribute.
	 * @see #isInError()
	 * @generated
	 */
	void setInError(boolean value);

} // DDTSubElement
