/*
 * Reports whether the PAS project behind a workspace project or resource is active, asking the
 * platform project manager.
 */
package com.dravera.pas.platform.gui.providers;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.IPasProjectService;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

public class PasProjectServiceProvider implements IPasProjectService {

	@Override
	public boolean isProjectActive(Object object) {
		IPasProject pasPrj = null;
		// IProject is itself an IResource, so it must be tested first to be looked up by name.
		// Other objects, or a resource with no matching PAS project, give false.
		if ( object instanceof IProject )
		{
			String projectName = ((IProject)object).getName();
			pasPrj = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		}
		else if ( object instanceof IResource )
		{
			pasPrj = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource( (IResource) object);
		}
		return pasPrj != null ? pasPrj.isActive() : false;
	}

}
