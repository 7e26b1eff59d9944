/*
 * Resolves every function call by name. It looks first in the project's function definitions, then
 * in the library adapter, then in an external library. It records the definition on the call and
 * registers unresolved calls as incomplete decorations. Every call visited is added to the changed
 * function references, which UpdateFormalParamsToVariable.postIterateFullAst reads.
 */
package com.dravera.pas.hal.internal.semantics.decorate.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;

/**
 * AST Visitor that links each function call to the function of its name: a function of the
 * project, else one of the library (loaded into the tree on first use). A call of a function
 * declared nowhere waits for it (incomplete decoration).
 *
 * @see DecorationUpdater
 */
public class UpdateFunctionCallRefs extends DecorationUpdater {

	public UpdateFunctionCallRefs(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void outAFunctionRef(AFunctionRef node) {
		if (node.getFunctionName() == null) {
			return;
		}
		String name = node.getFunctionName().getText();
		AFunctionVarSection function = null;
		// Project functions are keyed in upper case and take precedence over library functions of
		// the same name; with duplicates the first definition wins.
		ArrayList<AFunctionVarSection> definitions = _astController.getFuncCollectorProxy().getAllFunctionDefinitions().get(name.toUpperCase());
		if (definitions != null && !definitions.isEmpty()) {
			function = definitions.get(0);
		} else if (_astController.getLibManager().isFunctionInLibraryByName(name)) {
			function = _astController.getLibManager().getVarSectionFromLibraryManagerAdapter(name);
			if (function == null) {
				function = _astController.getLibManager().getFuncFromExternalLibraryByName(name);
			}
		}
		// Null is written too, clearing a definition linked in an earlier update.
		node.setFunctionDefinition(function);
		if (function == null) {
			_decorationManager.getIncompleteFuncDecorations().addDecoration(name, node);
		}
		// The call is reported even when its definition did not change, so its parameters are
		// linked again after every pass.
		_decorationManager.getChangedFunctionRefs().add(node);
	}
}
