/*
 * Reports a user data type whose name matches a type of the internal library. For each types
 * element, an inner DepthFirstAdapter visits every node, and only type nodes whose parent is a
 * PTypeDecl are looked up. setErrorsFromCollection clears the earlier findings and reruns the
 * check over every element of the AST root.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;

import java.util.ArrayList;
import java.util.List;

/**
 * A data type may not have the name of an elementary or generic type.
 */
public class ReservedTypeNameUsed extends ErrorSetter {

	public ReservedTypeNameUsed(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, String name) {
		removeError(node, ErrorCodes.TYPE_RESERVED_TYPE_USED);
		if (holds) {
			List<String> params = new ArrayList<String>();
			params.add(name);
			node.addError(new TextError(ErrorCodes.TYPE_RESERVED_TYPE_USED, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
		node.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node n) {
				if (n instanceof IType && n.parent() instanceof PTypeDecl && ((IType) n).getTypeName() != null) {
					String name = ((IType) n).getTypeName();
					// The library lookup uses the upper-cased name, so Int and INT are treated
					// alike. A null result means no clash and clears the error.
					setError((TextNode) n, _astCtrler.getLibManager().getTypeFromInternalLibraryByName(name.toUpperCase()) != null, name);
				}
			}
		});
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		clear();
		// If the root or its element list is missing, the clear is all that happens.
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
