package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

/**
 * this interface represents the intention that WHATEVER algorithms is behind
 * COULD say if the feature is supported. Many pas api commands are checking for
 * some condition, such us "does this feature supports yadaf", so in order to
 * centralize the algorithms, which is "relative" for every command this
 * interface can be used to extract the whatever algorithms is needed to say
 * that.
 */
public interface IsFeatureSupportedStrategy {

    /**
     * Checks if the feature is supported based on the given device.
     * 
     * @param device the ssp device
     * @return true if the feature is supported, false otherwise
     */
    public boolean isSupported(ISSPDevice device);
}
