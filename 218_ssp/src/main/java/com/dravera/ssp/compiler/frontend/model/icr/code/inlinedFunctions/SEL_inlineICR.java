/*
 * Builds the inline statement list that picks one of two inputs by a selector value, and wraps it
 * as a single ICR node. The nested Generator has two builders. create_complex keeps the inputs and
 * the result in address-typed temporaries. create_elementary types them after the arguments and
 * the function type. Both emit the same shape: declare OUT, then, inside a memory barrier, copy G,
 * IN0 and IN1 into temporaries and run an if/else that assigns IN0 to OUT when G equals zero and
 * IN1 otherwise. The node exposes that list through getContainedCode, names OUT as its result
 * operand and is visited through traverseSEL_inlineICR.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class SEL_inlineICR extends AInlineFunctionICR implements IICRCodeContainer {

    /**
     * Holds the OUT temporary made by the generator; callers read the value of the whole selection
     * from it after the body.
     */
    private IICROperand resultOperand;

    /**
     * The outer list holding the OUT declaration and the barrier; because it is final, a node
     * always renders and is walked with the list it was built with.
     */
    private final StatementListICR body;

    /**
     * Private, so instances come only from the Generator builders, which pass a filled body
     * together with its OUT variable.
     */
    private SEL_inlineICR(long debugLineNr, IICROperand resultOperand, StatementListICR body) {
        super(debugLineNr);
        this.resultOperand = resultOperand;
        this.body = body;
    }

    @Override
    public String toString(int level) {
        // Prints the expanded statements of the body rather than a call form.
        return body.toString(level);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // All three inputs are bound when the generator builds the body, so any later operand is
        // an internal error.
        throw new InternalCompilerException("Too many operands for SEL_inlineICR");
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
         * Generates the "body" of the SEL function. In the case for complex types.
         */
        public static SEL_inlineICR create_complex(IcrCodeGenerationBase icrCodeGenerationAlgorithm, long debugLineNr, IType functionType,
                                                   IICROperand arg0, IICROperand arg1, IICROperand arg2) {

            // Only the OUT declaration and the barrier go into this outer list, so OUT is declared
            // outside the barrier that holds everything else.
            StatementListICR body = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

            //OUT
            InternalVariableICR out = icrCodeGenerationAlgorithm.createTemporaryVariable(InternalTypes.lookupType(ETypes.TADDRESS.toString()),true, ETemporaryVariablePrefix.OUT);
            // OUT is declared without a value; both branches of the if below assign it, so it is
            // set on either path.
            body.addStatement(new DeclareICR(debugLineNr, out, "OUT"));

            // The barrier is added to the outer list at once and filled afterwards through this
            // reference; the comment, the copies and the if all go into it.
            MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(debugLineNr, IICRWithStatements.CodeNumbersOption.IGNORE);
            body.addStatement(memoryBarrierICR);

            memoryBarrierICR.addStatement(new CommentICR(debugLineNr, "SEL: struct"));

            //G
            InternalVariableICR g = icrCodeGenerationAlgorithm.createTemporaryVariable(arg0.getType(),false, ETemporaryVariablePrefix.G);
            // Copying each argument into a temporary before the if means G, IN0 and IN1 are each
            // evaluated once, in that order, whichever branch is taken.
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(debugLineNr, g, arg0, "G"));

            //IN0
            InternalVariableICR in0 = icrCodeGenerationAlgorithm.createTemporaryVariable(InternalTypes.lookupType(ETypes.TADDRESS.toString()),true, ETemporaryVariablePrefix.IN);
            // IN0 and IN1 are address-typed here, like OUT, so the selection assigns an
            // address-typed value.
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(debugLineNr, in0, arg1, "IN0"));

            //IN1
            InternalVariableICR in1 = icrCodeGenerationAlgorithm.createTemporaryVariable(InternalTypes.lookupType(ETypes.TADDRESS.toString()),true, ETemporaryVariablePrefix.IN);
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(debugLineNr, in1, arg2, "IN1"));

            //IF-statement
            BinaryExpressionICR ifCondition = new BinaryExpressionICR(g,new IntegerLiteralICR(InternalTypes.lookupType("BOOL"), BigInteger.ZERO),new EqOperatorICR());

            //First branch
            IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            // The condition compares G with a BOOL literal zero: G = 0 takes this branch and OUT =
            // IN0, while G = 1, or any other nonzero value, falls to the else branch and OUT =
            // IN1.
            ifBranch.setCondition(ifCondition);
            ifBranch.addStatement(new AssignStatementICR(debugLineNr, out, in0));
            
            //Second branch - else branch
            IfBranchICR elseBranch = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            // A branch built with no BranchLoc and no condition serves as the else part.
            elseBranch.addStatement(new AssignStatementICR(debugLineNr, out, in1));
            
            //IF
            IfStatementICR ifStatement = new IfStatementICR(debugLineNr);
            ifStatement.addBranch(ifBranch);
            ifStatement.addBranch(elseBranch);
            memoryBarrierICR.addStatement(ifStatement);

            // OUT becomes the result operand, so the caller reads the chosen value from the same
            // variable the branches wrote.
            return new SEL_inlineICR(debugLineNr, out, body);
        }

        /**
         * Same shape as create_complex, but OUT takes functionType and each input temporary takes
         * its argument's type, with no address temporaries; the comment goes into the outer list
         * before OUT instead of into the barrier.
         */
        public static SEL_inlineICR create_elementary(IcrCodeGenerationBase icrCodeGenerationAlgorithm, long debugLineNr, IType functionType,
                                                      IICROperand arg0, IICROperand arg1, IICROperand arg2) {

            StatementListICR body = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

            body.addStatement(new CommentICR(debugLineNr, "SEL: elementary"));

            //OUT
            InternalVariableICR out = icrCodeGenerationAlgorithm.createTemporaryVariable(functionType,false, ETemporaryVariablePrefix.OUT);
            body.addStatement(new DeclareICR(debugLineNr, out, "OUT"));

            MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(debugLineNr, IICRWithStatements.CodeNumbersOption.IGNORE);
            body.addStatement(memoryBarrierICR);

            //G
            InternalVariableICR g = icrCodeGenerationAlgorithm.createTemporaryVariable(arg0.getType(),false, ETemporaryVariablePrefix.IN);
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(debugLineNr, g, arg0, "G"));

            //IN0
            InternalVariableICR in0 = icrCodeGenerationAlgorithm.createTemporaryVariable(arg1.getType(),false, ETemporaryVariablePrefix.IN);
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(debugLineNr, in0, arg1, "IN0"));

            //IN1
            InternalVariableICR in1 = icrCodeGenerationAlgorithm.createTemporaryVariable(arg2.getType(),false, ETemporaryVariablePrefix.IN);
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(debugLineNr, in1, arg2, "IN1"));

            //IF-statement
            BinaryExpressionICR ifCondition = new BinaryExpressionICR(g,new IntegerLiteralICR(InternalTypes.lookupType("BOOL"), BigInteger.ZERO),new EqOperatorICR());

            //First branch
            IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            ifBranch.setCondition(ifCondition);
            // As above, G = 0 gives OUT = IN0 and any nonzero G gives OUT = IN1; both inputs were
            // already copied, so choosing one does not skip evaluating the other.
            ifBranch.addStatement(new AssignStatementICR(debugLineNr, out, in0));

            //Second branch - else branch
            IfBranchICR elseBranch = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            elseBranch.addStatement(new AssignStatementICR(debugLineNr, out, in1));

            //IF
            IfStatementICR ifStatement = new IfStatementICR(debugLineNr);
            ifStatement.addBranch(ifBranch);
            ifStatement.addBranch(elseBranch);
            memoryBarrierICR.addStatement(ifStatement);

            return new SEL_inlineICR(debugLineNr, out, body);
        }
    }

    /**
     * Method for visitor pattern
     *
     * @param base visitor
     */
    @Override
    public void acceptWalker(IIcrBaseWalker base) {
        // Hands this node to traverseSEL_inlineICR, so the walker can handle it apart from other
        // inline nodes.
        base.traverseSEL_inlineICR(this);
    }
}
