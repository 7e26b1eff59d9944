/*
 * Firmware version constants, compared as doubles; UNKOWN is below both listed versions.
 */
package com.dravera.pas.motion.common.logic.firmware;

public interface FirmwareVersions {
	public final double UNKOWN = -1.0;
	public final double DD5_v2 = 2.0;
	public final double DD5_v5 = 5.0;
}
