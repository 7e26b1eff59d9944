/*
 * Switches on read-only access for an OPC-capable device in the current project: it checks the
 * device name parameter, looks the device up through the OPC device service, optionally sets the
 * read-only port, and then hands the result map to the inherited finish step. Each failure returns
 * early with MethodResult false and a message.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.util.HashMap;
import java.util.Map;

public class PAS_SetReadOnlyOpcUAServer extends PAS_setOpcServer {
	
	/**
	 * Parameter key for the port; when it is absent, read-only access is left as it was.
	 */
	public static final String READ_ONLY_PORT = "ReadOnlyPort";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.setopcserverreadonly";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}
	
	@Override
	public Map<String, Object> startCommand() {
		
		getLogger().debug("Start PAS_Dynamic_SetReadOnlyOpcUAServer :: startCommand () method."); //$NON-NLS-1$
		
		Map<String, Object> methodResult = new HashMap<>();
		String deviceName = (String) getParamData().get("DeviceName");
		final String exitingMethodLogMessage = "End PAS_Dynamic_SetReadOnlyOpcUAServer command :: startCommand () method."; //$NON-NLS-1$
		
		IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		if(deviceName == null) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "A valid device name was not provided");
			return methodResult;
		}
		IOPCDevice iopcDevice = ((IOPCDeviceService) PASServicePlugin.getPASService(IOPCDeviceService.class))
				.getOPCDevice(project, deviceName);
		
		if (iopcDevice == null){
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "OPC Server-capable device with name " + deviceName + " could not be found");
			return methodResult;
		}
		
		if(getParamData().containsKey(READ_ONLY_PORT)) {
			// String.valueOf accepts any value type, e.g. the number 5000 becomes "5000".
			String readOnlyPort = String.valueOf(getParamData().get(READ_ONLY_PORT));
			iopcDevice.setReadOnlyAccessEnabled(true);
			iopcDevice.setReadOnlyPort(readOnlyPort);
		}
		// Reached even when no port was given, in which case finish runs without any change to the
		// device.
		return finish(methodResult, project, exitingMethodLogMessage);
	}

}
