/*
 * Holds two reset settings as strings, ss1_reset and clrfault_reset.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface Reset extends EObject {
	String getSs1_reset();

	void setSs1_reset(String value);

	String getClrfault_reset();

	void setClrfault_reset(String value);
}
