/*
 * Builds and holds the intermediate code for an inlined LIMIT call that clamps an input between a
 * lower and an upper bound. The nested Generator converts the MN, IN and MX operands to the result
 * operand's type and stores each in a new temporary. It then emits an error call for MN greater
 * than MX, assigns IN to the result, and replaces the result with MN or MX when it falls outside
 * them. That code is wrapped in a memory barrier inside a statement list, which the node exposes
 * as its contained code, prints via toString and hands to walkers via traverseLIMIT_inlineICR.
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
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class LIMIT_inlineICR
        extends AInlineFunctionICR
        implements IICRCodeContainer, IICRWithResultOperand {

    /**
     * Statement list holding the memory barrier with all generated code; getContainedCode returns
     * it and toString prints it.
     */
    private IICRWithStatements statements;
    /**
     * Variable that receives the clamped value; the generated code writes it several times, and
     * getResultOperand reports it.
     */
    private IICROperand resultOperand;

    public LIMIT_inlineICR(long lineOfCode,
                           IICRWithStatements statements,
                           IICROperand resultOperand) {
        super(lineOfCode);
        this.statements = statements;
        this.resultOperand = resultOperand;
    }

    @Override
    public String toString(int i) {
        StringBuilder sb = new StringBuilder();
        // The node prints nothing of its own; its text is exactly the contained statements at
        // indent i.
        sb.append(statements.toString(i));
        return sb.toString();
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Operands are fixed when Generator builds the code, so any later operand is rejected.
        throw new InternalCompilerException("Too many operands for LIMIT_inlineICR");
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseLIMIT_inlineICR(this);
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return statements;
    }

    public static class Generator {

        public static LIMIT_inlineICR create(IcrCodeGenerationBase base,
                                             long lineOfCode,
                                             IICROperand resultOperand,
                                             IICROperand mnOperand,
                                             IICROperand inOperand,
                                             IICROperand mxOperand) {
            StatementListICR statementContainer = new StatementListICR();

            // Passing statementContainer lets any conversion code land in the same list just
            // before the declaration that uses it, which is why the MN, IN, MX steps stay in this
            // order.
            IICROperand mnType = base.convertToCommonType(lineOfCode,
                    statementContainer,
                    mnOperand, resultOperand.getType());
            // Each operand is evaluated once into a temporary, so the bounds check and both
            // clamping comparisons reuse that value instead of the operand expression.
            InternalVariableICR mnTmp = base.createTemporaryVariable(mnType.getType(), false, ETemporaryVariablePrefix.IN);
            statementContainer.addStatement(
                    new DeclareAndAssignICR(
                        lineOfCode,
                            mnTmp,
                            mnType,
                            "MN"));

            IICROperand inType = base.convertToCommonType(lineOfCode,
                    statementContainer,
                    inOperand, resultOperand.getType());
            InternalVariableICR inTmp = base.createTemporaryVariable(inType.getType(), false, ETemporaryVariablePrefix.IN);
            statementContainer.addStatement(new DeclareAndAssignICR(
                    lineOfCode,
                    inTmp,
                    inType, "IN"));

            IICROperand mxType = base.convertToCommonType(lineOfCode,
                    statementContainer,
                    mxOperand, resultOperand.getType());
            InternalVariableICR mxTmp = base.createTemporaryVariable(mxType.getType(), false, ETemporaryVariablePrefix.IN);
            statementContainer.addStatement(new DeclareAndAssignICR(
                    lineOfCode,
                    mxTmp,
                    mxType, "MX"));

            IfBranchICR errorBranch = new IfBranchICR(
                    IfBranchICR.BranchLoc.FIRST,
                IICRWithStatements.CodeNumbersOption.IGNORE);

            // The error fires only when MN is strictly greater than MX: MN=10, MX=5 raises
            // LIMIT_ARGUMENT_MN_IS_LARGER_THAN_MX, while MN=MX=5 passes and fixes the result to 5.
            errorBranch.setCondition(
                    new BinaryExpressionICR(
                            mnTmp,
                            mxTmp,
                            new GtOperatorICR()));
            errorBranch.addStatement(
                    new ErrorSystemFunctionICR(lineOfCode,
                            ESystemErrorCodeList.LIMIT_ARGUMENT_MN_IS_LARGER_THAN_MX));

            IfStatementICR initErrorCheckStmt = new IfStatementICR(lineOfCode);
            initErrorCheckStmt.addBranch(errorBranch);

            // Added before the result assignment so the bounds are validated before any clamping.
            statementContainer.addStatement(initErrorCheckStmt);

            //set result to in
            statementContainer.addStatement(new AssignStatementICR(lineOfCode, resultOperand, inTmp));

            //check if result is lower than mn
            IfStatementICR ifLimitStatement = new IfStatementICR(lineOfCode);
            // The if statement is placed in the list now; its branches are attached to this same
            // object below.
            statementContainer.addStatement(ifLimitStatement);

            IfBranchICR ifBranch = new IfBranchICR(
                    IfBranchICR.BranchLoc.FIRST,
                    IICRWithStatements.CodeNumbersOption.IGNORE);

            // Lower clamp: with MN=0, MX=100 and IN=-3 the result starts at -3, -3 < 0 holds, so
            // the result becomes 0.
            ifBranch.setCondition(
                    new BinaryExpressionICR(
                            resultOperand,
                            mnTmp,
                            new LtOperatorICR()));
            ifBranch.addStatement(new AssignStatementICR(lineOfCode, resultOperand, mnTmp));

            ifLimitStatement.addBranch(ifBranch);


            // Built without BranchLoc.FIRST, unlike the branch above, so it is attached as a later
            // branch of the same if statement rather than a new one.
            ifBranch = new IfBranchICR(
                    IICRWithStatements.CodeNumbersOption.IGNORE);

            // Upper clamp: with MN=0, MX=100 and IN=150 the result starts at 150, 150 < 0 fails,
            // 150 > 100 holds, so the result becomes 100.
            ifBranch.setCondition(
                    new BinaryExpressionICR(
                            resultOperand,
                            mxTmp,
                            new GtOperatorICR()));
            ifBranch.addStatement(new AssignStatementICR(lineOfCode, resultOperand, mxTmp));

            ifLimitStatement.addBranch(ifBranch);

            //create memory barrier
            MemoryBarrierICR memBarrier = new MemoryBarrierICR(lineOfCode, IICRWithStatements.CodeNumbersOption.IGNORE);
            // Every generated statement, including the temporaries and the error check, ends up
            // inside the barrier.
            memBarrier.addStatementList(statementContainer);

            //create statement container
            StatementListICR resultContainer = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            resultContainer.addStatement(memBarrier);

            // The node owns the outer list and shares resultOperand with the generated
            // assignments, so callers read the clamped value from that operand.
            LIMIT_inlineICR inlineFunc = new LIMIT_inlineICR(lineOfCode, resultContainer, resultOperand);

            return inlineFunc;
        }

    }
}
