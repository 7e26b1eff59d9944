/*
 * Extends plain EObject rather than PObject, and holds only the module's name.
 */
package com.dravera.pas.profinet.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * One configured PROFINET module of the runtime configuration, by name.
 */
public interface ProfinetRuntimeModule extends EObject
{
	String getName();

	void setName(String value);
}
