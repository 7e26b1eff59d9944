/*
 * Visits ladder nodes through LLDSwitchStopable and records the first INode whose variable name,
 * or whose call type name, equals the target regardless of case, then sets _stopVisiting so the
 * walk can end there.
 */
package com.dravera.pas.iec1131.logic.ld.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import org.eclipse.emf.ecore.EObject;

/**
 * Finds the first node of a ladder diagram with the given name (its variable, or the type of a
 * call), ignoring case, and stops visiting once it is found.
 *
 * @param <T> the expected kind of the node
 */
public class FindLDModelNodeByNameVisitor<T extends INode> extends LLDSwitchStopable<EObject> {

	private final String _targetName;

	private INode _node;

	public FindLDModelNodeByNameVisitor(String targetName) {
		_targetName = targetName;
	}

	@Override
	public EObject caseINode(INode object) {
		// The variable name is checked first; a node with neither a variable nor a call type gives
		// null and never matches.
		WithName name = object instanceof IWithVarName ? ((IWithVarName) object).getVarName()
				: object instanceof CallSymbol ? ((CallSymbol) object).getType() : null;
		// _targetName must not be null, while a null name from getName() simply fails
		// equalsIgnoreCase.
		if (name != null && _targetName.equalsIgnoreCase(name.getName())) {
			_node = object;
			_stopVisiting = true;
		}
		return object;
	}

	@SuppressWarnings("unchecked")
	public T getNode() {
		// The cast is unchecked, so a match of another kind than T fails only where the caller
		// uses it as T; the result is null when nothing matched.
		return (T) _node;
	}
}
