/*
 * Cold-restarts the ST resource on each given device, the ST twin of ColdRestartFSFunction. Each
 * device's interface name, combined with the active project's name, gives the ID passed to
 * coldRestartST, and a PLCResult is appended per device. Devices are handled one after another
 * with no early exit, so every device is tried even after a failure.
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
 * Cold restart ST function
 *
 */
public class ColdRestartSTFunction implements IPlcFunction {

	/**
	 * Appended to on every execute call and never cleared; ResultsDialog receives this same list.
	 */
	private List<PLCResult> _plcResults = new ArrayList<PLCResult>();	
	private String _functionName = "Cold Restart ST";
	
	@Override
	public PlcService.State execute(List<Device> destinationDevices) {
		// Read once before the loop, so all devices are addressed under the same project name.
		String activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject().getName();
		boolean anyFailed = false;
		for(Device _device : destinationDevices ){
			String destinationEntityName = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(activeProject, _device.getInterfaceName());
			PlcService.State plcFunctionResult = new PlcService().coldRestartST(destinationEntityName);
			// One non-SUCCEEDED state makes the whole call FAILED, though the remaining devices
			// are still processed.
			if(plcFunctionResult != PlcService.State.SUCCEEDED) {
				anyFailed = true;
			}
			// Resource is fixed to "ST"; _functionName doubles as the job name shown per row.
			_plcResults.add(new PLCResult(plcFunctionResult, _device.getInterfaceName(), "ST", "", _functionName, ""));
		}
		// SUCCEEDED when no devices were given or every device's cold restart succeeded,
		// otherwise FAILED.
		if(!anyFailed) {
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
