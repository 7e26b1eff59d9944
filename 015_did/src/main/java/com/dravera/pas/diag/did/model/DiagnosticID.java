package com.dravera.pas.diag.did.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Diagnostic ID</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.diag.did.model.DiagnosticID#getKindPart <em>Kind Part</em>}</li>
 *   <li>{@link com.dravera.pas.diag.did.model.DiagnosticID#getClassPart <em>Class Part</em>}</li>
 *   <li>{@link com.dravera.pas.diag.did.model.DiagnosticID#getNumberPart <em>Number Part</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.diag.did.model.ModelPackage#getDiagnosticID()
 * @model
 * @generated
 */
public interface DiagnosticID extends EObject {
	/**
	 * Returns the value of the '<em><b>Kind Part</b></em>' attribute.
	 * The default value is <code>"&apos;C&apos;"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Kind Part</em>' attribute.
	 * @see #setKindPart(char)
	 * @see com.dravera.pas.diag.did.model.ModelPackage#getDiagnosticID_KindPart()
	 * @model default="'C'"
	 * @generated
	 */
	char getKindPart();

	/**
	 * Sets the value of the '{@link com.dravera.pas.diag.did.model.DiagnosticID#getKindPart <em>Kind Part</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Kind Part</em>' attribute.
	 * @see #getKindPart()
	 * @generated
	 */
	void setKindPart(char value);

	/**
	 * Returns the value of the '<em><b>Class Part</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Class Part</em>' attribute.
	 * @see #setClassPart(String)
	 * @see com.dravera.pas.diag.did.model.ModelPackage#getDiagnosticID_ClassPart()
	 * @model
	 * @generated
	 */
	String getClassPart();

	/**
	 * Sets the value of the '{@link com.dravera.pas.diag.did.model.DiagnosticID#getClassPart <em>Class Part</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Class Part</em>' attribute.
	 * @see #getClassPart()
	 * @generated
	 */
	void setClassPart(String value);

	/**
	 * Returns the value of the '<em><b>Number Part</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Number Part</em>' attribute.
	 * @see #setNumberPart(String)
	 * @see com.dravera.pas.diag.did.model.ModelPackage#getDiagnosticID_NumberPart()
	 * @model
	 * @generated
	 */
	String getNumberPart();

	/**
	 * Sets the value of the '{@link com.dravera.pas.diag.did.model.DiagnosticID#getNumberPart <em>Number Part</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Number Part</em>' attribute.
	 * @see #getNumberPart()
	 * @generated
	 */
	void setNumberPart(String value);

} // DiagnosticID
