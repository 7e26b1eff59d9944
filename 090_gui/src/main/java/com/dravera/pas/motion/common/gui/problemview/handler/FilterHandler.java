package com.dravera.pas.motion.common.gui.problemview.handler;

import com.dravera.pas.motion.common.gui.problemview.ProblemsView;
import com.dravera.pas.motion.common.gui.problemview.menu.ProblemViewFilterMenuContributor;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

/**
 * <p>
 * Handler for the different options in the filter menu of the Modeling Problem View
 */
public class FilterHandler extends AbstractHandler implements IElementUpdater
{
    /**
     * Starts on the "all" label so the matching radio item shows as checked before any filter
     * command has run.
     */
    private String _currentFilter = ProblemViewFilterMenuContributor.LABEL_FILTER_ALL;

    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        String filterMenuSelected = event.getParameter("com.dravera.pas.platform.problem.view.menu.filter.command.parameter"); //$NON-NLS-1$
        // Reselecting the active filter leaves the view untouched and returns null. The parameter
        // is dereferenced here, so the command must always carry it.
        if (filterMenuSelected.equals(_currentFilter))
        {
            _currentFilter = filterMenuSelected;
            return null;
        }

        // The state is updated before the view lookup, so the checked item follows the choice even
        // when the view is not open.
        _currentFilter = filterMenuSelected;

        // Retrieve the View and manipulate the Table
        ProblemsView view = (ProblemsView)GUIUtils.getView("com.dravera.pas.motion.common.gui.problemsView"); //$NON-NLS-1$
        if (view != null)
        {
            view.applyProjectFilter(_currentFilter);
        }

        return filterMenuSelected;
    }

    /**
     * This method is called for all the menu items defined in the problem view context menu and in the main menu.
     * In this method, we need to check if that item is selected. The checked/unchecked state is kept in the _currentFilter field.
     */
    public void updateElement(UIElement element, @SuppressWarnings("rawtypes") Map parameters)
    {
        // The parameter map comes from each menu item, and both filter items share this one
        // handler, so the item checks itself against the single stored filter.
        String filterMenuSelected = (String)parameters.get("com.dravera.pas.platform.problem.view.menu.filter.command.parameter"); //$NON-NLS-1$
        if (filterMenuSelected != null && element != null)
        {
            boolean checked = _currentFilter != null && _currentFilter.equals(filterMenuSelected);
            element.setChecked(checked);
        }
    }
}
