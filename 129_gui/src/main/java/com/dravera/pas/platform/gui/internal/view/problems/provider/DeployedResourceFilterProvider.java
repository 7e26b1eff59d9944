/*
 * Supplies a Filter menu entry labelled with the deployed-resource message, whose filter list is
 * always empty.
 */
package com.dravera.pas.platform.gui.internal.view.problems.provider;

import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.ArrayList;
import java.util.List;

public class DeployedResourceFilterProvider implements
		IProblemViewFilterProvider {

	@Override
	public String getFilterMenuLabel() {
		return PASMessages.ProblemView_MESSAGE_DeployedResource;
	}

	@Override
	public List<String> getFilters() {
		// A new, empty list is returned on each call.
		List<String> filters = new ArrayList<String>();

		return filters;
	}

}
