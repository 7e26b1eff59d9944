/*
 * Builds the SWT configuration panel for the SS1 safe-stop function and keeps its I/O graphic in
 * step with the model. createSafetyFunctionConfigControls places a two-column area of parameter
 * controls beside a graphic composite, then fills each column in turn. Parameter controls take a
 * SafetyParameterNames entry together with the SS1 controller and the shared title area. Several
 * fields are registered with mapBooleanParamToControls so that a boolean parameter governs their
 * enabled state, including links from column 2 back to the ramp-control parameter chosen in column
 * 1. The SIL3 STO checkbox and the brake-override group appear only when the controller reports
 * support, and updateFromModel refreshes the base panel before the STO graphic.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.AxesComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionBoolComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionRadioField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.AccDecUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.SpeedUnitField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.SS1StoIOsImageChooser;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeStopSS1SafetyFunctionController;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class SS1Component extends ASSBaseComponent
{
  /**
   * Minimum pixel width for the first details column; because the controls area uses equal-width
   * columns, the second column gets the same width.
   */
  private static final int              CONTROLS_COL_MIN_WIDTH  = 300;

  /**
   * Column parents are kept in fields because createDetailsCol1Controls and
   * createDetailsCol2Controls build into them after createSafetyFunctionConfigControls creates
   * them.
   */
  private Composite                     _detailsCol1;
  private Composite                     _detailsCol2;

  /**
   * Graphic shown inside the additional I/Os group; it is refreshed from updateFromModel.
   */
  private DynamicImageComposite         _stoActImg;
  private DynamicImageComposite         _sil3StoImg;

  public SS1Component(SafeStopSS1SafetyFunctionController controller)
  {
    super(controller);
  }

  @Override
  public Image getIcon()
  {
    return getImageFromRegistry("/images/safetyfunctions/icons/SS1.png");
  }

  @Override
  public String getLongName()
  {
    return Messages.SS1_LongName;
  }

  @Override
  public SafeStopSS1SafetyFunctionController getController()
  {
    // Narrows the base controller type so this class can reach SS1-specific queries such as
    // supportsSIL3STO and supportsBrakeOverride; the constructor accepts only this controller
    // type.
    return (SafeStopSS1SafetyFunctionController) super.getController();
  }

  @Override
  protected void createSafetyFunctionConfigControls(Composite sfConfigComposite, GridLayout sfConfigCompositeLayout)
  {
    // Two columns in the outer layout put the controls composite (created first) on the left and
    // the graphic composite on the right.
    sfConfigCompositeLayout.numColumns = 2;

    //Composite to hold all controls
    Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);
    GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
    controlsCompositeLayout.numColumns = 2;
    // Equal widths make both details columns share the width that the first column's minimum width
    // forces.
    controlsCompositeLayout.makeColumnsEqualWidth = true;
    controlsComposite.setLayout(controlsCompositeLayout);
    GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

    //Composite to hold the graphic
    Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
    sfImageParentComposite.setLayout(new GridLayout());
    // Only the graphic side grabs extra horizontal space, so widening the panel stretches the
    // graphic area rather than the controls.
    GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);

    //Safety Function Graphic
    _dynamicImageComposite = DynamicImageCompositeFactory.create(sfImageParentComposite, getController());

    //First details column
    _detailsCol1 = new Composite(controlsComposite, SWT.NONE);
    GridLayout detailsCol1Layout = LayoutUtils.createDefaultGridLayout(1, true);
    _detailsCol1.setLayout(detailsCol1Layout);
    GridData gridDataCol1 = new GridData(SWT.FILL, SWT.TOP, true, true);
    // With horizontal grab on, this minimum stops the first column shrinking below 300 pixels when
    // space is short.
    gridDataCol1.minimumWidth = CONTROLS_COL_MIN_WIDTH;
    _detailsCol1.setLayoutData(gridDataCol1);

    //Second details column
    _detailsCol2 = new Composite(controlsComposite, SWT.NONE);
    GridLayout detailsCol2Layout = LayoutUtils.createDefaultGridLayout(1, true);
    _detailsCol2.setLayout(detailsCol2Layout);
    _detailsCol2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));

    // These must run after both column composites are assigned, because each method uses one of
    // them as its parent.
    createDetailsCol1Controls();
    createDetailsCol2Controls();
  }

  /**
   * Fills column 1 from top to bottom: axis, braking ramp mode, automatic STO, additional I/Os,
   * and the brake-override group if supported.
   */
  protected void createDetailsCol1Controls()
  {
    //Create axes control
    Group axisGroup = new Group(_detailsCol1, SWT.NONE);
    axisGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    axisGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    axisGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Axes_Group_Title);

    AxesComboBox axisCombo = new AxesComboBox(axisGroup, "", getController(), getTitleArea());
    axisCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    // The axis selection is shown but cannot be changed in SS1.
    axisCombo.setPermanentlyReadOnly(true);

    //Create braking ramp controls group
    Group rampCtrlGroup = new Group(_detailsCol1, SWT.NONE);
    rampCtrlGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    rampCtrlGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SafeStop_BrakingRamp);
    rampCtrlGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

    //Braking ramp controls
    new SafetyFunctionRadioField(rampCtrlGroup, getController(), getTitleArea(), SafetyParameterNames.SS1_RAMP_CTRL);

    //Automatic STO
    Group autoSTOGroup = new Group(_detailsCol1, SWT.NONE);
    autoSTOGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    autoSTOGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    autoSTOGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SS1_AutomaticSTO_Group);

    //Automatic STO checkbox
    new SafetyFunctionCheckBox(autoSTOGroup, getController(), getTitleArea(),
      SafetyParameterNames.SS1_AUTO_STO);


    SpeedUnitField standstill = new SpeedUnitField(autoSTOGroup, getController(), getTitleArea(), true,
        SafetyParameterNames.SS1_STANDSTILL_THR);
    // The standstill threshold is registered against the automatic-STO checkbox's parameter with
    // ENABLE_CONTROLS, so that boolean parameter governs whether the field is enabled.
    mapBooleanParamToControls(SafetyParameterNames.SS1_AUTO_STO.getParamName(), new ASafetyControl[] { standstill },
        ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);

    //Create additional ios controls
    Group additionalIOsGroup = new Group(_detailsCol1, SWT.NONE);
    additionalIOsGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SS1_Additional_IOs_Group);
    additionalIOsGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    additionalIOsGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, true));

    new SafetyFunctionCheckBox(additionalIOsGroup, getController(), getTitleArea(), SafetyParameterNames.SS1_USE_STOACT);
    //Additional ios SIL3STO checkbox
    boolean sil3STO = getController().supportsSIL3STO();

    // Without SIL3 STO support the checkbox is not created at all (not merely disabled), so the
    // group then holds only the STO-act checkbox and the graphic.
    if (sil3STO)
    {
      new SafetyFunctionCheckBox(additionalIOsGroup, getController(), getTitleArea(), SafetyParameterNames.SS1_USE_SIL3STO);
    }
    // The chooser reads the controller's safety function object; the composite stays centered, and
    // updateFromModel calls its update after model changes.
    _stoActImg = new DynamicImageComposite(additionalIOsGroup, new SS1StoIOsImageChooser(getController().getSafetyFunction()));
    _stoActImg.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, false, false));

    // Create brake override controls
    boolean brakeOverride = getController().supportsBrakeOverride();
    // When brake override is unsupported, the whole group is omitted and column 1 ends with the
    // additional I/Os group.
    if (brakeOverride)
    {

      Group brakeOutGroup = new Group(_detailsCol1, SWT.NONE);
      brakeOutGroup.setText(Messages.SS1_BrakeOutputBD1BD2);
      brakeOutGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
      brakeOutGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));

      new SafetyFunctionRadioField(brakeOutGroup, getController(), getTitleArea(), SafetyParameterNames.SS1_BRAKE_OVERRIDE);

    }

  }

  /**
   * Fills column 2 with drive ramp monitoring, ramp timing and controller error-reaction settings.
   * Two of these controls are enabled by the ramp-control parameter set in column 1.
   */
  protected void createDetailsCol2Controls()
  {

    Group brakeMonitorGroup = new Group(_detailsCol2, SWT.NONE);
    brakeMonitorGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SS1_BrakingRamp_Drive_Group);
    brakeMonitorGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    brakeMonitorGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));

    new SafetyFunctionCheckBox(brakeMonitorGroup, getController(), getTitleArea(), SafetyParameterNames.SS1_RAMP_MON);
    PositionUnitField posErr = new PositionUnitField(brakeMonitorGroup, getController(), getTitleArea(),  true, SafetyParameterNames.SS1_POS_ERR);
    // The position-error field is governed by the ramp-monitoring checkbox just above it.
    mapBooleanParamToControls(SafetyParameterNames.SS1_RAMP_MON.getParamName(), new ASafetyControl[] { posErr }, ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);


    // Both ramp fields are kept in inherited fields rather than locals, so code outside this
    // method can reach them after construction.
    _brakingRampField = new AccDecUnitField(brakeMonitorGroup, getController(), getTitleArea(),  true,SafetyParameterNames.SS1_DEC_RAMP);
    _eStopBrakingRampField = new AccDecUnitField(brakeMonitorGroup, getController(), getTitleArea(),  true,SafetyParameterNames.SS1_EMRG_RAMP);

    Group brakeRampTimeGroup = new Group(_detailsCol2, SWT.NONE);
    brakeRampTimeGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SS1_BrakingRamp_Times_Group);
    brakeRampTimeGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,  false));
    brakeRampTimeGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));

    new SafetyFunctionNumericField(brakeRampTimeGroup, getController(), getTitleArea(), true,SafetyParameterNames.SS1_DELAY_TIME);
    SafetyFunctionNumericField ctrlEmrgTime = new SafetyFunctionNumericField(brakeRampTimeGroup, getController(), getTitleArea(), true,SafetyParameterNames.SS1_EMRG_TIME);
    // The emergency time follows SS1_RAMP_CTRL, whose radio field sits in column 1, so changing
    // the ramp mode there affects this column.
    mapBooleanParamToControls(SafetyParameterNames.SS1_RAMP_CTRL.getParamName(), new ASafetyControl[] { ctrlEmrgTime },
        ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);
   
    Group brakeRampMonitorGroup = new Group(_detailsCol2, SWT.NONE);
    brakeRampMonitorGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SS1_BrakingRamp_Controller_Group);
    brakeRampMonitorGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,  false));
    brakeRampMonitorGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));

    // The error-reaction group is nested inside the controller group, so it shares that group's
    // frame.
    Group brakeMonitorErrGroup = new Group(brakeRampMonitorGroup, SWT.NONE);
    brakeMonitorErrGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SS1_BrakingRamp_Controller_ErrReaction_Group);
    brakeMonitorErrGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true,  false));
    brakeMonitorErrGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));


    SafetyFunctionBoolComboBox ctrlFallback = new SafetyFunctionBoolComboBox(brakeMonitorErrGroup, SafetyParameterNames.SS1_CTRL_FALLBACK,  getController(), getTitleArea(),  false);
    // Uses the same ramp-control mapping as the emergency time, so both controls follow one
    // parameter.
    mapBooleanParamToControls(SafetyParameterNames.SS1_RAMP_CTRL.getParamName(), new ASafetyControl[] {ctrlFallback },
        ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);



  }

  @Override
  public void updateFromModel()
  {
    // The base refresh runs first, then the graphic is redrawn from the updated model.
    super.updateFromModel();
 
    // The graphic exists only after the controls are built and may already be disposed with its
    // parent, so update runs only on a live widget.
    if (_stoActImg != null && !_stoActImg.isDisposed())
    {
      _stoActImg.update();
    }
    if (_sil3StoImg != null && !_sil3StoImg.isDisposed())
    {
      _sil3StoImg.update();
    }

  }

}
