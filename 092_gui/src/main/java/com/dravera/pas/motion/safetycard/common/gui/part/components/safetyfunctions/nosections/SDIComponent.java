/*
 * Builds the configuration panel for a safety function whose controller is a
 * SafeDirectionController, and picks its icon from the function type.
 * createSafetyFunctionConfigControls splits the given composite into a controls area and an image
 * area. It then fills the controls area's two columns with groups, each binding one control to a
 * controller parameter, and stores the image composite for getImageComposite. That field is
 * assigned only in createSafetyFunctionConfigControls, so getImageComposite returns null before
 * that call.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.AxesComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionBoolComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionRadioField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithGridLayout;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.combinedcontrols.SafetyFunctionHysteresisComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeDirectionController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Gui/Controls for the {@link SDI} or {@link SDI_M} safety function.
 * 
 */
public class SDIComponent extends ASafetyFunctionComponentWithGridLayout
{
  /**
   * Minimum pixel width for column 1. GridData honours minimumWidth only for a cell that grabs
   * excess horizontal space, which column 1 does and column 2 does not.
   */
  private static final int CONTROLS_COL_MIN_WIDTH = 300;

  /**
   * Assigned only in createSafetyFunctionConfigControls and handed out by getImageComposite.
   */
  private DynamicImageComposite _dynamicImageComposite;
  /**
   * Both column containers are protected, so subclasses can reach them, but they stay null until
   * createSafetyFunctionConfigControls has run.
   */
  protected Composite _detailsCol2;
  protected Composite _detailsCol1;

  /* (non Javadoc)
   * Constructor of {@link SDIComponent}.
   */
  public SDIComponent(SafeDirectionController controller)
  {
    super(controller);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent#getIcon()
   */
  @Override
  public Image getIcon()
  {
    // Only SDI_M selects the SDI_M icon; any other value, null included, falls through to the
    // plain SDI icon.
    SafetyFunctionType type = getController().getSafetyFunction().getSafetyFunctionType();
    if (type == SafetyFunctionType.SDI_M)
    {
      return getImageFromRegistry("/images/safetyfunctions/icons/SDI_M.png"); //$NON-NLS-N$
    }
    else
    {
      return getImageFromRegistry("/images/safetyfunctions/icons/SDI.png"); //$NON-NLS-N$
    }
  }

  @Override
  public String getLongName()
  {
    return Messages.SDI_LongName;
  }

  @Override
  protected void createSafetyFunctionConfigControls(Composite sfConfigComposite, GridLayout sfConfigCompositeLayout)
  {
    // Two outer columns fit the two children created below. The controls composite is created
    // first, so it takes the left cell, and the image parent takes the right one; swapping their
    // creation order swaps their sides.
    sfConfigCompositeLayout.numColumns = 2;

    Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);
    GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
    controlsCompositeLayout.numColumns = 2;
    // With equal-width columns both detail columns get the width of the wider one, so column 2 is
    // as wide as column 1 even though it does not grab space.
    controlsCompositeLayout.makeColumnsEqualWidth = true;
    controlsComposite.setLayout(controlsCompositeLayout);
    // The controls area keeps its preferred size while the image parent below grabs horizontal
    // space, so any extra width goes to the image side.
    GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

    Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
    sfImageParentComposite.setLayout(new GridLayout());
    GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);
    _dynamicImageComposite = DynamicImageCompositeFactory.create(sfImageParentComposite, getController());

    // Col 1:
    _detailsCol1 = new Composite(controlsComposite, SWT.NONE);
    GridLayout c1Layout = LayoutUtils.createDefaultGridLayout(1, true);
    _detailsCol1.setLayout(c1Layout);

    GridData gdc1 = new GridData(SWT.FILL, SWT.TOP, true, true);
    gdc1.minimumWidth = CONTROLS_COL_MIN_WIDTH;

    _detailsCol1.setLayoutData(gdc1);

