/*
 * Maps ids back to the rungs holding them: caseRung remembers the rung being entered, and
 * caseIWithID checks the object and its id carrying parts against the ids, recording the current
 * rung on a hit. The result is only right if the walk reaches each rung before its contents.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * This visitor collects the rungs that hold a ladder object (or an id carrying part of it) with
 * one of the given ids. It is meant for a depth first walk of the diagram, which enters each rung
 * before the nodes of its pathways.
 *
 * @param <T>	-
 */
public class RungFromIdableChildrenCollector<T> extends LldSwitch<EObject> {

	/**
	 * Insertion ordered and without repeats: a rung with several matches appears once, at the
	 * place of its first match.
	 */
	private final Collection<Rung> _rungs = new LinkedHashSet<Rung>();

	private final List<String> _ids;

	public RungFromIdableChildrenCollector(Collection<String> ids) {
		// Membership is tested by a linear search through this list.
		_ids = new ArrayList<String>(ids);
	}

	/** The rung being walked: the depth first walk enters each rung before its nodes. */
	private Rung _currentRung;

	@Override
	public EObject caseRung(Rung object) {
		_currentRung = object;
		// Null lets the switch go on to more general case methods for the rung.
		return null;
	}

	@Override
	public EObject caseIWithID(IWithID object) {
		IdablePartsCollectorSwitch<IWithID> parts = new IdablePartsCollectorSwitch<IWithID>();
		parts.doSwitch(object);
		for (IWithID part : parts.getIdableParts()) {
			if (part.getId() != null && _ids.contains(part.getId())) {
				// An object met before any rung has no rung to record.
				if (_currentRung != null) {
					_rungs.add(_currentRung);
				}
				// One matching part is enough; the remaining parts are not checked.
				break;
			}
		}
		return object;
	}

	public Collection<Rung> getRungs() {
		return _rungs;
	}
}
