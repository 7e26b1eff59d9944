/*
 * Checks each LD element's outgoing links against placement rules. Nothing but coils may follow a
 * coil, and nothing may follow a jump or a return. The ground rail is ignored as a successor.
 * defaultIn runs for every node entered, and both error codes are set or cleared on each LD
 * element. Errors are attached by node id rather than by text position.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Coils close a rung on the right: nothing but further coils may follow a coil. A jump or a
 * return ends the rung: nothing may follow it. Errors go on the element by its id.
 */
public class LDIllegalElementPlacement extends ErrorSetter {

	public LDIllegalElementPlacement(AstController astCtrler) {
		super(astCtrler);
	}

	private static boolean isCoil(PLDNode node) {
		return node instanceof ACoilLDNode || node instanceof ANCoilLDNode || node instanceof ASCoilLDNode
				|| node instanceof ARSCoilLDNode || node instanceof APTSCCoilLDNode || node instanceof ANTSCCoilLDNode;
	}

	@Override
	public void defaultIn(Node n) {
		// Only LD elements are checked; every other node is passed over.
		if (!(n instanceof PLDNode)) {
			return;
		}
		PLDNode node = (PLDNode) n;
		// the ground rail closes every rung: it is no element following the node
		List<PLDNode> next = new ArrayList<PLDNode>();
		if (node.getNodeOutputs() != null) {
			for (PLDNode following : node.getNodeOutputs()) {
				if (!(following instanceof AGrLDNode)) {
					next.add(following);
				}
			}
		}
		boolean jumpOrReturn = node instanceof AJmpLDNode || node instanceof ARetLDNode;
		// Any real successor makes a jump or return illegal, e.g. RET linked to a contact. RET
		// linked only to the ground rail passes.
		boolean illegalJump = jumpOrReturn && !next.isEmpty();
		boolean illegalCoil = false;
		if (isCoil(node)) {
			for (PLDNode following : next) {
				// A single non-coil successor is enough; a coil feeding another coil and then the
				// rail passes.
				illegalCoil |= !isCoil(following);
			}
		}
		setError(node, ErrorCodes.LD_ILLEGAL_JMP_RET_PLACEMENT, illegalJump);
		setError(node, ErrorCodes.LD_ILLEGAL_COIL_PLACEMENT, illegalCoil);
	}

	private static void setError(PLDNode node, ErrorCodes code, boolean holds) {
		removeError(node, code);
		// An element without an id can have its error removed but never receives a new one.
		if (holds && node.getNodeId() != null) {
			node.addError(new IdableTextError(code, new ArrayList<String>(), node.getNodeId().getText()));
		}
	}
}
