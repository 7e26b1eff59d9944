package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler
			{
			
			private IPASAPIManager _pasAPIManager = null;
			
			// Steps applied to a command by getResults
			private enum EOperation {
				INITIALIZE,
				START,
				INSPECT,
				STOP
			}


			//////////////////////////////////////////////////////////////////////
			////
			//// BEGIN API COMMANDS
			////
			//////////////////////////////////////////////////////////////////////	
			/*
			 *
			 * PROJECT API COMMANDS
			 *
			 */
				
			public Map<String, Object> PAS_changeGlobalVariableType(String varName, String newType){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeGlobalVariableType () method.");
				String methodName = "pas.server.api.project.changeGlobalVariableType";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeGlobalVariableType - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_changeGlobalVariableType - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("VarName", varName);
					data.put("NewType", newType);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeGlobalVariableType () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_changeVariableLocation(String pouName, String varName, int newLocation){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableName () method.");
				String methodName = "pas.server.api.project.changeVariableLocation";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariableLocation - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_changeVariableLocation - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("VarName", varName);
					data.put("NewLocation", newLocation);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableLocation () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_changeGlobalVariableLocation(String varName, int newLocation){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableLocation () method.");
				String methodName = "pas.server.api.project.changeGlobalVariableLocation";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariableLocation - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_changeVariableLocation - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("VarName", varName);
					data.put("NewLocation", newLocation);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableLocation () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_deleteVariable(String pouName, String varName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteVariable () method.");
				String methodName = "pas.server.api.project.deleteVariable";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteVariable - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteVariable - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("VarName", varName);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteVariable () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_deleteType(String ddtName, String typeName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteType () method.");
				String methodName = "pas.server.api.project.deleteDataType";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteType - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteType - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("TypeDefinitionName", ddtName);
					data.put("TypeName", typeName);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteType () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_deleteGlobalVariable(String varName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteGlobalVariable () method.");
				String methodName = "pas.server.api.project.deleteGlobalVariable";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteGlobalVariable - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteGlobalVariable - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("VarName", varName);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteGlobalVariable () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_addCodeToPOU(String pouName, String newCode, String insertionPoint, Object line){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addCodeToPOU () method.");
				String methodName = "pas.server.api.project.addCodeToPOU";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addCodeToPOU - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addCodeToPOU - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("NewCode", newCode);
					data.put("InsertionPoint", insertionPoint);
					data.put("Line", line);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addCodeToPOU () method.");
					return methodResult;
				}
			}

			public Map<String, Object> PAS_renamePOU(String pouName, String newPOUName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renamePOU () method.");
				String methodName = "pas.server.api.project.renamePOU";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renamePOU - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renamePOU - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("NewPOUName", newPOUName);	
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renamePOU () method.");
					return methodResult;
				}
			}
			


	
		
	/*
	
	Each handler gets the command registered in the PASAPIManager under
	the wanted command name, initialises it with the parameters passed
	to the handler and starts it.
		
	*/
	//////////////////////////////////////////////////////////////////////
	////
	//// OFFLINE COMMANDS
	////
	//////////////////////////////////////////////////////////////////////
			
			public Map<String, Object> PAS_deleteDevice(String deviceName, Boolean deleteMappings){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteDevice() method.");
				String methodName = "pas.server.api.offline.deleteDevice";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteDevice - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteDevice  - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("DeviceName", deviceName);
					data.put("DeleteMappings", deleteMappings);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();

					methodResult.get("MethodResult");
					
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteDevice () method.");
					return methodResult;
				}
			}
			

			public Map<String, Object> PAS_generateReport(String path){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_generateReport() method.");
				String methodName = "pas.server.api.offline.generateReport";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_generateReport - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_generateReport  - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("Path", path);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					
					methodResult.get("MethodResult");
					
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_generateReport () method.");
					return methodResult;
				}
			}
	
			
			public Map<String, Object> PAS_renameGlobalVariable(String oldName, String newName, int line, int pos){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renameGlobalVariable () method.");
				String methodName = "pas.server.api.project.renameGlobalVariable";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renameGlobalVariable - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renameGlobalVariable - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("OldName", oldName);
					data.put("NewName", newName);
					data.put("Line", line);
					data.put("Pos", pos);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renameGlobalVariable () method.");
					return methodResult;
				}
			}
		

			public Map<String, Object> PAS_renameVariable(String pouName, String oldName, String newName, int line, int pos){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renameVariable () method.");
				String methodName = "pas.server.api.project.renameVariable";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renameVariable - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renameVariable - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("OldName", oldName);
					data.put("NewName", newName);
					data.put("Line", line);
					data.put("Pos", pos);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renameVariable () method.");
					return methodResult;
				}
			}
			
				
				public Map<String, Object> PAS_getTaskInfo(String deviceName, String taskName){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getTaskInfo () method.");
					String methodName = "pas.server.api.online.getTaskInfo";
					IPASAPICommand command = _pasAPIManager.findCommand(methodName);
					Map<String, Object> methodResult;
					if(command==null){
						Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getTaskInfo - Could not find command.");
						methodResult = new HashMap<String,Object>();
						methodResult.put("MethodResult", false);
						methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getTaskInfo - Could not find command.");
						return methodResult;
					}else{
						//Assemble the map of data containing the parameters
						Map<String,Object> data = new HashMap<String,Object>();
						data.put("ResourceName", deviceName);
						data.put("TaskName", taskName);
						
						command.initialise(data,_pasAPIManager);
						methodResult = command.startCommand();
						Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getTaskInfo () method.");
						return methodResult;
					}
				}
				
		
		/*
		 *
		 * DEVICE COMMANDS : OFFLINE
		 * 
		 */
	
		
		public Map<String, Object> PAS_deleteModuleAtLogicalPosition(String deviceName, String moduleName, String moduleSlotIndex){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteModule () method.");
			String methodName = "pas.server.api.offline.deleteModule";
			IPASAPICommand command = _pasAPIManager.findCommand(methodName);
			Map<String, Object> methodResult;
			if(command==null){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteModule - Could not find command.");
				methodResult = new HashMap<String,Object>();
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteModule - Could not find command.");
				return methodResult;
			}else{
				//Assemble the map of data containing the parameters
				Map<String,Object> data = new HashMap<String,Object>();
				data.put("DeviceName", deviceName);
				data.put("ModuleName", moduleName);
				data.put("ModuleSlotIndex", moduleSlotIndex);
				
				command.initialise(data,_pasAPIManager);
				methodResult = command.startCommand();
				Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteModule () method.");
				return methodResult;
			}
		}

			
			public Map<String, Object> PAS_renameMultiObject(PObject obj, String newName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renameMultiObject () method.");
				String methodName = "pas.server.api.project.renameMultiObject";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renameMultiObject - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renameMultiObject - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("newName", newName);	
					data.put("PObject", obj);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renameMultiObject () method.");
					return methodResult;
				}
			}
			
			
			
			/*
			 * 
			 * 
			 * DEVICES 
			 * 
			 * 
			 * 
			 */

			
			public Map<String, Object> PAS_selectEthernetAdapter(String adapterID, String adapterIP){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_selectEthernetAdapter() method.");
				String methodName = "pas.server.api.offline.selectNetworkAdapter";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_selectEthernetAdapter - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_selectEthernetAdapter - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("AdapterName", adapterID);
					data.put("IPAddress", adapterIP);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_selectEthernetAdapter() method.");
					return methodResult;
				}
			}
			

			
			
			public Map<String, Object> PAS_selectEthernetAdapter(String nameRegex){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_selectEthernetAdapter() method.");
				String methodName = "pas.server.api.offline.selectNetworkAdapter";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_selectEthernetAdapter - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_selectEthernetAdapter - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("NameRegex", nameRegex);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_selectEthernetAdapter() method.");
					return methodResult;
				}
			}
			
			/*
			 * 
			 * 
			 * ONLINE
			 * 
			 * 
			 * 
			 */

			
	/////////////////////////////////////////
	//
	//  DIAGNOSIS LIST WORK AROUND COMMAND
	//
	/////////////////////////////////////////
			
	public Map<String, Object> PAS_getDiagnosticListRemedyByIndexWorkAround(int indexDiag) {

		Map<String, Object> paramData = new HashMap<>(3);

		//Assemble the map of data containing the parameters of the commands
		paramData.put("Index", indexDiag);
		
		String commandID = "pas.server.api.online.diagnosticListRemedyByIndexWorkAround";
		String debugCommandName = "PAS_getDiagnosticListRemedyByIndexWorkAround";
		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}
	
	public Map<String, Object> PAS_getDiagnosticListRemedyByIndex(int indexDiag) {

	Map<String, Object> paramData = new HashMap<>(3);

	//Assemble the map of data containing the parameters of the commands
	paramData.put("Index", indexDiag);
	
	String commandID = "pas.server.api.online.diagnosticListRemedyByIndex";
	String debugCommandName = "PAS_getDiagnosticListRemedyByIndex";
	return getResults(debugCommandName, commandID, paramData,
			Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}
	
	/////////////////////////////////////////
	//
	//  INSPECTION LOG LIST COMMAND
	//
	/////////////////////////////////////////
	
	/*
	 * Initialises and starts the inspection of the given diagnostic list lines. The results are read
	 * with PAS_inspectDiagnosticListLines and the inspection ends with PAS_stopDiagnosticListLines.
	 */
	
	public Map<String, Object> PAS_startDiagnosticListLines(List<Integer> lineNumbers) {
		Map<String, Object> paramData = new HashMap<>(3);

		//Assemble the map of data containing the parameters of the commands
		paramData.put("LineNumbers", lineNumbers);

		String commandID = "pas.server.api.online.inspectDiagnosticListLines";
		String debugCommandName = "PAS_startDiagnosticListLines";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INITIALIZE, EOperation.START));
	}
	public Map<String, Object> PAS_inspectDiagnosticListLines() {
		Map<String, Object> paramData = null;

		String commandID = "pas.server.api.online.inspectDiagnosticListLines";
		String debugCommandName = "PAS_inspectDiagnosticListLines";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INSPECT));
	}
	public Map<String, Object> PAS_stopDiagnosticListLines() {
		Map<String, Object> paramData = null;

		String commandID = "pas.server.api.online.inspectDiagnosticListLines";
		String debugCommandName = "PAS_stopDiagnosticListLines";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.STOP));
	}

	//////////////////////////////////////////////
	//
	//  INSPECTION LOG EVENTS COMMAND
	//
	/////////////////////////////////////////////
	
	public Map<String, Object> PAS_getNumberOfLogEvents() {
		Map<String, Object> paramData = new HashMap<>(3);

		//Assemble the map of data containing the parameters of the commands
		//nothing to assemble
		
		String commandID = "pas.server.api.online.diagnosticLogEvents";
		String debugCommandName = "PAS_getNumberOfLogEvents";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}
	
	/////////////////////////////////////////
	//
	//  INSPECTION LIST EVENTS COMMAND
	//
	/////////////////////////////////////////
	
	public Map<String, Object> PAS_getNumberOfListEvents() {
		Map<String, Object> paramData = new HashMap<>(3);

		//Assemble the map of data containing the parameters of the commands
		//nothing to assemble
		
		String commandID = "pas.server.api.online.diagnosticListEvents";
		String debugCommandName = "PAS_getNumberOfListEvents";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}


	}
