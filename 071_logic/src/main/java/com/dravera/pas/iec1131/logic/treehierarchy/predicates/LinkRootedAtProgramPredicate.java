/*
 * Checks whether an IEC1131 link is rooted at a program. It removes the head, looks up the next
 * element's type as a POU name, and compares that POU's type name with the PROGRAM literal.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.predicates;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.function.BiPredicate;

/**
 * This class checks whether the link is rooted at program
 */
public class LinkRootedAtProgramPredicate implements BiPredicate<IPasProject, Link> {

	@Override
	public boolean test(IPasProject proj, Link lnk) {
		if (!lnk.getDomain().equals(Link.Domain.IEC1131)) {
			return false;
		}
		String rootInstanceName = lnk.removeHead().getHead().getType();
		Program pouByName = ProjectNavigation.getPOUByName(proj.getModel(), rootInstanceName);
		// A null result means no POU has that name, so the link counts as not rooted.
		if (pouByName != null) {
			return pouByName.getType().getName().equals(ProgramType.PROGRAM_LITERAL.getName());
		}
		return false;
	}
}
