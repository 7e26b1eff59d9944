package com.dravera.pas.network.online.taskinfo.action;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

/**
 * Static helper deciding whether a device needs the FS privilege check before showing task
 * information.
 */
public class DeviceSafeDataChecker {
	
	/**
	 * Checks if a device contains any safe data. This is done by looking at the
	 * FS resources of the device and their tasks for deployed nodes.
	 * @param iPasDevice the device to check.
	 * @return true if an FS resource of the device has a task with deployed nodes.
	 */
	public static boolean doesDeviceContainSafeData(IPasDevice iPasDevice){

		ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
		// Adapting with assertion is used because the device name comes from the SSP view of the
		// device, not from the IPasDevice.
		ISSPDevice sspDev = deviceService.adaptWithAssertion(iPasDevice);

		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = projectManager.getPasProject((PObject) iPasDevice);
		String deviceName = sspDev.getName();
		
		// Resources are looked up by device name within the device's own project, not the active
		// one.
		for(PLCResource res: DeploymentUtilities.getResources(project, deviceName)){
			if(res.isFS()){
				for(Task task: res.getTasks()){
					// Any deployed node counts here, unlike the leaf check in
					// TaskInfoRetrievalManager; the first FS task with nodes ends the search.
					if(task.getDeployedNodes().length != 0){
						return true;
					}
				}
			}
		}
		return false;
	}

}
