/*
 * Reports a parse error for every jump label placed on an IL instruction whose kind may not carry
 * one. Each begin hook sets labelAllowed for the permitted kinds: LD, formal function calls,
 * unconditional CAL, JMP and RET, and empty instructions. The traverse overrides then walk the
 * instruction's own labels, so actOnJumpLabelBegin checks the flag, and each end hook clears it
 * before the next instruction. The visitor state inherited from StateControlledVisitor gates each
 * step: children are walked only while WORKING, and NO_TRAVERSAL is turned back into WORKING
 * before the end hook.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;

import java.util.List;
import java.util.ListIterator;

/**
 * Checks that jump labels are only placed on instructions that may carry them
 * (LD, unconditional CAL, JMP, RET, formal function calls and empty instructions).
 */
public class ILJmpTypeVisitor extends StateControlledVisitor {

	// If this flag is set, a jump label is allowed for the current instruction.
	private boolean labelAllowed;
	
	/**
	 * Labels start disallowed, so a label met before any begin hook has set the flag is reported.
	 */
	public ILJmpTypeVisitor() {
		
		super();
		this.labelAllowed = false;
	}
	
	@Override
	public void actOnJumpLabelBegin(JumpLabel jumpLabel) {
		
		// The problem is recorded against the label node and traversal goes on, so each offending
		// label on an instruction gets its own report.
		if(!this.labelAllowed) {
			reportNodeProblem(jumpLabel, EProblemType.PARSE_ERROR, String.format("The jump label: '%s' must be followed by a LD, CAL, JMP, RET, or formal Function Call instruction", jumpLabel.getLabelName()));
		}
	}
	
	@Override
	public void actOnSimpleInstructionBegin(SimpleInstruction instruction) {
		
		// Only the LD operator enables a label; any other simple operator, for example ST, leaves
		// the flag false and its labels are reported.
		if(instruction.getOperator() instanceof LDOperator) {
			this.labelAllowed = true;
		}
	}
	
