/*
 * Builds the panel for the safe speed range function. The left middle section stacks a constant
 * monitoring check box above maximum and minimum speed fields, and the bottom section holds a
 * delay time field. Each control is bound to a parameter fetched from the SafeSpeedRangeController
 * that getController casts to. The top and right middle sections add nothing.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.SpeedUnitField;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeSpeedRangeController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class SafeSpeedRangeComponent extends ASafetyFunctionComponentWithSections
{

    public SafeSpeedRangeComponent(ISafetyFunctionController controller)
    {
        super(controller);
    }

    @Override
    public void populateLeftMiddleSection(Composite component)
    {

        // Constant monitoring checkbox
        SafetyFunctionCheckBox safetyFunctionCheckBox = new SafetyFunctionCheckBox(component, this.getController(), this.getTitleArea(), this.getController().getConstMonParameter());
        // The indent of 20 sets the check box slightly below the top of the section.
        LayoutUtils.setGridDataVerticalIndent(safetyFunctionCheckBox, 20);

        // Maximum velocity input field
        SafetyFunctionNumericField maxSpeed = new SpeedUnitField(component, this.getController(), this.getTitleArea(), true, this.getController().getMaxSpeedParameter());
        // A new GridData replaces whatever layout data the field had, so the vertical indents of
        // 80 here and 50 for the minimum field are the only non-default values for the two speed
        // fields.
        GridData maxsgd = new GridData();
        maxsgd.verticalIndent = 80;
        maxSpeed.setLayoutData(maxsgd);

        // Lower velocity input field
        SafetyFunctionNumericField minSpeed = new SpeedUnitField(component, this.getController(), this.getTitleArea(), true, this.getController().getMinSpeedParameter());
        GridData minsgd = new GridData();
        minsgd.verticalIndent = 50;
        minSpeed.setLayoutData(minsgd);

    }

    @Override
    public void populateBottomSection(Composite component)
    {

        // Delay Time
        SafetyFunctionNumericField stoDelay = new SafetyFunctionNumericField(component, this.getController(), this.getTitleArea(), false, this.getController().getDelayTimeParameter());
        // Right alignment plus a 215 pixel horizontal indent move the delay field toward the right
        // of the bottom section.
        GridData gd = new GridData();
        gd.horizontalAlignment = SWT.RIGHT;
        gd.horizontalIndent = 215;
        stoDelay.setLayoutData(gd);

    }

    @Override
    public SafeSpeedRangeController getController()
    {
        // Throws ClassCastException when the constructor received anything other than a
        // SafeSpeedRangeController; every parameter getter used above depends on this cast.
        return (SafeSpeedRangeController) super.getController();
    }

    @Override
    public void populateTopSection(Composite component)
    {
        // Not used for this Safety Function
    }

    @Override
    public void populateRightMiddleSection(Composite component)
    {
        // Not used for this Safety Function
    }

    @Override
    public Image getIcon()
    {
        return getImageFromRegistry("/images/safetyfunctions/icons/SSR.png");
    }

    @Override
    public String getLongName()
    {
        return Messages.SSR_LongName;
    }

}
