/*
 * Deletes one module, found by device name and container ID, from a device's Profibus
 * configuration. The configuration is then re-indexed and saved. Any exception anywhere in the
 * sequence, including a lookup that fails or a save that fails, lands in the catch block. There
 * the result map is filled with failure values and MethodResult set to false.
 */
package com.dravera.pas.profibus.integration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server API command bound to the delete-module namespace; only startCommand does work.
 */
public class PAS_Dynamic_ProfibusDeleteModule extends BasePASAPICommand 
{
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.profibus.deletemodule";
	}	
	
	@Override
	public Map<String, Object> startCommand() 
	{
		Activator.getLogger().debug("Start PAS_Dynamic_ProfibusDeleteModule :: startCommand() method.");
		
		String deviceName     = (String) this.getParamData().get("DeviceName");		
		// ContainerId identifies the module within the device's configuration.
		Integer containerID   = (Integer) this.getParamData().get("ContainerId");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		try 
		{
			// The configuration is taken from the module's EMF container, so a module that is not
			// found fails here and is reported as a failed delete.
			ProfibusModule selectedModule = ProfibusDomainLogic.getModuleFromICM(deviceName, containerID);				
			// The cast assumes the module's container is a ProfibusConfiguration; any other
			// container throws ClassCastException, which is reported as a failure.
			ProfibusConfiguration profibusConfiguration = (ProfibusConfiguration) selectedModule.eContainer();
			
			List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();
			selectedNodes.add(selectedModule);
					
			// Deletion goes through the edit utility with a one-element list.
			ProfibusEditUtil.delete(Arrays.asList(selectedModule));
			// IDs are refreshed after removal, so the remaining modules' container IDs are
			// reassigned before the count is read and the configuration saved.
			ProfibusEditUtil.updateContainerIDs(profibusConfiguration);
						
			// The count reflects the configuration after deletion.
			methodResult.put("NoProfibusModules", profibusConfiguration.getModules().size());
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("ProfibusInputSizeExceeded", true);
			methodResult.put("ProfibusOutputSizeExceeded", true);
			methodResult.put("MaxNoOfModulesExceeded", true);
			methodResult.put("DataTypeSupported", false);
			methodResult.put("ModuleTypeSupported", false);
			methodResult.put("ElementNameSupported", false);
			methodResult.put("ProfibusDiagnosticsEnabled", true);
			methodResult.put("CycleTime", 0);
			methodResult.put("EnableByteSwap", true);
			
			// Saving happens inside the try block, so a save error reports MethodResult false even
			// though the module was already removed in memory.
			ProfibusIntegrationUtils.saveConfiguration(profibusConfiguration, deviceName);
						
		} 
		catch (Exception ex) 
		{
			ExceptionLogger.logException(ex);
			
			Activator.getLogger().error("Failed PAS_Dynamic_ProfibusDeleteModule :: ");					
			methodResult.put("MethodResult", Boolean.FALSE);
			// On failure every key is still filled, with fixed values, so callers always receive
			// the same set of keys.
			methodResult.put("NoProfibusModules", 10);
			methodResult.put("ProfibusInputSizeExceeded", true);
			methodResult.put("ProfibusOutputSizeExceeded", true);
			methodResult.put("MaxNoOfModulesExceeded", true);
			methodResult.put("DataTypeSupported", false);
			methodResult.put("ModuleTypeSupported", false);
			methodResult.put("ElementNameSupported", false);
			methodResult.put("ProfibusDiagnosticsEnabled", true);
			methodResult.put("CycleTime", 0);
			methodResult.put("EnableByteSwap", true);
			
			Activator.getLogger().debug("End PAS_Dynamic_ProfibusDeleteModule :: startCommand () method.");
			return methodResult;
		}
		
		return methodResult;
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) { return null; }
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {	return null; }

}
