/*
 * Drives one compilation run for a channel. It parses all source documents into an AST, resolves
 * library dependencies and builds the instance tree. It then turns declaration components into
 * heap, stack, initializer, production and consumption templates. When a tree exists, it also
 * derives the instance table, the POU instance name table, the task configuration and the instance
 * configuration. After that it generates binary code objects for precompiled dependencies and C
 * body code objects for IL and ST documents, assigns code and data access IDs, and attaches
 * generated C headers to the matching heap templates. Results and problems build up in shared
 * fields, so resetState must come first and later steps depend on fields that earlier steps set.
 */
package com.dravera.ssp.compiler.frontend2.controllers;

import com.dravera.ssp.compiler.common.errors.FrontendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.ccode.CBodyCodeListingCopy;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.PouInstanceNameTableBuilder;
import com.dravera.ssp.compiler.frontend.controllers.data.FrontendOutput;
import com.dravera.ssp.compiler.frontend.generators.BCodeGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICCodeGeneratorFactory;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICheaderGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ICompiler;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendInputData;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.BcodeObject;
import com.dravera.ssp.compiler.frontend.model.CcodeObject;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.tools.PouNameExtractor;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.PouNode;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.DeclarationComponent;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.DependencyResolver;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.InitValueExtractor;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.ToDataTemplateConverter;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.ToInitTemplateConverter;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.ToStackTemplateConverter;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeWalker;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.PIOTemplateGenerator;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.InstanceConfigurationBuilder;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.InstanceTableBuilder;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.InstanceTreeBuilder;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.TaskConfigBuilder;
import com.dravera.ssp.compiler.frontend2.parser.Parser;
import com.dravera.ssp.compiler.frontend2.utils.IDBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This class is dedicated to provide the access to all the features needed by
 * compiler to perform its job.
 */
public class Frontend2 implements ICompiler {

    private static final Logger logger = Logger.getLogger(Frontend2.class);

    /**
     * Binary code objects reported by the dependency resolver in parseAst. The field is null after
     * resetState until parseAst fills it, and generateCodeObjects iterates it, so code generation
     * must run after parsing.
     */
    private List<PrecompiledCodeObject> precompiledObjects;
    /**
     * Library source documents found by dependency resolution, keyed as the resolver returns them.
     * They join the second document set used for code and header generation, but not the first set
     * that is parsed.
     */
    private HashMap<String, ISourceDocument> dependencyDocuments = null;
    /**
     * Channel of the current run. Only CHANNEL_A adds diagnostic documents in
     * collectSourceDocuments and sets the parser's second constructor flag to true.
     */
    private EChannelIDs channelId;

    /**
     * Reused across runs and cleared by resetState. It receives the data templates and gets C
     * headers attached by name. The global-variables template is then moved out of it before it is
     * handed to the output as template storage.
     */
    private final TemplateList<IInstanceTemplate> heapTemplates = new TemplateList<IInstanceTemplate>(
            ETemplateListType.HEAP_TEMPLATE_LIST);

    /**
     * Filled by convertToStackTemplates and handed to the output as stack storage at the end of a
     * successful run.
     */
    private final TemplateList<IInstanceTemplate> stackTemplates = new TemplateList<IInstanceTemplate>(
            ETemplateListType.STACK_TEMPLATE_LIST);

    /**
     * Filled by convertToInitTemplates and handed to the output as initializer storage.
     */
    private final TemplateList<IInitializerTemplate> initializerTemplates = new TemplateList<IInitializerTemplate>(
            ETemplateListType.INITIALIZER_TEMPLATE_LIST);

    /**
     * Assigned only by addPioTemplates when an instance tree exists, and read by
     * TaskConfigBuilder. resetState does not clear them.
     */
    private TemplateList<IInstanceTemplate> productionTemplates = null, consumptionTemplates = null;

    /**
     * Internal problems recorded by addProblem and copied from failed generators. compile adds
     * them to the output when code object or header generation returns false.
     */
    private Collection<IProblem> problems = null;
    /**
     * Recreated by resetState. Every return in compile hands back this object.
     */
    private FrontendOutput output = null;

    /**
     * Starts empty and is replaced by the parser's per-POU protection states in parseAst. The
     * instance tree builder and the data template converter read it only after that replacement.
     */
    private HashMap<String, EProtectionState> protectionStates = new HashMap<>();

    /**
     * POU nodes of the AST, keyed by upper-case POU name.
     */
    private HashMap<String, PouNode> pouMap = null;

    // ----------------------------- Task Management
    private TreeNode<InstanceTreeData> instanceTreeRoot;

