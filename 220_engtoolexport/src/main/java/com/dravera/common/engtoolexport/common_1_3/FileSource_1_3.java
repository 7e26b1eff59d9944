package com.dravera.common.engtoolexport.common_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>File Source 1 3</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * The tool that wrote the file and its version.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolType <em>Tool Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolVersion <em>Tool Version</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getFileSource_1_3()
 * @model
 * @generated
 */
public interface FileSource_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Tool Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.common.engtoolexport.common_1_3.ToolType_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tool Type</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common_1_3.ToolType_1_3
	 * @see #setToolType(ToolType_1_3)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getFileSource_1_3_ToolType()
	 * @model
	 * @generated
	 */
	ToolType_1_3 getToolType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolType <em>Tool Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tool Type</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common_1_3.ToolType_1_3
	 * @see #getToolType()
	 * @generated
	 */
	void setToolType(ToolType_1_3 value);

	/**
	 * Returns the value of the '<em><b>Tool Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tool Version</em>' attribute.
	 * @see #setToolVersion(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getFileSource_1_3_ToolVersion()
	 * @model
	 * @generated
	 */
	String getToolVersion();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolVersion <em>Tool Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tool Version</em>' attribute.
	 * @see #getToolVersion()
	 * @generated
	 */
	void setToolVersion(String value);

} // FileSource_1_3
