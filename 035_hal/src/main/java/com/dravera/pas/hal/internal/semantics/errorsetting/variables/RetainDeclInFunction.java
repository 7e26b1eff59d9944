/*
 * Reports ordinary, input and output variable blocks qualified RETAIN or RETAIN PERSISTENT when
 * they sit inside a function element. Each out-visit passes the block's own qualifier to
 * retainInFunction and sets or clears the error on the block, with no message parameters. Because
 * setError removes the error before testing, a block whose qualifier is dropped, or that no longer
 * sits in a function, loses its report on the next visit.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RETAIN and PERSISTENT declarations are not allowed in a function: a function keeps no state between calls.
 */
public class RetainDeclInFunction extends ErrorSetter {

	public RetainDeclInFunction(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Replaces the error of this check on the node: the old one is removed, a new one added when
	 * the condition holds.
	 */
	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.VAR_RP_NOT_ALLOWED_IN_FUNCTION);
		if (holds) {
			node.addError(new TextError(ErrorCodes.VAR_RP_NOT_ALLOWED_IN_FUNCTION, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static List<String> names(PVariable variable) {
		List<String> params = new ArrayList<String>();
		if (variable.getVarNames() != null && !variable.getVarNames().isEmpty()) {
			params.add(variable.getVarNames().getFirst().getText());
		}
		return params;
	}

	/**
	 * A CONSTANT or null qualifier yields false. A RETAIN block inside a function block, a program
	 * or a global list also yields false.
	 */
	private static boolean retainInFunction(TextNode block, PVarQualifier qualifier) {
		// The qualifier is tested first, so the containing element is looked up only for retain
		// blocks.
		return (qualifier instanceof ARetainVarQualifier || qualifier instanceof ARetainPersistentVarQualifier)
				&& Utilities.getContainingElem(block) instanceof AFunctionElem;
	}

	@Override
	public void outAOrdinaryVariables(AOrdinaryVariables node) {
		// The message takes no parameters, so a shared empty list is passed.
		setError(node, retainInFunction(node, node.getVarQualifier()), Collections.<String>emptyList());
	}

	@Override
	public void outAInputVariables(AInputVariables node) {
		setError(node, retainInFunction(node, node.getVarQualifier()), Collections.<String>emptyList());
	}

	@Override
	public void outAOutputVariables(AOutputVariables node) {
		setError(node, retainInFunction(node, node.getVarQualifier()), Collections.<String>emptyList());
	}
}
