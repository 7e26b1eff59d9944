/*
 * Hands out CrcAccessor instances through a single shared factory.
 */
package com.dravera.common.engtoolexport.logic.crc;

/**
 * Hands out the CRC accessor of the 1.2 exchange format.
 */
public class CrcAccessorFactory {

	/** The shared instance. */
	public static final CrcAccessorFactory INSTANCE = new CrcAccessorFactory();

	private CrcAccessorFactory() {
	}

	/**
	 * @return an accessor that computes the CRCs of the 1.2 exchange format
	 */
	public ICrcAccessor getCrcAccessor() {
		// Each call returns a new accessor; it holds no state, so any instance gives the same
		// results.
		return new CrcAccessor();
	}
}
