/*
 * Sets or clears the IL_UNSUPPORTED_OPER_IN_PARAM error on each IL input parameter as the visitor
 * leaves it. The error holds when the parameter carries a non-empty IL operation list, and its
 * message takes no parameters.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;

import java.util.ArrayList;
import java.util.List;

/**
 * IL operations cannot be given as the value of a formal parameter.
 */
public class UnsupportedILOperationInFormalParam extends ErrorSetter {

	public UnsupportedILOperationInFormalParam(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Removes this node's error of the given code before deciding, so running the visit again
	 * leaves at most one report. A new TextError, positioned from the node's text, is added only
	 * when holds is true.
	 */
	private static void setError(TextNode node, ErrorCodes code, boolean holds, List<String> params) {
		removeError(node, code);
		if (holds) {
			node.addError(new TextError(code, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static List<String> names(String... texts) {
		List<String> params = new ArrayList<String>();
		for (String text : texts) {
			params.add(text);
		}
		return params;
	}

	@Override
	public void outAInputIlParam(AInputIlParam node) {
		// A null or empty operation list both count as no operation, so the error is cleared in
		// either case.
		setError(node, ErrorCodes.IL_UNSUPPORTED_OPER_IN_PARAM, node.getIlOperation() != null && !node.getIlOperation().isEmpty(),
				new ArrayList<String>());
	}
}
