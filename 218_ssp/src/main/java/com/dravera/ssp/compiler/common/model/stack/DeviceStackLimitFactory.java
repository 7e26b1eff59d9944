package com.dravera.ssp.compiler.common.model.stack;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.interfaces.IDeviceStackLimit;

/**
 * Factory class for {@link IDeviceStackLimit} instances
 */
public class DeviceStackLimitFactory {

    /**
     * Return an immutable {@link IDeviceStackLimit} instance
     * @param compilerVariations A fully setup {@link CompilerVariations} instance.
     * @return An {@link IDeviceStackLimit}. The type depends on the firmware version.
     */
    public static IDeviceStackLimit get(CompilerVariations compilerVariations) {
        // firmware versions up to 23 use a static stack, newer ones a dynamic stack
        int firmwareVersion = compilerVariations.getFirmwareVersion();
        // Version 23 is the last one with a static stack; from 24 on the dynamic limit applies.
        if(firmwareVersion <= 23){
            return new StaticDeviceStackLimit();
        }else{
            // Arguments are PLC task stack, minimum per user task and overall stack, in that
            // order; 552960 leaves 515520 after the PLC task.
            return new DynamicDeviceStackLimit(37440L, 24000L, 552960L);
        }
    }
}
