package com.dravera.pas.platform.gui.internal.view;

import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * {@link ViewMenuContributor} is the base class for dynamic menus whose
 * parameterized items show a view.
 * 
 */
public abstract class ViewMenuContributor extends CompoundContributionItem {

	/*
	 * It creates an {@link CommandContributionItem} object.
	 */
	protected CommandContributionItem createShowViewMenuContributionItem(
			Map parameters, final String id, final String menuLabel, final ImageDescriptor icon) {
		// Now create the new element, which later will be shown in the menu.
		CommandContributionItemParameter comContribItemParameter = new CommandContributionItemParameter(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow(), id,
				"com.dravera.pas.platform.show.view.command", parameters, icon,
				null, null, menuLabel, null, null,
				CommandContributionItem.STYLE_PUSH, null, true);

		// Every item runs the same show-view command and uses the view id as its own item id. Only
		// the parameters map differs between the items.
		CommandContributionItem contributionItem = new CommandContributionItem(
				comContribItemParameter);

		return contributionItem;
	}

}
