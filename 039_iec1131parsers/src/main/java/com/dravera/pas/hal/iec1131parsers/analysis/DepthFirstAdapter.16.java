package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;

/**
 * Walks the IL operation and expression nodes depth first. Each case method calls the in hook,
 * then applies this adapter to the children in a fixed order, then calls the out hook. Subclasses
 * override the per-type in and out hooks, or defaultIn and defaultOut to act on every type at
 * once.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
	/**
	 * Once set to true, every case method here stops descending into further children, but the in
	 * and out hooks of nodes already entered still run. Nothing in this class resets it, so a
	 * subclass that reuses one adapter for several trees must clear it itself.
	 */
	protected boolean _stopVisiting = false;

	/**
	 * Default entry hook. Delegates to defaultIn so that one shared override can cover every node
	 * type that is not overridden individually.
	 */
	public void inAAddIlOperation(AAddIlOperation node)
	{
		defaultIn(node);
	}

	/**
	 * Default exit hook. Delegates to defaultOut for the same reason as the entry hook.
	 */
	public void outAAddIlOperation(AAddIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAAddIlOperation(AAddIlOperation node)
	{
		inAAddIlOperation(node);
		// Both a null operand and a raised stop flag skip only the child visit. The in and out
		// hooks always run in pairs, so state pushed in the in hook can be popped in the out hook.
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		// The out hook runs after all children. Logic that needs the results gathered from the
		// subtree belongs here, not in the in hook.
		outAAddIlOperation(node);
	}

	public void inASubIlOperation(ASubIlOperation node)
	{
		defaultIn(node);
	}

	public void outASubIlOperation(ASubIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseASubIlOperation(ASubIlOperation node)
	{
		inASubIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outASubIlOperation(node);
	}

	public void inAMulIlOperation(AMulIlOperation node)
	{
		defaultIn(node);
	}

	public void outAMulIlOperation(AMulIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAMulIlOperation(AMulIlOperation node)
	{
		inAMulIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAMulIlOperation(node);
	}

	public void inADivIlOperation(ADivIlOperation node)
	{
		defaultIn(node);
	}

	public void outADivIlOperation(ADivIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseADivIlOperation(ADivIlOperation node)
	{
		inADivIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outADivIlOperation(node);
	}

	public void inAModIlOperation(AModIlOperation node)
	{
		defaultIn(node);
	}

	public void outAModIlOperation(AModIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAModIlOperation(AModIlOperation node)
	{
		inAModIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAModIlOperation(node);
	}

	public void inAGtIlOperation(AGtIlOperation node)
	{
		defaultIn(node);
	}

	public void outAGtIlOperation(AGtIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAGtIlOperation(AGtIlOperation node)
	{
		inAGtIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAGtIlOperation(node);
	}

	public void inAGeIlOperation(AGeIlOperation node)
	{
		defaultIn(node);
	}

	public void outAGeIlOperation(AGeIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAGeIlOperation(AGeIlOperation node)
	{
		inAGeIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAGeIlOperation(node);
	}

	public void inAEqIlOperation(AEqIlOperation node)
	{
		defaultIn(node);
	}

	public void outAEqIlOperation(AEqIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAEqIlOperation(AEqIlOperation node)
	{
		inAEqIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAEqIlOperation(node);
	}

	public void inALtIlOperation(ALtIlOperation node)
	{
		defaultIn(node);
	}

	public void outALtIlOperation(ALtIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseALtIlOperation(ALtIlOperation node)
	{
		inALtIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outALtIlOperation(node);
	}

	public void inALeIlOperation(ALeIlOperation node)
	{
		defaultIn(node);
	}

	public void outALeIlOperation(ALeIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseALeIlOperation(ALeIlOperation node)
	{
		inALeIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outALeIlOperation(node);
	}

	public void inANeIlOperation(ANeIlOperation node)
	{
		defaultIn(node);
	}

	public void outANeIlOperation(ANeIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseANeIlOperation(ANeIlOperation node)
	{
		inANeIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outANeIlOperation(node);
	}

	public void inAJmpIlOperation(AJmpIlOperation node)
	{
		defaultIn(node);
	}

	public void outAJmpIlOperation(AJmpIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAJmpIlOperation(AJmpIlOperation node)
	{
		inAJmpIlOperation(node);
		// Jump operations have only the label reference as a child. The target label is not
		// resolved or visited through this reference.
		if(node.getLabelRef() != null && !_stopVisiting)
		{
			node.getLabelRef().apply(this);
		}
		outAJmpIlOperation(node);
	}

	public void inAJmpcIlOperation(AJmpcIlOperation node)
	{
		defaultIn(node);
	}

	public void outAJmpcIlOperation(AJmpcIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAJmpcIlOperation(AJmpcIlOperation node)
	{
		inAJmpcIlOperation(node);
		// The conditional jump is walked exactly like the plain jump. Only the label reference is
		// visited.
		if(node.getLabelRef() != null && !_stopVisiting)
		{
			node.getLabelRef().apply(this);
		}
		outAJmpcIlOperation(node);
	}

	public void inAJmpcnIlOperation(AJmpcnIlOperation node)
	{
		defaultIn(node);
	}

	public void outAJmpcnIlOperation(AJmpcnIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAJmpcnIlOperation(AJmpcnIlOperation node)
	{
		// The negated conditional jump is walked exactly like the plain jump. The condition is not
		// represented as a child of this node.
		inAJmpcnIlOperation(node);
		if(node.getLabelRef() != null && !_stopVisiting)
		{
			node.getLabelRef().apply(this);
		}
		outAJmpcnIlOperation(node);
	}

	public void inANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{
		defaultIn(node);
	}

	public void outANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{
		inANonFormalCalIlOperation(node);
		// The function block name is visited before any parameter, so name-dependent state set up
		// here is in place when the parameters are visited.
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		// This block does not test the stop flag itself. If visiting the function block name set
		// the flag, the array is still built, but the loop visits no param. An absent or empty
		// param list skips the block entirely.
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			// The params are copied into an array of exactly the list's size before the loop. The
			// loop therefore walks a fixed snapshot, so a hook that edits the param list while the
			// loop runs does not change which params are visited.
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			// The stop flag is checked before each param. A stop raised inside one param's subtree
			// skips the remaining params but still reaches the out hook below.
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outANonFormalCalIlOperation(node);
	}

	public void inANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{
		defaultIn(node);
	}

	public void outANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{
		inANonFormalCalcIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outANonFormalCalcIlOperation(node);
	}

	public void inANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
	{
		defaultIn(node);
	}

	public void outANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
	{
		inANonFormalCalcnIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outANonFormalCalcnIlOperation(node);
	}

	public void inACalIlOperation(ACalIlOperation node)
	{
		defaultIn(node);
	}

	public void outACalIlOperation(ACalIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node)
	{
		inACalIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outACalIlOperation(node);
	}

	public void inACalcIlOperation(ACalcIlOperation node)
	{
		defaultIn(node);
	}

	public void outACalcIlOperation(ACalcIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node)
	{
		inACalcIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outACalcIlOperation(node);
	}

	public void inACalcnIlOperation(ACalcnIlOperation node)
	{
		defaultIn(node);
	}

	public void outACalcnIlOperation(ACalcnIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node)
	{
		inACalcnIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outACalcnIlOperation(node);
	}

	public void inAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
		defaultIn(node);
	}

	public void outAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
		inAFormalFuncCallIlOperation(node);
		// The function reference is visited before the parameters, in the same order as the call
		// operations above.
		if(node.getFunctionRef() != null && !_stopVisiting)
		{
			node.getFunctionRef().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outAFormalFuncCallIlOperation(node);
	}

	public void inARetIlOperation(ARetIlOperation node)
	{
		defaultIn(node);
	}

	public void outARetIlOperation(ARetIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseARetIlOperation(ARetIlOperation node)
	{
		// Return operations have no children, so only the in and out hooks run, and the stop flag
		// has no effect here.
		inARetIlOperation(node);
		outARetIlOperation(node);
	}

	public void inARetcIlOperation(ARetcIlOperation node)
	{
		defaultIn(node);
	}

	public void outARetcIlOperation(ARetcIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseARetcIlOperation(ARetcIlOperation node)
	{
		// Conditional return has no children, so the visit is just the in and out hooks.
		inARetcIlOperation(node);
		outARetcIlOperation(node);
	}

	public void inARetcnIlOperation(ARetcnIlOperation node)
	{
		defaultIn(node);
	}

	public void outARetcnIlOperation(ARetcnIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseARetcnIlOperation(ARetcnIlOperation node)
	{
		// Negated conditional return has no children, so the visit is just the in and out hooks.
		inARetcnIlOperation(node);
		outARetcnIlOperation(node);
	}

	public void inAIlExpressionIlOperation(AIlExpressionIlOperation node)
	{
		defaultIn(node);
	}

	public void outAIlExpressionIlOperation(AIlExpressionIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node)
	{
		// This node wraps one nested IL expression. Applying the adapter to it dispatches to the
		// matching expression case method further down.
		inAIlExpressionIlOperation(node);
		if(node.getIlExpression() != null && !_stopVisiting)
		{
			node.getIlExpression().apply(this);
		}
		outAIlExpressionIlOperation(node);
	}

	public void inAAndIlExpression(AAndIlExpression node)
	{
		defaultIn(node);
	}

	public void outAAndIlExpression(AAndIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAAndIlExpression(AAndIlExpression node)
	{
		inAAndIlExpression(node);
		// Both children are optional. A null first operand or a null operation list is skipped
		// without error, so hooks must not assume either was visited.
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		// The first operand is always visited before the operation list. A stop raised while
		// visiting the first operand leaves the list unvisited, and the out hook still runs.
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAAndIlExpression(node);
	}

	public void inAOrIlExpression(AOrIlExpression node)
	{
		defaultIn(node);
	}

	public void outAOrIlExpression(AOrIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAOrIlExpression(AOrIlExpression node)
	{
		inAOrIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAOrIlExpression(node);
	}

	public void inAXorIlExpression(AXorIlExpression node)
	{
		defaultIn(node);
	}

	public void outAXorIlExpression(AXorIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAXorIlExpression(AXorIlExpression node)
	{
		inAXorIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAXorIlExpression(node);
	}

	public void inAAndnIlExpression(AAndnIlExpression node)
	{
		defaultIn(node);
	}

	public void outAAndnIlExpression(AAndnIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAAndnIlExpression(AAndnIlExpression node)
	{
		inAAndnIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAAndnIlExpression(node);
	}

	public void inAXornIlExpression(AXornIlExpression node)
	{
		defaultIn(node);
	}

	public void outAXornIlExpression(AXornIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAXornIlExpression(AXornIlExpression node)
	{
		inAXornIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAXornIlExpression(node);
	}

	public void inAOrnIlExpression(AOrnIlExpression node)
	{
		defaultIn(node);
	}

	public void outAOrnIlExpression(AOrnIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAOrnIlExpression(AOrnIlExpression node)
	{
		inAOrnIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAOrnIlExpression(node);
	}

	public void inAAddIlExpression(AAddIlExpression node)
	{
		defaultIn(node);
	}

	public void outAAddIlExpression(AAddIlExpression node)
	{
		defaultOut(node);
	}

	/**
	 * Arithmetic expressions use the same two-child order as the logical ones: first operand, then
	 * operation list.
	 */
	@Override
	public void caseAAddIlExpression(AAddIlExpression node)
	{
		inAAddIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAAddIlExpression(node);
	}

	public void inASubIlExpression(ASubIlExpression node)
	{
		defaultIn(node);
	}

	public void outASubIlExpression(ASubIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseASubIlExpression(ASubIlExpression node)
	{
		inASubIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outASubIlExpression(node);
	}

	public void inAMulIlExpression(AMulIlExpression node)
	{
		defaultIn(node);
	}

	public void outAMulIlExpression(AMulIlExpression node)
	{
		defaultOut(node);
	}

}
