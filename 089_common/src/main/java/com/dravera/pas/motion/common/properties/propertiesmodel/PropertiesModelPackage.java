package com.dravera.pas.motion.common.properties.propertiesmodel;

import com.dravera.pas.motion.common.properties.propertiesmodel.impl.PropertiesModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory
 * @model kind="package"
 * @generated
 */
public interface PropertiesModelPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "propertiesmodel";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/motion/common/properties/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.motion.common.properties";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PropertiesModelPackage eINSTANCE = PropertiesModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl <em>Connection Properties</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.PropertiesModelPackageImpl#getConnectionProperties()
	 * @generated
	 */
	int CONNECTION_PROPERTIES = 0;

	/**
	 * The feature id for the '<em><b>Canaddress</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_PROPERTIES__CANADDRESS = 0;

	/**
	 * The feature id for the '<em><b>Cannodenumber</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_PROPERTIES__CANNODENUMBER = 1;

	/**
	 * The feature id for the '<em><b>Canchannelnumber</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_PROPERTIES__CANCHANNELNUMBER = 2;

	/**
	 * The feature id for the '<em><b>Networklevel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_PROPERTIES__NETWORKLEVEL = 3;

	/**
	 * The feature id for the '<em><b>Serial</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_PROPERTIES__SERIAL = 4;

	/**
	 * The feature id for the '<em><b>Hardware String</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_PROPERTIES__HARDWARE_STRING = 5;

	/**
	 * The feature id for the '<em><b>Ethernet Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_PROPERTIES__ETHERNET_PORT = 6;

	/**
	 * The feature id for the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_PROPERTIES__IP_ADDRESS = 7;

	/**
	 * The number of structural features of the '<em>Connection Properties</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_PROPERTIES_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.SerialPropertiesImpl <em>Serial Properties</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.SerialPropertiesImpl
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.PropertiesModelPackageImpl#getSerialProperties()
	 * @generated
	 */
	int SERIAL_PROPERTIES = 1;

	/**
	 * The feature id for the '<em><b>Serial Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERIAL_PROPERTIES__SERIAL_PORT = 0;

	/**
	 * The feature id for the '<em><b>Baud Rate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERIAL_PROPERTIES__BAUD_RATE = 1;

	/**
	 * The feature id for the '<em><b>Flow Control</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERIAL_PROPERTIES__FLOW_CONTROL = 2;

	/**
	 * The number of structural features of the '<em>Serial Properties</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERIAL_PROPERTIES_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl <em>Flow Control</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.PropertiesModelPackageImpl#getFlowControl()
	 * @generated
	 */
	int FLOW_CONTROL = 2;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties <em>Connection Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Connection Properties</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties
	 * @generated
	 */
	EClass getConnectionProperties();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCanaddress <em>Canaddress</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Canaddress</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCanaddress()
	 * @see #getConnectionProperties()
	 * @generated
	 */
	EAttribute getConnectionProperties_Canaddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCannodenumber <em>Cannodenumber</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cannodenumber</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCannodenumber()
	 * @see #getConnectionProperties()
	 * @generated
	 */
	EAttribute getConnectionProperties_Cannodenumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCanchannelnumber <em>Canchannelnumber</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Canchannelnumber</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getCanchannelnumber()
	 * @see #getConnectionProperties()
	 * @generated
	 */
	EAttribute getConnectionProperties_Canchannelnumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getNetworklevel <em>Networklevel</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Networklevel</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getNetworklevel()
	 * @see #getConnectionProperties()
	 * @generated
	 */
	EAttribute getConnectionProperties_Networklevel();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getSerial <em>Serial</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Serial</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getSerial()
	 * @see #getConnectionProperties()
	 * @generated
	 */
	EReference getConnectionProperties_Serial();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getHardwareString <em>Hardware String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Hardware String</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getHardwareString()
	 * @see #getConnectionProperties()
	 * @generated
	 */
	EAttribute getConnectionProperties_HardwareString();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getEthernetPort <em>Ethernet Port</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ethernet Port</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getEthernetPort()
	 * @see #getConnectionProperties()
	 * @generated
	 */
	EAttribute getConnectionProperties_EthernetPort();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getIpAddress <em>Ip Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ip Address</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties#getIpAddress()
	 * @see #getConnectionProperties()
	 * @generated
	 */
	EAttribute getConnectionProperties_IpAddress();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties <em>Serial Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Serial Properties</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties
	 * @generated
	 */
	EClass getSerialProperties();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getSerialPort <em>Serial Port</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Serial Port</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getSerialPort()
	 * @see #getSerialProperties()
	 * @generated
	 */
	EAttribute getSerialProperties_SerialPort();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getBaudRate <em>Baud Rate</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Baud Rate</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getBaudRate()
	 * @see #getSerialProperties()
	 * @generated
	 */
	EAttribute getSerialProperties_BaudRate();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getFlowControl <em>Flow Control</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Flow Control</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties#getFlowControl()
	 * @see #getSerialProperties()
	 * @generated
	 */
	EAttribute getSerialProperties_FlowControl();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl <em>Flow Control</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Flow Control</em>'.
	 * @see com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl
	 * @generated
	 */
	EEnum getFlowControl();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PropertiesModelFactory getPropertiesModelFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl <em>Connection Properties</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl
		 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.PropertiesModelPackageImpl#getConnectionProperties()
		 * @generated
		 */
		EClass CONNECTION_PROPERTIES = eINSTANCE.getConnectionProperties();

		/**
		 * The meta object literal for the '<em><b>Canaddress</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONNECTION_PROPERTIES__CANADDRESS = eINSTANCE.getConnectionProperties_Canaddress();

		/**
		 * The meta object literal for the '<em><b>Cannodenumber</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONNECTION_PROPERTIES__CANNODENUMBER = eINSTANCE.getConnectionProperties_Cannodenumber();

		/**
		 * The meta object literal for the '<em><b>Canchannelnumber</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONNECTION_PROPERTIES__CANCHANNELNUMBER = eINSTANCE.getConnectionProperties_Canchannelnumber();

		/**
		 * The meta object literal for the '<em><b>Networklevel</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONNECTION_PROPERTIES__NETWORKLEVEL = eINSTANCE.getConnectionProperties_Networklevel();

		/**
		 * The meta object literal for the '<em><b>Serial</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONNECTION_PROPERTIES__SERIAL = eINSTANCE.getConnectionProperties_Serial();

		/**
		 * The meta object literal for the '<em><b>Hardware String</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONNECTION_PROPERTIES__HARDWARE_STRING = eINSTANCE.getConnectionProperties_HardwareString();

		/**
		 * The meta object literal for the '<em><b>Ethernet Port</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONNECTION_PROPERTIES__ETHERNET_PORT = eINSTANCE.getConnectionProperties_EthernetPort();

		/**
		 * The meta object literal for the '<em><b>Ip Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONNECTION_PROPERTIES__IP_ADDRESS = eINSTANCE.getConnectionProperties_IpAddress();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.SerialPropertiesImpl <em>Serial Properties</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.SerialPropertiesImpl
		 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.PropertiesModelPackageImpl#getSerialProperties()
		 * @generated
		 */
		EClass SERIAL_PROPERTIES = eINSTANCE.getSerialProperties();

		/**
		 * The meta object literal for the '<em><b>Serial Port</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SERIAL_PROPERTIES__SERIAL_PORT = eINSTANCE.getSerialProperties_SerialPort();

		/**
		 * The meta object literal for the '<em><b>Baud Rate</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SERIAL_PROPERTIES__BAUD_RATE = eINSTANCE.getSerialProperties_BaudRate();

		/**
		 * The meta object literal for the '<em><b>Flow Control</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SERIAL_PROPERTIES__FLOW_CONTROL = eINSTANCE.getSerialProperties_FlowControl();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl <em>Flow Control</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl
		 * @see com.dravera.pas.motion.common.properties.propertiesmodel.impl.PropertiesModelPackageImpl#getFlowControl()
		 * @generated
		 */
		EEnum FLOW_CONTROL = eINSTANCE.getFlowControl();

	}

} //PropertiesModelPackage
