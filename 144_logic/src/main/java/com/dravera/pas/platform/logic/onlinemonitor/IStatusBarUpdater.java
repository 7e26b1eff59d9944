package com.dravera.pas.platform.logic.onlinemonitor;

/**
 * The status bar of the workbench window, set by the GUI into the project manager.
 */
public interface IStatusBarUpdater {

	/**
	 * Shows the user logged in to the active project.
	 *
	 * @param userName the user, empty for none
	 * @param tooltip the tooltip of the user field
	 */
	public void updateStatusBarToShowUser(String userName, String tooltip);

	/**
	 * Refreshes the widgets that other plug-ins contributed to the status bar.
	 */
	public void updateContributingStatusBarWidgets();

	/**
	 * Refreshes the contributed status bar widgets with the given id.
	 *
	 * @param widgetId the id of the widgets to refresh
	 */
	public void updateContributingStatusBarWidgets(String widgetId);
}
