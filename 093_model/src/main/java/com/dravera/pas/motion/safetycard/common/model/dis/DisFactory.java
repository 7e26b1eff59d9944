package com.dravera.pas.motion.safetycard.common.model.dis;

import com.dravera.pas.motion.safetycard.common.model.dis.impl.DisFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage
 * @generated
 */
public interface DisFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DisFactory eINSTANCE = DisFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>External Device Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>External Device Settings</em>'.
	 * @generated
	 */
	ExternalDeviceSettings createExternalDeviceSettings();

	/**
	 * Returns a new object of class '<em>Feedback Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Feedback Settings</em>'.
	 * @generated
	 */
	FeedbackSettings createFeedbackSettings();

	/**
	 * Returns a new object of class '<em>Motor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Motor</em>'.
	 * @generated
	 */
	Motor createMotor();

	/**
	 * Returns a new object of class '<em>Reset Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Reset Settings</em>'.
	 * @generated
	 */
	ResetSettings createResetSettings();

	/**
	 * Returns a new object of class '<em>Safe Boolean</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safe Boolean</em>'.
	 * @generated
	 */
	SafeBoolean createSafeBoolean();

	/**
	 * Returns a new object of class '<em>Safe Integer</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safe Integer</em>'.
	 * @generated
	 */
	SafeInteger createSafeInteger();

	/**
	 * Returns a new object of class '<em>Safe String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safe String</em>'.
	 * @generated
	 */
	SafeString createSafeString();

	/**
	 * Returns a new object of class '<em>Safe Object</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safe Object</em>'.
	 * @generated
	 */
	SafeObject createSafeObject();

	/**
	 * Returns a new object of class '<em>Safe User Definable Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safe User Definable Parameter</em>'.
	 * @generated
	 */
	SafeUserDefinableParameter createSafeUserDefinableParameter();

	/**
	 * Returns a new object of class '<em>Safety Card Device Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Device Data</em>'.
	 * @generated
	 */
	SafetyCardDeviceData createSafetyCardDeviceData();

	/**
	 * Returns a new object of class '<em>Safety Card Config Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Config Container</em>'.
	 * @generated
	 */
	SafetyCardConfigContainer createSafetyCardConfigContainer();

	/**
	 * Returns a new object of class '<em>Safety Card Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Information</em>'.
	 * @generated
	 */
	SafetyCardInformation createSafetyCardInformation();

	/**
	 * Returns a new object of class '<em>Safety Card Interface Device</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Interface Device</em>'.
	 * @generated
	 */
	SafetyCardInterfaceDevice createSafetyCardInterfaceDevice();

	/**
	 * Returns a new object of class '<em>Safety Card I Os Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card I Os Container</em>'.
	 * @generated
	 */
	SafetyCardIOsContainer createSafetyCardIOsContainer();

	/**
	 * Returns a new object of class '<em>Safety Card Project Data Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Project Data Container</em>'.
	 * @generated
	 */
	SafetyCardProjectDataContainer createSafetyCardProjectDataContainer();

	/**
	 * Returns a new object of class '<em>Safety Card Interface Device Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Interface Device Container</em>'.
	 * @generated
	 */
	SafetyCardInterfaceDeviceContainer createSafetyCardInterfaceDeviceContainer();

	/**
	 * Returns a new object of class '<em>Safety Card Range</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Range</em>'.
	 * @generated
	 */
	SafetyCardRange createSafetyCardRange();

	/**
	 * Returns a new object of class '<em>Safety Card IO</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card IO</em>'.
	 * @generated
	 */
	SafetyCardIO createSafetyCardIO();

	/**
	 * Returns a new object of class '<em>Function IO</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Function IO</em>'.
	 * @generated
	 */
	FunctionIO createFunctionIO();

	/**
	 * Returns a new object of class '<em>Function IO Dependency Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Function IO Dependency Container</em>'.
	 * @generated
	 */
	FunctionIODependencyContainer createFunctionIODependencyContainer();

	/**
	 * Returns a new object of class '<em>Function IO Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Function IO Container</em>'.
	 * @generated
	 */
	FunctionIOContainer createFunctionIOContainer();

	/**
	 * Returns a new object of class '<em>Function Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Function Container</em>'.
	 * @generated
	 */
	FunctionContainer createFunctionContainer();

	/**
	 * Returns a new object of class '<em>Function Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Function Information</em>'.
	 * @generated
	 */
	FunctionInformation createFunctionInformation();

	/**
	 * Returns a new object of class '<em>Logical Function</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Logical Function</em>'.
	 * @generated
	 */
	LogicalFunction createLogicalFunction();

	/**
	 * Returns a new object of class '<em>Logical Function Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Logical Function Information</em>'.
	 * @generated
	 */
	LogicalFunctionInformation createLogicalFunctionInformation();

	/**
	 * Returns a new object of class '<em>Safety Function</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Function</em>'.
	 * @generated
	 */
	SafetyFunction createSafetyFunction();

	/**
	 * Returns a new object of class '<em>Safety Function Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Function Information</em>'.
	 * @generated
	 */
	SafetyFunctionInformation createSafetyFunctionInformation();

	/**
	 * Returns a new object of class '<em>Safety Function Additions</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Function Additions</em>'.
	 * @generated
	 */
	SafetyFunctionAdditions createSafetyFunctionAdditions();

	/**
	 * Returns a new object of class '<em>Safety Parameters Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Parameters Container</em>'.
	 * @generated
	 */
	SafetyParametersContainer createSafetyParametersContainer();

	/**
	 * Returns a new object of class '<em>Monitoring Parameters Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Monitoring Parameters Container</em>'.
	 * @generated
	 */
	MonitoringParametersContainer createMonitoringParametersContainer();

	/**
	 * Returns a new object of class '<em>Tolerance Parameters Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Tolerance Parameters Container</em>'.
	 * @generated
	 */
	ToleranceParametersContainer createToleranceParametersContainer();

	/**
	 * Returns a new object of class '<em>Security Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Security Data</em>'.
	 * @generated
	 */
	SecurityData createSecurityData();

	/**
	 * Returns a new object of class '<em>Unit Conversion Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Unit Conversion Settings</em>'.
	 * @generated
	 */
	UnitConversionSettings createUnitConversionSettings();

	/**
	 * Returns a new object of class '<em>Connection</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Connection</em>'.
	 * @generated
	 */
	Connection createConnection();

	/**
	 * Returns a new object of class '<em>Connections Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Connections Container</em>'.
	 * @generated
	 */
	ConnectionsContainer createConnectionsContainer();

	/**
	 * Returns a new object of class '<em>Safety Card Workspace Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Workspace Settings</em>'.
	 * @generated
	 */
	SafetyCardWorkspaceSettings createSafetyCardWorkspaceSettings();

	/**
	 * Returns a new object of class '<em>Error Stack Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Error Stack Container</em>'.
	 * @generated
	 */
	ErrorStackContainer createErrorStackContainer();

	/**
	 * Returns a new object of class '<em>Error Stack Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Error Stack Entry</em>'.
	 * @generated
	 */
	ErrorStackEntry createErrorStackEntry();

	/**
	 * Returns a new object of class '<em>Online Status</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Online Status</em>'.
	 * @generated
	 */
	OnlineStatus createOnlineStatus();

	/**
	 * Returns a new object of class '<em>Reactive Current Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Reactive Current Settings</em>'.
	 * @generated
	 */
	ReactiveCurrentSettings createReactiveCurrentSettings();

	/**
	 * Returns a new object of class '<em>Setpoint Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Setpoint Settings</em>'.
	 * @generated
	 */
	SetpointSettings createSetpointSettings();

	/**
	 * Returns a new object of class '<em>Led</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Led</em>'.
	 * @generated
	 */
	Led createLed();

	/**
	 * Returns a new object of class '<em>Parameter Map Holder</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Parameter Map Holder</em>'.
	 * @generated
	 */
	ParameterMapHolder createParameterMapHolder();

	/**
	 * Returns a new object of class '<em>Parameter Editor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Parameter Editor</em>'.
	 * @generated
	 */
	ParameterEditor createParameterEditor();

	/**
	 * Returns a new object of class '<em>Axis Info</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Axis Info</em>'.
	 * @generated
	 */
	AxisInfo createAxisInfo();

	/**
	 * Returns a new object of class '<em>Editor Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Editor Data</em>'.
	 * @generated
	 */
	EditorData createEditorData();

	/**
	 * Returns a new object of class '<em>Motor Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Motor Container</em>'.
	 * @generated
	 */
	MotorContainer createMotorContainer();

	/**
	 * Returns a new object of class '<em>Unit Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Unit Container</em>'.
	 * @generated
	 */
	UnitContainer createUnitContainer();

	/**
	 * Returns a new object of class '<em>Reactive Current Settings Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Reactive Current Settings Container</em>'.
	 * @generated
	 */
	ReactiveCurrentSettingsContainer createReactiveCurrentSettingsContainer();

	/**
	 * Returns a new object of class '<em>Safety Card Meta Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Meta Data</em>'.
	 * @generated
	 */
	SafetyCardMetaData createSafetyCardMetaData();

	/**
	 * Returns a new object of class '<em>Safety Card Individual Project Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Individual Project Data</em>'.
	 * @generated
	 */
	SafetyCardIndividualProjectData createSafetyCardIndividualProjectData();

	/**
	 * Returns a new object of class '<em>Safety Card Meta Data Contained</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Safety Card Meta Data Contained</em>'.
	 * @generated
	 */
	SafetyCardMetaDataContained createSafetyCardMetaDataContained();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DisPackage getDisPackage();

} //DisFactory
