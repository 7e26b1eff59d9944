package com.dravera.pas.device.plc.interfaces;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.PLCResult;
import com.dravera.pas.platform.online.logic.PlcService;

import java.util.List;

/**
 * One PLC operation applied to a list of devices, with its per-call results collected for display.
 */
public interface IPlcFunction {

	/**
	 * Executes the PLC Service
	 * @param destinationDevices
	 * @return 
	 */
    public PlcService.State execute(List<Device> destinationDevices);

	/**
     * Gets a List of PLC Result
     * @return
     */
    public List<PLCResult> getPlcResults();
    
    /**
     * Gets a FunctionCall as String (e.g. Stop PLC.... )
     * @return
     */
    public String getFunctionCall();
}
