/*
 * Declares a whole-container validate() and checks for the password cache list, the safety card
 * list and the last used password level.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import org.eclipse.emf.common.util.EList;

public interface SafetyCardConfigContainerValidator {
	boolean validate();

	boolean validatePasswordCache(EList<SecurityData> value);
	boolean validateSafetyCards(EList<SafetyCard> value);
	boolean validateLastUsedPasswordLevel(PasswordLevel value);
}
