/*
 * Adds modules to the Profibus configuration of a named device in the active project and saves the
 * configuration only when the add succeeds. It reads its parameters from the command's parameter
 * map and always returns a result map whose keys are filled with defaults up front. The method
 * then overwrites only the keys it computes: success, message, module count and byte counts.
 */
package com.dravera.pas.profibus.integration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * Server API command bound to the add-module namespace; only startCommand does work.
 */
public class PAS_Dynamic_ProfibusAddModule extends BasePASAPICommand 
{
	@Override
	public String getCommandNamespace() 
	{
		return "pas.server.api.offline.dynamic.profibus.addmodule";
	}		

	@Override
	public Map<String, Object> startCommand() 
	{		
		Activator.getLogger().debug("Start PAS_Dynamic_ProfibusAddModule :: startCommand() method.");
		
		// The casts throw ClassCastException if a caller sends another type; a missing key yields
		// null.
		String deviceName     = (String) this.getParamData().get("DeviceName");
		String moduleType     = (String) this.getParamData().get("ModuleType");
		Integer amount        = (Integer) this.getParamData().get("Amount");
		Integer arraySize     = (Integer) this.getParamData().get("ArraySize");
				
		// All keys are preset, so both the early return and the failure path give the caller a
		// complete map.
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", Boolean.FALSE);
		methodResult.put("MaxNoOfModulesExceeded", true);
		methodResult.put("DataTypeSupported", false);
		methodResult.put("ModuleTypeSupported", false);
		methodResult.put("ElementNameSupported", false);
		methodResult.put("ProfibusDiagnosticsEnabled", true);
		methodResult.put("CycleTime", 0);
		methodResult.put("EnableByteSwap", true);
		
		ISSPDevice sspDevice = ProfibusDomainLogic.getDeviceByNameFromActiveProject(deviceName);
		ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(sspDevice);
		
		// With no configuration there is nothing to edit, so the method returns before it touches
		// the module list.
		if (profibusConfiguration == null) 
		{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Profibus configuration not found for device - " + deviceName);
			
			return methodResult;
		}
									
		try 
		{
			// The module type, array size and amount come straight from the caller; any exception
			// thrown here leaves MethodResult false.
			ProfibusEditUtil.addModule(profibusConfiguration, null, moduleType, arraySize, amount, -1);			
			// Container IDs are refreshed after the module list changes, before anything reads or
			// saves it.
			ProfibusEditUtil.updateContainerIDs(profibusConfiguration);
			
			methodResult.put("MethodResult", Boolean.TRUE);
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException(ex);
			// The exception message is passed back in MethodMessage instead of being rethrown.
			methodResult.put("MethodMessage", String.format("Failed to add modules: %s", ex.getMessage()));
		}					
		// These values are written on both success and failure; the two "Exceeded" keys carry the
		// current input and output byte counts.
		methodResult.put("NoProfibusModules", profibusConfiguration.getModules().size());
		methodResult.put("ProfibusInputSizeExceeded", ProfibusDomainLogic.getInputByteCount(profibusConfiguration));
		methodResult.put("ProfibusOutputSizeExceeded", ProfibusDomainLogic.getOutputByteCount(profibusConfiguration));
		
		Activator.getLogger().debug("End PAS_Dynamic_ProfibusAddModule :: startCommand () method.");
		// Only a successful addition is saved.
		if ((Boolean) methodResult.get("MethodResult"))
		{
			ProfibusIntegrationUtils.saveConfiguration(profibusConfiguration, deviceName);
		}
		
		return methodResult;
	}	
	
	/**
	 * Inspect and stop have no behaviour for this command and return null.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) { return null;  }
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) { return null; }
}
