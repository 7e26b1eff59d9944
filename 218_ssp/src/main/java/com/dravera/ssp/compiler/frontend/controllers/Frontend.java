/*
 * Compiles one set of source documents into templates, code objects, headers and runtime
 * configuration, stage by stage. compile first copies each input document into a TextDocument,
 * then builds the AST and checks it through resolution and semantic analysis. From the checked AST
 * it generates instance and initializer templates, access IDs, the runtime configuration, code,
 * headers, constant data and, when required, a local nameservice configuration. Each stage reads
 * instance fields that earlier stages filled, such as ast, the access ID maps and constantPool, so
 * the call order in compile matters. Problems collect in one output object, and compile returns
 * that object on every path.
 */
package com.dravera.ssp.compiler.frontend.controllers;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.CompilerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.BasicInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.RuntimeConfiguration;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.AstCodeGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrHeaderGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.ResolveAST;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.SemanticAnalysis;
import com.dravera.ssp.compiler.frontend.controllers.data.FrontendInputData;
import com.dravera.ssp.compiler.frontend.controllers.data.FrontendOutput;
import com.dravera.ssp.compiler.frontend.generators.BCodeGenerator;
import com.dravera.ssp.compiler.frontend.generators.CCodeGenerator;
import com.dravera.ssp.compiler.frontend.generators.ConfigurationAnalyzer;
import com.dravera.ssp.compiler.frontend.generators.InitializerTemplateGenerator;
import com.dravera.ssp.compiler.frontend.generators.InstanceConfigGenerator;
import com.dravera.ssp.compiler.frontend.generators.InstanceTemplateGenerator;
import com.dravera.ssp.compiler.frontend.generators.RuntimeConfigGenerator;
import com.dravera.ssp.compiler.frontend.generators.lns.LnsConfigurationGeneratorFE;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICompiler;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendInputData;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IIcrCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeInstanceInformation;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.GlobalInstanceTemplate;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;
import com.dravera.ssp.compiler.frontend.tools.AccessIDGenerator;
import com.dravera.ssp.compiler.frontend.tools.PouNameExtractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * compile clears all state held in these fields and then fills it stage by stage, so two calls on
 * one instance share the same fields.
 */
public class Frontend implements ICompiler {
	private static final Logger logger = Logger.getLogger(Frontend.class);

	/**
	 * Heap templates for the POUs. It gains the configuration's global data templates and constant
	 * objects later in the run, and buildConfiguration removes the CONFIGURATION_VARIABLES
	 * template from it again.
	 */
	private final IInstanceTemplateList<IInstanceTemplate> instanceTemplates = new TemplateList<IInstanceTemplate>(
			ETemplateListType.HEAP_TEMPLATE_LIST);

	/**
	 * Holds the single GLOBAL_VARIABLES template built from the configuration's variables. reset
	 * clears this list at the start of each compile call.
	 */
	private final TemplateList<IInstanceTemplate> globalHeapTemplates = new TemplateList<IInstanceTemplate>(
			ETemplateListType.GLOBAL_HEAP_TEMPLATE_LIST);

	/**
	 * Receives the stack initializer templates from InstanceTemplateGenerator and is passed to the
	 * output as stack storage.
	 */
	private final IInstanceTemplateList<IInstanceTemplate> stackTemplates = new TemplateList<IInstanceTemplate>(
			ETemplateListType.STACK_TEMPLATE_LIST);

	/**
	 * Merged from InitializerTemplateGenerator and from the configuration's global initializers;
	 * addConstantTemplates appends one value initializer per pooled constant.
	 */
	private final IInstanceTemplateList<IInitializerTemplate> initializerTemplates = new TemplateList<IInitializerTemplate>(
			ETemplateListType.INITIALIZER_TEMPLATE_LIST);

	/**
	 * Taken from the AST generator after semantic analysis passes; generateInstanceTemplates and
	 * generateCode both iterate it, so it must be set before they run.
	 */
	private Collection<PrecompiledCodeObject> precompiledObjects;
	/**
	 * Keyed by document name: the keys go to ConfigurationAnalyzer and the values join the
	 * document list used for the code object count.
	 */
	private HashMap<String, ISourceDocument> libraryDocuments;

	/**
	 * Created by reset, so even the earliest error return hands back a fresh object.
	 */
	private FrontendOutput output = null;

	/**
	 * Set only by buildConfiguration when a configuration document exists; while it is null the
	 * nameservice step is skipped.
	 */
	private RuntimeConfiguration runtimeConfiguration = null;

	/**
	 * Assigned before runtimeConfiguration in buildConfiguration, so it is non-null whenever
	 * runtimeConfiguration is; its instance tree feeds the nameservice generator.
	 */
	private IRuntimeInstanceInformation instanceInformation = null;

