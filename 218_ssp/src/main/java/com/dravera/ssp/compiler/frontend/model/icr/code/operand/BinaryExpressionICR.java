/*
 * Represents a binary expression with a left operand, a right operand and an operator, and is
 * itself usable as an operand so expressions nest. Operands come either from the constructor or
 * from successive addOperand calls that fill left, then right. Its type comes from the operator's
 * result-type rule, and its C text is a parenthesized infix form. An automatic-conversion flag,
 * true by default, is pushed down into nested binary and unary children when set.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class BinaryExpressionICR extends AICRNode implements IICROperand, IICRWithOperand, IICRWithOperator {

    private IICROperand leftOperand;
    private IICROperand rightOperand;
    private IICROperator operator;
    /**
     * Read by automaticConversionAllowed and changed only through setAutomaticConversion, which
     * also propagates it to children.
     */
    private boolean automaticConversion = true;

    public BinaryExpressionICR() {}

    public BinaryExpressionICR(IICROperand leftOperand, IICROperand rightOperand, IICROperator operator) {
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
        this.operator = operator;
    }

    @Override
    public String toString(int indent) {
        StringBuilder sb = new StringBuilder();

        // Each part goes in through its no-argument toString(), and the whole is wrapped in one
        // pair of parentheses, so the grouping of this expression stays explicit in the output.
        sb.append("(")
                .append(leftOperand)        // left operand
                .append(" ")                // separator
                .append(operator)           // operator
                .append(" ")                // separator
                .append(rightOperand)       // right operand
                .append(")");

        return sb.toString();
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Fills left first, then right. A third operand throws, and operands already set through
        // the constructor count as filled.
        if (this.leftOperand == null) {
            this.leftOperand = operand;
        } else if (this.rightOperand == null) {
            this.rightOperand = operand;
        } else {
            throw new InternalCompilerException("Too many operands for BinaryExpressionICR");
        }
    }

    @Override
    public boolean isPointer() {
        // This delegates to getType, so the operator and the operands that getType uses must be
        // set before it is called.
        return this.getType().getTypeQualifier() == ETypes.TADDRESS;
    }

    @Override
    public int getTypeSize() {
        return -1;
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        // When one side is an EConstantICR, its type is ignored and the other operand's type is
        // passed as both arguments; for x + INT16S_MAX the result comes from getResultType(type of
        // x, type of x). If both sides are constants, the left check wins and only the right
        // operand's type is used.
        if (leftOperand instanceof EConstantICR) {
            return this.operator.getResultType(rightOperand.getType(), rightOperand.getType());
        } else if (rightOperand instanceof EConstantICR) {
            return this.operator.getResultType(leftOperand.getType(), leftOperand.getType());
        } else {
            return this.operator.getResultType(leftOperand.getType(), rightOperand.getType());
        }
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

    public IICROperator getOperator() {
        return operator;
    }

    @Override
    public void setOperator(IICROperator operator) {
        this.operator = operator;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseBinaryExpressionICR(this);
    }

    /**
     * Stores the flag, then pushes it into direct binary or unary children. Binary children repeat
     * this, so a nested binary subtree gets the same value; null or other operand kinds are
     * skipped.
     */
    public void setAutomaticConversion(boolean autoMaticConversion) {
        automaticConversion = autoMaticConversion;
        applyAutomaticConversion(leftOperand);
        applyAutomaticConversion(rightOperand);
    }

    private void applyAutomaticConversion(IICROperand operand) {
        if (operand instanceof BinaryExpressionICR) {
            ((BinaryExpressionICR) operand).setAutomaticConversion(automaticConversion);
        } else if (operand instanceof UnaryExpressionICR) {
            ((UnaryExpressionICR) operand).setAutomaticConversion(automaticConversion);
        }
    }

    @Override
    public boolean automaticConversionAllowed() {
        return automaticConversion;
    }
}
