package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinkEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.IDetailsPage;

/**
 * Base for detail pages that show mapping state; keeps a per-connection "is mapped" cache and
 * drops it whenever a mapping update or a mapping-domain link event arrives, then asks the
 * subclass to redraw.
 */
public abstract class AbstractPageUpdate implements IPasEventListener
{
	/**
	 * Used to cache which connections are mapped and which aren't.
	 */
	private Map<Connection, Boolean> _isMappedCache = new WeakHashMap<Connection, Boolean>();
	
	/**
	 * Used to keep a reference to the widgets drawn for the subclass in the body of the edit page, so a refresh of this subclasses 
	 * data on demand via an incoming event should you wish it to
	 */
	protected ArrayList<Control> _thisPageWidgets;
	
	
	/**
	 * Called when nothing but simple widgets are needed to achieve the functionality required i.e. No TableViewers for example.
	 * @return
	 */
    protected abstract ArrayList<Control> getAllWidgetsForPage(IDetailsPage page);
    
    /**
     * Invoked when the widgets need their values refreshed to the new underlying values
     * @param widgets -	variable length array of widgets to refresh
     * Subclasses must check why this is being done and clean up if necessary
     */
    protected abstract void updateWidgetsValues(ArrayList<Control> widgets);
    
	/**
	 * Invoked to allow subclasses to decide how they want to enable/disable widgets based on the project state. In here we can do nothing i.e subclass and handle
	 * @param widgets
	 */
	protected abstract void updateWidgetsEnabledState(ArrayList<Control> widgets);
	
	/**
	 * @param widget to focus in on. The actual class of Object is different for each instance of editor.
	 */
	public abstract void setFocusToWidget(Object widget);
	
	/**
	 * sole use of this is for us to produce debug logging messages
	 * @return
	 */
	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(AbstractPageUpdate.class);
	}
	
	/**
	 * Simple convenience method to toggle the button value, used for a checkbox or a radio button
	 * @param button
	 */
	protected void toggleCheckBoxValue(Button button)
	{
		button.setSelection(!button.getSelection());
	}
	
	/**
	 * This routine is called when we want to make every widget on the details page read only i.e. disabled.
	 * Null or disposed widgets are skipped.
	 * @param enable
	 * @param allWidgetsForPage
	 */
	protected void enableDisableAllWidgetsOnPage(boolean enable, ArrayList<Control> allWidgetsForPage)
	{
		for(Control c: allWidgetsForPage)
		{
			if(c!=null && !c.isDisposed())
				c.setEnabled(enable);
		}
	}
	
		/**
	 * Convenience method to determine if a connection is mapped or not
	 * @param connection
	 * @return false if the connection passed by parameter is not mapped to ANY addressable node
	 */
	protected boolean isConnectionMapped(Connection connection)
	{
		// A null connection counts as unmapped and is never put into the cache.
		if(connection==null)
			return false;
		
		//Determine if the connection is mapped using the cache, if possible
		if(_isMappedCache.containsKey(connection))
			return _isMappedCache.get(connection);
		else
		{
			//Not cached yet, so all mappings must be checked
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(connection);
			// Cache miss: scans every link of every mapping of the connection's project and stops
			// at the first link that contains the connection's partial link.
			IMapper mapper = MapperFactory.getMapper(pasProject);
			DeviceLinkResult dlr = SubLinkResolverService.getInstance().resolvePartialLink(connection);  //We get its partial link
			List<BaseMapping> mappings = mapper.getAllMappings();
			boolean isMappingFound = false;
			outerloop:
			for(BaseMapping mapping: mappings)
			{
				List<Link> links = mapping.getLinks();
				for(Link link: links)
				{
					if(link.contains(dlr.getLink()))
					{
						isMappingFound = true;
						break outerloop;
					}
				}
			}
			// Negative results are cached too, so an unmapped connection is not rescanned until
			// the next clear; entries are weak, so they vanish once the connection is no longer
			// referenced elsewhere.
			_isMappedCache.put(connection, new Boolean(isMappingFound));
			return isMappingFound;
		}
	}
	
	
	/**
	 * Handle the workbench event
	 * @param event
	 */
	@Override
	public void handleEvent(IPasEvent event)
	{
		final IPasProject pasProject = event.getProject();	
		// The project comparison is against the event's own project, so any mapping update, from
		// any project, clears the whole cache.
		if(event.getType().equals("com.dravera.pas.platform.interaspect.mapping.update") && event.getProject().equals(pasProject))
		{
			if(getLogger().isTraceEnabled())
			{
				getLogger().trace("Clear the cache due to a mapping update event");
			}
			_isMappedCache.clear();	//Whenever we get a mapping update, we clear the mapping cache, we cant rely on anything
			forceRefreshPostMappingUpdate();
			// Returns early so a mapping update is not also checked against the link event types
			// below.
			return;
		}
		
		if(event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent") || event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent"))
		{
			// The cast holds only because these two event types carry a LinkEvent; links in other
			// domains leave the cache untouched.
			final LinkEvent linkEvent = (LinkEvent)event;
			final Link.Domain domain = linkEvent.getDomain();
			if(domain==Link.Domain.MAPPING)
			{
				if(getLogger().isTraceEnabled())
				{
					getLogger().trace("Clear the cache due to a mapping being added/removed");
				}
				_isMappedCache.clear();	//Whenever we add/remove a mapping, we clear the mapping cache, we cant rely on anything
				forceRefreshPostMappingUpdate();
			}
		}
	}
		
	/**
	 * Since we need to keep track of different editors than just our own, we need to subclass and implement this on a per page basis 
	 * unless a common way of handling is introduced
	 */
	protected abstract void forceRefreshPostMappingUpdate();
	
}
