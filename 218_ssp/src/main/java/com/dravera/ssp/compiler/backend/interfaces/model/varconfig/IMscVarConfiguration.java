/*
 * Wraps the common variable configuration together with a channel ID that can be set after
 * creation. Code holding the result base type must check for this type before reading it.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.varconfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfiguration;
import com.dravera.ssp.compiler.constants.EChannelIDs;

/**
 * Successful variable configuration result of one MSC; failures use IMscVarConfigurationError.
 */
public interface IMscVarConfiguration extends IMscVarConfigurationResult {
    
    public IVarConfiguration getVarConfiguration();
    
    public EChannelIDs getChannelID();
    
    public void setChannelID(EChannelIDs channelID);
    
}
