/*
 * Builds the configuration panel for a safety function driven by a
 * SafetyLimitedIncrementController and chooses its icon by function type.
 * createSafetyFunctionConfigControls places a controls area beside an image area. It fills column
 * 1 with the axis, positive and negative position-limit, and delay-time fields, and adds a
 * hysteresis composite to column 2 only for monitoring functions. The image composite it stores is
 * what getImageComposite returns, so that method yields null until the controls exist.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.AxesComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithGridLayout;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.combinedcontrols.SafetyFunctionHysteresisComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafetyLimitedIncrementController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Controls for the {@link SLI} safety function.
 * 
 */
public class SLIComponent extends ASafetyFunctionComponentWithGridLayout
{
  /**
   * Affects column 1 only, since GridData honours minimumWidth just for cells that grab horizontal
   * space.
   */
  private static final int CONTROLS_COL_MIN_WIDTH = 300;
  private DynamicImageComposite _dynamicImageComposite;
  private Composite _detailsCol1;
  private Composite _detailsCol2;

  /**
   * Constructor of {@link SLIComponent}.
   * 
   * @param controller
   *          the controller used to create these controls.
   */
  public SLIComponent(SafetyLimitedIncrementController controller)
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
    SafetyFunctionType type = getController().getSafetyFunction().getSafetyFunctionType();
    // SLI_M gets its own icon; every other type value, null included, falls back to the SLI icon.
    if (type == SafetyFunctionType.SLI_M)
    {
      return getImageFromRegistry("/images/safetyfunctions/icons/SLI_M.png"); //$NON-NLS-N$
    }
    else
    {
      return getImageFromRegistry("/images/safetyfunctions/icons/SLI.png"); //$NON-NLS-N$
    }
  }

  @Override
  public String getLongName()
  {
    return Messages.SLI_LongName;
  }

  @Override
  public SafetyLimitedIncrementController getController()
  {
    // The cast holds as long as the superclass returns the SafetyLimitedIncrementController handed
    // to the constructor.
    return (SafetyLimitedIncrementController) super.getController();
  }

  @Override
  protected void createSafetyFunctionConfigControls(Composite sfConfigComposite, GridLayout sfConfigCompositeLayout)
  {

    // Two outer columns hold, in creation order, the controls composite on the left and the image
    // parent on the right.
    sfConfigCompositeLayout.numColumns = 2;

    Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);

    // Set the layout with zero margins on the controls composite:
    GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
    controlsCompositeLayout.numColumns = 2;
    // Equal widths make column 2 as wide as column 1 even when it stays empty because the function
    // is not monitoring.
    controlsCompositeLayout.makeColumnsEqualWidth = true;
    controlsComposite.setLayout(controlsCompositeLayout);
    GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

    Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
    sfImageParentComposite.setLayout(new GridLayout());
    GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);

    // Stored so getImageComposite can return it once this method has run.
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
    // Column 2 is created unconditionally so the two-column grid keeps its shape; it is filled
    // only in the monitoring branch at the end.
    _detailsCol2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));
    // col 1:

    // Axis group
    Group axisGroup = new Group(_detailsCol1, SWT.NONE);
    axisGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    // The axis group does not grab horizontal space here, unlike in SDIComponent, so it keeps its
    // preferred width instead of stretching across column 1.
    axisGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
    axisGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Axes_Group_Title);
    AxesComboBox axisCombo = new AxesComboBox(axisGroup, "", getController(), getTitleArea()); //$NON-NLS-1$
    axisCombo.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

    // Position limit group
    Group positionLimitGroup = new Group(_detailsCol1, SWT.NONE);
    positionLimitGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SLI_PositionLimit_Group);
    positionLimitGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    positionLimitGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    // Two fields in one group edit the positive and negative increment parameters; their creation
    // order is their top-to-bottom order on screen.
    new PositionUnitField(positionLimitGroup, getController(), getTitleArea(), true, getController().getIncremementPositive());
    new PositionUnitField(positionLimitGroup, getController(), getTitleArea(), true, getController().getIncremementNegative());
    // Delay time group
    Group activationDelayGroup = new Group(_detailsCol1, SWT.NONE);
    activationDelayGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.TimingGroupTitle);
    activationDelayGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    GridLayout gridDelayTimeGroup = LayoutUtils.createDefaultGroupGridLayout(1, false);
    activationDelayGroup.setLayout(gridDelayTimeGroup);
    // Unlike SDIComponent, this delay field is not mapped to any boolean parameter, so nothing
    // here disables it.
    new SafetyFunctionNumericField(activationDelayGroup, getController(), getTitleArea(), true,
        getController().getDelayTimeParameter());

    // Only monitoring functions get the hysteresis composite. It receives both the value parameter
    // SLI_M_HYST_VALUE and the active flag SLI_M_HYST_ACTIVE; otherwise column 2 is left empty.
    if (getController().isMonitoringFunction())
    {
      // col2

      // Hysteresis group
      SafetyFunctionHysteresisComposite hysteresisControl = new SafetyFunctionHysteresisComposite(_detailsCol2, true, this, SafetyParameterNames.SLI_M_HYST_VALUE,
          SafetyParameterNames.SLI_M_HYST_ACTIVE);
      hysteresisControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    }

  }

  @Override
  protected DynamicImageComposite getImageComposite()
  {
    return _dynamicImageComposite;
  }
}
