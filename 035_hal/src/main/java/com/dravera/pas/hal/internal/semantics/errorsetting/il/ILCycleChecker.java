/*
 * Flags unconditional jumps that go back to an earlier or the same operation with no conditional
 * jump or return in between. For each instruction list it flattens the operations into an indexed
 * list. It then locates every JMP's target index through the label's jump-target node, and scans
 * the range between target and jump for an exit. Every JMP gets its error set or cleared on each
 * pass.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * An unconditional jump back to a label with no conditional jump or return between them loops for ever.
 */
public class ILCycleChecker extends ErrorSetter {

	public ILCycleChecker(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.IL_INFINITE_LOOP);
		if (holds) {
			node.addError(new TextError(ErrorCodes.IL_INFINITE_LOOP, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void outAIlInstructionList(AIlInstructionList node) {
		if (node.getIlInstruction() == null) {
			return;
		}
		// Operations are gathered in instruction order; instructions without an operation are
		// skipped, so indices count operations only.
		List<PIlOperation> ops = new ArrayList<PIlOperation>();
		for (PIlInstruction instruction : node.getIlInstruction()) {
			if (instruction.getIlOperation() != null) {
				ops.add(instruction.getIlOperation());
			}
		}
		for (int i = 0; i < ops.size(); i++) {
			if (!(ops.get(i) instanceof AJmpIlOperation)) {
				continue;
			}
			AJmpIlOperation jump = (AJmpIlOperation) ops.get(i);
			int target = -1;
			if (jump.getLabelRef() != null && jump.getLabelRef().getJumpTarget() != null) {
				Node n = jump.getLabelRef().getJumpTarget();
				// Walks up from the label's target node to its enclosing instruction. The target
				// stays -1 when there is none, or when that instruction's operation is not in the
				// list.
				while (n != null && !(n instanceof PIlInstruction)) {
					n = n.parent();
				}
				target = n == null ? -1 : ops.indexOf(((PIlInstruction) n).getIlOperation());
			}
			// Only backward or self jumps qualify. For ops [LD, ADD, JMP L] with L on LD, the
			// target is 0 and i is 2. The scan of indices 0 and 1 finds no exit, so the error
			// holds. A target equal to i gives an empty scan and is flagged.
			boolean loop = target >= 0 && target <= i;
			for (int k = target; loop && k < i; k++) {
				PIlOperation op = ops.get(k);
				// The loop continues only while no JMPC, JMPCN, RET, RETC or RETCN has been seen.
				// A single such operation anywhere in the range clears the flag.
				loop = !(op instanceof AJmpcIlOperation || op instanceof AJmpcnIlOperation || op instanceof ARetIlOperation
						|| op instanceof ARetcIlOperation || op instanceof ARetcnIlOperation);
			}
			// Called for every JMP, whether or not it loops, so adding an exit inside the range
			// removes an earlier error.
			setError(jump, loop, new ArrayList<String>());
		}
	}
}
