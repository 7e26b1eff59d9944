/*
 * Lays out the safe direction page: a monitoring checkbox, a standstill position window and a
 * direction radio group in the left middle section, and a delay time field in the bottom section.
 * Each widget is bound to a parameter that the SafeDirectionController supplies, reached through
 * the narrowed getController. The top and right middle sections stay empty.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionRadioField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeDirectionController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * GUI for the SDI functional safety function.
 *
 */
public class SafeDirectionComponent extends ASafetyFunctionComponentWithSections {

	/**
	 * Pixel indents for the bottom delay time field and the standstill position field.
	 */
	private static final int HORIZONTAL_INDENT_DELAY_TIME = 250;
	private static final int VERTICAL_INDENT_STANDSTILL_POSITION = 120;

	// **************************************************************************
	// *************************************** Constructor
	// *******************************************************************
	// **************************************************************************
	public SafeDirectionComponent(ISafetyFunctionController controller) {
		super(controller);

	}

	@Override
	public void populateTopSection(Composite topSection) {
	}

	@Override
	public void populateLeftMiddleSection(Composite middleLeftSection) {
		// These widgets take their parameters from controller getters instead of fixed
		// SafetyParameterNames constants.
		SafetyFunctionCheckBox safetyFunctionCheckBox = new SafetyFunctionCheckBox(middleLeftSection, getController(), getTitleArea(), getController().getConsMonParameter());
		LayoutUtils.setGridDataVerticalIndent(safetyFunctionCheckBox, 20);

			
		PositionUnitField standstill = new PositionUnitField(middleLeftSection, getController(), getTitleArea(), true, getController().getPositionWindowParameter());
		LayoutUtils.setGridDataVerticalIndent(standstill, VERTICAL_INDENT_STANDSTILL_POSITION);
		
		//Group to hold radio set
		Group directionGroup = new Group(middleLeftSection, SWT.NONE);
		directionGroup.setText(Messages.SDI_Direction);
		directionGroup.setLayout(new GridLayout());
		LayoutUtils.setGridDataHorizontalAlignment(directionGroup, SWT.FILL);
		LayoutUtils.setGridDataVerticalIndent(directionGroup, 30);
		LayoutUtils.setGridDataHorizontalIndent(directionGroup, 10);
		
		new SafetyFunctionRadioField(directionGroup, getController(), getTitleArea(), getController().getDirectionParameter());
	}
	
	@Override
	public void populateRightMiddleSection(Composite middleRightSection) {
			
	}

	@Override
	public void populateBottomSection(Composite bottomSection) {
		
		// Right-aligned and indented by HORIZONTAL_INDENT_DELAY_TIME pixels.
		SafetyFunctionNumericField delayTime = new SafetyFunctionNumericField(bottomSection, getController(), getTitleArea(), false, getController().getDelayTimeParameter());
		LayoutUtils.setGridDataHorizontalAlignment(delayTime, SWT.RIGHT);
		LayoutUtils.setGridDataHorizontalIndent(delayTime, HORIZONTAL_INDENT_DELAY_TIME);
	}

	/**
	 * Narrows the controller type, so the constructor must receive a SafeDirectionController; any
	 * other type makes the first call throw ClassCastException. Every parameter getter used in
	 * this class goes through this method.
	 */
	@Override
	public SafeDirectionController getController(){
		return (SafeDirectionController) super.getController();
	}
	
	
	// **************************************************************************
	// *************************************** Inherited methods
	// ******************************************************************
	// **************************************************************************

	@Override
	public Image getIcon() {
		return super.getImageFromRegistry("/images/safetyfunctions/icons/SDI.png"); //$NON-NLS-1$
	}

	@Override
	public String getLongName() {
		return Messages.SDI_LongName;
	}



}
