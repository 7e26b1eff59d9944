package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.InstanceConfigurationList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.InstanceInitializerConverter;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.FunctionRefBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.VarConfigBuilder;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the instance configuration list in three passes over the instance tree; the fields hold
 * the inputs of the last call.
 */
public class InstanceConfigGenerator
{
    /**
     * Instance templates
     */
    private IInstanceTemplateList<IInstanceTemplate> templates = null;

    /**
     * Global instance templates
     */
    private IInstanceTemplateList<IInstanceTemplate> globalTemplates = null;

    /**
     * Type templates
     */
    private IInstanceTemplateList<IInstanceTemplate> typeTemplates = null;

    /**
     * Instance tree root
     */
    private ConfigurationNode instanceTree = null;

    /**
     * List of instance initializers
     */
    List<IInstanceInitializer> initializers = null;

    /**
     * Generate instance configuration
     *
     * @param templates instance templates
     * @param globalTemplates global instance templates
     * @param typeTemplates type templates
     * @param initializers instance initializers
     * @param instanceTree root node of instance tree
     * @return instance configuration list
     */
    public IInstanceConfigurationList generateInstanceConfigurationList(IInstanceTemplateList<IInstanceTemplate> templates, IInstanceTemplateList<IInstanceTemplate> globalTemplates, IInstanceTemplateList<IInstanceTemplate>  typeTemplates, List<IInstanceInitializer> initializers, ConfigurationNode instanceTree)
    {
        // set templates
        this.templates = templates;
        // set global templates
        this.globalTemplates = globalTemplates;
        // set type templates
        this.typeTemplates = typeTemplates;
        // set instance tree
        this.instanceTree = instanceTree;
        // set initializers
        this.initializers = initializers;

        // create instance configuration list
        InstanceConfigurationList icList = new InstanceConfigurationList();

        // variable configuration
        this.configureVariables(icList);

        // overwrite variable configuration with initializers
        this.convertInitializers(icList);

        // build function references
        this.buildFunctionReferences(icList);


        // Errors from every pass are collected in the list; no pass stops the ones after it.
        return icList;
    }

    /**
     * Configure variables
     *
     * @param icList instance configuration list to add config information to
     */
    private void configureVariables(InstanceConfigurationList icList)
    {
        // build variable configuration
        VarConfigBuilder visitor = new VarConfigBuilder();
        // The argument order is type, instance, then global templates.
        visitor.setTemplates(this.typeTemplates, this.templates, this.globalTemplates);

        // create instance tree visitor
        InstanceTreeStandardVisitor standardVisitor = new InstanceTreeStandardVisitor(visitor);

        // now run builder on instance tree
        this.instanceTree.acceptWalker(standardVisitor);

        // set references and errors
        icList.setPointerOffsets(visitor.getExternalReferences());
        // Pointer offsets are set even when the builder reports errors.
        if (visitor.hasErrors())
        {
            // add errors to instance configuration list
            icList.addAllErrors(visitor.getErrors());
        }
    }

    /**
     * Convert all instance initializers
     *
     * @param icList instance configuration list to add converted instance initializers to
     */
    private void convertInitializers(InstanceConfigurationList icList)
    {
        // convert instance initializers
        InstanceInitializerConverter visitor = new InstanceInitializerConverter(this.typeTemplates, this.instanceTree);

        // create list for var initializers
        List varInitializers = new ArrayList();
        // run through initializers
        for (IInstanceInitializer initializer : this.initializers)
        {
            // convert initializer
            initializer.acceptWalker(visitor);
            // add to init list
            varInitializers.add(visitor.getVarInitializer());
        }

        // check for errors
        if (visitor.hasError())
        {
            // One converter is shared by all initializers, so its errors build up over the whole
            // list; each getVarInitializer result is taken right after its walk.
            icList.addAllErrors(visitor.getErrors());
        }

        // set converted initializers
        icList.setVarInitializers(varInitializers);
    }

    /**
     * Build function references
     *
     * @param icList instance configuration list to add function references to
     */
    private void buildFunctionReferences(InstanceConfigurationList icList)
    {
        // build function references
        FunctionRefBuilder visitor = new FunctionRefBuilder();
        // Function references need only the type templates.
        visitor.setTemplates(this.typeTemplates);

        // create instance tree visitor
        InstanceTreeStandardVisitor standardVisitor = new InstanceTreeStandardVisitor(visitor);

        // now run builder on instance tree
        this.instanceTree.acceptWalker(standardVisitor);

        // set references and errors
        icList.setFunctionReferences(visitor.getFunctionReferences());
        // The builder's own errors are added first, then a summary internal error.
        if (visitor.hasErrors())
        {
            // create problem
            Problem problem = new Problem();
            // set type
            problem.setProblemType(EProblemType.INTERNAL_ERROR);
            // set text
            problem.setErrorText("Error building function references");
            // create trace log
            problem.addTraceLog();
            // add errors of builder to instance configuration list
            icList.addAllErrors(visitor.getErrors());
            // add problem
            icList.addError(problem);
        }
    }
}
