/*
 * Builds a runtime configuration from a configuration source document, plus optional pseudo,
 * inclusion and diagnostic POU documents, in one pass of generate. That pass runs in order: a
 * partial AST build, an optional second code-generating AST build, resolution, semantic analysis,
 * instance template generation, instance information, and finally task configuration with
 * production and consumption lists. The helpers share the generatorOutput field: each failing
 * stage writes its problems there and returns false or returns early, so callers only stop. The
 * flattening helpers rename productions, copy both lists and resolve their IO data. The string
 * cache is cleared however generate ends, including when it throws.
 */
package com.dravera.ssp.compiler.frontend.runtimeConfiguration.controllers;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.RuntimeConfiguration;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigurationTable;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.algorithms.ast.FsstFlagTemplateFixer;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.AstCodeGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.ResolveAST;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.SemanticAnalysis;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.TaskConfigBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.templates.FlattenIODataVisitorFE;
import com.dravera.ssp.compiler.frontend.algorithms.templates.RepeatingTemplateWalkerFE;
import com.dravera.ssp.compiler.frontend.controllers.data.FrontendInputData;
import com.dravera.ssp.compiler.frontend.generators.InstanceTemplateGenerator;
import com.dravera.ssp.compiler.frontend.generators.RuntimeConfigGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IAstGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigurationGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeInstanceInformation;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.GlobalInstanceTemplate;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;
import com.dravera.ssp.compiler.frontend.runtimeConfiguration.algorithms.PartialAstGenerator;
import com.dravera.ssp.compiler.frontend.runtimeConfiguration.algorithms.PartialConfigurationAnalyzer;
import com.dravera.ssp.compiler.frontend.tools.PouNameExtractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Generates Runtime Configuration
 */
public class RuntimeConfigurationGenerator implements IRuntimeConfigurationGenerator {
    /**
     * Used only for debug dumps of the variable contents of pseudo and diagnostic POU documents.
     */
    private static final Logger logger = Logger.getLogger(RuntimeConfigurationGenerator.class);
    /**
     * Replaced at the start of every generate call and written by the private helpers, which
     * report failure by adding errors here and returning false; it stays reachable after the call
     * returns until the next call replaces it.
     */
    private RuntimeConfigGeneratorOutput generatorOutput = null;

