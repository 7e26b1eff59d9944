/*
 * Groups a left and a right Led with a SafetyCardOnlineStatus, each held in its own settable slot.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface SafetyCardLEDStatus extends EObject {

	Led getLeftLed();

	void setLeftLed(Led value);

	Led getRightLed();

	void setRightLed(Led value);

	SafetyCardOnlineStatus getSafetyCardOnlineStatus();

	void setSafetyCardOnlineStatus(SafetyCardOnlineStatus value);

}
