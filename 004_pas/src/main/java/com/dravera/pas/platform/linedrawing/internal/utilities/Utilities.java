/*
 * Packs a point's x into the high 16 bits and its y into the low 16, for an int key.
 */
package com.dravera.pas.platform.linedrawing.internal.utilities;

/**
 * Helpers of the auto router.
 */
public final class Utilities {

	private Utilities() {
	}

	/**
	 * A key for a point of the workspace, unique for x and y from 0 to 65535.
	 */
	public static int generateHashKey(int pX, int pY) {
		return (pX << 16) ^ (pY & 0xFFFF);
	}
}
