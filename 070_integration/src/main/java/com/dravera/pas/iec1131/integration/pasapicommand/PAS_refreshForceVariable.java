/*
 * Re-applies every currently forced variable. It collects the pending refresh items from the force
 * control utilities and hands them, in one call, to the shared variable force factory. The command
 * always reports MethodResult true; inspectCommand and stopCommand return null. The logger is
 * created on first request and reused afterwards.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.logic.controlforce.ForceRefreshInfoContainer;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_refreshForceVariable extends BasePASAPICommand {

    private static Logger _logger = null;

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.online.refreshForceVariable";
    }

    @Override
    public Map<String, Object> startCommand() {

        Map<String, Object> methodResult = new HashMap<String, Object>();

        // The items are gathered first so that a single refreshAllForcedVariables call covers all
        // of them.
        ForceRefreshInfoContainer refreshItems = ForceControlUtils.getForceRefreshItems();
        VariableForceFactory.getInstance().refreshAllForcedVariables(refreshItems);
        methodResult.put("MethodResult", true);
        methodResult.put("MethodMessage", "Force failed - Empty lists of variables or values passed in.");
        return methodResult;

    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> currentData) {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> currentData) {
        return null;
    }

    public static Logger getLogger() {
        // Created on the first getLogger call and cached in the static field for later calls.
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(PAS_refreshForceVariable.class);
        }
        return _logger;
    }

}
