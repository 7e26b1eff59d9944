/*
 * Builds and holds inline intermediate code that adds two time values with a range check.
 * Generator.create copies both operands into temporaries and raises the out-of-range system error
 * when the sum would exceed the INT64S_MAX constant or fall below zero. It then assigns the sum to
 * the result operand. The second input is converted to the result operand's type for every
 * comparison and for the addition, while the first is used as declared. The check and the
 * assignment sit in one memory barrier, which forms the whole body. The object itself only exposes
 * that body, the result operand and a walker hook.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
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
 * <pre>
if (in1 > 0 && in2 > 0 && in1 > INT64S_MAX - in2) || in1+in2 < 0 then
    Sys.error(RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);

out := in1 + in2;

</pre>
 */
public class ADD_DT_TIME_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    private IICROperand resultOperand;
    /**
     * Holds the memory barrier built by Generator.create as its only statement. Because it is
     * final, the code reached through getContainedCode stays the tree built at creation.
     */
    private final StatementListICR body;

    public ADD_DT_TIME_inlineICR(long codeNumber, IICROperand resultOperand, StatementListICR body) {
        super(codeNumber);
        this.resultOperand = resultOperand;
        this.body = body;
    }

    @Override
    public String toString(int indent) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(body.toString(indent));

        return stringBuilder.toString();
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Both inputs are already wired into the body by Generator.create, so any further operand
        // is an internal error.
        throw new InternalCompilerException("Too many operands for ADD_DT_TIME_inlineICR");
    }

    @Override
    public IICROperand getResultOperand() {
        return this.resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return this.body;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseADD_DT_TIME_inlineICR(this);
    }

    public static class Generator {
        /**
         * Statements go into the barrier in a fixed order: declare IN1, declare IN2, the range
         * check, then the assignment. This places the error branch ahead of the write to the
         * result.
         */
        public static ADD_DT_TIME_inlineICR create(IcrCodeGenerationBase algorithmBase, long codeNumber, IICROperand resultOperand, IICROperand operandIn1, IICROperand operandIn2) {
            MemoryBarrierICR memoryBarrier;
            InternalVariableICR tempVariableIn1, tempVariableIn2;


            memoryBarrier = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);

            tempVariableIn1 = algorithmBase.createTemporaryVariable(operandIn1.getType(), false, ETemporaryVariablePrefix.IN);
            memoryBarrier.addStatement(new DeclareAndAssignICR(codeNumber, tempVariableIn1, operandIn1, "IN1"));

            tempVariableIn2 = algorithmBase.createTemporaryVariable(operandIn2.getType(), false, ETemporaryVariablePrefix.IN);
            memoryBarrier.addStatement(new DeclareAndAssignICR(codeNumber, tempVariableIn2, operandIn2, "IN2"));

            // One conversion node is built here and reused by terms two, three and four and by the
            // final sum, so changing it changes all four uses.
            ConversionExpressionICR conversionExpressionIn2 = new ConversionExpressionICR(resultOperand.getType(), tempVariableIn2);

            IfBranchICR ifBranchICR;
            ifBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);

            // The zero literal is typed after the result operand, matching the converted second
            // input it is compared against.
            IntegerLiteralICR zero = new IntegerLiteralICR(resultOperand.getType(), BigInteger.ZERO);
            BinaryExpressionICR tempCondition, conditionTerm1, conditionTerm2, conditionTerm3, conditionTerm4;

            conditionTerm1 = new BinaryExpressionICR(tempVariableIn1, zero, new GtOperatorICR());
            conditionTerm2 = new BinaryExpressionICR(conversionExpressionIn2, zero, new GtOperatorICR());
            // Compares in1 with INT64S_MAX - in2 instead of comparing in1 + in2 with INT64S_MAX,
            // because the subtraction cannot overflow when in2 is positive while the addition
            // could. Example: in1 = INT64S_MAX - 5 and in2 = 10 give in1 > INT64S_MAX - 10, so the
            // branch is taken.
            conditionTerm3 = new BinaryExpressionICR(tempVariableIn1, new BinaryExpressionICR(EConstantICR.INT64S_MAX, conversionExpressionIn2, new SubOperatorICR()), new GtOperatorICR());
            // Catches a negative sum: in1 = 3 and in2 = -5 give -2 and raise the error, while two
            // zero inputs give 0 and pass.
            conditionTerm4 = new BinaryExpressionICR(new BinaryExpressionICR(tempVariableIn1, conversionExpressionIn2, new AddOperatorICR()), zero, new LtOperatorICR());
            // Grouping is term1 AND (term2 AND term3), and the next line ORs term4 onto it. The
            // overflow test therefore counts only when both inputs are positive, while a negative
            // sum alone is enough to raise the error.
            tempCondition = new BinaryExpressionICR(conditionTerm1, new BinaryExpressionICR(conditionTerm2, conditionTerm3, new LogicalAndOperatorICR()), new LogicalAndOperatorICR());
            tempCondition = new BinaryExpressionICR(tempCondition, conditionTerm4, new LogicalOrOperatorICR());

            ifBranchICR.addOperand(tempCondition);

            ifBranchICR.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE));
            IfStatementICR ifStatementICR = new IfStatementICR(codeNumber);
            ifStatementICR.addBranch(ifBranchICR);

            memoryBarrier.addStatement(ifStatementICR);

            // Builds a new addition node for the assignment instead of reusing the one inside term
            // four; both read the same temporary and the same conversion node.
            tempCondition = new BinaryExpressionICR(tempVariableIn1, conversionExpressionIn2, new AddOperatorICR());
            memoryBarrier.addStatement(new AssignStatementICR(codeNumber, resultOperand, tempCondition));

            StatementListICR body = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            body.addStatement(memoryBarrier);

            return new ADD_DT_TIME_inlineICR(codeNumber, resultOperand, body);
        }


    }
}
