/*
 * Builds the objects and enumeration values of the dis model for the EMF runtime, which calls
 * create with an EClass and calls createFromString or convertToString with an EDataType. Each of
 * these three dispatchers switches on the classifier ID and hands off to one typed method. The
 * create methods instantiate the matching Impl class, the enum parsers look text up through the
 * enum's get, and the converters write a value with toString. The static init first asks the
 * global package registry for the factory already registered under the package's namespace URI,
 * and builds a new one only when that yields nothing or fails. The class declares no fields of its
 * own; getDisPackage reads back the package the factory is linked to.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.impl;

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
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIODependencyContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation;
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
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DisFactoryImpl extends EFactoryImpl implements DisFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DisFactory init() {
		// The lookup sits in a try block so that any exception raised while the registry resolves
		// the namespace URI is logged rather than passed to the caller, and the method still
		// returns a usable factory.
		try {
			// Asks the registry for the factory under this package's namespace URI. The cast
			// assumes whatever is registered there implements DisFactory; a mismatch throws
			// ClassCastException, which the catch below also logs.
			DisFactory theDisFactory = (DisFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/motion/safetycard/common/model/dis/1.0.0"); 
			// A registered factory is handed back as is, so callers share that instance instead of
			// each building their own. Null means nothing is registered under the URI, and control
			// falls through to construction.
			if (theDisFactory != null) {
				return theDisFactory;
			}
		}
		catch (Exception exception) {
			// Logging through the Ecore plugin keeps the failure visible while letting the method
			// continue to the fallback below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry returns null or the lookup throws. The new instance is not put
		// into the registry here, so a later init call repeats the lookup.
		return new DisFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DisFactoryImpl() {
		// Runs only the EFactoryImpl constructor and links the factory to no package. A factory
		// built this way gives null from getDisPackage until its package is set on it.
		super();
	}

	/**
	 * Dispatches on the classifier ID of the given class.
	 */
	@Override
	public EObject create(EClass eClass) {
		// A classifier ID is an EClass's index within its own package, so this switch only makes
		// sense for EClasses of the dis package. For example, ID 4 yields a new MotorImpl and ID 0
		// a new ExternalDeviceSettingsImpl. IDs 2, 3, 11, 20, 25, 42, 43 and 59 have no case and
		// end in the exception at the bottom.
		switch (eClass.getClassifierID()) {
			case 0: return createExternalDeviceSettings();
			case 1: return createFeedbackSettings();
			case 4: return createMotor();
			case 5: return createResetSettings();
			case 6: return createSafeBoolean();
			case 7: return createSafeInteger();
			case 8: return createSafeString();
			case 9: return createSafeObject();
			case 10: return createSafeUserDefinableParameter();
			case 12: return createSafetyCardDeviceData();
			case 13: return createSafetyCardConfigContainer();
			case 14: return createSafetyCardInformation();
			case 15: return createSafetyCardInterfaceDevice();
			case 16: return createSafetyCardIOsContainer();
			case 17: return createSafetyCardProjectDataContainer();
			case 18: return createSafetyCardInterfaceDeviceContainer();
			case 19: return createSafetyCardRange();
			case 21: return createSafetyCardIO();
			case 22: return createFunctionIO();
			case 23: return createFunctionIODependencyContainer();
			// The map-entry creators for IDs 24, 35 and 53 return Map.Entry rather than a model
			// interface, so their result must be cast. The cast succeeds only if the entry class
			// is also an EObject, and fails with ClassCastException otherwise.
			case 24: return (EObject)createFunctionIODependencyEntry();
			case 26: return createFunctionIOContainer();
			case 27: return createFunctionContainer();
			case 28: return createFunctionInformation();
			case 29: return createLogicalFunction();
			case 30: return createLogicalFunctionInformation();
			case 31: return createSafetyFunction();
			case 32: return createSafetyFunctionInformation();
			case 33: return createSafetyFunctionAdditions();
			case 34: return createSafetyParametersContainer();
			// The String to SafeParameter entry, returned as a Map.Entry and cast the same way as
			// case 24.
			case 35: return (EObject)createSafetyParameterMapEntry();
			case 36: return createMonitoringParametersContainer();
			case 37: return createToleranceParametersContainer();
			case 38: return createSecurityData();
			case 39: return createUnitConversionSettings();
			case 40: return createConnection();
			case 41: return createConnectionsContainer();
			case 44: return createSafetyCardWorkspaceSettings();
			case 45: return createErrorStackContainer();
			case 46: return createErrorStackEntry();
			case 47: return createOnlineStatus();
			case 48: return createReactiveCurrentSettings();
			case 49: return createSetpointSettings();
			case 50: return createLed();
			case 51: return createParameterMapHolder();
			case 52: return createParameterEditor();
			// The Integer to AxisInfo entry, which also needs the cast. The plain AxisInfo object
			// is a separate classifier, ID 54, on the next case.
			case 53: return (EObject)createAxisInfoMapEntry();
			case 54: return createAxisInfo();
			case 55: return createEditorData();
			case 56: return createMotorContainer();
			case 57: return createUnitContainer();
			case 58: return createReactiveCurrentSettingsContainer();
			case 60: return createSafetyCardMetaData();
			case 61: return createSafetyCardIndividualProjectData();
			case 62: return createSafetyCardMetaDataContained();
			default:
				// Any ID not listed, including the gaps above and anything over 62, throws
				// IllegalArgumentException naming the class instead of returning null.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Turns the text form of a dis enumeration into its enum value, as the EMF runtime does when
	 * attribute values are read from serialized text. The data type's classifier ID picks the
	 * parser.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Data type IDs run from 63 to 79 in an order different from that of the typed parsers
		// further down. For example, ID 67 reaches createBrakeTypeFromString even though that
		// parser is declared first. Only this switch decides the pairing.
		switch (eDataType.getClassifierID()) {
			case 63:
				return createPasswordLevelFromString(eDataType, initialValue);
			case 64:
				return createResetTriggerSS1FromString(eDataType, initialValue);
			case 65:
				return createCLRFAULT_ResetFromString(eDataType, initialValue);
			case 66:
				return createUserDefinedUnitCategoryFromString(eDataType, initialValue);
			case 67:
				return createBrakeTypeFromString(eDataType, initialValue);
			case 68:
				return createFeedbackTypeFromString(eDataType, initialValue);
			case 69:
				return createMotorTypeFromString(eDataType, initialValue);
			case 70:
				return createIOTypeFromString(eDataType, initialValue);
			case 71:
				return createIOSystemFromString(eDataType, initialValue);
			case 72:
				return createSafetyComponentTypeFromString(eDataType, initialValue);
			case 73:
				return createFunctionCategoryFromString(eDataType, initialValue);
			case 74:
				return createSafetyFunctionTypeFromString(eDataType, initialValue);
			case 75:
				return createLogicalFunctionTypeFromString(eDataType, initialValue);
			case 76:
				return createEditorTypeFromString(eDataType, initialValue);
			case 77:
				return createConnectionTypeFromString(eDataType, initialValue);
			case 78:
				return createSafetyCardOnlineStatusFromString(eDataType, initialValue);
			case 79:
				return createLEDColorFromString(eDataType, initialValue);
			default:
				// An EDataType outside 63 to 79 is rejected here. Because this override never
				// calls the inherited createFromString, no fallback conversion is tried.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Writes an enum value back to text. The switch must keep the same ID-to-type pairing as
	 * createFromString so that text written here is read back by the parser for the same enum.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// For example, a value of data type 79 goes to convertLEDColorToString, and its text is
		// parsed again by createLEDColorFromString, which createFromString also picks for 79.
		switch (eDataType.getClassifierID()) {
			case 63:
				return convertPasswordLevelToString(eDataType, instanceValue);
			case 64:
				return convertResetTriggerSS1ToString(eDataType, instanceValue);
			case 65:
				return convertCLRFAULT_ResetToString(eDataType, instanceValue);
			case 66:
				return convertUserDefinedUnitCategoryToString(eDataType, instanceValue);
			case 67:
				return convertBrakeTypeToString(eDataType, instanceValue);
			case 68:
				return convertFeedbackTypeToString(eDataType, instanceValue);
			case 69:
				return convertMotorTypeToString(eDataType, instanceValue);
			case 70:
				return convertIOTypeToString(eDataType, instanceValue);
			case 71:
				return convertIOSystemToString(eDataType, instanceValue);
			case 72:
				return convertSafetyComponentTypeToString(eDataType, instanceValue);
			case 73:
				return convertFunctionCategoryToString(eDataType, instanceValue);
			case 74:
				return convertSafetyFunctionTypeToString(eDataType, instanceValue);
			case 75:
				return convertLogicalFunctionTypeToString(eDataType, instanceValue);
			case 76:
				return convertEditorTypeToString(eDataType, instanceValue);
			case 77:
				return convertConnectionTypeToString(eDataType, instanceValue);
			case 78:
				return convertSafetyCardOnlineStatusToString(eDataType, instanceValue);
			case 79:
				return convertLEDColorToString(eDataType, instanceValue);
			default:
				// Like the parser switch, an unknown ID throws rather than delegating to the
				// inherited conversion.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Every typed creator from here through createSafetyCardWorkspaceSettings calls the Impl's
	 * no-argument constructor and returns the object with no container and no resource. The caller
	 * must place it into a container or resource itself. These methods do nothing beyond
	 * construction, so defaults come only from the Impl classes.
	 */
	@Override
	public ExternalDeviceSettings createExternalDeviceSettings() {
		ExternalDeviceSettingsImpl externalDeviceSettings = new ExternalDeviceSettingsImpl();
		return externalDeviceSettings;
	}

	@Override
	public FeedbackSettings createFeedbackSettings() {
		FeedbackSettingsImpl feedbackSettings = new FeedbackSettingsImpl();
		return feedbackSettings;
	}

	@Override
	public Motor createMotor() {
		MotorImpl motor = new MotorImpl();
		return motor;
	}

	@Override
	public ResetSettings createResetSettings() {
		ResetSettingsImpl resetSettings = new ResetSettingsImpl();
		return resetSettings;
	}

	@Override
	public SafeBoolean createSafeBoolean() {
		SafeBooleanImpl safeBoolean = new SafeBooleanImpl();
		return safeBoolean;
	}

	@Override
	public SafeInteger createSafeInteger() {
		SafeIntegerImpl safeInteger = new SafeIntegerImpl();
		return safeInteger;
	}

	@Override
	public SafeString createSafeString() {
		SafeStringImpl safeString = new SafeStringImpl();
		return safeString;
	}

	@Override
	public SafeObject createSafeObject() {
		SafeObjectImpl safeObject = new SafeObjectImpl();
		return safeObject;
	}

	@Override
	public SafeUserDefinableParameter createSafeUserDefinableParameter() {
		SafeUserDefinableParameterImpl safeUserDefinableParameter = new SafeUserDefinableParameterImpl();
		return safeUserDefinableParameter;
	}

	@Override
	public SafetyCardDeviceData createSafetyCardDeviceData() {
		SafetyCardDeviceDataImpl safetyCardDeviceData = new SafetyCardDeviceDataImpl();
		return safetyCardDeviceData;
	}

	@Override
	public SafetyCardConfigContainer createSafetyCardConfigContainer() {
		SafetyCardConfigContainerImpl safetyCardConfigContainer = new SafetyCardConfigContainerImpl();
		return safetyCardConfigContainer;
	}

	@Override
	public SafetyCardInformation createSafetyCardInformation() {
		SafetyCardInformationImpl safetyCardInformation = new SafetyCardInformationImpl();
		return safetyCardInformation;
	}

	@Override
	public SafetyCardInterfaceDevice createSafetyCardInterfaceDevice() {
		SafetyCardInterfaceDeviceImpl safetyCardInterfaceDevice = new SafetyCardInterfaceDeviceImpl();
		return safetyCardInterfaceDevice;
	}

	/**
	 * Reached from create for ID 21. The creators in this block are not ordered by ID, so check
	 * the create switch, not their position, when adding or moving a classifier.
	 */
	@Override
	public SafetyCardIO createSafetyCardIO() {
		SafetyCardIOImpl safetyCardIO = new SafetyCardIOImpl();
		return safetyCardIO;
	}

	@Override
	public FunctionIO createFunctionIO() {
		FunctionIOImpl functionIO = new FunctionIOImpl();
		return functionIO;
	}

	@Override
	public FunctionIODependencyContainer createFunctionIODependencyContainer() {
		FunctionIODependencyContainerImpl functionIODependencyContainer = new FunctionIODependencyContainerImpl();
		return functionIODependencyContainer;
	}

	/**
	 * Unlike the interface-typed creators, this returns Map.Entry<String, String>. That is why
	 * create casts its result for ID 24.
	 */
	public Map.Entry<String, String> createFunctionIODependencyEntry() {
		FunctionIODependencyEntryImpl functionIODependencyEntry = new FunctionIODependencyEntryImpl();
		return functionIODependencyEntry;
	}

	@Override
	public FunctionIOContainer createFunctionIOContainer() {
		FunctionIOContainerImpl functionIOContainer = new FunctionIOContainerImpl();
		return functionIOContainer;
	}

	@Override
	public FunctionContainer createFunctionContainer() {
		FunctionContainerImpl functionContainer = new FunctionContainerImpl();
		return functionContainer;
	}

	@Override
	public FunctionInformation createFunctionInformation() {
		FunctionInformationImpl functionInformation = new FunctionInformationImpl();
		return functionInformation;
	}

	@Override
	public LogicalFunction createLogicalFunction() {
		LogicalFunctionImpl logicalFunction = new LogicalFunctionImpl();
		return logicalFunction;
	}

	@Override
	public LogicalFunctionInformation createLogicalFunctionInformation() {
		LogicalFunctionInformationImpl logicalFunctionInformation = new LogicalFunctionInformationImpl();
		return logicalFunctionInformation;
	}

	@Override
	public SafetyFunction createSafetyFunction() {
		SafetyFunctionImpl safetyFunction = new SafetyFunctionImpl();
		return safetyFunction;
	}

	/**
	 * SafetyCardIOsContainer is ID 16 in create, although its creator sits among the
	 * function-related types here.
	 */
	@Override
	public SafetyCardIOsContainer createSafetyCardIOsContainer() {
		SafetyCardIOsContainerImpl safetyCardIOsContainer = new SafetyCardIOsContainerImpl();
		return safetyCardIOsContainer;
	}

	@Override
	public SafetyCardProjectDataContainer createSafetyCardProjectDataContainer() {
		SafetyCardProjectDataContainerImpl safetyCardProjectDataContainer = new SafetyCardProjectDataContainerImpl();
		return safetyCardProjectDataContainer;
	}

	@Override
	public SafetyCardInterfaceDeviceContainer createSafetyCardInterfaceDeviceContainer() {
		SafetyCardInterfaceDeviceContainerImpl safetyCardInterfaceDeviceContainer = new SafetyCardInterfaceDeviceContainerImpl();
		return safetyCardInterfaceDeviceContainer;
	}

	@Override
	public SafetyCardRange createSafetyCardRange() {
		SafetyCardRangeImpl safetyCardRange = new SafetyCardRangeImpl();
		return safetyCardRange;
	}

	@Override
	public SafetyFunctionAdditions createSafetyFunctionAdditions() {
		SafetyFunctionAdditionsImpl safetyFunctionAdditions = new SafetyFunctionAdditionsImpl();
		return safetyFunctionAdditions;
	}

	@Override
	public SafetyFunctionInformation createSafetyFunctionInformation() {
		SafetyFunctionInformationImpl safetyFunctionInformation = new SafetyFunctionInformationImpl();
		return safetyFunctionInformation;
	}

	/**
	 * Typed as a String to SafeParameter entry. Create reaches it for ID 35 and casts the result
	 * to EObject.
	 */
	public Map.Entry<String, SafeParameter> createSafetyParameterMapEntry() {
		SafetyParameterMapEntryImpl safetyParameterMapEntry = new SafetyParameterMapEntryImpl();
		return safetyParameterMapEntry;
	}

	@Override
	public SafetyParametersContainer createSafetyParametersContainer() {
		SafetyParametersContainerImpl safetyParametersContainer = new SafetyParametersContainerImpl();
		return safetyParametersContainer;
	}

	@Override
	public MonitoringParametersContainer createMonitoringParametersContainer() {
		MonitoringParametersContainerImpl monitoringParametersContainer = new MonitoringParametersContainerImpl();
		return monitoringParametersContainer;
	}

	@Override
	public ToleranceParametersContainer createToleranceParametersContainer() {
		ToleranceParametersContainerImpl toleranceParametersContainer = new ToleranceParametersContainerImpl();
		return toleranceParametersContainer;
	}

	@Override
	public SecurityData createSecurityData() {
		SecurityDataImpl securityData = new SecurityDataImpl();
		return securityData;
	}

	@Override
	public UnitConversionSettings createUnitConversionSettings() {
		UnitConversionSettingsImpl unitConversionSettings = new UnitConversionSettingsImpl();
		return unitConversionSettings;
	}

	@Override
	public Connection createConnection() {
		ConnectionImpl connection = new ConnectionImpl();
		return connection;
	}

	@Override
	public ConnectionsContainer createConnectionsContainer() {
		ConnectionsContainerImpl connectionsContainer = new ConnectionsContainerImpl();
		return connectionsContainer;
	}

	@Override
	public ErrorStackContainer createErrorStackContainer() {
		ErrorStackContainerImpl errorStackContainer = new ErrorStackContainerImpl();
		return errorStackContainer;
	}

	@Override
	public ErrorStackEntry createErrorStackEntry() {
		ErrorStackEntryImpl errorStackEntry = new ErrorStackEntryImpl();
		return errorStackEntry;
	}

	@Override
	public OnlineStatus createOnlineStatus() {
		OnlineStatusImpl onlineStatus = new OnlineStatusImpl();
		return onlineStatus;
	}

	@Override
	public ReactiveCurrentSettings createReactiveCurrentSettings() {
		ReactiveCurrentSettingsImpl reactiveCurrentSettings = new ReactiveCurrentSettingsImpl();
		return reactiveCurrentSettings;
	}

	@Override
	public SetpointSettings createSetpointSettings() {
		SetpointSettingsImpl setpointSettings = new SetpointSettingsImpl();
		return setpointSettings;
	}

	@Override
	public Led createLed() {
		LedImpl led = new LedImpl();
		return led;
	}

	@Override
	public ParameterMapHolder createParameterMapHolder() {
		ParameterMapHolderImpl parameterMapHolder = new ParameterMapHolderImpl();
		return parameterMapHolder;
	}

	@Override
	public ParameterEditor createParameterEditor() {
		ParameterEditorImpl parameterEditor = new ParameterEditorImpl();
		return parameterEditor;
	}

	/**
	 * Integer-keyed AxisInfo entry, reached from create for ID 53 with the same cast as the other
	 * entries.
	 */
	public Map.Entry<Integer, AxisInfo> createAxisInfoMapEntry() {
		AxisInfoMapEntryImpl axisInfoMapEntry = new AxisInfoMapEntryImpl();
		return axisInfoMapEntry;
	}

	@Override
	public AxisInfo createAxisInfo() {
		AxisInfoImpl axisInfo = new AxisInfoImpl();
		return axisInfo;
	}

	@Override
	public EditorData createEditorData() {
		EditorDataImpl editorData = new EditorDataImpl();
		return editorData;
	}

	@Override
	public MotorContainer createMotorContainer() {
		MotorContainerImpl motorContainer = new MotorContainerImpl();
		return motorContainer;
	}

	@Override
	public UnitContainer createUnitContainer() {
		UnitContainerImpl unitContainer = new UnitContainerImpl();
		return unitContainer;
	}

	@Override
	public ReactiveCurrentSettingsContainer createReactiveCurrentSettingsContainer() {
		ReactiveCurrentSettingsContainerImpl reactiveCurrentSettingsContainer = new ReactiveCurrentSettingsContainerImpl();
		return reactiveCurrentSettingsContainer;
	}

	/**
	 * IDs 60, 61 and 62 in create map to this creator and the two that follow, in that order.
	 */
	@Override
	public SafetyCardMetaData createSafetyCardMetaData() {
		SafetyCardMetaDataImpl safetyCardMetaData = new SafetyCardMetaDataImpl();
		return safetyCardMetaData;
	}

	@Override
	public SafetyCardIndividualProjectData createSafetyCardIndividualProjectData() {
		SafetyCardIndividualProjectDataImpl safetyCardIndividualProjectData = new SafetyCardIndividualProjectDataImpl();
		return safetyCardIndividualProjectData;
	}

	@Override
	public SafetyCardMetaDataContained createSafetyCardMetaDataContained() {
		SafetyCardMetaDataContainedImpl safetyCardMetaDataContained = new SafetyCardMetaDataContainedImpl();
		return safetyCardMetaDataContained;
	}

	/**
	 * ID 44 in create, even though this creator is placed last among the object creators.
	 */
	@Override
	public SafetyCardWorkspaceSettings createSafetyCardWorkspaceSettings() {
		SafetyCardWorkspaceSettingsImpl safetyCardWorkspaceSettings = new SafetyCardWorkspaceSettingsImpl();
		return safetyCardWorkspaceSettings;
	}

	/**
	 * Each enum parser below follows one pattern. The enum's get looks the text up, and a null
	 * result is turned into IllegalArgumentException naming both the rejected text and the data
	 * type.
	 */
	public BrakeType createBrakeTypeFromString(EDataType eDataType, String initialValue) {
		BrakeType result = BrakeType.get(initialValue);
		// The check rejects only null, so a parser that returns at all hands createFromString a
		// non-null enumerator.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * The eDataType argument goes unused in each converter; only instanceValue decides the text.
	 */
	public String convertBrakeTypeToString(EDataType eDataType, Object instanceValue) {
		// Null stays null rather than becoming the text "null". Any other value is written with
		// toString, so that text must be something BrakeType.get accepts for the value to read
		// back.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached for data type 68, right after BrakeType's 67 in both switches.
	 */
	public FeedbackType createFeedbackTypeFromString(EDataType eDataType, String initialValue) {
		FeedbackType result = FeedbackType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFeedbackTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * IOType is data type 70. Text that matches no IOType enumerator ends in the exception, never
	 * in a default value.
	 */
	public IOType createIOTypeFromString(EDataType eDataType, String initialValue) {
		IOType result = IOType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertIOTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Data type 71. Its converter below pairs with it at 71 in convertToString.
	 */
	public IOSystem createIOSystemFromString(EDataType eDataType, String initialValue) {
		IOSystem result = IOSystem.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertIOSystemToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * MotorType is data type 69 in both switches, between FeedbackType and IOType.
	 */
	public MotorType createMotorTypeFromString(EDataType eDataType, String initialValue) {
		MotorType result = MotorType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMotorTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * PasswordLevel is data type 63, the first case in both dispatch switches.
	 */
	public PasswordLevel createPasswordLevelFromString(EDataType eDataType, String initialValue) {
		PasswordLevel result = PasswordLevel.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPasswordLevelToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached for data type 64.
	 */
	public ResetTriggerSS1 createResetTriggerSS1FromString(EDataType eDataType, String initialValue) {
		ResetTriggerSS1 result = ResetTriggerSS1.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertResetTriggerSS1ToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * CLRFAULT_Reset is data type 65. The name is used exactly as the enum declares it.
	 */
	public CLRFAULT_Reset createCLRFAULT_ResetFromString(EDataType eDataType, String initialValue) {
		CLRFAULT_Reset result = CLRFAULT_Reset.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCLRFAULT_ResetToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Data type 72. A mismatched text surfaces as the same IllegalArgumentException as for every
	 * other enum here.
	 */
	public SafetyComponentType createSafetyComponentTypeFromString(EDataType eDataType, String initialValue) {
		SafetyComponentType result = SafetyComponentType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSafetyComponentTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * FunctionCategory is data type 73 in both switches.
	 */
	public FunctionCategory createFunctionCategoryFromString(EDataType eDataType, String initialValue) {
		FunctionCategory result = FunctionCategory.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFunctionCategoryToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Data type 74. This parser and its converter form the pair that switch case 74 selects.
	 */
	public SafetyFunctionType createSafetyFunctionTypeFromString(EDataType eDataType, String initialValue) {
		SafetyFunctionType result = SafetyFunctionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSafetyFunctionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * LogicalFunctionType is data type 75.
	 */
	public LogicalFunctionType createLogicalFunctionTypeFromString(EDataType eDataType, String initialValue) {
		LogicalFunctionType result = LogicalFunctionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLogicalFunctionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Data type 76. Like the others, this method never returns null.
	 */
	public EditorType createEditorTypeFromString(EDataType eDataType, String initialValue) {
		EditorType result = EditorType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEditorTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * ConnectionType is data type 77.
	 */
	public ConnectionType createConnectionTypeFromString(EDataType eDataType, String initialValue) {
		ConnectionType result = ConnectionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConnectionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Data type 78, the last before LEDColor.
	 */
	public SafetyCardOnlineStatus createSafetyCardOnlineStatusFromString(EDataType eDataType, String initialValue) {
		SafetyCardOnlineStatus result = SafetyCardOnlineStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSafetyCardOnlineStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * LEDColor is data type 79, the highest ID either switch accepts. Anything above it throws in
	 * the dispatchers before reaching a parser.
	 */
	public LEDColor createLEDColorFromString(EDataType eDataType, String initialValue) {
		LEDColor result = LEDColor.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLEDColorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Declared last but reached for data type 66, between CLRFAULT_Reset and BrakeType in the
	 * switches.
	 */
	public UserDefinedUnitCategory createUserDefinedUnitCategoryFromString(EDataType eDataType, String initialValue) {
		UserDefinedUnitCategory result = UserDefinedUnitCategory.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Its converter is the one convertToString picks for 66, so an enumerator written here is read
	 * back by the parser above.
	 */
	public String convertUserDefinedUnitCategoryToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Returns the package this factory is linked to, cast to DisPackage. The cast holds only when
	 * that package is a DisPackage, and a factory never linked to a package gives null.
	 */
	@Override
	public DisPackage getDisPackage() {
		return (DisPackage)getEPackage();
	}

	/**
	 * Static route that reads DisPackage.eINSTANCE directly instead of the package linked to an
	 * instance, so it needs no factory object. The instance method getDisPackage above is the
	 * non-deprecated way in.
	 */
	@Deprecated
	public static DisPackage getPackage() {
		return DisPackage.eINSTANCE;
	}

} //DisFactoryImpl
