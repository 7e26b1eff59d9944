/*
 * Lays out the brake test settings page in sections: a time settings group at the top, drive and
 * tolerance fields on the left, and four step groups at the bottom. createConfigGroup builds each
 * step, pairing a step-enable checkbox with that step's brake combo. It registers a
 * StepActiveCheckboxEnableAdapter on the safety card model and removes it again when the checkbox
 * is disposed. The brake combos are gathered in _brakeCombos so that focusGained can refresh them
 * all from the model. addContents empties the gathered lists before building, so they hold only
 * the widgets of the latest build.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SBTBrakeComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SBTStepEnabledSafetyCheckbox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The <code>SafeBrakeTestComponent</code> class represents the SBT
 * functional safety function GUI.
 * 
 */
public class SafeBrakeTestComponent extends ASafetyFunctionComponentWithSections {
	
	/**
	 * createConfigGroup appends one entry per step, in step order, and focusGained walks this
	 * list.
	 */
	private List<SBTBrakeComboBox> _brakeCombos = new ArrayList<SBTBrakeComboBox>();
	/**
	 * Checkbox widgets of the step-enable controls, appended alongside the brake combos.
	 */
	private List<Button> _checkBoxes = new ArrayList<Button>();
	
	// /**************************************************************************
	// *************************************** Constructor
	// *******************************************************************
	// **************************************************************************/
	public SafeBrakeTestComponent(ISafetyFunctionController controller) {
		super(controller);
	}
	
	@Override
	public void populateTopSection(Composite topSection) {
		
		Group group = new Group(topSection, SWT.SHADOW_ETCHED_IN);
		group.setText(Messages.SBT_TimeSettings);
		// A fixed 465 by 40 size and a 195 indent place the time settings box, and its two equal
		// columns put the period and tolerance fields side by side.
		GridData groupGridData = new GridData();
		groupGridData.horizontalIndent = 195;
		
		groupGridData.heightHint = 40;
		groupGridData.widthHint = 465;
		group.setLayoutData(groupGridData);
		group.setLayout(new GridLayout(2, true));
		
		SafetyFunctionNumericField timePeriod = new SafetyFunctionNumericField(group, getController(), getTitleArea(), false, SafetyParameterNames.SBT_PERIOD); 
		timePeriod.pack();
		SafetyFunctionNumericField tolerance = new SafetyFunctionNumericField(group, getController(), getTitleArea(), false, SafetyParameterNames.SBT_TOLERANCE); 
		tolerance.pack();
	}

	@Override
	public void populateLeftMiddleSection(Composite middleLeftSection) {
		// The drive activation checkbox is indented 17, while the fields below it use 5.
		SafetyFunctionCheckBox driveAct = new SafetyFunctionCheckBox(middleLeftSection, getController(), getTitleArea(), SafetyParameterNames.SBT_DRIVE_ACT);
		GridData gd0 = new GridData();
		gd0.horizontalIndent = 17;
		driveAct.setLayoutData(gd0);
	
		// The position window uses PositionUnitField, the position-unit kind of numeric field,
		// unlike the time and current fields below it.
		SafetyFunctionNumericField tolWindow = new PositionUnitField(middleLeftSection, getController(), getTitleArea(), true, SafetyParameterNames.SBT_POSITION_WINDOW);
		GridData gd2 = new GridData();
		gd2.horizontalIndent = 5;
		tolWindow.setLayoutData(gd2);
		SafetyNumericField stoDelay = new SafetyFunctionNumericField(middleLeftSection, getController(), getTitleArea(), true, SafetyParameterNames.SBT_DELAY_TIME);
		GridData gd3 = new GridData();
		gd3.horizontalIndent = 5;
		stoDelay.setLayoutData(gd3);
		SafetyFunctionNumericField stoTimeout = new SafetyFunctionNumericField(middleLeftSection, getController(), getTitleArea(), true, SafetyParameterNames.SBT_ALL_TIMEOUT);
		GridData gd4 = new GridData();
		gd4.horizontalIndent = 5;
		stoTimeout.setLayoutData(gd4);
		SafetyFunctionNumericField currentTol = new SafetyFunctionNumericField(middleLeftSection, getController(), getTitleArea(), true, SafetyParameterNames.SBT_CURRENT_TOL);
		GridData gd5 = new GridData();
		gd5.horizontalIndent = 5;
		currentTol.setLayoutData(gd5);		
	}

