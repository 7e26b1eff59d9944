/*
 * Supplies the active-project entry of the problem view's Filter menu, with a filter list of
 * exactly one element.
 */
package com.dravera.pas.platform.gui.internal.view.problems.provider;

import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.ArrayList;
import java.util.List;

public class ProjectFilterProvider implements IProblemViewFilterProvider {

	@Override
	public String getFilterMenuLabel() {

		return PASMessages.ProblemView_MESSAGE_ActiveProject;
	}

	@Override
	public List<String> getFilters() {
		// A new list is built on each call, so a caller's changes do not carry over to later
		// calls.
		List<String> filters = new ArrayList<String>();

		filters.add(""); //$NON-NLS-1$

		return filters;
	}

}
