/*
 * Builds the configuration page for the safely limited position function, in its plain and
 * monitoring variants, around a SafelyLimitedPositionController.
 * createSafetyFunctionConfigControls lays out the axis, position range, inversion, delay,
 * monitoring type and, for the monitoring variant, hysteresis controls. It also adds two buttons
 * that copy the current position into the max or min position field. In every method that reads
 * position data, the controller's isMonitoringFunction result picks either the plain or the
 * monitor stat data store. The buttons are enabled only when that store's timestamp differs from
 * Messages.Not_Available and the card grants FullAccess; this is rechecked after the controls are
 * built, on updateFromModel, and on each drive connection change registered in addBottomArea.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.AxesComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionBoolComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.OnlineStatusListenerHelper;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.SafetyCardStatComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithGridLayout;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.combinedcontrols.SafetyFunctionHysteresisComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.StatDataStore;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafelyLimitedPositionController;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

@SuppressWarnings("PMD.GodClass")

public class SLPComponent extends ASafetyFunctionComponentWithGridLayout {

    /**
     * Minimum width in pixels of the left details column; the controls composite makes its two
     * columns equal width, so the right column is widened to match.
     */
    private static final int CONTROLS_COL_MIN_WIDTH = 300;

    /**
     * Created through the factory in createSafetyFunctionConfigControls and handed to the base
     * class by getImageComposite; null before that method runs.
     */
    private DynamicImageComposite _dynamicImageComposite;

    private Composite _detailsCol1;

    private Composite _detailsCol2;

    /**
     * Fills the max position field from the active stat data store; held as a field so its enabled
     * state can be reset after creation by updateMotorPositionButtonsStatus and updateFromModel.
     */
    private Button _setMaxSpeedCurrentPosition;

    /**
     * Counterpart of the max button for the min position field, enabled and disabled together with
     * it.
     */
    private Button _setMinSpeedCurrentPosition;

    /**
     * Created in addBottomArea and null until then, which is why both focus handlers check it
     * before forwarding.
     */
    private SafetyCardStatComponent _statComponent;

    /**
     * Delivers drive online-state changes for this controller; its listener is attached in
     * addBottomArea and released in destroyUIControls.
     */
    private OnlineStatusListenerHelper _onlineStatusListenerHelper;

    public SLPComponent(SafelyLimitedPositionController controller) {
        super(controller);

        // The helper is built here, but no listener is attached until addBottomArea runs.
        _onlineStatusListenerHelper = new OnlineStatusListenerHelper(controller);
    }

    @Override
    public Image getIcon() {
        // The icon follows the type reported by the controller's safety function; any type other
        // than SLS_M gets the plain SLP icon.
        SafetyFunctionType type = getController().getSafetyFunction()
                                                 .getSafetyFunctionType();
        if (type == SafetyFunctionType.SLS_M) {
            return getImageFromRegistry("/images/safetyfunctions/icons/SLP_M.png");
        }
        return getImageFromRegistry("/images/safetyfunctions/icons/SLP.png");
    }

    @Override
    public String getLongName() {
        return Messages.SLP_LongName;
    }

    @Override
    protected void destroyUIControls() {
        // Detaches the online-status listener attached in addBottomArea before the base teardown
        // runs.
        _onlineStatusListenerHelper.onDestroyUIControls();
        super.destroyUIControls();
    }

    @Override
    @SuppressWarnings({"PMD.NPathComplexity", "PMD.ExcessiveMethodLength"})
    protected void createSafetyFunctionConfigControls(Composite sfConfigComposite, GridLayout sfConfigCompositeLayout) {

        // Two columns: the controls composite on the left and the image on the right, with the
        // info box above them.
        sfConfigCompositeLayout.numColumns = 2;

        //SLP Info Text field
        //=======================================================
        Composite infoComposite = new Composite(sfConfigComposite, SWT.NONE);
        GridData infoCompositeLayoutData = new GridData(SWT.FILL, SWT.TOP, true, false);
        // Spanning both columns puts the encoder note across the full width above the controls and
        // the image.
        infoCompositeLayoutData.horizontalSpan = 2;
        infoComposite.setLayoutData(infoCompositeLayoutData);
        infoComposite.setLayout(LayoutUtils.createDefaultGridLayout(1, false));
        Group infoGroup = new Group(infoComposite, SWT.NONE);
        infoGroup.setText(Messages.Information);
        GridData infoGroupGridData = new GridData(SWT.FILL, SWT.TOP, true, false);
        infoGroup.setLayoutData(infoGroupGridData);
        infoGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
        // SWT.WRAP lets the encoder note wrap inside the group instead of forcing the page wider.
        Label infoLabel = new Label(infoGroup, SWT.WRAP);
        infoLabel.setText(Messages.SLP_EncoderInfo);
        // =======================================================

        //Controls composite
        Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);
        GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
        controlsCompositeLayout.numColumns = 2;
        // Equal widths make _detailsCol1 and _detailsCol2 the same size, so the 300-pixel minimum
        // set on col1 also holds for col2.
        controlsCompositeLayout.makeColumnsEqualWidth = true;
        controlsComposite.setLayout(controlsCompositeLayout);
        // The controls take no extra space; the image parent created next grabs the spare
        // horizontal room.
        GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

        Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
        sfImageParentComposite.setLayout(new GridLayout());
        GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);

        // The composite built here is what getImageComposite later returns to the base class.
        _dynamicImageComposite = DynamicImageCompositeFactory.create(sfImageParentComposite, getController());

        // col1 contains details settings (axis selection, delay time etc.) for adding control elements to be displayed
        // on the left side
        _detailsCol1 = new Composite(controlsComposite, SWT.NONE);
        // A single column stacks children top to bottom in creation order, so the max button sits
        // above the range group and the min button below it.
        GridLayout c1Layout = LayoutUtils.createDefaultGridLayout(1, true);
        _detailsCol1.setLayout(c1Layout);
        GridData gdc1 = new GridData(SWT.FILL, SWT.TOP, true, true);
        gdc1.minimumWidth = CONTROLS_COL_MIN_WIDTH;
        _detailsCol1.setLayoutData(gdc1);

        // col2 contains details settings (monitoring type selection, hysteresis etc.) for adding control elements to be displayed
        // on the right side
        _detailsCol2 = new Composite(controlsComposite, SWT.NONE);
        GridLayout c2Layout = LayoutUtils.createDefaultGridLayout(1, true);
        _detailsCol2.setLayout(c2Layout);
        _detailsCol2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));

        //Axis send selection
        //===========================================================================
        Group axisGroup  = new Group(_detailsCol1, SWT.NONE);
        axisGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
        axisGroup.setLayoutData( new GridData(SWT.FILL, SWT.TOP, false, false));
        axisGroup.setText( com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Axes_Group_Title);
        AxesComboBox axisCombo = new AxesComboBox(axisGroup, "", getController(), getTitleArea());
        axisCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        // The axis is shown for information only and cannot be changed from this page.
        axisCombo.setPermanentlyReadOnly(true);

        //Set maxposition button
        //===========================================================================
        _setMaxSpeedCurrentPosition = new Button(_detailsCol1, SWT.NONE);
        _setMaxSpeedCurrentPosition.setImage(ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/CurrentPosition.png")); //$NON-NLS-1$ //$NON-NLS-2$
        _setMaxSpeedCurrentPosition.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Set_Current_Position);
        _setMaxSpeedCurrentPosition.setToolTipText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Current_Position_Max_Tooltip);

        //Position Range Limit Group
        //===========================================================================
        // Creating the Group box for SLP logic
        Group positionLimitGroup = new Group(_detailsCol1, SWT.NONE); 
        positionLimitGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SLP_PositionRangeLimit_Group);
        positionLimitGroup.setLayoutData(LayoutUtils.getFillHorizontalOnly());
        positionLimitGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, true));
        // Only this layout data takes effect, because it replaces the one set two statements
        // above; the group fills horizontally and grabs vertical space.
        positionLimitGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));
        // Creating the MaxPosition box for SLP logic
        PositionUnitField maxPosition= new PositionUnitField(positionLimitGroup, getController(), getTitleArea(), true, getController().getMaxPositionParameter()); 
        // Creating the MinPosition box for SLP logic
        PositionUnitField minPosition= new PositionUnitField(positionLimitGroup, getController(), getTitleArea(), true, getController().getMinPositionParameter()); 
          // adding the min position button
        _setMinSpeedCurrentPosition = new Button(_detailsCol1, SWT.NONE);
        _setMinSpeedCurrentPosition.setImage(ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/CurrentPosition.png")); //$NON-NLS-1$ //$NON-NLS-2$
        _setMinSpeedCurrentPosition.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Set_Current_Position);
        _setMinSpeedCurrentPosition.setToolTipText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Current_Position_Min_Tooltip);
        // adding the Invert Safe Range box for SLP logic
        Composite inversionComposite = new Composite(_detailsCol1, SWT.NONE);
        inversionComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
        inversionComposite.setLayout(LayoutUtils.createDefaultGridLayout(1, false));
        SafetyFunctionCheckBox positionRangeInvert= new SafetyFunctionCheckBox(inversionComposite, getController(), getTitleArea(), getController().getSafeRangeParameter());
        GridData positionRangeInvertGridData = new GridData();
        // The 24-pixel indent moves the invert checkbox right of the column edge.
        positionRangeInvertGridData.horizontalIndent = 24;
        positionRangeInvert.setLayoutData(positionRangeInvertGridData);		
        
        //Delay time field
        //===========================================================================
        Group delayTimeGroup = new Group(_detailsCol1, SWT.NONE);
        delayTimeGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.TimingGroupTitle);
        GridLayout gridDelayTimeGroup = LayoutUtils.createDefaultGroupGridLayout(1, true);
        delayTimeGroup.setLayout(gridDelayTimeGroup);
        GridData delLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
        delayTimeGroup.setLayoutData(delLayoutData);
        // adding the Delay Time box for SLP logic
        new SafetyFunctionNumericField(delayTimeGroup, getController(), getTitleArea(), true, getController()
                .getDelayTimeParameter());

        // Creating the Group boxes for SLP-M logic
        // Group title = Monitoring Type
        //===========================================================================
        Group monitoringTypeGroup = new Group(_detailsCol2, SWT.NONE); 
        monitoringTypeGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.MonitoringGroupTitle);
        monitoringTypeGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));                  
        monitoringTypeGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
        // Built for both variants and bound to the controller's constant-monitor parameter.
        new SafetyFunctionBoolComboBox(monitoringTypeGroup, getController().getConstMonitorParameter(), getController(), getTitleArea(), false); 

        // determine if SF is SLP or SLP_M (SF get from SLPComponent)
        final boolean isSLPMonitoring = getController().isMonitoringFunction();

        // Creating the SLP-M specific elements
        // ====================================
        if (isSLPMonitoring) { 
            // Hysteresis
            SafetyFunctionHysteresisComposite hysteresisControl = new SafetyFunctionHysteresisComposite(_detailsCol2, true, this, SafetyParameterNames.SLP_M_HYST_VALUE, SafetyParameterNames.SLP_M_HYST_ACTIVE);
            hysteresisControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        }

        //update motor position button status
        //===========================================================================
        updateMotorPositionButtonsStatus();
        _setMaxSpeedCurrentPosition.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Reads the plain store's position first, then replaces it with the monitor
                // store's position when the page is the monitoring variant.
                String currentPosition = _controller.getCardController()
                                                    .getSafelyLimitedPositionDataStore()
                                                    .getPos();
                if (isSLPMonitoring) {
                    currentPosition = _controller.getCardController()
                                                 .getSafelyLimitedPositionMonitorDataStore()
                                                 .getPos();
                }
                // The position string is written only while the field widget is still alive.
                if (maxPosition != null && !maxPosition.isDisposed()) {
                    maxPosition.getField()
                              .setText(currentPosition);
                }
                    // Runs whether or not the field text was written.
                    maxPosition.displayDefaultMessage();
                }
          });
        
        _setMinSpeedCurrentPosition.addSelectionListener(new SelectionAdapter() {

          @Override
          public void widgetSelected(SelectionEvent e) {
              // Same flow as the max button, but it fills the min field.
              String currentPosition = _controller.getCardController()
                                                   .getSafelyLimitedPositionDataStore()
                                                   .getPos();
              if (isSLPMonitoring) {
                  currentPosition = _controller.getCardController()
                                               .getSafelyLimitedPositionMonitorDataStore()
                                               .getPos();
              }
              if (minPosition != null && !minPosition.isDisposed()) {
                  minPosition.getField()
                            .setText(currentPosition);
              }
                  minPosition.displayDefaultMessage();
              }
        });
        }

    /**
     * Enables both position buttons only if the active store has a timestamp and the card grants
     * FullAccess; for example, a timestamp equal to Messages.Not_Available gives false even with
     * full access.
     */
    protected void updateMotorPositionButtonsStatus() {
        // Starts false, so any exception in the lookups below leaves the buttons disabled.
        boolean buttonEnabled = false;
        try {
            SafetyCardInformation safetyCardInformation = _controller.getCardController()
                                                                    .getSafetyCardModel()
                                                                    .getInformation();
            String timestamp;
            final boolean isSLPMonitoring = getController().isMonitoringFunction();
            if (isSLPMonitoring) {
                timestamp = _controller.getCardController()
                                       .getSafelyLimitedPositionMonitorDataStore()
                                       .getTimestamp();
            } else {
                timestamp = _controller.getCardController()
                                       .getSafelyLimitedPositionDataStore()
                                       .getTimestamp();
            }
            // A null timestamp would throw here and drop into the catch, leaving buttonEnabled
            // false.
            boolean timeStampAvailable = !timestamp.equals(Messages.Not_Available);
            boolean fullAccessOffline = SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation); //Offline Full Access allowed
            buttonEnabled = timeStampAvailable && fullAccessOffline;
        } catch (Exception ex) {
            // The failure is logged and swallowed, and the enable step below still runs with
            // false.
            MotionLogger.logError(ex);
        }
        // The guards let this method run before the buttons are created or after they are
        // disposed.
        if (!isNullOrDisposed(_setMaxSpeedCurrentPosition)) {
            _setMaxSpeedCurrentPosition.setEnabled(buttonEnabled);
        }
        if (!isNullOrDisposed(_setMinSpeedCurrentPosition)) {
            _setMinSpeedCurrentPosition.setEnabled(buttonEnabled);
        }
    }

    @Override
    public void addBottomArea(Composite composite) {

        // Create common box for status and progress
        //===========================================================================
        Composite bottomComposite = new Composite(composite, SWT.BORDER); 
        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false); 
        // Fixed 60-pixel height hint for the status box.
        gridData.heightHint = 60;
        GridLayout statusAndProgressGridLayout = new GridLayout(1, false);
        bottomComposite.setLayout(statusAndProgressGridLayout);
        bottomComposite.setLayoutData(gridData);

        // Status box for SLP logic
        //===========================================================================
        StatDataStore slpDataStore =
                _controller.getCardController()
                           .getSafelyLimitedPositionDataStore();
        // Uses the same store choice as the position buttons, so the status box and the buttons
        // show the same variant's data.
        final boolean isSLPMonitoring = getController().isMonitoringFunction();
        if (isSLPMonitoring) {
            slpDataStore = _controller.getCardController()
                                      .getSafelyLimitedPositionMonitorDataStore();
        }
        // The status label is the Current_Position message with a colon appended, for example
        // "Position" becomes "Position:".
        _statComponent =
                new SafetyCardStatComponent(_controller, bottomComposite, this, true, slpDataStore, "", new StringBuilder(String.valueOf(
                        com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Current_Position)).append(":")
                                                                                                              .toString(), true);
        // Registered with the base class as a child component of this page.
        addChildComponent(_statComponent);

        // From here on, each drive connection change calls connectionStateChanged until
        // destroyUIControls releases the helper.
        _onlineStatusListenerHelper.attachListenerToDriveOnlineState(this::connectionStateChanged);
    }

    @Override
    protected DynamicImageComposite getImageComposite() {
        // Null until createSafetyFunctionConfigControls has run.
        return _dynamicImageComposite;
    }

    @Override
    public SafelyLimitedPositionController getController() {
        // Narrows the base type to the controller type this component's constructor accepts.
        return (SafelyLimitedPositionController) super.getController();
    }

    public void connectionStateChanged(ConnectionState state) {
        // The state value is ignored; asyncExec queues the button check on the display thread,
        // where SWT requires widget access, and returns without waiting.
        GUIUtils.getDisplay()
                .asyncExec(new Runnable() {

                    @Override
                    public void run() {
                        updateMotorPositionButtonsStatus();
                    }
                });
    }

    @Override
    public void updateFromModel() {
        // Runs the base refresh first, then re-evaluates the position buttons with the same rule
        // as updateMotorPositionButtonsStatus but without its exception handling.
        super.updateFromModel();

        SafetyCardInformation safetyCardInformation = _controller.getCardController()
                                                                 .getSafetyCardModel()
                                                                 .getInformation();

        final boolean permission = SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation);
        StatDataStore slpDataStore = _controller.getCardController()
                                                .getSafelyLimitedPositionDataStore();
        final boolean isSLPMonitoring = getController().isMonitoringFunction();
        if (isSLPMonitoring) {
            slpDataStore = _controller.getCardController()
                                      .getSafelyLimitedPositionMonitorDataStore();
        }
        // Returns early if either button is missing or disposed, for example when the model
        // updates before the config controls are built.
        if (isNullOrDisposed(_setMaxSpeedCurrentPosition) || isNullOrDisposed(_setMinSpeedCurrentPosition)) {
            return;
        } else {
            boolean availability = !slpDataStore.getTimestamp()
                                                .equals(Messages.Not_Available);
            _setMaxSpeedCurrentPosition.setEnabled(permission && availability);
            _setMinSpeedCurrentPosition.setEnabled(permission && availability);
        }
    }

    @Override
    public void focusGained() {
        super.focusGained();
        // Forwards focus to the status box only after addBottomArea has created it.
        if (_statComponent != null) {
            _statComponent.focusGained();
        }
    }

    @Override
    public void focusLost() {
        super.focusLost();
        // Mirrors focusGained, so the status box sees matching gain and loss calls once it exists.
        if (_statComponent != null) {
            _statComponent.focusLost();
        }
    }
}
