/*
 * For every VAR_EXTERNAL block, each named entry is linked to the first global declaration of its
 * name, keyed in upper case, or cleared and registered as an incomplete decoration. Every entry
 * handled is added to the changed externals, whether or not its link changed.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_decls;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;

/**
 * AST Visitor that links each VAR_EXTERNAL declaration to the global declaration of its name. One
 * without a global waits for it (incomplete decoration); the proxy links it when the global comes.
 *
 * @see DecorationUpdater
 */
public class UpdateExternalVarToGlobalRef extends DecorationUpdater {

	public UpdateExternalVarToGlobalRef(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	/**
	 * The in-hook links the externals before their subtree is walked, so the links are in place
	 * before any later hook in this walk looks at them.
	 */
	@Override
	public void inAExternalVariables(AExternalVariables node) {
		if (node.getExternalVariable() == null) {
			return;
		}
		for (PExternalVariable external : node.getExternalVariable()) {
			if (external.getName() == null) {
				// A nameless entry cannot be looked up and is neither linked nor reported.
				continue;
			}
			String name = external.getName().getText();
			ArrayList<PVariable> globals = _astController.getVariableDeclCollectorProxy().getAllGlobals().get(name.toUpperCase());
			if (globals != null && !globals.isEmpty()) {
				external.setGlobalDecl(globals.get(0));
			} else {
				// The old global link is cleared, so a removed global does not stay linked.
				external.setGlobalDecl(null);
				_decorationManager.getIncompleteExtVarDecorations().addDecoration(name, external);
			}
			_decorationManager.getChangedExtVars().add(external);
		}
	}
}
