/*
 * Placeholder statement carrying one result operand, fixed at construction and read through
 * getResultOperand. It cannot be rendered to C, its walker hook does nothing, and it keeps no code
 * number: the setter discards the value and the getter reports 0. Only the modification flag is
 * stored.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class TemporaryResultStatementICR implements IICRStatement, IICRWithResultOperand   {

    private IICROperand resultOperand;
    private boolean markedForModification;

    public TemporaryResultStatementICR(IICROperand resultOperand) {
        this.resultOperand = resultOperand;
    }

    @Override   public String toString(int indent) {
        throw new InternalCompilerException("TemporaryResultStatementICR cannot be lowered to C code. Check C code generation.");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    /**
     * Because the value is discarded, any numbering pass sees 0 here regardless of what it
     * assigned.
     */
    @Override
    public void setCodeNumber(long codeNumber) {

    }

    @Override
    public long getCodeNumber() {
        return 0;
    }

    @Override   public void acceptWalker(IIcrBaseWalker walker) {

    }

    @Override
    public boolean isMarkForModification() {
        return markedForModification;
    }

    @Override
    public void setMarkForModification(boolean markedForModification) {
        this.markedForModification = markedForModification;
    }

}
