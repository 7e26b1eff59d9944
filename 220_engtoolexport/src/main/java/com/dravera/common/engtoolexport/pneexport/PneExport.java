package com.dravera.common.engtoolexport.pneexport;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pne Export</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * The root of the file the network editor writes back: its project, the engineering tool data it was made from and the checksum of the file.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.PneExport#getFileChecksum <em>File Checksum</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.PneExport#getOriginalToolInfo <em>Original Tool Info</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.PneExport#getPneProject <em>Pne Project</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneExport()
 * @model
 * @generated
 */
public interface PneExport extends EObject {
	/**
	 * Returns the value of the '<em><b>File Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>File Checksum</em>' attribute.
	 * @see #setFileChecksum(String)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneExport_FileChecksum()
	 * @model
	 * @generated
	 */
	String getFileChecksum();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.PneExport#getFileChecksum <em>File Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>File Checksum</em>' attribute.
	 * @see #getFileChecksum()
	 * @generated
	 */
	void setFileChecksum(String value);

	/**
	 * Returns the value of the '<em><b>Original Tool Info</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Original Tool Info</em>' containment reference.
	 * @see #setOriginalToolInfo(OriginalToolInfo)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneExport_OriginalToolInfo()
	 * @model containment="true"
	 * @generated
	 */
	OriginalToolInfo getOriginalToolInfo();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.PneExport#getOriginalToolInfo <em>Original Tool Info</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Original Tool Info</em>' containment reference.
	 * @see #getOriginalToolInfo()
	 * @generated
	 */
	void setOriginalToolInfo(OriginalToolInfo value);

	/**
	 * Returns the value of the '<em><b>Pne Project</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pne Project</em>' containment reference.
	 * @see #setPneProject(PneProject)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneExport_PneProject()
	 * @model containment="true"
	 * @generated
	 */
	PneProject getPneProject();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.PneExport#getPneProject <em>Pne Project</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pne Project</em>' containment reference.
	 * @see #getPneProject()
	 * @generated
	 */
	void setPneProject(PneProject value);

} // PneExport
