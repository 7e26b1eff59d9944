package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;

/**
 * Inline expansion of MAX over any number of operands: the result is converted to its own type and
 * then raised by each larger operand.
 */
public class MAX_inlineICR
        extends AInlineFunctionICR
        implements IICRCodeContainer, IICRWithResultOperand {

    private IICROperand resultOperand;
    private StatementListICR statements;

    public MAX_inlineICR(long lineOfCode,
                         IICROperand resultOperand,
                         StatementListICR statements) {
        super(lineOfCode);
        this.resultOperand = resultOperand;
        this.statements = statements;
    }

    @Override
    public String toString(int i) {
        return statements.toString(i);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // All source operands are given to the generator at construction, so any operand added
        // later is an internal error.
        throw new InternalCompilerException("Too many operands for MAX_inlineICR");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseMAX_inlineICR(this);
    }

    @Override
    public IICRNode getContainedCode() {
        return statements;
    }


    /** The MAX_inlineICR generator generates a memory barrier and inline if-statements that check
     * for every operand if it is greater than current result operand:
     *
     * @begin_description
     * 	The generated code does the next:
     * 	      1. sets the result operand to the first input operand of the function
     * 	      2. in memory barrier for every operand create an if statement which checks
     * 	         if operand is greater than result operand:
     * 	           2.1 if so, set result operand to current operand
     *
     * Example to implement an max function to compute max of three operands:
     *
     * 	<syntaxhighlight lang="c">
     * 	  declare result ;
     *
     *        memorybarrier()
     *        {
     *          result = operand1 ;
     *
     *          if(result < operand2)
     *          {
     *        	  result = operand2 ;
     *          }
     *
     *          if(result < operand3)
     *	        {
     *        	  result = operand3 ;
     *          }
     *        } ;
     * 	</syntaxhighlight>
     * @end
     *
     */
    public static class Generator {

        /**
         * sourceOperands must hold at least one element, because get(0) fails on an empty list.
         * With a single operand, the result is just that operand after conversion.
         */
        public static MAX_inlineICR create(long lineOfCode,
                                           IICROperand result,
                                           ArrayList<IICROperand> sourceOperands,
                                           IcrCodeGenerationBase base) {
            StatementListICR statementListICR = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

            //add comment for start
            statementListICR.addStatement(new CommentICR(lineOfCode, "Inline function: MAX"));
            // The result is declared outside the barrier so that it is still visible after the
            // barrier block ends.
            statementListICR.addStatement(new DeclareICR(lineOfCode, result));

            MemoryBarrierICR memBarrier = new MemoryBarrierICR(lineOfCode, IICRWithStatements.CodeNumbersOption.IGNORE);
            statementListICR.addStatement(memBarrier);

            // assign first input operand to result operand
            memBarrier.addStatement(new AssignStatementICR(lineOfCode, result,
                    base.convertToCommonType(lineOfCode, memBarrier, sourceOperands.get(0), result.getType())));

            // check all other operands
            if (sourceOperands.size() > 1) {
                for (int i = 1; i < sourceOperands.size(); ++i) {
                    // convert operand to common type (result type)
                    IICROperand tmpOperand = base.convertToCommonType(lineOfCode, memBarrier, sourceOperands.get(i), result.getType());

                    IfStatementICR ifStmtICR = new IfStatementICR(lineOfCode);
                    IfBranchICR ifBranch = new IfBranchICR(
                            IfBranchICR.BranchLoc.FIRST,
                            IICRWithStatements.CodeNumbersOption.IGNORE);
                    ifStmtICR.addBranch(ifBranch);
                    // The test is strictly less-than, so a tie keeps the earlier operand. For
                    // example, operands 3, 7, 5 give 3, then 7, then 7 stays.
                    ifBranch.setCondition(new BinaryExpressionICR(
                            result,
                            tmpOperand,
                            new LtOperatorICR()));
                    ifBranch.addStatement(new AssignStatementICR(lineOfCode, result, tmpOperand));

                    // add to statements
                    memBarrier.addStatement(ifStmtICR);
                }
            }
            MAX_inlineICR generated = new MAX_inlineICR(lineOfCode, result, statementListICR);
            return generated;
        }
    }

}
