package com.dravera.pas.network.model.impl;

import com.dravera.pas.network.model.HBElement;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>HB Element</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>
 *   The following features are implemented:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.impl.HBElementImpl#getDeviceReference <em>Device Reference</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.HBElementImpl#getResponsePID <em>Response PID</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.HBElementImpl#getCycleTime <em>Cycle Time</em>}</li>
 * </ul>
 *
 * Feature IDs: 3 = deviceReference, 4 = responsePID, 5 = cycleTime.
 *
 * @generated
 */
public class HBElementImpl extends PBaseObjectImpl implements HBElement {
    private static final long serialVersionUID = 1L;

        /**
     * The default value of the '{@link #getDeviceReference() <em>Device Reference</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDeviceReference()
     * @generated
     * @ordered
     */
    protected static final String DEVICE_REFERENCE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getDeviceReference() <em>Device Reference</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDeviceReference()
     * @generated
     * @ordered
     */
    protected String deviceReference = DEVICE_REFERENCE_EDEFAULT;

    /**
     * The default value of the '{@link #getResponsePID() <em>Response PID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getResponsePID()
     * @generated
     * @ordered
     */
    protected static final long RESPONSE_PID_EDEFAULT = 0L;
    /**
     * The cached value of the '{@link #getResponsePID() <em>Response PID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getResponsePID()
     * @generated
     * @ordered
     */
    protected long responsePID = RESPONSE_PID_EDEFAULT;

    /**
     * The default value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCycleTime()
     * @generated
     * @ordered
     */
    protected static final long CYCLE_TIME_EDEFAULT = 0L;
    /**
     * The cached value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCycleTime()
     * @generated
     * @ordered
     */
    protected long cycleTime = CYCLE_TIME_EDEFAULT;

    protected HBElementImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return NetworkPackage.Literals.HB_ELEMENT;
    }

    public String getDeviceReference() {
        return deviceReference;
    }

    public void setDeviceReference(String newDeviceReference) {
        String oldDeviceReference = deviceReference;
        deviceReference = newDeviceReference;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDeviceReference, deviceReference));
    }

    public long getResponsePID() {
        return responsePID;
    }

    public void setResponsePID(long newResponsePID) {
        long oldResponsePID = responsePID;
        responsePID = newResponsePID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldResponsePID, responsePID));
    }

    public long getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(long newCycleTime) {
        long oldCycleTime = cycleTime;
        cycleTime = newCycleTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCycleTime, cycleTime));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getDeviceReference();
            case 4:
                return getResponsePID();
            case 5:
                return getCycleTime();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                setDeviceReference((String)newValue);
                return;
            case 4:
                setResponsePID((Long)newValue);
                return;
            case 5:
                setCycleTime((Long)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                setDeviceReference(DEVICE_REFERENCE_EDEFAULT);
                return;
            case 4:
                setResponsePID(RESPONSE_PID_EDEFAULT);
                return;
            case 5:
                setCycleTime(CYCLE_TIME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                return DEVICE_REFERENCE_EDEFAULT == null ? deviceReference != null : !DEVICE_REFERENCE_EDEFAULT.equals(deviceReference);
            case 4:
                return responsePID != RESPONSE_PID_EDEFAULT;
            case 5:
                return cycleTime != CYCLE_TIME_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (deviceReference: ");
        result.append(deviceReference);
        result.append(", responsePID: ");
        result.append(responsePID);
        result.append(", cycleTime: ");
        result.append(cycleTime);
        result.append(')');
        return result.toString();
    }

} //HBElementImpl
