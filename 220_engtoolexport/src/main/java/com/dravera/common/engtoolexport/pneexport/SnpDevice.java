package com.dravera.common.engtoolexport.pneexport;

import com.dravera.common.engtoolexport.common.BaseDevice;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Snp Device</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A device of the safety network with the PDOs and heartbeats the network editor configured for it.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.SnpDevice#getEngToolDevice <em>Eng Tool Device</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.SnpDevice#getPdoList <em>Pdo List</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.SnpDevice#getHeartbeatConfiguration <em>Heartbeat Configuration</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getSnpDevice()
 * @model
 * @generated
 */
public interface SnpDevice extends EObject {
	/**
	 * Returns the value of the '<em><b>Eng Tool Device</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Eng Tool Device</em>' containment reference.
	 * @see #setEngToolDevice(BaseDevice)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getSnpDevice_EngToolDevice()
	 * @model containment="true"
	 * @generated
	 */
	BaseDevice getEngToolDevice();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.SnpDevice#getEngToolDevice <em>Eng Tool Device</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Eng Tool Device</em>' containment reference.
	 * @see #getEngToolDevice()
	 * @generated
	 */
	void setEngToolDevice(BaseDevice value);

	/**
	 * Returns the value of the '<em><b>Pdo List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport.Pdo}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pdo List</em>' containment reference list.
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getSnpDevice_PdoList()
	 * @model containment="true"
	 * @generated
	 */
	EList<Pdo> getPdoList();

	/**
	 * Returns the value of the '<em><b>Heartbeat Configuration</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Heartbeat Configuration</em>' containment reference.
	 * @see #setHeartbeatConfiguration(HeartbeatConfiguration)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getSnpDevice_HeartbeatConfiguration()
	 * @model containment="true"
	 * @generated
	 */
	HeartbeatConfiguration getHeartbeatConfiguration();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.SnpDevice#getHeartbeatConfiguration <em>Heartbeat Configuration</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Heartbeat Configuration</em>' containment reference.
	 * @see #getHeartbeatConfiguration()
	 * @generated
	 */
	void setHeartbeatConfiguration(HeartbeatConfiguration value);

} // SnpDevice
