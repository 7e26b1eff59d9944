package com.dravera.common.engtoolexport.engtoolexport_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Device 1 3</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getIpAddress <em>Ip Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getSid <em>Sid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getSerialNumber <em>Serial Number</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getOrderNumber <em>Order Number</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getProductType <em>Product Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getFirmwareVersion <em>Firmware Version</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getSnpVersion <em>Snp Version</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getFsHbCycleTime <em>Fs Hb Cycle Time</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getEquipmentId <em>Equipment Id</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getLocationDesc <em>Location Desc</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getTextForDevice <em>Text For Device</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl#getVariableList <em>Variable List</em>}</li>
 * </ul>
 *
 * @generated
 */
public class Device_1_3Impl extends MinimalEObjectImpl.Container implements Device_1_3 {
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
	 * The default value of the '{@link #getFsHbCycleTime() <em>Fs Hb Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsHbCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final int FS_HB_CYCLE_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFsHbCycleTime() <em>Fs Hb Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsHbCycleTime()
	 * @generated
	 * @ordered
	 */
	protected int fsHbCycleTime = FS_HB_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getEquipmentId() <em>Equipment Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEquipmentId()
	 * @generated
	 * @ordered
	 */
	protected static final String EQUIPMENT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEquipmentId() <em>Equipment Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEquipmentId()
	 * @generated
	 * @ordered
	 */
	protected String equipmentId = EQUIPMENT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocationDesc() <em>Location Desc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocationDesc()
	 * @generated
	 * @ordered
	 */
	protected static final String LOCATION_DESC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocationDesc() <em>Location Desc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocationDesc()
	 * @generated
	 * @ordered
	 */
	protected String locationDesc = LOCATION_DESC_EDEFAULT;

