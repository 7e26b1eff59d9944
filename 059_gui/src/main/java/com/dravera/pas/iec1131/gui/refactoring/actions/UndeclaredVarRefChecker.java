/*
 * AST visitor that sets a flag when a visited variable reference has a name but resolves neither
 * to a variable nor to an external variable. Once set, the flag stays true for any later visits
 * with the same instance.
 */
package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;

/**
 * Tells whether the node it is applied to refers to a variable that is declared nowhere (a
 * reference the AST could not resolve), which there is no declaration of to rename.
 */
public class UndeclaredVarRefChecker extends DepthFirstAdapter {

	private boolean _undeclared;

	@Override
	public void inAVariableReference(AVariableReference node) {
		if (node.getName() != null && node.getVariable() == null && node.getExternalVariable() == null) {
			_undeclared = true;
		}
	}

	public boolean isUndeclared() {
		return _undeclared;
	}
}
