package com.dravera.common.engtoolexport.pneexport;

import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.Variable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pdo</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A process data object exchanged with a remote device.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getPid <em>Pid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getPdoDirection <em>Pdo Direction</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getCycleTime <em>Cycle Time</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProjectName <em>Remote Project Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteDeviceName <em>Remote Device Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteDeviceIPAddress <em>Remote Device IP Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteSid <em>Remote Sid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProductType <em>Remote Product Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.Pdo#getVariableList <em>Variable List</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo()
 * @model
 * @generated
 */
public interface Pdo extends EObject {
	/**
	 * Returns the value of the '<em><b>Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pid</em>' attribute.
	 * @see #setPid(int)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_Pid()
	 * @model
	 * @generated
	 */
	int getPid();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getPid <em>Pid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pid</em>' attribute.
	 * @see #getPid()
	 * @generated
	 */
	void setPid(int value);

	/**
	 * Returns the value of the '<em><b>Pdo Direction</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.common.engtoolexport.pneexport.PdoDirection}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pdo Direction</em>' attribute.
	 * @see com.dravera.common.engtoolexport.pneexport.PdoDirection
	 * @see #setPdoDirection(PdoDirection)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_PdoDirection()
	 * @model
	 * @generated
	 */
	PdoDirection getPdoDirection();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getPdoDirection <em>Pdo Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pdo Direction</em>' attribute.
	 * @see com.dravera.common.engtoolexport.pneexport.PdoDirection
	 * @see #getPdoDirection()
	 * @generated
	 */
	void setPdoDirection(PdoDirection value);

	/**
	 * Returns the value of the '<em><b>Safety Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.common.engtoolexport.common.SafetyType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safety Type</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common.SafetyType
	 * @see #setSafetyType(SafetyType)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_SafetyType()
	 * @model
	 * @generated
	 */
	SafetyType getSafetyType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getSafetyType <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safety Type</em>' attribute.
	 * @see com.dravera.common.engtoolexport.common.SafetyType
	 * @see #getSafetyType()
	 * @generated
	 */
	void setSafetyType(SafetyType value);

	/**
	 * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cycle Time</em>' attribute.
	 * @see #setCycleTime(long)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_CycleTime()
	 * @model
	 * @generated
	 */
	long getCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getCycleTime <em>Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cycle Time</em>' attribute.
	 * @see #getCycleTime()
	 * @generated
	 */
	void setCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>Remote Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Remote Project Name</em>' attribute.
	 * @see #setRemoteProjectName(String)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_RemoteProjectName()
	 * @model
	 * @generated
	 */
	String getRemoteProjectName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProjectName <em>Remote Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Remote Project Name</em>' attribute.
	 * @see #getRemoteProjectName()
	 * @generated
	 */
	void setRemoteProjectName(String value);

	/**
	 * Returns the value of the '<em><b>Remote Device Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Remote Device Name</em>' attribute.
	 * @see #setRemoteDeviceName(String)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_RemoteDeviceName()
	 * @model
	 * @generated
	 */
	String getRemoteDeviceName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteDeviceName <em>Remote Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Remote Device Name</em>' attribute.
	 * @see #getRemoteDeviceName()
	 * @generated
	 */
	void setRemoteDeviceName(String value);

	/**
	 * Returns the value of the '<em><b>Remote Device IP Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Remote Device IP Address</em>' attribute.
	 * @see #setRemoteDeviceIPAddress(String)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_RemoteDeviceIPAddress()
	 * @model
	 * @generated
	 */
	String getRemoteDeviceIPAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteDeviceIPAddress <em>Remote Device IP Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Remote Device IP Address</em>' attribute.
	 * @see #getRemoteDeviceIPAddress()
	 * @generated
	 */
	void setRemoteDeviceIPAddress(String value);

	/**
	 * Returns the value of the '<em><b>Remote Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Remote Sid</em>' attribute.
	 * @see #setRemoteSid(int)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_RemoteSid()
	 * @model
	 * @generated
	 */
	int getRemoteSid();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteSid <em>Remote Sid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Remote Sid</em>' attribute.
	 * @see #getRemoteSid()
	 * @generated
	 */
	void setRemoteSid(int value);

	/**
	 * Returns the value of the '<em><b>Remote Product Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Remote Product Type</em>' attribute.
	 * @see #setRemoteProductType(String)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_RemoteProductType()
	 * @model
	 * @generated
	 */
	String getRemoteProductType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProductType <em>Remote Product Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Remote Product Type</em>' attribute.
	 * @see #getRemoteProductType()
	 * @generated
	 */
	void setRemoteProductType(String value);

	/**
	 * Returns the value of the '<em><b>Variable List</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.common.Variable}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variable List</em>' reference list.
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_VariableList()
	 * @model
	 * @generated
	 */
	EList<Variable> getVariableList();

} // Pdo