    /**
     * Variable configuration extracted from the configuration node. It is set only when an
     * instance tree exists and is consumed by InstanceConfigurationBuilder.
     */
    private ArrayList<ArrayList<String>> varConfig;

    /**
     * Code access IDs keyed by lower-case POU name. The map is shared with InstanceTreeBuilder and
     * filled or reused by assignAccessIds. resetState does not clear it, so entries persist across
     * runs on the same instance.
     */
    private TreeMap<String, String> codeAccessIds = new TreeMap<>();

    /**
     * Data access IDs with the same keying as codeAccessIds. The map is also given to IDBuilder
     * and InstanceTreeBuilder, so all three see the same entries.
     */
    private TreeMap<String, String> dataAccessIds = new TreeMap<>();

    /**
     * Supplies the body, header and type generators used in generateCcodeObject and
     * generateHeaders.
     */
    private ICCodeGeneratorFactory codeGeneratorFactory;

    /**
     * Leaves codeGeneratorFactory null, while code and header generation both read it.
     */
    @Deprecated
    public Frontend2() {

    }

    public Frontend2(ICCodeGeneratorFactory aCodeGeneratorFactory) {
        this.codeGeneratorFactory = aCodeGeneratorFactory;
    }

    /**
     * Returns the shared output on every normal path, with failures recorded in it as errors.
     * Problems from code object or header generation end the run early without template storage
     * being set. An InternalCompilerException thrown outside the inner try leaves the method, but
     * the finally block still clears StringCache.
     */
    @Override
    public ICompilerOutput compile(EChannelIDs channelType,
            ISourceDocument config, Collection<ISourceDocument> safeDocuments,
            Collection<ISourceDocument> normalDocuments,
            Collection<ISourceDocument> diagDocuments,
            IUdpTaskConfiguration ultraDuoConfig, ILibAdapter libAdapter,
            IFrontendInputData frontendInputData, ETargetDevice targetDevice,
            int modeNumber) {

        try {
            // Must run first. It clears the reused template lists and creates the output and
            // problem list that every later step writes to.
            resetState();
            // validates the target device, throws for unsupported ones
            toCpuArchitecture(targetDevice);

            // Set before documents are collected and parsed, since both branch on the channel.
            this.channelId = channelType;

            if (config != null) {
                logger.info("*** Configuration ***");
                logger.info(config.getVarContents());
            }

            // Without a task configuration, the run stops here with only this error. The finally
            // block still runs.
            if (ultraDuoConfig == null) {
                output.addError(EProblemType.INTERNAL_ERROR,
                        "UdpTaskConfiguration is missing");
                return output;
            }

            // Safe POU names keep their original case, while diagnostic names are lower-cased
            // before the later template lookup in convertToDataTemplates.
            ArrayList<String> safePouNames = new ArrayList<String>();
            if (safeDocuments != null) {
                for (ISourceDocument doc : safeDocuments) {
                    safePouNames.add(PouNameExtractor.getPouName(doc));
                }
            }

            ArrayList<String> diagnosticPouNames = new ArrayList<String>();
            if (diagDocuments != null) {
                for (ISourceDocument doc : diagDocuments) {
                    diagnosticPouNames.add(PouNameExtractor.getPouName(doc)
                            .toLowerCase());
                }
            }

            // First document set: diagnostic documents (CHANNEL_A only), normal documents and safe
            // documents, with the configuration document last. Dependencies are not known yet at
            // this point.
            ArrayList<ISourceDocument> allDocuments = collectSourceDocuments(
                    diagDocuments, normalDocuments, null, safeDocuments, config);

            // Besides the AST, this fills dependencyDocuments, precompiledObjects and
            // protectionStates, which the following steps rely on.
            AstRoot astRoot = parseAst(allDocuments, libAdapter);

            InstanceTreeBuilder treeBuilder = new InstanceTreeBuilder(
                    codeAccessIds, dataAccessIds);

            // Must run before convertToDataTemplates, because addPioTemplates builds production
            // and consumption templates only when this root is non-null.
            this.instanceTreeRoot = treeBuilder.generateInstanceTree(astRoot,
                    diagnosticPouNames, protectionStates);

            InitValueExtractor initValueExtractor = new InitValueExtractor(
                    astRoot, safePouNames);

            // Builds the per-POU declaration components that the data, stack and initializer
            // converters read below.
            initValueExtractor.generatePouInitializer();

            // Besides filling heapTemplates, this sets productionTemplates and
            // consumptionTemplates, which TaskConfigBuilder reads further down.
            convertToDataTemplates(initValueExtractor.getComponents(),
                    heapTemplates, diagnosticPouNames, ultraDuoConfig);

            convertToStackTemplates(initValueExtractor.getComponents());

            // Variable configuration needs both the configuration node and the tree, so it is
            // extracted only when a tree was built. A missing configuration node is then treated
            // as an internal error.
            if (instanceTreeRoot != null) {
                Node config_decl_list = astRoot.getConfiguration();
                if (config_decl_list == null) {
                    throw new InternalCompilerException(
                            "Could not find config node.");
                }
                initValueExtractor.generateVarConfigInitializer(
                        config_decl_list, instanceTreeRoot);
                this.varConfig = initValueExtractor.getVarConfig();
            }

            convertToInitTemplates(initValueExtractor.getComponents(),
                    initializerTemplates);

            if (instanceTreeRoot != null) {
                // The table is generated first because the POU instance name table, the task
                // configuration step and the output all use it.
                InstanceTableBuilder tableBuilder = new InstanceTableBuilder(
                        instanceTreeRoot);

                tableBuilder.generateInstanceTable();

                IPouInstanceNameTable pouInstanceNameTable = createPouInstanceNameTable(tableBuilder
                        .getInstanceTable());
                output.setPouInstanceNameTable(pouInstanceNameTable);

                // Combines the tree with the production and consumption templates set during
                // convertToDataTemplates and with the heap templates.
                TaskConfigBuilder taskConfigBuilder = new TaskConfigBuilder(
                        instanceTreeRoot, productionTemplates,
                        consumptionTemplates, heapTemplates);

                taskConfigBuilder.generateTaskConfig();

                InstanceConfigurationBuilder instanceConfigBuilder = new InstanceConfigurationBuilder(
                        this.instanceTreeRoot, varConfig);
                instanceConfigBuilder.generateInstanceConfiuration();

                output.setInstanceTable(tableBuilder.getInstanceTable());
                output.setInstanceConfigurationList(instanceConfigBuilder
                        .getInstanceConfigList());
            }

            if (astRoot == null) {
                throw new InternalCompilerException("AST not generated");
            }

            // set POU map
            this.pouMap = astRoot.getPouMap();
            // Set further down if a heap template carries the predefined global-variables name.
            IInstanceTemplate globalDataTemplate = null;
            try {
                TemplateList<IInstanceTemplate> localTemplateList = heapTemplates;

                // Second document set: the configuration is left out and the resolved dependency
                // documents are added. The same list feeds both code object and header generation.
                List<ISourceDocument> allIlStCodeDocuments = collectSourceDocuments(
                        diagDocuments, normalDocuments,
                        dependencyDocuments.values(), safeDocuments, null);

                // nothing to translate
                if (allIlStCodeDocuments.isEmpty()) {
                    // Returns before any template storage is set on the output.
                    return output;
                }
                // create ListingCodeObjects
                if (!generateCodeObjects(allIlStCodeDocuments)) {
                    // Generation problems become output errors, and no templates are attached on
                    // this path.
                    output.addAllErrors(problems);
                    return output;
                }
                // create header
                if (!generateHeaders(localTemplateList,
                        allIlStCodeDocuments)) {
                    output.addAllErrors(problems);
                    return output;
                }
            } catch (FrontendControllerException e) {
                // Only the exception message is kept, reported as an internal error.
                output.addError(EProblemType.INTERNAL_ERROR, e.getMessage());
                return output;
            }

            // The name match is case-insensitive against the predefined global-variables name. The
            // first match is moved out of the heap list, and the break ends the loop right after
            // the removal so iteration never continues over the changed list.
            for (IInstanceTemplate template : heapTemplates.getElements()) {
                if (template.getName().equalsIgnoreCase(
                        PredefinedTemplateNames.GLOBAL_VARIABLES.toString())) {
                    globalDataTemplate = template;
                    heapTemplates.getElements().remove(template);
                    break;
                }
            }

            // Global data gets its own list type. This list stays empty when no global-variables
            // template exists.
            TemplateList<IInstanceTemplate> globalTemplateList = new TemplateList<IInstanceTemplate>(
                    ETemplateListType.GLOBAL_HEAP_TEMPLATE_LIST);
            output.setGlobalDataStorage(globalTemplateList);

            if (globalDataTemplate != null)
                globalTemplateList.add(globalDataTemplate);

            // At this point heapTemplates holds all data templates except the global one.
            output.setTemplateStorage(heapTemplates);
            output.setInitializerStorage(initializerTemplates);
            output.setStackStorage(stackTemplates);
            return output;
        } finally {
            // Runs on every return and exception path of compile.
            StringCache.cleanUp();
        }
    }

