/*
 * Offline API command that switches device rail mode on or off. It reads a single boolean
 * parameter from the data supplied through the base class and calls the matching enable or disable
 * method on the rail mode utility. It then answers with a success result and an empty message.
 * Inspect and stop do no work here.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.model.utils.DeviceRailModeUtil;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This PAS command enables or disables the device rail support during project
 * offline.
 *
 */
public class PAS_setRailSupportEnabled extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.setRailSupportEnabled"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// The empty map from Collections is immutable, so a caller cannot add entries to this
		// result.
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setRailSupportEnabled :: startCommand () method."); //$NON-NLS-1$

		Map<String, Object> methodResult = new HashMap<String, Object>();

		// The cast unboxes to a primitive boolean. A missing key therefore throws
		// NullPointerException, and a value of another type throws ClassCastException, before any
		// mode change happens.
		boolean enable = (Boolean)getParamData().get("RailBuildEnable"); //$NON-NLS-1$
		Activator.getLogger().trace(String.format("Setting PAS to Rail supoprt", enable)); //$NON-NLS-1$

		if(enable) {
			DeviceRailModeUtil.enableRailMode();
		}else {
			DeviceRailModeUtil.disableRailMode();
		}
		
		// Nothing in this method reports failure, so the result is always TRUE with an empty
		// message.
		methodResult.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
		methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Activator.getLogger().debug("End PAS_setRailSupportEnabled :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

}
