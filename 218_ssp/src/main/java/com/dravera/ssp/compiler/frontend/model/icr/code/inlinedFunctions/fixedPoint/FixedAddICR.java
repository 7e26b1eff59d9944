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
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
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
 * This class represents the ICR of an addition between fixed point numbers.
 * </p>
 * <p>
 * An overflow is reported if both operands have the same sign bit and the sign bit of the result
 * differs from the one of the left operand:
 * <pre>
 *     (((lhs XOR rhs) AND SIGN_BIT) NOT) AND ((lhs XOR result) AND SIGN_BIT)
 * </pre>
 * </p>
 *
 * Note, that this component generates code with statements and not expressions.
 */
public class FixedAddICR extends AInlineFunctionICR implements IICRCodeContainer {

    /**
     * Set only by the constructor; it is the same operand that the generated addition assigns.
     */
    private IICROperand  resultOperand;
    private final StatementListICR statements;

    /**
     * Only the nested class is able to generate instances of this AST
     */
    private FixedAddICR(long line, IICROperand resultOperand, StatementListICR statements) {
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
        // The operands are fixed when the generator builds the node, so any later attempt to add
        // one is an internal error.
        throw new InternalCompilerException("Too many operands for FixedAddICR");
    }

    @Override
    public IICRNode getContainedCode() {
        return this.statements;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker visitor) {
        visitor.traverseFixedAddICR(this);
    }

    /**
     * Nested class is used to create the ICR of the addition.
     *
     */
    public static class Generator {

        public static FixedAddICR create(IcrCodeGenerationBase icrGenerator, long line, IICROperand result, IICROperand lhs, IICROperand rhs){

            // Operand conversions, the addition and the overflow check are all placed in this one
            // list, and their order matters: the check reads result, so it must follow the
            // assignment.
            StatementListICR statements = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

            IType resultType = result.getType();

            // The left operand must be of the same type to perform the math, convert it to the result type
            IICROperand lhsTemp = icrGenerator.convertToCommonType(line, statements, lhs, result.getType());

            // The right operand must be of the same type to perform the math, convert it to the result type
            IICROperand rhsTemp = icrGenerator.convertToCommonType(line, statements, rhs, result.getType());

            // Create the statement to perform the addition
            statements.addStatement(new DeclareAndAssignICR(line, result, new BinaryExpressionICR(lhsTemp, rhsTemp, new AddOperatorICR())));

            /**
             * check the result for overflow
             */
            IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);

            IType unsignedType = null;
            IntegerLiteralICR bitMask = null;
            // FIXED results are checked as 32-bit values; every other result type falls to the
            // else branch and is checked as 64-bit, so a new fixed point width would need its own
            // branch here.
            if (resultType.getTypeQualifier() == ETypes.FIXED) {

                // The operands are reinterpreted as an unsigned type so that XOR and AND act on
                // raw bits and the sign bit can be masked without a signed literal.
                unsignedType = InternalTypes.lookupType(ETypes.UDINT.getName());
                // Bit mask 0x80000000
                bitMask = new IntegerLiteralICR(unsignedType, BigInteger.valueOf(2147483648l), 16);
            }
            else {
                // Any non-FIXED result type is treated as 64-bit; the mask below selects bit 63.
                unsignedType = InternalTypes.lookupType(ETypes.ULINT.getName());
                // Bit mask 0x80000000_00000000
                bitMask = new IntegerLiteralICR(unsignedType, new BigInteger("8000000000000000", 16), 16);
            }

            // ((lhs XOR rhs) AND sign bit) NOT: both operands have the same sign
            UnaryExpressionICR untilRhsOrLhsSeedCheck =
                    new UnaryExpressionICR(
                            new BinaryExpressionICR(
                                    new BinaryExpressionICR(
                                            new ConversionExpressionICR(unsignedType, lhsTemp),
                                            new ConversionExpressionICR(unsignedType, rhsTemp),
                                            new XorOperatorICR()),
                                    bitMask,
                                    new BinaryAndOperatorICR()),
                            new LogicalNotOperatorICR()
                    );
            // Automatic conversion is turned off so the unsigned bit expression is not converted
            // back into the fixed point type before the NOT is applied.
            untilRhsOrLhsSeedCheck.setAutomaticConversion(false);


            // lhs XOR result
            BinaryExpressionICR lhsXorResultCheck =
                    new BinaryExpressionICR(
                            new ConversionExpressionICR(unsignedType, lhsTemp),
                            new ConversionExpressionICR(unsignedType, result),
                            new XorOperatorICR()
                    );

            // lhsXorResultCheck and sign bit: result sign differs from lhs sign
            lhsXorResultCheck = new BinaryExpressionICR(
                    lhsXorResultCheck,
                    bitMask,
                    new BinaryAndOperatorICR()
            );

            // Worked example with 32-bit values: 0x7FFFFFFF + 1 gives 0x80000000. Both operands
            // have sign bit 0, so the NOT side is true, and lhs XOR result has bit 31 set, so an
            // overflow is raised.
            BinaryExpressionICR fixedPointOverflow = new BinaryExpressionICR(untilRhsOrLhsSeedCheck, lhsXorResultCheck, new LogicalAndOperatorICR(ALogicalOperandICR.RuleSet.FIXEDPOINTEXPANSION));
            // Automatic conversion stays off so both unsigned masked operands reach the
            // FIXEDPOINTEXPANSION logical AND unchanged.
            fixedPointOverflow.setAutomaticConversion(false);

            ifBranch.setCondition(fixedPointOverflow);

            // error statement
            ifBranch.addStatement(new ErrorSystemFunctionICR(line, ESystemErrorCodeList.FIXED_POINT_OVERFLOW));

            // if statement
            IfStatementICR ifStatement = new IfStatementICR(line);
            ifStatement.addBranch(ifBranch);
            // The if statement is added last, after the assignment to result, because its
            // condition reads result.
            statements.addStatement(ifStatement);

            return new FixedAddICR(line, result, statements);
        }
    }
}
