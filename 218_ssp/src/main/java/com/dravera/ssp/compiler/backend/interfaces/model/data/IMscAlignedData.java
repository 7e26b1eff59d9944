/*
 * Aligned-data result that groups backend template lists by kind: default, stack, global,
 * productions, complex productions, consumptions, complex consumptions and initializers. Because
 * each list is an IBackendInstanceTemplateList, it carries its own size and offset on top of its
 * elements.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

public interface IMscAlignedData extends IMscAlignedDataResult {
    
    public IBackendInstanceTemplateList<IInstanceTemplate> getDefaultTemplates();
    
    public IBackendInstanceTemplateList<IInstanceTemplate> getStackTemplates();
    
    public IBackendInstanceTemplateList<IInstanceTemplate> getGlobalTemplates();
    
    public IBackendInstanceTemplateList<IInstanceTemplate> getProductions();
    
    public IBackendInstanceTemplateList<IInstanceTemplate> getComplexProductions();
    
    public IBackendInstanceTemplateList<IInstanceTemplate> getConsumptions();
    
    public IBackendInstanceTemplateList<IInstanceTemplate> getComplexConsumptions();
    
    /**
     * The only list here typed with IInitializerTemplate; all others hold IInstanceTemplate.
     */
    public IBackendInstanceTemplateList<IInitializerTemplate> getInitializers();
    
}
