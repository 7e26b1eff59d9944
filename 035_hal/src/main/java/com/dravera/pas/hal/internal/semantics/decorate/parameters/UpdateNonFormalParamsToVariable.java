/*
 * Links each positional parameter (F(a, b) in ST, and the operands of IL function calls and
 * non-formal CAL, CALC, CALCN) to the input of the called POU at the same place, and records it as
 * the note on the parameter. The place is the parameter's index among its siblings. input turns
 * that index into the callee's input declaration through the input collector of the AST
 * controller. Unlike the formal-parameter visitor, it marks no reference as changed.
 */
package com.dravera.pas.hal.internal.semantics.decorate.parameters;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;
import java.util.List;

/**
 * AST Visitor that links each parameter given without a name (<code>F(a, b)</code>) to the input
 * of the called POU at its place, and notes it at the parameter.
 *
 * @see DecorationUpdater
 */
public class UpdateNonFormalParamsToVariable extends DecorationUpdater {

	public UpdateNonFormalParamsToVariable(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	/**
	 * Only ST function expressions are handled here; other parents of an expression parameter get
	 * no note.
	 */
	@Override
	public void outAExpressionParamAssignment(AExpressionParamAssignment node) {
		Node call = node.parent();
		if (call instanceof AFunctionExpression) {
			List<PParamAssignment> params = ((AFunctionExpression) call).getParameters();
			// indexOf is by equality in the parent's list; a parameter not found yields -1, and
			// input returns null for it.
			node.setPouParameterVarDecl(input(call, params.indexOf(node)));
		}
	}

	@Override
	public void outAIlParam(AIlParam node) {
		Node call = node.parent();
		List<? extends PIlParam> params = siblings(call);
		if (params != null) {
			int index = params.indexOf(node);
			// In an IL function call the first input takes the current result, so the listed
			// operands start at the second input: index 0 maps to input 1, index 2 to input 3. CAL
			// operations have no such shift.
			node.setPouParameterVarDecl(input(call, index >= 0 && call instanceof AFunctionIlOperation ? index + 1 : index));
		}
	}

	/**
	 * Returns null for any other parent, and outAIlParam then leaves the parameter's note
	 * untouched.
	 */
	private static List<? extends PIlParam> siblings(Node call) {
		if (call instanceof AFunctionIlOperation) {
			return ((AFunctionIlOperation) call).getIlParam();
		}
		if (call instanceof ANonFormalCalIlOperation) {
			return ((ANonFormalCalIlOperation) call).getIlParam();
		}
		if (call instanceof ANonFormalCalcIlOperation) {
			return ((ANonFormalCalcIlOperation) call).getIlParam();
		}
		if (call instanceof ANonFormalCalcnIlOperation) {
			return ((ANonFormalCalcnIlOperation) call).getIlParam();
		}
		return null;
	}

	/**
	 * The input at the given place of the POU the call calls, null when there is none.
	 */
	private PVariable input(Node call, int index) {
		// Guards against -1 from indexOf before any lookup of the callee.
		if (index < 0) {
			return null;
		}
		PouFromCallGetter getter = new PouFromCallGetter();
		call.apply(getter);
		PElem callee = getter.getPou();
		if (callee == null) {
			return null;
		}
		ArrayList<PVariable> inputs = _astController.getIOVariableDeclCollectorProxy().getInputsFor(callee);
		// An index past the inputs gives null: with three inputs, index 3 has no input.
		return inputs != null && index < inputs.size() ? inputs.get(index) : null;
	}
}
