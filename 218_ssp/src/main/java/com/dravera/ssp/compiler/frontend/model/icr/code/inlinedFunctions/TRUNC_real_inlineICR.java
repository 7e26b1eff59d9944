/*
 * Builds the intermediate code for truncating a REAL or LREAL value to an integer result. The code
 * is an IF statement that raises a conversion-out-of-range error when the input is infinite or
 * NaN, or ELSIF it lies outside the result type's bounds, followed by an assignment of the input
 * converted to the result type. Generator.create assembles that statement list and wraps it, with
 * its operands, in this node. The node then only hands the list to printing and walkers and
 * refuses further operands. LREAL inputs get the 64-bit Inf/NaN checks; every other input gets the
 * 32-bit ones.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsInf32ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsInf64ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsNan32ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsNan64ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class TRUNC_real_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    /**
     * Statement list holding the range-check IF and the final conversion assignment, in that
     * order.
     */
    private StatementListICR codeBlock;

    private IICROperand resultOperand;
    private IICROperand inOperand;

    /**
     * Takes an already built statement list; the operands are kept so walkers can read them
     * directly.
     */
    public TRUNC_real_inlineICR(long line, StatementListICR codeBlock, IICROperand resultOperand, IICROperand inOperand) {
        super(line);
        this.codeBlock = codeBlock;
        this.resultOperand = resultOperand;
        this.inOperand = inOperand;
    }

    @Override
    public String toString(int indent) {
        return codeBlock.toString(indent);
    }

    /**
     * Both operands are fixed when the node is created, so adding another is an internal error.
     */
    @Override
    public void addOperand(IICROperand operand) {
        throw new InternalCompilerException("Too many operands for TRUNC");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    public IICROperand getInOperand() {
        return inOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return codeBlock;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseTRUNC_real_inlineICR(this);
    }

    public static class Generator {

        /**
         * The IF is added first so the checks come before the conversion; the assignment sits
         * after the IF, outside both branches, so it is emitted whatever the branches do.
         */
        public static TRUNC_real_inlineICR create(long line, IICROperand resultOperand, IICROperand inOperand) {

            StatementListICR codeBlock = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

            // IF IsInf(input) <> 0 OR IsNaN(input) <> 0 THEN
            IfStatementICR if1 = new IfStatementICR(line);
            // One error node is created and the same instance is added to both branches, so both
            // raise the same error code.
            ErrorSystemFunctionICR signalErrorFormateConversion =
                    new ErrorSystemFunctionICR(line, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE);
            IICROperand isInf = null;
            IICROperand isNAN = null;
            IntegerLiteralICR integer0_nan = null;
            // The LREAL qualifier selects the 64-bit checks and an LWORD zero for the NaN result;
            // any other qualifier, not only REAL, falls back to the 32-bit checks and a DWORD
            // zero.
            if (inOperand.getType().getTypeQualifier() == ETypes.LREAL) {
                isInf = new IsInf64ICR(inOperand);
                isNAN = new IsNan64ICR(inOperand);
                integer0_nan = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.LWORD.getName()), BigInteger.ZERO);
            } else {
                isInf = new IsInf32ICR(inOperand);
                isNAN = new IsNan32ICR(inOperand);
                integer0_nan = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DWORD.getName()), BigInteger.ZERO);
            }
            // DINT zero used for the Inf comparison in both cases, while the NaN comparison uses
            // the word-sized zero chosen above.
            IntegerLiteralICR integer0 = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);

            // ORs the two non-zero tests, so either a signalled infinity or a NaN selects the
            // first branch.
            BinaryExpressionICR isInfOrNaN
                    = new BinaryExpressionICR(
                            new BinaryExpressionICR(isInf, integer0, new NeOperatorICR()),
                            new BinaryExpressionICR(isNAN, integer0_nan, new NeOperatorICR()),
                            new LogicalOrOperatorICR()
                    );
            // FIRST makes this the IF branch; the range branch below is NOT_FIRST, so its test
            // applies only to inputs that are neither infinite nor NaN.
            IfBranchICR branch1 = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            branch1.setCondition(isInfOrNaN);
            branch1.addStatement(signalErrorFormateConversion);
            if1.addBranch(branch1);

            // ELSIF input < OUTPUT_MIN OR input > OUTPUT_MAX THEN
            FloatLiteralICR fixedOutputMin = new FloatLiteralICR(InternalTypes.lookupType(ETypes.LREAL.getName()),
                    resultOperand.getType().getTypeQualifier().getLowerBoundDouble());
            FloatLiteralICR fixedOutputMax = new FloatLiteralICR(InternalTypes.lookupType(ETypes.LREAL.getName()),
                    resultOperand.getType().getTypeQualifier().getUpperBoundDouble());
            // Strict less-than and greater-than comparisons let values equal to either bound pass
            // without error.
            IfBranchICR branch2 = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            branch2.setCondition(
                    new BinaryExpressionICR(
                            new BinaryExpressionICR(inOperand, fixedOutputMin, new LtOperatorICR()),
                            new BinaryExpressionICR(inOperand, fixedOutputMax, new GtOperatorICR()),
                            new LogicalOrOperatorICR()
                    )
            );
            branch2.addStatement(signalErrorFormateConversion);
            if1.addBranch(branch2);

            codeBlock.addStatement(if1);

            // result := input converted to the result type
            ConversionExpressionICR conversionExpressionICR = new ConversionExpressionICR(resultOperand.getType(), inOperand);
            codeBlock.addStatement(
                    new AssignStatementICR(line, resultOperand, conversionExpressionICR)
            );

            return new TRUNC_real_inlineICR(line, codeBlock, resultOperand, inOperand);
        }

    }

}
