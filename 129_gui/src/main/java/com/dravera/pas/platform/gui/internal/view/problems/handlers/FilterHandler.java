package com.dravera.pas.platform.gui.internal.view.problems.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.filters.ProjectFilter;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;

/**
 * Handler of the "Filter" command of the problem view. It applies the selected
 * filter menu item to the view and, as {@link IElementUpdater
 * UIElementUpdater}, keeps the "checked" state of the filter menu items up to
 * date.
 */
public class FilterHandler extends AbstractHandler implements IElementUpdater {

	private static Logger logger = null;

	/**
	 * Retrieves the {@link Logger} for the current Class.
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(FilterHandler.class);
		return logger;
	}

	/**
	 * This variable is needed to determine on which UIElement the "checked"
	 * state is to set (which represents the currently applied filter).
	 */
	private String currentFilter;
	/**
	 * The "Filter" command identifier.
	 */
	public static final String PROBLEM_VIEW_FILTER_COMMAND = "com.dravera.pas.platform.problem.view.menu.filter.command"; //$NON-NLS-1$
	/**
	 * The "Filter" command binds this identifier key to retrieve the actual
	 * parameter passed to the handler.
	 */
	public static final String PROBLEM_VIEW_MENU_NAME_KEY = "com.dravera.pas.platform.problem.view.menu.filter.command.parameter"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		/*
		 * Retrieves the selected command parameter, which is the name of the
		 * selected filter menu item.
		 */
		String filterMenuSelected = event
				.getParameter(PROBLEM_VIEW_MENU_NAME_KEY);

		/*
		 * If no parameter is found, return silently.
		 */
		if (filterMenuSelected == null) {
			return null;
		}

		// Test if selected Filter equals the already applied filter.
		// If so, nothing needs to be done and return is safe.
		if (filterMenuSelected.equals(this.currentFilter)) {
			return null;
		}
		// If selected item is different to the currently set filter,
		// set it accordingly.
		this.currentFilter = filterMenuSelected;

		// The view has to know the new filter before refreshViewer, otherwise the refresh would
		// still apply the old one.
		PlatformProblemView.setCurrentFilterMenuSelected(this.currentFilter);

		/*
		 * Refresh the viewer so that the selected filter is applied.
		 */
		PlatformProblemView.getReferenceToProblemsView().refreshViewer();

		/*
		 * Refresh the UIElements so that the "checked" state reflects the
		 * just applied filter.
		 */
		ICommandService commandService = (ICommandService) HandlerUtil
				.getActiveWorkbenchWindowChecked(event).getService(
						ICommandService.class);
		// Passing null as the filter refreshes every element bound to this command, so each item's
		// updateElement runs again and the old item is unchecked.
		commandService.refreshElements(event.getCommand().getId(), null);

		return null;
	}

	@Override
	public void updateElement(UIElement element,
			@SuppressWarnings("rawtypes") Map parameters) {
		// The raw map is read unchecked. A non-String value under this key would throw
		// ClassCastException.
		String currentlyComputedFilterMenu = (String) parameters
				.get(PROBLEM_VIEW_MENU_NAME_KEY);

		/*
		 * Initialize the currentFilter field with Project Filter at first
		 * time.
		 */
		if (this.currentFilter == null) {
			// Until the first execute, the project filter counts as applied, so its menu item
			// starts checked. An execute that selects the project filter first is then ignored as
			// unchanged.
			this.currentFilter = ProjectFilter.PROJECT_FILTER_MENU_NAME;
		}

		// Elements without this parameter keep their checked state.
		if (currentlyComputedFilterMenu != null) {
			if (this.currentFilter != null
					&& this.currentFilter.equals(currentlyComputedFilterMenu)) {
				element.setChecked(true);
			} else {
				element.setChecked(false);
			}
		}
	}
}
