/*
 * Represents a conditional expression that chooses between a left and a right operand according to
 * a condition operand, printed as (condition) ? left : right. All three operands come from the
 * constructor or the setters, never from addOperand. The type and size of the whole expression are
 * taken from the left operand alone.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class TernaryOperatorICR extends AICRNode implements IICROperand, IICRWithOperand {

    private IICROperand conditionOperand;
    private IICROperand leftOperand;
    private IICROperand rightOperand;

    public TernaryOperatorICR(IICROperand conditionOperand, IICROperand leftOperand, IICROperand rightOperand){
        this.conditionOperand = conditionOperand;
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
    }

    public IICROperand getConditionOperand(){
        return this.conditionOperand;
    }

    public void setConditionOperand(IICROperand conditionOperand){
        this.conditionOperand = conditionOperand;
    }

    public void setLeftOperand(IICROperand operand){
        this.leftOperand = operand;
    }

    public IICROperand getLeftOperand() {
        return this.leftOperand;
    }

    public IICROperand getRightOperand(){
        return this.rightOperand;
    }

    public void setRightOperand(IICROperand operand){
        this.rightOperand = operand;
    }

    @Override
    public String toString(int indent) {
        StringBuilder builder = new StringBuilder();

        // The indent argument is not applied, and only the condition gets its own brackets.
        builder.append("(").append(conditionOperand).append(") ? ").append(leftOperand).append(" : ").append(rightOperand);

        return builder.toString();
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseTernaryOperator(this);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Always throws, so code that builds expressions by adding operands one by one cannot fill
        // this node.
        throw new InternalCompilerException("not supported");
    }

    @Override
    public boolean isPointer() {
        return false;
    }

    @Override
    public int getTypeSize() {
        // Needs a non-null left operand; the type and size of the right operand are never
        // consulted.
        return this.leftOperand.getTypeSize();
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        return this.leftOperand.getType();
    }
}
