/*
 * Holds a nested expression as an operator plus a list of statements, both set by the builder. The
 * statement list is created lazily on the first add or on setting the code-number option, so a
 * fresh node carries no list. The node cannot be rendered to C and must be resolved by an earlier
 * pass; walkers reach it through their nested-expression handler.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class NestedExpressionICR extends AICRNode implements IICRWithOperator, IICRWithStatements {

    /**
     * This field is package-private and stays null until the first write, so readers should go
     * through getStatementList.
     */
    StatementListICR statements;
    private IICROperator operator;

    @Override
    public void addStatement(IICRStatement statement) {
        if (statements == null) {
            statements = new StatementListICR();
        }
        statements.addStatement(statement);
    }

    @Override
    public void addStatementList(StatementListICR icr) {
        if (statements == null) {
            statements = new StatementListICR();
        }
        statements.addStatementList(icr);
    }

    @Override
    public StatementListICR getStatementList() {
        // When nothing has been added, a new empty list is returned on each call without being
        // stored, so statements added to that returned list are not kept by this node.
        if (statements == null) {
            return new StatementListICR();
        } else {
            return statements;
        }
    }

    @Override
    public String toString(int indent) {
        throw new InternalCompilerException("NestedExpressionICR cannot be lowered to C code. Check C code generation.");
    }

    @Override
    public void setOperator(IICROperator operator) {
        this.operator = operator;
    }

    public IICROperator getOperator() {
        return operator;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseNestedExpressionICR(this);
    }

    @Override
    public void setCodeNumbersOption(IICRWithStatements.CodeNumbersOption number) {
        if (statements == null) {
            statements = new StatementListICR();
        }
        statements.setCodeNumbersOption(number);
    }
}
