package com.dravera.pas.motion.common.gui.problemview.handler;

import com.dravera.pas.motion.common.gui.problemview.ProblemsView;
import com.dravera.pas.motion.common.gui.problemview.menu.ProblemViewGroupMenuContributor;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

/**
 * <p>
 * Handler for the different options in the Group Menu of the Modeling Problem View
 */
public class GroupHandler extends AbstractHandler implements IElementUpdater
{
    /**
     * Starts on the "none" label so the matching radio item shows as checked before any group
     * command has run.
     */
    private String _currentGroup = ProblemViewGroupMenuContributor.LABEL_GROUP_NONE;

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        String menuSelected = event.getParameter("com.dravera.pas.platform.problem.view.menu.group.command.parameter"); //$NON-NLS-1$
        // Reselecting the active grouping returns null without regrouping. A missing parameter
        // would throw here.
        if (menuSelected.equals(_currentGroup))
        {
            _currentGroup = menuSelected;
            return null;
        }

        // Stored before the view lookup, so the radio state stays right even when the view is
        // closed.
        _currentGroup = menuSelected;

        // Retrieve the View and group the table
        ProblemsView view = (ProblemsView)GUIUtils.getView("com.dravera.pas.motion.common.gui.problemsView"); //$NON-NLS-1$
        if (view != null)
        {
            view.applyProjectGroup(_currentGroup);
        }

        return menuSelected;
    }

    /**
     * This method is called for all the menu items defined in the problem view context menu and in the main menu.
     * In this method, we need to check if that item is selected. The checked/unchecked state is kept in the _currentGroup field
     */
    @Override
    public void updateElement(UIElement element, @SuppressWarnings("rawtypes") Map parameters)
    {
        // Each group menu item passes its own label as the parameter, so only the item equal to
        // the stored grouping gets checked.
        String menuSelected = (String)parameters.get("com.dravera.pas.platform.problem.view.menu.group.command.parameter"); //$NON-NLS-1$
        if (menuSelected != null && element != null)
        {
            boolean checked = _currentGroup != null && _currentGroup.equals(menuSelected);
            element.setChecked(checked);
        }
    }
}
