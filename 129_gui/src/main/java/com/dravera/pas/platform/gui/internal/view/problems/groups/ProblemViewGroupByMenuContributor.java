/*
 * Builds the entries of the problem view's "Group By" submenu as radio-style command items: a
 * "none" entry first, then one entry per marker group from the marker support registry, leaving
 * out the PDE and JDT groupings by id. Each item passes its own label as the command parameter
 * under GroupByHandler's key. GroupByHandler.execute therefore receives that label, and its
 * updateElement compares labels to decide which item is checked.
 */
package com.dravera.pas.platform.gui.internal.view.problems.groups;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.handlers.GroupByHandler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;
import org.eclipse.ui.views.markers.internal.MarkerGroup;
import org.eclipse.ui.views.markers.internal.MarkerSupportRegistry;

public class ProblemViewGroupByMenuContributor extends CompoundContributionItem {

	private static Logger logger = null;

	/**
	 * Retrieves the {@link Logger} for the current Class.
	 */
	public static Logger getLogger() {
		// The logger is created on the first call and reused on every later call.
		if (logger == null)
			logger = PlatformCorePlugin
					.getLogger(ProblemViewGroupByMenuContributor.class);
		return logger;
	}

	@Override
	protected IContributionItem[] getContributionItems() {
		// Entries follow the order in which this registry collection iterates.
		Collection<MarkerGroup> definedGroups = MarkerSupportRegistry
				.getInstance().getMarkerGroups();
		IContributionItem[] contributionItems = new IContributionItem[3];

		int index = 0;

		/* Add entry for none */
		Map<String, String> parameterForDefault = new HashMap<String, String>();
		// The parameter value is the same string as the menu label, so GroupByHandler can match
		// the selection against its stored choice by plain string equality.
		parameterForDefault
				.put(GroupByHandler.PROBLEM_VIEW_GROUP_BY_MENU_NAME_KEY,
						PASMessages.ProblemsView_SUBMENU_Group_By_None);
		// With STYLE_RADIO and visibleEnabled set to true, the item appears only while the command
		// is enabled.
		contributionItems[index] = new CommandContributionItem(
				new CommandContributionItemParameter(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow(),
						"com.dravera.pas.platform.views.problems.group.by.menu",
						GroupByHandler.PROBLEM_VIEW_GROUP_BY_COMMAND,
						parameterForDefault, null, null, null,
						PASMessages.ProblemsView_SUBMENU_Group_By_None, null,
						null, CommandContributionItem.STYLE_RADIO, null, true));
		index++;

		/*
		 * Add entries for the defined groups. Note: We do not provide the
		 * GroupByOption for PDE and JDT.
		 */
		for (MarkerGroup group : definedGroups) {
			// Both ids are tested for each group, so the PDE and JDT groupings add no entry and
			// use no slot.
			if (!group.getId().equals("org.eclipse.pde.ui.marker.grouping") //$NON-NLS-1$
					&& !group.getId()
							.equals("org.eclipse.jdt.ui.java_marker_category")) { //$NON-NLS-1$
				CommandContributionItemParameter comContribItemParameter = null;
				// use the description of the group's field as parameter and label
				Map<String, String> parameter = new HashMap<String, String>();
				// The field description serves as both label and parameter, so two groups with the
				// same description send the same value to the handler.
				parameter
						.put(GroupByHandler.PROBLEM_VIEW_GROUP_BY_MENU_NAME_KEY,
								group.getField().getDescription());
				comContribItemParameter = new CommandContributionItemParameter(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
						"com.dravera.pas.platform.views.problems.group.by.menu",
						GroupByHandler.PROBLEM_VIEW_GROUP_BY_COMMAND,
						parameter, null, null, null, group.getField()
								.getDescription(), null, null, CommandContributionItem.STYLE_RADIO,
						null, true);

				contributionItems[index] = new CommandContributionItem(
						comContribItemParameter);
				// The index advances only when an item is added, so group entries follow the
				// "none" entry without gaps.
				index++;
			}
		}

		return contributionItems;
	}

}
