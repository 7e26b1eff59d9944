/*
 * Reports rising and falling edge declarations, in plain and safe forms, when they appear inside a
 * function element. Each of the four out-visits calls setError with the result of inFunction and
 * the variable's first declared name. A declaration that no longer sits in a function therefore
 * has its report removed on the next visit.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Edge variables (R_EDGE, F_EDGE) are not allowed in a function: a function keeps no state between calls.
 */
public class EdgeDeclInFunction extends ErrorSetter {

	public EdgeDeclInFunction(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Replaces the error of this check on the node: the old one is removed, a new one added when
	 * the condition holds.
	 */
	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.VAR_EDGE_NOT_ALLOWED_IN_FUNCTION);
		if (holds) {
			node.addError(new TextError(ErrorCodes.VAR_EDGE_NOT_ALLOWED_IN_FUNCTION, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	/**
	 * Only the first name of a multi-name declaration goes into the message: for a declaration of
	 * a and b, only a is passed. A declaration with no names gives an empty list.
	 */
	private static List<String> names(PVariable variable) {
		List<String> params = new ArrayList<String>();
		if (variable.getVarNames() != null && !variable.getVarNames().isEmpty()) {
			params.add(variable.getVarNames().getFirst().getText());
		}
		return params;
	}

	/**
	 * Only a function element counts here. Declarations in function blocks, programs or any other
	 * element yield false.
	 */
	private static boolean inFunction(Node node) {
		return Utilities.getContainingElem(node) instanceof AFunctionElem;
	}

	@Override
	public void outAREdgeVariable(AREdgeVariable node) {
		// The error is placed on the declaration node itself, not on its name.
		setError(node, inFunction(node), names(node));
	}

	@Override
	public void outAFEdgeVariable(AFEdgeVariable node) {
		setError(node, inFunction(node), names(node));
	}

	@Override
	public void outASafeREdgeVariable(ASafeREdgeVariable node) {
		setError(node, inFunction(node), names(node));
	}

	@Override
	public void outASafeFEdgeVariable(ASafeFEdgeVariable node) {
		setError(node, inFunction(node), names(node));
	}
}
