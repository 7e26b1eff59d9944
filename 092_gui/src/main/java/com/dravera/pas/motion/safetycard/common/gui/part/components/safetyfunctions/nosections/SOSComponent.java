/*
 * Builds the configuration page for a safe-operating-stop safety function, with the same layout as
 * the speed-limit page: parameter controls in two equal-width columns on the left and a dynamic
 * image on the right. createSafetyFunctionConfigControls binds each control to the
 * SafeOperatingStopController and the title area, and keeps the image composite for
 * getImageComposite. The left column gathers the axis, automatic SOS, position standstill window
 * and timing groups. The right column receives only the hysteresis group, and only for monitoring
 * functions. The standstill speed field is linked by name to the automatic-SOS parameter.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.AxesComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.SpeedUnitField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithGridLayout;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.combinedcontrols.SafetyFunctionHysteresisComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeOperatingStopController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class SOSComponent extends ASafetyFunctionComponentWithGridLayout {

	/**
	 * Minimum width in pixels of the left details column; the equal-width columns carry this floor
	 * over to the right column as well.
	 */
	private final static int CONTROLS_COL_MIN_WIDTH = 300;
	
	/**
	 * Set while the config controls are built and returned by getImageComposite; it is null before
	 * that.
	 */
	private DynamicImageComposite _dynamicImageComposite;
	private Composite _detailsCol1;
	/**
	 * The right column stays empty unless the controller reports a monitoring function.
	 */
	private Composite _detailsCol2;
	
	/**
	 * Accepting only the concrete controller type keeps the cast in getController valid for the
	 * controller passed to the base class.
	 */
	public SOSComponent(SafeOperatingStopController controller) {
		super(controller);
	}

	@Override
	public Image getIcon() {
		SafetyFunctionType type = getController().getSafetyFunction().getSafetyFunctionType();
		// SOS_M gets its own icon; any other function type uses the default SOS icon.
		if (type == SafetyFunctionType.SOS_M) {
			return getImageFromRegistry("/images/safetyfunctions/icons/SOS_M.png");
		}
		else {
			return getImageFromRegistry("/images/safetyfunctions/icons/SOS.png");
		}
	}

	@Override
	public String getLongName() {
		return Messages.SOS_LongName;
	}

	@Override
	protected void createSafetyFunctionConfigControls(Composite sfConfigComposite,
			GridLayout sfConfigCompositeLayout) {

		// Two columns: the controls composite, created first, goes left and the image parent,
		// created second, goes right.
		sfConfigCompositeLayout.numColumns = 2;
		
		Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);
		GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
		controlsCompositeLayout.numColumns = 2;
		// Equal-width columns give the right column the left column's width, even though only the
		// left one grabs space.
		controlsCompositeLayout.makeColumnsEqualWidth = true;
		controlsComposite.setLayout(controlsCompositeLayout);

		// Not grabbing keeps the controls at their preferred width so the image column takes all
		// spare horizontal space.
		GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

		// create the SF Image column
		// for this, create a parent composite that uses the rest of the
		// available space
		Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
		sfImageParentComposite.setLayout(new GridLayout());
		GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);

		// Stored so the base class can reach the image through getImageComposite.
		_dynamicImageComposite = DynamicImageCompositeFactory.create(sfImageParentComposite, getController());

		// col 1
		_detailsCol1 = new Composite(controlsComposite, SWT.NONE);
		GridLayout c1Layout = LayoutUtils.createDefaultGridLayout(1, true);
		_detailsCol1.setLayout(c1Layout);
		GridData gdc1 = new GridData(SWT.FILL, SWT.TOP, true, true);
		// Keeps the left column, and through the equal-width rule the right one, at least 300
		// pixels wide.
		gdc1.minimumWidth = CONTROLS_COL_MIN_WIDTH;
		_detailsCol1.setLayoutData(gdc1);
		
		// col 2
		_detailsCol2 = new Composite(controlsComposite, SWT.NONE);
		GridLayout c2Layout = LayoutUtils.createDefaultGridLayout(1, true);
		_detailsCol2.setLayout(c2Layout);
		_detailsCol2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));
		
		Group axisGroup = new Group(_detailsCol1, SWT.NONE);
		axisGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
		axisGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		axisGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Axes_Group_Title);
		
		AxesComboBox axisCombo = new AxesComboBox(axisGroup, "", getController(), getTitleArea());
		axisCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Group autoSosGroup = new Group(_detailsCol1, SWT.NONE);
		autoSosGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SOS_AutomaticSOS_Group);
		autoSosGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		autoSosGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
		
		SafetyFunctionCheckBox ctrlAutoSOS = new SafetyFunctionCheckBox(autoSosGroup, getController(),
				getTitleArea(), getController().getAutoSOSParameter());

		SpeedUnitField ctrlStandstill = 	new SpeedUnitField(autoSosGroup, getController(),
				getTitleArea(), true, getController().getStandstillParameter());
		// The mapping is made only after both the checkbox's parameter and the standstill field
		// exist. In ENABLE_CONTROLS mode, the standstill field's enabled state follows the
		// automatic-SOS boolean, whereas the speed-limit page uses DISABLE_CONTROLS for its delay
		// field.
		mapBooleanParamToControls(getController().getAutoSOSParameter().getParamName(), new ASafetyControl[]{ctrlStandstill}, ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);
		
		Group posStandstillGroup = new Group(_detailsCol1, SWT.NONE);
		posStandstillGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.PositionStandstillWindowGroupTitle);
		posStandstillGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, true));
		posStandstillGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		

		// Edits the position standstill window in user-defined position units through the
		// controller's position-window parameter.
		PositionUnitField ctrlPosStandstill = new PositionUnitField(posStandstillGroup, getController(),
				getTitleArea(), 
				true,
				getController().getPositionWindowParameter());	
		
		// The delay-time field in this group is not mapped to any boolean parameter, so no other
		// control switches its enabled state.
		Group activationDelayGroup = new Group(_detailsCol1, SWT.NONE);
		activationDelayGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.TimingGroupTitle);
		activationDelayGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		activationDelayGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));

		/* Delay Time */
		SafetyFunctionNumericField delaytimeControl = new SafetyFunctionNumericField(activationDelayGroup,
				getController(), getTitleArea(),
				true, getController().getDelayTimeParameter());

		// Hysteresis controls are bound to the SOS_M hysteresis parameter names and are created
		// only for monitoring functions; otherwise nothing is added to the right column.
		if (getController().isMonitoringFunction() == true) {

			/* hysteresis group */
			SafetyFunctionHysteresisComposite hysteresisControl = new SafetyFunctionHysteresisComposite(_detailsCol2,
					true, this, SafetyParameterNames.SOS_M_HYST_VALUE, SafetyParameterNames.SOS_M_HYST_ACTIVE);
			// Unlike the speed-limit page, this group fills vertically, stretching to any height
			// the right column has.
			hysteresisControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		}
		
	}

	/**
	 * Returns null if called before createSafetyFunctionConfigControls.
	 */
	@Override
	protected DynamicImageComposite getImageComposite() {
		return _dynamicImageComposite;
	}



	@Override
	public SafeOperatingStopController getController() {
		// Narrows the base controller so the SOS-specific parameter getters are reachable.
		return (SafeOperatingStopController) super.getController();
	}

}
