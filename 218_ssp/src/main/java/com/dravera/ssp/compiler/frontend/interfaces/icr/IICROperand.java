package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * Interface for "ICR operands", which can both be {@link IICROperand} or {@link TemporaryVariableOperandICR}
 */
@SuppressWarnings({"EmptyMethod"})
public interface IICROperand extends IICRNode {

    // True when the operand holds an address instead of a value.
    public boolean isPointer();


    /** @return Returns the typeSize. */
    public int getTypeSize();

    /** returns if {@link AICR#PERFORMS_AUTOMATIC_CONVERSION} can process this operand. */
    default boolean automaticConversionAllowed() {
        // Defaults to true; override it for operands that must not be converted automatically.
        return true;
    }

    // True when the operand may be passed where a reference is expected.
    public boolean canBeUsedAsReference();

    public IType getType();
}
