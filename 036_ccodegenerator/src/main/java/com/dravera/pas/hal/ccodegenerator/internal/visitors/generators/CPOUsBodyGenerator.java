/*
 * Builds the C body text for each POU and function element it visits and stores it in a
 * SourceCreatorController kept under the POU name plus ".c". For each element it gathers the names
 * of POUs the body depends on, opens the body with those names and the declarations of anonymous
 * array types, and declares, zero-fills or initializes the element's variables. It then hands the
 * statements to InstructionsTranslator and closes the body. The library manager, generation
 * options and anonymous array mapper live on the instance and are reused from one visited element
 * to the next.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.CalledPousGetter;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.common.ISourceGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.Parameter;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController.GenerationOptions;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.VariableInitialValuesCollector;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CValueFromLiteralRecognizer;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CodeGenUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.ITToCVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.InstructionsTranslator;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.AnonymousArrayTypeMapper;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.EdgesVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.GetVarSectionEndVisitor;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Only the POU and function element cases are overridden in this class; getSourceStrings hands the
 * collected controllers to the caller.
 */
public class CPOUsBodyGenerator extends AnalysisAdapter implements ISourceGenerator
{
	//this field stores the source creators (key - name of generated file, value - controller holding translated source code)
	private final HashMap<String, SourceCreatorController> sourceCreators = new HashMap<String, SourceCreatorController>();
	private final AstController astController;
	/**
	 * Used only to skip called functions that have an inlining template when the dependency list
	 * is built.
	 */
	private LibraryManager libManager;
	/**
	 * Names both the output file and the POU being mapped; it stays null when the options
	 * constructor is used.
	 */
	private String pouName = null;
	/**
	 * Stays null unless the options constructor is used, and is passed to the source creator
	 * factory as it is.
	 */
	private EnumSet<GenerationOptions> generationOptions = null;
	/**
	 * Created eagerly by the name constructor, otherwise lazily in createPouController, and reset
	 * for every visited element.
	 */
	private AnonymousArrayTypeMapper arrayTypeMapper = null;
	private EDocumentType documentType = null;


	public CPOUsBodyGenerator(final AstController astController)
	{
		// Every constructor chains here, so the indent POUMapping uses is set to empty before any
		// body is mapped; it is set through a static call rather than on this instance.
		POUMapping.setIndent("");
		this.astController = astController;
		this.libManager = this.astController.getLibManager();
	}

	public CPOUsBodyGenerator(final AstController astController, final String pouName, final EDocumentType documentType)
	{
		this(astController);
		this.pouName = pouName;
		this.arrayTypeMapper = new AnonymousArrayTypeMapper(this.astController, this.pouName);
		this.documentType = documentType;
	}

	public CPOUsBodyGenerator(final AstController astController, final EDocumentType type, final EnumSet<GenerationOptions> options)
	{
		this(astController);
		this.generationOptions = options;
		this.documentType = type;
	}

	// ---------------------------------
	// VISIT METHODS
	// ---------------------------------
	// ---------------------------------
	// --- POU elements ---
	// ---------------------------------

