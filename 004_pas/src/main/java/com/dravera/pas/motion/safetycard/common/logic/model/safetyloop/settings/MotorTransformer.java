/*
 * Renders a motor as a labelled string in a fixed order: axis id, brake type, pole count and motor
 * type, with no separators between the pairs.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;

public class MotorTransformer {

	public static String toString(Motor motor) {

		StringBuilder motorStringBuilder = new StringBuilder();

		final int axisId = motor.getAxisID();
		motorStringBuilder.append("AXIS_ID:"); //$NON-NLS-1$
		motorStringBuilder.append(axisId);

		final String brakeType = SafetyCardConfigUtil.getParameterValue(motor,SafetyParameterNames.MOTOR_BRAKE.getParamName());
		motorStringBuilder.append("BRAKE_TYPE:"); //$NON-NLS-1$
		motorStringBuilder.append(brakeType);

		// Poles is parsed to an int and printed again, so "08" appears as 8. A null value or one
		// that is not a whole number throws NumberFormatException here.
		final int poles = Integer.parseInt(SafetyCardConfigUtil.getParameterValue(motor,SafetyParameterNames.MOTOR_POLES.getParamName()));
		motorStringBuilder.append("POLES:"); //$NON-NLS-1$
		motorStringBuilder.append(poles);

		final String motorType = SafetyCardConfigUtil.getParameterValue(motor,SafetyParameterNames.MOTOR_TYPE.getParamName());
		motorStringBuilder.append("MOTOR_TYPE:"); //$NON-NLS-1$
		motorStringBuilder.append(motorType);

		return motorStringBuilder.toString();

	}

}
