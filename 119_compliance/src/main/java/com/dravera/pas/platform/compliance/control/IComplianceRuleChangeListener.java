package com.dravera.pas.platform.compliance.control;

/**
 * Interface for compliance rule change listeners.
 */
public interface IComplianceRuleChangeListener {

	/** High priority. */
	public static final int HIGH_PRIORITY = 0;

	/** Medium priority. */
	public static final int MEDIUM_PRIORITY = 1;

	/** Low priority. */
	public static final int LOW_PRIORITY = 2;

	/**
	 * Handles compliance rule changes.
	 * 
	 * @param event
	 *            Compliance rule change event.
	 */
	public abstract void handleChange(ComplianceRuleChangeEvent event);

	/**
	 * Priority of this listener.
	 * 
	 * @return Priority.
	 */
	public abstract int getPriority();

	/**
	 * Tears down this listener.
	 */
	public default void teardown() {
		// Do Nothing
	}
}
