/*
 * Builds the intermediate code for a right bit rotation of an input value by a shift count and
 * holds it as a node with a result operand. Generator.create copies both arguments into
 * temporaries and raises a system error when the count is negative. It then reduces the count with
 * a mask equal to the input's bit width minus one and assigns (IN >> n) | (IN << (-n & mask)) to
 * the result. Every statement is placed in one MemoryBarrierICR, which is the only entry of the
 * body list. The order matters: the negative check must run before masking, since masking maps a
 * negative count to a positive one, for example -2 & 7 = 6.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftRightOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.UnaryMinusOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class ROR_inlineICR extends AInlineFunctionICR implements IICRCodeContainer {

	private IICROperand resultOperand;
	private StatementListICR body;


	/**
	 * This constructor leaves resultOperand and body null; the three-argument constructor chains
	 * through it and then sets both fields.
	 */
	public ROR_inlineICR(long codeNumber) {
		super(codeNumber);
	}

	public ROR_inlineICR(long codeNumber, IICROperand resultOperand, StatementListICR body) {
		// Generator.create uses this constructor with the statement list it built.
		this(codeNumber);

		this.resultOperand = resultOperand;
		this.body = body;
	}

	@Override
	public String toString(int level) {
		return body.toString(level);
	}

	@Override
	public void addOperand(IICROperand operand) {
		// Every operand is fixed by create, so adding one later is an internal compiler error.
		throw new InternalCompilerException("Too many operands for ROR_inlineICR");
	}

	@Override
	public IICROperand getResultOperand() {
		return resultOperand;
	}

	@Override
	public IICRNode getContainedCode() {
		return body;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		// Double dispatch into the walker's rotate-right traversal.
		walker.traverseROR_inlineICR(this);
	}


	public static class Generator {
		public static ROR_inlineICR create(
				IcrCodeGenerationBase codeGenerator,
				long codeNumber,
				IICROperand resultOperand,
				IICROperand inValue,
				IICROperand shiftCount)
		{

			// Holds the whole rotation sequence and becomes the sole statement of the body list
			// built at the end.
			MemoryBarrierICR barrier = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);

			// Declare IN
			InternalVariableICR inVariable = codeGenerator.createTemporaryVariable(inValue.getType(), false, ETemporaryVariablePrefix.IN);
			// The input is read by both shifts, so it is stored once in a temporary of its own
			// type and both shifts read that temporary.
			barrier.addStatement(new DeclareAndAssignICR(codeNumber, inVariable, inValue, "IN"));

			// Declare n
			InternalVariableICR nVariable  = codeGenerator.createTemporaryVariable(shiftCount.getType(), false, ETemporaryVariablePrefix.N);
			// The count gets its own temporary because it is checked, overwritten by the masking
			// step, and read twice afterwards.
			DeclareAndAssignICR nAssign  = new DeclareAndAssignICR(codeNumber, nVariable, shiftCount, "N");
			barrier.addStatement(nAssign);


			// check n < 0
			ErrorSystemFunctionICR errorFunction = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);
			// The comparison reads the declared copy of the count against a zero literal of the
			// same type; a negative count leads to the error system function.
			BinaryExpressionICR negativeCheck = new BinaryExpressionICR(nAssign.getResultOperand(), new IntegerLiteralICR(nAssign.getResultOperand().getType(), BigInteger.ZERO), new LtOperatorICR());
			IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
			ifBranch.addStatement(errorFunction);
			ifBranch.addOperand(negativeCheck);


			IfStatementICR ifStatement = new IfStatementICR(codeNumber);
			ifStatement.addBranch(ifBranch);
			barrier.addStatement(ifStatement);


			// cut n to the bit width of IN
			IntegerLiteralICR widthMask = new IntegerLiteralICR(nVariable.getType(), BigInteger.valueOf( (inVariable.getTypeSize() * 8) - 1 ), 16);
			// A 2-byte input gives a mask of 16 - 1 = 15, so a count of 18 becomes 18 & 15 = 2,
			// and a count larger than the width wraps around.
			BinaryExpressionICR maskAnd = new BinaryExpressionICR(nVariable, widthMask, new BinaryAndOperatorICR());
			AssignStatementICR maskAssign = new AssignStatementICR(codeNumber, nVariable, maskAnd);
			// Writes the bit width and the mask into the generated code, ahead of the masking
			// assignment.
			barrier.addStatement(new CommentICR(codeNumber, String.format("type size of %s: %d bit => %s", nVariable.toString(), (inVariable.getTypeSize() *8), widthMask) ));
			barrier.addStatement(maskAssign);


			// (IN >> n) | (IN << (-n & widthMask))
			BinaryExpressionICR shiftRight = new BinaryExpressionICR(inVariable, nVariable, new ShiftRightOperatorICR());
			// The left shift uses -n & mask rather than width - n. For n = 3 on a 1-byte input, -3
			// & 7 = 5, giving IN >> 3 | IN << 5. For n = 0 both shifts are by 0 and the result is
			// IN, whereas width - n would have shifted by the full width of 8.
			UnaryExpressionICR negativN = new UnaryExpressionICR(nVariable, new UnaryMinusOperatorICR());
			BinaryExpressionICR widthMaskAnd = new BinaryExpressionICR(negativN, widthMask, new BinaryAndOperatorICR());
			BinaryExpressionICR shiftLeft = new BinaryExpressionICR(inVariable, widthMaskAnd, new ShiftLeftOperatorICR());
			BinaryExpressionICR barrelShift = new BinaryExpressionICR(shiftRight, shiftLeft, new BinaryOrOperatorICR());

			// This assignment comes last in the barrier, after masking, so both shifts see the
			// reduced count.
			barrier.addStatement(new AssignStatementICR(codeNumber, resultOperand, barrelShift));

			// Wraps the barrier in a list so it can serve as the node's contained code.
			StatementListICR statements = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			statements.addStatement(barrier);


			return new ROR_inlineICR(codeNumber, resultOperand, statements);
		}
	}
}
