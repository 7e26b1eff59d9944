package com.dravera.pas.platform.logic.marker.provider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Keeps the problem markers of a domain up to date; contributed through the extension point
 * com.dravera.pas.platform.logic.teamMarkerManager (attribute "teamMarkerManagerClass").
 */
public interface ITeamMarkerManager {

	/**
	 * Checks the object again and sets its markers anew.
	 */
	public void updateMarkers(PBaseObject pBaseObject);

	/**
	 * Moves the markers of the active project to its new name.
	 */
	public void updateActiveMarkerAttribute(IPasProject activeProject, String newProjectName);

	/**
	 * Removes the markers the last build made.
	 */
	public void deleteAnyBuildGeneratedMarkers();
}
