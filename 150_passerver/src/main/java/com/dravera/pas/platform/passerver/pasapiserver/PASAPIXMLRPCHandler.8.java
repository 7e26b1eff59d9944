package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// XML-RPC handler methods that look up a PAS API command by name, fill in its parameters,
// run it and return the result map.
public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler {

	private IPASAPIManager _pasAPIManager = null;

	public Map<String, Object> PAS_deleteAgreeMapping(List<String> standardAgreeList,
			List<String> safeAgreeList, List<String> iopointAgreeList) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteAgreeMapping () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.deleteConnection");
		Map<String, Object> result = null;
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteAgreeMapping - Could not find command.");
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteAgreeMapping - Could not find command.");
			return result;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("FirstAgreeList", standardAgreeList);
		data.put("SecondAgreeList", safeAgreeList);
		data.put("ThirdAgreeList", iopointAgreeList);
		
		command.initialise(data, this._pasAPIManager);
		result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteAgreeMapping () method.");
		return result;
	}
	public Map<String,Object> PAS_DeleteAllMapping() {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteMapping () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.deleteConnection");
		Map<String, Object> result = null;
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteMappings - Could not find command.");
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteMappings - Could not find command.");
			return result;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		
		command.initialise(data, this._pasAPIManager);
		result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_DeleteAllMappingEndPoints () method.");
		return result;
	}

	public Map<String, Object> PAS_certifyPOU(
			String pouName,
			String certifiedBy,
			String company,
			String authority,
			String number,
			String justification) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_certifyPOU () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.certifyPOU");
		Map<String, Object> result = null;
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_certifyPOU - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("POUName", pouName);
			data.put("CertifiedBy", certifiedBy);
			data.put("Company", company);
			data.put("Authority", authority);
			data.put("Number", number);
			data.put("Justification", justification);
			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_certifyPOU () method.");
		return result;
	}
	
	public Map<String, Object> PAS_restorePOU(String pouName){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_restorePOU () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.restorePOU");
		Map<String, Object> result = null;
		
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_restorePOU - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		}
		else
		{
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("BackupFile", pouName);
			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_restorePOU () method.");
		return result;
	}	

	public Map<String, Object> PAS_calculateCRC(
			String project,
			String pou) {

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_calculateCRC () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.calculateCRC");
		Map<String, Object> result = null;
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_calculateCRC - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("ProjectName", project);
			data.put("PouName", pou);
			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_calculateCRC () method.");
		return result;
	}
	
	public Map<String, Object> PAS_addVariable(
			String pou,
			List<String> varNames,
			String varType,
			String varClass,
			String comment,
			String qualifier,
			String location,
			String intialValue,
			String validityBitVarName) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addVariable () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addVariable");
		Map<String, Object> result = null;
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_addVariable - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("POUName", pou);
			data.put("VariableNames", varNames);
			data.put("VariableType", varType);
			data.put("VariableClass", varClass);
			
			data.put("Comment", comment);
			data.put("Qualifier", qualifier);
			data.put("Location", location);
			data.put("InitialValue", intialValue);
			data.put("ValidityBitVariableName", validityBitVarName);

			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addVariable () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_addPasMultiProgram(String scenarioName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addPasMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addPasMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addPasMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ScenarioName", scenarioName);

		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addPasMultiProgram () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_addPasMultiDiagProgram(String scenarioName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addPasMultiDiagProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - addPasMultiDiagProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - addPasMultiDiagProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ScenarioName", scenarioName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - addPasMultiDiagProgram () method.");
		return result;		
	}
	public Map<String, Object> PAS_saveAllResources() {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.saveAllResources");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_saveAllResources - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_saveAllResources - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_saveAllResources () method.");
		return result;		
	}
	public Map<String, Object> PAS_createPMultiMappingWithName(
			String deviceName,
			int slotNo,
			int ioNo,
			String programPath,
			String blockName,
			String interfaceName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createPMultiMappingWithName");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiMapping - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createPMultiMapping - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("SlotNo", slotNo);
		paramData.put("IONo", ioNo);
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockName", blockName);
		paramData.put("InterfaceName", interfaceName);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiMapping () method.");
		return result;		
	}
	public Map<String, Object> PAS_createPMultiMapping(
			String deviceName,
			int slotNo,
			int ioNo,
			String variablePath) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createPMultiMapping");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiMapping - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createPMultiMapping - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("SlotNo", slotNo);
		paramData.put("IONo", ioNo);
		paramData.put("VariablePath", variablePath);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiMapping () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_createLadderPoint(
			String cbTypeName,
			String ladderPointName,
			String category,
			String dataType,
			String safetyType,
			boolean isInput,
			int ladderIndex) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createLadderPoint");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createLadderPoint - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createLadderPoint - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("cbTypeName", cbTypeName);
		paramData.put("ladderPointName", ladderPointName);
		paramData.put("category", category);
		paramData.put("dataType", dataType);
		paramData.put("safetyType", safetyType);
		paramData.put("isInput", Boolean.toString(isInput));
		paramData.put("ladderIndex", Integer.toString(ladderIndex));
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createLadderPoint () method.");
		return result;		
	}

	public Map<String, Object> PAS_createCBType(String cbTypeName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createCBType");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createCBType - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createCBType - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("cbTypeName", cbTypeName);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createCBType () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_addCreateMultiProgram(String programName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createPasMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addCreateMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addCreateMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramName", programName);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addCreateMultiProgram () method.");
		return result;		
	}
	
	// Adds a block without an instance or type name.
	public Map<String, Object> PAS_addBlockToMultiProgram(
			String programPath,
			String blockType,
			int posX,
			int posY) {
		return this.PAS_addBlockToMultiProgram(programPath, blockType, posX, posY, null, null);
	}
	
	public Map<String, Object> PAS_addBlockToMultiProgram(
			String programPath,
			String blockType,
			int posX,
			int posY,
			String instanceName,
			String typeName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addBlockToMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addBlockToMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addBlockToMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockType", blockType);
		paramData.put("PosX", posX);
		paramData.put("PosY", posY);
		if (instanceName != null)
			paramData.put("InstanceName", instanceName);
		if (typeName != null)
			paramData.put("TypeName", typeName);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addBlockToMultiProgram () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_deleteBlockFromMultiProgram(String programPath) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.deleteBlockFromMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteBlockFromMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteBlockFromMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteBlockFromMultiProgram () method.");
		return result;		
	}

	public Map<String, Object> PAS_deleteBlockTypeFromMultiProgram(String programPath) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.deleteBlockTypeFromMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteBlockTypeFromMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteBlockTypeFromMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteBlockFromMultiProgram () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_createPMultiConnection(
			String blockWithOutput,
			int outNo,
			String blockWithInput,
			int inNo,
			String programPath) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createPasMultiConnection");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiConnection - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createPMultiConnection - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockWithOutput", blockWithOutput);
		paramData.put("BlockWithInput", blockWithInput);
		paramData.put("OutputNumber", outNo);
		paramData.put("InputNumber", inNo);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiConnection () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_deletePMultiConnection(
			String programPath,
			String blockWithInput,
			int inNo) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.deletePasMultiConnection");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deletePMultiConnection - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deletePMultiConnection - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockWithInput", blockWithInput);
		paramData.put("InputNumber", inNo);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deletePMultiConnection () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_setMultiProgramProtection(
			String programPath,
			String protectionType,
			String protectedBy) {

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setMultiProgramProtection () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.setMultiProgramProtection");
		Map<String, Object> result = null;
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_setMultiProgramProtection - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("ProgramPath", programPath);
			data.put("ProtectionType", protectionType);
			data.put("ProtectedBy", protectedBy);
			
			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End  PAS_setMultiProgramProtection () method.");
		return result;
	}


}
