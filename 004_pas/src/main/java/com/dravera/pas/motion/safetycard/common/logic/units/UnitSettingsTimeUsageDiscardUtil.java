package com.dravera.pas.motion.safetycard.common.logic.units;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.StructuredVersion;
import com.dravera.pas.motion.common.logic.util.ToolVersionStringUtil;
import com.dravera.pas.motion.safetycard.common.logic.model.LegacyUnitSettingsDiscardModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.ScalingCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import org.eclipse.core.commands.ExecutionException;

/**
 * Utility to check and discard the usage of time settings for legacy unit settings.
 */
public class UnitSettingsTimeUsageDiscardUtil {

	/* Tool version from which on the usage of time units does not need to be discarded. */
	private static final StructuredVersion UNIT_TIME_SETTINGS_DISCARD_TOOL_VERSION = new StructuredVersion("1.5.0"); //$NON-NLS-1$ 

	public static final double MIN_SUPPORTED_SCALING_FACTOR = 1.0d;

	/* The safety card. */
	protected final SafetyCard _safetyCard;

	/**
	 * Constructor.
	 * 
	 * @param safetyCard the safety card object
	 */
	public UnitSettingsTimeUsageDiscardUtil(final SafetyCard safetyCard) {
		_safetyCard = safetyCard;
	}

	/**
	 * Checks if the unit settings usage of time units need to be discarded.
	 * 
	 * @return true if the usage of time units need to be discarded, false otherwise.
	 */
	public boolean needUnitTimeSettingsBeDiscarded() {

		// Returns false without checking units when the card's tool version parses and is 1.5.0 or
		// later. If the version cannot be parsed, it counts as a legacy card and the units are
		// checked.
		final ToolVersionStringUtil tvsu = new ToolVersionStringUtil();

		final String toolVersionString = _safetyCard.getIndividualProjectData().getToolVersion();
		final UnitContainer unitContainer = _safetyCard.getUnitContainer();
		final StructuredVersion toolVersion = tvsu.parseToolVersionString(toolVersionString);

		if ((toolVersion != null) && (UNIT_TIME_SETTINGS_DISCARD_TOOL_VERSION.compareTo(toolVersion) <= 0)) {
			/* Usage of time units was not affected for that tool version and hence this safety card */
			return false;
		}

		/*
		 * If the usage of any of the unit settings is user defined or the position unit scaling is not supported,
		 * the settings need to be discarded.
		 */
		for (UnitConversionSettings unitSettings : unitContainer.getUnits()) {

			// Any of three usages being non-tool units, or a position scaling below 1.0, is enough
			// to discard.
			final boolean isUserDefinedPositionUsage = UnitsUsageInspector.isUsageToolUnits(UserDefinedUnitCategory.POSITION, unitSettings) == false;
			final boolean isUserDefinedSpeedUsage = UnitsUsageInspector.isUsageToolUnits(UserDefinedUnitCategory.SPEED, unitSettings) == false;
			final boolean isUserDefinedAccUsage = UnitsUsageInspector.isUsageToolUnits(UserDefinedUnitCategory.ACCELERATION, unitSettings) == false;
			// This does not depend on unitSettings; it checks all unit settings on every pass of
			// the loop.
			final boolean isBadPositionUnitScaling = isPositionUnitScalingSupported() == false;

			// at least one is user defined -> an old unit definition has been found
			if (isUserDefinedPositionUsage | isUserDefinedSpeedUsage | isUserDefinedAccUsage | isBadPositionUnitScaling) {
				return true;
			}
		}

		// An empty unit container leads here and so never asks for a discard.
		return false;
	}

	/**
	 * Discards the time usage information in all legacy unit settings.
	 * 
	 * @return true if the discard has been successful, false otherwise.
	 */
	public boolean discardUnitTimeSettings() {
		// Stays false when the card lacks full access or the modify fails; in the failure case the
		// error is only logged.
		boolean result = false;

		if (SafetyCardPermissions.FullAccess.hasPermission(_safetyCard)) {
			final LegacyUnitSettingsDiscardModifier discardModifer = new LegacyUnitSettingsDiscardModifier(_safetyCard);
			try {
				// Runs without undo/redo, so this change cannot be undone by the user.
				result = EMFResourceModifier.modifyWithoutUndoRedoSupport(discardModifer);
			} catch (ExecutionException e) {
				MotionLogger.logError("Failed to discard time unit settings usage", "com.dravera.pas.motion.safetycard.common.logic", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		return result;
	}

	/**
	 * Checks whether the current position unit scaling factor is supported (not smaller than minimum supported scaling).
	 * 
	 * @return true if scaling of position unit is supported, false otherwise
	 **/
	public boolean isPositionUnitScalingSupported() {

		// The first settings entry with a scaling below MIN_SUPPORTED_SCALING_FACTOR makes the
		// whole card unsupported; an empty container returns true.
		for (final UnitConversionSettings ucs : _safetyCard.getUnitContainer().getUnits()) {

			final ScalingCalculator sc = new ScalingCalculator();
			final double scaling = sc.calculateScaling(ucs);

			if (scaling < MIN_SUPPORTED_SCALING_FACTOR) {
				return false;
			}
		}
		return true;
	}
}
