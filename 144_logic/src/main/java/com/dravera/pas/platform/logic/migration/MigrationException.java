/*
 * Unchecked exception for a failed migration step that also tells whether its message is written
 * for the user; MigrationContext and MigrationLoadCRCException always pass false.
 */
package com.dravera.pas.platform.logic.migration;

/**
 * A migration of a project failed. It is unchecked, so it can leave the loading of a resource and
 * the runnables that migrate in a progress dialog.
 */
public class MigrationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final boolean _displayToUser;

	/**
	 * @param message the reason
	 * @param displayToUser true if the message is meant for the user as it stands
	 */
	public MigrationException(String message, boolean displayToUser) {
		super(message);
		_displayToUser = displayToUser;
	}

	/**
	 * Keeps the cause, as MigrationContext does when a save fails.
	 */
	public MigrationException(String message, Throwable cause, boolean displayToUser) {
		super(message, cause);
		_displayToUser = displayToUser;
	}

	/**
	 * @return true if the message is meant for the user as it stands
	 */
	public boolean displayToUser() {
		return _displayToUser;
	}
}
