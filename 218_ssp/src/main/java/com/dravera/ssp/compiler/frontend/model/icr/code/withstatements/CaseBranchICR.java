/*
 * Represents one branch of a case construct and renders it as part of an if / else if / else
 * chain. The elseBranch and firstElement flags choose the keyword, and the first collected operand
 * is printed as the condition. The body statement list is created on demand by addStatement,
 * addStatementList or setCodeNumbersOption. toString dereferences the body, so one of those three
 * calls must happen before rendering.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.withstatements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.LinkedList;
import java.util.List;

public class CaseBranchICR extends AICRNode implements IICRWithOperand, IICRWithStatements
{
    /**
     * Null until a statement is added or a code-number option is set.
     */
    private StatementListICR   body;
    private boolean            elseBranch;
    /**
     * When true and this is not the else branch, the branch renders as "if(" instead of "else
     * if(".
     */
    private boolean            firstElement;

    /**
     * Stored for walkers through its getter and setter; it is not used in rendering.
     */
    private InternalVariableICR conditionVar;
    /**
     * Only the first operand is rendered. The rest are kept for walkers through getOperands.
     */
    private List<IICROperand> operands;

    @Override
    public String toString(int indentSize)
    {
        StringBuilder result = new StringBuilder();

        result.append(IcrUtil.indent(indentSize));
        // An else branch prints no condition and ignores the operands. Any other branch needs at
        // least one operand, or get(0) throws.
        if (elseBranch)
        {
            result.append("else\n");
        }
        else
        {
            result.append(this.firstElement ? "if(" : "else if(");
            result.append(operands.get(0));
            result.append(")\n");
        }
        result.append(IcrUtil.indent(indentSize)).append("{\n");
        {
            result.append(body.toString(indentSize + 3));
        }
        result.append(IcrUtil.indent(indentSize)).append("}\n");

        return result.toString();
    }

    @Override
    public void addStatement(IICRStatement statement)
    {
        if (body == null)
        {
            body = new StatementListICR();
        }

        this.body.addStatement(statement);
    }

    @Override
    public void addStatementList(StatementListICR statementList)
    {
        if (null == body)
        {
            body = new StatementListICR();
        }

        body.addStatementList(statementList);
    }

    public InternalVariableICR getConditionVar()
    {
        return conditionVar;
    }

    public void setConditionVar(InternalVariableICR conditionVar)
    {
        this.conditionVar = conditionVar;
    }

    @Override
    public void addOperand(IICROperand operand)
    {
        // The list is created on the first add, so a branch with no operands holds null rather
        // than an empty list.
        if (null == this.operands)
        {
            this.operands = new LinkedList<>();
        }

        this.operands.add(operand);
    }

    public List<IICROperand> getOperands()
    {
        // Creates and stores an empty list when there is none, so operands added through the
        // returned list stay on this branch.
        if (null == operands)
        {
            operands = new LinkedList<>();
        }

        return operands;
    }

    public void clearOperands()
    {
        // Resets to null; the next addOperand or getOperands starts a fresh list.
        this.operands = null;
    }

    public void setElseBranch(boolean elseBranch)
    {
        this.elseBranch = elseBranch;
    }

    public void setFirstElement(boolean firstElement)
    {
        this.firstElement = firstElement;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseCaseBranchICR(this);
    }

    @Override
    public StatementListICR getStatementList()
    {
        return body;
    }

    public boolean isElseBranch()
    {
        return elseBranch;
    }

    @Override
    public void setCodeNumbersOption(CodeNumbersOption option)
    {
        // Creating the body here means the option is not lost when it is set before any statements
        // are added.
        if (null == body)
        {
            this.body = new StatementListICR();
        }

        this.body.setCodeNumbersOption(option);
    }
}
