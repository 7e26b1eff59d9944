/*
 * Renders a reactive current setting as AXIS_ID:<id>CURRENT:<value>; for example, axis 2 with
 * value 1.5 gives "AXIS_ID:2CURRENT:1.5".
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;

public class ReactiveCurrentSettingsTransformer {
	
	public static String toString(ReactiveCurrentSettings reactiveCurrentSettings) {

		StringBuilder currentStringBuilder = new StringBuilder();

		final int axisId = reactiveCurrentSettings.getAxisID();
		currentStringBuilder.append("AXIS_ID:"); //$NON-NLS-1$
		currentStringBuilder.append(axisId);

		// Looks up the SafeParameter object first, then reads its value through the overload that
		// takes the parameter, rather than reading the value by name in one call.
		final SafeParameter safeParameter = SafetyCardConfigUtil.getParameter(reactiveCurrentSettings,SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT.getParamName());
		final String current = SafetyCardConfigUtil.getParameterValue(safeParameter);

		currentStringBuilder.append("CURRENT:"); //$NON-NLS-1$
		currentStringBuilder.append(current);

		return currentStringBuilder.toString();
	}

}
