package com.dravera.pas.motion.common.properties.propertiesmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Connection Properties</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCanaddress <em>Canaddress</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCannodenumber <em>Cannodenumber</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCanchannelnumber <em>Canchannelnumber</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getNetworklevel <em>Networklevel</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getSerial <em>Serial</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getHardwareString <em>Hardware String</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getEthernetPort <em>Ethernet Port</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getIpAddress <em>Ip Address</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getConnectionProperties()
 * @model
 * @generated
 */
public interface ConnectionProperties extends EObject {
	/**
	 * Returns the value of the '<em><b>Canaddress</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Canaddress</em>' attribute.
	 * @see #setCanaddress(String)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getConnectionProperties_Canaddress()
	 * @generated
	 */
	String getCanaddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCanaddress <em>Canaddress</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Canaddress</em>' attribute.
	 * @see #getCanaddress()
	 * @generated
	 */
	void setCanaddress(String value);

	/**
	 * Returns the value of the '<em><b>Cannodenumber</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cannodenumber</em>' attribute.
	 * @see #setCannodenumber(String)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getConnectionProperties_Cannodenumber()
	 * @generated
	 */
	String getCannodenumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCannodenumber <em>Cannodenumber</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cannodenumber</em>' attribute.
	 * @see #getCannodenumber()
	 * @generated
	 */
	void setCannodenumber(String value);

	/**
	 * Returns the value of the '<em><b>Canchannelnumber</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Canchannelnumber</em>' attribute.
	 * @see #setCanchannelnumber(String)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getConnectionProperties_Canchannelnumber()
	 * @generated
	 */
	String getCanchannelnumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCanchannelnumber <em>Canchannelnumber</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Canchannelnumber</em>' attribute.
	 * @see #getCanchannelnumber()
	 * @generated
	 */
	void setCanchannelnumber(String value);

	/**
	 * Returns the value of the '<em><b>Networklevel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Networklevel</em>' attribute.
	 * @see #setNetworklevel(String)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getConnectionProperties_Networklevel()
	 * @generated
	 */
	String getNetworklevel();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getNetworklevel <em>Networklevel</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Networklevel</em>' attribute.
	 * @see #getNetworklevel()
	 * @generated
	 */
	void setNetworklevel(String value);

	/**
	 * Returns the value of the '<em><b>Serial</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Serial</em>' containment reference.
	 * @see #setSerial(SerialProperties)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getConnectionProperties_Serial()
	 * @model containment="true"
	 * @generated
	 */
	SerialProperties getSerial();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getSerial <em>Serial</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Serial</em>' containment reference.
	 * @see #getSerial()
	 * @generated
	 */
	void setSerial(SerialProperties value);

	/**
	 * Returns the value of the '<em><b>Hardware String</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Hardware String</em>' attribute.
	 * @see #setHardwareString(String)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getConnectionProperties_HardwareString()
	 * @generated
	 */
	String getHardwareString();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getHardwareString <em>Hardware String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Hardware String</em>' attribute.
	 * @see #getHardwareString()
	 * @generated
	 */
	void setHardwareString(String value);

	/**
	 * Returns the value of the '<em><b>Ethernet Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ethernet Port</em>' attribute.
	 * @see #setEthernetPort(int)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getConnectionProperties_EthernetPort()
	 * @generated
	 */
	int getEthernetPort();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getEthernetPort <em>Ethernet Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ethernet Port</em>' attribute.
	 * @see #getEthernetPort()
	 * @generated
	 */
	void setEthernetPort(int value);

	/**
	 * Returns the value of the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ip Address</em>' attribute.
	 * @see #setIpAddress(String)
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getConnectionProperties_IpAddress()
	 * @generated
	 */
	String getIpAddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getIpAddress <em>Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ip Address</em>' attribute.
	 * @see #getIpAddress()
	 * @generated
	 */
	void setIpAddress(String value);

} // ConnectionProperties
