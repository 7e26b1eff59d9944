/*
 * Turns remote requests for offline project editing (projects, POUs, type definitions, tasks,
 * devices and modules, Profibus, Ethip, Profinet, OPC UA and Modbus settings) into runs of
 * commands that are looked up by string id in a shared IPASAPIManager. Most methods follow one
 * path. They look the command up, and if findCommand yields null they return a map with
 * "MethodResult" false and a "MethodMessage". Otherwise they pack their arguments into a fresh
 * parameter map under fixed keys, call initialise with that map and the manager, then return
 * whatever startCommand produces. The only state is the manager given to the constructor, which
 * every call both searches and passes on to the command. Later methods leave the lookup and run to
 * executePASAPICommand or noCommandFound, while the POU creation and deployment methods forward to
 * a new PASAPIXMLRPCHandler built on the same manager.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractDynamicPasXMLRPCHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The Class PASDynamicAPIXMLRPCHandler - This class is used to extend the XMLRPC Handler class { @see PASAPIXMLRPCHandler} 
 * with methods that can be used for Dynamic PAS testing.
 */
public class PASDynamicAPIXMLRPCHandler extends AbstractDynamicPasXMLRPCHandler {

	/**
	 * Parameter-map keys used by the task methods below. Each command reads its inputs by exact
	 * key string, so changing one of these values changes what the command receives. createTask
	 * writes "TaskName" as a literal while getTaskProperties and setTaskProperties use TASK_NAME,
	 * so all three send the same key only while this constant keeps that spelling.
	 */
	public static final String DEVICE_NAME = "DeviceName";
	/**
	 * getTaskProperties and setTaskProperties put a Boolean under this key. The first derives it
	 * from a resource string, the second takes it straight from a boolean argument.
	 */
	public static final String ISFS = "isFS";
	public static final String BOOL_ISFS = "IsFSResource";
	public static final String TASK_NAME = "TaskName";
	public static final String TASK_NEW_NAME = "NewTaskName";
	public static final String TASK_PRIORITY = "TaskPriority";
	public static final String TASK_TYPE = "TaskType";	
	/**
	 * setTaskProperties stores its int cycle time under this key as a boxed Integer. createTask
	 * instead sends its cycle value as a String under "TaskValue", so the two commands receive
	 * different types for what callers pass as a number.
	 */
	public static final String TASK_CYCLETIME = "CycleTime";
	
	/**
	 * The one piece of state in this handler. Every method uses it both to find a command by id
	 * and as the second argument to that command's initialise call, so all commands run against
	 * the same manager.
	 */
	private IPASAPIManager _pasAPIManager = null;

	/**
	 * Instantiates a new PAS api xmlrpc handler.
	 *
	 * @param mgr the mgr
	 */
	public PASDynamicAPIXMLRPCHandler(IPASAPIManager mgr) {
		// The manager is stored without a null check. A null manager makes the first findCommand
		// call in any method throw NullPointerException instead of producing a failure map.
		_pasAPIManager = mgr;
	}
	
