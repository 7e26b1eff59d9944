package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationFactory;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.CANBus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Data;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Ethernet;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Fieldbus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Softkeys;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class BasiccontrollerconfigurationPackageImpl extends EPackageImpl implements BasiccontrollerconfigurationPackage {
	/**
	 * @generated
	 */
	private EClass basicControllerConfigurationEClass = null;

	/**
	 * @generated
	 */
	private EClass generalSettingsEClass = null;

	/**
	 * @generated
	 */
	private EClass ethernetEClass = null;

	/**
	 * @generated
	 */
	private EClass canBusEClass = null;

	/**
	 * @generated
	 */
	private EClass fieldbusEClass = null;

	/**
	 * @generated
	 */
	private EClass softkeysEClass = null;

	/**
	 * @generated
	 */
	private EClass dataEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private BasiccontrollerconfigurationPackageImpl() {
		super("http://www.dravera.com/pas/motion/common/basiccontrollerconfig/1.0.0", BasiccontrollerconfigurationFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * <p>
	 * Returns the registered package if it has already been initialized;
	 * otherwise creates, initializes, freezes and registers the package.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static BasiccontrollerconfigurationPackage init() {
		if (isInited)
			return (BasiccontrollerconfigurationPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/motion/common/basiccontrollerconfig/1.0.0");

		// Obtain or create and register package
		BasiccontrollerconfigurationPackageImpl theBasiccontrollerconfigurationPackage = (BasiccontrollerconfigurationPackageImpl) (EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/motion/common/basiccontrollerconfig/1.0.0") instanceof BasiccontrollerconfigurationPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/motion/common/basiccontrollerconfig/1.0.0")
				: new BasiccontrollerconfigurationPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theBasiccontrollerconfigurationPackage.createPackageContents();

		// Initialize created meta-data
		theBasiccontrollerconfigurationPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theBasiccontrollerconfigurationPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/motion/common/basiccontrollerconfig/1.0.0", theBasiccontrollerconfigurationPackage);
		return theBasiccontrollerconfigurationPackage;
	}

	/**
	 * @generated
	 */
	public EClass getBasicControllerConfiguration() {
		return basicControllerConfigurationEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBasicControllerConfiguration_GeneralSettings() {
		return (EReference) basicControllerConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getBasicControllerConfiguration_Ethernet() {
		return (EReference) basicControllerConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getBasicControllerConfiguration_CanBus() {
		return (EReference) basicControllerConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getBasicControllerConfiguration_Fieldbus() {
		return (EReference) basicControllerConfigurationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EReference getBasicControllerConfiguration_Softkeys() {
		return (EReference) basicControllerConfigurationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EReference getBasicControllerConfiguration_Data() {
		return (EReference) basicControllerConfigurationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getBasicControllerConfiguration_Serial() {
		return (EAttribute) basicControllerConfigurationEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getBasicControllerConfiguration_Legacy() {
		return (EAttribute) basicControllerConfigurationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getBasicControllerConfiguration_LangID() {
		return (EAttribute) basicControllerConfigurationEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EClass getGeneralSettings() {
		return generalSettingsEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_NumberOfChannels() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_OperationMode() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_Rs232Handshake() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_Rs422configuration() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_StartupDelay() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_DisplayMode() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_Rs422Usage() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_ErrorMessageOffset() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_SynchronizeTimeDate() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getGeneralSettings_Changed() {
		return (EAttribute) generalSettingsEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EClass getEthernet() {
		return ethernetEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getEthernet_IpAddress() {
		return (EAttribute) ethernetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getEthernet_SubNetMask() {
		return (EAttribute) ethernetEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getEthernet_DefaultGateway() {
		return (EAttribute) ethernetEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getEthernet_Changed() {
		return (EAttribute) ethernetEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getCANBus() {
		return canBusEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getCANBus_CanAddress() {
		return (EAttribute) canBusEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getCANBus_Can1Baudrate() {
		return (EAttribute) canBusEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getCANBus_Can1CycleTime() {
		return (EAttribute) canBusEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getCANBus_Can1Mode() {
		return (EAttribute) canBusEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getCANBus_AdditionalCANportBaudrate() {
		return (EAttribute) canBusEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getCANBus_Can2CycleTime() {
		return (EAttribute) canBusEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getCANBus_Can3CycleTime() {
		return (EAttribute) canBusEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getCANBus_Can4CycleTime() {
		return (EAttribute) canBusEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getCANBus_Changed() {
		return (EAttribute) canBusEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EClass getFieldbus() {
		return fieldbusEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getFieldbus_Address() {
		return (EAttribute) fieldbusEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getFieldbus_IoLength() {
		return (EAttribute) fieldbusEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getFieldbus_Offset() {
		return (EAttribute) fieldbusEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getFieldbus_Changed() {
		return (EAttribute) fieldbusEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getSoftkeys() {
		return softkeysEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getSoftkeys_MotionKey() {
		return (EAttribute) softkeysEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getSoftkeys_SoftPLCKey() {
		return (EAttribute) softkeysEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getSoftkeys_CncKey() {
		return (EAttribute) softkeysEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getSoftkeys_Changed() {
		return (EAttribute) softkeysEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getData() {
		return dataEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getData_DeleteApplicationData() {
		return (EAttribute) dataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getData_Changed() {
		return (EAttribute) dataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getData_ProjectName() {
		return (EAttribute) dataEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getData_ProjectTitle() {
		return (EAttribute) dataEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getData_ProjectVersion() {
		return (EAttribute) dataEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getData_ProjectAuthor() {
		return (EAttribute) dataEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public BasiccontrollerconfigurationFactory getBasiccontrollerconfigurationFactory() {
		return (BasiccontrollerconfigurationFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * <p>
	 * This method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		basicControllerConfigurationEClass = createEClass(0);
		createEReference(basicControllerConfigurationEClass, 0);
		createEReference(basicControllerConfigurationEClass, 1);
		createEReference(basicControllerConfigurationEClass, 2);
		createEReference(basicControllerConfigurationEClass, 3);
		createEReference(basicControllerConfigurationEClass, 4);
		createEReference(basicControllerConfigurationEClass, 5);
		createEAttribute(basicControllerConfigurationEClass, 6);
		createEAttribute(basicControllerConfigurationEClass, 7);
		createEAttribute(basicControllerConfigurationEClass, 8);

		generalSettingsEClass = createEClass(1);
		createEAttribute(generalSettingsEClass, 0);
		createEAttribute(generalSettingsEClass, 1);
		createEAttribute(generalSettingsEClass, 2);
		createEAttribute(generalSettingsEClass, 3);
		createEAttribute(generalSettingsEClass, 4);
		createEAttribute(generalSettingsEClass, 5);
		createEAttribute(generalSettingsEClass, 6);
		createEAttribute(generalSettingsEClass, 7);
		createEAttribute(generalSettingsEClass, 8);
		createEAttribute(generalSettingsEClass, 9);

		ethernetEClass = createEClass(2);
		createEAttribute(ethernetEClass, 0);
		createEAttribute(ethernetEClass, 1);
		createEAttribute(ethernetEClass, 2);
		createEAttribute(ethernetEClass, 3);

		canBusEClass = createEClass(3);
		createEAttribute(canBusEClass, 0);
		createEAttribute(canBusEClass, 1);
		createEAttribute(canBusEClass, 2);
		createEAttribute(canBusEClass, 3);
		createEAttribute(canBusEClass, 4);
		createEAttribute(canBusEClass, 5);
		createEAttribute(canBusEClass, 6);
		createEAttribute(canBusEClass, 7);
		createEAttribute(canBusEClass, 8);

		fieldbusEClass = createEClass(4);
		createEAttribute(fieldbusEClass, 0);
		createEAttribute(fieldbusEClass, 1);
		createEAttribute(fieldbusEClass, 2);
		createEAttribute(fieldbusEClass, 3);

		softkeysEClass = createEClass(5);
		createEAttribute(softkeysEClass, 0);
		createEAttribute(softkeysEClass, 1);
		createEAttribute(softkeysEClass, 2);
		createEAttribute(softkeysEClass, 3);

		dataEClass = createEClass(6);
		createEAttribute(dataEClass, 0);
		createEAttribute(dataEClass, 1);
		createEAttribute(dataEClass, 2);
		createEAttribute(dataEClass, 3);
		createEAttribute(dataEClass, 4);
		createEAttribute(dataEClass, 5);
	}

	private boolean isInitialized = false;

	/**
	 * <p>
	 * This method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("basiccontrollerconfiguration");
		setNsPrefix("com.dravera.pas.motion.common.basiccontrollerconfiguration");
		setNsURI("http://www.dravera.com/pas/motion/common/basiccontrollerconfig/1.0.0");

		// Initialize classes and features; add operations and parameters
		initEClass(basicControllerConfigurationEClass, BasicControllerConfiguration.class, "BasicControllerConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBasicControllerConfiguration_GeneralSettings(), this.getGeneralSettings(), null, "generalSettings", null, 0, 1, BasicControllerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBasicControllerConfiguration_Ethernet(), this.getEthernet(), null, "ethernet", null, 0, 1, BasicControllerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBasicControllerConfiguration_CanBus(), this.getCANBus(), null, "canBus", null, 0, 1, BasicControllerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBasicControllerConfiguration_Fieldbus(), this.getFieldbus(), null, "fieldbus", null, 0, 1, BasicControllerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBasicControllerConfiguration_Softkeys(), this.getSoftkeys(), null, "softkeys", null, 0, 1, BasicControllerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBasicControllerConfiguration_Data(), this.getData(), null, "data", null, 0, 1, BasicControllerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBasicControllerConfiguration_Serial(), ecorePackage.getEBoolean(), "serial", "false", 0, 1, BasicControllerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBasicControllerConfiguration_Legacy(), ecorePackage.getEBoolean(), "legacy", "false", 0, 1, BasicControllerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBasicControllerConfiguration_LangID(), ecorePackage.getEInt(), "langID", "0", 0, 1, BasicControllerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(generalSettingsEClass, GeneralSettings.class, "GeneralSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGeneralSettings_NumberOfChannels(), ecorePackage.getEString(), "numberOfChannels", "10", 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralSettings_OperationMode(), ecorePackage.getEIntegerObject(), "operationMode", "0", 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralSettings_Rs232Handshake(), ecorePackage.getEIntegerObject(), "rs232Handshake", "0", 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralSettings_Rs422configuration(), ecorePackage.getEIntegerObject(), "rs422configuration", "0", 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralSettings_StartupDelay(), ecorePackage.getEIntegerObject(), "startupDelay", "360", 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralSettings_DisplayMode(), ecorePackage.getEIntegerObject(), "displayMode", "1", 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralSettings_Rs422Usage(), ecorePackage.getEIntegerObject(), "rs422Usage", "0", 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralSettings_ErrorMessageOffset(), ecorePackage.getEBoolean(), "errorMessageOffset", null, 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralSettings_SynchronizeTimeDate(), ecorePackage.getEBoolean(), "synchronizeTimeDate", null, 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralSettings_Changed(), ecorePackage.getEBoolean(), "changed", "false", 0, 1, GeneralSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(ethernetEClass, Ethernet.class, "Ethernet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEthernet_IpAddress(), ecorePackage.getEString(), "ipAddress", "192.168.1.100", 0, 1, Ethernet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthernet_SubNetMask(), ecorePackage.getEString(), "subNetMask", "255.255.255.0", 0, 1, Ethernet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthernet_DefaultGateway(), ecorePackage.getEString(), "defaultGateway", "192.168.1.1", 0, 1, Ethernet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthernet_Changed(), ecorePackage.getEBoolean(), "changed", "false", 0, 1, Ethernet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(canBusEClass, CANBus.class, "CANBus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCANBus_CanAddress(), ecorePackage.getEString(), "canAddress", "1", 0, 1, CANBus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getCANBus_Can1Baudrate(), ecorePackage.getEString(), "can1Baudrate", "500", 0, 1, CANBus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getCANBus_Can1CycleTime(), ecorePackage.getEString(), "can1CycleTime", "4", 0, 1, CANBus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getCANBus_Can1Mode(), ecorePackage.getEIntegerObject(), "can1Mode", "0", 0, 1, CANBus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getCANBus_AdditionalCANportBaudrate(), ecorePackage.getEIntegerObject(), "additionalCANportBaudrate", "1", 0, 1, CANBus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCANBus_Can2CycleTime(), ecorePackage.getEIntegerObject(), "can2CycleTime", "0", 0, 1, CANBus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCANBus_Can3CycleTime(), ecorePackage.getEIntegerObject(), "can3CycleTime", "0", 0, 1, CANBus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCANBus_Can4CycleTime(), ecorePackage.getEIntegerObject(), "can4CycleTime", "0", 0, 1, CANBus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCANBus_Changed(), ecorePackage.getEBoolean(), "changed", "false", 0, 1, CANBus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(fieldbusEClass, Fieldbus.class, "Fieldbus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFieldbus_Address(), ecorePackage.getEString(), "address", "0", 0, 1, Fieldbus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getFieldbus_IoLength(), ecorePackage.getEString(), "ioLength", "104", 0, 1, Fieldbus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getFieldbus_Offset(), ecorePackage.getEString(), "offset", "0", 0, 1, Fieldbus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFieldbus_Changed(), ecorePackage.getEBoolean(), "changed", "false", 0, 1, Fieldbus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(softkeysEClass, Softkeys.class, "Softkeys", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSoftkeys_MotionKey(), ecorePackage.getEString(), "motionKey", "", 0, 1, Softkeys.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSoftkeys_SoftPLCKey(), ecorePackage.getEString(), "softPLCKey", "", 0, 1, Softkeys.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSoftkeys_CncKey(), ecorePackage.getEString(), "cncKey", "", 0, 1, Softkeys.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSoftkeys_Changed(), ecorePackage.getEBoolean(), "changed", "false", 0, 1, Softkeys.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(dataEClass, Data.class, "Data", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getData_DeleteApplicationData(), ecorePackage.getEBoolean(), "deleteApplicationData", null, 0, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getData_Changed(), ecorePackage.getEBoolean(), "changed", "false", 0, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getData_ProjectName(), ecorePackage.getEString(), "projectName", "", 0, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getData_ProjectTitle(), ecorePackage.getEString(), "projectTitle", "", 0, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getData_ProjectVersion(), ecorePackage.getEString(), "projectVersion", "", 0, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getData_ProjectAuthor(), ecorePackage.getEString(), "projectAuthor", "", 0, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Create resource
		createResource("http://www.dravera.com/pas/motion/common/basiccontrollerconfig/1.0.0");
	}

}
