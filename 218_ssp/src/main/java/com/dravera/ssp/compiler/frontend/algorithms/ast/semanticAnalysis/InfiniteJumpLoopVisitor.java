package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;

import java.util.Vector;

/**
 * <p>
 * Search for infinite loops in the instruction list. An infinite loops is where
 * unconditional jumps have those unconditional jumps as destinations. In other
 * words, an infinite loop is created by calling an unconditional jump from
 * another unconditional jump.
 * <p>
 * Algorithm outline: First an abbreviated instruction list with only jumps and
 * returns is created. Then, for each unconditional jump in that list, a
 * {@link InfiniteJumpLoopChildVisitor} chases down each jump to find the label
 * (the jump must be unconditional) and returns when it reaches a conditional
 * jump, or when it reaches the jump that it started from. If the jump it
 * started from is reached, that is an infinite loop.
 */

public class InfiniteJumpLoopVisitor extends StateControlledVisitor
{

    /**
     * <p>
     * Search for infinite loops.
     * </p>
     * 
     * @param list
     *            container for the statements
     */
    @Override
    public void actOnInstructionListBegin(InstructionList list)
    {
        // The walk below is done by hand on a reduced copy, so the default traversal of the real
        // list is switched off.
        setState(VisitorStateEnum.NO_TRAVERSAL);
        // Skeleton nodes are new instances, so problems reported by child visitors refer to these
        // copies rather than the source nodes.
        Vector<AInstruction> output = extractJumpSkeleton(list);
        InstructionList simpleList = new InstructionList();

        for (AInstruction node : output)
        {

            simpleList.addStatement(node);
        }

        for (AInstruction node : output)
        {
            if (!isUnconditionalJump(node))
            {
                continue;
            }

            Vector<JumpLabel> exitLabels = new Vector<>();
            Vector<AInstruction> visitedInstructions = new Vector<>();
            // A jump without a destination stops the whole search, so jumps after it are not
            // checked.
            if (((JumpInstruction) node).getJumpLabel().getLabelName() == null)
            {
                reportNodeProblem(list, EProblemType.SYNTAX_ERROR,
                        "There is a jump instruction without a destination label.");
                break;
            }
            // The start jump's own labels seed insideLoopLabels, so a conditional jump back to
            // them does not count as an escape.
            exitLabels.addAll(node.getJumpLabels());
            // Pre-marked as visited so that returning to it is detected as a closed loop.
            visitedInstructions.add(node);
            InfiniteJumpLoopChildVisitor siblingChild = new InfiniteJumpLoopChildVisitor();
            siblingChild.setJumpLabel(((JumpInstruction) node).getJumpLabel());
            siblingChild.setVisitedInstructions(visitedInstructions);
            siblingChild.setInsideLoopLabels(exitLabels);
            simpleList.acceptWalker(siblingChild);
            if (siblingChild.hasError())
            {
                addProblems(siblingChild.getErrors());
            }

        }
    }

    /**
     * <p>
     * Return true if the instruction is an unconditional jump.
     * </p>
     * 
     * @param node
     *            tree node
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
     * <p>
     * Create a new list with only jump and return instructions so that
     * checking for infinite loops is simpler.
     * </p>
     * 
     * @param list
     *            contains AInstructions
     */
    private Vector<AInstruction> extractJumpSkeleton(InstructionList list)
    {
        Vector<AInstruction> output = new Vector<>();
        Vector<JumpLabel> labels = new Vector<>();
        for (AInstruction node : list.getContainedStatements())
        {
            if (node instanceof JumpInstruction)
            {
                JumpInstruction newNode = new JumpInstruction();
                newNode.setJumpLabel(((JumpInstruction) node).getJumpLabel());
                // Only the modifier is copied; C and CN together are not expected, and C wins.
                if (((JumpInstruction) node).isModC())
                {
                    newNode.setModC(true);
                }
                else if (((JumpInstruction) node).isModCN())
                {
                    newNode.setModCN(true);
                }

                // Labels of dropped non-jump instructions carry forward onto the next jump or
                // return, so jumps to them still land in the skeleton. Labels after the last jump
                // or return are dropped.
                newNode.addJumpLabels(node.getJumpLabels());
                if (!labels.isEmpty())
                {
                    newNode.addJumpLabels(labels);
                    labels.clear();
                }
                output.add(newNode);
            }
            else if (node instanceof ReturnInstruction)
            {
                // A fresh return with no condition, carrying its own and any pending labels, ends
                // a child's walk as soon as it is reached.
                ReturnInstruction newReturn = new ReturnInstruction();
                newReturn.addJumpLabels(node.getJumpLabels());
                if (!labels.isEmpty())
                {
                    newReturn.addJumpLabels(labels);
                    labels.clear();
                }
                output.add(newReturn);
            }
            else
            {
                if (!node.getJumpLabels().isEmpty())
                {
                    labels.addAll(node.getJumpLabels());
                }
            }
        }
        return output;
    }
}
