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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * 
 * 
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage
 * @generated
 */
public class DisSwitch<T> extends Switch<T>
{
   /**
    * The cached model package
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected static DisPackage modelPackage;

   /**
    * Creates an instance of the switch.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public DisSwitch()
   {
      if (modelPackage == null)
      {
         modelPackage = DisPackage.eINSTANCE;
      }
   }

   /**
    * Checks whether this is a switch for the given package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @param ePackage the package in question.
    * @return whether this is a switch for the given package.
    * @generated
    */
   @Override
   protected boolean isSwitchFor(EPackage ePackage)
   {
      if (ePackage == modelPackage)
      {
         return true;
      }
      return false;
   }

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    * @generated
    */
   @Override
   protected T doSwitch(int classifierID, EObject theEObject)
   {
      switch (classifierID)
      {
         case 0:
         {
            ExternalDeviceSettings externalDeviceSettings = (ExternalDeviceSettings)theEObject;
            T result = caseExternalDeviceSettings(externalDeviceSettings);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 1:
         {
            FeedbackSettings feedbackSettings = (FeedbackSettings)theEObject;
            T result = caseFeedbackSettings(feedbackSettings);
            if (result == null) result = caseICRC(feedbackSettings);
            if (result == null) result = caseParameterEditor(feedbackSettings);
            if (result == null) result = caseParameterMapHolder(feedbackSettings);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 2:
         {
            HardwareIOConfig hardwareIOConfig = (HardwareIOConfig)theEObject;
            T result = caseHardwareIOConfig(hardwareIOConfig);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 3:
         {
            SafeParameter safeParameter = (SafeParameter)theEObject;
            T result = caseSafeParameter(safeParameter);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 4:
         {
            Motor motor = (Motor)theEObject;
            T result = caseMotor(motor);
            if (result == null) result = caseICRC(motor);
            if (result == null) result = caseParameterEditor(motor);
            if (result == null) result = caseIAxisRelatedElement(motor);
            if (result == null) result = caseParameterMapHolder(motor);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 5:
         {
            ResetSettings resetSettings = (ResetSettings)theEObject;
            T result = caseResetSettings(resetSettings);
            if (result == null) result = caseICRC(resetSettings);
            if (result == null) result = caseParameterEditor(resetSettings);
            if (result == null) result = caseParameterMapHolder(resetSettings);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 6:
         {
            SafeBoolean safeBoolean = (SafeBoolean)theEObject;
            T result = caseSafeBoolean(safeBoolean);
            if (result == null) result = caseSafeParameter(safeBoolean);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 7:
         {
            SafeInteger safeInteger = (SafeInteger)theEObject;
            T result = caseSafeInteger(safeInteger);
            if (result == null) result = caseSafeString(safeInteger);
            if (result == null) result = caseSafeParameter(safeInteger);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 8:
         {
            SafeString safeString = (SafeString)theEObject;
            T result = caseSafeString(safeString);
            if (result == null) result = caseSafeParameter(safeString);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 9:
         {
            SafeObject safeObject = (SafeObject)theEObject;
            T result = caseSafeObject(safeObject);
            if (result == null) result = caseSafeParameter(safeObject);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 10:
         {
            SafeUserDefinableParameter safeUserDefinableParameter = (SafeUserDefinableParameter)theEObject;
            T result = caseSafeUserDefinableParameter(safeUserDefinableParameter);
            if (result == null) result = caseSafeInteger(safeUserDefinableParameter);
            if (result == null) result = caseSafeString(safeUserDefinableParameter);
            if (result == null) result = caseSafeParameter(safeUserDefinableParameter);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 11:
         {
            SafetyCard safetyCard = (SafetyCard)theEObject;
            T result = caseSafetyCard(safetyCard);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 12:
         {
            SafetyCardDeviceData safetyCardDeviceData = (SafetyCardDeviceData)theEObject;
            T result = caseSafetyCardDeviceData(safetyCardDeviceData);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 13:
         {
            SafetyCardConfigContainer safetyCardConfigContainer = (SafetyCardConfigContainer)theEObject;
            T result = caseSafetyCardConfigContainer(safetyCardConfigContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 14:
         {
            SafetyCardInformation safetyCardInformation = (SafetyCardInformation)theEObject;
            T result = caseSafetyCardInformation(safetyCardInformation);
            if (result == null) result = caseICRC(safetyCardInformation);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 15:
         {
            SafetyCardInterfaceDevice safetyCardInterfaceDevice = (SafetyCardInterfaceDevice)theEObject;
            T result = caseSafetyCardInterfaceDevice(safetyCardInterfaceDevice);
            if (result == null) result = caseInterfaceDevice(safetyCardInterfaceDevice);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 16:
         {
            SafetyCardIOsContainer safetyCardIOsContainer = (SafetyCardIOsContainer)theEObject;
            T result = caseSafetyCardIOsContainer(safetyCardIOsContainer);
            if (result == null) result = caseICRC(safetyCardIOsContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 17:
         {
            SafetyCardProjectDataContainer safetyCardProjectDataContainer = (SafetyCardProjectDataContainer)theEObject;
            T result = caseSafetyCardProjectDataContainer(safetyCardProjectDataContainer);
            if (result == null) result = caseICRC(safetyCardProjectDataContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 18:
         {
            SafetyCardInterfaceDeviceContainer safetyCardInterfaceDeviceContainer = (SafetyCardInterfaceDeviceContainer)theEObject;
            T result = caseSafetyCardInterfaceDeviceContainer(safetyCardInterfaceDeviceContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 19:
         {
            SafetyCardRange safetyCardRange = (SafetyCardRange)theEObject;
            T result = caseSafetyCardRange(safetyCardRange);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 20:
         {
            IO io = (IO)theEObject;
            T result = caseIO(io);
            if (result == null) result = caseBlock(io);
            if (result == null) result = caseICRC(io);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 21:
         {
            SafetyCardIO safetyCardIO = (SafetyCardIO)theEObject;
            T result = caseSafetyCardIO(safetyCardIO);
            if (result == null) result = caseIO(safetyCardIO);
            if (result == null) result = caseBlock(safetyCardIO);
            if (result == null) result = caseICRC(safetyCardIO);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 22:
         {
            FunctionIO functionIO = (FunctionIO)theEObject;
            T result = caseFunctionIO(functionIO);
            if (result == null) result = caseIO(functionIO);
            if (result == null) result = caseBlock(functionIO);
            if (result == null) result = caseICRC(functionIO);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 23:
         {
            FunctionIODependencyContainer functionIODependencyContainer = (FunctionIODependencyContainer)theEObject;
            T result = caseFunctionIODependencyContainer(functionIODependencyContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 24:
         {
            @SuppressWarnings("unchecked") Map.Entry<String, String> functionIODependencyEntry = (Map.Entry<String, String>)theEObject;
            T result = caseFunctionIODependencyEntry(functionIODependencyEntry);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 25:
         {
            Function function = (Function)theEObject;
            T result = caseFunction(function);
            if (result == null) result = caseBlock(function);
            if (result == null) result = caseICRC(function);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 26:
         {
            FunctionIOContainer functionIOContainer = (FunctionIOContainer)theEObject;
            T result = caseFunctionIOContainer(functionIOContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 27:
         {
            FunctionContainer functionContainer = (FunctionContainer)theEObject;
            T result = caseFunctionContainer(functionContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 28:
         {
            FunctionInformation functionInformation = (FunctionInformation)theEObject;
            T result = caseFunctionInformation(functionInformation);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 29:
         {
            LogicalFunction logicalFunction = (LogicalFunction)theEObject;
            T result = caseLogicalFunction(logicalFunction);
            if (result == null) result = caseFunction(logicalFunction);
            if (result == null) result = caseBlock(logicalFunction);
            if (result == null) result = caseICRC(logicalFunction);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 30:
         {
            LogicalFunctionInformation logicalFunctionInformation = (LogicalFunctionInformation)theEObject;
            T result = caseLogicalFunctionInformation(logicalFunctionInformation);
            if (result == null) result = caseFunctionInformation(logicalFunctionInformation);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 31:
         {
            SafetyFunction safetyFunction = (SafetyFunction)theEObject;
            T result = caseSafetyFunction(safetyFunction);
            if (result == null) result = caseFunction(safetyFunction);
            if (result == null) result = caseParameterMapHolder(safetyFunction);
            if (result == null) result = caseIAxisRelatedElement(safetyFunction);
            if (result == null) result = caseBlock(safetyFunction);
            if (result == null) result = caseICRC(safetyFunction);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 32:
         {
            SafetyFunctionInformation safetyFunctionInformation = (SafetyFunctionInformation)theEObject;
            T result = caseSafetyFunctionInformation(safetyFunctionInformation);
            if (result == null) result = caseFunctionInformation(safetyFunctionInformation);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 33:
         {
            SafetyFunctionAdditions safetyFunctionAdditions = (SafetyFunctionAdditions)theEObject;
            T result = caseSafetyFunctionAdditions(safetyFunctionAdditions);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 34:
         {
            SafetyParametersContainer safetyParametersContainer = (SafetyParametersContainer)theEObject;
            T result = caseSafetyParametersContainer(safetyParametersContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 35:
         {
            @SuppressWarnings("unchecked") Map.Entry<String, SafeParameter> safetyParameterMapEntry = (Map.Entry<String, SafeParameter>)theEObject;
            T result = caseSafetyParameterMapEntry(safetyParameterMapEntry);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 36:
         {
            MonitoringParametersContainer monitoringParametersContainer = (MonitoringParametersContainer)theEObject;
            T result = caseMonitoringParametersContainer(monitoringParametersContainer);
            if (result == null) result = caseSafetyParametersContainer(monitoringParametersContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 37:
         {
            ToleranceParametersContainer toleranceParametersContainer = (ToleranceParametersContainer)theEObject;
            T result = caseToleranceParametersContainer(toleranceParametersContainer);
            if (result == null) result = caseSafetyParametersContainer(toleranceParametersContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 38:
         {
            SecurityData securityData = (SecurityData)theEObject;
            T result = caseSecurityData(securityData);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 39:
         {
            UnitConversionSettings unitConversionSettings = (UnitConversionSettings)theEObject;
            T result = caseUnitConversionSettings(unitConversionSettings);
            if (result == null) result = caseICRC(unitConversionSettings);
            if (result == null) result = caseParameterEditor(unitConversionSettings);
            if (result == null) result = caseIAxisRelatedElement(unitConversionSettings);
            if (result == null) result = caseParameterMapHolder(unitConversionSettings);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 40:
         {
            Connection connection = (Connection)theEObject;
            T result = caseConnection(connection);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 41:
         {
            ConnectionsContainer connectionsContainer = (ConnectionsContainer)theEObject;
            T result = caseConnectionsContainer(connectionsContainer);
            if (result == null) result = caseICRC(connectionsContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 42:
         {
            UnitsConversionModelCalculator unitsConversionModelCalculator = (UnitsConversionModelCalculator)theEObject;
            T result = caseUnitsConversionModelCalculator(unitsConversionModelCalculator);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 43:
         {
            ICRC icrc = (ICRC)theEObject;
            T result = caseICRC(icrc);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 44:
         {
            SafetyCardWorkspaceSettings safetyCardWorkspaceSettings = (SafetyCardWorkspaceSettings)theEObject;
            T result = caseSafetyCardWorkspaceSettings(safetyCardWorkspaceSettings);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 45:
         {
            ErrorStackContainer errorStackContainer = (ErrorStackContainer)theEObject;
            T result = caseErrorStackContainer(errorStackContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 46:
         {
            ErrorStackEntry errorStackEntry = (ErrorStackEntry)theEObject;
            T result = caseErrorStackEntry(errorStackEntry);
            if (result == null) result = caseParameterMapHolder(errorStackEntry);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 47:
         {
            OnlineStatus onlineStatus = (OnlineStatus)theEObject;
            T result = caseOnlineStatus(onlineStatus);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 48:
         {
            ReactiveCurrentSettings reactiveCurrentSettings = (ReactiveCurrentSettings)theEObject;
            T result = caseReactiveCurrentSettings(reactiveCurrentSettings);
            if (result == null) result = caseICRC(reactiveCurrentSettings);
            if (result == null) result = caseParameterEditor(reactiveCurrentSettings);
            if (result == null) result = caseIAxisRelatedElement(reactiveCurrentSettings);
            if (result == null) result = caseParameterMapHolder(reactiveCurrentSettings);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 49:
         {
            SetpointSettings setpointSettings = (SetpointSettings)theEObject;
            T result = caseSetpointSettings(setpointSettings);
            if (result == null) result = caseICRC(setpointSettings);
            if (result == null) result = caseParameterEditor(setpointSettings);
            if (result == null) result = caseParameterMapHolder(setpointSettings);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 50:
         {
            Led led = (Led)theEObject;
            T result = caseLed(led);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 51:
         {
            ParameterMapHolder parameterMapHolder = (ParameterMapHolder)theEObject;
            T result = caseParameterMapHolder(parameterMapHolder);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 52:
         {
            ParameterEditor parameterEditor = (ParameterEditor)theEObject;
            T result = caseParameterEditor(parameterEditor);
            if (result == null) result = caseParameterMapHolder(parameterEditor);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 53:
         {
            @SuppressWarnings("unchecked") Map.Entry<Integer, AxisInfo> axisInfoMapEntry = (Map.Entry<Integer, AxisInfo>)theEObject;
            T result = caseAxisInfoMapEntry(axisInfoMapEntry);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 54:
         {
            AxisInfo axisInfo = (AxisInfo)theEObject;
            T result = caseAxisInfo(axisInfo);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 55:
         {
            EditorData editorData = (EditorData)theEObject;
            T result = caseEditorData(editorData);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 56:
         {
            MotorContainer motorContainer = (MotorContainer)theEObject;
            T result = caseMotorContainer(motorContainer);
            if (result == null) result = caseICRC(motorContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 57:
         {
            UnitContainer unitContainer = (UnitContainer)theEObject;
            T result = caseUnitContainer(unitContainer);
            if (result == null) result = caseICRC(unitContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 58:
         {
            ReactiveCurrentSettingsContainer reactiveCurrentSettingsContainer = (ReactiveCurrentSettingsContainer)theEObject;
            T result = caseReactiveCurrentSettingsContainer(reactiveCurrentSettingsContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 59:
         {
            IAxisRelatedElement iAxisRelatedElement = (IAxisRelatedElement)theEObject;
            T result = caseIAxisRelatedElement(iAxisRelatedElement);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 60:
         {
            SafetyCardMetaData safetyCardMetaData = (SafetyCardMetaData)theEObject;
            T result = caseSafetyCardMetaData(safetyCardMetaData);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 61:
         {
            SafetyCardIndividualProjectData safetyCardIndividualProjectData = (SafetyCardIndividualProjectData)theEObject;
            T result = caseSafetyCardIndividualProjectData(safetyCardIndividualProjectData);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 62:
         {
            SafetyCardMetaDataContained safetyCardMetaDataContained = (SafetyCardMetaDataContained)theEObject;
            T result = caseSafetyCardMetaDataContained(safetyCardMetaDataContained);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         default: return defaultCase(theEObject);
      }
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>External Device Settings</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>External Device Settings</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseExternalDeviceSettings(ExternalDeviceSettings object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Feedback Settings</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Feedback Settings</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseFeedbackSettings(FeedbackSettings object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Hardware IO Config</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Hardware IO Config</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseHardwareIOConfig(HardwareIOConfig object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safe Parameter</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safe Parameter</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafeParameter(SafeParameter object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Motor</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Motor</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseMotor(Motor object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Reset Settings</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Reset Settings</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseResetSettings(ResetSettings object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safe Boolean</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safe Boolean</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafeBoolean(SafeBoolean object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safe Integer</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safe Integer</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafeInteger(SafeInteger object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safe String</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safe String</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafeString(SafeString object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safe Object</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safe Object</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafeObject(SafeObject object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safe User Definable Parameter</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safe User Definable Parameter</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafeUserDefinableParameter(SafeUserDefinableParameter object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCard(SafetyCard object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Device Data</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Device Data</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardDeviceData(SafetyCardDeviceData object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Config Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Config Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardConfigContainer(SafetyCardConfigContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Information</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Information</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardInformation(SafetyCardInformation object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Interface Device</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Interface Device</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardInterfaceDevice(SafetyCardInterfaceDevice object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card IO</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card IO</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardIO(SafetyCardIO object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Function IO</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Function IO</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseFunctionIO(FunctionIO object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Function IO Dependency Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Function IO Dependency Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseFunctionIODependencyContainer(FunctionIODependencyContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Function IO Dependency Entry</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Function IO Dependency Entry</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseFunctionIODependencyEntry(Map.Entry<String, String> object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Function</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Function</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseFunction(Function object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Function IO Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Function IO Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseFunctionIOContainer(FunctionIOContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Function Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Function Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseFunctionContainer(FunctionContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Function Information</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Function Information</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseFunctionInformation(FunctionInformation object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Logical Function</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Logical Function</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseLogicalFunction(LogicalFunction object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Logical Function Information</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Logical Function Information</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseLogicalFunctionInformation(LogicalFunctionInformation object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Function</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Function</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyFunction(SafetyFunction object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card IOs Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card IOs Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardIOsContainer(SafetyCardIOsContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Project Data Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Project Data Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardProjectDataContainer(SafetyCardProjectDataContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Interface Device Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Interface Device Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardInterfaceDeviceContainer(SafetyCardInterfaceDeviceContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Range</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Range</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardRange(SafetyCardRange object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Function Additions</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Function Additions</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyFunctionAdditions(SafetyFunctionAdditions object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Function Information</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Function Information</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyFunctionInformation(SafetyFunctionInformation object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Parameter Map Entry</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Parameter Map Entry</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyParameterMapEntry(Map.Entry<String, SafeParameter> object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Parameters Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Parameters Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyParametersContainer(SafetyParametersContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Monitoring Parameters Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Monitoring Parameters Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseMonitoringParametersContainer(MonitoringParametersContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Tolerance Parameters Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Tolerance Parameters Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseToleranceParametersContainer(ToleranceParametersContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>IO</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>IO</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseIO(IO object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Security Data</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Security Data</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSecurityData(SecurityData object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Unit Conversion Settings</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Unit Conversion Settings</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseUnitConversionSettings(UnitConversionSettings object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Connection</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Connection</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseConnection(Connection object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Connections Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Connections Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseConnectionsContainer(ConnectionsContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Units Conversion Model Calculator</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Units Conversion Model Calculator</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseUnitsConversionModelCalculator(UnitsConversionModelCalculator object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>ICRC</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>ICRC</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseICRC(ICRC object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Workspace Settings</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Workspace Settings</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardWorkspaceSettings(SafetyCardWorkspaceSettings object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Error Stack Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Error Stack Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseErrorStackContainer(ErrorStackContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Error Stack Entry</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Error Stack Entry</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseErrorStackEntry(ErrorStackEntry object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Online Status</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Online Status</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseOnlineStatus(OnlineStatus object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Reactive Current Settings</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Reactive Current Settings</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseReactiveCurrentSettings(ReactiveCurrentSettings object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Setpoint Settings</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Setpoint Settings</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSetpointSettings(SetpointSettings object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Led</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Led</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseLed(Led object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Parameter Map Holder</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Parameter Map Holder</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseParameterMapHolder(ParameterMapHolder object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Parameter Editor</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Parameter Editor</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseParameterEditor(ParameterEditor object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Axis Info Map Entry</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Axis Info Map Entry</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseAxisInfoMapEntry(Map.Entry<Integer, AxisInfo> object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Axis Info</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Axis Info</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseAxisInfo(AxisInfo object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Editor Data</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Editor Data</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseEditorData(EditorData object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Motor Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Motor Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseMotorContainer(MotorContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Unit Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Unit Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseUnitContainer(UnitContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Reactive Current Settings Container</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Reactive Current Settings Container</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseReactiveCurrentSettingsContainer(ReactiveCurrentSettingsContainer object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>IAxis Related Element</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>IAxis Related Element</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseIAxisRelatedElement(IAxisRelatedElement object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Meta Data</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Meta Data</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardMetaData(SafetyCardMetaData object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Individual Project Data</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Individual Project Data</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardIndividualProjectData(SafetyCardIndividualProjectData object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Safety Card Meta Data Contained</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Safety Card Meta Data Contained</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseSafetyCardMetaDataContained(SafetyCardMetaDataContained object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Interface Device</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Interface Device</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseInterfaceDevice(InterfaceDevice object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Block</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Block</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    * @generated
    */
   public T caseBlock(Block object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch, but this is the last case anyway.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
   public T defaultCase(EObject object)
   {
      return null;
   }

}
