/*
 * Accepts a link when it points to a global variable. Otherwise it rejects links outside the
 * IEC1131 domain and passes the rest to LinkRootedAtProgramPredicate, using the project found from
 * the AST controller's root. If no project can be resolved, the result is false.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.predicates;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Optional;
import java.util.function.Predicate;

/**
 * This class checks if a given link is a global variable or is rooted at a
 * program according to the LinkRootedAtProgramPredicate.
 */
public class GlobalOrProgramRootedPredicate implements Predicate<Link> {

	private AstController astController;
	
	public GlobalOrProgramRootedPredicate(AstController astController) {
		this.astController = astController;
	}

	@Override
	public boolean test(Link link) {
		boolean returnValue = false;
		if (LogicUtils.isLinkToGlobalVar(link)) {
			returnValue = true;
		} else {
			if (!link.getDomain().equals(Link.Domain.IEC1131)) {
				returnValue = false;
			} else {
				// A new predicate is built on each call. An empty project Optional gives false.
				returnValue = getPasProject().map(p -> {
					return new LinkRootedAtProgramPredicate().test(p, link);
				}).orElse(false);
			}
		}
		return returnValue;
	}

	/**
	 * The project is looked up from the controller's current AST root each time, not cached.
	 */
	private Optional<IPasProject> getPasProject() {
		Optional<IPasProject> pasProject = Utilities
				.getIPasProjectForTextNode(this.astController.getAstRoot());
		return pasProject;
	}

}
