/*
 * Converts an EFAI I/O module in a device's hardware configuration and then saves that
 * configuration, as a PASAPI command called with a device name and a module index. startCommand
 * reads the parameters and checks them one at a time, stopping at the first failure with a logged
 * negative result from returnError. getHardwareDevice turns the device name into the device's
 * HardwareDevice configuration. The conversion command runs on the module's editing-domain command
 * stack before the save, so the saved configuration includes the change.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.internal.handlers.ConvertEFAItoEFAIV2Handler;
import com.dravera.pas.hwconfig.integration.internal.Activator;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.osgi.util.NLS;

public class PAS_addTestValueToProcessImage extends BasePASAPICommand {
	/**
	 * Short command name used in debug log lines and passed to returnError on failure.
	 */
	private static final String PAS_ADD_TEST_VALUE_PROCESS_IMAGE = "PAS_addTestValueToProcessImage";
	
	/**
	 * PAS_addTestValueToProcessImage - returns the command name that needs to
	 * be used to trigger this API.
	 * 
	 * @return - String.
	 */
	@Override
	public String getCommandNamespace() {
		// Clients call the command under this namespace, not under the short name above.
		return "pas.server.api.offline.hwconfig.addTestValueToProcessImage";
	}

	/**
	 * Produces no inspection data and returns null whatever is passed in.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> inspectedData) {
        return null;
	}

	/**
	 * Failures before the command stack call return without changing or saving anything.
	 */
	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getDefault().getLogger().debug("Start "+PAS_ADD_TEST_VALUE_PROCESS_IMAGE +" :: startCommand () method.");
		// Both values are cast straight from the parameter map, so DeviceName must be a String and
		// ModuleIndex an Integer.
		String deviceName = (String)getParamData().get("DeviceName");
		Integer slotNumber = (Integer) getParamData().get("ModuleIndex");

		// An empty name is rejected the same way as a missing one.
		if (deviceName == null || deviceName.length() == 0) {
			return returnError(PAS_ADD_TEST_VALUE_PROCESS_IMAGE, com.dravera.pas.device.integration.resources.Messages.PASAPI_CreateDevice_InvaliddeviceName);
		}
	
		Map<String, Object> methodResult = new HashMap<>();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			return returnError(PAS_ADD_TEST_VALUE_PROCESS_IMAGE, "There is no active project.");
		}
		HardwareDevice hwDevice = getHardwareDevice(deviceName);
		if (hwDevice == null) {
			return returnError(PAS_ADD_TEST_VALUE_PROCESS_IMAGE, (NLS.bind(Messages.PASAPI_SetModuleProperties_Device_not_found, deviceName)));
		}
		
		//For EFAI - we need isEFAI true
		Module module = slotNumber == null ? null : HwconfigModelUtils.getModuleAtLogicalPosition(hwDevice, slotNumber + 1);
		
		// ModuleIndex counts from zero while logical positions count from one, so index 2 looks up
		// position 3; a missing index leaves module null and ends here.
		if (module == null) {
			return returnError(PAS_ADD_TEST_VALUE_PROCESS_IMAGE, Messages.PASAPI_PhysicalPosition_Doesnotexist);
		}
		// Metadata is checked for null first, so a module without it gets the not-EFAI message
		// instead of failing on the device ID lookup.
		if(module.getMetaData() == null || !HwconfigDeviceIDUtils.isEFAIModule(module.getMetaData().getDeviceId())){
			return returnError(PAS_ADD_TEST_VALUE_PROCESS_IMAGE, Messages.PASAPI_AddTestValueToProcessImage_Module_Not_EFAI);			
		}
		ConvertEFAItoEFAIV2Handler efaiHandler = new ConvertEFAItoEFAIV2Handler();
		Command efaiCmd = efaiHandler.convert((IOModule)module);
		
		
		 // Runs the conversion through the command stack of the module's own editing domain; this
		 // must come before the save, or the saved file would lack the change.
		 HwconfigWEDUtils.getInstance().getTransactionalEditingDomain((IOModule)module).getCommandStack().execute(efaiCmd);
		

		 //save configuration 
		HwconfigIntegrationUtils.saveConfiguration(hwDevice,deviceName);
		
	    Activator.getDefault().getLogger().debug("End "+PAS_ADD_TEST_VALUE_PROCESS_IMAGE +" :: startCommand () method.");
		// Success is MethodResult true with an empty MethodMessage, while failures use
		// createNegativeResult.
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "");

        return methodResult;	
	}

	/**
	 * Returns null whatever stopData holds.
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> stopData) {
        return null;
	}	

	/**
	 * Logs at error level with the command name, then puts the same message into the base class's
	 * negative result.
	 */
	private Map<String, Object> returnError(String commandName, String message) {
		Activator.getDefault().getLogger().error("Failed " + commandName + " :: " + message);
		return createNegativeResult(message);
	}
	
	/**
	 * Returns null when no logical device has this name, otherwise passes on the configuration
	 * lookup's result; startCommand reports null as device not found.
	 */
	private HardwareDevice getHardwareDevice(String deviceName){
		Device logicDevice = DeviceServiceUtils.getDevice(deviceName);
		if (logicDevice == null) {
			return null;
		}
		HardwareDevice hwDevice = DeviceServiceUtils.getConfigurationOnDevice(logicDevice, HardwareDevice.class);
		return hwDevice;
	}
}
