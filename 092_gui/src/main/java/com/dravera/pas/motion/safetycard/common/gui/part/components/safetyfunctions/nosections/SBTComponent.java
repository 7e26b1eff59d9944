/*
 * Builds the editing panel for the SBT safety function: a two-column block of parameter controls
 * beside a dynamic image, and a bottom section with four step groups. Each step group binds an
 * enable checkbox, a current field, a duration field and a brake combo to that step's parameters.
 * Toggling a step checkbox or editing a step current queues an asynchronous re-check of the
 * current tolerance field, whose rule is MinMaxCurrentToleranceSBTRule. Those listeners
 * dereference _currentTol when they fire, so createSafetyFunctionConfigControls must have run
 * first. Adapters added to the safety function and to the card model are removed again by dispose
 * listeners on the owning widgets.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.AxesComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SBTBrakeComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SBTStepEnabledSafetyCheckbox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionRadioField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithGridLayout;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.StepActiveCheckboxEnableAdapter;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IFunctionRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MinMaxCurrentToleranceSBTRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.safetyFunction.IsSBTAxisIdEditingAllowed;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;

public class SBTComponent extends ASafetyFunctionComponentWithGridLayout {

  public SBTComponent(final ISafetyFunctionController controller) {
    super(controller);
  }

  @Override
  public Image getIcon() {
    // The icon is looked up through the inherited image registry by this path, not loaded from
    // disk on each call.
    return getImageFromRegistry("/images/safetyfunctions/icons/SBT.png");
  }

  @Override
  public String getLongName() {
    return Messages.SBT_LongName;
  }

  /**
   * Minimum width, in pixels, that the first details column keeps when the layout shrinks.
   */
  private static final int CONTROLS_COL_MIN_WIDTH = 300;

  /**
   * Set in createSafetyFunctionConfigControls and returned by getImageComposite, which gives null
   * before that.
   */
  private DynamicImageComposite _dynamicImageComposite;

  /**
   * Each createConfigGroup call adds one brake combo here, so after populateBottomSection there
   * are four, in step order.
   */
  private List<SBTBrakeComboBox> _brakeCombos = new ArrayList<SBTBrakeComboBox>();
  /**
   * Each createConfigGroup call adds that step's underlying checkbox Button here, in the same
   * order as _brakeCombos.
   */
  private List<Button> _checkBoxes = new ArrayList<Button>();
  /**
   * Assigned at the end of populateBrakeTestParamsGroup. The step checkbox and current listeners
   * call it, so it must be set before the first of those events fires.
   */
  private SafetyFunctionNumericFieldCurTol _currentTol;
  /**
   * Right-hand column of the controls composite, holding the brake test parameters group. It is
   * protected so subclasses can reach it.
   */
  protected Composite _detailsCol2;
  /**
   * Left-hand column, holding the axis, start and check groups. It keeps at least
   * CONTROLS_COL_MIN_WIDTH.
   */
  protected Composite _detailsCol1;

  /**
   * 
   * Extends SafetyFunctionNumericField providing {@link #updateCurrentTolerance()}.
   * 
   */
  private class SafetyFunctionNumericFieldCurTol extends SafetyFunctionNumericField {

    public SafetyFunctionNumericFieldCurTol(final Composite parent, final IParameterMapHolderController controller,
        final ITitleArea ta, final boolean isTwoRowLayout, final SafetyParameterNames paramNameInDB) {
      super(parent, controller, ta, isTwoRowLayout, paramNameInDB);
    }

    @Override
    protected IRule createRule(final String rulePath) {
      // The rulePath argument is ignored. The rule is always built from the controller's parameter
      // map holder and the inherited _function_parameterDDF, so its limits follow the current
      // parameter values.
      return new MinMaxCurrentToleranceSBTRule(getController().getParameterMapHolder(), _function_parameterDDF);
    }

    /**
     * Updates the Min/Max values in asynchronous fashion.
     */
    public void updateCurrentTolerance() {
      // Posting to the display queue runs handleModify after the current event has finished, so
      // the step value that triggered it is already applied.
      GUIUtils.getDisplay().asyncExec(new Runnable() {
        @Override
        public void run() {
          try {
            // Re-runs the inherited modify handling, so the tolerance field is checked again by
            // its rule. Exceptions are logged instead of being thrown on the UI thread.
            handleModify();
          } catch (Exception e) {
            MotionLogger.logError(e);
          }
        }
      });
    }

  };

  @Override
  protected void createSafetyFunctionConfigControls(final Composite sfConfigComposite,
      final GridLayout sfConfigCompositeLayout) {

    // There are two columns: the controls composite on the left and the image parent on the right.
    sfConfigCompositeLayout.numColumns = 2;

    Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);
    final GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
    controlsCompositeLayout.numColumns = 2;
    // The two details columns get equal width inside the controls composite.
    controlsCompositeLayout.makeColumnsEqualWidth = true;
    controlsComposite.setLayout(controlsCompositeLayout);
    // The controls composite does not grab extra space. Spare horizontal width goes to the image
    // parent, which grabs it below.
    GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

    Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
    sfImageParentComposite.setLayout(new GridLayout());
    GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);
    // The image composite is created by the factory inside its own parent so that parent can carry
    // its own GridLayout.
    _dynamicImageComposite = DynamicImageCompositeFactory.create(sfImageParentComposite, getController());

    _detailsCol1 = new Composite(controlsComposite, SWT.NONE);
    final GridLayout c1Layout = LayoutUtils.createDefaultGridLayout(1, true);
    _detailsCol1.setLayout(c1Layout);

    final GridData gdc1 = new GridData(SWT.FILL, SWT.TOP, true, true);
    // The first column fills and grabs space but never shrinks below 300 pixels.
    gdc1.minimumWidth = CONTROLS_COL_MIN_WIDTH;
    _detailsCol1.setLayoutData(gdc1);

    _detailsCol2 = new Composite(controlsComposite, SWT.NONE);
    final GridLayout c2Layout = LayoutUtils.createDefaultGridLayout(1, true);
    _detailsCol2.setLayout(c2Layout);
    // The second column fills the top area but does not grab extra horizontal space.
    _detailsCol2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));

    final Group axisGroup = new Group(_detailsCol1, SWT.NONE);
    axisGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    axisGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));
    // The title comes from the GUI resources Messages class, not from the imported logic Messages
    // used for SBT names.
    axisGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Axes_Group_Title);

    // The axis combo is created with an empty label, so the group title alone names it.
    final AxesComboBox axisCombo = new AxesComboBox(axisGroup, "", getController(), getTitleArea());
    axisCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    // Axis edits pass through IsSBTAxisIdEditingAllowed before the model is updated. The cast
    // adapts it to the IFunctionRule type the setter takes.
    axisCombo.setPreUpdateModelRule((IFunctionRule) new IsSBTAxisIdEditingAllowed());

    final Group startGroup = new Group(_detailsCol1, SWT.NONE);
    startGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    startGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));
    startGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Start_brake_test);

    // The SBT_DRIVE_ACT parameter shown here also decides whether the STO delay field in
    // populateBrakeTestParamsGroup is enabled.
    final SafetyFunctionRadioField driveCaughtInTheAct = new SafetyFunctionRadioField(startGroup, getController(),
        getTitleArea(), SafetyParameterNames.SBT_DRIVE_ACT);
    // The radio field is flagged as inverse and as IO-affected. Both flags are applied before it
    // is shown.
    driveCaughtInTheAct.setInverse(true);
    driveCaughtInTheAct.setIoAffected(true);

    final Group checkGroup = new Group(_detailsCol1, SWT.NONE);
    checkGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    checkGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));
    checkGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Check_brake_test);

    final SafetyFunctionNumericField timePeriod = new SafetyFunctionNumericField(checkGroup, getController(),
        getTitleArea(), true, SafetyParameterNames.SBT_PERIOD);
    // The field is packed to its preferred size right after creation, and the tolerance field
    // below is packed the same way.
    timePeriod.pack();
    final SafetyFunctionNumericField tolerance = new SafetyFunctionNumericField(checkGroup, getController(),
        getTitleArea(), true, SafetyParameterNames.SBT_TOLERANCE);
    tolerance.pack();

    final Group paramGroup = new Group(_detailsCol2, SWT.NONE);
    paramGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
    paramGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));
    paramGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Brake_test_parameters);
    // Every control in the parameters group is indented by 5 pixels.
    populateBrakeTestParamsGroup(paramGroup, 5);

  }

  /**
   * Populates group with safety parameters (to be created in UI) necessary for brake testing.
   * 
   * @param brakeTestParamGroup
   *          the group to be populated.
   * @param horizontalControlIndent
   *          the indent to set to each created control via layout data.
   */
  protected void populateBrakeTestParamsGroup(final Group brakeTestParamGroup, final int horizontalControlIndent) {
    // get position window parameter
    SafetyFunctionNumericField tolWindow = new PositionUnitField(brakeTestParamGroup, getController(), getTitleArea(),
        true, SafetyParameterNames.SBT_POSITION_WINDOW);
    // Each control gets its own GridData instance, because SWT layout data must not be shared
    // between controls.
    GridData gd2 = new GridData();
    gd2.horizontalIndent = horizontalControlIndent;
    tolWindow.setLayoutData(gd2);
    // get STO delay time parameter
    SafetyNumericField stoDelay = new SafetyFunctionNumericField(brakeTestParamGroup, getController(), getTitleArea(),
        true, SafetyParameterNames.SBT_DELAY_TIME);
    GridData gd3 = new GridData();
    gd3.horizontalIndent = horizontalControlIndent;
    stoDelay.setLayoutData(gd3);
    // The STO delay field's enabled state is tied to the SBT_DRIVE_ACT boolean, with
    // DISABLE_CONTROLS as the mapping mode.
    mapBooleanParamToControls(SafetyParameterNames.SBT_DRIVE_ACT.getParamName(), new ASafetyControl[] { stoDelay },
        ASafetyFunctionComponent.BooleanParamsEnableState.DISABLE_CONTROLS);

    SafetyFunctionNumericField stoTimeout = new SafetyFunctionNumericField(brakeTestParamGroup, getController(),
        getTitleArea(), true, SafetyParameterNames.SBT_ALL_TIMEOUT);
    GridData gd4 = new GridData();
    gd4.horizontalIndent = horizontalControlIndent;
    stoTimeout.setLayoutData(gd4);
    // get current tolerance parameter here
    SafetyFunctionNumericFieldCurTol currentTol = new SafetyFunctionNumericFieldCurTol(brakeTestParamGroup,
        getController(), getTitleArea(), true, SafetyParameterNames.SBT_CURRENT_TOL);
    GridData gd5 = new GridData();
    gd5.horizontalIndent = horizontalControlIndent;
    currentTol.setLayoutData(gd5);
    getModelObjectsToObserve();

    // assign to the member variable
    _currentTol = currentTol;
  }

  @Override
  public void populateBottomSection(final Composite bottomSection) {

    // The steps group holds the shared wait time field and then a grid of four step groups.
    final Group configurationsGroup = createGroup(bottomSection, Messages.SBT_Steps);

    // The false argument gives a single-row layout here, unlike the two-row fields in the upper
    // section.
    final SafetyFunctionNumericField timeBetweenSteps = new SafetyFunctionNumericField(configurationsGroup,
        getController(), getTitleArea(), false, SafetyParameterNames.SBT_WAIT_TIME);

    final Composite mainComposite = new Composite(configurationsGroup, SWT.SHADOW_ETCHED_IN);
    final GridData mainGridData = new GridData();
    // Four equal-width columns give one column per step group, filled left to right in creation
    // order.
    mainComposite.setLayout(new GridLayout(4, true));
    mainComposite.setLayoutData(mainGridData);

    // Each step group replaces createGroup's layout with a default GridLayout, then is filled with
    // that step's enable, current, duration and brake parameters.
    final Group step1Group = createGroup(mainComposite, Messages.SBT_Step_1);
    step1Group.setLayout(new GridLayout());
    final SBTStepCfgGroupControlsInfo cg0Info = createConfigGroup(step1Group, SafetyParameterNames.SBT_STEP1_ENABLE,
        SafetyParameterNames.SBT_STEP1_CURRENT, SafetyParameterNames.SBT_STEP1_DURATION,
        SafetyParameterNames.SBT_STEP1_BRAKE);

    final Group step2Group = createGroup(mainComposite, Messages.SBT_Step_2);
    step2Group.setLayout(new GridLayout());
    final SBTStepCfgGroupControlsInfo cg1Info = createConfigGroup(step2Group, SafetyParameterNames.SBT_STEP2_ENABLE,
        SafetyParameterNames.SBT_STEP2_CURRENT, SafetyParameterNames.SBT_STEP2_DURATION,
        SafetyParameterNames.SBT_STEP2_BRAKE);

    final Group step3Group = createGroup(mainComposite, Messages.SBT_Step_3);
    step3Group.setLayout(new GridLayout());
    final SBTStepCfgGroupControlsInfo cg2Info = createConfigGroup(step3Group, SafetyParameterNames.SBT_STEP3_ENABLE,
        SafetyParameterNames.SBT_STEP3_CURRENT, SafetyParameterNames.SBT_STEP3_DURATION,
        SafetyParameterNames.SBT_STEP3_BRAKE);

    final Group step4Group = createGroup(mainComposite, Messages.SBT_Step_4);
    step4Group.setLayout(new GridLayout());
    final SBTStepCfgGroupControlsInfo cg3Info = createConfigGroup(step4Group, SafetyParameterNames.SBT_STEP4_ENABLE,
        SafetyParameterNames.SBT_STEP4_CURRENT, SafetyParameterNames.SBT_STEP4_DURATION,
        SafetyParameterNames.SBT_STEP4_BRAKE);

    // The infos are passed in step order 1 to 4. Disposing bottomSection unregisters the adapter
    // built from them.
    initAxisSelectionBrakeComboUpdater(bottomSection, new SBTStepCfgGroupControlsInfo[] { cg0Info, cg1Info, cg2Info,
        cg3Info });
  }

  /**
   * Held in a field so the dispose listener can find and remove the exact instance it added.
   */
  private SBTAxisSelectionStepControlsUpdateAdapter _axisSelectionBrakeComboUpdater;

  /**
   * Registers an adapter on the safety function that updates the SBT step controls.
   * 
   * @param comboContainer
   *          the container in which the combos must have been created. this container's dispose listener will remove
   *          the adapter mentioned above.
   * @param sbtStepCfgControlsInfos
   *          information about the SBT step configuration controls.
   */
  private void initAxisSelectionBrakeComboUpdater(final Composite comboContainer,
      final SBTStepCfgGroupControlsInfo[] sbtStepCfgControlsInfos) {

    // The adapter is registered on the safety function's eAdapters, so it gets that function's
    // change notifications for the four steps.
    _axisSelectionBrakeComboUpdater = new SBTAxisSelectionStepControlsUpdateAdapter(sbtStepCfgControlsInfos);
    getController().getSafetyFunction().eAdapters().add(_axisSelectionBrakeComboUpdater);

    comboContainer.addDisposeListener(new DisposeListener() {
      @Override
      public void widgetDisposed(final DisposeEvent e) {
        // remove the adapter
        EList<Adapter> adapterList = getController().getSafetyFunction().eAdapters();
        // The null and contains checks make removal harmless if the adapter was never added or has
        // already been removed.
        if (_axisSelectionBrakeComboUpdater != null && adapterList.contains(_axisSelectionBrakeComboUpdater)) {
          adapterList.remove(_axisSelectionBrakeComboUpdater);
        }
      }
    });

  }

  private Group createGroup(final Composite composite, final String text) {
    // The group gets a one-column layout and the given title. Callers may replace the layout
    // afterwards.
    final Group group = new Group(composite, SWT.SHADOW_ETCHED_IN);
    group.setLayout(new GridLayout(1, true));
    group.setText(text);
    return group;
  }

  /**
   * 
   * Helper class which describes state of the SBT step configuration controls.
   * 
   */
  public class SBTStepCfgGroupControlsInfo {

    private final SBTStepEnabledSafetyCheckbox _enableControl;
    private final ASafetyControl _currentControl;
    private final ASafetyControl _durationControl;
    private final SBTBrakeComboBox _brakeSelectionControl;
    private final StepActiveCheckboxEnableAdapter _enableCheckboxAdapter;

    /**
     * Constructor.
     */
    public SBTStepCfgGroupControlsInfo(final SBTStepEnabledSafetyCheckbox enableControl,
        final ASafetyControl currentControl, final ASafetyControl durationControl,
        final SBTBrakeComboBox brakeSelectionControl, final StepActiveCheckboxEnableAdapter enableCheckboxAdapter) {
      super();
      _enableControl = enableControl;
      _currentControl = currentControl;
      _durationControl = durationControl;
      _brakeSelectionControl = brakeSelectionControl;
      _enableCheckboxAdapter = enableCheckboxAdapter;
    }

    /**
     * @return the enableControl
     */
    public SBTStepEnabledSafetyCheckbox getEnableControl() {
      return _enableControl;
    }

    /**
     * @return the currentControl
     */
    public ASafetyControl getCurrentControl() {
      return _currentControl;
    }

    /**
     * @return the durationControl
     */
    public ASafetyControl getDurationControl() {
      return _durationControl;
    }

    /**
     * @return the brakeSelectionControl
     */
    public SBTBrakeComboBox getBrakeSelectionControl() {
      return _brakeSelectionControl;
    }

    /**
     * @return the enableCheckboxAdapter
     */
    public StepActiveCheckboxEnableAdapter getEnableCheckboxAdapter() {
      return _enableCheckboxAdapter;
    }

  }

  /**
   * Creates the controls describing one SBT testing step configuration (current, duration, brake combo and enable
   * checkbox). The returned value is a helper structure describing state of the created controls - this info is
   * mostly used to update the controls' states after axis selection occurs (please check
   * {@link #initAxisSelectionBrakeComboUpdater(Composite, SBTStepCfgGroupControlsInfo[])}).
   * 
   * @param group
   *          the group to populate.
   * @param enableParam
   *          the enable parameter of step configuration.
   * @param currentParamName
   *          the current parameter of step configuration.
   * @param durationParamName
   *          the duration parameter of step configuration.
   * @param brakeParamName
   *          the brake parameter of step configuration.
   * @return a {@link SBTStepCfgGroupControlsInfo} structure with created controls.
   */
  public SBTStepCfgGroupControlsInfo createConfigGroup(final Composite group, final SafetyParameterNames enableParam,
      final SafetyParameterNames currentParamName, final SafetyParameterNames durationParamName,
      final SafetyParameterNames brakeParamName) {
    // Creation order is current, duration, combo, checkbox. The checkbox needs the combo passed to
    // its constructor, so it must come last.
    final SafetyFunctionNumericField current = new SafetyFunctionNumericField(group, getController(), getTitleArea(),
        false, currentParamName);
    final SafetyFunctionNumericField duration = new SafetyFunctionNumericField(group, getController(), getTitleArea(),
        false, durationParamName);
    final SBTBrakeComboBox combo = new SBTBrakeComboBox(group, getController(), getTitleArea(), true, brakeParamName);
    final SBTStepEnabledSafetyCheckbox safetyFunctionCheckBox = new SBTStepEnabledSafetyCheckbox(group, getController(),
        getTitleArea(), enableParam, combo);

    // Moving the checkbox above the current field puts it first in layout order, so it shows at
    // the top of the step group.
    safetyFunctionCheckBox.moveAbove(current);

    // Toggling a step can change the limits of the tolerance rule, so the tolerance field is
    // checked again.
    safetyFunctionCheckBox.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        _currentTol.updateCurrentTolerance();
      }
    });

    // Listening to SWT.Modify on the raw text field rechecks the tolerance on every keystroke, not
    // only once the value is committed.
    current.getField().addListener(SWT.Modify, new Listener() {
      @Override
      public void handleEvent(final Event e) {
        _currentTol.updateCurrentTolerance();
      }
    });
    final Button checkbox = safetyFunctionCheckBox.getControl();
    _checkBoxes.add(checkbox);
    _brakeCombos.add(combo);

    // a gui control is disabled if its corresponding checkbox is unchecked
    // the adapter property eAdapters take care of enabling/disabling based on the state of check box value
    final StepActiveCheckboxEnableAdapter cbEnableAdapter = new StepActiveCheckboxEnableAdapter(
        safetyFunctionCheckBox, combo, brakeParamName);
    // Registered on the whole safety card model, not the safety function, and removed when the
    // checkbox is disposed.
    _controller.getCardController().getSafetyCardModel().eAdapters().add(cbEnableAdapter);
    // Sets the checkbox once from the combo's current selection, so it is correct before any model
    // notification arrives.
    cbEnableAdapter.setCheckBoxStateFromSelectionIndex();

    safetyFunctionCheckBox.addDisposeListener(createCheckboxAdapterRemover(cbEnableAdapter));

    // Current, duration and brake combo are right-aligned in their cells, while the checkbox keeps
    // its default alignment.
    LayoutUtils.setGridDataHorizontalAlignment(current, SWT.RIGHT);
    LayoutUtils.setGridDataHorizontalAlignment(duration, SWT.RIGHT);
    LayoutUtils.setGridDataHorizontalAlignment(combo, SWT.RIGHT);

    // The returned info bundles the created controls and the adapter registered above.
    return new SBTStepCfgGroupControlsInfo(safetyFunctionCheckBox, current, duration, combo, cbEnableAdapter);
  }

  /**
   * Creates listener for dispose event that will unregister the given input adapter.
   */
  private DisposeListener createCheckboxAdapterRemover(final StepActiveCheckboxEnableAdapter cbEnableAdapter) {
    return new DisposeListener() {
      @Override
      public void widgetDisposed(final DisposeEvent e) {
        // Removes the specific adapter captured for this step's checkbox, leaving the other steps'
        // adapters on the card model in place.
        _controller.getCardController().getSafetyCardModel().eAdapters().remove(cbEnableAdapter);
      }
    };
  }

  @Override
  protected DynamicImageComposite getImageComposite() {
    // Gives the factory-created composite, or null if createSafetyFunctionConfigControls has not
    // yet run.
    return _dynamicImageComposite;
  }

}
