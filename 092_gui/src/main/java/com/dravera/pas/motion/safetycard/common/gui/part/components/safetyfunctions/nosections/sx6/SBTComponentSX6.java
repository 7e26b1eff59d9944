package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.sx6;

import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SBTComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Safety function component for the Safe Brake Test function.
 */
public class SBTComponentSX6 extends SBTComponent {

    // .........................................................................

    public SBTComponentSX6(ISafetyFunctionController controller) {
	super(controller);
    }

    /**
     * The two extra fields are added after the base controls, so they appear at the bottom of the
     * brake test group.
     */
    @Override
    protected void populateBrakeTestParamsGroup(Group brakeTestParamGroup, int horizontalControlIndent) {
	// Create the base brake test group
	super.populateBrakeTestParamsGroup(brakeTestParamGroup, horizontalControlIndent);

	// Create the ramp time control, an indent is added so that the control
	// lines up
	// against the separator label
	SafetyFunctionNumericField rampTime = new SafetyFunctionNumericField(brakeTestParamGroup, getController(),
		getTitleArea(), true, SafetyParameterNames.SBT_RAMP_TIME);
	// A fresh GridData is needed for each control; SWT layout data must not be shared between
	// widgets.
	GridData gdRampTime = new GridData();
	// The indent matches the one the base class uses, so these fields line up with its controls
	// under the separator label.
	gdRampTime.horizontalIndent = horizontalControlIndent;
	rampTime.setLayoutData(gdRampTime);

	// Create the brake lift time control, an indent is added so that the
	// control lines up against the separator label
	SafetyFunctionNumericField brakeLiftTime = new SafetyFunctionNumericField(brakeTestParamGroup,
		getController(), getTitleArea(), true, SafetyParameterNames.SBT_BRAKE_LIFT_TIME);
	GridData gdBrakeLiftTime = new GridData();
	gdBrakeLiftTime.horizontalIndent = horizontalControlIndent;
	brakeLiftTime.setLayoutData(gdBrakeLiftTime);
    }

    /**
     * Every step group built by the base class passes through this override, so the extra binding
     * applies to all of them.
     */
    @Override
    public SBTComponent.SBTStepCfgGroupControlsInfo createConfigGroup(Composite group, SafetyParameterNames enableParam,
    	    SafetyParameterNames currentParamName, SafetyParameterNames durationParamName,
    	    SafetyParameterNames brakeParamName) {

	// call base method to create the group as normal
	SBTComponent.SBTStepCfgGroupControlsInfo cfgGroupInfo = super.createConfigGroup(group, enableParam, currentParamName,
		durationParamName, brakeParamName);

	// sx6 specific, attach current and duration params to enabled field
	mapBooleanParamToControls(enableParam.getParamName(), new ASafetyControl[] {cfgGroupInfo.getCurrentControl(),
	        cfgGroupInfo.getDurationControl()}, ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);

	// The same info object from the base call is returned, so callers still see the controls the
	// base class created.
	return cfgGroupInfo;
    }

}
