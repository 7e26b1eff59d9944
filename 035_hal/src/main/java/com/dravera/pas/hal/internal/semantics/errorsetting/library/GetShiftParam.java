/*
 * Reads the shift count of one shift or rotate call. Applied to an ST function expression or a
 * formal IL call, it stores the value passed to N in _shiftParamValue, and the caller then reads
 * it through getShiftParamValue. A named N wins over a positional value, and IL calls are matched
 * only by name. Nothing resets the stored value, so one instance serves one call.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Gives the value passed to the shift count N of a call of SHL, SHR, ROL or ROR: the value of the
 * formal parameter N, else the second parameter given without a name.
 */
public class GetShiftParam extends AnalysisAdapter {
	private static final String SHIFT_PARAM = "N";

	private final ShiftNumberIsPositive _owner;
	private TextNode _shiftParamValue;

	public GetShiftParam(ShiftNumberIsPositive owner) {
		_owner = owner;
	}

	/**
	 * The value given to N, null when there is none.
	 */
	public TextNode getShiftParamValue() {
		return _shiftParamValue;
	}

	/**
	 * The match ignores case, so both N and n count; a reference without a name token never
	 * matches.
	 */
	private static boolean isShiftParam(PVariableReference ref) {
		return ref instanceof AParamVariableReference && ((AParamVariableReference) ref).getName() != null
				&& SHIFT_PARAM.equalsIgnoreCase(((AParamVariableReference) ref).getName().getText());
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		if (node.getParameters() == null) {
			return;
		}
		// Every parameter counts toward the position, named or not, so in SHL(x, 2) the 2 sits at
		// position 1 and is kept.
		int position = 0;
		for (PParamAssignment param : node.getParameters()) {
			if (param instanceof AInputParamAssignment && isShiftParam(((AInputParamAssignment) param).getInp())) {
				_shiftParamValue = ((AInputParamAssignment) param).getValue();
				// Returning here lets a named N override a positional value kept earlier in the
				// loop; e.g. SHL(IN := x, N := 3) skips IN and gives 3.
				return;
			}
			if (param instanceof AExpressionParamAssignment && position == 1) {
				_shiftParamValue = ((AExpressionParamAssignment) param).getValue();
			}
			position++;
		}
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		if (node.getIlParam() == null) {
			return;
		}
		// Only formal parameters of the form N := operand are looked at; positional IL operands
		// are not considered.
		for (PIlParam param : node.getIlParam()) {
			if (param instanceof AInputIlParam && isShiftParam(((AInputIlParam) param).getInp())) {
				_shiftParamValue = ((AInputIlParam) param).getOperand();
				return;
			}
		}
	}
}
