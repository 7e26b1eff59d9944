/*
 * Builds the configuration page for a safely-limited-speed safety function. It supplies an icon
 * chosen by function type, a long name, and a layout with parameter controls on the left and a
 * dynamic image on the right. createSafetyFunctionConfigControls fills the base class's config
 * composite, binding each control to the SafelyLimitedSpeedController and the title area. It also
 * stores the image composite that getImageComposite later hands back. The delay-time field is tied
 * by name to the constant-monitoring parameter, and hysteresis controls appear only when the
 * controller reports a monitoring function.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.AxesComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionBoolComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.SpeedUnitField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithGridLayout;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.combinedcontrols.SafetyFunctionHysteresisComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.combinedcontrols.SafetyFunctionToleranceComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafelyLimitedSpeedController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class SLSComponent extends ASafetyFunctionComponentWithGridLayout {

	/**
	 * Minimum width in pixels of the left details column. The two details columns share one width,
	 * so this floor also shows in the right column.
	 */
	private final static int CONTROLS_COL_MIN_WIDTH = 300;

	/**
	 * Set by createSafetyFunctionConfigControls and returned by getImageComposite; it is null
	 * until the controls have been built.
	 */
	private DynamicImageComposite _dynamicImageComposite;
	/**
	 * Left and right columns inside the controls composite: the left holds the axis, speed limit
	 * and timing groups; the right holds the monitoring, optional hysteresis and tolerance groups.
	 */
	private Composite _detailsCol1;
	private Composite _detailsCol2;
	
	/**
	 * Accepting only the concrete controller type is what lets the cast in getController hold for
	 * the controller given to the base class.
	 */
	public SLSComponent(SafelyLimitedSpeedController controller) {
		super(controller);

	}

	@Override
	public Image getIcon() {
		// SLS_M gets its own icon; every other function type falls back to the default SLS icon.
		SafetyFunctionType type = getController().getSafetyFunction().getSafetyFunctionType();
		if (type == SafetyFunctionType.SLS_M) {
			return getImageFromRegistry("/images/safetyfunctions/icons/SLS_M.png");
		}
		else {
			return getImageFromRegistry("/images/safetyfunctions/icons/SLS.png");
		}
	}

	@Override
	public String getLongName() {
		return Messages.SLS_LongName;
	}

	@Override
	public SafelyLimitedSpeedController getController() {
		// Narrows the base class's controller so the parameter getters used below can be called
		// directly.
		return (SafelyLimitedSpeedController) super.getController();
	}

	@Override
	protected void createSafetyFunctionConfigControls(Composite sfConfigComposite,
			GridLayout sfConfigCompositeLayout) {

		// Two columns put the controls composite, created first, on the left and the image parent,
		// created second, on the right; swapping the creation order swaps the sides.
		sfConfigCompositeLayout.numColumns = 2;

		Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);
		GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
		controlsCompositeLayout.numColumns = 2;
		// Equal-width columns give the right column the left column's width, so both details
		// columns line up even though only the left one grabs space.
		controlsCompositeLayout.makeColumnsEqualWidth = true;
		controlsComposite.setLayout(controlsCompositeLayout);

		// Not grabbing keeps the controls at their preferred width, leaving all spare horizontal
		// space to the image column created next.
		GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

		// create the SF Image column
		// for this, create a parent composite that uses the rest of the
		// available space
		Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
		sfImageParentComposite.setLayout(new GridLayout());
		GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);

		// Kept in the field so the base class can reach the image through getImageComposite.
		_dynamicImageComposite = DynamicImageCompositeFactory.create(sfImageParentComposite, getController());

		// col 1
		_detailsCol1 = new Composite(controlsComposite, SWT.NONE);
		GridLayout c1Layout = LayoutUtils.createDefaultGridLayout(1, true);
		_detailsCol1.setLayout(c1Layout);
		GridData gdc1 = new GridData(SWT.FILL, SWT.TOP, true, true);
		// Stops the left column, and through the equal-width rule the right one, from shrinking
		// below 300 pixels when the page is narrow.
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

		Group speedLimitGroup = new Group(_detailsCol1, SWT.NONE);
		speedLimitGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SLS_SpeedLimit_Group);
		speedLimitGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		speedLimitGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
		
		SpeedUnitField ctrlSpeedThreshold = new SpeedUnitField(speedLimitGroup,
				getController(),
				getTitleArea(), 
				true,
				getController().getSpeedThresholdParameter());

		Group activationDelayGroup = new Group(_detailsCol1, SWT.NONE);
		activationDelayGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.TimingGroupTitle);
		activationDelayGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		activationDelayGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));

		/* Delay Time */
		SafetyFunctionNumericField delaytimeControl = new SafetyFunctionNumericField(activationDelayGroup,
				getController(), getTitleArea(),
				false, getController().getDelayTimeParameter());

		// enable or disable the delaytime control depending on wether or not
		// the ConstMon control is on or not
		mapBooleanParamToControls(getController().getConstMonParameter().getParamName(), new ASafetyControl[] { delaytimeControl },
				ASafetyFunctionComponent.BooleanParamsEnableState.DISABLE_CONTROLS);

		// Holds the combo for the constant-monitoring parameter, the same parameter the delay-time
		// field was mapped to above by its name.
		Group monitoringTypeGroup = new Group(_detailsCol2, SWT.NONE);
		monitoringTypeGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.MonitoringGroupTitle);
		monitoringTypeGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		monitoringTypeGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));

		new SafetyFunctionBoolComboBox(monitoringTypeGroup, getController().getConstMonParameter(), getController(),
				getTitleArea(), false);

		// Hysteresis controls exist only for monitoring functions and are bound to the SLS_M
		// hysteresis parameter names. Without them, the right column holds just the monitoring and
		// tolerance groups.
		if (getController().isMonitoringFunction() == true) {

			/* hysteresis group */
			SafetyFunctionHysteresisComposite hysteresisControl = new SafetyFunctionHysteresisComposite(_detailsCol2,
					true, this, SafetyParameterNames.SLS_M_HYST_VALUE, SafetyParameterNames.SLS_M_HYST_ACTIVE);
			hysteresisControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		}

		// Tolerance is always shown, below the monitoring group and any hysteresis group. It
		// receives the controller's four tolerance parameters: active flag, value, time and
		// period.
		SafetyFunctionToleranceComposite toleranceControl = new SafetyFunctionToleranceComposite(_detailsCol2, this, 
				getController().getToleranceActiveParameter(), 
				getController().getToleranceValueParameter(),
				getController().getToleranceTimeParameter(),
				getController().getTolerancePeriodParameter());
		toleranceControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

	}

	/**
	 * Returns null if called before createSafetyFunctionConfigControls has run.
	 */
	@Override
	protected DynamicImageComposite getImageComposite() {
		return _dynamicImageComposite;
	}	
}
