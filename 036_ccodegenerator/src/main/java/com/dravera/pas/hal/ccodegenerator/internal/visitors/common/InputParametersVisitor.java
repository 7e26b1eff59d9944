package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.Parameter;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.ILInstructionsTranslatorVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.IPouSignatureGetter;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Visitor used to recognize elements used as parameters to a POU function call
 * and translate them into assignment instructions
 */
public class InputParametersVisitor extends DepthFirstAdapter {

	/** Instance of {@link AstController} */
	private AstController astController;

	/** Flag that hold if an error occurred. */
	private boolean hasError = false;

	/** Names of parameters with an assigned value. */
	private List<String> handledParamNames = new ArrayList<>();

	/** Instance of {@link SourceCreatorController} **/
	private SourceCreatorController sourceCreator;

	/** Instruction index of the instruction that owns this parameter. */
	private int instructionIndex;

	/** Signature getter. */
	private IPouSignatureGetter signatureGetter;

	/** POU Name. */
	private String pouName;

	/** Instance name. */
	private String instanceName;

	/** Node used as context for the recognizer. */
	private TextNode contextNode;

	/**
	 * Multileved map containing the instances declared at the root of the POU.
	 */
	private HashMap<Integer, HashMap<String, TextNode>> instanceNodeMap = null;

	/** The il translator visitor. */
	private ILInstructionsTranslatorVisitor ilTranslator = null;

	/**
	 * Instantiates a new input parameters visitor.
	 *
	 * @param astController
	 *            the ast controller
	 * @param sourceCreator
	 *            the source creator controller
	 * @param instanceName
	 *            the instance name
	 * @param pouName
	 *            the pou name
	 * @param instructionIndex
	 *            the instruction index
	 * @param in
	 *            the signature getter
	 * @param contextNode
	 *            the context node
	 * @param ilTranslator
	 *            the il translator
	 */
	public InputParametersVisitor(AstController astController, SourceCreatorController sourceCreator, String instanceName, String pouName, int instructionIndex,
			IPouSignatureGetter in, TextNode contextNode, ILInstructionsTranslatorVisitor ilTranslator) {
		// Dispatch entry for IL calls; the caller fills this instance while an IL call instruction
		// is being translated.
		this.astController = astController;
		this.instructionIndex = instructionIndex;
		this.pouName = pouName;
		this.instanceName = instanceName;
		this.signatureGetter = in;
		this.sourceCreator = sourceCreator;
		this.contextNode = contextNode;
		this.ilTranslator = ilTranslator;
		// Generated instructions are indented one level unless the nested-level constructor picks
		// another depth.
		nestedLevel = 1;
	}

	/**
	 * Instantiates a new input parameters visitor.
	 *
	 * @param astController
	 *            the ast controller
	 * @param sourceCreator
	 *            the source creator controller
	 * @param instanceName
	 *            the instance name
	 * @param pouName
	 *            the pou name
	 * @param instructionIndex
	 *            the instruction index
	 * @param in
	 *            the signature getter
	 * @param contextNode
	 *            the context node
	 * @param instanceNodeMap
	 *            the instance node map
	 * @param ilTranslator
	 *            the il translator
	 */
	public InputParametersVisitor(AstController astController, SourceCreatorController sourceCreator, String instanceName, String pouName, int instructionIndex,
			POUSignatureGetter in, TextNode contextNode, HashMap<Integer, HashMap<String, TextNode>> instanceNodeMap, ILInstructionsTranslatorVisitor ilTranslator) {
		this(astController, sourceCreator, instanceName, pouName, instructionIndex, in, contextNode, ilTranslator);
		// Field is already 1 from the delegated constructor; this line only restates that default.
		nestedLevel = 1;
		// Only this constructor sets the instance map, so it stays null for every other
		// construction path.
		this.instanceNodeMap = instanceNodeMap;
	}

