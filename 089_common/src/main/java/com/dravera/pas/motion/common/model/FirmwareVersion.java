package com.dravera.pas.motion.common.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Firmware Version</b></em>'.
 * A firmware version: main version, subversion, suffix, test version and the string it came from.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.FirmwareVersion#getMainversion <em>Mainversion</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.FirmwareVersion#getSubversion <em>Subversion</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.FirmwareVersion#getSuffix <em>Suffix</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.FirmwareVersion#getTestVersion <em>Test Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.FirmwareVersion#getFirmwareString <em>Firmware String</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getFirmwareVersion()
 * @model
 * @generated
 */
public interface FirmwareVersion extends EObject {
	/**
	 * Returns the value of the '<em><b>Mainversion</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The main version.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Mainversion</em>' attribute.
	 * @see #setMainversion(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getFirmwareVersion_Mainversion()
	 * @generated
	 */
	String getMainversion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getMainversion <em>Mainversion</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Mainversion</em>' attribute.
	 * @see #getMainversion()
	 * @generated
	 */
	void setMainversion(String value);

	/**
	 * Returns the value of the '<em><b>Subversion</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The subversion.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Subversion</em>' attribute.
	 * @see #setSubversion(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getFirmwareVersion_Subversion()
	 * @generated
	 */
	String getSubversion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getSubversion <em>Subversion</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Subversion</em>' attribute.
	 * @see #getSubversion()
	 * @generated
	 */
	void setSubversion(String value);

	/**
	 * Returns the value of the '<em><b>Suffix</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The suffix.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Suffix</em>' attribute.
	 * @see #setSuffix(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getFirmwareVersion_Suffix()
	 * @generated
	 */
	String getSuffix();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getSuffix <em>Suffix</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Suffix</em>' attribute.
	 * @see #getSuffix()
	 * @generated
	 */
	void setSuffix(String value);

	/**
	 * Returns the value of the '<em><b>Test Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The test version.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Test Version</em>' attribute.
	 * @see #setTestVersion(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getFirmwareVersion_TestVersion()
	 * @generated
	 */
	String getTestVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getTestVersion <em>Test Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Test Version</em>' attribute.
	 * @see #getTestVersion()
	 * @generated
	 */
	void setTestVersion(String value);

	/**
	 * Returns the value of the '<em><b>Firmware String</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The firmware string as the device reports it.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Firmware String</em>' attribute.
	 * @see #setFirmwareString(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getFirmwareVersion_FirmwareString()
	 * @generated
	 */
	String getFirmwareString();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getFirmwareString <em>Firmware String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Firmware String</em>' attribute.
	 * @see #getFirmwareString()
	 * @generated
	 */
	void setFirmwareString(String value);

	/**
	 * <!-- begin-user-doc -->
	 * Compares this version with the given one.
	 * <!-- end-user-doc -->
	 * @model firmwareVersionUnique="false"
	 * @generated
	 */
	CompareStatus compare(FirmwareVersion firmwareVersion);

} // FirmwareVersion
