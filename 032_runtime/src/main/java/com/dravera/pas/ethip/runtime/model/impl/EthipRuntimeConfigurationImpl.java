package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.ethip.runtime.model.RuntimePackage$Literals;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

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
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>EthIP Runtime Configuration</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeConfigurationImpl#getVendorId
 * <em>Vendor Id</em>}</li>
 * <li>
 * {@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeConfigurationImpl#getProductCode
 * <em>Product Code</em>}</li>
 * <li>
 * {@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeConfigurationImpl#getProductName
 * <em>Product Name</em>}</li>
 * <li>
 * {@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeConfigurationImpl#getDeviceType
 * <em>Device Type</em>}</li>
 * <li>
 * {@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeConfigurationImpl#getStInputAssemblyList
 * <em>St Input Assembly List</em>}</li>
 * <li>
 * {@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeConfigurationImpl#getStOutputAssemblyList
 * <em>St Output Assembly List</em>}</li>
 * <li>
 * {@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeConfigurationImpl#getRioGenericConfiguration
 * <em>Rio Generic Configuration</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class EthipRuntimeConfigurationImpl extends SSPEndPointSystemEntityImpl
        implements EthipRuntimeConfiguration {
    /**
     * The default value of the '{@link #getVendorId() <em>Vendor Id</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getVendorId()
     * @generated
     * @ordered
     */
    protected static final int VENDOR_ID_EDEFAULT = 181;

    /**
     * The cached value of the '{@link #getVendorId() <em>Vendor Id</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getVendorId()
     * @generated
     * @ordered
     */
    protected int vendorId = VENDOR_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getProductCode() <em>Product Code</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getProductCode()
     * @generated
     * @ordered
     */
    protected static final int PRODUCT_CODE_EDEFAULT = 1;

    /**
     * The cached value of the '{@link #getProductCode() <em>Product Code</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getProductCode()
     * @generated
     * @ordered
     */
    protected int productCode = PRODUCT_CODE_EDEFAULT;

    /**
     * The default value of the '{@link #getProductName() <em>Product Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getProductName()
     * @generated
     * @ordered
     */
    protected static final String PRODUCT_NAME_EDEFAULT = "PSS 4000";

    /**
     * The cached value of the '{@link #getProductName() <em>Product Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getProductName()
     * @generated
     * @ordered
     */
    protected String productName = PRODUCT_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDeviceType() <em>Device Type</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getDeviceType()
     * @generated
     * @ordered
     */
    protected static final int DEVICE_TYPE_EDEFAULT = 12;

    /**
     * The cached value of the '{@link #getDeviceType() <em>Device Type</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getDeviceType()
     * @generated
     * @ordered
     */
    protected int deviceType = DEVICE_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getStInputAssemblyList()
     * <em>St Input Assembly List</em>}' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getStInputAssemblyList()
     * @generated
     * @ordered
     */
    protected EList<EthipRuntimeStInputAssembly> stInputAssemblyList;

    /**
     * The cached value of the '{@link #getStOutputAssemblyList()
     * <em>St Output Assembly List</em>}' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getStOutputAssemblyList()
     * @generated
     * @ordered
     */
    protected EList<EthipRuntimeStOutputAssembly> stOutputAssemblyList;

    /**
     * The cached value of the '{@link #getRioGenericConfiguration()
     * <em>Rio Generic Configuration</em>}' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRioGenericConfiguration()
     * @generated
     * @ordered
     */
    protected EthipRioGenericConfiguration rioGenericConfiguration;

	/**
	 * The cached value of the '{@link #getEthipTaskCycleTime() <em>Ethip Task Cycle Time</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getEthipTaskCycleTime()
	 * @generated
	 * @ordered
	 */
	protected EthipTaskCycleTime ethipTaskCycleTime;

	/**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected EthipRuntimeConfigurationImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return RuntimePackage$Literals.ethipRuntimeConfigurationClass;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public int getVendorId() {
        return vendorId;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public int getProductCode() {
        return productCode;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setProductCode(int newProductCode) {
        int oldProductCode = productCode;
        productCode = newProductCode;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    19,
                    oldProductCode, productCode));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String getProductName() {
        return productName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setProductName(String newProductName) {
        String oldProductName = productName;
        productName = newProductName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    20,
                    oldProductName, productName));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
	public int getDeviceType() {
        return deviceType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList<EthipRuntimeStInputAssembly> getStInputAssemblyList() {
        if (stInputAssemblyList == null) {
            stInputAssemblyList = new EObjectContainmentEList<EthipRuntimeStInputAssembly>(
                    EthipRuntimeStInputAssembly.class,
                    this,
                    22);
        }
        return stInputAssemblyList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList<EthipRuntimeStOutputAssembly> getStOutputAssemblyList() {
        if (stOutputAssemblyList == null) {
            stOutputAssemblyList = new EObjectContainmentEList<EthipRuntimeStOutputAssembly>(
                    EthipRuntimeStOutputAssembly.class,
                    this,
                    23);
        }
        return stOutputAssemblyList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EthipRioGenericConfiguration getRioGenericConfiguration() {
        return rioGenericConfiguration;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetRioGenericConfiguration(
            EthipRioGenericConfiguration newRioGenericConfiguration,
            NotificationChain msgs) {
        EthipRioGenericConfiguration oldRioGenericConfiguration = rioGenericConfiguration;
        rioGenericConfiguration = newRioGenericConfiguration;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(
                    this,
                    Notification.SET,
                    24,
                    oldRioGenericConfiguration, newRioGenericConfiguration);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setRioGenericConfiguration(
            EthipRioGenericConfiguration newRioGenericConfiguration) {
        if (newRioGenericConfiguration != rioGenericConfiguration) {
            NotificationChain msgs = null;
            // -25 is the opposite-end id of feature 24
            if (rioGenericConfiguration != null)
                msgs = ((InternalEObject) rioGenericConfiguration)
                        .eInverseRemove(
                                this,
                                -25,
                                null, msgs);
            if (newRioGenericConfiguration != null)
                msgs = ((InternalEObject) newRioGenericConfiguration)
                        .eInverseAdd(
                                this,
                                -25,
                                null, msgs);
            msgs = basicSetRioGenericConfiguration(newRioGenericConfiguration,
                    msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    24,
                    newRioGenericConfiguration, newRioGenericConfiguration));
    }

	/**
	 * @generated
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public EthipTaskCycleTime getEthipTaskCycleTime() {
		return ethipTaskCycleTime;
	}

	/**
	 * @generated
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public NotificationChain basicSetEthipTaskCycleTime(
	        EthipTaskCycleTime newEthipTaskCycleTime, NotificationChain msgs) {
		EthipTaskCycleTime oldEthipTaskCycleTime = ethipTaskCycleTime;
		ethipTaskCycleTime = newEthipTaskCycleTime;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(
			        this,
			        Notification.SET,
			        25,
			        oldEthipTaskCycleTime, newEthipTaskCycleTime);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public void setEthipTaskCycleTime(
	        EthipTaskCycleTime newEthipTaskCycleTime) {
		if (newEthipTaskCycleTime != ethipTaskCycleTime) {
			NotificationChain msgs = null;
			// -26 is the opposite-end id of feature 25
			if (ethipTaskCycleTime != null)
				msgs = ((InternalEObject) ethipTaskCycleTime)
				        .eInverseRemove(
				                this,
				                -26,
				                null, msgs);
			if (newEthipTaskCycleTime != null)
				msgs = ((InternalEObject) newEthipTaskCycleTime)
				        .eInverseAdd(
				                this,
				                -26,
				                null, msgs);
			msgs = basicSetEthipTaskCycleTime(newEthipTaskCycleTime, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
			        this,
			        Notification.SET,
			        25,
			        newEthipTaskCycleTime, newEthipTaskCycleTime));
	}

	/**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 22:
            return ((InternalEList<?>) getStInputAssemblyList()).basicRemove(
                    otherEnd, msgs);
        case 23:
            return ((InternalEList<?>) getStOutputAssemblyList()).basicRemove(
                    otherEnd, msgs);
        case 24:
            return basicSetRioGenericConfiguration(null, msgs);
	    case 25:
			return basicSetEthipTaskCycleTime(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 18:
            return getVendorId();
        case 19:
            return getProductCode();
        case 20:
            return getProductName();
        case 21:
            return getDeviceType();
        case 22:
            return getStInputAssemblyList();
        case 23:
            return getStOutputAssemblyList();
        case 24:
            return getRioGenericConfiguration();
	    case 25:
			return getEthipTaskCycleTime();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 19:
            setProductCode((Integer) newValue);
            return;
        case 20:
            setProductName((String) newValue);
            return;
        case 22:
            getStInputAssemblyList().clear();
            getStInputAssemblyList()
                    .addAll(
                            (Collection<? extends EthipRuntimeStInputAssembly>) newValue);
            return;
        case 23:
            getStOutputAssemblyList().clear();
            getStOutputAssemblyList()
                    .addAll(
                            (Collection<? extends EthipRuntimeStOutputAssembly>) newValue);
            return;
        case 24:
            setRioGenericConfiguration((EthipRioGenericConfiguration) newValue);
            return;
	    case 25:
			setEthipTaskCycleTime((EthipTaskCycleTime) newValue);
			return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 19:
            setProductCode(PRODUCT_CODE_EDEFAULT);
            return;
        case 20:
            setProductName(PRODUCT_NAME_EDEFAULT);
            return;
        case 22:
            getStInputAssemblyList().clear();
            return;
        case 23:
            getStOutputAssemblyList().clear();
            return;
        case 24:
            setRioGenericConfiguration((EthipRioGenericConfiguration) null);
            return;
	    case 25:
			setEthipTaskCycleTime((EthipTaskCycleTime) null);
			return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 18:
            return vendorId != VENDOR_ID_EDEFAULT;
        case 19:
            return productCode != PRODUCT_CODE_EDEFAULT;
        case 20:
            return PRODUCT_NAME_EDEFAULT == null ? productName != null : !PRODUCT_NAME_EDEFAULT.equals(productName);
        case 21:
            return deviceType != DEVICE_TYPE_EDEFAULT;
        case 22:
            return stInputAssemblyList != null
                    && !stInputAssemblyList.isEmpty();
        case 23:
            return stOutputAssemblyList != null
                    && !stOutputAssemblyList.isEmpty();
        case 24:
            return rioGenericConfiguration != null;
	    case 25:
			return ethipTaskCycleTime != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (vendorId: ");
        result.append(vendorId);
        result.append(", productCode: ");
        result.append(productCode);
        result.append(", productName: ");
        result.append(productName);
        result.append(", deviceType: ");
        result.append(deviceType);
        result.append(')');
        return result.toString();
    }

} //EthipRuntimeConfigurationImpl
