package com.dravera.pas.sspbuildsystem.visitors.model.impl;

import com.dravera.pas.sspbuildsystem.visitors.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ModelPackageImpl extends EPackageImpl implements ModelPackage {

	private EClass runtimeElementConnectionMappingVisitorEClass = null;

	private ModelPackageImpl() {
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and
	 * for any others upon which it depends. <!-- begin-user-doc --> This method is
	 * used to initialize {@link ModelPackage#eINSTANCE} when that field is
	 * accessed. Clients should not invoke it directly. Instead, they should simply
	 * access that field to obtain the package. <!-- end-user-doc --> @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents() @generated
	 */
	public static ModelPackage init() {
		if (isInited)
			return (ModelPackage) EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);

		ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof ModelPackageImpl
						? EPackage.Registry.INSTANCE.get(eNS_URI)
						: new ModelPackageImpl());

		isInited = true;

		com.dravera.pas.sspbuildsystem.model.ModelPackage.eINSTANCE.eClass();

		theModelPackage.createPackageContents();

		theModelPackage.initializePackageContents();

		theModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
		return theModelPackage;
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor
	 * <em>Runtime Element Connection Mapping Visitor</em>}'. <!--
	 * begin-user-doc
	 * --> <!-- end-user-doc --> @return the meta object for class '<em>Runtime
	 * Element Connection Mapping Visitor</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor
	 * @generated
	 */
	public EClass getRuntimeElementConnectionMappingVisitor() {
		return runtimeElementConnectionMappingVisitorEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getTargetElements
	 * <em>Target Elements</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference list '<em>Target Elements</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getTargetElements()
	 * @see #getRuntimeElementConnectionMappingVisitor()
	 * @generated
	 */
	public EReference getRuntimeElementConnectionMappingVisitor_TargetElements() {
		return (EReference) runtimeElementConnectionMappingVisitorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getElementsToConnect
	 * <em>Elements To Connect</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc --> @return the meta object for the attribute '<em>Elements To
	 * Connect</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getElementsToConnect()
	 * @see #getRuntimeElementConnectionMappingVisitor()
	 * @generated
	 */
	public EAttribute getRuntimeElementConnectionMappingVisitor_ElementsToConnect() {
		return (EAttribute) runtimeElementConnectionMappingVisitorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc --> @return the factory that creates the
	 * instances of the model.
	 * @generated
	 */
	public ModelFactory getModelFactory() {
		return (ModelFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		runtimeElementConnectionMappingVisitorEClass = createEClass(RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR);
		createEReference(runtimeElementConnectionMappingVisitorEClass,
				RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS);
		createEAttribute(runtimeElementConnectionMappingVisitorEClass,
				RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT);
	}

	/**
	 * Complete the initialization of the package and its meta-model. This method
	 * is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc
	 * --> <!-- end-user-doc --> @generated
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		com.dravera.pas.sspbuildsystem.model.ModelPackage theBaseModelPackage = (com.dravera.pas.sspbuildsystem.model.ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		EGenericType g1;

		// Add supertypes to classes
		runtimeElementConnectionMappingVisitorEClass.getESuperTypes()
				.add(theBaseModelPackage.getIRuntimeElementVisitor());

		// Initialize classes, features, and operations; add parameters
		initEClass(runtimeElementConnectionMappingVisitorEClass, RuntimeElementConnectionMappingVisitor.class,
				"RuntimeElementConnectionMappingVisitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuntimeElementConnectionMappingVisitor_TargetElements(),
				theBaseModelPackage.getElement(), null, "targetElements", null, 0, -1,
				RuntimeElementConnectionMappingVisitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		g1 = createEGenericType(ecorePackage.getEMap());
		EGenericType g2 = createEGenericType(theBaseModelPackage.getElement());
		g1.getETypeArguments().add(g2);
		EGenericType g3 = createEGenericType(theEcorePackage.getEEList());
		g1.getETypeArguments().add(g3);
		g2 = createEGenericType(theBaseModelPackage.getElement());
		g3.getETypeArguments().add(g2);
		initEAttribute(getRuntimeElementConnectionMappingVisitor_ElementsToConnect(), g1, "elementsToConnect",
				null, 0, 1, RuntimeElementConnectionMappingVisitor.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //ModelPackageImpl