	/**
	 * Instantiates a new input parameters visitor.
	 *
	 * @param astController
	 *            the ast controller
	 * @param sourceCreator
	 *            the source creator controller
	 * @param instanceName
	 *            the instance name
	 * @param pouName
	 *            the pou name
	 * @param in
	 *            the signature getter
	 * @param contextNode
	 *            the context node
	 */
	public InputParametersVisitor(AstController astController, SourceCreatorController sourceCreator, String instanceName, String pouName, POUSignatureGetter in,
			TextNode contextNode) {
		// Delegates with a nesting depth of 1, which sets the tab count for every emitted line.
		this(1, astController, sourceCreator, instanceName, pouName, in, contextNode);
	}

	/**
	 * Instantiates a new input parameters visitor with a specific nested
	 * level.
	 *
	 * @param nestedLevel
	 *            the nested level
	 * @param astController
	 *            the ast controller
	 * @param sourceCreator
	 *            the source creator controller
	 * @param instanceName
	 *            the instance name
	 * @param pouName
	 *            the pou name
	 * @param in
	 *            the signature getter
	 * @param contextNode
	 *            the context node
	 */
	public InputParametersVisitor(int nestedLevel, AstController astController, SourceCreatorController sourceCreator, String instanceName, String pouName,
			POUSignatureGetter in, TextNode contextNode) {
		// This path leaves instructionIndex at 0 and ilTranslator null, so IL operands needing an
		// accumulator must not reach this instance.
		this.nestedLevel = nestedLevel;
		this.astController = astController;
		this.instanceName = instanceName;
		this.pouName = pouName;
		this.signatureGetter = in;
		this.sourceCreator = sourceCreator;
		this.contextNode = contextNode;
	}

	/** The nested level. */
	private int nestedLevel;

	/**
	 * Gets the nested level.
	 *
	 * @return the nested level
	 */
	public int getNestedLevel() {
		return nestedLevel;
	}

	/**
	 * Append input parameter call to current function.
	 *
	 * @param param
	 *            the param that holds the assignment element value
	 * @param kind
	 *            the kind
	 */
	private void appendInputCallParameter(Parameter param, PrimaryKind kind, VariableContext context) {
		CommonOperationType comType = null;
		// Literals are reported as an initialisation in the header comment; anything else counts
		// as an assignment.
		if (kind.equals(PrimaryKind.LITERAL)) {
			comType = CommonOperationType.INITIALIZE;
		} else {
			comType = CommonOperationType.ASSIGN;
		}

		String instruction = POUMapping.getInitializeInputCallParameter(getNestedLevel(), param, kind);
		String header = CommonMapping.getHeaderComment(getNestedLevel(), comType, context.getKeyword() + " " + param.getName(), contextNode);
		this.sourceCreator.append(instruction, header, null, contextNode);
	}

	/**
	 * Appends input parameter call to current function.
	 *
	 * @param param
	 *            the {@link Parameter} that holds the assignment element value
	 * @param visitor
	 *            the used variable reference visitor
	 * @param context
	 *            the context
	 */
	private void appendAssignedInputParameter(Parameter param, VariableReferenceVisitor visitor, VariableContext context) {
		CommonOperationType comType = null;
		if (visitor.getPrimaryKind().equals(PrimaryKind.LITERAL)) {
			comType = CommonOperationType.INITIALIZE;
		} else {
			comType = CommonOperationType.ASSIGN;
		}

		String instruction = POUMapping.getInitializeInputCallParameter(getNestedLevel(), param, visitor.getPrimaryKind());
		// Runtime checks are attached using the source line of the call node, so failures point
		// back to the calling statement.
		instruction = ILMapping.addChecksToInstr(instructionIndex, instruction, CommonOperationType.ASSIGN, null, null, new Integer(contextNode.getLine()).toString(),
				visitor.getInstance());
		String header = CommonMapping.getHeaderComment(getNestedLevel(), comType, context.getKeyword() + " " + param.getName(), contextNode);
		this.sourceCreator.append(instruction, header, null, contextNode);
	}

