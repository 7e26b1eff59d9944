package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds the velocity monitoring option as a string. Any value passed to the setter is stored as
 * given, because this interface validates nothing.
 */
public interface Setpoint extends EObject {

	/**
	 * Returns the value of the '<em><b>Velocity monitoring</b></em>' attribute.
	 */
	String getVelocity_monitoring();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Setpoint#getVelocity_monitoring <em>Velocity monitoring</em>}'
	 * attribute.
	 */
	void setVelocity_monitoring(String value);

} // Setpoint
