package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitsComponentController;

import org.eclipse.swt.widgets.Composite;

/**
 * Specialization of AUnitsBooleanComboBox
 * for positional 'speed' unit controller
 */
public class SpeedUnitsBooleanComboBox extends AUnitsBooleanComboBox{

    /**
     * Creates a combo box for a given parameter.
     * @param parent  The parent composite.
     * @param parameter the safety parameter which is represented by this combo box.
     */
    public SpeedUnitsBooleanComboBox(Composite parent, final String name,
            final IParameterMapHolderController controller, final ITitleArea ta, final boolean isStaticList,
            final String defaultValue, final SafetyParameterNames parameter) {
        super(parent, name, controller, ta, isStaticList, defaultValue, parameter);

    }

    @Override
    protected void updateComboWithUserDefinedValue() {
        //user defined units, add additional items to combo box.
        UnitsComponentController unitsComponentController = getController().getUnitsComponentController();

        // The user-defined unit reads as position unit per second, for example "mm/Seconds".
        String positionConversion = unitsComponentController.getPositionConversionDataName();
        String timeConversion = Messages.UnitsComponent_Seconds;
        String value = positionConversion + "/" + timeConversion; //$NON-NLS-1$

        // The user unit is offered only when both scaling and time are defined; otherwise any
        // earlier entry is removed.
        if(unitsComponentController.isScalingDefined() && unitsComponentController.isTimeDefined()){
            setUserDefinedValueInCombo(value);
        }else{
            removeUserUnitFromCombo();
        }

    }
}
