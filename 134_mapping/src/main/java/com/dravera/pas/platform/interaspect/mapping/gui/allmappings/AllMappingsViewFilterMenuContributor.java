package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * A {@link CompoundContributionItem} for contributing filter menu items
 * to the All Mappings view menu.
 * 
 */
public class AllMappingsViewFilterMenuContributor extends CompoundContributionItem {
	
	public static final String PARAMETER_ID = "com.dravera.pas.platform.interaspect.mapping.gui.allmappings.filters.parameter";
	
	private static final String MENU_ID = "allmappings.filters.menu";
	
	private static final String COMMAND_ID = "com.dravera.pas.platform.interaspect.mapping.gui.allmappings.filters";
	
	/**
	 * The null entry stands for the "all" filter and comes first, so it is the first radio item;
	 * the array order is the menu order.
	 */
	private static final Domain[] DOMAINS = {null, Domain.IEC1131, Domain.MULTI, Domain.HW_CONFIG, Domain.MODBUS, Domain.PROFIBUS, Domain.ETHIP, Domain.PROFINET};

	/**
	 * Default constructor.
	 */
	public AllMappingsViewFilterMenuContributor() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.CompoundContributionItem#getContributionItems()
	 */
	@Override
	protected IContributionItem[] getContributionItems() {
		
		IContributionItem[] contributionItems = new IContributionItem[DOMAINS.length];
		
		for(int i=0; i<DOMAINS.length; i++) {
			
			// Create a new menu item for the current domain constant.
			Map<String, String> parameters = new HashMap<String, String>();
			// The null domain puts a null parameter value, which the filters handler reads back as
			// "no domain filter".
			parameters.put(PARAMETER_ID, (DOMAINS[i] == null ? null : DOMAINS[i].getLinkClass()));
			String label = getStringForDomain(DOMAINS[i]);
			
			// The label is appended to the menu id to make each item id unique, so two domains
			// with the same label text would produce duplicate ids.
			CommandContributionItemParameter parameter = new CommandContributionItemParameter(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow(), 
					MENU_ID+"."+label, 
					COMMAND_ID, 
					parameters, 
					null, 
					null, 
					null, 
					label, 
					null, 
					null, 
					CommandContributionItem.STYLE_RADIO, 
					null, 
					true);
			// Items use the radio style; which one is checked is set by the command handler's
			// element updater, not here.
			contributionItems[i] = new CommandContributionItem(parameter);
		}
		
		return contributionItems;
	}
	
	/**
	 * Returns the text that should be displayed for a domain.
	 * 
	 * @param domain A domain constant, or null for the "all" filter.
	 * @return The label that should be used for the domain constant.
	 * 
	 * @see Domain
	 */
	private String getStringForDomain(Domain domain) {
		// This default also covers a null domain and any domain without a case below, so those all
		// show the "all" label.
		String result = PluginTexts.AllMappingsView_FilterAll;
		
		if(domain != null) {
			switch(domain) {
			case HW_CONFIG:
				result = PluginTexts.AllMappingsView_FilterDevice;
				break;
			case MULTI:
				result = PluginTexts.AllMappingsView_FilterMulti;
				break;
			case PROFIBUS:
				result = PluginTexts.AllMappingsView_FilterProfibus;
				break;
			case IEC1131:
				result = PluginTexts.AllMappingsView_Filter1131;
				break;
			case MODBUS:
				result = PluginTexts.AllMappingsView_FilterModbus;
				break;
			case ETHIP:
				result = PluginTexts.AllMappingsView_FilterEthip;
				break;
			case PROFINET:
				result = PluginTexts.AllMappingsView_FilterProfinet;
				break;
			default:
				break;
			}
		}

		return result;
	}
}
