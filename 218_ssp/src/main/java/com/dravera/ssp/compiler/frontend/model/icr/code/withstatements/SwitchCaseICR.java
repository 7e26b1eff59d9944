/*
 * Represents one case label of a switch, rendered as "case N:" followed by a brace block holding
 * its own statement list. Both constructors create that list, so adds, code-number options and
 * rendering delegate to it directly without null checks.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.withstatements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class SwitchCaseICR extends AICRNode implements IICRWithStatements
{
    private StatementListICR statementList;
    /**
     * A long literal printed after "case"; it stays 0 until setCondition is called.
     */
    private long             condition;

    public SwitchCaseICR()
    {
        this.statementList = new StatementListICR();
    }

    public SwitchCaseICR(CodeNumbersOption codeNumbersOption)
    {
        this.statementList = new StatementListICR(codeNumbersOption);
    }

    @Override
    public String toString(int indentSize)
    {
        StringBuilder result = new StringBuilder();

        // The value is printed as a number, so only integral case labels can be expressed.
        result.append(IcrUtil.indent(indentSize)).append("case ").append(this.condition).append(":\n");
        result.append(IcrUtil.indent(indentSize)).append("{\n");
        {
            result.append(this.statementList.toString(indentSize + 3));
        }
        result.append(IcrUtil.indent(indentSize)).append("}\n");

        return result.toString();
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseSwitchCaseICR(this);
    }

    @Override
    public void addStatement(IICRStatement statement)
    {
        this.statementList.addStatement(statement);
    }

    @Override
    public void addStatementList(StatementListICR statementList)
    {
        this.statementList.addStatementList(statementList);
    }

    @Override
    public StatementListICR getStatementList()
    {
        return this.statementList;
    }

    public void setCondition(long condition)
    {
        this.condition = condition;
    }

    @Override
    public void setCodeNumbersOption(CodeNumbersOption codeNumbersOption)
    {
        // The option is forwarded to the owned list, which decides whether code-number banners
        // appear inside this case.
        this.statementList.setCodeNumbersOption(codeNumbersOption);
    }
}
