/*
 * Expands an array range into the interface elements of its individual entries. It builds one link
 * per index from the array variable's link and resolves them all in a single call.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Helper class for arrays */
public class ArrayHelper {
	
	public static Collection<IMInterface> getSubVariables(ArrayRangeWrapper r) {
		int lowerIndex = r.getLowerIndex();
		int upperIndex = r.getUpperIndex();
		
		// Capacity is the inclusive index count, e.g. lower 2 and upper 4 give 3; upper equal to
		// lower minus one gives an empty result, and anything lower makes the capacity negative.
		Collection<IMInterface> subVariables = new ArrayList<IMInterface>(upperIndex - lowerIndex + 1);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(r);
		
		List<Link> links = new ArrayList<Link>();
		
		Link arrayVarLink = r.getArrayVar().getLink();
		for (int index = lowerIndex; index <= upperIndex; index++) {
			links.add(new LinkBuilder(arrayVarLink).addInstance(Integer.toString(index)).toLink());
		}
		
		List<LinkResult> linkResults = LinkResolverService.getInstance().resolve(project, links);
		
		for (LinkResult linkResult : linkResults) {
			IMInterface subVariable = linkResult.getInterface();
			// Links that resolve to no interface are dropped, so the result can hold fewer entries
			// than the range.
			if (subVariable != null) {
				subVariables.add(subVariable);
			}
		}
		
		return subVariables;
	}
}
