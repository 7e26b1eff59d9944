/*
 * Declares the model object for a single diagnostic switch, a boolean enabled flag.
 */
package com.dravera.pas.profinet.model.model;

import org.eclipse.emf.ecore.EObject;

/**
 * One diagnostic of a PROFINET configuration, switched on or off.
 */
public interface ProfinetDiagnosticElement extends EObject {

	boolean isEnabled();

	void setEnabled(boolean value);

} // ProfinetDiagnosticElement