	/**
	 * Appends inout parameter call to current function.
	 *
	 * @param param
	 *            the input parameter
	 * @param visitor
	 *            the visitor
	 */
	private void appendInOutParameter(Parameter param, VariableReferenceVisitor visitor) {
		// In/out parameters get the checked instruction plus an IN_OUT header comment, unlike the
		// unchecked variant used for assignments.
		String instruction = POUMapping.getInitializeInputOutputCallParameter(getNestedLevel(), param, visitor.getPrimaryKind());
		instruction = ILMapping.addChecksToInstr(instructionIndex, instruction, CommonOperationType.ASSIGN, null, null, new Integer(contextNode.getLine()).toString(),
				visitor.getInstance());
		String header = CommonMapping.getHeaderComment(getNestedLevel(), CommonOperationType.ASSIGN, VariableContext.IN_OUT_VAR.getKeyword() + " " + param.getName(),
				contextNode);
		this.sourceCreator.append(instruction, header, null, contextNode);
	}

	/**
	 * Adds the initial values to all missing input parameters.
	 */
	public void addInitialValueForMissingInputParameters() {

		// Parameters the call did not name are filled with their declared defaults so the callee
		// never sees values from an earlier call.
		Map<PVariable, ?> varDecl = this.signatureGetter.getVarsForContext(VariableContext.INPUT_VAR);

		for (PVariable var : varDecl.keySet()) {

			for (TTkIdentifier id : var.getVarNames()) {

				// Names are stored lowercased, so the comparison ignores case, as IEC identifiers
				// do.
				if (!handledParamNames.contains(id.getText().toLowerCase())) {

					InstanceElement parent = null;
					// Aggregates are zero-filled first so members without an explicit initial
					// value end up as 0.
					if (CodeGenUtils.isAggregateVariable.test(var)) {
						CInstanceBuilderVisitor instanceVis = new CInstanceBuilderVisitor(this.astController);
						Node containingAst = Utilities.getContainingElem(var);
						// Applying the containing declaration first yields the parent instance
						// that the variable path is merged into.
						containingAst.apply(instanceVis);
						parent = instanceVis.getInstanceElement();
						instanceVis.setVarReferenceName(id.getText());
						var.apply(instanceVis);
						InstanceElement instance = instanceVis.getInstanceElement();
						parent.mergeInstance(instance);

						StringBuilder instructionBulder = new StringBuilder();
						// An array name already decays to a pointer, so only non-arrays need an
						// explicit reference for the memset.
						if (var instanceof AArrayVariable) {
							instructionBulder.append(CommonMapping.getTabs(getNestedLevel()));
							instructionBulder.append(CommonMapping.getOFIMemSet(instance.getAsUniqueString(), "0x00"));
						} else {
							instructionBulder.append(CommonMapping.getTabs(getNestedLevel()));
							instructionBulder.append(
									CommonMapping.getOFIMemSet(CommonMapping.reference(instance.getAsUniqueString()), instance.getAsUniqueString(), "0x00", false));
						}
						this.sourceCreator.append(instructionBulder.toString(),
								CommonMapping.getHeaderComment(getNestedLevel(), CommonOperationType.INITIALIZE, VariableContext.INPUT_VAR + " " + id, contextNode), null,
								contextNode);
					}

					// A second lookup on the same map; only variables that map to an initial-value
					// list get a literal assignment.
					if (this.signatureGetter.getVarsForContext(VariableContext.INPUT_VAR).get(var) != null) {
						this.addLiteralInitialValueParameter(var, id.getText(), VariableContext.INPUT_VAR);
					}
				}
			}
		}
		// Cleared so the same visitor can handle the next call without treating its parameters as
		// already assigned.
		this.handledParamNames.clear();
	}

