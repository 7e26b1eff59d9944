/*
 * Holds every input part the backend compiler reads: code listings, type, stack and global
 * templates, productions, consumptions, the instance table, the task configuration table,
 * initializers, the instance configuration list and the LNS configuration. Each part has a getter
 * and a matching remove method. The interface does not define what a getter returns once its part
 * has been removed, so read a part before removing it.
 */
package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

import java.util.Collection;

public interface IBackendInput {
    
    /**
     * Unlike the other getters, this one returns a plain collection rather than a template list or
     * table.
     */
    public Collection<ICodeListingBase> getICodeListing();
    
    public void removeICodeListing();
    
    public IInstanceTemplateList<IInstanceTemplate> getTypeTemplates();
    
    public void removeTypeTemplates();
    
    public IInstanceTemplateList<IInstanceTemplate> getStackTemplates();
    
    public void removeStackTemplates();
    
    public IInstanceTemplateList<IInstanceTemplate> getGlobalTemplates();
    
    public void removeGlobalTemplates();
    
    public IInstanceTemplateList<IInstanceTemplate> getProductions();
    
    public void removeProductions();
    
    public IInstanceTemplateList<IInstanceTemplate> getConsumptions();
    
    public void removeConsumptions();
    
    public IInstanceTable getInstanceTable();
    
    public void removeInstanceTable();
    
    public ITaskConfigurationTable getTaskConfigurationTable();
    
    public void removeTaskConfigurationTable();
    
    /**
     * Initializers are the only template list typed with IInitializerTemplate instead of
     * IInstanceTemplate, and their remove method is plural.
     */
    public IInstanceTemplateList<IInitializerTemplate> getInitializer();
    
    public void removeInitializers();
    
    public IInstanceConfigurationList getInstanceConfigurationList();
    
    public void removeInstanceConfigurationList();
    
    public ILnsConfigurationFE getLnsConfiguration();
    
    public void removeLnsConfiguration();
    
}
