/*
 * Apply it to one parameter node and then read getType. The two ST parameter forms read the type
 * the HAL stored on the value expression; the IL input form runs OperandTypeGetter over its
 * operand. As an AnalysisAdapter it does not descend, so any other node kind, or an absent value
 * or operand, leaves the type unchanged.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.types.OperandTypeGetter;

/**
 * The type of the value a call argument passes: of the ST expression (as the HAL decorated it) or
 * of the IL operand. Null when unknown.
 */
public class TypeGetter extends AnalysisAdapter {

	private final AstController astController;
	private IType type;

	public TypeGetter(AstController astController) {
		this.astController = astController;
	}

	public IType getType() {
		return type;
	}

	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		type = typeOf(node.getValue());
	}

	@Override
	public void caseAExpressionParamAssignment(AExpressionParamAssignment node) {
		type = typeOf(node.getValue());
	}

	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		// Without an operand the type stays as it was, which is null for a fresh getter.
		if (node.getOperand() != null) {
			OperandTypeGetter getter = new OperandTypeGetter(astController);
			node.getOperand().apply(getter);
			type = getter.getType();
		}
	}

	private static IType typeOf(PExpression value) {
		return value == null ? null : value.getType();
	}
}
