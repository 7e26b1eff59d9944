package com.dravera.pas.motion.safetycard.common.model.dis.util;

import com.dravera.pas.motion.safetycard.common.model.IONames;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.BrakeType;
import com.dravera.pas.motion.safetycard.common.model.dis.CLRFAULT_Reset;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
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
import com.dravera.pas.motion.safetycard.common.model.util.SafetyComponentTypeUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 */
public class DisValidator extends EObjectValidator {
	/**
	 * The cached validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final  DisValidator INSTANCE = new DisValidator();

	/**
	 * The source of the diagnostics created by this validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dravera.pas.motion.safetycard.common.model.dis";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Creates an instance of the validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DisValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
	  return DisPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
		case 0:
			return validateExternalDeviceSettings((ExternalDeviceSettings)value, diagnostics, context);
		case 1:
			return validateFeedbackSettings((FeedbackSettings)value, diagnostics, context);
		case 2:
			return validateHardwareIOConfig((HardwareIOConfig)value, diagnostics, context);
		case 3:
			return validateSafeParameter((SafeParameter)value, diagnostics, context);
		case 4:
			return validateMotor((Motor)value, diagnostics, context);
		case 5:
			return validateResetSettings((ResetSettings)value, diagnostics, context);
		case 6:
			return validateSafeBoolean((SafeBoolean)value, diagnostics, context);
		case 7:
			return validateSafeInteger((SafeInteger)value, diagnostics, context);
		case 8:
			return validateSafeString((SafeString)value, diagnostics, context);
		case 9:
			return validateSafeObject((SafeObject)value, diagnostics, context);
		case 10:
			return validateSafeUserDefinableParameter((SafeUserDefinableParameter)value, diagnostics, context);
		case 11:
			return validateSafetyCard((SafetyCard)value, diagnostics, context);
		case 12:
			return validateSafetyCardDeviceData((SafetyCardDeviceData)value, diagnostics, context);
		case 13:
			return validateSafetyCardConfigContainer((SafetyCardConfigContainer)value, diagnostics, context);
		case 14:
			return validateSafetyCardInformation((SafetyCardInformation)value, diagnostics, context);
		case 15:
			return validateSafetyCardInterfaceDevice((SafetyCardInterfaceDevice)value, diagnostics, context);
		case 16:
			return validateSafetyCardIOsContainer((SafetyCardIOsContainer)value, diagnostics, context);
		case 17:
			return validateSafetyCardProjectDataContainer((SafetyCardProjectDataContainer)value, diagnostics, context);
		case 18:
			return validateSafetyCardInterfaceDeviceContainer((SafetyCardInterfaceDeviceContainer)value, diagnostics, context);
		case 19:
			return validateSafetyCardRange((SafetyCardRange)value, diagnostics, context);
		case 20:
			return validateIO((IO)value, diagnostics, context);
		case 21:
			return validateSafetyCardIO((SafetyCardIO)value, diagnostics, context);
		case 22:
			return validateFunctionIO((FunctionIO)value, diagnostics, context);
		case 23:
			return validateFunctionIODependencyContainer((FunctionIODependencyContainer)value, diagnostics, context);
		case 24:
			return validateFunctionIODependencyEntry((Map.Entry<?, ?>)value, diagnostics, context);
		case 25:
			return validateFunction((Function)value, diagnostics, context);
		case 26:
			return validateFunctionIOContainer((FunctionIOContainer)value, diagnostics, context);
		case 27:
			return validateFunctionContainer((FunctionContainer)value, diagnostics, context);
		case 28:
			return validateFunctionInformation((FunctionInformation)value, diagnostics, context);
		case 29:
			return validateLogicalFunction((LogicalFunction)value, diagnostics, context);
		case 30:
			return validateLogicalFunctionInformation((LogicalFunctionInformation)value, diagnostics, context);
		case 31:
			return validateSafetyFunction((SafetyFunction)value, diagnostics, context);
		case 32:
			return validateSafetyFunctionInformation((SafetyFunctionInformation)value, diagnostics, context);
		case 33:
			return validateSafetyFunctionAdditions((SafetyFunctionAdditions)value, diagnostics, context);
		case 34:
			return validateSafetyParametersContainer((SafetyParametersContainer)value, diagnostics, context);
		case 35:
			return validateSafetyParameterMapEntry((Map.Entry<?, ?>)value, diagnostics, context);
		case 36:
			return validateMonitoringParametersContainer((MonitoringParametersContainer)value, diagnostics, context);
		case 37:
			return validateToleranceParametersContainer((ToleranceParametersContainer)value, diagnostics, context);
		case 38:
			return validateSecurityData((SecurityData)value, diagnostics, context);
		case 39:
			return validateUnitConversionSettings((UnitConversionSettings)value, diagnostics, context);
		case 40:
			return validateConnection((Connection)value, diagnostics, context);
		case 41:
			return validateConnectionsContainer((ConnectionsContainer)value, diagnostics, context);
		case 42:
			return validateUnitsConversionModelCalculator((UnitsConversionModelCalculator)value, diagnostics, context);
		case 43:
			return validateICRC((ICRC)value, diagnostics, context);
		case 44:
			return validateSafetyCardWorkspaceSettings((SafetyCardWorkspaceSettings)value, diagnostics, context);
		case 45:
			return validateErrorStackContainer((ErrorStackContainer)value, diagnostics, context);
		case 46:
			return validateErrorStackEntry((ErrorStackEntry)value, diagnostics, context);
		case 47:
			return validateOnlineStatus((OnlineStatus)value, diagnostics, context);
		case 48:
			return validateReactiveCurrentSettings((ReactiveCurrentSettings)value, diagnostics, context);
		case 49:
			return validateSetpointSettings((SetpointSettings)value, diagnostics, context);
		case 50:
			return validateLed((Led)value, diagnostics, context);
		case 51:
			return validateParameterMapHolder((ParameterMapHolder)value, diagnostics, context);
		case 52:
			return validateParameterEditor((ParameterEditor)value, diagnostics, context);
		case 53:
			return validateAxisInfoMapEntry((Map.Entry<?, ?>)value, diagnostics, context);
		case 54:
			return validateAxisInfo((AxisInfo)value, diagnostics, context);
		case 55:
			return validateEditorData((EditorData)value, diagnostics, context);
		case 56:
			return validateMotorContainer((MotorContainer)value, diagnostics, context);
		case 57:
			return validateUnitContainer((UnitContainer)value, diagnostics, context);
		case 58:
			return validateReactiveCurrentSettingsContainer((ReactiveCurrentSettingsContainer)value, diagnostics, context);
		case 59:
			return validateIAxisRelatedElement((IAxisRelatedElement)value, diagnostics, context);
		case 60:
			return validateSafetyCardMetaData((SafetyCardMetaData)value, diagnostics, context);
		case 61:
			return validateSafetyCardIndividualProjectData((SafetyCardIndividualProjectData)value, diagnostics, context);
		case 62:
			return validateSafetyCardMetaDataContained((SafetyCardMetaDataContained)value, diagnostics, context);
		case 63:
			return validatePasswordLevel((PasswordLevel)value, diagnostics, context);
		case 64:
			return validateResetTriggerSS1((ResetTriggerSS1)value, diagnostics, context);
		case 65:
			return validateCLRFAULT_Reset((CLRFAULT_Reset)value, diagnostics, context);
		case 66:
			return validateUserDefinedUnitCategory((UserDefinedUnitCategory)value, diagnostics, context);
		case 67:
			return validateBrakeType((BrakeType)value, diagnostics, context);
		case 68:
			return validateFeedbackType((FeedbackType)value, diagnostics, context);
		case 69:
			return validateMotorType((MotorType)value, diagnostics, context);
		case 70:
			return validateIOType((IOType)value, diagnostics, context);
		case 71:
			return validateIOSystem((IOSystem)value, diagnostics, context);
		case 72:
			return validateSafetyComponentType((SafetyComponentType)value, diagnostics, context);
		case 73:
			return validateFunctionCategory((FunctionCategory)value, diagnostics, context);
		case 74:
			return validateSafetyFunctionType((SafetyFunctionType)value, diagnostics, context);
		case 75:
			return validateLogicalFunctionType((LogicalFunctionType)value, diagnostics, context);
		case 76:
			return validateEditorType((EditorType)value, diagnostics, context);
		case 77:
			return validateConnectionType((ConnectionType)value, diagnostics, context);
		case 78:
			return validateSafetyCardOnlineStatus((SafetyCardOnlineStatus)value, diagnostics, context);
		case 79:
			return validateLEDColor((LEDColor)value, diagnostics, context);
		default:
			return true;
		}
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ExternalDeviceSettings</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateExternalDeviceSettings(ExternalDeviceSettings externalDeviceSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(externalDeviceSettings, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>FeedbackSettings</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFeedbackSettings(FeedbackSettings feedbackSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(feedbackSettings, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(feedbackSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(feedbackSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(feedbackSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(feedbackSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(feedbackSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(feedbackSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(feedbackSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(feedbackSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validateFeedbackSettings_ContainsEncoderIncompatibleType(feedbackSettings, diagnostics, context);
		return result;
	}

	/**
	 * Validates the ContainsEncoderIncompatibleType constraint of '<em>Feedback Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFeedbackSettings_ContainsEncoderIncompatibleType(FeedbackSettings feedbackSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String markerAttr = "safetycard.encoder.incompatible.type";

		String encoderType = (String) context.get(markerAttr);
		String cardName = (String) context.get("CARD_NAME");
		String safetyFuncName = (String) context.get("SAFETY_FUNCTION_NAME");
		if (diagnostics != null && safetyFuncName != null && safetyFuncName.isEmpty() == false) {
			SafetyCard safetyCard = (SafetyCard) feedbackSettings.eContainer();
			String goToName = (String) context.get("MARKER_GOTO");
			String[] msgParams = new String[] { encoderType, cardName, safetyFuncName };
			diagnostics.add(createDiagnostic(Diagnostic.ERROR, markerAttr, 0, "_UI_GenericConstraint_diagnostic", new Object[] { "ContainsEncoderIncompatibleType", getObjectLabel(feedbackSettings, context) },
					populateDiagnosticDataObject(SafetyComponentType.ENCODER.getLiteral(), msgParams, safetyCard, goToName), context));

			return false;
		}
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>HardwareIOConfig</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateHardwareIOConfig(HardwareIOConfig hardwareIOConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(hardwareIOConfig, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafeParameter</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafeParameter(SafeParameter safeParameter, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safeParameter, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>Motor</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateMotor(Motor motor, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(motor, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(motor, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(motor, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(motor, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(motor, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(motor, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(motor, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(motor, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(motor, diagnostics, context);
		if (result || diagnostics != null) result &= validateMotor_MotorTypeExternalEncoderValidator(motor, diagnostics, context);
		if (result || diagnostics != null) result &= validateMotor_MotorSettingsMatchDriveInfo(motor, diagnostics, context);
		return result;
	}

	/**
	 * Validates the MotorTypeExternalEncoderValidator constraint of '<em>Motor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateMotor_MotorTypeExternalEncoderValidator(Motor motor, DiagnosticChain diagnostics, Map<Object, Object> context) {
		Boolean inError = (Boolean) context.get("IN_ERROR");
		String goToName = (String) context.get("MARKER_GOTO");
		SafetyCard safetyCard = (SafetyCard) motor.eContainer().eContainer();

		if (Boolean.TRUE.equals(inError)) {
			if (diagnostics != null) {
				String motorTypeStr = (String) context.get("MOTOR_TYPE_STR");
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, "safetycard.motortypeinvalidvalue.type", 0, "_UI_GenericConstraint_diagnostic", new Object[] { "MotorTypeExternalEncoderValidator", getObjectLabel(motor, context) },
						populateDiagnosticDataObject(
								SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.MOTOR, motor.getAxisID()),
								new String[] { motorTypeStr, safetyCard.getInformation().getName() }, 
								safetyCard, 
								goToName), 
						context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the MotorSettingsMatchDriveInfo constraint of '<em>Motor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateMotor_MotorSettingsMatchDriveInfo(Motor motor, DiagnosticChain diagnostics, Map<Object, Object> context) {
		Boolean warning = (Boolean) context.get("WARNING");
		String goToName = (String) context.get("MARKER_GOTO");
		SafetyCard safetyCard = (SafetyCard) motor.eContainer().eContainer();

		if (Boolean.TRUE.equals(warning)) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.WARNING, "safetycard.motorsettingsmatchdriveinfo.type", 0, "_UI_GenericConstraint_diagnostic", new Object[] { "MotorTypeExternalEncoderValidator", getObjectLabel(motor, context) },
						populateDiagnosticDataObject(
								SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.MOTOR, motor.getAxisID()),
								new String[] {}, 
								safetyCard,
								goToName), 
						context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ResetSettings</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateResetSettings(ResetSettings resetSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(resetSettings, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafeBoolean</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafeBoolean(SafeBoolean safeBoolean, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safeBoolean, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafeInteger</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafeInteger(SafeInteger safeInteger, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safeInteger, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafeString</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafeString(SafeString safeString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safeString, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafeObject</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafeObject(SafeObject safeObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safeObject, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafeUserDefinableParameter</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafeUserDefinableParameter(SafeUserDefinableParameter safeUserDefinableParameter, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safeUserDefinableParameter, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCard</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCard(SafetyCard safetyCard, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(safetyCard, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validateSafetyCard_OutsideOfRange(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validateSafetyCard_InvalidPermanentMonitoringConfiguration(safetyCard, diagnostics, context);
		if (result || diagnostics != null) result &= validateSafetyCard_InvalidSafetyFunctionAxisAssignment(safetyCard, diagnostics, context);
		return result;
	}

	/**
	 * Validates the OutsideOfRange constraint of '<em>Safety Card</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCard_OutsideOfRange(SafetyCard safetyCard, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Without a diagnostic chain the check passes; with one, the markers from the context are reported.
		if (diagnostics != null) {
			Object obj = context.get("ATTRIBUTE_MARKER_MAP");
			if (obj instanceof Map<?, ?>) {
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) obj;

				Set<Map.Entry<String, Object>> entrySet = map.entrySet();
				for (Map.Entry<String, Object> entry : entrySet) {
					@SuppressWarnings("unchecked")
					Map<String, Object> markerMap = (Map<String, Object>) entry.getValue();

					ParameterMapHolder parameterMapHolder = (ParameterMapHolder) markerMap.get("MARKER_PARAMETER_MAP_HOLDER");
	
					diagnostics.add(createDiagnostic(Diagnostic.ERROR, "safetycard.OutsideOfRange.type", 0, "_UI_GenericConstraint_diagnostic", 
							new Object[] { "OutsideOfRange", getObjectLabel(parameterMapHolder, context) },
							populateDiagnosticDataObject(
									(String) markerMap.get("MARKER_OBJECT_ID"), 
									new String[] { (String) markerMap.get("MARKER_ERROR_MESSAGE") }, 
									safetyCard,
									(String) markerMap.get("MARKER_GOTO")), 
							context));
				}
	
				return false;
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Validates the InvalidPermanentMonitoringConfiguration constraint of '<em>Safety Card</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public boolean validateSafetyCard_InvalidPermanentMonitoringConfiguration(SafetyCard safetyCard, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean validationOK = true;
		Object obj = context.get("ATTRIBUTE_MARKER_MAP");
		if (diagnostics != null) {
			if (obj instanceof Map<?, ?>) {
				Map<String, Object> map = (Map<String, Object>) obj;
	
				Set<Map.Entry<String, Object>> entrySet = map.entrySet();
				for (Map.Entry<String, Object> entry : entrySet) {
					Map<String, Object> markerMap = (Map<String, Object>) entry.getValue();
					ParameterMapHolder parameterMapHolder = (ParameterMapHolder) markerMap.get("MARKER_PARAMETER_MAP_HOLDER");
					diagnostics.add(createDiagnostic(Diagnostic.ERROR, "safetycard.InvalidPermanentMonitoringConfiguration.type", 0, "_UI_GenericConstraint_diagnostic", 
							new Object[] { "InvalidPermanentMonitoringConfiguration", getObjectLabel(parameterMapHolder, context) },
							populateDiagnosticDataObject(
									(String) markerMap.get("MARKER_OBJECT_ID"), 
									new String[] { (String) markerMap.get("SAFETY_FUNCTION_NAME") },
									safetyCard,
									(String) markerMap.get("MARKER_GOTO")), 
							context));
				}
			}
			validationOK = false;
		} 
		return validationOK;
	}

	/**
	 * Validates the InvalidSafetyFunctionAxisAssignment constraint of '<em>Safety Card</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public boolean validateSafetyCard_InvalidSafetyFunctionAxisAssignment(SafetyCard safetyCard, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean validationOK = true;
		Object obj = context.get("ATTRIBUTE_INVALID_AXIS_ASSIGNMENT_MARKER_MAP");
		if (diagnostics != null) {
			if (obj instanceof Map<?, ?>) {
				Map<String, Object> map = (Map<String, Object>) obj;

				Set<Map.Entry<String, Object>> entrySet = map.entrySet();
				for (Map.Entry<String, Object> entry : entrySet) {
					Map<String, Object> markerMap = (Map<String, Object>) entry.getValue();
					ParameterMapHolder safetyFunction = (ParameterMapHolder) markerMap.get("MARKER_SAFETYFUNCTION");
					diagnostics.add(createDiagnostic(Diagnostic.ERROR, "safetycard.SafetyfunctionInvalidAxisAssignment.type", 0, "_UI_GenericConstraint_diagnostic", 
							new Object[] { "InvalidSafetyFunctionAxisAssignment", getObjectLabel(safetyFunction, context) },
							populateDiagnosticDataObject(
									(String) markerMap.get("MARKER_OBJECT_ID"), 
									new String[] {
											(String) markerMap.get("SAFETY_FUNCTION_NAME"),
											markerMap.get("SF_INVALID_AXIS_ASSIGN_MAP_ERROR_MSG").toString() }, 
									safetyCard,
									(String) markerMap.get("MARKER_GOTO")), 
							context)); 
					validationOK = false;
				}
			}
		} 
		return validationOK;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardDeviceData</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardDeviceData(SafetyCardDeviceData safetyCardDeviceData, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardDeviceData, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardConfigContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardConfigContainer(SafetyCardConfigContainer safetyCardConfigContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardConfigContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardInformation</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardInformation(SafetyCardInformation safetyCardInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(safetyCardInformation, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(safetyCardInformation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(safetyCardInformation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(safetyCardInformation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(safetyCardInformation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(safetyCardInformation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(safetyCardInformation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(safetyCardInformation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(safetyCardInformation, diagnostics, context);
		if (result || diagnostics != null) result &= validateSafetyCardInformation_ContainsDeviceid(safetyCardInformation, diagnostics, context);
		return result;
	}

	/**
	 * Validates the ContainsDeviceid constraint of '<em>Safety Card Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardInformation_ContainsDeviceid(SafetyCardInformation safetyCardInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		final String TYPE_DEVICE_ID_MISSING = "safetycard.deviceid.type";
		if (safetyCardInformation.getDeviceid() == null || safetyCardInformation.getDeviceid().isEmpty()) {
			if (diagnostics != null) {
				String goToName = (String) context.get("MARKER_GOTO");
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, TYPE_DEVICE_ID_MISSING, 0, "_UI_GenericConstraint_diagnostic", new Object[] { "ContainsDeviceid", getObjectLabel(safetyCardInformation, context) },
						populateDiagnosticDataObject(safetyCardInformation.getCardID(), new String[] { safetyCardInformation.getName() }, (SafetyCard) safetyCardInformation.eContainer(), goToName), context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardInterfaceDevice</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardInterfaceDevice(SafetyCardInterfaceDevice safetyCardInterfaceDevice, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardInterfaceDevice, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardIOsContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardIOsContainer(SafetyCardIOsContainer safetyCardIOsContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardIOsContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardProjectDataContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardProjectDataContainer(SafetyCardProjectDataContainer safetyCardProjectDataContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardProjectDataContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardInterfaceDeviceContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardInterfaceDeviceContainer(SafetyCardInterfaceDeviceContainer safetyCardInterfaceDeviceContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardInterfaceDeviceContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardRange</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardRange(SafetyCardRange safetyCardRange, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardRange, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>IO</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateIO(IO io, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(io, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardIO</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardIO(SafetyCardIO safetyCardIO, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardIO, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>FunctionIO</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunctionIO(FunctionIO functionIO, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(functionIO, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>FunctionIODependencyContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunctionIODependencyContainer(FunctionIODependencyContainer functionIODependencyContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(functionIODependencyContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>FunctionIODependencyEntry</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunctionIODependencyEntry(Map.Entry<?, ?> functionIODependencyEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint((EObject)functionIODependencyEntry, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>Function</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunction(Function function, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(function, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(function, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(function, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(function, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(function, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(function, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(function, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(function, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(function, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunction_UnitSettingsValidOnFunction(function, diagnostics, context);
		return result;
	}

	/**
	 * Validates the UnitSettingsValidOnFunction constraint of '<em>Function</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunction_UnitSettingsValidOnFunction(Function function, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean validationOk = true;
		SafetyCard card = (SafetyCard)function.eContainer().eContainer();

		if (function instanceof SafetyFunction) {
			int axisId = ((SafetyFunction)function).getAxisID();

			UnitConversionSettings unitConversionSettings = null;
			for (UnitConversionSettings ucs : card.getUnitContainer().getUnits()) {
				if (ucs.getAxisID() == axisId) {
					unitConversionSettings = ucs;
					break;
				}
			}

			if (unitConversionSettings == null) {
				throw new RuntimeException("Internal error: no unit conversion settings for axis " + axisId);
			}

			EList<String> problemDescriptions = unitConversionSettings.getUnitsCalculator().getUnitsConversionProblemDescriptions((Function)function, unitConversionSettings);
			for (String problem : problemDescriptions) {
				if (diagnostics != null) {
					String goToName = function.getInformation().getName();
					diagnostics.add(createDiagnostic(Diagnostic.ERROR, "safetycard.unitconversion.type", 0, "_UI_GenericConstraint_diagnostic", new Object[] { "UnitSettingsValidOnFunction", getObjectLabel(unitConversionSettings, context) },
							populateDiagnosticDataObject(
									function.getId(), 
									new String[] { problem, function.getInformation().getName() }, 
									(SafetyCard)unitConversionSettings.eContainer().eContainer(), 
									goToName), 
							context));
				}
			}
			if(!problemDescriptions.isEmpty()) {
				validationOk = false;
			}

		}
		return validationOk;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>FunctionIOContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunctionIOContainer(FunctionIOContainer functionIOContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(functionIOContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>FunctionContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunctionContainer(FunctionContainer functionContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(functionContainer, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(functionContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(functionContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(functionContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(functionContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(functionContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(functionContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(functionContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(functionContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunctionContainer_SBC1OrSBC2RequiredOnAxisWithBrake(functionContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunctionContainer_MinMaxCurrentToleranceSBT(functionContainer, diagnostics, context);
		return result;
	}

	/**
	 * Validates the SBC1OrSBC2RequiredOnAxisWithBrake constraint of '<em>Function Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunctionContainer_SBC1OrSBC2RequiredOnAxisWithBrake(FunctionContainer functionContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		Boolean warning = (Boolean) context.get("WARNING");
		String goToName = (String) context.get("MARKER_GOTO");
		SafetyCard safetyCard = (SafetyCard) functionContainer.eContainer();

		if (Boolean.TRUE.equals(warning)) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.WARNING, "safetycard.sbc1orsbc2requiredformotorwithbrake.type", 0, "_UI_GenericConstraint_diagnostic", new Object[] { "SBC2RequiredOnAxisWithBrake", getObjectLabel(functionContainer, context) },
						populateDiagnosticDataObject(SafetyComponentType.IOMAPPING.toString(), new String[] {}, safetyCard, goToName), context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the MinMaxCurrentToleranceSBT constraint of '<em>Function Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public boolean validateFunctionContainer_MinMaxCurrentToleranceSBT(FunctionContainer functionContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (diagnostics != null) {
			SafetyCard safetyCard = (SafetyCard) functionContainer.eContainer();
			Object obj = context.get("ATTRIBUTE_MARKER_MAP");
			if (obj instanceof Map<?, ?>) {
				Map<String, Object> map = (Map<String, Object>) obj;
				Set<Map.Entry<String, Object>> entrySet = map.entrySet();
				for (Map.Entry<String, Object> entry : entrySet) {
					Map<String, Object> markerMap = (Map<String, Object>) entry.getValue();
					ParameterMapHolder parameterMapHolder = (ParameterMapHolder) markerMap.get("MARKER_PARAMETER_MAP_HOLDER");
					diagnostics.add(createDiagnostic(Diagnostic.ERROR, "safetycard.MinMaxCurrentToleranceSBT.type", 0, "_UI_GenericConstraint_diagnostic", 
							new Object[] { "MinMaxCurrentToleranceSBT", getObjectLabel(parameterMapHolder, context) },
							populateDiagnosticDataObject(
									(String) markerMap.get("MARKER_OBJECT_ID"), 
									new String[] { (String) markerMap.get("MARKER_ERROR_MESSAGE") }, 
									safetyCard,
									(String) markerMap.get("MARKER_GOTO")), 
							context)); 
				}
			} else {
				return false;
			}
			return false;
		} 
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>FunctionInformation</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunctionInformation(FunctionInformation functionInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(functionInformation, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>LogicalFunction</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLogicalFunction(LogicalFunction logicalFunction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(logicalFunction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(logicalFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(logicalFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(logicalFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(logicalFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(logicalFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(logicalFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(logicalFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(logicalFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunction_UnitSettingsValidOnFunction(logicalFunction, diagnostics, context);
		return result;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>LogicalFunctionInformation</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLogicalFunctionInformation(LogicalFunctionInformation logicalFunctionInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(logicalFunctionInformation, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyFunction</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyFunction(SafetyFunction safetyFunction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(safetyFunction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(safetyFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(safetyFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(safetyFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(safetyFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(safetyFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(safetyFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(safetyFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(safetyFunction, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunction_UnitSettingsValidOnFunction(safetyFunction, diagnostics, context);
		return result;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyFunctionInformation</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyFunctionInformation(SafetyFunctionInformation safetyFunctionInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyFunctionInformation, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyFunctionAdditions</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyFunctionAdditions(SafetyFunctionAdditions safetyFunctionAdditions, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyFunctionAdditions, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyParametersContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyParametersContainer(SafetyParametersContainer safetyParametersContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyParametersContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyParameterMapEntry</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyParameterMapEntry(Map.Entry<?, ?> safetyParameterMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint((EObject)safetyParameterMapEntry, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>MonitoringParametersContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateMonitoringParametersContainer(MonitoringParametersContainer monitoringParametersContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(monitoringParametersContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ToleranceParametersContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateToleranceParametersContainer(ToleranceParametersContainer toleranceParametersContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(toleranceParametersContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SecurityData</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSecurityData(SecurityData securityData, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(securityData, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>UnitConversionSettings</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateUnitConversionSettings(UnitConversionSettings unitConversionSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(unitConversionSettings, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(unitConversionSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(unitConversionSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(unitConversionSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(unitConversionSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(unitConversionSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(unitConversionSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(unitConversionSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(unitConversionSettings, diagnostics, context);
		if (result || diagnostics != null) result &= validateUnitConversionSettings_UnitSettingsValid(unitConversionSettings, diagnostics, context);
		return result;
	}

	/**
	 * Validates the UnitSettingsValid constraint of '<em>Unit Conversion Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateUnitConversionSettings_UnitSettingsValid(UnitConversionSettings unitConversionSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean validationOk = true;
		SafetyCard sCard = (SafetyCard)unitConversionSettings.eContainer().eContainer();

		ArrayList<SafetyFunction> relevantSafetyFunctions = new ArrayList<>();
		for (Function f : sCard.getFunctionsContainer().getFunctions()) {
			if (f instanceof SafetyFunction) {
				SafetyFunction sF =  (SafetyFunction)f;
				if (unitConversionSettings.getAxisID() == sF.getAxisID()) {
					relevantSafetyFunctions.add(sF);
				}
			}
		}

		for (Function function : relevantSafetyFunctions) {
			EList<String> problemDescriptions = unitConversionSettings.getUnitsCalculator().getUnitsConversionProblemDescriptions((Function)function, unitConversionSettings);
			for (String problem : problemDescriptions) {
				if (diagnostics != null) {
					String goToName = function.getInformation().getName();
					diagnostics.add(createDiagnostic(Diagnostic.ERROR, "safetycard.unitconversion.type", 0, "_UI_GenericConstraint_diagnostic", new Object[] { "UnitSettingsValid", getObjectLabel(unitConversionSettings, context) },
							populateDiagnosticDataObject(
									function.getId(), 
									new String[] { problem, function.getInformation().getName() }, 
									(SafetyCard) unitConversionSettings.eContainer().eContainer(), 
									goToName), 
							context));
				}
			}
			if(!problemDescriptions.isEmpty()) {
				validationOk = false;
			}
		}

		return validationOk;
	}

	public static Object[] populateDiagnosticDataObject(String relevantObjectId, String[] placeholders, SafetyCard card, String goToID) {
		Object first = relevantObjectId;
		Object [] second = placeholders;
		Object third = card;
		Object fourth = goToID;
		Object [] dataObject = {first, second, third, fourth};
		return dataObject;
	}
	
	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>Connection</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateConnection(Connection connection, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(connection, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ConnectionsContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateConnectionsContainer(ConnectionsContainer connectionsContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(connectionsContainer, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(connectionsContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(connectionsContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(connectionsContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(connectionsContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(connectionsContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(connectionsContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(connectionsContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(connectionsContainer, diagnostics, context);
		if (result || diagnostics != null) result &= validateConnectionsContainer_AllFunctionsHaveRequiredConnections(connectionsContainer, diagnostics, context);
		return result;
	}

	/**
	 * Validates the AllFunctionsHaveRequiredConnections constraint of '<em>Connections Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateConnectionsContainer_AllFunctionsHaveRequiredConnections(ConnectionsContainer connectionsContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean validationOk = true;
		SafetyCard safetyCard = (SafetyCard)connectionsContainer.eContainer();

		// for each function ...
		//
		EList<Function> safetyFunctions = safetyCard.getFunctionsContainer().getFunctions();
		for(Function function : safetyFunctions) {
			// for each FunctionIO ...
			EList<FunctionIO> safetyFunctionIOs = function.getFunctionIOContainer().getFunctionIOs();
			for(FunctionIO safetyFunctionIO : safetyFunctionIOs) {

				// An active FunctionIO with a minimum of one connection must be referenced by at least
				// one connection.
				//
				boolean hasConnection = false;
				if( safetyFunctionIO.isActive() && safetyFunctionIO.getMinNoConnections() >= 1) {
					for (Connection connection : connectionsContainer.getConnections()) {
						if ( connection.getFunctionIO() == safetyFunctionIO || ( connection.getOtherFunctionIO() == safetyFunctionIO )) {
							hasConnection = true;
									break;
						}
					}
					if(!hasConnection) {
						validationOk = false;
						if(diagnostics != null) {
							FunctionInformation functionInfo = function.getInformation();
							String ioName = IONames.getDisplayName(function, safetyFunctionIO);
							String functionName = functionInfo.getName();
							String ioType = safetyFunctionIO.getIoType().toString();
							final String goToName = (String) context.get("MARKER_GOTO");
							
							diagnostics.add(createDiagnostic(Diagnostic.ERROR, "safetycard.requiredconnection.type", 0, "_UI_GenericConstraint_diagnostic", new Object[] { "AllFunctionsHaveRequiredConnections", getObjectLabel(safetyCard, context) },
									populateDiagnosticDataObject(function.getId(), new String[] { ioType, ioName, functionName }, safetyCard, goToName), context));
							
						}
					}
				}
			}
		}
		return validationOk;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>UnitsConversionModelCalculator</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateUnitsConversionModelCalculator(UnitsConversionModelCalculator unitsConversionModelCalculator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(unitsConversionModelCalculator, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ICRC</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateICRC(ICRC icrc, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(icrc, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardWorkspaceSettings</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardWorkspaceSettings(SafetyCardWorkspaceSettings safetyCardWorkspaceSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardWorkspaceSettings, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ErrorStackContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateErrorStackContainer(ErrorStackContainer errorStackContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(errorStackContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ErrorStackEntry</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateErrorStackEntry(ErrorStackEntry errorStackEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(errorStackEntry, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>OnlineStatus</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateOnlineStatus(OnlineStatus onlineStatus, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(onlineStatus, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ReactiveCurrentSettings</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateReactiveCurrentSettings(ReactiveCurrentSettings reactiveCurrentSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(reactiveCurrentSettings, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SetpointSettings</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSetpointSettings(SetpointSettings setpointSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(setpointSettings, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>Led</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLed(Led led, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(led, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ParameterMapHolder</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateParameterMapHolder(ParameterMapHolder parameterMapHolder, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(parameterMapHolder, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ParameterEditor</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateParameterEditor(ParameterEditor parameterEditor, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(parameterEditor, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>AxisInfoMapEntry</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAxisInfoMapEntry(Map.Entry<?, ?> axisInfoMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint((EObject)axisInfoMapEntry, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>AxisInfo</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAxisInfo(AxisInfo axisInfo, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(axisInfo, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>EditorData</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateEditorData(EditorData editorData, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(editorData, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>MotorContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateMotorContainer(MotorContainer motorContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(motorContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>UnitContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateUnitContainer(UnitContainer unitContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(unitContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ReactiveCurrentSettingsContainer</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateReactiveCurrentSettingsContainer(ReactiveCurrentSettingsContainer reactiveCurrentSettingsContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(reactiveCurrentSettingsContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>IAxisRelatedElement</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateIAxisRelatedElement(IAxisRelatedElement iAxisRelatedElement, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(iAxisRelatedElement, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardMetaData</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardMetaData(SafetyCardMetaData safetyCardMetaData, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardMetaData, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardIndividualProjectData</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardIndividualProjectData(SafetyCardIndividualProjectData safetyCardIndividualProjectData, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardIndividualProjectData, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardMetaDataContained</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardMetaDataContained(SafetyCardMetaDataContained safetyCardMetaDataContained, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(safetyCardMetaDataContained, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>PasswordLevel</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validatePasswordLevel(PasswordLevel passwordLevel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ResetTriggerSS1</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateResetTriggerSS1(ResetTriggerSS1 resetTriggerSS1, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>CLRFAULT_Reset</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateCLRFAULT_Reset(CLRFAULT_Reset clrfaulT_Reset, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>UserDefinedUnitCategory</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateUserDefinedUnitCategory(UserDefinedUnitCategory userDefinedUnitCategory, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>BrakeType</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateBrakeType(BrakeType brakeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>FeedbackType</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFeedbackType(FeedbackType feedbackType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>MotorType</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateMotorType(MotorType motorType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>IOType</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateIOType(IOType ioType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>IOSystem</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateIOSystem(IOSystem ioSystem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyComponentType</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyComponentType(SafetyComponentType safetyComponentType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>FunctionCategory</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFunctionCategory(FunctionCategory functionCategory, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyFunctionType</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyFunctionType(SafetyFunctionType safetyFunctionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>LogicalFunctionType</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLogicalFunctionType(LogicalFunctionType logicalFunctionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>EditorType</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateEditorType(EditorType editorType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>ConnectionType</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateConnectionType(ConnectionType connectionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>SafetyCardOnlineStatus</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSafetyCardOnlineStatus(SafetyCardOnlineStatus safetyCardOnlineStatus, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object satisfies all binding constraints or cannot be cast to <code>LEDColor</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLEDColor(LEDColor ledColor, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

} //DisValidator
