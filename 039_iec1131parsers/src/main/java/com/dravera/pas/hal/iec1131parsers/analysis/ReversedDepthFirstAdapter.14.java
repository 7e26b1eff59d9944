package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AEndOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.ALabelOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStartOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tree walker that calls each node's in-hook, then its children, then its out-hook, taking
 * children in the reverse of their usual order. Subclasses override the in/out hooks or the
 * default hooks to act on nodes; the case methods here only drive the walk.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once set to true, no further child is entered. Every case method already on the stack still
     * finishes and runs its out-hook, so out-hooks must cope with a subtree that was only partly
     * visited. Nothing in this class clears the flag, so a reused instance stays stopped until a
     * subclass resets it.
     */
    protected boolean _stopVisiting = false;

    /**
     * Every external-variable case below has this shape: in-hook, then the name child, then
     * out-hook. The in- and out-hooks run even when the name is null or the walk has already
     * stopped, because only child visits check the flag.
     */
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        inASafeByteExternalVariable(node);
        if(node.getName() != null)
        {
            // The flag is read after the in-hook, so an in-hook that sets it keeps this node's own
            // name from being visited.
            if (!_stopVisiting) node.getName().apply(this);
        }
        // Always reached, including after a stop, so every in-hook call is matched by an out-hook
        // call.
        outASafeByteExternalVariable(node);
    }

    public void inASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        inASafeWordExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeWordExternalVariable(node);
    }

    public void inASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        inASafeDwordExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeDwordExternalVariable(node);
    }

    public void inASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        inASafeLwordExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeLwordExternalVariable(node);
    }

    public void inASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        inASafeIntExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeIntExternalVariable(node);
    }

    public void inASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        inASafeSintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeSintExternalVariable(node);
    }

    public void inASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        inASafeDintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeDintExternalVariable(node);
    }

    public void inASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        inASafeLintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeLintExternalVariable(node);
    }

    public void inASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        inASafeUsintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeUsintExternalVariable(node);
    }

    public void inASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        inASafeUintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeUintExternalVariable(node);
    }

    public void inASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        inASafeUdintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeUdintExternalVariable(node);
    }

    public void inASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        inASafeUlintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeUlintExternalVariable(node);
    }

    public void inASafeFixedExternalVariable(ASafeFixedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeFixedExternalVariable(ASafeFixedExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node)
    {
        inASafeFixedExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeFixedExternalVariable(node);
    }

    public void inASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
    {
        inASafeLfixedExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeLfixedExternalVariable(node);
    }

    public void inASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        inASafeRealExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeRealExternalVariable(node);
    }

    public void inASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        inASafeLrealExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeLrealExternalVariable(node);
    }

    public void inASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        inASafeDateExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeDateExternalVariable(node);
    }

    public void inASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        inASafeTodExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeTodExternalVariable(node);
    }

    public void inASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        inASafeDateAndTimeExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeDateAndTimeExternalVariable(node);
    }

    public void inASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        inASafeTimeExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeTimeExternalVariable(node);
    }

    public void inAConstantVarQualifier(AConstantVarQualifier node)
    {
        defaultIn(node);
    }

    public void outAConstantVarQualifier(AConstantVarQualifier node)
    {
        defaultOut(node);
    }

    /**
     * Qualifier and location-prefix nodes have no children walked here, so their case methods only
     * pair the in- and out-hooks, and the stop flag never suppresses them.
     */
    public void caseAConstantVarQualifier(AConstantVarQualifier node)
    {
        inAConstantVarQualifier(node);
        outAConstantVarQualifier(node);
    }

    public void inARetainVarQualifier(ARetainVarQualifier node)
    {
        defaultIn(node);
    }

    public void outARetainVarQualifier(ARetainVarQualifier node)
    {
        defaultOut(node);
    }

    public void caseARetainVarQualifier(ARetainVarQualifier node)
    {
        inARetainVarQualifier(node);
        outARetainVarQualifier(node);
    }

    public void inARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        defaultIn(node);
    }

    public void outARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        defaultOut(node);
    }

    public void caseARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        inARetainPersistentVarQualifier(node);
        outARetainPersistentVarQualifier(node);
    }

    public void inAInputLocationPrefix(AInputLocationPrefix node)
    {
        defaultIn(node);
    }

    public void outAInputLocationPrefix(AInputLocationPrefix node)
    {
        defaultOut(node);
    }

    public void caseAInputLocationPrefix(AInputLocationPrefix node)
    {
        inAInputLocationPrefix(node);
        outAInputLocationPrefix(node);
    }

    public void inAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        defaultIn(node);
    }

    public void outAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        defaultOut(node);
    }

    public void caseAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        inAOutputLocationPrefix(node);
        outAOutputLocationPrefix(node);
    }

    public void inAExtension(AExtension node)
    {
        defaultIn(node);
    }

    public void outAExtension(AExtension node)
    {
        defaultOut(node);
    }

    /**
     * Same shape as the external variables: the name is the only child visited.
     */
    public void caseAExtension(AExtension node)
    {
        inAExtension(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outAExtension(node);
    }

    public void inAIlInstructionList(AIlInstructionList node)
    {
        defaultIn(node);
    }

    public void outAIlInstructionList(AIlInstructionList node)
    {
        defaultOut(node);
    }

    /**
     * The order here is end op, then start op, then the instructions from last to first. With
     * instructions [i1, i2, i3] and no stop, hooks fire as: in list, end op, start op, i3, i2, i1,
     * out list.
     */
    public void caseAIlInstructionList(AIlInstructionList node)
    {
        inAIlInstructionList(node);
        // A null end op or start op is skipped without error, and the instruction loop still runs.
        if(node.getEndOp() != null)
        {
            if (!_stopVisiting) node.getEndOp().apply(this);
        }
        if(node.getStartOp() != null)
        {
            if (!_stopVisiting) node.getStartOp().apply(this);
        }
        {
            // The reversal works on a copy, so the node's own list keeps its order. Changes a
            // visitor makes to the node's list during the walk are not seen by this loop.
            List<PIlInstruction> copy = new ArrayList<PIlInstruction>(node.getIlInstruction());
            Collections.reverse(copy);
            // An empty instruction list gives no iterations and goes straight to the out-hook.
            for(PIlInstruction e : copy)
            {
                // Checked before each element, so stopping while inside i3 leaves i2 and i1
                // unvisited. The parts of i3 still pending are cut by the checks in its own case
                // method.
                if(_stopVisiting) break;
                e.apply(this);
            }
        }
        outAIlInstructionList(node);
    }

    public void inALabelledIlInstruction(ALabelledIlInstruction node)
    {
        defaultIn(node);
    }

    public void outALabelledIlInstruction(ALabelledIlInstruction node)
    {
        defaultOut(node);
    }

    /**
     * The operation is entered before the jump target. Each is skipped if null or if the walk has
     * stopped, and the out-hook always runs.
     */
    public void caseALabelledIlInstruction(ALabelledIlInstruction node)
    {
        inALabelledIlInstruction(node);
        if(node.getIlOperation() != null)
        {
            if (!_stopVisiting) node.getIlOperation().apply(this);
        }
        if(node.getJumpTarget() != null)
        {
            if (!_stopVisiting) node.getJumpTarget().apply(this);
        }
        outALabelledIlInstruction(node);
    }

    public void inAIlInstruction(AIlInstruction node)
    {
        defaultIn(node);
    }

    public void outAIlInstruction(AIlInstruction node)
    {
        defaultOut(node);
    }

    /**
     * Only the operation child is walked; a null operation leaves just the in/out pair.
     */
    public void caseAIlInstruction(AIlInstruction node)
    {
        inAIlInstruction(node);
        if(node.getIlOperation() != null)
        {
            if (!_stopVisiting) node.getIlOperation().apply(this);
        }
        outAIlInstruction(node);
    }

    public void inALoadIlOperation(ALoadIlOperation node)
    {
        defaultIn(node);
    }

    public void outALoadIlOperation(ALoadIlOperation node)
    {
        defaultOut(node);
    }

    /**
     * Load, store and their negated forms share this shape: the operand is the only child, skipped
     * when null or stopped.
     */
    public void caseALoadIlOperation(ALoadIlOperation node)
    {
        inALoadIlOperation(node);
        if(node.getOperand() != null)
        {
            if (!_stopVisiting) node.getOperand().apply(this);
        }
        outALoadIlOperation(node);
    }

    public void inALabelOpIlOperation(ALabelOpIlOperation node)
    {
        defaultIn(node);
    }

    public void outALabelOpIlOperation(ALabelOpIlOperation node)
    {
        defaultOut(node);
    }

    /**
     * Label, start, end and not operations have no walked children here, so only their hooks fire.
     */
    public void caseALabelOpIlOperation(ALabelOpIlOperation node)
    {
        inALabelOpIlOperation(node);
        outALabelOpIlOperation(node);
    }

    public void inAStartOpIlOperation(AStartOpIlOperation node)
    {
        defaultIn(node);
    }

    public void outAStartOpIlOperation(AStartOpIlOperation node)
    {
        defaultOut(node);
    }

    public void caseAStartOpIlOperation(AStartOpIlOperation node)
    {
        inAStartOpIlOperation(node);
        outAStartOpIlOperation(node);
    }

    public void inAEndOpIlOperation(AEndOpIlOperation node)
    {
        defaultIn(node);
    }

    public void outAEndOpIlOperation(AEndOpIlOperation node)
    {
        defaultOut(node);
    }

    public void caseAEndOpIlOperation(AEndOpIlOperation node)
    {
        inAEndOpIlOperation(node);
        outAEndOpIlOperation(node);
    }

    public void inANotIlOperation(ANotIlOperation node)
    {
        defaultIn(node);
    }

    public void outANotIlOperation(ANotIlOperation node)
    {
        defaultOut(node);
    }

    public void caseANotIlOperation(ANotIlOperation node)
    {
        inANotIlOperation(node);
        outANotIlOperation(node);
    }

    public void inAStoreIlOperation(AStoreIlOperation node)
    {
        defaultIn(node);
    }

    public void outAStoreIlOperation(AStoreIlOperation node)
    {
        defaultOut(node);
    }

    public void caseAStoreIlOperation(AStoreIlOperation node)
    {
        inAStoreIlOperation(node);
        if(node.getOperand() != null)
        {
            if (!_stopVisiting) node.getOperand().apply(this);
        }
        outAStoreIlOperation(node);
    }

    public void inALoadnotIlOperation(ALoadnotIlOperation node)
    {
        defaultIn(node);
    }

    public void outALoadnotIlOperation(ALoadnotIlOperation node)
    {
        defaultOut(node);
    }

    public void caseALoadnotIlOperation(ALoadnotIlOperation node)
    {
        inALoadnotIlOperation(node);
        if(node.getOperand() != null)
        {
            if (!_stopVisiting) node.getOperand().apply(this);
        }
        outALoadnotIlOperation(node);
    }

    public void inAStorenotIlOperation(AStorenotIlOperation node)
    {
        defaultIn(node);
    }

    public void outAStorenotIlOperation(AStorenotIlOperation node)
    {
        defaultOut(node);
    }

    public void caseAStorenotIlOperation(AStorenotIlOperation node)
    {
        inAStorenotIlOperation(node);
        if(node.getOperand() != null)
        {
            if (!_stopVisiting) node.getOperand().apply(this);
        }
        outAStorenotIlOperation(node);
    }

    public void inASetIlOperation(ASetIlOperation node)
    {
        defaultIn(node);
    }

}
