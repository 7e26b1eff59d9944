package com.dravera.pas.platform.passerver.pasapiserver;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.Map;

/**
 * XML-RPC handler methods that find a PAS API command, pass it parameters, and return its result.
 */
public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler {
	// Manager used to look up the PAS API commands and passed to them on initialisation.
	private IPASAPIManager _pasAPIManager = null;
	
	/**
	 * Method used to set the local PAS runtime in ST.
	 * @return result Map containing the result of the operation.
	 */
	public Map<String, Object> PAS_setLocalRuntimeToST(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setLocalRuntimeToST () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setLocalRuntimeConfig");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setLocalRuntimeToST - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
	        methodResult.put("MethodResult", Boolean.FALSE);
	        methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setLocalRuntimeToST - Could not find command.");
	        return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("LocalMode", "ST");
		command.initialise(paramData, _pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setLocalRuntimeToST () method.");
		return result;
	}
	
	/**
	 * Function used to execute the PAS server hardware commands.
	 * @param deviceName : Name of the device concerned by the hardware command.
	 * @param type : Type of the hardware command.
	 * @param moduleIndex : Index of the Module concerned by the hardware command.
	 * @param channelIndex : Index of the channel concerned by the hardware command.
	 * @param moduleConfigData : Map containing the parameters of the hardware concerned by the hardware command.
	 * @return returnMap : Map containing the result of the command.
	 */
	 public Map<String, Object> PAS_executeHardwareCommand(String deviceName, String type, int moduleIndex, int channelIndex, Map<String,String> moduleConfigData)
	 {
	     Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_executeHardwareCommand () method.");
	     IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.device.setchannelconfiguration");
         if (command == null)
         {
             Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_executeHardwareCommand - Could not find command.");
             Map<String, Object> methodResult = new HashMap<String, Object>();
             methodResult.put("MethodResult", Boolean.FALSE);
             methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_executeHardwareCommand - Could not find command.");
             return methodResult;
         }    
         Map<String, Object> data = new HashMap<String, Object>();
         data.put("DeviceName", deviceName);
         data.put("Type", type);
         data.put("ModuleIndex", new Integer(moduleIndex));
         data.put("ChannelIndex", new Integer(channelIndex));
         data.put("ModuleConfigData", moduleConfigData);
         command.initialise(data, _pasAPIManager);
         
         Map<String, Object> result = command.startCommand();
         Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_executeHardwareCommand () method.");
         
         return result;
	 }
	
	
	/**
	 * This method is used to retrieve the technology information message.
	 * @return a Map containing the command result.
	 */
	public Map<String, Object> PAS_getTechInfo(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getTechInfo () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.getTechInfo");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getTechInfo - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
	        methodResult.put("MethodResult", Boolean.FALSE);
	        methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getTechInfo - Could not find command.");
	        return methodResult;
		}
		
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getTechInfo () method.");
		return result;
	}
	
	/** 
	 * Method used to retrieve the build errors of the project.
	 * @return a Map containing the command result.
	 */
	public Map<String, Object> PAS_getBuildErrors(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getBuildErrors () method.");
		boolean retVal = false;
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.builderrors");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getBuildErrors - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
	        methodResult.put("MethodResult", Boolean.FALSE);
	        methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getBuildErrors - Could not find command.");
	        return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		retVal = command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = new HashMap<String, Object>();
		if (retVal){
			result = command.startCommand();
		}
		else{
			result= new HashMap<String, Object>();
			result.put("MethodResult",Boolean.FALSE);
			result.put("MethodMessage", "PAS_getBuildErrors failed in its initialisation.");
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getBuildErrors () method.");
		return result;
	}
	
	 /** 
	 * This method is used to create a new PAS project using the parameters as the project folder name, name, comment and author.
	 * @param projDirectory: the directory in which the project will be stored.
	 * @param projName: the name of the project.
	 * @param projComment: a comment for the project.
	 * @param projAuthor: the author of the project
	 * @return the result of the method execution.
	 */
	public Map<String, Object> PAS_createProject(String projDirectory, String projName, String projComment, String projAuthor){
	   Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createProject () method.");
	   IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.createproject");
	   if (command == null){
		   Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createProject - Could not find command.");
	       Map<String, Object> methodResult = new HashMap<String, Object>();
		   methodResult.put("MethodResult", Boolean.FALSE);
	       methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createProject - Could not find command.");
		   return methodResult; 
	   }
	   Map<String, Object> data = new HashMap<String, Object>();
	   data.put("ProjectDirectory", projDirectory);
	   data.put("ProjectName", projName);
	   data.put("ProjectComment", projComment);
	   data.put("ProjectAuthor", projAuthor);
	   command.initialise(data, _pasAPIManager);
		
	   Map<String, Object> result = command.startCommand();
	   Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createProject () method.");
	   return result; 
	}
	
	/**
	 * Clear the library.
	 * @param library name of the library to clear.
	 * @return a Map containing the result of the command execution. 
	 */
	public Map<String, Object> PAS_clearLibrary(String library){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_clearLibrary () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.clearLibrary");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_clearLibrary - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
		    methodResult.put("MethodResult", Boolean.FALSE);
		    methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_clearLibrary - Could not find command.");
		    return methodResult;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("Library", library);
		command.initialise(data, _pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_clearLibrary () method.");
		return result;
		
	}
	
	/**
	 * Add an element to the library.
	 * @param library name of the library where to add the element.
	 * @param elementPath name of the element path to add into the library.
	 * @return a Map containing the result of the command execution. 
	 */
	public Map<String, Object> PAS_addElement(String library, String elementPath){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addElement () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.addElement");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addElement - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
		    methodResult.put("MethodResult", Boolean.FALSE);
		    methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addElement - Could not find command.");
		    return methodResult;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("Library", library);
		data.put("ElementPath", elementPath);
		command.initialise(data, _pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addElement () method.");
		return result;
	}
	
	/*
     * Function used to add an element to the default library com.dravera.pas.library.
     * @Parameter: 
     * -elementPath: Path to element to be added to the library.
     */
    public Map<String, Object> PAS_addElement(String elementPath)
    {
        return PAS_addElement("com.dravera.pas.library", elementPath);
    }

    /**
     * This method exports a library element.
     * @param elementPath full qualifier path of the element.
     * @param pouName name of the POU to export.
     * @param isCsMode CS programming mode for the exported element.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_ExportLibElement(String elementPath, String pouName, String isCsMode)
    {
     	Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_ExportLibElement () method.");
    	IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.exportLibElement");
    	if(command == null)
    	{
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_ExportLibElement - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
    	    methodResult.put("MethodResult", Boolean.FALSE);
    	    methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_ExportLibElement - Could not find command.");
    	    return methodResult;
    	}
    	Map<String, Object> data = new HashMap<String, Object>();
        data.put("pouName", pouName);
    	data.put("ElementPath", elementPath);
        data.put("csMode", isCsMode);
    	command.initialise(data, _pasAPIManager);
    	
    	Map<String, Object> result = command.startCommand();
    	Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_ExportLibElement() method.");
    	return result;
    }
    
    /**
     * Method used to rename a device available into the server.
     * @param deviceName old name of the device to rename.
     * @param newName new name to give to the device.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_renameDevice(String deviceName, String newName){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renameDevice () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.renamedevice");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renameDevice - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renameDevice - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("NewName", newName);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renameDevice () method.");
        return result;
    }
    /**
     * This method is used to add a new device to a project,
     * this function uses the PAS API method adddevice with the correct parameters.
     * @param projName	: the name of the project in which the new device should be added.
     * @param deviceName: the name of the new device.
     * @param orderNumber : order number of the new device.
     * @return	a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addDeviceToProject(String projName, String deviceName, String orderNumber){
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("ProjectName", projName);
        paramData.put("DeviceName", deviceName);
        paramData.put("OrderNumber", orderNumber);
        paramData.put("ReleaseCycleNumber", 0);
        
       return executePASAPICommand("pas.server.api.offline.dynamic.adddevice", paramData);
        
    }
    
    /**
     * This method is used to add a new device.
     * This function uses the PAS API method adddevice with the correct parameters.
     * @param deviceName the name of the new device.
     * @param orderNumber the order number of the device.
     * @param ipAddress the IP address of the device.
     * @param sntpClient Activate the device SNTP client.
     * @param sntpServer Activate the device SNTP Server.
     * @param sntpIP IP address of the SNTP Server.
     * @param sntpPort Port to access the SNTP Server. 
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addDevice(String deviceName, String orderNumber, String ipAddress, Boolean sntpClient, Boolean sntpServer, String sntpIP, Integer sntpPort){
        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("Name", deviceName);
        paramData.put("OrderNumber", orderNumber);
        paramData.put("IPAddress", ipAddress);
        paramData.put("ReleaseCycleNumber", 0);
        paramData.put("SNTPClientEnabled", sntpClient);
        paramData.put("SNTPServerEnabled", sntpServer);
        paramData.put("SNTPIPAddress", sntpIP);
        paramData.put("SNTPPort", sntpPort);
        
       return executePASAPICommand("pas.server.api.offline.dynamic.adddevice", paramData);
           
    }
    
    /**
     * This method is used to add a module to an available device.
     * @param deviceName will receive the new module.
     * @param moduleName the name of the new module.
     * @param slot Slot number of the new module.
     * @return a Map containing the result of the command execution. 
     */
    public Map<String, Object> PAS_addModule(String deviceName, String moduleName, int slot){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addModule () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.addmodule");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addModule - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addModule - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("ModuleName", moduleName);
        data.put("SlotNumber", slot);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addModule () method.");
        return result;
    }
    
    /**
     * This method is used to add a module to an available device at a given logical position in the device.
     * @param deviceName will receive the new module.
     * @param moduleName the name of the new module.
     * @param logicalPosition Logical position of the new module in the device.
     * @return a Map containing the result of the command execution. 
     */
    public Map<String, Object> PAS_addModuleAtLogicalPosition(String deviceName, String moduleName, int logicalPosition){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addModuleAtLogicalPosition () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.addmoduleAtLogicalPosition");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addModuleAtLogicalPosition - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addModuleAtLogicalPosition - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("ModuleName", moduleName);
        data.put("LogicalPosition", logicalPosition);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addModuleAtLogicalPosition () method.");
        return result;
    }

    /**
     * This method is used to move a module to a new logical position in the device. 
     * @param deviceName name of the device in whose configuration the module should be moved.
     * @param moduleToMoveName the name of the module to move.
     * @param moduleToMoveIndex the index of the module to move if there are modules with the same name.
     * @param afterModuleName the module after which the module to move should be placed.
     * @param afterModuleIndex The index of the after module if there are modules with the same name.
     * @return a Map containing the result of the command execution. 
     */
    public Map<String, Object> PAS_moveModuleToLogicalPosition(String deviceName, String moduleToMoveName, String moduleToMoveIndex, String afterModuleName, String afterModuleIndex){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_moveModuleToLogicalPosition () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.moveModuleToLogicalPosition");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_moveModuleToLogicalPosition - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_moveModuleToLogicalPosition - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("ModuleToMoveName", moduleToMoveName);
        data.put("ModuleToMoveIndex", moduleToMoveIndex);
        data.put("AfterModuleName", afterModuleName);
        data.put("AfterModuleIndex", afterModuleIndex);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_moveModuleToLogicalPosition () method.");
        return result;
    }
    
    /**
     * Add a test value to the process image.
     * @param deviceName name of the device to target.
     * @param moduleIndex index of the module to target.
     * @return a Map containing the result of the command execution. 
     */
    public Map<String, Object> PAS_addTestValueToProcessImage(String deviceName, int moduleIndex){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addTestValueToProcessImage () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.hwconfig.addTestValueToProcessImage");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addTestValueToProcessImage - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addTestValueToProcessImage - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("ModuleIndex", moduleIndex);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addTestValueToProcessImage () method.");
        return result;
    }
    
    /**
     * Method used to browse UAI data.
     * @param dirPath the sub directory of the UAI path to browse.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_browseUAIData(String dirPath){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_browseUAIData () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.uai.browseUAIData");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_browseUAIData - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_browseUAIData - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("directoryPathName", dirPath);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_browseUAIData () method.");
        return result;
    }
    
    /**
     * Method used to run a UAI Command using the API, the command ID being given as an MD5 string.
     * @param commandName Name of the command to run.
     * @param md5CommandId MD5 string corresponding to the command ID.
     * @param entityId Id of the entity.
     * @param commandParams XML containing the parameters required to execute the command.
     * @param activeCommand active flag passed to the command.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_runMD5UAICommand(String commandName, String md5CommandId, String entityId, String commandParams, int activeCommand){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_runMD5UAICommand () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.uai.runMD5UAICommand");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_runUAICommand - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_runUAICommand - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("commandName", commandName);
        data.put("commandId", md5CommandId);
        data.put("entityId", entityId);
        data.put("commandParams", commandParams);
        data.put("active", activeCommand);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_runUAICommand () method.");
        return result;
    }
    
   /**
     * Method used to add a new POU in the current AUT project, without return type, comment or folder.
     * @param name name of the POU.
     * @param language language of the POU.
     * @param pouType type of the POU.
     * @param varsPath path to the vars file.
     * @param codePath path to the file containing the actual code.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addNewPOU(String name, String language, String pouType, String varsPath, String codePath){
        return PAS_addNewPOU(name, language, pouType, varsPath, codePath, null, null, null);
    }
    
    /**
     * Method used to add a new POU in the current AUT project, without return type.
     * @param name name of the POU.
     * @param language language of the POU.
     * @param pouType type of the POU.
     * @param varsPath path to the vars file.
     * @param codePath path to the file containing the actual code.
     * @param comment comment to place in the pou description.
     * @param folder folder in the project where to put the pou.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addNewPOU(String name, String language, String pouType, String varsPath,
            String codePath, String comment, String folder){
        return PAS_addNewPOU(name, language, pouType, varsPath, codePath, null, comment, folder);
    }
    
    /**
     * Method used to add a new POU in the current AUT project.
     * @param name name of the POU.
     * @param language language of the POU.
     * @param pouType type of the POU.
     * @param varsPath path to the vars file.
     * @param codePath path to the file containing the actual code.
     * @param returnType type of the return value when adding a Function.
     * @param comment comment to place in the pou description.
     * @param folder folder in the project where to put the pou.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addNewPOU(String name, String language, String pouType, String varsPath,
            String codePath, String returnType, String comment, String folder){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addNewPOU () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.addPOU");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addNewPOU - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addNewPOU - Could not find command.");
            return methodResult;
        }

        Map<String, Object> data = new HashMap<String, Object>();
        data.put("Name", name);
        data.put("Language", language);
        data.put("POUType", pouType);
        data.put("VarsPath", varsPath);
        data.put("CodePath", codePath);
        data.put("Comment", comment);
        data.put("Folder", folder);
        data.put("ReturnType", returnType);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addNewPOU () method.");
        return result;
    }
   
    /**
     * Method used to add a new POU in the current AUT project.
     * The task parameters are not used.
     * @param name name of the POU.
     * @param language language of the POU.
     * @param pouType type of the POU.
     * @param varsPath path to the vars file.
     * @param codePath path to the file containing the actual code.
     * @param taskName not used.
     * @param taskComment not used.
     * @param taskPriority not used.
     * @param taskType not used.
     * @param taskTypeValue not used.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addNewPOU(String name, String language, String pouType, String varsPath,
            String codePath, String taskName, String taskComment, String taskPriority, String taskType,
            String taskTypeValue){
        return PAS_addNewPOU(name, language, pouType, varsPath, codePath, null, null);
    }
   
    /**
     * Method used to deploy the instance of a POU to a device.
     * @param pouName the POU name of the instance to deploy.
	 * @param deviceName the name or path of the deployment target.
	 * @param fsResource 1 if the target is a FSResource, any other value except -1 for a slot (processor).
	 * 			-1 deploys without indicating the target kind.
	 * @return a Map containing the result of the deployment.
     */
    public Map<String, Object> PAS_deployPOU(String pouName, String deviceName, int fsResource){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deployPOU () method.");

        Map<String, Object> methodResult = new HashMap<String, Object>();
        if(fsResource == -1){
            methodResult = PAS_deploy(pouName, deviceName);
        }
        else{
            methodResult = PAS_deploy(pouName, deviceName, fsResource == 1);
            
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deployPOU () method.");
        return methodResult;
    }
    
    /**
     * Method used to un-deploy the instance of a POU.
     * @param pouInstanceName the POU instance name to undeploy.
     * @param deviceName not used.
     * @return a Map containing the result of the removal.
     */
    public Map<String, Object> PAS_undeployPOU(String pouInstanceName, String deviceName){
        return PAS_removeDeployment(pouInstanceName);
    }
	
}