    /**
     * Returns the output object on every normal path, with problems recorded in it; an AST that is
     * not partially parsed or not resolved raises InternalCompilerException instead, which leaves
     * the method after the cache cleanup.
     */
    @Override
    public IRuntimeConfigGeneratorOutput generate(final EChannelIDs channelId, final ISourceDocument configDocument,
                                                  final Collection<ISourceDocument> pseudoPouDocuments,
                                                  final Collection<ISourceDocument> inclusionDocuments, final Collection<ISourceDocument> diagPouDocuments,
                                                  final IUdpTaskConfiguration udpTaskConfiguration, final ILibAdapter libAdapter) {
        try {
            // A fresh output per call keeps errors and results of an earlier run out of this one.
            generatorOutput = new RuntimeConfigGeneratorOutput();

            // Without a configuration document there is nothing to build, so an empty output with
            // no errors is returned.
            if (configDocument == null) {
                return generatorOutput;
            }

            // The task configuration is needed later by buildAst and by the task config builder,
            // so its absence is reported before any parsing starts.
            if (udpTaskConfiguration == null) {
                generatorOutput
                        .addError(EProblemType.INTERNAL_ERROR, "UdpTaskConfiguration is missing");
                return generatorOutput;
            }

            // Collects templates from generateInstanceTemplates and the global data templates
            // merged in buildInstanceInformation; the same list is handed down to the analyzer,
            // the flag fixer, the task builder and the IO flattening.
            final IInstanceTemplateList instanceTemplateList = new TemplateList(
                    ETemplateListType.HEAP_TEMPLATE_LIST);
            // Pseudo POU names in document order and in their original case; both AST generators
            // receive this list.
            final ArrayList<String> esfnetPouNames = new ArrayList<>();
            boolean isPartialAstGenerated = false;
            Ast theAst = null;


            // A null collection is treated like an empty one here, and the same collection is
            // still passed on to the AST generators.
            if (pseudoPouDocuments != null) {
                for (ISourceDocument pseudoPouName : pseudoPouDocuments) {
                    esfnetPouNames.add(PouNameExtractor.getPouName(pseudoPouName));

                    if (logger.isDebugEnabled()) {
                        logger.debug("*** PseudoPOU ***");
                        logger.debug(pseudoPouName.getVarContents());
                    }
                }
            }

            // Unlike the pseudo POU names, these are lowercased, e.g. "DiagMain" becomes
            // "diagmain", and the template lookup for diagnostic POUs below uses these lowercased
            // names.
            final ArrayList<String> diagnosticPouNames = new ArrayList<>();
            if (diagPouDocuments != null) {
                for (ISourceDocument diagPou : diagPouDocuments) {
                    diagnosticPouNames.add(PouNameExtractor.getPouName(diagPou).toLowerCase());

                    if (logger.isDebugEnabled()) {
                        logger.debug("*** DiagPOU ***");
                        logger.debug(diagPou.getVarContents());
                    }
                }
            }

            //#################################
            //              AST
            //#################################
            IAstGenerator astGenerator = null;

            // The partial generator always runs first; the boolean returned by its buildAst
            // decides whether a second, code-generating pass follows.
            astGenerator = new PartialAstGenerator(configDocument, inclusionDocuments,
                        pseudoPouDocuments, diagPouDocuments, channelId, libAdapter,
                    esfnetPouNames, diagnosticPouNames);
            // Called through the concrete type because this overload takes the task configuration.
            isPartialAstGenerated = ((PartialAstGenerator) astGenerator).buildAst(udpTaskConfiguration);


            // Captured before the error check so that later stages use this AST unless the second
            // pass replaces it.
            theAst = astGenerator.getAst();
            // Any error from the partial build stops the run here, before the frontend buffered
            // data is attached.
            if (!astGenerator.getErrors().isEmpty()) {
                generatorOutput.addErrors(astGenerator.getErrors());
                return generatorOutput;
            }

            // An AST with no reported errors that is still not marked as partially parsed is
            // treated as an internal failure and thrown rather than added to the output.
            if (!astGenerator.getAst().isPartialParsedCompleted()) {
                throw new InternalCompilerException("Partial Ast hasn't been built");
            }

            //#################################
            //     FRONTEND BUFFERED DATA
            //#################################
            final Ast streamingAst = ((PartialAstGenerator) astGenerator).getStreamingAst();

            // The streaming AST is attached to the output at this point, so it is returned even if
            // a later stage stops with errors; the same object later receives the runtime
            // configuration copy.
            final FrontendInputData frontendInputData = new FrontendInputData();
            frontendInputData.setPartialAst(streamingAst);

            // Attached before any later stage can return early, so the buffered data travels with
            // any result from here on.
            generatorOutput.setFrontendBufferedData(frontendInputData);

            // When the partial pass returns true, a code generator rebuilds from the same inputs
            // seeded with the partial AST; both astGenerator and theAst are replaced, so
            // resolution, library documents and the source document check below all use the second
            // generator.
            if (isPartialAstGenerated) {
                astGenerator = new AstCodeGenerator(configDocument,
                        inclusionDocuments, pseudoPouDocuments, diagPouDocuments,
                        channelId, libAdapter, esfnetPouNames, diagnosticPouNames, theAst);

                ((AstCodeGenerator) astGenerator).buildAst();
                theAst = astGenerator.getAst();
                if (!astGenerator.getErrors().isEmpty()) {
                    generatorOutput.addErrors(astGenerator.getErrors());
                    return generatorOutput;
                }
            }

            // Resolution works on the AST of whichever generator is current at this point.
            final ResolveAST resolveAst = new ResolveAST(astGenerator.getAst(),
                    diagnosticPouNames, true, null);
            resolveAst.resolve();

            // Stop if resolving reported errors
            if (!resolveAst.getErrors().isEmpty()) {
                generatorOutput.addErrors(resolveAst.getErrors());
                return generatorOutput;
            }

            // As with the partial parse check, an unresolved AST without reported errors is an
            // internal failure that is thrown.
            if (!resolveAst.getTheAst().isResolved()) {
                throw new InternalCompilerException("Missing data - AST is not resolved");
            }

            // theAst equals the current generator's AST here; the analysed AST returned below
            // replaces it for all later stages.
            final SemanticAnalysis semanticAnalysis = new SemanticAnalysis(theAst,
                    diagnosticPouNames, null);
            semanticAnalysis.analyse();

            // Stop if the semantic analysis reported errors
            if (!semanticAnalysis.getErrors().isEmpty()) {
                generatorOutput.addErrors(semanticAnalysis.getErrors());
                return generatorOutput;
            }

            theAst = semanticAnalysis.getTheAst();

            // Only the key set of this map is used, as the set of library names handed to the
            // configuration analyzer.
            final HashMap libraryDocuments = astGenerator
                    .getLibraryDocuments();

            // Template generation is skipped when the generator has no source documents, leaving
            // the template list empty until global templates are merged in.
            if (!astGenerator.getSourceDocumentList().isEmpty()
                    && !generateInstanceTemplates(theAst, instanceTemplateList)) {
                // At this point it is assured that generatorOutput contains
                // error(s)
                return generatorOutput;
            }

            // Templates of diagnostic POUs are marked as channel A only and given the diagnostic
            // POU type; a name with no matching template is skipped without an error.
            if (diagPouDocuments != null) {
                for (final String diagPouName : diagnosticPouNames) {
                    final IInstanceTemplate iInstanceTemplate = (IInstanceTemplate) instanceTemplateList
                            .getInstanceTemplateByName(diagPouName);
                    if (iInstanceTemplate != null) {
                        iInstanceTemplate.setChannelAonly(true);
                        iInstanceTemplate.setPouType(PouTypeEnum.DIAGNOSTIC_POU);
                    }
                }
            }
            // On success this stores the runtime configuration in generatorOutput; on failure the
            // errors are already there.
            if (configDocument != null
                    && !buildInstanceInformation(configDocument, theAst, instanceTemplateList,
                    libraryDocuments.keySet(), udpTaskConfiguration)) {
                // At this point it is assured that generatorOutput contains
                // error(s)
                return generatorOutput;
            }

            //#################################
            //     FRONTEND BUFFERED DATA
            //#################################
            final IRuntimeConfiguration runtimeConfiguration = generatorOutput.getRuntimeConfiguration();
            // The copy carries only the consumption and production lists, not the task
            // configuration or the flat lists.
            if (runtimeConfiguration != null) {
                final RuntimeConfiguration copy = new RuntimeConfiguration();
                copy.setConsumptionList((IInstanceTemplateList) runtimeConfiguration.getConsumptionList());
                copy.setProductionList((IInstanceTemplateList) runtimeConfiguration.getProductionList());
                frontendInputData.setRuntimeConfigCopy(copy);
            }

            // Reached only when every stage passed, with the buffered data and runtime
            // configuration set on the output.
            return generatorOutput;
        } finally {
            //free up caches
            StringCache.cleanUp();
        }

    }

