/*
 * Models a RESET as a one-branch if that assigns the BOOL literal 0 to a target when its condition
 * holds. Generator.create builds the branch, the assignment and the if statement with the same
 * code number and leaves the target empty. addOperand later fills the target on the shared
 * AssignStatementICR, the same object held inside the branch, so the printed if reflects it.
 * Printing delegates to the if statement between two marker comments.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class ResetStatementICR extends AICRStatement implements IICRCodeContainer, IICRWithOperand{
	/**
	 * Returned by getContainedCode, which exposes the generated if, and through it the assignment,
	 * to code that looks inside containers.
	 */
	private final IfStatementICR ifStatement;
	private final AssignStatementICR assignStatement;

	public ResetStatementICR(long codeNumber, AssignStatementICR assignStatement, IfStatementICR ifStatement) {
		super(codeNumber);
		this.assignStatement = assignStatement;
		this.ifStatement = ifStatement;
	}

	@Override
	public String toString(int indent) {
		StringBuilder retval = new StringBuilder();
		retval.append(IcrUtil.indent(indent)).append("//RESET statement start\n");
		retval.append(ifStatement.toString(indent));
		retval.append(IcrUtil.indent(indent)).append("//RESET statement end\n");
		return retval.toString();
	}

	@Override
	public void addOperand(IICROperand operand) {
		// The target can be set only once; a second operand is an internal error rather than a
		// replacement.
		if (assignStatement.getResultOperand() == null) {
			assignStatement.setResultOperand(operand);
		} else {
			throw new InternalCompilerException("Too many operands for ResetStatementICR");
		}

	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseResetStatementICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return ifStatement;
	}

	public static class Generator {
		public static ResetStatementICR create(long codenum, AccumulatorICR condition) {
			// The single branch is guarded by the accumulator condition and receives the
			// assignment as its only statement.
			IfBranchICR ifb = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
			ifb.setCondition(condition);

			AssignStatementICR assignstmt = new AssignStatementICR(codenum);
			// BigInteger.ZERO typed as BOOL is the stored value; the Set variant builds the same
			// structure with ONE.
			assignstmt.setAssignOperand(new IntegerLiteralICR(InternalTypes.lookupType("BOOL"), BigInteger.ZERO));

			ifb.addStatement(assignstmt);

			IfStatementICR ifstmt = new IfStatementICR(codenum);
			ifstmt.addBranch(ifb);

			return new ResetStatementICR(codenum, assignstmt, ifstmt);
		}
	}
}
