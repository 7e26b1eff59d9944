/*
 * Handles the go-to action for cycle times owned by a Profinet configuration by opening the editor
 * for the configuration found from the cycle time info.
 */
package com.dravera.pas.profinet.ui.handlers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.ui.action.OpenProfinetEditorAction;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler;

/**
 * Class providing a handler to go to cycle time.
 */
public class ProfinetGoToCycleTimeHandler implements IGoToCycleTimeHandler {

    @SuppressWarnings("rawtypes")
    @Override
    public boolean canHandle(CycleTimeInfo cycleTime) {

        // This is an identity comparison with the ProfinetConfiguration class object, so only
        // infos whose source object is exactly that class are handled.
        if (cycleTime.getSourceObject() == ProfinetConfiguration.class) {
            return true;
        }
        return false;
    }

    @Override
    public void goToCycleTime(CycleTimeInfo cycleTime) {
        OpenProfinetEditorAction openEditorAction = new OpenProfinetEditorAction();

        // A new action is created on each call. The configuration is looked up from the cycle time
        // info itself.
        openEditorAction.open(DeviceServiceUtils.getConfigurationOnDevice(cycleTime, ProfinetConfiguration.class));
    }
}
