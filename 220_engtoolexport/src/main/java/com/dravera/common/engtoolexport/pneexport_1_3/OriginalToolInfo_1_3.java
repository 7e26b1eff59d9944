package com.dravera.common.engtoolexport.pneexport_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Original Tool Info 1 3</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * The engineering tool project the network editor worked on, with the interface CRC it was exported with.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3#getProjectName <em>Project Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3#getProjectInterfaceCrc <em>Project Interface Crc</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getOriginalToolInfo_1_3()
 * @model
 * @generated
 */
public interface OriginalToolInfo_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Name</em>' attribute.
	 * @see #setProjectName(String)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getOriginalToolInfo_1_3_ProjectName()
	 * @model
	 * @generated
	 */
	String getProjectName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3#getProjectName <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Name</em>' attribute.
	 * @see #getProjectName()
	 * @generated
	 */
	void setProjectName(String value);

	/**
	 * Returns the value of the '<em><b>Project Interface Crc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Interface Crc</em>' attribute.
	 * @see #setProjectInterfaceCrc(String)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getOriginalToolInfo_1_3_ProjectInterfaceCrc()
	 * @model
	 * @generated
	 */
	String getProjectInterfaceCrc();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3#getProjectInterfaceCrc <em>Project Interface Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Interface Crc</em>' attribute.
	 * @see #getProjectInterfaceCrc()
	 * @generated
	 */
	void setProjectInterfaceCrc(String value);

} // OriginalToolInfo_1_3
