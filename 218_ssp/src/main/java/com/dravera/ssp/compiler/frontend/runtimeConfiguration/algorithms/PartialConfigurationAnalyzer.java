/*
 * Builds runtime instance information for one software configuration AST. It keeps only the
 * configuration-variable templates, a chosen set of templates, and every template those reference.
 * A caller must pass templates through setInstanceTemplates before generateInstanceInformation
 * runs. That method builds and numbers an instance tree from the AST, then derives global
 * templates from the global symbol table and merges them into the held template list. Next it
 * walks the tree to map global variables to the tasks that use them, and last it merges in heap
 * templates built from resource declarations. Builder and visitor errors, and internal compiler
 * exceptions, are collected in the returned result rather than thrown.
 */
package com.dravera.ssp.compiler.frontend.runtimeConfiguration.algorithms;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.InstanceTreeBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.TemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.ConsoleTypeOut;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.InstanceTreeNumberGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.qod.GlobalVarUsageVisitor;
import com.dravera.ssp.compiler.frontend.generators.RuntimeInstanceInformation;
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
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

public class PartialConfigurationAnalyzer implements IConfigurationAnalyzer {
    private static final Logger logger = Logger.getLogger(PartialConfigurationAnalyzer.class);

    /**
     * Null until setInstanceTemplates runs, and generateInstanceInformation records an internal
     * error while it is null. Global and heap templates are merged into it on each run, so
     * repeated runs keep adding to the same list.
     */
    private TemplateList<IInstanceTemplate> instanceTemplates = null;

    final private TemplateList<IInitializerTemplate> initializerTemplates = new TemplateList<IInitializerTemplate>(
            ETemplateListType.INITIALIZER_TEMPLATE_LIST);

    final private Ast ast;

    /**
     * Replaced by a fresh result at the start of every generateInstanceInformation call.
     * buildInstanceTree and analyzeGlobalVariables write into it, so they may only run after that
     * assignment.
     */
    private RuntimeInstanceInformation instanceInformation = null;

    /**
     * Names of templates to include besides the configuration-variable ones;
     * collectReferencedTemplates starts from these and follows their references.
     */
    final private Set<String> templateNames;

    /**
     * Constructor
     *
     * @param ast         , SWConfiguration-Tree
     * @param templateSet , a set of template names which should be part of the generated instance information,
     *                    together with all templates referenced by them
     */
    public PartialConfigurationAnalyzer(final Ast ast, final Set<String> templateSet) {
        this.ast = ast;
        this.templateNames = templateSet;
    }

    @Override
    public IRuntimeInstanceInformation generateInstanceInformation(
            final ISourceDocument rootDocument) {
        instanceInformation = new RuntimeInstanceInformation();
        try
        {
            // rootDocument is only checked for null here; nothing else in this method reads it.
            if ((instanceTemplates == null) || (rootDocument == null))
            {
                throw new InternalCompilerException("Either templates are missing or document to generate code for is not set");
            }

            // Build InstanceTreeRoot
            final ConfigurationNode instanceTreeRoot = buildInstanceTree();
            // The tree must be stored before analyzeGlobalVariables, which reads it back from
            // instanceInformation. It is stored even when the builder reported errors, and in that
            // case it was never numbered.
            instanceInformation.setInstanceTree(instanceTreeRoot);

            final TemplateList<IInstanceTemplate> globalTemplateList = generateGlobalTemplate();
            instanceInformation.addAllGlobalDataTemplates(globalTemplateList);
            // This merge has to come before analyzeGlobalVariables, whose usage visitor is built
            // over instanceTemplates and so needs the global templates in it.
            instanceTemplates.mergeWithList(globalTemplateList);
            this.analyzeGlobalVariables();

            final TemplateList<IInstanceTemplate> heapTemplateList = buildHeapTemplates();
            instanceTemplates.mergeWithList(heapTemplateList);
        } catch (final InternalCompilerException e) {
            // Only InternalCompilerException becomes a problem here; the steps after the failing
            // one are skipped and the partly filled result is still returned.
            final Problem problem = new Problem();
            problem.setErrorText(e.getMessage());
            problem.setProblemType(EProblemType.INTERNAL_ERROR);
            instanceInformation.addError(problem);
        }

        return instanceInformation;
    }

