/*
 * Models a case statement as three parts: the statements that compute the control value, the
 * control operand itself, and an ordered list of branches. Statements added through the statement
 * interface go into the condition list, which is created lazily with CodeNumbersOption.IGNORE.
 * Branches come only through addBranch. toString prints the condition statements and then each
 * branch in insertion order.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.CaseBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CaseStatementICR extends AICRStatement implements IICRWithOperand, IICRWithStatements {

	/**
	 * Created on the first addStatement or addStatementList call; stays null until then.
	 */
	private StatementListICR conditionCalculation;
	private IICROperand controlOperand;
	/**
	 * Created on the first addBranch call, so it is null for a case statement with no branches.
	 */
	private ArrayList<CaseBranchICR> branches;

	public CaseStatementICR(long codeNumber) {
		super(codeNumber);
	}

	@Override
	public String toString(int intend) {
		final StringBuilder builder = new StringBuilder();
		// Both the condition list and the branch list must exist before printing, so at least one
		// statement and one branch must have been added.
		builder.append(this.conditionCalculation.toString(intend));
		for (final CaseBranchICR branch : this.branches) {
			builder.append(branch.toString(intend));
		}
		return builder.toString();
	}

	/**
	 * Branches keep the order in which they were added, which is the order in which they are
	 * printed.
	 */
	public void addBranch(final CaseBranchICR branch) {
		if (this.branches == null) {
			this.branches = new ArrayList<CaseBranchICR>();
		}
		this.branches.add(branch);
	}

	@Override
	public void addStatement(final IICRStatement statement) {
		// Every condition statement shares one list, so statements added across several calls
		// print as one block.
		if (this.conditionCalculation == null) {
			this.conditionCalculation = new StatementListICR(CodeNumbersOption.IGNORE);
		}
		this.conditionCalculation.addStatement(statement);
	}

	@Override
	public void addStatementList(final StatementListICR statementList) {
		if (this.conditionCalculation == null) {
			this.conditionCalculation = new StatementListICR(CodeNumbersOption.IGNORE);
		}
		this.conditionCalculation.addStatementList(statementList);
	}

	/**
	 * The option passed in has no effect, and the condition list always keeps IGNORE.
	 */
	@Override
	public void setCodeNumbersOption(final CodeNumbersOption ignore) {
		// case statement may hold its own list
		// do nothing...
	}

	public StatementListICR getConditionCalculation() {
		return this.conditionCalculation;
	}

	public void setControlOperand(final IICROperand controlOperand) {
		this.controlOperand = controlOperand;
	}

	public List<CaseBranchICR> getBranches() {
		// Returns a read-only view of the branch list, and needs at least one addBranch call
		// first.
		return Collections.unmodifiableList(this.branches);
	}

	public IICROperand getControlOperand() {
		return this.controlOperand;
	}

	@Override
	public void acceptWalker(final IIcrBaseWalker walker) {
		walker.traverseCaseStatementICR(this);
	}

    @Override
    public void addOperand(IICROperand operand) {
        // Only the first operand is kept, and later ones are dropped without an error;
        // setControlOperand, in contrast, replaces it.
        if (controlOperand == null) {
            controlOperand = operand;
        }
    }

    @Override
    public StatementListICR getStatementList() {
        return conditionCalculation;
    }

}
