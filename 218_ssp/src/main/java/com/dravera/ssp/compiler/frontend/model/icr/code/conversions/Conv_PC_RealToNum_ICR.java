/*
 * Emits a conversion from a real-typed operand to a numeric result directly as text, with no
 * contained statement. toString writes a declaration of the result, followed by a braced block.
 * For REAL_TO_DWORD and LREAL_TO_LWORD, that block declares a local __pattern variable, stores the
 * input in the real member and reads the result from the word member. Walkers reach the node
 * through acceptWalker.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class Conv_PC_RealToNum_ICR extends AICRConversion {



    /**
     * Public and without a Generator, unlike the other conversions; it sets only the operands and
     * the command.
     */
    public Conv_PC_RealToNum_ICR(long codeNumber, IICROperand resultOp, IICROperand inOperand1, TypeConvertEnum conversionCommand) {
        super();
        this.setInOperand(inOperand1);
        this.setResultOperand(resultOp);
        this.setConversionCommand(conversionCommand);
    }


    @Override
    public String toString(int tabSize) {
        StringBuilder builder = new StringBuilder();

        // Upper-cases the result type's name. For example, a type name of dword makes the first
        // line read DWORD followed by the result operand.
        String resultTypeString = this.getResultOperand().getType().getTypeName().toUpperCase();

        builder.append(IcrUtil.indent(tabSize)).append(resultTypeString).append(" ").append(this.getResultOperand()).append(";\n");

        builder.append(IcrUtil.indent(tabSize)).append("{\n") ;

        // Commands are compared by identity, which is reliable for enum constants. Example:
        // REAL_TO_DWORD stores the input in __pattern._real and assigns __pattern._dword to the
        // result.
        if(this.getConversionCommand() == TypeConvertEnum.REAL_TO_DWORD) {
            builder.append(IcrUtil.indent(tabSize + 3)).append("__PATTERN_CONV_32 __pattern;\n");
            builder.append(IcrUtil.indent(tabSize + 3)).append("__pattern._real = ").append(this.getInOperand()).append(";\n");
            builder.append(IcrUtil.indent(tabSize + 3)).append(this.getResultOperand()).append(" = ").append("__pattern._dword").append(";\n");
        }
        else if(this.getConversionCommand() == TypeConvertEnum.LREAL_TO_LWORD) {
            builder.append(IcrUtil.indent(tabSize + 3)).append("__PATTERN_CONV_64 __pattern;\n");
            builder.append(IcrUtil.indent(tabSize + 3)).append("__pattern._lreal = ").append(this.getInOperand()).append(";\n");
            builder.append(IcrUtil.indent(tabSize + 3)).append(this.getResultOperand()).append(" = ").append("__pattern._lword").append(";\n");
        }

        // For any other command, the block is closed with nothing inside it, so the result is
        // declared but never assigned in the output.
        builder.append(IcrUtil.indent(tabSize)).append("}\n") ;

        return builder.toString();
    }


    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseConv_PC_RealToNum_ICR(this);
    }
}
