package com.dravera.common.engtoolexport.common.impl;

import com.dravera.common.engtoolexport.common.BaseDevice;
import com.dravera.common.engtoolexport.common.CommonPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base Device</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getIpAddress <em>Ip Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getSid <em>Sid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getSerialNumber <em>Serial Number</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getOrderNumber <em>Order Number</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getProductType <em>Product Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getFirmwareVersion <em>Firmware Version</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getSnpVersion <em>Snp Version</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#getSnpDeviceCycleTime <em>Snp Device Cycle Time</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl#isHasInternalCommunications <em>Has Internal Communications</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BaseDeviceImpl extends MinimalEObjectImpl.Container implements BaseDevice {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIpAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String IP_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIpAddress()
	 * @generated
	 * @ordered
	 */
	protected String ipAddress = IP_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getSid() <em>Sid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSid()
	 * @generated
	 * @ordered
	 */
	protected static final int SID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSid() <em>Sid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSid()
	 * @generated
	 * @ordered
	 */
	protected int sid = SID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSerialNumber() <em>Serial Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSerialNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String SERIAL_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSerialNumber() <em>Serial Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSerialNumber()
	 * @generated
	 * @ordered
	 */
	protected String serialNumber = SERIAL_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrderNumber() <em>Order Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String ORDER_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOrderNumber() <em>Order Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderNumber()
	 * @generated
	 * @ordered
	 */
	protected String orderNumber = ORDER_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getProductType() <em>Product Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProductType()
	 * @generated
	 * @ordered
	 */
	protected static final String PRODUCT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProductType() <em>Product Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProductType()
	 * @generated
	 * @ordered
	 */
	protected String productType = PRODUCT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFirmwareVersion() <em>Firmware Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFirmwareVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String FIRMWARE_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFirmwareVersion() <em>Firmware Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFirmwareVersion()
	 * @generated
	 * @ordered
	 */
	protected String firmwareVersion = FIRMWARE_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSnpVersion() <em>Snp Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSnpVersion()
	 * @generated
	 * @ordered
	 */
	protected static final int SNP_VERSION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSnpVersion() <em>Snp Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSnpVersion()
	 * @generated
	 * @ordered
	 */
	protected int snpVersion = SNP_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSnpDeviceCycleTime() <em>Snp Device Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSnpDeviceCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final long SNP_DEVICE_CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getSnpDeviceCycleTime() <em>Snp Device Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSnpDeviceCycleTime()
	 * @generated
	 * @ordered
	 */
	protected long snpDeviceCycleTime = SNP_DEVICE_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isHasInternalCommunications() <em>Has Internal Communications</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHasInternalCommunications()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HAS_INTERNAL_COMMUNICATIONS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHasInternalCommunications() <em>Has Internal Communications</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHasInternalCommunications()
	 * @generated
	 * @ordered
	 */
	protected boolean hasInternalCommunications = HAS_INTERNAL_COMMUNICATIONS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseDeviceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.BASE_DEVICE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__COMMENT, oldComment, comment));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIpAddress(String newIpAddress) {
		String oldIpAddress = ipAddress;
		ipAddress = newIpAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__IP_ADDRESS, oldIpAddress, ipAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getSid() {
		return sid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSid(int newSid) {
		int oldSid = sid;
		sid = newSid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__SID, oldSid, sid));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSerialNumber(String newSerialNumber) {
		String oldSerialNumber = serialNumber;
		serialNumber = newSerialNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__SERIAL_NUMBER, oldSerialNumber, serialNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOrderNumber(String newOrderNumber) {
		String oldOrderNumber = orderNumber;
		orderNumber = newOrderNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__ORDER_NUMBER, oldOrderNumber, orderNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProductType() {
		return productType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProductType(String newProductType) {
		String oldProductType = productType;
		productType = newProductType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__PRODUCT_TYPE, oldProductType, productType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFirmwareVersion(String newFirmwareVersion) {
		String oldFirmwareVersion = firmwareVersion;
		firmwareVersion = newFirmwareVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__FIRMWARE_VERSION, oldFirmwareVersion, firmwareVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getSnpVersion() {
		return snpVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSnpVersion(int newSnpVersion) {
		int oldSnpVersion = snpVersion;
		snpVersion = newSnpVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__SNP_VERSION, oldSnpVersion, snpVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getSnpDeviceCycleTime() {
		return snpDeviceCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSnpDeviceCycleTime(long newSnpDeviceCycleTime) {
		long oldSnpDeviceCycleTime = snpDeviceCycleTime;
		snpDeviceCycleTime = newSnpDeviceCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__SNP_DEVICE_CYCLE_TIME, oldSnpDeviceCycleTime, snpDeviceCycleTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isHasInternalCommunications() {
		return hasInternalCommunications;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHasInternalCommunications(boolean newHasInternalCommunications) {
		boolean oldHasInternalCommunications = hasInternalCommunications;
		hasInternalCommunications = newHasInternalCommunications;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__HAS_INTERNAL_COMMUNICATIONS, oldHasInternalCommunications, hasInternalCommunications));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.BASE_DEVICE__NAME:
				return getName();
			case CommonPackage.BASE_DEVICE__COMMENT:
				return getComment();
			case CommonPackage.BASE_DEVICE__IP_ADDRESS:
				return getIpAddress();
			case CommonPackage.BASE_DEVICE__SID:
				return getSid();
			case CommonPackage.BASE_DEVICE__SERIAL_NUMBER:
				return getSerialNumber();
			case CommonPackage.BASE_DEVICE__ORDER_NUMBER:
				return getOrderNumber();
			case CommonPackage.BASE_DEVICE__PRODUCT_TYPE:
				return getProductType();
			case CommonPackage.BASE_DEVICE__FIRMWARE_VERSION:
				return getFirmwareVersion();
			case CommonPackage.BASE_DEVICE__SNP_VERSION:
				return getSnpVersion();
			case CommonPackage.BASE_DEVICE__SNP_DEVICE_CYCLE_TIME:
				return getSnpDeviceCycleTime();
			case CommonPackage.BASE_DEVICE__HAS_INTERNAL_COMMUNICATIONS:
				return isHasInternalCommunications();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.BASE_DEVICE__NAME:
				setName((String)newValue);
				return;
			case CommonPackage.BASE_DEVICE__COMMENT:
				setComment((String)newValue);
				return;
			case CommonPackage.BASE_DEVICE__IP_ADDRESS:
				setIpAddress((String)newValue);
				return;
			case CommonPackage.BASE_DEVICE__SID:
				setSid((Integer)newValue);
				return;
			case CommonPackage.BASE_DEVICE__SERIAL_NUMBER:
				setSerialNumber((String)newValue);
				return;
			case CommonPackage.BASE_DEVICE__ORDER_NUMBER:
				setOrderNumber((String)newValue);
				return;
			case CommonPackage.BASE_DEVICE__PRODUCT_TYPE:
				setProductType((String)newValue);
				return;
			case CommonPackage.BASE_DEVICE__FIRMWARE_VERSION:
				setFirmwareVersion((String)newValue);
				return;
			case CommonPackage.BASE_DEVICE__SNP_VERSION:
				setSnpVersion((Integer)newValue);
				return;
			case CommonPackage.BASE_DEVICE__SNP_DEVICE_CYCLE_TIME:
				setSnpDeviceCycleTime((Long)newValue);
				return;
			case CommonPackage.BASE_DEVICE__HAS_INTERNAL_COMMUNICATIONS:
				setHasInternalCommunications((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.BASE_DEVICE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__IP_ADDRESS:
				setIpAddress(IP_ADDRESS_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__SID:
				setSid(SID_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__SERIAL_NUMBER:
				setSerialNumber(SERIAL_NUMBER_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__ORDER_NUMBER:
				setOrderNumber(ORDER_NUMBER_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__PRODUCT_TYPE:
				setProductType(PRODUCT_TYPE_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__FIRMWARE_VERSION:
				setFirmwareVersion(FIRMWARE_VERSION_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__SNP_VERSION:
				setSnpVersion(SNP_VERSION_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__SNP_DEVICE_CYCLE_TIME:
				setSnpDeviceCycleTime(SNP_DEVICE_CYCLE_TIME_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__HAS_INTERNAL_COMMUNICATIONS:
				setHasInternalCommunications(HAS_INTERNAL_COMMUNICATIONS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.BASE_DEVICE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.BASE_DEVICE__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case CommonPackage.BASE_DEVICE__IP_ADDRESS:
				return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
			case CommonPackage.BASE_DEVICE__SID:
				return sid != SID_EDEFAULT;
			case CommonPackage.BASE_DEVICE__SERIAL_NUMBER:
				return SERIAL_NUMBER_EDEFAULT == null ? serialNumber != null : !SERIAL_NUMBER_EDEFAULT.equals(serialNumber);
			case CommonPackage.BASE_DEVICE__ORDER_NUMBER:
				return ORDER_NUMBER_EDEFAULT == null ? orderNumber != null : !ORDER_NUMBER_EDEFAULT.equals(orderNumber);
			case CommonPackage.BASE_DEVICE__PRODUCT_TYPE:
				return PRODUCT_TYPE_EDEFAULT == null ? productType != null : !PRODUCT_TYPE_EDEFAULT.equals(productType);
			case CommonPackage.BASE_DEVICE__FIRMWARE_VERSION:
				return FIRMWARE_VERSION_EDEFAULT == null ? firmwareVersion != null : !FIRMWARE_VERSION_EDEFAULT.equals(firmwareVersion);
			case CommonPackage.BASE_DEVICE__SNP_VERSION:
				return snpVersion != SNP_VERSION_EDEFAULT;
			case CommonPackage.BASE_DEVICE__SNP_DEVICE_CYCLE_TIME:
				return snpDeviceCycleTime != SNP_DEVICE_CYCLE_TIME_EDEFAULT;
			case CommonPackage.BASE_DEVICE__HAS_INTERNAL_COMMUNICATIONS:
				return hasInternalCommunications != HAS_INTERNAL_COMMUNICATIONS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", comment: ");
		result.append(comment);
		result.append(", ipAddress: ");
		result.append(ipAddress);
		result.append(", sid: ");
		result.append(sid);
		result.append(", serialNumber: ");
		result.append(serialNumber);
		result.append(", orderNumber: ");
		result.append(orderNumber);
		result.append(", productType: ");
		result.append(productType);
		result.append(", firmwareVersion: ");
		result.append(firmwareVersion);
		result.append(", snpVersion: ");
		result.append(snpVersion);
		result.append(", snpDeviceCycleTime: ");
		result.append(snpDeviceCycleTime);
		result.append(", hasInternalCommunications: ");
		result.append(hasInternalCommunications);
		result.append(')');
		return result.toString();
	}

} //BaseDeviceImpl
