/*
 * Forwards marker updates and deletions to every class contributed to the team marker manager
 * extension point. Each public method queries the extension registry anew, so every call works on
 * newly created manager instances and no manager state survives between calls. A contribution that
 * cannot be created is logged and left out, while the others still run.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.IExtensionIDs;
import com.dravera.pas.platform.logic.marker.provider.ITeamMarkerManager;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Hands the work on markers to the marker managers of all domains.
 */
public class MarkerManagerUtil {

	private MarkerManagerUtil() {
	}

	private static List<ITeamMarkerManager> getMarkerManagers() {
		List<ITeamMarkerManager> managers = new ArrayList<ITeamMarkerManager>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Outside a running platform there is no registry, and every public method does nothing.
		if (registry == null) {
			return managers;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(IExtensionIDs.TEAM_MARKER_MANAGER)) {
			try {
				managers.add((ITeamMarkerManager) element
						.createExecutableExtension(IExtensionIDs.TEAM_MARKER_MANAGER_CLASS_NAME));
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		return managers;
	}

	public static void updateMarkers(PBaseObject pBaseObject) {
		for (ITeamMarkerManager manager : getMarkerManagers()) {
			manager.updateMarkers(pBaseObject);
		}
	}

	public static void updateActiveMarkerAttribute(IPasProject activeProject, String newProjectName) {
		for (ITeamMarkerManager manager : getMarkerManagers()) {
			manager.updateActiveMarkerAttribute(activeProject, newProjectName);
		}
	}

	public static void deleteAnyBuildGeneratedMarkers() {
		// Platform-level build markers are removed first, then each contributed manager is asked
		// to remove its build-generated markers.
		PlatformMarkerUtil.deleteBuildGeneratedMarkers();
		for (ITeamMarkerManager manager : getMarkerManagers()) {
			manager.deleteAnyBuildGeneratedMarkers();
		}
	}
}
