/*
 * Base of the decoration passes: each subclass walks the AST depth first. It uses the controller
 * to read project-wide data and the manager to record what it changed. The two hooks are empty by
 * default, and a pass overrides them for work that needs a whole element, or the whole update,
 * walked first.
 */
package com.dravera.pas.hal.internal.semantics.decorate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

/**
 * One decoration pass over the AST: a walker that sets the semantic links of the nodes it visits
 * (types, declarations, called POUs). The decoration manager runs the passes in order over the
 * elements of an update ({@link DecorationManager#decorateTreeByElement}).
 */
public abstract class DecorationUpdater extends DepthFirstAdapter {

	/**
	 * The AST decorated.
	 */
	public final AstController _astController;

	/**
	 * The manager running the passes, which keeps what changed and what waits for a declaration.
	 */
	public final DecorationManager _decorationManager;

	protected DecorationUpdater(AstController astController, DecorationManager decorationManager) {
		_astController = astController;
		_decorationManager = decorationManager;
	}

	/**
	 * Called after each element has been walked.
	 */
	public void postIterate(PElem element) {
	}

	/**
	 * Called once after all elements of the update have been walked.
	 */
	public void postIterateFullAst() {
	}
}
