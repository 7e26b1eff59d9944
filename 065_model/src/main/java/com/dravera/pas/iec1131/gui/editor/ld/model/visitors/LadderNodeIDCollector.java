/*
 * Gathers the ids of visited INode objects into one insertion-ordered set that is created on first
 * use.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * This is a {@link LLDSwitchStopable} to collect all {@link INode} id´s.
 *
 */
public class LadderNodeIDCollector extends LLDSwitchStopable<EObject> {
	private Set<String> _idableParts;

	@Override
	public INode caseINode(INode object) {
		// The set exists only once an INode is visited, so getAllIdentifiers returns null before
		// that.
		if (_idableParts == null) {
			_idableParts = new LinkedHashSet<String>();
		}
		// A repeated id is stored once.
		_idableParts.add(object.getId());
		return null;
	}

	public Set<String> getAllIdentifiers() {
		return	_idableParts;
	}
}
