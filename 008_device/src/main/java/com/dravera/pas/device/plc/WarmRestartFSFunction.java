/*
 * Sends a warm restart of the FS part to each destination device. Each request goes to the FS
 * gateway application ID built from the active project name and the device's interface name. It
 * makes one request per device, regardless of resources or tasks, records each outcome, and
 * returns FAILED if any device did not succeed.
 */
package com.dravera.pas.device.plc;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.interfaces.IPlcFunction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.List;

public class WarmRestartFSFunction implements IPlcFunction {

	private String _functionName  = "Warm Restart FS";   
	private List<PLCResult> _plcResults = new ArrayList<>();
	
	@Override
	public PlcService.State execute(List<Device> destinationDevices) {
		// Read on each execute call, unlike the start and stop functions, which fix the name at
		// construction.
		String activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject().getName();
		PlcService.State overallResult = PlcService.State.SUCCEEDED;
		for (Device _device : destinationDevices) {                       

			String destinationEntityName = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(activeProject,_device.getInterfaceName());
			PlcService.State plcserviceResult = new PlcService().warmRestartFS(destinationEntityName);
			// The resource column is fixed to "FS" and the task column is empty, because the
			// request addresses the device application rather than a task.
			_plcResults.add(new PLCResult(plcserviceResult, _device.getInterfaceName(), "FS", "", _functionName, ""));
			if (plcserviceResult != PlcService.State.SUCCEEDED) {
				overallResult = PlcService.State.FAILED;
			}
		}
		return overallResult;
	}

	@Override
    public String getFunctionCall(){
		return _functionName;
	}
	
    @Override
    public List<PLCResult> getPlcResults() {
        return this._plcResults;
    }

}
