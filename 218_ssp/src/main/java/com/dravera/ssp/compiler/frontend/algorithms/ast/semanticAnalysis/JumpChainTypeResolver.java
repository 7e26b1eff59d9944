/*
 * Finds the type that reaches a named IL jump label by scanning one instruction list for
 * instructions that carry the label and taking the accumulator start type of the instruction that
 * determines it. When the labelled instruction is itself a jump, a fresh resolver searches the
 * same list for that jump's target, so a chain of jumps is followed until some instruction fixes
 * the type. The result is read with getTypeFromList after traverseInstructionList has run.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import java.util.ListIterator;

/**
 * This class is supposed to search for a jump label definition and resolve its
 * type.
 *
 */
public class JumpChainTypeResolver extends StateControlledVisitor {

    /**
     * Compared with equalsIgnoreCase, so labels "Loop" and "LOOP" match the same definition.
     */
    private final String targetLabel;

    /**
     * Stays null when no labelled instruction determines a type; a later labelled instruction that
     * does determine one overwrites an earlier result.
     */
    private IType resolvedType;

    /**
     * Kept so that resolveType can hand the same list to a nested resolver when it follows a jump.
     */
    private InstructionList currentList;

    public JumpChainTypeResolver(final String label) {
        targetLabel = label;
    }

    @Override
    public void traverseInstructionList(final InstructionList instructionList) {

        actOnInstructionListBegin(instructionList);

        // The begin callback may change the state; the list is scanned only while it is still
        // WORKING, and only the list's own instructions are examined.
        if (getState() == VisitorStateEnum.WORKING) {
            currentList = instructionList;
            final ListIterator<AInstruction> iterator = instructionList.getContainedStatements().listIterator();
            while (iterator.hasNext()) {
                final AInstruction instruction = iterator.next();
                for (final JumpLabel label : instruction.getJumpLabels()) {
                    if (label.getLabelName().equalsIgnoreCase(this.targetLabel)) {
                        resolveType(instruction);
                    }
                }
            }
        }

        // NO_TRAVERSAL only skips this list; resetting it to WORKING lets the end callback run
        // below.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnInstructionListEnd(instructionList);
        }

    }

    private void resolveType(final AInstruction instruction) {

        if (instruction instanceof JumpInstruction) {
            final String nextTarget = ((JumpInstruction) instruction).getJumpLabel().getLabelName();
            // The nested resolver scans the whole list again for the jump target, e.g. label A on
            // "JMP B" resolves to whatever the instruction labelled B yields.
            final JumpChainTypeResolver resolver = new JumpChainTypeResolver(nextTarget);
            resolver.traverseInstructionList(currentList);
            // Assigned even when the nested resolver found nothing, so an earlier result can be
            // replaced by null.
            resolvedType = resolver.getTypeFromList();
        }
        else if (instruction instanceof FunctionCallInstruction) {
            final FunctionCallInstruction fcallInstr = (FunctionCallInstruction) instruction;
            // formal calls do not determine the type
            if (!fcallInstr.isFormal()) {
                // The type is the start type of the instruction's accumulator state.
                resolvedType = instruction.getAccuState().getStartType();
            }
        }
        else if (instruction instanceof SimpleInstruction) {
            final SimpleInstruction sInstr = (SimpleInstruction) instruction;
            // LD instructions do not determine the type
            if (!(sInstr.getOperator() instanceof LDOperator)) {
                resolvedType = instruction.getAccuState().getStartType();
            }
        }
        else if (instruction instanceof ExpressionInstruction) {
            resolvedType = instruction.getAccuState().getStartType();
        }
        // all other instruction types do not determine the type
    }

    public IType getTypeFromList() {
        return resolvedType;
    }
}
