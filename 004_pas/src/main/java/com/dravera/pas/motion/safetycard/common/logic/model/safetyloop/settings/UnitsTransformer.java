/*
 * Renders unit conversion settings as one labelled string. The axis id comes first, then the
 * position numerator, denominator, name and optional decimals, then the time numerator,
 * denominator and name, and finally the position, speed and acceleration usage values.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

public class UnitsTransformer {

	public static String toString(UnitConversionSettings unitSettings) {

		// Pairs are written as LABEL:value with no separator; for example, axis 1 and numerator
		// 360 begin "AXIS_ID:1POSITION_NUMERATOR:360".
		StringBuilder unitsStringBuilder = new StringBuilder();

		final int axisId = unitSettings.getAxisID();
		unitsStringBuilder.append("AXIS_ID:"); //$NON-NLS-1$
		unitsStringBuilder.append(axisId);

		final String positionNumerator = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());
		unitsStringBuilder.append("POSITION_NUMERATOR:"); //$NON-NLS-1$
		unitsStringBuilder.append(positionNumerator);

		final String positionDenominator = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());
		unitsStringBuilder.append("POSITION_DENOMINATOR:"); //$NON-NLS-1$
		unitsStringBuilder.append(positionDenominator);

		final String positionName = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
		unitsStringBuilder.append("POSITION_NAME:"); //$NON-NLS-1$
		unitsStringBuilder.append(positionName);

		// decimal places are only included when the parameter is present
		final String positionDec = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_POSITION_DEC.getParamName());
		// When the value is absent its label is left out as well, so the text runs straight from
		// POSITION_NAME to TIME_NUMERATOR. Every other field is appended unconditionally, and a
		// null value there is written as "null".
		if (positionDec != null) {
			unitsStringBuilder.append("POSITION_DEC:"); //$NON-NLS-1$
			unitsStringBuilder.append(positionDec);
		}

		final String timeNumerator = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName());
		unitsStringBuilder.append("TIME_NUMERATOR:"); //$NON-NLS-1$
		unitsStringBuilder.append(timeNumerator);

		final String timeDenominator = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName());
		unitsStringBuilder.append("TIME_DENOMINATOR:"); //$NON-NLS-1$
		unitsStringBuilder.append(timeDenominator);

		final String timeName = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_TIME_NAME.getParamName());
		unitsStringBuilder.append("TIME_NAME:"); //$NON-NLS-1$
		unitsStringBuilder.append(timeName);

		// The order of these blocks fixes the output, so two results compare equal only when both
		// were built in this same order from equal values.
		final String usagePosition = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_USAGE_POSITION.getParamName());
		unitsStringBuilder.append("USAGE_POSITION:"); //$NON-NLS-1$
		unitsStringBuilder.append(usagePosition);

		final String usageSpeed = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_USAGE_SPEED.getParamName());
		unitsStringBuilder.append("USAGE_SPEED:"); //$NON-NLS-1$
		unitsStringBuilder.append(usageSpeed);

		final String usageAcceleration = SafetyCardConfigUtil.getParameterValue(unitSettings,
				SafetyParameterNames.UNITS_USAGE_ACC.getParamName());
		unitsStringBuilder.append("USAGE_ACCELERATION:"); //$NON-NLS-1$
		unitsStringBuilder.append(usageAcceleration);

		return unitsStringBuilder.toString();
	}

}