	/**
	 * Adds the initial inital value parameter for the parameter passed to this
	 * function.
	 * 
	 *
	 * @param var
	 *            Current inout variable
	 * @param paramName
	 *            The name of the actual parameter used in the function call
	 * @param context
	 *            the context
	 */
	private void addLiteralInitialValueParameter(PVariable var, String paramName, VariableContext context) {

		Map<PVariable, ?> varDecl = this.signatureGetter.getVarsForContext(context);

		// The signature map values are expected to be lists of initial-value objects; any other
		// value type fails this cast.
		List<ITInitialValueObject> initValues = (ArrayList<ITInitialValueObject>) varDecl.get(var);

		// Pass code line and elements to the transformator

		CValueFromLiteralRecognizer literalRec = new CValueFromLiteralRecognizer();
		LinkedHashMap<String, String> inputValueAssignments = new LinkedHashMap<String, String>();
		// One entry per initialised sub-element, keyed by its unique instance path; the
		// LinkedHashMap keeps declaration order in the output.
		for (ITInitialValueObject v : initValues) {

			ITToCVisitor itToCVis = new ITToCVisitor(this.astController, this.signatureGetter.getVisitedNode(), paramName, v.getInstancePathToNode(), v.getInstanceTreeNode());
			itToCVis.initializeWithParentNodeInstance();
			v.getInstanceTreeNode().apply(itToCVis);
			// The recognizer is reused across iterations, so it must be reset before each value.
			literalRec.reset();
			v.getValue().apply(literalRec);
			inputValueAssignments.put(itToCVis.getInstance().getAsUniqueString(), CommonMapping.shiftInitialValueIfNeeded(literalRec.getValue(), v));
		}

		this.appendInputCallParameter(new Parameter(inputValueAssignments, paramName), PrimaryKind.LITERAL, context);
	}

	/**
	 * Appends a new parameter value to in/out parameters of current function.
	 *
	 * @param le
	 *            the node holding the actual parameter
	 * @param var
	 *            the var
	 * @param paramName
	 *            the param name
	 */
	private void addVariableInputParameter(TextNode le, PVariable var, String paramName) {
		VariableReferenceVisitor vis = new ParameterVariableReferenceVisitor(astController);
		le.apply(vis);

		String valueAssignExpression = null;
		// On a failed reference the name is not recorded, so the default-filling pass will later
		// initialise this parameter.
		if (vis.errorOccurred()) {
			this.hasError = true;
			return;
		}

		LinkedHashMap<String, String> inputValueAssignments = new LinkedHashMap<String, String>();
		CInstanceBuilderVisitor instanceVis = new CInstanceBuilderVisitor(this.astController);
		instanceVis.setVarReferenceName(paramName);
		var.apply(instanceVis);

		switch (vis.getPrimaryKind()) {
		case SIMPLE_VARIABLE:
		case FUNCTION_BLOCK:
		case STRUCTURE:
		case ARRAY:
			// In/out parameters are passed by address; literals leave the value expression null.
			valueAssignExpression = CommonMapping.reference(vis.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString());
			break;

		case LITERAL:
		default:
			break;
		}

		String maskAssignExpression = null;
		if (vis.isShared()) {
			maskAssignExpression = CommonMapping.reference(vis.replaceMaskValuePlaceholder(SharedVariablesElement.MASK).getAsUniqueString());
		} else {
			// A non-shared variable has no mask, so a literal 0 is emitted in its place.
			maskAssignExpression = "0";
		}

		// Each in/out parameter produces two assignments: the value pointer and the mask pointer.
		inputValueAssignments
				.put(POUMapping.getFunctionInstanceName(pouName, instanceName) + instanceVis.getUncastedString(), valueAssignExpression);
		inputValueAssignments.put(POUMapping.getFunctionInstanceName(pouName, instanceName) + instanceVis.getUncastedString(SharedVariablesElement.MASK),
				maskAssignExpression);

		this.appendInOutParameter(new Parameter(inputValueAssignments, paramName, vis), vis);
		this.handledParamNames.add(paramName.toLowerCase());
	}

