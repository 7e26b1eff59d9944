package com.dravera.pas.network.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>HB Element</b></em>'. <!--
 * end-user-doc -->
 *
 * <!-- begin-model-doc --> For each element there is a device reference and responsePID <!--
 * end-model-doc -->
 *
 * <p>
 *   The following features are supported:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.HBElement#getDeviceReference <em>Device Reference</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.HBElement#getResponsePID <em>Response PID</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.HBElement#getCycleTime <em>Cycle Time</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.model.NetworkPackage#getHBElement()
 * @model
 * @generated
 */
public interface HBElement extends PBaseObject {
    /**
	 * Returns the value of the '<em><b>Device Reference</b></em>' attribute.
	 *
	 * @return the value of the '<em>Device Reference</em>' attribute.
	 * @see #setDeviceReference(String)
	 * @see com.dravera.pas.network.model.NetworkPackage#getHBElement_DeviceReference()
	 * @model
	 * @generated
	 */
    String getDeviceReference();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.HBElement#getDeviceReference
	 * <em>Device Reference</em>}' attribute.
	 * @param value the new value of the '<em>Device Reference</em>' attribute.
	 * @see #getDeviceReference()
	 * @generated
	 */
    void setDeviceReference(String value);

    /**
	 * Returns the value of the '<em><b>Response PID</b></em>' attribute.
	 *
	 * @return the value of the '<em>Response PID</em>' attribute.
	 * @see #setResponsePID(long)
	 * @see com.dravera.pas.network.model.NetworkPackage#getHBElement_ResponsePID()
	 * @model
	 * @generated
	 */
    long getResponsePID();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.HBElement#getResponsePID <em>Response PID</em>}' attribute.
	 * @param value the new value of the '<em>Response PID</em>' attribute.
	 * @see #getResponsePID()
	 * @generated
	 */
    void setResponsePID(long value);

    /**
	 * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
	 *
	 * @return the value of the '<em>Cycle Time</em>' attribute.
	 * @see #setCycleTime(long)
	 * @see com.dravera.pas.network.model.NetworkPackage#getHBElement_CycleTime()
	 * @model
	 * @generated
	 */
    long getCycleTime();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.HBElement#getCycleTime <em>Cycle Time</em>}' attribute.
	 * @param value the new value of the '<em>Cycle Time</em>' attribute.
	 * @see #getCycleTime()
	 * @generated
	 */
    void setCycleTime(long value);

} // HBElement
