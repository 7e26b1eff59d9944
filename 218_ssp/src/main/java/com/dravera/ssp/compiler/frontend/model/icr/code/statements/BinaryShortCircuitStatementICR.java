/*
 * Represents a short-circuit AND or OR whose right side runs only when the left result allows it.
 * It holds the left and right instruction lists, their operands, the operator and a result
 * operand. addOperand fills result, then left, then right, so callers must add operands in that
 * order. toString emits the left instructions and assigns the left operand to the result. It then
 * tests the result against 1 for AND or 0 for OR, and only inside that branch emits the right
 * instructions and overwrites the result with the right operand.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class BinaryShortCircuitStatementICR extends AICRStatement
        implements IICRWithOperand, IICRWithOperator, IICRWithResultOperand {

    /**
     * Statements that compute leftOperand; they are printed before the result is first assigned.
     */
    private StatementListICR leftInstructions;
    private IICROperand leftOperand;

    /**
     * Statements that compute rightOperand; they are printed only inside the guarded block.
     */
    private StatementListICR rightInstructions;
    private IICROperand rightOperand;

    private IICROperator operator;

    /**
     * Holds the left value first and, when the guard passes, the right value, so it ends as the
     * value of the whole expression.
     */
    private IICROperand resultOperand;

    public BinaryShortCircuitStatementICR(long codeNumber) {
        super(codeNumber);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // The order is fixed: the first call sets the result, the second the left operand, the
        // third the right operand, and a fourth throws.
        if (resultOperand == null) {
            resultOperand = operand;
        } else if (leftOperand == null) {
            leftOperand = operand;
        } else if (rightOperand == null) {
            rightOperand = operand;
        } else {
            throw new InternalCompilerException("Too many operands for BinaryShortCircuitStatementICR");
        }
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    public void setLeftInstructions(StatementListICR leftInstructions) {
        this.leftInstructions = leftInstructions;
        // The list is switched to CodeNumbersOption.IGNORE as it is attached. toString needs both
        // instruction lists set through these setters.
        leftInstructions.setCodeNumbersOption(IICRWithStatements.CodeNumbersOption.IGNORE);
    }

    @Override
    public void setOperator(IICROperator operator) {
        this.operator = operator;
    }

    public void setRightInstructions(StatementListICR rightInstructions) {
        this.rightInstructions = rightInstructions;
        rightInstructions.setCodeNumbersOption(IICRWithStatements.CodeNumbersOption.IGNORE);
    }

    @Override
    public String toString(int intend) {
        boolean isAnd = true;
        // Only the two OR operator classes select OR. Any other operator, including null, prints
        // as AND.
        if ((operator instanceof BinaryOrOperatorICR) || (operator instanceof LogicalOrOperatorICR)) {
            /* OR behavior */
            isAnd = false;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(IcrUtil.indent(intend)).append("//Short circuit ").append(isAnd ? "'AND'" : "'OR'")
                .append(" result:'").append(resultOperand).append("' START\n");
        if (!leftInstructions.isEmpty()) {
            builder.append(leftInstructions.toString(intend));
        }
        // Declares the result with its type name and the left value; for result r and left a this
        // prints "<type name> r = a;".
        builder.append(IcrUtil.indent(intend)).append(resultOperand.getType().getTypeName()).append(" ")
                .append(resultOperand).append(" = ").append(leftOperand).append(";\n");
        // For AND with a left value of 0, the test r == 1 fails, so the right side is skipped and
        // r stays 0. For OR with a left value of 1, the test r == 0 fails and r stays 1.
        builder.append(IcrUtil.indent(intend)).append("if(").append(resultOperand).append(" == ").append(isAnd ? "1" : "0").append(")\n");
        builder.append(IcrUtil.indent(intend)).append("{\n");
        if (!rightInstructions.isEmpty()) {
            // The right instructions and the final assignment are indented three columns deeper
            // than the surrounding lines, forming the body of the if block.
            builder.append(rightInstructions.toString(intend + 3));
        }
        builder.append(IcrUtil.indent(intend + 3)).append(resultOperand).append(" = ").append(rightOperand).append(";\n");
        builder.append(IcrUtil.indent(intend)).append("}\n");
        builder.append(IcrUtil.indent(intend)).append("//Short circuit ").append(isAnd ? "'AND'" : "'OR'")
                .append(" result:'").append(resultOperand).append("' END\n");
        return builder.toString();
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseBinaryShortCircuitStatementICR(this);
    }

    public IICROperand getLeftOperand() {
        return leftOperand;
    }

    public void setLeftOperand(IICROperand leftOperand) {
        this.leftOperand = leftOperand;
    }

    public IICROperand getRightOperand() {
        return rightOperand;
    }

    public void setRightOperand(IICROperand rightOperand) {
        this.rightOperand = rightOperand;
    }

    public StatementListICR getLeftInstructions() {
        return leftInstructions;
    }

    public StatementListICR getRightInstructions() {
        return rightInstructions;
    }

    public IICROperator getOperator() {
        return operator;
    }

}
