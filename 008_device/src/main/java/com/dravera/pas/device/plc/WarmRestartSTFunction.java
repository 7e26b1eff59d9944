/*
 * Sends a warm restart of the ST part to each destination device, one request per device. Each
 * request goes to the ST gateway application ID built from the active project name and the
 * device's interface name. Each outcome becomes a result row, and the returned state is SUCCEEDED
 * only when every device succeeded, which includes an empty list.
 */
package com.dravera.pas.device.plc;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.interfaces.IPlcFunction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.List;

public class WarmRestartSTFunction implements IPlcFunction {

    
    /**
     * Not cleared between execute calls, so rows from earlier runs remain.
     */
    private List<PLCResult> _plcResults = new ArrayList<>();
	private String _functionName  = "Warm Restart ST";

	@Override
	public PlcService.State execute(List<Device> destinationDevices) {
		// Looked up on every execute call, so a change of active project between runs is picked
		// up.
		String activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject().getName();
		PlcService.State overallResult = PlcService.State.SUCCEEDED;
		for (Device _device : destinationDevices) {
			
			String destinationEntityName = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(activeProject,_device.getInterfaceName());
			PlcService.State plcFunctionResult = new PlcService().warmRestartST(destinationEntityName);
			// Resource is fixed to "ST" and task is empty, since the restart addresses the whole
			// device application.
			_plcResults.add(new PLCResult(plcFunctionResult,_device.getInterfaceName(), "ST", "", _functionName, ""));
			if (plcFunctionResult != PlcService.State.SUCCEEDED) {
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
