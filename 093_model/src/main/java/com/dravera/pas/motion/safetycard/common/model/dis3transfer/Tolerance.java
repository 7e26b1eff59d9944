package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

/**
 * EMF object bundling tol_active, tol_time, tol_period and tol_value as strings, the same four
 * names that SLSConfig and SLSAxis split between them.
 */
public interface Tolerance extends EObject {
	String getTol_active();

	void setTol_active(String value);

	String getTol_time();

	void setTol_time(String value);

	String getTol_period();

	void setTol_period(String value);

	String getTol_value();

	void setTol_value(String value);

} // Tolerance
