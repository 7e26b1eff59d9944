package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc --> The configuration of a diagnostic type or of one of its instances. <!-- end-user-doc -->
 * @generated
 */
public interface DiagnosticInfoDeciderConfig extends PBaseObject {

	/**
	 * Returns the value of the '<em><b>diagnosticInformation</b></em>' containment reference.
	 * @generated
	 */
	DiagnosticInformation getDiagnosticInformation();

	/**
	 * Sets the value of the '{@link #getDiagnosticInformation() <em>diagnosticInformation</em>}'.
	 * @generated
	 */
	void setDiagnosticInformation(DiagnosticInformation value);
} // DiagnosticInfoDeciderConfig