	/**
	 * Set only once all three analysis stages report no errors, and set to null again before the
	 * nameservice step.
	 */
	private Ast ast;

	/**
	 * Both maps are keyed by lower-case POU name and kept sorted by that key; pseudo POUs whose
	 * template has no instance objects get placeholder IDs such as "[#pou-code#name]".
	 */
	private TreeMap<String, String> codeAccessIds = new TreeMap<String, String>();
	/**
	 * Passed into AccessIDGenerator's constructor, so placeholder data IDs already stored for
	 * pseudo POUs are in the map before real IDs are generated.
	 */
	private TreeMap<String, String> dataAccessIds = new TreeMap<String, String>();

	/**
	 * Filled by generateCode from CCodeGenerator; generateHeaders needs an entry for each POU that
	 * is not DECLARATION_ONLY, and addConstantTemplates turns the entries into constant data
	 * objects.
	 */
	private Map<String, List<IICROperand>> constantPool;

	/**
	 * Cleared by reset, so only headers needed by the current compile count here.
	 */
	private HashSet<String> neededHeaders = new HashSet<String>();
	/**
	 * Rebuilt per call; it decides whether constants move into data and whether the nameservice
	 * document is generated.
	 */
	private CompilerVariations compilerVariations;

	@Override
	public ICompilerOutput compile(final EChannelIDs channelID, ISourceDocument configurationDocument, Collection<ISourceDocument> pseudoPouDocuments,
			Collection<ISourceDocument> pouDocuments, Collection<ISourceDocument> diagPouDocuments, IUdpTaskConfiguration udpTaskConfiguration,
			final ILibAdapter libAdapter, final IFrontendInputData inputData, ETargetDevice targetDevice, int cycleTime) {

		// Any stage returning false ends the run with output as it stands; later stages are never
		// reached.
		try {
			// Must run first so that templates and IDs from a previous call are not merged into
			// this one.
			reset();
			// The variations are always built with CHANNEL_A; channelID itself only reaches the
			// AST generator, document collection and header generation.
			compilerVariations = new CompilerVariations(targetDevice, EChannelIDs.CHANNEL_A, cycleTime);

			if (configurationDocument != null) {
				// The copy is named "config.cfg" when the incoming document has no name.
				configurationDocument = createTextDocument(configurationDocument, "config", "cfg");

				if (logger.isDebugEnabled()) {
					logger.info("*** Configuration ***");
					logger.info("filename: " + configurationDocument.getName());
					logger.debug(configurationDocument.getVarContents());
				}
			}

			// Checked after reset so that output exists; without a task configuration the run ends
			// before any parsing.
			if (udpTaskConfiguration == null) {
				output.addError(EProblemType.INTERNAL_ERROR, "UdpTaskConfiguration is missing");
				return output;
			}

			// Pseudo POU names are kept in their extracted case, while diagnostic POU names are
			// lower-cased.
			ArrayList<String> pseudoPouNames = new ArrayList<String>();
			if (pseudoPouDocuments != null) {
				// The prepare methods replace the contents of the caller's collections with
				// TextDocument copies. Those collections must therefore be modifiable, and the AST
				// generator below sees only the copies.
				preparePseudoPous(pseudoPouNames, pseudoPouDocuments);
			}

			ArrayList<String> diagPouNames = new ArrayList<String>();
			if (diagPouDocuments != null) {
				prepareDiagPous(diagPouNames, diagPouDocuments);
			}

			if (pouDocuments != null) {
				preparePous(pouDocuments);
			}

			Ast partialAst = null;
			RuntimeConfiguration runtimeConfigurationCopy = null;

			// Other IFrontendInputData implementations are ignored. The partial AST and runtime
			// configuration copy are read before clear is called on the input.
			if (inputData instanceof FrontendInputData) {
				partialAst = ((FrontendInputData) inputData).getPartialAst();
				runtimeConfigurationCopy = ((FrontendInputData) inputData).getRuntimeConfigCopy();
				((FrontendInputData) inputData).clear();
			}

			// partialAst may be null when no FrontendInputData was passed.
			AstCodeGenerator astGenerator = new AstCodeGenerator(configurationDocument, pouDocuments, pseudoPouDocuments, diagPouDocuments, channelID,
					libAdapter, pseudoPouNames, diagPouNames, partialAst);
			astGenerator.buildAst();

			// Each analysis stage returns at its first non-empty error list, so the next stage
			// only ever sees an AST that passed the previous one.
			if (!astGenerator.getErrors().isEmpty()) {
				output.addAllErrors(astGenerator.getErrors());
				return output;
			}

			// An AST without errors that is still not fully parsed raises an internal exception,
			// which the catch below turns into an internal error.
			if (!astGenerator.getAst().isParsedCompleted()) {
				throw new InternalCompilerException("AST hasn't been built");
			}

			ResolveAST astResolver = new ResolveAST(astGenerator.getAst(), diagPouNames, false, compilerVariations);
			astResolver.resolve();

			if (!astResolver.getErrors().isEmpty()) {
				output.addAllErrors(astResolver.getErrors());
				return output;
			}

			SemanticAnalysis semanticAnalysis = new SemanticAnalysis(astGenerator.getAst(), diagPouNames, compilerVariations);
			semanticAnalysis.analyse();

			if (!semanticAnalysis.getErrors().isEmpty()) {
				output.addAllErrors(semanticAnalysis.getErrors());
				return output;
			}

			// These fields are only assigned here, after all checks, so early returns leave them
			// null.
			ast = astGenerator.getAst();
			libraryDocuments = astGenerator.getLibraryDocuments();
			precompiledObjects = astGenerator.getPrecompiledCodeObjects();

			// Without source documents no templates are generated, and the pseudo and diagnostic
			// loops below find no templates to update.
			if (!astGenerator.getSourceDocumentList().isEmpty()) {
				if (!generateInstanceTemplates()) {
					return output;
				}

				if (!generateInitializers()) {
					return output;
				}
			}

			if (pseudoPouDocuments != null) {
				// Example: a pseudo POU "Foo" whose template has no instance objects gets code ID
				// "[#pou-code#foo]" and data ID "[#pou-data#foo]". assignAccessIds skips pseudo
				// POUs, so it does not replace these placeholders.
				for (final String pseudoPou : pseudoPouNames) {
					IInstanceTemplate instanceTemplate = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(pseudoPou);

					if (instanceTemplate != null) {
						if (instanceTemplate.getInstanceObjects().isEmpty()) {
							codeAccessIds.put(instanceTemplate.getName().toLowerCase(),
									"[#pou-code#" + instanceTemplate.getName().toLowerCase() + "]");
							dataAccessIds.put(instanceTemplate.getName().toLowerCase(),
									"[#pou-data#" + instanceTemplate.getName().toLowerCase() + "]");
						}

						instanceTemplate.setPouType(PouTypeEnum.PSEUDO_POU);
					}
				}
			}

			if (diagPouDocuments != null) {
				// Diagnostic POU names are already lower-case here; matching templates are
				// restricted to channel A and typed DIAGNOSTIC_POU.
				for (final String diagPou : diagPouNames) {
					IInstanceTemplate instanceTemplate = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(diagPou);

					if (instanceTemplate != null) {
						instanceTemplate.setChannelAonly(true);
						instanceTemplate.setPouType(PouTypeEnum.DIAGNOSTIC_POU);
					}
				}
			}

			// The list serves only the code object count below; if it is empty the run ends with
			// no templates attached to the output.
			List<ISourceDocument> documentList = collectDocuments(channelID, diagPouDocuments, pouDocuments, libraryDocuments.values(), pseudoPouDocuments);

			if (documentList.isEmpty()) {
				return output;
			}

			// Access IDs must exist before buildConfiguration and generateCode, which both receive
			// the ID maps.
			assignAccessIds();

			// Configuration comes before code generation. generateCode then fills constantPool and
			// neededHeaders, which generateHeaders and addConstantTemplates read, so these three
			// steps keep this order.
			if (!buildConfiguration(configurationDocument, diagPouNames, udpTaskConfiguration, runtimeConfigurationCopy)) {
				return output;
			}

			if (!generateCode()) {
				return output;
			}

			if (!generateHeaders(channelID)) {
				return output;
			}

			// Short-circuit: constant templates are added only when the variations move float
			// constants to data.
			if (compilerVariations.moveFloatConstantsToData() && !addConstantTemplates()) {
				return output;
			}

			// A mismatch between code objects and IL/ST documents throws, and the catch reports it
			// as an internal error.
			checkCodeObjectCount(documentList);

			// The AST is no longer needed once code and headers exist; the nameservice step reads
			// only templates and the runtime configuration.
			ast = null;

			// Runs only when a runtime configuration was built and either the variations or the
			// static override ask for the nameservice document.
			if (runtimeConfiguration != null && (compilerVariations.needToGenerateGlobalLNSDocument() || CompilerVariations.alwaysBuildOldLnsOverride)) {
				if (!generateLnsConfiguration2()) {
					output.addError(EProblemType.INTERNAL_ERROR, "Unable to generate the local nameservice configuration");
					return output;
				}
			}

			// The template lists are attached to the output only on this path; every earlier
			// return leaves them unset.
			output.setTemplateStorage(instanceTemplates);
			output.setInitializerStorage(initializerTemplates);
			output.setStackStorage(stackTemplates);
			return output;

		} catch (final CompilerException | InternalCompilerException e) {
			// The exception message becomes a single internal error in the same output.
			output.addError(EProblemType.INTERNAL_ERROR, e.getMessage());
			return output;

		} finally {
			// Runs on every return, including the early ones, so the string cache is cleaned after
			// each compile. Only errors that are Problem instances are written to the log.
			StringCache.cleanUp();

			if (!output.getErrors().isEmpty()) {
				logger.error("List of Errors in Frontend A:");
				for (IProblem error : output.getErrors()) {
					if (error instanceof Problem) {
						logger.error(((Problem) error).getProblemError());
					}
				}
			}
		}
	}

