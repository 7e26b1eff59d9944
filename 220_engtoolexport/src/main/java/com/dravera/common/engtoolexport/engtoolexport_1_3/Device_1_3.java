package com.dravera.common.engtoolexport.engtoolexport_1_3;

import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Device 1 3</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A device of the engineering tool project with the variables it offers.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getIpAddress <em>Ip Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSid <em>Sid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSerialNumber <em>Serial Number</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getOrderNumber <em>Order Number</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getProductType <em>Product Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getFirmwareVersion <em>Firmware Version</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSnpVersion <em>Snp Version</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getFsHbCycleTime <em>Fs Hb Cycle Time</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getEquipmentId <em>Equipment Id</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getLocationDesc <em>Location Desc</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getTextForDevice <em>Text For Device</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getVariableList <em>Variable List</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3()
 * @model
 * @generated
 */
public interface Device_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Comment</em>' attribute.
	 * @see #setComment(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_Comment()
	 * @model
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getComment <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 * @generated
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ip Address</em>' attribute.
	 * @see #setIpAddress(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_IpAddress()
	 * @model
	 * @generated
	 */
	String getIpAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getIpAddress <em>Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ip Address</em>' attribute.
	 * @see #getIpAddress()
	 * @generated
	 */
	void setIpAddress(String value);

	/**
	 * Returns the value of the '<em><b>Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sid</em>' attribute.
	 * @see #setSid(int)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_Sid()
	 * @model
	 * @generated
	 */
	int getSid();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSid <em>Sid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Sid</em>' attribute.
	 * @see #getSid()
	 * @generated
	 */
	void setSid(int value);

	/**
	 * Returns the value of the '<em><b>Serial Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Serial Number</em>' attribute.
	 * @see #setSerialNumber(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_SerialNumber()
	 * @model
	 * @generated
	 */
	String getSerialNumber();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSerialNumber <em>Serial Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Serial Number</em>' attribute.
	 * @see #getSerialNumber()
	 * @generated
	 */
	void setSerialNumber(String value);

	/**
	 * Returns the value of the '<em><b>Order Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Order Number</em>' attribute.
	 * @see #setOrderNumber(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_OrderNumber()
	 * @model
	 * @generated
	 */
	String getOrderNumber();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getOrderNumber <em>Order Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Order Number</em>' attribute.
	 * @see #getOrderNumber()
	 * @generated
	 */
	void setOrderNumber(String value);

	/**
	 * Returns the value of the '<em><b>Product Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Product Type</em>' attribute.
	 * @see #setProductType(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_ProductType()
	 * @model
	 * @generated
	 */
	String getProductType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getProductType <em>Product Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Product Type</em>' attribute.
	 * @see #getProductType()
	 * @generated
	 */
	void setProductType(String value);

	/**
	 * Returns the value of the '<em><b>Firmware Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Firmware Version</em>' attribute.
	 * @see #setFirmwareVersion(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_FirmwareVersion()
	 * @model
	 * @generated
	 */
	String getFirmwareVersion();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getFirmwareVersion <em>Firmware Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Firmware Version</em>' attribute.
	 * @see #getFirmwareVersion()
	 * @generated
	 */
	void setFirmwareVersion(String value);

	/**
	 * Returns the value of the '<em><b>Snp Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Snp Version</em>' attribute.
	 * @see #setSnpVersion(int)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_SnpVersion()
	 * @model
	 * @generated
	 */
	int getSnpVersion();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSnpVersion <em>Snp Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Snp Version</em>' attribute.
	 * @see #getSnpVersion()
	 * @generated
	 */
	void setSnpVersion(int value);

	/**
	 * Returns the value of the '<em><b>Fs Hb Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fs Hb Cycle Time</em>' attribute.
	 * @see #setFsHbCycleTime(int)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_FsHbCycleTime()
	 * @model
	 * @generated
	 */
	int getFsHbCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getFsHbCycleTime <em>Fs Hb Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Fs Hb Cycle Time</em>' attribute.
	 * @see #getFsHbCycleTime()
	 * @generated
	 */
	void setFsHbCycleTime(int value);

	/**
	 * Returns the value of the '<em><b>Equipment Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Equipment Id</em>' attribute.
	 * @see #setEquipmentId(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_EquipmentId()
	 * @model
	 * @generated
	 */
	String getEquipmentId();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getEquipmentId <em>Equipment Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Equipment Id</em>' attribute.
	 * @see #getEquipmentId()
	 * @generated
	 */
	void setEquipmentId(String value);

	/**
	 * Returns the value of the '<em><b>Location Desc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Location Desc</em>' attribute.
	 * @see #setLocationDesc(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_LocationDesc()
	 * @model
	 * @generated
	 */
	String getLocationDesc();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getLocationDesc <em>Location Desc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Location Desc</em>' attribute.
	 * @see #getLocationDesc()
	 * @generated
	 */
	void setLocationDesc(String value);

	/**
	 * Returns the value of the '<em><b>Text For Device</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Text For Device</em>' attribute.
	 * @see #setTextForDevice(String)
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_TextForDevice()
	 * @model
	 * @generated
	 */
	String getTextForDevice();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getTextForDevice <em>Text For Device</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Text For Device</em>' attribute.
	 * @see #getTextForDevice()
	 * @generated
	 */
	void setTextForDevice(String value);

	/**
	 * Returns the value of the '<em><b>Variable List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variable List</em>' containment reference list.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage#getDevice_1_3_VariableList()
	 * @model containment="true"
	 * @generated
	 */
	EList<Variable_1_3> getVariableList();

} // Device_1_3
