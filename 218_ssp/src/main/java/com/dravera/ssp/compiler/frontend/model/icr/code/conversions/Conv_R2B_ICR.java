/*
 * Converts a real-valued operand to a truth value as an intermediate-code node, computing the
 * logical NOT of (input == 0.0). Generator.create builds the comparison and the negation and puts
 * them in a DeclareAndAssignICR that assigns the result operand. The private constructor stores
 * that statement with the operands and command. toString prints an R2B header and then the
 * statement, and walkers reach the node through acceptWalker or getContainedCode.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class Conv_R2B_ICR extends AICRConversion implements IICRCodeContainer {


    /**
     * Holds the declare-and-assign statement from Generator.create; it is set once in the
     * constructor.
     */
    private DeclareAndAssignICR containedCode;


    private Conv_R2B_ICR(long codeNumber, IICROperand resultOp, IICROperand inOperand1, TypeConvertEnum conversionCommand,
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
        // getConversionName is called on the command, so a command must be set before printing.
        builder.append("// R2B (").append(getConversionCommand().getConversionName()).append(")\n");

        builder.append(this.containedCode.toString(tabSize));

        return builder.toString();
    }


    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        // Calls the walker method for this class, letting a walker process the node whole or
        // descend via getContainedCode.
        walker.traverseConv_R2B_ICR(this);
    }


    @Override
    public IICRNode getContainedCode() {
        return this.containedCode;
    }


    public static class Generator {

        public static Conv_R2B_ICR create(long codeNumber, IICROperand resultOp, IICROperand inOp, TypeConvertEnum conversionCommand) {
            //Vergleichswert 0.0
            FloatLiteralICR nullOperand = new FloatLiteralICR(inOp.getType(), 0.0);

            DeclareAndAssignICR codeContaner = new DeclareAndAssignICR(codeNumber);
            codeContaner.addOperand(resultOp);

            //Ergebnis ist !(Wert == 0.0)
            EqOperatorICR equalToZero = new EqOperatorICR();
            // Example: an input of 2.5 makes this comparison false and the negation true. An input
            // of 0.0 makes it true, which gives false.
            BinaryExpressionICR valueCompareToZero = new BinaryExpressionICR(inOp, nullOperand, equalToZero);
            LogicalNotOperatorICR logicalNegation = new LogicalNotOperatorICR();

            // The negation wraps the whole comparison, so every nonzero input gives true and only
            // an input equal to zero gives false.
            UnaryExpressionICR conversion = new UnaryExpressionICR(valueCompareToZero, logicalNegation);

            codeContaner.addOperand(conversion);

            // The original inOp is stored as the input operand, and the comparison exists only in
            // the contained code.
            return new Conv_R2B_ICR(codeNumber, resultOp, inOp, conversionCommand, codeContaner);
        }
    }
}
