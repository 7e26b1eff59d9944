/*
 * Packages a project as a service operation that the location service runs against each of its
 * providers. When run, the operation asks the provider for the code mappings it holds for that
 * project and hands the provider's map back unchanged as the result.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.ICodeMappingLocationOperation;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetAllCodeMappingsOperation implements IOperation,	ICodeMappingLocationOperation {

	private Project _project;
	
	/**
	 * Constructor
	 * @param project
	 */
	public GetAllCodeMappingsOperation(Project project) {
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
		return ((ILocationInformation) provider).getAllCodeMappings(getProjectContext());
	}

}