    /**
     * Maps CPU1_0 to cf5480_elf, CPU2_0 and CPU2_1 to arm_32_elf, and X86_32 to x86_32_elf. Any
     * other value, including null, throws. compile uses the call only for this check and discards
     * the result.
     */
    private ECpuArchitecture toCpuArchitecture(ETargetDevice targetDevice)
            throws InternalCompilerException {
        if (targetDevice == ETargetDevice.CPU1_0) {
            return ECpuArchitecture.cf5480_elf;
        }
        if (targetDevice == ETargetDevice.CPU2_0
                || targetDevice == ETargetDevice.CPU2_1) {
            return ECpuArchitecture.arm_32_elf;
        }
        if (targetDevice == ETargetDevice.X86_32) {
            return ECpuArchitecture.x86_32_elf;
        }
        throw new InternalCompilerException(
                "Unknown or unsupported device target");
    }

    /**
     * Feeds every declaration component to a single converter so its templates accumulate across
     * POUs, then copies them into stackTemplates. Component order follows the HashMap and is
     * unspecified.
     */
    private void convertToStackTemplates(
            HashMap<String, DeclarationComponent> components) {
        if (logger.isDebugEnabled()) {
            logger.debug("-> Converting data to Stack Templates");
        }

        ToStackTemplateConverter stToTemplateConv = new ToStackTemplateConverter();
        for (DeclarationComponent declComp : components.values()) {
            stToTemplateConv.convert(declComp);
        }

        for (InstanceTemplate template : stToTemplateConv.getTemplates()
                .values()) {
            stackTemplates.add(template);
        }
    }

