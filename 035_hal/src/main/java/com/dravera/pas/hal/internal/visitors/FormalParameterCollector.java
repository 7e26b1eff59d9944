/*
 * Handles only the call node it is applied to, not its children, and sorts each named parameter
 * into inputs or outputs. ST calls and IL calls give each input a value type, read from the value
 * expression or worked out by an OperandTypeGetter; LD calls record inputs with a null type. Every
 * recognised parameter also goes into one ordered list, with inputs and outputs interleaved as
 * written. Both collections keep growing across applications, so use one instance per call. For
 * F(IN1 := x, OUT => y) the list is [IN1, OUT] and the map holds IN1 with the type of x.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.types.OperandTypeGetter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Collects the formal parameters written in the call it is applied to (ST, IL or LD): all of them
 * in the order written, and the inputs with the type of the value given to them (null when that is
 * not known, as for LD, whose values come from connected elements).
 */
public class FormalParameterCollector extends AnalysisAdapter {
	/**
	 * Used only for IL, where operand types are looked up through OperandTypeGetter.
	 */
	private final AstController _astController;
	/**
	 * Insertion-ordered, so callers that iterate it see the inputs in the order written.
	 */
	private final LinkedHashMap<AParamVariableReference, IType> _inputParams = new LinkedHashMap<AParamVariableReference, IType>();
	private final ArrayList<AParamVariableReference> _formalParamsInOrder = new ArrayList<AParamVariableReference>();

	public FormalParameterCollector(AstController astController) {
		_astController = astController;
	}

	/**
	 * The formal inputs with the type of their values.
	 */
	public LinkedHashMap<AParamVariableReference, IType> getInputParams() {
		return _inputParams;
	}

	/**
	 * All formal parameters, in the order written.
	 */
	public ArrayList<AParamVariableReference> getFormalParamsInOrder() {
		return _formalParamsInOrder;
	}

	/**
	 * Only formal-name references count; any other reference, including the null that ref gives
	 * for non-variable idables, is dropped without trace.
	 */
	private void input(PVariableReference ref, IType valueType) {
		if (ref instanceof AParamVariableReference) {
			_inputParams.put((AParamVariableReference) ref, valueType);
			_formalParamsInOrder.add((AParamVariableReference) ref);
		}
	}

	/**
	 * Outputs get no value type and go only into the ordered list, never into the input map.
	 */
	private void output(PVariableReference ref) {
		if (ref instanceof AParamVariableReference) {
			_formalParamsInOrder.add((AParamVariableReference) ref);
		}
	}

	/**
	 * Only the three named assignment forms are recognised; any other kind of parameter node in
	 * the list is skipped.
	 */
	private void textParams(List<PParamAssignment> params) {
		if (params == null) {
			return;
		}
		for (PParamAssignment param : params) {
			if (param instanceof AInputParamAssignment) {
				AInputParamAssignment in = (AInputParamAssignment) param;
				// A missing value expression stores a null type rather than skipping the input, so
				// the name still appears.
				input(in.getInp(), in.getValue() == null ? null : in.getValue().getType());
			} else if (param instanceof AOutputParamAssignment) {
				output(((AOutputParamAssignment) param).getOutp());
			} else if (param instanceof AInvertedOutputParamAssignment) {
				output(((AInvertedOutputParamAssignment) param).getOutp());
			}
		}
	}

	private void ilParams(List<PIlParam> params) {
		if (params == null) {
			return;
		}
		for (PIlParam param : params) {
			if (param instanceof AInputIlParam) {
				AInputIlParam in = (AInputIlParam) param;
				// Stays null for an input without an operand, matching the text case.
				IType type = null;
				if (in.getOperand() != null) {
					// A new getter for each operand, so no type from an earlier parameter leaks
					// into this one.
					OperandTypeGetter typeGetter = new OperandTypeGetter(_astController);
					in.getOperand().apply(typeGetter);
					type = typeGetter.getType();
				}
				input(in.getInp(), type);
			} else if (param instanceof AOutputIlParam) {
				output(((AOutputIlParam) param).getOutp());
			} else if (param instanceof ANoutputIlParam) {
				// The negated output form is recorded just like the plain one; the negation itself
				// is not kept.
				output(((ANoutputIlParam) param).getOutp());
			}
		}
	}

	private void ldParams(List<PInput> inputs, List<POutput> outputs) {
		if (inputs != null) {
			for (PInput in : inputs) {
				// Both the element kind and the assignment kind must match; other LD inputs are
				// passed over.
				if (in instanceof ACallInput && ((ACallInput) in).getLDParamAssignment() instanceof AInLDParamAssignment) {
					input(ref(((ACallInput) in).getLDParamAssignment().getIdable()), null);
				}
			}
		}
		if (outputs != null) {
			for (POutput out : outputs) {
				if (out instanceof ACallOutput && ((ACallOutput) out).getLDParamAssignment() instanceof AOutLDParamAssignment) {
					output(ref(((ACallOutput) out).getLDParamAssignment().getIdable()));
				}
			}
		}
	}

	/**
	 * Yields null for any idable that is not a variable reference, which input and output then
	 * ignore.
	 */
	private static PVariableReference ref(PIdable idable) {
		return idable instanceof AVarRefIdable ? ((AVarRefIdable) idable).getVariableReference() : null;
	}

	/**
	 * As an AnalysisAdapter subclass, only the matched node is handled; calls nested inside
	 * argument expressions are not visited.
	 */
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		textParams(node.getParameters());
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		textParams(node.getParameters());
	}

	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		ilParams(node.getIlParam());
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		ilParams(node.getIlParam());
	}

	/**
	 * CAL, CALC and CALCN share the same IL parameter handling; the condition does not change what
	 * is collected.
	 */
	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		ilParams(node.getIlParam());
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		ilParams(node.getIlParam());
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		ilParams(node.getIlParam());
	}

	/**
	 * LD call boxes and function boxes share ldParams, so their input types stay null.
	 */
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		ldParams(node.getInputs(), node.getOutputs());
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		ldParams(node.getInputs(), node.getOutputs());
	}
}
