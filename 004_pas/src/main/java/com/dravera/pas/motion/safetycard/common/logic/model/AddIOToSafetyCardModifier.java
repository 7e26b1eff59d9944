/*
 * Appends one SafetyCardIO to the IO list in a safety card's IO configuration when modify runs,
 * and always reports OK. No check is made for an IO that is already in the list.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddIOToSafetyCardModifier extends AEMFModifier {

	private final SafetyCard _safetyCard;
	private final SafetyCardIO _io;

	public AddIOToSafetyCardModifier(SafetyCard safetyCard, SafetyCardIO io) {
		_safetyCard = safetyCard;
		_io = io;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		_safetyCard.getSafetyCardIOConfigs().getIos().add(_io);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Added new IO to SafetyCard IO list.";
	}

	@Override
	public EObject getModifiableObject() {
		// The card itself, not the IO list inside it, is reported as the changed object.
		return _safetyCard;
	}

}
