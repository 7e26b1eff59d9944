/*
 * Starts the PLC for each deployed task of each destination device. For every device it finds the
 * project and deployment target, walks the target's PLC resources and their tasks, and sends a
 * start request to a gateway application ID chosen by whether the resource is FS or ST. Each
 * request's outcome is appended to a result list that getPlcResults exposes, and execute folds all
 * outcomes into one overall state.
 */
package com.dravera.pas.device.plc;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.interfaces.IPlcFunction;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.List;

public class StartPlcFunction implements IPlcFunction {

	/**
	 * Read once when the object is built, so a later change of active project does not affect this
	 * instance; an active project must already exist at construction.
	 */
	private String _projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject().getName();
	/**
	 * Nothing clears this list, so calling execute twice on one instance keeps the rows of both
	 * runs.
	 */
	private List<PLCResult> plcResults = new ArrayList<>();
    private String functionCall = "Start PLC";
    
	@Override
	public PlcService.State execute(List<Device> destinationDevices) {
		boolean allSucceeded = true;

		for (Device _device : destinationDevices) {
			IPasProject pasProject = PlatformUIPlugin.getProjectManager().getPasProject(_device);
			AbstractDeploymentTarget deploymentTarget = DeploymentUtilities.findDeploymentTarget(pasProject, _device.getName());
			for (PLCResource _plcResoruce : deploymentTarget.getResources()) {
				for (Task _task : _plcResoruce.getTasks()) {		
					
					// alle Task-Node Kombinationen starten
					if (_task.getDeployedNodes().length == 0) {
						// Tasks with no deployed node get no start request and no result row, so
						// they neither fail nor count toward the overall state.
						continue;
					}
					String destinationEntityName = "";
					// The ID depends only on the project name, the device interface name and
					// whether the resource is FS; the task does not enter it.
					if(_plcResoruce.isFS()){
						destinationEntityName = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(_projectName,_device.getInterfaceName());
					}
					else{
						destinationEntityName = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(_projectName,_device.getInterfaceName());
					}
					PlcService.State plcFunctionResult = new PlcService().start(destinationEntityName);
					// A failure does not stop the loop: with three tasks where the second fails,
					// all three are still started and recorded, and the method returns FAILED.
					if (plcFunctionResult != PlcService.State.SUCCEEDED) {
						allSucceeded = false;
					}
                    plcResults.add(new PLCResult(plcFunctionResult, _device.getInterfaceName(), _plcResoruce.getResourceSSPName(), _task.getName(), this.functionCall, ""));
					
				}
			}
		}
		// An empty device list, or devices with no deployed tasks, gives SUCCEEDED with no result
		// rows.
		return allSucceeded ? PlcService.State.SUCCEEDED : PlcService.State.FAILED;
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
