/*
 * Checks that the index cache keeps apart entries whose controller name and capability would read
 * the same if simply joined.
 */
package com.dravera.pas.device.logic.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The cache of the safety modules' indices, by project, controller and module capability.
 */
public class SLIDToIndexCacheTest {

	@Test
	public void controllersWhoseNameAndCapabilityRunTogetherKeepTheirOwnIndices() {
		SLIDToIndexCache cache = SLIDToIndexCache.getInstance();
		// PLC_11 with 3 and PLC_1 with 13 both join to PLC_113, so a key built by plain
		// concatenation would let the second put overwrite the first.
		cache.putIndex("Line_1", "PLC_11", 3, "SLID_1", 2);
		cache.putIndex("Line_1", "PLC_1", 13, "SLID_1", 5);

		assertEquals(Integer.valueOf(2), cache.getIndex("Line_1", "PLC_11", 3, "SLID_1"));
		assertEquals(Integer.valueOf(5), cache.getIndex("Line_1", "PLC_1", 13, "SLID_1"));
	}
}
