package com.dravera.pas.platform.logic.projectsizes;

import java.util.Map;

/**
 * The size of one domain of a project, as shown in the project sizes view.
 */
public interface IProjectSizeInformation {

	/**
	 * @return the name of the domain
	 */
	public String getName();

	/**
	 * @return the counted items of the domain, by name
	 */
	public Map<String, Object> getData();
}
