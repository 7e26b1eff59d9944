/*
 * Carries a project, a location key and a mapped variable to a GMF provider. A provider that
 * accepts the operation gets execute, which treats it as ILocationInformation and forwards all
 * three values unchanged. As a link operation, the operation lets a provider decide by getLink,
 * which reads the variable's link on every call rather than storing it.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * GMF operation resolving location information for a mapped variable under a given LocationKey.
 * Providers decide by the variable's link, as for a link request.
 */
public class GetLocationInformationOperation implements IOperation, IGetLocationInformationLinkOperation {

	private Project _project;
	private ILocationInformation.LocationKey _key;
	private IMVariable _variable;

	/**
	 * Constructor
	 * @param project
	 * @param key
	 * @param variable
	 */
	public GetLocationInformationOperation(Project project, ILocationInformation.LocationKey key, IMVariable variable) {
		_project = project;
		_key = key;
		_variable = variable;
	}

	public Object execute(IProvider provider) {
		// The provider must implement ILocationInformation or the cast throws ClassCastException;
		// its answer, null included, is returned as is.
		return ((ILocationInformation) provider).getLocationInformation(_project, _key, _variable);
	}

	/**
	 * @return the link of the variable
	 */
	public Link getLink() {
		// Read from the variable at call time, so the variable given to the constructor must not
		// be null.
		return _variable.getLink();
	}
}
