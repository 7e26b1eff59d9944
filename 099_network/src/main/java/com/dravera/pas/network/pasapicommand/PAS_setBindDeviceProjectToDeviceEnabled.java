/*
 * Turns the project-key binding on or off for the active project, taking the boolean from the
 * BindDeviceProjectToDeviceEnabled parameter, and always reports success with an empty message.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.bind2pool.ProjectKeyManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

public class PAS_setBindDeviceProjectToDeviceEnabled extends AbstractDeviceCommand {

    private static final String COMMAND_NAME_SPACE = "pas.server.api.offline.setBindDeviceProjectToDeviceEnabled";
    private static final String METHOD_RESULT_KEY = "MethodResult";
    private static final String METHOD_MESSAGE_KEY = "MethodMessage";

    private static final String BIND_PROJECT_TO_DEVICE_ENABLED_PARAM = "BindDeviceProjectToDeviceEnabled";

    @Override
    public Map<String, Object> startCommand() {
        Map<String, Object> methodResult = new HashMap<String, Object>();
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        // The parameter must be present, because unboxing a missing value throws before the
        // project is changed.
        boolean enable =(Boolean)this.getParamData().get(BIND_PROJECT_TO_DEVICE_ENABLED_PARAM);
        ProjectKeyManager.setProjectKeyEnabled(project, enable);
        methodResult.put(METHOD_RESULT_KEY, Boolean.TRUE);
        methodResult.put(METHOD_MESSAGE_KEY, "");
        return methodResult;
    }

    @Override
    public String getCommandNamespace() {
        return COMMAND_NAME_SPACE;
    }

}
