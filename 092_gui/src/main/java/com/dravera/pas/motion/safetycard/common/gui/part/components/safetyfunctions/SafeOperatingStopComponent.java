/*
 * Builds the configuration panel for the safe operating stop function by filling the section hooks
 * of ASafetyFunctionComponentWithSections. The left middle section gets a position window field,
 * an auto SOS check box and a standstill speed field, and the bottom section gets a delay time
 * field. Each control is bound to a parameter object fetched from the SafeOperatingStopController
 * that getController casts to. The top and right middle sections add no controls.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.SpeedUnitField;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeOperatingStopController;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class SafeOperatingStopComponent extends ASafetyFunctionComponentWithSections
{

    /**
     * The controller is handed to the base class unchanged; getController later casts it, so it
     * has to be a SafeOperatingStopController for any section to build.
     */
    public SafeOperatingStopComponent(ISafetyFunctionController controller)
    {
        super(controller);
    }

    @Override
    public void populateTopSection(Composite parent)
    {

    }

    @Override
    public void populateLeftMiddleSection(Composite parent)
    {

        // Kept as the interface type for passing into the controls, while the parameter getters
        // still go through the narrowed getController result.
        final ISafetyFunctionController CONTROLLER = this.getController();

        // Position Field
        PositionUnitField posWindow = new PositionUnitField(parent, this.getController(), this.getTitleArea(), true, this.getController().getPositionWindowParameter());
        // The indents set through LayoutUtils space the three controls down the section: 50 above
        // the position window, 180 above the auto SOS check box and 10 above the standstill field.
        LayoutUtils.setGridDataVerticalIndent(posWindow, 50);

        // Auto SOS Checkbox
        SafetyFunctionCheckBox autoSos = new SafetyFunctionCheckBox(parent, CONTROLLER, this.getTitleArea(), this.getController().getAutoSOSParameter());
        LayoutUtils.setGridDataVerticalIndent(autoSos, 180);

        // Standstill Field
        SpeedUnitField standstillLimitValue = new SpeedUnitField(parent, CONTROLLER, this.getTitleArea(), true, this.getController().getStandstillParameter());
        LayoutUtils.setGridDataVerticalIndent(standstillLimitValue, 10);

    }

    @Override
    public void populateRightMiddleSection(Composite parent)
    {

    }

    @Override
    public void populateBottomSection(Composite parent)
    {
        // Delay time
        SafetyFunctionNumericField sosDelay = new SafetyFunctionNumericField(parent, getController(), getTitleArea(), false, this.getController().getDelayTimeParameter());
        // The delay field gets a vertical indent of 20 and a horizontal indent of 300, which
        // pushes it right within the bottom section.
        LayoutUtils.setGridDataVerticalIndent(sosDelay, 20);
        LayoutUtils.setGridDataHorizontalIndent(sosDelay, 300);
    }

    @Override
    public SafeOperatingStopController getController()
    {
        // Narrows the stored controller; any other controller type makes this cast throw
        // ClassCastException, which stops both populate methods above.
        return (SafeOperatingStopController) super.getController();
    }

    @Override
    public Image getIcon()
    {
        return getImageFromRegistry("/images/safetyfunctions/icons/SOS.png");
    }

    @Override
    public String getLongName()
    {
        return Messages.SOS_LongName;
    }

}
