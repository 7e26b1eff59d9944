/*
 * Strategy that lets a command run only on devices whose domain logic reports PROFIsafe support.
 */
package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

/**
 * Checks if the device supports PROFIsafe.
 */
public class IsProfisafeSupported implements IsFeatureSupportedStrategy {

    /**
     * A false result makes startCommand return the adapter's not-supported message for the device.
     */
    @Override
    public boolean isSupported(ISSPDevice device) {
        return ProfibusDomainLogic.deviceSupportsProfisafe(device);
    }
}