	/**
	 * Copies type, var contents, code contents and protection state into a new TextDocument. A
	 * null or empty name is replaced, for example defaultName "pump" with extension "il" gives
	 * "pump.il".
	 */
	private TextDocument createTextDocument(ISourceDocument sourceDocument, String defaultName, String defaultExtension) {
		boolean hasName = sourceDocument.getName() != null && !sourceDocument.getName().isEmpty();

		return new TextDocument(hasName ? sourceDocument.getName() : defaultName + '.' + defaultExtension, sourceDocument.getDocumentType(),
				sourceDocument.getVarContents(), sourceDocument.getCodeContents(), sourceDocument.getProtectionState());
	}

	/**
	 * For each POU key in constantPool, looks up the heap template and initializer template under
	 * that same lower-case name. It appends one CONSTANT, LOCAL, channel-A-only object per
	 * literal, plus a leaf initializer carrying the literal's value. Both templates must exist for
	 * every pooled POU. Returns true unless an exception is thrown.
	 */
	private boolean addConstantTemplates() {
		for (String pouName : constantPool.keySet()) {
			List<IICROperand> operands = constantPool.get(pouName);

			IInstanceTemplate template = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(pouName);
			IInitializerTemplate initTemplate = (IInitializerTemplate) initializerTemplates.getInstanceTemplateByName(pouName);

			for (IICROperand operand : operands) {
				String name;
				IType type;
				Number value;

				if (operand instanceof FloatLiteralICR) {
					FloatLiteralICR floatLiteralICR = (FloatLiteralICR) operand;
					name = floatLiteralICR.getConstantName();
					type = floatLiteralICR.getType();
					value = floatLiteralICR.getValue();

				} else if (operand instanceof IntegerLiteralICR) {
					IntegerLiteralICR integerLiteralICR = (IntegerLiteralICR) operand;
					name = integerLiteralICR.getConstantName();
					type = integerLiteralICR.getType();
					value = integerLiteralICR.getValue();
				} else {
					// Only float and integer literals are pooled constants here; any other operand
					// aborts the compile through the catch in compile.
					throw new InternalCompilerException("Unknown constant type");
				}

				InstanceObject instanceObject = new InstanceObject(name);
				instanceObject.setReferenceName(type.getTypeName());

				// The data object is a leaf only for elementary types, while its initializer below
				// is always a leaf.
				if (type.isAnyElementary()) {
					instanceObject.setLeaf(true);
				}

				instanceObject.setTypeEnum(type.getTypeQualifier().getTypeData());
				instanceObject.setStorageClass(StorageClassEnum.CONSTANT);
				instanceObject.setSymbolClass(SymbolClassEnum.LOCAL);
				instanceObject.setEdgeClass(EdgeClassEnum.NONE);
				instanceObject.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
				instanceObject.setFailsafe(false);
				instanceObject.setChannelAonly();

				((InstanceTemplate) template).add(instanceObject);

				BasicInitializerObject initializerObject = new BasicInitializerObject();
				initializerObject.setLeaf(true);
				initializerObject.setElementName(name);
				initializerObject.setTypeEnum(type.getTypeQualifier().getTypeData());
				initializerObject.setValue(value);

				((InitializerTemplate) initTemplate).add(initializerObject);
			}
		}

		return true;
	}

