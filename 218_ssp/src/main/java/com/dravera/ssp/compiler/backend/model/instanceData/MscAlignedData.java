/*
 * Bundles the backend's template lists. The default, stack, global, complex production, complex
 * consumption and initializer lists are stored as passed in. Productions and consumptions are
 * built in the constructor as separate heap-type lists filled from the complex ones. Getters hand
 * out the stored lists themselves, so changes made through them are seen by every holder of this
 * object.
 */
package com.dravera.ssp.compiler.backend.model.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.ETemplateListType;

import java.util.LinkedHashMap;

/**
 * Holds the template lists of the backend. Productions and consumptions are heap template copies of the complex
 * productions and complex consumptions.
 */
public class MscAlignedData implements IMscAlignedData
{


    private IBackendInstanceTemplateList<IInstanceTemplate> defaultTemplates = null;
    private IBackendInstanceTemplateList<IInstanceTemplate> stackTemplates = null;
    private IBackendInstanceTemplateList<IInstanceTemplate> globalTemplates = null;

    private IBackendInstanceTemplateList<IInstanceTemplate> complexProductions = null;
    /**
     * Owned by this object: built fresh from complexProductions in the constructor and not
     * reassigned anywhere in this class.
     */
    private BackendInstanceTemplateList<IInstanceTemplate> productions = null;

    private IBackendInstanceTemplateList<IInstanceTemplate> complexConsumptions = null;
    /**
     * Built the same way from complexConsumptions and likewise never reassigned here.
     */
    private BackendInstanceTemplateList<IInstanceTemplate> consumptions = null;

    private IBackendInstanceTemplateList<IInitializerTemplate> initializers = null;

    public MscAlignedData(final IBackendInstanceTemplateList<IInstanceTemplate> defaultTemplates,
                          final IBackendInstanceTemplateList<IInstanceTemplate> stackTemplates,
                          final IBackendInstanceTemplateList<IInstanceTemplate> globalTemplates,
                          final IBackendInstanceTemplateList<IInstanceTemplate> complexProductions,
                          final IBackendInstanceTemplateList<IInstanceTemplate> complexConsumptions,
                          final IBackendInstanceTemplateList<IInitializerTemplate> initializers
    )
    {
        // The six incoming lists are kept by reference, without copying or null checks.
        this.defaultTemplates = defaultTemplates;
        this.stackTemplates = stackTemplates;
        this.globalTemplates = globalTemplates;
        this.complexProductions = complexProductions;
        this.complexConsumptions = complexConsumptions;
        this.initializers = initializers;


        // allocate new storage objects
        this.productions = new BackendInstanceTemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
        // A new LinkedHashMap keeps entries in insertion order. It is installed before
        // copyAndConvert so the converted templates go into a map owned by this list only.
        this.productions.setStorageObject(new LinkedHashMap<>());
        // Reads from the constructor argument, which is the same reference now held in
        // complexProductions.
        this.productions.copyAndConvert(complexProductions);

        // Consumptions follow the same three steps, so both heap copies are complete before the
        // constructor returns.
        this.consumptions = new BackendInstanceTemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
        this.consumptions.setStorageObject(new LinkedHashMap<>());
        this.consumptions.copyAndConvert(complexConsumptions);

    }

    @Override
    public IBackendInstanceTemplateList<IInstanceTemplate> getDefaultTemplates()
    {
        return this.defaultTemplates;
    }

    @Override
    public IBackendInstanceTemplateList<IInstanceTemplate> getStackTemplates()
    {
        return this.stackTemplates;
    }

    @Override
    public IBackendInstanceTemplateList<IInstanceTemplate> getGlobalTemplates()
    {
        return this.globalTemplates;
    }

    /**
     * Returns the heap template copy of the complex consumptions.
     */
    @Override
    public IBackendInstanceTemplateList<IInstanceTemplate> getConsumptions()
    {
        return this.consumptions;
    }

    @Override
    public IBackendInstanceTemplateList<IInstanceTemplate> getComplexConsumptions()
    {
        // Returns the list passed to the constructor, not the heap copy returned by
        // getConsumptions.
        return this.complexConsumptions;
    }

    /**
     * Returns the heap template copy of the complex productions.
     */
    @Override
    public IBackendInstanceTemplateList<IInstanceTemplate> getProductions()
    {
        return this.productions;
    }

    @Override
    public IBackendInstanceTemplateList<IInstanceTemplate> getComplexProductions()
    {
        // Returns the list passed to the constructor, not the heap copy returned by
        // getProductions.
        return this.complexProductions;
    }

    @Override
    public IBackendInstanceTemplateList<IInitializerTemplate> getInitializers()
    {
        return this.initializers;
    }


}
