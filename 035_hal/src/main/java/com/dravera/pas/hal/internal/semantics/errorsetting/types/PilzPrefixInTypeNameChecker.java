/*
 * Flags user-declared names that begin with RESERVED_PREFIX. defaultIn is called for every node
 * entered, and three kinds are checked: POU names, function names, and type declarations directly
 * under a PTypeDecl. All of them go through check, which skips elements that isUserElement
 * rejects.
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
 * The names of the user's POUs and data types may not begin with the prefix reserved for the
 * maker's own blocks and types, the one the error code names. Library elements are not checked.
 * Parameters: the name, the prefix.
 */
public class PilzPrefixInTypeNameChecker extends ErrorSetter {
	public static final String RESERVED_PREFIX = "PILZ";

	public PilzPrefixInTypeNameChecker(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Returns false when the node sits in no element, or when its element is a library element of
	 * the AST root.
	 */
	private boolean isUserElement(Node node) {
		PElem elem = Utilities.getContainingElem(node);
		return elem != null && !Utilities.isLibraryElement(elem, _astCtrler.getAstRoot());
	}

	private void check(TextNode errorNode, String name) {
		// Clearing comes first, so a renamed element or a library element loses any error left
		// from a previous run.
		removeError(errorNode, ErrorCodes.ALL_PILZ_PREFIX_USED);
		// Upper-casing with Locale.ROOT keeps the comparison independent of the default locale.
		// Only the name is upper-cased, so the constant must be written in upper case for the
		// match to work.
		if (name != null && name.toUpperCase(Locale.ROOT).startsWith(RESERVED_PREFIX) && isUserElement(errorNode)) {
			List<String> params = new ArrayList<String>();
			params.add(name);
			params.add(RESERVED_PREFIX);
			errorNode.addError(new TextError(ErrorCodes.ALL_PILZ_PREFIX_USED, params, Utilities.createTextPositionFromNode(errorNode)));
		}
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PPou && ((PPou) node).getName() != null) {
			check(((PPou) node).getName(), ((PPou) node).getName().getText());
		} else if (node instanceof AFunctionVarSection && ((AFunctionVarSection) node).getName() != null) {
			check(((AFunctionVarSection) node).getName(), ((AFunctionVarSection) node).getName().getText());
		} else if (node instanceof IType && node.parent() instanceof PTypeDecl) {
			check((TextNode) node, ((IType) node).getTypeName());
		}
	}
}
