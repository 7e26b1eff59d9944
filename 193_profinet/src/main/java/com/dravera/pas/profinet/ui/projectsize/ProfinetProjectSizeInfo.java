/*
 * Reports the PROFINET share of a project's size. getName gives the node label, and getData
 * returns one entry whose value counts the ProfinetConfiguration children in every device's config
 * container of the project given to the constructor.
 */
package com.dravera.pas.profinet.ui.projectsize;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.ui.resources.Messages;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProfinetProjectSizeInfo implements IProjectSizeInformation {

	private final Project _project;

	public ProfinetProjectSizeInfo(Project project) {
		_project = project;
	}

	@Override
	public String getName() {
		return Messages.ProjectSizes_Profinet_NodeName;
	}

	@Override
	public Map<String, Object> getData() {

		LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();

		linkedHashMap.put(Messages.ProjectSizes_ProfinetSlaveDevices, getNumberOfSlaveDevices(this._project));

		return linkedHashMap;
	}

	/**
	 * Counts configurations, not devices: each ProfinetConfiguration child adds one. Devices whose
	 * config container is null add nothing, and a project with no devices yields 0.
	 */
	private static Object getNumberOfSlaveDevices(Project project) {
		int total = 0;
		for (ChildSideOfReference csor : DeviceModelUtils.getDevicesFromProject(project)) {
			Device device = (Device) csor;
			if (device.getDeviceConfigContainer() != null) {
				for (ChildSideOfReference configContainerRef : device.getDeviceConfigContainer().getChildrenLink()) {
					if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(configContainerRef)) {
						total++;
					}
				}
			}
		}
		
		return Integer.valueOf(total);
	}
}
