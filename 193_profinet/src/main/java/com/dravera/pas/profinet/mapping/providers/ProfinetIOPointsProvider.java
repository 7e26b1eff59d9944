/*
 * Gathers the Profinet datapoints of a project for the IO mapping, split into inputs and outputs.
 * Both getters walk every device of the project model and take its Profinet configuration. They
 * keep the modules whose communication direction, looked up by module name in the static data,
 * equals the requested one.
 */
package com.dravera.pas.profinet.mapping.providers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;

import java.util.ArrayList;
import java.util.List;

public class ProfinetIOPointsProvider implements IIOPointsProvider {

	/**
	 * Constructor.
	 */
	public ProfinetIOPointsProvider() {
	}

	@Override
	public int getAspectId() {
		// Fixed aspect identifier; ProfinetMappingLabelProvider passes the same value, 14, to the
		// index cache.
		return 14;
	}

	@Override
	public List<IMAbstractVariable> getInputIOVariables(IPasProject project) {
		return collect(project, "input");
	}

	@Override
	public List<IMAbstractVariable> getOutputIOVariables(IPasProject project) {
		return collect(project, "output");
	}

	/**
	 * Collects the datapoints of all Profinet modules whose communication direction matches the expected one;
	 * array modules also contribute all their sub variables.
	 * @param project
	 * @param expectedDirection
	 * @return the collected datapoints
	 */
	private List<IMAbstractVariable> collect(IPasProject project, String expectedDirection) {
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();

		List<Device> devices = DeviceModelUtils.getDevicesFromProject(project.getModel());
		for (Device device : devices) {
			ProfinetConfiguration pconfig = (ProfinetConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device,
					ProfinetConfiguration.class);
			// Devices without a Profinet configuration contribute nothing.
			if (pconfig != null) {
				List<IProfinetModule> modules = pconfig.getModules();
				for (IProfinetModule pm : modules) {
					// Every module in the configuration must be a ProfinetModuleCCA; any other
					// implementation makes this cast throw.
					ProfinetModuleCCA pcca = (ProfinetModuleCCA) pm;
					String direction = ProfinetStaticDataUtils.getCommDirection(pcca.getModuleName());
					// The comparison ignores case, so a direction of "Input" matches the requested
					// "input".
					if (direction.equalsIgnoreCase(expectedDirection)) {
						boolean isArray = ProfinetStaticDataUtils.isArray(pcca.getModuleName());
						// An array module adds its own datapoint first. The same result list is
						// then handed to StructUtils for its sub variables, so the array and its
						// elements both become mappable.
						if (isArray) {
							result.add(pcca.getDatapoint());
							StructUtils.getAllSubVariables(pcca.getDatapoint(), result);
						} else {
							result.add(pcca.getDatapoint());
						}
					}
				}
			}

		}

		return result;
	}

	@Override
	public Object getIOStructVariables(IPasProject project, List<String> deviceNames) {
		// Both struct variants return null, so this provider offers no struct variables.
		return null;
	}

	@Override
	public Object getIOStructVariables(IPasProject project) {
		return null;
	}
}
