/*
 * Builds the inline intermediate code that divides a time value by an integer. The Generator takes
 * an unsigned path for a ULINT divisor and a signed path otherwise, first converting any divisor
 * that is neither ULINT nor LINT to LINT. Both paths copy non-reference operands into temporaries
 * inside a memory barrier and raise a division-by-zero error for a zero divisor. Both end in a
 * division system call that writes the result operand. The signed path adds an overflow error for
 * the lower bound divided by -1, while the unsigned path splits divisors at 2^63 so that only
 * divisors up to 2^63-1 reach the division.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Node that carries the generated statement list; the constructor is private, so instances come
 * only from the Generator.
 */
public class DIVTIME_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand
{
    /**
     * Operand the division writes into; its type also becomes the division's operation type and
     * types the -1 and 0 literals assigned on the unsigned path.
     */
    private IICROperand             resultOperand;
    /**
     * Holds one memory barrier containing the temporaries, the checks and the division.
     */
    private final StatementListICR statementList;

    private DIVTIME_inlineICR(final long codeNumber, final IICROperand resultOperand, final StatementListICR statementList)
    {
        super(codeNumber);
        this.resultOperand = resultOperand;
        this.statementList = statementList;
    }

    @Override
    public String toString(final int indent)
    {
        return statementList.toString(indent);
    }

    @Override
    public void addOperand(final IICROperand operand)
    {
        // Operands are supplied only through the Generator, so adding one later is an internal
        // compiler error.
        throw new InternalCompilerException("Too many operands for DIVTIME_inlineICR");
    }

    @Override
    public IICROperand getResultOperand()
    {
        return resultOperand;
    }

    @Override
    public IICRNode getContainedCode()
    {
        return statementList;
    }

    @Override
    public void acceptWalker(final IIcrBaseWalker walker)
    {
        walker.traverseDIVTIME_inlineICR(this);
    }

    public static class Generator
    {
        public static DIVTIME_inlineICR create(
                final IcrCodeGenerationBase baseIcrGenerator,
                final long codeNumber,
                final IICROperand result,
                IICROperand dividend,
                IICROperand divisor)
        {

            // The path is chosen by the divisor's type qualifier alone; the dividend's type plays
            // no part in this choice.
            if (divisor.getType().getTypeQualifier() == ETypes.ULINT)
            {
                return createUnsignedDivision(baseIcrGenerator, codeNumber, result, dividend, divisor);
            }
            else if (divisor.getType().getTypeQualifier() == ETypes.LINT)
            {
                return createSignedDivision(baseIcrGenerator, codeNumber, result, dividend, divisor);
            }
            else
            {
                // Any other qualifier is wrapped in a conversion to LINT and then handled by the
                // signed path, so the signed path receives either a LINT divisor or a divisor
                // converted to LINT.
                final IType lintType = InternalTypes.lookupType("LINT");
                divisor = new ConversionExpressionICR(lintType, divisor);
                return createSignedDivision(baseIcrGenerator, codeNumber, result, dividend, divisor);
            }

        }

        /**
         * Emits, in order, the optional temporaries, the zero-divisor check, the
         * lower-bound-by-minus-one check and then the division, so both error calls are placed
         * before the quotient is computed.
         */
        private static DIVTIME_inlineICR createSignedDivision(
                final IcrCodeGenerationBase baseIcrGenerator,
                final long codeNumber,
                final IICROperand result,
                IICROperand dividend,
                IICROperand divisor)
        {

            final MemoryBarrierICR memoryBarrier = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);

            // An operand that cannot serve as a reference is assigned once to a DIVIDEND temporary
            // and replaced by it, so the checks and the division below read that variable instead
            // of repeating the expression.
            if (!dividend.canBeUsedAsReference())
            {
                final InternalVariableICR variable = baseIcrGenerator.createTemporaryVariable(dividend.getType(), false,
                        ETemporaryVariablePrefix.DIVIDEND);
                final StringBuilder string = new StringBuilder();
                string.append("IN1 parameter");
                final DeclareAndAssignICR statement = new DeclareAndAssignICR(codeNumber, variable, dividend, string.toString());
                memoryBarrier.addStatement(statement);
                dividend = variable;
            }

            // The divisor is treated the same way; from here on both names denote either the
            // original reference operand or a temporary.
            if (!divisor.canBeUsedAsReference())
            {
                final InternalVariableICR variable = baseIcrGenerator.createTemporaryVariable(divisor.getType(), false,
                        ETemporaryVariablePrefix.DIVISOR);
                final StringBuilder string = new StringBuilder();
                string.append("IN2 parameter");
                final DeclareAndAssignICR statement = new DeclareAndAssignICR(codeNumber, variable, divisor, string.toString());
                memoryBarrier.addStatement(statement);
                divisor = variable;
            }

            // check for division by zero
            memoryBarrier.addStatement(new CommentICR(codeNumber, "check division by zero"));
            // Error raised when the divisor equals a zero literal typed like the divisor itself.
            final ErrorSystemFunctionICR dividedByZero = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.DIVISION_THROUGH_ZERO);

