/*
 * Runs the page rules of MultiLiveValidator over a whole project or over a given list of pages,
 * passing a CompleteVisitor for each page to performDeploymentValidation. isMultiValid collects
 * the pages of the program definitions and of the component block types, then hands them to
 * arePagesVaild.
 */
package com.dravera.pas.pmulti.validation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.codegen.CompleteVisitor;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.services.core.logic.interfaces.IMultiConstraintValidation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The complete validation of a project's multi program: the rules of the pages (those of the live
 * validation) checked again on each page of the programs and of the component block types, or on
 * the pages given, as a complete visit.
 */
public class MultiConstraintValidation implements IMultiConstraintValidation {

	@Override
	public boolean isMultiValid(IPasProject project) {
		PasMultiProgram program = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class);
		List<Object> pages = new ArrayList<Object>();
		// A project with no multi program yields an empty list, which arePagesVaild reports as
		// valid.
		if (program != null) {
			for (PageDefinition pageDef : program.getProgramsContainer().getPageDefinitions()) {
				pages.add(pageDef.getPage());
			}
			for (PBaseObject child : program.getComponentBlockTypesContainer().getChildren()) {
				if (child instanceof ComponentBlockType) {
					pages.add(((ComponentBlockType) child).getWrappedObject().getPage());
				}
			}
		}
		return arePagesVaild(project, pages);
	}

	@Override
	public boolean arePagesVaild(IPasProject project, Collection<Object> pages) {
		boolean valid = true;
		for (Object page : pages) {
			// The and-assignment keeps looping after a failure, so every page is still checked.
			// Null entries count as valid, and every other entry must be a Page, or the cast
			// throws.
			valid &= page == null || MultiLiveValidator.getSoleInstance()
					.performDeploymentValidation(new CompleteVisitor((Page) page, project));
		}
		return valid;
	}
}
