package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Function Information</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation#getCategory <em>Category</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionInformation()
 * @model
 * @generated
 */
public interface FunctionInformation extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionInformation_Name()
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Category</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Category</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory
	 * @see #setCategory(FunctionCategory)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunctionInformation_Category()
	 * @generated
	 */
	FunctionCategory getCategory();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation#getCategory <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Category</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory
	 * @see #getCategory()
	 * @generated
	 */
	void setCategory(FunctionCategory value);

} // FunctionInformation
