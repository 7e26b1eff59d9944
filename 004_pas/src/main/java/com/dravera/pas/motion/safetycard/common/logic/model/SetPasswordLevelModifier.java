/*
 * Writes a password level into a SafetyCard's information object. The card and the level are kept
 * from construction, modify() applies the level, and getters expose both to callers.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetPasswordLevelModifier extends AEMFModifier {

	private PasswordLevel _passwordLevel;
	private SafetyCard _safetyCard;

	public SetPasswordLevelModifier(SafetyCard safetyCard, PasswordLevel pwl) {
		_safetyCard = safetyCard;
		_passwordLevel = pwl;
	}


	@Override
	public IStatus modify() throws ExecutionException {
		// The information object is fetched from the card when modify() runs, so the level lands
		// on whichever information object the card holds at that moment. If the card has none, the
		// call fails.
		_safetyCard.getInformation().setPasswordLevel(_passwordLevel);
		return Status.OK_STATUS;
	}


	@Override
	public String getDescriptionForUndoableStack() {
		return "";
	}

	@Override
	public EObject getModifiableObject() {
		// Reports the card itself rather than the information object that modify() writes to.
		return _safetyCard;
	}

	public PasswordLevel getPasswordlevel(){
		return _passwordLevel;
	}
	
	public SafetyCard getSafetyCard(){
		return _safetyCard;
	}
	
}
