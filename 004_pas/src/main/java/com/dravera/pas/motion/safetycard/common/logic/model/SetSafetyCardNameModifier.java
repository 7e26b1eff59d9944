/*
 * Renames a SafetyCard by writing a new name into its information object when modify() runs. The
 * card and the name come from the constructor.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier changing the name of a SafetyCard inside a SAFETY_CARD_INFO
 * element.
 */
public class SetSafetyCardNameModifier extends AEMFModifier {

	private SafetyCard _card;
	private String _name;

	public SetSafetyCardNameModifier(SafetyCard card, String newName) {
		_card = card;
		_name = newName;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The name is not checked here, so a null or empty string is passed to setName as it is.
		_card.getInformation().setName(_name);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Rename card";
	}

	@Override
	public EObject getModifiableObject() {
		// Returns the information object, the one the name was written to, resolved through the
		// card on each call.
		return _card.getInformation();
	}

}
