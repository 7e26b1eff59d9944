/*
 * Declares the diagnostic flags as boolean attributes, each read with an is method and written
 * with a set method; ModelPackage gives each one as an EAttribute of its Diagnostics class, for
 * reflective access.
 */
package com.dravera.pas.profinet.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * The diagnostic flags of the runtime configuration.
 */
public interface Diagnostics extends EObject
{
	boolean isDeviceError();

	void setDeviceError(boolean value);

	boolean isModulbusError();

	void setModulbusError(boolean value);

	boolean isStSnpError();

	void setStSnpError(boolean value);

	boolean isFsSnpError();

	void setFsSnpError(boolean value);

	boolean isDeviceWarning();

	void setDeviceWarning(boolean value);

	boolean isFsForcingActive();

	void setFsForcingActive(boolean value);

	boolean isStForcingActive();

	void setStForcingActive(boolean value);
}
