/*
 * Builds the SLI page: positive and negative increment position fields in the left middle section
 * and a delay-time field at the bottom, with the top and right middle sections empty. Parameter
 * keys come from the controller rather than from fixed names, so the controller must be a
 * SafetyLimitedIncrementController.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafetyLimitedIncrementController;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class SafelyLimitedIncrementComponent extends ASafetyFunctionComponentWithSections
{
	final SafetyLimitedIncrementController _sliController;

	public SafelyLimitedIncrementComponent(ISafetyFunctionController controller)
	{
		super(controller);
		// This is the same object as the base controller, cast once so the SLI-specific parameter
		// getters can be called; any other controller type makes construction throw
		// ClassCastException.
		_sliController = (SafetyLimitedIncrementController)controller;
	}

	@Override
	public void populateTopSection(Composite topSection)
	{
	}

	@Override
	public void populateLeftMiddleSection(Composite middleLeftSection)
	{
		PositionUnitField incrementPositive = new PositionUnitField(middleLeftSection, getController(), getTitleArea(), true,
				_sliController.getIncremementPositive());
		// A vertical indent of 30 before each increment field spaces the two fields apart.
		LayoutUtils.setGridDataVerticalIndent(incrementPositive, 30);

		PositionUnitField incrementNegative = new PositionUnitField(middleLeftSection, getController(), getTitleArea(), true,
				_sliController.getIncremementNegative());
		LayoutUtils.setGridDataVerticalIndent(incrementNegative, 30);
	}

	@Override
	public void populateRightMiddleSection(Composite middleRightSection)
	{

	}

	@Override
	public void populateBottomSection(Composite bottomSection)
	{
		SafetyFunctionNumericField sli_delayTime = new SafetyFunctionNumericField(bottomSection, getController(), getTitleArea(), false,
				_sliController.getDelayTimeParameter());
		LayoutUtils.setGridDataVerticalIndent(sli_delayTime, 20);
		// Uses the same 300 horizontal and 20 vertical indents as the SS2 delay field.
		LayoutUtils.setGridDataHorizontalIndent(sli_delayTime, 300);
	}

	@Override
	public void updateFromModel()
	{
		// Only delegates; this page adds nothing of its own to the refresh.
		super.updateFromModel();
	}

	@Override
	public Image getIcon()
	{
		return getImageFromRegistry("/images/safetyfunctions/icons/SLI.png");
	}

	@Override
	public String getLongName()
	{
		return Messages.SLI_LongName;
	}
}
