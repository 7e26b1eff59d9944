/*
 * Builds and registers the Ecore metadata for the safety-card model: its classes with their
 * attributes, references and operations, and its enumerations with their literals. init() is the
 * entry point. It reuses or creates the single package instance, forces the packages this model
 * depends on to load, then runs createPackageContents and initializePackageContents. The first of
 * these creates each classifier and feature with its numeric ID; the second fills in names, types,
 * supertypes, bounds, defaults and flags. A validator descriptor and constraint annotations link
 * the classes to DisValidator, after which the package is frozen and stored in the global registry
 * under its namespace URI. The getters return the stored classifiers and read features by their
 * position in each class's own feature list, so they give useful results only after
 * createPackageContents has run.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.BrakeType;
import com.dravera.pas.motion.safetycard.common.model.dis.CLRFAULT_Reset;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorData;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorType;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry;
import com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackType;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIODependencyContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.HardwareIOConfig;
import com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LEDColor;
import com.dravera.pas.motion.safetycard.common.model.dis.Led;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.MonitoringParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;
import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterEditor;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettingsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetTriggerSS1;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeObject;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIndividualProjectData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDevice;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDeviceContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaDataContained;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardOnlineStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionAdditions;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;
import com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ToleranceParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitsConversionModelCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.util.DisValidator;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DisPackageImpl extends EPackageImpl implements DisPackage {
	/**
	 * Each classifier field starts as null and is set once by createPackageContents. Until then
	 * the matching getter returns null, and every feature getter on that class would throw a
	 * NullPointerException. So init(), or both contents methods in order, must run before any
	 * lookup.
	 */
	private EClass externalDeviceSettingsEClass = null;

	private EClass feedbackSettingsEClass = null;

	private EClass hardwareIOConfigEClass = null;

	private EClass safeParameterEClass = null;

	private EClass motorEClass = null;

	private EClass resetSettingsEClass = null;

	private EClass safeBooleanEClass = null;

	private EClass safeIntegerEClass = null;

	private EClass safeStringEClass = null;

	private EClass safeObjectEClass = null;

	private EClass safeUserDefinableParameterEClass = null;

	/**
	 * SafetyCard is declared abstract later on. Its twenty references, all declared on the class
	 * itself with no supertype, point at the per-card containers and settings objects.
	 */
	private EClass safetyCardEClass = null;

	private EClass safetyCardDeviceDataEClass = null;

	private EClass safetyCardConfigContainerEClass = null;

	private EClass safetyCardInformationEClass = null;

	private EClass safetyCardInterfaceDeviceEClass = null;

	private EClass safetyCardIOEClass = null;

	private EClass functionIOEClass = null;

	private EClass functionIODependencyContainerEClass = null;

	/**
	 * Entry class with a string key and a string value attribute. It is declared with Map.Entry as
	 * its instance class, which is the Ecore convention for a class whose references act as map
	 * entries.
	 */
	private EClass functionIODependencyEntryEClass = null;

	private EClass functionEClass = null;

	private EClass functionIOContainerEClass = null;

	private EClass functionContainerEClass = null;

	private EClass functionInformationEClass = null;

	private EClass logicalFunctionEClass = null;

	private EClass logicalFunctionInformationEClass = null;

	private EClass safetyFunctionEClass = null;

	private EClass safetyCardIOsContainerEClass = null;

	private EClass safetyCardProjectDataContainerEClass = null;

	private EClass safetyCardInterfaceDeviceContainerEClass = null;

	private EClass safetyCardRangeEClass = null;

	private EClass safetyFunctionAdditionsEClass = null;

	private EClass safetyFunctionInformationEClass = null;

	/**
	 * Map-entry class that pairs a string key with a contained SafeParameter value; the
	 * safetyParameters reference of SafetyParametersContainer is typed by it.
	 */
	private EClass safetyParameterMapEntryEClass = null;

	private EClass safetyParametersContainerEClass = null;

	private EClass monitoringParametersContainerEClass = null;

	private EClass toleranceParametersContainerEClass = null;

	private EClass ioEClass = null;

	private EClass securityDataEClass = null;

	private EClass unitConversionSettingsEClass = null;

	private EClass connectionEClass = null;

	private EClass connectionsContainerEClass = null;

	private EClass unitsConversionModelCalculatorEClass = null;

	/**
	 * Abstract interface class whose only feature is the crc string. Many classes list it as a
	 * supertype, and each time this moves their own feature IDs up by one.
	 */
	private EClass icrcEClass = null;

	private EClass safetyCardWorkspaceSettingsEClass = null;

	private EClass errorStackContainerEClass = null;

	private EClass errorStackEntryEClass = null;

	private EClass onlineStatusEClass = null;

	private EClass reactiveCurrentSettingsEClass = null;

	private EClass setpointSettingsEClass = null;

	private EClass ledEClass = null;

	private EClass parameterMapHolderEClass = null;

	private EClass parameterEditorEClass = null;

	/**
	 * Map-entry class with an Integer key and a contained AxisInfo value, used by the transient
	 * axisInfoMap of EditorData.
	 */
	private EClass axisInfoMapEntryEClass = null;

	private EClass axisInfoEClass = null;

	private EClass editorDataEClass = null;

	private EClass motorContainerEClass = null;

	private EClass unitContainerEClass = null;

	private EClass reactiveCurrentSettingsContainerEClass = null;

	/**
	 * Abstract interface class whose single axisID attribute defaults to 1. It is inherited by
	 * Motor, SafetyFunction, UnitConversionSettings and ReactiveCurrentSettings.
	 */
	private EClass iAxisRelatedElementEClass = null;

	private EClass safetyCardMetaDataEClass = null;

	private EClass safetyCardIndividualProjectDataEClass = null;

	private EClass safetyCardMetaDataContainedEClass = null;

	/**
	 * Enumeration fields get classifier IDs 63 to 79, after the 63 classes numbered 0 to 62. The
	 * package's classifier list therefore holds all classes first and all enums last.
	 */
	private EEnum brakeTypeEEnum = null;

	private EEnum feedbackTypeEEnum = null;

	private EEnum ioTypeEEnum = null;

	private EEnum ioSystemEEnum = null;

	private EEnum motorTypeEEnum = null;

	private EEnum passwordLevelEEnum = null;

	private EEnum resetTriggerSS1EEnum = null;

	/**
	 * The field name keeps the casing of the CLRFAULT_Reset type it stands for; getCLRFAULT_Reset
	 * returns it.
	 */
	private EEnum clrfaulT_ResetEEnum = null;

	private EEnum safetyComponentTypeEEnum = null;

	private EEnum functionCategoryEEnum = null;

	private EEnum safetyFunctionTypeEEnum = null;

	private EEnum logicalFunctionTypeEEnum = null;

	private EEnum editorTypeEEnum = null;

	private EEnum connectionTypeEEnum = null;

	private EEnum safetyCardOnlineStatusEEnum = null;

	private EEnum ledColorEEnum = null;

	private EEnum userDefinedUnitCategoryEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private DisPackageImpl() {
		// Passes the namespace URI and the factory singleton to EPackageImpl. getDisFactory later
		// casts this same factory back to DisFactory, so the cast holds as long as this argument
		// stays DisFactory.eINSTANCE.
		super("http://www.dravera.com/pas/motion/safetycard/common/model/dis/1.0.0", DisFactory.eINSTANCE);
	}

	/**
	 * The flag is static, so it guards the class as a whole rather than one instance: once it is
	 * set, every later init() call takes the registry branch.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, after touching the packages it depends on.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * @return the initialized Package model
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DisPackage init() {
		// Second and later calls return whatever the global registry resolves for the namespace
		// URI instead of building another instance. This includes re-entrant calls made while the
		// dependencies below initialize.
		if (isInited)
			return (DisPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dravera.com/pas/motion/safetycard/common/model/dis/1.0.0");

		// Obtain or create and register package
		Object registeredDisPackage = EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/motion/safetycard/common/model/dis/1.0.0");
		// The registry entry may be missing or may be a descriptor rather than a built package.
		// Only an existing DisPackageImpl is reused; in any other case a new instance is created.
		DisPackageImpl theDisPackage = registeredDisPackage instanceof DisPackageImpl
				? (DisPackageImpl) registeredDisPackage : new DisPackageImpl();

		// Set before the dependencies are touched, so that a dependency whose own initialization
		// calls back into init() sees the flag and does not start a second build of this package.
		isInited = true;

		// Initialize simple dependencies
		DiagramPackage.eINSTANCE.eClass();
		// Reading eINSTANCE and calling eClass() forces each dependent package to load and
		// register, including the diagram package above. initializePackageContents later fetches
		// the Ecore, configuration-model and diagram packages from the registry by URI. If they
		// had not been loaded first, those casts would yield null and the supertype and type
		// lookups that use them would fail.
		EcorePackage.eINSTANCE.eClass();
		ConfigurationModelPackage.eINSTANCE.eClass();
		PropertiesModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDisPackage.createPackageContents();

		// Initialize created meta-data
		theDisPackage.initializePackageContents();

		// Registers a descriptor rather than the validator itself, so DisValidator is reached only
		// when a validation run first asks the registry for this package's validator.
		EValidator.Registry.INSTANCE.put(theDisPackage, new EValidator.Descriptor() {

			@Override
			public EValidator getEValidator() {
				// Every lookup through the descriptor returns the same DisValidator.INSTANCE
				// object.
				return DisValidator.INSTANCE;
			}
		});

		// Mark meta-data to indicate it can't be changed
		theDisPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/motion/safetycard/common/model/dis/1.0.0",
				theDisPackage);
		// The registry put comes after freeze(). It replaces any descriptor stored under the
		// namespace URI with this finished instance, which is what later init() calls then
		// resolve.
		return theDisPackage;
	}

	/**
	 * Classifier getters such as this one just return the field set by createPackageContents. They
	 * do no lookup of their own and return null if that method has not run.
	 */
	@Override
	public EClass getExternalDeviceSettings() {
		return externalDeviceSettingsEClass;
	}

	@Override
	public EAttribute getExternalDeviceSettings_ExternalBrake() {
		// Feature getters index getEStructuralFeatures(), which holds only the features declared
		// on this class, in the order createPackageContents added them. Here externalBrake was
		// added first, at index 0, and externalEncoder second, at index 1. Inserting a
		// createEAttribute call between them would make this getter return the wrong feature.
		return (EAttribute) externalDeviceSettingsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getExternalDeviceSettings_ExternalEncoder() {
		return (EAttribute) externalDeviceSettingsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getFeedbackSettings() {
		return feedbackSettingsEClass;
	}

	@Override
	public EClass getHardwareIOConfig() {
		return hardwareIOConfigEClass;
	}

	@Override
	public EAttribute getHardwareIOConfig_Type() {
		// Index 0 is the type attribute and index 1 the address, matching the two createEAttribute
		// calls for HardwareIOConfig. Reordering those calls would swap what these two getters
		// return.
		return (EAttribute) hardwareIOConfigEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHardwareIOConfig_Address() {
		return (EAttribute) hardwareIOConfigEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSafeParameter() {
		return safeParameterEClass;
	}

	@Override
	public EAttribute getSafeParameter_Name() {
		// name is the only attribute of the abstract SafeParameter base. It therefore has feature
		// ID 0 in SafeBoolean, SafeString, SafeObject, SafeInteger and SafeUserDefinableParameter.
		return (EAttribute) safeParameterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMotor() {
		return motorEClass;
	}

	@Override
	public EClass getResetSettings() {
		return resetSettingsEClass;
	}

	@Override
	public EClass getSafeBoolean() {
		return safeBooleanEClass;
	}

	@Override
	public EAttribute getSafeBoolean_Value() {
		// The local index and the feature ID differ here. SafeBoolean inherits name (ID 0) from
		// SafeParameter, so its own value attribute is created with ID 1. It is still the first
		// entry of SafeBoolean's declared list, so this getter reads index 0.
		return (EAttribute) safeBooleanEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafeInteger() {
		return safeIntegerEClass;
	}

	@Override
	public EReference getSafeInteger_Range() {
		// SafeInteger extends SafeString, which extends SafeParameter, so name is ID 0, value ID 1
		// and range ID 2. Range is the only feature SafeInteger declares itself, so it is read at
		// local index 0.
		return (EReference) safeIntegerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafeString() {
		return safeStringEClass;
	}

	@Override
	public EAttribute getSafeString_Value() {
		return (EAttribute) safeStringEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafeObject() {
		return safeObjectEClass;
	}

	@Override
	public EReference getSafeObject_Value() {
		return (EReference) safeObjectEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafeUserDefinableParameter() {
		return safeUserDefinableParameterEClass;
	}

	@Override
	public EAttribute getSafeUserDefinableParameter_UserDefinedUnitCategory() {
		// SafeUserDefinableParameter extends SafeInteger and adds one attribute after the three it
		// inherits. That attribute is created with ID 3 but read at local index 0.
		return (EAttribute) safeUserDefinableParameterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyCard() {
		return safetyCardEClass;
	}

	@Override
	public EReference getSafetyCard_MotorContainer() {
		// SafetyCard declares twenty references and has no supertype, so its local indices 0 to 19
		// equal its feature IDs. Each getter's index matches the position of a createEReference
		// call for safetyCardEClass, and adding one in the middle shifts every later getter.
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSafetyCard_Information() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSafetyCard_UnitWizardData() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getSafetyCard_SafetyCardSecurity() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getSafetyCard_SafetyCardIOConfigs() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getSafetyCard_FunctionsContainer() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getSafetyCard_ConnectionsContainer() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getSafetyCard_Feedback() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getSafetyCard_ResetSettings() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getSafetyCard_ExternalDeviceSettings() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getSafetyCard_WorkspaceSettings() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getSafetyCard_ErrorStackContainer() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getSafetyCard_OnlineStatus() {
		// Index 12 comes right after errorStackContainer at index 11. These two are the only
		// references of the card that initializePackageContents declares as transient and
		// non-containing; the other eighteen are persisted containments.
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getSafetyCard_ReactiveCurrentSettingsContainer() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getSafetyCard_SetpointSettings() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getSafetyCard_EditorData() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EReference getSafetyCard_UnitContainer() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EReference getSafetyCard_SafetyCardMetaData() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getSafetyCard_IndividualProjectData() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EReference getSafetyCard_SafetyCardMetaDataContained() {
		return (EReference) safetyCardEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EClass getSafetyCardDeviceData() {
		return safetyCardDeviceDataEClass;
	}

	@Override
	public EAttribute getSafetyCardDeviceData_IoInformation() {
		// SafetyCardDeviceData has no supertype, so its seven attributes keep IDs 0 to 6, the same
		// as their local indices.
		return (EAttribute) safetyCardDeviceDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSafetyCardDeviceData_OnOffTest() {
		return (EAttribute) safetyCardDeviceDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSafetyCardDeviceData_OrderNumber() {
		return (EAttribute) safetyCardDeviceDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSafetyCardDeviceData_Name() {
		return (EAttribute) safetyCardDeviceDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSafetyCardDeviceData_FilterTime() {
		return (EAttribute) safetyCardDeviceDataEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSafetyCardDeviceData_Vendor() {
		return (EAttribute) safetyCardDeviceDataEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getSafetyCardDeviceData_Active() {
		return (EAttribute) safetyCardDeviceDataEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getSafetyCardConfigContainer() {
		return safetyCardConfigContainerEClass;
	}

	@Override
	public EReference getSafetyCardConfigContainer_PasswordCache() {
		// SafetyCardConfigContainer mixes kinds in one feature list. passwordCache (0) and
		// safetyCards (1) are references and lastUsedPasswordLevel (2) is an attribute, so each
		// getter casts to the kind found at its index.
		return (EReference) safetyCardConfigContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSafetyCardConfigContainer_SafetyCards() {
		return (EReference) safetyCardConfigContainerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSafetyCardConfigContainer_LastUsedPasswordLevel() {
		return (EAttribute) safetyCardConfigContainerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getSafetyCardInformation() {
		return safetyCardInformationEClass;
	}

	@Override
	public EAttribute getSafetyCardInformation_CardID() {
		// SafetyCardInformation has ICRC as supertype, so the inherited crc takes ID 0. Its own
		// eight attributes are created with IDs 1 to 8 but read here at local indices 0 to 7; for
		// example, cardID is ID 1 and local index 0.
		return (EAttribute) safetyCardInformationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSafetyCardInformation_PasswordLevel() {
		return (EAttribute) safetyCardInformationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSafetyCardInformation_Name() {
		return (EAttribute) safetyCardInformationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSafetyCardInformation_OrderNumber() {
		return (EAttribute) safetyCardInformationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSafetyCardInformation_SerialNumber() {
		return (EAttribute) safetyCardInformationEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSafetyCardInformation_Version() {
		return (EAttribute) safetyCardInformationEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getSafetyCardInformation_Deviceid() {
		return (EAttribute) safetyCardInformationEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getSafetyCardInformation_AxisCount() {
		return (EAttribute) safetyCardInformationEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getSafetyCardInterfaceDevice() {
		return safetyCardInterfaceDeviceEClass;
	}

	@Override
	public EReference getSafetyCardInterfaceDevice_OnlineData() {
		// onlineData is the only feature declared on SafetyCardInterfaceDevice. It is created with
		// ID 3, with the IDs below it taken by features inherited from the interface-device class
		// of the configuration model.
		return (EReference) safetyCardInterfaceDeviceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyCardIO() {
		return safetyCardIOEClass;
	}

	@Override
	public EAttribute getSafetyCardIO_IoSystem() {
		// SafetyCardIO extends IO. IO brings six features: four from its own supertypes Block and
		// ICRC, plus ioType and ioPortName. SafetyCardIO's eleven attributes therefore have
		// feature IDs 6 to 16 but local indices 0 to 10.
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSafetyCardIO_Address() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSafetyCardIO_EquipmentID() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSafetyCardIO_LocationDescription() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSafetyCardIO_PowerFlow() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSafetyCardIO_OnTest() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getSafetyCardIO_OffTest() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getSafetyCardIO_FilterTimeEnabled() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getSafetyCardIO_FilterTime() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getSafetyCardIO_FilterTimeMin() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getSafetyCardIO_FilterTimeMax() {
		return (EAttribute) safetyCardIOEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getFunctionIO() {
		return functionIOEClass;
	}

	@Override
	public EAttribute getFunctionIO_ConnectedIOIDs() {
		// FunctionIO has IO as its supertype just like SafetyCardIO, so its twelve features also
		// start at ID 6. connectedIOIDs is ID 6 and local index 0.
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFunctionIO_NameID() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFunctionIO_IsConnectionRequired() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getFunctionIO_Active() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getFunctionIO_MinNoConnections() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getFunctionIO_MaxNoConnections() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getFunctionIO_PowerFlow() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getFunctionIO_FunctionIODependencyContainer() {
		// Index 7 is the one reference in a list that otherwise holds only attributes, so this
		// getter casts to EReference. It belongs to the createEReference call with ID 13 among the
		// FunctionIO features.
		return (EReference) functionIOEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getFunctionIO_InternalMapping() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getFunctionIO_IOMappingType() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getFunctionIO_InternalConnected() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getFunctionIO_DownloadWhenInactive() {
		return (EAttribute) functionIOEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EClass getFunctionIODependencyContainer() {
		return functionIODependencyContainerEClass;
	}

	@Override
	public EReference getFunctionIODependencyContainer_FunctionIODependencys() {
		// The dependency container's only reference is a containment. initializePackageContents
		// types it with Ecore's string-to-string map entry, not with the FunctionIODependencyEntry
		// class declared in this package.
		return (EReference) functionIODependencyContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getFunctionIODependencyEntry() {
		return functionIODependencyEntryEClass;
	}

	@Override
	public EAttribute getFunctionIODependencyEntry_Key() {
		// FunctionIODependencyEntry has no supertype and declares key (0) and value (1) as string
		// attributes.
		return (EAttribute) functionIODependencyEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFunctionIODependencyEntry_Value() {
		return (EAttribute) functionIODependencyEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getFunction() {
		return functionEClass;
	}

	@Override
	public EReference getFunction_FunctionIOContainer() {
		// Function extends the diagram Block and ICRC, whose features take IDs 0 to 3. Its own
		// five features are created with IDs 4 to 8 and read here at local indices 0 to 4.
		return (EReference) functionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFunction_Information() {
		return (EReference) functionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFunction_MaxInstances() {
		return (EAttribute) functionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getFunction_MinInstances() {
		return (EAttribute) functionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getFunction_CreationIndex() {
		return (EAttribute) functionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EOperation getFunction__GetFunctionType() {
		// Operations live in a list separate from structural features. getFunctionType is the only
		// operation declared on Function, so it is both index 0 and operation ID 0.
		return (EOperation) functionEClass.getEOperations().get(0);
	}

	@Override
	public EClass getFunctionIOContainer() {
		return functionIOContainerEClass;
	}

	@Override
	public EReference getFunctionIOContainer_FunctionIOs() {
		return (EReference) functionIOContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getFunctionContainer() {
		return functionContainerEClass;
	}

	@Override
	public EReference getFunctionContainer_Functions() {
		return (EReference) functionContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getFunctionInformation() {
		return functionInformationEClass;
	}

	@Override
	public EAttribute getFunctionInformation_Name() {
		return (EAttribute) functionInformationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFunctionInformation_Category() {
		return (EAttribute) functionInformationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getLogicalFunction() {
		return logicalFunctionEClass;
	}

	@Override
	public EOperation getLogicalFunction__GetLogicalFunctionType() {
		// LogicalFunction declares one operation, read at local index 0. It is created with
		// operation ID 1 because Function's getFunctionType already holds ID 0 through
		// inheritance.
		return (EOperation) logicalFunctionEClass.getEOperations().get(0);
	}

	@Override
	public EClass getLogicalFunctionInformation() {
		return logicalFunctionInformationEClass;
	}

	@Override
	public EAttribute getLogicalFunctionInformation_FunctionType() {
		return (EAttribute) logicalFunctionInformationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyFunction() {
		return safetyFunctionEClass;
	}

	@Override
	public EReference getSafetyFunction_Additions() {
		// SafetyFunction's supertypes are Function, ParameterMapHolder and IAxisRelatedElement, in
		// that order, contributing 9, 1 and 1 features. Its own three references therefore get IDs
		// 11, 12 and 13 and are read at local indices 0, 1 and 2.
		return (EReference) safetyFunctionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSafetyFunction_MonitoringParametersContainer() {
		return (EReference) safetyFunctionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSafetyFunction_ToleranceParametersContainer() {
		return (EReference) safetyFunctionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EOperation getSafetyFunction__GetSafetyFunctionType() {
		// As in LogicalFunction, the single operation declared here has local index 0 and
		// operation ID 1, coming after the inherited getFunctionType.
		return (EOperation) safetyFunctionEClass.getEOperations().get(0);
	}

	@Override
	public EClass getSafetyCardIOsContainer() {
		return safetyCardIOsContainerEClass;
	}

	@Override
	public EReference getSafetyCardIOsContainer_Ios() {
		return (EReference) safetyCardIOsContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyCardProjectDataContainer() {
		return safetyCardProjectDataContainerEClass;
	}

	@Override
	public EReference getSafetyCardProjectDataContainer_SafetyCardConfigurations() {
		return (EReference) safetyCardProjectDataContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyCardInterfaceDeviceContainer() {
		return safetyCardInterfaceDeviceContainerEClass;
	}

	@Override
	public EReference getSafetyCardInterfaceDeviceContainer_SafetyCardInterfaceDevices() {
		return (EReference) safetyCardInterfaceDeviceContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyCardRange() {
		return safetyCardRangeEClass;
	}

	@Override
	public EAttribute getSafetyCardRange_Min() {
		// SafetyCardRange has no supertype. min, max and rule sit at indices 0 to 2 as strings,
		// and default sits at 3 as a BigInteger.
		return (EAttribute) safetyCardRangeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSafetyCardRange_Max() {
		return (EAttribute) safetyCardRangeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSafetyCardRange_Rule() {
		return (EAttribute) safetyCardRangeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSafetyCardRange_Default() {
		return (EAttribute) safetyCardRangeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getSafetyFunctionAdditions() {
		return safetyFunctionAdditionsEClass;
	}

	@Override
	public EAttribute getSafetyFunctionAdditions_ComponentType() {
		return (EAttribute) safetyFunctionAdditionsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyFunctionInformation() {
		return safetyFunctionInformationEClass;
	}

	@Override
	public EAttribute getSafetyFunctionInformation_FunctionType() {
		return (EAttribute) safetyFunctionInformationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyParameterMapEntry() {
		return safetyParameterMapEntryEClass;
	}

	@Override
	public EAttribute getSafetyParameterMapEntry_Key() {
		// The key (0) is a string attribute and the value (1) is a containment reference to a
		// SafeParameter. This is the layout Ecore uses for a map entry whose values are model
		// objects.
		return (EAttribute) safetyParameterMapEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSafetyParameterMapEntry_Value() {
		return (EReference) safetyParameterMapEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSafetyParametersContainer() {
		return safetyParametersContainerEClass;
	}

	@Override
	public EReference getSafetyParametersContainer_SafetyParameters() {
		return (EReference) safetyParametersContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMonitoringParametersContainer() {
		return monitoringParametersContainerEClass;
	}

	@Override
	public EClass getToleranceParametersContainer() {
		return toleranceParametersContainerEClass;
	}

	@Override
	public EClass getIO() {
		return ioEClass;
	}

	@Override
	public EAttribute getIO_IoType() {
		// IO declares ioType and ioPortName. They are created with IDs 4 and 5, after the features
		// inherited from Block and ICRC, and read at local indices 0 and 1.
		return (EAttribute) ioEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIO_IoPortName() {
		return (EAttribute) ioEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSecurityData() {
		return securityDataEClass;
	}

	@Override
	public EAttribute getSecurityData_Password() {
		// SecurityData has no supertype, so password, passwordLevel and cache keep IDs and indices
		// 0 to 2.
		return (EAttribute) securityDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSecurityData_PasswordLevel() {
		return (EAttribute) securityDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSecurityData_Cache() {
		return (EAttribute) securityDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getUnitConversionSettings() {
		return unitConversionSettingsEClass;
	}

	@Override
	public EReference getUnitConversionSettings_UnitsCalculator() {
		// UnitConversionSettings inherits four features: crc from ICRC, the parameter container
		// and editorType through ParameterEditor, and axisID from IAxisRelatedElement. So
		// unitsCalculator is created with ID 4 but read at local index 0.
		return (EReference) unitConversionSettingsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getUnitConversionSettings__CalculateUserUnits() {
		// calculateUserUnits is the only operation on UnitConversionSettings, and none of its
		// supertypes declare operations in this package, so it is both index 0 and operation ID 0.
		return (EOperation) unitConversionSettingsEClass.getEOperations().get(0);
	}

	@Override
	public EClass getConnection() {
		return connectionEClass;
	}

	@Override
	public EReference getConnection_Function() {
		// Connection has no supertype, and its seven features alternate kinds. References sit at
		// 0, 1, 2, 5 and 6 and attributes at 3 and 4, so each getter's cast must match its index.
		return (EReference) connectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConnection_FunctionIO() {
		return (EReference) connectionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConnection_SafetyCardIO() {
		return (EReference) connectionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getConnection_PowerFlow() {
		return (EAttribute) connectionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getConnection_Type() {
		return (EAttribute) connectionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getConnection_OtherFunction() {
		return (EReference) connectionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getConnection_OtherFunctionIO() {
		return (EReference) connectionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getConnectionsContainer() {
		return connectionsContainerEClass;
	}

	@Override
	public EReference getConnectionsContainer_Connections() {
		return (EReference) connectionsContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getUnitsConversionModelCalculator() {
		return unitsConversionModelCalculatorEClass;
	}

	@Override
	public EOperation getUnitsConversionModelCalculator__GetUnitsConversionProblemDescriptions__Function_UnitConversionSettings() {
		// The calculator's two operations are indexed in creation order: the problem-description
		// query at 0 and refresh at 1.
		return (EOperation) unitsConversionModelCalculatorEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getUnitsConversionModelCalculator__Refresh() {
		return (EOperation) unitsConversionModelCalculatorEClass.getEOperations().get(1);
	}

	@Override
	public EClass getICRC() {
		return icrcEClass;
	}

	@Override
	public EAttribute getICRC_Crc() {
		// crc is ICRC's only feature and keeps index and ID 0 within ICRC. In classes that list
		// Block before ICRC, such as IO and Function, crc comes after Block's features instead.
		return (EAttribute) icrcEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyCardWorkspaceSettings() {
		return safetyCardWorkspaceSettingsEClass;
	}

	@Override
	public EAttribute getSafetyCardWorkspaceSettings_Pages() {
		return (EAttribute) safetyCardWorkspaceSettingsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSafetyCardWorkspaceSettings_Columns() {
		return (EAttribute) safetyCardWorkspaceSettingsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSafetyCardWorkspaceSettings_Rows() {
		return (EAttribute) safetyCardWorkspaceSettingsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSafetyCardWorkspaceSettings_ColumnSpacing() {
		return (EAttribute) safetyCardWorkspaceSettingsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSafetyCardWorkspaceSettings_RowSpacing() {
		return (EAttribute) safetyCardWorkspaceSettingsEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getErrorStackContainer() {
		return errorStackContainerEClass;
	}

	@Override
	public EReference getErrorStackContainer_ErrorStackEntries() {
		// errorStackEntries (0) is a reference and requiresRefresh (1) is an attribute.
		// ErrorStackContainer has no supertype, so these indices are also the feature IDs.
		return (EReference) errorStackContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getErrorStackContainer_RequiresRefresh() {
		return (EAttribute) errorStackContainerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getErrorStackEntry() {
		return errorStackEntryEClass;
	}

	@Override
	public EClass getOnlineStatus() {
		return onlineStatusEClass;
	}

	@Override
	public EAttribute getOnlineStatus_StatusValue() {
		// OnlineStatus holds eight string attributes at indices and IDs 0 to 7, all persisted. The
		// transient part is the card's reference to the whole object.
		return (EAttribute) onlineStatusEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOnlineStatus_PosValue() {
		return (EAttribute) onlineStatusEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOnlineStatus_EncValue() {
		return (EAttribute) onlineStatusEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getOnlineStatus_FirmwareVersion() {
		return (EAttribute) onlineStatusEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getOnlineStatus_DigInValue() {
		return (EAttribute) onlineStatusEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getOnlineStatus_DigOutValue() {
		return (EAttribute) onlineStatusEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getOnlineStatus_BusInValue() {
		return (EAttribute) onlineStatusEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getOnlineStatus_BusOutValue() {
		return (EAttribute) onlineStatusEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getReactiveCurrentSettings() {
		return reactiveCurrentSettingsEClass;
	}

	@Override
	public EClass getSetpointSettings() {
		return setpointSettingsEClass;
	}

	@Override
	public EClass getLed() {
		return ledEClass;
	}

	@Override
	public EAttribute getLed_Color() {
		// Led declares color (0) and blinking (1). Both are marked transient, so neither is
		// written when the model is saved.
		return (EAttribute) ledEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLed_Blinking() {
		return (EAttribute) ledEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getParameterMapHolder() {
		return parameterMapHolderEClass;
	}

	@Override
	public EReference getParameterMapHolder_SafetyParametersContainer() {
		return (EReference) parameterMapHolderEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getParameterEditor() {
		return parameterEditorEClass;
	}

	@Override
	public EAttribute getParameterEditor_EditorType() {
		// ParameterEditor extends ParameterMapHolder, so editorType is created with ID 1 but is
		// index 0 of the class's own list.
		return (EAttribute) parameterEditorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getAxisInfoMapEntry() {
		return axisInfoMapEntryEClass;
	}

	@Override
	public EAttribute getAxisInfoMapEntry_Key() {
		// The key is typed as an Integer object rather than a primitive int, so an entry can hold
		// a null key. The value at index 1 is a contained AxisInfo.
		return (EAttribute) axisInfoMapEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAxisInfoMapEntry_Value() {
		return (EReference) axisInfoMapEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getAxisInfo() {
		return axisInfoEClass;
	}

	@Override
	public EAttribute getAxisInfo_AxisLabel() {
		// AxisInfo has no supertype. Its eleven attributes, axisLabel through maxDec, hold IDs and
		// indices 0 to 10.
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAxisInfo_MotorPoleNumberHint() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAxisInfo_WithBrakeHint() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAxisInfo_MotorTypeHint() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAxisInfo_PosUnitNumerator() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAxisInfo_PosUnitDenominator() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAxisInfo_PosUnitName() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAxisInfo_PosUnitDecimal() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getAxisInfo_MaxVelocity() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getAxisInfo_MaxAcc() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getAxisInfo_MaxDec() {
		return (EAttribute) axisInfoEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getEditorData() {
		return editorDataEClass;
	}

	@Override
	public EReference getEditorData_AxisInfoMap() {
		// EditorData declares axisInfoMap (a reference, 0), fsoeSlaveAddrInfo (1) and syncFlag
		// (2), and all three are marked transient.
		return (EReference) editorDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEditorData_FsoeSlaveAddrInfo() {
		return (EAttribute) editorDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getEditorData_SyncFlag() {
		return (EAttribute) editorDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMotorContainer() {
		return motorContainerEClass;
	}

	@Override
	public EReference getMotorContainer_Motors() {
		return (EReference) motorContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getUnitContainer() {
		return unitContainerEClass;
	}

	@Override
	public EReference getUnitContainer_Units() {
		return (EReference) unitContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getReactiveCurrentSettingsContainer() {
		return reactiveCurrentSettingsContainerEClass;
	}

	@Override
	public EReference getReactiveCurrentSettingsContainer_ReactiveCurrentSettings() {
		return (EReference) reactiveCurrentSettingsContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIAxisRelatedElement() {
		return iAxisRelatedElementEClass;
	}

	@Override
	public EAttribute getIAxisRelatedElement_AxisID() {
		// axisID is the only feature of this interface class. Each class that inherits it places
		// it after the features of any supertypes listed before it.
		return (EAttribute) iAxisRelatedElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSafetyCardMetaData() {
		return safetyCardMetaDataEClass;
	}

	@Override
	public EAttribute getSafetyCardMetaData_LegacyTransferXML() {
		// SafetyCardMetaData declares two boolean attributes, at indices 0 and 1.
		return (EAttribute) safetyCardMetaDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSafetyCardMetaData_Bug492_ImportOldSe6Project() {
		return (EAttribute) safetyCardMetaDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSafetyCardIndividualProjectData() {
		return safetyCardIndividualProjectDataEClass;
	}

	@Override
	public EAttribute getSafetyCardIndividualProjectData_ProjectID() {
		// The six string attributes of the individual project data sit at indices 0 to 5, in the
		// order they were created.
		return (EAttribute) safetyCardIndividualProjectDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSafetyCardIndividualProjectData_Name() {
		return (EAttribute) safetyCardIndividualProjectDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSafetyCardIndividualProjectData_Author() {
		return (EAttribute) safetyCardIndividualProjectDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSafetyCardIndividualProjectData_Date() {
		return (EAttribute) safetyCardIndividualProjectDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSafetyCardIndividualProjectData_Comment() {
		return (EAttribute) safetyCardIndividualProjectDataEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSafetyCardIndividualProjectData_ToolVersion() {
		return (EAttribute) safetyCardIndividualProjectDataEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getSafetyCardMetaDataContained() {
		return safetyCardMetaDataContainedEClass;
	}

	@Override
	public EAttribute getSafetyCardMetaDataContained_DecInPos() {
		// decInPos is the only attribute of SafetyCardMetaDataContained, hence index 0.
		return (EAttribute) safetyCardMetaDataContainedEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getBrakeType() {
		// Enum getters return the EEnum fields. These are created by createPackageContents and
		// receive their literals only in initializePackageContents.
		return brakeTypeEEnum;
	}

	@Override
	public EEnum getFeedbackType() {
		return feedbackTypeEEnum;
	}

	@Override
	public EEnum getIOType() {
		return ioTypeEEnum;
	}

	@Override
	public EEnum getIOSystem() {
		return ioSystemEEnum;
	}

	@Override
	public EEnum getMotorType() {
		return motorTypeEEnum;
	}

	@Override
	public EEnum getPasswordLevel() {
		return passwordLevelEEnum;
	}

	@Override
	public EEnum getResetTriggerSS1() {
		return resetTriggerSS1EEnum;
	}

	@Override
	public EEnum getCLRFAULT_Reset() {
		return clrfaulT_ResetEEnum;
	}

	@Override
	public EEnum getSafetyComponentType() {
		return safetyComponentTypeEEnum;
	}

	@Override
	public EEnum getFunctionCategory() {
		return functionCategoryEEnum;
	}

	@Override
	public EEnum getSafetyFunctionType() {
		return safetyFunctionTypeEEnum;
	}

	@Override
	public EEnum getLogicalFunctionType() {
		return logicalFunctionTypeEEnum;
	}

	@Override
	public EEnum getEditorType() {
		return editorTypeEEnum;
	}

	@Override
	public EEnum getConnectionType() {
		return connectionTypeEEnum;
	}

	@Override
	public EEnum getSafetyCardOnlineStatus() {
		return safetyCardOnlineStatusEEnum;
	}

	@Override
	public EEnum getLEDColor() {
		return ledColorEEnum;
	}

	@Override
	public EEnum getUserDefinedUnitCategory() {
		return userDefinedUnitCategoryEEnum;
	}

	@Override
	public DisFactory getDisFactory() {
		// Returns the factory given to the constructor, cast to the model's factory interface. The
		// cast holds because the constructor passed DisFactory.eINSTANCE.
		return (DisFactory) getEFactoryInstance();
	}

	/**
	 * Instance flag guarding createPackageContents, separate from the static isInited flag that
	 * guards init().
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Repeated calls return at once, so the classifiers and features are created only once per
		// package instance.
		if (isCreated)
			return;
		// Set before anything is created, so that a call reaching this method again during
		// creation returns early instead of building a second set of objects.
		isCreated = true;

		// Create classes and their features
		externalDeviceSettingsEClass = createEClass(0);
		// createEAttribute(owner, id) makes an empty attribute, stamps it with the given feature
		// ID and appends it to the owner's declared features. Name, type and flags are added later
		// in initializePackageContents. The call order fixes the local indices the getters read;
		// the ID counts inherited features as well.
		createEAttribute(externalDeviceSettingsEClass, 0);
		createEAttribute(externalDeviceSettingsEClass, 1);

		// FeedbackSettings declares no features. Everything it carries comes from ICRC and
		// ParameterEditor, which are attached as supertypes later.
		feedbackSettingsEClass = createEClass(1);

		hardwareIOConfigEClass = createEClass(2);
		createEAttribute(hardwareIOConfigEClass, 0);
		createEAttribute(hardwareIOConfigEClass, 1);

		safeParameterEClass = createEClass(3);
		createEAttribute(safeParameterEClass, 0);

		motorEClass = createEClass(4);

		resetSettingsEClass = createEClass(5);

		safeBooleanEClass = createEClass(6);
		// ID 1 leaves room for name (ID 0) inherited from SafeParameter, even though that
		// supertype link is added only in initializePackageContents. The IDs here must already
		// agree with the final supertype layout.
		createEAttribute(safeBooleanEClass, 1);

		safeIntegerEClass = createEClass(7);
		// ID 2 follows name (0) and value (1), which SafeInteger inherits through SafeString and
		// SafeParameter.
		createEReference(safeIntegerEClass, 2);

		safeStringEClass = createEClass(8);
		// SafeString's value takes ID 1 after the inherited name.
		createEAttribute(safeStringEClass, 1);

		safeObjectEClass = createEClass(9);
		// SafeObject's value is also ID 1, but it is a reference rather than an attribute.
		createEReference(safeObjectEClass, 1);

		safeUserDefinableParameterEClass = createEClass(10);
		// ID 3 counts name, value and range, all inherited through SafeInteger.
		createEAttribute(safeUserDefinableParameterEClass, 3);

		safetyCardEClass = createEClass(11);
		// The twenty SafetyCard references are created in the order the getters index, 0 to 19.
		// The card has no supertype, so these IDs need no offset.
		createEReference(safetyCardEClass, 0);
		createEReference(safetyCardEClass, 1);
		createEReference(safetyCardEClass, 2);
		createEReference(safetyCardEClass, 3);
		createEReference(safetyCardEClass, 4);
		createEReference(safetyCardEClass, 5);
		createEReference(safetyCardEClass, 6);
		createEReference(safetyCardEClass, 7);
		createEReference(safetyCardEClass, 8);
		createEReference(safetyCardEClass, 9);
		createEReference(safetyCardEClass, 10);
		createEReference(safetyCardEClass, 11);
		createEReference(safetyCardEClass, 12);
		createEReference(safetyCardEClass, 13);
		createEReference(safetyCardEClass, 14);
		createEReference(safetyCardEClass, 15);
		createEReference(safetyCardEClass, 16);
		createEReference(safetyCardEClass, 17);
		createEReference(safetyCardEClass, 18);
		createEReference(safetyCardEClass, 19);

		// Seven attributes with no supertype, so each feature ID equals its local index.
		safetyCardDeviceDataEClass = createEClass(12);
		createEAttribute(safetyCardDeviceDataEClass, 0);
		createEAttribute(safetyCardDeviceDataEClass, 1);
		createEAttribute(safetyCardDeviceDataEClass, 2);
		createEAttribute(safetyCardDeviceDataEClass, 3);
		createEAttribute(safetyCardDeviceDataEClass, 4);
		createEAttribute(safetyCardDeviceDataEClass, 5);
		createEAttribute(safetyCardDeviceDataEClass, 6);

		safetyCardConfigContainerEClass = createEClass(13);
		// The two references come first, then lastUsedPasswordLevel as an attribute with ID 2; the
		// getters cast according to this mix.
		createEReference(safetyCardConfigContainerEClass, 0);
		createEReference(safetyCardConfigContainerEClass, 1);
		createEAttribute(safetyCardConfigContainerEClass, 2);

		safetyCardInformationEClass = createEClass(14);
		// Starts at ID 1 because ICRC's crc, added as a supertype later, takes ID 0. The eight IDs
		// 1 to 8 map to local indices 0 to 7.
		createEAttribute(safetyCardInformationEClass, 1);
		createEAttribute(safetyCardInformationEClass, 2);
		createEAttribute(safetyCardInformationEClass, 3);
		createEAttribute(safetyCardInformationEClass, 4);
		createEAttribute(safetyCardInformationEClass, 5);
		createEAttribute(safetyCardInformationEClass, 6);
		createEAttribute(safetyCardInformationEClass, 7);
		createEAttribute(safetyCardInformationEClass, 8);

		safetyCardInterfaceDeviceEClass = createEClass(15);
		// The only feature SafetyCardInterfaceDevice declares itself. ID 3 comes after the
		// features it inherits from the configuration model's interface-device class.
		createEReference(safetyCardInterfaceDeviceEClass, 3);

		safetyCardIOsContainerEClass = createEClass(16);
		// ID 1 follows the crc inherited from ICRC; the project-data container below uses the same
		// offset.
		createEReference(safetyCardIOsContainerEClass, 1);

		safetyCardProjectDataContainerEClass = createEClass(17);
		createEReference(safetyCardProjectDataContainerEClass, 1);

		safetyCardInterfaceDeviceContainerEClass = createEClass(18);
		// This container has no supertype, so its reference keeps ID 0.
		createEReference(safetyCardInterfaceDeviceContainerEClass, 0);

		safetyCardRangeEClass = createEClass(19);
		createEAttribute(safetyCardRangeEClass, 0);
		createEAttribute(safetyCardRangeEClass, 1);
		createEAttribute(safetyCardRangeEClass, 2);
		createEAttribute(safetyCardRangeEClass, 3);

		// IO gets classifier ID 20 and is created before SafetyCardIO (21), an order that differs
		// from the field declarations. Classifier IDs follow this call order. IO's two attributes
		// start at ID 4, after Block's and ICRC's features.
		ioEClass = createEClass(20);
		createEAttribute(ioEClass, 4);
		createEAttribute(ioEClass, 5);

		safetyCardIOEClass = createEClass(21);
		// SafetyCardIO's IDs start at 6, after the four Block and ICRC features and IO's own two.
		createEAttribute(safetyCardIOEClass, 6);
		createEAttribute(safetyCardIOEClass, 7);
		createEAttribute(safetyCardIOEClass, 8);
		createEAttribute(safetyCardIOEClass, 9);
		createEAttribute(safetyCardIOEClass, 10);
		createEAttribute(safetyCardIOEClass, 11);
		createEAttribute(safetyCardIOEClass, 12);
		createEAttribute(safetyCardIOEClass, 13);
		createEAttribute(safetyCardIOEClass, 14);
		createEAttribute(safetyCardIOEClass, 15);
		createEAttribute(safetyCardIOEClass, 16);

		functionIOEClass = createEClass(22);
		// FunctionIO also starts at ID 6 for the same reason. Among its twelve features, the one
		// at ID 13 is a reference and the rest are attributes.
		createEAttribute(functionIOEClass, 6);
		createEAttribute(functionIOEClass, 7);
		createEAttribute(functionIOEClass, 8);
		createEAttribute(functionIOEClass, 9);
		createEAttribute(functionIOEClass, 10);
		createEAttribute(functionIOEClass, 11);
		createEAttribute(functionIOEClass, 12);
		createEReference(functionIOEClass, 13);
		createEAttribute(functionIOEClass, 14);
		createEAttribute(functionIOEClass, 15);
		createEAttribute(functionIOEClass, 16);
		createEAttribute(functionIOEClass, 17);

		functionIODependencyContainerEClass = createEClass(23);
		createEReference(functionIODependencyContainerEClass, 0);

		functionIODependencyEntryEClass = createEClass(24);
		createEAttribute(functionIODependencyEntryEClass, 0);
		createEAttribute(functionIODependencyEntryEClass, 1);

		functionEClass = createEClass(25);
		// Function's own features start at ID 4, after the features from Block and ICRC.
		createEReference(functionEClass, 4);
		createEReference(functionEClass, 5);
		createEAttribute(functionEClass, 6);
		createEAttribute(functionEClass, 7);
		createEAttribute(functionEClass, 8);
		// createEOperation(owner, id) stamps an operation ID in the same way createEAttribute
		// stamps a feature ID. Function's getFunctionType takes operation ID 0.
		createEOperation(functionEClass, 0);

		functionIOContainerEClass = createEClass(26);
		createEReference(functionIOContainerEClass, 0);

		functionContainerEClass = createEClass(27);
		createEReference(functionContainerEClass, 0);

		functionInformationEClass = createEClass(28);
		createEAttribute(functionInformationEClass, 0);
		createEAttribute(functionInformationEClass, 1);

		logicalFunctionEClass = createEClass(29);
		// Operation ID 1, because LogicalFunction inherits getFunctionType (ID 0) from Function.
		createEOperation(logicalFunctionEClass, 1);

		logicalFunctionInformationEClass = createEClass(30);
		// ID 2 follows the name and category attributes inherited from FunctionInformation.
		createEAttribute(logicalFunctionInformationEClass, 2);

		safetyFunctionEClass = createEClass(31);
		// Worked offset: ID 11 = 9 features from Function (four from Block and ICRC plus its own
		// five) + 1 from ParameterMapHolder + 1 from IAxisRelatedElement. The next two references
		// take 12 and 13.
		createEReference(safetyFunctionEClass, 11);
		createEReference(safetyFunctionEClass, 12);
		createEReference(safetyFunctionEClass, 13);
		// Operation ID 1, after the getFunctionType inherited from Function.
		createEOperation(safetyFunctionEClass, 1);

		// Classifier ID 32 goes to SafetyFunctionInformation and 33 to SafetyFunctionAdditions,
		// the reverse of their field order. IDs 34 and 35 below likewise go to the parameters
		// container before its map entry. The information class's attribute uses ID 2 after the
		// two inherited from FunctionInformation.
		safetyFunctionInformationEClass = createEClass(32);
		createEAttribute(safetyFunctionInformationEClass, 2);

		safetyFunctionAdditionsEClass = createEClass(33);
		createEAttribute(safetyFunctionAdditionsEClass, 0);

		safetyParametersContainerEClass = createEClass(34);
		createEReference(safetyParametersContainerEClass, 0);

		safetyParameterMapEntryEClass = createEClass(35);
		createEAttribute(safetyParameterMapEntryEClass, 0);
		createEReference(safetyParameterMapEntryEClass, 1);

		// The monitoring and tolerance containers declare nothing themselves. They take the
		// safetyParameters reference from SafetyParametersContainer once it is added as their
		// supertype.
		monitoringParametersContainerEClass = createEClass(36);

		toleranceParametersContainerEClass = createEClass(37);

		securityDataEClass = createEClass(38);
		createEAttribute(securityDataEClass, 0);
		createEAttribute(securityDataEClass, 1);
		createEAttribute(securityDataEClass, 2);

		unitConversionSettingsEClass = createEClass(39);
		// Worked offset: ID 4 = crc from ICRC + safetyParametersContainer and editorType from
		// ParameterEditor + axisID from IAxisRelatedElement.
		createEReference(unitConversionSettingsEClass, 4);
		createEOperation(unitConversionSettingsEClass, 0);

		connectionEClass = createEClass(40);
		// Connection has no supertype, so its IDs run from 0 to 6, with attributes only at 3 and
		// 4.
		createEReference(connectionEClass, 0);
		createEReference(connectionEClass, 1);
		createEReference(connectionEClass, 2);
		createEAttribute(connectionEClass, 3);
		createEAttribute(connectionEClass, 4);
		createEReference(connectionEClass, 5);
		createEReference(connectionEClass, 6);

		connectionsContainerEClass = createEClass(41);
		// ID 1 comes after ICRC's crc.
		createEReference(connectionsContainerEClass, 1);

		unitsConversionModelCalculatorEClass = createEClass(42);
		// The calculator declares no structural features, only these two operations with IDs 0 and
		// 1.
		createEOperation(unitsConversionModelCalculatorEClass, 0);
		createEOperation(unitsConversionModelCalculatorEClass, 1);

		icrcEClass = createEClass(43);
		createEAttribute(icrcEClass, 0);

		safetyCardWorkspaceSettingsEClass = createEClass(44);
		createEAttribute(safetyCardWorkspaceSettingsEClass, 0);
		createEAttribute(safetyCardWorkspaceSettingsEClass, 1);
		createEAttribute(safetyCardWorkspaceSettingsEClass, 2);
		createEAttribute(safetyCardWorkspaceSettingsEClass, 3);
		createEAttribute(safetyCardWorkspaceSettingsEClass, 4);

		errorStackContainerEClass = createEClass(45);
		createEReference(errorStackContainerEClass, 0);
		createEAttribute(errorStackContainerEClass, 1);

		// ErrorStackEntry declares nothing; it carries only the parameter container it inherits
		// from ParameterMapHolder.
		errorStackEntryEClass = createEClass(46);

		onlineStatusEClass = createEClass(47);
		createEAttribute(onlineStatusEClass, 0);
		createEAttribute(onlineStatusEClass, 1);
		createEAttribute(onlineStatusEClass, 2);
		createEAttribute(onlineStatusEClass, 3);
		createEAttribute(onlineStatusEClass, 4);
		createEAttribute(onlineStatusEClass, 5);
		createEAttribute(onlineStatusEClass, 6);
		createEAttribute(onlineStatusEClass, 7);

		// ReactiveCurrentSettings and SetpointSettings declare no features of their own. What they
		// hold comes from their supertypes.
		reactiveCurrentSettingsEClass = createEClass(48);

		setpointSettingsEClass = createEClass(49);

		ledEClass = createEClass(50);
		createEAttribute(ledEClass, 0);
		createEAttribute(ledEClass, 1);

		parameterMapHolderEClass = createEClass(51);
		createEReference(parameterMapHolderEClass, 0);

		parameterEditorEClass = createEClass(52);
		// ID 1 comes after the container reference inherited from ParameterMapHolder.
		createEAttribute(parameterEditorEClass, 1);

		axisInfoMapEntryEClass = createEClass(53);
		createEAttribute(axisInfoMapEntryEClass, 0);
		createEReference(axisInfoMapEntryEClass, 1);

		axisInfoEClass = createEClass(54);
		createEAttribute(axisInfoEClass, 0);
		createEAttribute(axisInfoEClass, 1);
		createEAttribute(axisInfoEClass, 2);
		createEAttribute(axisInfoEClass, 3);
		createEAttribute(axisInfoEClass, 4);
		createEAttribute(axisInfoEClass, 5);
		createEAttribute(axisInfoEClass, 6);
		createEAttribute(axisInfoEClass, 7);
		createEAttribute(axisInfoEClass, 8);
		createEAttribute(axisInfoEClass, 9);
		createEAttribute(axisInfoEClass, 10);

		editorDataEClass = createEClass(55);
		createEReference(editorDataEClass, 0);
		createEAttribute(editorDataEClass, 1);
		createEAttribute(editorDataEClass, 2);

		motorContainerEClass = createEClass(56);
		// MotorContainer and UnitContainer each start their single reference at ID 1 because of
		// ICRC.
		createEReference(motorContainerEClass, 1);

		unitContainerEClass = createEClass(57);
		createEReference(unitContainerEClass, 1);

		reactiveCurrentSettingsContainerEClass = createEClass(58);
		createEReference(reactiveCurrentSettingsContainerEClass, 0);

		iAxisRelatedElementEClass = createEClass(59);
		createEAttribute(iAxisRelatedElementEClass, 0);

		safetyCardMetaDataEClass = createEClass(60);
		createEAttribute(safetyCardMetaDataEClass, 0);
		createEAttribute(safetyCardMetaDataEClass, 1);

		safetyCardIndividualProjectDataEClass = createEClass(61);
		createEAttribute(safetyCardIndividualProjectDataEClass, 0);
		createEAttribute(safetyCardIndividualProjectDataEClass, 1);
		createEAttribute(safetyCardIndividualProjectDataEClass, 2);
		createEAttribute(safetyCardIndividualProjectDataEClass, 3);
		createEAttribute(safetyCardIndividualProjectDataEClass, 4);
		createEAttribute(safetyCardIndividualProjectDataEClass, 5);

		safetyCardMetaDataContainedEClass = createEClass(62);
		createEAttribute(safetyCardMetaDataContainedEClass, 0);

		// Create enums
		passwordLevelEEnum = createEEnum(63);
		// Enum classifier IDs continue after the classes. Their call order here, starting with
		// PasswordLevel at 63 just above, differs from the field order and fixes each enum's place
		// in the classifier list.
		resetTriggerSS1EEnum = createEEnum(64);
		clrfaulT_ResetEEnum = createEEnum(65);
		userDefinedUnitCategoryEEnum = createEEnum(66);
		brakeTypeEEnum = createEEnum(67);
		feedbackTypeEEnum = createEEnum(68);
		motorTypeEEnum = createEEnum(69);
		ioTypeEEnum = createEEnum(70);
		ioSystemEEnum = createEEnum(71);
		safetyComponentTypeEEnum = createEEnum(72);
		functionCategoryEEnum = createEEnum(73);
		safetyFunctionTypeEEnum = createEEnum(74);
		logicalFunctionTypeEEnum = createEEnum(75);
		editorTypeEEnum = createEEnum(76);
		connectionTypeEEnum = createEEnum(77);
		safetyCardOnlineStatusEEnum = createEEnum(78);
		ledColorEEnum = createEEnum(79);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Repeated calls return at once, so supertypes are added only once; running this twice
		// would list each supertype twice.
		if (isInitialized)
			return;
		// Set before any work for the same reason as isCreated: a nested call during
		// initialization returns early.
		isInitialized = true;

		// Initialize package
		setName("dis");
		// The name, prefix and namespace URI identify the package in serialized models. The URI
		// matches the key init() uses in the registry.
		setNsPrefix("com.dravera.pas.motion.safetycard.common.model");
		setNsURI("http://www.dravera.com/pas/motion/safetycard/common/model/dis/1.0.0");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		// Dependent packages are fetched from the global registry by URI and cast. They are
		// present only because init() touched their eINSTANCE first; otherwise these variables
		// would be null and the supertype and type lookups below would fail.
		ConfigurationModelPackage theConfigurationModelPackage = (ConfigurationModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/motion/model/1.0.0");
		DiagramPackage theDiagramPackage = (DiagramPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/motion/safetycard/common/model/diagram/1.0.0");

		// Add supertypes to classes
		feedbackSettingsEClass.getESuperTypes().add(this.getICRC());
		// Supertype order matters, because inherited features are counted in the order the
		// supertypes are added. Reordering these calls would break the feature IDs already fixed
		// in createPackageContents.
		feedbackSettingsEClass.getESuperTypes().add(this.getParameterEditor());
		motorEClass.getESuperTypes().add(this.getICRC());
		motorEClass.getESuperTypes().add(this.getParameterEditor());
		// Motor gets three supertypes, giving it crc, the parameter-editor features and axisID,
		// and it declares nothing of its own.
		motorEClass.getESuperTypes().add(this.getIAxisRelatedElement());
		resetSettingsEClass.getESuperTypes().add(this.getICRC());
		resetSettingsEClass.getESuperTypes().add(this.getParameterEditor());
		safeBooleanEClass.getESuperTypes().add(this.getSafeParameter());
		// SafeInteger extends SafeString, so a SafeInteger also carries SafeString's value
		// attribute alongside its range.
		safeIntegerEClass.getESuperTypes().add(this.getSafeString());
		safeStringEClass.getESuperTypes().add(this.getSafeParameter());
		safeObjectEClass.getESuperTypes().add(this.getSafeParameter());
		safeUserDefinableParameterEClass.getESuperTypes().add(this.getSafeInteger());
		safetyCardInformationEClass.getESuperTypes().add(this.getICRC());
		// This supertype comes from the configuration model package, one of the dependencies
		// init() loads before this one.
		safetyCardInterfaceDeviceEClass.getESuperTypes().add(theConfigurationModelPackage.getInterfaceDevice());
		safetyCardIOsContainerEClass.getESuperTypes().add(this.getICRC());
		safetyCardProjectDataContainerEClass.getESuperTypes().add(this.getICRC());
		// IO and Function both list the diagram Block before ICRC; that order puts crc after
		// Block's features in both classes.
		ioEClass.getESuperTypes().add(theDiagramPackage.getBlock());
		ioEClass.getESuperTypes().add(this.getICRC());
		safetyCardIOEClass.getESuperTypes().add(this.getIO());
		functionIOEClass.getESuperTypes().add(this.getIO());
		functionEClass.getESuperTypes().add(theDiagramPackage.getBlock());
		functionEClass.getESuperTypes().add(this.getICRC());
		logicalFunctionEClass.getESuperTypes().add(this.getFunction());
		logicalFunctionInformationEClass.getESuperTypes().add(this.getFunctionInformation());
		safetyFunctionEClass.getESuperTypes().add(this.getFunction());
		// Three supertypes, added in the order that gives SafetyFunction's own references IDs 11
		// to 13.
		safetyFunctionEClass.getESuperTypes().add(this.getParameterMapHolder());
		safetyFunctionEClass.getESuperTypes().add(this.getIAxisRelatedElement());
		safetyFunctionInformationEClass.getESuperTypes().add(this.getFunctionInformation());
		monitoringParametersContainerEClass.getESuperTypes().add(this.getSafetyParametersContainer());
		toleranceParametersContainerEClass.getESuperTypes().add(this.getSafetyParametersContainer());
		unitConversionSettingsEClass.getESuperTypes().add(this.getICRC());
		unitConversionSettingsEClass.getESuperTypes().add(this.getParameterEditor());
		unitConversionSettingsEClass.getESuperTypes().add(this.getIAxisRelatedElement());
		connectionsContainerEClass.getESuperTypes().add(this.getICRC());
		// SafetyCardWorkspaceSettings names Ecore's EObject as an explicit supertype rather than
		// ICRC or an editor class.
		safetyCardWorkspaceSettingsEClass.getESuperTypes().add(theEcorePackage.getEObject());
		errorStackEntryEClass.getESuperTypes().add(this.getParameterMapHolder());
		reactiveCurrentSettingsEClass.getESuperTypes().add(this.getICRC());
		reactiveCurrentSettingsEClass.getESuperTypes().add(this.getParameterEditor());
		reactiveCurrentSettingsEClass.getESuperTypes().add(this.getIAxisRelatedElement());
		setpointSettingsEClass.getESuperTypes().add(this.getICRC());
		setpointSettingsEClass.getESuperTypes().add(this.getParameterEditor());
		// ParameterEditor extends ParameterMapHolder, so every class with ParameterEditor as a
		// supertype also holds a safety parameters container.
		parameterEditorEClass.getESuperTypes().add(this.getParameterMapHolder());
		motorContainerEClass.getESuperTypes().add(this.getICRC());
		unitContainerEClass.getESuperTypes().add(this.getICRC());

		// Initialize classes, features, and operations; add parameters
		initEClass(externalDeviceSettingsEClass, ExternalDeviceSettings.class, "ExternalDeviceSettings", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEAttribute takes, in order: the feature, its type, its name, a default literal (null
		// for none), lower bound, upper bound and owning Java class. Then come the transient,
		// volatile, changeable, unsettable, ID, unique, derived and ordered flags. externalBrake
		// is thus an optional, persisted boolean with no default literal.
		initEAttribute(getExternalDeviceSettings_ExternalBrake(), theEcorePackage.getEBoolean(), "externalBrake", null,
				0, 1, ExternalDeviceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExternalDeviceSettings_ExternalEncoder(), theEcorePackage.getEBoolean(), "externalEncoder",
				null, 0, 1, ExternalDeviceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(feedbackSettingsEClass, FeedbackSettings.class, "FeedbackSettings", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// HardwareIOConfig is marked abstract, so only subclasses can be instantiated from this
		// metadata.
		initEClass(hardwareIOConfigEClass, HardwareIOConfig.class, "HardwareIOConfig", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHardwareIOConfig_Type(), this.getIOType(), "type", null, 0, 1, HardwareIOConfig.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getHardwareIOConfig_Address(), theEcorePackage.getEString(), "address", null, 0, 1,
				HardwareIOConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(safeParameterEClass, SafeParameter.class, "SafeParameter", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafeParameter_Name(), theEcorePackage.getEString(), "name", null, 0, 1, SafeParameter.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(motorEClass, Motor.class, "Motor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(resetSettingsEClass, ResetSettings.class, "ResetSettings", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(safeBooleanEClass, SafeBoolean.class, "SafeBoolean", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafeBoolean_Value(), theEcorePackage.getEBoolean(), "value", null, 0, 1, SafeBoolean.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(safeIntegerEClass, SafeInteger.class, "SafeInteger", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// initEReference takes the same leading arguments plus an opposite end (null here). It has
		// flags for containment and proxy resolution in place of the ID flag. range is an optional
		// contained SafetyCardRange, stored inside the parameter that owns it.
		initEReference(getSafeInteger_Range(), this.getSafetyCardRange(), null, "range", null, 0, 1, SafeInteger.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safeStringEClass, SafeString.class, "SafeString", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafeString_Value(), theEcorePackage.getEString(), "value", null, 0, 1, SafeString.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(safeObjectEClass, SafeObject.class, "SafeObject", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// SafeObject's value can hold an EObject of any class and contains it. Placing an object
		// here moves it out of its previous container.
		initEReference(getSafeObject_Value(), theEcorePackage.getEObject(), null, "value", null, 0, 1,
				SafeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safeUserDefinableParameterEClass, SafeUserDefinableParameter.class, "SafeUserDefinableParameter",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafeUserDefinableParameter_UserDefinedUnitCategory(), this.getUserDefinedUnitCategory(),
				"userDefinedUnitCategory", null, 0, 1, SafeUserDefinableParameter.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardEClass, SafetyCard.class, "SafetyCard", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A single-valued containment with bounds 0..1, persisted. A card may lack a motor
		// container, and when one is present it is saved inside the card.
		initEReference(getSafetyCard_MotorContainer(), this.getMotorContainer(), null, "motorContainer", null, 0, 1,
				SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_Information(), this.getSafetyCardInformation(), null, "information", null, 0, 1,
				SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// unitWizardData contains a plain EObject of any class, so its content is not typed by
		// this package.
		initEReference(getSafetyCard_UnitWizardData(), theEcorePackage.getEObject(), null, "unitWizardData", null, 0, 1,
				SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded, so a card can contain any number of SecurityData
		// entries, unlike the single-valued references around it.
		initEReference(getSafetyCard_SafetyCardSecurity(), this.getSecurityData(), null, "safetyCardSecurity", null, 0,
				-1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_SafetyCardIOConfigs(), this.getSafetyCardIOsContainer(), null,
				"safetyCardIOConfigs", null, 0, 1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_FunctionsContainer(), this.getFunctionContainer(), null, "functionsContainer",
				null, 0, 1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_ConnectionsContainer(), this.getConnectionsContainer(), null,
				"connectionsContainer", null, 0, 1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_Feedback(), this.getFeedbackSettings(), null, "feedback", null, 0, 1,
				SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_ResetSettings(), this.getResetSettings(), null, "resetSettings", null, 0, 1,
				SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_ExternalDeviceSettings(), this.getExternalDeviceSettings(), null,
				"externalDeviceSettings", null, 0, 1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_WorkspaceSettings(), this.getSafetyCardWorkspaceSettings(), null,
				"workspaceSettings", null, 0, 1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient and non-containing with proxy resolution: the card refers to an error stack
		// container it does not own, and that link is left out when the card is saved.
		initEReference(getSafetyCard_ErrorStackContainer(), this.getErrorStackContainer(), null, "errorStackContainer",
				null, 0, 1, SafetyCard.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The online status is transient and non-containing like the error stack container: it is
		// never saved with the card and is attached again when the project is loaded.
		initEReference(getSafetyCard_OnlineStatus(), this.getOnlineStatus(), null, "onlineStatus", null, 0, 1,
				SafetyCard.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_ReactiveCurrentSettingsContainer(), this.getReactiveCurrentSettingsContainer(),
				null, "reactiveCurrentSettingsContainer", null, 0, 1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Setpoint settings, editor data and unit container follow the usual pattern of optional,
		// persisted containments.
		initEReference(getSafetyCard_SetpointSettings(), this.getSetpointSettings(), null, "setpointSettings", null, 0,
				1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_EditorData(), this.getEditorData(), null, "editorData", null, 0, 1,
				SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_UnitContainer(), this.getUnitContainer(), null, "unitContainer", null, 0, 1,
				SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The card owns its meta-data (made with the card, saved with it).
		initEReference(getSafetyCard_SafetyCardMetaData(), this.getSafetyCardMetaData(), null, "safetyCardMetaData",
				null, 0, 1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Individual project data is contained and persisted like the meta-data above, one object
		// per card.
		initEReference(getSafetyCard_IndividualProjectData(), this.getSafetyCardIndividualProjectData(), null,
				"individualProjectData", null, 0, 1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyCard_SafetyCardMetaDataContained(), this.getSafetyCardMetaDataContained(), null,
				"safetyCardMetaDataContained", null, 0, 1, SafetyCard.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardDeviceDataEClass, SafetyCardDeviceData.class, "SafetyCardDeviceData", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Default literals are converted using the attribute's type, so ioInformation starts at
		// int 0, onOffTest at false and filterTime at 0.
		initEAttribute(getSafetyCardDeviceData_IoInformation(), theEcorePackage.getEInt(), "ioInformation", "0", 0, 1,
				SafetyCardDeviceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardDeviceData_OnOffTest(), theEcorePackage.getEBoolean(), "onOffTest", "false", 0, 1,
				SafetyCardDeviceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardDeviceData_OrderNumber(), theEcorePackage.getEString(), "orderNumber", "", 0, 1,
				SafetyCardDeviceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardDeviceData_Name(), theEcorePackage.getEString(), "name", "", 0, 1,
				SafetyCardDeviceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardDeviceData_FilterTime(), theEcorePackage.getEInt(), "filterTime", "0", 0, 1,
				SafetyCardDeviceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardDeviceData_Vendor(), theEcorePackage.getEString(), "vendor", null, 0, 1,
				SafetyCardDeviceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// vendor and active have no default literal. The primitive boolean active therefore starts
		// as false and vendor as null.
		initEAttribute(getSafetyCardDeviceData_Active(), theEcorePackage.getEBoolean(), "active", null, 0, 1,
				SafetyCardDeviceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardConfigContainerEClass, SafetyCardConfigContainer.class, "SafetyCardConfigContainer",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The password cache is contained but transient. Its SecurityData objects exist only in
		// memory and are dropped when the container is saved.
		initEReference(getSafetyCardConfigContainer_PasswordCache(), this.getSecurityData(), null, "passwordCache",
				null, 0, -1, SafetyCardConfigContainer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// safetyCards only refers to cards without containing them and resolves proxies. The cards
		// can therefore live in other resources and are resolved when first accessed.
		initEReference(getSafetyCardConfigContainer_SafetyCards(), this.getSafetyCard(), null, "safetyCards", null, 0,
				-1, SafetyCardConfigContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The last-used password level is also transient. After a reload it reads as the enum's
		// first literal, NONE, until set again.
		initEAttribute(getSafetyCardConfigContainer_LastUsedPasswordLevel(), this.getPasswordLevel(),
				"lastUsedPasswordLevel", null, 0, 1, SafetyCardConfigContainer.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardInformationEClass, SafetyCardInformation.class, "SafetyCardInformation", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafetyCardInformation_CardID(), theEcorePackage.getEString(), "cardID", null, 0, 1,
				SafetyCardInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The card's password level is transient, while cardID, name, the order and serial
		// numbers, version and deviceid are persisted.
		initEAttribute(getSafetyCardInformation_PasswordLevel(), this.getPasswordLevel(), "passwordLevel", null, 0, 1,
				SafetyCardInformation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardInformation_Name(), theEcorePackage.getEString(), "name", null, 0, 1,
				SafetyCardInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardInformation_OrderNumber(), theEcorePackage.getEString(), "orderNumber", null, 0, 1,
				SafetyCardInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardInformation_SerialNumber(), theEcorePackage.getEString(), "serialNumber", null, 0,
				1, SafetyCardInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardInformation_Version(), theEcorePackage.getEString(), "version", null, 0, 1,
				SafetyCardInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardInformation_Deviceid(), theEcorePackage.getEString(), "deviceid", null, 0, 1,
				SafetyCardInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// axisCount reads as 1 until it is set, which is the only non-null default among these
		// information attributes.
		initEAttribute(getSafetyCardInformation_AxisCount(), theEcorePackage.getEInt(), "axisCount", "1", 0, 1,
				SafetyCardInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardInterfaceDeviceEClass, SafetyCardInterfaceDevice.class, "SafetyCardInterfaceDevice",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// onlineData is a contained but transient list of DISOnlineData objects, so it is not
		// saved with the interface device.
		initEReference(getSafetyCardInterfaceDevice_OnlineData(), theConfigurationModelPackage.getDISOnlineData(), null,
				"onlineData", null, 0, -1, SafetyCardInterfaceDevice.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardIOsContainerEClass, SafetyCardIOsContainer.class, "SafetyCardIOsContainer", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSafetyCardIOsContainer_Ios(), this.getSafetyCardIO(), null, "ios", null, 0, -1,
				SafetyCardIOsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardProjectDataContainerEClass, SafetyCardProjectDataContainer.class,
				"SafetyCardProjectDataContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSafetyCardProjectDataContainer_SafetyCardConfigurations(),
				this.getSafetyCardConfigContainer(), null, "safetyCardConfigurations", null, 0, 1,
				SafetyCardProjectDataContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardInterfaceDeviceContainerEClass, SafetyCardInterfaceDeviceContainer.class,
				"SafetyCardInterfaceDeviceContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Interface devices are referenced, not contained, and proxies are resolved, so the
		// container lists devices owned elsewhere.
		initEReference(getSafetyCardInterfaceDeviceContainer_SafetyCardInterfaceDevices(),
				this.getSafetyCardInterfaceDevice(), null, "safetyCardInterfaceDevices", null, 0, -1,
				SafetyCardInterfaceDeviceContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardRangeEClass, SafetyCardRange.class, "SafetyCardRange", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// min and max are typed as strings with default literal 0 rather than numbers; only the
		// default attribute below is numeric, a BigInteger starting at 0.
		initEAttribute(getSafetyCardRange_Min(), theEcorePackage.getEString(), "min", "0", 0, 1, SafetyCardRange.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSafetyCardRange_Max(), theEcorePackage.getEString(), "max", "0", 0, 1, SafetyCardRange.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSafetyCardRange_Rule(), theEcorePackage.getEString(), "rule", "", 0, 1, SafetyCardRange.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSafetyCardRange_Default(), theEcorePackage.getEBigInteger(), "default", "0", 0, 1,
				SafetyCardRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// IO is abstract; SafetyCardIO and FunctionIO are the classes in this package that extend
		// it.
		initEClass(ioEClass, IO.class, "IO", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIO_IoType(), this.getIOType(), "ioType", null, 0, 1, IO.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIO_IoPortName(), theEcorePackage.getEString(), "ioPortName", "", 0, 1, IO.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(safetyCardIOEClass, SafetyCardIO.class, "SafetyCardIO", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafetyCardIO_IoSystem(), this.getIOSystem(), "ioSystem", null, 0, 1, SafetyCardIO.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSafetyCardIO_Address(), theEcorePackage.getEString(), "address", null, 0, 1,
				SafetyCardIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIO_EquipmentID(), theEcorePackage.getEString(), "equipmentID", null, 0, 1,
				SafetyCardIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIO_LocationDescription(), theEcorePackage.getEString(), "locationDescription", null,
				0, 1, SafetyCardIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// PowerFlow on a card IO is transient with default -1. The attribute of the same name on
		// FunctionIO is persisted with default 0, and the one on Connection is transient with -1
		// again.
		initEAttribute(getSafetyCardIO_PowerFlow(), theEcorePackage.getEInt(), "PowerFlow", "-1", 0, 1,
				SafetyCardIO.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIO_OnTest(), theEcorePackage.getEBoolean(), "onTest", "false", 0, 1,
				SafetyCardIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIO_OffTest(), theEcorePackage.getEBoolean(), "offTest", "false", 0, 1,
				SafetyCardIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Filter time is enabled by default. Its time, minimum and maximum are strings that all
		// default to the literal 1.
		initEAttribute(getSafetyCardIO_FilterTimeEnabled(), theEcorePackage.getEBoolean(), "filterTimeEnabled", "true",
				0, 1, SafetyCardIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIO_FilterTime(), theEcorePackage.getEString(), "filterTime", "1", 0, 1,
				SafetyCardIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIO_FilterTimeMin(), theEcorePackage.getEString(), "filterTimeMin", "1", 0, 1,
				SafetyCardIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIO_FilterTimeMax(), theEcorePackage.getEString(), "filterTimeMax", "1", 0, 1,
				SafetyCardIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(functionIOEClass, FunctionIO.class, "FunctionIO", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 together with the unique flag makes connectedIOIDs a list of strings that
		// refuses duplicate entries.
		initEAttribute(getFunctionIO_ConnectedIOIDs(), theEcorePackage.getEString(), "connectedIOIDs", null, 0, -1,
				FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionIO_NameID(), theEcorePackage.getEString(), "nameID", null, 0, 1, FunctionIO.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getFunctionIO_IsConnectionRequired(), theEcorePackage.getEBoolean(), "isConnectionRequired",
				null, 0, 1, FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Active defaults to true and downloadWhenInactive to false. isConnectionRequired and
		// InternalConnected have no default literal and so start as false.
		initEAttribute(getFunctionIO_Active(), theEcorePackage.getEBoolean(), "Active", "true", 0, 1, FunctionIO.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getFunctionIO_MinNoConnections(), theEcorePackage.getEInt(), "minNoConnections", null, 0, 1,
				FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionIO_MaxNoConnections(), theEcorePackage.getEInt(), "maxNoConnections", null, 0, 1,
				FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionIO_PowerFlow(), theEcorePackage.getEInt(), "PowerFlow", "0", 0, 1, FunctionIO.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getFunctionIO_FunctionIODependencyContainer(), this.getFunctionIODependencyContainer(), null,
				"functionIODependencyContainer", null, 0, 1, FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionIO_InternalMapping(), theEcorePackage.getEString(), "InternalMapping", null, 0, 1,
				FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionIO_IOMappingType(), theEcorePackage.getEInt(), "IOMappingType", null, 0, 1,
				FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionIO_InternalConnected(), theEcorePackage.getEBoolean(), "InternalConnected", null, 0,
				1, FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionIO_DownloadWhenInactive(), theEcorePackage.getEBoolean(), "downloadWhenInactive",
				"false", 0, 1, FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionIODependencyContainerEClass, FunctionIODependencyContainer.class,
				"FunctionIODependencyContainer", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The dependency list is typed by Ecore's EStringToStringMapEntry, which gives each
		// FunctionIO dependency container a contained, ordered map from string to string.
		initEReference(getFunctionIODependencyContainer_FunctionIODependencys(),
				theEcorePackage.getEStringToStringMapEntry(), null, "FunctionIODependencys", null, 0,
				-1, FunctionIODependencyContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Map.Entry as the instance class, with IS_GENERATED_INSTANCE_CLASS cleared, marks this as
		// a map-entry class with no dedicated Java interface. key and value below are its two
		// attributes.
		initEClass(functionIODependencyEntryEClass, Map.Entry.class, "FunctionIODependencyEntry", !IS_ABSTRACT,
				!IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFunctionIODependencyEntry_Key(), theEcorePackage.getEString(), "key", null, 0, 1,
				Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionIODependencyEntry_Value(), theEcorePackage.getEString(), "value", null, 0, 1,
				Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Function is abstract; LogicalFunction and SafetyFunction are its instantiable subclasses
		// here.
		initEClass(functionEClass, Function.class, "Function", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFunction_FunctionIOContainer(), this.getFunctionIOContainer(), null, "functionIOContainer",
				null, 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFunction_Information(), this.getFunctionInformation(), null, "information", null, 0, 1,
				Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// maxInstances, minInstances and creationIndex are ints without a default literal, so each
		// starts at 0.
		initEAttribute(getFunction_MaxInstances(), theEcorePackage.getEInt(), "maxInstances", null, 0, 1,
				Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunction_MinInstances(), theEcorePackage.getEInt(), "minInstances", null, 0, 1, Function.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getFunction_CreationIndex(), theEcorePackage.getEInt(), "creationIndex", null, 0, 1,
				Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// getFunctionType returns a generic Ecore EEnumerator and is declared 0..1. The subclass
		// operations declare typed, required 1..1 results instead.
		initEOperation(getFunction__GetFunctionType(), theEcorePackage.getEEnumerator(), "getFunctionType", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		initEClass(functionIOContainerEClass, FunctionIOContainer.class, "FunctionIOContainer", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFunctionIOContainer_FunctionIOs(), this.getFunctionIO(), null, "functionIOs", null, 0, -1,
				FunctionIOContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionContainerEClass, FunctionContainer.class, "FunctionContainer", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFunctionContainer_Functions(), this.getFunction(), null, "functions", null, 0, -1,
				FunctionContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionInformationEClass, FunctionInformation.class, "FunctionInformation", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFunctionInformation_Name(), theEcorePackage.getEString(), "name", null, 0, 1,
				FunctionInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionInformation_Category(), this.getFunctionCategory(), "category", null, 0, 1,
				FunctionInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(logicalFunctionEClass, LogicalFunction.class, "LogicalFunction", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// The bounds 1..1 declare this result as required and typed as LogicalFunctionType.
		initEOperation(getLogicalFunction__GetLogicalFunctionType(), this.getLogicalFunctionType(),
				"getLogicalFunctionType", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(logicalFunctionInformationEClass, LogicalFunctionInformation.class, "LogicalFunctionInformation",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLogicalFunctionInformation_FunctionType(), this.getLogicalFunctionType(), "functionType",
				null, 0, 1, LogicalFunctionInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyFunctionEClass, SafetyFunction.class, "SafetyFunction", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The three SafetyFunction references are contained, single-valued and persisted.
		initEReference(getSafetyFunction_Additions(), this.getSafetyFunctionAdditions(), null, "additions", null, 0, 1,
				SafetyFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyFunction_MonitoringParametersContainer(), this.getMonitoringParametersContainer(),
				null, "monitoringParametersContainer", null, 0, 1, SafetyFunction.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafetyFunction_ToleranceParametersContainer(), this.getToleranceParametersContainer(), null,
				"toleranceParametersContainer", null, 0, 1, SafetyFunction.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEOperation(getSafetyFunction__GetSafetyFunctionType(), this.getSafetyFunctionType(),
				"getSafetyFunctionType", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(safetyFunctionInformationEClass, SafetyFunctionInformation.class, "SafetyFunctionInformation",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafetyFunctionInformation_FunctionType(), this.getSafetyFunctionType(), "functionType", null,
				0, 1, SafetyFunctionInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyFunctionAdditionsEClass, SafetyFunctionAdditions.class, "SafetyFunctionAdditions",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafetyFunctionAdditions_ComponentType(), this.getSafetyComponentType(), "componentType",
				null, 0, 1, SafetyFunctionAdditions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyParametersContainerEClass, SafetyParametersContainer.class, "SafetyParametersContainer",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Because its target is a map-entry class, safetyParameters acts as a string-keyed map of
		// SafeParameter values, and containment makes each value belong to this container.
		initEReference(getSafetyParametersContainer_SafetyParameters(), this.getSafetyParameterMapEntry(), null,
				"safetyParameters", null, 0, -1, SafetyParametersContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyParameterMapEntryEClass, Map.Entry.class, "SafetyParameterMapEntry", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafetyParameterMapEntry_Key(), theEcorePackage.getEString(), "key", null, 0, 1,
				Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value side is a containment reference typed as SafeParameter, so any of its
		// subclasses, such as SafeBoolean, SafeInteger, SafeString or SafeObject, can be stored as
		// a value.
		initEReference(getSafetyParameterMapEntry_Value(), this.getSafeParameter(), null, "value", null, 0, 1,
				Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(monitoringParametersContainerEClass, MonitoringParametersContainer.class,
				"MonitoringParametersContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(toleranceParametersContainerEClass, ToleranceParametersContainer.class,
				"ToleranceParametersContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(securityDataEClass, SecurityData.class, "SecurityData", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSecurityData_Password(), theEcorePackage.getEString(), "password", null, 0, 1,
				SecurityData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// passwordLevel is unsettable, so eIsSet distinguishes a level explicitly set to NONE from
		// one that was never set.
		initEAttribute(getSecurityData_PasswordLevel(), this.getPasswordLevel(), "passwordLevel", null, 0, 1,
				SecurityData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// cache defaults to false and is transient, so the flag is not kept when the data is
		// saved.
		initEAttribute(getSecurityData_Cache(), theEcorePackage.getEBoolean(), "cache", "false", 0, 1,
				SecurityData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(unitConversionSettingsEClass, UnitConversionSettings.class, "UnitConversionSettings", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 declares the calculator as required. The reference is transient and
		// non-containing, however, so it is not restored from a saved model and must be set at run
		// time.
		initEReference(getUnitConversionSettings_UnitsCalculator(), this.getUnitsConversionModelCalculator(), null,
				"unitsCalculator", null, 1, 1, UnitConversionSettings.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// calculateUserUnits is declared to return an optional boolean (bounds 0..1).
		initEOperation(getUnitConversionSettings__CalculateUserUnits(), theEcorePackage.getEBoolean(),
				"calculateUserUnits", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(connectionEClass, Connection.class, "Connection", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The function and IO references of a connection are non-containing and resolve proxies,
		// so a connection points at functions and IOs owned by other containers.
		initEReference(getConnection_Function(), this.getFunction(), null, "function", null, 0, 1, Connection.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getConnection_FunctionIO(), this.getFunctionIO(), null, "functionIO", null, 0, 1,
				Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnection_SafetyCardIO(), this.getSafetyCardIO(), null, "safetyCardIO", null, 0, 1,
				Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_PowerFlow(), theEcorePackage.getEInt(), "PowerFlow", "-1", 0, 1, Connection.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// type is required (1..1) and defaults to the CARD literal; INTERNAL is the only other
		// ConnectionType literal.
		initEAttribute(getConnection_Type(), this.getConnectionType(), "type", "CARD", 1, 1, Connection.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getConnection_OtherFunction(), this.getFunction(), null, "otherFunction", null, 0, 1,
				Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnection_OtherFunctionIO(), this.getFunctionIO(), null, "otherFunctionIO", null, 0, 1,
				Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectionsContainerEClass, ConnectionsContainer.class, "ConnectionsContainer", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConnectionsContainer_Connections(), this.getConnection(), null, "connections", null, 0, -1,
				ConnectionsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(unitsConversionModelCalculatorEClass, UnitsConversionModelCalculator.class,
				"UnitsConversionModelCalculator", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// initEOperation returns the operation so that parameters can be attached to it. The
		// query's result has bounds 0..-1, an unbounded list of strings.
		EOperation op = initEOperation(
				getUnitsConversionModelCalculator__GetUnitsConversionProblemDescriptions__Function_UnitConversionSettings(),
				theEcorePackage.getEString(), "getUnitsConversionProblemDescriptions", 0, -1, IS_UNIQUE, IS_ORDERED);
		// Parameters are added in call order, giving the signature (Function safetyFunction,
		// UnitConversionSettings unitConversionSettings). Swapping these two calls would change
		// the declared parameter order.
		addEParameter(op, this.getFunction(), "safetyFunction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getUnitConversionSettings(), "unitConversionSettings", 0, 1, IS_UNIQUE, IS_ORDERED);

		// A null return type declares refresh as returning nothing.
		initEOperation(getUnitsConversionModelCalculator__Refresh(), null, "refresh", 0, 1, IS_UNIQUE, IS_ORDERED);

		// ICRC is both abstract and an interface, so it serves only as a supertype. Its single crc
		// string is persisted in every class that inherits it.
		initEClass(icrcEClass, ICRC.class, "ICRC", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getICRC_Crc(), theEcorePackage.getEString(), "crc", null, 0, 1, ICRC.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardWorkspaceSettingsEClass, SafetyCardWorkspaceSettings.class, "SafetyCardWorkspaceSettings",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Workspace grid defaults: 1 page, 1 column, 8 rows, column spacing 25 and row spacing 8.
		initEAttribute(getSafetyCardWorkspaceSettings_Pages(), theEcorePackage.getEInt(), "pages", "1", 0, 1,
				SafetyCardWorkspaceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardWorkspaceSettings_Columns(), theEcorePackage.getEInt(), "columns", "1", 0, 1,
				SafetyCardWorkspaceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardWorkspaceSettings_Rows(), theEcorePackage.getEInt(), "rows", "8", 0, 1,
				SafetyCardWorkspaceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardWorkspaceSettings_ColumnSpacing(), theEcorePackage.getEInt(), "columnSpacing", "25",
				0, 1, SafetyCardWorkspaceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardWorkspaceSettings_RowSpacing(), theEcorePackage.getEInt(), "rowSpacing", "8", 0, 1,
				SafetyCardWorkspaceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(errorStackContainerEClass, ErrorStackContainer.class, "ErrorStackContainer", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound 63 limits errorStackEntries in the metadata. The entries are contained but
		// transient, so they are not written out with the container.
		initEReference(getErrorStackContainer_ErrorStackEntries(), this.getErrorStackEntry(), null, "errorStackEntries",
				null, 0, 63, ErrorStackContainer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// requiresRefresh defaults to true and, unlike the entries it sits beside, is persisted.
		initEAttribute(getErrorStackContainer_RequiresRefresh(), theEcorePackage.getEBoolean(), "requiresRefresh",
				"true", 0, 1, ErrorStackContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(errorStackEntryEClass, ErrorStackEntry.class, "ErrorStackEntry", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(onlineStatusEClass, OnlineStatus.class, "OnlineStatus", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOnlineStatus_StatusValue(), theEcorePackage.getEString(), "statusValue", null, 0, 1,
				OnlineStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getOnlineStatus_PosValue(), theEcorePackage.getEString(), "posValue", null, 0, 1,
				OnlineStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getOnlineStatus_EncValue(), theEcorePackage.getEString(), "encValue", null, 0, 1,
				OnlineStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getOnlineStatus_FirmwareVersion(), theEcorePackage.getEString(), "firmwareVersion", "", 0, 1,
				OnlineStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getOnlineStatus_DigInValue(), theEcorePackage.getEString(), "digInValue", null, 0, 1,
				OnlineStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getOnlineStatus_DigOutValue(), theEcorePackage.getEString(), "digOutValue", null, 0, 1,
				OnlineStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getOnlineStatus_BusInValue(), theEcorePackage.getEString(), "busInValue", null, 0, 1,
				OnlineStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getOnlineStatus_BusOutValue(), theEcorePackage.getEString(), "busOutValue", null, 0, 1,
				OnlineStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(reactiveCurrentSettingsEClass, ReactiveCurrentSettings.class, "ReactiveCurrentSettings", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(setpointSettingsEClass, SetpointSettings.class, "SetpointSettings", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(ledEClass, Led.class, "Led", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Color defaults to the GREY literal and blinking to true. Both are transient, so a
		// freshly loaded Led starts again from these defaults.
		initEAttribute(getLed_Color(), this.getLEDColor(), "color", "GREY", 0, 1, Led.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLed_Blinking(), theEcorePackage.getEBoolean(), "blinking", "true", 0, 1, Led.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterMapHolderEClass, ParameterMapHolder.class, "ParameterMapHolder", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getParameterMapHolder_SafetyParametersContainer(), this.getSafetyParametersContainer(), null,
				"safetyParametersContainer", null, 0, 1, ParameterMapHolder.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterEditorEClass, ParameterEditor.class, "ParameterEditor", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// editorType is required (1..1) but has no default literal, so a new object reads the
		// enum's first literal, SETPOINTSETTINGS, until it is set.
		initEAttribute(getParameterEditor_EditorType(), this.getEditorType(), "editorType", null, 1, 1,
				ParameterEditor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(axisInfoMapEntryEClass, Map.Entry.class, "AxisInfoMapEntry", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		// The axis-info map is transient at every level: the key, the value and the owning
		// axisInfoMap reference are all marked transient.
		initEAttribute(getAxisInfoMapEntry_Key(), theEcorePackage.getEIntegerObject(), "key", null, 0, 1,
				Map.Entry.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAxisInfoMapEntry_Value(), this.getAxisInfo(), null, "value", null, 0, 1, Map.Entry.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(axisInfoEClass, AxisInfo.class, "AxisInfo", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Every AxisInfo attribute is unsettable, so each can report whether it was ever set,
		// separately from its default.
		initEAttribute(getAxisInfo_AxisLabel(), theEcorePackage.getEString(), "axisLabel", null, 0, 1, AxisInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAxisInfo_MotorPoleNumberHint(), theEcorePackage.getEInt(), "motorPoleNumberHint", null, 0, 1,
				AxisInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisInfo_WithBrakeHint(), theEcorePackage.getEBoolean(), "withBrakeHint", null, 0, 1,
				AxisInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisInfo_MotorTypeHint(), this.getMotorType(), "motorTypeHint", null, 0, 1, AxisInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The position-unit numerator and denominator are longs with default literal 0; the
		// decimal count, velocity and acceleration limits that follow are ints defaulting to 0.
		initEAttribute(getAxisInfo_PosUnitNumerator(), theEcorePackage.getELong(), "posUnitNumerator", "0", 0, 1,
				AxisInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisInfo_PosUnitDenominator(), theEcorePackage.getELong(), "posUnitDenominator", "0", 0, 1,
				AxisInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisInfo_PosUnitName(), theEcorePackage.getEString(), "posUnitName", "", 0, 1, AxisInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisInfo_PosUnitDecimal(), theEcorePackage.getEInt(), "posUnitDecimal", "0", 0, 1,
				AxisInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisInfo_MaxVelocity(), theEcorePackage.getEInt(), "maxVelocity", "0", 0, 1, AxisInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAxisInfo_MaxAcc(), theEcorePackage.getEInt(), "maxAcc", "0", 0, 1, AxisInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisInfo_MaxDec(), theEcorePackage.getEInt(), "maxDec", "0", 0, 1, AxisInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(editorDataEClass, EditorData.class, "EditorData", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEditorData_AxisInfoMap(), this.getAxisInfoMapEntry(), null, "axisInfoMap", null, 0, -1,
				EditorData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorData_FsoeSlaveAddrInfo(), theEcorePackage.getEString(), "fsoeSlaveAddrInfo", "\"\"", 0,
				1, EditorData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// syncFlag is typed by a data type from the configuration model package, fetched from the
		// registry above.
		initEAttribute(getEditorData_SyncFlag(), theConfigurationModelPackage.getSyncFlagType(), "syncFlag", null, 0, 1,
				EditorData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(motorContainerEClass, MotorContainer.class, "MotorContainer", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMotorContainer_Motors(), this.getMotor(), null, "motors", null, 0, -1, MotorContainer.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(unitContainerEClass, UnitContainer.class, "UnitContainer", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getUnitContainer_Units(), this.getUnitConversionSettings(), null, "units", null, 0, -1,
				UnitContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(reactiveCurrentSettingsContainerEClass, ReactiveCurrentSettingsContainer.class,
				"ReactiveCurrentSettingsContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getReactiveCurrentSettingsContainer_ReactiveCurrentSettings(),
				this.getReactiveCurrentSettings(), null, "reactiveCurrentSettings", null, 0, -1,
				ReactiveCurrentSettingsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iAxisRelatedElementEClass, IAxisRelatedElement.class, "IAxisRelatedElement", IS_ABSTRACT,
				IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// axisID defaults to 1 in every class that inherits IAxisRelatedElement.
		initEAttribute(getIAxisRelatedElement_AxisID(), theEcorePackage.getEInt(), "axisID", "1", 0, 1,
				IAxisRelatedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardMetaDataEClass, SafetyCardMetaData.class, "SafetyCardMetaData", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The two meta-data booleans have no default literal, so they start as false; both are
		// persisted.
		initEAttribute(getSafetyCardMetaData_LegacyTransferXML(), theEcorePackage.getEBoolean(), "legacyTransferXML",
				null, 0, 1, SafetyCardMetaData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardMetaData_Bug492_ImportOldSe6Project(), theEcorePackage.getEBoolean(),
				"bug492_ImportOldSe6Project", null, 0, 1, SafetyCardMetaData.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardIndividualProjectDataEClass, SafetyCardIndividualProjectData.class,
				"SafetyCardIndividualProjectData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The project-data strings are given an empty default literal, so they read as empty text
		// rather than null until set.
		initEAttribute(getSafetyCardIndividualProjectData_ProjectID(), theEcorePackage.getEString(), "projectID", "", 0,
				1, SafetyCardIndividualProjectData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIndividualProjectData_Name(), theEcorePackage.getEString(), "name", "", 0, 1,
				SafetyCardIndividualProjectData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIndividualProjectData_Author(), theEcorePackage.getEString(), "author", "", 0, 1,
				SafetyCardIndividualProjectData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIndividualProjectData_Date(), theEcorePackage.getEString(), "date", "", 0, 1,
				SafetyCardIndividualProjectData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIndividualProjectData_Comment(), theEcorePackage.getEString(), "comment", "", 0, 1,
				SafetyCardIndividualProjectData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafetyCardIndividualProjectData_ToolVersion(), theEcorePackage.getEString(), "toolVersion",
				"", 0, 1, SafetyCardIndividualProjectData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safetyCardMetaDataContainedEClass, SafetyCardMetaDataContained.class, "SafetyCardMetaDataContained",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// decInPos is transient, so it is not saved even though its containing object is a
		// persisted containment of the card.
		initEAttribute(getSafetyCardMetaDataContained_DecInPos(), theEcorePackage.getEBoolean(), "decInPos", "True", 0,
				1, SafetyCardMetaDataContained.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(passwordLevelEEnum, PasswordLevel.class, "PasswordLevel");
		// addEEnumLiteral appends literals in call order, and the first one appended is what an
		// attribute of this type without a default reads. Each literal's name and numeric value
		// come from the Java enum constant passed in.
		addEEnumLiteral(passwordLevelEEnum, PasswordLevel.NONE);
		addEEnumLiteral(passwordLevelEEnum, PasswordLevel.FULL);
		addEEnumLiteral(passwordLevelEEnum, PasswordLevel.MAINTENANCE);
		addEEnumLiteral(passwordLevelEEnum, PasswordLevel.READONLY);

		initEEnum(resetTriggerSS1EEnum, ResetTriggerSS1.class, "ResetTriggerSS1");
		addEEnumLiteral(resetTriggerSS1EEnum, ResetTriggerSS1.NO_OPERATION);
		addEEnumLiteral(resetTriggerSS1EEnum, ResetTriggerSS1.RESTART);

		initEEnum(clrfaulT_ResetEEnum, CLRFAULT_Reset.class, "CLRFAULT_Reset");
		addEEnumLiteral(clrfaulT_ResetEEnum, CLRFAULT_Reset.NO_OPERATION);
		addEEnumLiteral(clrfaulT_ResetEEnum, CLRFAULT_Reset.ACKNOWLEDGE_ERRORS);
		addEEnumLiteral(clrfaulT_ResetEEnum, CLRFAULT_Reset.RESTART);

		initEEnum(userDefinedUnitCategoryEEnum, UserDefinedUnitCategory.class, "UserDefinedUnitCategory");
		addEEnumLiteral(userDefinedUnitCategoryEEnum, UserDefinedUnitCategory.POSITION);
		addEEnumLiteral(userDefinedUnitCategoryEEnum, UserDefinedUnitCategory.SPEED);
		addEEnumLiteral(userDefinedUnitCategoryEEnum, UserDefinedUnitCategory.ACCELERATION);

		initEEnum(brakeTypeEEnum, BrakeType.class, "BrakeType");
		// BrakeType has five literals, with NONE first.
		addEEnumLiteral(brakeTypeEEnum, BrakeType.NONE);
		addEEnumLiteral(brakeTypeEEnum, BrakeType.STANDARD);
		addEEnumLiteral(brakeTypeEEnum, BrakeType.WAKEANDSHAKE);
		addEEnumLiteral(brakeTypeEEnum, BrakeType.WAKENOSHAKE);
		addEEnumLiteral(brakeTypeEEnum, BrakeType.WITHOUTFAULTMONITORING);

		initEEnum(feedbackTypeEEnum, FeedbackType.class, "FeedbackType");
		addEEnumLiteral(feedbackTypeEEnum, FeedbackType.SSI_BINARY);
		addEEnumLiteral(feedbackTypeEEnum, FeedbackType.SSI_GRAY);
		addEEnumLiteral(feedbackTypeEEnum, FeedbackType.INCREMENTAL);

		initEEnum(motorTypeEEnum, MotorType.class, "MotorType");
		addEEnumLiteral(motorTypeEEnum, MotorType.ROTATIVE_SYNCHRONOUS);
		addEEnumLiteral(motorTypeEEnum, MotorType.LINEAR);
		addEEnumLiteral(motorTypeEEnum, MotorType.ROTATIVE_ASYNCHRONOUS);

		initEEnum(ioTypeEEnum, IOType.class, "IOType");
		addEEnumLiteral(ioTypeEEnum, IOType.INPUT);
		addEEnumLiteral(ioTypeEEnum, IOType.OUTPUT);
		addEEnumLiteral(ioTypeEEnum, IOType.INTERNAL);

		initEEnum(ioSystemEEnum, IOSystem.class, "IOSystem");
		addEEnumLiteral(ioSystemEEnum, IOSystem.NONE);
		addEEnumLiteral(ioSystemEEnum, IOSystem.IO);
		addEEnumLiteral(ioSystemEEnum, IOSystem.SNET);
		addEEnumLiteral(ioSystemEEnum, IOSystem.MLINK);
		addEEnumLiteral(ioSystemEEnum, IOSystem.TWOPOLBRAKE);
		addEEnumLiteral(ioSystemEEnum, IOSystem.FSOE);

		initEEnum(safetyComponentTypeEEnum, SafetyComponentType.class, "SafetyComponentType");
		// SafetyComponentType has a literal of the same name for each SafetyFunctionType literal.
		// It adds further kinds such as RESET, HOME, ENCODER, UNITS, MOTOR, IOMAPPING and the
		// SUB_COMPONENT entries.
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SS1);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SS2);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SOS);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SLS);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SSR);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SDI);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SBC);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SLP);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SLI);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SBT);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SOS_M);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SLS_M);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SSR_M);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SDI_M);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SLP_M);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SLI_M);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SSO);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.RESET);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.HOME);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.ENCODER);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.UNITS);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.MOTOR);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.IOMAPPING);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SUB_COMPONENT_TOLERANCE);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.BANNER);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SUB_COMPONENT_UNIT_CONVERSION_DATA_COMPONENT);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SUB_COMPONENT_UNIT_USAGE_COMPONENT);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SRL);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.STO);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.LOGGER);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.ONLINEVIEW);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.DYNAMIC_PROGRAM);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.ERROR_STACK);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.REACTIVECURRENTSETTINGS);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SETPOINTSETTINGS);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SAFETYFUNCTIONIO);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.SBC2);
		addEEnumLiteral(safetyComponentTypeEEnum, SafetyComponentType.AXIS);

		initEEnum(functionCategoryEEnum, FunctionCategory.class, "FunctionCategory");
		addEEnumLiteral(functionCategoryEEnum, FunctionCategory.MONITORING);
		addEEnumLiteral(functionCategoryEEnum, FunctionCategory.STOP);
		addEEnumLiteral(functionCategoryEEnum, FunctionCategory.SAFETY);
		addEEnumLiteral(functionCategoryEEnum, FunctionCategory.MISCELLANEOUS);
		addEEnumLiteral(functionCategoryEEnum, FunctionCategory.BRAKE);
		addEEnumLiteral(functionCategoryEEnum, FunctionCategory.LOGICAL);

		initEEnum(safetyFunctionTypeEEnum, SafetyFunctionType.class, "SafetyFunctionType");
		// Twenty safety-function types. This enum is the result type of getSafetyFunctionType and
		// the type of SafetyFunctionInformation.functionType.
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SS1);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SS2);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SOS);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SLS);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SSR);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SDI);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SBC);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SLP);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SLI);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SBT);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SOS_M);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SLS_M);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SSR_M);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SDI_M);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SLP_M);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SLI_M);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SSO);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SRL);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.STO);
		addEEnumLiteral(safetyFunctionTypeEEnum, SafetyFunctionType.SBC2);

		initEEnum(logicalFunctionTypeEEnum, LogicalFunctionType.class, "LogicalFunctionType");
		// LogicalFunctionType has the single literal SUM, which is therefore the value read by any
		// unset attribute of this type.
		addEEnumLiteral(logicalFunctionTypeEEnum, LogicalFunctionType.SUM);

		initEEnum(editorTypeEEnum, EditorType.class, "EditorType");
		addEEnumLiteral(editorTypeEEnum, EditorType.SETPOINTSETTINGS);
		addEEnumLiteral(editorTypeEEnum, EditorType.CURRENT);
		addEEnumLiteral(editorTypeEEnum, EditorType.RESET);
		addEEnumLiteral(editorTypeEEnum, EditorType.MOTOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.ENCODER);
		addEEnumLiteral(editorTypeEEnum, EditorType.UNITS);

		initEEnum(connectionTypeEEnum, ConnectionType.class, "ConnectionType");
		// CARD comes first and is also the explicit default of Connection.type.
		addEEnumLiteral(connectionTypeEEnum, ConnectionType.CARD);
		addEEnumLiteral(connectionTypeEEnum, ConnectionType.INTERNAL);

		initEEnum(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.class, "SafetyCardOnlineStatus");
		// SafetyCardOnlineStatus has seventeen literals, from BOOT to POWER_OFF, in this order.
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.BOOT);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.STOP);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.STO);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.FAULT);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.FATAL);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.RUN);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.RUNENTRY);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.STARTUP);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.RUNNORMAL);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.RUNSAFE);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.RUNEXIT);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.CONFIG);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.WAIT);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.RECEIVE);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.PROCESS);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.RETRIEVING);
		addEEnumLiteral(safetyCardOnlineStatusEEnum, SafetyCardOnlineStatus.POWER_OFF);

		initEEnum(ledColorEEnum, LEDColor.class, "LEDColor");
		// GREY comes first and matches the default literal of Led.color.
		addEEnumLiteral(ledColorEEnum, LEDColor.GREY);
		addEEnumLiteral(ledColorEEnum, LEDColor.RED);
		addEEnumLiteral(ledColorEEnum, LEDColor.GREEN);
		addEEnumLiteral(ledColorEEnum, LEDColor.YELLOW);
		addEEnumLiteral(ledColorEEnum, LEDColor.BLUE);

		// Create resource
		createResource("http://www.dravera.com/pas/motion/safetycard/common/model/dis/1.0.0");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
		// null
		createNullAnnotations();
	}

	/**
	 * Initializes the annotations for <b>null</b>.
	 */
	protected void createNullAnnotations() {
		// The annotation with a null source carries only the documentation text attached to
		// SafetyCardDeviceData.
		String source = null;
		addAnnotation(safetyCardDeviceDataEClass, source, new String[] {
			"documentation",
				"This class is used to handle safety card device information from the device database to select a safety card type during safety card config creation.\r\n"
		});
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 */
	protected void createEcoreAnnotations() {
		// Annotations under the Ecore source declare named constraints. Each value is a
		// space-separated list of names that the validation framework pairs with checks in the
		// package's validator.
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		addAnnotation(feedbackSettingsEClass, source, new String[] {
				"constraints", "ContainsEncoderIncompatibleType"
		});
		// One value declares two constraints for Motor, MotorTypeExternalEncoderValidator and
		// MotorSettingsMatchDriveInfo, separated by a space.
		addAnnotation(motorEClass, source, new String[] {
				"constraints", "MotorTypeExternalEncoderValidator MotorSettingsMatchDriveInfo"
		});
		// SafetyCard carries three constraints, so a validation run over a card invokes all three
		// named checks.
		addAnnotation(safetyCardEClass, source, new String[] {
				"constraints", "OutsideOfRange InvalidPermanentMonitoringConfiguration InvalidSafetyFunctionAxisAssignment"
		});
		addAnnotation(safetyCardInformationEClass, source, new String[] {
				"constraints", "ContainsDeviceid"
		});
		addAnnotation(functionEClass, source, new String[] {
				"constraints", "UnitSettingsValidOnFunction"
		});
		// These two constraints sit on the function container, where every function of a card can
		// be seen at once, rather than on a single Function.
		addAnnotation(functionContainerEClass, source, new String[] {
				"constraints", "SBC1OrSBC2RequiredOnAxisWithBrake MinMaxCurrentToleranceSBT"
		});
		addAnnotation(unitConversionSettingsEClass, source, new String[] {
				"constraints", "UnitSettingsValid"
		});
		// The connection check is attached to the container of all connections, not to each
		// Connection.
		addAnnotation(connectionsContainerEClass, source, new String[] {
				"constraints", "AllFunctionsHaveRequiredConnections"
		});
	}

} //DisPackageImpl