	@Override
	public void caseAPouElem(final APouElem node)
	{
		// A TreeSet keeps the used POU names sorted and free of duplicates, so the emitted
		// dependency list is stable between runs; the current POU is included when its name is known.
		final Set<String> pousUsed = new TreeSet<>();
		if (this.pouName != null)
			pousUsed.add(this.pouName);
		// Adds only called functions, so function blocks reach the list through the type collector
		// below.
		collectCalledPous(node, pousUsed);

		// Function block types the POU directly depends on are added in lower case, next to the
		// function names gathered above.
		final POUDependentTypesCollector visitor = new POUDependentTypesCollector(node);
		node.apply(visitor);
		if (visitor.getDirectDescendantTypes() != null)
			for (final IType type : visitor.getDirectDescendantTypes())
				if (type instanceof AFunctionblockPou)
					pousUsed.add(type.getTypeName().toLowerCase());
		// Must run before the translator below, because with the options constructor the array
		// mapper is still null until createPouController creates it.
		final SourceCreatorController controller = createPouController(node, pousUsed);

		//add declarations of the temporary variables of the POU
		if (astController.getVariableDeclCollectorProxy().getTempsFor(node) != null)
		{
			POUMapping.addVariableDeclarations(astController.getVariableDeclCollectorProxy().getTempsFor(node).values(), controller, false);
		}

		// A POU initializes only its temporary variables here; edge and instruction code follows
		// the initializations.
		initializeVariables(node, controller, Arrays.asList(VariableContext.TEMP_VAR));

		appendEdgeInitializations(node, controller);
		// Records where the variable section ends in the controller; only POU elements do this,
		// functions do not.
		applyVarSectionEnd(node, controller);

		//this is end...
		node.apply(new InstructionsTranslator(controller, this.astController, 0, this.arrayTypeMapper.getAnonTextNodeTypeDecl()));
		// The closing part is appended last, after every declaration, initialization and
		// translated statement.
		controller.append(POUMapping.getPOUBodyEnd());
	}

	@Override
	public void caseAFunctionElem(final AFunctionElem node)
	{
		final Set<String> pousUsed = new TreeSet<>();
		if (this.pouName != null)
			pousUsed.add(this.pouName);
		// Unlike a POU, a function adds no function block types from a dependent types collector.
		collectCalledPous(node, pousUsed);
		final SourceCreatorController controller = createPouController(node, pousUsed);

		//add declarations of the ordinary variables of the function
		if (astController.getVariableDeclCollectorProxy().getOrdinaryFor(node) != null)
		{
			POUMapping.addVariableDeclarations(astController.getVariableDeclCollectorProxy().getOrdinaryFor(node).values(), controller, false);
		}
		// Local and output variables are initialized in that order, then the return variable on
		// its own.
		initializeVariables(node, controller, Arrays.asList(VariableContext.LOCAL_VAR, VariableContext.OUTPUT_VAR));
		initializeReturnVariable(node, controller);
		//this is end...
		node.apply(new InstructionsTranslator(controller, this.astController, 0, this.arrayTypeMapper.getAnonTextNodeTypeDecl()));
		controller.append(POUMapping.getPOUBodyEnd());
	}

	// ---------------------------------

	private SourceCreatorController createPouController(final PElem node, final Set<String> pousUsed)
	{
		// The options may be null when a constructor without options created this generator.
		final SourceCreatorController controller = SourceCreatorFactory
				.getFactory().getSourceCreator(this.generationOptions);
		controller.setPOUBeingMapped(pouName);
		// For a POU named motor the key is motor.c; a later element with the same name replaces
		// the earlier controller.
		this.sourceCreators.put(this.pouName + ".c", controller);

		// reuse the mapper for anonymous array types, or create it if there is none yet
		if (this.arrayTypeMapper != null)
			this.arrayTypeMapper.reset();
		else
			this.arrayTypeMapper = new AnonymousArrayTypeMapper(this.astController, this.pouName);
		// create type declaration for anonymous array nodes used in POU
		node.apply(this.arrayTypeMapper);

		// The array mapper must have visited the node first, so its anonymous array type
		// declarations can go into the body header.
		controller.append(POUMapping.getPOUBodyBegin(node, this.pouName, pousUsed, this.documentType, this.arrayTypeMapper.getAnonArrayVarTypeDecl(), this.astController));

		return controller;
	}

