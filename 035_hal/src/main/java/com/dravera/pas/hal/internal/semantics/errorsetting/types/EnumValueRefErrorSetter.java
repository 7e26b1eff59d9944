/*
 * Flags references to enumerated values that did not resolve to a declaration. The visitor checks
 * each reference node after its children. setErrorsFromCollection clears the earlier findings,
 * then reruns the check over every element of the AST root.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A reference to an enumerated value must name a value of an enumeration.
 */
public class EnumValueRefErrorSetter extends ErrorSetter {

	public EnumValueRefErrorSetter(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Removing the code first means a rerun never stacks a second copy, and the error drops once
	 * the reference resolves. The name becomes the only message parameter.
	 */
	private static void setError(TextNode node, boolean holds, String name) {
		removeError(node, ErrorCodes.TYPE_ENUM_VAL_UNDECLARED);
		if (holds) {
			List<String> params = new ArrayList<String>();
			params.add(name);
			node.addError(new TextError(ErrorCodes.TYPE_ENUM_VAL_UNDECLARED, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void defaultOut(Node node) {
		if (node instanceof PEnumeratedValueRef && ((PEnumeratedValueRef) node).getName() != null) {
			PEnumeratedValueRef ref = (PEnumeratedValueRef) node;
			// The error holds when getEnumValueDecl is null, that is, when nothing was linked to
			// this reference. Reference nodes without a name are skipped.
			setError(ref, ref.getEnumValueDecl() == null, ref.getName().getText());
		}
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		clear();
		// With no root or no element list, only the clear happens.
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
