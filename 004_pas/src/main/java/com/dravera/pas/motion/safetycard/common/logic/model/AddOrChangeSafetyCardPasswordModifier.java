/*
 * Writes password entries into a safety card's security list. An entry whose level is already
 * present replaces that password; otherwise the entry is appended. The constructors only fill the
 * pending list: from a level and plain text, from one ready SecurityData, or from a list of them.
 * modify then applies the entries in list order.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddOrChangeSafetyCardPasswordModifier extends AEMFModifier {

	List<SecurityData> _passwordList = new ArrayList<>();
	SafetyCard _safetyCard;

	public AddOrChangeSafetyCardPasswordModifier(SafetyCard safetyCard, PasswordLevel passwordLevel, String passWord) {
		SecurityData securityData = DisFactory.eINSTANCE.createSecurityData();
		// Only the result of sha1AndBase64Encode is stored, never the text as passed.
		securityData.setPassword(SafetyCardPasswordUtils.sha1AndBase64Encode(passWord));
		securityData.setPasswordLevel(passwordLevel);
		_passwordList.add(securityData);
		_safetyCard = safetyCard;
	}

	public AddOrChangeSafetyCardPasswordModifier(SafetyCard safetyCard, SecurityData securityData) {
		_passwordList.add(securityData);
		_safetyCard = safetyCard;
	}

	public AddOrChangeSafetyCardPasswordModifier(SafetyCard safetyCard, List<SecurityData> securityDataList) {
		_passwordList.addAll(securityDataList);
		_safetyCard = safetyCard;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		for (SecurityData sd : _passwordList) {
			addOrChangePassword(sd);
		}
		return Status.OK_STATUS;
	}

	private void addOrChangePassword(SecurityData securityData) {

		// Only the first entry of a matching level is updated. A new level adds the passed object
		// itself, so a later list entry with that level overwrites it. For example, entries A then
		// B for one new level leave a single entry holding B's password.
		boolean changed = false;
		for (SecurityData sd : _safetyCard.getSafetyCardSecurity()) {
			if (sd.getPasswordLevel().equals(securityData.getPasswordLevel())) {
				sd.setPassword(securityData.getPassword());
				changed = true;
				break;
			}
		}
		if (!changed) {
			_safetyCard.getSafetyCardSecurity().add(securityData);
		}
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "";
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCard;
	}

}
