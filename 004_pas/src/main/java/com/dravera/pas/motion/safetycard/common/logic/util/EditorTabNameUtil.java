package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

/**
 * Utility to standardize the naming of editor tabs.
 */
public class EditorTabNameUtil {

	/**
	 * Gets the motor tab name.
	 *
	 * @param safetyCard
	 *            the safety card
	 * @param motor
	 *            the motor
	 * @return the motor tab name
	 */
	public String getMotorTabName(SafetyCard safetyCard, Motor motor) {
		String result = formatWithAxisLabel(safetyCard, Messages.Motor, motor.getAxisID());
		return result;
	}

	/**
	 * Gets the units tab name.
	 *
	 * @param safetyCard
	 *            the safety card
	 * @param unitConversionSettings
	 *            the unit conversion settings
	 * @return the units tab name
	 */
	public String getUnitsTabName(SafetyCard safetyCard, UnitConversionSettings unitConversionSettings) {
		String result = formatWithAxisLabel(safetyCard, Messages.Units_Name, unitConversionSettings.getAxisID());
		return result;
	}

	/**
	 * Gets the reactive current tab name.
	 *
	 * @param safetyCard
	 *            the safety card
	 * @param reactiveCurrentSettings
	 *            the reactive current settings
	 * @return the reactive current tab name
	 */
	public String getReactiveCurrentTabName(SafetyCard safetyCard, ReactiveCurrentSettings reactiveCurrentSettings) {
		String result = formatWithAxisLabel(safetyCard, Messages.ReactiveCurrent, reactiveCurrentSettings.getAxisID());
		return result;
	}

	/**
	 * Gets the safety function tab name.
	 *
	 * @param safetyCard
	 *            the safety card
	 * @param safetyFunction
	 *            the safety function
	 * @return the safety function tab name
	 */
	public String getSafetyFunctionTabName(SafetyCard safetyCard, SafetyFunction safetyFunction) {

		String result = "";
		SafetyFunctionType sso = SafetyFunctionType.SSO;
		SafetyFunctionType srl = SafetyFunctionType.SRL;

		// SSO and SRL are special, they have no specific axis
		if (safetyFunction.getSafetyFunctionType().equals(sso) || safetyFunction.getSafetyFunctionType().equals(srl)) {
			result = safetyFunction.getInformation().getName();
		} else {
			result = formatWithAxisLabel(safetyCard, safetyFunction.getInformation().getName(), safetyFunction.getAxisID());
		}
		return result;
	}

	/**
	 * Format the given label using information about the specified axis.
	 *
	 * @param safetyCard
	 *            the safety card
	 * @param label
	 *            the label
	 * @param axisID
	 *            the axis id
	 * @return formatted label
	 */
	private String formatWithAxisLabel(SafetyCard safetyCard, String label, int axisID) {

		String axisLabel = SafetyCardAxisLabelUtil.getAxisLabel(safetyCard, axisID, SafetyCardAxisLabelUtil.AxisLabelFormat.LabelOrIndex);
		// Yields names such as "Motor (X)", where X is the axis label, or the index when there is
		// no label; extractSafetyFunctionShortName depends on this " (" separator.
		String info = String.format(" (%s)", axisLabel);

		return label + info;
	}

	/**
	 * Gets the extract safety function short name.
	 *
	 * @param longName
	 *            the long name
	 * @return the extract safety function short name
	 */
	public String extractSafetyFunctionShortName(String longName) {
		// Cuts at the first " (", so a base name that itself contains " (" is shortened too far;
		// names without it are returned unchanged.
		int posAxisLabel = longName.indexOf(" (");

		if (posAxisLabel != -1) {
			String baseName = longName.substring(0, posAxisLabel);
			return baseName;
		}
		return longName;
	}

	/**
	 * Returns the localised name of the SafetyFunctions_IOConnectionEditor tab.
	 *
	 * @return the safety functions io connection editor tab name
	 */
	public String getSafetyFunctionsIOConnectionEditorTabName() {
		return SAFETYFUNCTIONS_IO_CONNECTION_EDITOR_TAB_NAME;
	}

	/**
	 * SafetyFunctions_IOConnectionEditor tab name.
	 */
	public static String SAFETYFUNCTIONS_IO_CONNECTION_EDITOR_TAB_NAME = Messages.SafetyFunctions;
}
