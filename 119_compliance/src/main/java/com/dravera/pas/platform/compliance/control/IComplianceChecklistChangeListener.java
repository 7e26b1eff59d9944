package com.dravera.pas.platform.compliance.control;

import java.util.Collection;

/**
 * Interface for compliance checklist change listeners.
 */
public interface IComplianceChecklistChangeListener {

	/**
	 * Handles changes of the compliance checklist.
	 * 
	 * @param event
	 *            Compliance checklist changed event.
	 */
	public abstract void handleChange(ComplianceChecklistChangedEvent event);

	/**
	 * Only the event whose type is not in the returned events are executed.
	 * 
	 * @return The event types to be excluded.
	 */
	public abstract Collection<String> getExcludedEvents();

	/**
	 * Excludes the specified events from execution.
	 * 
	 * @param events
	 *            Specified events.
	 */
	public abstract void exclude(String... events);

	/**
	 * Removes specified events from exclusion.
	 * 
	 * @param events
	 *            Specified events.
	 */
	public abstract void removeFromExclusion(String... events);

}
