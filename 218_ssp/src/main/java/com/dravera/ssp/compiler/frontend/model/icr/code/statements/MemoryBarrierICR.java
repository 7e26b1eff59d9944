/*
 * Groups statements into a block that is printed between memory barrier START and END markers.
 * Added statements, appended lists and the code-numbers option all go to the one inner
 * StatementListICR. The block keeps no other state of its own.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class MemoryBarrierICR extends AICRStatement implements IICRWithStatements
{
    StatementListICR statementList = new StatementListICR();

    public MemoryBarrierICR(long id)
    {
        super(id);
        statementList = new StatementListICR();

    }

    public MemoryBarrierICR(long id, CodeNumbersOption codeNumbersOption)
    {
        super(id);
        // The option given here goes to the list's constructor, and setCodeNumbersOption can
        // change it later on the same list.
        statementList = new StatementListICR(codeNumbersOption);

    }

    @Override
    public StatementListICR getStatementList()
    {
        return statementList;
    }

    @Override
    public void addStatement(IICRStatement statement)
    {
        statementList.addStatement(statement);
    }

    @Override
    public void addStatementList(StatementListICR statementList)
    {
        // The field itself is never reassigned here, so getStatementList keeps returning the same
        // list object after appends.
        this.statementList.addStatementList(statementList);
    }

    @Override
    public void setCodeNumbersOption(CodeNumbersOption codeNumbersOption)
    {
        statementList.setCodeNumbersOption(codeNumbersOption);
    }

    @Override
    public String toString(int indent)
    {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(IcrUtil.indent(indent)).append("{  //memory barrier START\n");
        // Inner statements are printed three columns deeper than the braces around them.
        stringBuilder.append(statementList.toString(indent + 3));
        stringBuilder.append(IcrUtil.indent(indent)).append("}  //memory barrier END\n");
        return stringBuilder.toString();
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseMemoryBarrierICR(this);
    }
}
