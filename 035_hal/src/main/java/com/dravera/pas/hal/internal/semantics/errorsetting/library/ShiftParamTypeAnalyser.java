/*
 * Classifies the shift count node of a shift or rotate call. Applied to that one node, the adapter
 * runs only the case for the node's own type and does not descend, so at most one flag becomes
 * true; the getters are read afterwards. The flags start false and are never reset, so each value
 * needs a fresh instance.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;

/**
 * Tells what the shift count of SHL/SHR/ROL/ROR is: an IL constant operand, an ST constant, or an
 * ST unary minus on a constant (-(3)). Anything else (a variable, an expression) is none of them.
 */
public class ShiftParamTypeAnalyser extends AnalysisAdapter {

	private final ErrorSetter _owner;
	private boolean _constantOperand;
	private boolean _constantSTLExpression;
	private boolean _unaryNegatedSTLExpression;

	public ShiftParamTypeAnalyser(ErrorSetter owner) {
		_owner = owner;
	}

	public ErrorSetter getOwner() {
		return _owner;
	}

	@Override
	public void caseAConstantOperand(AConstantOperand node) {
		_constantOperand = true;
	}

	@Override
	public void caseAConstantExpression(AConstantExpression node) {
		_constantSTLExpression = true;
	}

	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression node) {
		// Only a negation whose operand is itself a constant counts; -(x) leaves the flag false.
		_unaryNegatedSTLExpression = node.getExpression() instanceof AConstantExpression;
	}

	public boolean isAConstantOperand() {
		return _constantOperand;
	}

	public boolean isAConstantSTLExpression() {
		return _constantSTLExpression;
	}

	public boolean isAUnaryNegatedSTLExpression() {
		return _unaryNegatedSTLExpression;
	}
}
