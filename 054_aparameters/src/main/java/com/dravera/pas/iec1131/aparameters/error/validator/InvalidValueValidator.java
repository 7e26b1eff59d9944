/*
 * Checks a parameter's stored value through APController.validateValue. When that yields an error,
 * it fills in the message text and records the error. Nothing is validated without a project in
 * the context.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

public class InvalidValueValidator extends WithProjectValidator {

	@Override
	public APObject caseApplicationParameter(ApplicationParameter param) {
		IPasProject pasProject = getPasProject();
		if (pasProject == null) {
			return param;
		}

		Optional<APError> errorOptional = APController.validateValue(param, param.getValue(), false);
		if (errorOptional.isPresent()) {
			APError apError = errorOptional.get();
			String instancePath = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, param.getInstanceLink());

			// The default message receives three arguments in this order: the raw value, the
			// instance link's type and the displayable instance path.
			apError.populateDefaultErrorMessage(new String[] { param.getValue(), param.getInstanceLink().getType(), instancePath });
			setError(apError);
		}

		return param;
	}

}
