/*
 * Turns each mul system function statement into an assignment of factor1 * factor2 to its result
 * operand, in two phases. When the visitor enters a mul system function, it marks the node, builds
 * the replacement assignment, and stores it in replacementMap under the original node. When the
 * visitor leaves any node that owns a statement list, replaceMulStatements swaps each marked
 * statement in that list for its mapped assignment. The swap depends on a mul node's begin hook
 * running before the end hook of the holder that contains it.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.NestedExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CaseStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ForStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.RepeatStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.WhileStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MulSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.CaseBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.SwitchCaseICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

import java.util.HashMap;

/**
 * This walker replaces mul system functions with assignments of a mul expression */
public class Mul64SystemFunctionReplacer extends IcrStandardVisitor {

    /**
     * Shared between the begin hook that fills it and the end hooks that read it; entries are kept
     * for the life of the walker.
     */
    private HashMap<IICRStatement, IICRStatement> replacementMap = new HashMap<>();

    /**
     * Mark the mul system function for replacement and create the replacement node.
     * @param actual The mul system statement node
     */
    @Override
    public void actOnMulSystemFunctionBegin(MulSystemFunctionICR actual) {
        // This mark is what replaceMulStatements looks for; without it the prepared assignment
        // would never be swapped in.
        actual.setMarkForModification(true);
        // Factor1 becomes the left operand and factor2 the right, with a new MulOperatorICR on
        // each call.
        BinaryExpressionICR binaryExpr = new BinaryExpressionICR(actual.getFactor1(), actual.getFactor2(), new MulOperatorICR());
        // The assignment reuses the original code number and writes into the original result
        // operand, so the product lands in the same operand the system function filled.
        AssignStatementICR assignStatementICR = new AssignStatementICR(actual.getCodeNumber(), actual.getResultOperand(), binaryExpr);

        replacementMap.put(actual, assignStatementICR);
    }

    private void replaceMulStatements(IICRWithStatements statementHolder) {
        // A holder without a statement list is skipped.
        StatementListICR statementList = statementHolder.getStatementList();

        if (statementList != null) {
            for (IICRStatement statement : statementList.getStatements()) {
                if (statement.isMarkForModification()) {
                    // Every marked statement in this list is handed to replaceAllStatements
                    // together with the assignment built for it in actOnMulSystemFunctionBegin.
                    statementList.replaceAllStatements(statement, replacementMap.get(statement));
                }
            }
        }
    }

    /**
     * When leaving a case branch, check for a mul system function that should be replaced. If there is a replacement candidate,
     * remove this system function and insert a mul expression to calculate the result.
     * @param actual The case branch node
     */
    @Override
    public void actOnCaseBranchICREnd(CaseBranchICR actual) {
        replaceMulStatements(actual);
    }

    /**
     * Each statement-holder hook below routes to the same helper, so a mul function is replaced in
     * whichever list contains it, whatever kind of block that is.
     */
    @Override
    public void actOnCaseStatementICREnd(CaseStatementICR actual) {
        replaceMulStatements(actual);
    }

    @Override
    public void actOnForStatementICREnd(ForStatementICR actual) {
        replaceMulStatements(actual);
    }

    @Override
    public void actOnIfBranchICREnd(IfBranchICR actual) {
        replaceMulStatements(actual);
    }

    @Override
    public void actOnNestedExpressionICREnd(NestedExpressionICR actual) {
        replaceMulStatements(actual);
    }

    @Override
    public void actOnRepeatStatementICREnd(RepeatStatementICR actual) {
        replaceMulStatements(actual);
    }

    @Override
    public void actOnStatementListICREnd(StatementListICR actual) {
        replaceMulStatements(actual);
    }

    @Override
    public void actOnWhileStatementICREnd(WhileStatementICR actual) {
        replaceMulStatements(actual);
    }

    @Override
    public void actOnSwitchCaseEnd(SwitchCaseICR actual) {
        replaceMulStatements(actual);
    }
}
