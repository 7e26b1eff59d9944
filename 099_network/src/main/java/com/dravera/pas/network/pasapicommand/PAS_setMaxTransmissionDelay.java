/*
 * Handles the setMaxTransmissionDelay command. It passes the caller's maxTransmissionDelay string
 * for the active project to FsSafetyNetpHBTController. It reports success exactly when the
 * controller returns an empty error message.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

public class PAS_setMaxTransmissionDelay extends AbstractDeviceCommand
{

    private static final String COMMAND_NAME_SPACE = "pas.server.api.offline.setMaxTransmissionDelay";
    private static final String METHOD_RESULT_KEY = "MethodResult";
    private static final String METHOD_MESSAGE_KEY = "MethodMessage";
    private static final String MAX_TRANSMISSION_DELAY_PARAM = "maxTransmissionDelay";

    @Override
    public Map<String, Object> startCommand()
    {

        final Map<String, Object> methodResult = new HashMap<>();

        final IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        final String maxDelayTime = (String) getParamData().get(MAX_TRANSMISSION_DELAY_PARAM);
        // The raw parameter string is handed over unparsed together with the flag true, so range
        // and format checks happen in the controller.
        final String errorMessage = FsSafetyNetpHBTController.setFsNETpSHBMaxDelay(project, maxDelayTime, true);

        // The message is always included; on success it is the empty string.
        methodResult.put(METHOD_RESULT_KEY, errorMessage.isEmpty() ? Boolean.TRUE : Boolean.FALSE);
        methodResult.put(METHOD_MESSAGE_KEY, errorMessage);

        return methodResult;
    }

    @Override
    public String getCommandNamespace()
    {
        return COMMAND_NAME_SPACE;
    }
}
