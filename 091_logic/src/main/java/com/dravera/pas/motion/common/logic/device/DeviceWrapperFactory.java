/*
 * Lazily created single factory that wraps each MotionDevice in a new PMCDevice, whatever its
 * device type.
 */
package com.dravera.pas.motion.common.logic.device;

import com.dravera.pas.motion.common.model.MotionDevice;

public class DeviceWrapperFactory {
	
	private static DeviceWrapperFactory instance = null;
	
	private DeviceWrapperFactory() {
		
	}

	public static DeviceWrapperFactory getInstance() {
		// Created on the first call and reused afterwards.
		if(instance == null){
			instance = new DeviceWrapperFactory();
		}
		return instance;
	}

	public IRawDevice createDeviceWrapper(MotionDevice md){
		return new PMCDevice(md);
	}
}
