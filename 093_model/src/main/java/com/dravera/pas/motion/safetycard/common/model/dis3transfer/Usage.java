package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

/**
 * EMF object with string position, speed and acceleration properties; Units and Units_Axis each
 * reference one through getUsage.
 */
public interface Usage extends EObject {
	String getPosition();

	void setPosition(String value);

	String getSpeed();

	void setSpeed(String value);

	String getAcceleration();

	void setAcceleration(String value);

} // Usage
