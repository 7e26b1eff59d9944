/*
 * Switches off traces on a device through a single online call and adds no reply fields of its
 * own.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;

import java.util.Map;

/**
 * Switches off all switched-on traces for the device.
 *
 */
public class PAS_SwitchOffTraceConfig extends BaseSimpleTraceAPI implements IPASAPICommand{

	@Override
	public String getCommandNamespace() {
        return("pas.server.api.online.trace.switch.off.config");
	}
	
 	/**
 	 * A new controller is made for each call; paramData is not read, and only the project, the
 	 * device name and the resource flag go to switchOff.
 	 */
 	@Override
	protected GenericTraceOperationResult makeCall(IPasProject pasProject,String deviceName, Boolean bIsFSResource, Map<String,Object> paramData) {
		TraceOnlineOperationController traceOnlineOpController = new TraceOnlineOperationController();
		return traceOnlineOpController.switchOff(pasProject, deviceName, bIsFSResource);
	}

}
