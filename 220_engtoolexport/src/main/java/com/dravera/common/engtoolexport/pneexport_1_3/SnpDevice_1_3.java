package com.dravera.common.engtoolexport.pneexport_1_3;

import com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Snp Device 1 3</b></em>'.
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
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getEngToolDevice <em>Eng Tool Device</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getPdoList <em>Pdo List</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getHeartbeatConfiguration <em>Heartbeat Configuration</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getSnpDevice_1_3()
 * @model
 * @generated
 */
public interface SnpDevice_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Eng Tool Device</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Eng Tool Device</em>' containment reference.
	 * @see #setEngToolDevice(Device_1_3)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getSnpDevice_1_3_EngToolDevice()
	 * @model containment="true"
	 * @generated
	 */
	Device_1_3 getEngToolDevice();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getEngToolDevice <em>Eng Tool Device</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Eng Tool Device</em>' containment reference.
	 * @see #getEngToolDevice()
	 * @generated
	 */
	void setEngToolDevice(Device_1_3 value);

	/**
	 * Returns the value of the '<em><b>Pdo List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pdo List</em>' containment reference list.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getSnpDevice_1_3_PdoList()
	 * @model containment="true"
	 * @generated
	 */
	EList<Pdo_1_3> getPdoList();

	/**
	 * Returns the value of the '<em><b>Heartbeat Configuration</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Heartbeat Configuration</em>' containment reference.
	 * @see #setHeartbeatConfiguration(HeartbeatConfiguration_1_3)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getSnpDevice_1_3_HeartbeatConfiguration()
	 * @model containment="true"
	 * @generated
	 */
	HeartbeatConfiguration_1_3 getHeartbeatConfiguration();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getHeartbeatConfiguration <em>Heartbeat Configuration</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Heartbeat Configuration</em>' containment reference.
	 * @see #getHeartbeatConfiguration()
	 * @generated
	 */
	void setHeartbeatConfiguration(HeartbeatConfiguration_1_3 value);

} // SnpDevice_1_3
