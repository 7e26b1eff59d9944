package com.dravera.pas.platform.online.logic.projectsync;

/**
 * Shows a message to the user when a synchronization check needs to tell why it failed.
 * <p>
 * Implementations may show a dialog, log the message, or discard it when no prompt is wanted.
 */
public interface IMessageDisplay {

	/**
	 * @param title the title of the message
	 * @param message the text of the message
	 */
	public void display(String title, String message);

}