	@Override
	public void populateRightMiddleSection(Composite middleRightSection) {
		//No content for the Right Middle section
	}
	
	@Override
	public void populateBottomSection(Composite bottomSection) { 
		
		// The step wait time field sits above the four step groups, inside the same Steps group.
		Group configurationsGroup = createGroup(bottomSection, Messages.SBT_Steps);
		new SafetyFunctionNumericField(configurationsGroup, getController(), getTitleArea(), false, SafetyParameterNames.SBT_WAIT_TIME);

		Composite mainComposite = new Composite(configurationsGroup, SWT.SHADOW_ETCHED_IN);
		GridData mainGridData = new GridData();
		// Four equal columns put steps 1 to 4 side by side in a single row.
		mainComposite.setLayout(new GridLayout(4, true));
		mainComposite.setLayoutData(mainGridData);
		
		Group group_0 = createGroup(mainComposite, Messages.SBT_Step_1);
		group_0.setLayout(new GridLayout());
		// Each step gets its own enable, current, duration and brake parameters; groups 1 to 4
		// repeat the same call with that step's names.
		createConfigGroup(group_0, SafetyParameterNames.SBT_STEP1_ENABLE, 
				                   SafetyParameterNames.SBT_STEP1_CURRENT, 
		                           SafetyParameterNames.SBT_STEP1_DURATION, 
		                           SafetyParameterNames.SBT_STEP1_BRAKE);
		
		Group group_1 = createGroup(mainComposite, Messages.SBT_Step_2);
		group_1.setLayout(new GridLayout());
		createConfigGroup(group_1, SafetyParameterNames.SBT_STEP2_ENABLE, 
				                   SafetyParameterNames.SBT_STEP2_CURRENT, 
		                           SafetyParameterNames.SBT_STEP2_DURATION, 
		                           SafetyParameterNames.SBT_STEP2_BRAKE);
		
		Group group_2 = createGroup(mainComposite, Messages.SBT_Step_3);
		group_2.setLayout(new GridLayout());
		createConfigGroup(group_2, SafetyParameterNames.SBT_STEP3_ENABLE, 
				                   SafetyParameterNames.SBT_STEP3_CURRENT, 
		                           SafetyParameterNames.SBT_STEP3_DURATION, 
		                           SafetyParameterNames.SBT_STEP3_BRAKE);
		
		Group group_3 = createGroup(mainComposite, Messages.SBT_Step_4);
		group_3.setLayout(new GridLayout());
		createConfigGroup(group_3, SafetyParameterNames.SBT_STEP4_ENABLE, 
				                   SafetyParameterNames.SBT_STEP4_CURRENT, 
		                           SafetyParameterNames.SBT_STEP4_DURATION, 
		                           SafetyParameterNames.SBT_STEP4_BRAKE);
	}

	/**
	 * Etched group with one equal-width column and the given title; callers in this class then set
	 * a layout of their own.
	 */
	private Group createGroup(Composite composite, String text) {
		Group group = new Group(composite, SWT.SHADOW_ETCHED_IN);
		group.setLayout(new GridLayout(1, true));
		group.setText(text);
		return group;
	}
	
