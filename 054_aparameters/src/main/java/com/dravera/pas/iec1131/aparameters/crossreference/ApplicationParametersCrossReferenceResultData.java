/*
 * Holds a cross-reference request and answers it on demand with the parameters of the request's
 * project whose links contain the requested target link. Nothing is cached, so every call to
 * getContents queries the project's controller again. hasContents does the same, because it calls
 * getContents.
 */
package com.dravera.pas.iec1131.aparameters.crossreference;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.filter.LinkContainsPredicate;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The cross reference information to be displayed in the report: the application parameters
 * which reference the requested link.
 */
public class ApplicationParametersCrossReferenceResultData implements ICrossReferenceResultData {

	private final CrossReferenceBean _bean;

	public ApplicationParametersCrossReferenceResultData(CrossReferenceBean paramBean) {
		_bean = paramBean;
	}

	@Override
	public String getName() {
		return Messages.ApplicationParametersNode_Text;
	}

	@Override
	public List<Object> getContents() {
		// The controller is fetched per project from the model plugin's default instance, so the
		// bean's project decides which parameters are searched.
		APController apController = APModelPlugin.getDefault().getAPController(_bean.getProject());

		Collection<ApplicationParameter> parameters =
				apController.getApplicationParameters(new LinkContainsPredicate(_bean.getTargetLink()));

		// The copy into a new ArrayList of Object matches the interface's element type, and
		// callers can change it without affecting the controller's collection.
		return new ArrayList<Object>(parameters);
	}

	@Override
	public boolean hasContents() {
		// Builds the whole parameter list only to test whether it is empty.
		return !getContents().isEmpty();
	}

	@Override
	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}

}
