/*
 * Declares the model object that holds the list of diagnostic switches, one per diagnostic enum
 * value, indexed by that value.
 */
package com.dravera.pas.profinet.model.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The diagnostics of a PROFINET configuration: one element per {@link ProfinetDiagnosticEnum}
 * value, at that value's position.
 */
public interface ProfinetDiagnosticGroup extends EObject {

	EList<ProfinetDiagnosticElement> getProfinetDiagnostics();

} // ProfinetDiagnosticGroup
