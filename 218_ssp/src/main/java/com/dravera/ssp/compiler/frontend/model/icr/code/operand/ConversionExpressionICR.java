/*
 * Represents a C cast of one operand to a result type, optionally to a pointer to that type. The
 * operand comes from the constructor, from setOperand or from a single addOperand call. The node
 * reports the result type and that type's size rather than the operand's, and it cannot be used as
 * a reference.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class ConversionExpressionICR extends AICRNode implements IICROperand, IICRWithOperand {

    private IType resultType;
    private IICROperand operand;
    private boolean castPointer = false;

    public ConversionExpressionICR() { }

    public ConversionExpressionICR(IType resultType, IICROperand operand) {
        this.resultType = resultType;
        this.operand = operand;
    }

    @Override   public String toString(int indent) {
        StringBuilder sb = new StringBuilder();

        // With a result type named "INT" and castPointer set, operand p renders as "(INT*)p"; the
        // operand is appended through its no-argument toString().
        sb.append("(")
                .append(this.resultType.getTypeName());
        if (this.castPointer) {
            sb.append("*");
        }
        sb.append(")")
           .append(this.operand);

        return sb.toString();
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Only one operand is accepted, counting one already set by the constructor or setter; any
        // further operand throws.
        if (this.operand == null) {
            this.operand = operand;
        } else {
            throw new InternalCompilerException("Too many operands for ConversionExpressionICR");
        }
    }

    @Override
    public boolean isPointer() {
        // Either a pointer-qualified result type or an explicit pointer cast makes this report a
        // pointer.
        return this.resultType.getTypeQualifier() == ETypes.TADDRESS || castPointer;
    }

    @Override
    public int getTypeSize() {
        return this.resultType.getTypeSize();
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        return this.resultType;
    }

    public void setResultType(IType resultType) {
        this.resultType = resultType;
    }

    public IICROperand getOperand() {
        return operand;
    }

    public void setOperand(IICROperand operand) {
        this.operand = operand;
    }

    @Override   public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseConversionExpressionICR(this);
    }

    public void setCastPointer(boolean pointer) {
        this.castPointer = pointer;
    }
}
