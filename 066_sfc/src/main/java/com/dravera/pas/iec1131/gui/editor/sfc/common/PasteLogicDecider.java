/*
 * Decides whether the held copied object may be pasted onto a target, based on which case method
 * the switch reaches for that target. That case sets a flag, which isPasteAllowed then reports.
 * Action containers accept only action containers, and steps accept connected elements or action
 * containers. Transitions, jumps, convergent and divergent elements accept connected elements
 * only.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.common;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch;

/**
 * SFC type switch which determines if the current copy element can be paste on
 * the selected element
 */
public class PasteLogicDecider extends SfcSwitch<SFCObject> {

	private SFCObject _objectToPaste;
	/**
	 * Holds the result of the last case reached. A target with no case here leaves it unchanged,
	 * which is false on a fresh instance and the previous result on a reused one.
	 */
	private boolean _pasteAllowed;
	
	public PasteLogicDecider(SFCObject objectToPaste) {
		_objectToPaste = objectToPaste;
		_pasteAllowed = false;
	}
	public boolean isPasteAllowed() {
		return _pasteAllowed;
	}

	@Override
	public SFCObject caseActionContainer(ActionContainer object) {
		_pasteAllowed =_objectToPaste instanceof ActionContainer; 
		return object;
	}
	
	@Override
	public SFCObject caseStep(Step object) {
		// Steps are the only target that accepts both connected elements and action containers.
		_pasteAllowed =_objectToPaste instanceof WithConnections  ||  _objectToPaste instanceof ActionContainer; 
		return object;
	}
	
	@Override
	public SFCObject caseTransition(Transition object) {
		_pasteAllowed =_objectToPaste instanceof WithConnections; 
		return object;
	}
	
	@Override
	public SFCObject caseJump(Jump object) {
		_pasteAllowed =_objectToPaste instanceof WithConnections; 
		return object;
	}
	
	@Override
	public SFCObject caseConvergent(Convergent object) {
		_pasteAllowed =_objectToPaste instanceof WithConnections; 
		return object;
	}
	
	@Override
	public SFCObject caseDivergent(Divergent object) {
		_pasteAllowed =_objectToPaste instanceof WithConnections; 
		return object;
	}

	}
