/*
 * Answers whether the POUs and data types about to be protected with a set of pmulti pages are
 * used only on those pages. Both checks take the protected pages from the context through
 * getProtectedPages. The block check walks every block of each named type and fails on the first
 * one that lies outside the set. The data type check gathers every program page and component
 * block type page, removes the protected ones, and fails when an interface on a remaining page has
 * one of the names.
 */
package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks, when a pmulti page is protected with its POUs, that the POUs and data types protected
 * are used only on the pages protected with them.
 */
public class MultiProtectionIndependanceValidator {

	/**
	 * @return false when a block of one of the named types (of the category) is on a page not
	 *         protected with them
	 */
	public boolean isBlockTypeIndependent(List<String> depNames, Project project, IProtectionContext protectionContext,
			TypeCategory category) {
		// A context that is not a MultiProtectionContext gives an empty set, so any block of a
		// named type then makes the result false. An empty name list always gives true.
		Set<Page> protectedPages = getProtectedPages(protectionContext);
		TypesController controller = TypesController.getInstance(project);
		for (String name : depNames) {
			for (AbstractBlock block : controller.getBlocksOfType(category.getLiteral(), name, project)) {
				// The first block found on a page outside the set ends the search at once.
				if (!protectedPages.contains(block.getPage())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @return false when one of the named data types is the type of an interface on a page not
	 *         protected with it
	 */
	public boolean isDdtIndependent(Project project, IProtectionContext protectionContext, Set<String> depNames) {
		// A linked set, so a page reached twice is checked once, in the order it was first met.
		Set<Page> otherPages = new LinkedHashSet<Page>();
		PasMultiProgram program = MultiModelUtils.getPasMultiProgramFromProject(project);
		// Without a pmulti program or its programs container, only the component type pages are
		// checked.
		if (program != null && program.getProgramsContainer() != null) {
			for (PageDefinition pageDefinition : program.getProgramsContainer().getPageDefinitions()) {
				otherPages.add(pageDefinition.getPage());
			}
		}
		otherPages.addAll(MultiModelUtils.getCBTypePages(project));
		// What remains are the pages that are not protected; with an empty protected set, that is
		// every page.
		otherPages.removeAll(getProtectedPages(protectionContext));
		for (POU ddt : MultiModelUtils.getInterfaceDDTsInDependentMultiPages(otherPages, project)) {
			for (String name : depNames) {
				// Names are compared without regard to case, so "motordata" matches a type named
				// "MotorData".
				if (name.equalsIgnoreCase(ddt.getName())) {
					return false;
				}
			}
		}
		return true;
	}

	private static Set<Page> getProtectedPages(IProtectionContext protectionContext) {
		if (protectionContext instanceof MultiProtectionContext) {
			return ((MultiProtectionContext) protectionContext).getPages();
		}
		return Collections.emptySet();
	}
}