    /**
     * Parses declarations first, then code, and asks the DependencyResolver which library
     * documents and precompiled objects the AST needs. If documents come back, they are merged
     * into the AST with splittedParse, and dependencies are resolved once more on the new AST. Any
     * non-internal parsing exception is replaced by an InternalCompilerException with a generic
     * message.
     */
    private AstRoot parseAst(ArrayList<ISourceDocument> allDocuments,
            ILibAdapter libAdapter) {

        logger.info("*** Compiler2 parsing documents ***");

        // The second argument is true only on CHANNEL_A.
        Parser parser = new Parser(allDocuments,
                channelId == EChannelIDs.CHANNEL_A ? true : false, true);

        AstRoot astRoot;
        try {
            astRoot = parser.parseCode(parser.parseDeclarationOnly());
        } catch (InternalCompilerException e) {
            throw e;
        } catch (Exception e) {
            throw new InternalCompilerException("Problem occured while parsing.");
        }

        // The resolver is always created for CHANNEL_B, whatever channelId holds.
        DependencyResolver depResolver = new DependencyResolver(libAdapter,
                parser, EChannelIDs.CHANNEL_B);

        // Both fields are recreated here, so the second document set and generateCodeObjects see
        // only this run's dependencies.
        dependencyDocuments = new HashMap<>();
        dependencyDocuments.putAll(depResolver.resolveAstDependencies(astRoot));
        precompiledObjects = new ArrayList<>();
        precompiledObjects.addAll(depResolver.getBinaryCodeObjects());

        if (dependencyDocuments.size() > 0) {
            try {
                astRoot = parser.splittedParse(astRoot,
                        dependencyDocuments.values());
            } catch (InternalCompilerException e) {
                throw e;
            } catch (Exception e) {
                throw new InternalCompilerException(
                        "Problem occured while parsing.");
            }
            // The resolver is cleared before the second pass over the merged AST, and the map
            // returned by that pass is not kept.
            depResolver.reset();
            depResolver.resolveAstDependencies(astRoot);
        }

        // Replaces the initial empty map, and the tree builder and data template converter receive
        // this map.
        this.protectionStates = parser.getPouProtectionStates();
        return astRoot;
    }

    /**
     * Same pattern as convertToStackTemplates, but the templates are added to the given
     * initializer list.
     */
    private void convertToInitTemplates(
            HashMap<String, DeclarationComponent> components,
            TemplateList<IInitializerTemplate> iniTemplates) {

        if (logger.isDebugEnabled()) {
            logger.debug("-> Converting data to Initializer Templates");
        }

        ToInitTemplateConverter initToTemplateConv = new ToInitTemplateConverter();
        for (DeclarationComponent declComp : components.values()) {
            initToTemplateConv.convert(declComp);
        }

        for (IInitializerTemplate template : initToTemplateConv.getTemplates()
                .values()) {
            iniTemplates.add(template);
        }
    }

