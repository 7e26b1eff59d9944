/*
 * Checks that a code section's end keyword fits the kind of POU containing it. inACodeSection
 * finds the containing element and picks the end node class expected for a program, a function
 * block or a function. It then sets or clears a syntax error on the end node.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The end keyword of a POU's code must match its start: PROGRAM .. END_PROGRAM, FUNCTION_BLOCK ..
 * END_FUNCTION_BLOCK, FUNCTION .. END_FUNCTION. The declarations and the code are separate texts,
 * so each parses on its own; a mismatch is reported here as a syntax error at the end keyword.
 * Parameter: the end keyword found.
 */
public class POUStartEndMismatch extends ErrorSetter {

	public POUStartEndMismatch(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void inACodeSection(ACodeSection node) {
		PPou end = node.getEndPou();
		// Without an end keyword there is nothing to compare.
		if (end == null) {
			return;
		}
		PElem elem = Utilities.getContainingElem(node);
		boolean matches;
		if (elem instanceof APouElem && ((APouElem) elem).getPou() instanceof AProgramPou) {
			matches = end instanceof AProgramEndPou;
		} else if (elem instanceof APouElem && ((APouElem) elem).getPou() instanceof AFunctionblockPou) {
			matches = end instanceof AFbEndPou;
		} else if (elem instanceof AFunctionElem) {
			matches = end instanceof AFunctionEndPou;
		} else {
			// Other element kinds are left alone, without clearing an error from an earlier run.
			return;
		}
		removeError(end, ErrorCodes.SYNTAX_ERROR);
		if (!matches) {
			List<String> params = new ArrayList<String>();
			// The parameter is the end node's text as toString gives it, trimmed of surrounding
			// whitespace.
			params.add(end.toString().trim());
			end.addError(new TextError(ErrorCodes.SYNTAX_ERROR, params, Utilities.createTextPositionFromNode(end)));
		}
	}
}
