/*
 * Builds and holds the intermediate code for subtracting a TIME operand from a TOD operand and
 * checking that the result stays within the TIME_OF_DAY range. Generator.create stores each input
 * in a temporary, converts only the second to the result operand's type, and assigns first minus
 * converted second to the result. It then adds a comment and an if statement whose single branch
 * calls the error system function with the out-of-range time error code when the result is below
 * the TIME_OF_DAY lower bound or above its upper bound. All these statements sit in one memory
 * barrier, the only entry of the list the node prints and exposes.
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
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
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

public class SUB_TOD_TIME_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {
    /**
     * Receives the difference and is read twice afterwards by the lower and upper bound
     * comparisons.
     */
    private IICROperand resultOperand;
    /**
     * List whose only statement is the memory-barrier block with declarations, assignment, comment
     * and range check.
     */
    private StatementListICR statements;
    
    public SUB_TOD_TIME_inlineICR(long loc, IICROperand resultOperand, StatementListICR statementListICR) {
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
        throw new InternalCompilerException("Too many operands for SUB_TOD_TIME");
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
        visitor.traverseSUB_TOD_TIME_inlineICR(this);
    }
    
    public static class Generator {
        public static SUB_TOD_TIME_inlineICR create(IcrCodeGenerationBase generationBase, long loc, IICROperand resultOperand,
                                                    IICROperand in1, IICROperand in2) {
            MemoryBarrierICR barrierStatements = new MemoryBarrierICR(loc, IICRWithStatements.CodeNumbersOption.IGNORE);
            // Each input is stored once in a temporary of its own type; in1 and in2 are not read
            // again after their declarations.
            InternalVariableICR tmpVariableIn1 = generationBase.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.IN);
            barrierStatements.addStatement(new DeclareAndAssignICR(loc, tmpVariableIn1, in1, "IN1"));
            InternalVariableICR tmpVariableIn2 = generationBase.createTemporaryVariable(in2.getType(), false, ETemporaryVariablePrefix.IN);
            barrierStatements.addStatement(new DeclareAndAssignICR(loc, tmpVariableIn2, in2, "IN2"));
            
            // Only the subtrahend is converted to the result type; the IN1 temporary stays in the
            // first input's type as the left side.
            ConversionExpressionICR in2Conversion = new ConversionExpressionICR(resultOperand.getType(), tmpVariableIn2);
            BinaryExpressionICR subExpression = new BinaryExpressionICR(tmpVariableIn1, in2Conversion, new SubOperatorICR());
            
            // Built before the check but added to the barrier after it is assembled; the
            // assignment must still precede the if statement, because both comparisons read
            // resultOperand.
            AssignStatementICR assignStatement = new AssignStatementICR(loc, resultOperand, subExpression);
            
            // Insert error function call for underflow and overflow protection
            ErrorSystemFunctionICR errorCall = new ErrorSystemFunctionICR(loc, ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
            
            IfStatementICR ifStatementICR = new IfStatementICR(loc);
            
            // True when the difference is below the TIME_OF_DAY lower bound, given as an integer
            // literal of the result's type; subtracting a TIME larger than the TOD value's
            // distance above that bound makes this true.
            BinaryExpressionICR lowerBoundCheck = new BinaryExpressionICR(resultOperand, new IntegerLiteralICR(resultOperand.getType(), BigInteger.valueOf(ETypes.TIME_OF_DAY.getLowerBoundLong())), new LtOperatorICR());
            // True when the difference is above the TIME_OF_DAY upper bound, again compared
            // against a literal of the result's type.
            BinaryExpressionICR upperBoundCheck = new BinaryExpressionICR(resultOperand, new IntegerLiteralICR(resultOperand.getType(), BigInteger.valueOf(ETypes.TIME_OF_DAY.getUpperBoundLong())), new GtOperatorICR());
            
            // Either comparison alone triggers the branch: a result below the lower bound or above
            // the upper bound raises the error, and a result equal to either bound passes, since
            // both tests are strict.
            BinaryExpressionICR boundsCheck = new BinaryExpressionICR(lowerBoundCheck, upperBoundCheck, new LogicalOrOperatorICR());
            
            // The single FIRST branch carries the error call as its statement and the combined
            // bounds test as its condition; with no other branch, an in-range result runs nothing
            // further.
            IfBranchICR boundsExceededBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            boundsExceededBranch.addStatement(errorCall);
            boundsExceededBranch.addOperand(boundsCheck);
            ifStatementICR.addBranch(boundsExceededBranch);
            
            // Final order in the barrier: declare IN1, declare IN2, assign, comment, then the
            // range check.
            barrierStatements.addStatement(assignStatement);
            barrierStatements.addStatement(new CommentICR(loc, "Underflow check || Overflow check"));
            barrierStatements.addStatement(ifStatementICR);
            
            // Wrapping the barrier as the list's only statement makes it the whole printed and
            // walked body of the node.
            StatementListICR statements = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            statements.addStatement(barrierStatements);
            return new SUB_TOD_TIME_inlineICR(loc, resultOperand, statements);
        }
    }
}
