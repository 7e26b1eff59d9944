/*
 * Converts a value to the result type with no bit masking, as an intermediate-code node.
 * Generator.create may first wrap an expression input in a conversion to its own type. It then
 * builds a DeclareAndAssignICR that assigns the result operand the input converted to the result
 * type, and passes that statement to the private constructor. toString prints a header and then
 * the statement, and walkers reach the node through acceptWalker or getContainedCode.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class Conv_PC_ICR extends AICRConversion implements IICRCodeContainer {

    /**
     * Statement built by Generator.create; it is set only in the constructor.
     */
    private DeclareAndAssignICR containedCode;

    private Conv_PC_ICR(long codeNumber, IICROperand resultOp, IICROperand inOperand1, TypeConvertEnum conversionCommand,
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

        builder.append(this.containedCode.toString(tabSize));

        return builder.toString();
    }


    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        // Dispatches to the walker method for this class, so a walker can handle the node whole or
        // step into the contained statement.
        walker.traverseConv_PC_ICR(this);
    }


    @Override
    public IICRNode getContainedCode() {
        return this.containedCode;
    }


    public static class Generator {

        public static Conv_PC_ICR create(long codeNumber, IICROperand resultOp, IICROperand inOp, TypeConvertEnum conversionCommand) {

            //Ausdruecke mit abweichender Groesse zuerst im Eingangstyp konvertieren
            if((inOp instanceof BinaryExpressionICR || inOp instanceof UnaryExpressionICR ) && (inOp.getTypeSize() != resultOp.getTypeSize()) ) {
                // Reassigns inOp, so both the conversion below and the stored input operand see
                // the wrapped expression.
                inOp = new ConversionExpressionICR(inOp.getType(), inOp);
            }

            DeclareAndAssignICR codeContaner = new DeclareAndAssignICR(codeNumber);
            codeContaner.addOperand(resultOp);

            //Konvertiere am Ende zum Resultattyp
            ConversionExpressionICR conversion = new com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR(resultOp.getType(),
                    inOp);

            codeContaner.addOperand(conversion);

            // Passes the possibly wrapped inOp, so getInOperand can return the added inner
            // conversion and not the caller's operand.
            return new Conv_PC_ICR(codeNumber, resultOp, inOp, conversionCommand, codeContaner);
        }

    }
}