    /**
     * Generate all instance templates.
     *
     * @param instanceTemplateList The catalogs to which the generated instance templates are
     *                             added.
     * @return {@link Boolean#TRUE} if all templates are generated successfully,
     * else {@link Boolean#FALSE}.
     */
    private boolean generateInstanceTemplates(final Ast ast,
                                              final IInstanceTemplateList<IInstanceTemplate> instanceTemplateList) {
        // The generator gets the analysed AST first and then produces templates, receiving the
        // shared list as input.
        final InstanceTemplateGenerator instanceTemplateGenerator = new InstanceTemplateGenerator();
        instanceTemplateGenerator.setAst(ast);
        final TemplateList templateList = instanceTemplateGenerator
                .generateInstanceTemplates(instanceTemplateList);
        // A null result and a result that is not OK both end with a generic internal error; in the
        // second case the list's own errors are added before it.
        if (templateList == null) {
            generatorOutput.addError(EProblemType.INTERNAL_ERROR,
                    "RuntimeConfigurationGenerator: failed to generate data templates");
            // At this point it is assured that generatorOutput contains error(s)
            return false;
        }
        if (!templateList.isOk()) {
            generatorOutput.addErrors(templateList.getErrors());
            generatorOutput.addError(EProblemType.INTERNAL_ERROR,
                    "RuntimeConfigurationGenerator: failed to generate data templates");
            // At this point it is assured that generatorOutput contains error(s)
            return false;
        }

        // Merged only after both checks pass, so the shared list is extended only by a successful
        // generation.
        instanceTemplateList.mergeWithList(templateList);

        return true;
    }

