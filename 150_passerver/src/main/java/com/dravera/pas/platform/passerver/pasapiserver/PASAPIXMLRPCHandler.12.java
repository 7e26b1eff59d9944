package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// XML-RPC handler methods that look up an API command by name, pass it parameters and return its result.
public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler
{
	/** Private member variable - Holds a reference to the resident command manager.*/
	private IPASAPIManager _pasAPIManager                = null;
    
    public Map<String, Object> PAS_setDeviceKey(List<String> deviceNames, String password)
    {
        IPASAPICommand command      = _pasAPIManager.findCommand("pas.server.api.offline.setDeviceKey");
        Map<String, Object> result  = null;
        if(command == null)
        {   // If the command is not found, log at debug and return a method result and method message
            // to the caller.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setDeviceKey - Could not find command.");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setDeviceKey - Could not find command.");
            return result;
        }
        
        /* All command parameters are taken from the method call and stored in this map.
         * The key values stored in the map must match the expected parameter names detailed by
         * the command. */
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceNames", deviceNames);
        paramData.put("DevicePassword", password);
        
        //Initialise the command
        //NOTE: The startCommand method returns a data object which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand();
        return result;    
    }
    
    
    public Map<String, Object> PAS_setDeviceKey(List<String> deviceNames, String password, Boolean deviceKeyMandatory)
    {
        IPASAPICommand command      = _pasAPIManager.findCommand("pas.server.api.offline.setDeviceKey");
        Map<String, Object> result  = null;
        if(command == null)
        {   // If the command is not found, log at debug and return a method result and method message
            // to the caller.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setDeviceKey - Could not find command.");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setDeviceKey - Could not find command.");
            return result;
        }
        
        /* All command parameters are taken from the method call and stored in this map.
         * The key values stored in the map must match the expected parameter names detailed by
         * the command. */
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceNames", deviceNames);
        paramData.put("DevicePassword", password);
        paramData.put("DeviceKeyMandatory", deviceKeyMandatory);

        //Initialise the command
        //NOTE: The startCommand method returns a data object which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand();
        return result;    
    }
    
    public Map<String, Object> PAS_setBindProjectToDeviceEnabled(boolean enable)
    {
    	IPASAPICommand command     = _pasAPIManager.findCommand("pas.server.api.offline.setBindDeviceProjectToDeviceEnabled");
    	Map<String,Object> result  = null;
    	if(command == null)
    	{
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setBindDeviceProjectToDeviceEnabled - Could not find command.";
    		Activator.getLogger().debug(commandNotFound);
    		result = new HashMap<String,Object>();
    		result.put("MethodResult",Boolean.FALSE);
    		result.put("MethodMessage", commandNotFound);
    		return result;
    	}
    	
    	Map<String,Object> paramData = new HashMap<String,Object>();
    	paramData.put("BindDeviceProjectToDeviceEnabled", enable);
    	
    	command.initialise(paramData, _pasAPIManager);
    	result = command.startCommand(); 
    	
    	return result;
    }
    
    public Map<String, Object> PAS_setRailSupportEnabled(boolean enable)
    {
        IPASAPICommand command    = _pasAPIManager.findCommand("pas.server.api.offline.setRailSupportEnabled");
        Map<String,Object> result = null;
        if(command == null)
        {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setRailSupportEnabled - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            result = new HashMap<String,Object>();
            result.put("MethodResult",Boolean.FALSE);
            result.put("MethodMessage", commandNotFound);
            return result;
        }
        
        Map<String,Object> paramData = new HashMap<String,Object>();
        paramData.put("RailBuildEnable", enable);
        
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand(); 
        return result;
    }
    
    public Map<String, Object> PAS_createApplicationParameter(String namespacePath)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_createApplicationParameter() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.create.application.parameter");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_createApplicationParameter() - Could not find pas.server.api.project.create.application.parameter");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.project.create.application.parameter");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("namespacePath", namespacePath);
            
            // NOTE: The startCommand method returns a data object
            // which is sent back to the calling client.
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_createApplicationParameter() - Finish.");
        return result;
    }
    
    public Map<String, Object> PAS_deleteApplicationParameter(String namespacePath)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteApplicationParameter() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.delete.application.parameter");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteApplicationParameter() - Could not find pas.server.api.project.delete.application.parameter");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.project.delete.application.parameter");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("namespacePath", namespacePath);
            
            // NOTE: The startCommand method returns a data object
            // which is sent back to the calling client.
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteApplicationParameter() - Finish.");
        return result;
    }
    
    public Map<String, Object> PAS_setApplicationParameterValue(String namespacePath,
                                                                String value)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setApplicationParameterValue() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.setvalue.application.parameter");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setApplicationParameterValue() - Could not find pas.server.api.project.setvalue.application.parameter");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.project.setvalue.application.parameter");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("namespacePath", namespacePath);
            paramData.put("paramValue", value);
            
            // NOTE: The startCommand method returns a data object
            // which is sent back to the calling client.
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setApplicationParameterValue() - Finish.");
        return result;
    }
    
	public Map<String, Object> PAS_getProjectProperty(String propertyName)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectProperty() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.GetProjectProperty");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectProperty() - Could not find pas.server.api.project.GetProjectProperty");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.project.GetProjectProperty");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("propertyName", propertyName);
             
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectProperty() - Finish.");
        return result;
	}
	
	public Map<String, Object> PAS_setProjectKey(String projectKey)
	{
		IPASAPICommand command             = _pasAPIManager.findCommand("pas.server.api.offline.setProjectKey");
		Map<String, Object> result         = null;
        if(command == null)
        {
        	String commandNotFound ="PASAPIXMLRPCHandler - PAS_setProjectKey - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", commandNotFound);
            return result;
        }
        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("ProjectKey", projectKey);
        
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand();
        return result;
	}
	
	public Map<String, Object> PAS_setDiagnosticLanguage(String language)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDiagnosticLanguage() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setDiagnosticLanguage");
        Map<String,Object> result = null;
        if(command == null)
        {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setDiagnosticLanguage - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", commandNotFound);
            return result;
        }
        
    	Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DiagLanguage", language);
        
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand();
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDiagnosticLanguage() - Finish.");
        return result;
	}
    
    public Map<String, Object> PAS_setPASconnectSubProject(boolean partOfPASconnect, String sharedDirLocation, String versionNumber)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setPASconnectSubProject() method.");
        Map<String, Object> methodResult  = new HashMap<String, Object>();
        IPASAPICommand command            = _pasAPIManager.findCommand("pas.server.api.offline.setPASconnectSubProject");
        
        // Check that we found a command to process.
        if(command == null)
        {
            // Set the relevant method result information if the command is unknown.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPASconnectSubProject - Could not find command.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setPASconnectSubProject - Could not find command.");
            return methodResult;
        }
        
        // Assign the parameters.
        // Store the local parameters in a Map, this is the very generic form of
        // data in PASAPI.
        Map<String, Object> paramData        = new HashMap<String, Object>();
        paramData.put("partOfPASconnect", partOfPASconnect);
        paramData.put("sharedDirLocation", sharedDirLocation);
        paramData.put("versionNumber", versionNumber);
        
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        methodResult = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setPASconnectSubProject() method.");
        return methodResult;
	}
	
    public Map<String, Object> PAS_exportForPASconnect()
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_exportForPASconnect() method.");
        Map<String, Object> methodResult  = new HashMap<String, Object>();
        IPASAPICommand command            = _pasAPIManager.findCommand("pas.server.api.offline.exportForPASconnect");
        
        // Check that we found a command to process.
        if(command == null)
        {
            // Set the relevant method result information if the command is unknown.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportForPASconnect() - Could not find command.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_exportForPASconnect() - Could not find command.");
            return methodResult;
        }
                
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        methodResult = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_exportForPASconnect() method.");
        return methodResult;
    }
    
    public Map<String, Object> PAS_setSendUdpBufferSize(String deviceName,
                                                        boolean isFS,
                                                        String taskName,
                                                        int sendBufferSize)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setSendUdpBufferSize() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setSendUdpBufferSize");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setSendUdpBufferSize() - Could not find pas.server.api.offline.setSendUdpBufferSize");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.setSendUdpBufferSize");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("DeviceName", deviceName);
            paramData.put("isFS", isFS);
            paramData.put("TaskName", taskName);
            paramData.put("sendUdpBufferSize", sendBufferSize);
            
            int minVal = 128;
            int maxVal = 8192;
            
            if(sendBufferSize < minVal || sendBufferSize > maxVal)
            {
                result.put("MethodResult", Boolean.FALSE);
                result.put("MethodMessage", "Invalid value for buffer size. Must be in the range " + minVal + "-" + maxVal);
            }
            else
            {
                // NOTE: The startCommand method returns a data object
                // which is sent back to the calling client.
                command.initialise(paramData, _pasAPIManager);
                result = command.startCommand();
            }
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setSendUdpBufferSize() - Finish.");
        return result;
    }
    
    public Map<String, Object> PAS_setReceiveUdpBufferSize(String deviceName, boolean isFS, String taskName, int rxBufferSize)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setReceiveUdpBufferSize() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setReceiveUdpBufferSize");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setReceiveUdpBufferSize() - Could not find pas.server.api.offline.setReceiveUdpBufferSize");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.setReceiveUdpBufferSize");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("DeviceName", deviceName);
            paramData.put("isFS", isFS);
            paramData.put("TaskName", taskName);
            paramData.put("rxUdpBufferSize", rxBufferSize);
            
            int minVal = 128;
            int maxVal = 8192;
            
            if(rxBufferSize < minVal || rxBufferSize > maxVal)
            {
                result.put("MethodResult", Boolean.FALSE);
                result.put("MethodMessage", "Invalid value for buffer size. Must be in the range " + minVal + "-" + maxVal);
            }
            else
            {
                // NOTE: The startCommand method returns a data object
                // which is sent back to the calling client.
                command.initialise(paramData, _pasAPIManager);
                result = command.startCommand();
            }
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setReceiveUdpBufferSize() - Finish.");
        return result;
    }
    
    public Map<String, Object> PAS_addPasconnectVar(String varString)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addPasconnectVar () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.addPasconnectVar");
        if (command == null) {
        	Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addPasconnectVar - Could not find command.");
            Map<String, Object> methodResult  = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addPasconnectVar - Could not find command.");
            return methodResult;
        }
		Map<String, Object> paramData        = new HashMap<String, Object>();
		paramData.put("variable", varString);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addPasconnectVar () method.");
        return result;
	}
	
	public Map<String, Object> PAS_removePasconnectVar(String varString)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_removePasconnectVar () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.removePasconnectVar");
        if (command == null) {
        	Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_removePasconnectVar - Could not find command.");
            Map<String, Object> methodResult  = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_removePasconnectVar - Could not find command.");
            return methodResult;
        }
        
       	Map<String, Object> paramData        = new HashMap<String, Object>();
		paramData.put("variable", varString);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_removePasconnectVar () method.");
        return result;
	}
	
	public Map<String, Object> PAS_createUserGroupForCDU(String userGroupName, List<Integer> privilegeIds, String comment)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createUserGroupForCDU() method.");
        Map<String, Object> methodResult  = new HashMap<String, Object>();
        IPASAPICommand command            = _pasAPIManager.findCommand("pas.server.api.offline.createUserGroupForCDU");
        
        // Check that we found a command to process.
        if(command == null)
        {
            // Set the relevant method result information if the command is unknown.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createUserGroupForCDU - Could not find command.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createUserGroupForCDU - Could not find command.");
            return methodResult;
        }
        
        // Assign the parameters.
        // Store the local parameters in a Map, this is the very generic form of
        // data in PASAPI.
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("userGroupName", userGroupName);
        paramData.put("privilegeIds", privilegeIds);
        paramData.put("comment", comment);
                
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        methodResult = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createUserGroupForCDU() method.");
        return methodResult;
	}
	
	public Map<String, Object> PAS_setBindDeviceProjectToSDCardEnabled(String deviceName, boolean enable)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_SetBind2SDCard () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setBindDeviceProjectToSDCardEnabled ");
        if (command == null) {
        	Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_SetBind2SDCard - Could not find command.");
            Map<String, Object> methodResult  = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_SetBind2SDCard - Could not find command.");
            return methodResult;
        }
        
       	Map<String, Object> paramData        = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
		paramData.put("Enable", enable);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_SetBind2SDCard () method.");
        return result;
	}
	
	public Map<String, Object> PAS_setSNpSchedulingModeOnDevice(String deviceName, boolean receiveLoad)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setSNpSchedulingModeOnDevice () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setSNpSchedulingModeOnDevice ");
        if (command == null) {
        	Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setSNpSchedulingModeOnDevice - Could not find command.");
            Map<String, Object> methodResult  = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setSNpSchedulingModeOnDevice - Could not find command.");
            return methodResult;
        }
        
       	Map<String, Object> paramData        = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
		paramData.put("ReceiveLoad", receiveLoad);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_SetSnpSchedulingMode () method.");
        return result;
	}
	
	public Map<String, Object> PAS_createUserForCDU(String userName,
													String password,
													String userGroupName)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createUserForCDU() method.");
        Map<String, Object> methodResult  = new HashMap<String, Object>();
        IPASAPICommand command            = _pasAPIManager.findCommand("pas.server.api.offline.createUserForCDU");
        
        // Check that we found a command to process.
        if(command == null)
        {
            // Set the relevant method result information if the command is unknown.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createUserForCDU - Could not find command.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createUserForCDU - Could not find command.");
            return methodResult;
        }
        
        // Assign the parameters.
        // Store the local parameters in a Map, this is the very generic form of
        // data in PASAPI.
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("userName", userName);
        paramData.put("password", password);
        paramData.put("userGroupName", userGroupName);
        
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        methodResult = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createUserForCDU() method.");
        return methodResult;
	}
}
