package com.dravera.pas.network.model.impl;

import com.dravera.pas.device.services.createengdevice.logic.PASDeviceManager;
import com.dravera.pas.network.model.INetwork;
import com.dravera.pas.network.model.NetworkNode;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.network.model.NetworkType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Network Node</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>
 *   The following features are implemented:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkNodeImpl#getNetworkType <em>Network Type</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkNodeImpl#getRtflLine <em>Rtfl Line</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkNodeImpl#getDeviceAddress <em>Device Address</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkNodeImpl#getRtflLineAddress <em>Rtfl Line Address</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkNodeImpl#getDeviceReference <em>Device Reference</em>}</li>
 * </ul>
 *
 * Feature IDs: 3 = networkType, 4 = rtflLine, 5 = deviceAddress, 6 = rtflLineAddress,
 * 7 = deviceReference. In {@link INetwork}, networkType has feature ID 0.
 *
 * @generated
 */
public class NetworkNodeImpl extends PBaseObjectImpl implements NetworkNode {
    private static final long serialVersionUID = 1L;

        /**
     * The default value of the '{@link #getNetworkType() <em>Network Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
   * @see #getNetworkType()
   * @generated
   * @ordered
   */
    protected static final NetworkType NETWORK_TYPE_EDEFAULT = NetworkType.RTFN;

  /**
     * The cached value of the '{@link #getNetworkType() <em>Network Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
   * @see #getNetworkType()
   * @generated
   * @ordered
   */
    protected NetworkType networkType = NETWORK_TYPE_EDEFAULT;

  /**
     * The cached value of the '{@link #getRtflLine() <em>Rtfl Line</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getRtflLine()
     * @generated
     * @ordered
     */
    protected EList<NetworkNode> rtflLine;

    /**
     * The default value of the '{@link #getDeviceAddress() <em>Device Address</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDeviceAddress()
     * @generated
     * @ordered
     */
    protected static final int DEVICE_ADDRESS_EDEFAULT = 0;
    /**
     * The cached value of the '{@link #getDeviceAddress() <em>Device Address</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDeviceAddress()
     * @generated
     * @ordered
     */
    protected int deviceAddress = DEVICE_ADDRESS_EDEFAULT;

    /**
     * The default value of the '{@link #getRtflLineAddress() <em>Rtfl Line Address</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRtflLineAddress()
     * @generated
     * @ordered
     */
    protected static final int RTFL_LINE_ADDRESS_EDEFAULT = 0;
    /**
     * The cached value of the '{@link #getRtflLineAddress() <em>Rtfl Line Address</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRtflLineAddress()
     * @generated
     * @ordered
     */
    protected int rtflLineAddress = RTFL_LINE_ADDRESS_EDEFAULT;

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

    protected NetworkNodeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return NetworkPackage.Literals.NETWORK_NODE;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(NetworkType newNetworkType) {
        NetworkType oldNetworkType = networkType;
        networkType = newNetworkType == null ? NETWORK_TYPE_EDEFAULT : newNetworkType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNetworkType, networkType));
    }

    public EList<NetworkNode> getRtflLine() {
        if (rtflLine == null) {
            rtflLine = new EObjectContainmentEList<NetworkNode>(NetworkNode.class, this, 4);
        }
        return rtflLine;
    }

    public int getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(int newDeviceAddress) {
        int oldDeviceAddress = deviceAddress;
        deviceAddress = newDeviceAddress;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDeviceAddress, deviceAddress));
    }

    public int getRtflLineAddress() {
        return rtflLineAddress;
    }

    public void setRtflLineAddress(int newRtflLineAddress) {
        int oldRtflLineAddress = rtflLineAddress;
        rtflLineAddress = newRtflLineAddress;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRtflLineAddress, rtflLineAddress));
    }

    public String getDeviceReference() {
        return deviceReference;
    }

    public void setDeviceReference(String newDeviceReference) {
        String oldDeviceReference = deviceReference;
        deviceReference = newDeviceReference;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDeviceReference, deviceReference));
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
		@Override
    public String getNetworkName() {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(this);
        ISSPDevice sspDevice = (ISSPDevice) PASDeviceManager.getDevice(project, getDeviceReference(), ISSPDevice.class);
        return sspDevice == null ? "" : sspDevice.getName();
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
		@Override
    public boolean addDevice(String pasDevice) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 4:
                return ((InternalEList<?>)getRtflLine()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getNetworkType();
            case 4:
                return getRtflLine();
            case 5:
                return getDeviceAddress();
            case 6:
                return getRtflLineAddress();
            case 7:
                return getDeviceReference();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                setNetworkType((NetworkType)newValue);
                return;
            case 4:
                getRtflLine().clear();
                getRtflLine().addAll((Collection<? extends NetworkNode>)newValue);
                return;
            case 5:
                setDeviceAddress((Integer)newValue);
                return;
            case 6:
                setRtflLineAddress((Integer)newValue);
                return;
            case 7:
                setDeviceReference((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                setNetworkType(NETWORK_TYPE_EDEFAULT);
                return;
            case 4:
                getRtflLine().clear();
                return;
            case 5:
                setDeviceAddress(DEVICE_ADDRESS_EDEFAULT);
                return;
            case 6:
                setRtflLineAddress(RTFL_LINE_ADDRESS_EDEFAULT);
                return;
            case 7:
                setDeviceReference(DEVICE_REFERENCE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                return networkType != NETWORK_TYPE_EDEFAULT;
            case 4:
                return rtflLine != null && !rtflLine.isEmpty();
            case 5:
                return deviceAddress != DEVICE_ADDRESS_EDEFAULT;
            case 6:
                return rtflLineAddress != RTFL_LINE_ADDRESS_EDEFAULT;
            case 7:
                return DEVICE_REFERENCE_EDEFAULT == null ? deviceReference != null : !DEVICE_REFERENCE_EDEFAULT.equals(deviceReference);
        }
        return super.eIsSet(featureID);
    }

    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == INetwork.class) {
            switch (derivedFeatureID) {
                case 3: return 0;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == INetwork.class) {
            switch (baseFeatureID) {
                case 0: return 3;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (networkType: ");
        result.append(networkType);
        result.append(", deviceAddress: ");
        result.append(deviceAddress);
        result.append(", rtflLineAddress: ");
        result.append(rtflLineAddress);
        result.append(", deviceReference: ");
        result.append(deviceReference);
        result.append(')');
        return result.toString();
    }

} //NetworkNodeImpl