	/**
	 * Generates code and data IDs for every non-pseudo POU and stores them under the lower-case
	 * name. The generator receives the original-case name.
	 */
	private void assignAccessIds() {
		AccessIDGenerator idGenerator = new AccessIDGenerator(dataAccessIds);
		// The type table must be set before any ID is requested from the generator.
		idGenerator.setTypeTable(ast.getTypeTable());

		for (IIec61131Pou pou : ast.getPouTable().getAllPous()) {
			if (!pou.isPseudoPou()) {
				String uName = pou.getPouName().toLowerCase();

				String codeAccessID = idGenerator.getCodeAccessID(pou.getPouName());
				codeAccessIds.put(uName, codeAccessID);

				String dataAccessID = idGenerator.getDataAccessID(pou.getPouName());
				dataAccessIds.put(uName, dataAccessID);

				if (logger.isDebugEnabled()) {
					logger.debug("InstanceTableBuilder.actOnPouNodeBegin(PouNode) - data access ID: " + dataAccessID);
					logger.debug("InstanceTableBuilder.actOnPouNodeBegin(PouNode) - code access ID: " + codeAccessID);
				}
			}
		}
	}

	/**
	 * The generator reads instanceTemplates, so this must run after generateInstanceTemplates. Its
	 * result is merged only when the generated list reports no errors.
	 */
	private boolean generateInitializers() {
		InitializerTemplateGenerator initGenerator;
		IInstanceTemplateList generatedList;

		initGenerator = new InitializerTemplateGenerator(ast, instanceTemplates);
		initGenerator.generateInitializers();
		generatedList = initGenerator.getInitializerTemplates();

		if (!generatedList.isOk()) {
			output.addAllErrors(generatedList.getErrors());
			return false;
		}

		initializerTemplates.mergeWithList(generatedList);

		return true;
	}

