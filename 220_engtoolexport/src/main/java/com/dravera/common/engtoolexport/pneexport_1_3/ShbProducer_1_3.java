package com.dravera.common.engtoolexport.pneexport_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Shb Producer 1 3</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * The safe heartbeat the device produces.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3#getPid <em>Pid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3#getCycleTime <em>Cycle Time</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getShbProducer_1_3()
 * @model
 * @generated
 */
public interface ShbProducer_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pid</em>' attribute.
	 * @see #setPid(int)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getShbProducer_1_3_Pid()
	 * @model
	 * @generated
	 */
	int getPid();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3#getPid <em>Pid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pid</em>' attribute.
	 * @see #getPid()
	 * @generated
	 */
	void setPid(int value);

	/**
	 * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cycle Time</em>' attribute.
	 * @see #setCycleTime(long)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getShbProducer_1_3_CycleTime()
	 * @model
	 * @generated
	 */
	long getCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3#getCycleTime <em>Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cycle Time</em>' attribute.
	 * @see #getCycleTime()
	 * @generated
	 */
	void setCycleTime(long value);

} // ShbProducer_1_3
