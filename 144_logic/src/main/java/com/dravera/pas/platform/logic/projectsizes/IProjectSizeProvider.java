/*
 * One provider returns, per project, a single IProjectSizeInformation holding the domain's name
 * and its counted items.
 */
package com.dravera.pas.platform.logic.projectsizes;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Counts the size of one domain of a project; contributed through the extension point
 * com.dravera.pas.platform.logic.projectSizeProvider.
 */
public interface IProjectSizeProvider {

	public IProjectSizeInformation getProjectSizeInformation(IPasProject pasProject);
}