	/**
	 * Builds MSC data from the heap templates, the global heap templates and the runtime
	 * production and consumption lists. The result counts only if it is an ILnsConfigurationFE;
	 * any other result, or a missing runtime configuration, yields false.
	 */
	private boolean generateLnsConfiguration2() {
		if (runtimeConfiguration != null) {
			MscDataFE mscData = new MscDataFE(instanceTemplates, globalHeapTemplates, runtimeConfiguration.getProductionList(), runtimeConfiguration.getConsumptionList());
			LnsConfigurationGeneratorFE lnsGenerator = new LnsConfigurationGeneratorFE();

			IMscLnsConfigurationResult obj = lnsGenerator.generateLnsConfiguration(instanceInformation.getInstanceTree(), mscData);
			if (obj instanceof ILnsConfigurationFE) {
				ILnsConfigurationFE lnsConfig = (ILnsConfigurationFE) obj;
				output.setLnsConfiguration(lnsConfig);
				return true;
			}
		}
		return false;
	}

	/**
	 * Clears the per-run state, including globalHeapTemplates, the access ID maps, constantPool,
	 * neededHeaders and ast, and makes a new output.
	 */
	private void reset() {

		initializerTemplates.clear();
		instanceTemplates.clear();
		stackTemplates.clear();
		globalHeapTemplates.clear();
		codeAccessIds.clear();
		dataAccessIds.clear();
		constantPool = null;
		neededHeaders.clear();
		ast = null;
		libraryDocuments = null;
		precompiledObjects = null;

		runtimeConfiguration = null;

		instanceInformation = null;

		output = new FrontendOutput();
	}

	/**
	 * Generates heap templates from the AST, appends the instance objects of each precompiled
	 * object to the template of the same name, and merges the result into instanceTemplates only
	 * after both checks pass.
	 */
	private boolean generateInstanceTemplates() {
		TemplateList templateList;
		IInstanceTemplate template;
		InstanceTemplate instanceTemplate;

		if (ast == null) {
			throw new InternalCompilerException("AST hasn't been built");
		}

		InstanceTemplateGenerator templateGenerator = new InstanceTemplateGenerator();
		templateGenerator.setAst(ast);
		templateList = templateGenerator.generateInstanceTemplates(instanceTemplates);
		IInstanceTemplateList stackInitializerTemplates = templateGenerator.getStackInitializerTemplates();
		// Stack templates are merged before the result is checked, so they are kept even when
		// template generation fails.
		stackTemplates.mergeWithList(stackInitializerTemplates);

		if (templateList == null) {
			output.addError(EProblemType.INTERNAL_ERROR, "Frontend: failed to generate data templates");
			return false;
		} else if (!templateList.isOk()) {
			output.addAllErrors(templateList.getErrors());
			output.addError(EProblemType.INTERNAL_ERROR, "Frontend: failed to generate data templates");
			return false;
		}

		// Add precompiled code objects to our instanceTemplates
		for (PrecompiledCodeObject code : precompiledObjects) {
			String name = code.getObjectName();
			IInstanceTemplate iCodeTemplate = code.getCodeTemplate();

			template = (IInstanceTemplate) templateList.getInstanceTemplateByName(name);

			// A precompiled object with no matching template, or one that is not an
			// InstanceTemplate, is skipped.
			if (template instanceof InstanceTemplate) {
				instanceTemplate = (InstanceTemplate) template;

				for (IInstanceObject instanceObject : iCodeTemplate.getInstanceObjects()) {
					instanceTemplate.add(instanceObject);
				}
			}
		}

		// Checked again because the additions above may have made the list report errors.
		if (!templateList.isOk()) {
			output.addAllErrors(templateList.getErrors());
			output.addError(EProblemType.INTERNAL_ERROR, "Frontend: failed to generate data templates");
			return false;
		}

		instanceTemplates.mergeWithList(templateList);

		return true;
	}