	/**
	 * Builds one test step inside group, binding the enable checkbox, current, duration and brake
	 * combo to the given parameters. Order matters here: the combo must exist before the checkbox
	 * that takes it, and the adapter must be registered before the dispose listener that removes
	 * it.
	 */
	public void createConfigGroup(final Composite group, SafetyParameterNames enableParam, SafetyParameterNames currentParamName, 
			                      SafetyParameterNames durationParamName, SafetyParameterNames brakeParamName) {

		SafetyFunctionNumericField current = new SafetyFunctionNumericField(group, getController(), getTitleArea(), false, currentParamName); 
		SafetyFunctionNumericField duration = new SafetyFunctionNumericField(group, getController(), getTitleArea(), false, durationParamName); 
		
		// Created before the checkbox because the checkbox constructor needs the combo.
		SBTBrakeComboBox combo = new SBTBrakeComboBox(group, getController(), getTitleArea(), true, brakeParamName);
 		
		// step enable checkbox coupled to the brake combo
 		SBTStepEnabledSafetyCheckbox safetyFunctionCheckBox = new SBTStepEnabledSafetyCheckbox(group,getController(),getTitleArea(),enableParam,combo);
 		
 		// place the step enable checkbox before the current field
 		safetyFunctionCheckBox.moveAbove(current);
 		
 		Button checkbox = safetyFunctionCheckBox.getControl();
 		// Both lists are filled on every call, so after the four steps are built each list holds
 		// four entries.
 		_checkBoxes.add(checkbox);
 		_brakeCombos.add(combo);
 		
 		final StepActiveCheckboxEnableAdapter cbEnableAdapter = new StepActiveCheckboxEnableAdapter(safetyFunctionCheckBox, combo, brakeParamName);
 		
 		// register the adapter for notifications of the safety card model
 		_controller.getCardController().getSafetyCardModel().eAdapters().add(cbEnableAdapter);
 		// Sets the first checkbox state at once, because no model notification has arrived yet.
 		cbEnableAdapter.setCheckBoxStateFromSelectionIndex();
 		
 		// add a dispose listener for the safetyFunctionCheckBox (step enabled checkbox) that removes the model adapter
 		safetyFunctionCheckBox.addDisposeListener(createCheckboxAdapterRemover(cbEnableAdapter));
 		
 		// The current, duration and brake controls are right-aligned inside the step group.
 		LayoutUtils.setGridDataHorizontalAlignment(current, SWT.RIGHT);
 		LayoutUtils.setGridDataHorizontalAlignment(duration, SWT.RIGHT);
 		LayoutUtils.setGridDataHorizontalAlignment(combo, SWT.RIGHT);
	}

	/**
	 * Creates a listener that updates the checkbox state from the combo selection index.
	 * @param cbEnableAdapter the adapter to update
	 * @return the modify listener
	 */
	private ModifyListener createComboModifyListener(final StepActiveCheckboxEnableAdapter cbEnableAdapter) {
		return new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				cbEnableAdapter.setCheckBoxStateFromSelectionIndex();
			}
		};
	}

	/**
	 * Removes the adapter from the same eAdapters list that createConfigGroup added it to, reached
	 * through the enclosing component's _controller.
	 */
	private DisposeListener createCheckboxAdapterRemover(final StepActiveCheckboxEnableAdapter cbEnableAdapter) {
		return new DisposeListener() {
			
			@Override
			public void widgetDisposed(DisposeEvent e) {
				SafeBrakeTestComponent.this._controller.getCardController().getSafetyCardModel().eAdapters().remove(cbEnableAdapter);
				
			}
		};
	}
	
	@Override
	public void addContents(Composite contentArea) {
		// Clearing first drops the combos and checkboxes of any earlier build, because
		// createConfigGroup only appends. This way entries do not pile up across rebuilds and
		// focusGained refreshes only the current widgets.
		_brakeCombos.clear();
		_checkBoxes.clear();
		super.addContents(contentArea);
	}
	
	@Override
	public void focusGained() {
		super.focusGained();
		// After the inherited focus handling, each step's brake combo reloads from the model.
		updateComboItems();
	}
	
	/**
	 * Refreshes all step brake combo boxes from the model.
	 */
	private void updateComboItems() {
		for (SBTBrakeComboBox safetyFunctionComboBox : _brakeCombos) {
			safetyFunctionComboBox.updateFromModel();
		}
	}
	

	// **************************************************************************
	// *************************************** Inherited methods
	// ******************************************************************
	// **************************************************************************

	@Override
	public Image getIcon() {
		// The icon comes from the inherited registry lookup, using this classpath path.
		return super.getImageFromRegistry("/images/safetyfunctions/icons/SBT.png"); //$NON-NLS-1$
	}

	@Override
	public String getLongName() {
		return Messages.SBT_LongName;
	}

}
