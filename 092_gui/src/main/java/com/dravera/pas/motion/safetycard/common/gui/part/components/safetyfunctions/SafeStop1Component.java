/*
 * Builds the panel for the safe stop 1 function on top of SafeStopBaseComponent. The top section
 * uses three columns: a group with the ramp control radio field, a composite with the normal and
 * emergency braking ramp fields, and an information group with two labels. The left middle section
 * stacks I/O enable check boxes, an optional brake override group and the monitoring controls,
 * then ties three parameters to the controls they enable; the bottom section holds the delay and
 * emergency delay fields. Both ramp fields are stored and returned to the base class through the
 * overridden getters.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionRadioField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.AccDecUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.SpeedUnitField;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;

import java.util.stream.Stream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class SafeStop1Component extends SafeStopBaseComponent
{
    /**
     * Assigned in populateTopSection and returned by getBrakingRampField; null before that method
     * runs.
     */
    private AccDecUnitField _brakingRampField;
    private AccDecUnitField _eStopBrakingRampField;
    /**
     * Assigned only when the card's parameter list contains SS1_USE_SIL3STO, so it can stay null.
     */
    private SafetyFunctionCheckBox _useSTO2_Btn;
    private SafetyFunctionCheckBox _useSTO_ACT2_Btn;

    public SafeStop1Component(final ISafetyFunctionController controller)
    {
        super(controller);
    }

    @Override
    public void populateTopSection(Composite component)
    {

        // The cast assumes the section composite already uses a GridLayout, otherwise
        // ClassCastException is thrown. Three columns put the stop function group, the ramp field
        // composite and the information group side by side in one row.
        GridLayout topGL = (GridLayout) component.getLayout();
        topGL.numColumns = 3;
        component.setLayout(topGL);

        Group stopFunctionGrp = new Group(component, SWT.NONE);
        stopFunctionGrp.setText(Messages.SS1_StopFunction);

        GridLayout soFN = new GridLayout();
        stopFunctionGrp.setLayout(soFN);

        // Bound to SS1_RAMP_CTRL, the same parameter that later enables the fallback check box in
        // populateLeftMiddleSection.
        new SafetyFunctionRadioField(stopFunctionGrp, getController(), this.getTitleArea(), SafetyParameterNames.SS1_RAMP_CTRL);

        Composite fieldsComp = new Composite(component, SWT.NONE);
        GridLayout fcc = new GridLayout();
        fieldsComp.setLayout(fcc);

        // Both ramp fields share a one-column composite and are right-aligned so their right edges
        // line up.
        this._brakingRampField = new AccDecUnitField(fieldsComp, getController(), this.getTitleArea(), false, SafetyParameterNames.SS1_DEC_RAMP);
        LayoutUtils.setGridDataHorizontalAlignment(this._brakingRampField, SWT.RIGHT);

        this._eStopBrakingRampField = new AccDecUnitField(fieldsComp, getController(), this.getTitleArea(), false, SafetyParameterNames.SS1_EMRG_RAMP);
        LayoutUtils.setGridDataHorizontalAlignment(this._eStopBrakingRampField, SWT.RIGHT);

        Group infoGrp = new Group(component, SWT.NONE);
        infoGrp.setText(Messages.Information);
        GridLayout switchFN = new GridLayout();
        infoGrp.setLayout(switchFN);

        Label defaultLbl = new Label(infoGrp, SWT.NONE);
        defaultLbl.setText(Messages.SS1_Info1);

        Label estopLbl = new Label(infoGrp, SWT.NONE);
        estopLbl.setText(Messages.SS1_Info2);

    }

    @Override
    public void populateLeftMiddleSection(Composite component)
    {

        // One column here, so every control below stacks vertically in creation order.
        GridLayout topGL = (GridLayout) component.getLayout();
        topGL.numColumns = 1;
        component.setLayout(topGL);

        Group enableIOGrp = new Group(component, SWT.NONE);
        enableIOGrp.setText(Messages.SS1_ENABLE_IO);
        GridLayout switchFN = new GridLayout();
        enableIOGrp.setLayout(switchFN);

        // A Java stream can be traversed only once, so this one serves the first paramExists check
        // and a fresh stream is built before the second.
        Stream<SafeParameter> sParStream = this.getController().getAllSafeParametersList().stream();

        // The SS1_USE_STOACT check box is created unconditionally; the SS1_USE_SIL3STO one below
        // depends on the parameter list.
        this._useSTO_ACT2_Btn = new SafetyFunctionCheckBox(enableIOGrp, getController(), this.getTitleArea(), SafetyParameterNames.SS1_USE_STOACT);
        LayoutUtils.setGridDataVerticalIndent(this._useSTO_ACT2_Btn, 5);

        // Some SafetyCard XMLs don't have the SIL3STO param, lets check first
        // and add the checkbox accordingly.
        final boolean sto2ExistsInXml = SafetyCardConfigUtil.paramExists(sParStream, SafetyParameterNames.SS1_USE_SIL3STO);
        if (sto2ExistsInXml)
        {
            this._useSTO2_Btn = new SafetyFunctionCheckBox(enableIOGrp, getController(), this.getTitleArea(), SafetyParameterNames.SS1_USE_SIL3STO);
            LayoutUtils.setGridDataVerticalIndent(this._useSTO2_Btn, 5);
        }

        // Some SafetyCard XML don't have SS1_BRAKE_OVERRIDE node.
        sParStream = this.getController().getAllSafeParametersList().stream();
        final boolean brakeOverrideExistsInXml = SafetyCardConfigUtil.paramExists(sParStream, SafetyParameterNames.SS1_BRAKE_OVERRIDE);
        // Without SS1_BRAKE_OVERRIDE no group is created, and the ramp monitoring check box
        // follows the enable I/O group directly.
        if (brakeOverrideExistsInXml)
        {
            Group brakeOverrideGroup = new Group(component, SWT.NONE);
            brakeOverrideGroup.setText(Messages.SS1_BrakeOutputBD1BD2);
            GridLayout brakeGL = new GridLayout();
            brakeOverrideGroup.setLayout(brakeGL);

            GridData groupGD = new GridData();
            // The width hint of 200 sets the group's preferred width; its vertical indent of 10 is
            // applied after the radio field is inside it.
            groupGD.widthHint = 200;
            brakeOverrideGroup.setLayoutData(groupGD);

            // Brake override selection
            new SafetyFunctionRadioField(brakeOverrideGroup, getController(), this.getTitleArea(), SafetyParameterNames.SS1_BRAKE_OVERRIDE);
            LayoutUtils.setGridDataVerticalIndent(brakeOverrideGroup, 10);
        }
        // Braking ramp monitoring checkbox
        SafetyFunctionCheckBox moBrakeRampBtn = new SafetyFunctionCheckBox(component, getController(), this.getTitleArea(), SafetyParameterNames.SS1_RAMP_MON);
        // Indents of 50, 40 and 40 separate the three groupings: ramp monitoring with position
        // error, auto STO with standstill limit, and the fallback check box.
        LayoutUtils.setGridDataVerticalIndent(moBrakeRampBtn, 50);

        // Position Error Field
        PositionUnitField posErr = new PositionUnitField(component, getController(), this.getTitleArea(), true, SafetyParameterNames.SS1_POS_ERR);

        // Auto STO checkbox
        SafetyFunctionCheckBox autoSTOBtn = new SafetyFunctionCheckBox(component, getController(), this.getTitleArea(), SafetyParameterNames.SS1_AUTO_STO);
        LayoutUtils.setGridDataVerticalIndent(autoSTOBtn, 40);

        // Standstill Limit field
        SpeedUnitField standstill = new SpeedUnitField(component, getController(), this.getTitleArea(), true, SafetyParameterNames.SS1_STANDSTILL_THR);

        // Fallback to Ramp Checkbox
        SafetyFunctionCheckBox actrlFallback = new SafetyFunctionCheckBox(component, getController(), this.getTitleArea(), SafetyParameterNames.SS1_CTRL_FALLBACK);
        LayoutUtils.setGridDataVerticalIndent(actrlFallback, 40);

        // Each call hands the base class a parameter name and the controls it governs, with the
        // ENABLE_CONTROLS state: SS1_RAMP_MON for the position error field, SS1_AUTO_STO for the
        // standstill field and SS1_RAMP_CTRL for the fallback check box. The controls must already
        // exist, which is why these calls come last.
        this.mapBooleanParamToControls(SafetyParameterNames.SS1_RAMP_MON.getParamName(), new ASafetyControl[] { posErr }, BooleanParamsEnableState.ENABLE_CONTROLS);

        this.mapBooleanParamToControls(SafetyParameterNames.SS1_AUTO_STO.getParamName(), new ASafetyControl[] { standstill }, BooleanParamsEnableState.ENABLE_CONTROLS);

        this.mapBooleanParamToControls(SafetyParameterNames.SS1_RAMP_CTRL.getParamName(), new ASafetyControl[] { actrlFallback }, BooleanParamsEnableState.ENABLE_CONTROLS);

    }

    @Override
    public void populateRightMiddleSection(Composite component)
    {
        // Not used for this Safety Function
    }

    @Override
    public void populateBottomSection(Composite component)
    {

        // SS1 Delay Time
        SafetyFunctionNumericField stoDelay = new SafetyFunctionNumericField(component, getController(), this.getTitleArea(), false, SafetyParameterNames.SS1_DELAY_TIME);
        // Both delay fields get a 280 pixel horizontal indent through LayoutUtils; only this one
        // is also right-aligned.
        LayoutUtils.setGridDataHorizontalAlignment(stoDelay, SWT.RIGHT);
        LayoutUtils.setGridDataHorizontalIndent(stoDelay, 280);

        // EStop Delay
        SafetyFunctionNumericField estopDelay = new SafetyFunctionNumericField(component, getController(), this.getTitleArea(), false, SafetyParameterNames.SS1_EMRG_TIME);
        LayoutUtils.setGridDataHorizontalIndent(estopDelay, 280);

    }

    @Override
    public Image getIcon()
    {
        return getImageFromRegistry("/images/safetyfunctions/icons/SS1.png");
    }

    @Override
    public String getLongName()
    {
        return Messages.SS1_LongName;
    }

    /**
     * Hook declared by the base class; returns null until populateTopSection has created the
     * field.
     */
    @Override
    protected AccDecUnitField getBrakingRampField()
    {
        return this._brakingRampField;
    }

    /**
     * Same contract as getBrakingRampField, for the emergency ramp field created in
     * populateTopSection.
     */
    @Override
    protected AccDecUnitField getEstopBrakingRampField()
    {
        return this._eStopBrakingRampField;
    }

}
