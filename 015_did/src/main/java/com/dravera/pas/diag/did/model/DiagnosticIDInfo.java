package com.dravera.pas.diag.did.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Diagnostic ID Info</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.diag.did.model.DiagnosticIDInfo#getUsedDIDInProjectList <em>Used DID In Project List</em>}</li>
 *   <li>{@link com.dravera.pas.diag.did.model.DiagnosticIDInfo#getUsedDIDInLastBuildList <em>Used DID In Last Build List</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.diag.did.model.ModelPackage#getDiagnosticIDInfo()
 * @model
 * @generated
 */
public interface DiagnosticIDInfo extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>Used DID In Project List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.diag.did.model.DiagnosticID}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Used DID In Project List</em>' containment reference list.
	 * @see com.dravera.pas.diag.did.model.ModelPackage#getDiagnosticIDInfo_UsedDIDInProjectList()
	 * @model containment="true"
	 * @generated
	 */
	EList<DiagnosticID> getUsedDIDInProjectList();

	/**
	 * Returns the value of the '<em><b>Used DID In Last Build List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.diag.did.model.DiagnosticID}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Used DID In Last Build List</em>' containment reference list.
	 * @see com.dravera.pas.diag.did.model.ModelPackage#getDiagnosticIDInfo_UsedDIDInLastBuildList()
	 * @model containment="true"
	 * @generated
	 */
	EList<DiagnosticID> getUsedDIDInLastBuildList();

} // DiagnosticIDInfo
