package com.dravera.pas.platform.gui.internal.view.problems.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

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
 * Handler of the "Group By" command of the problem view. It applies the
 * selected group by category to the view and, as {@link IElementUpdater
 * UIElementUpdater}, keeps the "checked" state of the group by menu items up
 * to date.
 */
public class GroupByHandler extends AbstractHandler implements IElementUpdater {

	private static Logger logger = null;

	/**
	 * Retrieves the {@link Logger} for the current Class.
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(GroupByHandler.class);
		return logger;
	}

	/**
	 * This variable is needed to determine on which UIElement the "checked"
	 * state is to set (which represents the currently applied group by
	 * category).
	 */
	private String currentGroupByMenuSelected;
	/**
	 * The "Group By" command identifier.
	 */
	public static final String PROBLEM_VIEW_GROUP_BY_COMMAND = "com.dravera.pas.platform.problem.group.by.menu.command"; //$NON-NLS-1$
	/**
	 * The "Group by" command binds this identifier key to retrieve the actual
	 * parameter passed to the handler.
	 */
	public static final String PROBLEM_VIEW_GROUP_BY_MENU_NAME_KEY = "com.dravera.pas.platform.problem.view.menu.group.by.command.parameter"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		/*
		 * Retrieves the selected command parameter, which is the name of the
		 * selected group by menu item.
		 */
		String groupByMenuSelected = event
				.getParameter(PROBLEM_VIEW_GROUP_BY_MENU_NAME_KEY);

		/*
		 * If no parameter is found, return silently.
		 */
		if (groupByMenuSelected == null) {
			return null;
		}

		// Test if selected Group By equals the already applied group by.
		// If so, nothing needs to be done and return is safe.
		if (groupByMenuSelected.equals(this.currentGroupByMenuSelected)) {
			return null;
		}

		// If selected item is different to the currently set group by,
		// set it accordingly.
		this.currentGroupByMenuSelected = groupByMenuSelected;
		/*
		 * Refresh GroupBy selection using the runMarkerDisplayPostGroupBy hook
		 * from the PlatformProblemView
		 */
		PlatformProblemView.getReferenceToProblemsView()
				.runMarkerDisplayPostGroupBySelectionChange(
						this.currentGroupByMenuSelected);

		/*
		 * Refresh the UIElements so that the "checked" state reflects the
		 * just applied group by.
		 */
		ICommandService commandService = (ICommandService) HandlerUtil
				.getActiveWorkbenchWindowChecked(event).getService(
						ICommandService.class);
		// null refreshes all elements of the command, so exactly the item whose parameter matches
		// the new selection ends up checked.
		commandService.refreshElements(event.getCommand().getId(), null);

		return null;
	}

	@Override
	public void updateElement(UIElement element,
			@SuppressWarnings("rawtypes") Map parameters) {
		String currentlyComputedGroupByMenu = (String) parameters
				.get(PROBLEM_VIEW_GROUP_BY_MENU_NAME_KEY);

		/*
		 * Initialize the currentGroupByMenuSelected field with Category at
		 * first time.
		 */
		if (this.currentGroupByMenuSelected == null) {
			// Until the first execute, the category entry counts as selected. Choosing it first is
			// then treated as unchanged and does not trigger regrouping.
			this.currentGroupByMenuSelected = PASMessages.ProblemsView_SUBMENU_Group_By_Category_2;
		}

		// Elements without this parameter keep their checked state.
		if (currentlyComputedGroupByMenu != null) {
			if (this.currentGroupByMenuSelected != null
					&& this.currentGroupByMenuSelected
							.equals(currentlyComputedGroupByMenu)) {
				element.setChecked(true);
			} else {
				element.setChecked(false);
			}

		}
	}

}