            final IfStatementICR ifDividedByZero = new IfStatementICR(codeNumber);

            // divisor == 0

            final BinaryExpressionICR operation11 = new BinaryExpressionICR(divisor,
                    new IntegerLiteralICR(divisor.getType(), BigInteger.ZERO), new EqOperatorICR());

            // FIRST marks the opening if branch; there is no else, so a non-zero divisor falls
            // through to the overflow check.
            final IfBranchICR branch1 = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            branch1.addStatement(dividedByZero);
            branch1.addOperand(operation11);
            ifDividedByZero.addBranch(branch1);

            memoryBarrier.addStatement(ifDividedByZero);

            memoryBarrier.addStatement(new CommentICR(codeNumber, "check for division overflow"));

            final ErrorSystemFunctionICR divisionOverflow = new ErrorSystemFunctionICR(codeNumber,
                    ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
            final IfStatementICR ifDivisionOverflow = new IfStatementICR(codeNumber);

            // dividend == lower bound of the dividend's type
            final BinaryExpressionICR operation5 = new BinaryExpressionICR(
                    new IntegerLiteralICR(dividend.getType(), BigInteger.valueOf(dividend.getType().getTypeQualifier().getLowerBoundLong())),
                    dividend, new EqOperatorICR());

            // divisor == -1
            final BinaryExpressionICR operation6 = new BinaryExpressionICR(new IntegerLiteralICR(divisor.getType(), BigInteger.ONE.negate()),
                    divisor, new EqOperatorICR());

            // dividend == lower bound && divisor == -1
            final BinaryExpressionICR operation7 = new BinaryExpressionICR(operation5, operation6, new LogicalAndOperatorICR());

            // Signed division leaves the range only for the lower bound divided by -1. If the
            // dividend type's lower bound is -9223372036854775808, the quotient would be
            // 9223372036854775808, one past 9223372036854775807, so this pair gets the
            // out-of-range error.
            final IfBranchICR branch3 = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            branch3.addStatement(divisionOverflow);
            branch3.addOperand(operation7);
            ifDivisionOverflow.addBranch(branch3);

            memoryBarrier.addStatement(ifDivisionOverflow);

            // The division statement's operation type is set to the result's type rather than to
            // either operand's type.
            final DivSystemFunctionICR divFunction = new DivSystemFunctionICR(codeNumber);
            divFunction.setDividend(dividend);
            divFunction.setDivisor(divisor);
            divFunction.setResult(result);
            divFunction.setOperationType(result.getType());

            memoryBarrier.addStatement(divFunction);

            // Wrapping the barrier in a statement list gives getContainedCode and toString a
            // single node to return.
            final StatementListICR statementList = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            statementList.addStatement(memoryBarrier);

            return new DIVTIME_inlineICR(codeNumber, result, statementList);
        }

        /**
         * Shares the temporaries and the zero check with the signed path but replaces the overflow
         * check with a three-way if-chain, because a ULINT divisor can be larger than 2^63-1, the
         * bound used for the LINT conversion below.
         */
        private static DIVTIME_inlineICR createUnsignedDivision(
                final IcrCodeGenerationBase baseIcrGenerator,
                final long codeNumber,
                final IICROperand result,
                IICROperand dividend,
                IICROperand divisor)
        {

            final MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);

            // As on the signed path, the dividend and divisor are copied into temporaries when
            // they cannot be used as references.
            if (!dividend.canBeUsedAsReference())
            {
                final InternalVariableICR variable = baseIcrGenerator.createTemporaryVariable(dividend.getType(), false,
                        ETemporaryVariablePrefix.DIVIDEND);
                final StringBuilder string = new StringBuilder();
                string.append("IN1 parameter");
                final DeclareAndAssignICR statement = new DeclareAndAssignICR(codeNumber, variable, dividend, string.toString());
                memoryBarrierICR.addStatement(statement);
                dividend = variable;
            }

            if (!divisor.canBeUsedAsReference())
            {
                final InternalVariableICR variable = baseIcrGenerator.createTemporaryVariable(divisor.getType(), false,
                        ETemporaryVariablePrefix.DIVISOR);
                final StringBuilder string = new StringBuilder();
                string.append("IN2 parameter");
                final DeclareAndAssignICR statement = new DeclareAndAssignICR(codeNumber, variable, divisor, string.toString());
                memoryBarrierICR.addStatement(statement);
                divisor = variable;
            }

