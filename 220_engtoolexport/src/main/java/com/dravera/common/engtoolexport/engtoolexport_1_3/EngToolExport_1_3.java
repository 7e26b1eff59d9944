package com.dravera.common.engtoolexport.engtoolexport_1_3;

import com.dravera.common.engtoolexport.common_1_3.FileSource_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Eng Tool Export 1 3</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * The root of the engineering tool export file.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getExportDate <em>Export Date</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getFileSource <em>File Source</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getEngToolProject <em>Eng Tool Project</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getEngToolExport_1_3()
 * @model
 * @generated
 */
public interface EngToolExport_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Export Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Export Date</em>' attribute.
	 * @see #setExportDate(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getEngToolExport_1_3_ExportDate()
	 * @model
	 * @generated
	 */
	String getExportDate();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getExportDate <em>Export Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Export Date</em>' attribute.
	 * @see #getExportDate()
	 * @generated
	 */
	void setExportDate(String value);

	/**
	 * Returns the value of the '<em><b>File Source</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>File Source</em>' containment reference.
	 * @see #setFileSource(FileSource_1_3)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getEngToolExport_1_3_FileSource()
	 * @model containment="true"
	 * @generated
	 */
	FileSource_1_3 getFileSource();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getFileSource <em>File Source</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>File Source</em>' containment reference.
	 * @see #getFileSource()
	 * @generated
	 */
	void setFileSource(FileSource_1_3 value);

	/**
	 * Returns the value of the '<em><b>Eng Tool Project</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Eng Tool Project</em>' containment reference.
	 * @see #setEngToolProject(EngToolProject_1_3)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getEngToolExport_1_3_EngToolProject()
	 * @model containment="true"
	 * @generated
	 */
	EngToolProject_1_3 getEngToolProject();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getEngToolProject <em>Eng Tool Project</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Eng Tool Project</em>' containment reference.
	 * @see #getEngToolProject()
	 * @generated
	 */
	void setEngToolProject(EngToolProject_1_3 value);

} // EngToolExport_1_3
