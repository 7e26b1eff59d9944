/*
 * Builds the inline intermediate code that adds a date and a time of day. The Generator copies
 * both inputs into temporaries, converts each to DATE_AND_TIME and adds them into the result
 * operand. Before that assignment it places a range error for sums that would leave the
 * representable range. The generated statements sit in a memory barrier wrapped in a statement
 * list, which the node exposes as its contained code and prints through toString.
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
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.EConstantICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Intermediate-code node whose behaviour is entirely the statement list built by Generator.create;
 * its result operand and statement list are set once at construction.
 */
public class CONCAT_DATE_TOD_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand
{
    /**
     * Holds one memory barrier containing the temporaries, the range check and the final
     * assignment, in that order.
     */
    private StatementListICR statementList;
    /**
     * Target of the final assignment; its type also types the zero literal used in the range
     * comparisons.
     */
    private IICROperand      resultOperand;

    public CONCAT_DATE_TOD_inlineICR(final long codeNumber, final IICROperand resultOperand, final StatementListICR statementList)
    {
        super(codeNumber);
        this.resultOperand = resultOperand;
        this.statementList = statementList;
    }

    @Override
    public String toString(final int indent)
    {
        final StringBuilder sb = new StringBuilder();
        // Printing delegates to the statement list, so the output shows the generated statements
        // rather than a function call.
        sb.append(statementList.toString(indent));
        return sb.toString();
    }

    @Override
    public void addOperand(final IICROperand operand)
    {
        // All inputs are handed to the Generator at creation, so any later attempt to add an
        // operand is treated as an internal compiler error.
        throw new InternalCompilerException("Too many operands for CONCAT_DATE_TOD_inlineICR");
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
        // Passes this concrete node to the walker's dedicated traversal method.
        walker.traverseCONCAT_DATE_TOD_inlineICR(this);
    }

    public static class Generator
    {
        /**
         * The error fires when date1 > 0 and date2 > 0 and date1 > INT64S_MAX - date2, or when
         * date1 + date2 < 0. For example, with date2 = 10 and date1 = INT64S_MAX - 5, INT64S_MAX -
         * 10 is smaller than date1, so the first test fires by comparing against a difference
         * rather than against the overflowing sum.
         */
        public static CONCAT_DATE_TOD_inlineICR create(
                final IcrCodeGenerationBase baseGenerator,
                final long codeNumber,
                final IICROperand result,
                final IICROperand in1,
                final IICROperand in2)
        {
            // Code runs inside a memory barrier
            final MemoryBarrierICR mb = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);

            // Declare and assign in1
            final InternalVariableICR declareIn1 = baseGenerator.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.IN);
            // The argument expression is assigned once into a temporary, and both conversions and
            // every comparison below read only that variable, so in1 is evaluated only in this
            // statement.
            mb.addStatement(new DeclareAndAssignICR(codeNumber, declareIn1, in1, "IN1"));

            // Declare and assign in2
            final InternalVariableICR declareIn2 = baseGenerator.createTemporaryVariable(in2.getType(), false, ETemporaryVariablePrefix.IN);
            // The same applies to the second argument; its assignment is placed after the first
            // one's.
            mb.addStatement(new DeclareAndAssignICR(codeNumber, declareIn2, in2, "IN2"));

            // Get DATE_AND_TIME type
            final IType dateAndTimeType = InternalTypes.lookupType(ETypes.DATE_AND_TIME.toString());

            // Create a convert expression from in1 to DATE_AND_TIME
            final ConversionExpressionICR date1 = new ConversionExpressionICR(dateAndTimeType, declareIn1);

            // Create a convert expression from in2 to DATE_AND_TIME
            final ConversionExpressionICR date2 = new ConversionExpressionICR(dateAndTimeType, declareIn2);

            // Create branch
            final IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);

            // Create integer for comparisions
            final IntegerLiteralICR zeroInteger = new IntegerLiteralICR(result.getType(), BigInteger.ZERO);

            // Calculate date1 > 0
            final BinaryExpressionICR in1GreaterZero = new BinaryExpressionICR(date1, zeroInteger, new GtOperatorICR());

            // Calculate date2 > 0
            final BinaryExpressionICR in2GreaterZero = new BinaryExpressionICR(date2, zeroInteger, new GtOperatorICR());

            // Calculate date1 > (INT64S_MAX-date2)
            final BinaryExpressionICR date1GreaterSubtracted = new BinaryExpressionICR(date1,
                    new BinaryExpressionICR(EConstantICR.INT64S_MAX, date2, new SubOperatorICR()), new GtOperatorICR());

            // Calculate (date1 + date2) < 0
            final BinaryExpressionICR sumGreaterZero = new BinaryExpressionICR(new BinaryExpressionICR(date1, date2, new AddOperatorICR()),
                    zeroInteger, new LtOperatorICR());

            // Calculate in2GreaterZero && date1GreaterSubtracted
            final BinaryExpressionICR in2Gt0AndDate1NgtSub = new BinaryExpressionICR(in2GreaterZero, date1GreaterSubtracted,
                    new LogicalAndOperatorICR());

            // Calculate in1GreaterZero && in2Gt0AndDate1NgtSub
            final BinaryExpressionICR in1Gt0AndIn2Gt0 = new BinaryExpressionICR(in1GreaterZero, in2Gt0AndDate1NgtSub,
                    new LogicalAndOperatorICR());

            // Create condition
            branch.addOperand(new BinaryExpressionICR(in1Gt0AndIn2Gt0, sumGreaterZero, new LogicalOrOperatorICR()));

            // Create error function
            branch.addStatement(
                    new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE));

            // Create if statement
            final IfStatementICR ifStatement = new IfStatementICR(codeNumber);
            // The single branch holds only the error call and has no else, so a false condition
            // falls through to the assignment that follows.
            ifStatement.addBranch(branch);
            // The check is added to the barrier before the assignment, so the range error is
            // issued before the result is written.
            mb.addStatement(ifStatement);

            // Calculate sum
            final BinaryExpressionICR sum = new BinaryExpressionICR(date1, date2, new AddOperatorICR());

            // Create assign statement
            final AssignStatementICR assignStatement = new AssignStatementICR(codeNumber, result, sum);
            // The sum is rebuilt from the same converted temporaries used in the check, and this
            // is the only write to the result.
            mb.addStatement(assignStatement);

            // The barrier is wrapped in a statement list because that list is the node returned by
            // getContainedCode and printed by toString.
            final StatementListICR statementList = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            statementList.addStatement(mb);

            // Create ICR code
            return new CONCAT_DATE_TOD_inlineICR(codeNumber, result, statementList);
        }
    }
}
