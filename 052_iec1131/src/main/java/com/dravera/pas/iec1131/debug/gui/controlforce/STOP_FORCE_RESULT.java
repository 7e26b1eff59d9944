package com.dravera.pas.iec1131.debug.gui.controlforce;

/**
 * The outcome of stopping the force of a variable before a new prepared value is set.
 */
public enum STOP_FORCE_RESULT {
	/** The variable was forced and the stop was requested. */
	FORCE_STOP_REQUESTED,
	/** The variable was not forced, nothing to stop. */
	NOT_CURRENTLY_FORCED,
	/** No stop was asked for. */
	NO_FORCE_STOP_REQUESTED,
	/** The variable is forced but the stop could not be requested (e.g. logon refused). */
	FORCE_STOP_FAILED
}
