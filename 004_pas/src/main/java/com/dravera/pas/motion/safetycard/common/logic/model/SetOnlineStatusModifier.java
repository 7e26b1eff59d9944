/*
 * Gives a SafetyCard a freshly created OnlineStatus object when modify() runs. The card passed in
 * at construction is the reported modifiable object.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetOnlineStatusModifier extends AEMFModifier {

	private SafetyCard _safetyCard;

	public SetOnlineStatusModifier(SafetyCard safetyCard) {
		_safetyCard = safetyCard;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// A new instance comes from the DisFactory singleton on every call, so each run of
		// modify() hands the setter a distinct new object rather than reusing one.
		_safetyCard.setOnlineStatus(DisFactory.eINSTANCE.createOnlineStatus());
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Set Online Status on Safety Card";
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCard;
	}
}
