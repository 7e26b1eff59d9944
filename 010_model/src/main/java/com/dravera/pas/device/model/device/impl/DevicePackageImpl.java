package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.impl.ContainerPackageImpl;
import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.device.model.device.util.DeviceValidator;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Metadata for the device model. Every classifier and feature field stays null until
 * createPackageContents runs. Code should reach this package through init() and not build it
 * directly.
 */
public class DevicePackageImpl extends EPackageImpl implements DevicePackage {
	/** Variable for Device */
	private EClass deviceEClass = null;

	/** Variable for DeviceConfigContainer */
	private EClass deviceConfigContainerEClass = null;

	/** Variable for SNTP Configuration Container */
	private EClass sntpConfigurationEClass = null;

	/** Variable for String to String Map */
	private EClass stringToStringMapEClass = null;

	/** Variable for OPCServerType */
	private EEnum opcServerTypeEEnum = null;

	/** Variable for Array Access Type */
	private EEnum arrayAccessTypeEEnum = null;

	/** Variable for SerialNoString */
	private EDataType serialNoStringEDataType = null;

	/** Variable for IpAdressString */
	private EDataType ipAddressStringEDataType = null;

	/** Variable for ShortString */
	private EDataType shortStringEDataType = null;

	/** Variable for LongString */
	private EDataType longStringEDataType = null;

	/** Variable for IEC1131Compliant String */
	private EDataType iec1131CompliantStringEDataType = null;

	/** Variable for GatewayAddressString */
	private EDataType gatewayAddressStringEDataType = null;

	/** Variable for SubnetMaskString */
	private EDataType subnetMaskStringEDataType = null;

	/** Variable for SecureSerialNoString */
	private EDataType secureSerialNoStringEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package namespace URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or
	 * returns the registered package, if one already exists.
	 *
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 */
	private DevicePackageImpl() {
		// The namespace URI given here must match the URI that init() looks up and registers, and
		// the one set again in initializePackageContents. If one of the three is changed alone,
		// the registry hands back a different package than the one built here.
		super("http://www.dravera.com/pas/device/1.0.0", DeviceFactory.eINSTANCE);
	}

	/**
	 * A flag that keeps track whether the package has been inited.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and
	 * returns it. If the package has already been inited, the registered package
	 * is returned instead.
	 *
	 * @return the Device package
	 * @see #createPackageContents
	 */
	public static DevicePackage init() {
		// The static flag only guards against building the package a second time. After the first
		// call, every later call returns whatever the registry holds for the URI.
		if (isInited) {
			return (DevicePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/device/1.0.0");
		}

		// Someone else may already have registered an instance under this URI. If so, that
		// instance is reused, so two package objects never describe the same namespace.
		final Object registeredDevicePackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/device/1.0.0");
		final DevicePackageImpl theDevicePackage = registeredDevicePackage instanceof DevicePackageImpl
				? (DevicePackageImpl) registeredDevicePackage : new DevicePackageImpl();
		// The flag is set before the dependent packages are touched. If one of them calls back
		// into init() while this call is still running, it gets the registry entry and the package
		// is not rebuilt.
		isInited = true;

		// Touching eINSTANCE forces each dependency to initialize and register itself.
		// initializePackageContents later reads them from the registry by URI, and would get null
		// if this had not happened first.
		EcorePackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();

		// Obtain or create and register package
		final Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/device/container/1.0.0");
		// The container package is built together with this one. Both must create all their
		// contents before either one initializes, because their supertypes and references can
		// point at each other's classifiers.
		final ContainerPackageImpl theContainerPackage = (ContainerPackageImpl) (registeredPackage instanceof ContainerPackageImpl
				? registeredPackage : ContainerPackage.eINSTANCE);

		// Create package meta-data objects
		theDevicePackage.createPackageContents();
		// Both packages finish the create step before either initialize step starts. Keep this
		// order.
		theContainerPackage.createPackageContents();

		// Initialize created meta-data
		theDevicePackage.initializePackageContents();
		// This call has no effect if the container package was already initialized by its own
		// init().
		theContainerPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put(theDevicePackage, new EValidator.Descriptor() {
			// A descriptor is registered here, so the validator is only fetched when validation
			// first asks for it.
			@Override
			public EValidator getEValidator() {
				return DeviceValidator.INSTANCE;
			}
		});

		// Mark meta-data to indicate it can't be changed
		theDevicePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/device/1.0.0", theDevicePackage);
		// The registry entry is written last, after freeze(). Callers that find the package by URI
		// therefore get the finished, frozen metadata.
		return theDevicePackage;
	}

	// Access to the Device
	@Override
	public EClass getDevice() {
		return deviceEClass;
	}

	// Attribute deviceType
	@Override
	public EAttribute getDevice_DeviceType() {
		// These getters depend on the order features were created in createPackageContents, not on
		// their IDs. Position k in the list is the feature created with ID 18 + k. For example,
		// get(1) is the feature with ID 19, which is ipAddress.
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(0);
	}

	// Attribute ipAdress
	@Override
	public EAttribute getDevice_IpAddress() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(1);
	}

