/*
 * Shared supertype for loop statements, holding the loop body as one statement list that stays
 * null until set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

public abstract class AIterationStatement extends ABaseStatement{

	private static final long serialVersionUID = -1688893164946552783L;

	private StatementList statementList;
	
	public StatementList getStatementList() {
		return statementList;
	}
	
	public void setStatementList(StatementList statementList) {
		this.statementList = statementList;
	}
}
