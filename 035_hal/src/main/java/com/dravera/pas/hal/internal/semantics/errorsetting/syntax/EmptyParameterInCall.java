/*
 * Reports an input parameter assignment that has no value by attaching a TextError at the
 * assignment.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.syntax;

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
 * A formal input parameter of a call needs a value: "F(IN1 := )" is reported. Parameter: the
 * parameter name.
 */
public class EmptyParameterInCall extends ErrorSetter {

	public EmptyParameterInCall(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void inAInputParamAssignment(AInputParamAssignment node) {
		// The old error is removed first, so a value given later clears it.
		removeError(node, ErrorCodes.STATEMENT_PARAM_MISSING_SYNTAX);
		if (node.getValue() == null) {
			List<String> params = new ArrayList<String>();
			// The message names the parameter by its trimmed text, or by an empty string when
			// there is no input.
			params.add(node.getInp() == null ? "" : node.getInp().toString().trim());
			node.addError(new TextError(ErrorCodes.STATEMENT_PARAM_MISSING_SYNTAX, params,
					Utilities.createTextPositionFromNode(node)));
		}
	}
}
