/*
 * Walks a tree and records, once each, the decorated types of values passed to call inputs,
 * whether the value is a formal input assignment or a plain expression parameter.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;

import java.util.HashSet;

/**
 * Collects the types of the values handed to the inputs of the calls in the tree it is applied
 * to (formal "IN := value" and non-formal parameters), as the expression types decorate them.
 */
public class InputParamTypesCollector extends DepthFirstAdapter {
	private final AstController _astController;
	/**
	 * A set, so repeated types count once as far as IType equality allows; it is never cleared.
	 */
	private final HashSet<IType> _inputAssignmentTypes = new HashSet<IType>();

	public InputParamTypesCollector(AstController astController) {
		_astController = astController;
	}

	public HashSet<IType> getInputAssignmentTypes() {
		return _inputAssignmentTypes;
	}

	private void addTypeOf(PExpression value) {
		// Undecorated or missing values add nothing.
		if (value != null && value.getType() != null) {
			_inputAssignmentTypes.add(value.getType());
		}
	}

	@Override
	public void inAExpressionParamAssignment(AExpressionParamAssignment node) {
		// Both assignment kinds carry their value the same way, so one helper serves them.
		addTypeOf(node.getValue());
	}

	@Override
	public void inAInputParamAssignment(AInputParamAssignment node) {
		addTypeOf(node.getValue());
	}
}
