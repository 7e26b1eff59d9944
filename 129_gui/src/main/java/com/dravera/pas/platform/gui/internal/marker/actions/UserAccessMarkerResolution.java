/*
 * Decides whether resolutions are offered for a marker. It reads the marker's project name, looks
 * up that project and asks the authentication service to evaluate the EDIT_FS_ST_PROJECT feature
 * expression for it. Subclasses supply the resolutions themselves.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolutionGenerator2;

/**
 * Marker resolution generator that offers resolutions only if the user has
 * access rights to edit the marker's project.
 */

public abstract class UserAccessMarkerResolution implements IMarkerResolutionGenerator2 {
	
	@Override
	public boolean hasResolutions(IMarker marker) {

		boolean isEnable = false;
		try {
			String projectName = "";
			// The attribute is cast to String, so it must hold a String whenever it is present.
			if (marker.getAttribute("markerForProject") != null) {
				projectName = (String) marker.getAttribute("markerForProject");
			}
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
			isEnable = authenticationService.evaluateFeatureExpression(pasProject,"EDIT_FS_ST_PROJECT", false);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return isEnable;

	}

}
