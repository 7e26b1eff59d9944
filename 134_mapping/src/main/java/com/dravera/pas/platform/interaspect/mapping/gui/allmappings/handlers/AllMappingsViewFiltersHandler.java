package com.dravera.pas.platform.interaspect.mapping.gui.allmappings.handlers;

import com.dravera.pas.platform.interaspect.mapping.gui.allmappings.AllMappingsView;
import com.dravera.pas.platform.interaspect.mapping.gui.allmappings.AllMappingsViewFilterMenuContributor;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

/**
 * Command handler for setting the domain filter on the All Mappings view.
 * 
 */
public class AllMappingsViewFiltersHandler extends AbstractHandler implements IElementUpdater {

	/**
	 * Default constructor.
	 */
	public AllMappingsViewFiltersHandler() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// A missing parameter gives a null domain, meaning the "all" filter.
		Domain selectedDomain = getSelectedDomain(event.getParameter(AllMappingsViewFilterMenuContributor.PARAMETER_ID));

		AllMappingsView view = findAllMappingsView();
		Domain currentDomain = (view == null ? null : view.getDomainFilter());

		// Domains are compared by reference; the view and the menu are refreshed only when the
		// filter actually changes.
		if(currentDomain != selectedDomain && view != null) {
			// Apply the selected filter.
			view.setDomainFilterAspectId(selectedDomain);
			
			// Inform workbench that UI elements managed by this command must be updated.
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			ICommandService commandService = (ICommandService)window.getService(ICommandService.class);
			// Passing null as the filter refreshes every element of this command, so each radio
			// item reruns updateElement and only the matching one stays checked.
			commandService.refreshElements(event.getCommand().getId(), null);
		}
		
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.commands.IElementUpdater#updateElement(org.eclipse.ui.menus.UIElement, java.util.Map)
	 */
	@Override
	public void updateElement(UIElement element, Map map) {
		Domain selectedDomain = getSelectedDomain((String)map.get(AllMappingsViewFilterMenuContributor.PARAMETER_ID));

		AllMappingsView view = findAllMappingsView();
		Domain currentDomain = (view == null ? null : view.getDomainFilter());
		
		// With no open view the current domain is null, so the "all" item shows as checked.
		element.setChecked(currentDomain == selectedDomain);
	}
	
	/**
	 * A utility method for returning some often needed
	 * references.
	 * 
	 * @return A reference to the All Mappings view in this 
	 * IWorkbenchWindow. Else, null if none was found.
	 */
	private AllMappingsView findAllMappingsView() {
		AllMappingsView result = null;
		
		// Find a reference to the AllMappingsView.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewPart viewPart = window.getActivePage().findView("com.dravera.pas.platform.interaspect.mapping.gui.AllMappingsView");
		if(viewPart instanceof AllMappingsView) {
			result =  (AllMappingsView)viewPart;
		}
		
		return result;
	}
	
	/**
	 * Returns the selected domain to filter by.
	 * 
	 * @return The selected domain to filter by.
	 */
	private Domain getSelectedDomain(String domainLinkClassString) {
		// A null link class string yields a null domain, which stands for the "all" filter.
		Domain result = null;

		if(domainLinkClassString != null) {
			result = Domain.getByLinkClass(domainLinkClassString);
		}
		
		return result;
	}
}
