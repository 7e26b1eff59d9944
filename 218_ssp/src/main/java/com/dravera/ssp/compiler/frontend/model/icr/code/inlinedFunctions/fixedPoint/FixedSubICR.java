package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.AInlineFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.XorOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ALogicalOperandICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * <p>
 * This class represents the ICR of a subtraction between fixed point numbers.
 * </p>
 * <p>
 * An overflow is reported if the operands have different sign bits and the result
 * has the sign bit of the right operand:
 * <pre>
 *     ((lhs XOR rhs) AND SIGN_BIT) AND (((rhs XOR result) AND SIGN_BIT) NOT)
 * </pre>
 * </p>
 */
public class FixedSubICR extends AInlineFunctionICR implements IICRCodeContainer {

    private IICROperand resultOperand;
    private final StatementListICR statements;

    /**
     * Only the nested class is able to generate instances of this AST
     */
    private FixedSubICR(long line, IICROperand resultOperand, StatementListICR statements) {
        super(line);
        this.resultOperand = resultOperand;
        this.statements = statements;
    }

    @Override
    public String toString(int depth) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.statements.toString(depth));
        return sb.toString();
    }

    @Override
    public IICROperand getResultOperand() {
        return this.resultOperand;
    }

    @Override
    public void addOperand(IICROperand operand) {
        // The operands are fixed by the generator, so adding another one is an internal error.
        throw new InternalCompilerException("Too many operands for FixedAddICR");
    }

    @Override
    public IICRNode getContainedCode() {
        return this.statements;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker visitor) {
        visitor.traverseFixedSubICR(this);
    }

    /**
     * Nested class is used to create the ICR of the subtraction.
     */
    public static class Generator {

        public static FixedSubICR create(IcrCodeGenerationBase icrGenerator, long line, IICROperand result, IICROperand lhs, IICROperand rhs) {

            // Conversions, the subtraction and the overflow check all go into this one list, and
            // the check must come after the assignment to result.
            StatementListICR statements = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

            IType resultType = result.getType();

            // The left operand must be of the same type to perform the math, convert it to the result type
            IICROperand lhsTemp = icrGenerator.convertToCommonType(line, statements, lhs, result.getType());

            // The right operand must be of the same type to perform the math, convert it to the result type
            IICROperand rhsTemp = icrGenerator.convertToCommonType(line, statements, rhs, result.getType());

            // Create the statement to perform the subtraction
            statements.addStatement(new DeclareAndAssignICR(line, result, new BinaryExpressionICR(lhsTemp, rhsTemp, new SubOperatorICR())));

            /**
             * check the result for overflow
             */
            IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);

            // This holds the sign bit of the result width: bit 31 for FIXED and bit 63 for every
            // other result type.
            BigInteger seedValue;
            if (resultType.getTypeQualifier() == ETypes.FIXED) {
                // Bit mask 0x80000000
                seedValue = BigInteger.valueOf(2147483648l);
            } else {
                // Bit mask 0x80000000_00000000
                seedValue = new BigInteger("8000000000000000", 16);
            }

            // This follows the same FIXED/else split as seedValue, so the unsigned type and the
            // mask always have the same width.
            final ETypes KLeftRightType;
            if (resultType.getTypeQualifier() == ETypes.FIXED) {
                KLeftRightType = ETypes.UDINT;
            } else {
                KLeftRightType = ETypes.ULINT;
            }

            IType unsignedType = InternalTypes.lookupType(KLeftRightType.getName());
            // The mask is typed with the unsigned type so that it and the converted operands share
            // one type in the bitwise AND.
            IntegerLiteralICR bitMask = new IntegerLiteralICR(unsignedType, seedValue, 16);

            // (lhs XOR rhs) AND sign bit: the operands have different signs
            BinaryExpressionICR lhsRhsSignDiffer = new BinaryExpressionICR(
                    new BinaryExpressionICR(
                            new ConversionExpressionICR(unsignedType, lhsTemp),
                            new ConversionExpressionICR(unsignedType, rhsTemp),
                            new XorOperatorICR()),
                    bitMask,
                    new BinaryAndOperatorICR()
            );

            // ((rhs XOR result) AND sign bit) NOT: the result has the sign of rhs
            UnaryExpressionICR resultHasRhsSign = new UnaryExpressionICR(
                    new BinaryExpressionICR(
                            new BinaryExpressionICR(
                                    new ConversionExpressionICR(unsignedType, rhsTemp),
                                    new ConversionExpressionICR(unsignedType, result),
                                    new XorOperatorICR()),
                            bitMask,
                            new BinaryAndOperatorICR()),
                    new LogicalNotOperatorICR()
            );

            // Worked example with 32-bit values: 0x80000000 - 1 gives 0x7FFFFFFF. The signs
            // differ, and the result has the sign of rhs (0), so an overflow is raised.
            BinaryExpressionICR fixedPointOverflow = new BinaryExpressionICR(lhsRhsSignDiffer, resultHasRhsSign, new LogicalAndOperatorICR(ALogicalOperandICR.RuleSet.FIXEDPOINTEXPANSION));
            // Automatic conversion is off so both unsigned masked operands reach the
            // FIXEDPOINTEXPANSION logical AND unchanged.
            fixedPointOverflow.setAutomaticConversion(false);

            ifBranch.setCondition(fixedPointOverflow);

            // error statement
            ifBranch.addStatement(new ErrorSystemFunctionICR(line, ESystemErrorCodeList.FIXED_POINT_OVERFLOW));

            // if statement
            IfStatementICR ifStatement = new IfStatementICR(line);
            ifStatement.addBranch(ifBranch);
            // The check is added after the subtraction because it reads result.
            statements.addStatement(ifStatement);

            return new FixedSubICR(line, result, statements);
        }
    }
}