    /**
     * InstanceTree is built.
     *
     * @return {@link Boolean#TRUE} if the instance information is generated
     * OK, else {@link Boolean#FALSE}.
     */
    private boolean buildInstanceInformation(final ISourceDocument configurationDocument,
                                             final Ast theAstToProcess,
                                             final IInstanceTemplateList<IInstanceTemplate> instanceTemplateList, final Set<String> libraryNames,
                                             final IUdpTaskConfiguration udpTaskConfiguration) {
        if (configurationDocument != null) {
            // The analyzer needs the AST, the library names and the current templates before it
            // reads the configuration document.
            final PartialConfigurationAnalyzer configurationAnalyzer = new PartialConfigurationAnalyzer(
                    theAstToProcess, libraryNames);
            configurationAnalyzer.setInstanceTemplates(instanceTemplateList);
            final IRuntimeInstanceInformation runtimeInstanceInformation = configurationAnalyzer
                    .generateInstanceInformation(configurationDocument);
            // A null result and a result that is not OK both stop the run; only the second copies
            // the detailed errors before the generic one.
            if (runtimeInstanceInformation == null) {
                generatorOutput.addError(EProblemType.INTERNAL_ERROR,
                        "Failed to generate instance information. Exiting...");
                // At this point it is assured that generatorOutput contains
                // error(s)
                return false;
            }

            if (!runtimeInstanceInformation.isOk()) {
                generatorOutput.addErrors(runtimeInstanceInformation.getErrors());
                generatorOutput.addError(EProblemType.INTERNAL_ERROR,
                        "Failed to generate instance information. Exiting...");
                // At this point it is assured that generatorOutput contains
                // error(s)
                return false;
            }

            // Initialize global variables
            instanceTemplateList.mergeWithList(runtimeInstanceInformation
                    .getGlobalDataTemplates());

            // Looked up after the global data templates are merged, so a configuration variables
            // template coming from them can be found here.
            final IInstanceTemplate gtInstance = (IInstanceTemplate) instanceTemplateList
                    .getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES
                            .toString());
            if (gtInstance != null) {
                final String globalVariables = PredefinedTemplateNames.GLOBAL_VARIABLES.toString();
                final GlobalInstanceTemplate gvTemplate = new GlobalInstanceTemplate(
                        globalVariables, ETypeData.STRUCT);
                gvTemplate.merge(gtInstance, 1);
            }
            final RuntimeConfigGenerator configurationGenerator = new RuntimeConfigGenerator(null);
            configurationGenerator.setTaskVariableContainer(runtimeInstanceInformation
                    .getTaskVariableContainer());

            // Combines the analyzer's configuration data with the task variable container and
            // instance tree from the instance information; the cast allows isOk and getErrors on
            // the concrete type.
            final RuntimeConfiguration runtimeConfiguration = (RuntimeConfiguration) buildRuntimeConfiguration(
                    configurationAnalyzer.getConfigData(), instanceTemplateList,
                    runtimeInstanceInformation.getTaskVariableContainer(),
                    runtimeInstanceInformation.getInstanceTree(), theAstToProcess,
                    udpTaskConfiguration);

            if (runtimeConfiguration == null) {
                generatorOutput.addError(EProblemType.INTERNAL_ERROR,
                        "no runtime configuration found.");
                // At this point it is assured that generatorOutput contains
                // error(s)
                return false;
            }

            // Errors collected while building, from the task config builder or the IO flattening,
            // are copied first and then followed by a generic internal error.
            if (!runtimeConfiguration.isOk()) {
                generatorOutput.addErrors(runtimeConfiguration.getErrors());
                generatorOutput.addError(EProblemType.INTERNAL_ERROR,
                        "Failed to generate runtime configuration. Aborting...");
                // At this point it is assured that generatorOutput contains
                // error(s)
                return false;
            }

            // Stored only after all checks pass, so generate copies only a configuration that
            // passed.
            generatorOutput.setRuntimeConfiguration(runtimeConfiguration);
        }

