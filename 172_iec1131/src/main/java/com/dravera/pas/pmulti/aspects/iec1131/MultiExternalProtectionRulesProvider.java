/*
 * Decides whether protection may go ahead for a list of dependency names. In multi-protection mode
 * it delegates to a validator, which checks block-type independence and then DDT independence.
 * Otherwise it refuses if any name is an aspect block type or an interface DDT of the multi pages.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.protection.IExternalProtectionRules;
import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.protection.MultiProtectionIndependanceValidator;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Provides external rules for protection of aspect blocks
 */
public class MultiExternalProtectionRulesProvider implements IExternalProtectionRules {

	@Override
	public boolean canPerformProtection(List<String> depNames, Project project, Set<PElem> rootPElems, IProtectionContext protectionContext) {
		
		// In multi-protection mode, the DDT check runs only if the block-type check passed.
		if(protectionContext.isMultiProtection()) {
			MultiProtectionIndependanceValidator validator = new MultiProtectionIndependanceValidator();
			// The block-type check is limited to the aspect block category.
			boolean canContinue = validator.isBlockTypeIndependent(depNames, project, protectionContext, TypeCategory.ASPECT_BLOCK);
			if(canContinue) {
				canContinue = validator.isDdtIndependent(project, protectionContext, new HashSet<String>(depNames));
			}
			return canContinue;
		}
		
		for(String name:depNames) {
			// A dependency that names an aspect block type stops protection at once.
			if(TypesController.getInstance(project).hasBlockOfType(TypeCategory.ASPECT_BLOCK.getLiteral(), name)) {
				return false;
			}
			
			Set<Page> nonDependentPages  = MultiModelUtils.getCBTypePages(project);
			// Collects the names of the interface DDTs found through the project's CB-type pages,
			// for matching against the dependency names.
			Set<String> ddtNamesPages = MultiModelUtils.getInterfaceDDTsInDependentMultiPages(nonDependentPages, project).
					stream().
					map(p->p.getName()).
					collect(Collectors.toSet());
			// Tests every dependency name, not only the current one. For example, with names A and
			// B, where A is no aspect block but B is such a DDT, the first iteration already
			// returns false.
			boolean isDdtPages = depNames.stream().
					map(p->ddtNamesPages.contains(p)).
					filter(b->b).
					findAny().
					isPresent();
			if(isDdtPages) {
				return false;
			}
		}
		// An empty dependency list also reaches this point and allows protection.
		return true;
	}
 
}