            // check for division by zero
            memoryBarrierICR.addStatement(new CommentICR(codeNumber, "check division by zero"));
            final ErrorSystemFunctionICR dividedByZero = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.DIVISION_THROUGH_ZERO);

            final IfStatementICR ifDividedByZero = new IfStatementICR(codeNumber);

            // divisor == 0

            final BinaryExpressionICR operation11 = new BinaryExpressionICR(divisor,
                    new IntegerLiteralICR(divisor.getType(), BigInteger.ZERO), new EqOperatorICR());

            final IfBranchICR branch1 = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            branch1.addStatement(dividedByZero);
            branch1.addOperand(operation11);
            ifDividedByZero.addBranch(branch1);

            memoryBarrierICR.addStatement(ifDividedByZero);

            // if (dividend == TIME_MIN && divisor == ULINT(2#1000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000))
            // {
            //    result = -1;
            // }
            // else if (divisor > ULINT(2#0111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111))
            // {
            //    result = 0;
            // }
            // else
            // {
            //    temp = LINT(divisor & ULINT(2#0111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111));
            //    result = dividend / temp;
            // }

            final IntegerLiteralICR integerLiteral985 = new IntegerLiteralICR(InternalTypes.lookupType("ULINT"),
                    new BigInteger("9223372036854775807"), 16);
            // The two ULINT literals are 2^63-1 (integerLiteral985) and 2^63 (integerLiteral986);
            // the first serves both as the comparison bound and as the mask in the else branch.
            final IntegerLiteralICR integerLiteral986 = new IntegerLiteralICR(InternalTypes.lookupType("ULINT"),
                    new BigInteger("9223372036854775808"), 16);

            final IfStatementICR ifFunction = new IfStatementICR(codeNumber);

            // TIME_MIN comes from the TIME type's lower bound, so the first case compares against
            // a TIME literal whatever the dividend's declared type is.
            final IntegerLiteralICR integerLiteral981 = new IntegerLiteralICR(InternalTypes.lookupType("TIME"),
                    BigInteger.valueOf(InternalTypes.lookupType("TIME").getTypeQualifier().getLowerBoundLong()));

            // dividend == TIME_MIN
            final BinaryExpressionICR operation981 = new BinaryExpressionICR(integerLiteral981, dividend, new EqOperatorICR());

            // divisor == ULINT(2#1000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000)
            final BinaryExpressionICR operation982 = new BinaryExpressionICR(integerLiteral986, divisor, new EqOperatorICR());

            final BinaryExpressionICR operation983 = new BinaryExpressionICR(operation981, operation982, new LogicalAndOperatorICR());

            final AssignStatementICR assignMinus1 = new AssignStatementICR(codeNumber, result,
                    new IntegerLiteralICR(result.getType(), BigInteger.ONE.negate()));

            // The first branch assigns the quotient -1 directly for this single pairing, since a
            // divisor of 2^63 lies above the 2^63-1 bound that the LINT conversion path relies on.
            final IfBranchICR branch981 = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            branch981.addStatement(assignMinus1);
            branch981.addOperand(operation983);

            ifFunction.addBranch(branch981);

            // divisor > ULINT(2#0111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111_1111)
            final BinaryExpressionICR operation984 = new BinaryExpressionICR(divisor, integerLiteral985, new GtOperatorICR());

            final AssignStatementICR assignZero = new AssignStatementICR(codeNumber, result,
                    new IntegerLiteralICR(result.getType(), BigInteger.ZERO));

            // NOT_FIRST makes this an else-if, reached only when the first case failed; any
            // divisor above 2^63-1 then yields 0, for example a divisor of 2^63 with any dividend
            // other than TIME_MIN.
            final IfBranchICR branch982 = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            branch982.addStatement(assignZero);
            branch982.addOperand(operation984);

            ifFunction.addBranch(branch982);

            // This is reached only when divisor <= 2^63-1, so the AND with 2^63-1 leaves the value
            // unchanged. For example, a divisor of 1000 gives 1000 & (2^63-1) = 1000, which
            // converts to LINT 1000, and the division computes dividend / 1000.
            final BinaryExpressionICR operation987 = new BinaryExpressionICR(divisor, integerLiteral985, new BinaryAndOperatorICR());

            final ConversionExpressionICR conversion987 = new ConversionExpressionICR(InternalTypes.lookupType("LINT"), operation987);

            // The converted divisor is held in a TYC temporary declared inside the else branch, so
            // it is assigned only on this path.
            final InternalVariableICR declare987 = baseIcrGenerator.createTemporaryVariable(InternalTypes.lookupType("LINT"), false,
                    ETemporaryVariablePrefix.TYC);
            final DeclareAndAssignICR assign987 = new DeclareAndAssignICR(codeNumber, declare987, conversion987, "converted Divisor");

            final DivSystemFunctionICR divFunction = new DivSystemFunctionICR(codeNumber);
            divFunction.setDividend(dividend);
            divFunction.setDivisor(declare987);
            divFunction.setResult(result);
            divFunction.setOperationType(result.getType());

            // Built without a BranchLoc, this is the final else of the chain; it holds the
            // temporary's assignment followed by the division that reads it.
            final IfBranchICR branch983 = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            branch983.addStatement(assign987);
            branch983.addStatement(divFunction);

            ifFunction.addBranch(branch983);

            // The chain is added after the zero check, so the error call for a zero divisor comes
            // before any of the three cases.
            memoryBarrierICR.addStatement(ifFunction);

            final StatementListICR statementList = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            statementList.addStatement(memoryBarrierICR);

            return new DIVTIME_inlineICR(codeNumber, result, statementList);
        }
    }
}
