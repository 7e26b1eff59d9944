/*
 * Narrows a value to its low 16 bits as an intermediate-code conversion node. Generator.create
 * builds a DeclareAndAssignICR that assigns the result operand the input ANDed with 0xFFFF,
 * wrapped first in a conversion to the input type and then in one to the result type. The private
 * constructor stores that statement with the operands and command. toString prints a header line
 * followed by the statement, and walkers reach the node through acceptWalker or getContainedCode.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class Conv_PC_32To16_ICR  extends AICRConversion implements IICRCodeContainer {


    /**
     * Built once by Generator.create and handed in through the constructor; nothing in this class
     * reassigns it.
     */
    private DeclareAndAssignICR containedCode;


    private Conv_PC_32To16_ICR(long codeNumber, IICROperand resultOp, IICROperand inOperand1, TypeConvertEnum conversionCommand,
                               DeclareAndAssignICR codeContainer) {
        super();
        this.setCodeNumber(codeNumber);
        this.setResultOperand(resultOp);
        this.setInOperand(inOperand1);
        this.setConversionCommand(conversionCommand);
        this.containedCode = codeContainer;
    }


    @Override
    public String toString(int tabSize) {
        StringBuilder builder = new StringBuilder();

        builder.append(IcrUtil.indent(tabSize));
        builder.append("// PC (").append(getConversionCommand().getConversionName()).append(")\n");

        // Printed at the same tabSize as the header, so both lines share one indent.
        builder.append(this.containedCode.toString(tabSize));

        return builder.toString();
    }


    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        // Calls the walker method for this exact class, so a walker can treat the whole conversion
        // as one node or descend through getContainedCode.
        walker.traverseConv_PC_32To16_ICR(this);
    }


    @Override
    public IICRNode getContainedCode() {
        return this.containedCode;
    }


    public static class Generator {

        /**
         * Example: an input of 0x12345678 ANDed with 0xFFFF gives 0x5678, which is then converted
         * to the result type. The mask literal takes the input's type, so both operands of the AND
         * share one type.
         */
        public static Conv_PC_32To16_ICR create(long codeNumber, IICROperand resultOp, IICROperand inOp, TypeConvertEnum conversionCommand) {
            //Wert mit 65535 verunden
            IntegerLiteralICR bitMask = new IntegerLiteralICR(inOp.getType(), BigInteger.valueOf(0x0000FFFFL));

            DeclareAndAssignICR codeContaner = new DeclareAndAssignICR(codeNumber);
            // The target goes in first and the value expression second, which is the order the
            // container is given them.
            codeContaner.addOperand(resultOp);

            //Konvertiere am Ende zum Resultattyp
            ConversionExpressionICR conversion = new com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR(resultOp.getType(),
                    //Konvertiere im Eingangstyp um alle Bits vor der Maskierung beizubehalten
                    new com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR(inOp.getType(),
                    //Wert mit 65535 verunden
                    new BinaryExpressionICR(inOp, bitMask, new BinaryAndOperatorICR())));

            codeContaner.addOperand(conversion);

            return new Conv_PC_32To16_ICR(codeNumber, resultOp, inOp, conversionCommand, codeContaner);
        }
    }
}
