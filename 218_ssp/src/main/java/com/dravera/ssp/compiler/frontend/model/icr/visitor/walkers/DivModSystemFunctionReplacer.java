/*
 * Rewrites DIV and MOD system-function statements whose operation type has size 4 into assignments
 * of a binary expression, in two steps. When such a system function's End callback runs, it is
 * flagged for modification and an AssignStatementICR with the same code number, the same result
 * target and a dividend-divisor expression is stored in the replacements map. The End callback of
 * each statement-holding node then scans its statement list and swaps every flagged statement for
 * its stored replacement, so the rewrite only takes effect inside holders of the nine kinds
 * handled here.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.ModOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.NestedExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CaseStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ForStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.RepeatStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.WhileStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ModSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.CaseBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.SwitchCaseICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

import java.util.HashMap;

/**
 * SUMMARY: Replaces DIV and MOD system functions whose operation type has size 4 by
 *          assignments of a binary DIV or MOD expression.
 */
public class DivModSystemFunctionReplacer extends IcrStandardVisitor {

    /**
     * Keyed by the original system-function statement, since the holder scan looks up the
     * replacement by the flagged statement itself.
     */
    private HashMap<IICRStatement, IICRStatement> replacements;



    public DivModSystemFunctionReplacer() {
        this.replacements = new HashMap<>();
    }

    @Override
    public void actOnModSystemFunctionICREnd(ModSystemFunctionICR m) {
        // Operation types of any other size keep the system-function form unchanged.
        if (m.getOperationType().getTypeSize() == 4) {
            m.setMarkForModification(true);
            // The dividend becomes the left and the divisor the right operand, so a MOD b keeps
            // its operand order.
            BinaryExpressionICR op = new BinaryExpressionICR(m.getDividend(), m.getDivisor(), new ModOperatorICR());
            AssignStatementICR replacement = new AssignStatementICR(m.getCodeNumber(), m.getResult(), op);
            this.replacements.put(m, replacement);
        }
    }

    @Override
    public void actOnDivSystemFunctionICREnd(DivSystemFunctionICR d) {
        if (d.getOperationType().getTypeSize() == 4) {
            d.setMarkForModification(true);
            BinaryExpressionICR op = new BinaryExpressionICR(d.getDividend(), d.getDivisor(), new DivOperatorICR());
            AssignStatementICR replacement = new AssignStatementICR(d.getCodeNumber(), d.getResult(), op);
            this.replacements.put(d, replacement);
        }
    }

    /**
     * Expects the flagged statements of this holder to have been visited already, so that their
     * replacements are in the map; a holder with no statement list is skipped.
     */
    private void replaceMarkedStatements(IICRWithStatements holder) {
        StatementListICR stList = holder.getStatementList();
        if (stList != null) {
            for (IICRStatement ic : stList.getStatements()) {
                // Only flagged statements are touched; the flag is set in the two system-function
                // callbacks above, together with the map entry.
                if (ic.isMarkForModification()) {
                    IICRStatement repl = this.replacements.get(ic);
                    stList.replaceAllStatements(ic, repl);
                }
            }
        }
    }

    @Override
    public void actOnCaseBranchICREnd(CaseBranchICR c) {
        replaceMarkedStatements(c);
    }

    @Override
    public void actOnCaseStatementICREnd(CaseStatementICR c) {
        replaceMarkedStatements(c);
    }

    @Override
    public void actOnForStatementICREnd(ForStatementICR f) {
        replaceMarkedStatements(f);
    }

    @Override
    public void actOnIfBranchICREnd(IfBranchICR i) {
        replaceMarkedStatements(i);
    }

    @Override
    public void actOnNestedExpressionICREnd(NestedExpressionICR n) {
        replaceMarkedStatements(n);
    }

    @Override
    public void actOnRepeatStatementICREnd(RepeatStatementICR r) {
        replaceMarkedStatements(r);
    }

    @Override
    public void actOnStatementListICREnd(StatementListICR s) {
        replaceMarkedStatements(s);
    }

    @Override
    public void actOnWhileStatementICREnd(WhileStatementICR w) {
        replaceMarkedStatements(w);
    }

    @Override
    public void actOnSwitchCaseEnd(SwitchCaseICR s) {
        replaceMarkedStatements(s);
    }
}
