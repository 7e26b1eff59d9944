package com.dravera.common.engtoolexport.engtoolexport_1_3;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Eng Tool Project 1 3</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * The exported project: its devices and the CRC over its interface.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getProjectInterfaceCrc <em>Project Interface Crc</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getDeviceList <em>Device List</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getEngToolProject_1_3()
 * @model
 * @generated
 */
public interface EngToolProject_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getEngToolProject_1_3_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Comment</em>' attribute.
	 * @see #setComment(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getEngToolProject_1_3_Comment()
	 * @model
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getComment <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 * @generated
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>Project Interface Crc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Interface Crc</em>' attribute.
	 * @see #setProjectInterfaceCrc(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getEngToolProject_1_3_ProjectInterfaceCrc()
	 * @model
	 * @generated
	 */
	String getProjectInterfaceCrc();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getProjectInterfaceCrc <em>Project Interface Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Interface Crc</em>' attribute.
	 * @see #getProjectInterfaceCrc()
	 * @generated
	 */
	void setProjectInterfaceCrc(String value);

	/**
	 * Returns the value of the '<em><b>Device List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device List</em>' containment reference list.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getEngToolProject_1_3_DeviceList()
	 * @model containment="true"
	 * @generated
	 */
	EList<Device_1_3> getDeviceList();

} // EngToolProject_1_3
