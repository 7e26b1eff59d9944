package com.dravera.pas.platform.passerver.pasapiserver;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XML-RPC entry points that look up a named PAS API command, fill in its parameters, run it and
 * return the result map.
 */
public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler {
	/**
	 * The PAS API manager reference used by this class to issue commands.
	 */
	private IPASAPIManager _pasAPIManager = null;

	/**
	 * Make code block independent for multi program.
	 *
	 * @param programPath absolute project path of program
	 * @return the map
	 */
	public Map<String, Object> PAS_makeBlockIndependentMulti(String programPath) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_makeBlockIndependentMulti () method.");

		IPASAPICommand command = this._pasAPIManager
				.findCommand("pas.server.api.project.makeBlockIndependentMulti");

		Map<String, Object> result = new HashMap<>();

		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_setMultiProgramProtection - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> paramData = new HashMap<>();
			paramData.put("ProgramPath", programPath);
			command.initialise(paramData, this._pasAPIManager);
			result = command.startCommand();
		}

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End  PAS_makeBlockIndependentMulti () method.");

		return result;
	}

	/**
	 * Create and set a 1131block in the program.
	 *
	 * @param programPath absolute path of project of the program
	 * @param pouName     name of the program / function block
	 * @param posX        x position of block in diagram
	 * @param posY        y position of block in diagram
	 * @param blockName   name of the block
	 * @return the map
	 */
	public Map<String, Object> PAS_createAndSet1131Block(String programPath, String pouName, int posX, int posY,
			String blockName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createAndSet1131Block");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createAndSet1131Block - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_createAndSet1131Block - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("ProgramPath", programPath);
		paramData.put("PouName", pouName);
		paramData.put("PosX", posX);
		paramData.put("PosY", posY);
		paramData.put("BlockName", blockName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createAndSet1131Block () method.");
		return result;
	}

	/**
	 * Wires a block i/o to a ladder interface wire.
	 *
	 * @param programPath           absolute path of project
	 * @param blockName             in block name used as reference
	 * @param wireInput             boolean true for input wire
	 * @param interfaceNo           interface number
	 * @param interfaceCategoryName block interface category name
	 * @return the map
	 */
	public Map<String, Object> PAS_wireToLadder(String programPath, String blockName, boolean wireInput,
			int interfaceNo, String interfaceCategoryName) {
		return this.PAS_wireToLadder(programPath, blockName, wireInput, interfaceNo, interfaceCategoryName, null);
	}

	/**
	 * Wire to ladder.
	 *
	 * @param programPath           absolute path of project
	 * @param blockName             in block name used as reference
	 * @param wireInput             boolean true for input wire
	 * @param interfaceNo           interface number
	 * @param interfaceCategoryName block interface category name
	 * @param type                  new wire interface type, may be null
	 * @return the map
	 */
	public Map<String, Object> PAS_wireToLadder(String programPath, String blockName, boolean wireInput,
			int interfaceNo, String interfaceCategoryName, String type) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.wireToLadder");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_wireToLadder - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_wireToLadder - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockName", blockName);
		paramData.put("WireInput", wireInput);
		paramData.put("InterfaceNo", interfaceNo);
		paramData.put("InterfaceCategoryName", interfaceCategoryName);
		if (type != null) {
			paramData.put("InterfaceType", type);
		}
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_wireToLadder () method.");
		return result;
	}

	/**
	 * Update component interface category data type.
	 *
	 * @param cbPath       the code block path
	 * @param ladderName   the ladder name
	 * @param isInput      is wire input
	 * @param categoryName the category name
	 * @param dataType     the data type
	 * @return the map
	 */
	public Map<String, Object> PAS_updateComponentInterfaceCategoryDataType(String cbPath, String ladderName,
			boolean isInput, String categoryName, String dataType) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.updateLadderCategoryDataType");
		if (command == null) {
			Activator.getLogger()
					.debug("PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType - Could not find command.");
			return methodResult;
		}
		if (categoryName == null && dataType == null) {
			Activator.getLogger()
					.debug("PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("CompBlockPath", cbPath);
		paramData.put("LadderName", ladderName);
		paramData.put("isInput", isInput);
		if (categoryName != null) {
			paramData.put("InterfaceCategoryName", categoryName);
		}
		if (dataType != null) {
			paramData.put("InterfaceDataType", dataType);
		}

		command.clearParamData();
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType () method.");
		return result;
	}

	/**
	 * Wire code block output to another code block input.
	 *
	 * @param programPath     absolute path of project
	 * @param fromBlockName   output block name used as reference
	 * @param fromInterfaceNo interface number of the output block
	 * @param toBlockName     input block name used as reference
	 * @param toInterfaceNo   interface number of the input block
	 * @return the map
	 */
	public Map<String, Object> PAS_wireBlockToBlock(String programPath, String fromBlockName, int fromInterfaceNo,
			String toBlockName, int toInterfaceNo) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.wireBlockToBlock");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_wireBlockToBlock - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_wireBlockToBlock - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("programPath", programPath);
		paramData.put("fromBlockName", fromBlockName);
		paramData.put("fromInterfaceNo", fromInterfaceNo);
		paramData.put("toBlockName", toBlockName);
		paramData.put("toInterfaceNo", toInterfaceNo);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_wireBlockToBlock () method.");
		return result;
	}

	/**
	 * Create block IO.
	 *
	 * @param programPath           absolute path of project
	 * @param wireInput             boolean true for input wire
	 * @param interfaceCategoryName block interface category name
	 * @return the map
	 */
	public Map<String, Object> PAS_createBlockIO(String programPath, boolean wireInput,
			String interfaceCategoryName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createBlockIO");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createBlockIO - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_createBlockIO - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("ProgramPath", programPath);
		paramData.put("WireInput", wireInput);
		paramData.put("InterfaceCategoryName", interfaceCategoryName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createBlockIO () method.");
		return result;
	}

	/**
	 * P multi update rows columns.
	 *
	 * @param programPath absolute path of project
	 * @param posX        new block X position
	 * @param posY        new block Y position
	 * @param updateType  the update type
	 * @param rows        value of rows
	 * @param cols        value of columns
	 * @return the map
	 */
	public Map<String, Object> PAS_pmultiUpdateRowsAndColumns(String programPath, int posX, int posY, String updateType,
			int rows, int cols) {
		IPASAPICommand command = this._pasAPIManager
				.findCommand("pas.server.api.project.pmultiUpdateRowsAndColumns");
		if (command == null) {
			Activator.getLogger()
					.debug("PASAPIXMLRPCHandler - PAS_pmultiUpdateRowsAndColumns - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_pmultiUpdateRowsAndColumns - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("ProgramPath", programPath);
		paramData.put("PosX", posX);
		paramData.put("PosY", posY);
		paramData.put("UpdateType", updateType);
		paramData.put("Rows", rows);
		paramData.put("Cols", cols);

		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_pmultiUpdateRowsAndColumns () method.");
		return result;
	}

	/**
	 * Exports PAS's UAIData.
	 *
	 * @param exportDirectoryPath - fully qualified path of the directory in which the
	 *                           exported UAIData files will be saved.
	 * @param devices             - list of device to export UAIData
	 * @return the map
	 */
	public Map<String, Object> PAS_exportUaiData(String exportDirectoryPath, List<String> devices) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.uai.exportUAIData");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUaiData - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_exportUaiData - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("directoryPathName", exportDirectoryPath);
		paramData.put("devices", devices);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUaiData () method.");
		return result;

	}

	/**
	 * Exports PAS's UAI browse data.
	 *
	 * @param exportDirectoryPath - fully qualified path of the directory in which the
	 *                           exported data will be saved.
	 * @return the map
	 */
	public Map<String, Object> PAS_exportUaiBrowseData(String exportDirectoryPath) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.uai.browseUAIData");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUaiBrowseData - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_exportUaiBrowseData - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("directoryPathName", exportDirectoryPath);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUaiBrowseData () method.");
		return result;

	}

	/**
	 * Issues a command via PAS's UAI interface.
	 *
	 * @param commandName  - name of the command to issue
	 * @param commandId    - id of the command to issue
	 * @param entity       - may be one of:. user name, device name, folder name
	 * @param parameter    - a string representing the parameters of the command
	 *                     according to the Universal Automation Interface
	 *                     specification
	 * @param activcommand - the active flag of the command
	 * @return     the map
	 */
	public Map<String, Object> PAS_runUaiCommand(String commandName, String commandId, String entity, String parameter, int activcommand) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.uai.runUAICommand");

		if(command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_runUaiCommand - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_runUaiCommand - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("commandName", commandName);
		paramData.put("commandId", commandId);
		paramData.put("entityId", entity);
		paramData.put("commandParams", parameter);
		paramData.put("active", activcommand);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_runUaiCommand () method.");
		return result;

	}

	/**
	 * Sets a new PAS's IP address.
	 *
	 * @param ipAddress - a string containing the new IP address for PAS
	 * @return the map
	 */
	public Map<String, Object> PAS_setPasIpAddress(String ipAddress) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.online.setIpAddress");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPasIpAddress - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_setPasIpAddress - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("newIpAddress", ipAddress);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPasIpAddress () method.");
		return result;

	}

	/**
	 * Gets the checksum of the current PAS project.
	 *
	 * @return the map
	 */
	public Map<String, Object> PAS_getProjectFsCheckSum() {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.online.getProjectFsCheckSum");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getProjectFsCheckSum - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_getProjectFsCheckSum - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getProjectFsCheckSum () method.");
		return result;

	}

	/**
	 * Add a global variable.
	 *
	 * @param varNames             the var names
	 * @param varType              the var type
	 * @param comment              the comment
	 * @param qualifier            the qualifier
	 * @param location             the location
	 * @param intialValue          the initial value
	 * @param validityBitVarName   the validity bit variable name
	 * @return the map
	 */
	public Map<String, Object> PAS_addGlobalVariable(List<String> varNames, String varType, String comment,
			String qualifier, String location, String intialValue, String validityBitVarName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addGlobalVariable () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addGlobalVariable");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addGlobalVariable - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_addGlobalVariable - Could not find command.");
			return methodResult;
		}

		Map<String, Object> data = new HashMap<>();

		data.put("VariableNames", varNames);
		data.put("VariableType", varType);
		data.put("Comment", comment);
		data.put("Qualifier", qualifier);
		data.put("Location", location);
		data.put("InitialValue", intialValue);
		data.put("ValidityBitVariableName", validityBitVarName);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addGlobalVariable () method.");

		return result;
	}

	/**
	 * Adds a Type in a opened project.
	 *
	 * @param typeDefnName the Name of the type definition
	 * @param typeName     the type name
	 * @param varType      the type
	 * @param intialValue  the initial value
	 * @return the map
	 */
	public Map<String, Object> PAS_addType(String typeDefnName, String typeName, String varType, String intialValue) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addType () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addType");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addType - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_addType - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("TypeDefnName", typeDefnName);
		data.put("TypeName", typeName);
		data.put("Type", varType);
		data.put("InitialValue", intialValue);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addType () method.");
		return result;
	}

	/**
	 * Adds a new Variable section to PAS project.
	 *
	 * @param content  the content
	 * @return the map
	 */
	public Map<String, Object> PAS_addGlobalVariableSection(String content) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addGlobalVariableSection() method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addGlobalVariableSection");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addGlobalVariableSection - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_addGlobalVariableSection - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();
		data.put("Content", content);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addGlobalVariableSection() method.");
		return result;
	}

	/**
	 * Change variable name in diagram.
	 *
	 * @param pouName the pou name
	 * @param oldName the old name
	 * @param newName the new name
	 * @return the map
	 */
	public Map<String, Object> PAS_changeVariableName(String pouName, String oldName, String newName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableName () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.changeVariableName");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariableName - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_changeVariableName - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("POUName", pouName);
		data.put("OldName", oldName);
		data.put("NewName", newName);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableName () method.");
		return result;
	}

	/**
	 * Change variable class in diagram.
	 *
	 * @param pouName  the pou name
	 * @param oldClass the old class
	 * @param newClass the new class
	 * @return the map
	 */
	public Map<String, Object> PAS_changeVariableClass(String pouName, String oldClass, String newClass) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableClasss () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.changeVariableClass");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariablClass - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_changeVariableClass - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("POUName", pouName);
		data.put("OldVarClass", oldClass);
		data.put("NewVarClass", newClass);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableClass () method.");
		return result;
	}

	/**
	 * Change global variable name globally.
	 *
	 * @param oldName the old name
	 * @param newName the new name
	 * @return the map
	 */
	public Map<String, Object> PAS_changeGlobalVariableName(String oldName, String newName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeGlobalVariableName () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.changeGlobalVariableName");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeGlobalVariableName - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_changeGlobalVariableName - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("OldName", oldName);
		data.put("NewName", newName);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeGlobalVariableName () method.");
		return result;

	}

	/**
	 * Change variable type in diagram.
	 *
	 * @param pouName the pou name
	 * @param varName the var name
	 * @param newType the new type
	 * @return the map
	 */
	public Map<String, Object> PAS_changeVariableType(String pouName, String varName, String newType) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableType () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.changeVariableType");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariableType - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_changeVariableType - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("POUName", pouName);
		data.put("VarName", varName);
		data.put("NewType", newType);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableType () method.");
		return result;
	}

}
