/*
 * Finds one object by id during a walk: the first match is stored and sets the stop flag, so later
 * matches are never seen.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import org.eclipse.emf.ecore.EObject;

/**
 * This visitor searches for the ladder object with the given id and stops visiting once it is
 * found.
 *
 * @param <T>	the expected kind of the found object
 */
public class FindIDableNodeByIdVisitor<T extends IWithID> extends LLDSwitchStopable<EObject> {

	/** The node to return. */
	private IWithID _node = null;

	/** The ID to search the corresponding object for. */
	private final String _id;

	public FindIDableNodeByIdVisitor(String id) {
		_id = id;
	}

	@Override
	public EObject caseIWithID(IWithID object) {
		// _id must not be null, since equals is called on it; objects with a null id never match.
		if (_id.equals(object.getId())) {
			_stopVisiting = true;
			_node = object;
			return object;
		}
		return null;
	}

	/**
	 * @return The node that has been found, null if not found.
	 */
	@SuppressWarnings("unchecked")
	public T getNode() {
		// Unchecked: if the found object is not a T, the ClassCastException shows up where the
		// caller uses the result.
		return (T) _node;
	}
}
