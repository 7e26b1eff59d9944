package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.constants.EChannelIDs;

import java.util.List;

/**
 * Successful data result; failures use IMscPouDataErrorResult.
 */
public interface IMscPouData extends IMscPouDataResult {
    
    public String getDataAccessID();
    
    public String getPouData();
    
    public EChannelIDs getChannelID();
    
    public IBackendDescriptorDataList getDescriptorDataList();
    
    /**
     * @return list of instancenodes
     */
    public List<IPouLnsNode> getLnsNodeList();
    
    /**
     * Datatype for the lnsConfiguration
     */
    public String getLnsTypeName();
    
    /**
     * returns the lns config crc
     */
    public Long getPartialLnsConfigCRC();
    
}
