/*
 * Builds the SS2 safety-function page from SafetyParameterNames keys, each bound to the shared
 * controller and title area. The top section holds the SS2_RAMP_CTRL radio group and the
 * SS2_DEC_RAMP field. The left middle section holds the position window, ramp monitoring, position
 * error, SS2_AUTO_SOS and standstill threshold controls, and the bottom holds the delay time. The
 * ramp field is kept in a field so the base class can switch it read-only once populateTopSection
 * has run. This page has no E-stop ramp field, so that getter returns null and the base class
 * skips it.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionRadioField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.AccDecUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.SpeedUnitField;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class SafeStop2Component extends SafeStopBaseComponent
{

	/**
	 * Null until populateTopSection creates it; getBrakingRampField hands it to the base class,
	 * which skips it while it is still null.
	 */
	private AccDecUnitField _brakingRampField;

	/**
	 * Constructor
	 * 
	 * @param controller
	 */
	public SafeStop2Component(ISafetyFunctionController controller)
	{
		super(controller);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStopBaseComponent#populateTopSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateTopSection(Composite topSection)
	{
		// Reuses the layout the section already has, so that layout must be a GridLayout or this
		// cast throws; two columns put the stop-function group and the ramp field side by side.
		GridLayout topGL = (GridLayout)topSection.getLayout();
		topGL.numColumns = 2;
		topSection.setLayout(topGL);

		Group stopFunctionGrp = new Group(topSection, SWT.NONE);
		stopFunctionGrp.setText(Messages.SS2_StopFunction);
		stopFunctionGrp.setLayout(new GridLayout());

		new SafetyFunctionRadioField(stopFunctionGrp, getController(), getTitleArea(), SafetyParameterNames.SS2_RAMP_CTRL);

		// The ramp field goes into topSection's second column, not into the group; the indent of
		// 180 and right alignment push it away from the group.
		_brakingRampField = new AccDecUnitField(topSection, getController(), getTitleArea(), true, SafetyParameterNames.SS2_DEC_RAMP);
		LayoutUtils.setGridDataHorizontalIndent(_brakingRampField, 180);
		LayoutUtils.setGridDataHorizontalAlignment(_brakingRampField, SWT.RIGHT);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStopBaseComponent#populateLeftMiddleSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateLeftMiddleSection(Composite middleLeftSection)
	{
		ISafetyFunctionController controller = getController();

		// Children appear in creation order, so the vertical indents of 25, 50 and 25 below split
		// the position window, the ramp-monitoring pair and the auto-SOS pair into separate
		// blocks.
		PositionUnitField posWindow = new PositionUnitField(middleLeftSection, controller, getTitleArea(), true, SafetyParameterNames.SS2_POS_WIN);
		LayoutUtils.setGridDataVerticalIndent(posWindow, 25);

		SafetyFunctionCheckBox moBrakeRampBtn = new SafetyFunctionCheckBox(middleLeftSection, controller, getTitleArea(), SafetyParameterNames.SS2_RAMP_MON);
		LayoutUtils.setGridDataVerticalIndent(moBrakeRampBtn, 50);

		new PositionUnitField(middleLeftSection, controller, getTitleArea(), true, SafetyParameterNames.SS2_POS_ERR);

		SafetyFunctionCheckBox autoSosBtn = new SafetyFunctionCheckBox(middleLeftSection, controller, getTitleArea(), SafetyParameterNames.SS2_AUTO_SOS);
		LayoutUtils.setGridDataVerticalIndent(autoSosBtn, 25);

		new SpeedUnitField(middleLeftSection, controller, getTitleArea(), true, SafetyParameterNames.SS2_STANDSTILL_THR);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStopBaseComponent#populateRightMiddleSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateRightMiddleSection(Composite middleRightSection)
	{
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStopBaseComponent#populateBottomSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateBottomSection(Composite bottomSection)
	{
		// The boolean passed here is false, while the unit fields above pass true; indents of 300
		// and 20 move the delay field right of and below the section start.
		SafetyFunctionNumericField sosDelay = new SafetyFunctionNumericField(bottomSection, getController(), getTitleArea(), false, SafetyParameterNames.SS2_DELAY_TIME);
		LayoutUtils.setGridDataHorizontalIndent(sosDelay, 300);
		LayoutUtils.setGridDataVerticalIndent(sosDelay, 20);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStopBaseComponent#getIcon()
	 */
	@Override
	public Image getIcon()
	{
		return getImageFromRegistry("/images/safetyfunctions/icons/SS2.png");
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStopBaseComponent#getLongName()
	 */
	@Override
	public String getLongName()
	{
		return Messages.SS2_LongName;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStopBaseComponent#getBrakingRampField()
	 */
	@Override
	protected AccDecUnitField getBrakingRampField()
	{
		return _brakingRampField;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStopBaseComponent#getEstopBrakingRampField()
	 */
	@Override
	protected AccDecUnitField getEstopBrakingRampField()
	{
		// Returning null makes updateBrakingRampFields skip the E-stop branch for this page.
		return null;
	}
}
