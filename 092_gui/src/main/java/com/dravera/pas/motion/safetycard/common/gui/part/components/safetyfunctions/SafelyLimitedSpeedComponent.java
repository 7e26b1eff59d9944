/*
 * Builds the editing panel for the SLS safety function by filling the sections that the base class
 * `ASafetyFunctionComponentWithSections` declares. The middle-left section gets a checkbox for the
 * const-mon parameter and a speed field for the speed-threshold parameter. The bottom section gets
 * a numeric field for the delay-time parameter, and the top and right-middle sections stay empty.
 * Each control receives the same controller and title area, and the controller's parameter getters
 * pick which value it edits.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.SpeedUnitField;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafelyLimitedSpeedController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class SafelyLimitedSpeedComponent extends ASafetyFunctionComponentWithSections
{
	

	/**
	 * Although the parameter type is the generic interface, `getController` below casts to
	 * `SafelyLimitedSpeedController`, so callers must pass that type.
	 */
	public SafelyLimitedSpeedComponent(ISafetyFunctionController controller)
	{
		super(controller);

	}



	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#populateLeftMiddleSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateLeftMiddleSection(Composite middleLeftSection)
	{

		// The checkbox is created before the speed field, so it sits above the field in the
		// section's layout order.
		SafetyFunctionCheckBox safetyFunctionCheckBox = new SafetyFunctionCheckBox(middleLeftSection, getController(), getTitleArea(), getController().getConstMonParameter());

		// The `true` flag is passed here but `false` is passed for the delay field in the bottom
		// section; both controls are built from the threshold and delay getters on the same
		// controller.
		SpeedUnitField standstill = new SpeedUnitField(middleLeftSection, getController(), getTitleArea(),true, getController().getSpeedThresholdParameter());
		// The larger indent of 160 places `standstill` well below the checkbox, and the checkbox
		// itself is offset by 20.
		LayoutUtils.setGridDataVerticalIndent(standstill, 160);
		LayoutUtils.setGridDataVerticalIndent(safetyFunctionCheckBox, 20);

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#populateTopSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateTopSection(Composite topSection)
	{

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#populateRightMiddleSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateRightMiddleSection(Composite rightMiddleSection)
	{

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#populateBottomSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateBottomSection(Composite bottomSection)
	{


		SafetyFunctionNumericField stoDelay = new SafetyFunctionNumericField(bottomSection, getController(),
				getTitleArea(),false, getController().getDelayTimeParameter());
		// Right alignment plus a horizontal indent of 215 shifts the delay field toward the right
		// side of the bottom section.
		LayoutUtils.setGridDataHorizontalAlignment(stoDelay, SWT.RIGHT);
		LayoutUtils.setGridDataHorizontalIndent(stoDelay, 215);


	}




	/**
	 * Description: Returns that icon that should be associated with this SLS safety function.
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ISafetyFunctionComponent#getIcon()
	 */
	@Override
	public Image getIcon()
	{
		// The path is resolved through the inherited image registry lookup rather than loaded
		// directly.
		final String path = "/images/safetyfunctions/icons/SLS.png";
		return getImageFromRegistry(path);
	}

	/**
	 * Description: Returns the long name to be used in displays for this safety function.
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ISafetyFunctionComponent#getLongName()
	 */
	@Override
	public String getLongName()
	{
		return Messages.SLS_LongName;
	}
	
	/**
	 * Description: Returns the controller class being used by this safety function GUI component.
	 * @return The controller class being used by this safety function GUI component. 
	 */
	@Override
	public SafelyLimitedSpeedController getController()
	{
		// This cast throws `ClassCastException` if the controller given to the constructor is not
		// a `SafelyLimitedSpeedController`.
		return (SafelyLimitedSpeedController) super.getController();
	}
	
}
