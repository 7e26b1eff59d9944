package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

/**
 * <p>Interface for the common methods of {@link ConversionIcr} and {@link ExtendedConversionIcr}</p>
 */
public interface IICRConversion extends IICRNode {

    /**
     * Which conversion to perform, from the source operand's type to the result operand's type.
     */
    public void setConversionCommand(TypeConvertEnum command);

    public TypeConvertEnum getConversionCommand();

    public void setResultOperand(IICROperand operand);


    /**
     * Sets the operand being converted.
     */
    public void setInOperand(IICROperand IICRNode);


}