	/**
	 * Emits the C initialization for each variable in the given contexts: aggregates are
	 * zero-filled first, then any explicit initial values are written, so the values override the
	 * zeros.
	 */
	private void initializeVariables(final TextNode root, final SourceCreatorController controller, final List<VariableContext> contexts)
	{
		POUSignatureGetter varMapperVisitor = new POUSignatureGetter(astController, root);
		root.apply(varMapperVisitor);
		final CInstanceBuilderVisitor ccreator = new CInstanceBuilderVisitor(this.astController);
		for (final VariableContext current : contexts)
		{
			// Maps each declaration to the initial value objects found for it, one per initialized
			// element of its instance tree.
			final Map<PVariable, ArrayList<ITInitialValueObject>> vars = varMapperVisitor.getVarsForContext(current);
			for (final PVariable var : vars.keySet())
			{
				// One declaration can list several names, and each name gets its own zero-fill and
				// initialization under its own reference.
				for (final TTkIdentifier id : var.getVarNames())
				{
					initializeComplexVariable(controller, ccreator, current, var, id);
					// Scalars and complex variables without initial values get no explicit
					// initialization here, only the zero-fill above when they are aggregates.
					if (CodeGenUtils.isComplexWithInitialValues(var) && vars.get(var) != null)
					{
						CValueFromLiteralRecognizer valuer = new CValueFromLiteralRecognizer();
						//C initial values keyed by the instance path of the variable element
						final LinkedHashMap<String, String> mapOfInitializedValues = new LinkedHashMap<String, String>();
						final String varReference = id.getText();
						for (final ITInitialValueObject itIv : vars.get(var))
						{
							final ITToCVisitor instanceVisitor = new ITToCVisitor(this.astController, root, varReference, itIv.getInstancePathToNode(), itIv.getInstanceTreeNode());
							// The stack check decides the instance path: non-stack variables are
							// reached through the POU instance data.
							if (CodeGenUtils.isVariableOnStack(var).test(current) == false)
							{
								//if variable is non-stack-allocated, instance has to work on POU data structure
								instanceVisitor.initializeWithInstanceData();
							}
							itIv.getInstanceTreeNode().apply(instanceVisitor);
							// The same recognizer is reused for every element, so it is reset
							// before each value is read.
							valuer.reset();
							itIv.getValue().apply(valuer);
							// The key is the C path of the element and the value its C literal,
							// passed through shiftInitialValueIfNeeded; the linked map keeps
							// declaration order.
							mapOfInitializedValues.put(instanceVisitor.getInstance().getAsValue(), CommonMapping.shiftInitialValueIfNeeded(valuer.getValue(), itIv));
						}

						// All element values of one variable name are emitted as a single
						// initialization with a header comment naming the context keyword and the
						// name.
						controller.append(POUMapping.getInitializeInternalVariable(new Parameter(mapOfInitializedValues, varReference), PrimaryKind.LITERAL), CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, current.getKeyword() + " " + varReference, var), null, var);
						mapOfInitializedValues.clear();
					}
				}
			}
		}
	}

	/**
	 * Builds the C instance path of an aggregate variable and zero-fills it; variables that are
	 * not aggregates are left untouched.
	 */
	private void initializeComplexVariable(final SourceCreatorController controller, final CInstanceBuilderVisitor ccreator, final VariableContext current, final PVariable var, final TTkIdentifier id)
	{
		if ((CodeGenUtils.isAggregateVariable).test(var))
		{
			ccreator.reset();
			ccreator.setVarReferenceName(id.getText());
			InstanceElement instanceElement = new InstanceElement("", "");
			// A stack variable uses the plain value form of its path, while other variables get
			// the instance data suffix and the unique string form.
			if (CodeGenUtils.isVariableOnStack(id).test(current))
			{
				var.apply(ccreator);
				ccreator.getInstanceElement().mergeInstance(instanceElement);
				addComplexTypeInitialization(controller, var, id.getText(), instanceElement.getAsValue(), current);
			}
			else
			{
				//if variable is non-stack-allocated, instance has to work on POU data structure
				instanceElement.setPost(Consts.INSTANCEDATA.get());
				var.apply(ccreator);
				ccreator.getInstanceElement().mergeInstance(instanceElement);
				addComplexTypeInitialization(controller, var, id.getText(), instanceElement.getAsUniqueString(), current);
			}
		}
	}

	/**
	 * Emits a zero-fill with byte value 0x00 over the named C object, under a header comment for
	 * the given context and name.
	 */
	public void addComplexTypeInitialization(final SourceCreatorController controller, final PVariable var, final String varRefName, final String declarationName, final VariableContext context)
	{

		final UserDefinedResolver udef = new UserDefinedResolver(var.getAstControllerFor());
		var.getType().recogniseType(udef);
		// An array name is passed to the fill as it is, while any other aggregate is passed in the
		// address form built by CommonMapping.reference.
		if (udef.getAggregateType() instanceof AArrayType)
			controller.append("\t" + CommonMapping.getOFIMemSet(declarationName, declarationName, "0x00", false), CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, context.getKeyword() + " " + varRefName, var), null, var);
		else
			controller.append("\t" + CommonMapping.getOFIMemSet(CommonMapping.reference(declarationName), declarationName, "0x00", false), CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, context.getKeyword() + " " + varRefName, var), null, var);
	}

	/**
	 * Adds the names of called functions to the set, skipping any whose name can't be read and any
	 * that the library manager inlines through a template.
	 */
	private void collectCalledPous(final TextNode node, final Set<String> pousUsed)
	{
		final CalledPousGetter pousCallsVisitor = new CalledPousGetter();
		node.apply(pousCallsVisitor);
		if (pousCallsVisitor.getCalledElements() != null)
		{
			final PouNameGetter nameGetter = new PouNameGetter();
			for (final PElem e : pousCallsVisitor.getCalledElements())
				if (e instanceof AFunctionElem)
				{
					nameGetter.reset();
					e.apply(nameGetter);
					//functions which have an inlining template are not added as used POUs
					if (nameGetter.getName() != null && this.libManager.getInliningTemplate(nameGetter.getName()) == null)
						pousUsed.add(nameGetter.getName());
				}
		}
	}


	@Override
	public HashMap<String, SourceCreatorController> getSourceStrings()
	{
		return this.sourceCreators;
	}


	private void initializeReturnVariable(final AFunctionElem e, final SourceCreatorController controller)
	{
		// A function's variable section is expected to be a function variable section; any other
		// kind fails this cast.
		final AFunctionVarSection funcSection = (AFunctionVarSection) e.getVarSection();
		final PVariable retVariable = funcSection.getReturnVariable();
		// Without initial values the return variable is still zero-filled through the instance
		// data, under the FUNC_RET_VAR context.
		if (CodeGenUtils.isComplexWithInitialValues(retVariable) == false)
		{
			final CInstanceBuilderVisitor ccreator = new CInstanceBuilderVisitor(this.astController);
			// The return variable is expected to have at least one name; the first one is used as
			// its reference.
			ccreator.setVarReferenceName(retVariable.getVarNames().get(0).getText());
			InstanceElement instanceElement = new InstanceElement("", Consts.INSTANCEDATA.get());
			retVariable.apply(ccreator);
			ccreator.getInstanceElement().mergeInstance(instanceElement);
			addComplexTypeInitialization(controller, retVariable, retVariable.getVarNames().get(0).getText(), instanceElement.getAsUniqueString(), VariableContext.FUNC_RET_VAR);
		}
		else
		{
			final VariableInitialValuesCollector varVisitor = new VariableInitialValuesCollector(this.astController);
			funcSection.getReturnVariable().apply(varVisitor);
			CValueFromLiteralRecognizer valuer = new CValueFromLiteralRecognizer();
			//C initial values keyed by the instance path of the return variable element
			final LinkedHashMap<String, String> mapOfInitializedValues = new LinkedHashMap<String, String>();

			// When the collector finds no initial values, nothing is emitted for the return
			// variable.
			if (varVisitor.getInitialValue(funcSection.getReturnVariable()) != null)
			{
				for (final ITInitialValueObject itIv : varVisitor.getInitialValue(funcSection.getReturnVariable()))
				{
					// The function name is the reference here, and every element is reached
					// through the instance data.
					final ITToCVisitor instanceVisitor = new ITToCVisitor(this.astController, e, funcSection.getName().getText(), itIv.getInstancePathToNode(), itIv.getInstanceTreeNode());
					instanceVisitor.initializeWithInstanceData();
					itIv.getInstanceTreeNode().apply(instanceVisitor);
					valuer.reset();
					itIv.getValue().apply(valuer);
					// Unlike local variables, the key is the unique string form and the value is
					// used as recognized, without shiftInitialValueIfNeeded.
					mapOfInitializedValues.put(instanceVisitor.getInstance().getAsUniqueString(), valuer.getValue());
				}

				controller.append(POUMapping.getInitializeInternalVariable(new Parameter(mapOfInitializedValues, funcSection.getName().getText()), PrimaryKind.LITERAL), CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, "FUNCTION VAR " + funcSection.getName().getText(), funcSection.getReturnVariable()), null, funcSection.getReturnVariable());
			}
		}
	}

	private void applyVarSectionEnd(final Node node, final SourceCreatorController controller)
	{
		final GetVarSectionEndVisitor getVarEndSectionVisitor = new GetVarSectionEndVisitor();
		node.apply(getVarEndSectionVisitor);
		controller.setVarSectionEnd(getVarEndSectionVisitor.getVarSectionEndLine());
	}

	/**
	 * Emits the initialization of each edge variable the visitor finds, all LEdges before all
	 * REdges, in the form for the POU's language.
	 */
	private void appendEdgeInitializations(final TextNode node, final SourceCreatorController controller)
	{

		final EdgesVisitor edgesVisitor = new EdgesVisitor();
		node.apply(edgesVisitor);

		//determine the language of the POU
		final PouLangGetter pouLang = new PouLangGetter();
		node.apply(pouLang);
		//add edge initialization
		if (edgesVisitor.getLEdges() != null)
		{
			for (final TextNode textNode : edgesVisitor.getLEdges().keySet())
			{
				for (final String lEdgeId : edgesVisitor.getLEdges().get(textNode))
				{
					final CInstanceBuilderVisitor creatorVisitor = new CInstanceBuilderVisitor(lEdgeId, this.astController);
					// Edge variables are resolved without the output form, so their path is built
					// under the instance data.
					creatorVisitor.setUseOutputForEdgeVariables(false);
					InstanceElement instanceElement = new InstanceElement("", Consts.INSTANCEDATA.get());
					textNode.apply(creatorVisitor);
					creatorVisitor.getInstanceElement().mergeInstance(instanceElement);
					switch (pouLang.getLanguage())
					{
						case IL:
							controller.append(ILMapping.getLEDGEInitialization(lEdgeId, instanceElement.getAsUniqueString()), CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, lEdgeId, textNode), null, textNode);

							break;
						case STL:
							controller.append(STMapping.getLEDGEInitialization(lEdgeId, instanceElement.getAsUniqueString()), CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, lEdgeId, textNode), null, textNode);
							break;
						// For any language other than IL or STL, nothing is emitted for the edge.
						default:
							break;

					}
				}
			}
		}

		// REdges follow the same steps as LEdges, differing only in the mapping calls used.
		if (edgesVisitor.getREdges() != null)
		{
			for (final TextNode textNode : edgesVisitor.getREdges().keySet())
			{
				for (final String rEdgeId : edgesVisitor.getREdges().get(textNode))
				{
					final CInstanceBuilderVisitor creatorVisitor = new CInstanceBuilderVisitor(rEdgeId, this.astController);
					creatorVisitor.setUseOutputForEdgeVariables(false);
					InstanceElement instanceElement = new InstanceElement("", Consts.INSTANCEDATA.get());
					textNode.apply(creatorVisitor);
					creatorVisitor.getInstanceElement().mergeInstance(instanceElement);
					switch (pouLang.getLanguage())
					{
						case IL:
							controller.append(ILMapping.getREDGEInitialization(rEdgeId, instanceElement.getAsUniqueString()), CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, rEdgeId, textNode), null, textNode);
							break;
						case STL:
							controller.append(STMapping.getREDGEInitialization(rEdgeId, instanceElement.getAsUniqueString()), CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, rEdgeId, textNode), null, textNode);
							break;
						default:
							break;
					}
				}
			}
		}
	}
}
