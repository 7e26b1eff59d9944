package com.dravera.pas.motion.common.properties.propertiesmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Serial Properties</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getSerialPort <em>Serial Port</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getBaudRate <em>Baud Rate</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getFlowControl <em>Flow Control</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getSerialProperties()
 * @model
 * @generated
 */
public interface SerialProperties extends EObject {
	/**
	 * Returns the value of the '<em><b>Serial Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Serial Port</em>' attribute.
	 * @see #setSerialPort(String)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getSerialProperties_SerialPort()
	 * @generated
	 */
	String getSerialPort();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getSerialPort <em>Serial Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Serial Port</em>' attribute.
	 * @see #getSerialPort()
	 * @generated
	 */
	void setSerialPort(String value);

	/**
	 * Returns the value of the '<em><b>Baud Rate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Baud Rate</em>' attribute.
	 * @see #setBaudRate(String)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getSerialProperties_BaudRate()
	 * @generated
	 */
	String getBaudRate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getBaudRate <em>Baud Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Baud Rate</em>' attribute.
	 * @see #getBaudRate()
	 * @generated
	 */
	void setBaudRate(String value);

	/**
	 * Returns the value of the '<em><b>Flow Control</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Flow Control</em>' attribute.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl
	 * @see #setFlowControl(FlowControl)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getSerialProperties_FlowControl()
	 * @generated
	 */
	FlowControl getFlowControl();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getFlowControl <em>Flow Control</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Flow Control</em>' attribute.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl
	 * @see #getFlowControl()
	 * @generated
	 */
	void setFlowControl(FlowControl value);

} // SerialProperties
