/*
 * Cold-restarts the FS resource on each given device and records one PLCResult per device. For
 * every device it builds an ID from the active project's name and the device's interface name,
 * calls coldRestartFS on that ID, and folds the states into one overall result. _plcResults is
 * never cleared, so a reused instance would also report earlier runs.
 */
package com.dravera.pas.device.plc;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.interfaces.IPlcFunction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.List;

/**
 * Cold restart FS function
 *
 */
public class ColdRestartFSFunction implements IPlcFunction {

	/**
	 * Serves both as the job title via getFunctionCall and as the job name of every result.
	 */
	private String _functionName = "Cold Restart FS";
	private List<PLCResult> _plcResults = new ArrayList<PLCResult>();	

	@Override
	public PlcService.State execute(List<Device> destinationDevices) {
		// Requires an active project, since the call chain dereferences it.
		String activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject().getName();
		boolean allSucceeded = true;
		for(Device _device : destinationDevices ){
			String destinationEntityName = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(activeProject, _device.getInterfaceName());
			PlcService.State plcFunctionResult = new PlcService().coldRestartFS(destinationEntityName);
			// Any state other than SUCCEEDED counts as a failure, not only FAILED.
			if(plcFunctionResult != PlcService.State.SUCCEEDED) {
				allSucceeded = false;
			}
			// Resource is fixed to "FS"; task and additional information stay empty.
			_plcResults.add(new PLCResult(plcFunctionResult, _device.getInterfaceName(), "FS", "", _functionName, ""));
		}
		// The method returns FAILED if any device's cold restart did not succeed.
		if(allSucceeded) {
			return PlcService.State.SUCCEEDED;
		}
		else {
			return PlcService.State.FAILED;
		}
	}

	@Override
	public String getFunctionCall() {
		return _functionName;
	}

	@Override
	public List<PLCResult> getPlcResults() {
		return _plcResults;
	}

}
