/*
 * Collects a source and a destination operand one at a time. A caller first selects a slot with
 * setSourceOperand or setDestinationOperand, then calls addOperand, which fills that slot. The
 * selection is cleared after each add, so every operand needs its own selection call. The class is
 * not an AICRNode, cannot render to C, and ignores walkers.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class TemporaryChildOperandContainerICR  implements IICRWithOperand {

    private IICROperand sourceOperand;
    private IICROperand destinationOperand;

    private boolean sourceSelected = false;
    private boolean destinationSelected = false;

    @Override
    public String toString(int indent) {
        throw new InternalCompilerException("TemporaryChildOperandContainerICR cannot be lowered to C code. Check C code generation.");
    }

    @Override   public void acceptWalker(IIcrBaseWalker walker) {

    }

    @Override
    public void addOperand(IICROperand operand) {
        // A slot is filled only when it is selected and still empty; selecting the same slot
        // twice, or adding without any selection, throws "too many operands".
        if (sourceSelected && sourceOperand == null)
            this.sourceOperand = operand;
        else if (destinationSelected && destinationOperand == null)
            this.destinationOperand = operand;
        else throw new InternalCompilerException("too many operands");

        sourceSelected = false;
        destinationSelected = false;
    }


    public IICROperand getSourceOperand() {
        return sourceOperand;
    }

    public IICROperand getDestinationOperand() {
        return destinationOperand;
    }

    public void setDestinationOperand() {
        this.destinationSelected = true;
        this.sourceSelected = false;
    }

    public void setSourceOperand() {
        this.destinationSelected = false;
        this.sourceSelected = true;
    }

}
