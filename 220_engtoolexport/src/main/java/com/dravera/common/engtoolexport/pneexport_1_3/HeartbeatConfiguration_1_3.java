package com.dravera.common.engtoolexport.pneexport_1_3;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Heartbeat Configuration 1 3</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * The safe heartbeat producer, consumers and expected responses of a device.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbProducer <em>Shb Producer</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbConsumerList <em>Shb Consumer List</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbExpectedResponseList <em>Shb Expected Response List</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getHeartbeatConfiguration_1_3()
 * @model
 * @generated
 */
public interface HeartbeatConfiguration_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Shb Producer</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Shb Producer</em>' containment reference.
	 * @see #setShbProducer(ShbProducer_1_3)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getHeartbeatConfiguration_1_3_ShbProducer()
	 * @model containment="true"
	 * @generated
	 */
	ShbProducer_1_3 getShbProducer();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbProducer <em>Shb Producer</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Shb Producer</em>' containment reference.
	 * @see #getShbProducer()
	 * @generated
	 */
	void setShbProducer(ShbProducer_1_3 value);

	/**
	 * Returns the value of the '<em><b>Shb Consumer List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Shb Consumer List</em>' containment reference list.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getHeartbeatConfiguration_1_3_ShbConsumerList()
	 * @model containment="true"
	 * @generated
	 */
	EList<ShbConsumer_1_3> getShbConsumerList();

	/**
	 * Returns the value of the '<em><b>Shb Expected Response List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Shb Expected Response List</em>' containment reference list.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getHeartbeatConfiguration_1_3_ShbExpectedResponseList()
	 * @model containment="true"
	 * @generated
	 */
	EList<ShbExpectedResponse_1_3> getShbExpectedResponseList();

} // HeartbeatConfiguration_1_3
