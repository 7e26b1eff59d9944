/*
 * Builds and holds the intermediate code for subtracting a TIME operand from a DT operand,
 * followed by a range check on the result. Generator.create stores both inputs in temporaries,
 * converts only the second to the result operand's type, and assigns first minus converted second
 * to the result. After the assignment it adds a comment and an if statement that calls the error
 * system function with the out-of-range time error code when the result is below the DATE_AND_TIME
 * lower bound. Everything sits inside one memory barrier, the only statement of the list the node
 * prints and exposes as its contained code.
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
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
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

public class SUB_DT_TIME_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {
    /**
     * Receives the difference and is read again by the bound check, so the check tests the stored
     * value rather than recomputing it.
     */
    private IICROperand resultOperand;
    /**
     * List with one memory-barrier statement holding the declarations, the assignment, the comment
     * and the bound check.
     */
    private StatementListICR statements;
    
    public SUB_DT_TIME_inlineICR(long loc, IICROperand resultOperand, StatementListICR statementListICR) {
        super(loc);
        this.resultOperand = resultOperand;
        this.statements = statementListICR;
    }
    
    @Override
    public String toString(int indentLevel) {
        return this.statements.toString(indentLevel);
    }
    
    @Override
    public void addOperand(IICROperand operand) {
        throw new InternalCompilerException("Too many operands for SUB_DT_TIME");
    }
    
    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }
    
    @Override
    public IICRNode getContainedCode() {
        return statements;
    }
    
    @Override
    public void acceptWalker(IIcrBaseWalker visitor) {
        visitor.traverseSUB_DT_TIME_inlineICR(this);
    }
    
    public static class Generator {
        public static SUB_DT_TIME_inlineICR create(IcrCodeGenerationBase generationBase, long loc, IICROperand resultOperand,
                                                   IICROperand in1, IICROperand in2) {
            MemoryBarrierICR barrierStatements = new MemoryBarrierICR(loc, IICRWithStatements.CodeNumbersOption.IGNORE);
            // Each input is captured once in a temporary of its own type; later steps read only
            // the temporaries.
            InternalVariableICR tmpVariableIn1 = generationBase.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.IN);
            barrierStatements.addStatement(new DeclareAndAssignICR(loc, tmpVariableIn1, in1, "IN1"));
            InternalVariableICR tmpVariableIn2 = generationBase.createTemporaryVariable(in2.getType(), false, ETemporaryVariablePrefix.IN);
            barrierStatements.addStatement(new DeclareAndAssignICR(loc, tmpVariableIn2, in2, "IN2"));
            
            // Only IN2 is converted to the result type; the IN1 temporary is used as the left side
            // as it stands, in the first input's own type.
            ConversionExpressionICR in2Conversion = new ConversionExpressionICR(resultOperand.getType(), tmpVariableIn2);
            BinaryExpressionICR subExpression = new BinaryExpressionICR(tmpVariableIn1, in2Conversion, new SubOperatorICR());
            
            // The assignment is created now but added to the barrier only after the if statement
            // is built; it still comes before the check, which reads resultOperand.
            AssignStatementICR assignStatement = new AssignStatementICR(loc, resultOperand, subExpression);
            
            // Insert error function call for underflow protection
            ErrorSystemFunctionICR errorCall = new ErrorSystemFunctionICR(loc, ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
            
            // The if statement has this one FIRST branch and no other, so when the condition is
            // false no statement in it runs.
            IfBranchICR lowerBoundBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            lowerBoundBranch.addStatement(errorCall);
            
            // Condition is resultOperand < lower bound of DATE_AND_TIME, with the bound turned
            // into an integer literal of the result's type; when the subtracted TIME exceeds the
            // distance from the DT value down to that bound, the comparison is true and the error
            // call runs. Only the lower bound is tested here.
            BinaryExpressionICR lowerBoundCheck = new BinaryExpressionICR(resultOperand, new IntegerLiteralICR(resultOperand.getType(), BigInteger.valueOf(ETypes.DATE_AND_TIME.getLowerBoundLong())), new LtOperatorICR());
            lowerBoundBranch.addOperand(lowerBoundCheck);
            IfStatementICR ifStatementICR = new IfStatementICR(loc);
            ifStatementICR.addBranch(lowerBoundBranch);
            
            // Resulting order in the barrier: declare IN1, declare IN2, assign the difference, a
            // comment, then the bound check.
            barrierStatements.addStatement(assignStatement);
            barrierStatements.addStatement(new CommentICR(loc, "Underflow check"));
            barrierStatements.addStatement(ifStatementICR);
            
            // The barrier is the sole entry, so the printed and walked code is exactly that block.
            StatementListICR statements = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            statements.addStatement(barrierStatements);
            return new SUB_DT_TIME_inlineICR(loc, resultOperand, statements);
        }
    }
}
