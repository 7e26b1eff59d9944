/*
 * Expands a shift-right operation into inline ICR that checks the shift count before shifting, and
 * wraps it as one node whose result is the caller's operand. Generator.create copies the value and
 * the count into the temporaries IN and N inside a memory barrier. It then emits a three-way if: a
 * negative N raises a system error, an N at or above the bit width of IN assigns zero to the
 * result, and any other N assigns IN shifted right by N. No masking step follows the if.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftRightOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class SHR_inlineICR extends AInlineFunctionICR implements IICRCodeContainer {

    /**
     * The caller-supplied target written by the width and shift branches; no OUT temporary is
     * made.
     */
    private IICROperand resultOperand;
    private StatementListICR body;

    /**
     * Leaves resultOperand and body null; the three-argument form calls this and then sets both.
     */
    public SHR_inlineICR(long debugLineNr) {
        super(debugLineNr);
    }

    public SHR_inlineICR(long debugLineNr, IICROperand resultOperand, StatementListICR body) {
        this(debugLineNr);
        this.resultOperand = resultOperand;
        this.body = body;
    }

    @Override
    public String toString(int level) {
        return body.toString(level);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Operands are fixed when the body is generated, so adding one is an internal error.
        throw new InternalCompilerException("Too many operands for SHR_inlineICR");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return body;
    }

    public static class Generator {

        /**
         * Creates inline shr instruction for a given shr instruction
         *
         * @param icrCodeVisitor visitor used for internal variable creation etc.
         * @param debugLineNr    line number of the original statement. Used for debugging purpose
         * @param resultOperand  operand where the result will be stored to (or to which result will be assigned)
         * @param operand1       value to be shifted
         * @param operand2       number of bits to shift by
         * @return inline shr icr instruction
         */
        public static SHR_inlineICR create(IcrCodeGenerationBase icrCodeVisitor, long debugLineNr,
                                           IICROperand resultOperand, IICROperand operand1, IICROperand operand2) {


            // Receives the copies and the checked shift; it becomes the single statement of the
            // outer list.
            MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(debugLineNr, IICRWithStatements.CodeNumbersOption.IGNORE);

            //IN
            InternalVariableICR in = icrCodeVisitor.createTemporaryVariable(operand1.getType(), false, ETemporaryVariablePrefix.IN);
            // IN and N are copied once before the checks, so every branch sees the same value and
            // count.
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(debugLineNr, in, operand1, "IN"));

            //N
            InternalVariableICR n = icrCodeVisitor.createTemporaryVariable(operand2.getType(), false, ETemporaryVariablePrefix.N);
            DeclareAndAssignICR declareAndAssignICR = new DeclareAndAssignICR(debugLineNr, n, operand2, "N");
            memoryBarrierICR.addStatement(declareAndAssignICR);

            //Check for n < 0; this if statement is built but not added to the code
            ErrorSystemFunctionICR errorSystemFunctionICR = new ErrorSystemFunctionICR(debugLineNr, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);
            BinaryExpressionICR condition2 = new BinaryExpressionICR(declareAndAssignICR.getResultOperand(), new IntegerLiteralICR(declareAndAssignICR.getResultOperand().getType(), BigInteger.ZERO), new LtOperatorICR());
            IfBranchICR firstCFBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            firstCFBranch.addStatement(errorSystemFunctionICR);
            firstCFBranch.addOperand(condition2);
            IfStatementICR ifBranchICR1 = new IfStatementICR(debugLineNr);
            ifBranchICR1.addBranch(firstCFBranch);

            //Create the CFs
            IfStatementICR ifStatementICR = new IfStatementICR(debugLineNr);

            //First CF is applied if n < 0
            IfBranchICR firstCFBranch2 = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            // The zero literal takes N's type, so the comparison is between values of the same
            // type.
            IntegerLiteralICR literal = new IntegerLiteralICR(n.getType(), BigInteger.ZERO);
            BinaryExpressionICR condition1 = new BinaryExpressionICR(n, literal, new LtOperatorICR());
            firstCFBranch2.setCondition(condition1);
            // This branch raises the error code and leaves the result unassigned.
            firstCFBranch2.addStatement(new ErrorSystemFunctionICR(debugLineNr, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO));

            //Second CF is applied if n >= size of in (in bits)
            IfBranchICR secondCFBranch2 = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            // The bit width is the type size times 8: a size of 4 gives 32, so N = 32 or more
            // assigns 0, while N = 31 still shifts.
            IntegerLiteralICR typeSize = new IntegerLiteralICR(n.getType(), BigInteger.valueOf(in.getType().getTypeSize() * 8));
            BinaryExpressionICR condition = new BinaryExpressionICR(n, typeSize, new GeOperatorICR());
            secondCFBranch2.setCondition(condition);
            secondCFBranch2.addStatement(new AssignStatementICR(debugLineNr, resultOperand,new IntegerLiteralICR(resultOperand.getType(),BigInteger.ZERO)));

            //If none of the above CFs are valid, the result value is set with the SHR function
            IfBranchICR thirdCFBranch = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            // Reached only when 0 <= N < width; for example, IN = 20 and N = 2 assign 5.
            thirdCFBranch.addStatement(new AssignStatementICR(debugLineNr, resultOperand, new BinaryExpressionICR(in, n, new ShiftRightOperatorICR())));

            // The negative check goes first, so a negative N never reaches the width test or the
            // shift.
            ifStatementICR.addBranch(firstCFBranch2);
            ifStatementICR.addBranch(secondCFBranch2);
            ifStatementICR.addBranch(thirdCFBranch);
            memoryBarrierICR.addStatement(ifStatementICR);

            StatementListICR containedCode = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            containedCode.addStatement(memoryBarrierICR);
            return new SHR_inlineICR(debugLineNr, resultOperand, containedCode);

        }
    }

    /**
     * Method for visitor pattern
     *
     * @param base visitor
     */
    @Override
    public void acceptWalker(IIcrBaseWalker base) {
        // Hands this node to traverseSHR_inlineICR, so the walker can handle it apart from other
        // inline nodes.
        base.traverseSHR_inlineICR(this);
    }
}
