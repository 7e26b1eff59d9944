/*
 * Builds the user-defined acceleration unit shown as the combo's second entry by joining the
 * position conversion name, a slash and the seconds-squared text. The entry is added or renamed
 * only when the units controller reports both scaling and time as defined. If either is missing,
 * the entry is removed, which also updates the model.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitsComponentController;

import org.eclipse.swt.widgets.Composite;

public class AccelerationUnitsBooleanComboBox extends AUnitsBooleanComboBox {


	public AccelerationUnitsBooleanComboBox(Composite parent, String name,
			IParameterMapHolderController controller, ITitleArea ta,
			boolean isStaticList, String defaultValue, SafetyParameterNames p) {
		super(parent, name, controller, ta, isStaticList, defaultValue, p);
	}

	@Override
	protected void updateComboWithUserDefinedValue() {
		UnitsComponentController unitsComponentController = getController().getUnitsComponentController();
		String positionConversion = unitsComponentController
				.getPositionConversionDataName();
		String timeConversion = Messages.UnitsComponent_SecondsSquared;
		String value = positionConversion + "/" + timeConversion;
		// Both conditions are required; scaling alone is not enough, unlike the position variant.
		if (unitsComponentController.isScalingDefined()
				&& unitsComponentController.isTimeDefined()) {
			setUserDefinedValueInCombo(value);
		} else {
			removeUserUnitFromCombo();
		}
	}
	
	
}
