/*
 * Packages a project as a service operation that the location service runs against each of its
 * providers. When run, the operation asks the provider for all location information it holds for
 * that project and hands the provider's map back unchanged as the result.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.IGetAllLocationOperation;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetAllLocationInformationOperation implements IOperation,	IGetAllLocationOperation {

	private Project _project;
	
	/**
	 * Constructor
	 * @param project
	 */
	public GetAllLocationInformationOperation(Project project) {
		_project = project;
	}
	
	/**
	 * @return Project
	 */
	public Project getProjectContext() {
		return _project;
	}

	public Object execute(IProvider provider) {
		// The provider must implement ILocationInformation; if it does not, this cast throws
		// ClassCastException.
		return ((ILocationInformation) provider).getAllLocationInformation(getProjectContext());
	}

}
