/*
 * Groups, for one channel and one resource, the backend task configuration table with two instance
 * template lists named productions and consumptions. The channel and the resource name can be set
 * after creation, while the table and both lists are only read through getters.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.taskconfig;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;

/**
 * Successful task configuration result of one MSC; failures use IMscTaskConfigurationError.
 */
public interface IMscTaskConfiguration extends IMscTaskConfigurationResult {
    
    public IBackendTaskConfigurationTable getTaskConfigurationTable();
    
    public IBackendInstanceTemplateList<IInstanceTemplate> getProductions();
    
    public IBackendInstanceTemplateList<IInstanceTemplate> getConsumptions();
    
    public EChannelIDs getChannelID();
    
    public void setChannelID(EChannelIDs channelID);
    
    public String getResourceName();
    
    public void setResourceName(String resourceName);
    
}