	/**
	 * Collects documents in this order: diagnostic POUs (channel A only), POUs, libraries, pseudo
	 * POUs. Null collections are skipped.
	 */
	private List<ISourceDocument> collectDocuments(EChannelIDs channelID, Collection<ISourceDocument> diagPouDocuments,
			Collection<ISourceDocument> pouDocuments, Collection<ISourceDocument> libraryDocuments, Collection<ISourceDocument> pseudoPouDocuments) {
		ArrayList<ISourceDocument> documentList = new ArrayList<ISourceDocument>();

		if (channelID == EChannelIDs.CHANNEL_A && diagPouDocuments != null) {
			documentList.addAll(diagPouDocuments);
		}

		if (pouDocuments != null) {
			documentList.addAll(pouDocuments);
		}

		if (libraryDocuments != null) {
			documentList.addAll(libraryDocuments);
		}

		if (pseudoPouDocuments != null) {
			documentList.addAll(pseudoPouDocuments);
		}

		return documentList;
	}

	/**
	 * Writes one header per POU with a non-empty name, then the dependent headers once all POU
	 * headers exist. It either returns true or throws.
	 */
	private boolean generateHeaders(EChannelIDs channelID) {
		IcrHeaderGenerator icrHeaderGenerator = new IcrHeaderGenerator(ast, instanceTemplates, neededHeaders);

		for (IIec61131Pou pou : ast.getPouTable().getAllPous()) {
			if (!pou.getPouName().isEmpty()) {
				List<IICROperand> constants = null;

				// A POU that is not DECLARATION_ONLY must have a constantPool entry under its
				// lower-case name, though an empty list is accepted. DECLARATION_ONLY POUs get
				// null constants.
				if (pou.getDocumentType() != EDocumentType.DECLARATION_ONLY) {
					if (constantPool == null || constantPool.isEmpty() || null == (constants = constantPool.get(pou.getPouName().toLowerCase()))) {
						throw new InternalCompilerException("Frontend A output is missing some code objects.");
					}
				}

				icrHeaderGenerator.generatePouHeader(pou, constants, channelID);
			}
		}

		icrHeaderGenerator.generateDependentHeaders(channelID);

		return true;
	}

	/**
	 * Turns precompiled objects into B-code first, then each POU that is not DECLARATION_ONLY into
	 * ICR code. The first failure returns false, and code objects already added stay in the
	 * output.
	 */
	private boolean generateCode() {
		if (ast == null) {
			throw new InternalCompilerException("AST hasn't been built");
		}

		BCodeGenerator bCodeGenerator = new BCodeGenerator(codeAccessIds, dataAccessIds);

		for (PrecompiledCodeObject pcodeObj : precompiledObjects) {
			IBCodeObject codeObject = bCodeGenerator.generateBcode(pcodeObj);

			if (codeObject != null && codeObject.isOk()) {
				output.getCodeObjects().add(codeObject);

			} else {
				if (codeObject != null) {
					output.addAllErrors(codeObject.getErrors());
				}
				output.addError(EProblemType.INTERNAL_ERROR, "Frontend: Failed to generate the precompiled code.");
				return false;
			}
		}

		CCodeGenerator icrCodeGenerator = new CCodeGenerator(ast, codeAccessIds, dataAccessIds, compilerVariations);

		for (IIec61131Pou pou : ast.getPouTable().getAllPous()) {
			if (pou.getDocumentType() != EDocumentType.DECLARATION_ONLY) {

				IIcrCodeObject codeObject = icrCodeGenerator.generateIcrCode(pou);

				if (codeObject != null && codeObject.isOk()) {
					output.getCodeObjects().add(codeObject);

				} else {
					if (codeObject != null) {
						output.addAllErrors(codeObject.getErrors());
					}
					output.addError(EProblemType.INTERNAL_ERROR, "Frontend: Failed to generate IcrCode, exiting...");
					return false;
				}
			}
		}

		// The constant pool and needed headers are taken only after every POU has been generated.
		constantPool = icrCodeGenerator.getConstantPool();
		neededHeaders.addAll(icrCodeGenerator.getNeededHeaders());

		return true;
	}

	/**
	 * Compares ICR code objects with IL and ST source documents; other output objects and document
	 * types are not counted. Example: three ST and one IL document need exactly four ICR objects;
	 * three throws "missing", five throws "too much".
	 */
	private boolean checkCodeObjectCount(List<ISourceDocument> documentList) {
		int numCodeObjects = 0;

		for (IFrontendOutput codeObject : output.getCodeObjects()) {
			if (codeObject instanceof IIcrCodeObject) {
				++numCodeObjects;
			}
		}

		int numCodeDocuments = 0;

		for (ISourceDocument document : documentList) {
			if (document.getDocumentType() == EDocumentType.IL_DOCUMENT || document.getDocumentType() == EDocumentType.ST_DOCUMENT) {
				++numCodeDocuments;
			}
		}

		if (numCodeObjects < numCodeDocuments) {
			throw new InternalCompilerException("Frontend A output is missing some code objects.");

		} else if (numCodeObjects > numCodeDocuments) {
			throw new InternalCompilerException("Frontend A output contains too much code objects.");
		}

		return true;
	}

