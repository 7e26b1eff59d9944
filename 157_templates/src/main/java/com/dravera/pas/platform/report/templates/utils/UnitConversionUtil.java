package com.dravera.pas.platform.report.templates.utils;

import com.dravera.pas.platform.report.core.extension.PrintConstants;

public class UnitConversionUtil {

	/**
	 * It will convert pixel to Unit in the particular unit given
	 * 
	 * @param pixels   - pixel value
	 * @param unit     - target unit
	 * @return value in the requested Unit
	 */
	public static double convertPixeltoUnit(Double pixels, PrintConstants.Scale unit) {
		// A null unit means no conversion, so the pixel value is returned unchanged.
		if (unit == null) {
			return pixels;
		}
		return pixels/unit.getPixels();
	}

	/**
	 * Returns the scale whose unit name matches the given convention
	 * (case-insensitive), or null if none matches.
	 */
	public static PrintConstants.Scale getUnitType(String convension) {
		// Returns the first scale whose unit name matches, or null if none does.
		for (PrintConstants.Scale unit : PrintConstants.Scale.values()) {
			if (unit.getUnit().equalsIgnoreCase(convension)) {
				return unit;
			}
		}
		return null;
	}
	
	public static float convertUnitToUnit(float value, PrintConstants.Scale src, PrintConstants.Scale dest) {
		float returnValue = 0;
		// A missing unit yields 0 rather than an exception.
		if (src == null || dest == null) {
			return returnValue;
		}
		// value in pixels
		float temp = src.getPixels() * value;
		// pixels to destination unit
		returnValue = temp / dest.getPixels();
		return returnValue;
	}

}
