/*
 * Reports an invalid-root error when a parameter's instance link is rooted neither in a global nor
 * in a program, as decided by GlobalOrProgramRootedPredicate over the project's AST controller.
 * When no project is in the context, or the factory returns no controller for the project model,
 * the check is skipped and no error is set.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorDetail;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.logic.treehierarchy.predicates.GlobalOrProgramRootedPredicate;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.Collections;

public class NonProgramOrGlobalValidator extends WithProjectValidator {

	protected Collection<Link.Domain> domainsOfInterest = Collections.singletonList(Link.Domain.IEC1131);

	@Override
	public APObject caseApplicationParameter(ApplicationParameter parameter) {
		IPasProject pasProject = getPasProject();
		if (pasProject != null) {
			// A null controller means the root cannot be judged, so the parameter passes without
			// an error.
			AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
			if (astController != null) {
				boolean isGlobalOrProgramRooted = new GlobalOrProgramRootedPredicate(astController).test(parameter.getInstanceLink());

				if (!isGlobalOrProgramRooted) {
					APError error = new APError(parameter.getId(), parameter.getInstanceLink(), APErrorDetail.of(APErrorCode.ERROR_INVALID_ROOT_TYPE_SPECIFIED));
					// getPasProject is read a second time here. It yields the same project as
					// above as long as the event in the context is unchanged.
					String instancePath = LinkResolverService.getInstance().getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH, parameter.getInstanceLink());
					error.populateDefaultErrorMessage(new String[] { instancePath });
					setError(error);
				}
			}
		}

		return parameter;
	}

}
