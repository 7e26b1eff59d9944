/*
 * Stores a new serial number string on a SafetyCard's information object. The card and the serial
 * are captured at construction and written in modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Set the serial number of a safety card
 */
public class SetSafetyCardSerialNumberModifier extends AEMFModifier {

	private SafetyCard _safetCard;
	private String _newSerial;

	public SetSafetyCardSerialNumberModifier(SafetyCard card, String serial) {
		_safetCard = card;
		_newSerial = serial;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The information object is resolved through the card when modify() runs, and the serial
		// is written without any format check, so a null or empty string is stored as given.
		_safetCard.getInformation().setSerialNumber(_newSerial);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Setting safety card serial number"; //$NON-NLS-1$
	}

	@Override
	public EObject getModifiableObject() {
		// Uses the same lookup through the card as modify(), so the object reported is the one
		// that received the serial.
		return _safetCard.getInformation();
	}

}
