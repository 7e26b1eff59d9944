/*
 * Holds the lower and upper bound operands of a range. The bounds are filled either in order
 * through addOperand or directly through setBegin and setEnd. The range carries no type or size of
 * its own and prints as [begin,end].
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class RangeICR extends AICRNode implements IICROperand, IICRWithOperand{                                                                /*  A range between a begin and an end operand in the Internal Code Representation */
    private IICROperand beginOperand;
    private IICROperand endOperand;

    @Override
    public String toString(int indent) {
        StringBuilder builder = new StringBuilder();

        builder.append(IcrUtil.indent(indent)).append("[").append(beginOperand).append(",").append(endOperand).append("]");

        return builder.toString();
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Operands fill begin first and end second: adding a and then b gives [a,b], and a third
        // call throws InternalCompilerException. A begin already set through setBegin counts as
        // filled.
        if(beginOperand == null){
            beginOperand = operand;
        }else if(endOperand == null){
            endOperand = operand;
        }else{
            throw new InternalCompilerException("Too many operands for RangeICR");
        }
    }

    @Override
    public boolean isPointer() {
        return false;
    }

    @Override
    public int getTypeSize() {
        // Reports size 0 and a null type, so callers must take type information from the bound
        // operands.
        return 0;
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        return null;
    }

    public IICROperand getBeginOperand(){
        return this.beginOperand;
    }

    /**
     * Unlike addOperand, the setters overwrite whatever bound is already present.
     */
    public void setBegin(IICROperand beginOperand){
        this.beginOperand = beginOperand;
    }

    public IICROperand getEndOperand(){
        return this.endOperand;
    }

    public void setEnd(IICROperand endOperand){
        this.endOperand = endOperand;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseRangeICR(this);
    }
}
