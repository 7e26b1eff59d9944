/*
 * Resolves the instance link of a parameter that does not point to a global variable and walks the
 * instance tree path of the resulting IEC 1131 domain object. It raises a protected-parameter
 * error when some node on that path fails CertifiedAndHiddenFilter. A missing project, an
 * interface of any other type, or a null or empty path all leave the parameter without error. The
 * failing node itself is not named; the message carries only the instance path.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorDetail;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Optional;

/**
 * Reports a parameter as protected if any node on its instance tree path
 * is filtered out as hidden.
 */
public class ProtectionValidator extends WithProjectValidator {

	@Override
	public APObject caseApplicationParameter(ApplicationParameter applicationParameter) {
		Link instanceLink = applicationParameter.getInstanceLink();

		// Global-variable links are excluded before any resolving, so this validator never reports
		// them as protected.
		if (!LogicUtils.isLinkToGlobalVar(instanceLink)) {
			IPasProject pasProject = getPasProject();
			if (pasProject != null) {
				LinkResult result = LinkResolverService.getInstance().resolve(pasProject, instanceLink);
				IMInterface iFace = result.getInterface();

				if (iFace instanceof IEC1131DomainObject) {
					List<IITNode> itPath = ((IEC1131DomainObject) iFace).getITPath();
					if (itPath != null && !itPath.isEmpty()) {
						CertifiedAndHiddenFilter isShownPredicate = new CertifiedAndHiddenFilter();
						// Negating the filter keeps only the nodes it rejects, and findFirst stops
						// at the first of them. For example, if the filter accepts the first two
						// nodes of a three-node path and rejects the third, the Optional holds the
						// third node and the error is raised.
						Optional<IITNode> isHiddenOptional = itPath.stream().filter(isShownPredicate.negate()).findFirst();

						if (isHiddenOptional.isPresent()) {
							APError error = new APError(applicationParameter.getId(), applicationParameter.getInstanceLink(), APErrorDetail.of(APErrorCode.ERROR_PROTECTED_PARAMETER));
							String instancePath = LinkResolverService.getInstance().getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH, applicationParameter.getInstanceLink());
							error.populateDefaultErrorMessage(new String[] { instancePath });
							setError(error);
						}
					}
				}
			}
		}

		return applicationParameter;
	}

}
