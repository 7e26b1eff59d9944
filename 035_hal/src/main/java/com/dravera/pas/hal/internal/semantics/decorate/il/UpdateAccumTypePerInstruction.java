/*
 * Works out, for each IL instruction list, the set of types the accumulator may hold before each
 * operation, together with its predecessor and successor links. These are stored in a new
 * IlExecutionFlowInfo on every operation. flow() first resets that info, then passes the sets
 * forward: after() maps a set through one operation, and the result goes to the next operation
 * unless the operation is JMP or RET, and to the labelled operation for every jump. Jump targets
 * are only read here, never resolved, so label references must already be linked, for example by
 * LabelRefResolver.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PLabelRef;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * AST Visitor that follows the flow of each instruction list and notes at each operation the
 * types the accumulator can have when it runs, and the operations before and after it (see
 * {@link IlExecutionFlowInfo}): LD sets the type of its operand, an arithmetic or bit operation the
 * common type of accumulator and operand, a comparison BOOL, a function call the result type of
 * the function, a function block call leaves it undefined; a jump carries the accumulator to its
 * label.
 *
 * @see DecorationUpdater
 */
public class UpdateAccumTypePerInstruction extends DecorationUpdater {

	public UpdateAccumTypePerInstruction(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	/**
	 * Each list is processed as a whole once the walk has finished its children.
	 */
	@Override
	public void outAIlInstructionList(AIlInstructionList node) {
		flow(node);
	}

	/**
	 * Trace of a backward jump with ops 0: LD x (INT), 1: L: ADD y (DINT), 2: JMPC L. In round 1,
	 * op 1 receives {INT} and passes {common(INT, DINT)} on to op 2, and the jump adds that type
	 * to op 1. In round 2, op 1 is recomputed with both incoming types.
	 */
	private void flow(PIlInstructionList list) {
		List<PIlOperation> ops = new ArrayList<PIlOperation>();
		if (list.getIlInstruction() != null) {
			for (PIlInstruction instruction : list.getIlInstruction()) {
				// Instructions without an operation are left out, so their neighbours link
				// directly across them.
				if (instruction.getIlOperation() != null) {
					ops.add(instruction.getIlOperation());
				}
			}
		}
		// Fresh info is created on every run, which drops any sets left from an earlier run. Below
		// this point the sets only grow.
		for (PIlOperation op : ops) {
			op.setExecutionFlowInfo(new IlExecutionFlowInfo());
		}
		// Two rounds carry the accumulator over backward jumps too.
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < ops.size(); i++) {
				PIlOperation op = ops.get(i);
				IlExecutionFlowInfo info = op.getExecutionFlowInfo();
				// The set is read as it stands at that moment. In round 1, a label that is reached
				// only by a later backward jump has not yet received that jump's types.
				Set<IType> after = after(op, info.getAccumTypeList());
				// JMP and RET never fall through, so the next operation gets neither a predecessor
				// link nor types from them. JMPC and JMPCN do fall through.
				boolean unconditional = op instanceof AJmpIlOperation || op instanceof ARetIlOperation;
				if (i + 1 < ops.size()) {
					// The next link is set even after JMP or RET, because it records list order
					// rather than flow.
					info.setNextOperation(ops.get(i + 1));
					if (!unconditional) {
						IlExecutionFlowInfo next = ops.get(i + 1).getExecutionFlowInfo();
						next.addPrevOperation(op);
						for (IType type : after) {
							next.addAccumType(type);
						}
					}
				}
				PLabelRef label = label(op);
				// A jump whose label was never linked adds nothing to any operation.
				if (label != null && label.getJumpTarget() != null) {
					PIlOperation target = operationAt(label.getJumpTarget());
					// The target is null when the label's instruction has no operation, and the
					// jump then feeds nothing.
					if (target != null && target.getExecutionFlowInfo() != null) {
						target.getExecutionFlowInfo().addPrevOperation(op);
						for (IType type : after) {
							target.getExecutionFlowInfo().addAccumType(type);
						}
					}
				}
			}
		}
	}

	private static PLabelRef label(PIlOperation op) {
		if (op instanceof AJmpIlOperation) {
			return ((AJmpIlOperation) op).getLabelRef();
		}
		if (op instanceof AJmpcIlOperation) {
			return ((AJmpcIlOperation) op).getLabelRef();
		}
		if (op instanceof AJmpcnIlOperation) {
			return ((AJmpcnIlOperation) op).getLabelRef();
		}
		return null;
	}

	/**
	 * The operation of the instruction a jump target (label) belongs to.
	 */
	private static PIlOperation operationAt(Node target) {
		Node node = target;
		// Climbs parents until it reaches an instruction, and returns null if the label is not
		// inside one.
		while (node != null && !(node instanceof PIlInstruction)) {
			node = node.parent();
		}
		return node == null ? null : ((PIlInstruction) node).getIlOperation();
	}

	/**
	 * The types of the accumulator after the operation ran, given the types before.
	 */
	private Set<IType> after(PIlOperation op, Set<IType> before) {
		Set<IType> result = new LinkedHashSet<IType>();
		// LD and LDN replace the accumulator, so the incoming set is ignored and only the operand
		// type remains.
		if (op instanceof ALoadIlOperation || op instanceof ALoadnotIlOperation) {
			add(result, operandType(op));
		} else if (op instanceof AAddIlOperation || op instanceof ASubIlOperation || op instanceof AMulIlOperation
				|| op instanceof ADivIlOperation || op instanceof AModIlOperation || op instanceof AAndIlOperation
				|| op instanceof AAndnIlOperation || op instanceof AOrIlOperation || op instanceof AOrnIlOperation
				|| op instanceof AXorIlOperation || op instanceof AXornIlOperation) {
			IType operand = operandType(op);
			// Each incoming type is combined with the operand. For example, {INT, DINT} with an
			// INT operand gives {INT, common(DINT, INT)}, and any pair without a common type is
			// dropped by add().
			for (IType accum : before) {
				add(result, common(accum, operand));
			}
		} else if (op instanceof AEqIlOperation || op instanceof ANeIlOperation || op instanceof AGtIlOperation
				|| op instanceof AGeIlOperation || op instanceof ALtIlOperation || op instanceof ALeIlOperation) {
			// A comparison yields BOOL even when the incoming set is empty.
			add(result, _astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		} else if (op instanceof AFunctionIlOperation || op instanceof AFormalFuncCallIlOperation) {
			PFunctionRef ref = op instanceof AFunctionIlOperation
					? ((AFunctionIlOperation) op).getFunctionRef() : ((AFormalFuncCallIlOperation) op).getFunctionRef();
			// An unresolved function reference leaves the result set empty.
			if (ref != null && ref.getFunctionDefinition() != null && ref.getFunctionDefinition().getReturnVariable() != null) {
				add(result, ref.getFunctionDefinition().getReturnVariable().getType());
			}
		} else if (op instanceof ACalIlOperation || op instanceof ACalcIlOperation || op instanceof ACalcnIlOperation
				|| op instanceof ANonFormalCalIlOperation || op instanceof ANonFormalCalcIlOperation
				|| op instanceof ANonFormalCalcnIlOperation) {
			// the accumulator is undefined after a function block call
		} else {
			// Jumps, RET and every operation not listed above pass the accumulator set through
			// unchanged.
			result.addAll(before);
		}
		return result;
	}

	/**
	 * Nulls are skipped, so an untyped operand or an unknown function adds nothing to the set.
	 */
	private static void add(Set<IType> types, IType type) {
		if (type != null) {
			types.add(type);
		}
	}

	private IType operandType(PIlOperation op) {
		// A new getter is made for each call and applied to the whole operation node, which
		// reports the operand's type.
		ILOperationOperandTypeGetter getter = new ILOperationOperandTypeGetter(_astController);
		op.apply(getter);
		return getter.getType();
	}

	/**
	 * Follows the same rules as UpdateExprTypeRef's common(): matching names keep the left type,
	 * otherwise the role checker's smallest common type is used, and null is returned if there is
	 * none.
	 */
	private IType common(IType left, IType right) {
		if (left == null || right == null) {
			return null;
		}
		if (left.getTypeName() != null && left.getTypeName().equalsIgnoreCase(right.getTypeName())) {
			return left;
		}
		String name = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMagAnyBit(left, right);
		return name == null ? null : _astController.getLibManager().getTypeFromInternalLibraryByName(name);
	}
}
