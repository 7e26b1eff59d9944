/*
 * Declares the PROFINET device configuration model object. It holds a module list, a cycle time
 * text together with the flag saying whether that time is calculated, and a diagnostic group. The
 * implementation class keeps these as model features with change notification.
 */
package com.dravera.pas.profinet.model.model;

import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.emf.common.util.EList;

/**
 * The PROFINET IO device configuration of a device: its virtual modules in slot order, its cycle
 * time ("Auto" while it is calculated) and its diagnostics.
 */
public interface ProfinetConfiguration extends ChildSideOfReference {
	/**
	 * Returns the virtual modules; a module's slot is its position in this list, counted from 1.
	 */
	EList<IProfinetModule> getModules();

	/**
	 * Returns the configured cycle time in ms as text, empty while none is configured.
	 */
	String getCycletime();

	void setCycletime(String value);

	/**
	 * Returns whether the cycle time is calculated by the build.
	 */
	boolean isCycleTimeAutoCalculated();

	void setCycleTimeAutoCalculated(boolean value);

	/**
	 * Returns the diagnostics: one element per {@link ProfinetDiagnosticEnum} value, at that value's
	 * position.
	 */
	ProfinetDiagnosticGroup getDiagnosticGroup();

	/**
	 * Setting a new group makes the configuration contain it and detaches any group held before.
	 */
	void setDiagnosticGroup(ProfinetDiagnosticGroup value);

} // ProfinetConfiguration