    /**
     * Converts every component using the parser's protection states and adds the resulting
     * templates to the heap list. It then builds production and consumption templates from the
     * instance tree. Finally, each diagnostic POU name that finds a heap template marks that
     * template as channel-A-only with type DIAGNOSTIC_POU, and names without a template are
     * skipped.
     */
    private void convertToDataTemplates(
            HashMap<String, DeclarationComponent> components,
            TemplateList<IInstanceTemplate> heapTemplateList,
            ArrayList<String> diagnosticPousList,
            IUdpTaskConfiguration ultraDuoConfig) {

        TemplateList<IInstanceTemplate> localHeapList = new TemplateList<IInstanceTemplate>(
                ETemplateListType.HEAP_TEMPLATE_LIST);

        // Protection states must already come from parseAst, since the converter receives the map
        // at construction.
        ToDataTemplateConverter toTemplateConverter = new ToDataTemplateConverter(
                protectionStates);
        for (DeclarationComponent declComp : components.values()) {
            toTemplateConverter.convert(declComp);
        }

        for (InstanceTemplate template : toTemplateConverter.getTemplates()
                .values()) {
            heapTemplateList.add(template);
            localHeapList.add(template);
        }

        addPioTemplates(toTemplateConverter.getConsumptionTemplates(),
                toTemplateConverter.getProductionTemplates(), localHeapList,
                ultraDuoConfig);

        // set diagnostic pous
        if (diagnosticPousList != null) {
            IInstanceTemplate templ;
            for (String pouName : diagnosticPousList) {
                templ = heapTemplateList.getInstanceTemplateByName(pouName);
                if (templ != null) {
                    templ.setChannelAonly(true);
                    templ.setPouType(PouTypeEnum.DIAGNOSTIC_POU);
                }
            }
        }

    }

    /**
     * Generate production and consumption templates
     * 
     * @param consumptionTemplates
     * @param productionTemplates
     * @param localDataList
     * @param ultraDuoConfig
     */
    private void addPioTemplates(
            HashMap<String, InstanceTemplate> consumptionTemplates,
            HashMap<String, InstanceTemplate> productionTemplates,
            TemplateList<IInstanceTemplate> localDataList,
            IUdpTaskConfiguration ultraDuoConfig) {

        // Suffix counter for renamed production elements, restarting at zero on each call.
        int validNeCounter = 0;

        // With no instance tree, productionTemplates and consumptionTemplates keep whatever value
        // they had.
        if (this.instanceTreeRoot != null) {
            PIOTemplateGenerator pioActions = new PIOTemplateGenerator(
                    productionTemplates, consumptionTemplates, ultraDuoConfig);

            // Walking from the root lets the generator collect the productions and consumptions it
            // returns below.
            InstanceTreeWalker treeWalker = new InstanceTreeWalker();
            treeWalker.assignAction(pioActions);
            treeWalker.walkNode(instanceTreeRoot);

            // collect the production and consumption templates
            LinkedList<InstanceTemplate> readTemplates = pioActions
                    .getProductions();

            LinkedList<InstanceTemplate> writeTemplates = pioActions
                    .getConsumptions();

            TemplateList<IInstanceTemplate> writeTemplatesList = new TemplateList<IInstanceTemplate>(
                    ETemplateListType.HEAP_TEMPLATE_LIST);
            TemplateList<IInstanceTemplate> readTemplatesList = new TemplateList<IInstanceTemplate>(
                    ETemplateListType.HEAP_TEMPLATE_LIST);

            // Productions go into writeTemplatesList, which becomes productionTemplates.
            for (InstanceTemplate v : readTemplates) {
                writeTemplatesList.add(v);
            }

            // Reads get(0), so each production template needs at least one instance object. That
            // element is renamed with a numbered name, so two productions become __valid0 and
            // __valid1 in list order.
            for (IInstanceTemplate instanceTemplate : writeTemplatesList
                    .getElements()) {
                String name = ((InstanceObject) instanceTemplate
                        .getInstanceObjects().get(0)).getElementName();
                String validName = "__valid" + validNeCounter++;
                ((InstanceTemplate) instanceTemplate).replaceElementName(name,
                        validName);
            }

            // Consumptions go into readTemplatesList, which becomes consumptionTemplates.
            for (InstanceTemplate v : writeTemplates) {
                readTemplatesList.add(v);
            }

            this.productionTemplates = writeTemplatesList;
            this.consumptionTemplates = readTemplatesList;
        }
    }

