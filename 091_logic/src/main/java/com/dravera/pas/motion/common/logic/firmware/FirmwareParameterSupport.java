/*
 * Lists parameter names that a device's firmware does not support. Only PMCPRIMODRIVE3 and
 * PMCTENDODD5 are checked, both against one shared threshold; any other device type yields an
 * empty list.
 */
package com.dravera.pas.motion.common.logic.firmware;

import com.dravera.pas.motion.common.model.DeviceType;

import java.util.ArrayList;
import java.util.List;

public class FirmwareParameterSupport {

	public static List<String> getUnsupportedParameters(DeviceType deviceType, double firmwareVersion) {
		List<String> retVal = new ArrayList<>();
		
		switch (deviceType) {
			case PMCPRIMODRIVE3:
				retVal.addAll(getUnsupportedParametersForVersion(firmwareVersion));
				break;
			case PMCTENDODD5:
				retVal.addAll(getUnsupportedParametersForVersion(firmwareVersion));
				break;
			default:
				break;
		}
		
		return retVal;
	}

	private static List<String> getUnsupportedParametersForVersion(double firmwareVersion) {
		
		List<String> retVal = new ArrayList<>();
		
		// Versions below DD5_v5 lack four parameters. For example, 2.0 gives MFR, MUR, MCOSPHI and
		// VSTART, while 5.0 gives an empty list; UNKOWN (-1.0) also gives all four.
		if(firmwareVersion < FirmwareVersions.DD5_v5) {
			retVal.add("MFR");
			retVal.add("MUR");
			retVal.add("MCOSPHI");
			retVal.add("VSTART");
		}
		
		return retVal;
	}
}
