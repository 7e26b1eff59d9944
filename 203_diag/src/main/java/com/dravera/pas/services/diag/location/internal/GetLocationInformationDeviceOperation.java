/*
 * Packages a project and a device name as a service operation that the location service runs
 * against each provider. When run, the operation asks the provider for the location information of
 * that one device. The provider may return null, and the service drops null answers before it
 * counts them.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.ILocationDeviceOperation;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetLocationInformationDeviceOperation implements IOperation,
		ILocationDeviceOperation {

	private String _deviceName;
	private Project _project;
	
	/**
	 * Constructor 
	 * @param project
	 * @param deviceName
	 */
	public GetLocationInformationDeviceOperation(Project project, String deviceName) {
		_deviceName = deviceName;
		_project = project;
	}
	
	/**
	 * @return String
	 */
	public String getDeviceName() {
		return _deviceName;
	}

	/**
	 * @return Project
	 */
	public Project getProjectContext() {
		return _project;
	}
	
	public Object execute(IProvider provider) {
		// The two-argument overload is chosen here, so the provider answers by device name rather
		// than by key and variable.
		return ((ILocationInformation) provider).getLocationInformation(getProjectContext(), getDeviceName());
	}

}