    // Col 2:
    _detailsCol2 = new Composite(controlsComposite, SWT.NONE);
    GridLayout c2Layout = LayoutUtils.createDefaultGridLayout(1, true);
    _detailsCol2.setLayout(c2Layout);
    _detailsCol2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));

    // col 1:

    // Axis group
    Group axisGroup = new Group(_detailsCol1, SWT.NONE);
    axisGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    axisGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));
    axisGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Axes_Group_Title);
    AxesComboBox axisCombo = new AxesComboBox(axisGroup, "", getController(), getTitleArea()); //$NON-NLS-1$
    axisCombo.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

    // Permitted direction
    // Direction group
    final Group directionGroup = new Group(_detailsCol1, SWT.NONE);
    directionGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.PermittedDirectionGroupTitle);
    GridLayout gridDirectionGroup = LayoutUtils.createDefaultGroupGridLayout(1, true);
    directionGroup.setLayout(gridDirectionGroup);
    final GridData directionLayoutData = new GridData(GridData.FILL, GridData.FILL, true, true);
    directionGroup.setLayoutData(directionLayoutData);
    // The radio field is not kept in a variable; SWT ties it to its parent group, which keeps it
    // displayed and laid out.
    new SafetyFunctionRadioField(directionGroup, getController(), getTitleArea(), getController().getDirectionParameter());

    // Position standstill window group
    Group posStandstillGroup = new Group(_detailsCol1, SWT.NONE);
    posStandstillGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.PositionStandstillWindowGroupTitle);
    posStandstillGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, true));
    posStandstillGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

    new PositionUnitField(posStandstillGroup, getController(), getTitleArea(), true, getController().getPositionWindowParameter());

    // Delay time group
    Group delayTimeGroup = new Group(_detailsCol1, SWT.NONE);
    delayTimeGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.TimingGroupTitle);

    GridLayout gridDelayTimeGroup = LayoutUtils.createDefaultGroupGridLayout(1, true);
    delayTimeGroup.setLayout(gridDelayTimeGroup);
    GridData delLayoutData = new GridData(GridData.FILL, GridData.FILL, true, true);
    delayTimeGroup.setLayoutData(delLayoutData);
    // Kept in a local because the boolean mapping just below needs the control instance, so the
    // mapping can only follow its creation.
    SafetyFunctionNumericField delaytimeControl = new SafetyFunctionNumericField(delayTimeGroup, getController(), getTitleArea(), true,
        getController().getDelayTimeParameter());

    // The delay time is disabled depending on the monitoring parameter
    mapBooleanParamToControls(getController().getConsMonParameter().getParamName(), new ASafetyControl[] { delaytimeControl }, ASafetyFunctionComponent.BooleanParamsEnableState.DISABLE_CONTROLS);

    // col2

    Group permMonGroup = new Group(_detailsCol2, SWT.NONE);
    permMonGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.MonitoringGroupTitle);
    GridLayout gridPermMonGroup = LayoutUtils.createDefaultGroupGridLayout(1, true);
    permMonGroup.setLayout(gridPermMonGroup);
    permMonGroup.setLayoutData(LayoutUtils.getFillHorizontalOnly());
    // This combo binds the same consMon parameter whose name was mapped to the delay-time control
    // above.
    new SafetyFunctionBoolComboBox(permMonGroup, getController().getConsMonParameter(), getController(), getTitleArea(), false);

    // The hysteresis composite is added only for monitoring functions; otherwise column 2 holds
    // just the monitoring group.
    if (getController().isMonitoringFunction())
    {
      // Unlike SLIComponent, this passes null for the hysteresis value parameter name and gives
      // only the active-flag name SDI_M_HYST_ACTIVE.
      SafetyFunctionHysteresisComposite hysCtrl = new SafetyFunctionHysteresisComposite(_detailsCol2, true, this, null, SafetyParameterNames.SDI_M_HYST_ACTIVE);

      GridData hystLayoutData = new GridData(GridData.FILL, GridData.FILL, false, true);
      hysCtrl.setLayoutData(hystLayoutData);
    }
  }

  @Override
  public SafeDirectionController getController()
  {
    // The narrowed return type lets this class call controller methods without casting. The cast
    // holds as long as the superclass returns the SafeDirectionController that was passed to the
    // constructor.
    return (SafeDirectionController) super.getController();
  }

  @Override
  protected DynamicImageComposite getImageComposite()
  {
    return _dynamicImageComposite;
  }
}
