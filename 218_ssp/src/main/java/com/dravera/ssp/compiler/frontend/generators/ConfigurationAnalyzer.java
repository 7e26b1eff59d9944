package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.CommonInitializerTemplate;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.algorithms.ast.FsstFlagTemplateFixer;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.InitTemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.InstanceTreeBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.TemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.GlobalMergeInitializer;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.ConsoleTypeOut;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.InstanceTreeNumberGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.qod.GlobalVarUsageVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IConfigurationAnalyzer;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeInstanceInformation;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableMap;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Builds the runtime instance information for one software configuration from the AST;
 * setInstanceTemplates must be called before generateInstanceInformation, or only an internal
 * error is reported.
 */
public class ConfigurationAnalyzer implements IConfigurationAnalyzer
{
    private static final Logger log = Logger.getLogger(ConfigurationAnalyzer.class);

    /**
     * All instance templates
     */
    private TemplateList<IInstanceTemplate> instanceTemplates = null;

    /**
     * Contains the initializer templates.
     */
    private final TemplateList<IInitializerTemplate> initializerTemplates = new TemplateList<IInitializerTemplate>(ETemplateListType.INITIALIZER_TEMPLATE_LIST);

    /**
     * Abstract syntax tree object
     */
    private final Ast ast;

    /**
     * Instance information after generating instance trees
     */
    private RuntimeInstanceInformation instanceInformation = null;

    /**
     * List of root template names
     */
    private final Set<String> rootTemplateNames;

    /**
     * Standard constructor
     * @param ast the ast that holds software configuration, type table, POU table and additional declarations
     * @param rootTemplateData the root templates that must be taken into account despite there maybe noone using them
     */
    public ConfigurationAnalyzer(Ast ast, Set<String> rootTemplateData)
    {
        // The AST and the root template names are kept by reference, so later changes by the
        // caller are seen by this analyzer.
        this.ast = ast;
        this.rootTemplateNames = rootTemplateData;
    }

    /**
     * Starting point for instance tree generation
     *
     * @param document the document with the software configuration that should be analyzed
     * @return instance information for code generation
     */
    public IRuntimeInstanceInformation generateInstanceInformation(final ISourceDocument document)
    {
        // initialize instance information
        instanceInformation = new RuntimeInstanceInformation();

        // Only InternalCompilerException is turned into a problem entry; any other exception
        // leaves this method, so the caller never receives the partial instance information.
        try
        {
            // checks

            // templates added ?
            if ((instanceTemplates == null) || (document == null))
            {
                // Raised before any work, so the returned information then holds only this error
                // and no instance tree.
                throw new InternalCompilerException("Either templates are missing or document to generate code for is not set");
            }

            // now create instance tree with instance names
            ConfigurationNode instanceTree = this.buildInstanceTree();
            // The tree is stored even when the builder reported errors; the steps below then run
            // on a partial tree and add their own errors.
            instanceInformation.setInstanceTree(instanceTree);

            // build templates for global and resource data
            TemplateList<IInstanceTemplate> globalData = this.buildGlobalTemplates();

            // fix fsst flags
            FsstFlagTemplateFixer fixer = new FsstFlagTemplateFixer(instanceTemplates);
            // FSST flags of the global templates are fixed before they are copied into the runtime
            // information and merged, so both copies see the fixed state.
            fixer.runExternalList(globalData);
            // add templates to runtime information
            instanceInformation.addAllGlobalDataTemplates(globalData);
            // merge global templates with instance templates
            this.instanceTemplates.mergeWithList(globalData);

            // collect task variables from instance tree
            this.collectTaskVariables();

            // generate templates for resources
            TemplateList<IInstanceTemplate> resourceTemplates = this.buildResourceTemplates();
            // merge resource templates with instance templates
            this.instanceTemplates.mergeWithList(resourceTemplates);

            // build initialization templates
            if (!this.buildInitializerTemplates())
            {
                // A failed initializer build returns the same object as the normal path; callers
                // find the failure only in the error list.
                return instanceInformation;
            }

        }
        catch (InternalCompilerException intCompEx)
        {
            // Problem
            Problem problem = new Problem();
            // The exception message becomes the problem text, so it should be readable for the
            // user.
            problem.setErrorText(intCompEx.getMessage());
            problem.setProblemType(EProblemType.INTERNAL_ERROR);
            // add to error list
            instanceInformation.addError(problem);
        }
        return instanceInformation;
    }

