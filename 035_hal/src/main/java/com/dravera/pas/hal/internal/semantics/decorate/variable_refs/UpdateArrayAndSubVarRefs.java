/*
 * Gives array-element and dotted references the same declaration and external as the base
 * reference they start from. It reports them only when either link changed.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_refs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

/**
 * AST Visitor that links each array element reference (<code>a[i]</code>) and each reference to
 * an element of a structure or function block instance (<code>s.x</code>) to the declaration of
 * the variable it starts with, as that variable's simple references are linked.
 *
 * @see DecorationUpdater
 */
public class UpdateArrayAndSubVarRefs extends DecorationUpdater {

	public UpdateArrayAndSubVarRefs(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	/**
	 * Being an out-hook, it runs after the children, so in a[i].x the inner a[i] has its link
	 * before the outer reference copies it.
	 */
	@Override
	public void outAArrayVariableReference(AArrayVariableReference node) {
		link(node, node.getVariableReference());
	}

	@Override
	public void outASubVariableReference(ASubVariableReference node) {
		link(node, node.getVariableReference());
	}

	private void link(PVariableReference node, PVariableReference base) {
		// A reference with no base keeps its links unchanged.
		if (base == null) {
			return;
		}
		// Both links are compared and copied as a pair: for s.x with s a VAR_EXTERNAL, x gets the
		// external and its global declaration.
		if (node.getVariable() != base.getVariable() || node.getExternalVariable() != base.getExternalVariable()) {
			node.setVariable(base.getVariable());
			node.setExternalVariable(base.getExternalVariable());
			_decorationManager.addToChangedVarRef(node);
		}
	}
}
