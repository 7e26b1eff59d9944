/*
 * Holds three settings, hyst_active, safe_range and hyst_value, read and written in pairs. None of
 * them is typed, so flags and amounts alike must be parsed by the reader.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface Monitor extends EObject {
	String getHyst_active();

	void setHyst_active(String value);

	String getSafe_range();

	void setSafe_range(String value);

	String getHyst_value();

	void setHyst_value(String value);
}
