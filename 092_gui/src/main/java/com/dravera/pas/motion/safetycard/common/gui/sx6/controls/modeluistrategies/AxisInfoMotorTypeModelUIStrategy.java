/*
 * Converts a motor type model value into its display text for the UI. The reverse direction hands
 * the UI value back unchanged.
 */
package com.dravera.pas.motion.safetycard.common.gui.sx6.controls.modeluistrategies;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;

public class AxisInfoMotorTypeModelUIStrategy implements IModelUIStrategy {

	private final SafetyParameterNames motorType = SafetyParameterNames.MOTOR_TYPE;
	@Override
	public Object fromUIToModel(Object uiObj) {
		return uiObj;
	}

	@Override
	public Object fromModelToUI(Object modelObj) {
		String text = "";
		if (modelObj instanceof MotorType) {
			MotorType mt = (MotorType)modelObj;
			// The motor type's raw value is looked up in the motor type parameter's user-friendly
			// names. Any other input, null included, shows as an empty string.
			text = motorType.getUserFriendlyName(mt.getValue());			
		}

		return text;
	}
}
