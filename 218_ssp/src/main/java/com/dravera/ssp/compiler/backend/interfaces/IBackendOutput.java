/*
 * Serializable result of a backend compile. It carries the instance table, the task, variable and
 * LNS configurations, and per-POU code and data maps keyed by string. Only the channel ID can be
 * changed after the result is built. hasOnlyPouAndData is a flag that implementations set.
 */
package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;
import com.dravera.ssp.compiler.constants.EChannelIDs;

import java.io.Serializable;
import java.util.Map;

public interface IBackendOutput extends Serializable {
    
    public IMscInstanceTable getInstanceTable();
    
    public IMscTaskConfiguration getTaskConfiguration();
    
    public IMscVarConfiguration getVarConfiguration();
    
    public IMscLnsConfiguration getLnsConfiguration();
    
    /**
     * The code map and the data map share String keys, but their meaning is not fixed by this
     * interface.
     */
    public Map<String, IMscPouCode> getPouCodeMap();
    
    public Map<String, IMscPouData> getPouDataMap();
    
    public EChannelIDs getChannelID();
    
    public void setChannelID(final EChannelIDs channelID);
    
    public boolean hasOnlyPouAndData();
    
}
