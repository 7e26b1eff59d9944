package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.BoolOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ASymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;

/**
 * Recursively check if an ASymbolReference occurs within any instructions.
 * 
 */
class OverwriteDetector extends StateControlledVisitor {
	/**
	 * Only the first segment of this reference is compared. Any access to a member of the same
	 * root variable therefore counts as an overwrite.
	 */
	private final ASymbolReference watchedReference;
	private boolean overwrittenByVariable = false;
	private boolean overwrittenByCall = false;

	/**
	 * Check whether the supplied reference is overwritten by any simple
	 * instructions. Function calls are counted as overwrites as well, but their
	 * arguments are still investigated.
	 * 
	 * @param instructionList
	 *            the instructions to search
	 * @param reference
	 *            the reference to look for
	 * @return true if the reference is overwritten by some instruction.
	 */
	public static boolean containsOverwrite(InstructionList instructionList, ASymbolReference reference) {
		// A fresh detector is created per query because the flags only accumulate and are never
		// reset.
		OverwriteDetector od = new OverwriteDetector(reference);
		instructionList.acceptWalker(od);
		// Calls and variable writes are tracked separately but reported together.
		return od.overwrittenByVariable || od.overwrittenByCall;
	}

	/**
	 * Recursively search for the supplied reference. The reference may occur as
	 * actual variable in a simple instruction or as function result in another
	 * instruction.
	 * 
	 * @param reference
	 *            the reference to look for
	 */
	private OverwriteDetector(ASymbolReference reference) {
		watchedReference = reference;
	}

	/**
	 * Check if the referenced function is the same to the watched reference.
	 */
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction actualMember) {
		// The flags are combined with OR, so a later non-matching call never clears an earlier
		// hit.
		overwrittenByCall |= actualMember.getReferencedFunction().equals(watchedReference);
	}

	/**
	 * Check if any variable reference start with the watched reference.
	 */
	@Override
	public void actOnVariableReferenceBegin(VariableReference variableReference) {
		// Only variable references reached through a traversal state that was not switched off get
		// here. Those are operands of ST or Bool instructions and output parameters.
		overwrittenByVariable |= sameFirstSegment(variableReference, watchedReference);
	}

	/**
	 * Ignore all input parameters because they will get called by value, which
	 * means the original variables can't be changed through them.
	 */
	@Override
	public void actOnParameterAssignmentBegin(ParameterAssignment assignment) {
		// Only PARAM_OUT assignments are walked. Any other direction stops descent into that
		// assignment.
		if (assignment.getDirection() != DirectionEnum.PARAM_OUT) {
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}

	/**
	 * Ignore all instructions that do not change state of the VM or the DB.
	 */
	@Override
	public void actOnSimpleInstructionBegin(SimpleInstruction simpleInstruction) {
		AOperator operator = simpleInstruction.getOperator();
		// Only ST and Bool operators count as writes. Any other instruction skips its children, so
		// its operand references are never checked.
		boolean isOverwritingOperator = operator instanceof STOperator || //
				operator instanceof BoolOperator;

		if (!isOverwritingOperator) {
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}

	/**
	 * firstElement throws if either reference has no segments. Both references must contain at
	 * least one segment.
	 */
	private boolean sameFirstSegment(ASymbolReference reference, ASymbolReference other) {
		ReferenceSegment firstA = (ReferenceSegment) reference.getContainedSegments().firstElement();
		ReferenceSegment firstB = (ReferenceSegment) other.getContainedSegments().firstElement();
		return firstA.equals(firstB);
	}
}
