package com.dravera.pas.motion.safetycard.common.logic.units;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

/**
 * The unit label provider is used to get the unit labels as string for the different unit categories (POSITION, SPEED, ACCELERATION)
 */
public class UnitsLabelProvider {

	/**
	 * A whole position label is cut to 10 characters and a dot is added, so the longest label is
	 * 11 characters.
	 */
	private static final int MAX_UNIT_LABEL_LENGTH = 10;
	/**
	 * When a speed label is too long, each part of it is cut to 4 characters plus a dot.
	 */
	private static final int MAX_UNIT_PART_LENGTH = 4;

	private static final String ABBREVIATION_DOT = ".";
	private static final String SPEED_FORMAT = "{0}/{1}"; //$NON-NLS-1$

	private UnitConversionSettings _unitConversionSettings = null;

	/**
	 * The labels default to increment units until refresh() is called; the getters return these
	 * defaults before the first refresh.
	 */
	private String _positionUnitLabelText = Messages.Unit_Increments;
	private String _speedUnitLabelText = Messages.Unit_IncrementsPerSec; 
	private String _accelerationUnitLabelText = Messages.Unit_IncrementsPerSecSquared;

	/**
	 * Constructor of the UnitsLabelProvider
	 * @param unitConversionSettings the unit settings
	 */
	public UnitsLabelProvider(final UnitConversionSettings unitConversionSettings) {
		_unitConversionSettings = unitConversionSettings;
	}

	/**
	 *  Refresh all unit category labels (Position, speed and acceleration)
	 */
	public void refresh() {
		refreshPositionUnitLabel();
		refreshSpeedUnitLabel();
		refreshAccelerationUnitLabel();
	}

	private void refreshPositionUnitLabel() {
		
		// The label is reset first, so that turning off the user-defined usage, or clearing the
		// name, falls back to increments.
		_positionUnitLabelText = Messages.Unit_Increments;
		
		final String userDefinedPositionUnit = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings, SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
		final boolean isPositionUserDefined = SafetyCardConfigUtil.getParameterBooleanValue(_unitConversionSettings, SafetyParameterNames.UNITS_USAGE_POSITION.getParamName());

		// user defined position unit label
		if (isPositionUserDefined &&
				(userDefinedPositionUnit != null) && (userDefinedPositionUnit.isEmpty() == false)) {
			_positionUnitLabelText = createAbbreviatedPositionUnit(userDefinedPositionUnit);
		}
	}

	private void refreshSpeedUnitLabel() {

		_speedUnitLabelText = Messages.Unit_IncrementsPerSec;

		final String userDefinedPositionUnit = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings, SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
		final boolean isSpeedUserDefined = SafetyCardConfigUtil.getParameterBooleanValue(_unitConversionSettings, SafetyParameterNames.UNITS_USAGE_SPEED.getParamName());
		// The time unit is always the fixed "s", so its null and empty checks below always pass.
		final String userDefinedTimeUnit = "s";

		// user defined speed unit label
		if (isSpeedUserDefined &&
				(userDefinedPositionUnit != null) && (userDefinedPositionUnit.isEmpty() == false) &&
				(userDefinedTimeUnit != null) && (userDefinedTimeUnit.isEmpty() == false)) {

			_speedUnitLabelText = createAbbreviatedSpeedUnit(userDefinedPositionUnit, userDefinedTimeUnit);
		}
	}

	private void refreshAccelerationUnitLabel() {

		_accelerationUnitLabelText = Messages.Unit_IncrementsPerSecSquared;

		final String userDefinedPositionUnit = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings, SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
		final boolean isAccelerationUserDefined = SafetyCardConfigUtil.getParameterBooleanValue(_unitConversionSettings, SafetyParameterNames.UNITS_USAGE_ACC.getParamName());
		final String userDefinedTimeUnit = "s";

		// user defined acceleration unit label
		if (isAccelerationUserDefined &&
				(userDefinedPositionUnit != null) && (userDefinedPositionUnit.isEmpty() == false) &&
				(userDefinedTimeUnit != null) && (userDefinedTimeUnit.isEmpty() == false)) {
			// Acceleration is built from the abbreviated speed label and then formatted as
			// squared, so it follows the same shortening rules.
			_accelerationUnitLabelText = ResourceStringFormatter.getUnitResourceFormattedAsSquared(createAbbreviatedSpeedUnit(userDefinedPositionUnit, userDefinedTimeUnit));
		}
	}

