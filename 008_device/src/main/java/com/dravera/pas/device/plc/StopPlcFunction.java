/*
 * Stops the PLC for each deployed task of each destination device, taking the device's PLC
 * resources straight from the deployment utilities. For each resource it picks the FS or ST
 * gateway application ID and sends a stop request for every task that has deployed nodes. Every
 * outcome is recorded as a result row, and the overall state turns to FAILED when any stop does
 * not succeed, without ending the loop.
 */
package com.dravera.pas.device.plc;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.interfaces.IPlcFunction;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.List;

public class StopPlcFunction implements IPlcFunction {

	/**
	 * Taken from the active project at construction, which must exist then; every ID built by this
	 * instance uses this name.
	 */
	private String _projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject().getName();

	/**
	 * Accumulates across execute calls, since nothing clears it.
	 */
	private List<PLCResult> plcResults = new ArrayList<>();
    private String functionCall = "Stop PLC";
    
	@Override
	public PlcService.State execute(List<Device> destinationDevices) {
		PlcService.State overallResult = PlcService.State.SUCCEEDED;
		
		for (Device _device : destinationDevices) {
			
			IPasProject pasProject = PlatformUIPlugin.getProjectManager().getPasProject(_device);
			for (PLCResource _plcResoruce : DeploymentUtilities.getResources(pasProject,_device.getName())) {
				for (Task _task : _plcResoruce.getTasks()) {
					
					// alle Task-Node Kombinationen stoppen
					if (_task.getDeployedNodes().length == 0) {
						// Undeployed tasks produce neither a stop request nor a result row.
						continue;
					}
					String destinationEntityName="";
					if(_plcResoruce.isFS()){
						destinationEntityName = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(_projectName,_device.getInterfaceName());
					}
					else{
						destinationEntityName = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(_projectName,_device.getInterfaceName());
					}
					
					PlcService.State plcFunctionResult = new PlcService().stop(destinationEntityName);
					if (plcFunctionResult != PlcService.State.SUCCEEDED) {
						// Once set to FAILED the state never goes back to SUCCEEDED, so later
						// successes cannot hide an earlier failure.
						overallResult = PlcService.State.FAILED;
					}
                    // Additional information is left empty, so the results dialog shows that
                    // column blank for these rows.
                    plcResults.add(new PLCResult(plcFunctionResult, _device.getInterfaceName(), _plcResoruce.getResourceSSPName(), _task.getName(), this.functionCall, ""));
		

				}
			}
		}
		return overallResult;
	}

    @Override
    public List<PLCResult> getPlcResults() {
        return this.plcResults;
    }

	@Override
    public String getFunctionCall(){
	    return this.functionCall;
	}
}
