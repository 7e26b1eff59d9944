package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler{
	/**
	 * Enumeration Class for PAS_API Command methods
	 *
	 */
		private enum EOperation
		{
			/***
			 * Initilase Operation
			 */
			INITIALIZE,
			/***
			 * START Operation
			 */
			START,
			/***
			 * INSPECT Operation
			 */
			INSPECT,
			/***
			 * STOP Operation
			 */
			STOP;
		}
			
	/**
	 * Instance PASAPI Manager instance
	 */
	private IPASAPIManager _pasAPIManager=null;
	
	/**
	 * Method creating the input map for the createDiagnosticCommand.
	 * 
	 */
	private Map<String, Object> createMapForCreateDiagnosticCommand(
			String diagName,
			String diagComment,
			String diagMessageText,
			int diagPriority,
			int diagScopeNumber,
			int diagConditionType,
			String diagValOperator,
			String diagConditionValue,
			String diagConditionRangeLowOperator,
			String diagConditionRangeLow,
			String diagConditionHighOperator,
			String diagConditionRangeHigh,
			String diagConditionHysteresisHigh,
			String diagConditionHysteresisLow,
			int conditionHysteresisSet,
			String diagPOUName,
			List<String> diagUsedVariables,
			int diagSupressionTime){
		Map<String, Object> data=new HashMap<String, Object>();
		data.put("DiagName", diagName);
		data.put("DiagComment", diagComment);
		data.put("DiagMessageText", diagMessageText);
		data.put("DiagPriority", diagPriority);
		data.put("DiagScopeNumber", diagScopeNumber);
		data.put("DiagConditionType", diagConditionType);
		data.put("DiagValOperator", diagValOperator);
		data.put("DiagConditionValue", diagConditionValue);
		data.put("DiagConditionRangeLowOperator", diagConditionRangeLowOperator);
		data.put("DiagConditionRangeLow", diagConditionRangeLow);
		data.put("DiagConditionHighOperator", diagConditionHighOperator);
		data.put("DiagConditionRangeHigh", diagConditionRangeHigh);
		data.put("DiagConditionHysteresisHigh", diagConditionHysteresisHigh);
		data.put("DiagConditionHysteresisLow", diagConditionHysteresisLow);
		data.put("DiagConditionHysteresisSet", conditionHysteresisSet);
		data.put("DiagPOUName", diagPOUName);
		data.put("DiagUsedVariables", diagUsedVariables);
		data.put("DiagSupressionTime", diagSupressionTime);
		return data;
	}
	
	
	/**
	 * Method to create a multi diagnostic in the current Program.
	 * @param diagName
	 * @param diagComment
	 * @param diagMessageText
	 * @param diagPriority
	 * @param diagScopeNumber
	 * @param diagConditionType
	 * @param diagValOperator
	 * @param diagConditionValue
	 * @param diagConditionRangeLowOperator
	 * @param diagConditionRangeLow
	 * @param diagConditionHighOperator
	 * @param diagConditionRangeHigh
	 * @param diagConditionHysteresisHigh
	 * @param diagConditionHysteresisLow
	 * @param conditionHysteresisSet
	 * @param diagPOUName
	 * @param diagUsedVariables
	 * @param diagSupressionTime
	 * @param pMultiProgramName
	 * @return the command result
	 */
	public Map<String,Object> PAS_createMultiDiagnostics(String diagName, String diagComment,
			String diagMessageText, int diagPriority, int diagScopeNumber,
			int diagConditionType, String diagValOperator,
			String diagConditionValue, String diagConditionRangeLowOperator,
			String diagConditionRangeLow, String diagConditionHighOperator,
			String diagConditionRangeHigh, String diagConditionHysteresisHigh,
			String diagConditionHysteresisLow, int conditionHysteresisSet,
			String diagPOUName, IMAbstractVariable diagUsedVariables,
			int diagSupressionTime, String pMultiProgramName) {
		return PAS_createMultiDiagnostics(diagName, diagComment, diagMessageText, diagPriority, diagScopeNumber, diagConditionType, diagValOperator, diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow, diagConditionHighOperator, diagConditionRangeHigh, diagConditionHysteresisHigh, diagConditionHysteresisLow, conditionHysteresisSet, diagPOUName,diagUsedVariables, diagSupressionTime, pMultiProgramName, null);
	}
	
	/**
	 * Method to create a multi diagnostic with specific project within the server repository.
	 * @param diagName
	 * @param diagComment
	 * @param diagMessageText
	 * @param diagPriority
	 * @param diagScopeNumber
	 * @param diagConditionType
	 * @param diagValOperator
	 * @param diagConditionValue
	 * @param diagConditionRangeLowOperator
	 * @param diagConditionRangeLow
	 * @param diagConditionHighOperator
	 * @param diagConditionRangeHigh
	 * @param diagConditionHysteresisHigh
	 * @param diagConditionHysteresisLow
	 * @param conditionHysteresisSet
	 * @param diagPOUName
	 * @param diagUsedVariables
	 * @param diagSupressionTime
	 * @param pMultiProgramName
	 * @param pPath
	 * @return the command result
	 */
	public Map<String,Object> PAS_createMultiDiagnostics(String diagName, String diagComment,
			String diagMessageText, int diagPriority, int diagScopeNumber,
			int diagConditionType, String diagValOperator,
			String diagConditionValue, String diagConditionRangeLowOperator,
			String diagConditionRangeLow, String diagConditionHighOperator,
			String diagConditionRangeHigh, String diagConditionHysteresisHigh,
			String diagConditionHysteresisLow, int conditionHysteresisSet,
			String diagPOUName, IMAbstractVariable diagUsedVariables,
			int diagSupressionTime, String pMultiProgramName, String pPath) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createMultiDiagnostics () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.createMultiDiagnostic");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createMultiDiagnostics - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createMultiDiagnostics - Could not find command.");
			return methodResult;
		}
		
		//Initialise the command
		Map<String, Object> data=new HashMap<String, Object>();
		data.put("path", pPath);
		data.put("DiagMultiName", pMultiProgramName);
		data.put("DiagName", diagName);
		data.put("DiagComment", diagComment);
		data.put("DiagMessageText", diagMessageText);
		data.put("DiagPriority", diagPriority);
		data.put("DiagScopeNumber", diagScopeNumber);
		data.put("DiagConditionType", diagConditionType);
		data.put("DiagValOperator", diagValOperator);
		data.put("DiagConditionValue", diagConditionValue);
		data.put("DiagConditionRangeLowOperator", diagConditionRangeLowOperator);
		data.put("DiagConditionRangeLow", diagConditionRangeLow);
		data.put("DiagConditionHighOperator", diagConditionHighOperator);
		data.put("DiagConditionRangeHigh", diagConditionRangeHigh);
		data.put("DiagConditionHysteresisHigh", diagConditionHysteresisHigh);
		data.put("DiagConditionHysteresisLow", diagConditionHysteresisLow);
		data.put("DiagConditionHysteresisSet", conditionHysteresisSet);
		data.put("DiagPOUName", diagPOUName);
		data.put("DiagMultiBlockInterfaceInstance", diagUsedVariables);
		data.put("DiagSupressionTime", diagSupressionTime);
		data.put("DiagPriorityName", "Error");
		data.put("DiagScope", "Hardware");
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createMultiDiagnostics () method.");
		return result;
	}
	
	/**
	 * Method to set instance details of a diagnostic.
	 * @param pDiagnosticName
	 * @param pInstanceDetailType
	 * @param pInstancePath
	 * @param pDiagnosticInstanceDetail
	 * @return the command result
	 */
	public Map<String, Object> PAS_setDiagnosticInstanceDetails(
			String pDiagnosticName, String pInstanceDetailType, String pInstancePath,
			String pDiagnosticInstanceDetail){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setDiagnosticInstanceDetails () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.setDiagInstanceDetails");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setDiagnosticInstanceDetails - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setDiagnosticInstanceDetails - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("VarDiagName", pDiagnosticName);
		data.put("VarDiagInstanceDetailType", pInstanceDetailType);
		data.put("VarInstancePath",pInstancePath);
		data.put("DiagInstanceDetail", pDiagnosticInstanceDetail);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setDiagnosticInstanceDetails () method.");
		return result;
	}
	/**
	 * Add a remedy to a Diagnostic instance.
	 * @param pDiagnosticName name of the diagnostic.
	 * @param pInstancePath
	 * @param pRemedyText
	 * @param pRemedyScope remedy scope number
	 * @param pRemedyResponsibility remedy responsibility number
	 * @param pRemedyLocationType remedy location type number
	 * @param pRemedyLocationEquipmentID a string (custom Equipment ID)
	 * @param pRemedyLocationDeviceName device name of the remedy location
	 * @param pRemedyLocationDescription free text 
	 * @param pRemedyLocationPhysicalAddress physical address of the remedy location
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details. 
	 */
	public Map<String, Object> PAS_createRemedyOnDiagnosticInstance(
			String pDiagnosticName, String pInstancePath, String pRemedyText,
			int pRemedyScope, int pRemedyResponsibility,
			int pRemedyLocationType, String pRemedyLocationEquipmentID,
			String pRemedyLocationDeviceName,
			String pRemedyLocationDescription,
			String pRemedyLocationPhysicalAddress) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createRemedyOnDiagnosticInstance () method.");

		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.createRemedyOnDiagnosticInstance");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createRemedyOnDiagnosticInstance - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createRemedyOnDiagnosticInstance - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("VarDiagName", pDiagnosticName);
		data.put("VarInstancePath", pInstancePath);
		data.put("VarRemedyText", pRemedyText);
		data.put("VarRemedyScope", pRemedyScope);
		data.put("VarRemedyResponsibility", pRemedyResponsibility);
		data.put("VarRemedyLocationType", pRemedyLocationType);
		data.put("VarRemedyLocationEquipmentID", pRemedyLocationEquipmentID);
		data.put("VarRemedyLocationDeviceName", pRemedyLocationDeviceName);
		data.put("VarRemedyLocationLocationDescription", pRemedyLocationDescription);
		data.put("VarRemedyLocationPhysicalAddress",pRemedyLocationPhysicalAddress);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createRemedyOnDiagnosticInstance () method.");

		return result;
	}
	
	
	/***
	 * ************************************* Set Offline Methods ******************************* ***
	 * *****************************************************************************************************
	 * *****************************************************************************************************
	 */
	/**
	 * Add a Diagnostic scope definition to the current offline program.
	 * @param pScopeIndex Position of Scope Text
	 * @param pScopeText Scope Definition text
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details. 
	 */
	public Map<String, Object> PAS_addDiagScope(int pScopeIndex, String pScopeText) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addDiagScope () method.");
	
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.addDiagnosticScope");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addDiagScope - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addDiagScope - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("ScopeIndex", pScopeIndex);
		data.put("ScopeText", pScopeText);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addDiagScope () method.");
		return result;
	}
	
	/**
	 * Add a Diagnostic Priority definition to the current offline program. 
	 * @param pPriorityIndex position of priority 
	 * @param pPriorityText the priority definition text
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details. 
	 */
	public Map<String, Object> PAS_addDiagPriority(int pPriorityIndex,
			String pPriorityText) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addDiagPriority () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.addDiagnosticPriority");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addDiagPriority - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addDiagPriority - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("PriorityIndex", pPriorityIndex);
		data.put("PriorityText", pPriorityText);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addDiagPriority () method.");
		return result;
	}

	/**
	 * 	Add a Diagnostic responsibility definition to the current offline program. 
	 * @param pResponsibilityIndex position of responsibility
	 * @param pResponsibilityText the definition text
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details. 
	 */
	public Map<String, Object> PAS_addDiagResponsibility(int pResponsibilityIndex,
			String pResponsibilityText) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addDiagResponsibility () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.addDiagnosticResponsibility");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addDiagResponsibility - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addDiagResponsibility - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("ResponsibilityIndex", pResponsibilityIndex);
		data.put("ResponsibilityText", pResponsibilityText);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addDiagResponsibility () method.");
		return result;
	}
	/***
	 * ************************************* Set ONLINE Methods ******************************* ***
	 * *****************************************************************************************************
	 * *****************************************************************************************************
	 */
	/**
	 * Set Diagnostic enabled state method
	 * @param pDiagnosticName Diagnostic internal name
	 * @param pEnable enabled state value
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details.
	 */
	public Map<String, Object> PAS_setDiagEnabledState(String pDiagnosticName,
			int pEnable) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_SetDiagEnabledState () method.");
		
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.setDiagEnabledState");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setDiagEnabledState - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setDiagEnabledState - Could not find command.");
			return methodResult;
		}
		
		Map<String, Object> data=new HashMap<String, Object>();
		data.put("DiagnosticName",pDiagnosticName);
		data.put("Enabled",pEnable);

		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setDiagEnabledState () method.");
		return result;
	}
	/**
	 * Delete the selected Diagnostic
	 * @param pDiagnosticName Diagnostic internal name
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details.
	 */
	public Map<String, Object> PAS_deleteDiagnostic(String pDiagnosticName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteDiagnostic () method.");
		
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.deleteDiagnostic");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteDiagnostic - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteDiagnostic - Could not find command.");
			return methodResult;
		}
		
		Map<String, Object> data=new HashMap<String, Object>();
		data.put("DiagnosticName",pDiagnosticName);

		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteDiagnostic () method.");
		return result;
	}
	/***
	 * Get the diagnostic list
	 * @return
	 * If success was true, diagnostic list items
	 */
	public Map<String, Object> PAS_getDiagnosticListEvents() {
		Map<String, Object> paramData = new HashMap<String, Object>(2);

		String commandID = "pas.server.api.online.diagnosticList";
		String debugCommandName = "PAS_getDiagnosticListEvents";

		return (getResults(debugCommandName, commandID, paramData, Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP)));
	}
	
	/**
	 * Get the diagnostic list
	 * @param timeout the timeout for the command execution
	 * @param pSleepTime sleep time
	 * @return
	 * If success was true, diagnostic list items
	 */

	public Map<String, Object> PAS_getDiagnosticListEvents(long timeout, int pSleepTime) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("commandTimeoutValue", timeout);
		paramData.put("sleepTime", pSleepTime);
		String commandID = "pas.server.api.online.diagnosticList";
		String debugCommandName = "PAS_getDiagnosticListEvents";

		return (getResults(debugCommandName, commandID, paramData, Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP)));
	}
	
	/**
	 * Get remedy description for the selected Diagnostic
	 * @param pRowNumber Row number of the diagnostic (return by diagnostic list command)
	 * @return diagnostic remedy description
	 * If success was true, diagnostic remedy description
	 */
	public Map<String, Object> PAS_getDiagnosticListRemedyByRow(int pRowNumber){
		Map<String, Object> paramData = new HashMap<String, Object>(3);
		paramData.put("RowNumber", pRowNumber);

		String commandID = "pas.server.api.online.diagnosticListRemedyByRow";
		String debugCommandName = "PAS_getDiagnosticListRemedyByRow";

		return (getResults(debugCommandName, commandID, paramData, Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP)));
	}
	/**
	 * write HEX to IO in the selected network node
	 * @param pIPAddress IP address of the node
	 * @param pSimMode The simulation mode of the connected device
	 * @param pIoPoint point name in HEX
	 * @param pValueHex value to write in HEX
	 * @return the command result
	 */
	public Map<String, Object> PAS_writeIo(String pIPAddress,String pSimMode,String pIoPoint,String pValueHex){
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_writeIo () method.");
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.writeio");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_writeIo - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_writeIo - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("IPAddress", pIPAddress);
		data.put("SimMode", pSimMode);
		data.put("IOPoint", pIoPoint);
		data.put("HexValue", pValueHex);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_writeIo () method.");
		return result;
	}
	/**
	 * read HEX from IO in the selected network node
	 * @param pIPAddress IP address of the node
	 * @param pSimMode The simulation mode of the connected device
	 * @param pIoPoint IO point address
	 * @return
	 * If success equal to true got value in HEX
	 */
	public Map<String, Object> PAS_readIo(String pIPAddress,String pSimMode,String pIoPoint){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_readIo () method.");
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.readio");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_readIo - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_readIo - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("IPAddress", pIPAddress);
		data.put("SimMode", pSimMode);
		data.put("IOPoint", pIoPoint);
		
		Map<String, Object> result=command.inspectCommand(data);
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_readIo () method.");
		return result;
	}
	

	/***
	 * ************************************* Set Procedures ******************************* ***
	 * *****************************************************************************************************
	 * *****************************************************************************************************
	 */
	
	/**
	 * Method to set license project
	 * @param pLicense license value
	 * @return
	 * If success was true
	 */
	public Map<String, Object> PAS_setLicense(int pLicense){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - License project method.");
	
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offine.license");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setLicense - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setLicense - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("LicenseValue", convertIntToBoolean(pLicense));
		
		// Initialise the offline command
		command.initialise(data, _pasAPIManager);
		// Proceed the START command execution
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setLicense () method.");
		return result;
	}
	/**
	 * Set the Local runtime mode to Full Simulation
	 * @return
	 * If success was true
	 */
	public Map<String, Object> PAS_setLocalRuntimeToFS(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setLocalRuntimeToFS () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.setLocalRuntimeConfig");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setLocalRuntimeToFS - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setLocalRuntimeToFS - Could not find command.");
			return methodResult;
		}
		// Prepare variable
		Map<String,Object> paramData=new HashMap<String, Object>();
		paramData.put("LocalMode", "FS");
		//----------------------------------------------------
		// Initialise command
		command.initialise(paramData, _pasAPIManager);
		// Proceed the START command execution
		Map<String, Object> result=command.startCommand();
		//----------------------------------------------------
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setLocalRuntimeToFS () method.");
		return result;
	}
	
	/***
	 * ************************************* Procedures ******************************* ***
	 * *****************************************************************************************************
	 * *****************************************************************************************************
	 */
	/**
	 * Refresh the states of the selected force variable.
	 * @return the command result
	 */
	public Map<String, Object> PAS_refreshForceVariableStates  () {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_refreshForceVariableStates () method.");
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.refreshForceVariable");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_refreshForceVariableStates - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_refreshForceVariableStates - Could not find command.");
			return methodResult;
		}
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_refreshForceVariableStates () method.");
		return result;
	}
}
