package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.function.BiPredicate;

/**
 * Tests whether a link can be resolved to an IM interface within a project.
 */
public class IsResolveablePredicate implements BiPredicate<IPasProject,Link> {

	/**
	 * A link counts as resolvable only when the shared resolver service finds an interface for it.
	 * An unknown domain therefore gives false and does not throw.
	 */
	@Override
	public boolean test(IPasProject pasProject, Link link) {
		LinkResult linkResult = LinkResolverService.getInstance().resolve(pasProject, link);
		if (linkResult.getInterface() == null) { return false; }
		return true;
	}
}
