package com.dravera.pas.device.plc;

import com.dravera.pas.platform.online.logic.PlcService;

/**
 *	Container class to organize PLC function results
 *
 *
 */
public class PLCResult {
	
	/**
	 * Stays FAILED if no state is set, but the constructor always overwrites it, even with null.
	 */
	PlcService.State _state = PlcService.State.FAILED;
	String _deviceName = "";
	String _resourceName = "";
	String _task = "";
	String _jobName = "";
	String _additionalInformation = "";
	
	/**
	 * Stores the arguments as given, with no null check; the resource name is "FS" or "ST" for the
	 * restart functions.
	 */
	public PLCResult(PlcService.State state, String deviceName, String resourceName, String task, String jobName, String additionalInfo) {
		setState(state);
		_deviceName = deviceName;
		_resourceName = resourceName;
		_task = task;
		_jobName = jobName;
		_additionalInformation = additionalInfo;
	}

	public String getTask() {
		return _task;
	}

	public void setTask(String task) {
		_task = task;
	}

	/**
	 * @return the _state
	 */
	public PlcService.State getState() {
		return _state;
	}

	/**
	 * @param state the _state to set
	 */
	public void setState(PlcService.State state) {
		this._state = state;
	}

	/**
	 * @return the _deviceName
	 */
	public String getDeviceName() {
		return _deviceName;
	}

	/**
	 * @param deviceName the _deviceName to set
	 */
	public void setDeviceName(String deviceName) {
		this._deviceName = deviceName;
	}

	/**
	 * @return the _resourceName
	 */
	public String getResourceName() {
		return _resourceName;
	}

	/**
	 * @param resourceName the _resourceName to set
	 */
	public void setResourceName(String resourceName) {
		this._resourceName = resourceName;
	}

	/**
	 * @return the _jobName
	 */
	public String getJobName() {
		return _jobName;
	}

	/**
	 * @param jobName the _jobName to set
	 */
	public void setJobName(String jobName) {
		this._jobName = jobName;
	}

	/**
	 * @return the _additionalInformation
	 */
	public String getAdditionalInformation() {
		return _additionalInformation;
	}

	/**
	 * @param information the _additionalInformation to set
	 */
	public void setAdditionalInformation(String information) {
		this._additionalInformation = information;
	}
}
