/*
 * Reports variable references that appear inside declarations rather than in code bodies. Code
 * sections are skipped entirely. For every other reference, defaultOut climbs to the enclosing
 * declaration to decide whether the reference sits in an initial value.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Initial values must be constants; a variable cannot be referenced in them.
 */
public class TypeAndVarVariableReferenceNotAllowed extends ErrorSetter {

	public TypeAndVarVariableReferenceNotAllowed(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.TYPE_AND_VAR_VARREF_NOT_SUPPORTED);
		if (holds) {
			node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_VARREF_NOT_SUPPORTED, params, Utilities.createTextPositionFromNode(node)));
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
	 * Leaving this empty stops the walk at code sections, so references in statements are never
	 * visited.
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void defaultOut(Node node) {
		// Other nodes carry nothing to check.
		if (!(node instanceof PVariableReference)) {
			return;
		}
		// A reference in a declaration section stands in an initial value unless it names the
		// variable a declaration extends.
		Node parent = node.parent();
		boolean inInit = false;
		// Climbs to the nearest enclosing declaration; outside any declaration, parent ends as
		// null and no error is set.
		while (parent != null && !(parent instanceof PVariable)) {
			parent = parent.parent();
		}
		// A reference whose parent is another reference is not reported, so only the outermost of
		// a nested reference gets the error.
		if (parent instanceof PVariable && ((PVariable) parent).getExtensionOf() != node && !(node.parent() instanceof PVariableReference)) {
			inInit = true;
		}
		// setError runs even when inInit is false, which removes an earlier error.
		setError((TextNode) node, inInit, new ArrayList<String>());
	}
}
