/*
 * Represents a one-operand expression, an operator applied to an operand, printed in brackets. The
 * operand can come from the constructor, from setOperand or from a single addOperand call. The
 * operator computes the result type from the operand's type. A flag for automatic conversion is
 * kept here and handed down to a directly nested unary or binary expression.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class UnaryExpressionICR extends AICRNode implements IICROperand, IICRWithOperand, IICRWithOperator{
    private IICROperand operand;
    private IICROperator operator;

    /**
     * Defaults to true, so conversion is allowed until setAutomaticConversion(false) is called.
     */
    private boolean automaticConversion=true;

    public UnaryExpressionICR(){
    }

    public UnaryExpressionICR(IICROperand operand, IICROperator operator){
        this.operand = operand;
        this.operator = operator;
    }

    public IICROperand getOperand(){
        return this.operand;
    }

    @Override
    public String toString(int indent){
        StringBuilder builder = new StringBuilder();

        boolean shouldPutInBrackets = false;

        /* negative literals are wrapped in their own brackets */
        if(this.operand instanceof IntegerLiteralICR){
            if(((IntegerLiteralICR)operand).getValue().compareTo(BigInteger.ZERO)<0){
                shouldPutInBrackets = true;
            }
        }else if(this.operand instanceof FloatLiteralICR){
            if(((FloatLiteralICR)operand).getValue()<0.0){
                shouldPutInBrackets = true;
            }
        }

        // Example: with an operator printed as - and a literal printing as -5, this branch gives
        // (-(-5)) instead of (--5), which keeps the two minus signs apart so C does not read them
        // as a decrement.
        if(shouldPutInBrackets){
            builder.append("(")
                   .append(operator)
                   .append("(").append(operand).append("))");
        }else{
            // Non-negative literals and all other operands follow the operator directly, as in
            // (-x).
            builder.append("(")
                    .append(operator)
                    .append(operand)
                    .append(")");
        }

        return builder.toString();
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Only an empty operand slot is filled; a second add throws InternalCompilerException,
        // though setOperand can still replace the operand.
        if(this.operand == null){
            this.operand = operand;
        }else{
            throw new InternalCompilerException("Too many operands for UnaryExpressionICR");
        }
    }

    @Override
    public boolean isPointer() {
        return false;
    }

    @Override
    public int getTypeSize() {
        // Always -1, so the size has to be derived from the type instead.
        return -1;
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        // Requires both operator and operand to be set; null is passed as the second operand type
        // because there is only one operand.
        return this.operator.getResultType(this.operand.getType(), null);
    }

    public void setOperand(IICROperand operand){
        this.operand = operand;
    }

    public IICROperator getOperator(){
        return this.operator;
    }

    @Override
    public void setOperator(IICROperator operator) {
        this.operator = operator;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseUnaryExpressionICR(this);
    }

    /**
     * Call this after the operand is set: the flag is pushed into the current operand only, a
     * nested unary expression passes it on in turn, and operands attached later keep their own
     * setting.
     */
    public void setAutomaticConversion(boolean automaticConversion){
        this.automaticConversion = automaticConversion;
        applyAutomaticConversion(operand);
    }

    private void applyAutomaticConversion(IICROperand operand){
        if(operand instanceof BinaryExpressionICR){
            ((BinaryExpressionICR) operand).setAutomaticConversion(this.automaticConversion);
        }else if(operand instanceof UnaryExpressionICR){
            ((UnaryExpressionICR) operand).setAutomaticConversion(this.automaticConversion);
        }
    }


    @Override
    public boolean automaticConversionAllowed(){
        return this.automaticConversion;
    }
}
