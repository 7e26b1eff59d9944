/*
 * Builds the two radio items of the Problem View filter menu: show all problems, or filter by
 * project. Both items fire the same filter command, and each item's command parameter carries its
 * own label. FilterHandler compares that parameter with its current filter, which starts as
 * LABEL_FILTER_ALL. That comparison decides which item is checked and whether the view's project
 * filter is reapplied. Choosing the project item, for example, sends LABEL_FILTER_BY_PROJECT,
 * which differs from the current value, so the view gets applyProjectFilter with that label.
 */
package com.dravera.pas.motion.common.gui.problemview.menu;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * <p>
 * Contributes the options in Filter Menu of the Problem View
 */
public class ProblemViewFilterMenuContributor extends CompoundContributionItem
{
    /**
     * Used both as the item's visible label and as its command parameter value, so the handler can
     * match the two.
     */
    public static final String LABEL_FILTER_ALL = Messages.ProblemsView_Filter_All;
    public static final String LABEL_FILTER_BY_PROJECT = Messages.ProblemsView_Filter_Project;

    @Override
    protected IContributionItem[] getContributionItems()
    {
        // The array size must equal the number of items added below; index++ fills slots 0 and 1.
        IContributionItem[] contributionItems = new IContributionItem[2];
        Map<String, String> parameter = new HashMap<>();

        int index = 0;
        parameter.put("com.dravera.pas.platform.problem.view.menu.filter.command.parameter", //$NON-NLS-1$
            LABEL_FILTER_ALL);
        // The active workbench window serves as the service locator for both items.
        IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // Of the trailing arguments, the label comes first, then STYLE_RADIO so the items act as a
        // mutually exclusive choice, and finally true for visibleEnabled.
        contributionItems[index++] = new CommandContributionItem(
            new CommandContributionItemParameter(activeWorkbenchWindow,
                // item id 
                "com.dravera.pas.platform.views.problems.filter.menu", //$NON-NLS-1$
                // command id
                "com.dravera.pas.platform.problem.view.menu.filter.command", parameter, //$NON-NLS-1$
                null, null, null, LABEL_FILTER_ALL, null, null,
                CommandContributionItem.STYLE_RADIO,
                null, true));

        // Sets the same parameter key to the second label.
        parameter
            .put("com.dravera.pas.platform.problem.view.menu.filter.command.parameter", LABEL_FILTER_BY_PROJECT); //$NON-NLS-1$
        contributionItems[index++] = new CommandContributionItem(
            new CommandContributionItemParameter(activeWorkbenchWindow,
                // item id 
                "com.dravera.pas.platform.views.problems.filter.menu", //$NON-NLS-1$
                // command id
                "com.dravera.pas.platform.problem.view.menu.filter.command", parameter, //$NON-NLS-1$
                null, null, null, LABEL_FILTER_BY_PROJECT, null, null,
                CommandContributionItem.STYLE_RADIO,
                null, true));

        // Both items share one item id and differ only in label and parameter value.
        return contributionItems;
    }
}
