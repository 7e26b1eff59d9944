package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.common.Parameter;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping.OperatorModifier;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.ILInstructionsTranslatorVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.IPouSignatureGetter;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.HashMap;
import java.util.Optional;

/**
 * Visitor that provides handling of output parameters for IL and ST calls. It
 * is visiting the parameter list of the call and generates the required code to
 * assign the output parameters.
 *
 */
public class OutputParametersVisitor extends DepthFirstAdapter {

	private AstController controller;
	private boolean error = false;
	private SourceCreatorController sourceCreator; // the sourceCode generator
													// instance.
	private int callIndex;
	private String pouName;
	private String instanceName;
	private TextNode textNode;
	private int nestedLevel;

	/**
	 * Constructor
	 * 
	 * @param controller
	 *            Controller to control ast inspection.
	 * @param sourceCreator
	 *            Controller that handles generated code strings
	 * @param instanceName
	 *            Variable name
	 * @param pouName
	 *            POU referenced by the instance
	 * @param callIndex
	 *            Call number
	 * @param paramListVisitorIL
	 *            POU signature getter (not used)
	 * @param textNode
	 *            Node of the call, used for line information and header
	 *            comments
	 * @param operatorLocations
	 *            Operator locations (not used)
	 * @param translatorVisitor
	 *            IL translator visitor (not used)
	 */
	public OutputParametersVisitor(AstController controller, SourceCreatorController sourceCreator, String instanceName, String pouName, int callIndex,
			POUSignatureGetter paramListVisitorIL, TextNode textNode, HashMap<Integer, HashMap<String, TextNode>> operatorLocations,
			ILInstructionsTranslatorVisitor translatorVisitor) {
		// The delegated constructor already sets the nested level to 1; this assignment repeats
		// that value.
		this(controller, sourceCreator, instanceName, pouName, callIndex, paramListVisitorIL, textNode, translatorVisitor);

		// Operator locations are accepted but never stored, so this overload behaves like the one
		// without them.
		this.nestedLevel = 1;
	}

	/**
	 * Constructor
	 * 
	 * @param controller
	 *            Controller to control ast inspection.
	 * @param sourceCreator
	 *            Controller that handles generated code strings
	 * @param instanceName
	 *            Variable name
	 * @param pouName
	 *            POU referenced by the instance
	 * @param callIndex
	 *            Call number
	 * @param paramListVisitor
	 *            POU signature getter (not used)
	 * @param textNode
	 *            Node of the call, used for line information and header
	 *            comments
	 * @param translatorVisitor
	 *            IL translator visitor (not used)
	 */
	public OutputParametersVisitor(AstController controller, SourceCreatorController sourceCreator, String instanceName, String pouName, int callIndex,
			IPouSignatureGetter paramListVisitor, TextNode textNode, ILInstructionsTranslatorVisitor translatorVisitor) {
		this.controller = controller;
		this.callIndex = callIndex;
		this.pouName = pouName;
		this.instanceName = instanceName;
		this.sourceCreator = sourceCreator;
		this.textNode = textNode;

		// The nested level is fixed to 1 here, so generated code and header comments use the
		// outermost indentation.
		this.nestedLevel = 1;
	}

	/**
	 * Constructor
	 * 
	 * @param controller
	 *            Controller to control ast inspection.
	 * @param sourceCreator
	 *            Controller that handles generated code strings
	 * @param instanceName
	 *            Name of the instance variable
	 * @param pouName
	 *            POU referenced by the instance variable
	 * @param paramListVisitor
	 *            POU signature getter (not used)
	 * @param textNode
	 *            Node of the call, used for line information and header
	 *            comments
	 */
	public OutputParametersVisitor(AstController controller, SourceCreatorController sourceCreator, String instanceName, String pouName,
			POUSignatureGetter paramListVisitor, TextNode textNode) {
		this(1, controller, sourceCreator, instanceName, pouName, paramListVisitor, textNode);
	}

	/**
	 * Constructor
	 * 
	 * @param nestedLevel
	 *            current IL nested level expression
	 * @param controller
	 *            Controller to control ast inspection.
	 * @param sourceCreator
	 *            Controller that handles generated code strings
	 * @param instanceName
	 *            Name of the instance variable
	 * @param pouName
	 *            POU referenced by the instance variable
	 * @param paramListVisitor
	 *            POU signature getter (not used)
	 * @param textNode
	 *            Node of the call, used for line information and header
	 *            comments
	 */
	public OutputParametersVisitor(int nestedLevel, AstController controller, SourceCreatorController sourceCreator, String instanceName, String pouName,
			POUSignatureGetter paramListVisitor, TextNode textNode) {
		// This is the only constructor that takes the nested level from the caller; callIndex
		// keeps its default of 0 here.
		this.nestedLevel = nestedLevel;
		this.controller = controller;
		this.instanceName = instanceName;
		this.pouName = pouName;
		this.sourceCreator = sourceCreator;
		this.textNode = textNode;
	}

