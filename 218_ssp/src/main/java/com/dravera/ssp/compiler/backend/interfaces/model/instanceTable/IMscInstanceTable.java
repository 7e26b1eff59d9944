/*
 * Holds a built flat table together with its channel and a boxed CRC value. Code that holds an
 * IMscInstanceTableResult must check for this type before it can call these getters.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.constants.EChannelIDs;

/**
 * Successful instance table result: the flat instance table of one MSC; failures use
 * IMscInstanceTableError.
 */
public interface IMscInstanceTable extends IMscInstanceTableResult {
    
    public IFlatInstanceTable getInstanceTable();
    
    public EChannelIDs getChannelID();
    
    /**
     * returns the partial lns config crc of this instance table
     */
    public Long getPartialLnsConfigCRC();
    
}
