package com.dravera.pas.profibus.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Diagnostic Element</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusDiagnosticElement#getKey <em>Key</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusDiagnosticElement#isEnabled <em>Enabled</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 * @model
 * 
 */
public interface ProfibusDiagnosticElement extends EObject {
	/**
	 * Returns the value of the '<em><b>Key</b></em>' attribute. The literals
	 * are from the enumeration
	 * {@link com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Key</em>' attribute.
	 * @see com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum
	 * @see #setKey(ProfibusDiagnoticsEnum)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusDiagnosticElement_Key()
	 * @generated
	 */
	ProfibusDiagnoticsEnum getKey();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusDiagnosticElement#getKey
	 * <em>Key</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Key</em>' attribute.
	 * @see com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum
	 * @see #getKey()
	 * @generated
	 */
	void setKey(ProfibusDiagnoticsEnum value);

	/**
	 * Returns the value of the '<em><b>Enabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Enabled</em>' attribute.
	 * @see #setEnabled(boolean)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusDiagnosticElement_Enabled()
	 * @generated
	 */
	boolean isEnabled();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusDiagnosticElement#isEnabled
	 * <em>Enabled</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Enabled</em>' attribute.
	 * @see #isEnabled()
	 * @generated
	 */
	void setEnabled(boolean value);

} // ProfibusDiagnosticElement
