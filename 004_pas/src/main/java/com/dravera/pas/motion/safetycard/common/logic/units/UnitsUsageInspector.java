package com.dravera.pas.motion.safetycard.common.logic.units;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

/**
 * Class is responsible to inspect if {@link UnitConversionSettings} units
 * of a category should be displayed as tool units or not.
 */
public class UnitsUsageInspector {
	
	/**
	 * Checks if {@link UserDefinedUnitCategory} should be visible as tool units.
	 * @param unitCategory The {@link UserDefinedUnitCategory}.
	 * @param unitsSettings The {@link UnitConversionSettings}.
	 * @return {@code true} if tool units should be visible.
	 */
	public static boolean isUsageToolUnits(UserDefinedUnitCategory unitCategory, UnitConversionSettings unitsSettings) {
		// A null category or any category other than position, speed or acceleration counts as
		// tool units.
		boolean isUsageToolUnits = true;
		if(unitCategory != null) {
			switch(unitCategory) {
			case POSITION:
				isUsageToolUnits = isPositionUsageToolUnits(unitsSettings);
				break;
			case SPEED:
				isUsageToolUnits = isSpeedUsageToolUnits(unitsSettings);
				break;
			case ACCELERATION:
				isUsageToolUnits = isAccelerationUsageToolUnits(unitsSettings);
				break;
			default:
				isUsageToolUnits = true;
			}
		}
		
		return isUsageToolUnits;
	}
	
	private static boolean isPositionUsageToolUnits(UnitConversionSettings unitsSettings) {
		// Without settings the category falls back to base units, unlike the null-category case
		// which yields tool units.
		boolean isPositionUsageToolUnits = false;
		if(unitsSettings != null) {
			// The stored flag is inverted: a true parameter value means base units, so tool units
			// are used only when it is false.
			isPositionUsageToolUnits = !SafetyCardConfigUtil.getParameterBooleanValue(unitsSettings, SafetyParameterNames.UNITS_USAGE_POSITION.getParamName());
		}
		
		return isPositionUsageToolUnits;
	}
	
	private static boolean isSpeedUsageToolUnits(UnitConversionSettings unitsSettings) {
		boolean isSpeedUsageToolUnits = false;
		if(unitsSettings != null) {
			// Same inversion as for position, read from the speed usage flag.
			isSpeedUsageToolUnits = !SafetyCardConfigUtil.getParameterBooleanValue(unitsSettings, SafetyParameterNames.UNITS_USAGE_SPEED.getParamName());
		}
		
		return isSpeedUsageToolUnits;
	}
	
	private static boolean isAccelerationUsageToolUnits(UnitConversionSettings unitsSettings) {
		boolean isAccelerationUsageToolUnits = false;
		if(unitsSettings != null) {
			// Same inversion as for position, read from the acceleration usage flag.
			isAccelerationUsageToolUnits = !SafetyCardConfigUtil.getParameterBooleanValue(unitsSettings, SafetyParameterNames.UNITS_USAGE_ACC.getParamName());
		}
		
		return isAccelerationUsageToolUnits;
	}
}