    private IPouInstanceNameTable createPouInstanceNameTable(
            IInstanceTable instanceTable) {
        // Derives the name table from the instance table produced by InstanceTableBuilder.
        PouInstanceNameTableBuilder builder = new PouInstanceNameTableBuilder();
        return builder.generate(instanceTable);
    }

    /**
     * Clears the three reused template lists and recreates the output and the problem list. The
     * access ID maps, pouMap, instance tree, varConfig and the production and consumption lists
     * are left as they are.
     */
    private void resetState() {
        initializerTemplates.clear();
        heapTemplates.clear();
        stackTemplates.clear();

        this.dependencyDocuments = null;
        this.precompiledObjects = null;
        this.problems = new ArrayList<>();
        this.output = new FrontendOutput();
    }

    /**
     * Builds one list in a fixed order: diagnostic documents (only on CHANNEL_A), then normal,
     * dependency and safe documents, then the optional declaration-only document last. Null
     * collections are skipped. For example, on CHANNEL_B with two diagnostic and three normal
     * documents and nothing else, the result holds just the three normal ones.
     */
    private ArrayList<ISourceDocument> collectSourceDocuments(
            Collection<ISourceDocument> diagDocuments,
            Collection<ISourceDocument> normalDocuments,
            Collection<ISourceDocument> dependencyDocuments,
            Collection<ISourceDocument> safeDocuments,
            ISourceDocument declarationOnlyDoc) {

        ArrayList<ISourceDocument> allDocuments = new ArrayList<>();
        if (this.channelId == EChannelIDs.CHANNEL_A && diagDocuments != null) {
            allDocuments.addAll(diagDocuments);
        }
        if (normalDocuments != null) {
            allDocuments.addAll(normalDocuments);
        }
        if (dependencyDocuments != null) {
            allDocuments.addAll(dependencyDocuments);
        }
        if (safeDocuments != null) {
            allDocuments.addAll(safeDocuments);
        }
        if (declarationOnlyDoc != null) {
            allDocuments.add(declarationOnlyDoc);
        }

        return allDocuments;
    }

    /**
     * Works in two passes: a binary object for each precompiled dependency, then a C code object
     * for each IL or ST document, with other document types skipped. Each success gets access IDs
     * and is appended to the output. The first failure records a problem and returns false,
     * leaving the earlier objects in the output. pouMap must already be set, since assignAccessIds
     * looks POUs up in it.
     */
    private boolean generateCodeObjects(List<ISourceDocument> documents)
            throws FrontendControllerException {

        // IDBuilder is given the same data ID map that assignAccessIds fills and reads.
        IDBuilder idBuilder = new IDBuilder(dataAccessIds);

        // generate precompiled code
        BCodeGenerator bCodeGenerator = new BCodeGenerator();

        for (PrecompiledCodeObject aPrecompiledCodeObject : precompiledObjects) {
            IBCodeObject bCodeObject = bCodeGenerator
                    .generateBcode(aPrecompiledCodeObject);
            // A null result counts as a failure, with only the generic problem recorded.
            if (bCodeObject != null && bCodeObject.isOk()) {
                assignAccessIds(bCodeObject, idBuilder);
                output.getCodeObjects().add(bCodeObject);
            } else {
                addProblem("Frontend2: Failed to generate the precompiled code.");
                if (bCodeObject != null) {
                    problems.addAll(bCodeObject.getErrors());
                }
                return false;
            }
        }

        for (ISourceDocument aDocument : documents) {
            if (aDocument.getDocumentType() == EDocumentType.IL_DOCUMENT
                    || aDocument.getDocumentType() == EDocumentType.ST_DOCUMENT) {
                IFrontendOutput codeObject;
                codeObject = generateCcodeObject(aDocument, idBuilder);
                if (codeObject == null) {
                    addProblem("Frontend2: C code generation did not return any output. Exiting...");
                    return false;
                } else {
                    if (!codeObject.isOk()) {
                        addProblem("Frontend2: B Channel does not work. The \"errors\" it found are listed below.");
                        problems.addAll(codeObject.getErrors());
                        return false;
                    }
                }
                output.getCodeObjects().add(codeObject);
            }
        }

        return true;
    }

