/*
 * The first function expression met is recorded, and only its own parameter list is walked. The
 * input-parameter case then decides per parameter whether a temporary is needed, using
 * FunctionCallFinder, and builds and emits it through ExpressionsVisitor. The visitor is
 * single-use: functionCall is never cleared, so a second apply does nothing.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;

/**
 * Visitor applied to a function call by the pre-processor just before the call code. Input
 * parameters whose value expression holds a function call (a side effect) are evaluated into a
 * temporary variable, so the assignment of the parameter to the function instance reads the
 * temporary variable and not the expression. Function calls given directly as value already own
 * a temporary variable, in-out parameters pass the reference itself.
 */
public class SideEffectParameterVisitor extends DepthFirstAdapter {

	//controller of the analysed AST
	private AstController astController;
	//current nesting level of the generated code
	private int nestedLevel;
	//holds generated source
	private SourceCreatorController sourceCreator;
	//the function call whose parameters are visited
	private AFunctionExpression functionCall;

	/**
	 * Creates a new SideEffectParameterVisitor.
	 * 
	 * @param astController : the global AstController
	 * @param nestedLevel : the current nested level
	 * @param sourceCreator : the source creator
	 */
	public SideEffectParameterVisitor(AstController astController, int nestedLevel, SourceCreatorController sourceCreator) {
		super();
		this.astController = astController;
		this.nestedLevel = nestedLevel;
		this.sourceCreator = sourceCreator;
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		// Only the parameters of the visited call are handled: nested calls got their own code
		// when the pre-processor visited them.
		if (functionCall == null) {
			// Set before the parameters are walked, so any function expression this visitor meets
			// while walking them is ignored.
			functionCall = node;
			// A call without parameters generates nothing.
			if (node.getParameters() != null) {
				for (PParamAssignment parameter : node.getParameters()) {
					parameter.apply(this);
				}
			}
		}
	}

	@Override
	public void caseAInputParamAssignment(AInputParamAssignment parameter) {
		PExpression value = parameter.getValue();
		// No value, or a value that is itself a call, needs no temporary.
		if (value == null || value instanceof AFunctionExpression) {
			return;
		}
		// The parameter counts as in-out when its declared variable sits in an AIOVariables block;
		// it then keeps the reference and gets no temporary.
		if (parameter.getInp().getVariable() != null && parameter.getInp().getVariable().parent() instanceof AIOVariables) {
			return;
		}
		// The finder searches the whole value, so a call nested anywhere, as in x + F(y), triggers
		// a temporary.
		FunctionCallFinder finder = new FunctionCallFinder();
		value.apply(finder);
		if (finder.found) {
			ExpressionsVisitor ev = new ExpressionsVisitor(astController);
			value.apply(ev);
			// The expression text is built first, then declared or assigned to a temporary at the
			// current nesting level through the source creator.
			ExpressionsVisitor.declareOrAssignExpressionTempVariable(astController, value, ev.getExpression(), nestedLevel, sourceCreator);
		}
	}

	/**
	 * Tells whether an expression holds a function call.
	 */
	private static class FunctionCallFinder extends DepthFirstAdapter {
		private boolean found = false;

		@Override
		public void caseAFunctionExpression(AFunctionExpression node) {
			// The override stops here without descending; one call is enough.
			found = true;
		}
	}
}
