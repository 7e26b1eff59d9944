/*
 * Abstract base for a UI source provider that keeps track of the last activated project that is
 * visible and has a model. The constructor subscribes to project-activate events and to workspace
 * post-change events. dispose removes both subscriptions. Subclasses read the tracked project
 * through the protected field.
 */
package com.dravera.pas.platform.logic.sourceproviders;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.AbstractSourceProvider;

public abstract class EditorInErrorSourceProvider extends AbstractSourceProvider implements IPasEventListener, IResourceChangeListener 
{
    /**
     * Last activated project that passed the filters in handleEvent. It stays null until such an
     * event arrives, and a later event that is filtered out does not clear it.
     */
    protected IPasProject _pasProject;
    protected Boolean _currentStateFromEvent = false;
    
	public EditorInErrorSourceProvider() 
	{
		super();
		
		// The event id used here is the same string removed in dispose and switched on in
		// handleEvent.
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.activate");
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE );
	}
	
    @Override
    public Map getCurrentState() 
    {
        Map<String, Boolean> currentState = new HashMap<>();
        return currentState;
    }
    
    @Override
    public String[] getProvidedSourceNames() 
    {
		return null;
    }
    
	@Override
	public void dispose() 
	{
		// Undoes both registrations made by the constructor, so this provider stops receiving
		// project and workspace events.
		PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.logic.project.activate");
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
	}	   
		
	@Override
	public void handleEvent(IPasEvent event) 
	{
		switch (event.getType()) 
		{
		    case "com.dravera.pas.platform.logic.project.activate":
		    {
		       	// remember the activated project if it is visible and has a model
		    	IPasProject project = event.getProject();
		    	
		    	// Null projects, projects without a model, shadow mode and projects hidden in the
		    	// GUI are skipped, so the previously remembered project is kept.
		    	if(project == null || 
		    	       !project.hasModel() || 
		    		   PlatformLogicPlugin.getProjectManager().isShadowMode() || 
		    		   project.isHiddenInGui())
		    	{
		    		break;
		    	}
		    	
		    	_pasProject = project;		    	
		    } 
		    break;  
		}
	
	}
	
    @Override
	public void resourceChanged(IResourceChangeEvent event) 
    {	   
    }
}