	/**
	 * The default value of the '{@link #getTextForDevice() <em>Text For Device</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextForDevice()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_FOR_DEVICE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTextForDevice() <em>Text For Device</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextForDevice()
	 * @generated
	 * @ordered
	 */
	protected String textForDevice = TEXT_FOR_DEVICE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getVariableList() <em>Variable List</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableList()
	 * @generated
	 * @ordered
	 */
	protected EList<Variable_1_3> variableList;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Device_1_3Impl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return EngtoolexportPackage.Literals.DEVICE_1_3;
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__NAME, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__COMMENT, oldComment, comment));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__IP_ADDRESS, oldIpAddress, ipAddress));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__SID, oldSid, sid));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__SERIAL_NUMBER, oldSerialNumber, serialNumber));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__ORDER_NUMBER, oldOrderNumber, orderNumber));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__PRODUCT_TYPE, oldProductType, productType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__FIRMWARE_VERSION, oldFirmwareVersion, firmwareVersion));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__SNP_VERSION, oldSnpVersion, snpVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getFsHbCycleTime() {
		return fsHbCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFsHbCycleTime(int newFsHbCycleTime) {
		int oldFsHbCycleTime = fsHbCycleTime;
		fsHbCycleTime = newFsHbCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__FS_HB_CYCLE_TIME, oldFsHbCycleTime, fsHbCycleTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEquipmentId() {
		return equipmentId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEquipmentId(String newEquipmentId) {
		String oldEquipmentId = equipmentId;
		equipmentId = newEquipmentId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__EQUIPMENT_ID, oldEquipmentId, equipmentId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLocationDesc() {
		return locationDesc;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLocationDesc(String newLocationDesc) {
		String oldLocationDesc = locationDesc;
		locationDesc = newLocationDesc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__LOCATION_DESC, oldLocationDesc, locationDesc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTextForDevice() {
		return textForDevice;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTextForDevice(String newTextForDevice) {
		String oldTextForDevice = textForDevice;
		textForDevice = newTextForDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.DEVICE_1_3__TEXT_FOR_DEVICE, oldTextForDevice, textForDevice));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Variable_1_3> getVariableList() {
		if (variableList == null) {
			variableList = new EObjectContainmentEList<Variable_1_3>(Variable_1_3.class, this, EngtoolexportPackage.DEVICE_1_3__VARIABLE_LIST);
		}
		return variableList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EngtoolexportPackage.DEVICE_1_3__VARIABLE_LIST:
				return ((InternalEList<?>)getVariableList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EngtoolexportPackage.DEVICE_1_3__NAME:
				return getName();
			case EngtoolexportPackage.DEVICE_1_3__COMMENT:
				return getComment();
			case EngtoolexportPackage.DEVICE_1_3__IP_ADDRESS:
				return getIpAddress();
			case EngtoolexportPackage.DEVICE_1_3__SID:
				return getSid();
			case EngtoolexportPackage.DEVICE_1_3__SERIAL_NUMBER:
				return getSerialNumber();
			case EngtoolexportPackage.DEVICE_1_3__ORDER_NUMBER:
				return getOrderNumber();
			case EngtoolexportPackage.DEVICE_1_3__PRODUCT_TYPE:
				return getProductType();
			case EngtoolexportPackage.DEVICE_1_3__FIRMWARE_VERSION:
				return getFirmwareVersion();
			case EngtoolexportPackage.DEVICE_1_3__SNP_VERSION:
				return getSnpVersion();
			case EngtoolexportPackage.DEVICE_1_3__FS_HB_CYCLE_TIME:
				return getFsHbCycleTime();
			case EngtoolexportPackage.DEVICE_1_3__EQUIPMENT_ID:
				return getEquipmentId();
			case EngtoolexportPackage.DEVICE_1_3__LOCATION_DESC:
				return getLocationDesc();
			case EngtoolexportPackage.DEVICE_1_3__TEXT_FOR_DEVICE:
				return getTextForDevice();
			case EngtoolexportPackage.DEVICE_1_3__VARIABLE_LIST:
				return getVariableList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EngtoolexportPackage.DEVICE_1_3__NAME:
				setName((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__COMMENT:
				setComment((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__IP_ADDRESS:
				setIpAddress((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__SID:
				setSid((Integer)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__SERIAL_NUMBER:
				setSerialNumber((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__ORDER_NUMBER:
				setOrderNumber((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__PRODUCT_TYPE:
				setProductType((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__FIRMWARE_VERSION:
				setFirmwareVersion((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__SNP_VERSION:
				setSnpVersion((Integer)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__FS_HB_CYCLE_TIME:
				setFsHbCycleTime((Integer)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__EQUIPMENT_ID:
				setEquipmentId((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__LOCATION_DESC:
				setLocationDesc((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__TEXT_FOR_DEVICE:
				setTextForDevice((String)newValue);
				return;
			case EngtoolexportPackage.DEVICE_1_3__VARIABLE_LIST:
				getVariableList().clear();
				getVariableList().addAll((Collection<? extends Variable_1_3>)newValue);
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
			case EngtoolexportPackage.DEVICE_1_3__NAME:
				setName(NAME_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__IP_ADDRESS:
				setIpAddress(IP_ADDRESS_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__SID:
				setSid(SID_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__SERIAL_NUMBER:
				setSerialNumber(SERIAL_NUMBER_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__ORDER_NUMBER:
				setOrderNumber(ORDER_NUMBER_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__PRODUCT_TYPE:
				setProductType(PRODUCT_TYPE_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__FIRMWARE_VERSION:
				setFirmwareVersion(FIRMWARE_VERSION_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__SNP_VERSION:
				setSnpVersion(SNP_VERSION_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__FS_HB_CYCLE_TIME:
				setFsHbCycleTime(FS_HB_CYCLE_TIME_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__EQUIPMENT_ID:
				setEquipmentId(EQUIPMENT_ID_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__LOCATION_DESC:
				setLocationDesc(LOCATION_DESC_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__TEXT_FOR_DEVICE:
				setTextForDevice(TEXT_FOR_DEVICE_EDEFAULT);
				return;
			case EngtoolexportPackage.DEVICE_1_3__VARIABLE_LIST:
				getVariableList().clear();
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
			case EngtoolexportPackage.DEVICE_1_3__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case EngtoolexportPackage.DEVICE_1_3__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case EngtoolexportPackage.DEVICE_1_3__IP_ADDRESS:
				return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
			case EngtoolexportPackage.DEVICE_1_3__SID:
				return sid != SID_EDEFAULT;
			case EngtoolexportPackage.DEVICE_1_3__SERIAL_NUMBER:
				return SERIAL_NUMBER_EDEFAULT == null ? serialNumber != null : !SERIAL_NUMBER_EDEFAULT.equals(serialNumber);
			case EngtoolexportPackage.DEVICE_1_3__ORDER_NUMBER:
				return ORDER_NUMBER_EDEFAULT == null ? orderNumber != null : !ORDER_NUMBER_EDEFAULT.equals(orderNumber);
			case EngtoolexportPackage.DEVICE_1_3__PRODUCT_TYPE:
				return PRODUCT_TYPE_EDEFAULT == null ? productType != null : !PRODUCT_TYPE_EDEFAULT.equals(productType);
			case EngtoolexportPackage.DEVICE_1_3__FIRMWARE_VERSION:
				return FIRMWARE_VERSION_EDEFAULT == null ? firmwareVersion != null : !FIRMWARE_VERSION_EDEFAULT.equals(firmwareVersion);
			case EngtoolexportPackage.DEVICE_1_3__SNP_VERSION:
				return snpVersion != SNP_VERSION_EDEFAULT;
			case EngtoolexportPackage.DEVICE_1_3__FS_HB_CYCLE_TIME:
				return fsHbCycleTime != FS_HB_CYCLE_TIME_EDEFAULT;
			case EngtoolexportPackage.DEVICE_1_3__EQUIPMENT_ID:
				return EQUIPMENT_ID_EDEFAULT == null ? equipmentId != null : !EQUIPMENT_ID_EDEFAULT.equals(equipmentId);
			case EngtoolexportPackage.DEVICE_1_3__LOCATION_DESC:
				return LOCATION_DESC_EDEFAULT == null ? locationDesc != null : !LOCATION_DESC_EDEFAULT.equals(locationDesc);
			case EngtoolexportPackage.DEVICE_1_3__TEXT_FOR_DEVICE:
				return TEXT_FOR_DEVICE_EDEFAULT == null ? textForDevice != null : !TEXT_FOR_DEVICE_EDEFAULT.equals(textForDevice);
			case EngtoolexportPackage.DEVICE_1_3__VARIABLE_LIST:
				return variableList != null && !variableList.isEmpty();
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
		result.append(", fsHbCycleTime: ");
		result.append(fsHbCycleTime);
		result.append(", equipmentId: ");
		result.append(equipmentId);
		result.append(", locationDesc: ");
		result.append(locationDesc);
		result.append(", textForDevice: ");
		result.append(textForDevice);
		result.append(')');
		return result.toString();
	}

} //Device_1_3Impl
