/*
 * Builds a runtime configuration from a configuration document plus optional diagnostic, external
 * and extra documents. generate resets per-call state, gathers the documents in a fixed order and
 * parses them, pulling in library dependencies as needed. It then builds an instance tree and
 * turns the extracted declarations into instance templates, including flattened production and
 * consumption IO lists. Last, it builds the task configuration into the RuntimeConfiguration that
 * the returned output carries. The fields hold per-call state shared between these steps, so calls
 * on one instance must not overlap.
 */
package com.dravera.ssp.compiler.frontend2.runtimeConfiguration.controllers;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.RuntimeConfiguration;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend.algorithms.templates.FlattenIODataVisitorFE;
import com.dravera.ssp.compiler.frontend.algorithms.templates.RepeatingTemplateWalkerFE;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigurationGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.runtimeConfiguration.controllers.RuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.tools.PouNameExtractor;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.DeclarationComponent;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.DependencyResolver;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.InitValueExtractor;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.ToDataTemplateConverter;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeWalker;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.PIOTemplateGenerator;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.PartialInstanceTreeBuilder;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.TaskConfigBuilder;
import com.dravera.ssp.compiler.frontend2.parser.Parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class RuntimeConfigurationGenerator2 implements IRuntimeConfigurationGenerator
{
    private static final Logger logger = Logger.getLogger(RuntimeConfigurationGenerator2.class);

    /**
     * Stored by generate before parsing, because collectDocuments and parseDocuments both branch
     * on whether it is CHANNEL_A.
     */
    private EChannelIDs channelId;

    /**
     * Holds the documents the DependencyResolver returns for the current AST; parseDocuments
     * replaces it on every call.
     */
    private HashMap<String, ISourceDocument> dependencyDocuments = new HashMap<String, ISourceDocument>();
    /**
     * Taken from the parser after all parsing, then passed to PartialInstanceTreeBuilder and
     * ToDataTemplateConverter, so it must be set before either runs.
     */
    private HashMap<String, EProtectionState> pouProtectionStates = new HashMap<String, EProtectionState>();

    /**
     * A fresh instance is made by resetState on each call; generateIoTemplates fills its IO lists
     * and generate adds the task configuration.
     */
    private RuntimeConfiguration runtimeConfiguration = null;
    /**
     * Set in generate before convertDeclarations; generateIoTemplates walks it and does nothing
     * while it is null.
     */
    private TreeNode<InstanceTreeData> instanceTree;
    /**
     * Recreated by resetState, so errors and results from an earlier call do not carry over.
     */
    private RuntimeConfigGeneratorOutput output = null;

    /**
     * All working state is created per call in resetState, so nothing is set up here.
     */
    public RuntimeConfigurationGenerator2()
    {

    }

    /**
     * On channel A, diag documents are placed first in the list of documents to parse.
     */
    @Override
    public IRuntimeConfigGeneratorOutput generate(EChannelIDs channelId, ISourceDocument configurationDocument,
                                                    Collection<ISourceDocument> extraDocuments, Collection<ISourceDocument> ssExternalDocuments,
                                                    Collection<ISourceDocument> diagDocuments, IUdpTaskConfiguration udpTaskConfiguration,
                                                    ILibAdapter libAdapter)
    {
        try
        {
            // Returns before resetState, so the fields keep whatever the previous call left; the
            // finally block still runs.
            if(configurationDocument == null)
            {
                return new RuntimeConfigGeneratorOutput(); // Early exit if nothing has been provided
            }
            resetState();
            // The state has already been reset here, so the error is recorded on a fresh output
            // that carries no runtime configuration.
            if(udpTaskConfiguration == null)
            {
                output.addError(EProblemType.INTERNAL_ERROR, "UdpTaskConfiguration is missing");
                return output;
            }
            this.channelId = channelId;
            logger.info("*** Configuration ***");
            logger.info(configurationDocument.getVarContents());

            // Names are kept as extracted and are handed to InitValueExtractor.
            ArrayList<String> pseudoPouNameList = new ArrayList<>();
            if(extraDocuments != null)
            {
                for(ISourceDocument sourceDocument : extraDocuments)
                {
                    String pseudoPouName = PouNameExtractor.getPouName(sourceDocument);
                    pseudoPouNameList.add(pseudoPouName);
                    logger.info("*** PseudoPOU ***");
                    logger.info(sourceDocument.getVarContents());
                }
            }

            ArrayList<String> diagPouNameList = new ArrayList<>();
            if(diagDocuments != null)
            {
                for(ISourceDocument sourceDocument : diagDocuments)
                {
                    String diagPouName = PouNameExtractor.getPouName(sourceDocument);
                    // Lower-cased so they match the lookup by name in convertDeclarations; the log
                    // line still shows the extracted spelling.
                    diagPouNameList.add(diagPouName.toLowerCase());
                    logger.info("*** DiagPOU ***");
                    logger.info(diagPouName);
                }
            }

            // The external documents go into the second parameter and null into the third, so the
            // parse order is diagnostic (channel A only), external, extra, then configuration
            // last.
            List<ISourceDocument> documentList = collectDocuments(diagDocuments, ssExternalDocuments, null, extraDocuments, configurationDocument);
            AstRoot astRoot = parseDocuments(documentList, libAdapter, udpTaskConfiguration);
            if(astRoot == null)
            {
                throw new InternalCompilerException("AST not generated");
            }

            // Must come before convertDeclarations, whose IO template step walks this tree and is
            // skipped when it is null.
            instanceTree = (new PartialInstanceTreeBuilder()).generateInstanceTree(astRoot, diagPouNameList, pouProtectionStates);

            InitValueExtractor initValueExtractor = new InitValueExtractor(astRoot, pseudoPouNameList);
            // Get Pou init values
            initValueExtractor.generatePouInitializer();
            TemplateList<IInstanceTemplate> temp_templates = new TemplateList<IInstanceTemplate>(
                    ETemplateListType.HEAP_TEMPLATE_LIST);
            // Fills temp_templates with every converted template and, as a side effect, sets the
            // production and consumption lists on runtimeConfiguration.
            convertDeclarations(initValueExtractor.getComponents(), temp_templates, diagPouNameList, udpTaskConfiguration);
            if(temp_templates.isEmpty())
            {
                throw new InternalCompilerException("Instance Templates have not been generated.");
            }
            // Checked only after conversion; if the tree is null the IO lists were never set, and
            // this exception stops the call.
            if(instanceTree == null)
            {
                throw new InternalCompilerException("Instance Tree is not build");
            }
            // Get instance specific init values
            final Node topLevelNode = astRoot.getConfiguration();
            if(topLevelNode == null)
            {
                throw new InternalCompilerException("Could not find config node.");
            }
            // Needs both the configuration node and the instance tree, so it runs after both are
            // checked.
            initValueExtractor.generateVarConfigInitializer(topLevelNode, instanceTree);
            // Build the task configuration
            TaskConfigBuilder taskConfigBuilder = new TaskConfigBuilder(instanceTree, runtimeConfiguration.getProductionList(),
                    runtimeConfiguration.getConsumptionList(), temp_templates);
            // Uses the production and consumption lists set during convertDeclarations; if no task
            // configuration comes out, the call fails instead of returning a partial result.
            taskConfigBuilder.generateTaskConfig();
            if(taskConfigBuilder.getTaskConfigTable().getTaskConfigurations().isEmpty())
            {
                throw new InternalCompilerException("Failed to generate runtime configuration. Aborting...");
            }
            runtimeConfiguration.setTaskConfiguration(taskConfigBuilder.getTaskConfigTable());
            output.setRuntimeConfiguration(this.runtimeConfiguration);
            return output;
        }
        finally
        {
            // Runs on every exit, including the early returns and thrown exceptions.
            StringCache.cleanUp();
        }
    }

    /**
     * Parses declarations first and, only when some task has a user-defined UDP buffer size, the
     * code as well. It then resolves library dependencies, parses those documents into the same
     * AST and resolves again on the result. pouProtectionStates is read from the parser at the
     * end.
     */
    private AstRoot parseDocuments(final List<ISourceDocument> documentList, final ILibAdapter libAdapter,
                                   final IUdpTaskConfiguration udpTaskConfiguration)
    {
        logger.info("*** Compiler2 parsing documents ***");
        dependencyDocuments = new HashMap<String, ISourceDocument>();
        boolean isBackend = true;
        // The second flag is true only on channel A; the backend flag is always true here.
        Parser parser = new Parser(documentList, (channelId == EChannelIDs.CHANNEL_A), isBackend);
        AstRoot astRoot;
        try
        {
            astRoot = parser.parseDeclarationOnly();

            // Always non-null when called from generate, which returns earlier on null.
            if(udpTaskConfiguration != null)
            {
                List<String> taskNames = collectTaskNames(astRoot);
                if(hasUserDefinedUdpBufferSize(udpTaskConfiguration, taskNames))
                {
                    // Full code parsing happens only in this case, e.g. when any one task has a
                    // send or receive buffer size set.
                    astRoot = parser.parseCode(astRoot);
                }
            }
        }
        catch(InternalCompilerException ice)
        {
            // Compiler exceptions pass through unchanged; any other exception is replaced by one
            // with a generic message.
            throw ice;
        }
        catch(Exception e)
        {
            throw new InternalCompilerException("Problem occured while parsing.");
        }

        // The resolver is given CHANNEL_B whatever channelId holds.
        DependencyResolver dependencyResolver = new DependencyResolver(libAdapter, parser, EChannelIDs.CHANNEL_B);
        dependencyDocuments.putAll(dependencyResolver.resolveAstDependencies(astRoot));
        // Parse resolved dependency documents if required
        if(dependencyDocuments.size() > 0)
        {
            try
            {
                astRoot = parser.splittedParse(astRoot, dependencyDocuments.values());
            }
            catch(InternalCompilerException ice)
            {
                throw ice;
            }
            catch(Exception e)
            {
                throw new InternalCompilerException("Problem occured while parsing.");
            }
            // The resolver is cleared and run again on the AST that now holds the dependency
            // documents; the map it returns is not used.
            dependencyResolver.reset();
            dependencyResolver.resolveAstDependencies(astRoot);
        }

        pouProtectionStates = parser.getPouProtectionStates();

        return astRoot;
    }

    /**
     * Returns true if at least one task name has a non-null send or receive size. The loop does
     * not stop at the first match, and an empty list gives false.
     */
    private boolean hasUserDefinedUdpBufferSize(final IUdpTaskConfiguration udpTaskConfiguration, final List<String> taskNames)
    {
        boolean result = false;
        for(String taskName : taskNames)
        {
            if(udpTaskConfiguration.getUserDefinedUdpSendBufferSize(taskName) != null
                    || udpTaskConfiguration.getUserDefinedUdpReceiveBufferSize(taskName) != null)
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * Walks four levels: configuration, its resource configurations, their resources, then each
     * resource's detail nodes. Every TASK_CONFIGURATION detail contributes its first symbol's
     * name. With no configuration node the list is empty, and a task without a name symbol throws.
     */
    private List<String> collectTaskNames(final AstRoot astRoot)
    {
        List<String> taskNames = new ArrayList<String>();
        Node topLevelConfigurationNode = astRoot.getConfiguration();
        if(topLevelConfigurationNode != null)
        {
            List<Node> resourceConfigurationNodes = topLevelConfigurationNode.getNodes();
            for(Node resourceConfiguration : resourceConfigurationNodes)
            {
                List<Node> resourceNodes = resourceConfiguration.getNodes();
                for(Node resource : resourceNodes)
                {
                    List<Node> resourceDetailNodes = resource.getNodes();
                    for(Node resourceDetailNode : resourceDetailNodes)
                    {
                        if(resourceDetailNode.getType() == NodeType.TASK_CONFIGURATION)
                        {
                            Symbol taskNameSymbol = resourceDetailNode.getSymbol(0);
                            if(taskNameSymbol != null)
                            {
                                taskNames.add(taskNameSymbol.getName());
                            }
                            else
                            {
                                throw new InternalCompilerException("Could not find task name symbol");
                            }
                        }
                    }
                }
            }
        }
        return taskNames;
    }

    /**
     * Every declaration component goes through one converter, and each template it produces is
     * added to both the caller's list and a private list. That private list is what the IO
     * flattening resolves against. Diagnostic POUs are then marked channel-A-only, and names with
     * no template are skipped.
     */
    private void convertDeclarations(HashMap<String, DeclarationComponent> components,
                                     TemplateList<IInstanceTemplate> templateList, ArrayList<String> diagPouNames,
                                     IUdpTaskConfiguration udpTaskConfiguration)
    {
        TemplateList<IInstanceTemplate> tmpPioTemplates = new TemplateList<IInstanceTemplate>(
                ETemplateListType.HEAP_TEMPLATE_LIST);
        ToDataTemplateConverter conv = new ToDataTemplateConverter(pouProtectionStates);
        // Iterates a HashMap, so the order of conversion, and of the templates that follow, is not
        // fixed.
        for(DeclarationComponent component : components.values())
        {
            conv.convert(component);
        }
        for(InstanceTemplate template : conv.getTemplates().values())
        {
            templateList.add(template);
            tmpPioTemplates.add(template);
        }
        generateIoTemplates(conv.getConsumptionTemplates(), conv.getProductionTemplates(), tmpPioTemplates,
                udpTaskConfiguration);

        if(diagPouNames != null)
        {
            for(String diagPouName : diagPouNames)
            {
                // The names were lower-cased in generate, so a match depends on how the template
                // list compares names.
                IInstanceTemplate instanceTemplate = templateList.getInstanceTemplateByName(diagPouName);
                if(instanceTemplate != null)
                {
                    instanceTemplate.setChannelAonly(true);
                    instanceTemplate.setPouType(PouTypeEnum.DIAGNOSTIC_POU);
                }
            }
        }
    }

    /**
     * Collects the production and consumption templates found while walking the instance tree.
     * Each goes into a plain list and a copy into a flat list, which is then flattened. All four
     * lists are stored on runtimeConfiguration.
     */
    private void generateIoTemplates(HashMap<String, InstanceTemplate> consTemplates,
                                     HashMap<String, InstanceTemplate> prodTemplates, TemplateList<IInstanceTemplate> pioTemplates,
                                     IUdpTaskConfiguration udpTaskConfiguration)
    {
        if(instanceTree == null)
        {
            // If this returns, runtimeConfiguration keeps no IO lists, and generate then throws
            // because the tree is null.
            return; // Early exit if no tree has been generated
        }
        PIOTemplateGenerator generator = new PIOTemplateGenerator(prodTemplates, consTemplates, udpTaskConfiguration);
        InstanceTreeWalker walker = new InstanceTreeWalker();
        walker.assignAction(generator);
        walker.walkNode(instanceTree);
        LinkedList<InstanceTemplate> myProductions = generator.getProductions();
        LinkedList<InstanceTemplate> myConsumptions = generator.getConsumptions();
        TemplateList<IInstanceTemplate> productionList = new TemplateList<IInstanceTemplate>(
                ETemplateListType.HEAP_TEMPLATE_LIST);
        TemplateList<IInstanceTemplate> consumptionList = new TemplateList<IInstanceTemplate>(
                ETemplateListType.HEAP_TEMPLATE_LIST);
        TemplateList<IInstanceTemplate> flatConsumptionList = new TemplateList<IInstanceTemplate>(
                ETemplateListType.HEAP_TEMPLATE_LIST);
        TemplateList<IInstanceTemplate> flatProductionList = new TemplateList<IInstanceTemplate>(
                ETemplateListType.HEAP_TEMPLATE_LIST);
        for(InstanceTemplate instanceTemplate : myProductions)
        {
            productionList.add(instanceTemplate);
        }
        // The counter follows the order of productionList, so the first production gets
        // "__valid0", the second "__valid1", and so on.
        int idCounter = 0;
        for(IInstanceTemplate prodTemplate : productionList.getElements())
        {
            // Assumes each production template has at least one instance object, and that the
            // first one is an InstanceObject.
            String myName = ((InstanceObject) prodTemplate.getInstanceObjects().get(0)).getElementName();
            String validName = "__valid" + idCounter++;
            ((InstanceTemplate) prodTemplate).replaceElementName(myName, validName);
            flatProductionList.add(new InstanceTemplate(prodTemplate)); // copied
        }
        // Consumption templates keep their element names; only the flat list gets copies.
        for(InstanceTemplate consTemplate : myConsumptions)
        {
            consumptionList.add(consTemplate);
            flatConsumptionList.add(new InstanceTemplate(consTemplate));
        }
        // Flatten
        flattenTemplates(flatProductionList, pioTemplates);
        flattenTemplates(flatConsumptionList, pioTemplates);
        // Set to Runtime Configuration
        runtimeConfiguration.setConsumptionList(consumptionList);
        runtimeConfiguration.setFlatConsumptionList(flatConsumptionList);
        runtimeConfiguration.setProductionList(productionList);
        runtimeConfiguration.setFlatProductionList(flatProductionList);
    }

    /**
     * Uses one walker for the whole list with a fresh visitor per template, resolving IO data
     * against pioTemplates. Null entries are skipped, and the first template whose visitor reports
     * errors stops the loop with an exception.
     */
    private void flattenTemplates(TemplateList<IInstanceTemplate> list,
                                  IInstanceTemplateList<IInstanceTemplate> pioTemplates)
            throws InternalCompilerException
    {
        RepeatingTemplateWalkerFE flattenerWalker = new RepeatingTemplateWalkerFE(pioTemplates);
        for(IInstanceTemplate instanceTemplate : list.getElements())
        {
            if(instanceTemplate != null)
            {
                FlattenIODataVisitorFE myFlattener = new FlattenIODataVisitorFE(instanceTemplate, pioTemplates);
                flattenerWalker.setVisitor(myFlattener);
                instanceTemplate.acceptWalker(flattenerWalker);
                if(myFlattener.hasErrors())
                {
                    throw new InternalCompilerException("Missing io Data");
                }
            }
        }
    }

    /**
     * pouProtectionStates and instanceTree are not cleared here; parseDocuments and generate
     * replace them later in the same call.
     */
    private void resetState()
    {
        dependencyDocuments = null;
        runtimeConfiguration = new RuntimeConfiguration();
        output = new RuntimeConfigGeneratorOutput();
    }

    /**
     * Order matters to the parser: diagnostic documents come first only on channel A, and the
     * configuration document always comes last. A null collection adds nothing, and all five being
     * null gives an empty list.
     */
    private ArrayList<ISourceDocument> collectDocuments(Collection<ISourceDocument> diagDocuments,
                                                        Collection<ISourceDocument> ssDocuments,
                                                        Collection<ISourceDocument> ssExternalDocuments,
                                                        Collection<ISourceDocument> extraDocuments,
                                                        ISourceDocument configurationDocument)
    {
        ArrayList<ISourceDocument> result = new ArrayList<ISourceDocument>();
        if(channelId == EChannelIDs.CHANNEL_A && diagDocuments != null)
        {
            result.addAll(diagDocuments);
        }
        if(ssDocuments != null)
        {
            result.addAll(ssDocuments);
        }
        if(ssExternalDocuments != null)
        {
            result.addAll(ssExternalDocuments);
        }
        if(extraDocuments != null)
        {
            result.addAll(extraDocuments);
        }
        if(configurationDocument != null)
        {
            result.add(configurationDocument);
        }
        return result;
    }

}