	/**
	 * Getter
	 * 
	 * @return current IL nested level expression
	 */
	public int getNestedLevel() {
		return nestedLevel;
	}

	/**
	 * Appends the code for assigning the output parameters to the specified
	 * destination
	 * 
	 * @param parameter
	 *            Object containing the name of the destination, the value to
	 *            assign and the data type of the destination.
	 * @param modifier
	 *            Operator modifier
	 */
	private void appendOutputAssignment(Parameter parameter, OperatorModifier modifier) {

		// The assignment text depends on the nested level, the POU instance, the call index and
		// the modifier, so all of them must be set before any output parameter is visited.
		String initOutputParameters = POUMapping.getInitializeOutputCallParameter(getNestedLevel(), pouName, instanceName, callIndex, parameter, modifier);

		// Check code is wrapped around the assignment using the source line of the call node, so
		// any runtime diagnostics point to the call and not to the parameter.
		initOutputParameters = ILMapping.addChecksToInstr(callIndex, initOutputParameters, CommonOperationType.ASSIGN, null, null,
				new Integer(textNode.getLine()).toString(), parameter.getOperandVisitor().getInstance());

		// The header comment names the output as the OUTPUT_VAR keyword plus the parameter name,
		// and it is passed together with the code so both are emitted as one unit.
		sourceCreator.append(initOutputParameters, CommonMapping.getHeaderComment(getNestedLevel(), CommonOperationType.ASSIGN,
				VariableContext.OUTPUT_VAR.getKeyword() + " " + parameter.getName(), this.textNode), null, textNode);

	}

	/**
	 * Computes the proper NEGATED-like modifier depending on the data type of
	 * the output variable
	 * 
	 * @param accumulatorType
	 *            Type of the output variable
	 * @return The proper negated-like operator modifier for the output
	 *         variable
	 */
	private OperatorModifier negationModifierFor(AccumulatorType accumulatorType) {
		// Any type other than BOOL or SAFEBOOL gets the plain NEGATED modifier; only boolean types
		// get BOOLEAN_NEGATED. The check compares the type's text form, so that text has to stay
		// equal to the Consts values.
		if (!accumulatorType.toString().equals(Consts.BOOL.get()) && !accumulatorType.toString().equals(Consts.SAFEBOOL.get()))
			return OperatorModifier.NEGATED;
		return OperatorModifier.BOOLEAN_NEGATED;
	}

	/**
	 * Handles OUTPUT and NOUTPUT parameters of IL calls
	 * 
	 * @param textNode
	 *            Node referencing the variable that receives the output
	 * @param outputParam
	 *            POU output variable
	 * @param destination
	 *            Name of the POU output parameter
	 * @param modifier
	 *            Operator modifier
	 */
	private void assignOutputParameter(TextNode textNode, PVariable outputParam, String destination, OperatorModifier modifier) {
		// Each output gets a fresh reference visitor, so the data type and instance collected for
		// one parameter never leak into the next.
		VariableReferenceVisitor varRefVisitor = new ParameterVariableReferenceVisitor(controller);

		textNode.apply(varRefVisitor);
		// On a bad destination reference only the error flag is set and no code is appended; the
		// visit still continues with the other parameters.
		if (varRefVisitor.errorOccurred()) {
			error = true;
		} else {

			CInstanceBuilderVisitor cInstanceBuilderVisitor = new CInstanceBuilderVisitor(controller);

			// The reference name has to be set before the visitor is applied, so that the built C
			// instance addresses the named output of the POU.
			cInstanceBuilderVisitor.setVarReferenceName(destination);

			outputParam.apply(cInstanceBuilderVisitor);
			String varName = varRefVisitor.getInstance().getAsValue();
			Parameter parameter = null;

			String parameterValue = buildParameterValue(outputParam, varRefVisitor, cInstanceBuilderVisitor);

			parameter = new Parameter(parameterValue, destination, varName, varRefVisitor);

			// The incoming NEGATED modifier only signals that a negation is wanted; the real
			// modifier is picked from the elementary type of the POU output, not from the type of
			// the destination.
			if (modifier.equals(OperatorModifier.NEGATED) || modifier.equals(OperatorModifier.BOOLEAN_NEGATED)) {
				UserDefinedResolver resolver = new UserDefinedResolver(controller);
				outputParam.getType().recogniseType(resolver);
				// Get the accumulator type of the output variable
				AccumulatorType accumulatorType = AccumulatorType.GET_INSTANCE.valueOf(resolver.getElementaryIType());
				// Update the modifier
				modifier = negationModifierFor(accumulatorType);
			}
			appendOutputAssignment(parameter, modifier);
		}
	}