    /**
     * Generates the body code and copies its code, code type, POU name and POU type into a new
     * CBodyCodeListingCopy. That copy is wrapped in a fresh CcodeObject keyed by POU name, the
     * document's protection state is set on it, and access IDs are assigned. Documents that are
     * not IL or ST yield null with a problem.
     */
    private ICcodeObject generateCcodeObject(ISourceDocument aDocument,
            IDBuilder idBuilder) throws FrontendControllerException {

        if (aDocument.getDocumentType() != EDocumentType.IL_DOCUMENT
                && aDocument.getDocumentType() != EDocumentType.ST_DOCUMENT) {
            addProblem("Unknown source code document to translate.");
            return null;
        }
        ICcodeObject cCodeObject = codeGeneratorFactory.getBodyGenerator()
                .generateCcode(aDocument);

        // create CodeObject to apply changes
        CBodyCodeListingCopy cCodeCopy = new CBodyCodeListingCopy();
        cCodeCopy.setCCode(cCodeObject.getCCodeListing().getCCode());
        cCodeCopy.setCodeType(cCodeObject.getCCodeListing().getCodeType());
        cCodeCopy.setPouName(cCodeObject.getCCodeListing().getPouName());
        cCodeCopy.setPouType(cCodeObject.getCCodeListing().getPouType());

        CcodeObject cCodeList = new CcodeObject();
        cCodeList.setCodeList(cCodeObject.getCCodeListing().getPouName(),
                cCodeCopy);
        cCodeObject = cCodeList;
        cCodeObject.getCCodeListing().setProtectionState(
                aDocument.getProtectionState());

        // add access ids
        assignAccessIds(cCodeObject, idBuilder);

        return cCodeObject;
    }

    /**
     * Verifies the template list and the code object count first. It then runs two passes so that
     * type headers are attached before POU headers. Each header goes to the heap template whose
     * name equals the header file name, and headers with no matching InstanceTemplate are dropped.
     * Any failing generator records its errors and makes the method return false.
     */
    private boolean generateHeaders(
            IInstanceTemplateList<IInstanceTemplate> localHeapTemplates,
            List<ISourceDocument> allDocuments)
            throws FrontendControllerException {
        ICheaderGenerator headerGenerator, typeGenerator;
        ICcodeHeader cCodeHeaders;

        if (localHeapTemplates == null) {
            throw new FrontendControllerException(
                    "[Error] template list does not exist");
        } else {
            checkCodeObjectCount(allDocuments); // will throw exception in case
                                                // of failure
        }

        if (allDocuments.isEmpty()) {
            return true;
        }

        headerGenerator = codeGeneratorFactory.getHeaderGenerator();
        typeGenerator = codeGeneratorFactory.getTypeGenerator();

        // --- handle type documents first
        for (ISourceDocument aDocument : allDocuments) {
            // The check sits inside the loop, so an empty template list throws only when at least
            // one document exists.
            if (localHeapTemplates.isEmpty()) {
                throw new InternalCompilerException(
                        "Instance Templates have not been generated.");
            }
            if (aDocument.getDocumentType() == EDocumentType.TYPE) {
                cCodeHeaders = typeGenerator.generateHeaderCode(aDocument);

                if (!cCodeHeaders.isOk()) {
                    addProblem("Frontend: B Channel does not work. The \"errors\" it found are listed below.");
                    problems.addAll(cCodeHeaders.getErrors());
                    return false;
                }

                IInstanceTemplate aTemplate = localHeapTemplates
                        .getInstanceTemplateByName(cCodeHeaders.getHeaderFile()
                                .getFileName());

                // The instanceof test also rejects a null lookup result.
                if (aTemplate instanceof InstanceTemplate) {
                    ((InstanceTemplate) aTemplate)
                            .add(cCodeHeaders.getHeaderFile());
                }
            }
        }

        for (ISourceDocument aDocument : allDocuments) {
            if (aDocument.getDocumentType() == EDocumentType.IL_DOCUMENT
                    || aDocument.getDocumentType() == EDocumentType.ST_DOCUMENT
                    || aDocument.getDocumentType() == EDocumentType.DECLARATION_ONLY) {
                // DECLARATION_ONLY documents are given to the header generator as IL documents and
                // switched back afterwards. If generation throws, the document keeps the IL type.
                boolean reset = false;
                if (aDocument.getDocumentType() == EDocumentType.DECLARATION_ONLY) {
                    reset = true;
                    aDocument.setDocumentType(EDocumentType.IL_DOCUMENT);
                }

                cCodeHeaders = headerGenerator.generateHeaderCode(aDocument);

                if (reset)
                    aDocument.setDocumentType(EDocumentType.DECLARATION_ONLY);

                if (!cCodeHeaders.isOk()) {
                    addProblem("Frontend: B Channel does not work. The \"errors\" it found are listed below.");
                    problems.addAll(cCodeHeaders.getErrors());
                    return false;
                }

                IInstanceTemplate template = localHeapTemplates
                        .getInstanceTemplateByName(cCodeHeaders.getHeaderFile()
                                .getFileName());

                if (template instanceof InstanceTemplate) {
                    ((InstanceTemplate) template).add(cCodeHeaders
                            .getHeaderFile());
                }
            }
        }

        return true;
    }

