package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	private EClass commandEClass = null;

	private EClass elementEClass = null;

	private EClass groupEClass = null;

	private EClass entityEClass = null;

	private EClass uaiDeviceConfigurationEClass = null;

	private EDataType arrayListEDataType = null;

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
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ModelPackageImpl() {
		super("http:///com/dravera/pas/platform/uai/model.ecore", ModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static ModelPackage init() {
		if (isInited)
			return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dravera/pas/platform/uai/model.ecore");

		// Obtain or create and register package
		ModelPackageImpl theModelPackage =
			(ModelPackageImpl)(EPackage.Registry.INSTANCE
					.get("http:///com/dravera/pas/platform/uai/model.ecore") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE
					.get("http:///com/dravera/pas/platform/uai/model.ecore") : new ModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/dravera/pas/platform/uai/model.ecore", theModelPackage);
		return theModelPackage;
	}

	public EClass getCommand() {
		return commandEClass;
	}

	public EAttribute getCommand_Name() {
		return (EAttribute)commandEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCommand_Parameter() {
		return (EAttribute)commandEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCommand_ParentCommand() {
		return (EReference)commandEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCommand_Entity() {
		return (EAttribute)commandEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCommand_Id() {
		return (EAttribute)commandEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCommand_Type() {
		return (EAttribute)commandEClass.getEStructuralFeatures().get(5);
	}

	public EReference getCommand_ParentGroup() {
		return (EReference)commandEClass.getEStructuralFeatures().get(6);
	}

	public EClass getElement() {
		return elementEClass;
	}

	public EAttribute getElement_Name() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getElement_Value() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getGroup() {
		return groupEClass;
	}

	public EAttribute getGroup_Name() {
		return (EAttribute)groupEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getGroup_Groups() {
		return (EAttribute)groupEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getGroup_Commands() {
		return (EAttribute)groupEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getGroup_Elements() {
		return (EAttribute)groupEClass.getEStructuralFeatures().get(3);
	}

	public EReference getGroup_Parent() {
		return (EReference)groupEClass.getEStructuralFeatures().get(4);
	}

	public EClass getEntity() {
		return entityEClass;
	}

	public EAttribute getEntity_ProcessName() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEntity_LogicalId() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEntity_PhysicalId() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEntity_TypeId() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEntity_ProcessState() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEntity_SystemEntityState() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(5);
	}

	public EClass getUAIDeviceConfiguration() {
		return uaiDeviceConfigurationEClass;
	}

	public EReference getUAIDeviceConfiguration_DeviceInfo() {
		return (EReference)uaiDeviceConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getUAIDeviceConfiguration_Entities() {
		return (EAttribute)uaiDeviceConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUAIDeviceConfiguration_DeviceName() {
		return (EAttribute)uaiDeviceConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getUAIDeviceConfiguration_DeviceProjectName() {
		return (EAttribute)uaiDeviceConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EDataType getArrayList() {
		return arrayListEDataType;
	}

	public ModelFactory getModelFactory() {
		return (ModelFactory)getEFactoryInstance();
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
		commandEClass = createEClass(0);
		createEAttribute(commandEClass, 0);
		createEAttribute(commandEClass, 1);
		createEReference(commandEClass, 2);
		createEAttribute(commandEClass, 3);
		createEAttribute(commandEClass, 4);
		createEAttribute(commandEClass, 5);
		createEReference(commandEClass, 6);

		elementEClass = createEClass(1);
		createEAttribute(elementEClass, 0);
		createEAttribute(elementEClass, 1);

		groupEClass = createEClass(2);
		createEAttribute(groupEClass, 0);
		createEAttribute(groupEClass, 1);
		createEAttribute(groupEClass, 2);
		createEAttribute(groupEClass, 3);
		createEReference(groupEClass, 4);

		entityEClass = createEClass(3);
		createEAttribute(entityEClass, 0);
		createEAttribute(entityEClass, 1);
		createEAttribute(entityEClass, 2);
		createEAttribute(entityEClass, 3);
		createEAttribute(entityEClass, 4);
		createEAttribute(entityEClass, 5);

		uaiDeviceConfigurationEClass = createEClass(4);
		createEReference(uaiDeviceConfigurationEClass, 12);
		createEAttribute(uaiDeviceConfigurationEClass, 13);
		createEAttribute(uaiDeviceConfigurationEClass, 14);
		createEAttribute(uaiDeviceConfigurationEClass, 15);

		// Create data types
		arrayListEDataType = createEDataType(5);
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
		setName("model");
		setNsPrefix("com.dravera.pas.platform.uai.model");
		setNsURI("http:///com/dravera/pas/platform/uai/model.ecore");

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

		// Add supertypes to classes
		uaiDeviceConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());

		// Initialize classes and features; add operations and parameters
		initEClass(commandEClass, Command.class, "Command", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCommand_Name(), ecorePackage.getEString(), "name", null, 0, 1, Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommand_Parameter(), ecorePackage.getEString(), "parameter", null, 0, 1, Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCommand_ParentCommand(), this.getCommand(), null, "parentCommand", null, 0, 1, Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommand_Entity(), ecorePackage.getEString(), "entity", null, 0, 1, Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommand_Id(), ecorePackage.getEString(), "id", null, 0, 1, Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommand_Type(), ecorePackage.getEString(), "type", null, 0, 1, Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCommand_ParentGroup(), this.getGroup(), null, "parentGroup", null, 0, 1, Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementEClass, Element.class, "Element", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Value(), ecorePackage.getEString(), "value", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGroup_Name(), ecorePackage.getEString(), "name", null, 0, 1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroup_Groups(), this.getArrayList(), "groups", null, 0, 1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroup_Commands(), this.getArrayList(), "commands", null, 0, 1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroup_Elements(), this.getArrayList(), "elements", null, 0, 1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGroup_Parent(), this.getGroup(), null, "parent", null, 0, 1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityEClass, Entity.class, "Entity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEntity_ProcessName(), ecorePackage.getEString(), "processName", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_LogicalId(), ecorePackage.getEString(), "logicalId", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_PhysicalId(), ecorePackage.getEString(), "physicalId", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_TypeId(), ecorePackage.getEString(), "typeId", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_ProcessState(), ecorePackage.getEString(), "processState", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_SystemEntityState(), ecorePackage.getEString(), "systemEntityState", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(uaiDeviceConfigurationEClass, UAIDeviceConfiguration.class, "UAIDeviceConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getUAIDeviceConfiguration_DeviceInfo(), this.getGroup(), null, "deviceInfo", null, 0, 1, UAIDeviceConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUAIDeviceConfiguration_Entities(), this.getArrayList(), "entities", null, 0, 1, UAIDeviceConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUAIDeviceConfiguration_DeviceName(), ecorePackage.getEString(), "deviceName", null, 0, 1, UAIDeviceConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUAIDeviceConfiguration_DeviceProjectName(), ecorePackage.getEString(), "deviceProjectName", null, 0, 1, UAIDeviceConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize data types
		initEDataType(arrayListEDataType, ArrayList.class, "ArrayList", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///com/dravera/pas/platform/uai/model.ecore");
	}

} //ModelPackageImpl