	/**
	 * Indicates whether an error occurred.
	 * 
	 * @return boolean that is true if an error has occurred else false.
	 */
	public boolean errorOccurred() {
		return error;
	}

	/**
	 * Callback to manage input parameters
	 * 
	 * @param inputParam
	 *            The input parameter node
	 */
	@Override
	public void caseAInputIlParam(AInputIlParam inputParam) {
	}

	/**
	 * Callback to manage NOUTPUT
	 * 
	 * @param noutputParam
	 *            The node that represents the NOUTPUT
	 */
	@Override
	public void caseANoutputIlParam(ANoutputIlParam noutputParam) {
		// The cast assumes that getOutp() is always an AParamVariableReference; any other node
		// type throws a ClassCastException.
		String destination = ((AParamVariableReference) noutputParam.getOutp()).getName().getText();
		// NEGATED is only a placeholder at this point; assignOutputParameter replaces it with the
		// type-specific negation.
		assignOutputParameter(noutputParam.getValue(), noutputParam.getOutp().getVariable(), destination, OperatorModifier.NEGATED);
	}

	/**
	 * Callback to manage OUTPUT for a parameter visitor
	 * 
	 * @param outputParam
	 *            The node that represents the OUTPUT
	 */
	@Override
	public void caseAOutputIlParam(AOutputIlParam outputParam) {
		String destination = ((AParamVariableReference) outputParam.getOutp()).getName().getText();
		assignOutputParameter(outputParam.getValue(), outputParam.getOutp().getVariable(), destination, OperatorModifier.NORMAL);
	}

