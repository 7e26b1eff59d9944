/*
 * Sets the password of one level on a safety card. The first security entry with that level gets
 * the given value. When none exists, a new entry with that level and value is created and
 * appended. The value is stored exactly as passed, with no encoding here, and modify always
 * returns OK.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class ChangePasswordModifier extends AEMFModifier {

	private PasswordLevel _passwordLevel;
	private String _encryptedPassword;
	private SafetyCard _safetyCard;

	public ChangePasswordModifier(SafetyCard safetyCard, PasswordLevel passwordLevel,
			String encryptedPassword) {
		_safetyCard = safetyCard;
		_passwordLevel = passwordLevel;
		_encryptedPassword = encryptedPassword;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// Stays null when the card has no entry for the level, which selects the branch that
		// creates one.
		SecurityData securityData = null;
		for (SecurityData sd : _safetyCard.getSafetyCardSecurity()) {
			if (sd.getPasswordLevel().equals(_passwordLevel)) {
				securityData = sd;
				break;
			}
		}
		if (securityData != null) {
			securityData.setPassword(_encryptedPassword);
		} else {
			securityData = DisFactory.eINSTANCE.createSecurityData();
			securityData.setPasswordLevel(_passwordLevel);
			securityData.setPassword(_encryptedPassword);
			_safetyCard.getSafetyCardSecurity().add(securityData);
		}
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		// The undo label is a fixed text from Messages, the same for every level.
		return Messages.SafetyCard_PasswordChange;
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCard;
	}

}
