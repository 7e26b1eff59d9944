/*
 * Gives out a fresh accessor on each call through the single INSTANCE, so callers never name the
 * package-private accessor class.
 */
package com.dravera.common.engtoolexport_1_3.logic.crc;

/**
 * Hands out the CRC accessor of the 1.3 exchange format.
 */
public class CrcAccessorFactory_1_3 {

	/** The shared instance. */
	public static final CrcAccessorFactory_1_3 INSTANCE = new CrcAccessorFactory_1_3();

	private CrcAccessorFactory_1_3() {
	}

	/**
	 * @return an accessor that computes the CRCs of the 1.3 exchange format
	 */
	public ICrcAccessor_1_3 getCrcAccessor() {
		return new CrcAccessor_1_3();
	}
}
