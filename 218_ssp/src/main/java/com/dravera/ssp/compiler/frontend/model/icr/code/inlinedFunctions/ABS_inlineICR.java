/*
 * Builds and holds the intermediate code for an inline absolute-value function. Generator.create
 * copies the operand into a temporary, assigns that temporary to the result, and negates the
 * result when the temporary is below zero. The resulting object only wraps that statement tree: it
 * reports the result operand, exposes the tree as its contained code, prints it, and hands itself
 * to a walker. Every statement sits inside one memory barrier, and that barrier is the only entry
 * of the body list.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * <pre>
memory barrier
{
    var_tmp in := IN;
    out := in;

    if in < 0 then
    {
        out := (-1)*out;
    };
};</pre>
 */
public class ABS_inlineICR extends AInlineFunctionICR implements IICRCodeContainer {

	private IICROperand resultOperand;
	/**
	 * Statement list built by Generator.create; its single entry is the memory barrier that holds
	 * the whole computation.
	 */
	private final StatementListICR body;
	
	public ABS_inlineICR(long codeNumber, IICROperand resultOperand, StatementListICR body) {
		super(codeNumber);
		this.resultOperand = resultOperand;
		this.body = body;
	}

	@Override
	public String toString(int indent) {
		StringBuilder stringBuilder = new StringBuilder();
		
		// Prints only the body at the caller's indent and adds no header line for the function
		// itself.
		stringBuilder.append(body.toString(indent));
		
		return stringBuilder.toString();
	}
	
	@Override
	public void addOperand(IICROperand operand) {
		// The operand is wired in when Generator.create builds the body, so any operand added
		// later is rejected as an internal compiler error.
		throw new InternalCompilerException("Too many operands for ABS_inlineICR");
	}
	
	@Override
	public IICROperand getResultOperand() {
		return this.resultOperand;
	}
	
	@Override
	public IICRNode getContainedCode() {
		return this.body;
	}
	
	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseABS_inlineICR(this);
	}
	
	public static class Generator {
		/**
		 * Every node created here gets the same code number. The result operand passed in is both
		 * the destination of the copy and the value negated in the branch.
		 */
		public static ABS_inlineICR create(IcrCodeGenerationBase algorithmBase, long codeNumber, IICROperand resultOperand, IICROperand operand) {
			MemoryBarrierICR memoryBarrierICR;
			InternalVariableICR temporaryVariable;

			memoryBarrierICR = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);

			// The temporary takes the operand's type, so the zero and minus-one literals built
			// from it below share that type.
			temporaryVariable = algorithmBase.createTemporaryVariable(operand.getType(), false, ETemporaryVariablePrefix.IN);
			memoryBarrierICR.addStatement(new DeclareAndAssignICR(codeNumber, temporaryVariable, operand, "IN"));

			// The result first receives the input unchanged, and a non-negative input leaves it
			// that way. Example: input 5 gives out 5, while input -5 passes the test below and
			// becomes (-1)*(-5) = 5.
			memoryBarrierICR.addStatement(new AssignStatementICR(codeNumber, resultOperand, temporaryVariable));

			IfStatementICR ifStatementICR = new IfStatementICR(codeNumber);

			// Tests the temporary rather than the result operand, so the branch decision rests on
			// the captured input value.
			BinaryExpressionICR binaryExpressionIf = new BinaryExpressionICR(temporaryVariable, algorithmBase.generateLiteralICR(temporaryVariable.getType(), BigInteger.ZERO), new LtOperatorICR());

			// Multiplies the result operand, which at this point equals the input, by a literal of
			// minus one.
			BinaryExpressionICR valueToAssign = new BinaryExpressionICR(algorithmBase.generateLiteralICR(temporaryVariable.getType(), BigInteger.ONE.negate()), resultOperand, new MulOperatorICR());
			AssignStatementICR assignStatementIfBranch = new AssignStatementICR(codeNumber, resultOperand, valueToAssign);

			IfBranchICR ifBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);

			ifBranchICR.addStatement(assignStatementIfBranch);
			ifBranchICR.addOperand(binaryExpressionIf);

			ifStatementICR.addBranch(ifBranchICR);

			memoryBarrierICR.addStatement(ifStatementICR);

			StatementListICR body = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			body.addStatement(memoryBarrierICR);

			return new ABS_inlineICR(codeNumber, resultOperand, body);
		}
	}
}
