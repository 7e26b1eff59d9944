package com.dravera.pas.motion.common.model;

import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>RS232 Connection Settings</b></em>'.
 * Settings for a serial (RS232) connection.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings#getComPort <em>Com Port</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings#getBaudRate <em>Baud Rate</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings#getFlowControl <em>Flow Control</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getRS232ConnectionSettings()
 * @model
 * @generated
 */
public interface RS232ConnectionSettings extends ConnectionSettings {
	/**
	 * Returns the value of the '<em><b>Com Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The COM port.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Com Port</em>' attribute.
	 * @see #setComPort(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getRS232ConnectionSettings_ComPort()
	 * @generated
	 */
	String getComPort();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings#getComPort <em>Com Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Com Port</em>' attribute.
	 * @see #getComPort()
	 * @generated
	 */
	void setComPort(String value);

	/**
	 * Returns the value of the '<em><b>Baud Rate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The baud rate.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Baud Rate</em>' attribute.
	 * @see #setBaudRate(int)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getRS232ConnectionSettings_BaudRate()
	 * @generated
	 */
	int getBaudRate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings#getBaudRate <em>Baud Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Baud Rate</em>' attribute.
	 * @see #getBaudRate()
	 * @generated
	 */
	void setBaudRate(int value);

	/**
	 * Returns the value of the '<em><b>Flow Control</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The flow control.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Flow Control</em>' attribute.
	 * @see #setFlowControl(FlowControl)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getRS232ConnectionSettings_FlowControl()
	 * @generated
	 */
	FlowControl getFlowControl();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings#getFlowControl <em>Flow Control</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Flow Control</em>' attribute.
	 * @see #getFlowControl()
	 * @generated
	 */
	void setFlowControl(FlowControl value);

} // RS232ConnectionSettings
