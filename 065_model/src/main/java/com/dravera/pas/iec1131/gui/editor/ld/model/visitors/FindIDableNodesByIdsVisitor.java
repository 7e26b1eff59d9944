/*
 * Finds several objects by id in one walk by crossing ids off a working set as they are met.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * This visitor collects the ladder objects with the given unique ids; it stops visiting once all
 * of them are found.
 */
public class FindIDableNodesByIdsVisitor extends LLDSwitchStopable<EObject> {

	/** The ids still searched. */
	private final Set<String> _ids;

	/** The found objects by their id. */
	private final Map<String, IWithID> _nodeById = new HashMap<String, IWithID>();

	public FindIDableNodesByIdsVisitor(Collection<String> ids) {
		// The copy drops duplicate ids and leaves the caller's collection untouched; an empty one
		// stops the walk before the first object.
		_ids = new HashSet<String>(ids);
		_stopVisiting = _ids.isEmpty();
	}

	@Override
	public EObject caseIWithID(IWithID object) {
		// remove succeeds only once per id, so of two objects sharing an id the first visited is
		// kept. Example: with "_1" and "_2", after "_1" one id remains and the walk goes on; after
		// "_2" the set is empty and the flag stops it.
		if (_ids.remove(object.getId())) {
			_nodeById.put(object.getId(), object);
			_stopVisiting = _ids.isEmpty();
			return object;
		}
		return null;
	}

	/**
	 * @return the found objects by their id.
	 */
	public Map<String, IWithID> getNodeByIdMap() {
		return _nodeById;
	}
}
