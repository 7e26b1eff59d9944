/*
 * Collects everything the frontend produces for one compilation: generated code objects, problems,
 * the instance template lists for templates, stack, initializers and global data, the instance
 * configuration, the POU instance name and instance tables, and the LNS configuration. Producers
 * fill it through the setters and add methods, and consumers read it through the ICompilerOutput
 * getters. The error list and the code object list are created lazily. Every other field stays
 * null until its setter runs, so readers of those getters must handle null.
 */
package com.dravera.ssp.compiler.frontend.controllers.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.Collection;

/**
 *  Holds the compiled output data of the front end block
 */

public class FrontendOutput implements ICompilerOutput {

    private static final long serialVersionUID = 4273727564075889573L;
    private ILnsConfigurationFE lnsConfiguration;
    /**
     * Null until the first call to addError or addAllErrors.
     */
    private Collection<IProblem> errors;
    private Collection<IFrontendOutput>  codeObjects;
    private IInstanceTemplateList<IInstanceTemplate> templateStorage;
    private IInstanceTemplateList<IInstanceTemplate> stackStorage;
    private IInstanceTemplateList<IInitializerTemplate> initializerStorage;
    private IInstanceTemplateList<IInstanceTemplate> globalDataStorage;
    private IInstanceConfigurationList instanceConfigurationList;
    private IPouInstanceNameTable pouInstanceNameTable;
    private IInstanceTable instanceTable;

    public ILnsConfigurationFE getLnsConfiguration() {
        return lnsConfiguration;
    }

    public void setLnsConfiguration(ILnsConfigurationFE lnsConfiguration) {
        this.lnsConfiguration = lnsConfiguration;
    }

    /**
     * When nothing has been recorded, this returns a new empty list that is not stored, so
     * anything added to it is lost; record problems through addError or addAllErrors instead. Once
     * errors exist, the live internal list is returned.
     */
    @Override
    public Collection<IProblem> getErrors() {
        if (errors == null) {
            return new ArrayList<>();
        }

        return errors;
    }

    /**
     * Wraps the type and text in a new Problem and appends it. Duplicates are kept, so reporting
     * the same error twice yields two entries.
     */
    @Override
    public void addError(EProblemType problemID, String errorText) {
        if (errors == null) {
            errors = new ArrayList<>();
        }

        Problem problem = new Problem();
        problem.setErrorText(errorText);
        problem.setProblemType(problemID);

        errors.add(problem);
    }

    /**
     * Appends every element of the given collection, creating the list on first use; a null
     * collection throws NullPointerException from addAll.
     */
    @Override
    public void addAllErrors(Collection<IProblem> errors) {
        if (this.errors == null) {
            this.errors = new ArrayList<>();
        }

        this.errors.addAll(errors);
    }

    /**
     * Unlike getErrors, this stores the lazily created list, so items added to the returned
     * collection stay in this output.
     */
    @Override
    public Collection<IFrontendOutput> getCodeObjects() {
        if (codeObjects == null) {
            codeObjects = new ArrayList<>();
        }

        return codeObjects;
    }

    /**
     * Replaces the list reference as given. Passing null resets it, so the next getCodeObjects
     * call creates a fresh empty list.
     */
    @Override
    public void setCodeObjects(Collection<IFrontendOutput> objectCode) {
        this.codeObjects = objectCode;
    }

    @Override
    public IInstanceTemplateList<IInstanceTemplate> getTemplateStorage() {
        return templateStorage;
    }

    public void setTemplateStorage(IInstanceTemplateList<IInstanceTemplate> templateStorage) {
        this.templateStorage = templateStorage;
    }

    @Override
    public IInstanceTemplateList<IInstanceTemplate> getStackStorage() {
        return stackStorage;
    }

    public void setStackStorage(IInstanceTemplateList<IInstanceTemplate> stackStorage) {
        this.stackStorage = stackStorage;
    }

    @Override
    public IInstanceTemplateList<IInitializerTemplate> getInitializerStorage() {
        return this.initializerStorage;
    }

    public void setInitializerStorage(IInstanceTemplateList<IInitializerTemplate> initializerStorage) {
        this.initializerStorage = initializerStorage;
    }

    @Override
    public IInstanceTemplateList<IInstanceTemplate> getGlobalDataStorage() {
        return this.globalDataStorage;
    }

    public void setGlobalDataStorage(IInstanceTemplateList<IInstanceTemplate> globalDataStorage) {
        this.globalDataStorage = globalDataStorage;
    }

    @Override
    public IInstanceConfigurationList getInstanceConfigurationList() {
        return this.instanceConfigurationList;
    }

    public void setInstanceConfigurationList(IInstanceConfigurationList instanceConfigurationList) {
        this.instanceConfigurationList = instanceConfigurationList;
    }

    @Override
    public IPouInstanceNameTable getPouInstanceNameTable() {
        return pouInstanceNameTable;
    }

    public void setPouInstanceNameTable(IPouInstanceNameTable pouInstanceNameTable) {
        this.pouInstanceNameTable = pouInstanceNameTable;
    }

    @Override
    public IInstanceTable getInstanceTable() {
        return instanceTable;
    }

    public void setInstanceTable(IInstanceTable instanceTable) {
        this.instanceTable = instanceTable;
    }
}
