package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Container for the safety card configurations and the password cache.
 */
public interface SafetyCardConfigContainer extends EObject {

	/**
	 * Passwords are cached here, apart from each card's own security data.
	 */
	EList<SecurityData> getPasswordCache();

	EList<SafetyCard> getSafetyCards();

	PasswordLevel getLastUsedPasswordLevel();

	void setLastUsedPasswordLevel(PasswordLevel value);

}
