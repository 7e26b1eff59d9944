package com.dravera.ssp.compiler.backend.model;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInput;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IIcrCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Data Storage for Backends Dataflow. <br>
 */
public class BackendDataStorage implements IBackendInput {

    /**
     * The Runtime Configuration of the Program
     */
    private IRuntimeConfiguration runtimeConfiguration = null;

    /**
     * The Productions of all Pous.
     */
    private IInstanceTemplateList<IInstanceTemplate> productions = null;
    /**
     * Filled from the runtime configuration's flat production list. Unlike productions, it is not
     * in IBackendInput, so it needs this concrete class.
     */
    private IInstanceTemplateList<IInstanceTemplate> flatProductions = null;

    /**
     * The Consumptions of all Pous.
     */
    private IInstanceTemplateList<IInstanceTemplate> consumptions = null;
    /**
     * The flat counterpart of consumptions; filled only through setRuntimeConfiguration.
     */
    private IInstanceTemplateList<IInstanceTemplate> flatConsumptions = null;

    /**
     * The Global data for the program.
     */
    private IInstanceTemplateList<IInstanceTemplate> globalTemplates = null;

    /**
     * The typeTemplates for the runtime pou of mscSSP.
     */
    private IInstanceTemplateList<IInstanceTemplate> typeTemplates = null;

    /**
     * The stack data of all templates of the program.
     */
    private IInstanceTemplateList<IInstanceTemplate> stackTemplates = null;

    /**
     * The initializers of all pous.
     */
    private IInstanceTemplateList<IInitializerTemplate> initializer = null;

    /**
     * The Instance Table that is the output of the compilation
     */
    private IInstanceTable instanceTable;

    /**
     * The Task Configuration Table
     */
    private ITaskConfigurationTable taskConfigurationTable;

    /**
     * The Instance Configuration List
     */
    private IInstanceConfigurationList instanceConfigurationList;

    /**
     * The desired ICode Listing of the Pou
     */
    private Collection<ICodeListingBase> iCodeListing = new ArrayList<ICodeListingBase>();

    /**
     * The LnsConfiguration
     */
    private ILnsConfigurationFE lnsConfiguration = null;

    /**
     * This method returns the consumptions
     *
     * @return the consumptions
     */
    @Override
    public IInstanceTemplateList<IInstanceTemplate> getConsumptions() {
        // Created lazily, so this getter never returns null, even after removeConsumptions(). A
        // later call gives a new empty HEAP list, not the old content.
        if (consumptions == null) {
            consumptions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        }
        return consumptions;
    }

    public IInstanceTemplateList<IInstanceTemplate> getFlatConsumptions() {
        // Created lazily as an empty HEAP list; it is never null when returned.
        if (flatConsumptions == null) {
            flatConsumptions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        }
        return flatConsumptions;
    }

    /**
     * This method returns the globalTemplates
     *
     * @return the globalTemplates
     */

    @Override
    public IInstanceTemplateList<IInstanceTemplate> getGlobalTemplates() {
        // Created lazily; after removeGlobalTemplates() the next call gives a new empty list.
        if (globalTemplates == null) {
            globalTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        }
        return globalTemplates;
    }

    /**
     * This method returns the iCodeListing
     *
     * @return the iCodeListing
     */

    @Override
    public Collection<ICodeListingBase> getICodeListing() {
        // Can be null after removeICodeListing(), and the add methods then fail because they do
        // not check for it.
        return iCodeListing;
    }

    /**
     * This method returns the instanceConfigurationList
     *
     * @return the instanceConfigurationList
     */

    @Override
    public IInstanceConfigurationList getInstanceConfigurationList() {
        // No lazy creation: returns null until a list is set.
        return instanceConfigurationList;
    }

    @Override
    public IInstanceTable getInstanceTable() {
        return this.instanceTable;
    }

    public void setInstanceTable(IInstanceTable instanceTable) {
        this.instanceTable = instanceTable;
    }

    /**
     * This method returns the productions
     *
     * @return the productions
     */

    @Override
    public IInstanceTemplateList<IInstanceTemplate> getProductions() {
        // Created lazily; setRuntimeConfiguration replaces this list with a new one.
        if (productions == null) {
            productions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        }
        return productions;
    }

    public IInstanceTemplateList<IInstanceTemplate> getFlatProductions() {
        if (flatProductions == null) {
            flatProductions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        }
        return flatProductions;
    }
    
    

    /**
     * This method returns the typeTemplates
     *
     * @return the typeTemplates
     */
    @Override
    public IInstanceTemplateList<IInstanceTemplate> getTypeTemplates() {
        // No lazy creation: returns null until set and after removeTypeTemplates().
        return typeTemplates;
    }

    /**
     * This method returns the stackTemplates
     *
     * @return the stackTemplates
     */

