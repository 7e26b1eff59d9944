/*
 * Sets a type on each IL expression when the walk leaves it. The six comparison kinds get BOOL
 * from the internal library, and every other kind gets the type of the operand of its first
 * operation, read by an ILOperationOperandTypeGetter. No later operation inside the parentheses
 * affects the result.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;

/**
 * AST Visitor that sets the type of each IL expression (<code>ADD( x ... )</code>): BOOL for a
 * comparison, else the type of the operand its first operation loads.
 *
 * @see DecorationUpdater
 */
public class UpdateILExpressionType extends DecorationUpdater {

	public UpdateILExpressionType(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void defaultOut(Node node) {
		// Only IL expression nodes are handled here. Every other node passes through untouched.
		if (!(node instanceof PIlExpression)) {
			return;
		}
		PIlExpression expression = (PIlExpression) node;
		// Comparisons are BOOL regardless of their operand types. An expression that is not a
		// comparison and has no first operation keeps whatever type it had.
		if (expression instanceof AEqIlExpression || expression instanceof ANeIlExpression || expression instanceof AGtIlExpression
				|| expression instanceof AGeIlExpression || expression instanceof ALtIlExpression || expression instanceof ALeIlExpression) {
			expression.setType(_astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		} else if (expression.getFirstOp() != null) {
			// A new getter is made for each expression and applied to the first operation only.
			ILOperationOperandTypeGetter getter = new ILOperationOperandTypeGetter(_astController);
			expression.getFirstOp().apply(getter);
			expression.setType(getter.getType());
		}
	}
}
