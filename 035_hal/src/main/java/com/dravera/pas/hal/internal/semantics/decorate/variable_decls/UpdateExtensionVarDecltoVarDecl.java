/*
 * Walks the declarations and adds to the changed variables every variable that extends another and
 * whose reference to that other variable is resolved. Code sections and unrecognised elements are
 * skipped.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_decls;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

/**
 * AST Visitor that notes the variables declared as extensions of another variable whose reference
 * to that variable is resolved, so that the checks of extensions look at them again.
 *
 * @see DecorationUpdater
 */
public class UpdateExtensionVarDecltoVarDecl extends DecorationUpdater {

	public UpdateExtensionVarDecltoVarDecl(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	/**
	 * Code sections hold no declarations, so their subtrees are not walked.
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void defaultOut(Node node) {
		// An extension whose reference is still unresolved is left out, since there is no
		// declaration yet to check it against.
		if (node instanceof PVariable && ((PVariable) node).getExtensionOf() != null
				&& ((PVariable) node).getExtensionOf().getVariable() != null) {
			_decorationManager.getChangedVars().add((PVariable) node);
		}
	}
}