	/**
	 * Callback to manage input parameters
	 * 
	 * @param inputParamAssign
	 *            The node representing the parameter
	 */
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment inputParamAssign) {
		// nothing here
	}

	/**
	 * Callback to manage OUTPUT
	 * 
	 * @param outputParamAssign
	 *            The node representing the OUTPUT in ST calls
	 */
	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment outputParamAssign) {
		// The same cast assumption applies as for IL: getOutp() must be an
		// AParamVariableReference.
		String destination = ((AParamVariableReference) outputParamAssign.getOutp()).getName().getText();
		assignOutputReference(outputParamAssign, outputParamAssign.getValue(), outputParamAssign.getOutp().getVariable(), destination, OperatorModifier.NORMAL);
	}

	/**
	 * Callback to manage NOUTPUT
	 * 
	 * @param outputParamAssign
	 *            The node representing the NOUTPUT in ST calls
	 */
	@Override
	public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment outputParamAssign) {
		String destination = ((AParamVariableReference) outputParamAssign.getOutp()).getName().getText();

		// NEGATED is refined to NEGATED or BOOLEAN_NEGATED inside assignOutputReference.
		assignOutputReference(outputParamAssign, outputParamAssign.getValue(), outputParamAssign.getOutp().getVariable(), destination, OperatorModifier.NEGATED);
	}

	/**
	 * Helper method to assign an output reference to a POU output value in ST
	 * calls
	 * 
	 * @param textNode
	 *            Parameter assignment node
	 * @param outputReference
	 *            The reference on which to assign the POU output value
	 * @param pouOutput
	 *            The POU output variable
	 * @param destination
	 *            Name of the POU output parameter
	 * @param modifier
	 *            Operator modifier
	 */
	private void assignOutputReference(TextNode textNode, PVariableReference outputReference, PVariable pouOutput, String destination, OperatorModifier modifier) {
		VariableReferenceVisitor varRefVisitor = new ParameterVariableReferenceVisitor(controller);

		outputReference.apply(varRefVisitor);
		if (varRefVisitor.errorOccurred()) {
			error = true;
		} else {
			CInstanceBuilderVisitor cInstanceBuilderVisitor = new CInstanceBuilderVisitor(controller);

			cInstanceBuilderVisitor.setVarReferenceName(destination);

			pouOutput.apply(cInstanceBuilderVisitor);
			String varName = varRefVisitor.getInstance().getAsValue();
			Parameter parameter = null;
			if (modifier.equals(OperatorModifier.NEGATED) || modifier.equals(OperatorModifier.BOOLEAN_NEGATED)) {
				UserDefinedResolver resolver = new UserDefinedResolver(controller);
				pouOutput.getType().recogniseType(resolver);
				// Get the accumulator type of the output variable
				AccumulatorType accumulatorType = AccumulatorType.GET_INSTANCE.valueOf(resolver.getElementaryIType());
				// Update the modifier
				modifier = negationModifierFor(accumulatorType);
				// A simple destination variable of another type gets the
				// negated value through a temp variable
				if (varRefVisitor.getPrimaryKind().equals(PrimaryKind.SIMPLE_VARIABLE) && !resolver.getElementaryIType().equals(outputReference.getVariable().getType())) {
					String tmpVar = ExpressionsVisitor.generateTempVarName();

					sourceCreator.append(
							CommonMapping.getTabs(getNestedLevel()) + CommonMapping.getInitializedVarDeclaration(
									CDataType.GET_INSTANCE.valueOf(resolver.getElementaryIType()).toString(), tmpVar, modifier.get(CDataType.GET_INSTANCE.valueOf(resolver.getElementaryIType()))
											+ POUMapping.getFunctionInstanceName(this.pouName, instanceName) + cInstanceBuilderVisitor.getUncastedString()));
					// The negation is already contained in the temp variable's initializer, so the
					// modifier is reset to NORMAL to keep it from being applied a second time.
					parameter = new Parameter(CommonMapping.wrap(varRefVisitor.getDataType().toString()) + tmpVar, destination, varName, varRefVisitor);
					modifier = OperatorModifier.NORMAL;
				} else {
					String parameterValue = buildParameterValue(pouOutput, varRefVisitor, cInstanceBuilderVisitor);

					parameter = new Parameter(parameterValue, destination, varName, varRefVisitor);
				}
			} else {
				String parameterValue = buildParameterValue(pouOutput, varRefVisitor, cInstanceBuilderVisitor);

				parameter = new Parameter(parameterValue, destination, varName, varRefVisitor);
			}
			AFunctionExpression funcExpression = null;
			// The enclosing function expression is computed and handed to appendOutputCall, which
			// does not use it.
			if (textNode.parent() instanceof AFunctionExpression) {
				funcExpression = ((AFunctionExpression) textNode.parent());
			}

			appendOutputCall(parameter, modifier, funcExpression);
		}
	}

	/**
	 * Callback to manage parameter that represent an expression.
	 * 
	 * @param exprParamAssignment
	 *            the parameter that represent the expression
	 */
	@Override
	public void caseAExpressionParamAssignment(AExpressionParamAssignment exprParamAssignment) {
	}

	/**
	 * Helper method that appends the proper output call to obtain the POU
	 * output value to the source code
	 * 
	 * @param parameter
	 *            The representation of the parameter to which output is to be
	 *            assigned
	 * @param modifier
	 *            Operator modifier
	 */
	private void appendOutputCall(Parameter parameter, OperatorModifier modifier, AFunctionExpression parent) {

		// Unlike the IL path, this ST path adds no runtime checks, and the header comment and the
		// code are appended separately.
		String appendOutputCall = POUMapping.getInitializeOutputCallParameter(getNestedLevel(), pouName, instanceName, callIndex, parameter, modifier);

		sourceCreator.append(CommonMapping.getHeaderComment(getNestedLevel(), CommonOperationType.ASSIGN, VariableContext.OUTPUT_VAR.getKeyword() + " " + parameter.getName(),
				this.textNode));

		sourceCreator.append(appendOutputCall);

	}

	/**
	 * Assemble the final string to use in the C code to perform a function
	 * parameter assignment. It accounts for possible implicit casts.
	 * 
	 * @param outpVar
	 *            POUOutput node.
	 * @param varRefVisitor
	 *            Visitor used to grab information about the variable under
	 *            visit.
	 * @param outVarFuncParamVisitor
	 *            Visitor that built the C instance of the POU output
	 * 
	 * @return final string for the parameter assignment.
	 */
	private String buildParameterValue(PVariable outpVar, VariableReferenceVisitor varRefVisitor, CInstanceBuilderVisitor outVarFuncParamVisitor) {

		String parameterValue = POUMapping.getFunctionInstanceName(this.pouName, this.instanceName) + outVarFuncParamVisitor.getUncastedString();

		// handles implicit casts between the output type and the destination type
		Optional<String> ccode = CommonMapping.getFormattedImplicitCastFixedLFixedCCode(parameterValue, outpVar.getType().getTypeName(), varRefVisitor.getDataType().name());

		if (ccode.isPresent()) {
			parameterValue = ccode.get();
		}

		return parameterValue;
	}

}
