package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;

import java.util.ListIterator;
import java.util.Vector;

/**
 * 
 * This is a helper class used by {@link InfiniteJumpLoopVisitor} to examine the jump
 * loops in an instruction list.  Children search for unconditional jumps to the target
 * (this is their parent).  If one is found, a new InfiniteJumpLoopChildVisitor is created
 * to search for JUMPS which reach that label. 
 *
 */
public class InfiniteJumpLoopChildVisitor extends StateControlledVisitor
{

    private boolean inLoop = false;
    /**
     * Once set, every traverseInstructionList of this visitor stops iterating, cutting off the
     * search past a return.
     */
    boolean returnReached = false;
    private JumpLabel targetLabel;
    /**
     * Shared by reference along the whole chain of child visitors from one start jump; an
     * unconditional jump seen twice closes a loop.
     */
    private Vector<AInstruction> visitedInstructions = null;
    /**
     * Shared with sibling visitors through the setter, so labels collected by one child are
     * visible to the whole chain.
     */
    private Vector<JumpLabel> insideLoopLabels = new Vector<>();
    /**
     * Shared the same way; destinations of conditional jumps seen inside the loop, each stored
     * once.
     */
    private Vector<JumpLabel> conditionalLabels = new Vector<>();
    private InstructionList instructionList;

    public void setJumpLabel(JumpLabel targetLabel)
    {
        this.targetLabel = targetLabel;
    }

    public void setInsideLoopLabels(Vector<JumpLabel> insideLoopLabels)
    {
        this.insideLoopLabels = insideLoopLabels;
    }

    public void setConditionalLabels(Vector<JumpLabel> conditionalLabels)
    {
        this.conditionalLabels = conditionalLabels;
    }

    public void setVisitedInstructions(
            Vector<AInstruction> visitedInstructions)
    {
        this.visitedInstructions = visitedInstructions;
    }

    /**
     * Return true if an unconditional jump is passed in.
     * 
     * @param node
     *            An Instruction
     * @return true if an unconditional jump is passed in.
     */
    private boolean isUnconditionalJump(AInstruction node)
    {
        if (node instanceof JumpInstruction)
        {
            return (((JumpInstruction) node).isUnconditional());
        }
        return false;
    }

    /**
     * Ends the recursion.
     * 
     * @param returnInst
     *            The return instruction.
     */
    @Override
    public void actOnReturnInstructionBegin(ReturnInstruction returnInst)
    {
        if (inLoop)
        {
            returnReached = true;
        }
    }

    /**
     * If a jump label of a jump equals the target label, then the loop is
     * entered. If it is an unconditional jump, then we should search forward
     * to the new label, and if not, then this label becomes a possible end to
     * the loop. Keep track of the labels which are jumped to.
     * 
     * @param inst
     *            The jump instruction
     */
    @Override
    public void actOnJumpInstructionBegin(JumpInstruction inst)
    {
        // Reaching the instruction labelled with the target means the walk has arrived at the
        // jump's destination.
        if (inst.getJumpLabels().contains(targetLabel))
        {
            inLoop = true;
        }

        if (inLoop)
        {
            for (JumpLabel label : inst.getJumpLabels())
            {
                if (!insideLoopLabels.contains(label))
                {
                    insideLoopLabels.add(label);
                }
            }
            if (isUnconditionalJump(inst))
            {
                inLoop = false;
                // Second visit of the same unconditional jump: the chain has come back to where it
                // started.
                if (visitedInstructions.contains(inst))
                {
                    // For each conditional destination, the loop is escapable if that label lies
                    // outside the labels inside the loop. With no conditional labels at all,
                    // isInfiniteLoop stays false and a loop is reported.
                    boolean isInfiniteLoop = false;
                    for (JumpLabel endOfLoopCandidate : conditionalLabels)
                    {
                        isInfiniteLoop = true;
                        for (JumpLabel label : insideLoopLabels)
                        {
                            if (endOfLoopCandidate.equals(label))
                            {
                                isInfiniteLoop = false;
                            }
                        }
                        if (isInfiniteLoop)
                        {
                            // If there is a candidate for exiting the loop,
                            // break from the loop of possible end candidates
                            break;
                        }
                    }

                    // Reported only when every conditional destination stays inside the loop, or
                    // when there is none.
                    if (!isInfiniteLoop)
                    {
                        reportNodeProblem(
                                inst,
                                EProblemType.SYNTAX_ERROR,
                                "Infinite Loop: The jump to "
                                        + targetLabel.getLabelName()
                                        + " returns back to the jump.");
                    }
                    // Stops this branch so the recursion ends at a revisited jump instead of
                    // looping forever.
                    return;
                }
                else
                {
                    visitedInstructions.add(inst);
                }
                // Follow the unconditional jump by walking the same list again with its
                // destination as the new target.
                InfiniteJumpLoopChildVisitor siblingChild = new InfiniteJumpLoopChildVisitor();
                //try walking again to keep searching for a jump label which exits the jump loop
                siblingChild.setVisitedInstructions(visitedInstructions);
                siblingChild.setJumpLabel(inst.getJumpLabel());
                siblingChild.setInsideLoopLabels(insideLoopLabels);
                siblingChild.setConditionalLabels(conditionalLabels);
                // Needs instructionList to be set, so the list must already have been entered
                // through actOnInstructionListBegin.
                instructionList.acceptWalker(siblingChild);
                if (siblingChild.hasError())
                {
                    addProblems(siblingChild.getErrors());
                }
            }
            else
            {
                if (!conditionalLabels.contains(inst.getJumpLabel()))
                {
                    //this jump is not unconditional, it can possible be an escape clause
                    conditionalLabels.add(inst.getJumpLabel());
                }
            }
        }

    }

    @Override
    public void actOnInstructionListBegin(InstructionList inst)
    {
        // Save the instructionList which this visitor started traversing
        instructionList = inst;
    }

    /**
     * Check each instruction in the list in sequential order. If traversal ends
     * permaturely, then halt.
     * 
     * @param list
     *            a list of instructions
     */
    @Override
    public void traverseInstructionList(InstructionList list)
    {
        // overridden this to break the walk via isReturnReached

        actOnInstructionListBegin(list);
        if (getState() == VisitorStateEnum.WORKING)
        {
            ListIterator<AInstruction> iter = list.getContainedStatements()
                    .listIterator();
            // Besides the state check, returnReached stops the walk; later instructions are
            // unreachable along this path.
            while (iter.hasNext() && !returnReached)
            {
                AInstruction next = iter.next();
                next.acceptWalker(this);
            }
            
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL)
        {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING)
        {
            actOnInstructionListEnd(list);
        }
    }

}
