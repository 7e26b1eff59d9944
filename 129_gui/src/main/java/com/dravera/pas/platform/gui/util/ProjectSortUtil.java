/*
 * Returns the project manager's projects ordered by name regardless of case, sorting the list that
 * getProjects returns in place.
 */
package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Project sortUtil class will sort the projects list based on the project names
 */
public class ProjectSortUtil {

	public static List<IPasProject> getAllProjectsSorted() {
		List<IPasProject> pasProjects = PlatformLogicPlugin.getProjectManager().getProjects();

		Collections.sort(pasProjects, new Comparator<IPasProject>() {

			@Override
			public int compare(IPasProject p1, IPasProject p2) {
				// The comparison ignores case, so "beta" sorts before "Gamma". Because
				// Collections.sort is stable, names that are equal apart from case keep their
				// earlier order.
				return (p1.getName().compareToIgnoreCase(p2.getName()));
			}
		});

		return pasProjects;

	}
}
