/*
 * Expands a shift-left operation into inline ICR that checks the shift count before shifting, and
 * wraps it as one node whose result is the caller's operand. Generator.create copies the value and
 * the count into the temporaries IN and N inside a memory barrier. It then emits a three-way if: a
 * negative N raises a system error, an N at or above the bit width of IN sets the result to zero,
 * and any other N assigns IN shifted left by N. For a BOOL result, the barrier ends with an AND
 * that masks the result.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class SHL_inlineICR extends AInlineFunctionICR implements IICRCodeContainer {

    /**
     * The caller-supplied target that the generated branches write; no OUT temporary is created
     * for it.
     */
    private IICROperand resultOperand;
    private StatementListICR body;

    /**
     * Leaves resultOperand and body null; the three-argument form calls this and then sets both.
     */
    public SHL_inlineICR(long debugLineNr) {
        super(debugLineNr);
    }

    public SHL_inlineICR(long debugLineNr, IICROperand resultOperand, StatementListICR body) {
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
        throw new InternalCompilerException("Too many operands for SHL_inlineICR");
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
         * Creates inline shl instruction for a given shl instruction
         *
         * @param icrCodeVisitor visitor used for internal variable creation etc.
         * @param debugLineNr    line number of the original statement. Used for debugging purpose
         * @param resultOperand  operand where the result will be stored to (or to which result will be assigned)
         * @param operand1       value to be shifted
         * @param operand2       number of bits to shift by
         * @return inline shl icr instruction
         */
        public static SHL_inlineICR create(IcrCodeGenerationBase icrCodeVisitor, long debugLineNr,
                                           IICROperand resultOperand, IICROperand operand1, IICROperand operand2) {


            // Every generated statement goes into this barrier, which is wrapped in the outer list
            // only at the end.
            MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(debugLineNr, IICRWithStatements.CodeNumbersOption.IGNORE);

            //IN
            InternalVariableICR in = icrCodeVisitor.createTemporaryVariable(operand1.getType(), false, ETemporaryVariablePrefix.IN);
            // Copying operand1 and operand2 into IN and N evaluates each once, before any check,
            // so all three branches test and use the same values.
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(debugLineNr, in, operand1, "IN"));

            //N
            InternalVariableICR n = icrCodeVisitor.createTemporaryVariable(operand2.getType(), false, ETemporaryVariablePrefix.N);
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(debugLineNr, n, operand2, "N"));

            //Create the CFs
            IfStatementICR ifStatementICR = new IfStatementICR(debugLineNr);

            //First CF is applied if n < 0
            IfBranchICR firstCFBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            // The zero literal takes N's type, so the comparison is between values of the same
            // type.
            IntegerLiteralICR literal = new IntegerLiteralICR(n.getType(), BigInteger.ZERO);
            BinaryExpressionICR condition1 = new BinaryExpressionICR(n, literal, new LtOperatorICR());
            firstCFBranch.setCondition(condition1);
            ErrorSystemFunctionICR errorSystemFunctionICR = new ErrorSystemFunctionICR(debugLineNr, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);
            // This branch raises the error code and assigns nothing to the result.
            firstCFBranch.addStatement(errorSystemFunctionICR);

            //Second CF is applied if n >= size of in (in bits)
            IfBranchICR secondCFBranch = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            // The bit width is the type size times 8: a size of 2 gives 16, so any N of 16 or more
            // yields 0, while N = 15 still shifts.
            IntegerLiteralICR typeSize = new IntegerLiteralICR(n.getType(), BigInteger.valueOf(in.getType().getTypeSize()*8));
            BinaryExpressionICR condition2 =  new BinaryExpressionICR(n, typeSize, new GeOperatorICR());
            secondCFBranch.setCondition(condition2);
            secondCFBranch.addStatement(new AssignStatementICR(debugLineNr,resultOperand, new IntegerLiteralICR(resultOperand.getType(), BigInteger.ZERO)));

            //If none of the above CFs are valid, the result value is set with the SHL function
            IfBranchICR thirdCFBranch = new IfBranchICR( IICRWithStatements.CodeNumbersOption.IGNORE);
            // Reached only when 0 <= N < width; for example, IN = 5 and N = 2 assign 20.
            thirdCFBranch.addStatement(new AssignStatementICR(debugLineNr,resultOperand, new BinaryExpressionICR(in,n, new ShiftLeftOperatorICR())));

            // The negative check is the FIRST branch, so a negative N never reaches the width test
            // or the shift.
            ifStatementICR.addBranch(firstCFBranch);
            ifStatementICR.addBranch(secondCFBranch);
            ifStatementICR.addBranch(thirdCFBranch);
            memoryBarrierICR.addStatement(ifStatementICR);

            //A BOOL result is masked to its lowest bit
            if(ETypes.BOOL == resultOperand.getType().getTypeQualifier()){
                // The AND is added after the if, inside the barrier, so it applies to whatever the
                // result holds after any branch: a value of 2 ANDed with 1 gives 0, and 3 gives 1.
                IntegerLiteralICR operand = new IntegerLiteralICR(resultOperand.getType(),BigInteger.ONE);
                // ignoreBoolLimitation lets a literal of BOOL type carry this mask value, and base
                // 16 is set for it.
                operand.ignoreBoolLimitation(true);
                operand.setBase(16);
                memoryBarrierICR.addStatement(new AssignStatementICR(debugLineNr,resultOperand, new BinaryExpressionICR(resultOperand,operand,new BinaryAndOperatorICR())));
            }

            // Wrapping the barrier in a list gives the same contained-code shape as the other
            // inline nodes.
            StatementListICR containedCode = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            containedCode.addStatement(memoryBarrierICR);
            return new SHL_inlineICR(debugLineNr, resultOperand, containedCode);

        }
    }

    /**
     * Method for visitor pattern
     *
     * @param base visitor
     */
    @Override
    public void acceptWalker(IIcrBaseWalker base) {
        // Hands this node to traverseSHL_inlineICR, so the walker can handle it apart from other
        // inline nodes.
        base.traverseSHL_inlineICR(this);
    }
}
