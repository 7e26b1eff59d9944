/*
 * Strategy that lets a command run only on devices whose domain logic reports standard Profibus
 * support.
 */
package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

/**
 * Checks if the device supports standard Profibus.
 */
public class IsProfibusSupported implements IsFeatureSupportedStrategy {

    /**
     * Consulted by startCommand before the Profibus configuration is fetched or the command runs.
     */
    @Override
    public boolean isSupported(ISSPDevice device) {
        return ProfibusDomainLogic.deviceSupportsProfibus(device);
    }
}
