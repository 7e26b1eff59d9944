package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.device.IRawDevice;

/**
 * Mission abstraction that implicitly contains the raw device on which the mission acts.
 */
public abstract class ARawDeviceMission extends APMCMission {

	/** Reference to the {@link IRawDevice} for which this mission shall be executed **/
	private IRawDevice rawDevice;
	
	/**
	 * Constructor
	 * @param rawdevice - The IRawDevice this Mission works with.
	 */
	public ARawDeviceMission(final IRawDevice rawdevice){
		// The device may be null; it is stored as given.
		this.rawDevice = rawdevice;
	}
	
	/**
	 * @return {@link IRawDevice} object this mission is executed on.
	 */
	public IRawDevice getRawDevice(){
		return this.rawDevice;
	}
}
