/*
 * Builds the interface model's metadata once and registers it under its namespace URI. init runs
 * two phases in order: createPackageContents makes the classes and features in id order, then
 * initializePackageContents names them and sets their types, bounds and base type, after which the
 * package is frozen. The feature getters read the features back by position, so they depend on the
 * creation order of the first phase.
 */
package com.dravera.pas.network.pasconnectinterface.model.impl;

import com.dravera.pas.network.pasconnectinterface.model.ModelFactory;
import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	private EClass pasconnectInterfaceContainerEClass = null;

	private EClass pasconnectInterfaceVarEClass = null;

	private ModelPackageImpl() {
		// Passing the factory instance means the factory is looked up or made while the package is
		// being constructed.
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	/**
	 * Set during the first init, so a later call returns the registered package instead of
	 * building another.
	 */
	private static boolean isInited = false;

	public static ModelPackage init() {
		if (isInited)
			return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);
		// A package already registered under this URI as this class is reused rather than
		// replaced.
		Object registeredModelPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		ModelPackageImpl theModelPackage = registeredModelPackage instanceof ModelPackageImpl
			? (ModelPackageImpl)registeredModelPackage
			: new ModelPackageImpl();
		// Marked before the contents are built, so a call to init that comes back here during
		// building does not start a second build.
		isInited = true;
		// Touching the ecore and framework packages ensures they are built before this package
		// refers to their types.
		EcorePackage.eINSTANCE.eClass();
		FrameworkPackage.eINSTANCE.eClass();
		// Contents come first and types and names second, because initialization looks features up
		// by the positions that creation gave them.
		theModelPackage.createPackageContents();
		theModelPackage.initializePackageContents();
		// Freezing marks the package as complete, so its metadata should not change after this.
		theModelPackage.freeze();
		// Registering last means the registry holds this package only once it is fully built.
		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
		return theModelPackage;
	}

	@Override
	public EClass getPasconnectInterfaceContainer() {
		return pasconnectInterfaceContainerEClass;
	}

	@Override
	public EReference getPasconnectInterfaceContainer_Variables() {
		// Index 0 is the variables reference, the only feature created for the container class.
		return (EReference)pasconnectInterfaceContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPasconnectInterfaceVar() {
		return pasconnectInterfaceVarEClass;
	}

	@Override
	public EAttribute getPasconnectInterfaceVar_Id() {
		// Positions 0 and 1 match the order in which id and logical address were created.
		return (EAttribute)pasconnectInterfaceVarEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPasconnectInterfaceVar_LogicalAddress() {
		// Index 1 is the logical address, created second.
		return (EAttribute)pasconnectInterfaceVarEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public ModelFactory getModelFactory() {
		return (ModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// The flag turns a second call into a no-op, so the classes are never created twice.
		if (isCreated) return;
		isCreated = true;
		// The ids passed here must equal the creation position: the container is 0 and the
		// variable is 1.
		pasconnectInterfaceContainerEClass = createEClass(PASCONNECT_INTERFACE_CONTAINER);
		createEReference(pasconnectInterfaceContainerEClass, PASCONNECT_INTERFACE_CONTAINER__VARIABLES);
		pasconnectInterfaceVarEClass = createEClass(PASCONNECT_INTERFACE_VAR);
		// Id is created before logical address, which gives them feature ids 0 and 1.
		createEAttribute(pasconnectInterfaceVarEClass, PASCONNECT_INTERFACE_VAR__ID);
		createEAttribute(pasconnectInterfaceVarEClass, PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		// Like creation, initialization runs only once per package instance.
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		// The framework package must already be registered; init makes sure of this by touching
		// FrameworkPackage.eINSTANCE first.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		// The container inherits the base object's features, which is why its own feature id is
		// offset by the base count.
		pasconnectInterfaceContainerEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		initEClass(pasconnectInterfaceContainerEClass, PasconnectInterfaceContainer.class, "PasconnectInterfaceContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Variables have lower bound 0 and upper bound -1, meaning unbounded, and are composite:
		// the container owns its variables, and they are stored inside it.
		initEReference(getPasconnectInterfaceContainer_Variables(), this.getPasconnectInterfaceVar(), null, "variables", null, 0, -1, PasconnectInterfaceContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(pasconnectInterfaceVarEClass, PasconnectInterfaceVar.class, "PasconnectInterfaceVar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both are single string attributes with bounds 0 to 1 and no default; the id is not
		// marked as the EMF id attribute.
		initEAttribute(getPasconnectInterfaceVar_Id(), ecorePackage.getEString(), "id", null, 0, 1, PasconnectInterfaceVar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPasconnectInterfaceVar_LogicalAddress(), ecorePackage.getEString(), "logicalAddress", null, 0, 1, PasconnectInterfaceVar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Creates a resource for the package under its namespace URI.
		createResource(eNS_URI);
	}

} //ModelPackageImpl
