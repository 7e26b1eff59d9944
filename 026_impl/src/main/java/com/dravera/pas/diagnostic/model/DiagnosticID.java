package com.dravera.pas.diagnostic.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The diagnostic ID: kind, class and number. <!-- end-user-doc -->
 * @generated
 */
public interface DiagnosticID extends EObject {

	/**
	 * Returns the value of the '<em><b>kindPart</b></em>' attribute.
	 * @generated
	 */
	char getKindPart();

	/**
	 * Sets the value of the '{@link #getKindPart() <em>kindPart</em>}'.
	 * @generated
	 */
	void setKindPart(char value);

	/**
	 * Returns the value of the '<em><b>classPart</b></em>' attribute.
	 * @generated
	 */
	String getClassPart();

	/**
	 * Sets the value of the '{@link #getClassPart() <em>classPart</em>}'.
	 * @generated
	 */
	void setClassPart(String value);

	/**
	 * Returns the value of the '<em><b>numberPart</b></em>' attribute.
	 * @generated
	 */
	String getNumberPart();

	/**
	 * Sets the value of the '{@link #getNumberPart() <em>numberPart</em>}'.
	 * @generated
	 */
	void setNumberPart(String value);
} // DiagnosticID
