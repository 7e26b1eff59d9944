/*
 * Handles the PAS API command that sets a device's Profinet server cycle time, either
 * auto-calculated or to a given value. The base class finds the device and its configuration and
 * then calls doProfinet. doProfinet reads the optional cycleTimeValue parameter, defaulting to
 * "Auto", and checks it with the pre-event validation. It then sets the auto-calculation flag and,
 * for an explicit value, also stores the cycle time.
 */
package com.dravera.pas.profinet.integration.pasapi;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.integration.Activator;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.ProfinetPreEventValidationUtils;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.List;
import java.util.Map;

public class PAS_ProfinetIODeviceSetup extends AbstractBaseProfinetAPI {

    private final String defaultCycleTimeValue = "Auto";
    private final String CYCLE_TIME_VALUE = "cycleTimeValue";
    private String cycleTimeValue;

    /**
     * @return the Command NameSpace
     */
    @Override
    public String getCommandNamespace() {

        return "pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceSetup";
    }

    /**
     * Sets the PAS server cycle time, either auto calculated or a given value.
     */
    @Override
    public Map<String, Object> doProfinet(ISSPDevice sspDevice,
            ProfinetConfiguration profinetConfiguration) {

        Activator.getLogger()
                .debug("Start PAS_ProfinetIODeviceSetup :: startCommand() method.");

        // Reset on each call so that a value left from an earlier run of the same instance is not
        // reused; an absent parameter means automatic calculation.
        cycleTimeValue = defaultCycleTimeValue;
        if (getParamData().get(CYCLE_TIME_VALUE) != null) {
            cycleTimeValue = (String) getParamData().get(CYCLE_TIME_VALUE);
        }
        // PreEvent Validation 
        List<BaseValidator.ValidationResult> result = ProfinetPreEventValidationUtils
                .canSetPASServerCycleTime(profinetConfiguration, cycleTimeValue);

        // Any validation error stops the command before the model changes and returns the first
        // error-severity message.
        if (!ProfinetPreEventValidationUtils.isValidResult(result)) {
            return createNegativeResult(ProfinetPreEventValidationUtils
                    .getFirstMessage(result, BaseValidator.Severity.error));
        }
        // The comparison ignores case, so "auto" or "AUTO" also selects automatic calculation; any
        // other validated string is stored as the explicit cycle time.
        if (cycleTimeValue.equalsIgnoreCase("Auto")) {
            ProfinetEditUtil.setIsCycleTimeAutoCalculated(profinetConfiguration, true);

        } else {
            ProfinetEditUtil.setIsCycleTimeAutoCalculated(profinetConfiguration, false);
            ProfinetEditUtil.setCycleTime(profinetConfiguration, cycleTimeValue);
        }

        return createPositiveResult("");
    }

}
