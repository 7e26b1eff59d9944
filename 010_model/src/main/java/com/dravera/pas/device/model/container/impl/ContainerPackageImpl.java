package com.dravera.pas.device.model.container.impl;

import com.dravera.pas.device.model.container.ContainerFactory;
import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.impl.DevicePackageImpl;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b> of the container model. It is built together
 * with the device package (see {@link DevicePackageImpl#init()}).
 *
 * @generated
 */
public class ContainerPackageImpl extends EPackageImpl implements ContainerPackage {

	private EClass deviceContainerEClass = null;

	/**
	 * Creates the package and registers it under its namespace URI. Use {@link #init()}.
	 */
	private ContainerPackageImpl() {
		super(eNS_URI, ContainerFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the <b>Package</b> for this model, or returns the
	 * registered one if it was already initialized.
	 */
	public static ContainerPackage init() {
		if (isInited) return (ContainerPackage) EPackage.Registry.INSTANCE.getEPackage(ContainerPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredContainerPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		ContainerPackageImpl theContainerPackage = registeredContainerPackage instanceof ContainerPackageImpl
				? (ContainerPackageImpl) registeredContainerPackage : new ContainerPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage(DevicePackage.eNS_URI);
		DevicePackageImpl theDevicePackage = (DevicePackageImpl) (registeredPackage instanceof DevicePackageImpl
				? registeredPackage : DevicePackage.eINSTANCE);

		// Create package meta-data objects
		theContainerPackage.createPackageContents();
		theDevicePackage.createPackageContents();

		// Initialize created meta-data
		theContainerPackage.initializePackageContents();
		theDevicePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theContainerPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ContainerPackage.eNS_URI, theContainerPackage);
		return theContainerPackage;
	}

	@Override
	public EClass getDeviceContainer() {
		return deviceContainerEClass;
	}

	@Override
	public ContainerFactory getContainerFactory() {
		return (ContainerFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Only the first call has an effect.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		deviceContainerEClass = createEClass(DEVICE_CONTAINER);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model. Only the first call has an
	 * effect.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);

		// Add supertypes to classes
		deviceContainerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		deviceContainerEClass.getESuperTypes().add(theFrameworkPackage.getParentSideOfReference());

		// Initialize classes and features; add operations and parameters
		initEClass(deviceContainerEClass, DeviceContainer.class, "DeviceContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //ContainerPackageImpl
