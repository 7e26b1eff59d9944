package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * This visitor collects all children of the SFC diagram that implement the IWithID interface and that have one of the given ids. The ids are given by a collection of Strings.
 *
 * @param <T>	-
 */
public class SfcElementFromIdableChildrenCollector<T> extends SfcSwitch<EObject> {

	/**
	 * A HashSet drops duplicates when the same element is visited under several case methods. It
	 * keeps no visiting order.
	 */
	private final Collection<IWithID> _sfcElements = new HashSet<IWithID>();

	/**
	 * List of searched IDs
	 */
	private final List<String> _ids;

	/**
	 * Current node that this visitor might add in the case-methods to 
	 * {@link #_sfcElements} 
	 */
	private IWithID _currentElement; 

	/**
	 * 
	 * @param ids	The ids of the searched objects.
	 */
	public SfcElementFromIdableChildrenCollector(Collection<String> ids) {
		// The ids are copied, so later changes to the caller's collection have no effect. contains
		// on this list is linear in the number of ids.
		_ids = new ArrayList<String>(ids);
	}

	/**
	 * Checks if the {@link #_currentElement} is addable
	 * @param id	The id of the iWithID check.
	 */
	private void checkID(String id) {
		// Null ids are skipped, so a null entry in the id list never matches.
		if(id != null && _ids.contains(id)){
			// _currentElement must be set by the calling case method before this check runs,
			// because this method adds that field and not the id's owner.
			_sfcElements.add(_currentElement);
		}
	}

	public Collection<IWithID> getElements() {
		return _sfcElements;
	}

	@Override
	public IWithID caseSFCObject(SFCObject object) {
		// Every case returns a non-null value, so the switch stops at the first matching case for
		// each node. Only that case's id check is run.
		_currentElement = object;
		checkID(object.getId());
		return object;
	}

	@Override
	public IWithID caseSFCDiagram(SFCDiagram object) {
		_currentElement = object;
		checkID(object.getId());
		return object;
	}

	@Override
	public IWithID caseWithConnections(WithConnections object) {
		_currentElement = object;
		checkID(object.getId());
		return object;
	}

	@Override
	public IWithID caseIWithID(IWithID object) {
		_currentElement = object;
		checkID(object.getId());
		return object;
	}

	@Override
	public IWithID caseIWithLabel(IWithLabel object) {
		_currentElement = object;
		// A labelled node is matched by its assignment's id, not by its own id. This throws a
		// NullPointerException if getAssignment() returns null.
		checkID(object.getAssignment().getId());
		return object;
	}

	@Override
	public IWithID caseStep(Step object) {
		_currentElement = object;
		checkID(object.getId());
		return object;
	}

	@Override
	public IWithID caseTransition(Transition object) {
		_currentElement = object;
		checkID(object.getId());
		return object;
	}

	@Override
	public IWithID caseActionContainer(ActionContainer object) {
		_currentElement = object;
		checkID(object.getId());
		return object;
	}

	@Override
	public IWithID caseJump(Jump object) {
		_currentElement = object;
		checkID(object.getId());
		return object;
	}

	@Override
	public EObject caseDivergent(Divergent object) {
		_currentElement = object;
		checkID(object.getId());
		return object;
	}

	@Override
	public EObject caseConvergent(Convergent object) {
		_currentElement = object;
		checkID(object.getId());
		return object;
	}
}
