/*
 * Static helpers giving table text for a Profibus IO point: its name, its parent's name, a fixed
 * address label and a direction.
 */
package com.dravera.pas.profibus.mapping.sorters;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;

public class ProfibusICMTableUtils {

	public static String getDeviceName(ProfibusIOPoint ioPoint) {
		return ioPoint.getName();
	}

	public static String getRegisterParentName(ProfibusIOPoint ioPoint) {
		// The parent must be a PObject, or the cast throws.
		return ((PObject) ioPoint.getParent()).getName();
	}

	public static String getAddress(ProfibusIOPoint ioPoint) {
		return "Address";
	}

	public static String getDirection(ProfibusIOPoint ioPoint) {
		// Points other than ProfibusInput yield the empty string.
		String direction = "";
		if (ioPoint instanceof ProfibusInput) {
			direction = "INPUT";
		}
		return direction;
	}
}
