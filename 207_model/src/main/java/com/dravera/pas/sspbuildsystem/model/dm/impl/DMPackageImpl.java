package com.dravera.pas.sspbuildsystem.model.dm.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.dm.DMFactory;
import com.dravera.pas.sspbuildsystem.model.dm.DMPackage;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DMPackageImpl extends EPackageImpl implements DMPackage {
	/**
	 * @generated
	 */
	private EClass deviceManagerEClass = null;

	/**
	 * @generated
	 */
	private EClass deviceManagerGroupEClass = null;

	/**
	 * Creates the package; only {@link #init()} calls this.
	 * @see DMPackage#eNS_URI
	 * @generated
	 */
	private DMPackageImpl() {
		super(eNS_URI, DMFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * @see #eNS_URI
	 * @generated
	 */
	public static DMPackage init() {
		if (isInited) return (DMPackage)EPackage.Registry.INSTANCE.getEPackage(DMPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredDMPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		DMPackageImpl theDMPackage = registeredDMPackage instanceof DMPackageImpl ? (DMPackageImpl)registeredDMPackage : new DMPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDMPackage.createPackageContents();

		// Initialize created meta-data
		theDMPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDMPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DMPackage.eNS_URI, theDMPackage);
		return theDMPackage;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getDeviceManager() {
		return deviceManagerEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getDeviceManager_BootupGroup() {
		return (EReference)deviceManagerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getDeviceManager_CommunicationGroup() {
		return (EReference)deviceManagerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getDeviceManager_ProjectKey() {
		return (EAttribute)deviceManagerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getDeviceManager_TaskList() {
		return (EReference)deviceManagerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getDeviceManagerGroup() {
		return deviceManagerGroupEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getDeviceManagerGroup_GroupName() {
		return (EAttribute)deviceManagerGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getDeviceManagerGroup_SystemEntities() {
		return (EReference)deviceManagerGroupEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public DMFactory getDMFactory() {
		return (DMFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect
	 * on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		deviceManagerEClass = createEClass(DEVICE_MANAGER);
		createEReference(deviceManagerEClass, DEVICE_MANAGER__BOOTUP_GROUP);
		createEReference(deviceManagerEClass, DEVICE_MANAGER__COMMUNICATION_GROUP);
		createEAttribute(deviceManagerEClass, DEVICE_MANAGER__PROJECT_KEY);
		createEReference(deviceManagerEClass, DEVICE_MANAGER__TASK_LIST);

		deviceManagerGroupEClass = createEClass(DEVICE_MANAGER_GROUP);
		createEAttribute(deviceManagerGroupEClass, DEVICE_MANAGER_GROUP__GROUP_NAME);
		createEReference(deviceManagerGroupEClass, DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to
	 * have no affect on any invocation but its first.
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
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);

		// Add supertypes to classes
		deviceManagerEClass.getESuperTypes().add(theModelPackage.getISFWEntity());

		// Initialize classes and features; add operations and parameters
		initEClass(deviceManagerEClass, DeviceManager.class, "DeviceManager", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDeviceManager_BootupGroup(), this.getDeviceManagerGroup(), null, "bootupGroup", null, 0, -1, DeviceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeviceManager_CommunicationGroup(), this.getDeviceManagerGroup(), null, "communicationGroup", null, 0, -1, DeviceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeviceManager_ProjectKey(), ecorePackage.getEString(), "projectKey", null, 0, 1, DeviceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeviceManager_TaskList(), theModelPackage.getTask(), null, "taskList", null, 0, -1, DeviceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deviceManagerGroupEClass, DeviceManagerGroup.class, "DeviceManagerGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDeviceManagerGroup_GroupName(), ecorePackage.getEString(), "groupName", null, 0, 1, DeviceManagerGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeviceManagerGroup_SystemEntities(), theModelPackage.getIEntity(), null, "systemEntities", null, 0, -1, DeviceManagerGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //DMPackageImpl
