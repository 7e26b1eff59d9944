/*
 * Builds the menu bar and the cool bar of each workbench window. The workbench calls makeActions
 * first, and the fill methods then place the actions stored in the fields. The menus are, in
 * order, project, edit, search, tools, the additions group, window and help. Named separators and
 * group markers in them give other plug-ins fixed places to contribute to. The two framework
 * actions are disposed here by hand, while the registered workbench actions are left to the
 * superclass.
 */
package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.gui.internal.actions.SSPFrameworkActionFactory;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Creates the menu bar and the main tool bar of a workbench window: the project menu with new,
 * save, save as, save all, report and exit, the edit menu with undo, redo and the clipboard
 * actions, the search and tools menus that other plug-ins fill, and the window and help menus.
 * The menus keep the standard group markers, so the menu contributions of the plug-ins find
 * their places.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	/** Id of the project menu, the first menu of the menu bar. */
	public static final String M_PROJECT = "pas.project"; //$NON-NLS-1$

	/** Id of the search menu. */
	public static final String M_SEARCH = "pas.search"; //$NON-NLS-1$

	/** Id of the tools menu. */
	public static final String M_TOOLS = "pas.tools"; //$NON-NLS-1$

	/** Id of the platform's tool bar in the cool bar. */
	public static final String TOOLBAR_ID = "com.dravera.pas.platform.gui.toolbar"; //$NON-NLS-1$

	/** Labels of the standard menus, named as in every workbench application. */
	private static final String EDIT_MENU_TEXT = "&Edit"; //$NON-NLS-1$
	/**
	 * These labels are fixed strings and are not localized, unlike the project, search and tools
	 * menus, which take their labels from PASMessages.
	 */
	private static final String WINDOW_MENU_TEXT = "&Window"; //$NON-NLS-1$
	private static final String HELP_MENU_TEXT = "&Help"; //$NON-NLS-1$

	/**
	 * These two come from the platform's own action factory, not from ActionFactory. The dispose
	 * method below releases them.
	 */
	private SSPFrameworkActionFactory.IFrameWorkAction newProjectAction;
	private SSPFrameworkActionFactory.IFrameWorkAction reportAction;
	private IWorkbenchAction saveAction;
	private IWorkbenchAction saveAsAction;
	private IWorkbenchAction saveAllAction;
	private IWorkbenchAction exitAction;
	private IWorkbenchAction undoAction;
	private IWorkbenchAction redoAction;
	private IWorkbenchAction cutAction;
	private IWorkbenchAction copyAction;
	private IWorkbenchAction pasteAction;
	private IWorkbenchAction deleteAction;
	private IWorkbenchAction selectAllAction;
	private IWorkbenchAction findAction;
	private IWorkbenchAction preferencesAction;
	private IWorkbenchAction resetPerspectiveAction;
	private IWorkbenchAction helpContentsAction;
	private IWorkbenchAction aboutAction;

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	@Override
	protected void makeActions(IWorkbenchWindow window) {
		newProjectAction = SSPFrameworkActionFactory.NEW_PROJECT.create(window);
		register(newProjectAction);

		saveAction = PASSaveAction.getInstance(window);
		saveAction.setToolTipText(PASMessages.Save_TOOLBAR_TOOLTIP);
		register(saveAction);

		saveAsAction = new PASSaveAsAction(window);
		saveAsAction.setToolTipText(PASMessages.SaveAs_TOOLBAR_TOOLTIP);
		register(saveAsAction);

		saveAllAction = PASSaveAllAction.getInstance(window);
		saveAllAction.setToolTipText(PASMessages.SaveAll_TOOLBAR_TOOLTIP);
		register(saveAllAction);

		reportAction = SSPFrameworkActionFactory.GENERATE_REPORT.create(window);
		register(reportAction);

		exitAction = ActionFactory.QUIT.create(window);
		register(exitAction);

		undoAction = ActionFactory.UNDO.create(window);
		// Replaces the standard label with the localized PASMessages text. Select all and find
		// keep their standard labels.
		undoAction.setText(PASMessages.Undo_MENU);
		register(undoAction);
		redoAction = ActionFactory.REDO.create(window);
		redoAction.setText(PASMessages.Redo_MENU);
		register(redoAction);
		cutAction = ActionFactory.CUT.create(window);
		cutAction.setText(PASMessages.Cut_MENU);
		register(cutAction);
		copyAction = ActionFactory.COPY.create(window);
		copyAction.setText(PASMessages.Copy_MENU);
		register(copyAction);
		pasteAction = ActionFactory.PASTE.create(window);
		pasteAction.setText(PASMessages.Paste_MENU);
		register(pasteAction);
		deleteAction = ActionFactory.DELETE.create(window);
		deleteAction.setText(PASMessages.Delete_MENU);
		register(deleteAction);
		selectAllAction = ActionFactory.SELECT_ALL.create(window);
		register(selectAllAction);
		findAction = ActionFactory.FIND.create(window);
		register(findAction);

		preferencesAction = ActionFactory.PREFERENCES.create(window);
		register(preferencesAction);
		resetPerspectiveAction = ActionFactory.RESET_PERSPECTIVE.create(window);
		register(resetPerspectiveAction);

		helpContentsAction = ActionFactory.HELP_CONTENTS.create(window);
		register(helpContentsAction);
		aboutAction = ActionFactory.ABOUT.create(window);
		register(aboutAction);
	}

	@Override
	protected void fillMenuBar(IMenuManager menuBar) {
		// The order of the add calls is the order of the menus on the menu bar.
		menuBar.add(createProjectMenu());
		menuBar.add(createEditMenu());
		menuBar.add(createSearchMenu());
		menuBar.add(createToolsMenu());
		// Menus of other plug-ins come between the tools and the window menu.
		menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		menuBar.add(createWindowMenu());
		menuBar.add(createHelpMenu());
	}

	private MenuManager createProjectMenu() {
		// The project menu has its own id, so plug-ins contribute to it through "pas.project"
		// followed by a group name such as save.ext.
		MenuManager menu = new MenuManager(PASMessages.Project_MENU, M_PROJECT);
		menu.add(new GroupMarker(IWorkbenchActionConstants.FILE_START));
		menu.add(new GroupMarker(IWorkbenchActionConstants.NEW_EXT));
		menu.add(newProjectAction);
		// A Separator with an id draws a line and names a group, while a GroupMarker names a group
		// without a line.
		menu.add(new Separator(IWorkbenchActionConstants.OPEN_EXT));
		menu.add(new Separator(IWorkbenchActionConstants.CLOSE_EXT));
		menu.add(new Separator(IWorkbenchActionConstants.SAVE_EXT));
		menu.add(saveAction);
		menu.add(saveAsAction);
		menu.add(saveAllAction);
		menu.add(new Separator(IWorkbenchActionConstants.PRINT_EXT));
		menu.add(reportAction);
		menu.add(new Separator(IWorkbenchActionConstants.IMPORT_EXT));
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		// The MRU group is where the recently used list is placed, directly above exit.
		menu.add(new Separator(IWorkbenchActionConstants.MRU));
		menu.add(new Separator());
		menu.add(exitAction);
		menu.add(new GroupMarker(IWorkbenchActionConstants.FILE_END));
		return menu;
	}

	private MenuManager createEditMenu() {
		// Uses the standard edit menu id, so contributions addressed to the workbench edit menu
		// land here.
		MenuManager menu = new MenuManager(EDIT_MENU_TEXT, IWorkbenchActionConstants.M_EDIT);
		menu.add(new GroupMarker(IWorkbenchActionConstants.EDIT_START));
		menu.add(undoAction);
		menu.add(redoAction);
		menu.add(new GroupMarker(IWorkbenchActionConstants.UNDO_EXT));
		menu.add(new Separator());
		menu.add(cutAction);
		menu.add(copyAction);
		menu.add(pasteAction);
		menu.add(new GroupMarker(IWorkbenchActionConstants.CUT_EXT));
		menu.add(new Separator());
		menu.add(deleteAction);
		menu.add(selectAllAction);
		menu.add(new Separator());
		menu.add(findAction);
		menu.add(new GroupMarker(IWorkbenchActionConstants.FIND_EXT));
		menu.add(new Separator(IWorkbenchActionConstants.ADD_EXT));
		menu.add(new GroupMarker(IWorkbenchActionConstants.EDIT_END));
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		return menu;
	}

	private MenuManager createSearchMenu() {
		// The search and tools menus hold only an additions group, and other plug-ins fill them.
		MenuManager menu = new MenuManager(PASMessages.Search_MENU, M_SEARCH);
		menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		return menu;
	}

	private MenuManager createToolsMenu() {
		MenuManager menu = new MenuManager(PASMessages.Tool_MENU, M_TOOLS);
		menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		return menu;
	}

	private MenuManager createWindowMenu() {
		// Uses the standard window id. Its contributions land in the additions group, between
		// reset perspective and preferences.
		MenuManager menu = new MenuManager(WINDOW_MENU_TEXT, IWorkbenchActionConstants.M_WINDOW);
		menu.add(resetPerspectiveAction);
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		menu.add(new Separator());
		menu.add(preferencesAction);
		return menu;
	}

	private MenuManager createHelpMenu() {
		// Uses the standard help id. Additions come after help contents, and about stays last
		// below an unnamed separator.
		MenuManager menu = new MenuManager(HELP_MENU_TEXT, IWorkbenchActionConstants.M_HELP);
		menu.add(new GroupMarker(IWorkbenchActionConstants.HELP_START));
		menu.add(helpContentsAction);
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		menu.add(new GroupMarker(IWorkbenchActionConstants.HELP_END));
		menu.add(new Separator());
		menu.add(aboutAction);
		return menu;
	}

	@Override
	protected void fillCoolBar(ICoolBarManager coolBar) {
		// The FLAT and RIGHT styles give a flat tool bar that shows item text to the right of the
		// image.
		IToolBarManager toolbar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
		toolbar.add(newProjectAction);
		toolbar.add(saveAction);
		toolbar.add(saveAllAction);
		toolbar.add(reportAction);
		// The additions group lets plug-ins add items to this tool bar after the report action.
		toolbar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		// Wrapping the tool bar under TOOLBAR_ID lets contributions address it by that id.
		coolBar.add(new ToolBarContributionItem(toolbar, TOOLBAR_ID));
		// A marker after the platform tool bar, so tool bars of other plug-ins follow it in the
		// cool bar.
		coolBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
	}

	@Override
	public void dispose() {
		// The framework actions are not workbench actions, so the advisor does not dispose them.
		if (newProjectAction != null) {
			newProjectAction.dispose();
		}
		if (reportAction != null) {
			reportAction.dispose();
		}
		// The superclass is called last, and it disposes the registered workbench actions.
		super.dispose();
	}
}
