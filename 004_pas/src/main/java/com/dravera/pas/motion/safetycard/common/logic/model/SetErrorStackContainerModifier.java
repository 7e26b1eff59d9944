/*
 * Gives a safety card a new error stack container, created through DisFactory, as an undoable
 * edit. The constructor only stores the card.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetErrorStackContainerModifier extends AEMFModifier {

	private SafetyCard _safetyCard;
	
	public SetErrorStackContainerModifier(SafetyCard safetyCard) {
		_safetyCard = safetyCard;
	}
	
	@Override
	public IStatus modify() throws ExecutionException {
		
		// A new container is created on each call, so running this modifier replaces whatever
		// container the card held before, together with its contents.
		_safetyCard.setErrorStackContainer(DisFactory.eINSTANCE.createErrorStackContainer());
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		
		// The label names the action only and no other details.
		return "Set Error Stack Container on Safety Card";
	}

	@Override
	public EObject getModifiableObject() {
		
		return _safetyCard;
	}

}
