/*
 * Reports a VAR_EXTERNAL whose declared type name differs from that of the global it is linked to.
 * After an external variables section is visited, each entry is compared with the declaration that
 * getGlobalDecl returns. setErrorsFromCollection clears and reruns this over every element, so the
 * results follow changes in the globals.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * A VAR_EXTERNAL must be declared with the type of the global variable it refers to.
 */
public class TypeExternalGlobalConflict extends ErrorSetter {

	public TypeExternalGlobalConflict(AstController astCtrler) {
		super(astCtrler);
	}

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
	public void outAExternalVariables(AExternalVariables node) {
		if (node.getExternalVariable() == null) {
			return;
		}
		for (PExternalVariable external : node.getExternalVariable()) {
			// A missing link, or a missing type on either side, yields no conflict and clears the
			// error. The comparison is by type name, ignoring case: Int against INT passes, while
			// INT against DINT fails.
			boolean conflict = external.getGlobalDecl() != null && external.getType() != null && external.getGlobalDecl().getType() != null
					&& !external.getType().getTypeName().equalsIgnoreCase(external.getGlobalDecl().getType().getTypeName());
			setError(external, ErrorCodes.TYPE_EXTERN_GLOBAL_CONFLICT, conflict,
					names(external.getName() == null ? "" : external.getName().getText()));
		}
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		clear();
		// With no root or element list, only the clear runs.
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
