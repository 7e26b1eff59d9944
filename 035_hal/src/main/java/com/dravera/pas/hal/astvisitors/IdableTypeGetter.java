/*
 * Dispatches on the one idable node it is applied to, without descending: a variable reference is
 * typed by a retriever, an expression by its decorated type, an operand by an operand type getter,
 * both getters built with the node's controller.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.types.OperandTypeGetter;

/**
 * Gives the type of what an element of a graphical language (LD, SFC) holds: the variable it
 * references, its expression or its operand (in a decorated tree).
 */
public class IdableTypeGetter extends AnalysisAdapter {
	private IType _type;

	/**
	 * Call between uses: an idable of another kind, or one with no content, leaves the previous
	 * type in place.
	 */
	public void reset() {
		_type = null;
	}

	/**
	 * The type, null when it is not known.
	 */
	public IType getType() {
		return _type;
	}

	@Override
	public void caseAVarRefIdable(AVarRefIdable node) {
		if (node.getVariableReference() != null) {
			VariableRefTypeRetriever retriever = new VariableRefTypeRetriever(node.getAstControllerFor());
			node.getVariableReference().apply(retriever);
			_type = retriever.getType();
		}
	}

	@Override
	public void caseAExpIdable(AExpIdable node) {
		if (node.getExpression() != null) {
			_type = node.getExpression().getType();
		}
	}

	@Override
	public void caseAOperandIdable(AOperandIdable node) {
		if (node.getOperand() != null) {
			OperandTypeGetter getter = new OperandTypeGetter(node.getAstControllerFor());
			node.getOperand().apply(getter);
			_type = getter.getType();
		}
	}
}
