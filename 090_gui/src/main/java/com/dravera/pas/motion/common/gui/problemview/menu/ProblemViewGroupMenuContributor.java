/*
 * Builds the two radio items of the Problem View group menu: no grouping, or group by severity.
 * Both items invoke one group command and put their own label into the command parameter.
 * GroupHandler keeps the selected label, starting at LABEL_GROUP_NONE. It checks the item whose
 * parameter equals that label and calls applyProjectGroup only when the choice changes. Picking
 * severity while none is active, for example, sends LABEL_GROUP_BY_SEVERITY, so the view is
 * regrouped. Picking none again after that switches the grouping back.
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
 * Contributes the items of the Group Menu of the Problem View
 */
public class ProblemViewGroupMenuContributor extends CompoundContributionItem
{
    /**
     * Doubles as the menu text and as the parameter value that GroupHandler compares against.
     */
    public static final String LABEL_GROUP_NONE = Messages.ProblemsView_Group_None;
    public static final String LABEL_GROUP_BY_SEVERITY = Messages.ProblemsView_Group_Severity;

    @Override
    protected IContributionItem[] getContributionItems()
    {
        // Sized for exactly two items; index++ stores them at positions 0 and 1.
        IContributionItem[] contributionItems = new IContributionItem[2];
        Map<String, String> parameter = new HashMap<>();

        int index = 0;
        parameter.put("com.dravera.pas.platform.problem.view.menu.group.command.parameter", //$NON-NLS-1$
            LABEL_GROUP_NONE);
        // Both items are created against the active workbench window as their service locator.
        IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // STYLE_RADIO makes the items a single-choice group, and the final true is the
        // visibleEnabled flag.
        contributionItems[index++] = new CommandContributionItem(
            new CommandContributionItemParameter(activeWorkbenchWindow,
                // item id 
                "com.dravera.pas.platform.views.problems.group.menu", //$NON-NLS-1$
                // command id
                "com.dravera.pas.platform.problem.view.menu.group.command", parameter, null, null, null, //$NON-NLS-1$
                LABEL_GROUP_NONE, null, null, CommandContributionItem.STYLE_RADIO, null, true));

        // Sets the same key to the severity label.
        parameter
            .put("com.dravera.pas.platform.problem.view.menu.group.command.parameter", LABEL_GROUP_BY_SEVERITY); //$NON-NLS-1$
        contributionItems[index++] = new CommandContributionItem(
            new CommandContributionItemParameter(activeWorkbenchWindow,
                // item id 
                "com.dravera.pas.platform.views.problems.group.menu", //$NON-NLS-1$
                // command id
                "com.dravera.pas.platform.problem.view.menu.group.command", parameter, null, null, null, //$NON-NLS-1$
                LABEL_GROUP_BY_SEVERITY, null, null, CommandContributionItem.STYLE_RADIO, null, true));

        // The two items share an item id and are told apart only by label and parameter.
        return contributionItems;
    }

}
