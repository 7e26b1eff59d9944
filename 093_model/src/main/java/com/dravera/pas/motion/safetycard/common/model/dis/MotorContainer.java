/*
 * Holds the card's motors as an EMF list; SafetyCard reaches it through getMotorContainer.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;

public interface MotorContainer extends ICRC {

	EList<Motor> getMotors();

}
