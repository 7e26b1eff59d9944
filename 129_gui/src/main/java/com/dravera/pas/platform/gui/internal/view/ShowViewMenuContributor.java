package com.dravera.pas.platform.gui.internal.view;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.view.util.PasViewProviderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.views.IViewDescriptor;

/**
 * {@link ShowViewMenuContributor} is used to generate dynamically the show
 * view menu entries for the platform views and the registered views. The menu
 * items are parameterized elements.
 * 
 */
public class ShowViewMenuContributor extends ViewMenuContributor {

    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ShowViewMenuContributor.class);
        }
        return logger;
    }

    /**
     * @see org.eclipse.ui.actions.CompoundContributionItem#getContributionItems()
     */
    @Override
    protected IContributionItem[] getContributionItems() {

        // Platform views are added first, then registered views domain by domain, so the menu
        // follows that order.
        List<CommandContributionItem> contributionItemsList = new ArrayList<CommandContributionItem>();
        List<IViewDescriptor> listOFPlatformViews;

        // Create Menu entries for the Platform Views first.
        listOFPlatformViews = PasViewProviderUtil.getListOfPlatformViewDescriptors();
        for (IViewDescriptor viewDescriptor : listOFPlatformViews) {
            // Create the parameter map for the command.
            Map<String, String> parameter = new HashMap<String, String>();
            // This parameter key is also used in the registered-view loop below, and both must
            // stay identical. The value is the view id.
            parameter.put("com.dravera.pas.platform.show.view.menu.id.parameter", viewDescriptor.getId());

            contributionItemsList.add(createShowViewMenuContributionItem(parameter, viewDescriptor.getId(), viewDescriptor.getLabel(),
                    viewDescriptor.getImageDescriptor()));
        }

        // Now create Menu entries for the Registered Views.
        List<List<IViewDescriptor>> listOFDomainViews = PasViewProviderUtil.getListOfRegisteredViewDescriptors();
        // Each inner list holds one domain's views. All domains are merged into one flat menu in
        // the order they are returned.
        for (List<IViewDescriptor> domainViewDescriptors : listOFDomainViews) {

            for (IViewDescriptor viewDescriptor : domainViewDescriptors) {
                // Create the parameter map for the command.
                Map<String, String> parameter = new HashMap<String, String>();
                parameter.put("com.dravera.pas.platform.show.view.menu.id.parameter", viewDescriptor.getId());

                contributionItemsList.add(createShowViewMenuContributionItem(parameter, viewDescriptor.getId(), viewDescriptor.getLabel(),
                        viewDescriptor.getImageDescriptor()));
            }
        }

        // Copies the items into the array type that CompoundContributionItem requires. With no
        // views at all, the menu is empty.
        IContributionItem[] contributionItems = new IContributionItem[contributionItemsList.size()];

        int index = 0;
        for (IContributionItem contributionItem : contributionItemsList) {
            contributionItems[index] = contributionItem;
            index++;
        }

        return contributionItems;
    }
}
