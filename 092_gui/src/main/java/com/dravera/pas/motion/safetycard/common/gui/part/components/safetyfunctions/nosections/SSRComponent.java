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
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeSpeedRangeController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Extends {@link ASafetyFunctionComponent} to provide controls for editing the
 * SSR (Safe Speed Range) safety function.
 */
public class SSRComponent extends ASafetyFunctionComponentWithGridLayout {

    // Define a minimum width for the left-hand side of the SC to avoid the
    // default minimum width of a 300x300 prevailing (the picture bar used when
    // an SC is started) in JSF. May need to be adjusted if the minimum width of
    // the controls required increases
    private static final int CONTROLS_COL_MIN_WIDTH = 300;

    // .........................................................................

    /**
     * Constructs an object of this class
     * 
     * @param controller
     *            The controller to associate to this component
     */
    public SSRComponent(SafeSpeedRangeController controller) {
	// The controller is kept by the base class; getController() below narrows it back to
	// SafeSpeedRangeController, so any controller passed here must be of that type.
	super(controller);
    }

    // .........................................................................

    /**
     * {@inheritDoc}
     */
    // Overriding base implementation to return monitoring specific icon
    @Override
    public Image getIcon() {
	// Only SSR_M gets the monitoring icon; every other type, including any new SSR variant, falls
	// through to the plain SSR icon.
	SafetyFunctionType type = getController().getSafetyFunction().getSafetyFunctionType();
	if (type == SafetyFunctionType.SSR_M) {
	    return getImageFromRegistry("/images/safetyfunctions/icons/SSR_M.png");
	} else {
	    return getImageFromRegistry("/images/safetyfunctions/icons/SSR.png");
	}
    }

    // .........................................................................

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLongName() {
	return Messages.SSR_LongName;
    }

    // .........................................................................

    private DynamicImageComposite _imageComposite = null;
    protected Composite _detailsCol2;
    protected Composite _detailsCol1;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createSafetyFunctionConfigControls(Composite sfConfigComposite,
	    GridLayout sfConfigCompositeLayout) {

	// The configuration composite has two columns: the controls composite
	// (itself split into 2 equal width columns, the first with the controls
	// to configure the monitored axes, min and max speeds, delay time and
	// the second with the permanent (monitoring) mode and tolerance
	// controls) and an image relevant to the current selected safety
	// function
	sfConfigCompositeLayout.numColumns = 2;

	// The parent composite for columns 1 and 2
	Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);

