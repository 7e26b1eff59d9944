/*
 * Holds three link settings as strings, cable_length_A, cable_length_B and last_device. Callers
 * must parse any lengths themselves.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface MLink extends EObject {
	String getCable_length_A();

	void setCable_length_A(String value);

	String getCable_length_B();

	void setCable_length_B(String value);

	String getLast_device();

	void setLast_device(String value);
}