	/**
	 * Add the assignment of the value passed via a literal to the function
	 * instance variable.
	 *
	 * @param e
	 *            the entity
	 * @param paramvar
	 *            the variable that belongs to the POU parameter matching that
	 *            entity
	 * @param formalParamName
	 *            the actual parameter name
	 * @param context
	 *            the context
	 */
	private void addExpressionInputParameter(Node e, PVariable paramvar, String formalParamName, VariableContext context) {

		VariableReferenceVisitor vis = new ParameterVariableReferenceVisitor(astController);
		e.apply(vis);

		if (vis.errorOccurred()) {
			this.hasError = true;
			return;
		}

		String parameterValue = null;

		switch (vis.getPrimaryKind()) {
		case LITERAL:
			// e.g. manages value by literal in IN parameters
			parameterValue = vis.getValueForLiteral();
			break;
			
		case SIMPLE_VARIABLE:
		case FUNCTION_BLOCK:
		case STRUCTURE:
		case ARRAY:
			// Non-literal operands are read by value here, unlike the in/out path which takes
			// addresses.
			parameterValue = vis.getInstance().getAsValue();
			break;
			
		default:
			break;
		}

		CInstanceBuilderVisitor instanceVis = new CInstanceBuilderVisitor(this.astController);
		instanceVis.setUseOutputForEdgeVariables(false);
		instanceVis.setVarReferenceName(formalParamName);
		paramvar.apply(instanceVis);

		// When source and target differ as fixed-point types, the value is wrapped in a
		// conversion; otherwise it is kept as is.
		Optional<String> resolvedFixedPointType = CommonMapping.getFormattedImplicitCastFixedLFixedCCode(parameterValue, vis.getDataType().name(),
				paramvar.getType().getTypeName());
		
		if (resolvedFixedPointType.isPresent()) {
			parameterValue = resolvedFixedPointType.get();
		}

		Parameter param = new Parameter(POUMapping.getFunctionInstanceName(pouName, instanceName) + instanceVis.getUncastedString(), parameterValue, formalParamName);
			
		this.appendAssignedInputParameter(param, vis, context);
		// Recording the name stops the default-filling pass from overwriting this assignment.
		this.handledParamNames.add(formalParamName.toLowerCase());
	}

	public boolean errorOccurred() {
		return this.hasError;
	}

