package com.dravera.pas.fieldbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Fieldbus IM Variable</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinedNameNamespace <em>Defined Name Namespace</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinednamePASApplication <em>Definedname PAS Application</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getFieldbusIMVariable()
 * @model
 * @generated
 */
public interface FieldbusIMVariable extends IMVariable, PObject {

	/**
	 * Returns the value of the '<em><b>Defined Name Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Defined Name Namespace</em>' attribute.
	 * @see #setDefinedNameNamespace(String)
	 * @see com.dravera.pas.fieldbus.model.ModelPackage#getFieldbusIMVariable_DefinedNameNamespace()
	 * @model
	 * @generated
	 */
	String getDefinedNameNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinedNameNamespace <em>Defined Name Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Defined Name Namespace</em>' attribute.
	 * @see #getDefinedNameNamespace()
	 * @generated
	 */
	void setDefinedNameNamespace(String value);

	/**
	 * Returns the value of the '<em><b>Definedname PAS Application</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Definedname PAS Application</em>' attribute.
	 * @see #setDefinednamePASApplication(String)
	 * @see com.dravera.pas.fieldbus.model.ModelPackage#getFieldbusIMVariable_DefinednamePASApplication()
	 * @model
	 * @generated
	 */
	String getDefinednamePASApplication();

	/**
	 * Sets the value of the '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinednamePASApplication <em>Definedname PAS Application</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Definedname PAS Application</em>' attribute.
	 * @see #getDefinednamePASApplication()
	 * @generated
	 */
	void setDefinednamePASApplication(String value);

} // FieldbusIMVariable
