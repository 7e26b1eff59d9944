/*
 * Represents one branch of an if / else if / else chain: a condition operand, an optional list of
 * statements that compute it, and a body. toString prints "if" or "else if" when a condition is
 * present, chosen by the first flag, and "else" when the condition is null. The constructors set
 * the first flag from BranchLoc and can create the body with a code-number option. Otherwise the
 * body appears lazily on the first add. The condition-calculation list is only stored and
 * returned, never rendered here.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.withstatements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class IfBranchICR extends AICRNode implements IICRWithOperand, IICRWithStatements
{
    /**
     * Tells the constructors whether the branch starts the chain (FIRST) or continues it.
     */
    public enum BranchLoc
    {
        FIRST,
        NOT_FIRST
    }

    /* body */
    private StatementListICR body;

    /**
     * Stored for walkers only; toString does not print it.
     */
    private StatementListICR conditionCalculation;

    private IICROperand condition;
    /**
     * Defaults to false, so a branch built without a BranchLoc renders as "else if" when it has a
     * condition.
     */
    private boolean     first = false;

    public IfBranchICR()
    {
    }

    public IfBranchICR(BranchLoc branchLoc)
    {
        first = branchLoc == BranchLoc.FIRST;
    }

    public IfBranchICR(BranchLoc branchLoc, CodeNumbersOption codeNumbersOption)
    {
        this.first = branchLoc == BranchLoc.FIRST;
        this.body = new StatementListICR(codeNumbersOption);
    }

    public IfBranchICR(CodeNumbersOption codeNumbersOption)
    {
        this.body = new StatementListICR(codeNumbersOption);
    }

    @Override
    public String toString(final int indentSize)
    {
        StringBuilder result = new StringBuilder();

        result.append(IcrUtil.indent(indentSize));
        // The condition alone decides between "else" and a conditional branch; a null condition
        // always gives "else".
        if (this.condition != null)
        {
            result.append(this.first ? "if" : "else if");
            // simple operands need surrounding parentheses
            if ((this.condition instanceof IntegerLiteralICR) || (this.condition instanceof VariableReferenceICR)
                    || (this.condition instanceof InternalVariableICR) || (this.condition instanceof AccumulatorICR))
            {
                result.append("(").append(this.condition.toString()).append(")");
            }
            else
            {
                // Other operand kinds are appended directly after the keyword with nothing added
                // around them.
                result.append(this.condition.toString());
            }
            result.append("\n");
        }
        else
        {
            result.append("else\n");
        }
        result.append(IcrUtil.indent(indentSize)).append("{\n");
        {
            // The body is dereferenced here, so branches built by the no-argument or BranchLoc
            // constructor need a statement or a code-number option set first.
            result.append(body.toString(indentSize + 3));
        }
        result.append(IcrUtil.indent(indentSize)).append("}\n");

        return result.toString();
    }

    @Override
    public void addStatement(IICRStatement statement)
    {
        if (null == body)
        {
            this.body = new StatementListICR();
        }

        this.body.addStatement(statement);
    }

    @Override
    public void addStatementList(StatementListICR statementList)
    {
        if (null == body)
        {
            this.body = new StatementListICR();
        }

        this.body.addStatementList(statementList);
    }

    @Override
    public void addOperand(IICROperand condition)
    {
        // Only one condition is accepted through addOperand; a second throws. setCondition
        // replaces it without this check.
        if (this.condition == null)
        {
            this.condition = condition;
        }
        else
        {
            throw new InternalCompilerException("Too many operands for IfBranchICR");
        }
    }

    public void setExpressionCalculation(StatementListICR expressionCalculation)
    {
        this.conditionCalculation = expressionCalculation;
    }

    public StatementListICR getConditionCalculation()
    {
        return conditionCalculation;
    }

    public void setFirst(boolean first)
    {
        this.first = first;
    }

    @Override
    public void setCodeNumbersOption(CodeNumbersOption option)
    {
        if (null == this.body)
        {
            // Creating the body here means a later addStatement keeps the option set now.
            this.body = new StatementListICR();
        }

        this.body.setCodeNumbersOption(option);
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseIfBranchICR(this);
    }

    public void setCondition(IICROperand condition)
    {
        this.condition = condition;
    }

    public IICROperand getCondition()
    {
        return condition;
    }

    @Override
    public StatementListICR getStatementList()
    {
        return body;
    }
}