    /**
     * Collect variable names and their defining tasks, e.g. which variables belong
     * to which task
     */
    private void collectTaskVariables()
    {
        // first build the task variable object from instance configuration
        GlobalVarUsageVisitor globalUsageVisitor = new GlobalVarUsageVisitor(instanceTemplates);
        // create standard visitor
        InstanceTreeStandardVisitor treeVisitor = new InstanceTreeStandardVisitor();
        // set quality of design
        treeVisitor.setVisitor(globalUsageVisitor);
        // build task variables
        this.instanceInformation.getInstanceTree().acceptWalker(treeVisitor);
        // check for errors
        if (globalUsageVisitor.hasErrors())
        {
            // Errors from the usage visitor are recorded, but the container is still built from
            // whatever variables the visitor did collect.
            this.instanceInformation.getErrors().addAll(globalUsageVisitor.getErrors());
        }
        // build container
        TaskVariableContainer tvContainer = this.buildTaskVariableContainer(globalUsageVisitor.getVarMap());
        // set task variable container to instance information
        this.instanceInformation.setTaskVariableContainer(tvContainer);

    }

    /**
     * Groups variables that are used by exactly the same task list into one TaskVariableMap,
     * numbered from 1 upwards; configuration-only output variables go into a map with id 0.
     */
    private TaskVariableContainer buildTaskVariableContainer(Map<String,LinkedList<String>> varMap)
    {
        TaskVariableContainer container = new TaskVariableContainer();
        // The key set of the map is used by position, so the grouping relies on toArray returning
        // the keys in a stable order on every call.
        Set<String> varNames = varMap.keySet();
        TaskVariableMap varTaskRelation = null;
        // Ids start at 1 because 0 is kept for the configuration variable map below.
        int varId = 1;
        String varName = null;
        String varName2 = null;
        LinkedList<String> taskList = null;
        LinkedList<String> taskList2 = null;
        int countUpper = varNames.size();
        int i=0;
        int j=0;
        // run through variable names
        for (i=0; i<countUpper; i++)
        {
            // get variable name
            varName = (String)varNames.toArray()[i];
            // A null task list is not expected here; taskList.equals below would throw for it.
            taskList = varMap.get(varName);

            // variable already in list ?
            if ((varTaskRelation == null) ||
               !container.containsVariable(varName))
            {
                // create new variable mapping object
                varTaskRelation = new TaskVariableMap();
                // add variable
                varTaskRelation.addVariable(varName);
                // add task list
                varTaskRelation.addTaskList(taskList);
                // set id
                varTaskRelation.setId(varId++);
                // add to container
                container.add(varTaskRelation);

                // check if there are other variables with the same task list
                for (j=i+1; j<countUpper; j++)
                {
                    // get variable name
                    varName2 = (String)varNames.toArray()[j];
                    // get task list of variable
                    taskList2 = varMap.get(varName2);

                    // check for equality
                    if (taskList.equals(taskList2))
                    {
                        // add variable to map
                        varTaskRelation.addVariable(varName2);
                    }
                } // eo inner iteration
            }
        } // eo iteration

        // get configuration variables (those not used in software have to be included as well)
        IInstanceTemplate cfgTemplate = this.instanceTemplates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
        // new map object for configuration values inside PLC memory
        TaskVariableMap cfgVarMap = new TaskVariableMap();
        // Id 0 marks the configuration map and never clashes with the numbered groups, which start
        // at 1.
        cfgVarMap.setId(0); // special id
        // The predefined template name stands in as the task of the configuration map.
        cfgVarMap.addTask(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
        // Without a configuration template no configuration map is added.
        if (cfgTemplate != null)
        {
            // Only output locations that no task uses are added here; variables already in varMap
            // stay in their task group, so no variable appears twice.
            for (IInstanceObject instObj : cfgTemplate.getInstanceObjects())
            {
                if ((instObj.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) &&
                    (varMap.get(instObj.getElementName()) == null))
                {
                    // add to map
                    cfgVarMap.addVariable(instObj.getElementName());
                }
            }
        }
        // check for contents
        if (cfgVarMap.getVariables().size() > 0)
        {
            // add to container
            container.add(cfgVarMap);
        }
        return container;
    }

    /**
     * <p>Method to create templates for resource variables.</p>
     * @return templates for resources as instance templates
     */
    private TemplateList<IInstanceTemplate> buildResourceTemplates()
    {
        // intialize list
        TemplateList<IInstanceTemplate> resourceData = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);

        // create template builder for resource data
        TemplateBuilder templateBuilder = new TemplateBuilder();

        // store template list in visitor
        templateBuilder.setTemplateList(resourceData);
        // run through resource declaration
        for (IResourceDeclaration resDecl : this.ast.getSWConfiguration().getResourceDeclarations())
        {
            // run through resource declaration
            resDecl.acceptWalker(templateBuilder);
        }

        // The list may be empty when there are no resource declarations; that is not treated as an
        // error, unlike the global case.
        return resourceData;
    }

