/*
 * Builds the units page of a safety card editor, where the card's position unit (numerator,
 * denominator, name, decimal places) is shown, edited and compared with the unit stored in the
 * axis's AxisInfo. The constructor caches the four AxisInfo values; addContents then builds the
 * comparison panel, the scaling group with its conversion-data and usage subcomponents, and a
 * one-second timer. Each timer tick reads the card's unit parameters and, when they changed,
 * recalculates the scaling factor and pushes the texts to the UI thread with asyncExec. An adapter
 * on the model's editor data, attached while the page has focus, refreshes the cached AxisInfo
 * values and their read-only texts. Two buttons turn the cached values or the unit wizard's result
 * into undoable model changes.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.units;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.gui.Activator;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionTextField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.UnitsConversionDataComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.model.UnitWizardResultModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.UpdateUnitsFromStoberModifier;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitConversionDataComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitsComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitsUsageComponentController;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.ScalingCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.logic.PASdriveUnitConverter;
import com.dravera.pas.motion.unitwizard.logic.pasdrive.UnitFactory;
import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.Output;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.window.Window;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class UnitsComponent extends ABaseSafetyCardComponent
{

    /**
     * Never read or assigned here.
     */
    EContentAdapter _onlineAdapter;

    // contains all elements for the calculation of scaling factor
    private UnitsConversionDataComponent _unitsConversionDataComponent;

    /**
     * Created by addTopComponents; setReadOnly dereferences it, so it must exist before
     * setReadOnly runs.
     */
    private UnitsUsageComponent          _unitsUsageComponent;

    // periodically refreshes the scaling display
    private Timer                        _timer;

    /**
     * Hidden at creation; its text is only set through the timer's setScalingHintText.
     */
    private Label                        _labelScalingHint;

    // fields for the PSC values
    private SafetyFunctionNumericField   _unitNumeratorField;
    /**
     * The four fields are bound to the card's own unit parameters and stay editable, unlike the
     * read-only AxisInfo texts further down.
     */
    private SafetyFunctionNumericField   _unitDenominatorField;
    private SafetyFunctionTextField      _unitNameField;
    private SafetyFunctionNumericField   _unitDecimalField;
    /**
     * Fixed in the constructor from the controller's UnitConversionSettings and used for every
     * AxisInfo lookup.
     */
    private int                          _axisId;

    /**
     * Not used by the rest of the class.
     */
    private enum UNITS
    {
        M,
        DM,
        CM,
        MM,
        _100uM,
        _10uM,
        _uM,
        _100NM,
        _10NM,
        INCH
        {
            @Override
            public String getLocalized()
            {
                return Messages.UNIT_CALCULATOR_Position_Unit_inch;
            }
        },
        MILS
        {
            @Override
            public String getLocalized()
            {
                return Messages.UNIT_CALCULATOR_Position_Unit_mils;
            }
        },
        DEG
        {
            @Override
            public String getLocalized()
            {
                return Messages.UNIT_CALCULATOR_Position_Unit_degree;
            }
        };

        public String getLocalized()
        {
            // Default label: the constant name in lower case with underscores removed, so _100uM
            // gives "100um" and MM gives "mm"; INCH, MILS and DEG override this with localized
            // messages.
            return this.toString().toLowerCase().replace("_", "");
        }
    }

    // values from DS6
    private Integer _posUnitDecimal   = null;
    /**
     * A null in any of these four means AxisInfo is missing or leaves that attribute unset; the
     * apply button needs all four to be non-null.
     */
    private Long    _posUnitNumerator = null;
    private Long    _posUnitDenominator = null;
    private String  _posUnitName      = null;
    private Button _buttonApply;
    private Button _launchUnitWizardButton;

    /**
     * Shared by the timer task, which calls it from the timer thread on every changed tick.
     */
    private ScalingCalculator _calculator = new ScalingCalculator();

    /**
     * Added to the editor data's adapters on focus gain and removed on focus loss or disposal, so
     * it only reacts while the page is active.
     */
    private UISyncedModelChangeAdapter _editorDataModelObserver;

    /**
     * This and the next three texts are the read-only right-hand column, filled from the cached
     * AxisInfo values by updateControlsWithINIData.
     */
    private Text _numeratorText;

    private Text _denominatorText;

    private Text _unitText;

    private Text _decimalPointsText;

    /**
     * Must be given a UnitsComponentController, as the cast below requires.
     */
    public UnitsComponent(IBaseComponentController controller)
    {
        super(controller);
        UnitsComponentController controllerUnits = (UnitsComponentController) controller;
        _axisId = controllerUnits.getUnitsConvertionSettings().getAxisID();
        // Loads the cached AxisInfo values before any control exists, so addOvertakePanel can set
        // the apply button's state and fill the texts on creation.
        updateFromAxisInfo();

        // With BEFORE, the base adapter's handling runs first (it is called as the first step of
        // handleNotifyChanged below) before this page reloads its values.
        _editorDataModelObserver = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.BEFORE)
        {
            @Override
            protected void handleNotifyChanged(Notification msg)
            {
                super.handleNotifyChanged(msg);
                try
                {
                    // Reload first, then redraw: the texts are filled from the fields this call
                    // just refreshed. Errors are logged so that a failing refresh does not escape
                    // the notification.
                    updateFromAxisInfo();
                    updateControlsWithINIData();
                }
                catch (Exception e)
                {
                    MotionLogger.logError("Error while trying to update unit editor with INI data from model",
                            "com.dravera.pas.motion.safetycard.common.gui", e);
                }
            }
        };
    }

    @Override
    public void focusGained()
    {
        super.focusGained();
        // Start listening only while focused; focusLost undoes this.
        observeEditorDataInModel(true);
    }

    @Override
    public void focusLost()
    {
        super.focusLost();
        observeEditorDataInModel(false);
    }

    /**
     * Adds or removes the editor-data adapter on the card model; adding checks contains first, so
     * repeated focus gains never register the adapter twice and a change never fires it twice.
     */
    private void observeEditorDataInModel(boolean observe)
    {
        try
        {
            EList<Adapter> editorDataAdapters = getController().getCardController()
                    .getSafetyCardModel().getEditorData().eAdapters();
            if (observe)
            {
                if (!editorDataAdapters.contains(_editorDataModelObserver))
                {
                    editorDataAdapters.add(_editorDataModelObserver);
                }
            }
            else
            {
                // Removing an adapter that is not in the list leaves the list unchanged, so
                // focusLost and the dispose listener may both call this.
                getController().getCardController().getSafetyCardModel().getEditorData()
                        .eAdapters().remove(_editorDataModelObserver);
            }
        }
        catch (Exception e)
        {
            // Picks the verb for the log text, giving "Error while trying to stop observing ..."
            // when removal fails.
            String action = (observe) ? "start" : "stop";
            MotionLogger.logError(
                    "Error while trying to %s observing unit editor with INI data from model".formatted(action),
                    "com.dravera.pas.motion.safetycard.common.gui", e);
        }
    }

    /**
     * Copies the four unit attributes of this axis's AxisInfo into the cached fields; an attribute
     * counts only when isSet reports it explicitly set, so a default value is not offered for
     * applying.
     */
    private void updateFromAxisInfo()
    {
        AxisInfo axisInfo = SafetyCardConfigUtil.getAxisInfoIfExists(
                getController().getCardController().getSafetyCardModel(), _axisId);

        if (axisInfo != null)
        {
            _posUnitDecimal = axisInfo.isSetPosUnitDecimal() ? axisInfo.getPosUnitDecimal() : null;
            _posUnitNumerator = axisInfo.isSetPosUnitNumerator() ? Long.valueOf(axisInfo.getPosUnitNumerator()) : null;
            _posUnitDenominator = axisInfo.isSetPosUnitDenominator() ? Long.valueOf(axisInfo.getPosUnitDenominator())
                    : null;
            _posUnitName = axisInfo.isSetPosUnitName() ? axisInfo.getPosUnitName() : null;
        }
        else
        {
            // No AxisInfo for this axis id: clear everything, which disables the apply button on
            // its next update.
            _posUnitDecimal = null;
            _posUnitNumerator = null;
            _posUnitDenominator = null;
            _posUnitName = null;
        }
    }

    private boolean areAllStoberValuesAvailable()
    {
        // True only when all four cached values are present.
        boolean result = _posUnitDecimal != null && _posUnitDenominator != null && _posUnitName != null
                && _posUnitNumerator != null;
        return result;
    }

    @Override
    protected void destroyUIControls()
    {
        if (_timer != null)
        {
            // Stops further ticks; without this the timer thread would keep queuing UI updates for
            // a page whose controls are gone.
            _timer.cancel();
        }
        super.destroyUIControls();
    }

    public UnitsComponentController getUnitsComponentController()
    {
        // Cast is valid because the constructor already required a UnitsComponentController.
        return (UnitsComponentController) _controller;
    }

    @Override
    public String getName()
    {
        return _controller.getName();
    }

    @Override
    public SafetyComponentType getComponentType()
    {
        return SafetyComponentType.UNITS;
    }

    @Override
    public Image getIcon()
    {
        return ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/units.png");
    }

    @Override
    public void addContents(Composite contentArea)
    {

        // Getting the Composite of the Units Resolution page
        addOvertakePanel(contentArea);
        Group unitsResolutionGroup = createUnitsResGroup(contentArea);
        addTopComponents(unitsResolutionGroup);

        // Placed as the last row of the scaling group, below the conversion data and usage
        // sections.
        _labelScalingHint = new Label(unitsResolutionGroup, SWT.NONE);
        GridData gd = new GridData();
        gd.horizontalIndent = 10;
        _labelScalingHint.setForeground(GUIUtils.getDisplay().getSystemColor(SWT.COLOR_RED));
        _labelScalingHint.setLayoutData(gd);
        _labelScalingHint.setVisible(false);

        _timer = new Timer();
        // Runs first with no delay and then every 1000 ms on the timer's own thread; the task
        // itself moves widget work to the UI thread.
        _timer.scheduleAtFixedRate(new UpdateTimer(this), 0, 1000);

        // Called only after addTopComponents, since setReadOnly uses _unitsUsageComponent.
        setReadOnly(_controller.isReadyOnly());

        // Removes the model adapter when the page is disposed while it still has focus, where no
        // focusLost arrives.
        _componentComposite.addDisposeListener(new DisposeListener()
        {
            @Override
            public void widgetDisposed(DisposeEvent e)
            {
                observeEditorDataInModel(false);
            }
        });
    }

    /**
     * Builds a three-column row: the card's editable unit fields on the left, the apply and wizard
     * buttons in the middle, and read-only texts showing the AxisInfo values on the right.
     */
    private void addOvertakePanel(Composite contentArea)
    {
        Composite composite = new Composite(contentArea, SWT.NONE);
        composite.setLayout(new GridLayout(3, false));
        composite.setSize(500, 250);

        Group leftBox = new Group(composite, SWT.SHADOW_ETCHED_IN);
        GridData data = new GridData();
        data.verticalAlignment = SWT.TOP;
        leftBox.setLayoutData(data);
        leftBox.setText(Messages.Axis_model_PSC);
        leftBox.setLayout(new GridLayout(2, false));

        Label numeratorLabel = new Label(leftBox, SWT.NONE);
        numeratorLabel.setText(Messages.Numerator);
        IParameterMapHolderController controller = (IParameterMapHolderController) getController();
        Composite groupComposite = leftBox;
        // Each field writes straight into the parameter named by its SafetyParameterNames entry
        // through the parameter-map controller.
        _unitNumeratorField = new SafetyFunctionNumericField(groupComposite, controller, getTitleArea(), true,
                SafetyParameterNames.UNITS_POSITION_NUMERATOR);
        _unitNumeratorField.setFieldWidth(100);
        Label denominatorLabel = new Label(leftBox, SWT.NONE);
        denominatorLabel.setText(Messages.Denominator);
        _unitDenominatorField = new SafetyFunctionNumericField(groupComposite, controller, getTitleArea(), true,
                SafetyParameterNames.UNITS_POSITION_DENOMINATOR);
        _unitDenominatorField.setFieldWidth(100);

        Label unitLabel = new Label(leftBox, SWT.NONE);
        unitLabel.setText(Messages.Unit);
        _unitNameField = new SafetyFunctionTextField(groupComposite, "", controller, _titleArea,
                SafetyParameterNames.UNITS_POSITION_NAME.getParamName(), false, false, false);
        _unitNameField.setFieldWidth(100);
        // The unit name is limited to 20 characters.
        _unitNameField.setMaximumCharacters(20);

        Label decimalPointsLabel = new Label(leftBox, SWT.NONE);
        decimalPointsLabel.setText(Messages.DecimalPoints);
        _unitDecimalField = new SafetyFunctionNumericField(groupComposite, controller, getTitleArea(), true,
                SafetyParameterNames.UNITS_POSITION_DEC);
        _unitDecimalField.setFieldWidth(100);

        Composite middleComposite = new Composite(composite, SWT.NONE);
        middleComposite.setLayout(new GridLayout(1, false));
        _buttonApply = new Button(middleComposite, SWT.PUSH);
        _buttonApply.setText(Messages.Apply_from_DS6);
        _buttonApply.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        // Copies the cached AxisInfo values into the card's unit parameters as one undoable step.
        _buttonApply.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(SelectionEvent e)
            {
                applyParametersFromDS6();
            }
        });
        // Starts disabled unless all four AxisInfo values are present; setReadOnly later also
        // takes the read-only flag into account.
        _buttonApply.setEnabled(areAllStoberValuesAvailable());

        _launchUnitWizardButton = new Button(middleComposite, SWT.PUSH);
        _launchUnitWizardButton.setText(Messages.Launch_unit_wizard);
        _launchUnitWizardButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        _launchUnitWizardButton.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(SelectionEvent e)
            {
                launchUnitWizard();
            }
        });

        Group rightBox = new Group(composite, SWT.SHADOW_ETCHED_IN);
        rightBox.setText(Messages.Axis_model_DS6);
        GridData data1 = new GridData();
        data1.verticalAlignment = SWT.TOP;
        rightBox.setLayoutData(data1);
        GridLayout gridLayout = new GridLayout(1, false);
        rightBox.setLayout(gridLayout);

        // One GridData instance is reused by all four texts, and rowGridData and labelGridData by
        // all rows and labels, so changing one changes every row.
        GridData textGridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
        textGridData.widthHint = 112;

        GridData rowGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        GridData labelGridData = new GridData();
        labelGridData.widthHint = 100;

        Composite numeratorRow = new Composite(rightBox, SWT.NONE);
        numeratorRow.setLayoutData(rowGridData);
        numeratorRow.setLayout(new GridLayout(2, false));
        Label numeratorLabel1 = new Label(numeratorRow, SWT.NONE);
        numeratorLabel1.setText(Messages.Numerator);
        numeratorLabel1.setLayoutData(labelGridData);
        _numeratorText = new Text(numeratorRow, SWT.READ_ONLY | SWT.BORDER);
        _numeratorText.setLayoutData(textGridData);

        Composite denominatorRow = new Composite(rightBox, SWT.NONE);
        denominatorRow.setLayoutData(rowGridData);
        denominatorRow.setLayout(new GridLayout(2, false));
        Label denominatorLabel1 = new Label(denominatorRow, SWT.NONE);
        denominatorLabel1.setText(Messages.Denominator);
        denominatorLabel1.setLayoutData(labelGridData);
        _denominatorText = new Text(denominatorRow, SWT.READ_ONLY | SWT.BORDER);
        _denominatorText.setLayoutData(textGridData);

        Composite unitRow = new Composite(rightBox, SWT.NONE);
        unitRow.setLayoutData(rowGridData);
        unitRow.setLayout(new GridLayout(2, false));
        Label unitLabel1 = new Label(unitRow, SWT.NONE);
        unitLabel1.setText(Messages.Unit);
        unitLabel1.setLayoutData(labelGridData);
        _unitText = new Text(unitRow, SWT.READ_ONLY | SWT.BORDER);
        _unitText.setLayoutData(textGridData);

        Composite decimalPointsRow = new Composite(rightBox, SWT.NONE);
        decimalPointsRow.setLayoutData(rowGridData);
        decimalPointsRow.setLayout(new GridLayout(2, false));
        Label decimalPointsLabel1 = new Label(decimalPointsRow, SWT.NONE);
        decimalPointsLabel1.setText(Messages.DecimalPoints);
        decimalPointsLabel1.setLayoutData(labelGridData);
        _decimalPointsText = new Text(decimalPointsRow, SWT.READ_ONLY | SWT.BORDER);
        _decimalPointsText.setLayoutData(textGridData);

        // Fills the right column now; later changes come from the model adapter.
        updateControlsWithINIData();

        composite.requestLayout();
        composite.pack();
        composite.redraw();
    }

    /**
     * Shows each cached AxisInfo value in its text; a null value clears the text.
     */
    private void updateControlsWithINIData()
    {
        updateText(_numeratorText, _posUnitNumerator);
        updateText(_denominatorText, _posUnitDenominator);
        updateText(_unitText, _posUnitName);
        updateText(_decimalPointsText, _posUnitDecimal);
    }

    /**
     * Skips null or disposed controls, so the adapter may fire before addContents or after
     * disposal; the text is only set when it differs, which avoids a Modify event and redraw on
     * each refresh.
     */
    private void updateText(Text textControl, Object value)
    {
        if (textControl != null && !textControl.isDisposed())
        {
            String textValue = (value != null) ? value.toString() : "";
            if (!textControl.getText().equals(textValue))
            {
                textControl.setText(textValue);
            }
        }
    }

    /**
     * Also called every second from the timer, so this keeps the apply and wizard buttons in step
     * with the controller's read-only flag and the cached values.
     */
    @Override
    public void setReadOnly(boolean isReadonly)
    {
        super.setReadOnly(isReadonly);
        // Apply needs an editable card and all four AxisInfo values, for example a read-only card
        // keeps it disabled even with every value present.
        boolean applyButtonEnabled = !isReadonly && areAllStoberValuesAvailable();
        if (_buttonApply != null && !_buttonApply.isDisposed())
        {
            _buttonApply.setEnabled(applyButtonEnabled);
        }
        _unitsUsageComponent.setReadOnly(isReadonly);
        // The wizard button follows the card's full-access permission only, independent of the
        // read-only flag.
        enableUnitWizardButtonOnFullAccess(_launchUnitWizardButton,
                _controller.getCardController().getSafetyCardModel().getInformation());
    }

    /**
     * Opens the unit wizard on the card's saved wizard data (new data with the drive's units the
     * first time). On OK the wizard's data is kept in the card and its result, reduced to an
     * integer fraction, becomes the PSC position unit, undoable in the editor.
     */
    private void launchUnitWizard()
    {
        SafetyCard safetyCard = _controller.getCardController().getSafetyCardModel();
        WizardData data;
        if (safetyCard.getUnitWizardData() instanceof WizardData)
        {
            // Works on a copy so a cancelled dialog leaves the card's stored wizard data
            // unchanged.
            data = (WizardData) EcoreUtil.copy(safetyCard.getUnitWizardData());
        }
        else
        {
            data = ModelFactory.eINSTANCE.createWizardData();
            // First use: fresh wizard data filled with the unit list from UnitFactory.
            new UnitFactory().addUnits(data.getUnits());
        }
        UnitWizardDialog dialog = new UnitWizardDialog(GUIUtils.getActiveShell(), data);
        if (dialog.open() == Window.OK)
        {
            Output output = dialog.getData().getOutput();
            // The converter gives the result as two integer strings that become the new numerator
            // and denominator, with the wizard's external unit as the name.
            PASdriveUnitConverter converter = new PASdriveUnitConverter(output);
            UnitWizardResultModifier modifier = new UnitWizardResultModifier(safetyCard, dialog.getData(),
                    ((UnitsComponentController) _controller).getUnitsConvertionSettings(),
                    Long.parseLong(converter.getPGEARI()), Long.parseLong(converter.getPGEARO()),
                    output.getUnit().getExternal());
            try
            {
                // Runs in the editor's undo context so the whole wizard result can be undone in
                // one step; a failure is logged and leaves the card as it was.
                EMFResourceModifier.modify(modifier, GUIUtils.getUndoContextForEditor(safetyCard));
            }
            catch (ExecutionException e)
            {
                MotionLogger.logError("Error while taking over the result of the unit wizard",
                        "com.dravera.pas.motion.safetycard.common.gui", e);
            }
        }
    }

    /**
     * Writes the cached AxisInfo values into the card's UnitConversionSettings as one undoable
     * change.
     */
    private void applyParametersFromDS6()
    {
        SafetyCardPartController cardController = _controller.getCardController();
        SafetyCard safetyCard = cardController.getSafetyCardModel();
        // Checked again here because the cached values may have been cleared by the model adapter
        // after the button state was last set.
        if (areAllStoberValuesAvailable())
        {
            UnitsComponentController controllerUnits = (UnitsComponentController) _controller;
            UpdateUnitsFromStoberModifier modifier = new UpdateUnitsFromStoberModifier(
                    controllerUnits.getUnitsConvertionSettings(), _posUnitNumerator, _posUnitDenominator,
                    _posUnitDecimal, _posUnitName);
            try
            {
                IUndoContext undoContext = GUIUtils.getUndoContextForEditor(safetyCard);
                EMFResourceModifier.modify(modifier, undoContext);
            }
            catch (ExecutionException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The main group for the scaling section, with a 1000 by 750 size hint.
     */
    private Group createUnitsResGroup(Composite contentArea)
    {
        Group groupMain = new Group(contentArea, SWT.SHADOW_ETCHED_IN);
        groupMain.setText(Messages.Units_Component_Group_Title);
        GridLayout g_layout = new GridLayout(1, false);
        groupMain.setLayout(g_layout);
        LayoutUtils.setGridDataHeightHint(groupMain, 750);
        LayoutUtils.setGridDataWidthHint(groupMain, 1000);
        return groupMain;
    }

    /**
     * Stacks the conversion-data component above a two-column row holding the usage component on
     * the left and the information group on the right.
     */
    private void addTopComponents(Composite parent)
    {
        // Construct the composite which hosts the top controls
        Composite unitsResolutionComposite = new Composite(parent, SWT.NONE);
        GridLayout layoutTopComp = new GridLayout(1, false);
        unitsResolutionComposite.setLayout(layoutTopComp);
        UnitsComponentController controller = (UnitsComponentController) getController();
        _unitsConversionDataComponent = createUnitDataComponent(unitsResolutionComposite, Messages.UNIT_PositionName,
                Messages.Units_Component_Mechanical_Conversion_Title, Messages.Units_Component_Scaling,
                Messages.Units_Component_Revolutions_Text, Messages.UNIT_PositionNumerator,
                Messages.UNIT_PositionDenominator, controller, (UnitConversionSettings) controller.getModel(),
                SafetyParameterNames.UNITS_POSITION_NAME, SafetyParameterNames.UNITS_POSITION_NUMERATOR,
                SafetyParameterNames.UNITS_POSITION_DENOMINATOR);

        Composite gridComposite = new Composite(unitsResolutionComposite, SWT.NONE);
        GridLayout gridLayout = new GridLayout(2, false);
        gridComposite.setLayout(gridLayout);
        gridComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        _unitsUsageComponent = createUnitUsageComponent(gridComposite);
        addInformationGroup(gridComposite);

    }

    /**
     * Three labels side by side, left message, "=" and right message, read as one equation.
     */
    private void addInformationGroup(Composite parent)
    {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout());
        container.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());
        Group informationGroup = new Group(container, SWT.SHADOW_ETCHED_IN);
        informationGroup.setLayout(new GridLayout(3, false));
        informationGroup.setText(Messages.Units_Component_Information_Title);
        Label left = createLabel(informationGroup, Messages.Units_Component_Information_Message_Left);
        left.setLayoutData(LayoutUtils.getFillCenterGrabVerticalGridData());
        // Layout data is set twice to the same fill-both data; the later call wins.
        informationGroup.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());
        Label middle = createLabel(informationGroup, "=");
        middle.setLayoutData(LayoutUtils.getFillCenterGrabVerticalGridData());
        Label right = createLabel(informationGroup, Messages.Units_Component_Information_Message_Right);
        right.setLayoutData(LayoutUtils.getFillCenterGrabVerticalGridData());
        informationGroup.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());
    }

    /**
     * Enables the wizard button only when the card information grants full access; the update is
     * queued on the UI thread, so it works from any thread.
     */
    private void enableUnitWizardButtonOnFullAccess(Button launchUnitWizardButton,
            SafetyCardInformation safetyCardInformation)
    {
        if (!isNullOrDisposed(launchUnitWizardButton))
        {
            GUIUtils.getDisplay().asyncExec(() -> {
                // Checked again inside the runnable because the button can be disposed between
                // queuing and running.
                if (!isNullOrDisposed(launchUnitWizardButton))
                {
                    launchUnitWizardButton
                            .setEnabled(SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation));
                }
            });
        }

    }

    /**
     * Builds the conversion-data subcomponent on its own controller over the same
     * UnitConversionSettings and card controller, passing the labels and parameter names it shows.
     */
    private UnitsConversionDataComponent createUnitDataComponent(Composite parent, String unitsName, String groupName,
            String labelLeft, String unitdenominatorLabel, String numeratorName, String denominatorName,
            UnitsComponentController unitsCompcontroller, UnitConversionSettings unitConversionData,
            SafetyParameterNames name, SafetyParameterNames numerator, SafetyParameterNames denominator)
    {
        UnitsComponentController con = (UnitsComponentController) getController();

        UnitConversionDataComponentController controller = new UnitConversionDataComponentController(unitConversionData,
                con.getSafetyCardPartController());

        SafetyCard safetyCard = unitsCompcontroller.getSafetyCardPartController().getSafetyCardModel();
        UnitsConversionDataComponent component = new UnitsConversionDataComponent(parent, safetyCard, controller, this,
                groupName, labelLeft, unitdenominatorLabel, numeratorName, denominatorName, unitsName, name, numerator,
                denominator);
        // Activated at once so it follows model changes without waiting for a focus event.
        component.focusGained();

        return component;
    }

    /**
     * Creates the usage subcomponent with a controller that wraps this page's controller, and
     * activates it at once.
     */
    private UnitsUsageComponent createUnitUsageComponent(Composite parent)
    {
        UnitsComponentController unitComponentController = (UnitsComponentController) getController();
        UnitsUsageComponentController controller = new UnitsUsageComponentController(unitComponentController);
        UnitsUsageComponent component = new UnitsUsageComponent(parent, controller, this);
        component.focusGained();
        return component;
    }

    private Label createLabel(Composite parent, String text)
    {
        Label label = new Label(parent, SWT.NONE);
        label.setText(text);
        return label;
    }

    /**
     * Picks the German image when the osgi.nl property is "de" and the English one for every other
     * value.
     */
    public Image getInternationalisedImage()
    {

        Image image = null;
        String toolLanguage = System.getProperty("osgi.nl");
        switch (toolLanguage)
        {
            case "de":
                image = Activator.getDefault().getImageRegistry().get("/images/general/IMG_Gen2_UNITS_RES_DE.png");
                break;

            case "en":
            default:
                image = Activator.getDefault().getImageRegistry().get("/images/general/IMG_Gen2_UNITS_RES.png");
                break;
        }
        return image;

    }

    public UnitsConversionDataComponent getUnitsConversionDataComponent()
    {

        return _unitsConversionDataComponent;
    }

    public UnitsUsageComponent getUnitsUsageComponent()
    {

        return _unitsUsageComponent;
    }

    /**
     * Runs on the java.util.Timer thread; it only reads parameters and computes there, and touches
     * widgets only inside asyncExec runnables.
     */
    class UpdateTimer extends TimerTask
    {

        /**
         * Each tick writes the parameter strings it read to the cache below, so only a change in
         * one of the four triggers a recalculation.
         */
        private UnitsComponent               _unitsComponent;

        private UnitsComponentController     _controller;

        private ParameterMapHolder           _holder;

        /**
         * Start empty, so the first tick with any non-empty parameter goes down the recalculation
         * path.
         */
        private String                       _lastUnit        = "";
        private String                       _lastNumerator   = "";
        private String                       _lastDenominator = "";
        private String                       _lastDecPos      = "";

        /**
         * Working values of the last recalculation; the runnables posted to the UI thread read
         * them later.
         */
        private double      _numeratorDouble   = -1;
        private double      _denominatorDouble = -1;
        private double      _scalingDouble     = -1;
        private double      _decPosDouble      = 0;

        /**
         * A scaling exactly equal to this is shown without an increments unit.
         */
        private static final double          MIN_SCALING_DOUBLE = 1;
        private static final double          MAX_SCALING_DOUBLE = 1073741824;

        public UpdateTimer(UnitsComponent component)
        {
            super();
            _unitsComponent = component;
            // Controller and parameter holder are captured once, when the task is created.
            _controller = _unitsComponent.getUnitsComponentController();
            _holder = _controller.getParameterMapHolder();

        }

        public void run()
        {
            // get the needed parameters in correct order

            // get the current unit
            SafeString unit = (SafeString) SafetyCardConfigUtil.getParameter(_holder,
                    SafetyParameterNames.UNITS_POSITION_NAME.getParamName());

            SafeString numerator = (SafeString) SafetyCardConfigUtil.getParameter(_holder,
                    SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());

            SafeString decPos = (SafeString) SafetyCardConfigUtil.getParameter(_holder,
                    SafetyParameterNames.UNITS_POSITION_DEC.getParamName());

            SafeString denominator = (SafeString) SafetyCardConfigUtil.getParameter(_holder,
                    SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());

            // All four strings unchanged: only refresh the read-only state so permission or
            // read-only changes reach the buttons within about a second.
            if (unit.getValue().equals(this._lastUnit) && numerator.getValue().equals(this._lastNumerator)
                    && decPos.getValue().equals(this._lastDecPos) && denominator.getValue().equals(this._lastDenominator))
            {
                // nothing has changed
                GUIUtils.getDisplay().asyncExec(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        _unitsComponent.setReadOnly(_controller.isReadyOnly());
                    }

                });
                return;
            }

            else
            {
                // something changed, we need to update our labels, fields etc.
                this._lastUnit = unit.getValue();
                // Cache the new strings so the next tick compares against them.
                this._lastNumerator = numerator.getValue();
                this._lastDecPos = decPos.getValue();
                this._lastDenominator = denominator.getValue();

                // there was an update, so we need to recalculate the scaling factor and
                // we need to update the displays
                this._numeratorDouble = Double.parseDouble(this._lastNumerator);
                this._denominatorDouble = Double.parseDouble(this._lastDenominator);
                // the numerator is scaled down by ten to the power of the decimal places
                this._decPosDouble = Double.parseDouble(this._lastDecPos);
                // Turns the decimal places into a divisor, for example "2" gives 100, so a
                // numerator of "12345" becomes 123.45.
                this._decPosDouble = Math.pow(10, _decPosDouble);
                this._numeratorDouble = this._numeratorDouble / this._decPosDouble;

                // The scaling factor comes from the calculator over the whole parameter map, not
                // from the values parsed above.
                this._scalingDouble = _calculator.calculateScaling(this._holder);

                GUIUtils.getDisplay().asyncExec(new Runnable()
                {
                    public void run()
                    {

                        // Always five decimals, for example 1 shows as "1.00000" and 2.5 as
                        // "2.50000".
                        DecimalFormat df = new DecimalFormat("0.00000");
                        String newValue = df.format(_scalingDouble);

                        _unitsComponent.getUnitsConversionDataComponent().getScalingFactor().setText(newValue);

                        // Example: with unit "mm" and scaling 2.5, the unit text is the increments
                        // message followed by "/mm"; a scaling of exactly 1 clears it.
                        if (_scalingDouble != MIN_SCALING_DOUBLE)
                        {
                            // we have a real scaling so we need to indicate it on the unit
                            _unitsComponent.getUnitsConversionDataComponent().getScalingUnit()
                                    .setText(Messages.Units_Component_Increments + "/" + _lastUnit);
                        }
                        else
                        {
                            _unitsComponent.getUnitsConversionDataComponent().getScalingUnit().setText("");
                        }
                        // Relayout both labels because their text widths may have changed.
                        _unitsComponent.getUnitsConversionDataComponent().getScalingFactor().requestLayout();
                        _unitsComponent.getUnitsConversionDataComponent().getScalingUnit().requestLayout();
                        // For "0" decimal places the value is shown as plain text without trailing
                        // zeros, so 5.0 is shown as "5". With decimals the full double text is kept, for
                        // example "123.45".
                        if (_lastDecPos.equals("0"))
                        {
                            // no decimal places: show the numerator without the fraction
                            String numerator = BigDecimal.valueOf(_numeratorDouble).stripTrailingZeros()
                                    .toPlainString();
                            // Uses _lastDecPos and _numeratorDouble as they are when this runnable
                            // runs; a later tick may have changed them by then.
                            _unitsComponent.getUnitsConversionDataComponent().getNumerator().setText(numerator);
                        }
                        else
                        {
                            // With decimals the double's own text is shown, for example 123.45 as
                            // "123.45".
                            _unitsComponent.getUnitsConversionDataComponent().getNumerator()
                                    .setText(Double.toString(_numeratorDouble));
                        }

                    }

                });
            }

        }

        /**
         * Sets the red hint label and relays out its parent so the new text gets room; must run on
         * the UI thread.
         */
        private void setScalingHintText(String text)
        {
            UnitsComponent.this._labelScalingHint.setText(text);
            UnitsComponent.this._labelScalingHint.getParent().layout();
        }

    }

}