    /**
     * Compares the number of ICcodeObject entries already in the output with the number of IL and
     * ST documents, and throws an InternalCompilerException on any mismatch. For example, three IL
     * or ST documents with two C code objects throws the missing-objects error. The local variable
     * shadows the field, hence this.output in the loop.
     */
    private boolean checkCodeObjectCount(List<ISourceDocument> allDocuments) {
        IFrontendOutput output;
        int codeObjectCounter = 0, sourceDocumentCounter = 0;

        // count code objects
        for (Iterator<IFrontendOutput> iter = this.output.getCodeObjects()
                .iterator(); iter.hasNext();) {
            output = iter.next();
            if (output instanceof ICcodeObject) {
                codeObjectCounter++;
            }
        }

        // count IL and ST documents
        for (ISourceDocument aDocument : allDocuments) {
            if (aDocument.getDocumentType() == EDocumentType.IL_DOCUMENT
                    || aDocument.getDocumentType() == EDocumentType.ST_DOCUMENT) {
                sourceDocumentCounter++;
            }
        }

        // throw runtime exceptions
        if (codeObjectCounter < sourceDocumentCounter) {
            throw new InternalCompilerException(
                    "Frontend B output is missing some code objects.");
        } else if (codeObjectCounter > sourceDocumentCounter) {
            throw new InternalCompilerException(
                    "Frontend B output contains too much code objects.");
        }

        return true;
    }

    /**
     * Assign the code and data access IDs
     * 
     * @param codeObject
     * @param idBuilder
     */
    private void assignAccessIds(IFrontendOutput codeObject, IDBuilder idBuilder)
            throws FrontendControllerException {
        // C code objects find their POU by upper-case name but cache IDs by lower-case name. An
        // existing pair in both maps is reused; otherwise new IDs are generated and stored. Binary
        // code objects always get freshly generated IDs that are not stored. A missing POU or
        // builder throws, and other output types are left untouched.
        Node pou;

        if ((codeObject instanceof ICcodeObject)) {
            ICcodeObject sourceCode = (ICcodeObject) codeObject;
            pou = pouMap.get(sourceCode.getCCodeListing().getPouName()
                    .toUpperCase());

            if (pou == null || idBuilder == null) {
                throw new FrontendControllerException(
                        "Unable to generate code and data access ID");
            }

            ICCodeListing codeListing = sourceCode.getCCodeListing();
            String pouName = codeListing.getPouName().toLowerCase();
            // Reuse needs entries in both maps. With only one present, both IDs are regenerated
            // and the stored values are overwritten.
            if (codeAccessIds.containsKey(pouName)
                    && dataAccessIds.containsKey(pouName)) {
                codeListing.setCodeAccessID(codeAccessIds.get(pouName));
                codeListing.setDataAccessID(dataAccessIds.get(pouName));
            } else {
                String codeAccessId = idBuilder.generateCodeAccessID(pou);
                codeListing.setCodeAccessID(codeAccessId);
                codeAccessIds.put(pouName, codeAccessId);
                String dataAccessId = idBuilder.generateDataAccessID(pou);
                codeListing.setDataAccessID(dataAccessId);
                dataAccessIds.put(pouName, dataAccessId);
            }
        } else if (codeObject instanceof BcodeObject) {
            BcodeObject sourceCode = (BcodeObject) codeObject;
            pou = pouMap.get(sourceCode.getBCodeListing().getPouName()
                    .toUpperCase());

            if (pou == null || idBuilder == null) {
                throw new FrontendControllerException(
                        "Unable to generate code and data access ID");
            }

            IBinaryCodeListing codeListing = sourceCode.getBCodeListing();
            codeListing.setCodeAccessID(idBuilder.generateCodeAccessID(pou));
            codeListing.setDataAccessID(idBuilder.generateDataAccessID(pou));
        }
    }

    /**
     * Method adds a new problem to a list. This is used to catch internal
     * errors.
     * 
     * @param str
     *            the error text
     */
    private void addProblem(String str) {

        // Problems created here are always of type INTERNAL_ERROR.
        Problem problem = new Problem();
        problem.setErrorText(str);
        problem.setProblemType(EProblemType.INTERNAL_ERROR);
        problem.addTraceLog(1);
        problems.add(problem);
    }

}