    /**
     * Selects from all global templates only those reachable from the configuration template, the
     * __var_cfg templates and the root templates; fails if the symbol table yields no template.
     */
    private TemplateList<IInstanceTemplate> buildGlobalTemplates() throws InternalCompilerException
    {
        // initialize result list
        TemplateList<IInstanceTemplate> resultList = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        // create template builder object
        TemplateBuilder templateBuilder = new TemplateBuilder();
        // create a temporary template list
        TemplateList<IInstanceTemplate> tempList = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        // store template list in visitor
        templateBuilder.setTemplateList(tempList);

        // extract global data templates
        this.ast.getSWConfiguration().getGlobalSymbolTable().acceptWalker(templateBuilder);

        // are there templates generated ?
        if (tempList.isEmpty())
        {
            // Caught in generateInstanceInformation and reported as an internal error.
            throw new InternalCompilerException("Unable to generate global template");
        }
        else
        {
            // add configuration template
            IInstanceTemplate cfgTemplate = tempList.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
            // cfgTemplate may be null here; updateTemplate is still called with it before the null
            // check below.
            resultList.updateTemplate(cfgTemplate);

            // Only references starting with "__cfg" (compared in lower case) are pulled in
            // directly; other references come in through the root template dependencies.
            if (cfgTemplate != null)
            {
                for (IInstanceObject instObj : cfgTemplate.getInstanceObjects())
                {
                    // The reference name is lower-cased before the lookup, so the lookup expects
                    // template names that match in lower case.
                    String refName = instObj.getReferenceName().toLowerCase();
                    if (refName.startsWith("__cfg"))
                    {
                        // find template in temporary list
                        resultList.updateTemplate(tempList.getInstanceTemplateByName(refName));
                    }
                }
            }

            // search for var_cfg templates
            for (IInstanceTemplate tmpTemplate : tempList.getElements())
            {
                // var_cfg template ?
                if (tmpTemplate.getName().toLowerCase().startsWith("__var_cfg"))
                {
                    // yes, add template to result list
                    resultList.add(tmpTemplate);
                }
            }

            // now add templates for all root nodes in instance tree
            this.addTemplatesWithDependencies(tempList, resultList, this.rootTemplateNames);
        }
        // The same template can be handed to result more than once from the steps above; whether
        // duplicates are merged depends on TemplateList.
        return resultList;
    }

    /**
     * Supportive method to add templates and its dependencies to result list.
     * Note: this method is recursive
     *
     * @param source template list to extract templates from
     * @param result template list to add templates to
     * @param templateNames names of templates to add
     */
    private void addTemplatesWithDependencies(TemplateList<IInstanceTemplate> source, TemplateList<IInstanceTemplate> result, Collection<String> templateNames)
    {
        // check for input data
        if ((source == null) || (result == null))
        {
            // A null source or result adds nothing; templateNames must not be null.
            return;
        }
        // run through specified templates
        for (String tempName : templateNames)
        {
            // get specified template
            IInstanceTemplate tmpTemplate = source.getInstanceTemplateByName(tempName);
            // check for existance
            if (tmpTemplate != null)
            {
                // add to result list
                result.add(tmpTemplate);
                // now check for dependencies of template
                Collection<String> childTemplates = new Vector<String>();
                // Every non-leaf object is taken to reference another template. Recursion ends
                // only when a template has no non-leaf objects, so a cycle of references would
                // never stop.
                for (IInstanceObject instObj : tmpTemplate.getInstanceObjects())
                {
                    // check whether instance is leaf
                    if (!instObj.isLeaf())
                    {
                        // no leaf, I assume it has references, so add name
                        childTemplates.add(instObj.getReferenceName());
                    }
                }
                // now check whether child templates were found
                if (childTemplates.size() > 0)
                {
                    // yes, add them as well to result list
                    this.addTemplatesWithDependencies(source, result, childTemplates);
                }
            }
        }
    }