	/**
	 * Adds the output initialization for all output parameters.
	 */
	public void addOutputInitialization() {
		Map<PVariable, ?> varDecl = this.signatureGetter.getVarsForContext(VariableContext.OUTPUT_VAR);

		// Initialize output variables with 0
		for (PVariable var : varDecl.keySet()) {
			for (TTkIdentifier id : var.getVarNames()) {

				// Complex outputs with declared initial values take those values; all others are
				// zeroed byte by byte.
				if (CodeGenUtils.isComplexWithInitialValues(var)) {
					this.addLiteralInitialValueParameter(var, id.getText(), VariableContext.OUTPUT_VAR);
				} else {

					CInstanceBuilderVisitor instanceVis = new CInstanceBuilderVisitor(this.astController);
					Node containingAst = Utilities.getContainingElem(var);
					containingAst.apply(instanceVis);
					InstanceElement parent = instanceVis.getInstanceElement();
					instanceVis.setVarReferenceName(id.getText());
					var.apply(instanceVis);
					InstanceElement inst = instanceVis.getInstanceElement();
					parent.mergeInstance(inst);

					StringBuilder instructionBulder = new StringBuilder();
					instructionBulder.append(CommonMapping.getTabs(getNestedLevel()));
					instructionBulder.append(CommonMapping.getOFIMemSet(inst.getAsUniqueString(), "0x00"));
					this.sourceCreator.append(instructionBulder.toString(),
							CommonMapping.getHeaderComment(getNestedLevel(), CommonOperationType.INITIALIZE, VariableContext.OUTPUT_VAR + " " + id, contextNode), null,
							contextNode);
				}
			}
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void caseAInputIlParam(AInputIlParam operand) {
		String paramName = ((AParamVariableReference) operand.getInp()).getName().getText();
		PVariable paramVar = operand.getInp().getVariable();
		// In/out parameters are detected by their declaring block, not by the syntax of the call.
		if (paramVar.parent() instanceof AIOVariables) {
			this.addVariableInputParameter(operand.getOperand(), paramVar, paramName);
		} else {
			// Non-inout variable
			if (operand.getIlOperation() == null || operand.getIlOperation().isEmpty()) {
				this.addExpressionInputParameter(operand.getOperand(), paramVar, paramName, VariableContext.INPUT_VAR);
			} else {

				// The temporary accumulator is identified by the instruction index
				int indexOfTemporaryAccumulator = instructionIndex;
				ILInstructionsTranslatorVisitor iLVis = new ILInstructionsTranslatorVisitor(this.sourceCreator, this.astController, indexOfTemporaryAccumulator,
						this.ilTranslator.getAnonArrayTypeDeclMap());
				// The IL operations are translated first, so their code comes before the
				// assignment that reads the accumulator.
				operand.apply(iLVis);
				String value = ILMapping.getAccumulatorReference(indexOfTemporaryAccumulator, iLVis.getCurrentAccumulatorType());
				CInstanceBuilderVisitor instanceVis = new CInstanceBuilderVisitor(this.astController);
				instanceVis.setUseOutputForEdgeVariables(false);
				instanceVis.setVarReferenceName(paramName);
				paramVar.apply(instanceVis);
				this.appendInputCallParameter(new Parameter(POUMapping.getFunctionInstanceName(pouName, instanceName) + instanceVis.getUncastedString(), value, paramName),
						PrimaryKind.OPERATION, VariableContext.INPUT_VAR);
				this.handledParamNames.add(paramName.toLowerCase());
			}
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void caseAInputParamAssignment(AInputParamAssignment le) {
		String paramName = ((AParamVariableReference) le.getInp()).getName().getText();
		PVariable paramVar = le.getInp().getVariable();
		if (paramVar.parent() instanceof AIOVariables) {
			this.addInOutAssignmentParameter(le, paramVar, paramName);
		} else {

			// Non-inout variable
			if (le.getValue() != null) {
				VariableReferenceVisitor vis = new ParameterVariableReferenceVisitor(astController);
				// The whole assignment node is visited, and that visitor is used only to classify
				// the primary kind.
				le.apply(vis);

				ExpressionsVisitor assignVis = new ExpressionsVisitor(this.astController);
				le.getValue().apply(assignVis);

				String varValueExpression = assignVis.getExpression();
                                // Expressions that have to be evaluates (e.g. matrix multiplications) and return an array will be returned as array reference. 
                                // A reference (pointer) to the array variable has to be passed to the function. Therefore add a "&". 
                                // example 1: 
                                // VAR 
                                //	instanceA : FunctionBlockA; 
                                //	arrayMatrixA : ARRAY [1..2,1..2] OF INT;
                                //	arrayMatrixB : ARRAY [1..2,1..2] OF INT;	
                                // END_VAR 
                                // instanceA(a := arrayMatrixA * arrayMatrixB);			
                                // What we need is: instanceA_init(&instanceA, arrayMatrixA_mult_arrayMatrixB);, not instanceA_init(&instanceA, &arrayMatrixA_mult_arrayMatrixB);		
                                // However functionName(functionName(...)) as parameter needs to be passed as reference.
                                UserDefinedResolver resolver = new UserDefinedResolver(astController);
                                le.getValue().getType().recogniseType(resolver);
                                CompositeTypeConstants type = resolver.getAggregateTypeName();
                                // Array results are passed by pointer. A direct function call or
                                // an expression with a temporary variable gets an explicit "&".
                                if(type.equals(CompositeTypeConstants.ARRAY)) {
                                    if (le.getValue() instanceof AFunctionExpression) {
                                        varValueExpression = CommonMapping.reference(varValueExpression);
                                    } else {
                                        // the name of the temporary variable is is varValueExpression
                                        if(ExpressionsVisitor.getTempVar(le.getValue()) != null) {
                                            varValueExpression = CommonMapping.reference(varValueExpression);
                                        }
                                    }
                                }
				
				CInstanceBuilderVisitor instanceVis = new CInstanceBuilderVisitor(this.astController);
				instanceVis.setUseOutputForEdgeVariables(false);
				instanceVis.setVarReferenceName(paramName);
				paramVar.apply(instanceVis);

				// The type check uses the declared type of the value expression, not the kind
				// found by the reference visitor.
				Optional<String> resolvedFixedPointType = CommonMapping.getFormattedImplicitCastFixedLFixedCCode(varValueExpression,
						le.getValue().getType().getTypeName(), paramVar.getType().getTypeName());
				
				if (resolvedFixedPointType.isPresent()) {
					varValueExpression = resolvedFixedPointType.get();
				}

				Parameter param = new Parameter(POUMapping.getFunctionInstanceName(pouName, instanceName) + instanceVis.getUncastedString(), varValueExpression,
						paramName);
				this.appendInputCallParameter(param, vis.getPrimaryKind(), VariableContext.INPUT_VAR);
				this.handledParamNames.add(paramName.toLowerCase());
			} else {
				// With no value expression, the node itself is treated as the operand.
				this.addExpressionInputParameter(le, paramVar, paramName, VariableContext.INPUT_VAR);
			}
		}
	}

	private void addInOutAssignmentParameter(AInputParamAssignment le, PVariable var, String paramName) {
		// The header comment is emitted before any check, so it appears even when the reference
		// later fails.
		this.sourceCreator.append(
				CommonMapping.getHeaderComment(getNestedLevel(), CommonOperationType.ASSIGN, VariableContext.IN_OUT_VAR.getKeyword() + " " + paramName, contextNode));
		if (le.getValue() != null) {
			VariableReferenceVisitor vis = new ParameterVariableReferenceVisitor(astController);
			le.getValue().apply(vis);
			String maskAssignExpression = CommonMapping.reference(vis.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString());
		}

		String valueAssignExpression = null;
		ParameterVariableReferenceVisitor vis = new ParameterVariableReferenceVisitor(astController);
		if (le.getValue() != null) {
			le.getValue().apply(vis);
		}

		if (vis.errorOccurred()) {
			this.hasError = true;
			return;
		}

		LinkedHashMap<String, String> inputValueAssignments = new LinkedHashMap<String, String>();
		CInstanceBuilderVisitor instanceVis = new CInstanceBuilderVisitor(this.astController);
		instanceVis.setVarReferenceName(paramName);
		var.apply(instanceVis);

		switch (vis.getPrimaryKind()) {
		case SIMPLE_VARIABLE:
		case FUNCTION_BLOCK:
		case STRUCTURE:
		case ARRAY:
			valueAssignExpression = CommonMapping.reference(vis.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString());
			break;

		case LITERAL:
		default:
			break;
		}

		String maskAssignExpression = null;
		if (vis.isShared()) {
			maskAssignExpression = CommonMapping.reference(vis.replaceMaskValuePlaceholder(SharedVariablesElement.MASK).getAsUniqueString());
		} else {
			maskAssignExpression = "0";
		}

		inputValueAssignments
				.put(POUMapping.getFunctionInstanceName(pouName, instanceName) + instanceVis.getUncastedString(), valueAssignExpression);
		inputValueAssignments.put(POUMapping.getFunctionInstanceName(pouName, instanceName) + instanceVis.getUncastedString(SharedVariablesElement.MASK),
				maskAssignExpression);

		this.appendInitializeInOutParameter(new Parameter(inputValueAssignments, paramName, vis), vis);
		// Unlike the other paths this name is not lowercased, so the case-insensitive lookup may
		// not match mixed-case names.
		this.handledParamNames.add(paramName);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void caseAExpressionParamAssignment(AExpressionParamAssignment operand) {
		// Expression parameter assignments produce no code here
	}

	/**
	 * Initializes a param of type IN_OUT with instance variables pointing to
	 * one real variable on the stack.
	 *
	 * @param param
	 *            the param used as IN_OUT parameter
	 * @param visitor
	 *            the used variable reference visitor
	 */
	private void appendInitializeInOutParameter(Parameter param, VariableReferenceVisitor visitor) {
		String instruction = POUMapping.getInitializeInputOutputCallParameter(getNestedLevel(), param, visitor.getPrimaryKind());
		this.sourceCreator.append(instruction);
	}
}
