/*
 * Supplies the user-defined position unit for the combo's second entry, using the units
 * controller's position conversion name as the text. The entry is added or renamed while scaling
 * is defined. Otherwise it is removed, and the model is updated to match.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitsUsageComponentController;

import org.eclipse.swt.widgets.Composite;

public class PositionUnitsBooleanComboBox extends AUnitsBooleanComboBox {

	
	public PositionUnitsBooleanComboBox(Composite parent, String name, IParameterMapHolderController controller, 
			ITitleArea ta, boolean isStaticList, String defaultValue, SafetyParameterNames p) {
		super(parent, name, controller, ta, isStaticList, defaultValue, p); 
	}


	@Override
	protected void updateComboWithUserDefinedValue() {
		UnitsUsageComponentController controller = getController();
		String positionConversion = controller.getUnitsComponentController().getPositionConversionDataName();
			// Only scaling is checked here, because a position unit has no time component.
			if (controller.getUnitsComponentController().isScalingDefined()) {
				setUserDefinedValueInCombo(positionConversion);
			} else {
				removeUserUnitFromCombo();
			}
		
		
	}
	




}
