package com.dravera.pas.motion.common.logic.device;

/**
 * Implemented by objects that can hand out their PMCDevice wrapper.
 */
public interface IPMCDeviceProvider {
	
	/**
	 * @return This {@link PMCDevice}
	 */
	PMCDevice getPMCDevice();

}
