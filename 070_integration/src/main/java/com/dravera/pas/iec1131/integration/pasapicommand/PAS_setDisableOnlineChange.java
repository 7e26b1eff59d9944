/*
 * Switches the current project's disable-online-change setting according to the Boolean request
 * parameter "disable". A true value stores "Y" and a false value stores "N", both through
 * DisableOnlineChangeUtils. An absent parameter returns MethodResult false and changes nothing.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

public class PAS_setDisableOnlineChange extends BasePASAPICommand {
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.setdisableonlinechange";
    }

    @Override
    public boolean initialise(Map<String, Object> paramData,
            IPASAPIManager mgr) {
        // Do additional startup can go here.
        return super.initialise(paramData, mgr);
    }

    @Override
    public Map<String, Object> startCommand() {
        Activator.getLogger().debug("PAS_setDisableOnlineChange::startCommand() - Start.");

        // The value is cast straight to Boolean, so a parameter of any other type makes the cast
        // throw here.
        Boolean bDisableOnlineChange
                = (Boolean) getParamData()
                        .get("disable");

        Map<String, Object> result = new HashMap<String, Object>();
        // The project is fetched before the parameter check but is used only in the two branches
        // that write the setting.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();

        // A missing parameter is the only case that reports failure. Both write branches report
        // TRUE with an empty message.
        if (bDisableOnlineChange == null) {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage",
                    "Missing Parameter : disable");
        } else if (bDisableOnlineChange.booleanValue() == true) {
            DisableOnlineChangeUtils
                    .setDisableOnlineChange(
                            pasProject, "Y");
            result.put("MethodResult", Boolean.TRUE);
            result.put("MethodMessage",
                    "");
        } else {
            DisableOnlineChangeUtils
                    .setDisableOnlineChange(
                            pasProject, "N");

            result.put("MethodResult", Boolean.TRUE);
            result.put("MethodMessage",
                    "");
        }
        Activator.getLogger().debug("PAS_setDisableOnlineChange::startCommand() - Finish.");

        return result;
    }

    /**
     * Inspecting and stopping have no work to do for this one-shot command, so both return null.
     */
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
}
