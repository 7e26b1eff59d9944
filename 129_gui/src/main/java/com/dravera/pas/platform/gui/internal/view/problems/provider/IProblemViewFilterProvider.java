package com.dravera.pas.platform.gui.internal.view.problems.provider;

import java.util.List;

/**
 * An "IProblemFilterProvider" provides data to filter the current resource set
 * to for example opt out unwanted resources using resource matchers.
 * 
 */
public interface IProblemViewFilterProvider {

	/**
	 * Return the filter menu label of this PlatformProblemViewFilterProvider
	 * 
	 * @return {@link String} the name of the submenu that shows up in the
	 *         Filter menu
	 */
	public String getFilterMenuLabel();

	/**
	 * This method returns the filters as a {@link List} of {@link String
	 * strings}.
	 */
	public List<String> getFilters();
}
