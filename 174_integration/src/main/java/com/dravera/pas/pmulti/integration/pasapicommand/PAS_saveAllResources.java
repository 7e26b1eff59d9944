/*
 * Saves every resource of the active project on request.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PAS_saveAllResources extends BasePASAPICommand  {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.saveAllResources";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		try {
			ProjectUtils.getActivePasProject().saveAllResources();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		// The returned map is always empty, with no MethodResult, so a caller cannot tell a logged
		// IOException from a successful save.
		return new HashMap<>();
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
