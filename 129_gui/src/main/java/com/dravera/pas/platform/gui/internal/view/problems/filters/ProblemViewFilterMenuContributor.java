/*
 * Builds the problem view's dynamic filter menu from the map of menu labels to filter lists
 * provided by ProblemViewFilterProviderUtil. Each label becomes a command item that passes the
 * label as the parameter of one shared filter command. The project filter label goes in the first
 * slot, and the other labels follow in key-set iteration order.
 */
package com.dravera.pas.platform.gui.internal.view.problems.filters;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.view.problems.util.ProblemViewFilterProviderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * Klasse die den Eintrag Filter Menü in der Problems View generiert.
 * 
 */
public class ProblemViewFilterMenuContributor extends CompoundContributionItem
{
  /** Loggt die Funktionsaufrufe und Informationen. */
  private static Logger logger = null;


  /** Methode die den Logger liefert */
  public static Logger getLogger()
  {
    // The logger is created on first use and then reused.
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(ProblemViewFilterMenuContributor.class);
    }
    return logger;
  }


  @Override
  protected IContributionItem[] getContributionItems()
  {

    final Map<String, List<String>> filterInformation = ProblemViewFilterProviderUtil.getFilterInformation();

    // A null or empty map yields an empty array, so the menu gets no entries.
    if (filterInformation == null || filterInformation.size() == 0)
    {
      // Returning an empty array leaves the menu without entries.
      return new IContributionItem[0];
    }

    // There is one slot per label, with the project filter's item included in that count.
    final IContributionItem[] contributionItems = new IContributionItem[filterInformation.size()];

    Set<String> menuLabels = filterInformation.keySet();
    // der Projektfilter steht immer an erster Stelle
    for (String menuLabel : menuLabels)
    {
      // This pass only looks for the project filter label. Slot 0 is filled only when the map
      // holds that label.
      if (menuLabel.equals(ProjectFilter.PROJECT_FILTER_MENU_NAME))
      {
        Map<String, String> parameter = new HashMap<String, String>();
        parameter.put("com.dravera.pas.platform.problem.view.menu.filter.command.parameter", menuLabel);

        // The item id is the prefix plus the label, and the label also serves as the menu text.
        // The command and its parameter name are the same for every entry.
        CommandContributionItemParameter comContribItemParameter =
          new CommandContributionItemParameter(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
              "com.dravera.pas.platform.views.problems.filters.menu"
                  + ProjectFilter.PROJECT_FILTER_MENU_NAME,
              "com.dravera.pas.platform.problem.view.menu.filter.command",
              parameter, null, null, null, ProjectFilter.PROJECT_FILTER_MENU_NAME, null,
              null, 16, null, true);
        contributionItems[0] = new CommandContributionItem(comContribItemParameter);
      }
    }

    if (contributionItems.length > 1)
    {
      // Counting starts at 1 because slot 0 is reserved. For example, the project label plus
      // labels A and B give an array of three: the project filter at 0, then A at 1 and B at 2.
      int i = 1;
      for (String menuLabel : menuLabels)
      {
        if (!menuLabel.equals(ProjectFilter.PROJECT_FILTER_MENU_NAME))
        {
          Map<String, String> parameter = new HashMap<String, String>();
          parameter.put("com.dravera.pas.platform.problem.view.menu.filter.command.parameter", menuLabel);

          CommandContributionItemParameter comContribItemParameter =
            new CommandContributionItemParameter(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
                "com.dravera.pas.platform.views.problems.filters.menu" + menuLabel,
                "com.dravera.pas.platform.problem.view.menu.filter.command",
                parameter, null, null, null, menuLabel, null,
                null, 16, null, true);
          contributionItems[i] = new CommandContributionItem(comContribItemParameter);
          // The index advances only for labels that were placed.
          i++;
        }
      }
    }
    return contributionItems;
  }

}
