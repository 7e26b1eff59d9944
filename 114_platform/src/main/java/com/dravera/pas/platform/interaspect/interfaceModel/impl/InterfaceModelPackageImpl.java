/*
 * Builds and registers the Ecore metadata for the interface model: classes for interfaces,
 * variables, executions, visitors, array-index proxies and connection-model interfaces, plus three
 * enums and one data type. init() is the entry point. It obtains one package instance and makes
 * sure the framework, datatypes and Ecore packages are loaded. It then runs two phases on this
 * package and the connection package in lockstep: createPackageContents makes empty classifiers
 * and features, and initializePackageContents fills in supertypes, types, multiplicities and
 * operations. The getters read what those phases build, so before creation they return null or
 * throw, and feature getters depend on the order of the create calls.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EMF's EPackageImpl, whose create and init helpers do the actual building in both phases;
 * this class only supplies the IDs, names, types and flags for each classifier and feature.
 */
public class InterfaceModelPackageImpl extends EPackageImpl implements InterfaceModelPackage {
	/**
	 * Classifier handles, each null until createPackageContents assigns it; the public getters
	 * hand them out unchanged, and initializePackageContents uses them as owners of supertypes,
	 * features and operations.
	 */
	private EClass interfaceModelRootEClass = null;
	private EClass imVariableEClass = null;
	private EClass imExecutionEClass = null;
	private EClass imInterfaceEClass = null;
	private EClass imVisitableEClass = null;
	private EClass imSwitchEClass = null;
	private EClass imVisitorEClass = null;
	private EClass imAbstractVariableEClass = null;
	private EClass imAbstractExecutionEClass = null;
	private EClass imVariableTypeEClass = null;
	private EClass imAbstractVariableExtensionEClass = null;
	private EClass arrayIndexVarProxyEClass = null;
	private EClass iOnDemandArrayEClass = null;
	private EClass iLinkableEClass = null;
	private EEnum safetytypeEEnum = null;
	private EEnum imInterfaceTypeEEnum = null;
	private EEnum extensionTypeEEnum = null;
	private EDataType eLinkEDataType = null;
	private EClass icmInterfaceEClass = null;
	private EClass icmAgreeInterfaceEClass = null;
	private EClass imExecutionTypeEClass = null;
	/**
	 * Private, so in this class only init() creates instances; passes the namespace URI the
	 * package is registered under and the factory that getInterfaceModelFactory later casts back.
	 */
	private InterfaceModelPackageImpl() {
		super("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0", InterfaceModelFactory.eINSTANCE);
	}
	/**
	 * Static, so it is shared by every call in the class loader; once true, init() builds nothing
	 * more and just looks the package up in the registry.
	 */
	private static boolean isInited = false;
	/**
	 * The first call builds and registers the package; later calls return the registry entry, and
	 * the cast on that path assumes the URI still maps to an InterfaceModelPackage.
	 */
	public static InterfaceModelPackage init() {
		if (isInited)
			return (InterfaceModelPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		// If the registry already holds an instance of this class it is reused, so only one
		// instance ends up owning the classifiers; any other kind of entry is ignored here and
		// replaced by the put at the end.
		Object registeredInterfaceModelPackage = EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		InterfaceModelPackageImpl theInterfaceModelPackage = registeredInterfaceModelPackage instanceof InterfaceModelPackageImpl ? (InterfaceModelPackageImpl) registeredInterfaceModelPackage
				: new InterfaceModelPackageImpl();
		// Set before the dependency packages are touched, so a nested call to init() made while
		// they load takes the early-return branch instead of starting a second build.
		isInited = true;
		// Touching each eINSTANCE makes sure these packages are loaded and registered;
		// initializePackageContents later fetches them from the registry by namespace URI and
		// casts the result, so they must be present by then.
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();
		// The connection model refers to this one and this one to it: both are built together.
		Object registeredConnectionPackage = EPackage.Registry.INSTANCE.getEPackage(ConnectionPackage.eNS_URI);
		// A registered ConnectionPackageImpl is used as is; otherwise ConnectionPackage.eINSTANCE
		// is taken, and the cast requires that value to be a ConnectionPackageImpl as well.
		ConnectionPackageImpl theConnectionPackage = (ConnectionPackageImpl) (registeredConnectionPackage instanceof ConnectionPackageImpl ? registeredConnectionPackage : ConnectionPackage.eINSTANCE);
		// Both packages create their classifiers before either one initializes, because
		// initializing asks the other package for its classifiers, such as the connection class
		// used for the connections reference; the isCreated and isInitialized guards make a
		// repeated call harmless.
		theInterfaceModelPackage.createPackageContents();
		theConnectionPackage.createPackageContents();
		theInterfaceModelPackage.initializePackageContents();
		theConnectionPackage.initializePackageContents();
		// Freezing comes last, once both packages are fully described; from here on the metadata
		// is meant to stay unchanged.
		theInterfaceModelPackage.freeze();
		theConnectionPackage.freeze();
		// Registering under the namespace URI makes later init() calls, and any registry lookup by
		// that URI, return this instance.
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0",
				theInterfaceModelPackage);
		return theInterfaceModelPackage;
	}
	/**
	 * Plain classifier accessors: each returns the field set in createPackageContents, so before
	 * that phase it returns null.
	 */
	@Override
	public EClass getInterfaceModelRoot() {
		return interfaceModelRootEClass;
	}
	/**
	 * Feature accessors index getEStructuralFeatures, which holds only the class's own features in
	 * creation order; index 0 here is the one reference created with feature ID 9, not the ID
	 * itself.
	 */
	@Override
	public EReference getInterfaceModelRoot_Interfaces() {
		return (EReference) interfaceModelRootEClass.getEStructuralFeatures().get(
				0);
	}
	@Override
	public EClass getIMVariable() {
		return imVariableEClass;
	}
	@Override
	public EReference getIMVariable_ReferencedExec() {
		return (EReference) imVariableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getIMExecution() {
		return imExecutionEClass;
	}
	@Override
	public EClass getIMInterface() {
		return imInterfaceEClass;
	}
	/**
	 * The six IMInterface attributes were created with IDs 3 to 8, and the local indices 0 to 5
	 * follow that order: ID 3 is interfaceName at index 0 and ID 8 is inLibrary at index 5.
	 */
	@Override
	public EAttribute getIMInterface_InterfaceName() {
		return (EAttribute) imInterfaceEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getIMInterface_AspectID() {
		return (EAttribute) imInterfaceEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getIMInterface_Safetytype() {
		return (EAttribute) imInterfaceEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getIMInterface_DisplayName() {
		return (EAttribute) imInterfaceEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getIMInterface_InstanceTree() {
		return (EAttribute) imInterfaceEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getIMInterface_InLibrary() {
		return (EAttribute) imInterfaceEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EClass getIMVisitable() {
		return imVisitableEClass;
	}
	@Override
	public EClass getIMSwitch() {
		return imSwitchEClass;
	}
	@Override
	public EClass getIMVisitor() {
		return imVisitorEClass;
	}
	@Override
	public EAttribute getIMVisitor_StopVisiting() {
		return (EAttribute) imVisitorEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getIMAbstractVariable() {
		return imAbstractVariableEClass;
	}
	/**
	 * IMAbstractVariable owns seven features created with IDs 9 to 15; index 0 is datatype (ID 9)
	 * and index 6 is variableParent (ID 15). Moving a create call in createPackageContents shifts
	 * these indices.
	 */
	@Override
	public EReference getIMAbstractVariable_Datatype() {
		return (EReference) imAbstractVariableEClass.getEStructuralFeatures()
				.get(0);
	}
	@Override
	public EAttribute getIMAbstractVariable_Input() {
		return (EAttribute) imAbstractVariableEClass.getEStructuralFeatures()
				.get(1);
	}
	@Override
	public EAttribute getIMAbstractVariable_Output() {
		return (EAttribute) imAbstractVariableEClass.getEStructuralFeatures()
				.get(2);
	}
	@Override
	public EAttribute getIMAbstractVariable_Path() {
		return (EAttribute) imAbstractVariableEClass.getEStructuralFeatures()
				.get(3);
	}
	@Override
	public EReference getIMAbstractVariable_Extensions() {
		return (EReference) imAbstractVariableEClass.getEStructuralFeatures()
				.get(4);
	}
	@Override
	public EReference getIMAbstractVariable_SubVariables() {
		return (EReference) imAbstractVariableEClass.getEStructuralFeatures()
				.get(5);
	}
	/**
	 * variableParent and subVariables at index 5 are declared as each other's opposite in
	 * initializePackageContents.
	 */
	@Override
	public EReference getIMAbstractVariable_VariableParent() {
		return (EReference) imAbstractVariableEClass.getEStructuralFeatures()
				.get(6);
	}
	@Override
	public EClass getIMAbstractExecution() {
		return imAbstractExecutionEClass;
	}
	@Override
	public EClass getIMVariableType() {
		return imVariableTypeEClass;
	}
	/**
	 * IMVariableType's own features are instances (ID 16, index 0) and instancePaths (ID 17, index
	 * 1).
	 */
	@Override
	public EReference getIMVariableType_Instances() {
		return (EReference) imVariableTypeEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getIMVariableType_InstancePaths() {
		return (EAttribute) imVariableTypeEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getIMAbstractVariableExtension() {
		return imAbstractVariableExtensionEClass;
	}
	/**
	 * IDs 16 and 17 reappear here because feature IDs are counted per class, after its inherited
	 * features; locally these are indices 0 and 1.
	 */
	@Override
	public EAttribute getIMAbstractVariableExtension_ExtensionType() {
		return (EAttribute) imAbstractVariableExtensionEClass
				.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getIMAbstractVariableExtension_ExtendedFrom() {
		return (EReference) imAbstractVariableExtensionEClass
				.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getArrayIndexVarProxy() {
		return arrayIndexVarProxyEClass;
	}
	/**
	 * ArrayIndexVarProxy inherits IMVariable, whose last feature ID is 16, so its own four
	 * features take IDs 17 to 20 and local indices 0 to 3.
	 */
	@Override
	public EReference getArrayIndexVarProxy_ArrayVar() {
		return (EReference) arrayIndexVarProxyEClass.getEStructuralFeatures()
				.get(0);
	}
	@Override
	public EAttribute getArrayIndexVarProxy_Connected() {
		return (EAttribute) arrayIndexVarProxyEClass.getEStructuralFeatures()
				.get(1);
	}
	@Override
	public EAttribute getArrayIndexVarProxy_ElementIndex() {
		return (EAttribute) arrayIndexVarProxyEClass.getEStructuralFeatures()
				.get(2);
	}
	@Override
	public EReference getArrayIndexVarProxy_OnDemandArray() {
		return (EReference) arrayIndexVarProxyEClass.getEStructuralFeatures()
				.get(3);
	}
	@Override
	public EClass getIOnDemandArray() {
		return iOnDemandArrayEClass;
	}
	@Override
	public EClass getILinkable() {
		return iLinkableEClass;
	}
	@Override
	public EEnum getSafetytype() {
		return safetytypeEEnum;
	}
	@Override
	public EEnum getIMInterfaceType() {
		return imInterfaceTypeEEnum;
	}
	@Override
	public EEnum getExtensionType() {
		return extensionTypeEEnum;
	}
	@Override
	public EDataType getELink() {
		return eLinkEDataType;
	}
	@Override
	public EClass getICMInterface() {
		return icmInterfaceEClass;
	}
	/**
	 * ICMInterface's seven features were created with named ID constants in this order, so indices
	 * 0 to 6 match that creation order.
	 */
	@Override
	public EReference getICMInterface_ContainedDomainObject() {
		return (EReference) icmInterfaceEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getICMInterface_ContainedDomainObjectID() {
		return (EAttribute) icmInterfaceEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getICMInterface_EditorID() {
		return (EAttribute) icmInterfaceEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getICMInterface_ConnectedInterfaces() {
		return (EReference) icmInterfaceEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getICMInterface_Connections() {
		return (EReference) icmInterfaceEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EReference getICMInterface_TypeRef() {
		return (EReference) icmInterfaceEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EReference getICMInterface_Instances() {
		return (EReference) icmInterfaceEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EClass getICMAgreeInterface() {
		return icmAgreeInterfaceEClass;
	}
	/**
	 * standard is index 0 and safe is index 1, matching their creation order.
	 */
	@Override
	public EReference getICMAgreeInterface_Standard() {
		return (EReference) icmAgreeInterfaceEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getICMAgreeInterface_Safe() {
		return (EReference) icmAgreeInterfaceEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getIMExecutionType() {
		return imExecutionTypeEClass;
	}
	/**
	 * Casts the factory handed to the constructor; getEFactoryInstance comes from EPackageImpl.
	 */
	@Override
	public InterfaceModelFactory getInterfaceModelFactory() {
		return (InterfaceModelFactory) getEFactoryInstance();
	}
	/**
	 * Guard so the body of createPackageContents runs at most once per instance and a second call
	 * leaves the classifiers already built untouched.
	 */
	private boolean isCreated = false;
	/**
	 * First phase: creates empty classifiers with classifier IDs and empty features with feature
	 * IDs. The order of the create calls for each class fixes the local indices the feature
	 * getters rely on.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;
		// Classifier IDs run from 0 to 17 in declaration order, while feature numbers count
		// inherited features first, which is why one class's first feature can be numbered above
		// 0.
		interfaceModelRootEClass = createEClass(0);
		createEReference(interfaceModelRootEClass,
				9);
		// IMVariable's one reference takes ID 16 because it follows the features it inherits from
		// IMAbstractVariable, IDs 0 to 15.
		imVariableEClass = createEClass(1);
		createEReference(imVariableEClass, 16);
		imExecutionEClass = createEClass(2);
		imInterfaceEClass = createEClass(3);
		// Numbering starts at 3 because three inherited features come before IMInterface's own
		// ones in its full feature list.
		createEAttribute(imInterfaceEClass, 3);
		createEAttribute(imInterfaceEClass, 4);
		createEAttribute(imInterfaceEClass, 5);
		createEAttribute(imInterfaceEClass, 6);
		createEAttribute(imInterfaceEClass, 7);
		createEAttribute(imInterfaceEClass, 8);
		imVisitableEClass = createEClass(4);
		imSwitchEClass = createEClass(5);
		imVisitorEClass = createEClass(6);
		createEAttribute(imVisitorEClass, 0);
		// Numbering starts at 9 because IMAbstractVariable inherits IMInterface's nine features,
		// IDs 0 to 8.
		imAbstractVariableEClass = createEClass(7);
		createEReference(imAbstractVariableEClass, 9);
		createEAttribute(imAbstractVariableEClass, 10);
		createEAttribute(imAbstractVariableEClass, 11);
		createEAttribute(imAbstractVariableEClass, 12);
		createEReference(imAbstractVariableEClass,
				13);
		createEReference(imAbstractVariableEClass,
				14);
		createEReference(imAbstractVariableEClass,
				15);
		imAbstractExecutionEClass = createEClass(8);
		imVariableTypeEClass = createEClass(9);
		createEReference(imVariableTypeEClass,
				16);
		createEAttribute(imVariableTypeEClass,
				17);
		imAbstractVariableExtensionEClass = createEClass(10);
		createEAttribute(imAbstractVariableExtensionEClass, 16);
		createEReference(imAbstractVariableExtensionEClass, 17);
		arrayIndexVarProxyEClass = createEClass(11);
		createEReference(arrayIndexVarProxyEClass, 17);
		createEAttribute(arrayIndexVarProxyEClass, 18);
		createEAttribute(arrayIndexVarProxyEClass, 19);
		createEReference(arrayIndexVarProxyEClass, 20);
		iOnDemandArrayEClass = createEClass(12);
		iLinkableEClass = createEClass(13);
		// Enums and the data type share the classifier ID sequence with the classes, taking 14 to
		// 17.
		safetytypeEEnum = createEEnum(14);
		imInterfaceTypeEEnum = createEEnum(15);
		extensionTypeEEnum = createEEnum(16);
		eLinkEDataType = createEDataType(17);
		// The last three classifiers and their features take IDs from named constants of
		// InterfaceModelPackage instead of literals.
		icmInterfaceEClass = createEClass(ICM_INTERFACE);
		createEReference(icmInterfaceEClass, ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT);
		createEAttribute(icmInterfaceEClass, ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID);
		createEAttribute(icmInterfaceEClass, ICM_INTERFACE__EDITOR_ID);
		createEReference(icmInterfaceEClass, ICM_INTERFACE__CONNECTED_INTERFACES);
		createEReference(icmInterfaceEClass, ICM_INTERFACE__CONNECTIONS);
		createEReference(icmInterfaceEClass, ICM_INTERFACE__TYPE_REF);
		createEReference(icmInterfaceEClass, ICM_INTERFACE__INSTANCES);
		icmAgreeInterfaceEClass = createEClass(ICM_AGREE_INTERFACE);
		createEReference(icmAgreeInterfaceEClass, ICM_AGREE_INTERFACE__STANDARD);
		createEReference(icmAgreeInterfaceEClass, ICM_AGREE_INTERFACE__SAFE);
		imExecutionTypeEClass = createEClass(IM_EXECUTION_TYPE);
	}
	/**
	 * Same once-only guard for the second phase.
	 */
	private boolean isInitialized = false;
	/**
	 * Second phase; it needs createPackageContents to have run, since every field and feature
	 * getter used here reads what that phase built. It sets the names, adds supertypes, then
	 * finishes each classifier with its instance class, features and operations.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;
		// Name, prefix and namespace URI identify the package when models that use it are saved
		// and loaded.
		setName("interfaceModel");
		setNsPrefix("com.dravera.pas.platform.interaspect.interfaceModel");
		setNsURI("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		// These dependency packages must already be registered, which the eINSTANCE calls in
		// init() arrange; a missing one would make its first use below fail with a null pointer.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		DatatypesPackage theDatatypesPackage = (DatatypesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
		// Supertypes go in first, and the feature IDs chosen in createPackageContents assume this
		// inheritance: for example IMAbstractVariable extends IMInterface, so its own IDs start
		// right after IMInterface's 0 to 8.
		interfaceModelRootEClass.getESuperTypes().add(
				theFrameworkPackage.getPBaseObject());
		// The root is itself an IMInterface, and both the root and IMInterface also list
		// PBaseObject directly.
		interfaceModelRootEClass.getESuperTypes().add(this.getIMInterface());
		// IMAbstractVariable and IMAbstractExecution both specialize IMInterface; IMVariable,
		// IMVariableType and IMAbstractVariableExtension build on IMAbstractVariable, and
		// ArrayIndexVarProxy builds on IMVariable.
		imVariableEClass.getESuperTypes().add(this.getIMAbstractVariable());
		imExecutionEClass.getESuperTypes().add(this.getIMAbstractExecution());
		imInterfaceEClass.getESuperTypes().add(
				theFrameworkPackage.getPBaseObject());
		imInterfaceEClass.getESuperTypes().add(this.getIMVisitable());
		imInterfaceEClass.getESuperTypes().add(this.getILinkable());
		imVisitorEClass.getESuperTypes().add(this.getIMSwitch());
		imAbstractVariableEClass.getESuperTypes().add(this.getIMInterface());
		imAbstractExecutionEClass.getESuperTypes().add(this.getIMInterface());
		imVariableTypeEClass.getESuperTypes().add(this.getIMAbstractVariable());
		imAbstractVariableExtensionEClass.getESuperTypes().add(this.getIMAbstractVariable());
		arrayIndexVarProxyEClass.getESuperTypes().add(this.getIMVariable());
		// Declared concrete; of the seventeen classes here five are concrete: this one, IMVisitor,
		// ArrayIndexVarProxy, ICMInterface and ICMAgreeInterface.
		initEClass(interfaceModelRootEClass, InterfaceModelRoot.class,
				"InterfaceModelRoot", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// interfaces is a containment list with no upper bound (-1), so the interfaces in it are
		// owned by the root; proxies are not resolved on this reference.
		initEReference(getInterfaceModelRoot_Interfaces(),
				this.getIMInterface(), null, "interfaces", null, 0, -1,
				InterfaceModelRoot.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Operations are recorded here only as metadata with a type and parameters; a null return
		// type, as for apply and removeInterface, marks a void operation.
		EOperation op = addEOperation(interfaceModelRootEClass,
				ecorePackage.getEBoolean(), "addInterface", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		op = addEOperation(interfaceModelRootEClass, null, "apply", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMSwitch(), "visitor_p", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		op = addEOperation(interfaceModelRootEClass, null, "removeInterface",
				0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		// IMVariable adds one reference to what it inherits.
		initEClass(imVariableEClass, IMVariable.class, "IMVariable",
				IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// referencedExec is a single non-containment reference to an IMExecution that resolves
		// proxies, so it may point at an object in another resource.
		initEReference(getIMVariable_ReferencedExec(),
				this.getIMExecution(), null, "referencedExec", null, 0, 1,
				IMVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEClass(imExecutionEClass, IMExecution.class, "IMExecution",
				IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(imInterfaceEClass, IMInterface.class, "IMInterface",
				IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// aspectID is an EInt, so with no default literal an unset value reads as 0, while the
		// string attributes read as null.
		initEAttribute(getIMInterface_InterfaceName(), ecorePackage.getEString(), "interfaceName", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMInterface_AspectID(), ecorePackage.getEInt(), "aspectID", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMInterface_Safetytype(), this.getSafetytype(), "safetytype", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMInterface_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// instanceTree holds an arbitrary Java object and is the only transient feature in this
		// package, so it is not saved with the model.
		initEAttribute(getIMInterface_InstanceTree(), ecorePackage.getEJavaObject(), "instanceTree", null, 0, 1, IMInterface.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMInterface_InLibrary(), theEcorePackage.getEBoolean(), "inLibrary", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(imVisitableEClass, IMVisitable.class, "IMVisitable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(imVisitableEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEClass(imSwitchEClass, IMSwitch.class, "IMSwitch", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// IMVisitor is concrete and derives from IMSwitch, the type every apply operation takes as
		// its visitor parameter.
		initEClass(imVisitorEClass, IMVisitor.class, "IMVisitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal "false" means a new visitor starts with stopVisiting off.
		initEAttribute(getIMVisitor_StopVisiting(), ecorePackage.getEBoolean(), "stopVisiting", "false", 0, 1, IMVisitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Executions, variables and the root each get an in, visit and out operation, and the
		// default variants take any IMInterface; all of them are void.
		op = addEOperation(imVisitorEClass, null, "inExecution", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractExecution(), "exec_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "visitExecution", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractExecution(), "exec_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "outExecution", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractExecution(), "exec_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "inVariable", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractVariable(), "var_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "visitVariable", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractVariable(), "var_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "outVariable", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractVariable(), "var_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "inRoot", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getInterfaceModelRoot(), "root_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "visitRoot", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getInterfaceModelRoot(), "root_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "outRoot", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getInterfaceModelRoot(), "root_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "defaultIn", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "defaultVisit", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(imVisitorEClass, null, "defaultOut", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEClass(imAbstractVariableEClass, IMAbstractVariable.class, "IMAbstractVariable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// datatype is a containment reference: the AIfaceDataType is owned by the variable and
		// saved inside it, and proxies are not resolved.
		initEReference(getIMAbstractVariable_Datatype(), theDatatypesPackage.getAIfaceDataType(), null, "datatype", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMAbstractVariable_Input(), ecorePackage.getEBoolean(), "input", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMAbstractVariable_Output(), ecorePackage.getEBoolean(), "output", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMAbstractVariable_Path(), ecorePackage.getEString(), "path", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// extensions is an unbounded non-containment list of other variables that resolves
		// proxies, so the listed variables keep their own owners.
		initEReference(getIMAbstractVariable_Extensions(), this.getIMAbstractVariable(), null, "extensions", null, 0, -1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// subVariables and variableParent name each other as opposites, so EMF keeps both sides in
		// step: adding a child to subVariables sets its variableParent, and setting variableParent
		// adds it to the parent's list. Neither side is containment, so a parent does not own its
		// children.
		initEReference(getIMAbstractVariable_SubVariables(), this.getIMAbstractVariable(), this.getIMAbstractVariable_VariableParent(), "subVariables", null, 0, -1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIMAbstractVariable_VariableParent(), this.getIMAbstractVariable(), this.getIMAbstractVariable_SubVariables(), "variableParent", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Two parameterless boolean queries declared on every abstract variable.
		addEOperation(imAbstractVariableEClass, theEcorePackage.getEBoolean(), "isComplexVariable", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(imAbstractVariableEClass, theEcorePackage.getEBoolean(), "isPartOfComplexVariable", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEClass(imAbstractExecutionEClass, IMAbstractExecution.class, "IMAbstractExecution", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(imVariableTypeEClass, IMVariableType.class, "IMVariableType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// instances and instancePaths are separate unbounded lists; the metadata ties no entry of
		// one to an entry of the other.
		initEReference(getIMVariableType_Instances(), this.getIMVariable(), null, "instances", null, 0, -1, IMVariableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMVariableType_InstancePaths(), theEcorePackage.getEString(), "instancePaths", null, 0, -1, IMVariableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(imAbstractVariableExtensionEClass, IMAbstractVariableExtension.class, "IMAbstractVariableExtension", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIMAbstractVariableExtension_ExtensionType(), this.getExtensionType(), "extensionType", null, 0, 1, IMAbstractVariableExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIMAbstractVariableExtension_ExtendedFrom(), this.getIMAbstractVariable(), null, "extendedFrom", null, 0, -1, IMAbstractVariableExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ArrayIndexVarProxy combines an arrayVar and an onDemandArray with an integer
		// elementIndex and a connected flag.
		initEClass(arrayIndexVarProxyEClass, ArrayIndexVarProxy.class, "ArrayIndexVarProxy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getArrayIndexVarProxy_ArrayVar(), this.getIMAbstractVariable(), null, "arrayVar", null, 0, 1, ArrayIndexVarProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArrayIndexVarProxy_Connected(), theEcorePackage.getEBoolean(), "connected", null, 0, 1, ArrayIndexVarProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArrayIndexVarProxy_ElementIndex(), theEcorePackage.getEInt(), "elementIndex", null, 0, 1, ArrayIndexVarProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArrayIndexVarProxy_OnDemandArray(), this.getIOnDemandArray(), null, "onDemandArray", null, 0, 1, ArrayIndexVarProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getConnectableElement and getIfExists take no parameters and both return an
		// IMAbstractVariable.
		addEOperation(arrayIndexVarProxyEClass, this.getIMAbstractVariable(), "getConnectableElement", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(arrayIndexVarProxyEClass, this.getIMAbstractVariable(), "getIfExists", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEClass(iOnDemandArrayEClass, IOnDemandArray.class, "IOnDemandArray", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Three of IOnDemandArray's operations take an ArrayIndexVarProxy named index and return a
		// variable or a string for it; getAspectID takes nothing, and getProxyArrayVar maps one
		// array variable to another.
		op = addEOperation(iOnDemandArrayEClass, this.getIMAbstractVariable(), "getArrayIndexElement", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getArrayIndexVarProxy(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iOnDemandArrayEClass, theEcorePackage.getEString(), "getArrayElementName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getArrayIndexVarProxy(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(iOnDemandArrayEClass, theEcorePackage.getEInt(), "getAspectID", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iOnDemandArrayEClass, theEcorePackage.getEString(), "getArrayElementInterfaceName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getArrayIndexVarProxy(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iOnDemandArrayEClass, this.getIMAbstractVariable(), "getProxyArrayVar", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractVariable(), "array", 0, 1, IS_UNIQUE, IS_ORDERED);
		// ILinkable, a supertype of IMInterface, declares getLink returning the ELink data type
		// set up below.
		initEClass(iLinkableEClass, ILinkable.class, "ILinkable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		addEOperation(iLinkableEClass, this.getELink(), "getLink", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Each literal takes its value, name and literal text from the Java enum constant passed
		// in, and literals are added in the order shown.
		initEEnum(safetytypeEEnum, Safetytype.class, "Safetytype");
		addEEnumLiteral(safetytypeEEnum, Safetytype.STANDARD);
		addEEnumLiteral(safetytypeEEnum, Safetytype.SAFE);
		addEEnumLiteral(safetytypeEEnum, Safetytype.SAFEANDSTANDARD);
		initEEnum(imInterfaceTypeEEnum, IMInterfaceType.class, "IMInterfaceType");
		addEEnumLiteral(imInterfaceTypeEEnum, IMInterfaceType.IM_VARIABLE);
		addEEnumLiteral(imInterfaceTypeEEnum, IMInterfaceType.IM_EXECUTION);
		// extensionType attributes take one of these four literals.
		initEEnum(extensionTypeEEnum, ExtensionType.class, "ExtensionType");
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.NONE);
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.VALID);
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.FEEDBACK);
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.LED);
		// ELink maps the existing Link class into the model as a serializable data type; its
		// instance class is not generated by this model.
		initEDataType(eLinkEDataType, Link.class, "ELink", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// The connection package must be registered by now; its IACConnection class types the
		// connections reference below.
		ConnectionPackage theConnectionPackage = (ConnectionPackage) EPackage.Registry.INSTANCE.getEPackage(ConnectionPackage.eNS_URI);
		// ICMInterface is both a variable and an execution, inheriting through IMAbstractVariable
		// and IMAbstractExecution, which both reach IMInterface; ICMAgreeInterface then extends
		// ICMInterface, and IMExecutionType extends IMAbstractExecution.
		icmInterfaceEClass.getESuperTypes().add(this.getIMAbstractVariable());
		icmInterfaceEClass.getESuperTypes().add(this.getIMAbstractExecution());
		icmAgreeInterfaceEClass.getESuperTypes().add(this.getICMInterface());
		imExecutionTypeEClass.getESuperTypes().add(this.getIMAbstractExecution());
		// ICMInterface is concrete and adds seven features on top of everything it inherits from
		// both its supertypes.
		initEClass(icmInterfaceEClass, ICMInterface.class, "ICMInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getICMInterface_ContainedDomainObject(), this.getIMInterface(), null, "containedDomainObject", null, 0, 1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getICMInterface_ContainedDomainObjectID(), ecorePackage.getEString(), "containedDomainObjectID", null, 0, 1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getICMInterface_EditorID(), ecorePackage.getEString(), "editorID", null, 0, 1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// connectedInterfaces has no opposite, so adding B to A's list does not add A to B's list.
		initEReference(getICMInterface_ConnectedInterfaces(), this.getICMInterface(), null, "connectedInterfaces", null, 0, -1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// connections holds classes from the connection package, which is why that package's
		// classifiers had to exist before this phase ran.
		initEReference(getICMInterface_Connections(), theConnectionPackage.getIACConnection(), null, "connections", null, 0, -1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// typeRef and instances are opposites: setting an interface's typeRef to T adds it to T's
		// instances, and removing it from T's instances clears its typeRef.
		initEReference(getICMInterface_TypeRef(), this.getICMInterface(), this.getICMInterface_Instances(), "typeRef", null, 0, 1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getICMInterface_Instances(), this.getICMInterface(), this.getICMInterface_TypeRef(), "instances", null, 0, -1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(icmAgreeInterfaceEClass, ICMAgreeInterface.class, "ICMAgreeInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// standard and safe are single references typed only as IMInterface, so nothing here
		// restricts them to a particular Safetytype value.
		initEReference(getICMAgreeInterface_Standard(), this.getIMInterface(), null, "standard", null, 0, 1, ICMAgreeInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getICMAgreeInterface_Safe(), this.getIMInterface(), null, "safe", null, 0, 1, ICMAgreeInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// IMExecutionType is abstract and adds no features of its own.
		initEClass(imExecutionTypeEClass, IMExecutionType.class, "IMExecutionType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Puts the package into a resource under its namespace URI, so models that refer to these
		// classifiers can be saved with references that point at this package.
		createResource("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
	}
}