    /**
     * Walks the instance tree with a usage visitor over the merged templates, appends its errors,
     * and turns its variable-to-tasks map into the task variable container.
     */
    private void analyzeGlobalVariables() {
        final GlobalVarUsageVisitor globalVarUsageVisitor = new GlobalVarUsageVisitor(instanceTemplates);
        final InstanceTreeStandardVisitor treeVisitor = new InstanceTreeStandardVisitor();
        treeVisitor.setVisitor(globalVarUsageVisitor);
        instanceInformation.getInstanceTree().acceptWalker(treeVisitor);
        if (globalVarUsageVisitor.hasErrors()) {
            instanceInformation.getErrors().addAll(globalVarUsageVisitor.getErrors());
        }
        final TaskVariableContainer container = this.buildTaskVariableContainer(globalVarUsageVisitor.getVarMap());
        instanceInformation.setTaskVariableContainer(container);
    }

    /**
     * Builds the TaskVariableContainer based on the variable map from the usage visitor.
     *
     * @param varMap
     *            , Map of global variables to tasks using these variables
     * @return , the task variable container containing the task variable maps needed for generation
     */
    private TaskVariableContainer buildTaskVariableContainer(
            final Map<String, LinkedList<String>> varMap) {
        final TaskVariableContainer container = new TaskVariableContainer();
        TaskVariableMap map = null;
        final Set<String> keys = varMap.keySet();
        int counter = 1;
        // Groups variables whose task lists are equal into one map, where equality means the same
        // tasks in the same order, as LinkedList.equals compares. Maps are numbered from 1 in key
        // iteration order. For example, {a:[T1], b:[T2], c:[T1]} iterated as a, b, c gives map 1
        // with a and c and map 2 with b, and c is skipped on its own turn.
        for (int i = 0, size = keys.size(); i < size; i++)
        {
            final String key = (String) keys.toArray()[i];
            final LinkedList<String> taskList = varMap.get(key);
            // map is null only on the first key. After that, a key is skipped when the container
            // already reports it, which is how a variable folded into an earlier group avoids a
            // second map.
            if ((map == null) || !container.containsVariable(key))
            {
                map = new TaskVariableMap();
                map.addVariable(key);
                map.addTaskList(taskList);
                map.setId(counter++);
                container.add(map);
                // Only later keys are scanned, since each earlier one either started its own map
                // or already joined one.
                for (int k = i + 1; k < size; k++)
                {
                    final LinkedList<String> tmp = varMap.get((String) keys.toArray()[k]);
                    if (taskList.equals(tmp))
                    {
                        map.addVariable((String) keys.toArray()[k]);
                    }
                }
            }
        }
        final IInstanceTemplate configVarTep =
            this.instanceTemplates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
        // A separate map with id 0 collects the output variables of the configuration-variables
        // template that no task uses, meaning those absent from varMap. It is added only if it got
        // at least one variable.
        map = new TaskVariableMap();
        map.setId(0); // id 0 is reserved for the configuration output variables not used by any task
        map.addTask(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
        if (configVarTep != null) {
            for (final IInstanceObject javaVariable : configVarTep.getInstanceObjects())
            {
                if (javaVariable.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)
                {
                    if (varMap.get(javaVariable.getElementName()) == null) {
                        map.addVariable(javaVariable.getElementName());
                    }
                }
            }
        }
        if (map.getVariables().size() > 0) {
            container.add(map);
        }

        return container;
    }


    /**
     * Builds heap templates
     */
    private TemplateList<IInstanceTemplate> buildHeapTemplates() {
        // One shared builder walks every resource declaration of the software configuration and
        // fills a new heap list.
        final TemplateList<IInstanceTemplate> heapTemplates = new TemplateList<IInstanceTemplate>(
                ETemplateListType.HEAP_TEMPLATE_LIST);
        final TemplateBuilder templateBuilder = new TemplateBuilder();
        templateBuilder.setTemplateList(heapTemplates);
        for (final IResourceDeclaration resource : this.ast.getSWConfiguration()
                .getResourceDeclarations()) {
            resource.acceptWalker(templateBuilder);
        }
        return heapTemplates;
    }

    private TemplateList<IInstanceTemplate> generateGlobalTemplate() throws InternalCompilerException {
        final TemplateList<IInstanceTemplate> globalTemplates = new TemplateList<IInstanceTemplate>(
                ETemplateListType.HEAP_TEMPLATE_LIST);
        final TemplateBuilder templateBuilder = new TemplateBuilder();

        // The builder writes into a scratch list holding every template derived from the global
        // symbol table; only selected ones are copied into globalTemplates below.
        final TemplateList<IInstanceTemplate> templateList = new TemplateList<IInstanceTemplate>(
                ETemplateListType.HEAP_TEMPLATE_LIST);
        templateBuilder.setTemplateList(templateList);
        this.ast.getSWConfiguration().getGlobalSymbolTable()
                .acceptWalker(templateBuilder);

        // An empty scratch list aborts the whole run through the catch in
        // generateInstanceInformation.
        if (templateList.isEmpty()) {
            throw new InternalCompilerException("Unable to generate global template");
        } else {
            IInstanceTemplate globalTemp = (IInstanceTemplate) templateList
                    .getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
            // The configuration-variables template goes in first; updateTemplate is called even
            // when the lookup returned null.
            globalTemplates.updateTemplate(globalTemp);
            if (globalTemp != null) {
                for (final IInstanceObject object2 : globalTemp.getInstanceObjects()) {
                    // Reference names are lowercased before both the prefix test and the lookup,
                    // so a child template is found only under its lowercased name; for example,
                    // reference __CFG_X is looked up as __cfg_x.
                    final String name = object2.getReferenceName().toLowerCase();
                    if (name.startsWith("__cfg")) {
                        globalTemp = (IInstanceTemplate) templateList
                                .getInstanceTemplateByName(name);
                        globalTemplates.updateTemplate(globalTemp);
                    }
                }
            }

            // Templates whose names start with __var_cfg, in any letter case, are added whether
            // anything references them or not.
            for (final IInstanceTemplate template : templateList.getElements()) {
                if (template.getName().toLowerCase().startsWith("__var_cfg")) {
                    globalTemplates.add(template);
                }
            }

            this.collectReferencedTemplates(templateList, globalTemplates, this.templateNames);
        }
        return globalTemplates;
    }

    /**
     * Works depth-first: each name found in source is added to destination, then the reference
     * names of its non-leaf objects are followed recursively. Names not in source are ignored, and
     * nothing is added if either list is null.
     */
    private void collectReferencedTemplates(
            final TemplateList<IInstanceTemplate> source,
            final TemplateList<IInstanceTemplate> destination,
            final Collection<String> names) {
        if ((source != null) && (destination != null)) {
            for (final String name : names) {
                final IInstanceTemplate instanceTemplate = source.getInstanceTemplateByName(name);
                if (instanceTemplate != null) {
                    destination.add(instanceTemplate);
                    final Collection<String> referencedTemplateNames = new Vector<String>();
                    for (final IInstanceObject object : instanceTemplate.getInstanceObjects()) {
                        if (!object.isLeaf()) {
                            referencedTemplateNames.add(object.getReferenceName());
                        }
                    }
                    if (referencedTemplateNames.size() > 0) {
                        this.collectReferencedTemplates(source, destination, referencedTemplateNames);
                    }
                }
            }
        }
    }

    @Override
    public void setInstanceTemplates(
            final IInstanceTemplateList<IInstanceTemplate> instanceTemplates) {
        // Merges into a new list owned by this analyzer, so later merges in
        // generateInstanceInformation go into that list rather than into the argument.
        this.instanceTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        this.instanceTemplates.mergeWithList(instanceTemplates);

    }

    /**
     * Builds the instanceTree
     */
    private ConfigurationNode buildInstanceTree() {
        // Builds the tree under a fresh root using the AST's type table. On builder errors, the
        // errors go to instanceInformation and the root is returned without numbering. Otherwise a
        // second walk numbers every node, and the tree is printed when debug logging is on.
        final ConfigurationNode instanceTreeRoot = new ConfigurationNode();

        final InstanceTreeBuilder instanceTreeConstructor = new InstanceTreeBuilder();
        instanceTreeConstructor.setTypeTable(this.ast.getTypeTable());
        instanceTreeConstructor.setInstanceTreeRoot(instanceTreeRoot);
        this.ast.acceptWalker(instanceTreeConstructor);
        if (instanceTreeConstructor.hasError()) {
            this.instanceInformation
                    .addAllErrors(instanceTreeConstructor.getErrors());
        } else {


            final InstanceTreeNumberGenerator instanceTreeNumberGenerator = new InstanceTreeNumberGenerator();
            final InstanceTreeStandardVisitor instanceTreeVisitor = new InstanceTreeStandardVisitor(instanceTreeNumberGenerator);
            instanceTreeRoot.acceptWalker(instanceTreeVisitor);

            if (logger.isDebugEnabled()) {
                logger.debug("------ Instance Tree ------");
                instanceTreeRoot.acceptWalker(new ConsoleTypeOut());
            }
        }
        return instanceTreeRoot;
    }

    /**
     * Returns the software configuration held by the AST given to the constructor.
     */
    public ISoftwareConfig getConfigData() {
        return this.ast.getSWConfiguration();
    }

    @Override
    public IInstanceTemplateList<IInitializerTemplate> generateGlobalInitializerTemplates() {
        // Returns the analyzer's own initializer list, the same object on every call.
        return this.initializerTemplates;
    }
}
