package com.dravera.pas.platform.passerver.pasapiserver;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("restriction")
public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler
{
    // Fields
    private IPASAPIManager  _pasAPIManager      = null;

    
    /**
     * Adds a virtual output module for the Profibus DP slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddOutputVirtualModules", paramData); 
    }
    
    /**
     * Adds a virtual output module for the Profibus DP slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.    
     */    
    public Map<String,Object> PAS_profibusDPSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {       
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddOutputVirtualModules", paramData);
    }
    
    /**
     * Adds a virtual input module for the Profibus DP slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {       
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddInputVirtualModules", paramData);
    }
    
    /**
     * Adds a virtual input module for the Profibus DP slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddInputVirtualModules", paramData);
    }
    
    /**
     * Expands a PROFISAFE Profibus Slave device to a ProfiSAFE device with the specified endianness format and a given cycle time.
     * @param deviceName The name of the Device.
     * @param endiannessTypeName The endianness type of the safe slave.
     * @param cycleTimeValue The cycle time to be set.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveSetup(String deviceName, String endiannessTypeName, String cycleTimeValue)
    {      
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("endiannessTypeName", endiannessTypeName);
        paramData.put("cycleTimeValue", cycleTimeValue);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveSetup", paramData);
    }
    
    /**
     * Expands a PROFISAFE Profibus Slave device to a ProfiSAFE device with the specified endianness format.
     * @param deviceName The name of the Device.
     * @param endiannessTypeName The endianness type of the safe slave.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveSetup(String deviceName, String endiannessTypeName) 
    {         
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("endiannessTypeName", endiannessTypeName);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveSetup", paramData);
    }
    
    /**
     * Enables/disables the diagnostics for a PROFISAFE device, depending on installed firmwares. 
     * If "Activate" is set, then the entry "Details of individual diagnostics" needs a comma separated list of individual diagnostic codes.
     * Individual diagnostics can be disabled by adding a '-' at the beginning of the diagnostic code.
     * @param deviceName The name of the Device.
     * @param activateDiagnostics If true, the function activates the PROFISAFE diagnostics. If false, it deactivates them.
     * @param activateIndividualDiagnostics if true, the function activates the individual PROFISAFE diagnostics. If false, it deactivates them.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveActivateDiagnostics(String deviceName, boolean activateDiagnostics, Object[] activateIndividualDiagnostics)
    {
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("activateDiagnostics", activateDiagnostics);
        paramData.put("activateIndividualDiagnostics", activateIndividualDiagnostics);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveActivateDiagnostics", paramData);
    }
    
    /**
     * Enables/disables the diagnostics for a PROFISAFE device, depending on installed firmwares. 
     * @param deviceName The name of the Device.
     * @param activateDiagnostics If true, the function activates the PROFISAFE diagnostics. If false, it deactivates them.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveActivateDiagnostics(String deviceName, boolean activateDiagnostics)
    {           
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("activateDiagnostics", activateDiagnostics);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveActivateDiagnostics", paramData);
    }
    
    /**
     * Adds a virtual output module for the safe profibus slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {           
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddOutputVirtualModules", paramData);
    }  
    
    /**
     * Adds a virtual output module for a safe profibus slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.        
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {             
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddOutputVirtualModules", paramData);
    }    
    
    /**
     * Adds a virtual input module for the safe profibus slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {             
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddInputVirtualModules", paramData);
    }  
    
    /**
     * Adds a virtual input module for the safe profibus slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {             
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddInputVirtualModules", paramData);
    }   
    
    /**
     * Expands a PROFISAFE PROFINET device to a PROFINET IO Device setup
     * @param deviceName The name of the Device.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceSetup(String deviceName)
    {      
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceSetup", paramData);
    }    
    
    /**
     * Expands a PROFISAFE PROFINET device to PROFINET IO Device setup with a given cycle time.
     * @param deviceName The name of the Device.
     * @param cycleTimeValue The cycle time to be set.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceSetup(String deviceName, String cycleTimeValue)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("cycleTimeValue", cycleTimeValue);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceSetup", paramData);
    }  
    
    /**
     * Enables/disables the diagnostics for a PROFISAFE device, depending on installed firmwares. With additional parameter to enable individual diagnostics.
     * If "Activate" is set, then the entry "Details of individual diagnostics" needs a comma separated list of individual diagnostic codes. Individual diagnostics can be disabled by adding a '-' at the beginning of the diagnostic code.
     * @param deviceName The name of the Device.
     * @param activateDiagnostics If true, the function activates the PROFISAFE diagnostics. If false, it deactivates them.
     * @param activateIndividualDiagnostics if true, the function activates the individual PROFISAFE diagnostics. If false, it deactivates them.
     * @return The result of the script execution.
     */    
    public Map<String,Object> PAS_profinetIODeviceActivateDiagnostics(String deviceName, boolean activateDiagnostics, Object[] activateIndividualDiagnostics)
    {              
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("activateDiagnostics", activateDiagnostics);
        paramData.put("activateIndividualDiagnostics", activateIndividualDiagnostics);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceActivateDiagnostics", paramData);
    }    
    
    /**
     * Enables/disables the diagnostics for a PROFISAFE device, depending on installed firmwares.
     * @param deviceName The name of the Device.
     * @param activateDiagnostics If true, the function activates the PROFISAFE diagnostics. If false, it deactivates them.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceActivateDiagnostics(String deviceName, boolean activateDiagnostics)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("activateDiagnostics", activateDiagnostics);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceActivateDiagnostics", paramData);
    }    
    
    /**
     * Adds a virtual output module for the safe profinet device.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddOutputVirtualModules", paramData);
    }
    
    /**
     * Adds a virtual output module for the safe profinet device.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {         
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddOutputVirtualModules", paramData); 
    }
    
    /**
     * Adds a virtual input module for the safe profinet device.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddInputVirtualModules", paramData); 
    }
    
    
    /**
     * Adds a virtual input module for the safe profinet device.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddInputVirtualModules", paramData); 
    }
    
    
    /**
     * Adds the necessary modules to setup a F_IWA4_OWA4 device to the PROFISAFE master, it deletes all existing sub modules.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_IWA4_OWA4Module(String deviceName, Integer fDestinationAddress)
    {                
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_IWA4_OWA4Module", paramData);
    }    
    

    /**
     * Adds the necessary modules to setup a F 32IX 32IX 32OX 32OX device to the PROFISAFE master, it deletes all existing sub modules.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @param subModules The modules to be part of the F_32IX_32IX_32OX_32OX set. The supported operations are:
     *        Input: DelF_IWA,AddF_IWA1,AddF_IWA2,AddF_IWA4,AddF_IWA8,DelAllF_IWAs,DelAllF_Modules,DelAllModules
     *        Input: DelF_IXA,AddF_IXA32,DelAllF_IXAs,DelAllF_Modules,DelAllModules
     *        Output: DelF_OWA,AddF_OWA1,AddF_OWA2,AddF_OWA4,AddF_OWA8,DelAllF_OWAs,DelAllF_Modules,DelAllModules
     *        Output: DelF_OXA,AddF_OXA32,DelAllF_OXAs,DelAllF_Modules,DelAllModules
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_32IX_32IX_32OX_32OX(String deviceName, Integer fDestinationAddress, Object[] subModules)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        paramData.put("subModules", subModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule", paramData);
    }    
    
    
    /**
     * Adds the necessary modules to setup a F 32IX 32IX 32OX 32OX device to the PROFISAFE master.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_32IX_32IX_32OX_32OX(String deviceName, Integer fDestinationAddress)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule", paramData);
    }    
    
    
    /**
     * Adds the necessary modules to setup a F 32IX IWA2 32OX OWA2 device to the PROFISAFE master, it deletes all existing sub modules.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @param subModules The modules to be part of the F_32IX_IWA2_32OX_OWA2 set. The supported operations are:
     *        Input: DelF_IWA,AddF_IWA1,AddF_IWA2,AddF_IWA4,AddF_IWA8,DelAllF_IWAs,DelAllF_Modules,DelAllModules
     *        Input: DelF_IXA,AddF_IXA32,DelAllF_IXAs,DelAllF_Modules,DelAllModules
     *        Output: DelF_OWA,AddF_OWA1,AddF_OWA2,AddF_OWA4,AddF_OWA8,DelAllF_OWAs,DelAllF_Modules,DelAllModules
     *        Output: DelF_OXA,AddF_OXA32,DelAllF_OXAs,DelAllF_Modules,DelAllModules
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2(String deviceName, Integer fDestinationAddress, Object[] subModules)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        paramData.put("subModules", subModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module", paramData);
    }    
    
    
    /**
     * Adds the necessary modules to setup a F 32IX IWA2 32OX OWA2 device to the PROFISAFE master.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2(String deviceName, Integer fDestinationAddress)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module", paramData);
    }
    
    
    /**
     * Creates a PLC Data Type Definition in the project, according to the specified content and folder (optional).
     * @param ddtContent The content of a DDT, which shall be added to the project.
     * @param folder The name of the folder in the resource tree.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_createDataTypeDefinition(String ddtContent, String folder)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createDataTypeDefinition() method.");

        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.createDataTypeDefinition");
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createDataTypeDefinition - Could not find command.");
            
            Map<String, Object> methodResult = new HashMap<String, Object>();            
            methodResult.put("MethodResult",  false);
            methodResult.put("MethodMessage",  "PASAPIXMLRPCHandler - PAS_createDataTypeDefinition - Could not find command.");
            return methodResult;    
        }
        
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("Content", ddtContent);
        data.put("Folder", folder);

        command.initialise(data, _pasAPIManager);                        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createDataTypeDefinition () method.");
        return result;
    }
    
    /**
     * Gets the deployed 1131 programs of a project.
     * @param projectName The name of the project.
     * @return The result of the script execution.
     */    
    public Map<String,Object> PAS_getDeployed1131Programs(String projectName)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getDeployed1131Programs() method.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.getdeployedprograms");
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getDeployed1131Programs - Could not find command.");
            
            Map<String, Object> methodResult = new HashMap<String, Object>();            
            methodResult.put("MethodResult",  false);
            methodResult.put("MethodMessage",  "PASAPIXMLRPCHandler - PAS_getDeployed1131Programs - Could not find command.");
            return methodResult;    
        }
        
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("ProjectName", projectName);

        command.initialise(data, _pasAPIManager);                        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getDeployed1131Programs() method.");
        return result;
    }

    /** Gets the watchable variables of a 1131 program.
     * @param projectName The name of the project.
     * @param programName The name of the 1131 program of which the watchable variables are returned
     * @return The result of the script execution.
     */    
    public Map<String,Object> PAS_getWatchableVariables(String projectName, String programName)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getWatchableVariables() method.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.getwatchablevariables");
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getWatchableVariables - Could not find command.");
            
            Map<String, Object> methodResult = new HashMap<String, Object>();            
            methodResult.put("MethodResult",  false);
            methodResult.put("MethodMessage",  "PASAPIXMLRPCHandler - PAS_getWatchableVariables - Could not find command.");
            return methodResult;    
        }
        
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("ProjectName", projectName);
        data.put("ProgramName", programName);

        command.initialise(data, _pasAPIManager);                        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getWatchableVariables() method.");
        return result;
    }
    
    /**
     * Create a PAS API method which enables the download with backup copy to the PLC or turns it off.
     * @param enableDownloadBackup - boolean enable or disable download of backup copy to the PLC.
     * @param deviceName The name of the target PLC we want to set the settings in.
     * @param password The password for the backup copy.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_setDownloadWithBackupCopy(boolean enableDownloadBackup, String deviceName, String password)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDownloadWithBackupCopy() - Start.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setDownloadBackupCopy");
        
        //Initialise results just in case "command" is null
        Map<String, Object> result = new HashMap<String, Object>();   
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDownloadWithBackupCopy() - Could not find pas.server.api.offline.setDownloadBackupCopy");                        
            result.put("MethodResult",  false);
            result.put("MethodMessage",  "Could not find pas.server.api.offline.setDownloadBackupCopy");
        }
        else
        {
            //Initialise parameters map
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("enableDownloadBackup", enableDownloadBackup);
            paramData.put("deviceName", deviceName);
            paramData.put("password", password);
            
            //Check if user wants to enable download. If yes, device name should not be empty.
            if(enableDownloadBackup && deviceName.equals(""))
            {
                result.put("MethodResult",  false);
                result.put("MethodMessage",  "The device name cannot be blank.");   
            }
            else
            {
                command.initialise(paramData, _pasAPIManager);                        
                result = command.startCommand();
            }
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDownloadWithBackupCopy() - Finish.");
        return result;
    }
    
    
    /**
     * Create a PAS API method which restores a backup copy from a local directory.
     * @param backupPath Path to backup copy file.
     * @param targetDirectory Directory to export the contents of the archive.
     * @param password The password for the backup copy.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_restoreBackup(String backupPath, String targetDirectory, String password)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_restoreBackup() - Start.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.restoreBackup");
        
        //Initialise results just in case "command" is null
        Map<String, Object> result = new HashMap<String, Object>();  
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_restoreBackup() - Could not find pas.server.api.offline.restoreBackup");                                    
            result.put("MethodResult",  false);
            result.put("MethodMessage",  "Could not find pas.server.api.offline.restoreBackup");
        }
        else
        {
            //Initialise the parameters
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("backupPath", backupPath);
            paramData.put("targetDirectory", targetDirectory);
            paramData.put("password", password);
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_restoreBackup() - Finish.");
        return result;
    }
    
    /**
     * Create a PAS API method which downloads the active project to the PLC together with a backup copy.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_downloadWithProjectBackup()
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_downloadWithProjectBackup() - Start.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.downloadProjectWithBackupCopy");
        
        //Initialise results just in case "command" is null
        Map<String, Object> result = new HashMap<String, Object>();  
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_downloadWithProjectBackup() - Could not find pas.server.api.offline.downloadProjectWithBackupCopy");                        
            result.put("MethodResult",  false);
            result.put("MethodMessage",  "Could not find pas.server.api.offline.downloadProjectWithBackupCopy");
        }
        else
        {
            //Initialise the parameters map
            Map<String, Object> paramData = new HashMap<String, Object>();        
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_downloadWithProjectBackup() - Finish.");
        return result;
    }
    
    /**
     * Create a PAS API method which uploads a backup copy to filesystem.
     * @param deviceName The name of the PLC to upload the copy from
     * @param destinationPath The destination path on the filesystem where the file will be stored.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_uploadBackup(String deviceName, String destinationPath)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadBackup() - Start.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.uploadBackup");
        
        //Initialise results just in case "command" is null
        Map<String, Object> result = new HashMap<String, Object>();  
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadBackup() - Could not find pas.server.api.offline.uploadBackup");                        
            result.put("MethodResult",  false);
            result.put("MethodMessage",  "Could not find pas.server.api.offline.uploadBackup");
        }
        else
        {
            //Initialise the parameters
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("deviceName", deviceName);
            paramData.put("destinationPath", destinationPath);
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadBackup() - Finish.");
        return result;
    }
    
}
