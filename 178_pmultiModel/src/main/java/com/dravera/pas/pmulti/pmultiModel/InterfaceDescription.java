/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Interface Description</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getCategory <em>Category</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#isNegated <em>Negated</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#isVisible <em>Visible</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getLinkAddress <em>Link Address</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceDescription()
 * @model
 * @generated
 */
public interface InterfaceDescription extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceDescription_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceDescription_Type()
	 * @model
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 * @generated
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>Category</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.pmulti.pmultiModel.InterfaceCategory}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Category</em>' attribute.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceCategory
	 * @see #setCategory(InterfaceCategory)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceDescription_Category()
	 * @model
	 * @generated
	 */
	InterfaceCategory getCategory();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getCategory <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Category</em>' attribute.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceCategory
	 * @see #getCategory()
	 * @generated
	 */
	void setCategory(InterfaceCategory value);

	/**
	 * Returns the value of the '<em><b>Safety Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.interaspect.interfaceModel.Safetytype}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safety Type</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #setSafetyType(Safetytype)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceDescription_SafetyType()
	 * @model
	 * @generated
	 */
	Safetytype getSafetyType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getSafetyType <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safety Type</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #getSafetyType()
	 * @generated
	 */
	void setSafetyType(Safetytype value);

	/**
	 * Returns the value of the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Negated</em>' attribute.
	 * @see #setNegated(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceDescription_Negated()
	 * @model
	 * @generated
	 */
	boolean isNegated();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#isNegated <em>Negated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Negated</em>' attribute.
	 * @see #isNegated()
	 * @generated
	 */
	void setNegated(boolean value);

	/**
	 * Returns the value of the '<em><b>Visible</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Visible</em>' attribute.
	 * @see #setVisible(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceDescription_Visible()
	 * @model default="true"
	 * @generated
	 */
	boolean isVisible();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#isVisible <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Visible</em>' attribute.
	 * @see #isVisible()
	 * @generated
	 */
	void setVisible(boolean value);

	/**
	 * Returns the value of the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Link Address</em>' attribute.
	 * @see #setLinkAddress(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceDescription_LinkAddress()
	 * @model
	 * @generated
	 */
	String getLinkAddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getLinkAddress <em>Link Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Link Address</em>' attribute.
	 * @see #getLinkAddress()
	 * @generated
	 */
	void setLinkAddress(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceDescription_Value()
	 * @model
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(String value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	String getValue_2();

} // InterfaceDescription
