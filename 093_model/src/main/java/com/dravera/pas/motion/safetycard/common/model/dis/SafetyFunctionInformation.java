package com.dravera.pas.motion.safetycard.common.model.dis;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Function Information</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link SafetyFunctionInformation#getFunctionType <em>Function Type</em>}</li>
 * </ul>
 *
 * @model
 */
public interface SafetyFunctionInformation extends FunctionInformation {
	/**
	 * Returns the value of the '<em><b>Function Type</b></em>' attribute. The
	 * literals are from the enumeration
	 * {@link SafetyFunctionType}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Function Type</em>' attribute.
	 * @see SafetyFunctionType
	 * @see #setFunctionType(SafetyFunctionType)
	 * @model
	 * @generated
	 */
	SafetyFunctionType getFunctionType();

	/**
	 * Sets the value of the
	 * '{@link SafetyFunctionInformation#getFunctionType <em>Function Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Function Type</em>' attribute.
	 * @see SafetyFunctionType
	 * @see #getFunctionType()
	 * @generated
	 */
	void setFunctionType(SafetyFunctionType value);

} // SafetyFunctionInformation
