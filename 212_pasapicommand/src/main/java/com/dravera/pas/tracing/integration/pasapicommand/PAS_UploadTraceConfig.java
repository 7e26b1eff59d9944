/*
 * Passes the LocalDestDir request parameter as the destination path to
 * TraceOnlineOperationController.uploadConfigFromResource for the given device and resource flag.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;

import java.util.Map;

public class PAS_UploadTraceConfig  extends BaseSimpleTraceAPI implements IPASAPICommand {
		
	public static final String UPLOAD_DIRECTORY = "LocalDestDir";

    @Override
    public String getCommandNamespace() {
        return("pas.server.api.online.traces.upload.traceconfig");
    }
    
 	@Override
	protected GenericTraceOperationResult makeCall(IPasProject pasProject,String deviceName, Boolean bIsFSResource, Map<String,Object> paramData) {
		TraceOnlineOperationController traceOnlineOpController = new TraceOnlineOperationController();
		// Read without a null check, so a missing LocalDestDir reaches the controller as null.
		String path = (String)paramData.get(UPLOAD_DIRECTORY);
		return traceOnlineOpController.uploadConfigFromResource(pasProject,deviceName,bIsFSResource,path);
	}

}