    /**
     * Setter for instance template list
     *
     * @param templates instance template list needed for instance tree generation
     */
    public void setInstanceTemplates(IInstanceTemplateList<IInstanceTemplate> templates)
    {
        // set templates for instance tree generation
        instanceTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);


        // import all templates into this analyzers template list
        this.instanceTemplates.mergeWithList(templates);
    }

    /**
     * Method to generate instance tree
     */
    private ConfigurationNode buildInstanceTree()
    {
        // create instance node
        ConfigurationNode instanceNode = new ConfigurationNode();
        // create builder
        InstanceTreeBuilder treeBuilder = new InstanceTreeBuilder();
        // inject required data
        treeBuilder.setTypeTable(this.ast.getTypeTable());
        // hand instance node to obtain instance tree
        treeBuilder.setInstanceTreeRoot(instanceNode);
        // run walker
        this.ast.acceptWalker(treeBuilder);

        // check for error
        if (treeBuilder.hasError())
        {
            // On a failed build the partial, unnumbered tree is returned, and the caller still
            // stores and walks it.
            this.instanceInformation.addAllErrors(treeBuilder.getErrors());
            return instanceNode;
        }
        else
        {
            // number the instance tree nodes
            InstanceTreeNumberGenerator instanceNumberGenerator = new InstanceTreeNumberGenerator();
            // create tree visitor with generator
            InstanceTreeStandardVisitor instanceTreeVisitor = new InstanceTreeStandardVisitor(instanceNumberGenerator);
            // now run on tree
            instanceNode.acceptWalker(instanceTreeVisitor);

            // The console dump walks the whole tree, so it only runs when debug logging is on.
            if (log.isDebugEnabled())
            {
                // output instance tree
                log.debug("------ Instance Tree ------");
                instanceNode.acceptWalker(new ConsoleTypeOut());
            }
        }
        return instanceNode;
    }

    /**
     * Returns software configuration structure
     *
     * @return software configuration structure
     */
    public ISoftwareConfig getConfigData()
    {
        // return software configuration model representant
        return this.ast.getSWConfiguration();
    }

    /**
     * Generate global initializer templates
     * @return global initializer templates
     */
    public IInstanceTemplateList<IInitializerTemplate> generateGlobalInitializerTemplates()
    {
        // Holds templates only after generateInstanceInformation has run successfully; until then
        // the list is empty.
        return this.initializerTemplates;
    }

    /**
     * Builds initializer templates
     *
     * @return <code>true</code> if successful
     *         <code>false</code> if error occured
     */
    private boolean buildInitializerTemplates()
    {
        // check for existance of datatable
        if ((this.ast.getSWConfiguration() != null) &&
            (this.ast.getSWConfiguration().getGlobalSymbolTable() != null))
        {
            // run AST walker for merging global initializers
            GlobalMergeInitializer initAstWalker = new GlobalMergeInitializer(instanceInformation.getGlobalDataTemplates(), this.ast.getTypeTable());
            // The global initializers are merged into the global data templates before
            // InitTemplateBuilder reads them through instanceInformation.
            this.ast.getSWConfiguration().acceptWalker(initAstWalker);

            if (initAstWalker.hasError())
            {
                // add errors
                instanceInformation.addAllErrors(initAstWalker.getErrors());
                // Returns at the first failing walker; later walkers are never run on a
                // configuration with errors.
                return false;
            }

            // The builder receives the merged list holding type, global and resource templates.
            InitTemplateBuilder initTemplateBuilder = new InitTemplateBuilder();
            initTemplateBuilder.setTypeTemplates(this.instanceTemplates);
            initTemplateBuilder.setGlobalDataInformation(this.instanceInformation);
            this.ast.getSWConfiguration().acceptWalker(initTemplateBuilder);

            if (initTemplateBuilder.hasError())
            {
                // add errors
                instanceInformation.addAllErrors(initTemplateBuilder.getErrors());
                return false;
            }
            // Templates are added to the list that generateGlobalInitializerTemplates returns.
            for (CommonInitializerTemplate tmp : initTemplateBuilder.getInitializerData())
            {
                this.initializerTemplates.add(tmp);
            }
        }
        else
        {
            // A missing configuration or symbol table gives false with no error recorded.
            return false;
        }

        // Reached only when both walkers ran without errors.
        return true;
    }
}
