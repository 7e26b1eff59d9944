package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANameIdable;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASfcActionCallIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// Walks the syntax tree visiting children in reverse order; setting _stopVisiting
// ends the walk early.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once set, every remaining child of every node still on the call stack is skipped. Each node
     * that was entered still gets its out call as the recursion unwinds, so in and out calls stay
     * paired. Nothing in this class clears the flag, so an instance stays stopped until a subclass
     * resets it.
     */
    protected boolean _stopVisiting = false;

    /**
     * The visit order is outputs (last to first), inputs (last to first), second operand, first
     * operand, then node id. The node id is therefore the final child seen before outALtLDNode.
     * The other comparison nodes below use the same order, and subclasses that collect results in
     * visit order depend on it.
     */
    @Override
    public void caseALtLDNode(ALtLDNode node)
    {
        inALtLDNode(node);
        {
            // The list is copied before reversing because Collections.reverse works in place, and
            // reversing the node's own list would reorder the tree itself. Iterating the copy also
            // means that children added or removed by a visitor during this loop don't change
            // which children are visited and don't cause a ConcurrentModificationException.
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            // The flag is rechecked before each child. With outputs [a, b, c], a stop raised while
            // visiting c skips b and a. An empty list visits nothing. A null element fails with a
            // NullPointerException at apply, and an element of another type fails the cast.
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        // Single children are optional, and a null child is skipped rather than treated as an
        // error.
        if(node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        // This runs even when the walk was stopped inside this node, so cleanup placed in an out
        // method happens for every node whose in method ran.
        outALtLDNode(node);
    }

    /**
     * Each in and out method delegates to defaultIn or defaultOut, so overriding those two catches
     * every node type. Overriding a specific in or out method replaces the default for that type
     * only.
     */
    public void inALeLDNode(ALeLDNode node)
    {
        defaultIn(node);
    }

    public void outALeLDNode(ALeLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALeLDNode(ALeLDNode node)
    {
        inALeLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outALeLDNode(node);
    }

    public void inAEqLDNode(AEqLDNode node)
    {
        defaultIn(node);
    }

    public void outAEqLDNode(AEqLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEqLDNode(AEqLDNode node)
    {
        inAEqLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAEqLDNode(node);
    }

    public void inANeLDNode(ANeLDNode node)
    {
        defaultIn(node);
    }

    public void outANeLDNode(ANeLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANeLDNode(ANeLDNode node)
    {
        inANeLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outANeLDNode(node);
    }

    public void inAFuncLDNode(AFuncLDNode node)
    {
        defaultIn(node);
    }

    public void outAFuncLDNode(AFuncLDNode node)
    {
        defaultOut(node);
    }

    /**
     * Function nodes have a single idable in place of the two operands. It is visited after the
     * inputs and before the node id, and jump nodes follow the same order.
     */
    @Override
    public void caseAFuncLDNode(AFuncLDNode node)
    {
        inAFuncLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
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
        outAFuncLDNode(node);
    }

    public void inACalLDNode(ACalLDNode node)
    {
        defaultIn(node);
    }

    public void outACalLDNode(ACalLDNode node)
    {
        defaultOut(node);
    }

    /**
     * Call nodes visit the type reference before the variable reference. Both come after the
     * outputs and inputs and before the node id.
     */
    @Override
    public void caseACalLDNode(ACalLDNode node)
    {
        inACalLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getTyperef() != null && !_stopVisiting)
        {
            node.getTyperef().apply(this);
        }
        if(node.getVarref() != null && !_stopVisiting)
        {
            node.getVarref().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outACalLDNode(node);
    }

    public void inAJmpLDNode(AJmpLDNode node)
    {
        defaultIn(node);
    }

    public void outAJmpLDNode(AJmpLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAJmpLDNode(AJmpLDNode node)
    {
        inAJmpLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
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
        outAJmpLDNode(node);
    }

    public void inARetLDNode(ARetLDNode node)
    {
        defaultIn(node);
    }

    public void outARetLDNode(ARetLDNode node)
    {
        defaultOut(node);
    }

    /**
     * Return nodes have no operand or idable, only the two lists and the node id. APrLDNode and
     * AGrLDNode below have the same shape.
     */
    @Override
    public void caseARetLDNode(ARetLDNode node)
    {
        inARetLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outARetLDNode(node);
    }

    public void inAPrLDNode(APrLDNode node)
    {
        defaultIn(node);
    }

    public void outAPrLDNode(APrLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPrLDNode(APrLDNode node)
    {
        inAPrLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAPrLDNode(node);
    }

    public void inAGrLDNode(AGrLDNode node)
    {
        defaultIn(node);
    }

    public void outAGrLDNode(AGrLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGrLDNode(AGrLDNode node)
    {
        inAGrLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAGrLDNode(node);
    }

    public void inAOperandIdable(AOperandIdable node)
    {
        defaultIn(node);
    }

    public void outAOperandIdable(AOperandIdable node)
    {
        defaultOut(node);
    }

    /**
     * Most idable cases visit the node id before their content. This is the opposite of the LD
     * nodes, where the node id comes last.
     */
    @Override
    public void caseAOperandIdable(AOperandIdable node)
    {
        inAOperandIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getOperand() != null && !_stopVisiting)
        {
            node.getOperand().apply(this);
        }
        outAOperandIdable(node);
    }

    public void inAVarRefIdable(AVarRefIdable node)
    {
        defaultIn(node);
    }

    public void outAVarRefIdable(AVarRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarRefIdable(AVarRefIdable node)
    {
        inAVarRefIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        outAVarRefIdable(node);
    }

    public void inAFuncRefIdable(AFuncRefIdable node)
    {
        defaultIn(node);
    }

    public void outAFuncRefIdable(AFuncRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFuncRefIdable(AFuncRefIdable node)
    {
        inAFuncRefIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getFunctionRef() != null && !_stopVisiting)
        {
            node.getFunctionRef().apply(this);
        }
        outAFuncRefIdable(node);
    }

    public void inATypeRefIdable(ATypeRefIdable node)
    {
        defaultIn(node);
    }

    public void outATypeRefIdable(ATypeRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeRefIdable(ATypeRefIdable node)
    {
        inATypeRefIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getTypeReference() != null && !_stopVisiting)
        {
            node.getTypeReference().apply(this);
        }
        outATypeRefIdable(node);
    }

    public void inALabelRefIdable(ALabelRefIdable node)
    {
        defaultIn(node);
    }

    public void outALabelRefIdable(ALabelRefIdable node)
    {
        defaultOut(node);
    }

    /**
     * The order here is variable reference, node id, then instance, so the node id is not the
     * first child as it is in the other idable cases.
     */
    @Override
    public void caseALabelRefIdable(ALabelRefIdable node)
    {
        inALabelRefIdable(node);
        if(node.getVarRef() != null && !_stopVisiting)
        {
            node.getVarRef().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getInstance() != null && !_stopVisiting)
        {
            node.getInstance().apply(this);
        }
        outALabelRefIdable(node);
    }

    public void inALabelIdable(ALabelIdable node)
    {
        defaultIn(node);
    }

    public void outALabelIdable(ALabelIdable node)
    {
        defaultOut(node);
    }

    /**
     * The order is node id, variable reference, then jump target, so the jump target's label is
     * reached last.
     */
    @Override
    public void caseALabelIdable(ALabelIdable node)
    {
        inALabelIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getVarRef() != null && !_stopVisiting)
        {
            node.getVarRef().apply(this);
        }
        if(node.getJumpTarget() != null && !_stopVisiting)
        {
            node.getJumpTarget().apply(this);
        }
        outALabelIdable(node);
    }

    public void inANameIdable(ANameIdable node)
    {
        defaultIn(node);
    }

    public void outANameIdable(ANameIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANameIdable(ANameIdable node)
    {
        inANameIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getTkIdentifier() != null && !_stopVisiting)
        {
            node.getTkIdentifier().apply(this);
        }
        outANameIdable(node);
    }

    public void inAExpIdable(AExpIdable node)
    {
        defaultIn(node);
    }

    public void outAExpIdable(AExpIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAExpIdable(AExpIdable node)
    {
        inAExpIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        outAExpIdable(node);
    }

    public void inASfcActionCallIdable(ASfcActionCallIdable node)
    {
        defaultIn(node);
    }

    public void outASfcActionCallIdable(ASfcActionCallIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASfcActionCallIdable(ASfcActionCallIdable node)
    {
        inASfcActionCallIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        outASfcActionCallIdable(node);
    }

    public void inAInput(AInput node)
    {
        defaultIn(node);
    }

    public void outAInput(AInput node)
    {
        defaultOut(node);
    }

    /**
     * Inputs hold only node references, visited last to first through a copied list as in the LD
     * nodes. A stop raised partway skips the earlier references but still reaches outAInput.
     */
    @Override
    public void caseAInput(AInput node)
    {
        inAInput(node);
        {
            List copy = new ArrayList(node.getNodeReference());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PNodeReference) i.next()).apply(this);
            }
        }
        outAInput(node);
    }

    public void inACallInput(ACallInput node)
    {
        defaultIn(node);
    }

    public void outACallInput(ACallInput node)
    {
        defaultOut(node);
    }

    /**
     * A call input wraps one parameter assignment. When it is null, only the in and out calls
     * happen.
     */
    @Override
    public void caseACallInput(ACallInput node)
    {
        inACallInput(node);
        if(node.getLDParamAssignment() != null && !_stopVisiting)
        {
            node.getLDParamAssignment().apply(this);
        }
        outACallInput(node);
    }

    public void inAOutput(AOutput node)
    {
        defaultIn(node);
    }

    public void outAOutput(AOutput node)
    {
        defaultOut(node);
    }

    /**
     * Outputs are handled the same way as inputs, last reference first.
     */
    @Override
    public void caseAOutput(AOutput node)
    {
        inAOutput(node);
        {
            List copy = new ArrayList(node.getNodeReference());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PNodeReference) i.next()).apply(this);
            }
        }
        outAOutput(node);
    }

    public void inACallOutput(ACallOutput node)
    {
        defaultIn(node);
    }

    public void outACallOutput(ACallOutput node)
    {
        defaultOut(node);
    }

    /**
     * A call output wraps one parameter assignment in the same way as a call input.
     */
    @Override
    public void caseACallOutput(ACallOutput node)
    {
        inACallOutput(node);
        if(node.getLDParamAssignment() != null && !_stopVisiting)
        {
            node.getLDParamAssignment().apply(this);
        }
        outACallOutput(node);
    }

    public void inAInLDParamAssignment(AInLDParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAInLDParamAssignment(AInLDParamAssignment node)
    {
        defaultOut(node);
    }

    /**
     * The input references are visited last to first before the idable, so the idable is the final
     * child reached.
     */
    @Override
    public void caseAInLDParamAssignment(AInLDParamAssignment node)
    {
        inAInLDParamAssignment(node);
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PNodeReference) i.next()).apply(this);
            }
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAInLDParamAssignment(node);
    }

    public void inAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        defaultOut(node);
    }

    /**
     * The output references are visited last to first before the idable, matching the input
     * assignment.
     */
    @Override
    public void caseAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        inAOutLDParamAssignment(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PNodeReference) i.next()).apply(this);
            }
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAOutLDParamAssignment(node);
    }

    public void inAJumpTarget(AJumpTarget node)
    {
        defaultIn(node);
    }

    public void outAJumpTarget(AJumpTarget node)
    {
        defaultOut(node);
    }

    /**
     * A jump target has one label child. A null label leaves only the in and out calls.
     */
    @Override
    public void caseAJumpTarget(AJumpTarget node)
    {
        inAJumpTarget(node);
        if(node.getLabel() != null && !_stopVisiting)
        {
            node.getLabel().apply(this);
        }
        outAJumpTarget(node);
    }

    public void inALabelRef(ALabelRef node)
    {
        defaultIn(node);
    }

    public void outALabelRef(ALabelRef node)
    {
        defaultOut(node);
    }

    /**
     * A label reference has one child, and it is skipped when null or when the walk has been
     * stopped.
     */
    @Override
    public void caseALabelRef(ALabelRef node)
    {
        inALabelRef(node);
        if(node.getLabelRef() != null && !_stopVisiting)
        {
            node.getLabelRef().apply(this);
        }
        outALabelRef(node);
    }

}