	// Reference deviceConfigContainer
	@Override
	public EReference getDevice_DeviceConfigContainer() {
		return (EReference) deviceEClass.getEStructuralFeatures().get(2);
	}

	// Reference sntpConfiguration
	@Override
	public EReference getDevice_SntpConfiguration() {
		return (EReference) deviceEClass.getEStructuralFeatures().get(3);
	}

	// Attribute serialNo
	@Override
	public EAttribute getDevice_SerialNo() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(4);
	}

	// Attribute orderNo
	@Override
	public EAttribute getDevice_OrderNo() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(5);
	}

	// Attribute checksum
	@Override
	public EAttribute getDevice_Checksum() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(6);
	}

	// Attribute fsDeviceChecksumParametersOnly
	@Override
	public EAttribute getDevice_FsDeviceChecksumParametersOnly() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(7);
	}

	// Attribute fsDeviceChecksumExcludingParameterValues
	@Override
	public EAttribute getDevice_FsDeviceChecksumExcludingParameterValues() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(8);
	}

	// Reference entityIdToLnsIdMap
	@Override
	public EReference getDevice_EntityIdToLnsIdMap() {
		return (EReference) deviceEClass.getEStructuralFeatures().get(9);
	}

	// Attribute releaseCycleNumber
	@Override
	public EAttribute getDevice_ReleaseCycleNumber() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(10);
	}

	// Attribute productClass
	@Override
	public EAttribute getDevice_ProductClass() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(11);
	}

	// Attribute equipmentId
	@Override
	public EAttribute getDevice_EquipmentId() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(12);
	}

	// Attribute locationDesc
	@Override
	public EAttribute getDevice_LocationDesc() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(13);
	}

	// Attribute deviceText
	@Override
	public EAttribute getDevice_DeviceText() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(14);
	}

	// Attribute longComment
	@Override
	public EAttribute getDevice_LongComment() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(15);
	}

	// Attribute productType
	@Override
	public EAttribute getDevice_ProductType() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(16);
	}

	// Attribute opcServerType.
	@Override
	public EAttribute getDevice_OpcServerType() {
		// The positions here do not follow the order of the methods in this class. opcServerType
		// is at 19, after gatewayAddress (17) and subnetMask (18), to match the order in
		// createPackageContents. Reordering either side breaks the casts or returns the wrong
		// feature.
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(19);
	}

	// Attribute gatewayAddress
	@Override
	public EAttribute getDevice_GatewayAddress() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(17);
	}

	// Attribute subnetMask
	@Override
	public EAttribute getDevice_SubnetMask() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(18);
	}

	// Attribute OPC Port
	@Override
	public EAttribute getDevice_OpcPort() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getDevice_OpcReadOnlyPort() {
		// Position 21 is the feature created with ID 39.
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getDevice_EnableOpcReadOnlyAccess() {
		// Position 22 is the feature created with ID 40.
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(22);
	}

	// Attribute secondaryAddress
	@Override
	public EAttribute getDevice_SecondaryAddress() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(23);
	}

	// Attribute bindToSdCard
	@Override
	public EAttribute getDevice_BindToSdCard() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(24);
	}

	// Attribute opcArrayAccessType
	@Override
	public EAttribute getDevice_OpcArrayAccessType() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(25);
	}

	// Attribute boundToSDCardSerialNumber
	@Override
	public EAttribute getDevice_BoundToSDCardSerialNumber() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(26);
	}

	// Attribute snpSchedulingMode
	@Override
	public EAttribute getDevice_SnpSchedulingMode() {
		// Position 27 is the last Device feature, created with ID 45. A new feature must be
		// appended both there and here.
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(27);
	}

	// Access to the DeviceConfigContainer
	@Override
	public EClass getDeviceConfigContainer() {
		return deviceConfigContainerEClass;
	}

	// Access to the SNTP Configuration Container
	@Override
	public EClass getSntpConfiguration() {
		return sntpConfigurationEClass;
	}

	// Attribute SNTP Client enabled
	@Override
	public EAttribute getSntpConfiguration_SntpClientEnabled() {
		// For SntpConfiguration the feature IDs start at 0, so the position in the list equals the
		// ID.
		return (EAttribute) sntpConfigurationEClass.getEStructuralFeatures().get(0);
	}

	// Attribute SNTP client IP Address
	@Override
	public EAttribute getSntpConfiguration_SntpClientIpv4Address() {
		return (EAttribute) sntpConfigurationEClass.getEStructuralFeatures().get(1);
	}

	// Attribute SNTP Client Port
	@Override
	public EAttribute getSntpConfiguration_SntpClientPort() {
		return (EAttribute) sntpConfigurationEClass.getEStructuralFeatures().get(2);
	}

	// Attribute SNTP server enabled
	@Override
	public EAttribute getSntpConfiguration_SntpServerEnabled() {
		return (EAttribute) sntpConfigurationEClass.getEStructuralFeatures().get(3);
	}

	// Access to the String to String map
	@Override
	public EClass getStringToStringMap() {
		return stringToStringMapEClass;
	}

	// Attribute key
	@Override
	public EAttribute getStringToStringMap_Key() {
		// Key must stay at position 0 and value at position 1. Code that treats this class as a
		// map entry relies on that layout.
		return (EAttribute) stringToStringMapEClass.getEStructuralFeatures().get(0);
	}

	// Attribute value
	@Override
	public EAttribute getStringToStringMap_Value() {
		return (EAttribute) stringToStringMapEClass.getEStructuralFeatures().get(1);
	}

	// Access to the OPC Server Type enumeration
	@Override
	public EEnum getOPCServerType() {
		return opcServerTypeEEnum;
	}

	// Access to the Array Access Type enumeration
	@Override
	public EEnum getArrayAccessType() {
		return arrayAccessTypeEEnum;
	}

	// Access to the SerialNoString data type
	@Override
	public EDataType getSerialNoString() {
		return serialNoStringEDataType;
	}

	// Access to the IpAdressString data type
	@Override
	public EDataType getIpAddressString() {
		return ipAddressStringEDataType;
	}

	// Access to the ShortString data type
	@Override
	public EDataType getShortString() {
		return shortStringEDataType;
	}

	// Access to the LongString data type
	@Override
	public EDataType getLongString() {
		return longStringEDataType;
	}

	// Access to theIEC1131CompliantString data type
	@Override
	public EDataType getIEC1131CompliantString() {
		return iec1131CompliantStringEDataType;
	}

	// Access to the GatewayAddressString data type
	@Override
	public EDataType getGatewayAddressString() {
		return gatewayAddressStringEDataType;
	}

	// Access to the SubnetMaskString data type
	@Override
	public EDataType getSubnetMaskString() {
		return subnetMaskStringEDataType;
	}

	// Access to the SecureSerialNoString data type
	@Override
	public EDataType getSecureSerialNoString() {
		return secureSerialNoStringEDataType;
	}

	// Access to the Device Factory
	@Override
	public DeviceFactory getDeviceFactory() {
		// This cast holds because the constructor passes DeviceFactory.eINSTANCE as the factory.
		return (DeviceFactory) getEFactoryInstance();
	}

	/**
	 * A flag that keeps track whether the meta model object were already created.
	 */
	private boolean isCreated = false;

	/**
	 * Create the meta model objects for the application model. This method may be
	 * called multiple times, but only the first time will have any effect. This
	 * method is called from {@link DevicePackageImpl#init init}.
	 */
	public void createPackageContents() {
		// This runs once per instance. Repeated calls from init() or from a partner package's
		// init() do nothing.
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create EClasses
		deviceEClass = createEClass(0);
		// The Device feature IDs run from 18 to 45. Each call appends to the feature list, so the
		// position is the ID minus 18. Adding, removing or reordering a call here changes every
		// getDevice_* getter that comes after it.
		createEAttribute(deviceEClass, 18);
		createEAttribute(deviceEClass, 19);
		createEReference(deviceEClass, 20);
		createEReference(deviceEClass, 21);
		createEAttribute(deviceEClass, 22);
		createEAttribute(deviceEClass, 23);
		createEAttribute(deviceEClass, 24);
		createEAttribute(deviceEClass, 25);
		createEAttribute(deviceEClass, 26);
		createEReference(deviceEClass, 27);
		createEAttribute(deviceEClass, 28);
		createEAttribute(deviceEClass, 29);
		createEAttribute(deviceEClass, 30);
		createEAttribute(deviceEClass, 31);
		createEAttribute(deviceEClass, 32);
		createEAttribute(deviceEClass, 33);
		createEAttribute(deviceEClass, 34);
		createEAttribute(deviceEClass, 35);
		createEAttribute(deviceEClass, 36);
		createEAttribute(deviceEClass, 37);
		createEAttribute(deviceEClass, 38);
		createEAttribute(deviceEClass, 39);
		createEAttribute(deviceEClass, 40);
		createEAttribute(deviceEClass, 41);
		createEAttribute(deviceEClass, 42);
		createEAttribute(deviceEClass, 43);
		createEAttribute(deviceEClass, 44);
		createEAttribute(deviceEClass, 45);

		// The classifier IDs 0 to 13 follow one sequence across classes, enums and data types. The
		// enum and data type fields further down depend on the same numbering.
		deviceConfigContainerEClass = createEClass(1);

		sntpConfigurationEClass = createEClass(2);
		createEAttribute(sntpConfigurationEClass, 0);
		createEAttribute(sntpConfigurationEClass, 1);
		createEAttribute(sntpConfigurationEClass, 2);
		createEAttribute(sntpConfigurationEClass, 3);

		stringToStringMapEClass = createEClass(3);
		createEAttribute(stringToStringMapEClass, 0);
		createEAttribute(stringToStringMapEClass, 1);

		// Create Enumeration
		opcServerTypeEEnum = createEEnum(4);
		arrayAccessTypeEEnum = createEEnum(5);

		// Create DataTypes
		serialNoStringEDataType = createEDataType(6);
		ipAddressStringEDataType = createEDataType(7);
		shortStringEDataType = createEDataType(8);
		longStringEDataType = createEDataType(9);
		iec1131CompliantStringEDataType = createEDataType(10);
		gatewayAddressStringEDataType = createEDataType(11);
		subnetMaskStringEDataType = createEDataType(12);
		secureSerialNoStringEDataType = createEDataType(13);
	}

	/**
	 * A flag that keeps track whether the meta model was already initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta model. This method
	 * may be called multiple times, but only the first time will have any effect.
	 * This method is called from {@link DevicePackageImpl#init init}.
	 */
	public void initializePackageContents() {
		// This must run after createPackageContents, because it dereferences the classifier
		// fields, which are still null before creation.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("device");
		setNsPrefix("com.dravera.pas.platform.device");
		setNsURI("http://www.dravera.com/pas/device/1.0.0");

		// Obtain other dependent packages
		final FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

		final InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		final EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		deviceEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		deviceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		deviceEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());

		deviceConfigContainerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		deviceConfigContainerEClass.getESuperTypes().add(theFrameworkPackage.getParentSideOfReference());

		// Initialize classes and features; add operations and parameters
		initEClass(deviceEClass, Device.class, "Device", false, false, true);
		// deviceType, productClass and productType are passed true, true in the flags that follow
		// the owning class, unlike the other attributes. This marks them transient and volatile,
		// so they are not stored and not saved.
		initEAttribute(getDevice_DeviceType(), theEcorePackage.getEString(), "deviceType", null, 0, 1, Device.class,
				true, true, false, false, false, true, false, true);
		initEAttribute(getDevice_IpAddress(), getIpAddressString(), "ipAddress", null, 0, 1, Device.class, false, false,
				true, false, false, true, false, true);
		initEReference(getDevice_DeviceConfigContainer(), getDeviceConfigContainer(), null, "deviceConfigContainer",
				null, 0, 1, Device.class, false, false, true, true, false, false, true, false, true);
		initEReference(getDevice_SntpConfiguration(), getSntpConfiguration(), null, "sntpConfiguration", null, 0, 1,
				Device.class, false, false, true, true, false, false, true, false, true);
		initEAttribute(getDevice_SerialNo(), getSerialNoString(), "serialNo", null, 0, 1, Device.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getDevice_OrderNo(), theEcorePackage.getEString(), "orderNo", null, 0, 1, Device.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getDevice_Checksum(), theEcorePackage.getEString(), "checksum", null, 0, 1, Device.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getDevice_FsDeviceChecksumParametersOnly(), theEcorePackage.getEString(),
				"fsDeviceChecksumParametersOnly", null, 0, 1, Device.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getDevice_FsDeviceChecksumExcludingParameterValues(), ecorePackage.getEString(),
				"fsDeviceChecksumExcludingParameterValues", null, 0, 1, Device.class, false, false, true, false, false,
				true, false, true);
		// The upper bound -1 makes this reference many-valued. Its entries are StringToStringMap
		// instances, each holding a key and a value.
		initEReference(getDevice_EntityIdToLnsIdMap(), getStringToStringMap(), null, "entityIdToLnsIdMap", null, 0, -1,
				Device.class, false, false, true, true, false, false, true, false, true);
		initEAttribute(getDevice_ReleaseCycleNumber(), theEcorePackage.getEInt(), "releaseCycleNumber", null, 0, 1,
				Device.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDevice_ProductClass(), theEcorePackage.getEString(), "productClass", "", 0, 1, Device.class,
				true, true, false, false, false, true, false, true);
		initEAttribute(getDevice_EquipmentId(), getShortString(), "equipmentId", null, 0, 1, Device.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getDevice_LocationDesc(), getLongString(), "locationDesc", null, 0, 1, Device.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getDevice_DeviceText(), getShortString(), "deviceText", null, 0, 1, Device.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getDevice_LongComment(), getLongString(), "longComment", null, 0, 1, Device.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getDevice_ProductType(), theEcorePackage.getEString(), "productType", null, 0, 1, Device.class,
				true, true, false, false, false, true, false, true);
		initEAttribute(getDevice_GatewayAddress(), getGatewayAddressString(), "gatewayAddress", "0.0.0.0",
				0, 1, Device.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDevice_SubnetMask(), getSubnetMaskString(), "subnetMask", "255.255.0.0", 0, 1,
				Device.class, false, false, true, false, false, true, false, true);
		// The default is empty here, so the default value falls back to the enum's first literal,
		// NONE.
		initEAttribute(getDevice_OpcServerType(), getOPCServerType(), "opcServerType", "", 0, 1, Device.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getDevice_OpcPort(), theEcorePackage.getEInt(), "opcPort", null, 0, 1, Device.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getDevice_OpcReadOnlyPort(), theEcorePackage.getEInt(), "opcReadOnlyPort", null, 0, 1,
				Device.class, false, false, true, false, false, true, false, true);
		// The three boolean attributes default to "false". Unlike the others, they pass false in
		// the unsettable position.
		initEAttribute(getDevice_EnableOpcReadOnlyAccess(), theEcorePackage.getEBoolean(), "enableOpcReadOnlyAccess",
				"false", 0, 1, Device.class, false, false, true, false, false, false, false, true);
		initEAttribute(getDevice_SecondaryAddress(), theEcorePackage.getEString(), "secondaryAddress", null, 0, 1,
				Device.class, false, false, true, false, false, true, false, true);
		// Initialize the bindToSdCard as Device feature.
		initEAttribute(getDevice_BindToSdCard(), theEcorePackage.getEBoolean(), "bindToSdCard", "false", 0, 1,
				Device.class, false, false, true, false, false, false, false, true);
		// Initialize the opcArrayAccessType as Device feature.
		initEAttribute(getDevice_OpcArrayAccessType(), getArrayAccessType(), "opcArrayAccessType", "INDEX_BASED", 0, 1,
				Device.class, false, false, true, false, false, true, false, true);

		// Initialize the boundToSDCardSerialNumber as Device feature.
		initEAttribute(getDevice_BoundToSDCardSerialNumber(), getSecureSerialNoString(), "boundToSDCardSerialNumber",
				null, 0, 1, Device.class, false, false, true, false, false, true, false, true);

		initEAttribute(getDevice_SnpSchedulingMode(), theEcorePackage.getEBoolean(), "snpSchedulingMode", "false", 0, 1,
				Device.class, false, false, true, false, false, false, false, true);

		// This operation has no parameters. It declares an EString result with bounds 0..1.
		addEOperation(deviceEClass, theEcorePackage.getEString(), "getVarient", 0, 1, true, true);

		initEClass(deviceConfigContainerEClass, DeviceConfigContainer.class, "DeviceConfigContainer", false, false,
				true);

		initEClass(sntpConfigurationEClass, SntpConfiguration.class, "SntpConfiguration", false, false, true);
		// The SNTP enabled flags are modelled as integers with default "0", not as booleans.
		initEAttribute(getSntpConfiguration_SntpClientEnabled(), theEcorePackage.getEInt(), "sntpClientEnabled", "0", 0,
				1, SntpConfiguration.class, false, false, true, false, false, true, false, true);
		initEAttribute(getSntpConfiguration_SntpClientIpv4Address(), theEcorePackage.getEString(),
				"sntpClientIpv4Address", null, 0, 1, SntpConfiguration.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getSntpConfiguration_SntpClientPort(), theEcorePackage.getEInt(), "sntpClientPort", null, 0, 1,
				SntpConfiguration.class, false, false, true, false, false, true, false, true);
		initEAttribute(getSntpConfiguration_SntpServerEnabled(), theEcorePackage.getEInt(), "sntpServerEnabled", "0", 0,
				1, SntpConfiguration.class, false, false, true, false, false, true, false, true);

		// The last flag is false, so this class is not an interface. Because its instance class is
		// Map.Entry, EMF treats instances of it as map entries.
		initEClass(stringToStringMapEClass, Map.Entry.class, "StringToStringMap", false, false, false); //$NON-NLS-1$
		initEAttribute(getStringToStringMap_Key(), theEcorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, false, //$NON-NLS-1$
				false, true, false, false, true, false, true);
		initEAttribute(getStringToStringMap_Value(), theEcorePackage.getEString(), "value", null, 0, 1, Map.Entry.class, //$NON-NLS-1$
				false, false, true, false, false, true, false, true);

		// Initialize enumerations and add enum literals
		initEEnum(opcServerTypeEEnum, OPCServerType.class, "OPCServerType");
		// The literals are added in the same order as the generated enum's values. The first one,
		// NONE, serves as the default.
		addEEnumLiteral(opcServerTypeEEnum, OPCServerType.NONE);
		addEEnumLiteral(opcServerTypeEEnum, OPCServerType.DA);
		addEEnumLiteral(opcServerTypeEEnum, OPCServerType.UA);

		// Initialize enumerations and add literals for array access type.
		initEEnum(arrayAccessTypeEEnum, ArrayAccessType.class, "ArrayAccessType");
		addEEnumLiteral(arrayAccessTypeEEnum, ArrayAccessType.INDEX_BASED);
		addEEnumLiteral(arrayAccessTypeEEnum, ArrayAccessType.DATA_TYPE_BASED);

		// Initialize data types
		initEDataType(serialNoStringEDataType, String.class, "SerialNoString", true, false);
		initEDataType(ipAddressStringEDataType, String.class, "IpAddressString", true, false);
		initEDataType(shortStringEDataType, String.class, "ShortString", true, false);
		initEDataType(longStringEDataType, String.class, "LongString", true, false);
		initEDataType(iec1131CompliantStringEDataType, String.class, "IEC1131CompliantString", true, false);
		initEDataType(gatewayAddressStringEDataType, String.class, "GatewayAddressString", true, false);
		initEDataType(subnetMaskStringEDataType, String.class, "SubnetMaskString", true, false);
		initEDataType(secureSerialNoStringEDataType, String.class, "SecureSerialNoString", true, false);

		// Create resource
		createResource("http://www.dravera.com/pas/device/1.0.0");

		// Create annotations
		createExtendedMetaDataAnnotations();

	}

	/**
	 * Create the annotations that are used to map the meta model to XML schema
	 * using ExtendedMetaData class.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// ExtendedMetaData reads these key/value pairs in order. Each array must have an even
		// length, alternating names and values.
		final String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$
		// A serial number is at most 6 digits with nothing else allowed. For example, "123456"
		// passes and "12a" fails. Because the pattern uses *, the empty string also passes.
		addAnnotation(serialNoStringEDataType, source,
				new String[] { "name", "String_._type", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"http://www.eclipse.org/emf/2003/XMLType#string", "maxLength", "6", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"pattern", "[0-9]*" });
		addAnnotation(ipAddressStringEDataType, source,
				new String[] { "name", "String_._type", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"http://www.eclipse.org/emf/2003/XMLType#string", "pattern", //$NON-NLS-1$ //$NON-NLS-2$
						"(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)" });
		addAnnotation(shortStringEDataType, source,
				new String[] { "name", "String_._type", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"http://www.eclipse.org/emf/2003/XMLType#string", "maxLength", "256" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addAnnotation(longStringEDataType, source,
				new String[] { "name", "String_._type", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"http://www.eclipse.org/emf/2003/XMLType#string", "maxLength", "1000" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The pattern ".*" accepts any text, so in practice only the 255-character limit
		// constrains this type.
		addAnnotation(iec1131CompliantStringEDataType, source,
				new String[] { "name", "String_._type", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"http://www.eclipse.org/emf/2003/XMLType#string", "maxLength", "255", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"pattern", ".*" }); //$NON-NLS-1$//$NON-NLS-2$
		addAnnotation(gatewayAddressStringEDataType, source,
				new String[] { "name", "String_._type", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"http://www.eclipse.org/emf/2003/XMLType#string", "pattern", //$NON-NLS-1$ //$NON-NLS-2$
						"(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)" });
		// The subnet mask uses the same dotted-quad pattern as the IP address. Any four parts from
		// 0 to 255 are accepted, not only valid mask values.
		addAnnotation(subnetMaskStringEDataType, source,
				new String[] { "name", "String_._type", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"http://www.eclipse.org/emf/2003/XMLType#string", "pattern", //$NON-NLS-1$ //$NON-NLS-2$
						"(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)" });
		// A secure serial number is up to 5 digits, a hyphen, then up to 10 digits, for example
		// "12345-6789012". A value that is empty or only whitespace also passes, which means "not
		// bound". The total length is capped at 16.
		addAnnotation(secureSerialNoStringEDataType, source,
				new String[] { "name", "String_._type", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"http://www.eclipse.org/emf/2003/XMLType#string", "maxLength", "16", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"pattern", "\\d{1,5}-\\d{1,10}|\\s*" });
	}
}