        return true;
    }

    /**
     * Runtime configuration is build from configuration data, task config,
     * production list and consumption list.
     *
     * @return The runtime configuration object; errors found while building
     * it are collected in it.
     */
    private IRuntimeConfiguration buildRuntimeConfiguration(
            final ISoftwareConfig softwareConfiguration,
            final IInstanceTemplateList<IInstanceTemplate> instanceTemplateList,
            final TaskVariableContainer taskVariableContainer,
            final IInstanceTree instanceTree,
            final Ast ast,
            final IUdpTaskConfiguration udpTaskConfiguration) {
        // Always returns a non-null object; with no software configuration or no resource
        // declarations it stays empty, without errors, lists or task configuration.
        final IRuntimeConfiguration runtimeConfiguration = new RuntimeConfiguration();
        if (softwareConfiguration != null
                && softwareConfiguration.getResourceDeclarations() != null) {

            // The flag fixer runs over the templates before the task config builder reads them.
            final FsstFlagTemplateFixer dataFlagVisitor = new FsstFlagTemplateFixer(
                    instanceTemplateList);
            dataFlagVisitor.run();

            final TaskConfigurationTable taskConfig = new TaskConfigurationTable();

            // A single builder visits every node of the instance tree through the standard
            // visitor, collecting task configurations, productions and consumptions in one walk.
            final TaskConfigBuilder productionAndConsumptionVisitor = new TaskConfigBuilder(
                    udpTaskConfiguration, ast, null);
            productionAndConsumptionVisitor.setConfigData(softwareConfiguration);
            productionAndConsumptionVisitor.setTemplates(instanceTemplateList);
            productionAndConsumptionVisitor.setTaskVariableContainer(taskVariableContainer);

            instanceTree.acceptWalker(new InstanceTreeStandardVisitor(
                    productionAndConsumptionVisitor));

            // Builder errors are recorded, but building goes on, so the lists are still set and
            // flattened and the caller sees the configuration as not OK.
            if (productionAndConsumptionVisitor.hasErrors()) {
                runtimeConfiguration.addErrors(productionAndConsumptionVisitor.getErrors());
            }

            taskConfig.setTaskConfiguration(productionAndConsumptionVisitor.getConfigurations());
            final TemplateList<IInstanceTemplate> myProductions = productionAndConsumptionVisitor
                    .getProductions();
            final TemplateList<IInstanceTemplate> myConsumptions = productionAndConsumptionVisitor
                    .getConsumptions();

            ((RuntimeConfiguration) runtimeConfiguration).setTaskConfiguration(taskConfig);
            ((RuntimeConfiguration) runtimeConfiguration).setConsumptionList(myConsumptions);
            ((RuntimeConfiguration) runtimeConfiguration).setProductionList(myProductions);
            // Runs only after the lists are set, because flattening works on the same production
            // templates.
            this.flattenTemplateLists((RuntimeConfiguration) runtimeConfiguration,
                    instanceTemplateList, myProductions, myConsumptions);
        }
        return runtimeConfiguration;
    }

    /**
     * Copies productions and consumptions into flat lists and resolves their
     * IO data.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void flattenTemplateLists(final RuntimeConfiguration runtimeConfiguration, final IInstanceTemplateList<IInstanceTemplate> instanceTemplateList,
                                      final TemplateList<IInstanceTemplate> myProductions, final TemplateList<IInstanceTemplate> myConsumptions) {
        // Productions are renamed and copied, consumptions are only copied, and then both copies
        // are walked to resolve IO data.
        final TemplateList flattenedProductions = new TemplateList(ETemplateListType.HEAP_TEMPLATE_LIST);
        TemplateList flattenedConsumptions;
        int prodCount = 0;
        // Each production must have at least one instance object, because the name of the first
        // one is read; the rename is applied to the original template before it is copied, so the
        // production list set earlier carries the new names too.
        for (final IInstanceTemplate instanceTemplate : myProductions.getElements()) {
            final String elementName = ((InstanceObject) instanceTemplate.getInstanceObjects().get(0)).getElementName();
            // The post-increment starts at zero, so three productions become "__valid0",
            // "__valid1" and "__valid2" in iteration order.
            final String itName = "__valid" + String.valueOf(prodCount++);
            ((InstanceTemplate) instanceTemplate).replaceElementName(elementName, itName);
            flattenedProductions.add(new InstanceTemplate(instanceTemplate));
        }
        ((RuntimeConfiguration) runtimeConfiguration).setFlatProductionList(flattenedProductions);

        // Consumptions keep their element names; only copies go into the flat list.
        flattenedConsumptions = new TemplateList(ETemplateListType.HEAP_TEMPLATE_LIST);
        for (final IInstanceTemplate instanceTemplate : myConsumptions.getElements()) {
            flattenedConsumptions.add(new InstanceTemplate(instanceTemplate));
        }
        ((RuntimeConfiguration) runtimeConfiguration).setFlatConsumptionList(flattenedConsumptions);
        // Productions are resolved first; an exception there skips the consumptions, and only one
        // problem holding the exception's text and type is added to the configuration.
        try {
            flattenIoData(flattenedProductions, instanceTemplateList);
            flattenIoData(flattenedConsumptions, instanceTemplateList);
        } catch (final InternalCompilerException e) {
            final Problem p = new Problem();
            p.setErrorText(e.getMessage());
            p.setProblemType(e.getProblemType());
            runtimeConfiguration.addError(p);
        }
    }

    /**
     * Walks every template and resolves its IO data.
     *
     * @throws InternalCompilerException if IO data is missing
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void flattenIoData(final TemplateList<InstanceTemplate> templates,
                               final IInstanceTemplateList<IInstanceTemplate> instanceTemplateList) throws InternalCompilerException {
        // One walker is reused for all templates, with a new visitor set before each template is
        // walked.
        final RepeatingTemplateWalkerFE walker = new RepeatingTemplateWalkerFE(
                instanceTemplateList);
        for (final IInstanceTemplate template : templates.getElements()) {
            // Null entries in the list are skipped instead of being walked.
            if (template != null) {
                final FlattenIODataVisitorFE flattenVisitor = new FlattenIODataVisitorFE(template,
                        instanceTemplateList);

                walker.setVisitor(flattenVisitor);
                template.acceptWalker(walker);
                // The first template whose visitor reports errors ends the loop; the visitor's own
                // errors are not passed on, only the "Missing io Data" message reaches the caller.
                if (flattenVisitor.hasErrors()) {
                    throw new InternalCompilerException("Missing io Data");
                }
            }
        }
    }
}