	/**
	 * Creates the new project.
	 *
	 * @param projectName
	 *          the project name
	 * @param projectPath
	 *          the project path
	 * @param author
	 *          author
	 * @param comment
     *          the comment
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_CreateNewProject(String projectName, String projectPath, String author, String comment) {
		// Logs at debug level and also prints to standard error, so entry into this method shows
		// on the console whatever the logger's level is.
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_createNewProject () method.");
		System.err.println("Got to PAS_Dynamic_createNewProject");
		Map<String, Object> methodResult;
		// When findCommand returns null, the method returns a failure map instead of throwing.
		// Callers must therefore test "MethodResult" rather than expect an exception.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.createproject");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_createNewProject - Could not find command.");
			methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASDynamicAPIXMLRPCHandler - PAS_Dynamic_createNewProject - Could not find command.");
			return methodResult;
		}
		// Arguments are stored unchanged. HashMap accepts null values, so a null author or comment
		// reaches the command as a present key with a null value.
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", projectName);
		paramData.put("Path", projectPath);
		paramData.put("Author", author);
		paramData.put("Comment", comment);

		// initialise must come before startCommand because it is the only way this handler gives
		// the command its parameters and the manager. The map that startCommand returns is passed
		// back untouched, so its keys are whatever the command chooses to put there.
		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_createNewProject () method.");
		return result;
	}

	/**
	 * Deletes all the resource assignments
	 *
	 * @return - map with method result
	 */
	public Map<String,Object> PAS_Dynamic_DeleteAllResourceAssignments() {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_DeleteAllResourceAssignments () method.");
		Activator.getLogger().debug("Got to PAS_Dynamic_DeleteAllResourceAssignments");
		Map<String, Object> methodResult;
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.deleteAllResourceAssignments");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_DeleteAllResourceAssignments - Could not find command.");
			methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASDynamicAPIXMLRPCHandler - PAS_Dynamic_DeleteAllResourceAssignments - Could not find command.");
			return methodResult;
		}
		// The command needs no arguments, but initialise still receives a new empty map along with
		// the manager, so the command gets a non-null parameter map.
		command.initialise(new HashMap<String, Object>(), _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_DeleteAllResourceAssignments () method.");
		return result;		
	}
	
	/**
	 * Creates the Wiring Test configuration.
	 *
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_createWiringTestConfiguration() {

		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_ForceMonitor () method.");
		// The map is created before the lookup but is only filled on the failure path. On success
		// the variable is replaced by the map from startCommand.
		Map<String, Object> methodResult = new HashMap<String, Object>();
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.createWiringTestConfiguration");
		if (null == command) {
			Activator.getLogger().debug(
			    "PASDynamicAPIXMLRPCHandler - PAS_ForceMonitor - Could not find command.");
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage",
			    "PASDynamicAPIXMLRPCHandler - PAS_ForceMonitor - Could not find command.");
			return methodResult;
		}
		// No parameters are needed for this command, so an empty map is passed to initialise.
		Map<String, Object> paramData = new HashMap<String, Object>();
		command.initialise(paramData, _pasAPIManager);
		methodResult = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_ForceMonitor () method.");
		return methodResult;
	}
	
	/**
	 * Adds the device.
     *
     * @param deviceName
     *          the device name
     * @param orderNumber
     *          a valid order number e.g. 100780.1
     * @param iPAddress
     *          a valid IP address e.g. "127.0.0.1"
     * @param releaseCycleNumber
     *          the release cycle number
     * @return the map
     */
    public Map<String, Object> PAS_API_Dynamic_CreateNewDevice(String deviceName, String orderNumber,
            int releaseCycleNumber, String iPAddress, String serialNumber) {
        // Builds the same parameter set as the ten-argument PAS_Dynamic_AddNewDevice, but with
        // fixed SNTP settings: client off, server on, port 123 (the standard NTP port), and the
        // SNTP address set to the device's own IP. Unlike that overload it adds "SerialNumber" and
        // leaves out "SubnetMask" and "GatewayAddress", yet it sends the same "adddevice" command
        // id.
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("Name", deviceName);
        paramData.put("OrderNumber", orderNumber);
        paramData.put("IPAddress", iPAddress);
        paramData.put("ReleaseCycleNumber", releaseCycleNumber);
        paramData.put("SerialNumber", serialNumber);
        // Stored as boxed Boolean and Integer literals, the same types the ten-argument overload
        // produces from its int flags. The command therefore sees one value type per key whichever
        // method called it.
        paramData.put("SNTPClientEnabled", false);
        paramData.put("SNTPIPAddress", iPAddress);
        paramData.put("SNTPPort", 123);
        paramData.put("SNTPServerEnabled", true);
        // executePASAPICommand does the lookup, the failure map and the initialise-then-start
        // sequence. Its log lines name this method, because this method is the direct caller of
        // the helper.
        return executePASAPICommand("pas.server.api.offline.dynamic.adddevice", paramData);
    }
	    
    /**
     * Sets one or more module properties
     *
     * @param propertyLocation
     *          location of the property to be set
     * @param propertyValue
     *          value of the property to be set
     * @return the map
     */
    public Map<String, Object> PAS_API_Dynamic_SetModuleProperties(String propertyLocation, String propertyValue) {
        Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_SetModuleProperties () method.");

        // The property location and value go to the command as two plain strings. This handler
        // does no parsing or type checking of either one.
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.setmoduleproperties");
        if (null == command) {
            Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_SetModuleProperties - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage",
                        "PASDynamicAPIXMLRPCHandler - PAS_Dynamic_SetModuleProperties - Could not find command.");
            return methodResult;
        }
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("PropertyLocation", propertyLocation);
        paramData.put("PropertyValue", propertyValue);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_SetModuleProperties () method.");
        return result;
    }
	
	/**
	 * Creates the global var def.
	 *
	 * @param globalVarsPath
	 *          the path to the global vars
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_CreateGlobalVarDef(String globalVarsPath) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_CreateGlobalVarDef () method.");
		System.err.println("Got to PAS_Dynamic_CreateGlobalVarDef");
		Map<String, Object> methodResult;
		// The whole input is one path string under "GlobalVars". Reading that location and
		// building the definitions happen inside the command.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.createglobalvars");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_CreateGlobalVarDef - Could not find command.");
			methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASDynamicAPIXMLRPCHandler - PAS_Dynamic_CreateGlobalVarDef - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("GlobalVars", globalVarsPath);

		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_CreateGlobalVarDef () method.");
		return result;
	}

	/**
	 * Creates the program.
	 *
	 * @param name
	 *          the name
	 * @param language
	 *          the language
	 * @param comment
	 *          the comment
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_createProgram(String name, String language, String comment) {
		// A new PASAPIXMLRPCHandler is built on the shared manager for each call and dropped
		// afterwards. Nothing is kept between calls, and its map is returned unchanged.
		PASAPIXMLRPCHandler managerClassHandler = new PASAPIXMLRPCHandler(_pasAPIManager);
		// Fixes the POU type to "PROGRAM". The vars path, code path, return type and folder are
		// passed as null, so only the name, language and comment come from the caller.
		return managerClassHandler.PAS_addNewPOU(name, language, "PROGRAM", null, null, null, comment,null);
	}
	
	/**
	 * Creates the type definition.
	 *
	 * @param name
	 *          the name
	 * @param returnType
	 *          the return type
	 * @param comment
	 *          the comment
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_createTypeDefinitions(String name, String returnType, String comment) {
		// Delegates with a null folder. The four-argument overload still puts the "Folder" key,
		// with a null value.
		return PAS_Dynamic_createTypeDefinitions(null, name, returnType, comment);
	}
	
	/**
	 * Creates the type definition.
	 *
	 * @param name
	 *          the name
	 * @param returnType
	 *          the return type
	 * @param comment
	 *          the comment
	 * @param folder
	 *          the folder
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_createTypeDefinitions(String folder, String name, String returnType, String comment) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_TypeDefinitions() - Start.");
		// The command id namespace ("project" here, "offline.dynamic" elsewhere) is only part of
		// the lookup string. It does not change how this handler runs the command.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.createTypeDefinitions");
		// Unlike the early-return methods, this one pre-creates the result map and uses a single
		// if/else with one return. The "Finish" debug line is therefore logged on both the failure
		// and the success path.
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_TypeDefinitions() - Could not find pas.server.api.project.createTypeDefinitions");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.createTypeDefinitions");

		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("Name", name);
			paramData.put("ReturnType", returnType);
			paramData.put("Comment", comment);
			// "Folder" is put on every successful lookup, so the command must handle a null value
			// when the three-argument overload was used.
			paramData.put("Folder", folder);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_TypeDefinitions() - Finish.");
		return result;
	}

    /**
     * Sends the new type source text under "types" with the completeOverwrite flag, boxed to
     * Boolean, to the modifyTypeDefinition command. How the flag affects the update is decided by
     * that command, not here.
     */
    public Map<String, Object> PAS_Dynamic_updateTypeDefinitions(String name, String typeCode, boolean completeOverwrite) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_TypeDefinitions() - Start.");
		// Same lookup-or-fail pattern as createTypeDefinitions. A missing command yields a map
		// whose message names the missing command id.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.modifyTypeDefinition");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_TypeDefinitions() - Could not find pas.server.api.project.modifyTypeDefinition");
			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.modifyTypeDefinition");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("Name", name);
			paramData.put("types", typeCode);
			paramData.put("completeOverwrite", completeOverwrite);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_TypeDefinitions() - Finish.");
		return result;
	}

	/**
	 * Creates the POU.
	 *
	 * @param contents
	 *          the contents
	 * @param language
	 *          the language
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_createPou(String contents, String language) {
		// Delegates with a null folder, which the three-argument overload stores as a present
		// "Folder" key with a null value.
		return PAS_Dynamic_createPou(contents, language, null);
	}

	/**
	 * Creates the POU.
	 *
	 * @param contents
	 *          the contents
	 * @param language
	 *          the language
	 * @param folder
	 *          the folder
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_createPou(String contents, String language, String folder) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_createPou() - Start.");
		// The POU is described entirely by its source text in "Contents" and its language. No
		// separate name or type argument exists, so the command must work both out from the
		// contents.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.createPou");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_createPou() - Could not find pas.server.api.project.createPou");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.createPou");

		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("Contents", contents);
			paramData.put("Language", language);
			paramData.put("Folder", folder);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_createPou() - Finish.");
		return result;
	}
	
	/**
	 * List all the POUs in the current project.
	 *
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_listAllPOUsInProject() {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_listAllPOUsInProject() - Start.");
		// Takes no arguments and returns whatever listing map the command builds.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.listAllPOUsInProject");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_listAllPOUsInProject() - Could not find pas.server.api.listAllPOUsInProject");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.listAllPOUsInProject");
		} else {
			// startCommand runs with no preceding initialise call, so this command receives
			// neither a parameter map nor the manager from this method.
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_listAllPOUsInProject() - Finish.");
		return result;
	}	

	/**
	 * Creates the function block.
	 *
	 * @param name
	 *          the name
	 * @param language
	 *          the language
	 * @param comment
	 *          the comment
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_createFunctionBlock(String name, String language, String comment) {
		// Same forwarding as PAS_Dynamic_createProgram but with the POU type "FUNCTION_BLOCK" and
		// no folder.
		PASAPIXMLRPCHandler managerClassHandler = new PASAPIXMLRPCHandler(_pasAPIManager);
		return managerClassHandler.PAS_addNewPOU(name, language, "FUNCTION_BLOCK", null, null, null, comment,null);
	}
	
	/**
	 * Creates a function block in the specified folder.
	 *
	 * @param name
	 *          the name
	 * @param language
	 *          the language
	 * @param comment
	 *          the comment
	 * @param folderName 
	 *          the folder name
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_createFunctionBlockInFolder(String name, String language, String comment, String folderName) {
		// Identical to PAS_Dynamic_createFunctionBlock except that the last argument carries
		// folderName instead of null.
		PASAPIXMLRPCHandler managerClassHandler = new PASAPIXMLRPCHandler(_pasAPIManager);
		return managerClassHandler.PAS_addNewPOU(name, language, "FUNCTION_BLOCK", null, null, null, comment, folderName);
	}
	
	/**
	 * Creates the function.
	 *
	 * @param name
	 *          the name
	 * @param language
	 *          the language
	 * @param returnType
	 *          the return type
	 * @param comment
	 *          the comment
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_createFunction(String name, String language, String returnType, String comment) {
		// The only POU helper that passes a return type. It goes in the sixth position of
		// PAS_addNewPOU, where the program and function block helpers pass null.
		PASAPIXMLRPCHandler managerClassHandler = new PASAPIXMLRPCHandler(_pasAPIManager);
		return managerClassHandler.PAS_addNewPOU(name, language, "FUNCTION", null, null, returnType, comment,null);
	}

	/**
	 * Adds the new pou.
	 *
	 * @param pouName
	 *          the pou name
	 * @param language
	 *          the language
	 * @param pouType
	 *          the pou type
	 * @param pouVarsPath
	 *          the pou vars path
	 * @param pouCodePath
	 *          the pou code path
	 * @param taskName
	 *          the task name
	 * @param taskComment
	 *          the task comment
	 * @param taskPriority
	 *          the task priority
	 * @param taskType
	 *          the task type
	 * @param typeValue
	 *          the type value
	 * @return the map
	 */
	@Deprecated
	public Map<String, Object> PAS_Dynamic_AddNewPOU(String pouName, String language, String pouType, String pouVarsPath, String pouCodePath, String taskName, String taskComment, int taskPriority,
	    String taskType, int typeValue) {
		// Forwards to the seven-argument PAS_addNewPOU with the name, language, type and the two
		// paths, followed by two nulls. The result comes from a freshly built PASAPIXMLRPCHandler,
		// as in the other POU helpers.
		PASAPIXMLRPCHandler managerClassHandler = new PASAPIXMLRPCHandler(_pasAPIManager);
		return managerClassHandler.PAS_addNewPOU(pouName, language, pouType, pouVarsPath, pouCodePath, null, null);
	}
	
	/**
	 * Adds the new device.
	 *
	 * @param orderNumber
	 *          the order number
	 * @param deviceName
	 *          the device name
	 * @param ipAddress
	 *          the ip address
	 * @param sntpClientEnabled
	 *          the sntp client enabled
	 * @param sntpIPAddress
	 *          the sntp ip address
	 * @param sntpPort
	 *          the sntp port
	 * @param sntpServerEnabled
	 *          the sntp server enabled
	 * @return the map
	 */
    public Map<String, Object> PAS_Dynamic_AddNewDevice(String orderNumber, String deviceName, String ipAddress,
            int sntpClientEnabled, String sntpIPAddress, int sntpPort, int sntpServerEnabled) {
        // Supplies a release cycle number of 0 and delegates. Trace: this call goes to the
        // eight-argument overload, which adds empty gateway and subnet strings and reaches the
        // ten-argument method that does the work.
        return PAS_Dynamic_AddNewDevice(orderNumber, 0, deviceName, ipAddress, sntpClientEnabled, sntpIPAddress, sntpPort,
                sntpServerEnabled);
    }

    public Map<String, Object> PAS_Dynamic_AddNewDevice(String orderNumber, int releaseCycleNumber, String deviceName, String ipAddress,
            int sntpClientEnabled, String sntpIPAddress, int sntpPort, int sntpServerEnabled) {
        // Fills gatewayAddress and subnetMask with empty strings rather than null, so the command
        // always finds both keys holding a String.
        return PAS_Dynamic_AddNewDevice(orderNumber, releaseCycleNumber, deviceName, ipAddress, sntpClientEnabled, sntpIPAddress, sntpPort,
                sntpServerEnabled, "", "");
    }

    public Map<String, Object> PAS_Dynamic_AddNewDevice(String orderNumber, String deviceName, String ipAddress,
            int sntpClientEnabled, String sntpIPAddress, int sntpPort, int sntpServerEnabled, String gatewayAddress, String subnetMask) {
        // Keeps the caller's gateway and subnet but uses release cycle 0. This is the only route
        // besides the full overload that sets those two keys to something other than empty
        // strings.
        return PAS_Dynamic_AddNewDevice(orderNumber, 0, deviceName, ipAddress, sntpClientEnabled, sntpIPAddress, sntpPort,
                sntpServerEnabled, gatewayAddress, subnetMask);
    }

	/**
	 * Target of every shorter PAS_Dynamic_AddNewDevice overload. It turns the int SNTP flags into
	 * booleans and sends all ten values under fixed keys to the "adddevice" command.
	 */
	public Map<String, Object> PAS_Dynamic_AddNewDevice(String orderNumber, int releaseCycleNumber, String deviceName, String ipAddress,
			int sntpClientEnabled, String sntpIPAddress, int sntpPort, int sntpServerEnabled, String gatewayAddress, String subnetMask) {
		boolean sntpServer = false;
		boolean sntpClient = false;

		// Only the exact value 1 enables a flag. For example sntpServerEnabled 1 gives true, while
		// 0, 2 or -1 all leave it false, so callers must send 1, not just any non-zero value.
		if (sntpServerEnabled == 1) {
			sntpServer = true;
		}

		if (sntpClientEnabled == 1) {
			sntpClient = true;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", deviceName);
		paramData.put("OrderNumber", orderNumber);
		paramData.put("IPAddress", ipAddress);
		paramData.put("ReleaseCycleNumber", releaseCycleNumber);
		// The flags and port are boxed explicitly to Boolean and Integer. The parameter map holds
		// Objects, and these are the types the command gets for these keys.
		paramData.put("SNTPClientEnabled", new Boolean(sntpClient));
		paramData.put("SNTPIPAddress", sntpIPAddress);
		paramData.put("SNTPPort", new Integer(sntpPort));
		paramData.put("SNTPServerEnabled", new Boolean(sntpServer));
		// Both keys are always present. They hold empty strings when the call came through an
		// overload without gateway and subnet arguments.
		paramData.put("SubnetMask", subnetMask);
		paramData.put("GatewayAddress", gatewayAddress);
		return executePASAPICommand("pas.server.api.offline.dynamic.adddevice", paramData);
	}
	
	/**
	 * Adds the a module to the PAS device.
	 *
	 * @param deviceName
	 *          the device name
	 * @param moduleType
	 *          the module type
	 * @param slotNumber
	 *          the slot number
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_AddNewModule(String deviceName, String moduleType, int slotNumber) {

		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_AddNewModule () method.");
		// Same lookup-or-fail pattern as the other hand-written methods. The failure message names
		// PAS_Dynamic_AddNewModule so callers can tell which request failed.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.addmodule");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_AddNewModule - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASDynamicAPIXMLRPCHandler - PAS_Dynamic_AddNewModule - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("DeviceName", deviceName);
		// The moduleType argument is stored under the key "ModuleName", which is the key the
		// command reads for it.
		paramData.put("ModuleName", moduleType);
		// The slot number is boxed to Integer here. PAS_deleteModule instead sends its slot index
		// as a String, so the two commands get different types for a slot.
		paramData.put("SlotNumber", new Integer(slotNumber));

		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_AddNewModule () method.");
		return result;

	}
	
	/**
	 * Sets the location information.
	 *
	 * @param deviceName
	 *          the device name
	 * @param equipid
	 *          the equipment id
	 * @param locationDescription
	 *          the location description
	 * @param deviceText
	 *          the device text
	 * @return the map
	 */
	public Map<String, Object> PAS_deviceSetLocationInformation(String deviceName, String equipid, String locationDescription, String deviceText) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_setLocationInformationPMIDevice () method.");
		// Runs the device "setlocationinfo" command. The four strings pass through unchanged,
		// nulls included.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.device.setlocationinfo");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_setLocationInformationPMIDevice - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASDynamicAPIXMLRPCHandler - PAS_setLocationInformationPMIDevice - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("EquipmentId", equipid);
		paramData.put("LocationDescription", locationDescription);
		paramData.put("DeviceText", deviceText);

		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_setLocationInformationPMIDevice () method.");
		return result;
	}

	/**
	 * Deletes the configuration of the device - sets all parameters back to default
	 *
	 * @param deviceName
	 *          the device name
	 * @param configurationId
	 *         the id of the configuration type to delete
	 * @return the Map
	 */
	public Map<String, Object> PAS_Dynamic_deviceDeleteConfiguration(String deviceName, String configurationId) {
		// Both inputs are strings. Which configuration is cleared depends on how the command
		// interprets configurationId, and this handler does not check it.
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("ConfigurationId", configurationId);
		return executePASAPICommand("pas.server.api.offline.dynamic.device.delete.configuration", paramData);
	}
	
	/**
	 * Delete the module.
	 *
	 * @param deviceName
	 *          the device name
	 * @param moduleType
	 *          the module type
	 * @param moduleIndex
	 *          the module slot index
	 * @return the map
	 */
	public Map<String, Object> PAS_deleteModule(String deviceName, String moduleType, String moduleIndex) {

		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_deleteModule () method.");
		// Uses the "offline.deleteModule" id, which lacks the "dynamic" segment that
		// PAS_Dynamic_AddNewModule uses. Module add and delete are therefore separate
		// registrations in the manager.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.deleteModule");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_deleteModule - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASDynamicAPIXMLRPCHandler - PAS_Dynamic_deleteModule - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("ModuleName", moduleType);
		// moduleIndex is passed as the caller's String under "ModuleSlotIndex", with no conversion
		// to a number.
		paramData.put("ModuleSlotIndex", moduleIndex);

		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_deleteModule () method.");
		return result;
	}
	
	/**
	 * Deploy POU.
	 *
	 * @param pouName
	 *          the POU name - full path wrt root of project
	 * @param deviceName
	 *          the device name
	 * @param fsResource
	 *          indicates whether to attach the POU to a task on the FS or the ST resource
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_DeployPOU(String pouName, String deviceName, int fsResource) {

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deployPOU () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Deployment is handled entirely by PASAPIXMLRPCHandler.PAS_deployPOU on a handler built
		// around the same manager. The fsResource int is passed through unchanged, and the map
		// pre-created above is replaced by its result.
		PASAPIXMLRPCHandler managerClassHandler = new PASAPIXMLRPCHandler(_pasAPIManager);
		methodResult = managerClassHandler.PAS_deployPOU(pouName, deviceName, fsResource);
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deployPOU () method.");
		return methodResult;
	}
	
	/**
	 * Delete Active Project.
	 *
	 * @param deleteFromDisk
	 *          true if the project is to be deleted from disk
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_deleteActiveProject(Boolean deleteFromDisk) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_deleteActiveProject() - Start.");
		// The Boolean wrapper lets a client send null. That null is stored under "DeleteFromDisk"
		// as is, and the command decides what it means.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.deleteActiveProject");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_deleteActiveProject() - Could not find pas.server.api.project.deleteActiveProject");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.deleteActiveProject");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("DeleteFromDisk", deleteFromDisk);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_deleteActiveProject() - Finish.");
		return result;
	}
	
	/**
	 * Sets the POU's author.
	 *
	 * @param pouName
	 *          the pou name
	 * @param author
	 *          the author
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_setPOUAuthor(String pouName, String author) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_setPOUAuthor() - Start.");
		// Only the POU name and new author are sent. The POU is identified by name, and the
		// command reports through its result map whether it was found.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.setPOUAuthor");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_setPOUAuthor() - Could not find pas.server.api.project.setPOUAuthor");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.setPOUAuthor");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("POUName", pouName);
			paramData.put("Author", author);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_setPOUAuthor() - Finish.");
		return result;
	}
	
	/**
	 * Sets the POU's comment.
	 *
	 * @param pouName
	 *          the POU name
	 * @param comment
	 *          the comment
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_setPOUComment(String pouName, String comment) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_setPOUComment() - Start.");
		// Same shape as setPOUAuthor, with the text under "Comment" instead of "Author".
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.setPOUComment");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_setPOUComment() - Could not find pas.server.api.project.setPOUComment");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.setPOUComment");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("POUName", pouName);
			paramData.put("Comment", comment);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_setPOUComment() - Finish.");
		return result;
	}

	/**
	 * Sends only the POU name. The properties themselves come back inside the map that
	 * startCommand returns.
	 */
	public Map<String,Object> PAS_Dynamic_getPOUProperties(String pouName) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_getPOUProperties() - Start.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.getPOUProperties");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_getPOUProperties() - Could not find pas.server.api.project.getPOUProperties");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.getPOUProperties");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("POUName", pouName);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_getPOUProperties() - Finish.");
		return result;
	}

	/**
	 * Link project to json file.
	 *
	 * @param path
	 * 				path to json file
	 */
	public Map<String,Object> PAS_Dynamic_linkToProject(String path) {
		// Delegates with a null destination. That in turn delegates with a null level1Password, so
		// a one-path call reaches the three-argument method with two null values.
		return PAS_Dynamic_linkToProject(path, null);
	}

	/**
	 * Link project to json file.
	 *
	 * @param source
	 * 				path to source type definition file
	 * @param destination
	 * 				path to target type definition file
	 */
	public Map<String,Object> PAS_Dynamic_linkToProject(String source, String destination) {
		return PAS_Dynamic_linkToProject(source, destination, null);
	}


	/**
	 * Link project to json/password file.
	 *
	 * @param source
	 * 				path to source type definition file
	 * @param destination
	 * 				path to target type definition file
	 * @param level1Password
	 * 				path to level 1 password file
	 */
	public Map<String,Object> PAS_Dynamic_linkToProject(String source, String destination, String level1Password) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_linkToProject() - Start.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.linkToProject");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_linkToProject() - Could not find pas.server.api.project.linkToProject");
			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.linkToProject");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("Source", source);
			paramData.put("Destination", destination);
			// This key starts with a lower-case letter, unlike the capitalised keys beside it. The
			// command must read exactly "level1Password", and the value is the password file path,
			// not a password.
			paramData.put("level1Password", level1Password);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_linkToProject() - Finish.");
		return result;
	}

	/**
	 * Activate Project.
	 *
	 * @param projectName
	 *          the project name
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_activateProject(String projectName) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_activateProject() - Start.");
		// The command id ends in "activeProject". The project to activate is identified only by
		// name.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.activeProject");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_activateProject() - Could not find pas.server.api.project.activeProject");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.activeProject");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("ProjectName", projectName);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_activateProject() - Finish.");
		return result;
	}
	
	/**
	 * Delete code from POU.
	 *
	 * @param pouName
	 *          the POU name
	 * @param code
	 *          the code to be deleted
	 * @param deleteAll
	 *          true if code block (case, if, elseif) must be deleted entirely   
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_deleteCodeFromPOU(String pouName, String code, Boolean deleteAll) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_deleteCodeFromPOU() - Start.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.deleteCodeFromPOU");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_deleteCodeFromPOU() - Could not find pas.server.api.project.deleteCodeFromPOU");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.deleteCodeFromPOU");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("POUName", pouName);
			paramData.put("Code", code);
			// deleteAll is a Boolean wrapper and can arrive as null. It is stored as is, so the
			// command sees null rather than false in that case.
			paramData.put("DeleteAll", deleteAll);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_deleteCodeFromPOU() - Finish.");
		return result;
	}

	/**
	 * Create a new task
	 * @param deviceName
	 * 		name of the device
	 * @param isFS
	 * 		set to true for FS resource task and vice versa
	 * @param taskName
	 * 		name of the task
	 * @param priority
	 * 		priority of the task
	 * @param cycleTime
	 * 		cycle time of the task
	 * @param exclusive
	 * 		set to true for an INTERVAL_OWN_TASK task, false for an INTERVAL task
	 * @return
	 * 		the return map
	 */
	public Map<String,Object> PAS_Dynamic_createTask(String deviceName,boolean isFS, String taskName, String priority, int cycleTime, boolean exclusive){
		// Replaces null device name, task name and priority with empty strings before delegating.
		// A client that leaves them out therefore still sends String values, so for example
		// taskName null becomes "".
		deviceName = deviceName  == null ? "" : deviceName;
		taskName = taskName  == null ? "" : taskName;
		priority = priority  == null ? "" : priority;

		Map<String,Object> methodResult = new HashMap<String,Object>();  
		
		// Maps the two booleans onto the string forms the seven-argument overload expects. For
		// example exclusive=true and isFS=false give task type "INTERVAL_OWN_TASK" on resource
		// "ST".
		String taskTypeString = exclusive ? "INTERVAL_OWN_TASK" : "INTERVAL";
		String resourceString = isFS ? "FS" : "ST";
		// The int cycle time becomes its decimal string, so 100 is sent as "100" under
		// "TaskValue". The comment is fixed to an empty string.
		String cycleTimeString = Integer.toString(cycleTime);
		
		methodResult = PAS_Dynamic_createTask(deviceName, resourceString, taskName, priority, taskTypeString, cycleTimeString, "");
		
		return methodResult;
	}
	
	
	/**
	 * Create a new task
	 * @param deviceName
	 * 		name of the device
	 * @param resource
	 * 		Resource string. Can be "ST" or "FS"
	 * @param taskName
	 * 		name of the task
	 * @param taskPriority
	 * 		priority of the task
	 * @param taskType
	 * 		type of the task - "INTERVAL" or "INTERVAL_OWN_TASK" or "CYLIC" or "CYCLIC_OWN_TASK"
	 * @param taskValue
	 * 		value of the task - cyclic time for cyclic tasks or free text for non-cyclic tasks  
	 * @param comment
	 * 		comment for the task
	 * @return
	 * 		the return map
	 */
	public Map<String,Object> PAS_Dynamic_createTask(String deviceName, String resource, String taskName, String taskPriority, String taskType, String taskValue, String comment){
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_createTask() - Start.");
		// All seven inputs are strings, and the resource is passed through as given. Only
		// getTaskProperties turns a resource string into a Boolean.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.createtask");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_createTask() - Could not find pas.server.api.offline.dynamic.createtask");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.offline.dynamic.createtask");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			// The device name goes in under the DEVICE_NAME constant, while the other keys here
			// are literals. "TaskName", "TaskPriority" and "TaskType" equal TASK_NAME,
			// TASK_PRIORITY and TASK_TYPE.
			paramData.put(DEVICE_NAME, deviceName);
			paramData.put("Resource", resource);
			paramData.put("TaskName", taskName);
			paramData.put("TaskPriority", taskPriority);
			paramData.put("TaskType", taskType);
			paramData.put("TaskValue", taskValue);
			paramData.put("Comment", comment);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_createTask() - Finish.");
		return result;
	}
	
	/**
	 * Get task properties
	 * @param deviceName
	 * 		name of the device
	 * @param resource
	 * 		Resource string. "FS" for an FS resource task, otherwise ST
	 * @param taskName
	 * 		name of the task
	 * @return
	 * 		the return map
	 */
	public Map<String,Object> PAS_Dynamic_getTaskProperties(String deviceName,String resource, String taskName){
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_getTaskProperties() - Start.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.getTaskProperties");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_getTaskProperties() - Could not find pas.server.api.offline.dynamic.getTaskProperties");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.offline.dynamic.getTaskProperties");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put(DEVICE_NAME, deviceName);
			// The comparison is exact and case-sensitive, with the literal on the left so a null
			// resource does not throw. "FS" gives true, while "fs", "ST" or null all give false
			// and so select the ST resource.
			paramData.put(ISFS, "FS".equals(resource));
			paramData.put(TASK_NAME, taskName);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_getTaskProperties() - Finish.");
		return result;
	}
	
	/**
	 * Set task properties
	 * @param deviceName
	 * 		name of the device
	 * @param isFS
	 * 		set to true for FS resource task and vice versa
	 * @param taskName
	 * 		name of the task
	 * @param newTaskName
	 * 		new name to be given to the task - set to null if no change in name
	 * @param taskPriority
	 * 		priority of the task
	 * @param taskType
	 * 		type of the task
	 * @param cycleTime
	 * 		cycle time of the task
	 * @return
	 * 		the return map
	 */
	public Map<String,Object> PAS_Dynamic_setTaskProperties(String deviceName,boolean isFS, String taskName, String newTaskName, String taskPriority, String taskType, int cycleTime){
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_setTaskProperties() - Start.");
		// This id has no "dynamic" segment, unlike createtask and getTaskProperties. The three
		// task commands are found under different prefixes.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setTaskProperties");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_setTaskProperties() - Could not find pas.server.api.offline.setTaskProperties");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.offline.setTaskProperties");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put(DEVICE_NAME, deviceName);
			paramData.put(ISFS, isFS);
			paramData.put(TASK_NAME, taskName);
			// A null newTaskName is stored as a present key with a null value. The command tells
			// "no rename" from a rename by that null.
			paramData.put(TASK_NEW_NAME, newTaskName);
			paramData.put(TASK_PRIORITY, taskPriority);
			paramData.put(TASK_TYPE, taskType);
			// cycleTime is boxed to Integer here, while createTask sends its cycle value as a
			// decimal String.
			paramData.put(TASK_CYCLETIME, cycleTime);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_setTaskProperties() - Finish.");
		return result;
	}
	
	/**
	 * Close Project.
	 *
	 * @param projectName
	 *          the project name
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_closeProject(String projectName) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_closeProject() - Start.");
		// Closing is by project name. The result map reports whether the command found and closed
		// it.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.closeProject");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_closeProject() - Could not find pas.server.api.project.closeProject");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.closeProject");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("ProjectName", projectName);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_closeProject() - Finish.");
		return result;
	}
	
	/**
   	 * Open Project.
   	 *
   	 * @param projectName
     *          the project name
     * @return the map
     */
	public Map<String, Object> PAS_Dynamic_openProject(String projectName) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_openProject() - Start.");
		// Mirror of PAS_Dynamic_closeProject with the openProject command id and the same
		// "ProjectName" key.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.openProject");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_openProject() - Could not find pas.server.api.project.openProject");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.openProject");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("ProjectName", projectName);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_openProject() - Finish.");
		return result;
	}
	
	/**
	 * change function return type.
	 *
	 * @param functionName
	 *          the function name
	 * @param returnType
	 *          the return type 
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_changeFunctionReturnType(String functionName, String returnType) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_changeFunctionReturnType() - Start.");
		// The function is identified by name under "FunctionName", and the new type is sent as the
		// caller's string with no check here.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.changeFunctionReturnType");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_changeFunctionReturnType() - Could not find pas.server.api.project.changeFunctionReturnType");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.changeFunctionReturnType");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("FunctionName", functionName);
			paramData.put("ReturnType", returnType);
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_changeFunctionReturnType() - Finish.");
		return result;
	}
	
	/**
   	 * Compare Online and offline project.
   	 *
     * @return the map (should have result true/false and a message - true means project in correct state)
     */
	public Map<String, Object> PAS_Dynamic_compareOnlineAndOfflineProject() {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_compareOnlineAndOfflineProject() - Start.");
		// The comparison command takes no inputs. Its verdict comes back in the result map's
		// "MethodResult" and message.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.compareOnlineAndOfflineProject");
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_compareOnlineAndOfflineProject() - Could not find pas.server.api.project.compareOnlineAndOfflineProject");

			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find pas.server.api.project.compareOnlineAndOfflineProject");
		} else {
			Map<String, Object> paramData = new HashMap<String, Object>();
			command.initialise(paramData, _pasAPIManager);
			result = command.startCommand();
		}
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler::PAS_Dynamic_compareOnlineAndOfflineProject() - Finish.");
		return result;
	}
	/**
	 * Adds a profibus automap config.
	 * @param deviceName
	 * @param withCompression
	 * @param withStatus
	 * 
	 */	
	@Override
	public Map<String, Object> PAS_Dynamic_ProfibusAutomap(String deviceName, int withCompression, int withStatus, ArrayList<String> ioModules, ArrayList<Boolean> flags) {
		// Implements a method declared in the base type. The int options arrive from the client as
		// numbers and are converted to booleans before the command sees them.
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusAutomap () method.");

		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.profibus.automap");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusAutomap - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusAutomap - Could not find command.");
			return methodResult;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("Name", deviceName);
		// convertIntToBoolean is inherited, so the rule for which ints count as true is defined in
		// the base type, not in this class.
		paramData.put("WithCompression",convertIntToBoolean(withCompression));
		paramData.put("WithStatus",convertIntToBoolean(withStatus));
		// The list is stored by reference: HashMap.put does not copy it, so the command works on
		// the caller's own ArrayList.
		paramData.put("IoModules", ioModules );

		// flags may arrive as integers from the client; convert them to booleans in place
		if (flags != null) {
			// The list size never changes inside the loop, so i stays in range. Each element is
			// checked once, and Boolean entries are left as they are.
			for (int i = 0; i < flags.size(); i++) {
				// The array is rebuilt on every pass, so it reflects replacements made in earlier
				// passes. Only element i is read from it.
				Object[] testIt = flags.toArray();
				if (testIt[i] instanceof Integer) {
					Boolean tempBoolean = convertIntToBoolean((Integer) testIt[i]);
					// Because i is a primitive int, remove(int) is chosen, which removes by
					// position rather than by value. The add at the same index then puts the
					// converted value back where it was, keeping the order. For example [1, true,
					// 0] becomes the converted 1, true, and the converted 0.
					flags.remove(i);
					flags.add(i, tempBoolean);
				}
			}
		}
		// A null flags list skips the loop and is stored as a null value under "Flags". Otherwise
		// the converted list, which is also the caller's object, is passed.
		paramData.put("Flags", flags);

		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_AddNewModule () method.");
		return result;
	}
	
	/**
	 * Adds a module to the profibus slave
	 * @param deviceName
	 * @param moduleType
	 * @param amount
	 */
	@Override
	public Map<String,Object> PAS_Dynamic_ProfibusAddModule(String deviceName,String moduleType,int amount,int arraySize){
		// Adds modules to a Profibus slave. amount and arraySize are boxed to Integer, and no
		// range check is made here.
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusAddModule() method.");
			
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.profibus.addmodule");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusAddModule - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusAddModule - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> paramData = new HashMap<String,Object>();
			
		paramData.put("DeviceName",deviceName);
		paramData.put("ModuleType",moduleType);
		paramData.put("Amount",new Integer(amount));
		paramData.put("ArraySize",new Integer(arraySize));
		
		command.initialise(paramData, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_ProfibusAddModule() method.");
	  return result;	  
	}

	/**
	 * Passes the module type, count and two failsafe positions, the module index and the byte
	 * index within it, as boxed Integers. Interpreting and bounding them is up to the command.
	 */
	public Map<String,Object> PAS_Dynamic_ProfibusInsertSubFSModule(String deviceName,String moduleType,int amount,int failsafeModuleIndex, int failsafeModuleByteIndex){
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusInsertSubFSModule() method.");
			
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.profibus.insert.failsafe.submodule");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusInsertSubFSModule - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusInsertSubFSModule - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> paramData = new HashMap<String,Object>();
			
		paramData.put("DeviceName",deviceName);
		paramData.put("ModuleType",moduleType);
		paramData.put("Amount",new Integer(amount));
		paramData.put("FailsafeModuleIndex",new Integer(failsafeModuleIndex));
		paramData.put("FailsafeModuleByteIndex",new Integer(failsafeModuleByteIndex));
		
		command.initialise(paramData, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_ProfibusInsertSubFSModule() method.");
	  return result;	  
	}

	/**
	 * Sets the address of the failsafe module at failsafeModuleIndex. Both numbers go in as boxed
	 * Integers under their own keys.
	 */
	public Map<String,Object> PAS_Dynamic_ProfibusSetFSModuleAddress(String deviceName,int failsafeModuleIndex, int failsafeModuleAddress){
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusSetFSModuleAddress() method.");
			
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.profibus.set.failsafe.module.address");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusSetFSModuleAddress - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusSetFSModuleAddress - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> paramData = new HashMap<String,Object>();
			
		paramData.put("DeviceName",deviceName);
		paramData.put("FailsafeModuleIndex",new Integer(failsafeModuleIndex));
		paramData.put("FailsafeModuleAddress",new Integer(failsafeModuleAddress));
		
		command.initialise(paramData, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_ProfibusSetFSModuleAddress() method.");
	  return result;	  
	}

	/**
	 * Deletes a module from the profibus slave
	 * @param deviceName
	 * @param containerId
	 * @return
	 */
	@Override
	public Map<String,Object> PAS_Dynamic_ProfibusDeleteModule(String deviceName,int containerId){
		// The module to delete is identified by containerId alone, together with the device name.
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusDeleteModule() method.");
			
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.profibus.deletemodule");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusDeleteModule - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASDynamicAPIXMLRPCHandler - PAS_Dynamic_ProfibusDeleteModule - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> paramData = new HashMap<String,Object>();
			
		paramData.put("DeviceName",deviceName);
		paramData.put("ContainerId",new Integer(containerId));

		command.initialise(paramData, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_ProfibusDeleteModule() method.");
	  return result;	  
	}
	
/**
	 * Copy profibus device and modules to clip board
	 *
	 * @param deviceName
     *          the device name
	 * @return the map
	 */
	public Map<String,Object> PAS_Dynamic_DeviceCopy(String deviceName){
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_DeviceCopy() method.");
			
		// Copy and paste are two separate commands. This handler keeps no clipboard state between
		// PAS_Dynamic_DeviceCopy and PAS_Dynamic_DevicePaste.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.device.devicecopy");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_DeviceCopy - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASDynamicAPIXMLRPCHandler - PAS_Dynamic_DeviceCopy - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> paramData = new HashMap<String,Object>();
			
		paramData.put("DeviceName",deviceName);

		command.initialise(paramData, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_DeviceCopy() method.");
	  return result;	  
	}
	
	/**
	 * Paste profibus device and modules on clip board into the device
	 *
	 * @param deviceName
     *          the device name
	 * @return the map
	 */
	public Map<String,Object> PAS_Dynamic_DevicePaste(String deviceName){
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_DevicePaste() method.");
			
		// Sends only the target device name. The data to paste is not carried by this call.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.device.devicepaste");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_DevicePaste - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASDynamicAPIXMLRPCHandler - PAS_Dynamic_DevicePaste - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> paramData = new HashMap<String,Object>();
			
		paramData.put("DeviceName",deviceName);

		command.initialise(paramData, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_DevicePaste() method.");
	  return result;	  
	}
	
	/**
	 * Creates a profibus mapping in a profibus device
	 * @param firstMappingElement
	 * @param secondMappingElement
	 * @return 
	 */
	public Map<String,Object> PAS_Dynamic_ProfibusCreateMapping(String firstMappingElement,String secondMappingElement){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createMapping () method.");
			
		// The two strings name the two ends of the mapping, passed under "FirstMappingElement" and
		// "SecondMappingElement" in the order given.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.profibus.createMapping");
		if (null == command) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createMapping - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_createMapping - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> data = new HashMap<String,Object>();
			
		data.put("FirstMappingElement",firstMappingElement);
		data.put("SecondMappingElement",secondMappingElement);
		command.initialise(data, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createMapping () method.");
	  return result;	  
	}
	
	/**
	 * Deletes a profibus mapping from a profibus device 
	 * @param firstMappingElement
	 * @param secondMappingElement
	 * @return 
	 */
	public Map<String,Object> PAS_Dynamic_ProfibusDeleteMapping(String firstMappingElement,String secondMappingElement){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createMapping () method.");
			
		// Uses the same two keys as PAS_Dynamic_ProfibusCreateMapping. The command id alone
		// decides whether the mapping is created or deleted.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.profibus.deleteMapping");
		if (null == command) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createMapping - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_createMapping - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> data = new HashMap<String,Object>();
			
		data.put("FirstMappingElement",firstMappingElement);
		data.put("SecondMappingElement",secondMappingElement);
		command.initialise(data, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createMapping () method.");
	  return result;	  
	}
	/**
	 * Byte Swap profibus device
	 *
	 * @param deviceName
     *          the device name
     * @Param enableByteSwap
     *          If 1, byteSwap enabled
	 * @return the map
	 */
	@Override
	public Map<String,Object> PAS_Dynamic_ProfibusEnableByteSwap(String deviceName,int enableByteSwap){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusEnableByteSwap () method.");
			
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.profibus.enable.byteswap");
		if (null == command) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableByteSwap - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableByteSwap - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> data = new HashMap<String,Object>();
			
		data.put("DeviceName",deviceName);
		// The int switch goes through the inherited convertIntToBoolean. The command receives a
		// Boolean, never the raw int.
		data.put("EnableByteSwap",convertIntToBoolean(enableByteSwap));
		
		command.initialise(data, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_Dynamic_ProfibusEnableByteSwap () method.");
	  return result;	  	
	}
	
	/**
	 * Sets the behaviour of the cycle time of profibus device  
	 *
	 * @param deviceName
     *          the device name
     * @Param cycleTime
     *          value to set for the cycle time
	 * @return the map
	 */
	@Override
	public Map<String,Object> PAS_Dynamic_ProfibusSetCycleTime(String deviceName,String cycleTime){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusEnableCycleTime () method.");
			
		// The command id speaks of enabling cycle time, but the value sent is the cycle time
		// string itself.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.profibus.enable.cycletime");
		if (null == command) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableCycleTime - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableCycleTime - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> data = new HashMap<String,Object>();
			
		data.put("DeviceName",deviceName);
		try { // normalise the cycle time if it is a valid integer, otherwise pass it on unchanged
			// Worked cases: "007" parses to 7 and is sent as "7", and "+5" becomes "5". "10ms", "
			// 5" or null make valueOf throw, and the catch leaves the original string, or null, to
			// be sent unchanged.
			int cycleTimeInteger = Integer.valueOf(cycleTime);
			cycleTime = String.valueOf(cycleTimeInteger);
	  } catch (Exception e) {
	  }
		data.put("CycleTime", cycleTime);
		
		command.initialise(data, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_Dynamic_ProfibusEnableByteSwap () method.");
	  return result;	  	
	}	
	
	/**
	 * Enables all the profibus diagnostic of a profibus device. 
	 *
	 * @param deviceName
     *          the device name
	 * @return the map
	 */
	@Override
	public Map<String,Object> PAS_Dynamic_ProfibusEnableAllDiagnostics(String deviceName){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusEnableDiagnostics () method.");
			
		// Needs only the device name. Every diagnostic is switched on by the command, with no
		// per-diagnostic choice here.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.profibus.enable.diagnostics.all");
		if (null == command) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableDiagnostics - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableDiagnostics - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> data = new HashMap<String,Object>();
			
		data.put("DeviceName",deviceName);
		
		command.initialise(data, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_Dynamic_ProfibusEnableDiagnostics () method.");
	  return result;	  	
	}
	
	/**
	 * Enables Slave Diagnostic over Module Status of a profibus device. 
	 *
	 * @param deviceName
     *          the device name
	 * @return the map
	 */
	@Override
	public Map<String,Object> PAS_Dynamic_ProfibusEnableDiagnostics(String deviceName,int enableDiagnostics){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusEnableDiagnostics () method.");
			
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.profibus.enable.diagnostics");
		if (null == command) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableDiagnostics - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableDiagnostics - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> data = new HashMap<String,Object>();
			
		data.put("DeviceName",deviceName);
		// Switches slave diagnostics on or off from an int through the inherited
		// convertIntToBoolean.
		data.put("EnableDiagnostics",convertIntToBoolean(enableDiagnostics));
		
		command.initialise(data, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_Dynamic_ProfibusEnableDiagnostics () method.");
	  return result;	  	
	}
	
	/**
	 * Enables Slave Diagnostic using the map method
	 * @param deviceName 
	 * @param enableDiagnostic true to enable the diagnostic
	 * @param diagnosticId
	 * @return
	 */
	public Map<String,Object> PAS_Dynamic_ProfibusEnableDiagnostic(String deviceName,Boolean enableDiagnostic, int diagnosticId){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusEnableDiagnostic () method.");
			
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.profibus.enable.diagnostic");
		if (null == command) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableDiagnostic - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableDiagnostic - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> data = new HashMap<String,Object>();
			
		data.put("DeviceName",deviceName);
		// The Boolean wrapper is stored unconverted and may be null. It uses the same
		// "EnableDiagnostics" key as the int-based method above, but a different command id.
		data.put("EnableDiagnostics",enableDiagnostic);
		// diagnosticId is autoboxed to Integer. The key must be spelled exactly as the command
		// reads it.
		data.put("DiagnostidId",diagnosticId);
		
		command.initialise(data, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_Dynamic_ProfibusEnableDiagnostic () method.");
	  return result;	  	
	}
	
	@Override
	public Map<String,Object> PAS_Dynamic_ProfibusEnableDiagnosticValue(String deviceName,int bitToSet, int value){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_Dynamic_ProfibusEnableDiagnosticValue () method.");
			
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.profibus.enable.diagnostic.value");
		if (null == command) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableDiagnosticValue - Could not find command."); 
			Map<String,Object> methodResult = new HashMap<String,Object>();  		
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_Dynamic_ProfibusEnableDiagnosticValue - Could not find command.");
			return methodResult;
		}
				
		Map<String,Object> data = new HashMap<String,Object>();
			
		data.put("DeviceName",deviceName);
		data.put("BitToSet",bitToSet);
		data.put("Value",convertIntToBoolean(value));
		
		command.initialise(data, _pasAPIManager);
		Map<String,Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_Dynamic_ProfibusEnableDiagnosticValue () method.");
	  return result;	  	
	}
	
	/**
	 * Enables OpcUa Server on the Device If it is to be enabled it sets up default settings for the OpcUa Server 
	 * otherwise disables the OpcUa Server.
	 *
	 * @param deviceName
	 *          the device name
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_SetOpcServer(String deviceName) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_setOpcServer () method.");
		// Also prints to standard error, on top of the debug log.
		System.err.println("Got to PAS_setOpcServer");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setopcserver");
		if (null == command) {
			// The shared failure helper logs at error level and returns the same two-key failure
			// map as the hand-built ones.
			return noCommandFound("PAS_setOpcServer");
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		// Only "DeviceName" is sent. "OPCType" and "Port" are absent, so the command finds no
		// value under those keys.
		paramData.put("DeviceName", deviceName);

		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_setOpcServer () method.");
		return result;
	}
	
	/**
	 * Enables OpcUa ReadOnly Server on the Device If it is to be enabled it sets up default settings for the OpcUa Server
	 * otherwise disables the OpcUa Server.
	 *
	 * @param deviceName
	 *          the device name
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_SetReadOnlyOpcUAServer(String deviceName, int readOnlyPort) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_SetReadOnlyOpcUAServer () method.");
		System.err.println("Got to PAS_Dynamic_SetReadOnlyOpcUAServer");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setopcserverreadonly");
		if (null == command) {
			return noCommandFound("PAS_setOpcServer");
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		// The read-only port is autoboxed to Integer, while the other OPC overloads send their
		// port as a String.
		paramData.put("ReadOnlyPort", readOnlyPort);
		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_SetReadOnlyOpcUAServer () method.");
		return result;
	}
	
	/**
	 * Enables OpcUa Server on the Device If it is to be enabled it sets up default settings for the OpcUa Server 
	 * otherwise disables the OpcUa Server.
	 *
	 * @param deviceName
	 *          name of the device
	 * @param type
	 *          type of OpcUa - ProOpcUA / ReducedPortOpcUA / BasicOpcUA \ DisableOpcUA
	 * @param port
	 *          integer value for the port number to be used
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_SetOpcServer(String deviceName, String type, int port) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_setOpcServer () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setopcserver");
		if (null == command) {
			return noCommandFound("PAS_setOpcServer");
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("OPCType", type);
		paramData.put("DeviceName", deviceName);
		// The port is sent as its decimal string, so 4840 becomes "4840". Any numeric parsing back
		// happens in the command.
		paramData.put("Port", Integer.toString(port));
		
		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_setOpcServer () method.");
		return result;
	}
	
	/**
	 * Enables OpcUa Server on the Device If it is to be enabled it sets up default settings for the OpcUa Server 
	 * otherwise disables the OpcUa Server.
	 *
	 * @param deviceName
	 *          name of the device
	 * @param type
	 *          type of OpcUa - ProOpcUA / ReducedPortOpcUA / BasicOpcUA \ DisableOpcUA
	 * @param port
	 *          integer value for the port number to be used
	 * @param arrayAccessType
	 *           string value for the arrayAccessType to be used
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_SetOpcServer(String deviceName, String type, int port, String arrayAccessType) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_setOpcServer () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setopcserver");
		if (null == command) {
			return noCommandFound("PAS_setOpcServer");
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("OPCType", type);
		paramData.put("DeviceName", deviceName);
		paramData.put("Port", Integer.toString(port));
		// The only OPC overload that adds "ArrayAccessType". Apart from that its map is identical
		// to the three-argument version.
		paramData.put("ArrayAccessType", arrayAccessType);
		
		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_setOpcServer () method.");
		return result;
	}
	
	/**
	 * Builds the standard failure map for a missing command and logs it at error level, where the
	 * hand-written methods log at debug. With "PAS_setOpcServer" the message reads
	 * "PASDynamicAPIXMLRPCHandler - PAS_setOpcServer - Could not find command.", the same format
	 * the hand-built failure maps use.
	 */
	private Map<String, Object> noCommandFound(String command) {
		String error = String.format("PASDynamicAPIXMLRPCHandler - %s - Could not find command.", command); 
		Activator.getLogger().error(error);
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", false);
		methodResult.put("MethodMessage", error);
		return methodResult;
	}

	/**
	 * Creates a new Modbus client connection.
	 *
	 * @param deviceName
	 *          the device name
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_CreateModbusClientConnection(String deviceName) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_CreateModbusClientConnection () method.");
		System.err.println("Got to PAS_Dynamic_CreateModbusClientConnection");
		// Client and server connections are separate commands. Each takes only the device name
		// under "Name", the key the device methods also use for a device name.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.createModbusClientConnection");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_CreateModbusClientConnection - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASDynamicAPIXMLRPCHandler - PAS_Dynamic_CreateModbusClientConnection - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", deviceName);

		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_CreateModbusClientConnection () method.");
		return result;
	}

	/**
	 * Creates a new Modbus server connection.
	 *
	 * @param deviceName
	 *          the device name
	 * @return the map
	 */
	public Map<String, Object> PAS_Dynamic_CreateModbusServerConnection(String deviceName) {
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - Start PAS_Dynamic_CreateModbusServerConnection () method.");
		System.err.println("Got to PAS_Dynamic_CreateModbusServerConnection");
		// Mirror of PAS_Dynamic_CreateModbusClientConnection with the server command id.
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.createModbusServerConnection");
		if (null == command) {
			Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - PAS_Dynamic_CreateModbusServerConnection - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASDynamicAPIXMLRPCHandler - PAS_Dynamic_CreateModbusServerConnection - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", deviceName);

		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASDynamicAPIXMLRPCHandler - End PAS_Dynamic_CreateModbusServerConnection () method.");
		return result;
	}

	public Map<String, Object> PAS_Dynamic_ChangeDevice(String currentDeviceName, String newOrderNumber, int newReleaseCycleNumber, String newDeviceName, String newIpAddress, String newSerialNo) {
		// Fills the new gateway and subnet with empty strings, so the command always finds both
		// keys holding a String.
		return PAS_Dynamic_ChangeDevice(currentDeviceName, newOrderNumber, newReleaseCycleNumber, newDeviceName, newIpAddress, newSerialNo, "", "");
	}

	/**
	 * The device is found by currentDeviceName. Every "New..." key is always present and carries
	 * the caller's value or an empty string, so the command must decide which fields actually
	 * change.
	 */
	public Map<String, Object> PAS_Dynamic_ChangeDevice(String currentDeviceName, String newOrderNumber, int newReleaseCycleNumber, String newDeviceName, String newIpAddress, String newSerialNo,
							String newGatewayAddress, String newSubnetMask) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("CurrentDeviceName", currentDeviceName);
		paramData.put("NewOrderNumber", newOrderNumber);
		paramData.put("NewReleaseCycleNumber", newReleaseCycleNumber);
		paramData.put("NewDeviceName", newDeviceName);
		paramData.put("NewIPAddress", newIpAddress);
		paramData.put("NewSerialNo", newSerialNo);
		paramData.put("NewGatewayAddress", newGatewayAddress);
		paramData.put("NewSubnetMask", newSubnetMask);
		return executePASAPICommand("pas.server.api.offline.dynamic.changedevice", paramData);
	}

	/**
	 * Gateway and subnet can also be set on their own through these two small commands. Each sends
	 * just the device name and one address string.
	 */
	public Map<String, Object> PAS_Dynamic_SetDeviceGatewayAddress(String deviceName, String gatewayIPAddress) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("GatewayAddress", gatewayIPAddress);
		return executePASAPICommand("pas.server.api.offline.dynamic.device.setgateway", paramData);
	}

	public Map<String, Object> PAS_Dynamic_SetDeviceSubnetMask(String deviceName, String subnetMask) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("SubnetMask", subnetMask);
		return executePASAPICommand("pas.server.api.offline.dynamic.device.setsubnetmask", paramData);
	}

	/**
	 * Output and input assemblies are added by separate command ids. Both take the device name and
	 * the assembly instance number as an Integer.
	 */
	public Map<String, Object> PAS_Dynamic_EthipAddSTScannerOutputAssembly(String deviceName, int instanceNbr) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("InstanceNbr", instanceNbr);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.add.st.scanner.output.assembly", paramData);
	}

	public Map<String, Object> PAS_Dynamic_EthipAddSTScannerInputAssembly(String deviceName, int instanceNbr) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("InstanceNbr", instanceNbr);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.add.st.scanner.input.assembly", paramData);
	}

	/**
	 * Adds a module to the assembly chosen by instanceNbr, so the instance number must name an
	 * assembly already present on the device.
	 */
	public Map<String, Object> PAS_Dynamic_EthipAddModule(String deviceName, int instanceNbr, String moduleName) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("InstanceNbr", instanceNbr);
		paramData.put("ModuleName", moduleName);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.add.module", paramData);
	}

	/**
	 * The Ethip cycle time is passed as the raw string. There is no integer normalisation as in
	 * PAS_Dynamic_ProfibusSetCycleTime.
	 */
	public Map<String, Object> PAS_Dynamic_EthipSetCycleTime(String deviceName, String cycleTime) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("CycleTime", cycleTime);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.set.cycletime", paramData);
	}

	/**
	 * Endianness is chosen per assembly instance and sent as the caller's string. Accepted values
	 * are defined by the command.
	 */
	public Map<String, Object> PAS_Dynamic_EthipSetEndianess(String deviceName, int instanceNbr, String endianess) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("InstanceNbr", instanceNbr);
		paramData.put("Endianess", endianess);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.set.endianess", paramData);
	}

	/**
	 * Set and refactor send identical keys, "OldInstanceNbr" and "NewInstanceNbr", and differ only
	 * in command id. Any broader effect of refactoring comes from the command, not this method.
	 */
	public Map<String, Object> PAS_Dynamic_EthipSetInstanceNbr(String deviceName, int currentInstanceNbr, int newInstanceNbr) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("OldInstanceNbr", currentInstanceNbr);
		paramData.put("NewInstanceNbr", newInstanceNbr);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.set.instancenbr", paramData);
	}

	public Map<String, Object> PAS_Dynamic_EthipRefactorInstanceNbr(String deviceName, int currentInstanceNbr, int newInstanceNbr) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("OldInstanceNbr", currentInstanceNbr);
		paramData.put("NewInstanceNbr", newInstanceNbr);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.refactor.instancenbr", paramData);
	}

	/**
	 * The boolean is autoboxed under "isDefault", a key starting with a lower-case letter. It
	 * applies to the whole device, not one instance.
	 */
	public Map<String, Object> PAS_Dynamic_EthipSetProductDefault(String deviceName, boolean isDefault) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("isDefault", isDefault);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.set.productdefault", paramData);
	}

	/**
	 * The run/idle header and status-word switches are per assembly instance, each sent as a boxed
	 * Boolean.
	 */
	public Map<String, Object> PAS_Dynamic_EthipSetRunIdleHeader(String deviceName, int instanceNbr, boolean runIdleHeader) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("InstanceNbr", instanceNbr);
		paramData.put("RunIdleHeader", runIdleHeader);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.set.runidleheader", paramData);
	}

	public Map<String, Object> PAS_Dynamic_EthipSetUseStatusWord(String deviceName, int instanceNbr, boolean useStatusWord) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("InstanceNbr", instanceNbr);
		paramData.put("UseStatusWord", useStatusWord);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.set.usestatusword", paramData);
	}

	/**
	 * Deletes one module, identified by assembly instance and its position within that assembly.
	 */
	public Map<String, Object> PAS_Dynamic_EthipDeleteModule(String deviceName, int instanceNbr, int position) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("InstanceNbr", instanceNbr);
		paramData.put("Position", position);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.delete.module", paramData);
	}

	/**
	 * Deletes the whole assembly given by instanceNbr. PAS_Dynamic_EthipDeleteConfiguration below
	 * takes only the device name and sends nothing but that name.
	 */
	public Map<String, Object> PAS_Dynamic_EthipDeleteAssembly(String deviceName, int instanceNbr) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("InstanceNbr", instanceNbr);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.delete.assembly", paramData);
	}

	public Map<String, Object> PAS_Dynamic_EthipDeleteConfiguration(String deviceName) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		return executePASAPICommand("pas.server.api.offline.dynamic.ethip.delete.configuration", paramData);
	}

	public Map<String, Object> PAS_Dynamic_ProfinetAddModule(String deviceName, String moduleType) {
    	Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("ModuleType", moduleType);
		// Sends the same command as PAS_Dynamic_ProfinetAddModules with a count fixed at 1. Adding
		// one module and adding modules with multiple=1 therefore reach the command the same way.
		paramData.put("Multiple", 1);
		return executePASAPICommand("pas.server.api.offline.dynamic.profinet.add.modules", paramData);
	}

	public Map<String, Object> PAS_Dynamic_ProfinetAddModules(String deviceName, String moduleType, Integer multiple) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("ModuleType", moduleType);
		// The Integer wrapper lets a client send null, which is stored as is. No count check is
		// made here.
		paramData.put("Multiple", multiple);
		return executePASAPICommand("pas.server.api.offline.dynamic.profinet.add.modules", paramData);
	}

	public Map<String, Object> PAS_Dynamic_ProfinetDeleteModule( String deviceName, Integer position) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		// A single position becomes a range whose two ends are equal, for example position 3 gives
		// Start 3 and End 3. It goes to the same command as PAS_Dynamic_ProfinetDeleteModules.
		paramData.put("Start", position);
		paramData.put("End", position);
		return executePASAPICommand("pas.server.api.offline.dynamic.profinet.delete.modules", paramData);
	}

	public Map<String, Object> PAS_Dynamic_ProfinetDeleteModules(String deviceName, Integer start, Integer end) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		// Start and end are passed as given. The order between them and any bounds are not checked
		// in this method.
		paramData.put("Start", start);
		paramData.put("End", end);
		return executePASAPICommand("pas.server.api.offline.dynamic.profinet.delete.modules", paramData);
	}

	public Map<String, Object> PAS_Dynamic_ProfinetModuleSetComment(String deviceName, Integer position, String comment) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("Position", position);
		paramData.put("Comment", comment);
		return executePASAPICommand("pas.server.api.offline.dynamic.profinet.module.set.comment", paramData);
	}

	/**
	 * Turns one Profinet diagnostic on or off by its key string, with the Boolean passed
	 * unconverted.
	 */
	public Map<String, Object> PAS_Dynamic_ProfinetSetDiagnostic(String deviceName, String diagnosticKey, Boolean enable) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("DiagKey", diagnosticKey);
		paramData.put("DiagEnable", enable);
		return executePASAPICommand("pas.server.api.offline.dynamic.profinet.set.diagnostic", paramData);
	}

	public Map<String, Object> PAS_Dynamic_ProfinetSetCycletime(String deviceName, String cycleTime) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("CycleTime", cycleTime);
		return executePASAPICommand("pas.server.api.offline.dynamic.profinet.set.cycletime", paramData);
	}

	/**
	 * Shared body for the later methods: look up commandId, and on success initialise with
	 * paramData and the manager and then return startCommand's map. On failure return a map whose
	 * message includes both the calling method's name and the command id.
	 */
	private Map<String, Object> executePASAPICommand(String commandId, Map<String, Object> paramData) {
		String methodName = "unknown";
		// index 2 of the stack trace is the public method that called this helper
		if((Thread.currentThread().getStackTrace() != null) && (Thread.currentThread().getStackTrace().length > 3)) {
			// The frame at index 2 is the public method that called this helper, so a call from
			// the ten-argument PAS_Dynamic_AddNewDevice logs "PAS_Dynamic_AddNewDevice".
			// getStackTrace builds a new array on each call, and if the guard fails the name stays
			// "unknown", which affects only log and message text.
			methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		}
		Activator.getLogger().debug(String.format("PASDynamicAPIXMLRPCHandler - Start %s method.",methodName));
		IPASAPICommand command = _pasAPIManager.findCommand(commandId);
		if (command == null) {
			// Unlike the hand-written failure maps, this message includes the command id that
			// failed, for example "... - PAS_Dynamic_EthipDeleteConfiguration - Could not find
			// command for id = pas.server.api.offline.dynamic.ethip.delete.configuration;".
			String errMessage = String.format("PASDynamicAPIXMLRPCHandler - %s - Could not find command for id = %s;", methodName, commandId);
			Activator.getLogger().debug(errMessage);
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", errMessage);
			return methodResult;
		}
		// The caller's map is handed over directly. The caller keeps no reference to it after this
		// call, so the command effectively owns it.
		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug(String.format("PASDynamicAPIXMLRPCHandler - End %s method.",methodName));
		return result;
	}
}
