package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AEndOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.ALabelOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStartOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;

/**
 * Walks the tree depth first. Each case method calls its in hook, then visits the node's children
 * in a fixed order, then calls its out hook. Override an in or out method to act on one node type.
 * Override defaultIn or defaultOut to act on every type that has no override of its own.
 */
@SuppressWarnings("nls")
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once a subclass sets this to true, no further child is visited anywhere in the walk. The out
     * hooks still run for every node whose in hook already ran, so in and out calls stay paired
     * while the walk unwinds. Nothing in this class sets the flag back to false, so an instance
     * reused for a second walk stays stopped until a subclass clears it.
     */
    protected boolean _stopVisiting=false;

    public void inASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        // The per-type in hooks fall back to defaultIn. Overriding one of them without calling the
        // superclass bypasses the generic hook for that type only.
        defaultIn(node);
    }

    public void outASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        // The per-type out hooks fall back to defaultOut in the same way.
        defaultOut(node);
    }

    @Override
    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        inASafeUintExternalVariable(node);
        // A child is visited only when it exists and the walk has not been stopped. A missing name
        // is silently skipped, and the in and out hooks for this node still run. The same guard
        // protects every single child below.
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
        }
        // This runs even when the flag was set by a hook inside the name's subtree. A subclass can
        // therefore always close whatever its in hook opened.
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

    @Override
    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        inASafeUdintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        inASafeUlintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node)
    {
        inASafeFixedExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
    {
        inASafeLfixedExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        inASafeRealExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        inASafeLrealExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeDateExternalVariable(
            ASafeDateExternalVariable node)
    {
        inASafeDateExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        inASafeTodExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
        }
        outASafeTodExternalVariable(node);
    }

    public void inASafeDateAndTimeExternalVariable(
            ASafeDateAndTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeExternalVariable(
            ASafeDateAndTimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateAndTimeExternalVariable(
            ASafeDateAndTimeExternalVariable node)
    {
        inASafeDateAndTimeExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeTimeExternalVariable(
            ASafeTimeExternalVariable node)
    {
        inASafeTimeExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseAConstantVarQualifier(AConstantVarQualifier node)
    {
        // This node has no children to visit, so the in hook is immediately followed by the out
        // hook, even when the walk has been stopped. The qualifier, location prefix and label,
        // start, end and NOT operation cases work the same way.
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

    @Override
    public void caseARetainVarQualifier(ARetainVarQualifier node)
    {
        inARetainVarQualifier(node);
        outARetainVarQualifier(node);
    }

    public void inARetainPersistentVarQualifier(
            ARetainPersistentVarQualifier node)
    {
        defaultIn(node);
    }

    public void outARetainPersistentVarQualifier(
            ARetainPersistentVarQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARetainPersistentVarQualifier(
            ARetainPersistentVarQualifier node)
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

    @Override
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

    @Override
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

    @Override
    public void caseAExtension(AExtension node)
    {
        inAExtension(node);
        // The extension's name is its only child.
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseAIlInstructionList(AIlInstructionList node)
    {
        inAIlInstructionList(node);
        // A null instruction list and an empty one are handled the same way: no instruction is
        // visited, and the start and end operations are still considered.
        if(node.getIlInstruction() != null && node.getIlInstruction().size() > 0 )
        {
            // The loop runs over an array taken from the list before any instruction is applied.
            // Replacing or removing instructions in the list during the walk therefore does not
            // shift the loop index or skip elements. With three instructions and the second one
            // removed while it is being visited, the third is still visited from the array.
            PIlInstruction[] ilInstruction = (PIlInstruction[]) (node.getIlInstruction()).toArray( new PIlInstruction[ node.getIlInstruction().size() ] );
            // The flag is checked before each element. If the flag is set while the first of five
            // instructions is visited, the other four are skipped and control goes straight on to
            // the start and end operations, which are skipped too.
            for( int iIn = 0; iIn < ilInstruction.length && ! _stopVisiting; iIn++)
            {
                ilInstruction[ iIn ].apply(this);
            }
        }
        // The start and end operations are visited after all instructions, not before them. A
        // subclass that counts or orders nodes during the walk sees the list's children in this
        // sequence: the instructions, then the start operation, then the end operation.
        if(node.getStartOp() != null && ! _stopVisiting )
        {
            node.getStartOp().apply(this);
        }
        if(node.getEndOp() != null && ! _stopVisiting )
        {
            node.getEndOp().apply(this);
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

    @Override
    public void caseALabelledIlInstruction(ALabelledIlInstruction node)
    {
        inALabelledIlInstruction(node);
        // The jump target is visited before the operation, so an in hook on the label sees it
        // before anything in the instruction it marks.
        if(node.getJumpTarget() != null && ! _stopVisiting )
        {
            node.getJumpTarget().apply(this);
        }
        if(node.getIlOperation() != null && ! _stopVisiting )
        {
            node.getIlOperation().apply(this);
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

    @Override
    public void caseAIlInstruction(AIlInstruction node)
    {
        inAIlInstruction(node);
        if(node.getIlOperation() != null && !_stopVisiting )
        {
            node.getIlOperation().apply(this);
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

    @Override
    public void caseALoadIlOperation(ALoadIlOperation node)
    {
        // Operations that carry a single operand visit only that operand. A null operand leaves
        // just the in and out hooks.
        inALoadIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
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

    @Override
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

    @Override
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

    @Override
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

    @Override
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

    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node)
    {
        inAStoreIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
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

    @Override
    public void caseALoadnotIlOperation(ALoadnotIlOperation node)
    {
        inALoadnotIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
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

    @Override
    public void caseAStorenotIlOperation(AStorenotIlOperation node)
    {
        inAStorenotIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAStorenotIlOperation(node);
    }

    public void inASetIlOperation(ASetIlOperation node)
    {
        defaultIn(node);
    }

    public void outASetIlOperation(ASetIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASetIlOperation(ASetIlOperation node)
    {
        inASetIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outASetIlOperation(node);
    }

    public void inAResetIlOperation(AResetIlOperation node)
    {
        defaultIn(node);
    }

    public void outAResetIlOperation(AResetIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAResetIlOperation(AResetIlOperation node)
    {
        inAResetIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAResetIlOperation(node);
    }

    public void inAFunctionIlOperation(AFunctionIlOperation node)
    {
        defaultIn(node);
    }

    public void outAFunctionIlOperation(AFunctionIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
    {
        inAFunctionIlOperation(node);
        // The function reference is visited before any parameter.
        if(node.getFunctionRef() != null && ! _stopVisiting )
        {
            node.getFunctionRef().apply(this);
        }
        // Unlike the other child guards, this one does not test the flag. The loop condition tests
        // it before the first element, so no parameter is visited once the walk has stopped. A
        // null or empty parameter list visits nothing.
        if(node.getIlParam() != null && node.getIlParam().size() > 0 )
        {
            // The parameters are snapshotted into an array for the same reason as the
            // instructions, so changes to the list during the walk do not disturb the index.
            PIlParam[] ilParam = (PIlParam[]) (node.getIlParam().toArray(new PIlParam[ node.getIlParam().size() ]) );
            for( int iIn = 0; iIn < ilParam.length  && ! _stopVisiting ; iIn++)
            {
                ilParam[iIn].apply(this);
            }
        }
        outAFunctionIlOperation(node);
    }

    public void inAAndIlOperation(AAndIlOperation node)
    {
        defaultIn(node);
    }

    public void outAAndIlOperation(AAndIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndIlOperation(AAndIlOperation node)
    {
        inAAndIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAAndIlOperation(node);
    }

    public void inAOrIlOperation(AOrIlOperation node)
    {
        defaultIn(node);
    }

    public void outAOrIlOperation(AOrIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrIlOperation(AOrIlOperation node)
    {
        inAOrIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAOrIlOperation(node);
    }

    public void inAXorIlOperation(AXorIlOperation node)
    {
        defaultIn(node);
    }

    public void outAXorIlOperation(AXorIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXorIlOperation(AXorIlOperation node)
    {
        inAXorIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAXorIlOperation(node);
    }

    public void inAAndnIlOperation(AAndnIlOperation node)
    {
        defaultIn(node);
    }

    public void outAAndnIlOperation(AAndnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndnIlOperation(AAndnIlOperation node)
    {
        inAAndnIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAAndnIlOperation(node);
    }

    public void inAXornIlOperation(AXornIlOperation node)
    {
        defaultIn(node);
    }

    public void outAXornIlOperation(AXornIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXornIlOperation(AXornIlOperation node)
    {
        inAXornIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAXornIlOperation(node);
    }

    public void inAOrnIlOperation(AOrnIlOperation node)
    {
        defaultIn(node);
    }

    public void outAOrnIlOperation(AOrnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrnIlOperation(AOrnIlOperation node)
    {
        inAOrnIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAOrnIlOperation(node);
    }

}
