/*
 * Removes self-assignments from the tree in two steps. actOnAssignStatementICREnd marks an
 * assignment whose assigned operand is the very same object as its result operand. Each end hook
 * of a node that owns a statement list then deletes the marked statements from that list. The mark
 * carries the decision from the assignment to the holder, which owns the list and performs the
 * deletion.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.NestedExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CaseStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ForStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.RepeatStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.WhileStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.CaseBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.SwitchCaseICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

import java.util.ArrayList;

/**
 * This walker walks over the ICR tree to eliminate things like "a = a;"
 */
public class OptimizeTrivialIcrWalker extends IcrStandardVisitor {
    @Override
    public void actOnAssignStatementICREnd(AssignStatementICR actual) {
        // == compares references, so only a statement that shares one operand object on both sides
        // is marked; two distinct operand objects naming the same variable are left alone.
        if(actual.getAssignOperand() == actual.getResultOperand()){
            // Nothing is removed here; the enclosing holder's end hook does the deletion.
            actual.setMarkForModification(true);
        }
    }

    /**
     * Walk over the statementList and delete all statements marked with "setMarkForModification = true"
     * @param statementHolder Object with an attached statementList, like if, loops etc.
     */
    private void removeMarkedStatements(IICRWithStatements statementHolder){
        StatementListICR statementList = statementHolder.getStatementList();

        // A holder with no statement list is left as is.
        if(statementList != null){
            /*
             * Collect all marked elements first, then delete them, so the list is not modified while iterating.
             */
            ArrayList<IICRStatement> markedStatements = new ArrayList<>();
            for(IICRStatement statement : statementList.getStatements()){
                // Any marked statement is collected, whatever set the flag, not only
                // self-assignments marked by this walker.
                if(statement.isMarkForModification()){
                    markedStatements.add(statement);
                }
            }

            for(IICRStatement statement : markedStatements){
                statementList.deleteStatement(statement);
            }
        }
    }

    /**
     * The same helper runs for every kind of statement holder, so a marked assignment is deleted
     * from whichever list contains it.
     */
    @Override
    public void actOnCaseBranchICREnd(CaseBranchICR actual) {
        removeMarkedStatements(actual);
    }

    @Override
    public void actOnCaseStatementICREnd(CaseStatementICR actual) {
        removeMarkedStatements(actual);
    }

    @Override
    public void actOnForStatementICREnd(ForStatementICR actual) {
        removeMarkedStatements(actual);
    }

    @Override
    public void actOnIfBranchICREnd(IfBranchICR actual) {
        removeMarkedStatements(actual);
    }

    @Override
    public void actOnNestedExpressionICREnd(NestedExpressionICR actual) {
        removeMarkedStatements(actual);
    }

    @Override
    public void actOnRepeatStatementICREnd(RepeatStatementICR actual) {
        removeMarkedStatements(actual);
    }

    @Override
    public void actOnStatementListICREnd(StatementListICR actual) {
        removeMarkedStatements(actual);
    }

    @Override
    public void actOnWhileStatementICREnd(WhileStatementICR actual) {
        removeMarkedStatements(actual);
    }

    @Override
    public void actOnSwitchCaseEnd(SwitchCaseICR actual) {
        removeMarkedStatements(actual);
    }
}
