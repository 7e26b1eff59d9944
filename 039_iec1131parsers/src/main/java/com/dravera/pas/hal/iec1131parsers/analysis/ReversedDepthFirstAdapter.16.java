package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Walks the tree like a depth-first adapter but visits each node's children in reverse order: the
 * last child first, and each child list from its end back to its start. Each node still gets its
 * in hook before its children and its out hook after them. Subclasses override the in and out
 * hooks to act on nodes, or override the case methods to change which children are walked.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once set to true, no further child is entered anywhere in the tree. Every case method that
     * has already begun still calls its out hook, so the stack of in/out calls stays balanced. The
     * flag is also checked before every child, so a case method entered while it is already true
     * runs its in and out hooks but visits no children. Nothing in this class sets it or sets it
     * back; a subclass that sets it must clear it before reusing the adapter on another tree.
     */
    protected boolean _stopVisiting = false;

    /**
     * The operation list is visited before the first operand because children go last to first. A
     * subclass that relies on seeing the first operand early will see it last here.
     */
    @Override
    public void caseAOrIlExpression(AOrIlExpression node)
    {
        inAOrIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAOrIlExpression(node);
    }

    @Override
    public void caseAXorIlExpression(AXorIlExpression node)
    {
        inAXorIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAXorIlExpression(node);
    }

    /**
     * Each in hook runs before any child of its node and each out hook after the last child. Both
     * default to defaultIn and defaultOut, so overriding those two covers every node type at once.
     */
    public void inAXorIlExpression(AXorIlExpression node)
    {
        defaultIn(node);
    }

    public void outAXorIlExpression(AXorIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndnIlExpression(AAndnIlExpression node)
    {
        inAAndnIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAAndnIlExpression(node);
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
    public void caseAXornIlExpression(AXornIlExpression node)
    {
        inAXornIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAXornIlExpression(node);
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
    public void caseAOrnIlExpression(AOrnIlExpression node)
    {
        inAOrnIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAOrnIlExpression(node);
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
    public void caseAAddIlExpression(AAddIlExpression node)
    {
        inAAddIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAAddIlExpression(node);
    }

    public void inAAddIlExpression(AAddIlExpression node)
    {
        defaultIn(node);
    }

    public void outAAddIlExpression(AAddIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubIlExpression(ASubIlExpression node)
    {
        inASubIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outASubIlExpression(node);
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
    public void caseAMulIlExpression(AMulIlExpression node)
    {
        inAMulIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAMulIlExpression(node);
    }

    public void inAMulIlExpression(AMulIlExpression node)
    {
        defaultIn(node);
    }

    public void outAMulIlExpression(AMulIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADivIlExpression(ADivIlExpression node)
    {
        inADivIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outADivIlExpression(node);
    }

    public void inADivIlExpression(ADivIlExpression node)
    {
        defaultIn(node);
    }

    public void outADivIlExpression(ADivIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAModIlExpression(AModIlExpression node)
    {
        inAModIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAModIlExpression(node);
    }

    public void inAModIlExpression(AModIlExpression node)
    {
        defaultIn(node);
    }

    public void outAModIlExpression(AModIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGtIlExpression(AGtIlExpression node)
    {
        inAGtIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAGtIlExpression(node);
    }

    public void inAGtIlExpression(AGtIlExpression node)
    {
        defaultIn(node);
    }

    public void outAGtIlExpression(AGtIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGeIlExpression(AGeIlExpression node)
    {
        inAGeIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAGeIlExpression(node);
    }

    public void inAGeIlExpression(AGeIlExpression node)
    {
        defaultIn(node);
    }

    public void outAGeIlExpression(AGeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEqIlExpression(AEqIlExpression node)
    {
        inAEqIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAEqIlExpression(node);
    }

    public void inAEqIlExpression(AEqIlExpression node)
    {
        defaultIn(node);
    }

    public void outAEqIlExpression(AEqIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALtIlExpression(ALtIlExpression node)
    {
        inALtIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outALtIlExpression(node);
    }

    public void inALtIlExpression(ALtIlExpression node)
    {
        defaultIn(node);
    }

    public void outALtIlExpression(ALtIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALeIlExpression(ALeIlExpression node)
    {
        inALeIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outALeIlExpression(node);
    }

    public void inALeIlExpression(ALeIlExpression node)
    {
        defaultIn(node);
    }

    public void outALeIlExpression(ALeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANeIlExpression(ANeIlExpression node)
    {
        inANeIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outANeIlExpression(node);
    }

    public void inANeIlExpression(ANeIlExpression node)
    {
        defaultIn(node);
    }

    public void outANeIlExpression(ANeIlExpression node)
    {
        defaultOut(node);
    }

    /**
     * The end and start operations are visited before the operations between them, so the whole
     * list is walked in reverse.
     */
    @Override
    public void caseAIlOperationList(AIlOperationList node)
    {
        inAIlOperationList(node);
        if(node.getEndOp() != null && !_stopVisiting)
        {
            node.getEndOp().apply(this);
        }
        if(node.getStartOp() != null && !_stopVisiting)
        {
            node.getStartOp().apply(this);
        }
        {
            // The reversal is done on a copy so the node's own list keeps its source order.
            // Reversing the original would reorder the tree for every later walker. Because the
            // loop iterates the copy, a visit that adds or removes operations in the node's list
            // does not disturb this loop. Operations removed that way are still visited, and added
            // ones are not.
            List<PIlOperation> copy = new ArrayList<PIlOperation>(node.getIlOperation());
            Collections.reverse(copy);
            for(PIlOperation e : copy)
            {
                // With operations a, b, c, setting the flag while b is being visited means a is
                // skipped. outAIlOperationList still runs.
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAIlOperationList(node);
    }

    public void inAIlOperationList(AIlOperationList node)
    {
        defaultIn(node);
    }

    public void outAIlOperationList(AIlOperationList node)
    {
        defaultOut(node);
    }

    /**
     * The parameter's operations are walked first, last to first, then the operand, then the input
     * name. This is the reverse of how these children are declared.
     */
    @Override
    public void caseAInputIlParam(AInputIlParam node)
    {
        inAInputIlParam(node);
        {
            // This list is copied before it is reversed so the parameter's own list keeps its
            // order. The walk therefore cannot be disturbed by visits that edit the list.
            List<PIlOperation> copy = new ArrayList<PIlOperation>(node.getIlOperation());
            Collections.reverse(copy);
            for(PIlOperation e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOperand() != null && !_stopVisiting)
        {
            node.getOperand().apply(this);
        }
        if(node.getInp() != null && !_stopVisiting)
        {
            node.getInp().apply(this);
        }
        outAInputIlParam(node);
    }

    public void inAInputIlParam(AInputIlParam node)
    {
        defaultIn(node);
    }

    public void outAInputIlParam(AInputIlParam node)
    {
        defaultOut(node);
    }

    /**
     * The value is visited before the output name, so for an output parameter the target is
     * reached last.
     */
    @Override
    public void caseAOutputIlParam(AOutputIlParam node)
    {
        inAOutputIlParam(node);
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        if(node.getOutp() != null && !_stopVisiting)
        {
            node.getOutp().apply(this);
        }
        outAOutputIlParam(node);
    }

    public void inAOutputIlParam(AOutputIlParam node)
    {
        defaultIn(node);
    }

    public void outAOutputIlParam(AOutputIlParam node)
    {
        defaultOut(node);
    }

    /**
     * This follows the same order as caseAOutputIlParam: the value first, then the output name.
     */
    @Override
    public void caseANoutputIlParam(ANoutputIlParam node)
    {
        inANoutputIlParam(node);
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        if(node.getOutp() != null && !_stopVisiting)
        {
            node.getOutp().apply(this);
        }
        outANoutputIlParam(node);
    }

    public void inANoutputIlParam(ANoutputIlParam node)
    {
        defaultIn(node);
    }

    public void outANoutputIlParam(ANoutputIlParam node)
    {
        defaultOut(node);
    }

    /**
     * Only the operand is visited. The in and out hooks run even when the operand is null.
     */
    @Override
    public void caseAIlParam(AIlParam node)
    {
        inAIlParam(node);
        if(node.getOperand() != null && !_stopVisiting)
        {
            node.getOperand().apply(this);
        }
        outAIlParam(node);
    }

    public void inAIlParam(AIlParam node)
    {
        defaultIn(node);
    }

    public void outAIlParam(AIlParam node)
    {
        defaultOut(node);
    }

    /**
     * A constant operand has a single child, which is visited only when it is present and the flag
     * is still false.
     */
    @Override
    public void caseAConstantOperand(AConstantOperand node)
    {
        inAConstantOperand(node);
        if(node.getConstant() != null && !_stopVisiting)
        {
            node.getConstant().apply(this);
        }
        outAConstantOperand(node);
    }

    public void inAConstantOperand(AConstantOperand node)
    {
        defaultIn(node);
    }

    public void outAConstantOperand(AConstantOperand node)
    {
        defaultOut(node);
    }

    /**
     * The variable reference is the only child visited here. A null reference yields just the in
     * and out calls.
     */
    @Override
    public void caseAVariableOperand(AVariableOperand node)
    {
        inAVariableOperand(node);
        if(node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        outAVariableOperand(node);
    }

    public void inAVariableOperand(AVariableOperand node)
    {
        defaultIn(node);
    }

    public void outAVariableOperand(AVariableOperand node)
    {
        defaultOut(node);
    }

    /**
     * The enumerated value reference is the only child, and a null one is skipped.
     */
    @Override
    public void caseAEnumOperand(AEnumOperand node)
    {
        inAEnumOperand(node);
        if(node.getEnumeratedValueRef() != null && !_stopVisiting)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumOperand(node);
    }

    public void inAEnumOperand(AEnumOperand node)
    {
        defaultIn(node);
    }

    public void outAEnumOperand(AEnumOperand node)
    {
        defaultOut(node);
    }

    /**
     * Indices are visited last to first. For an element written with indices 1, 2, 3 the tokens
     * come in the order 3, 2, 1. Any code that rebuilds the index list from these visits must
     * prepend rather than append.
     */
    @Override
    public void caseAArrayElement(AArrayElement node)
    {
        inAArrayElement(node);
        {
            // The reversal is done on a copy so the element's index list keeps its source order.
            List<TTkInteger> copy = new ArrayList<TTkInteger>(node.getIndex());
            Collections.reverse(copy);
            for(TTkInteger e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAArrayElement(node);
    }

    public void inAArrayElement(AArrayElement node)
    {
        defaultIn(node);
    }

    public void outAArrayElement(AArrayElement node)
    {
        defaultOut(node);
    }

    /**
     * The order is outputs, then inputs, then the idable child, then the node id. The id is
     * therefore the last thing seen, after every connection of the transition.
     */
    @Override
    public void caseATransitionSfcNode(ATransitionSfcNode node)
    {
        inATransitionSfcNode(node);
        {
            // Each child list gets its own reversed copy, so neither list in the node is
            // reordered.
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // Reached only if the flag stayed false through both lists. Otherwise the id children are
        // skipped, but outATransitionSfcNode still runs.
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outATransitionSfcNode(node);
    }

    public void inATransitionSfcNode(ATransitionSfcNode node)
    {
        defaultIn(node);
    }

    public void outATransitionSfcNode(ATransitionSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * The order is step actions, then outputs, then inputs, then the initial marker, then the
     * idable child, then the node id. A subclass that needs to know whether the step is initial
     * before handling its actions will not have that information from this walk.
     */
    @Override
    public void caseAStepSfcNode(AStepSfcNode node)
    {
        inAStepSfcNode(node);
        {
            // Actions are visited last to first over a copy, so the step's own action list is left
            // in source order.
            List<PSfcAction> copy = new ArrayList<PSfcAction>(node.getStepActions());
            Collections.reverse(copy);
            for(PSfcAction e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // The initial child may be null, and then it is skipped without a visit.
        if(node.getInitial() != null && !_stopVisiting)
        {
            node.getInitial().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAStepSfcNode(node);
    }

    public void inAStepSfcNode(AStepSfcNode node)
    {
        defaultIn(node);
    }

    public void outAStepSfcNode(AStepSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * The order is outputs, then inputs, then the idable child, then the node id. This matches
     * caseATransitionSfcNode.
     */
    @Override
    public void caseAJumpSfcNode(AJumpSfcNode node)
    {
        inAJumpSfcNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAJumpSfcNode(node);
    }

    public void inAJumpSfcNode(AJumpSfcNode node)
    {
        defaultIn(node);
    }

    public void outAJumpSfcNode(AJumpSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * The order is outputs, then inputs, then the alternative child, then the node id. A null
     * alternative is skipped.
     */
    @Override
    public void caseADivergentSfcNode(ADivergentSfcNode node)
    {
        inADivergentSfcNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // The alternative is reached only after every output and input has been visited, and only
        // if none of those visits set the flag.
        if(node.getAlternative() != null && !_stopVisiting)
        {
            node.getAlternative().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outADivergentSfcNode(node);
    }

    public void inADivergentSfcNode(ADivergentSfcNode node)
    {
        defaultIn(node);
    }

    public void outADivergentSfcNode(ADivergentSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * These hooks run only when some case method for a convergent node calls them. Like the
     * others, they default to defaultIn and defaultOut.
     */
    public void inAConvergentSfcNode(AConvergentSfcNode node)
    {
        defaultIn(node);
    }

    public void outAConvergentSfcNode(AConvergentSfcNode node)
    {
        defaultOut(node);
    }
}