	// Set the layout on the controls composite
	GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
	// Two equal-width columns: axes, speeds and delay time on the left, monitoring mode,
	// hysteresis and tolerance on the right.
	controlsCompositeLayout.numColumns = 2;
	controlsCompositeLayout.makeColumnsEqualWidth = true;
	controlsComposite.setLayout(controlsCompositeLayout);
	// The controls do not grab extra space, so surplus width goes to the image column created
	// next.
	GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

	Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
	sfImageParentComposite.setLayout(new GridLayout());
	// Only the image column grabs horizontal space, so it absorbs any widening of the outer
	// composite.
	GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);

	// The image composite is kept so getImageComposite() can return it; it stays null until this
	// method has run.
	_imageComposite = DynamicImageCompositeFactory.create(sfImageParentComposite, getController());

	// Set up the details column 1 composite
	_detailsCol1 = new Composite(controlsComposite, SWT.NONE);
	GridLayout c1Layout = LayoutUtils.createDefaultGridLayout(1, true);
	_detailsCol1.setLayout(c1Layout);
	// Column 1 grabs space inside the controls composite, while column 2 below does not, although
	// makeColumnsEqualWidth still keeps both the same width.
	GridData gdc1 = new GridData(SWT.FILL, SWT.TOP, true, true);
	// Define a minimum width for the left-hand side of the SC to avoid the
	// default minimum width of a 300x300 prevailing (the picture bar used
	// when an SC is started) in JSF.
	gdc1.minimumWidth = CONTROLS_COL_MIN_WIDTH;
	_detailsCol1.setLayoutData(gdc1);

	// Set up the details column 2 composite
	_detailsCol2 = new Composite(controlsComposite, SWT.NONE);
	GridLayout c2Layout = LayoutUtils.createDefaultGridLayout(1, true);
	_detailsCol2.setLayout(c2Layout);
	// Column 2 is created after column 1 so that it takes the second cell of the two-column grid.
	_detailsCol2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));

	// Create the Axes group to select the axes for monitoring
	Group axisGroup = new Group(_detailsCol1, SWT.NONE);
	axisGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
	axisGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));
	axisGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Axes_Group_Title);

	// creating the axis combo control
	AxesComboBox axisCombo = new AxesComboBox(axisGroup, "", getController(),
		getTitleArea());
	// The empty string gives the axes combo no label; the group title serves as its caption.
	axisCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

	// create a speed parameter composite with the speed parameter controls
	// for monitoring the minimum and maximum speed
	Group speedGroup = new Group(_detailsCol1, SWT.NONE);
	speedGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SpeedLimitValuesGroupTitle);
	speedGroup.setLayoutData(LayoutUtils.getFillHorizontalOnly());
	speedGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, true));
	// This layout data replaces the fill-horizontal data set two lines above, so only this one
	// takes effect.
	speedGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));

	// Create two SpeedUnitFields without any label
	new SpeedUnitField(speedGroup, getController(), getTitleArea(),
		true, getController().getMaxSpeedParameter());
	// The maximum speed field is created before the minimum one, so it appears above it in the
	// group.
	new SpeedUnitField(speedGroup, getController(), getTitleArea(),
		true, getController().getMinSpeedParameter());

	// Create the Delaytime Group Field
	Group delayTimeGroup = new Group(_detailsCol1, SWT.NONE);
	delayTimeGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.TimingGroupTitle);
	GridLayout gridDelayTimeGroup = LayoutUtils.createDefaultGroupGridLayout(1, true);
	delayTimeGroup.setLayout(gridDelayTimeGroup);
	GridData delLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
	delayTimeGroup.setLayoutData(delLayoutData);

	// Create the delay time control
	SafetyFunctionNumericField delaytimeControl = new SafetyFunctionNumericField(delayTimeGroup,
		getController(), getTitleArea(), true, getController().getDelayTimeParameter());

	// The delay time field is disabled by the permanent-monitoring parameter, which is edited by
	// the combo box in column 2.
	mapBooleanParamToControls(getController().getConstMonParameter().getParamName(),
		new ASafetyControl[] { delaytimeControl}, BooleanParamsEnableState.DISABLE_CONTROLS);

	// Create the Monitoring Boolean ComboBox, and group parent for this
	// control
	// make this the first control in column 2
	Group permMonGroup = new Group(_detailsCol2, SWT.NONE);
	permMonGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.MonitoringGroupTitle);
	GridLayout gridPermMonGroup = LayoutUtils.createDefaultGroupGridLayout(1, true);
	permMonGroup.setLayout(gridPermMonGroup);
	permMonGroup.setLayoutData(LayoutUtils.getFillHorizontalOnly());

	// The final false is passed to the combo box constructor unchanged; its meaning is set there.
	new SafetyFunctionBoolComboBox(permMonGroup,
		getController().getConstMonParameter(), getController(), getTitleArea(), false);

	// Create the hysteresis composite only when function is monitoring
	SafetyFunctionHysteresisComposite hysCtrl = null;
	// For a non-monitoring function no hysteresis controls exist, and the tolerance composite
	// moves up directly beneath the monitoring group.
	if (getController().isMonitoringFunction()) {
	    // The hysteresis parameters are always the SSR_M ones, because this branch only runs for
	    // the monitoring variant.
	    hysCtrl = new SafetyFunctionHysteresisComposite(_detailsCol2, true, this,
		    SafetyParameterNames.SSR_M_HYST_VALUE, SafetyParameterNames.SSR_M_HYST_ACTIVE);
	    GridData hystLayoutData = new GridData(SWT.FILL, SWT.FILL, false, true);
	    hysCtrl.setLayoutData(hystLayoutData);
	}

	// Create the tolerance control
	SafetyFunctionToleranceComposite toleranceControl = createToleranceControl(_detailsCol2);
	GridData tolLayoutData = new GridData(SWT.FILL, SWT.FILL, false, true);
	toleranceControl.setLayoutData(tolLayoutData);
    }

    // .........................................................................

    /**
     * Creates the tolerance control for the SafetyFunction
     * 
     * @param parent
     *            parent composite for control
     * @return the tolerance control
     */
    protected SafetyFunctionToleranceComposite createToleranceControl(Composite parent) {
	// The four tolerance parameters are read from the controller in this order: active flag,
	// value, time, period.
	return new SafetyFunctionToleranceComposite(parent, this, getController()
		.getToleranceActiveParameter(), getController().getToleranceValueParameter(), getController()
		.getToleranceTimeParameter(), getController().getTolerancePeriodParameter());
    }

    // .........................................................................

    /**
     * {@inheritDoc}
     */
    @Override
    public SafeSpeedRangeController getController() {
	// This cast succeeds because the only constructor accepts a SafeSpeedRangeController.
	return (SafeSpeedRangeController) super.getController();
    }

    // .........................................................................

    /**
     * {@inheritDoc}
     */
    @Override
    protected DynamicImageComposite getImageComposite() {
	return _imageComposite;
    }

}
