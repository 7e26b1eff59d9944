/*
 * Flags operations that the execution flow info marks as having a prev count of zero, except the
 * first operation of each instruction list. It relies on that flow info already being attached to
 * the operations when the list is left. Each operation gets its error set or cleared on every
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
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * An IL operation that follows an unconditional jump or return and is no jump target is never reached.
 */
public class ILUnreachableCodeChecker extends ErrorSetter {

	public ILUnreachableCodeChecker(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.IL_UNREACHABLE_CODE);
		if (holds) {
			node.addError(new TextError(ErrorCodes.IL_UNREACHABLE_CODE, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void outAIlInstructionList(AIlInstructionList node) {
		if (node.getIlInstruction() == null) {
			return;
		}
		// The first operation is the list's entry point; it has no predecessor yet is reachable,
		// so it is exempt.
		boolean first = true;
		for (PIlInstruction instruction : node.getIlInstruction()) {
			PIlOperation op = instruction.getIlOperation();
			if (op == null) {
				continue;
			}
			// Operations without flow info are never flagged. For JMP L followed by an unlabelled
			// ADD, the ADD is flagged once its prev count is zero.
			setError(op, !first && op.getExecutionFlowInfo() != null && op.getExecutionFlowInfo().getPrevCount() == 0,
					new ArrayList<String>());
			// Set only after a real operation, so instructions without one do not consume the
			// entry exemption.
			first = false;
		}
	}
}
