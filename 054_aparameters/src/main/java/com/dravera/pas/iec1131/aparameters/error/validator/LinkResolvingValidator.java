/*
 * Resolves a parameter's instance link in the project with its tail types stripped. It then
 * compares the element types of the resolved link with those stored in the parameter, position by
 * position. The first case-insensitive mismatch yields a type-changed error naming both types. A
 * link that resolves to no interface yields a cannot-resolve error instead.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorDetail;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

public class LinkResolvingValidator extends WithProjectValidator {

	@Override
	public APObject caseApplicationParameter(ApplicationParameter param) {
		IPasProject pasProject = getPasProject();
		if (pasProject == null) {
			return param;
		}

		// Stays null when every compared type matches, and that null value is still passed to
		// setError below.
		APError error = null;
		LinkResult resolveResult = LinkResolverService.getInstance().resolve(pasProject, param.getInstanceLink().removeTailTypes());
		if (resolveResult.getInterface() != null) {
			Link resolvedLink = resolveResult.getInterface().getLink();

			List<Link> links1 = resolvedLink.getElementsAsList();
			List<Link> links2 = param.getInstanceLink().getElementsAsList();
			// The loop runs over the parameter's own elements and reads the resolved list at the
			// same index. For example, stored types [PROG, FB_Motor] against resolved [prog,
			// FB_Pump] pass at index 0, since equalsIgnoreCase treats PROG and prog as equal, and
			// fail at index 1.
			for (int i = 0; i < links2.size(); i++) {
				String expectedType = links2.get(i).getType();
				String actualType = links1.get(i).getType();

				if (!expectedType.equalsIgnoreCase(actualType)) {
					String instancePath = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, param.getInstanceLink());

					error = new APError(param.getId(), param.getInstanceLink(), APErrorDetail.of(APErrorCode.ERROR_TYPE_NAME_CHANGED_ON_PATH));

					error.populateDefaultErrorMessage(new String[] { instancePath, expectedType, actualType });

					// Only the first mismatching position is reported, and its two types go into
					// the message after the instance path.
					break;
				}
			}
		} else {
			error = new APError(param.getId(), param.getInstanceLink(), APErrorDetail.of(APErrorCode.ERROR_CANNOT_RESOLVE_LINK_WITH_TYPES));

			String instancePath = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, param.getInstanceLink());

			error.populateDefaultErrorMessage(new String[] { instancePath });
		}

		setError(error);
		return param;
	}

}