	/**
	 * Get the unit label (abbreviated) of the given category (POSITION, SPEED, ACCELERATION)
	 * @param category the category
	 * @return the abbreviated unit string, or an empty string if the category is null
	 */
	public String getUnitLabel(final UserDefinedUnitCategory category) {
		// A null category, or a value not handled by the switch, returns the empty string.
		String unitLabel = ""; //$NON-NLS-1$
		if (category != null) {
			switch (category) {
				case POSITION:
					unitLabel = getPositionUnitLabel();
					break;
				case SPEED:
					unitLabel = getSpeedUnitLabel();
					break;
				case ACCELERATION:
					unitLabel = getAccelerationUnitLabel();
					break;
				default:
					unitLabel = ""; //$NON-NLS-1$
					break;
			}
		}
  
		return unitLabel;
	}

	/**
	 * @return the position unit label
	 */
	private String getPositionUnitLabel() {
		return _positionUnitLabelText;
	}

	/**
	 * @return the speed unit label
	 */
	private String getSpeedUnitLabel() {
		return _speedUnitLabelText;
	}

	/**
	 * @return the acceleration unit label
	 */
	private String getAccelerationUnitLabel() {
		return _accelerationUnitLabelText;
	}

	/**
	 * Create the abbreviated unit label for the given full position unit string.
	 * @param userDefinedPositionUnit the full position unit string
	 * @return the abbreviated unit string
	 */
	private String createAbbreviatedPositionUnit(final String userDefinedPositionUnit) {

		String abbreviatedPositionUnit = userDefinedPositionUnit;

		if ((userDefinedPositionUnit != null) && (userDefinedPositionUnit.isEmpty() == false) &&
				(userDefinedPositionUnit.length() > MAX_UNIT_LABEL_LENGTH)) {

			// position unit string exceeded max length
			final StringBuilder unitBuilder = new StringBuilder();
			// For example, "millimeters" (11 characters) becomes "millimeter." (10 characters plus
			// the dot).
			unitBuilder.append(userDefinedPositionUnit.substring(0, MAX_UNIT_LABEL_LENGTH));
			unitBuilder.append(ABBREVIATION_DOT);

			abbreviatedPositionUnit = unitBuilder.toString();

		}
		return abbreviatedPositionUnit;
	}

	/**
	 * Create the abbreviated speed unit label for the given position and time unit strings.
	 * @param userDefinedPositionUnit the full position unit string
	 * @param userDefinedTimeUnit the time unit string
	 * @return the abbreviated unit string
	 */
	private String createAbbreviatedSpeedUnit(final String userDefinedPositionUnit, final String userDefinedTimeUnit) {

		String abbreviatedSpeedUnit = ""; //$NON-NLS-1$

		if ((userDefinedPositionUnit != null) && (userDefinedPositionUnit.isEmpty() == false) &&
				(userDefinedTimeUnit != null) && (userDefinedTimeUnit.isEmpty() == false)) {

			abbreviatedSpeedUnit = ResourceStringFormatter.formatResource(SPEED_FORMAT, new String[] {userDefinedPositionUnit, userDefinedTimeUnit});

			// With "s" as the time unit, any position name longer than 8 characters makes
			// "{pos}/s" longer than 10. For example, "millimeter/s" (12 characters) becomes
			// "mill./s".
			if (abbreviatedSpeedUnit.length() > MAX_UNIT_LABEL_LENGTH) {

				String abbreviatedPosition = userDefinedPositionUnit;
				if (userDefinedPositionUnit.length() > MAX_UNIT_PART_LENGTH) {
					abbreviatedPosition = new StringBuilder(userDefinedPositionUnit.substring(0, MAX_UNIT_PART_LENGTH)).append(ABBREVIATION_DOT).toString();
				}

				String abbreviatedTime = userDefinedTimeUnit;
				// With the fixed "s" as the time unit, this branch is never taken.
				if (userDefinedTimeUnit.length() > MAX_UNIT_PART_LENGTH) {
					abbreviatedTime = new StringBuilder(userDefinedTimeUnit.substring(0, MAX_UNIT_PART_LENGTH)).append(ABBREVIATION_DOT).toString();
				}
				abbreviatedSpeedUnit = ResourceStringFormatter.formatResource(SPEED_FORMAT, new String[] {abbreviatedPosition, abbreviatedTime});
			}
		}
		return abbreviatedSpeedUnit;
	}

}
