/*
 * Models a SET as a one-branch if that assigns the BOOL literal 1 to a target when its condition
 * holds. Generator.create wires the branch, the assignment and the if statement with one shared
 * code number and no target. addOperand supplies the target on that same AssignStatementICR
 * instance inside the branch, so it shows in the printed if. toString brackets the if output with
 * start and end marker comments.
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

public class SetStatementICR extends AICRStatement implements IICRCodeContainer, IICRWithOperand {
	/**
	 * Returned by getContainedCode, so code that descends into containers reaches the generated
	 * branch and its assignment.
	 */
	private final IfStatementICR ifStatement;
	private final AssignStatementICR assignStatement;

	public SetStatementICR(long codeNumber, AssignStatementICR assignStatement, IfStatementICR ifStatement) {
		super(codeNumber);
		this.assignStatement = assignStatement;
		this.ifStatement = ifStatement;
	}

	@Override
	public String toString(int indent) {
		StringBuilder retval = new StringBuilder();
		retval.append(IcrUtil.indent(indent)).append("//SET statement start\n");
		retval.append(ifStatement.toString(indent));
		retval.append(IcrUtil.indent(indent)).append("//SET statement end\n");
		return retval.toString();
	}

	@Override
	public void addOperand(IICROperand operand) {
		// Accepts exactly one target; any further operand raises an internal error instead of
		// replacing the first.
		if (assignStatement.getResultOperand() == null) {
			assignStatement.setResultOperand(operand);
		} else {
			throw new InternalCompilerException("Too many operands for SetStatementICR");
		}
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseSetStatementICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return ifStatement;
	}

	public static class Generator {
		public static SetStatementICR create(long codenum, AccumulatorICR condition) {
			// The branch takes the accumulator as its condition and the assignment as its only
			// statement.
			IfBranchICR ifb = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
			ifb.setCondition(condition);

			AssignStatementICR assignstmt = new AssignStatementICR(codenum);
			// BigInteger.ONE typed as BOOL is the stored value; the Reset variant builds the same
			// structure with ZERO.
			assignstmt.setAssignOperand(new IntegerLiteralICR(InternalTypes.lookupType("BOOL"), BigInteger.ONE));

			ifb.addStatement(assignstmt);

			IfStatementICR ifstmt = new IfStatementICR(codenum);
			ifstmt.addBranch(ifb);

			return new SetStatementICR(codenum, assignstmt, ifstmt);
		}
	}
}
