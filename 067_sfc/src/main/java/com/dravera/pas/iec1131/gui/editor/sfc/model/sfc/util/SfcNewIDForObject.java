/*
 * Gives an SFC model object fresh IDs, driven through SfcSwitch dispatch when
 * SfcModelUtil.setNewIDsForObject calls doSwitch on it. Steps, transitions, jumps and action
 * containers get new IDs for themselves and their assignment; a step also renews each of its
 * actions. Divergents and convergents get only their own ID. Any other ID-bearing type falls
 * through the dispatch chain to caseIWithID.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;

/**
 * Sets for all IWithIds and Divergent and Convergent new IDs.
 */
public class SfcNewIDForObject extends SfcSwitch<SFCObject> {
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch#caseStep(com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step)
	 */
	@Override
	public SFCObject caseStep(Step object) {
		object.setId(SFCCreationFactory.createID());
		// The assignment is dereferenced without a check, so a step must have one set before this
		// runs.
		object.getAssignment().setId(SFCCreationFactory.createID());
		
		for(ActionContainer action : object.getActions()){
			// Actions are handled here because doSwitch stops at this case's non-null result and
			// never visits the step's actions on its own.
			caseActionContainer(action);
		}
		
		// A non-null result ends the fallback chain, so caseIWithID does not run and replace the
		// ID again.
		return object;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch#caseTransition(com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition)
	 */
	@Override
	public SFCObject caseTransition(Transition object) {
		object.setId(SFCCreationFactory.createID());
		object.getAssignment().setId(SFCCreationFactory.createID());
		return object;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch#caseJump(com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump)
	 */
	@Override
	public SFCObject caseJump(Jump object) {
		object.setId(SFCCreationFactory.createID());
		object.getAssignment().setId(SFCCreationFactory.createID());
		return object;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch#caseActionContainer(com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer)
	 */
	@Override
	public SFCObject caseActionContainer(ActionContainer object) {
		object.setId(SFCCreationFactory.createID());
		object.getAssignment().setId(SFCCreationFactory.createID());
		return object;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch#caseIWithID(com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID)
	 */
	@Override
	public SFCObject caseIWithID(IWithID object) {
		object.setId(SFCCreationFactory.createID());
		// Returning null lets doSwitch continue to defaultCase, so the overall result is null even
		// though the ID was replaced.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch#caseDivergent(com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent)
	 */
	@Override
	public SFCObject caseDivergent(Divergent object) {
		// Only the node's own ID is renewed, since no assignment is handled for divergents.
		object.setId(SFCCreationFactory.createID());
		return object;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch#caseConvergent(com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent)
	 */
	@Override
	public SFCObject caseConvergent(Convergent object) {
		object.setId(SFCCreationFactory.createID());
		return object;
	}
}
