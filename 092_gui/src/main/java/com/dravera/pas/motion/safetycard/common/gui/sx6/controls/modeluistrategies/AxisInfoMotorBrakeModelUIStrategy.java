package com.dravera.pas.motion.safetycard.common.gui.sx6.controls.modeluistrategies;

/**
 * Displays boolean value 
 * {@literal true} as the value defined by {@literal breakItems[1]} and
 * {@literal false} as the value defined by {@literal breakItems[0]}.
 */
public class AxisInfoMotorBrakeModelUIStrategy implements IModelUIStrategy {

	private String breakItems[];

	public AxisInfoMotorBrakeModelUIStrategy(String breakItems[]) {
		this.breakItems = breakItems;
	}

	@Override
	public Object fromUIToModel(Object uiObj) {
		return uiObj;
	}

	@Override
	public Object fromModelToUI(Object modelObj) {
		String text = "";
		if (modelObj instanceof Boolean) {
			// Only a Boolean selects an entry: true reads index 1 and false index 0, so the array
			// needs at least two entries. Any other input, including null, shows an empty string.
			int i = ((Boolean)modelObj)?1:0;
			text = breakItems[i];
		}

		return text;
	}
}
