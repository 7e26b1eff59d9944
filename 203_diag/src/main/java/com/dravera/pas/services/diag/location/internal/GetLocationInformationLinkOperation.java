/*
 * Packages a project, a location key and a link as a service operation that the location service
 * runs against each provider. When run, the operation asks the provider for the location of that
 * link under that key. The service later drops null answers and accepts at most one remaining
 * result.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetLocationInformationLinkOperation implements IOperation, IGetLocationInformationLinkOperation{

	private Link _object;
	private ILocationInformation.LocationKey _key;
	private Project _project;
	
	/**
	 * Constructor
	 * @param project
	 * @param key
	 * @param object
	 */
	public GetLocationInformationLinkOperation(Project project, ILocationInformation.LocationKey key, Link object) {
		_project = project;
		_key = key;
		_object = object;
	}
	
	public Object execute(IProvider provider) {
		// The declared type of _object is Link, so overload resolution selects the Link variant of
		// getLocationInformation.
		return ((ILocationInformation)provider).getLocationInformation(_project, _key, _object);
	}
	/**
	 * @return Link
	 */
	public Link getLink() {
		// The link is the same object that was passed to the constructor.
		return _object;
	}

}
