/*
 * Sets the device id string on a SafetyCard's information object. The card and the id are captured
 * at construction and written in modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Set the device id of a safety card
 */
public class SetSafetyCardDeviceIdModifier extends AEMFModifier {

	private SafetyCard _safetyCard;
	private String _deviceId;

	public SetSafetyCardDeviceIdModifier(SafetyCard card, String deviceId) {
		_safetyCard = card;
		_deviceId = deviceId;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The information object is looked up through the card when modify() runs rather than
		// stored, so the card must hold one at that moment or the call fails.
		_safetyCard.getInformation().setDeviceid(_deviceId);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Setting safety card device id"; //$NON-NLS-1$
	}

	@Override
	public EObject getModifiableObject() {
		// Resolves the information object through the card on each call, so it is the same object
		// the id was written to.
		return _safetyCard.getInformation();
	}

}