	@Override
	public void actOnSimpleInstructionEnd(SimpleInstruction instruction) {
		
		// Clearing here means the next instruction starts with labels disallowed unless its own
		// begin hook allows them.
		this.labelAllowed = false;
	}
	
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction instruction) {
		
		// A non-formal function call leaves the flag false, so a label on it is reported.
		if(instruction.isFormal()) {
			this.labelAllowed = true;
		}
	}
	
	@Override
	public void actOnFunctionCallInstructionEnd(FunctionCallInstruction instruction) {
		
		this.labelAllowed = false;
	}
	
	@Override
	public void actOnFBCallInstructionBegin(FBCallInstruction instruction) {
		
		// A conditional call leaves the flag false; only the unconditional form may carry a label.
		if(instruction.isUnconditional()) {
			this.labelAllowed = true;
		}
	}
	
	@Override
	public void actOnFBCallInstructionEnd(FBCallInstruction instruction) {
		
		this.labelAllowed = false;
	}
	
	@Override
	public void actOnJumpInstructionBegin(JumpInstruction instruction) {
		
		// As with calls, only an unconditional jump may carry a label.
		if(instruction.isUnconditional()) {
			this.labelAllowed = true;
		}
	}
	
	@Override
	public void actOnJumpInstructionEnd(JumpInstruction instruction) {
		
		this.labelAllowed = false;
	}
	
	@Override
	public void actOnReturnInstructionBegin(ReturnInstruction instruction) {
		
		// Only an unconditional return may carry a label; a conditional one leaves the flag false.
		if(instruction.isUnconditional()) {
			this.labelAllowed = true;
		}
	}
	
	@Override
	public void actOnReturnInstructionEnd(ReturnInstruction instruction) {
		
		this.labelAllowed = false;
	}
	
	@Override
	public void actOnEmptyInstructionBegin(EmptyInstruction instruction) {
		
		// Empty instructions allow a label unconditionally.
		this.labelAllowed = true;
	}
	
	@Override
	public void actOnEmptyInstructionEnd(EmptyInstruction instruction) {
		
		this.labelAllowed = false;
	}
	
	/**
	 * The begin hook must run before the labels are walked, since they are checked against the
	 * flag it sets. Example: an unconditional RET labelled L1 sets the flag to true, L1 is visited
	 * without a report, then the end hook clears it.
	 */
	@Override
	public void traverseReturnInstruction(ReturnInstruction returnInstruction) {
		
		this.actOnReturnInstructionBegin(returnInstruction);
		List<JumpLabel> jumpLabels = returnInstruction.getJumpLabels();
		if(getState() == VisitorStateEnum.WORKING && jumpLabels != null) {
			for(ListIterator<JumpLabel> jumpLabelIterator = jumpLabels.listIterator(); jumpLabelIterator.hasNext();) {
				jumpLabelIterator.next().acceptWalker(this);
			}
		}
		// NO_TRAVERSAL only skips this instruction's remaining children; resetting it to WORKING
		// lets the end hook run and later instructions be visited.
		if(getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		if(getState() == VisitorStateEnum.WORKING) {
			this.actOnReturnInstructionEnd(returnInstruction);
		}
	}
	
	@Override
	public void traverseSimpleInstruction(SimpleInstruction simpleInstruction) {

		this.actOnSimpleInstructionBegin(simpleInstruction);
		List<JumpLabel> jumpLabels = simpleInstruction.getJumpLabels();
		// Labels are walked before the operand, operator and accumulator state, while the flag
		// still reflects this instruction's operator.
		if(getState() == VisitorStateEnum.WORKING && jumpLabels != null) {
			for(ListIterator<JumpLabel> jumpLabelIterator = jumpLabels.listIterator(); jumpLabelIterator.hasNext();) {
				jumpLabelIterator.next().acceptWalker(this);
			}
		}
		AOperator operator = simpleInstruction.getOperator();
		Expression operand = simpleInstruction.getOperand();
		AccuVariable accuState = simpleInstruction.getAccuState();
		if(getState() == VisitorStateEnum.WORKING && operand != null) {
			operand.acceptWalker(this);
		}
		if(getState() == VisitorStateEnum.WORKING && operator != null) {
			operator.acceptWalker(this);
		}
		if(getState() == VisitorStateEnum.WORKING && accuState != null) {
			accuState.acceptWalker(this);
		}
		if(getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		if(getState() == VisitorStateEnum.WORKING) {
			this.actOnSimpleInstructionEnd(simpleInstruction);
		}
	}

	@Override
	public void traverseExpressionInstruction(ExpressionInstruction expressionInstruction) {

		// No override in this class sets labelAllowed for expression instructions, so this
		// instruction's kind does not enable the labels walked here.
		this.actOnExpressionInstructionBegin(expressionInstruction);
		List<JumpLabel> jumpLabels = expressionInstruction.getJumpLabels();
		if(getState() == VisitorStateEnum.WORKING && jumpLabels != null) {
			for(ListIterator<JumpLabel> jumpLabelIterator = jumpLabels.listIterator(); jumpLabelIterator.hasNext();) {
				jumpLabelIterator.next().acceptWalker(this);
			}
		}
		AOperator operator = expressionInstruction.getOperator();
		AccuVariable accuState = expressionInstruction.getAccuState();
		InstructionList expressionInstructionList = expressionInstruction.getInstructionList();
		if(getState() == VisitorStateEnum.WORKING && operator != null) {
			operator.acceptWalker(this);
		}
		if(getState() == VisitorStateEnum.WORKING && expressionInstructionList != null) {
			// The nested instructions set and clear the flag through their own hooks, after this
			// instruction's labels have already been checked.
			expressionInstructionList.acceptWalker(this);
		}
		if(getState() == VisitorStateEnum.WORKING && accuState != null) {
			accuState.acceptWalker(this);
		}
		if(getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		if(getState() == VisitorStateEnum.WORKING) {
			this.actOnExpressionInstructionEnd(expressionInstruction);
		}
	}

	@Override
	public void traverseFBCallInstruction(FBCallInstruction fbCallInstruction) {
		
		this.actOnFBCallInstructionBegin(fbCallInstruction);
		List<JumpLabel> jumpLabels = fbCallInstruction.getJumpLabels();
		if(getState() == VisitorStateEnum.WORKING && jumpLabels != null) {
			for(ListIterator<JumpLabel> jumpLabelIterator = jumpLabels.listIterator(); jumpLabelIterator.hasNext();) {
				jumpLabelIterator.next().acceptWalker(this);
			}
		}
		// The function block reference and the parameter assignments are visited only after the
		// labels, so they cannot affect the label check.
		if(getState() == VisitorStateEnum.WORKING) {
			PouReference fbReference = fbCallInstruction.getFBReference();
			if(fbReference != null) {
				fbReference.acceptWalker(this);
			}
		}
		if(getState() == VisitorStateEnum.WORKING) {
			for(ListIterator<ParameterAssignment> paramIterator = fbCallInstruction.getParameterAssignments().listIterator(); paramIterator.hasNext();) {
				paramIterator.next().acceptWalker(this);
			}
		}
		if(getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		if(getState() == VisitorStateEnum.WORKING) {
			this.actOnFBCallInstructionEnd(fbCallInstruction);
		}
	}
	
	@Override
	public void traverseFunctionCallInstruction(FunctionCallInstruction functionCallInstruction) {
		
		this.actOnFunctionCallInstructionBegin(functionCallInstruction);
		List<JumpLabel> jumpLabels = functionCallInstruction.getJumpLabels();
		AccuVariable accuState = functionCallInstruction.getAccuState();
		if(getState() == VisitorStateEnum.WORKING && jumpLabels != null) {
			for(ListIterator<JumpLabel> jumpLabelIterator = jumpLabels.listIterator(); jumpLabelIterator.hasNext();) {
				jumpLabelIterator.next().acceptWalker(this);
			}
		}
		if(getState() == VisitorStateEnum.WORKING && functionCallInstruction.getReferencedFunction() != null) {
			functionCallInstruction.getReferencedFunction().acceptWalker(this);
		}
		if(getState() == VisitorStateEnum.WORKING) {
			for(ListIterator<ParameterAssignment> paramIterator = functionCallInstruction.getParameterAssignments().listIterator(); paramIterator.hasNext();) {
				paramIterator.next().acceptWalker(this);
			}
		}
		if(getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		// Unlike simple and expression instructions, the accumulator state is visited after the
		// NO_TRAVERSAL reset, so it is walked even when a hook asked to skip this instruction's
		// children.
		if(getState() == VisitorStateEnum.WORKING && accuState != null) {
			accuState.acceptWalker(this);
		}
		if(getState() == VisitorStateEnum.WORKING) {
			this.actOnFunctionCallInstructionEnd(functionCallInstruction);
		}
	}
	
	@Override
	public void traverseJumpInstruction(JumpInstruction jumpInstruction) {
		
		// The jump target from getJumpLabel is not walked here, so only the labels placed on the
		// jump instruction itself are checked.
		this.actOnJumpInstructionBegin(jumpInstruction);
		List<JumpLabel> jumpLabels = jumpInstruction.getJumpLabels();
		if(getState() == VisitorStateEnum.WORKING && jumpLabels != null) {
			for(ListIterator<JumpLabel> jumpLabelIterator = jumpLabels.listIterator(); jumpLabelIterator.hasNext();) {
				jumpLabelIterator.next().acceptWalker(this);
			}
		}
		if(getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		if(getState() == VisitorStateEnum.WORKING) {
			this.actOnJumpInstructionEnd(jumpInstruction);
		}
	}
}
