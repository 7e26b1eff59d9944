/*
 * Builds and registers the Ecore metadata for a small model of connection settings: a connection
 * class with CAN, network, serial, hardware and Ethernet features, a serial class, and a
 * flow-control enumeration. init() is the entry point. It reuses a registered instance or
 * constructs one, then runs createPackageContents to make the bare classes and features by index,
 * then initializePackageContents to name and type them. Finally it freezes the package and puts it
 * in the global registry under its namespace URI. Every feature getter looks its feature up by
 * list position, so all of them depend on the creation order in createPackageContents.
 */
package com.dravera.pas.motion.common.properties.propertiesmodel.impl;

import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class PropertiesModelPackageImpl extends EPackageImpl implements PropertiesModelPackage
{
  /**
   * Stays null until createPackageContents runs; the feature getters dereference it, so calling
   * them earlier fails.
   */
  private EClass connectionPropertiesEClass = null;

  private EClass serialPropertiesEClass = null;

  private EEnum flowControlEEnum = null;

  /**
   * Private, so instances come only through init(), which hands the base the namespace URI and the
   * factory singleton.
   */
  private PropertiesModelPackageImpl()
  {
    super("http://www.dravera.com/pas/motion/common/properties/1.0.0", PropertiesModelFactory.eINSTANCE);
  }

  /**
   * Static guard for init(); once true, init() returns the registry entry instead of building
   * another package.
   */
  private static boolean isInited = false;

  public static PropertiesModelPackage init()
  {
    if (isInited) return (PropertiesModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/motion/common/properties/1.0.0");

    // Reuses the registry entry if it already holds this implementation type; otherwise a fresh
    // instance is made.
    PropertiesModelPackageImpl thePropertiesModelPackage = (PropertiesModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/motion/common/properties/1.0.0") instanceof PropertiesModelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/motion/common/properties/1.0.0") : new PropertiesModelPackageImpl());

    // Set before the contents are built, so a call to init() made during the steps below takes the
    // early return.
    isInited = true;

    // Touching the Ecore package makes sure it is initialized before its data types (EString,
    // EInt) are used during initialization.
    EcorePackage.eINSTANCE.eClass();

    thePropertiesModelPackage.createPackageContents();

    thePropertiesModelPackage.initializePackageContents();

    // Freezing marks the metadata as complete and fixed before it is published in the registry.
    thePropertiesModelPackage.freeze();

    EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/motion/common/properties/1.0.0", thePropertiesModelPackage);
    return thePropertiesModelPackage;
  }

  public EClass getConnectionProperties()
  {
    return connectionPropertiesEClass;
  }

  /**
   * Index 0 matches the first createEAttribute call for this class; reordering the creation calls
   * shifts what every getter here returns.
   */
  public EAttribute getConnectionProperties_Canaddress()
  {
    return (EAttribute)connectionPropertiesEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getConnectionProperties_Cannodenumber()
  {
    return (EAttribute)connectionPropertiesEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getConnectionProperties_Canchannelnumber()
  {
    return (EAttribute)connectionPropertiesEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getConnectionProperties_Networklevel()
  {
    return (EAttribute)connectionPropertiesEClass.getEStructuralFeatures().get(3);
  }

  public EReference getConnectionProperties_Serial()
  {
    // Position 4 holds the one reference of this class, so the cast is to EReference, matching
    // createEReference at that index.
    return (EReference)connectionPropertiesEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getConnectionProperties_HardwareString()
  {
    return (EAttribute)connectionPropertiesEClass.getEStructuralFeatures().get(5);
  }

  public EAttribute getConnectionProperties_EthernetPort()
  {
    return (EAttribute)connectionPropertiesEClass.getEStructuralFeatures().get(6);
  }

  public EAttribute getConnectionProperties_IpAddress()
  {
    return (EAttribute)connectionPropertiesEClass.getEStructuralFeatures().get(7);
  }

  public EClass getSerialProperties()
  {
    return serialPropertiesEClass;
  }

  /**
   * Feature indices restart at 0 for each class.
   */
  public EAttribute getSerialProperties_SerialPort()
  {
    return (EAttribute)serialPropertiesEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getSerialProperties_BaudRate()
  {
    return (EAttribute)serialPropertiesEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getSerialProperties_FlowControl()
  {
    return (EAttribute)serialPropertiesEClass.getEStructuralFeatures().get(2);
  }

  public EEnum getFlowControl()
  {
    return flowControlEEnum;
  }

  public PropertiesModelFactory getPropertiesModelFactory()
  {
    // Returns the factory given to the constructor, cast back to this model's factory type.
    return (PropertiesModelFactory)getEFactoryInstance();
  }

  /**
   * Makes createPackageContents run at most once per instance.
   */
  private boolean isCreated = false;

  public void createPackageContents()
  {
    if (this.isCreated) return;

    this.isCreated = true;

    // Classifier ids are 0 and 1 for the classes and 2 for the enum. The serial feature ids 0, 1,
    // 2 are the same ids that SerialPropertiesImpl switches on.
    connectionPropertiesEClass = createEClass(0);
    createEAttribute(connectionPropertiesEClass, 0);
    createEAttribute(connectionPropertiesEClass, 1);
    createEAttribute(connectionPropertiesEClass, 2);
    createEAttribute(connectionPropertiesEClass, 3);
    createEReference(connectionPropertiesEClass, 4);
    createEAttribute(connectionPropertiesEClass, 5);
    createEAttribute(connectionPropertiesEClass, 6);
    createEAttribute(connectionPropertiesEClass, 7);

    serialPropertiesEClass = createEClass(1);
    createEAttribute(serialPropertiesEClass, 0);
    createEAttribute(serialPropertiesEClass, 1);
    createEAttribute(serialPropertiesEClass, 2);

    flowControlEEnum = createEEnum(2);
  }

  private boolean isInitialized = false;

  /**
   * Must run after createPackageContents, since the getters it calls index into the feature lists
   * created there.
   */
  public void initializePackageContents()
  {
    if (this.isInitialized) return;

    this.isInitialized = true;

    setName("propertiesmodel");
    setNsPrefix("com.dravera.pas.motion.common.properties");
    setNsURI("http://www.dravera.com/pas/motion/common/properties/1.0.0");

    EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");

    // The trailing flags are: not abstract, not an interface, and backed by a generated instance
    // class.
    initEClass(connectionPropertiesEClass, ConnectionProperties.class, "ConnectionProperties", false, false, true);
    // Each of these attributes is a String with no default value and bounds 0..1, i.e. optional
    // and single-valued.
    initEAttribute(getConnectionProperties_Canaddress(), ecorePackage.getEString(), "canaddress", null, 0, 1, ConnectionProperties.class, false, false, true, false, false, true, false, true);
    initEAttribute(getConnectionProperties_Cannodenumber(), ecorePackage.getEString(), "cannodenumber", null, 0, 1, ConnectionProperties.class, false, false, true, false, false, true, false, true);
    initEAttribute(getConnectionProperties_Canchannelnumber(), ecorePackage.getEString(), "canchannelnumber", null, 0, 1, ConnectionProperties.class, false, false, true, false, false, true, false, true);
    initEAttribute(getConnectionProperties_Networklevel(), ecorePackage.getEString(), "networklevel", null, 0, 1, ConnectionProperties.class, false, false, true, false, false, true, false, true);
    // The first true after the three mutability flags makes this a containment reference, so a
    // ConnectionProperties owns at most one SerialProperties. It has no opposite reference and
    // does not resolve proxies.
    initEReference(getConnectionProperties_Serial(), getSerialProperties(), null, "serial", null, 0, 1, ConnectionProperties.class, false, false, true, true, false, false, true, false, true);
    initEAttribute(getConnectionProperties_HardwareString(), theEcorePackage.getEString(), "hardwareString", null, 0, 1, ConnectionProperties.class, false, false, true, false, false, true, false, true);
    // ethernetPort is the only feature typed as an int; every other attribute of this class is a
    // String.
    initEAttribute(getConnectionProperties_EthernetPort(), theEcorePackage.getEInt(), "ethernetPort", null, 0, 1, ConnectionProperties.class, false, false, true, false, false, true, false, true);
    initEAttribute(getConnectionProperties_IpAddress(), theEcorePackage.getEString(), "ipAddress", null, 0, 1, ConnectionProperties.class, false, false, true, false, false, true, false, true);

    initEClass(serialPropertiesEClass, SerialProperties.class, "SerialProperties", false, false, true);
    initEAttribute(getSerialProperties_SerialPort(), ecorePackage.getEString(), "serialPort", null, 0, 1, SerialProperties.class, false, false, true, false, false, true, false, true);
    initEAttribute(getSerialProperties_BaudRate(), ecorePackage.getEString(), "baudRate", null, 0, 1, SerialProperties.class, false, false, true, false, false, true, false, true);
    // Typed by this package's own enum, which was created at classifier id 2 and is filled in
    // below.
    initEAttribute(getSerialProperties_FlowControl(), getFlowControl(), "flowControl", null, 0, 1, SerialProperties.class, false, false, true, false, false, true, false, true);

    initEEnum(flowControlEEnum, FlowControl.class, "FlowControl");
    // Literal order is NONE, RTSCTS, XONXOFF. NONE is the value SerialPropertiesImpl uses as its
    // default.
    addEEnumLiteral(flowControlEEnum, FlowControl.NONE);
    addEEnumLiteral(flowControlEEnum, FlowControl.RTSCTS);
    addEEnumLiteral(flowControlEEnum, FlowControl.XONXOFF);

    // Create resource
    createResource("http://www.dravera.com/pas/motion/common/properties/1.0.0");
  }
}
