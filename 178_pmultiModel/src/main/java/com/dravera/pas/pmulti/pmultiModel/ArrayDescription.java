/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Array Description</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getArrayType <em>Array Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getLowerLimit <em>Lower Limit</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getUpperLimit <em>Upper Limit</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getArrayDescription()
 * @model
 * @generated
 */
public interface ArrayDescription extends InterfaceDescription {
	/**
	 * Returns the value of the '<em><b>Array Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Array Type</em>' attribute.
	 * @see #setArrayType(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getArrayDescription_ArrayType()
	 * @model
	 * @generated
	 */
	String getArrayType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getArrayType <em>Array Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Array Type</em>' attribute.
	 * @see #getArrayType()
	 * @generated
	 */
	void setArrayType(String value);

	/**
	 * Returns the value of the '<em><b>Lower Limit</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Lower Limit</em>' attribute.
	 * @see #setLowerLimit(int)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getArrayDescription_LowerLimit()
	 * @model
	 * @generated
	 */
	int getLowerLimit();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getLowerLimit <em>Lower Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Lower Limit</em>' attribute.
	 * @see #getLowerLimit()
	 * @generated
	 */
	void setLowerLimit(int value);

	/**
	 * Returns the value of the '<em><b>Upper Limit</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Upper Limit</em>' attribute.
	 * @see #setUpperLimit(int)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getArrayDescription_UpperLimit()
	 * @model
	 * @generated
	 */
	int getUpperLimit();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getUpperLimit <em>Upper Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Upper Limit</em>' attribute.
	 * @see #getUpperLimit()
	 * @generated
	 */
	void setUpperLimit(int value);

} // ArrayDescription
