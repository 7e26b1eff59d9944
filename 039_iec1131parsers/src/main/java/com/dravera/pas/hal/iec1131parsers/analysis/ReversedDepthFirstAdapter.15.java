package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A visitor adapter class for the abstract syntax tree in reverse order.
 * <p>
 * For type-specific cases, the inType method for the node type is called first, its children are visited
 * in reverse order next, and the outType method for the node type is called last.
 */
public class ReversedDepthFirstAdapter
    extends AnalysisAdapter
{
    /**
     * Once a subclass sets this to true, no further children are entered anywhere in the walk.
     * Every in method already called is still matched by its out method, so per-node bookkeeping
     * stays balanced. Nothing in this class clears the flag, so an instance that has stopped skips
     * all children on later apply calls until a subclass resets it.
     */
    protected boolean _stopVisiting = false;

    /**
     * This delegates to defaultOut, so a subclass can override this one hook or override
     * defaultOut for every node type at once.
     */
    public void outASetIlOperation(final ASetIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseASetIlOperation(final ASetIlOperation operation) {
        inASetIlOperation(operation);
        // The operand is null-checked because it may be absent. When it is absent, or visiting has
        // stopped, only the in and out hooks run for this node.
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outASetIlOperation(operation);
    }

    /**
     * This delegates to defaultIn, so overriding defaultIn alone affects every node type that
     * keeps this default.
     */
    public void inAResetIlOperation(final AResetIlOperation operation) {
        defaultIn(operation);
    }

    public void outAResetIlOperation(final AResetIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAResetIlOperation(final AResetIlOperation operation) {
        inAResetIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAResetIlOperation(operation);
    }

    public void inAFunctionIlOperation(final AFunctionIlOperation operation) {
        defaultIn(operation);
    }

    public void outAFunctionIlOperation(final AFunctionIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAFunctionIlOperation(final AFunctionIlOperation operation) {
        inAFunctionIlOperation(operation);
        {
            // The loop runs over a copy. Reversing the copy leaves the node's own parameter list
            // in its original order. A visitor that adds or removes parameters during apply also
            // cannot disturb this iteration.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            // This makes the last parameter come first. With parameters a, b, c the visits run c,
            // b, a, then the function reference.
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                // The flag is checked before each parameter. If visiting c sets it, b, a and the
                // function reference are skipped, but outAFunctionIlOperation still runs.
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        // Because children go in reverse order, the function reference comes after every
        // parameter. It is skipped if any parameter visit set the stop flag.
        if(operation.getFunctionRef() != null && !_stopVisiting) {
            operation.getFunctionRef().apply(this);
        }
        outAFunctionIlOperation(operation);
    }

    public void inAAndIlOperation(final AAndIlOperation operation) {
        defaultIn(operation);
    }

    public void outAAndIlOperation(final AAndIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAAndIlOperation(final AAndIlOperation operation) {
        inAAndIlOperation(operation);
        // Each single-operand operation follows the same pattern: the in hook, then the operand if
        // present and not stopped, then the out hook.
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAAndIlOperation(operation);
    }

    public void inAOrIlOperation(final AOrIlOperation operation) {
        defaultIn(operation);
    }

    public void outAOrIlOperation(final AOrIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAOrIlOperation(final AOrIlOperation operation) {
        inAOrIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAOrIlOperation(operation);
    }

    public void inAXorIlOperation(final AXorIlOperation operation) {
        defaultIn(operation);
    }

    public void outAXorIlOperation(final AXorIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAXorIlOperation(final AXorIlOperation operation) {
        inAXorIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAXorIlOperation(operation);
    }

    public void inAAndnIlOperation(final AAndnIlOperation operation) {
        defaultIn(operation);
    }

    public void outAAndnIlOperation(final AAndnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAAndnIlOperation(final AAndnIlOperation operation) {
        inAAndnIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAAndnIlOperation(operation);
    }

    public void inAXornIlOperation(final AXornIlOperation operation) {
        defaultIn(operation);
    }

    public void outAXornIlOperation(final AXornIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAXornIlOperation(final AXornIlOperation operation) {
        inAXornIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAXornIlOperation(operation);
    }

    public void inAOrnIlOperation(final AOrnIlOperation operation) {
        defaultIn(operation);
    }

    public void outAOrnIlOperation(final AOrnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAOrnIlOperation(final AOrnIlOperation operation) {
        inAOrnIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAOrnIlOperation(operation);
    }

    public void inAAddIlOperation(final AAddIlOperation operation) {
        defaultIn(operation);
    }

    public void outAAddIlOperation(final AAddIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAAddIlOperation(final AAddIlOperation operation) {
        inAAddIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAAddIlOperation(operation);
    }

    public void inASubIlOperation(final ASubIlOperation operation) {
        defaultIn(operation);
    }

    public void outASubIlOperation(final ASubIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseASubIlOperation(final ASubIlOperation operation) {
        inASubIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outASubIlOperation(operation);
    }

    public void inAMulIlOperation(final AMulIlOperation operation) {
        defaultIn(operation);
    }

    public void outAMulIlOperation(final AMulIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAMulIlOperation(final AMulIlOperation operation) {
        inAMulIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAMulIlOperation(operation);
    }

    public void inADivIlOperation(final ADivIlOperation operation) {
        defaultIn(operation);
    }

    public void outADivIlOperation(final ADivIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseADivIlOperation(final ADivIlOperation operation) {
        inADivIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outADivIlOperation(operation);
    }

    public void inAModIlOperation(final AModIlOperation operation) {
        defaultIn(operation);
    }

    public void outAModIlOperation(final AModIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAModIlOperation(final AModIlOperation operation) {
        inAModIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAModIlOperation(operation);
    }

    public void inAGtIlOperation(final AGtIlOperation operation) {
        defaultIn(operation);
    }

    public void outAGtIlOperation(final AGtIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAGtIlOperation(final AGtIlOperation operation) {
        inAGtIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAGtIlOperation(operation);
    }

    public void inAGeIlOperation(final AGeIlOperation operation) {
        defaultIn(operation);
    }

    public void outAGeIlOperation(final AGeIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAGeIlOperation(final AGeIlOperation operation) {
        inAGeIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAGeIlOperation(operation);
    }

    public void inAEqIlOperation(final AEqIlOperation operation) {
        defaultIn(operation);
    }

    public void outAEqIlOperation(final AEqIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAEqIlOperation(final AEqIlOperation operation) {
        inAEqIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAEqIlOperation(operation);
    }

    public void inALtIlOperation(final ALtIlOperation operation) {
        defaultIn(operation);
    }

    public void outALtIlOperation(final ALtIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseALtIlOperation(final ALtIlOperation operation) {
        inALtIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outALtIlOperation(operation);
    }

    public void inALeIlOperation(final ALeIlOperation operation) {
        defaultIn(operation);
    }

    public void outALeIlOperation(final ALeIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseALeIlOperation(final ALeIlOperation operation) {
        inALeIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outALeIlOperation(operation);
    }

    public void inANeIlOperation(final ANeIlOperation operation) {
        defaultIn(operation);
    }

    public void outANeIlOperation(final ANeIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseANeIlOperation(final ANeIlOperation operation) {
        inANeIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outANeIlOperation(operation);
    }

    public void inAJmpIlOperation(final AJmpIlOperation operation) {
        defaultIn(operation);
    }

    public void outAJmpIlOperation(final AJmpIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAJmpIlOperation(final AJmpIlOperation operation) {
        inAJmpIlOperation(operation);
        // The label reference is the only child of a jump, so reversing has no effect on the order
        // here.
        if(operation.getLabelRef() != null && !_stopVisiting) {
            operation.getLabelRef().apply(this);
        }
        outAJmpIlOperation(operation);
    }

    public void inAJmpcIlOperation(final AJmpcIlOperation operation) {
        defaultIn(operation);
    }

    public void outAJmpcIlOperation(final AJmpcIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAJmpcIlOperation(final AJmpcIlOperation operation) {
        inAJmpcIlOperation(operation);
        // The label reference is the only child, so reverse order makes no difference. This is
        // guarded by the stop flag like every other child.
        if(operation.getLabelRef() != null && !_stopVisiting) {
            operation.getLabelRef().apply(this);
        }
        outAJmpcIlOperation(operation);
    }

    public void inAJmpcnIlOperation(final AJmpcnIlOperation operation) {
        defaultIn(operation);
    }

    public void outAJmpcnIlOperation(final AJmpcnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAJmpcnIlOperation(final AJmpcnIlOperation operation) {
        inAJmpcnIlOperation(operation);
        // The label reference is the only child, so reverse order makes no difference. This is
        // guarded by the stop flag like every other child.
        if(operation.getLabelRef() != null && !_stopVisiting) {
            operation.getLabelRef().apply(this);
        }
        outAJmpcnIlOperation(operation);
    }

    public void inANonFormalCalIlOperation(final ANonFormalCalIlOperation operation) {
        defaultIn(operation);
    }

    public void outANonFormalCalIlOperation(final ANonFormalCalIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseANonFormalCalIlOperation(final ANonFormalCalIlOperation operation) {
        inANonFormalCalIlOperation(operation);
        {
            // The parameters are copied and reversed as in caseAFunctionIlOperation, so they are
            // visited last to first and the block name comes after them.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        // The block name is entered only if no parameter visit set the stop flag.
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outANonFormalCalIlOperation(operation);
    }

    public void inANonFormalCalcIlOperation(final ANonFormalCalcIlOperation operation) {
        defaultIn(operation);
    }

    public void outANonFormalCalcIlOperation(final ANonFormalCalcIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseANonFormalCalcIlOperation(final ANonFormalCalcIlOperation operation) {
        inANonFormalCalcIlOperation(operation);
        {
            // The order is the same as for the other call forms: reversed parameters first, block
            // name last.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outANonFormalCalcIlOperation(operation);
    }

    public void inANonFormalCalcnIlOperation(final ANonFormalCalcnIlOperation operation) {
        defaultIn(operation);
    }

    public void outANonFormalCalcnIlOperation(final ANonFormalCalcnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseANonFormalCalcnIlOperation(final ANonFormalCalcnIlOperation operation) {
        inANonFormalCalcnIlOperation(operation);
        {
            // The order is the same as for the other call forms: reversed parameters first, block
            // name last.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outANonFormalCalcnIlOperation(operation);
    }

    public void inACalIlOperation(final ACalIlOperation operation) {
        defaultIn(operation);
    }

    public void outACalIlOperation(final ACalIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseACalIlOperation(final ACalIlOperation operation) {
        inACalIlOperation(operation);
        {
            // The parameters are visited from a reversed copy, so changes the visitor makes to the
            // node's list do not affect this pass.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outACalIlOperation(operation);
    }

    public void inACalcIlOperation(final ACalcIlOperation operation) {
        defaultIn(operation);
    }

    public void outACalcIlOperation(final ACalcIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseACalcIlOperation(final ACalcIlOperation operation) {
        inACalcIlOperation(operation);
        {
            // The order is the same as the other call forms: reversed parameters, then the block
            // name, each guarded by the stop flag.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outACalcIlOperation(operation);
    }

    public void inACalcnIlOperation(final ACalcnIlOperation operation) {
        defaultIn(operation);
    }

    public void outACalcnIlOperation(final ACalcnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseACalcnIlOperation(final ACalcnIlOperation operation) {
        inACalcnIlOperation(operation);
        {
            // The order is the same as the other call forms: reversed parameters, then the block
            // name, each guarded by the stop flag.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outACalcnIlOperation(operation);
    }

    public void inAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation operation) {
        defaultIn(operation);
    }

    public void outAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation operation) {
        inAFormalFuncCallIlOperation(operation);
        {
            // Formal function calls keep the order of caseAFunctionIlOperation: reversed
            // parameters first, then the function reference.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        // This is skipped once any parameter visit has set the stop flag. The out hook below still
        // runs.
        if(operation.getFunctionRef() != null && !_stopVisiting) {
            operation.getFunctionRef().apply(this);
        }
        outAFormalFuncCallIlOperation(operation);
    }

    public void inARetIlOperation(final ARetIlOperation operation) {
        defaultIn(operation);
    }

    public void outARetIlOperation(final ARetIlOperation operation) {
        defaultOut(operation);
    }

    /**
     * Return operations have no children, so the in and out hooks run back to back. The stop flag
     * never suppresses them.
     */
    @Override
    public void caseARetIlOperation(final ARetIlOperation operation) {
        inARetIlOperation(operation);
        outARetIlOperation(operation);
    }

    public void inARetcIlOperation(final ARetcIlOperation operation) {
        defaultIn(operation);
    }

    public void outARetcIlOperation(final ARetcIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseARetcIlOperation(final ARetcIlOperation operation) {
        // Like the plain return, this has no children, so only the hooks run.
        inARetcIlOperation(operation);
        outARetcIlOperation(operation);
    }

    public void inARetcnIlOperation(final ARetcnIlOperation operation) {
        defaultIn(operation);
    }

    public void outARetcnIlOperation(final ARetcnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseARetcnIlOperation(final ARetcnIlOperation operation) {
        // Like the plain return, this has no children, so only the hooks run.
        inARetcnIlOperation(operation);
        outARetcnIlOperation(operation);
    }

    public void inAIlExpressionIlOperation(final AIlExpressionIlOperation operation) {
        defaultIn(operation);
    }

    public void outAIlExpressionIlOperation(final AIlExpressionIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAIlExpressionIlOperation(final AIlExpressionIlOperation operation) {
        inAIlExpressionIlOperation(operation);
        // The nested expression is the only child, so reverse order makes no difference. Its whole
        // subtree is skipped once the stop flag is set.
        if(operation.getIlExpression() != null && !_stopVisiting) {
            operation.getIlExpression().apply(this);
        }
        outAIlExpressionIlOperation(operation);
    }

    public void inAAndIlExpression(final AAndIlExpression expression) {
        defaultIn(expression);
    }

    public void outAAndIlExpression(final AAndIlExpression expression) {
        defaultOut(expression);
    }

    @Override
    public void caseAAndIlExpression(final AAndIlExpression expression) {
        inAAndIlExpression(expression);
        // The operation list is visited before the first operand, in reverse of their child order.
        // If visiting the list sets the stop flag, the first operand is not entered, but
        // outAAndIlExpression still runs.
        if(expression.getIlOperationList() != null && !_stopVisiting) {
            expression.getIlOperationList().apply(this);
        }
        // This is checked again because the operation list visit above may have set the flag.
        if(expression.getFirstOp() != null && !_stopVisiting) {
            expression.getFirstOp().apply(this);
        }
        outAAndIlExpression(expression);
    }

    public void inAOrIlExpression(final AOrIlExpression expression) {
        defaultIn(expression);
    }

    public void outAOrIlExpression(final AOrIlExpression expression) {
        defaultOut(expression);
    }

}
