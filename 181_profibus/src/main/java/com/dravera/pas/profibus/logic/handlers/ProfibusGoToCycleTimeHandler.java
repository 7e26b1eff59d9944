/*
 * Connects cycle-time navigation to the Profibus editor. canHandle accepts a cycle time whose
 * source object is the ProfibusConfiguration class itself. goToCycleTime then finds that
 * configuration on the device and opens its editor.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler;

/**
 * The Class ProfibusGoToCycleTimeHandler to open cycle time in profibus editor.
 */
public class ProfibusGoToCycleTimeHandler implements IGoToCycleTimeHandler
{
    @Override
    public boolean canHandle(CycleTimeInfo cycleTime){
        // This is an identity comparison with the Class object, not an instance check, so any
        // other class object makes it false.
        if (cycleTime.getSourceObject() == ProfibusConfiguration.class){
            return true;
        }
        return false;
    }

    @Override
    public void goToCycleTime(CycleTimeInfo cycleTime){
        // The cast presumes canHandle already accepted this cycle time.
        ProfibusDomainLogic.openProfibusPageEditor((ProfibusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(cycleTime, ProfibusConfiguration.class));
    }
}
