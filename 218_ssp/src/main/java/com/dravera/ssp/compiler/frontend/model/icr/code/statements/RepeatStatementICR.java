/*
 * Represents a repeat-until loop and prints it as a C while(1) loop whose body runs first and then
 * breaks once the loop expression is true, so the body always runs at least once. Body statements
 * collect in a StatementListICR that the add methods, getStatementList or setCodeNumbersOption
 * create on first use. toString, isEmpty and clear read that list directly, so one of those calls
 * must come first. The loop expression arrives through addOperand or setLoopExpression.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class RepeatStatementICR extends AICRStatement implements IICRWithOperand, IICRWithStatements {
    private StatementListICR statements;
    private IICROperand loopExpression;

    public RepeatStatementICR(long codeNumber) {
        super(codeNumber);
    }


    @Override
    public void addStatement(IICRStatement stmt) {
        if (statements == null) {
            statements = new StatementListICR();
        }
        statements.addStatement(stmt);
    }

    @Override
    public void addStatementList(StatementListICR stmtList) {
        if (statements == null) {
            statements = new StatementListICR();
        }
        statements.addStatementList(stmtList);
    }

	@Override
	public StatementListICR getStatementList() {
		if (statements == null) {
			statements = new StatementListICR();
		}
		return statements;
	}

	@Override
    public String toString(int ind) {
        StringBuilder retval = new StringBuilder();
        // The exit test is printed after the body statements, one level deeper than the loop
        // header.
        retval.append(IcrUtil.indent(ind)).append("while(1){\n").append(statements.toString(ind + 3));
        retval.append(IcrUtil.indent(ind + 3)).append("if(").append(loopExpression).append(")\n");
        retval.append(IcrUtil.indent(ind + 3)).append("{\n");
        retval.append(IcrUtil.indent(ind + 6)).append("break;\n");
        retval.append(IcrUtil.indent(ind + 3)).append("}\n");
        retval.append(IcrUtil.indent(ind)).append("}\n");
        return retval.toString();
    }

    public boolean isEmpty() {
        return statements.isEmpty();
    }

    public void clear() {
        statements.clear();
    }


    @Override
    public void addOperand(IICROperand operand) {
        // Only the first operand becomes the loop expression and a second is an internal error,
        // whereas setLoopExpression below replaces it without this check.
        if (this.loopExpression == null) {
            this.loopExpression = operand;
        } else {
            throw new InternalCompilerException("Too many operands for RepeatStatementICR");
        }
    }

    public IICROperand getLoopExpression() {
        return loopExpression;
    }

    public void setLoopExpression(IICROperand loopExpression) {
        this.loopExpression = loopExpression;
    }

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseRepeatStatementICR(this);
	}

	@Override
	public void setCodeNumbersOption(CodeNumbersOption no) {
		// Forwarded to the body list, which is created first if it does not exist yet.
		if (statements == null) {
			statements = new StatementListICR();
		}
		statements.setCodeNumbersOption(no);
	}
}
