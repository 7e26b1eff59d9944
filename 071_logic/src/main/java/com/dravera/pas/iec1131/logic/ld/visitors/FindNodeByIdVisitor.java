/*
 * Visits ladder nodes and keeps the INode whose getId() equals the target id, case-sensitively,
 * setting _stopVisiting on the hit.
 */
package com.dravera.pas.iec1131.logic.ld.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import org.eclipse.emf.ecore.EObject;

/**
 * Finds the node of a ladder diagram with the given id and stops visiting once it is found.
 *
 * @param <T> the expected kind of the node
 */
public class FindNodeByIdVisitor<T extends INode> extends LLDSwitchStopable<EObject> {

	private final String _targetId;

	private INode _node;

	public FindNodeByIdVisitor(String targetId) {
		_targetId = targetId;
	}

	@Override
	public EObject caseINode(INode object) {
		// Comparing from _targetId lets a node with a null id simply not match; the target itself
		// must not be null.
		if (_targetId.equals(object.getId())) {
			_node = object;
			_stopVisiting = true;
		}
		return object;
	}

	@SuppressWarnings("unchecked")
	public T getNode() {
		return (T) _node;
	}
}
