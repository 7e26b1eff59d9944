package com.dravera.pas.motion.safetycard.common.model.dis.util;

import com.dravera.pas.motion.common.model.InterfaceDevice;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorData;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry;
import com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIODependencyContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.HardwareIOConfig;
import com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.Led;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.MonitoringParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterEditor;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettingsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings;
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
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionAdditions;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;
import com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ToleranceParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitsConversionModelCalculator;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage
 * @generated
 */
public class DisAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DisPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DisAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DisPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		}
		
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DisSwitch<Adapter> modelSwitch = new DisSwitch<Adapter>() {
			@Override
			public Adapter caseExternalDeviceSettings(ExternalDeviceSettings object) {
				return createExternalDeviceSettingsAdapter();
			}
			@Override
			public Adapter caseFeedbackSettings(FeedbackSettings object) {
				return createFeedbackSettingsAdapter();
			}
			@Override
			public Adapter caseHardwareIOConfig(HardwareIOConfig object) {
				return createHardwareIOConfigAdapter();
			}
			@Override
			public Adapter caseSafeParameter(SafeParameter object) {
				return createSafeParameterAdapter();
			}
			@Override
			public Adapter caseMotor(Motor object) {
				return createMotorAdapter();
			}
			@Override
			public Adapter caseResetSettings(ResetSettings object) {
				return createResetSettingsAdapter();
			}
			@Override
			public Adapter caseSafeBoolean(SafeBoolean object) {
				return createSafeBooleanAdapter();
			}
			@Override
			public Adapter caseSafeInteger(SafeInteger object) {
				return createSafeIntegerAdapter();
			}
			@Override
			public Adapter caseSafeString(SafeString object) {
				return createSafeStringAdapter();
			}
			@Override
			public Adapter caseSafeObject(SafeObject object) {
				return createSafeObjectAdapter();
			}
			@Override
			public Adapter caseSafeUserDefinableParameter(SafeUserDefinableParameter object) {
				return createSafeUserDefinableParameterAdapter();
			}
			@Override
			public Adapter caseSafetyCard(SafetyCard object) {
				return createSafetyCardAdapter();
			}
			@Override
			public Adapter caseSafetyCardDeviceData(SafetyCardDeviceData object) {
				return createSafetyCardDeviceDataAdapter();
			}
			@Override
			public Adapter caseSafetyCardConfigContainer(SafetyCardConfigContainer object) {
				return createSafetyCardConfigContainerAdapter();
			}
			@Override
			public Adapter caseSafetyCardInformation(SafetyCardInformation object) {
				return createSafetyCardInformationAdapter();
			}
			@Override
			public Adapter caseSafetyCardInterfaceDevice(SafetyCardInterfaceDevice object) {
				return createSafetyCardInterfaceDeviceAdapter();
			}
			@Override
			public Adapter caseSafetyCardIOsContainer(SafetyCardIOsContainer object) {
				return createSafetyCardIOsContainerAdapter();
			}
			@Override
			public Adapter caseSafetyCardProjectDataContainer(SafetyCardProjectDataContainer object) {
				return createSafetyCardProjectDataContainerAdapter();
			}
			@Override
			public Adapter caseSafetyCardInterfaceDeviceContainer(SafetyCardInterfaceDeviceContainer object) {
				return createSafetyCardInterfaceDeviceContainerAdapter();
			}
			@Override
			public Adapter caseSafetyCardRange(SafetyCardRange object) {
				return createSafetyCardRangeAdapter();
			}
			@Override
			public Adapter caseIO(IO object) {
				return createIOAdapter();
			}
			@Override
			public Adapter caseSafetyCardIO(SafetyCardIO object) {
				return createSafetyCardIOAdapter();
			}
			@Override
			public Adapter caseFunctionIO(FunctionIO object) {
				return createFunctionIOAdapter();
			}
			@Override
			public Adapter caseFunctionIODependencyContainer(FunctionIODependencyContainer object) {
				return createFunctionIODependencyContainerAdapter();
			}
			@Override
			public Adapter caseFunctionIODependencyEntry(Map.Entry<String, String> object) {
				return createFunctionIODependencyEntryAdapter();
			}
			@Override
			public Adapter caseFunction(Function object) {
				return createFunctionAdapter();
			}
			@Override
			public Adapter caseFunctionIOContainer(FunctionIOContainer object) {
				return createFunctionIOContainerAdapter();
			}
			@Override
			public Adapter caseFunctionContainer(FunctionContainer object) {
				return createFunctionContainerAdapter();
			}
			@Override
			public Adapter caseFunctionInformation(FunctionInformation object) {
				return createFunctionInformationAdapter();
			}
			@Override
			public Adapter caseLogicalFunction(LogicalFunction object) {
				return createLogicalFunctionAdapter();
			}
			@Override
			public Adapter caseLogicalFunctionInformation(LogicalFunctionInformation object) {
				return createLogicalFunctionInformationAdapter();
			}
			@Override
			public Adapter caseSafetyFunction(SafetyFunction object) {
				return createSafetyFunctionAdapter();
			}
			@Override
			public Adapter caseSafetyFunctionInformation(SafetyFunctionInformation object) {
				return createSafetyFunctionInformationAdapter();
			}
			@Override
			public Adapter caseSafetyFunctionAdditions(SafetyFunctionAdditions object) {
				return createSafetyFunctionAdditionsAdapter();
			}
			@Override
			public Adapter caseSafetyParametersContainer(SafetyParametersContainer object) {
				return createSafetyParametersContainerAdapter();
			}
			@Override
			public Adapter caseSafetyParameterMapEntry(Map.Entry<String, SafeParameter> object) {
				return createSafetyParameterMapEntryAdapter();
			}
			@Override
			public Adapter caseMonitoringParametersContainer(MonitoringParametersContainer object) {
				return createMonitoringParametersContainerAdapter();
			}
			@Override
			public Adapter caseToleranceParametersContainer(ToleranceParametersContainer object) {
				return createToleranceParametersContainerAdapter();
			}
			@Override
			public Adapter caseSecurityData(SecurityData object) {
				return createSecurityDataAdapter();
			}
			@Override
			public Adapter caseUnitConversionSettings(UnitConversionSettings object) {
				return createUnitConversionSettingsAdapter();
			}
			@Override
			public Adapter caseConnection(Connection object) {
				return createConnectionAdapter();
			}
			@Override
			public Adapter caseConnectionsContainer(ConnectionsContainer object) {
				return createConnectionsContainerAdapter();
			}
			@Override
			public Adapter caseUnitsConversionModelCalculator(UnitsConversionModelCalculator object) {
				return createUnitsConversionModelCalculatorAdapter();
			}
			@Override
			public Adapter caseICRC(ICRC object) {
				return createICRCAdapter();
			}
			@Override
			public Adapter caseSafetyCardWorkspaceSettings(SafetyCardWorkspaceSettings object) {
				return createSafetyCardWorkspaceSettingsAdapter();
			}
			@Override
			public Adapter caseErrorStackContainer(ErrorStackContainer object) {
				return createErrorStackContainerAdapter();
			}
			@Override
			public Adapter caseErrorStackEntry(ErrorStackEntry object) {
				return createErrorStackEntryAdapter();
			}
			@Override
			public Adapter caseOnlineStatus(OnlineStatus object) {
				return createOnlineStatusAdapter();
			}			
			@Override
			public Adapter caseReactiveCurrentSettings(ReactiveCurrentSettings object) {
				return createReactiveCurrentSettingsAdapter();
			}
			@Override
			public Adapter caseSetpointSettings(SetpointSettings object) {
				return createSetpointSettingsAdapter();
			}
			@Override
			public Adapter caseLed(Led object) {
				return createLedAdapter();
			}
			@Override
			public Adapter caseParameterMapHolder(ParameterMapHolder object) {
				return createParameterMapHolderAdapter();
			}
			@Override
			public Adapter caseParameterEditor(ParameterEditor object) {
				return createParameterEditorAdapter();
			}
			@Override
			public Adapter caseAxisInfoMapEntry(Map.Entry<Integer, AxisInfo> object) {
				return createAxisInfoMapEntryAdapter();
			}
			@Override
			public Adapter caseAxisInfo(AxisInfo object) {
				return createAxisInfoAdapter();
			}
			@Override
			public Adapter caseEditorData(EditorData object) {
				return createEditorDataAdapter();
			}			
			@Override
			public Adapter caseMotorContainer(MotorContainer object) {
				return createMotorContainerAdapter();
			}
			@Override
			public Adapter caseUnitContainer(UnitContainer object) {
				return createUnitContainerAdapter();
			}
			@Override
			public Adapter caseReactiveCurrentSettingsContainer(ReactiveCurrentSettingsContainer object) {
				return createReactiveCurrentSettingsContainerAdapter();
			}
			@Override
			public Adapter caseIAxisRelatedElement(IAxisRelatedElement object) {
				return createIAxisRelatedElementAdapter();
			}
			@Override
			public Adapter caseSafetyCardMetaData(SafetyCardMetaData object) {
				return createSafetyCardMetaDataAdapter();
			}
			@Override
			public Adapter caseSafetyCardIndividualProjectData(SafetyCardIndividualProjectData object) {
				return createSafetyCardIndividualProjectDataAdapter();
			}
			@Override
			public Adapter caseSafetyCardMetaDataContained(SafetyCardMetaDataContained object) {
				return createSafetyCardMetaDataContainedAdapter();
			}
			@Override
			public Adapter caseInterfaceDevice(InterfaceDevice object) {
				return createInterfaceDeviceAdapter();
			}
			@Override
			public Adapter caseBlock(Block object) {
				return createBlockAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings <em>External Device Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings
	 * @generated
	 */
	public Adapter createExternalDeviceSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings <em>Feedback Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings
	 * @generated
	 */
	public Adapter createFeedbackSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.HardwareIOConfig <em>Hardware IO Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.HardwareIOConfig
	 * @generated
	 */
	public Adapter createHardwareIOConfigAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter <em>Safe Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter
	 * @generated
	 */
	public Adapter createSafeParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.Motor <em>Motor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.Motor
	 * @generated
	 */
	public Adapter createMotorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings <em>Reset Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings
	 * @generated
	 */
	public Adapter createResetSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean <em>Safe Boolean</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean
	 * @generated
	 */
	public Adapter createSafeBooleanAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger <em>Safe Integer</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger
	 * @generated
	 */
	public Adapter createSafeIntegerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafeString <em>Safe String</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafeString
	 * @generated
	 */
	public Adapter createSafeStringAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafeObject <em>Safe Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafeObject
	 * @generated
	 */
	public Adapter createSafeObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter <em>Safe User Definable Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter
	 * @generated
	 */
	public Adapter createSafeUserDefinableParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard <em>Safety Card</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard
	 * @generated
	 */
	public Adapter createSafetyCardAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData <em>Safety Card Device Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData
	 * @generated
	 */
	public Adapter createSafetyCardDeviceDataAdapter() {
		return null;
	}
	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer <em>Safety Card Config Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer
	 * @generated
	 */
	public Adapter createSafetyCardConfigContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation <em>Safety Card Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation
	 * @generated
	 */
	public Adapter createSafetyCardInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDevice <em>Safety Card Interface Device</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDevice
	 * @generated
	 */
	public Adapter createSafetyCardInterfaceDeviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO <em>Safety Card IO</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO
	 * @generated
	 */
	public Adapter createSafetyCardIOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO <em>Function IO</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO
	 * @generated
	 */
	public Adapter createFunctionIOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIODependencyContainer <em>Function IO Dependency Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.FunctionIODependencyContainer
	 * @generated
	 */
	public Adapter createFunctionIODependencyContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Function IO Dependency Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createFunctionIODependencyEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.Function <em>Function</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.Function
	 * @generated
	 */
	public Adapter createFunctionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer <em>Function IO Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer
	 * @generated
	 */
	public Adapter createFunctionIOContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer <em>Function Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer
	 * @generated
	 */
	public Adapter createFunctionContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation <em>Function Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation
	 * @generated
	 */
	public Adapter createFunctionInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction <em>Logical Function</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction
	 * @generated
	 */
	public Adapter createLogicalFunctionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation <em>Logical Function Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation
	 * @generated
	 */
	public Adapter createLogicalFunctionInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction <em>Safety Function</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction
	 * @generated
	 */
	public Adapter createSafetyFunctionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer <em>Safety Card IOs Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer
	 * @generated
	 */
	public Adapter createSafetyCardIOsContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer <em>Safety Card Project Data Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer
	 * @generated
	 */
	public Adapter createSafetyCardProjectDataContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDeviceContainer <em>Safety Card Interface Device Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDeviceContainer
	 * @generated
	 */
	public Adapter createSafetyCardInterfaceDeviceContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange <em>Safety Card Range</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange
	 * @generated
	 */
	public Adapter createSafetyCardRangeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionAdditions <em>Safety Function Additions</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionAdditions
	 * @generated
	 */
	public Adapter createSafetyFunctionAdditionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation <em>Safety Function Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation
	 * @generated
	 */
	public Adapter createSafetyFunctionInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Safety Parameter Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createSafetyParameterMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer <em>Safety Parameters Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer
	 * @generated
	 */
	public Adapter createSafetyParametersContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.MonitoringParametersContainer <em>Monitoring Parameters Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.MonitoringParametersContainer
	 * @generated
	 */
	public Adapter createMonitoringParametersContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ToleranceParametersContainer <em>Tolerance Parameters Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ToleranceParametersContainer
	 * @generated
	 */
	public Adapter createToleranceParametersContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.IO <em>IO</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.IO
	 * @generated
	 */
	public Adapter createIOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SecurityData <em>Security Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SecurityData
	 * @generated
	 */
	public Adapter createSecurityDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings <em>Unit Conversion Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings
	 * @generated
	 */
	public Adapter createUnitConversionSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.Connection <em>Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.Connection
	 * @generated
	 */
	public Adapter createConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer <em>Connections Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer
	 * @generated
	 */
	public Adapter createConnectionsContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.UnitsConversionModelCalculator <em>Units Conversion Model Calculator</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.UnitsConversionModelCalculator
	 * @generated
	 */
	public Adapter createUnitsConversionModelCalculatorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ICRC <em>ICRC</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ICRC
	 * @generated
	 */
	public Adapter createICRCAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer <em>Error Stack Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer
	 * @generated
	 */
	public Adapter createErrorStackContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry <em>Error Stack Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry
	 * @generated
	 */
	public Adapter createErrorStackEntryAdapter() {
		return null;
	}

	public Adapter createOnlineStatusAdapter() {
		return null;
	}
	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings <em>Reactive Current Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings
	 * @generated
	 */
	public Adapter createReactiveCurrentSettingsAdapter() {
		return null;
	}
	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings <em>Setpoint Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings
	 * @generated
	 */
	public Adapter createSetpointSettingsAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.Led <em>Led</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.Led
	 * @generated
	 */
	public Adapter createLedAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder <em>Parameter Map Holder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder
	 * @generated
	 */
	public Adapter createParameterMapHolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ParameterEditor <em>Parameter Editor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ParameterEditor
	 * @generated
	 */
	public Adapter createParameterEditorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Axis Info Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createAxisInfoMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo <em>Axis Info</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo
	 * @generated
	 */
	public Adapter createAxisInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.EditorData <em>Editor Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.EditorData
	 * @generated
	 */
	public Adapter createEditorDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.MotorContainer <em>Motor Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.MotorContainer
	 * @generated
	 */
	public Adapter createMotorContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer <em>Unit Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer
	 * @generated
	 */
	public Adapter createUnitContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettingsContainer <em>Reactive Current Settings Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettingsContainer
	 * @generated
	 */
	public Adapter createReactiveCurrentSettingsContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement <em>IAxis Related Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement
	 * @generated
	 */
	public Adapter createIAxisRelatedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaData <em>Safety Card Meta Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaData
	 * @generated
	 */
	public Adapter createSafetyCardMetaDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIndividualProjectData <em>Safety Card Individual Project Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIndividualProjectData
	 * @generated
	 */
	public Adapter createSafetyCardIndividualProjectDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaDataContained <em>Safety Card Meta Data Contained</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaDataContained
	 * @generated
	 */
	public Adapter createSafetyCardMetaDataContainedAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings <em>Safety Card Workspace Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings
	 * @generated
	 */
	public Adapter createSafetyCardWorkspaceSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.common.model.InterfaceDevice <em>Interface Device</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.common.model.InterfaceDevice
	 * @generated
	 */
	public Adapter createInterfaceDeviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.diagram.Block <em>Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Block
	 * @generated
	 */
	public Adapter createBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
