/*
 * Builds a bordered two-column form in which each row pairs a label with a units combo for
 * position, speed or acceleration. Each combo is bound through the shared parameter controller to
 * its own safety parameter name. The component has no title area of its own and borrows the parent
 * component's. A model refresh updates the parent first and then this component. The combo fields
 * stay null until addContents has run, and permanentlyDisable dereferences them.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.units;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.AccelerationUnitsBooleanComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.PositionUnitsBooleanComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.SpeedUnitsBooleanComboBox;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Component for assigning user defined units (position, speed, acceleration)
 * 
 */
@SuppressWarnings("restriction")
public class UnitsUsageComponent extends ABaseSafetyCardComponent 
{
	/**
	 * Enclosing component that supplies the title area and is refreshed before this one in
	 * updateFromModel.
	 */
	private ABaseSafetyCardComponent _parentComponent = null;
	private PositionUnitsBooleanComboBox _positionCombo = null;
	private SpeedUnitsBooleanComboBox _speedCombo = null;
	private AccelerationUnitsBooleanComboBox _accelerationCombo = null;

	public UnitsUsageComponent(Composite parent, IParameterMapHolderController controller, ABaseSafetyCardComponent parentSafetyCardComp)
	{	
		super(controller, false);
		// Assigned before initComponentComposite so that getTitleArea, which addContents hands to
		// every combo, already has a parent to delegate to.
		_parentComponent = parentSafetyCardComp;
		initComponentComposite(parent);					
	}
	
	@Override
	public SafetyComponentType getComponentType() {
		return null;
	}

	@Override
	public ITitleArea getTitleArea() {
		// Delegates to the parent, so the parent must never be null.
		return _parentComponent.getTitleArea();
	} 

	@Override
	public Image getIcon() {
		return null;
	}
	
	@Override
	public void addContents(Composite parent)
	{	
		// The group's two-column GridLayout puts each label and the combo created after it on the
		// same row.
		Group userDefinedUnitsGroup = createGroup(parent, Messages.User_Defined_Units_Group_Name);
			
		// position units
		createLabel(userDefinedUnitsGroup, Messages.Units_Component_Position);
		// The last two arguments are the increment-based units text and the safety parameter this
		// combo edits.
		_positionCombo = new PositionUnitsBooleanComboBox(userDefinedUnitsGroup, null, (IParameterMapHolderController)getController(), getTitleArea(), true, Messages.UnitsComponent_Increments, SafetyParameterNames.UNITS_USAGE_POSITION);
		// The same 220-pixel width hint on all three combos keeps the combo column aligned.
		LayoutUtils.setGridDataWidthHint(_positionCombo, 220);
		
		// speed units
		createLabel(userDefinedUnitsGroup, Messages.Units_Component_Speed);		
		_speedCombo = new SpeedUnitsBooleanComboBox(userDefinedUnitsGroup, null, (IParameterMapHolderController)getController(), getTitleArea(), true, Messages.UnitsComponent_IncrementsSeconds, SafetyParameterNames.UNITS_USAGE_SPEED);
		LayoutUtils.setGridDataWidthHint(_speedCombo, 220);
		
		// acceleration units
		createLabel(userDefinedUnitsGroup, Messages.Units_Component_Acceleration);
		_accelerationCombo = new AccelerationUnitsBooleanComboBox(userDefinedUnitsGroup, null, (IParameterMapHolderController)getController(), getTitleArea(), true, Messages.UnitsComponent_IncrementsSecondsSquared, SafetyParameterNames.UNITS_USAGE_ACC);
		LayoutUtils.setGridDataWidthHint(_accelerationCombo, 220);
		
		userDefinedUnitsGroup.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());
	}

	/**
	 *  Makes the unit combos read-only. If the controller is read-only,
	 *  the combos are always made read-only.
	 */
	public void permanentlyDisable(boolean disabled) {
		// A read-only controller overrides the argument, so the combos become read-only whatever
		// was passed. Otherwise the flag goes to setPermanentlyReadOnly, so passing false can
		// clear it again.
		if (_controller.isReadyOnly()) {
			disabled = true;
			_positionCombo.setReadOnly(disabled);
			_speedCombo.setReadOnly(disabled);
			_accelerationCombo.setReadOnly(disabled);
		} else {
			_positionCombo.setPermanentlyReadOnly(disabled);
			_speedCombo.setPermanentlyReadOnly(disabled);
			_accelerationCombo.setPermanentlyReadOnly(disabled);			
		}
	}
	
	@Override
	public void updateFromModel()
	{
		// The parent is refreshed before this component's own refresh runs.
		_parentComponent.updateFromModel();
		super.updateFromModel();
	}
	
	private Label createLabel(Composite parent, String text)
	{
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		return label;
	}	
	
	private Group createGroup(Composite parent, String name)
	{
		Group group = new Group(parent, SWT.SHADOW_ETCHED_IN);
		group.setText(name);
		GridLayout gl = new GridLayout(2, false);
		// Twenty pixels of spacing separate the label column from the combo column.
		gl.horizontalSpacing = 20;
		group.setLayout(gl);
		return group;
	}
	
}
