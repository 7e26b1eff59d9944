/*
 * Represents a while loop as while(1) around an optional block of control-execution statements
 * followed by a two-branch if. The main branch carries the loop condition and body, and the guard
 * branch holds a break. Generator.create builds both branches and the if with one code number.
 * Body statements, the condition and the code-numbers option all go to the main branch. The
 * control-execution block is printed ahead of the if inside the loop, so it runs again before each
 * test of the condition.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class WhileStatementICR extends AICRStatement implements IICRWithOperand, IICRWithStatements {
       /**
        * Null until setControlExecution is called; toString calls isEmpty on it, so it must be set
        * before printing.
        */
       private StatementListICR controlExecution = null;
       private IfBranchICR loopBranch;
 	   private IfStatementICR ifStatement;

	   public WhileStatementICR(long codeNumber, IfBranchICR loopBranch, IfStatementICR ifStatement) {
        super(codeNumber);
        this.loopBranch = loopBranch;
		this.ifStatement = ifStatement;
    }

	public void setControlExecution(StatementListICR controlExecution) {
		// Appends to the existing list instead of replacing it, so two calls accumulate both
		// lists' statements in order.
		if (this.controlExecution == null) {
			this.controlExecution = new StatementListICR();
		}
		this.controlExecution.addStatementList(controlExecution);
	}

	public StatementListICR getControlExecution() {
		return controlExecution;
	}

       public IfStatementICR getIfStatement() {
		return ifStatement;
	}

	@Override
    public void addStatement(IICRStatement stmt) {
        loopBranch.addStatement(stmt);
    }

    @Override
    public void addStatementList(StatementListICR stmtList) {
        loopBranch.addStatementList(stmtList);
    }

	@Override
	public StatementListICR getStatementList() {
		return loopBranch.getStatementList();
	}

	@Override
    public String toString(int ind) {
        StringBuilder retval = new StringBuilder();
        retval.append(IcrUtil.indent(ind)).append("while(1)\n");
        retval.append(IcrUtil.indent(ind)).append("{\n");
		   if (!controlExecution.isEmpty()) {
			   retval.append(controlExecution.toString(ind + 3));
		   }
	    // The loop header is always true, so leaving the loop depends on the break placed in the
	    // guard branch.
	    retval.append(ifStatement.toString(ind+3));
        retval.append(IcrUtil.indent(ind)).append("}\n");
        return retval.toString();
    }

    @Override
    public void addOperand(IICROperand operand) {
        // The condition may be given once through addOperand and a second operand is an internal
        // error, while setLoopExpression overwrites freely.
        if (loopBranch.getCondition() == null) {
            loopBranch.setCondition(operand);
        } else {
            throw new InternalCompilerException("Too many operands for WhileStatementICR");
        }
    }

    public IICROperand getLoopExpression() {
        return loopBranch.getCondition();
    }

    public void setLoopExpression(IICROperand loopExpression) {
       loopBranch.setCondition(loopExpression);
    }

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseWhileStatementICR(this);
	}

	@Override
	public void setCodeNumbersOption(CodeNumbersOption no) {
		// Only the main branch receives the option; the guard branch and the control-execution
		// list keep what they were built with.
		loopBranch.setCodeNumbersOption(no);
	}

	public static class Generator {
		public static WhileStatementICR create(long codenum) {
			IfBranchICR mainbranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, CodeNumbersOption.IGNORE);
			// NOT_FIRST places the break branch after the main branch in the same if statement.
			IfBranchICR guardBranch = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST, CodeNumbersOption.IGNORE);
			guardBranch.addStatement(new BreakICR(codenum));

			IfStatementICR ifstmt = new IfStatementICR(codenum);
			ifstmt.addBranch(mainbranch);
			ifstmt.addBranch(guardBranch);

			return new WhileStatementICR(codenum, mainbranch, ifstmt);
		}
	}
}
