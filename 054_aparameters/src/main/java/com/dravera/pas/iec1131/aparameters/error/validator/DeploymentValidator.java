/*
 * Warns when an application parameter is not deployed in the active project, as judged by
 * IsDeployedPredicate, and puts the parameter's instance path into the warning message. Without a
 * project in the validation context nothing is checked and the parameter is returned unchanged.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorDetail;
import com.dravera.pas.iec1131.aparameters.control.filter.IsDeployedPredicate;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class DeploymentValidator extends WithProjectValidator {

	@Override
	public APObject caseApplicationParameter(ApplicationParameter param) {
		IPasProject pasProject = getPasProject();
		if (pasProject == null) {
			return param;
		}

		// The predicate is built on each call from the project now in the context, so it always
		// tests against the current project rather than a stored one.
		boolean isDeployed = new IsDeployedPredicate(pasProject).test(param);
		if (!isDeployed) {
			APError apError = new APError(param.getId(), param.getInstanceLink(),
					APErrorDetail.of(APErrorCode.WARNING_AP_NOT_DEPLOYED));
			String instancePath = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, param.getInstanceLink());

			apError.populateDefaultErrorMessage(new String[] { instancePath });
			setError(apError);
		}

		return param;
	}

}
