/*
 * On any resource change it receives, clears the references view content keyed by the changed
 * resource's name through a new ReferencesHandler.
 */
package com.dravera.pas.platform.gui.references.listener;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.references.actions.ReferencesHandler;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;

@SuppressWarnings("restriction")
public class ProjectDeleteListener implements IResourceChangeListener {

	private static Logger _logger = 
			PlatformCorePlugin.getLogger(ProjectDeleteListener.class);
	
    public void resourceChanged(IResourceChangeEvent event) {
        // The platform supplies a resource only for pre-close, pre-delete and pre-refresh events,
        // so the listener needs registration for those types.
        IResource resource = event.getResource();
        
        String name = resource.getName();
        
        ReferencesHandler refHandler = new ReferencesHandler();
        refHandler.clearViewForProject(name);
    }

}
