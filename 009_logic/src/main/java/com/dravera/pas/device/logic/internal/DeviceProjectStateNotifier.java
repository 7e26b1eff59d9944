/*
 * Reacts to project lifecycle events. Predelete, inactive finalisation and close each drop the
 * SLIDToIndexCache entries stored under the project's name. Activation revalidates every device of
 * the project through DeviceConfigService. Any other event type falls through to the empty
 * default.
 */
package com.dravera.pas.device.logic.internal;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.Optional;

public class DeviceProjectStateNotifier implements IPasEventListener {

	@Override
	public void handleEvent(IPasEvent event) {
		IPasProject pasProject = event.getProject();
		switch (event.getType()) {
		case "com.dravera.pas.platform.logic.project.predelete":
			SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName());
			break;
		case "com.dravera.pas.platform.logic.project.activate":
			// Revalidation runs only when the activate event is an
			// IProjectNotifier.IActivateEvent; other events of that type do nothing here.
			if (event instanceof IProjectNotifier.IActivateEvent) {
				revalidateAll(pasProject);
			}
			break;
		case "com.dravera.pas.platform.logic.project.inactivefinalisation":
			SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName());
			break;
		case "com.dravera.pas.platform.logic.project.close":
			SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName());
			break;
		default:
			// do nothing
		}
	}

	/**
	 * Revalidate if project state changed
	 */
	private void revalidateAll(IPasProject pasProject) {
		List<Device> devices = DeviceServiceUtils.getAllDevices(pasProject);
		for (Device device : devices) {
			// Each device is validated through its config container, one call per device in the
			// order getAllDevices returns them.
			DeviceConfigService.getInstance().validatePasDevice(pasProject, device.getDeviceConfigContainer(),
					Optional.empty());
		}
	}
}
