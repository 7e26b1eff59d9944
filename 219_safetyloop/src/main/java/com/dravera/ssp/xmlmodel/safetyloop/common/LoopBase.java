package com.dravera.ssp.xmlmodel.safetyloop.common;

/**
 * A loop for one kind of xml document and its binary. The LoopRegistry finds it by its {@link ConfigMetadata} and creates it
 * with its public no-argument constructor; it is configured before the first comparison.
 */
public interface LoopBase extends ISafetyloop {

	/**
	 * Sets what the header of the binary must show.
	 * 
	 * @param endianness 0 for big endian, 1 for little endian
	 * @param alignment 1, 2, 4 or 8
	 * @param channel 1 for channel A, 2 for channel B
	 * @param failsafeStandard "fs" or "st"
	 */
	void configure(int endianness, int alignment, int channel, String failsafeStandard);
}
