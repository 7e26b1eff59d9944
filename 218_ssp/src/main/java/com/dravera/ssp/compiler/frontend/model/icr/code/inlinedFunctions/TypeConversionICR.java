/*
 * Holds a type conversion whose operands arrive one at a time and whose conversion object is
 * attached separately. addOperand takes the result operand first and the input second, and rejects
 * a third. setConversion and addOperand each forward whatever operands already exist, so the
 * conversion receives both whichever call comes first. Printing declares the result in the
 * destination type and then prints the conversion.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRConversion;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class TypeConversionICR extends AInlineFunctionICR {

    private IICROperand inOperand;
    private IICROperand resultOperand;
    /**
     * Taken from the conversion command in setConversion; read only when printing.
     */
    private ETypes destinationType;
    private IICRConversion conversion;

    public TypeConversionICR(long line) {
        super(line);
    }

    public TypeConversionICR(long line, ETypes eFunction, IICROperand resultOperand) {
        super(line);
    }

    /**
     * The first call fills resultOperand, the second fills inOperand, and any further call throws.
     * Each operand is passed to the conversion at once if one is already attached.
     */
    @Override
    public void addOperand(IICROperand operand) {
        if (resultOperand == null) {
            resultOperand = operand;
            if (conversion != null) {
                conversion.setResultOperand(resultOperand);
            }
        } else {
            if (inOperand != null) {
                throw new InternalCompilerException("Too many operands for TypeConversionICR");
            }
            inOperand = operand;
            if (conversion != null) {
                conversion.setInOperand(inOperand);
            }
        }
    }

    /**
     * Dereferences destinationType and conversion, so setConversion must have run before printing.
     */
    @Override
    public String toString(int indent) {
        StringBuilder sb = new StringBuilder();
        sb.append(IcrUtil.indent(indent)).append(destinationType.getTypeName()).append(" ").append(resultOperand).append(";\n");
        sb.append(conversion.toString(indent));
        return sb.toString();
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    /**
     * Also caches the destination type from the conversion command and pushes any operands already
     * added, which covers the case where operands arrived first.
     */
    public void setConversion(IICRConversion conversion) {
        this.conversion = conversion;
        this.destinationType = conversion.getConversionCommand().getDestinationType();
        if (inOperand != null) {
            this.conversion.setInOperand(inOperand);
        }
        if (resultOperand != null) {
            this.conversion.setResultOperand(resultOperand);
        }
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseTypeConversionICR(this);
    }

    public IICROperand getInOperand() {
        return inOperand;
    }

    /**
     * Sets only the field; unlike addOperand, it does not pass the operand on to an attached
     * conversion.
     */
    public void setInOperand(IICROperand inOperand) {
        this.inOperand = inOperand;
    }

    public IICRConversion getConversion() {
        return conversion;
    }

}
