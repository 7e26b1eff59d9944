/*
 * Depth-first visitor that, on entering each node, removes both the error and the warning form of
 * VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU from every TextNode. Nodes that are not TextNodes are
 * passed over. It holds the ReadInputVarOutsidePOU it works for, which can be read back through
 * getSetter.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Arrays;

/**
 * Takes the errors of {@link ReadInputVarOutsidePOU} (an FB variable read from another POU, and its
 * warning form) off every node of a subtree, before the subtree is checked anew.
 */
class ErrorRemover extends DepthFirstAdapter {

	/**
	 * Set once at construction and never replaced.
	 */
	private final ReadInputVarOutsidePOU _setter;

	ErrorRemover(ReadInputVarOutsidePOU setter) {
		_setter = setter;
	}

	ReadInputVarOutsidePOU getSetter() {
		return _setter;
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof TextNode) {
			// Both codes are removed in a single call, so neither the error nor the warning form
			// is left behind.
			ErrorSetter.removeError((TextNode) node, Arrays.asList(ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU,
					ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU_DEP_WARNING));
		}
	}
}
