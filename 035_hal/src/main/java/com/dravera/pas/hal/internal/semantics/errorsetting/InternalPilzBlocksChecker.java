/*
 * Reports the use of an internal system-library block from user code: a call to an internal
 * function, or a type reference that names an internal function block. defaultIn is reached for
 * every node of the walk. Only function references and type references that have a name are passed
 * on to check, which decides the error for that node.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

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

import com.dravera.pas.hal.internal.PilzBlocks;

/**
 * The user's POUs may not call an internal block of the system library (see {@link PilzBlocks}):
 * neither call an internal function nor declare an instance of an internal function block.
 * Parameter: the block name.
 */
public class InternalPilzBlocksChecker extends ErrorSetter {

	public InternalPilzBlocksChecker(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * A node outside any element gives null and counts as not user code, as does anything in a
	 * library element.
	 */
	private boolean isUserElement(Node node) {
		PElem elem = Utilities.getContainingElem(node);
		return elem != null && !Utilities.isLibraryElement(elem, _astCtrler.getAstRoot());
	}

	/**
	 * Removes any earlier ALL_PILZ_INTERNAL_BLOCK_USED from the node first, so a rerun never
	 * stacks duplicates and a renamed call loses its error. A new error, with the block name as
	 * its only parameter, is added only for an internal name inside a user element.
	 */
	private void check(TextNode errorNode, String name, boolean internal) {
		removeError(errorNode, ErrorCodes.ALL_PILZ_INTERNAL_BLOCK_USED);
		if (internal && isUserElement(errorNode)) {
			List<String> params = new ArrayList<String>();
			params.add(name);
			errorNode.addError(new TextError(ErrorCodes.ALL_PILZ_INTERNAL_BLOCK_USED, params,
					Utilities.createTextPositionFromNode(errorNode)));
		}
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PFunctionRef && ((PFunctionRef) node).getFunctionName() != null) {
			String name = ((PFunctionRef) node).getFunctionName().getText();
			check((TextNode) node, name, PilzBlocks.isInternalPilzFunction(name));
		} else if (node instanceof PTypeReference && ((PTypeReference) node).getName() != null) {
			String name = ((PTypeReference) node).getName().getText();
			check((TextNode) node, name, PilzBlocks.isInternalPilzBlock(name));
		}
	}
}
