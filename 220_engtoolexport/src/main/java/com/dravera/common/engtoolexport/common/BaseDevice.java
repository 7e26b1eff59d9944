package com.dravera.common.engtoolexport.common;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Base Device</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A device of the engineering tool project, as both exports describe it.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getIpAddress <em>Ip Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getSid <em>Sid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getSerialNumber <em>Serial Number</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getOrderNumber <em>Order Number</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getProductType <em>Product Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getFirmwareVersion <em>Firmware Version</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getSnpVersion <em>Snp Version</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#getSnpDeviceCycleTime <em>Snp Device Cycle Time</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common.BaseDevice#isHasInternalCommunications <em>Has Internal Communications</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice()
 * @model
 * @generated
 */
public interface BaseDevice extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getName <em>Name</em>}' attribute.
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
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_Comment()
	 * @model
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getComment <em>Comment</em>}' attribute.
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
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_IpAddress()
	 * @model
	 * @generated
	 */
	String getIpAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getIpAddress <em>Ip Address</em>}' attribute.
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
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_Sid()
	 * @model
	 * @generated
	 */
	int getSid();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getSid <em>Sid</em>}' attribute.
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
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_SerialNumber()
	 * @model
	 * @generated
	 */
	String getSerialNumber();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getSerialNumber <em>Serial Number</em>}' attribute.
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
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_OrderNumber()
	 * @model
	 * @generated
	 */
	String getOrderNumber();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getOrderNumber <em>Order Number</em>}' attribute.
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
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_ProductType()
	 * @model
	 * @generated
	 */
	String getProductType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getProductType <em>Product Type</em>}' attribute.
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
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_FirmwareVersion()
	 * @model
	 * @generated
	 */
	String getFirmwareVersion();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getFirmwareVersion <em>Firmware Version</em>}' attribute.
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
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_SnpVersion()
	 * @model
	 * @generated
	 */
	int getSnpVersion();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getSnpVersion <em>Snp Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Snp Version</em>' attribute.
	 * @see #getSnpVersion()
	 * @generated
	 */
	void setSnpVersion(int value);

	/**
	 * Returns the value of the '<em><b>Snp Device Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Snp Device Cycle Time</em>' attribute.
	 * @see #setSnpDeviceCycleTime(long)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_SnpDeviceCycleTime()
	 * @model
	 * @generated
	 */
	long getSnpDeviceCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#getSnpDeviceCycleTime <em>Snp Device Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Snp Device Cycle Time</em>' attribute.
	 * @see #getSnpDeviceCycleTime()
	 * @generated
	 */
	void setSnpDeviceCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>Has Internal Communications</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Has Internal Communications</em>' attribute.
	 * @see #setHasInternalCommunications(boolean)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getBaseDevice_HasInternalCommunications()
	 * @model
	 * @generated
	 */
	boolean isHasInternalCommunications();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.BaseDevice#isHasInternalCommunications <em>Has Internal Communications</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Has Internal Communications</em>' attribute.
	 * @see #isHasInternalCommunications()
	 * @generated
	 */
	void setHasInternalCommunications(boolean value);

} // BaseDevice
