package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcStoppableSwitch;

import org.eclipse.emf.ecore.EObject;

/**
 * This visitor searches for the node with the given id and stops visiting once it is found.
 *
 * @param <T>	-
 */
public class FindNodeOfIdSfcVisitor<T> extends SfcStoppableSwitch<EObject> {

	/**
	 * The node to return
	 */
	private IWithID _node = null;

	/**
	 * The iD to search the corresponding object for.
	 */
	private String _id;

	public FindNodeOfIdSfcVisitor(String id) {
		_id = id;
	}

	@Override
	public EObject caseIWithID(IWithID object) {
		// A null id passed to the constructor makes this line throw a NullPointerException on the
		// first visited node. A node whose id is null never matches.
		if (_id.equals(object.getId())) {
			// Setting the flag makes the stoppable switch end the walk, so only the first node
			// with this id is kept.
			_stopVisiting = true;
			_node = object;
			return object;
		}
		return null;
	}

	/**
	 * Returns the node for the given id or null if not found.
	 * @return The node that has been found. null if not found.
	 */
	public IWithID getNode() {
		return _node;
	}

}
