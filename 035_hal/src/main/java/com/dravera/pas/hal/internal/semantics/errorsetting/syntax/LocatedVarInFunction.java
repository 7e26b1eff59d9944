/*
 * Reports each variable declaration with a location prefix when its containing element is a
 * function. The check runs in defaultOut for every PVariable. setError first drops the old error,
 * so the result reflects the current text.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.syntax;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * A function cannot declare variables at a location (AT %I..., AT %Q...).
 */
public class LocatedVarInFunction extends ErrorSetter {

	public LocatedVarInFunction(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.VAR_LOCATED_IN_FUNCTION_SYNTAX);
		if (holds) {
			node.addError(new TextError(ErrorCodes.VAR_LOCATED_IN_FUNCTION_SYNTAX, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static List<String> names(PVariable variable) {
		List<String> params = new ArrayList<String>();
		if (variable.getVarNames() != null && !variable.getVarNames().isEmpty()) {
			// Only the first name goes into the message, even when a declaration lists several.
			params.add(variable.getVarNames().getFirst().getText());
		}
		return params;
	}

	@Override
	public void defaultOut(Node node) {
		if (node instanceof PVariable) {
			PVariable variable = (PVariable) node;
			// Any non-null location prefix counts, whatever the address.
			setError(variable, variable.getLocationPrefix() != null && Utilities.getContainingElem(variable) instanceof AFunctionElem,
					names(variable));
		}
	}
}