	/**
	 * Without a configuration document nothing is built and true is returned, leaving
	 * runtimeConfiguration null. Otherwise it derives instance information, global templates, the
	 * runtime configuration, the instance tables and the instance configuration list.
	 */
	private boolean buildConfiguration(ISourceDocument configurationDocument, List<String> diagPouNames, IUdpTaskConfiguration udpTaskConfiguration,
			RuntimeConfiguration runtimeConfigurationCopy) {
		if (configurationDocument != null) {
			ConfigurationAnalyzer confAnalyzer = new ConfigurationAnalyzer(ast, libraryDocuments.keySet());
			confAnalyzer.setInstanceTemplates(instanceTemplates);
			instanceInformation = confAnalyzer.generateInstanceInformation(configurationDocument);
			// Global initializers are merged before instanceInformation is checked, so they stay
			// even when that check fails.
			initializerTemplates.mergeWithList(confAnalyzer.generateGlobalInitializerTemplates());

			if (instanceInformation == null) {
				output.addError(EProblemType.INTERNAL_ERROR, "Failed to generate instance information. Exiting...");
				return false;

			} else if (!instanceInformation.isOk()) {
				output.addAllErrors(instanceInformation.getErrors());
				output.addError(EProblemType.INTERNAL_ERROR, "Failed to generate instance information. Exiting...");
				return false;
			}

			// Add instance templates build for global variables in configuration to instance template list
			IInstanceTemplateList globalDataTemplates = instanceInformation.getGlobalDataTemplates();
			instanceTemplates.mergeWithList(globalDataTemplates);

			IInstanceTemplate template = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES
					.toString());

			// The configuration variables are copied with factor 1 into a new GLOBAL_VARIABLES
			// struct, which becomes the only entry of globalHeapTemplates.
			if (template != null) {
				GlobalInstanceTemplate globalInstanceTemplate = new GlobalInstanceTemplate(PredefinedTemplateNames.GLOBAL_VARIABLES.toString(),
						ETypeData.STRUCT);

				globalInstanceTemplate.merge(template, 1);
				globalHeapTemplates.add(globalInstanceTemplate);
			}

			RuntimeConfigGenerator runtimeConfGenerator = new RuntimeConfigGenerator(compilerVariations);
			runtimeConfGenerator.setTaskVariableContainer(instanceInformation.getTaskVariableContainer());
			runtimeConfGenerator.setAccessIDs(codeAccessIds, dataAccessIds);

			runtimeConfiguration = runtimeConfGenerator.generateRuntimeConfiguration(instanceInformation.getInstanceTree(), confAnalyzer.getConfigData(),
					instanceTemplates, ast, udpTaskConfiguration);

			if (runtimeConfiguration == null) {
				output.addError(EProblemType.INTERNAL_ERROR, "no runtime configuration found.");
				return false;
			}

			InstanceTable instanceTable = runtimeConfGenerator.buildInstanceTable();
			IPouInstanceNameTable pouInstanceNameTable = runtimeConfGenerator.buildPouInstanceNameTable(instanceTable);

			output.setInstanceTable(instanceTable);
			output.setPouInstanceNameTable(pouInstanceNameTable);

			InstanceConfigGenerator instanceConfGenerator = new InstanceConfigGenerator();
			IInstanceConfigurationList instanceConfigurationList = instanceConfGenerator.generateInstanceConfigurationList(
					runtimeConfiguration.getConsumptionList(), runtimeConfiguration.getProductionList(), instanceTemplates, confAnalyzer.getConfigData()
					.getInstanceInitializations(), (ConfigurationNode) instanceInformation.getInstanceTree());

			if (!instanceConfigurationList.getErrors().isEmpty()) {
				// These errors are moved onto the runtime configuration so that its isOk check
				// below reports them.
				runtimeConfiguration.addErrors(instanceConfigurationList.getErrors());
			}

			// Removed only after the runtime and instance configuration have been generated from
			// it. Its content remains in GLOBAL_VARIABLES, and only the first case-insensitive
			// match is removed.
			for (Iterator iterator = instanceTemplates.getElements().iterator(); iterator.hasNext();) {
				template = (IInstanceTemplate) iterator.next();

				if (template.getName().equalsIgnoreCase(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString())) {
					iterator.remove();
					break;
				}
			}

			// Each production and consumption name must also exist in the supplied copy. A missing
			// name adds an error to output but does not on its own make this method return false.
			if (runtimeConfigurationCopy != null) {
				IInstanceTemplateList productionList = runtimeConfiguration.getProductionList();

				if (productionList != null) {
					for (Object element : productionList.getElements()) {
						IInstanceTemplate instanceTemplate = (IInstanceTemplate) element;
						IInstanceTemplate object2 = (IInstanceTemplate) runtimeConfigurationCopy.getProductionList().getInstanceTemplateByName(
								instanceTemplate.getName());

						if (object2 == null) {
							output.addError(EProblemType.INTERNAL_ERROR,
									String.format("Production '%s' has not been build in RuntimeConfiguration!", instanceTemplate.getName()));
						}
					}
				}

				IInstanceTemplateList consumptionList = runtimeConfiguration.getConsumptionList();

				if (consumptionList != null) {
					for (Object element : consumptionList.getElements()) {
						IInstanceTemplate instanceTemplate = (IInstanceTemplate) element;
						IInstanceTemplate object2 = (IInstanceTemplate) runtimeConfigurationCopy.getConsumptionList().getInstanceTemplateByName(
								instanceTemplate.getName());

						if (object2 == null) {
							output.addError(EProblemType.INTERNAL_ERROR,
									String.format("Consumption '%s' has not been build in RuntimeConfiguration!", instanceTemplate.getName()));
						}
					}
				}
			}

			// isOk here also covers the instance configuration errors added above.
			if (!runtimeConfiguration.isOk()) {
				output.addAllErrors(runtimeConfiguration.getErrors());
				output.addError(EProblemType.INTERNAL_ERROR, "Failed to generate runtime configuration. Aborting...");
				return false;
			}

			output.setInstanceConfigurationList(instanceConfigurationList);
			output.setGlobalDataStorage(globalHeapTemplates);
		}
		return true;
	}

	/**
	 * Diagnostic POU names are lower-cased before they are stored, and unnamed documents get a
	 * name ending in ".il". The collection is refilled with the copies in iteration order.
	 */
	private void prepareDiagPous(ArrayList<String> pouNames, Collection<ISourceDocument> documents) {
		logger.info("*** DiagPOU ***");

		ArrayList<ISourceDocument> newDocuments = new ArrayList<ISourceDocument>();

		for (ISourceDocument document : documents) {
			String pouName = PouNameExtractor.getPouName(document);

			pouNames.add(pouName.toLowerCase());

			TextDocument copyDocument = createTextDocument(document, pouName.toLowerCase(), "il");
			newDocuments.add(copyDocument);

			logger.info("DiagPOU: '" + pouName + "'\t" + "filename: '" + copyDocument.getName() + "'");
			logger.debug(copyDocument.getVarContents());
		}

		documents.clear();
		documents.addAll(newDocuments);
	}

	/**
	 * Pseudo POU names are stored as extracted, while the default file name uses the lower-case
	 * name with extension "pseu".
	 */
	private void preparePseudoPous(ArrayList<String> pouNames, Collection<ISourceDocument> documents) {
		logger.info("*** PseudoPOU ***");

		ArrayList<ISourceDocument> newDocuments = new ArrayList<ISourceDocument>();

		for (ISourceDocument document : documents) {
			String pouName = PouNameExtractor.getPouName(document);

			pouNames.add(pouName);

			TextDocument copyDocument = createTextDocument(document, pouName.toLowerCase(), "pseu");
			newDocuments.add(copyDocument);

			logger.info("PseudoPOU: '" + pouName + "'\t" + "filename: '" + copyDocument.getName() + "'");
			logger.debug(copyDocument.getVarContents());
		}

		documents.clear();
		documents.addAll(newDocuments);
	}

	/**
	 * The default extension follows the document type: "stl" for ST documents, "typ" for TYPE
	 * documents, otherwise "il".
	 */
	private void preparePous(Collection<ISourceDocument> documents) {
		logger.info("*** POU/TYPE ***");

		ArrayList<ISourceDocument> newDocuments = new ArrayList<ISourceDocument>();
		for (ISourceDocument document : documents) {
			String pouName = PouNameExtractor.getPouName(document);

			String defaultExtension = "il";

			if (document.getDocumentType() == EDocumentType.ST_DOCUMENT) {
				defaultExtension = "stl";

			} else if (document.getDocumentType() == EDocumentType.TYPE) {
				defaultExtension = "typ";
			}

			TextDocument copyDocument = createTextDocument(document, pouName.toLowerCase(), defaultExtension);
			newDocuments.add(copyDocument);

			logger.info("POU/TYPE: '" + pouName + "'\t" + "filename: '" + copyDocument.getName() + "'");
			logger.debug(copyDocument.getVarContents());
		}

		documents.clear();
		documents.addAll(newDocuments);
	}
}