    @Override
    public IInstanceTemplateList<IInstanceTemplate> getStackTemplates() {
        // The only lazily created list that uses STACK_TEMPLATE_LIST; all the others use HEAP.
        if (stackTemplates == null) {
            stackTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST);
        }
        return stackTemplates;
    }

    /**
     * This method returns the taskConfigurationTable
     *
     * @return the taskConfigurationTable
     */

    @Override
    public ITaskConfigurationTable getTaskConfigurationTable() {
        // Set only as a side effect of setRuntimeConfiguration; there is no separate setter.
        return taskConfigurationTable;
    }

    /**
     * This method returns the initializer
     *
     * @return the initializer
     */

    @Override
    public IInstanceTemplateList<IInitializerTemplate> getInitializer() {
        // No lazy creation: returns null until set and after removeInitializers().
        return initializer;
    }

    /**
     * @param typeTemplates the typeTemplates to set
     */
    public void setTypeTemplates(IInstanceTemplateList<IInstanceTemplate> typeTemplates) {
        this.typeTemplates = typeTemplates;
    }

    /**
     * Deletes the typeTemplates
     */
    @Override
    public void removeTypeTemplates() {
        // The remove methods set fields to null so the data can be garbage-collected. For the
        // lazily created lists, the next getter call brings back an empty list.
        this.typeTemplates = null;
    }

    /**
     * Deletes the stackTemplates
     */
    @Override
    public void removeStackTemplates() {
        this.stackTemplates = null;
    }

    /** Deletes the global templates */
    @Override
    public void removeGlobalTemplates() {
        this.globalTemplates = null;
    }

    /** Deletes the productions. */
    @Override
    public void removeProductions() {
        this.productions = null;
    }

    /** Deletes the consumptions. */
    @Override
    public void removeConsumptions() {
        this.consumptions = null;
    }

    /** Deletes the initializer data */
    @Override
    public void removeInitializers() {
        this.initializer = null;
    }

    /** Deletes the instance table */
    @Override
    public void removeInstanceTable() {
        this.instanceTable = null;
    }

    /** Deletes the task configuration table. */
    @Override
    public void removeTaskConfigurationTable() {
        this.taskConfigurationTable = null;
    }

    /** Deletes the LnsConfiguration */
    @Override
    public void removeLnsConfiguration() {
        this.lnsConfiguration = null;
    }

    /** Delets the instance configuration list */
    @Override
    public void removeInstanceConfigurationList() {
        this.instanceConfigurationList = null;
    }

    /** Deletes the iCodeListing. */
    @Override
    public void removeICodeListing() {
        // Leaves iCodeListing null, so the add*CodeObject methods must not be called after this.
        this.iCodeListing = null;
    }

    /**
     * @param stackTemplates the stackTemplates to set
     */
    public void setStackTemplates(IInstanceTemplateList<IInstanceTemplate> stackTemplates) {
        this.stackTemplates = stackTemplates;
    }

    /**
     * @param initializer the initializer to set
     */
    public void setInitializer(IInstanceTemplateList<IInitializerTemplate> initializer) {
        this.initializer = initializer;
    }

    /**
     * This method returns the runtimeConfiguration
     *
     * @return the runtimeConfiguration
     */
    public IRuntimeConfiguration getRuntimeConfiguration() {
        return runtimeConfiguration;
    }

    /**
     * @param globalTemplates the globalTemplates to set
     */
    public void setGlobalTemplates(IInstanceTemplateList<IInstanceTemplate> globalTemplates) {
        this.globalTemplates = globalTemplates;
    }

    /**
     * @param instanceConfigurationList the instanceConfigurationList to set
     */
    public void setInstanceConfigurationList(IInstanceConfigurationList instanceConfigurationList) {
        this.instanceConfigurationList = instanceConfigurationList;
    }

    /**
     * @param runtimeConfiguration the runtimeConfiguration to set
     */
    public void setRuntimeConfiguration(IRuntimeConfiguration runtimeConfiguration) {
        // runtimeConfiguration must not be null: it is dereferenced on the next statement.
        this.runtimeConfiguration = runtimeConfiguration;

        // copy taskConfigurationTable
        this.taskConfigurationTable = runtimeConfiguration.getTaskConfigurationTable();

        // init productions and merge in the productions of the runtime configuration
        this.productions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        // Always starts from a new list, so earlier productions are dropped rather than merged
        // with.
        this.productions.mergeWithList(runtimeConfiguration.getProductionList());
        this.flatProductions=new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        this.flatProductions.mergeWithList((IInstanceTemplateList<IInstanceTemplate>) (IInstanceTemplateList) runtimeConfiguration.getFlatProductionList());

        // init consumptions and merge in the consumptions of the runtime configuration
        this.consumptions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        this.consumptions.mergeWithList(runtimeConfiguration.getConsumptionList());
        // Each list is replaced whenever this setter is called, so the fields always reflect the
        // latest runtime configuration.
        this.flatConsumptions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        this.flatConsumptions.mergeWithList((IInstanceTemplateList<IInstanceTemplate>) (IInstanceTemplateList) runtimeConfiguration.getFlatConsumptionList());
    }


    /**
     * Null objects and null listings are skipped without any error.
     */
    public void addCCodeObject(ICcodeObject cCodeObject) {
        if ((cCodeObject != null) && (cCodeObject.getCCodeListing() != null)) {
            iCodeListing.add(cCodeObject.getCCodeListing());
        }
    }

    /**
     * The raw Collection cast gets past the generic element type, so the listing is added without
     * a compile-time type check.
     */
    public void addBCodeObject(IBCodeObject bCodeObject) {
        if ((bCodeObject != null) && (bCodeObject.getBCodeListing() != null)) {
            ((Collection) iCodeListing).add(bCodeObject.getBCodeListing());
        }
    }

    /**
     * Same raw cast as addBCodeObject; null objects and null listings are skipped.
     */
    public void addIcrCodeObject(IIcrCodeObject icrCodeObject) {
        if ((icrCodeObject != null) && (icrCodeObject.getIcrCodeListing() != null)) {
            ((Collection) iCodeListing).add(icrCodeObject.getIcrCodeListing());
        }
    }

    /**
     * This method returns the lnsConfiguration
     *
     * @return the lnsConfiguration
     */
    @Override
    public ILnsConfigurationFE getLnsConfiguration() {
        return lnsConfiguration;
    }

    /**
     * @param lnsConfiguration the lnsConfiguration to set
     */
    public void setLnsConfiguration(ILnsConfigurationFE lnsConfiguration) {
        this.lnsConfiguration = lnsConfiguration;
    }
}
