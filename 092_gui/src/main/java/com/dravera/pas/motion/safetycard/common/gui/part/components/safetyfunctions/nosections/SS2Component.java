/*
 * Builds the SWT configuration panel for the SS2 safe-stop function using the same frame as the
 * other safe-stop panels. createSafetyFunctionConfigControls places a two-column area of parameter
 * controls beside the graphic, then fills column 1 and column 2 in that order. Column 1 holds
 * axis, ramp mode, automatic SOS and position window settings. Column 2 holds ramp monitoring,
 * deceleration and delay. No controls depend on controller capability checks, so the layout is the
 * same for every SS2 controller. The standstill threshold and position-error fields are registered
 * with mapBooleanParamToControls so their enabled state follows their checkboxes.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.AxesComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionRadioField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.AccDecUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.SpeedUnitField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeStopSS2SafetyFunctionController;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class SS2Component extends ASSBaseComponent
{
  /**
   * Minimum pixel width for the first details column; equal-width columns make the second one
   * match it.
   */
  private static final int    CONTROLS_COL_MIN_WIDTH  = 300;

  /**
   * Column parents are kept in fields so that the two fill methods can build into them after they
   * are created.
   */
  private Composite           _detailsCol1;
  private Composite           _detailsCol2;

  public SS2Component(SafeStopSS2SafetyFunctionController controller)
  {
    super(controller);
  }

  @Override
  public Image getIcon()
  {
    return getImageFromRegistry("/images/safetyfunctions/icons/SS2.png");
  }

  @Override
  public String getLongName()
  {
    return Messages.SS2_LongName;
  }

  @Override
  public SafeStopSS2SafetyFunctionController getController()
  {
    // Narrows the base controller type to the SS2 controller accepted by the constructor.
    return (SafeStopSS2SafetyFunctionController) super.getController();
  }

  @Override
  protected void createSafetyFunctionConfigControls(Composite sfConfigComposite, GridLayout sfConfigCompositeLayout)
  {
    // Two outer columns: the controls composite created first goes on the left and the graphic
    // parent on the right.
    sfConfigCompositeLayout.numColumns = 2;

    //Composite to hold all controls
    Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);
    GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
    controlsCompositeLayout.numColumns = 2;
    controlsCompositeLayout.makeColumnsEqualWidth = true;
    controlsComposite.setLayout(controlsCompositeLayout);
    GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

    //Composite to hold the graphic
    Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
    sfImageParentComposite.setLayout(new GridLayout());
    // Only the graphic side grabs extra horizontal space; the controls keep their preferred width.
    GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);

    //Safety Function Graphic
    _dynamicImageComposite = DynamicImageCompositeFactory.create(sfImageParentComposite, getController());

    //First details column
    _detailsCol1 = new Composite(controlsComposite, SWT.NONE);
    GridLayout detailsCol1Layout = LayoutUtils.createDefaultGridLayout(1, true);
    _detailsCol1.setLayout(detailsCol1Layout);
    GridData gridDataCol1 = new GridData(SWT.FILL, SWT.TOP, true, true);
    // With horizontal grab on, the first column will not shrink below 300 pixels.
    gridDataCol1.minimumWidth = CONTROLS_COL_MIN_WIDTH;
    _detailsCol1.setLayoutData(gridDataCol1);

    //Second details column
    _detailsCol2 = new Composite(controlsComposite, SWT.NONE);
    GridLayout detailsCol2Layout = LayoutUtils.createDefaultGridLayout(1, true);
    _detailsCol2.setLayout(detailsCol2Layout);
    _detailsCol2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));

    // These must follow the column assignments above, since each fill method uses a column
    // composite as its parent.
    createDetailsCol1Controls();
    createDetailsCol2Controls();
  }

  /**
   * Fills column 1 with axis, braking ramp mode, automatic SOS and position window groups.
   */
  protected void createDetailsCol1Controls()
  {
    //Create axes control
    Group axisGroup = new Group(_detailsCol1, SWT.NONE);
    axisGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    // This axis group also grabs vertical space, so spare height in column 1 goes to it.
    axisGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));
    axisGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Axes_Group_Title);

    AxesComboBox axisCombo = new AxesComboBox(axisGroup, "", getController(), getTitleArea());
    axisCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    //Create braking ramp controls group
    Group rampCtrlGroup = new Group(_detailsCol1, SWT.NONE);
    rampCtrlGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    rampCtrlGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SafeStop_BrakingRamp);
    rampCtrlGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));

    //Braking ramp controls
    new SafetyFunctionRadioField(rampCtrlGroup, getController(), getTitleArea(), SafetyParameterNames.SS2_RAMP_CTRL);

    //Automatic SOS
    Group autoSOSGroup = new Group(_detailsCol1, SWT.NONE);
    autoSOSGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    autoSOSGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    autoSOSGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SS2_AutoSos_Group);

    //Automatic SOS checkbox
    new SafetyFunctionCheckBox(autoSOSGroup, getController(), getTitleArea(),
      SafetyParameterNames.SS2_AUTO_SOS);
    SpeedUnitField ctrlStandstillThr = new SpeedUnitField(autoSOSGroup, getController(), getTitleArea(), true,
        SafetyParameterNames.SS2_STANDSTILL_THR);
    // The standstill threshold is registered against the automatic-SOS parameter with
    // ENABLE_CONTROLS, so that checkbox governs whether the field is enabled.
    mapBooleanParamToControls(SafetyParameterNames.SS2_AUTO_SOS.getParamName(), new ASafetyControl[] { ctrlStandstillThr },
        ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);

    //Create position window controls
    Group positionWindowGroup = new Group(_detailsCol1, SWT.NONE);
    positionWindowGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SS2_PositionWindow_Group);
    positionWindowGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    positionWindowGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));

    // The position window has no governing checkbox and is not registered with any boolean
    // mapping.
    new PositionUnitField(positionWindowGroup, getController(), getTitleArea(), true,SafetyParameterNames.SS2_POS_WIN);

  }

  /**
   * Fills column 2 with the ramp-monitoring switch, the position-error field it governs, the
   * deceleration ramp and the delay time.
   */
  protected void createDetailsCol2Controls()
  {

    Group brakeMonitorGroup = new Group(_detailsCol2, SWT.NONE);
    brakeMonitorGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SS2_BrakingRamp_Group);
    brakeMonitorGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    brakeMonitorGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));

    //Braking ramp monitoring control
    new SafetyFunctionCheckBox(brakeMonitorGroup, getController(), getTitleArea(), SafetyParameterNames.SS2_RAMP_MON);
    
    // The position-error field is kept in an inherited field rather than a local, so code outside
    // this method can still reach it.
    _ss2PosUnitField = new PositionUnitField(brakeMonitorGroup, getController(), getTitleArea(), true, SafetyParameterNames.SS2_POS_ERR);
    // The ramp-monitoring checkbox above governs whether this field is enabled.
    mapBooleanParamToControls(SafetyParameterNames.SS2_RAMP_MON.getParamName(), new ASafetyControl[] {_ss2PosUnitField }, ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);
   
   
    //Braking ramp and delay time field

    
    _brakingRampField = new AccDecUnitField(brakeMonitorGroup, getController(), getTitleArea(), true, SafetyParameterNames.SS2_DEC_RAMP);
    // The delay time is created without a boolean mapping, so no checkbox parameter governs it.
    new SafetyFunctionNumericField(brakeMonitorGroup, getController(), getTitleArea(), true,SafetyParameterNames.SS2_DELAY_TIME);

  }

}
