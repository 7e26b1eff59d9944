package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IMultiProjectService;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.internal.PluginAction;

/**
 * This class handles customizing the menu for restricting functionalities
 * that couldn't be removed by extensions
 */
public class TeamMenuManagement {

    /**
     * Key under which JFace stores a menu's MenuManager in the SWT Menu's data.
     */
    public static final String MANAGER_KEY = "org.eclipse.jface.action.MenuManager.managerKey"; //$NON-NLS-1$

    /**
     * Items to be removed from main menus
     */
    public static final List<String> TEAM_ITEMS_TO_BE_REMOVED = Arrays.asList(
            "compareWithMenu", //$NON-NLS-1$
            "replaceWithMenu", //$NON-NLS-1$
            "addFromHistoryAction"); //$NON-NLS-1$

    /**
     * Items to be removed from main menus, including the 'Team' menu itself
     */
    public static final List<String> TEAM_MENU_ITEMS_TO_BE_REMOVED_INC_TEAM = Arrays.asList(
            "compareWithMenu", //$NON-NLS-1$
            "replaceWithMenu", //$NON-NLS-1$
            "team.main", //$NON-NLS-1$
            "addFromHistoryAction"); //$NON-NLS-1$

    /**
     * Items to be shown in the SVN submenu withen the 'Team' menu
     */
    private static final List<String> TEAM_SUB_MENU_ITEMS_TO_BE_SHOWN = Arrays.asList(
            "nonbound.org.eclipse.team.ui.ConfigureProject", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.CommitAction", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.UpdateAction", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.LockAction", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.UnlockAction", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.ScanLocksAction", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.ShowHistoryAction", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.EditConflictsAction", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.EditTreeConflictsAction", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.MarkAsMergedAction", //$NON-NLS-1$
            "org.eclipse.team.svn.ui.action.local.management.DisconnectAction"); //$NON-NLS-1$

    /**
     * Removes all items from the SVN submenu except the ones specified in TEAM_SUB_MENU_ITEMS_TO_BE_SHOWN
     * or all of them if the affected project is not active or a multi project
     *
     * @param menuManager menu manager containing the 'Team' menu
     */
    private static void removeTeamSubMenuItems(MenuManager menuManager) {
        MenuManager teamMenuManager = (MenuManager)menuManager.find("team.main"); //$NON-NLS-1$
        if (Objects.nonNull(teamMenuManager)) {
            IMultiProjectService multiProjectService = PASServicePlugin.getPASService(IMultiProjectService.class);

            // Iterates a snapshot array from getItems(), so removing items inside the loop does
            // not disturb the iteration.
            for (IContributionItem teamMenuItem : teamMenuManager.getItems()) {
                if (teamMenuItem instanceof ActionContributionItem) {
                    // Checks every action item; the first one whose selection touches an inactive
                    // or multi project empties the whole Team menu and stops, since nothing is
                    // left to filter.
                    if (isSelectionInNotActiveOrMultiProject((ActionContributionItem)teamMenuItem, multiProjectService)) {
                        teamMenuManager.removeAll();
                        break;
                    }

                    // Items that are not ActionContributionItem, such as separators and nested
                    // menus, are never removed here; only actions missing from the allow list are.
                    if (!TEAM_SUB_MENU_ITEMS_TO_BE_SHOWN.contains(teamMenuItem.getId())) {
                        teamMenuManager.remove(teamMenuItem);
                    }
                }
            }
        }
    }

    /**
     * Checks if the an Action/MenuItem is made upon a non active project or a multi project
     *
     * @param actionItem item to be checked
     * @param multiProjectService PAS4000 multi project service used to check if any of the projects a multi projects
     *
     * @return if the action target is not active or multi project
     */
    private static boolean isSelectionInNotActiveOrMultiProject(ActionContributionItem actionItem, IMultiProjectService multiProjectService) {

        IAction action = actionItem.getAction();
        if (action instanceof PluginAction) {
            PluginAction pluginAction = (PluginAction)action;
            ISelection selection = pluginAction.getSelection();

            // Selections that are not StructuredSelection, and elements that are not
            // ResourceMapping, count as neither inactive nor multi project.
            if (selection instanceof StructuredSelection) {
                Iterator<?> selectionIter = ((StructuredSelection)selection).iterator();
                while (selectionIter.hasNext()) {
                    Object selectionElem = selectionIter.next();
                    if (selectionElem instanceof ResourceMapping) {
                        IProject[] projects = ((ResourceMapping)selectionElem).getProjects();
                        for (IProject project : projects) {
                            // The project manager is asked by project name; this assumes every
                            // workspace project in the selection has a PAS project of the same
                            // name.
                            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());
                            // Any single project in the selection is enough to return true, so a
                            // mixed selection of valid and inactive projects hides the whole menu.
                            if (!pasProject.isActive() || multiProjectService.isMultiProject(pasProject)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Add listener to remove specified menu items
     *
     * @param menu menu to be customized
     * @param itemsToRemove items to be removed from the menu
     * @param removeFromSubmenu true if also sub menu items are to be removed
     */
    public static void addListener(Menu menu, List<String> itemsToRemove, boolean removeFromSubmenu) {
        // Filtering runs on every menuShown because contributions are re-added each time the menu
        // is about to open; a one-time removal would not last.
        menu.addMenuListener(new MenuAdapter() {
            @Override
            public void menuShown(MenuEvent menuEvent) {
                // The MenuManager is read from the widget data under MANAGER_KEY; menus without a
                // manager stored there are left untouched.
                Object data = menu.getData(MANAGER_KEY);

                if (data instanceof MenuManager) {
                    MenuManager menuManager = (MenuManager)data;

                    itemsToRemove.forEach(menuItem -> {
                        // remove returns the removed item or null, so the loop repeats until every
                        // contribution with this id is gone, covering ids contributed more than
                        // once.
                        while (menuManager.remove(menuItem) != null) { }
                    });

                    // Submenu filtering runs after top-level removal; if "team.main" was itself
                    // removed above, find returns null and nothing more happens.
                    if (removeFromSubmenu) {
                        TeamMenuManagement.removeTeamSubMenuItems(menuManager);
                    }

                    // Passing false refreshes only this manager's structure without forcing
                    // updates of every item and submenu.
                    menuManager.update(false);
                }
            }
        });
    }
}
