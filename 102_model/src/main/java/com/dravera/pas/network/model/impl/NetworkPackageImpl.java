package com.dravera.pas.network.model.impl;

import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class NetworkPackageImpl extends EPackageImpl implements NetworkPackage {
	
	private EClass networkContainerEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dravera.pas.network.model.NetworkPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private NetworkPackageImpl() {
		super(eNS_URI, NetworkFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static NetworkPackage init() {
		if (isInited)
			return (NetworkPackage)EPackage.Registry.INSTANCE.getEPackage(NetworkPackage.eNS_URI);

		// Obtain the registered package or create a new one
		Object registeredNetworkPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		NetworkPackageImpl theNetworkPackage = registeredNetworkPackage instanceof NetworkPackageImpl
			? (NetworkPackageImpl)registeredNetworkPackage
			: new NetworkPackageImpl();

		isInited = true;
		// Load packages
		EcorePackage.eINSTANCE.eClass();
		FrameworkPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theNetworkPackage.createPackageContents();

		// Initialize created meta-data
		theNetworkPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theNetworkPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(NetworkPackage.eNS_URI, theNetworkPackage);
		return theNetworkPackage;
	}

	@Override
	public EClass getNetworkContainer() {
		return networkContainerEClass;
	}

	@Override
	public EAttribute getNetworkContainer_FsSafetyNetpWaitTime() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNetworkContainer_ProjectKey() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getNetworkContainer_ProjectKeyEnabled() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getNetworkContainer_SHBCycleTime() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getNetworkContainer_SHBCycleTimeAuto() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getNetworkContainer_SHBCycleTimeAutoValue() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getNetworkContainer_MaxSafetyNETDelay() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getNetworkContainer_SHBCycleTimeCalculatedOnMigration() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getNetworkContainer_MaxSafetyNETDelayCalculatedOnMigration() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public NetworkFactory getNetworkFactory() {
		return (NetworkFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		networkContainerEClass = createEClass(NETWORK_CONTAINER);
		createEAttribute(networkContainerEClass, NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME);
		createEAttribute(networkContainerEClass, NETWORK_CONTAINER__PROJECT_KEY);
		createEAttribute(networkContainerEClass, NETWORK_CONTAINER__PROJECT_KEY_ENABLED);
		createEAttribute(networkContainerEClass, NETWORK_CONTAINER__SHB_CYCLE_TIME);
		createEAttribute(networkContainerEClass, NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO);
		createEAttribute(networkContainerEClass, NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE);
		createEAttribute(networkContainerEClass, NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY);
		createEAttribute(networkContainerEClass, NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION);
		createEAttribute(networkContainerEClass, NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		networkContainerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());

		// Initialize classes and features
		initEClass(networkContainerEClass, NetworkContainer.class, "NetworkContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNetworkContainer_FsSafetyNetpWaitTime(), theEcorePackage.getEString(), "fsSafetyNetpWaitTime", "Auto", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_ProjectKey(), theEcorePackage.getEString(), "projectKey", "", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_ProjectKeyEnabled(), theEcorePackage.getEBoolean(), "projectKeyEnabled", "false", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_SHBCycleTime(), ecorePackage.getEInt(), "sHBCycleTime", "100", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_SHBCycleTimeAuto(), ecorePackage.getEBoolean(), "sHBCycleTimeAuto", "true", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_SHBCycleTimeAutoValue(), ecorePackage.getEInt(), "sHBCycleTimeAutoValue", "100", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_MaxSafetyNETDelay(), ecorePackage.getEInt(), "maxSafetyNETDelay", "25", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_SHBCycleTimeCalculatedOnMigration(), ecorePackage.getELong(), "sHBCycleTimeCalculatedOnMigration", "0", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_MaxSafetyNETDelayCalculatedOnMigration(), ecorePackage.getELong(), "maxSafetyNETDelayCalculatedOnMigration", "0", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //NetworkPackageImpl
