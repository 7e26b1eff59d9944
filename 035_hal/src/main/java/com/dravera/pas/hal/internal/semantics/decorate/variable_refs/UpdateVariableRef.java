/*
 * Links each plain variable reference that has no link yet. It looks first among the declarations
 * in scope for the reference, then among its VAR_EXTERNALs, taking the global through the
 * external. The member name of a dotted access is left to UpdateFBElemRef. Every reference it
 * tries is reported to the changed references, whether found or not.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_refs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * AST Visitor that links each variable reference to the declaration of its name: a declaration of
 * the POU or function the reference is in, else a VAR_EXTERNAL of it (and through that the global
 * declaration). A name declared nowhere stays unlinked; the error setters report it.
 *
 * @see DecorationUpdater
 */
public class UpdateVariableRef extends DecorationUpdater {

	public UpdateVariableRef(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		// The children are walked first, so nested references inside this one are handled before
		// it.
		super.caseAVariableReference(node);
		// References already linked to a declaration or an external are left as they are and are
		// not reported again.
		if (node.getName() == null || node.getVariable() != null || node.getExternalVariable() != null) {
			return;
		}
		// The name after the dot of a.b belongs to the declarations of a's type, not to this POU.
		if (node.parent() instanceof ASubVariableReference && ((ASubVariableReference) node.parent()).getForeignPouVar() == node) {
			return;
		}
		String key = node.getName().getText().toUpperCase();
		// Locals are tried before externals, so a local declaration shadows a VAR_EXTERNAL of the
		// same name.
		HashMap<String, ArrayList<PVariable>> locals = _astController.getVariableDeclCollectorProxy().getLocalsFor(node);
		if (locals != null && locals.get(key) != null && !locals.get(key).isEmpty()) {
			node.setVariable(locals.get(key).get(0));
			_decorationManager.addToChangedVarRef(node);
			return;
		}
		HashMap<String, ArrayList<PExternalVariable>> externals = _astController.getVariableDeclCollectorProxy().getExternalsFor(node);
		if (externals != null && externals.get(key) != null && !externals.get(key).isEmpty()) {
			PExternalVariable external = externals.get(key).get(0);
			node.setExternalVariable(external);
			// An external whose global is still unresolved links only the external; the
			// declaration stays null until the global is found.
			if (external.getGlobalDecl() != null) {
				node.setVariable(external.getGlobalDecl());
			}
			_decorationManager.addToChangedVarRef(node);
			return;
		}
		// Left without a declaration: still handed to the checks of changed references, which
		// report it as not declared.
		_decorationManager.addToChangedVarRef(node);
	}
}
