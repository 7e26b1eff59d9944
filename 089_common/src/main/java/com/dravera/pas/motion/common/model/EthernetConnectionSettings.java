package com.dravera.pas.motion.common.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Ethernet Connection Settings</b></em>'.
 * Settings for an Ethernet connection.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.EthernetConnectionSettings#getHost <em>Host</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.EthernetConnectionSettings#getPort <em>Port</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getEthernetConnectionSettings()
 * @model
 * @generated
 */
public interface EthernetConnectionSettings extends ConnectionSettings {
	/**
	 * Returns the value of the '<em><b>Host</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The host.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Host</em>' attribute.
	 * @see #setHost(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getEthernetConnectionSettings_Host()
	 * @generated
	 */
	String getHost();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.EthernetConnectionSettings#getHost <em>Host</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Host</em>' attribute.
	 * @see #getHost()
	 * @generated
	 */
	void setHost(String value);

	/**
	 * Returns the value of the '<em><b>Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The port.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Port</em>' attribute.
	 * @see #setPort(int)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getEthernetConnectionSettings_Port()
	 * @generated
	 */
	int getPort();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.EthernetConnectionSettings#getPort <em>Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Port</em>' attribute.
	 * @see #getPort()
	 * @generated
	 */
	void setPort(int value);

} // EthernetConnectionSettings
