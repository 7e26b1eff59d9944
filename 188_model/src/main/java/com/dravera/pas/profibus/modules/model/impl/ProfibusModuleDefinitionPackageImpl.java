package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.PI;
import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.PIO;
import com.dravera.pas.profibus.modules.model.ProcessImage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;
import com.dravera.pas.profibus.modules.model.Structure;
import com.dravera.pas.profibus.modules.model.util.ProfibusModuleDefinitionValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProfibusModuleDefinitionPackageImpl extends EPackageImpl implements ProfibusModuleDefinitionPackage {
	private EClass profibusModuleDefinitionEClass = null;

	private EClass processImageEClass = null;

	private EClass structureEClass = null;

	private EClass piiEClass = null;

	private EClass pioEClass = null;

	private EClass piEClass = null;

	private EClass profibusModulesListEClass = null;

	private EClass fixedSubmodulePositionEClass = null;

	private EDataType longtStringEDataType = null;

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
	 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ProfibusModuleDefinitionPackageImpl() {
		super("http://www.dravera.com/pas/profibus/modules/model/1.0.0", ProfibusModuleDefinitionFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * This method is used to initialize {@link ProfibusModuleDefinitionPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ProfibusModuleDefinitionPackage init() {
		if (isInited) return (ProfibusModuleDefinitionPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/profibus/modules/model/1.0.0");

		// Obtain or create and register package
		ProfibusModuleDefinitionPackageImpl theProfibusModuleDefinitionPackage = (ProfibusModuleDefinitionPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profibus/modules/model/1.0.0") instanceof ProfibusModuleDefinitionPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profibus/modules/model/1.0.0") : new ProfibusModuleDefinitionPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theProfibusModuleDefinitionPackage.createPackageContents();

		// Initialize created meta-data
		theProfibusModuleDefinitionPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theProfibusModuleDefinitionPackage, 
			 new EValidator.Descriptor() {
				 @Override
				public EValidator getEValidator() {
					return ProfibusModuleDefinitionValidator.INSTANCE;
				}
			 });

		// Mark meta-data to indicate it can't be changed
		theProfibusModuleDefinitionPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/profibus/modules/model/1.0.0", theProfibusModuleDefinitionPackage);
		return theProfibusModuleDefinitionPackage;
	}

	@Override
	public EClass getProfibusModuleDefinition() {
		return profibusModuleDefinitionEClass;
	}

	@Override
	public EAttribute getProfibusModuleDefinition_DpModuleName() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_PSS4000ModuleDefinition() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_Mod_Name() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_Config() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_Array() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_Fixed() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_NumberOfIos() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_DataType() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_SafetyType() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_Producer() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_Consumer() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_Description() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getProfibusModuleDefinition_FixedSubmodulePositions() {
		return (EReference)profibusModuleDefinitionEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_Checksum() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getProfibusModuleDefinition_Comment() {
		return (EAttribute)profibusModuleDefinitionEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EClass getProcessImage() {
		return processImageEClass;
	}

	@Override
	public EReference getProcessImage_Io() {
		return (EReference)processImageEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getStructure() {
		return structureEClass;
	}

	@Override
	public EReference getStructure_ProcessImage() {
		return (EReference)structureEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getStructure_Name() {
		return (EAttribute)structureEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPII() {
		return piiEClass;
	}

	@Override
	public EClass getPIO() {
		return pioEClass;
	}

	@Override
	public EClass getPI() {
		return piEClass;
	}

	@Override
	public EAttribute getPI_NamespaceName() {
		return (EAttribute)piEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPI_PasName() {
		return (EAttribute)piEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPI_SafetyType() {
		return (EAttribute)piEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPI_DataType() {
		return (EAttribute)piEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPI_AspectId() {
		return (EAttribute)piEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getProfibusModulesList() {
		return profibusModulesListEClass;
	}

	@Override
	public EReference getProfibusModulesList_Modules() {
		return (EReference)profibusModulesListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getFixedSubmodulePosition() {
		return fixedSubmodulePositionEClass;
	}

	@Override
	public EAttribute getFixedSubmodulePosition_Type() {
		return (EAttribute)fixedSubmodulePositionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EDataType getLongtString() {
		return longtStringEDataType;
	}

	@Override
	public EAttribute getFixedSubmodulePosition_StartByte() {
		return (EAttribute)fixedSubmodulePositionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public ProfibusModuleDefinitionFactory getProfibusModuleDefinitionFactory() {
		return (ProfibusModuleDefinitionFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		profibusModuleDefinitionEClass = createEClass(0);
		createEAttribute(profibusModuleDefinitionEClass, 0);
		createEAttribute(profibusModuleDefinitionEClass, 1);
		createEAttribute(profibusModuleDefinitionEClass, 2);
		createEAttribute(profibusModuleDefinitionEClass, 3);
		createEAttribute(profibusModuleDefinitionEClass, 4);
		createEAttribute(profibusModuleDefinitionEClass, 5);
		createEAttribute(profibusModuleDefinitionEClass, 6);
		createEAttribute(profibusModuleDefinitionEClass, 7);
		createEAttribute(profibusModuleDefinitionEClass, 8);
		createEAttribute(profibusModuleDefinitionEClass, 9);
		createEAttribute(profibusModuleDefinitionEClass, 10);
		createEAttribute(profibusModuleDefinitionEClass, 11);
		createEReference(profibusModuleDefinitionEClass, 12);
		createEAttribute(profibusModuleDefinitionEClass, 13);
		createEAttribute(profibusModuleDefinitionEClass, 14);

		processImageEClass = createEClass(1);
		createEReference(processImageEClass, 0);

		structureEClass = createEClass(2);
		createEReference(structureEClass, 0);
		createEAttribute(structureEClass, 1);

		piiEClass = createEClass(3);

		pioEClass = createEClass(4);

		piEClass = createEClass(5);
		createEAttribute(piEClass, 0);
		createEAttribute(piEClass, 1);
		createEAttribute(piEClass, 2);
		createEAttribute(piEClass, 3);
		createEAttribute(piEClass, 4);

		profibusModulesListEClass = createEClass(6);
		createEReference(profibusModulesListEClass, 0);

		fixedSubmodulePositionEClass = createEClass(7);
		createEAttribute(fixedSubmodulePositionEClass, 0);
		createEAttribute(fixedSubmodulePositionEClass, 1);

		// Create data types
		longtStringEDataType = createEDataType(8);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.dravera.pas.profibus.modules.model");
		setNsURI("http://www.dravera.com/pas/profibus/modules/model/1.0.0");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		piiEClass.getESuperTypes().add(this.getPI());
		pioEClass.getESuperTypes().add(this.getPI());

		// Initialize classes, features, and operations; add parameters
		initEClass(profibusModuleDefinitionEClass, ProfibusModuleDefinition.class, "ProfibusModuleDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProfibusModuleDefinition_DpModuleName(), theEcorePackage.getEString(), "dpModuleName", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_PSS4000ModuleDefinition(), theEcorePackage.getEString(), "pSS4000ModuleDefinition", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_Mod_Name(), theEcorePackage.getEString(), "mod_Name", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_Config(), theEcorePackage.getEInt(), "config", null, 3, -1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_Array(), theEcorePackage.getEBoolean(), "array", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_Fixed(), theEcorePackage.getEBoolean(), "fixed", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_NumberOfIos(), theEcorePackage.getEInt(), "numberOfIos", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_DataType(), theEcorePackage.getEString(), "dataType", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_SafetyType(), theEcorePackage.getEString(), "safetyType", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_Producer(), theEcorePackage.getEBoolean(), "producer", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_Consumer(), theEcorePackage.getEBoolean(), "consumer", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_Description(), this.getLongtString(), "description", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfibusModuleDefinition_FixedSubmodulePositions(), this.getFixedSubmodulePosition(), null, "fixedSubmodulePositions", null, 0, -1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_Checksum(), theEcorePackage.getEBigInteger(), "checksum", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModuleDefinition_Comment(), this.getLongtString(), "comment", null, 0, 1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(processImageEClass, ProcessImage.class, "ProcessImage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProcessImage_Io(), this.getPI(), null, "io", null, 0, 1, ProcessImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(structureEClass, Structure.class, "Structure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStructure_ProcessImage(), this.getProcessImage(), null, "processImage", null, 0, 1, Structure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStructure_Name(), theEcorePackage.getEString(), "name", null, 0, 1, Structure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(piiEClass, PII.class, "PII", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pioEClass, PIO.class, "PIO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(piEClass, PI.class, "PI", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPI_NamespaceName(), theEcorePackage.getEString(), "namespaceName", null, 0, 1, PI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPI_PasName(), theEcorePackage.getEString(), "pasName", null, 0, 1, PI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPI_SafetyType(), theEcorePackage.getEString(), "safetyType", null, 0, 1, PI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPI_DataType(), theEcorePackage.getEString(), "dataType", null, 0, 1, PI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPI_AspectId(), theEcorePackage.getEInt(), "aspectId", null, 0, 1, PI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profibusModulesListEClass, ProfibusModulesList.class, "ProfibusModulesList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProfibusModulesList_Modules(), this.getProfibusModuleDefinition(), null, "modules", null, 0, -1, ProfibusModulesList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fixedSubmodulePositionEClass, FixedSubmodulePosition.class, "FixedSubmodulePosition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFixedSubmodulePosition_StartByte(), theEcorePackage.getEInt(), "startByte", null, 0, 1, FixedSubmodulePosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFixedSubmodulePosition_Type(), theEcorePackage.getEString(), "type", null, 0, 1, FixedSubmodulePosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize data types
		initEDataType(longtStringEDataType, String.class, "LongtString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.dravera.com/pas/profibus/modules/model/1.0.0");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";		
		addAnnotation
		  (longtStringEDataType, 
		   source, 
		   new String[] {
			 "name", "LongString_._type",
			 "baseType", "http://www.eclipse.org/emf/2003/XMLType#string",
			 "maxLength", "1000"
		   });
	}

} //ProfibusModuleDefinitionPackageImpl
