/*
 * Builds a properties-sheet section that edits an element's MSO parameters in two groups: the
 * number of MSOs (2 to 8), an optional service MSO and a stored-MSO-at-startup flag, then the
 * behaviour on key removal with a fallback delay time checked against 0 to 60. Selecting a widget
 * runs a command naming one of the public handlers below, which writes the chosen value to a
 * parameter point through TypesController, adjusts dependent widgets and switches the element's
 * Input, MSO, Output and Output_PI interfaces on or off to match. refresh copies stored parameter
 * values back into the widgets, so createControls must run first because it builds every widget
 * field that refresh and the handlers use.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.TypesControllerPropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FS_MSO_PITreader_KeypadSection extends AbstractSection{

	// LABELed tips
	private static final String PropertiesView_PPoints_LABEL_FallbackDelayTime_ToolTip = "FallbackDelayTime"; //$NON-NLS-1$
	/**
	 * Each of these constants, like the one above, is both tooltip text and the parameter point
	 * name read and written on the element, so changing a string changes which parameter is
	 * stored, not just the tooltip.
	 */
	private static final String PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Tooltip = "MSO_AtKeyRemoval"; //$NON-NLS-1$
	private static final String PropertiesView_PPoints_LABEL_startWithStoredMSO_Tooltip = "StoredMSO_AtStartup"; //$NON-NLS-1$
	private static final String PropertiesView_PPoints_LABEL_serviceMSO_Tooltip = "ServiceMSO"; //$NON-NLS-1$
	private static final String PropertiesView_PPoints_LABEL_EnableMSO_Tooltip = "EnableServiceMSO"; //$NON-NLS-1$
	private static final String PropertiesView_PPoints_LABEL_No_Of_MSO_Tooltip = "NumberOfMSO"; //$NON-NLS-1$

	// widgets
	private MultiCombo _numberOfMSOCombo;
	/**
	 * Its state drives the enabled state of the service MSO combo, its label and the
	 * fallback-with-operating-mode radio button, both at creation and in
	 * enableServiceMSOChBoxChange and refresh.
	 */
	private MultiButton _enableServiceMSOChBox;
	private MultiCombo _serviceMSOCombo;
	private Label _serviceMSOComboLabel;
	private MultiButton _startWithStoredMSOChBox;
	/**
	 * The three key-removal radio buttons map to the stored values 0 (keep), 1 (fallback) and 2
	 * (fallback with operating mode) in onKeyBehavoiurChange and refresh.
	 */
	private MultiRadioButton _msoAtKeyRemovalRBtnKeep;
	private MultiButton _msoAtKeyRemovalRBtnFallBck;
	private MultiButton _msoAtKeyRemovalRBtnFallBckOpMode;
	/**
	 * Enabled only while a fallback option (value 1 or 2) is selected; the keep option disables it
	 * again.
	 */
	private MultiText _delayTimeText;
	/**
	 * Receives the range warning written by _delayTimeWarningValidator.
	 */
	private MultiLabel _delayTimeWarningLbl;
	private Label _delayTimeLabel;
	
	// helpers
	private AbstractSection.ChangeValueCommandWithRangeValidation _delayTimeWarningValidator;

	protected static Logger _logger = PlatformCorePlugin.getLogger(FS_MSO_PITreader_KeypadSection.class);

	/**
	 * Calls the superclass first, then stacks the two groups in a one-column grid; the MSO group
	 * must be built before the key-removal group because the latter reads the service MSO
	 * checkbox.
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1); 
		composite.setLayout(layout);
		
		// creating parts
		createNumbModesGroup(composite);
		createKeyRemovalGroup(composite);
	}
	
	/**
	 * Three equal-width columns; each checkbox spans all three, and empty labels pad the third
	 * cell of the label/combo rows so the next checkbox starts on a fresh row.
	 */
	private void createNumbModesGroup(final Composite composite){
		GridLayout layout = new GridLayout();
		layout.marginHeight = 1;
		layout.marginWidth = 5; 
		layout.horizontalSpacing = 5;
		layout.verticalSpacing= 5;
		layout.numColumns = 3;
		layout.makeColumnsEqualWidth = true;
		Group operationsModes = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_PPoints_MSO_Selection_Group, layout); 
		
		// number
		Label PropertiesView_PPoints_LABEL_No_Of_MSO = widgetFactory.createLabel(operationsModes,PASmultiMessages.PropertiesView_PPoints_LABEL_No_Of_MSO);
		PropertiesView_PPoints_LABEL_No_Of_MSO.setToolTipText(PropertiesView_PPoints_LABEL_No_Of_MSO_Tooltip);
		// Read-only, so its selection is always one of the numeric items added below, which the
		// handlers parse with Integer.parseInt.
		_numberOfMSOCombo = MultiWidgetFactory.getInstance().createMultiCombo(operationsModes);
		_numberOfMSOCombo.setEditable(false);
		_numberOfMSOCombo.setToolTipText(PropertiesView_PPoints_LABEL_No_Of_MSO_Tooltip);
		_numberOfMSOCombo.setLayoutData(getTextFieldGridData());
		_numberOfMSOCombo.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onMSOValueChange");
			}
		});
		// Adds the seven items "2" through "8"; index 0 is therefore "2", the initial selection.
		for (int i = 2; i <= 8; i++) {
			_numberOfMSOCombo.add(String.valueOf(i));
		}
		_numberOfMSOCombo.select(0);
		
		// service 
		widgetFactory.createLabel(operationsModes,""); //$NON-NLS-1$
		_enableServiceMSOChBox = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(operationsModes, PASmultiMessages.PropertiesView_PPoints_LABEL_EnableMSO);
		_enableServiceMSOChBox.setToolTipText(PropertiesView_PPoints_LABEL_EnableMSO_Tooltip);
		GridData data = MultiWidgetFactory.getInstance().createMultiGridData();
		data.horizontalSpan = 3;
		_enableServiceMSOChBox.setLayoutData(data);
		_enableServiceMSOChBox.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("enableServiceMSOChBoxChange");
			}
		});
		
		_serviceMSOComboLabel = widgetFactory.createLabel(operationsModes, PASmultiMessages.PropertiesView_PPoints_LABEL_serviceMSO);
		_serviceMSOComboLabel.setToolTipText(PropertiesView_PPoints_LABEL_serviceMSO_Tooltip);
		_serviceMSOCombo = MultiWidgetFactory.getInstance().createMultiCombo(operationsModes);
		_serviceMSOCombo.setToolTipText(PropertiesView_PPoints_LABEL_serviceMSO_Tooltip);
		_serviceMSOCombo.setLayoutData(getTextFieldGridData());
		_serviceMSOCombo.setEditable(false);
		// Label and combo start enabled only if the checkbox is already selected.
		_serviceMSOCombo.setEnabled(_enableServiceMSOChBox.getSelection());
		_serviceMSOComboLabel.setEnabled(_enableServiceMSOChBox.getSelection());
		_serviceMSOCombo.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onMSOValueChange");
			}
		});

		// With the number combo at "2", this leaves the service list holding only "2".
		populateServiceMSOCombo();
		
		widgetFactory.createLabel(operationsModes,""); //$NON-NLS-1$
		// startup options
		_startWithStoredMSOChBox =(MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(operationsModes, PASmultiMessages.PropertiesView_PPoints_LABEL_startWithStoredMSO);
		_startWithStoredMSOChBox.setToolTipText(PropertiesView_PPoints_LABEL_startWithStoredMSO_Tooltip);
		GridData data2 = MultiWidgetFactory.getInstance().createMultiGridData();
		data2.horizontalSpan = 3;
		_startWithStoredMSOChBox.setLayoutData(data2);
		// Unlike the other widgets, this checkbox writes its value straight to the
		// StoredMSO_AtStartup parameter through a ChangeValueCommand instead of a handler method.
		_startWithStoredMSOChBox.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new FS_MSO_PITreader_KeypadSection.ChangeValueCommand(
						PropertiesView_PPoints_LABEL_startWithStoredMSO_Tooltip);
			}
		});
		
	}
	
	/**
	 * Single-column group: caption label, three radio buttons, then the delay-time row.
	 */
	private void createKeyRemovalGroup(Composite composite){
		Group keyRemovalGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_PPoints_KeyRemoval_Group, 1);

		MultiLabel keyStatusLabel = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(keyRemovalGroup);
		keyStatusLabel.setText(PASmultiMessages.PropertiesView_PPoints_LABEL_msoAtKeyRemoval);
		keyStatusLabel.setToolTipText(PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Tooltip);
		
		_msoAtKeyRemovalRBtnKeep = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(keyRemovalGroup,PASmultiMessages.PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Keep);
		_msoAtKeyRemovalRBtnKeep.setToolTipText(PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Tooltip);
		_msoAtKeyRemovalRBtnKeep.setEnabled(true);
		// All three radio buttons route to onKeyBehavoiurChange, which tells them apart by
		// identity.
		_msoAtKeyRemovalRBtnKeep.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onKeyBehavoiurChange");
			}
		});
		
		_msoAtKeyRemovalRBtnFallBck = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(keyRemovalGroup,PASmultiMessages.PropertiesView_PPoints_LABEL_msoAtKeyRemoval_FallBack);
		_msoAtKeyRemovalRBtnFallBck.setToolTipText(PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Tooltip);
		_msoAtKeyRemovalRBtnFallBck.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onKeyBehavoiurChange");
			}
		});
		
		_msoAtKeyRemovalRBtnFallBckOpMode = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(keyRemovalGroup,PASmultiMessages.PropertiesView_PPoints_LABEL_msoAtKeyRemoval_FallBack_Opmode);
		_msoAtKeyRemovalRBtnFallBckOpMode.setToolTipText(PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Tooltip);
		// Available only while a service MSO is enabled; reads the checkbox built in
		// createNumbModesGroup.
		_msoAtKeyRemovalRBtnFallBckOpMode.setEnabled(_enableServiceMSOChBox.getSelection());
		_msoAtKeyRemovalRBtnFallBckOpMode.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onKeyBehavoiurChange");
			}
		});
		
		// Four columns hold the delay label, text field and warning label on one row.
		Composite delayTimeComp = getWidgetFactory().createComposite(keyRemovalGroup);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(4);
		delayTimeComp.setLayout(layout);
		
		_delayTimeLabel = widgetFactory.createLabel(delayTimeComp, PASmultiMessages.PropertiesView_PPoints_LABEL_FallbackDelayTime);
		_delayTimeLabel.setToolTipText(PropertiesView_PPoints_LABEL_FallbackDelayTime_ToolTip);
		_delayTimeText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(delayTimeComp,2,true);
		_delayTimeText.setToolTipText(PropertiesView_PPoints_LABEL_FallbackDelayTime_ToolTip);
		// Placeholder shown until refresh replaces it with the stored fallback delay.
		_delayTimeText.setText("10");
		_delayTimeText.setLayoutData(getTextFieldGridData());
		_delayTimeText.setEnabled(false);
		_delayTimeLabel.setEnabled(false);

		_delayTimeWarningLbl =(MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(delayTimeComp);
		_delayTimeWarningLbl.setLayoutData(getCommentFieldGridData(400));
		// Checks the delay against 0 to 60 on every edit, writing any warning to the label; kept
		// in a field so refresh can rerun it on the stored value.
		_delayTimeWarningValidator = new ChangeValueCommandWithRangeValidation(PropertiesView_PPoints_LABEL_FallbackDelayTime_ToolTip, 0L, 60L, _delayTimeWarningLbl);
		_delayTimeText.setExecuteCommandOnModification(_delayTimeWarningValidator);
	}
	
	/**
	 * Handles both combos: the number combo is matched by identity, any other source is treated as
	 * the service combo.
	 */
	public void onMSOValueChange(Object srcWidget) {
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		
		// Example: number changes from 5 to 3 while service is 4; since 4 > 3, ServiceMSO is
		// written as "3" and "3" is selected, then the list is rebuilt to 2..3 and keeps "3".
		if(srcWidget == _numberOfMSOCombo){
			status.merge(controller.updateParameterPointValue(getElement(), PropertiesView_PPoints_LABEL_No_Of_MSO_Tooltip, 
					String.valueOf(_numberOfMSOCombo.getSelection())));
			if(!(Integer.parseInt(_serviceMSOCombo.getSelection()) <= Integer.parseInt(_numberOfMSOCombo.getSelection()))){
				status.merge(controller.updateParameterPointValue(getElement(), 
						PropertiesView_PPoints_LABEL_serviceMSO_Tooltip, String.valueOf(_numberOfMSOCombo.getSelection())));
				// Selecting before populateServiceMSOCombo matters: that method keeps the current
				// selection if it is within range, so the clamped value survives the rebuild.
				_serviceMSOCombo.select(_numberOfMSOCombo.getSelection());
			}
			// Rebuilding the list keeps the service choices limited to 2..number.
			populateServiceMSOCombo();
			updateInterfacesBasedOnMSOValues();
		}else{
			// Service combo path: only ServiceMSO is written; the number and the service list stay
			// as they are.
			status.merge(controller.updateParameterPointValue(getElement(), 
					PropertiesView_PPoints_LABEL_serviceMSO_Tooltip, String.valueOf(_serviceMSOCombo.getSelection())));
			updateInterfacesBasedOnMSOValues();
		}
		
		// Re-lays out the edit part, because interfaces may have been switched on or off, then
		// marks the editor dirty.
		PropertyUtils.reLayout(_editPart);
		markEditorDirty();
	}
	
	/**
     * Helper to fill the service MSO combo values
     *
     */
    private void populateServiceMSOCombo(){
    	// Remembers the selection so it can be restored after the list is cleared.
    	String currentValue = _serviceMSOCombo.getSelection();
    	_serviceMSOCombo.removeAll();
    	// Rebuilds items "2" up to the selected number, e.g. "2","3","4" for number 4.
    	for (int i = 2; i <= Integer.parseInt(_numberOfMSOCombo.getSelection()); i++) {
			_serviceMSOCombo.add(String.valueOf(i));
		}
    	// An empty or out-of-range previous value falls back to index 0, i.e. "2"; e.g. number 4
    	// with previous "6" selects "2", previous "3" stays "3".
    	if (currentValue.isEmpty() || (Integer.parseInt(currentValue) > Integer.parseInt(_numberOfMSOCombo.getSelection())))
    		_serviceMSOCombo.select(0);
    	else
    		_serviceMSOCombo.select(currentValue);
    }
	
	/**
	 * Acts only when the event comes from the checkbox; reLayout and markEditorDirty run in either
	 * case.
	 */
	public void enableServiceMSOChBoxChange(Object srcWidget) {
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		
		if(srcWidget == _enableServiceMSOChBox){
			// Stored as the string "true" or "false", which refresh reads back with
			// Boolean.valueOf.
			status.merge(controller.updateParameterPointValue(getElement(), PropertiesView_PPoints_LABEL_EnableMSO_Tooltip, 
					String.valueOf(_enableServiceMSOChBox.getSelection())));
			_serviceMSOCombo.setEnabled(_enableServiceMSOChBox.getSelection());
			_serviceMSOComboLabel.setEnabled(_enableServiceMSOChBox.getSelection());
			// Fallback with operating mode depends on the service MSO, so it is enabled and
			// disabled together with it.
			_msoAtKeyRemovalRBtnFallBckOpMode.setEnabled(_enableServiceMSOChBox.getSelection());
			populateServiceMSOCombo();
			updateInterfacesBasedOnMSOValues();
		}
		
		PropertyUtils.reLayout(_editPart);
		markEditorDirty();
	}
	
	/**
	 * Both combos must hold a numeric selection here, otherwise Integer.parseInt throws
	 * NumberFormatException.
	 */
	private void updateInterfacesBasedOnMSOValues(){
		int serviceMSO = Integer.parseInt(_serviceMSOCombo.getSelection());
		int numberOfMSO = Integer.parseInt(_numberOfMSOCombo.getSelection());
		boolean enableMSO = _enableServiceMSOChBox.getSelection();
		
		updateInputsBasedOnMSOValues(enableMSO, numberOfMSO, serviceMSO);
		updateOutputsBasedOnMSOValues(enableMSO, numberOfMSO, serviceMSO);
	}
	
	/**
	 * Input1 is never touched; only Input2..Input8 are switched.
	 */
	private void updateInputsBasedOnMSOValues(boolean enableMSO, int numberOfMSO, int serviceMSO){
		
		// Counts visible inputs whose display name starts with "Input"; only the branch without a
		// service MSO uses this count.
		Collection<InputInterface> inputList = getElement().getVisibleInputInterfaces().stream().filter(e -> e.getDisplayName().startsWith("Input")).collect(Collectors.toCollection(ArrayList::new));
		if(enableMSO){
			// Example: number 4, service 3 turns on Input2 and Input4 and turns off Input3,
			// leaving the service MSO without its input.
			for (int i = 2; i <= numberOfMSO; i++) {
				if(serviceMSO != i){
					TypesControllerPropertyUtils.turnOnInputInterface(getElement(), new StringBuilder("Input").append(i).toString());
				}else{
					TypesControllerPropertyUtils.turnOffInputInterface(getElement(), new StringBuilder("Input").append(i).toString());
				}
			}
		}else{
			// Without a service MSO, Input2..InputN are turned on only when fewer than N such
			// inputs are visible, e.g. 3 visible with N = 4.
			if(!(inputList.size() >= numberOfMSO)){
				for (int i = 2; i <= numberOfMSO; i++) {
					TypesControllerPropertyUtils.turnOnInputInterface(getElement(), new StringBuilder("Input").append(i).toString());
				}
			}
		}
		
		// Inputs above the number are always turned off, e.g. N = 4 turns off Input8 down to
		// Input5.
		for (int i = 8; i > numberOfMSO; i--) {
			TypesControllerPropertyUtils.turnOffInputInterface(getElement(), new StringBuilder("Input").append(i).toString());
		}
	}
	
	private void updateOutputsBasedOnMSOValues(boolean enableMSO, int numberOfMSO, int serviceMSO){
		
		// Counts visible outputs whose display name starts with "MSO".
		Collection<OutputInterface> msoOutputList = getElement().getVisibleOutputInterfaces().stream().filter(e -> e.getDisplayName().startsWith("MSO")).collect(Collectors.toCollection(ArrayList::new));
		// When at most N are visible, MSO3..MSON are turned on (nothing for N = 2); when more are
		// visible, e.g. 6 with N = 4, MSO8 down to MSO5 are turned off instead.
		if(!(msoOutputList.size() > numberOfMSO)){
			for (int i = 3; i <= numberOfMSO; i++) {
				TypesControllerPropertyUtils.turnOnOutputInterface(getElement(), new StringBuilder("MSO").append(i).toString());
			}
		}else{
			for (int i = 8; i > numberOfMSO; i--) {
				TypesControllerPropertyUtils.turnOffOutputInterface(getElement(), new StringBuilder("MSO").append(i).toString());
			}
		}
		
		// Plain Output interfaces above the number are always turned off.
		for (int i = 8; i > numberOfMSO; i--) {
			TypesControllerPropertyUtils.turnOffOutputInterface(getElement(), new StringBuilder("Output").append(i).toString());
		}
		
		// The _PI outputs follow the same rule as the inputs: on for 2..N except the service MSO,
		// which is turned off.
		if(enableMSO){
			for (int i = 2; i <= numberOfMSO; i++) {
				if(serviceMSO != i){
					TypesControllerPropertyUtils.turnOnOutputInterface(getElement(), new StringBuilder("Output").append(i).append("_PI").toString());
				}else{
					TypesControllerPropertyUtils.turnOffOutputInterface(getElement(), new StringBuilder("Output").append(i).append("_PI").toString());
				}
			}
		}else{
			// The pattern allows a single digit, matching names such as Output2_PI through
			// Output8_PI.
			Collection<OutputInterface> outputPIList = getElement().getVisibleOutputInterfaces().stream().filter(e -> e.getDisplayName().matches("Output\\d_PI")).collect(Collectors.toCollection(ArrayList::new));
			// Turned on only when fewer than N _PI outputs are visible, mirroring the input
			// branch.
			if(!(outputPIList.size() >= numberOfMSO)){
				for (int i = 2; i <= numberOfMSO; i++) {
					TypesControllerPropertyUtils.turnOnOutputInterface(getElement(), new StringBuilder("Output").append(i).append("_PI").toString());
				}
			}
		}
		
		// _PI outputs above the number are always turned off, whatever the service setting.
		for (int i = 8; i > numberOfMSO; i--) {
			TypesControllerPropertyUtils.turnOffOutputInterface(getElement(), new StringBuilder("Output").append(i).append("_PI").toString());
		}
	}
	
	/**
	 * on set the key status radio button, set the enum parameter value
	 * 
	 * @param srcWidget
	 */
	public void onKeyBehavoiurChange(Object srcWidget) {
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		// Only a button that is now selected writes a value, so the event of the previously
		// selected button being cleared changes nothing.
		if (srcWidget instanceof MultiRadioButton) {
			MultiRadioButton srcBtn = (MultiRadioButton) srcWidget;
			if (srcBtn.getSelection()) {
				if (srcBtn == _msoAtKeyRemovalRBtnKeep) {
					// Keep writes 0 and disables the delay time, which only matters for the
					// fallback options.
					status.merge(controller.updateParameterPointValue(getElement(), 
							PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Tooltip, String.valueOf(0)));
					_delayTimeText.setEnabled(false);
					_delayTimeLabel.setEnabled(false);
				} else {
					if(srcBtn == _msoAtKeyRemovalRBtnFallBck){
						status.merge(controller.updateParameterPointValue(getElement(), 
								PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Tooltip, String.valueOf(1)));
					}
					if(srcBtn == _msoAtKeyRemovalRBtnFallBckOpMode){
						status.merge(controller.updateParameterPointValue(getElement(), 
								PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Tooltip, String.valueOf(2)));
					}
					// Both fallback options (1 and 2) need the delay time, so it is enabled for
					// either.
					_delayTimeText.setEnabled(true);
					_delayTimeLabel.setEnabled(true);
				}
			}
		}
	}
	
	/**
     * Reloads the widgets' state from the element's parameter values.
     */
    @Override
	public void refresh() {
		super.refresh();
		// The number combo is selected first because populateServiceMSOCombo below builds the
		// service list from it.
		String msoNum = getElement().getParameterPointValue(PropertiesView_PPoints_LABEL_No_Of_MSO_Tooltip);
		_numberOfMSOCombo.select(msoNum);

		String value = getElement().getParameterPointValue(PropertiesView_PPoints_LABEL_EnableMSO_Tooltip);
		// Boolean.valueOf yields false for null or any text other than "true", ignoring case.
		boolean boolValue = Boolean.valueOf(value);
		_enableServiceMSOChBox.setSelection(boolValue);
		
		String msoService = getElement().getParameterPointValue(PropertiesView_PPoints_LABEL_serviceMSO_Tooltip);
		// Selected before the list is rebuilt so the stored service value survives when it is
		// within 2..number; otherwise the rebuild falls back to "2".
		_serviceMSOCombo.select(msoService);
		_serviceMSOCombo.setEnabled(_enableServiceMSOChBox.getSelection());
		_serviceMSOComboLabel.setEnabled(_enableServiceMSOChBox.getSelection());
		populateServiceMSOCombo();
		
		value = getElement().getParameterPointValue(PropertiesView_PPoints_LABEL_startWithStoredMSO_Tooltip);
		boolValue = Boolean.valueOf(value);
		_startWithStoredMSOChBox.setSelection(boolValue);

		// The stored value must be numeric; a missing or non-numeric value makes Integer.valueOf
		// throw NumberFormatException.
		Integer msoAtKeyRemoval = Integer.valueOf(getElement().getParameterPointValue(PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Tooltip));
		// reset radio buttons:
		_msoAtKeyRemovalRBtnFallBckOpMode.setEnabled(_enableServiceMSOChBox.getSelection());
		// All three buttons are cleared first so only the stored option ends up selected; setting
		// one radio button in code does not clear the others in SWT.
		_msoAtKeyRemovalRBtnFallBckOpMode.setSelection(false);
		_msoAtKeyRemovalRBtnKeep.setSelection(false);
		_msoAtKeyRemovalRBtnFallBck.setSelection(false);
        switch (msoAtKeyRemoval)
        {
            case 0: _msoAtKeyRemovalRBtnKeep.setSelection(true);
            		_delayTimeText.setEnabled(false);
            		_delayTimeLabel.setEnabled(false);
                    break;
            case 1: _msoAtKeyRemovalRBtnFallBck.setSelection(true);
            		_delayTimeText.setEnabled(true);
            		_delayTimeLabel.setEnabled(true);
                    break;
            case 2: _msoAtKeyRemovalRBtnFallBckOpMode.setSelection(true);
            		_delayTimeText.setEnabled(true);
            		_delayTimeLabel.setEnabled(true);
            		break;
            // A value other than 0, 1 or 2 leaves no button selected and the delay widgets in
            // their previous enabled state.
            default: break;
        }
        
        String storedFallbackDelayTime = getElement().getParameterPointValue(PropertiesView_PPoints_LABEL_FallbackDelayTime_ToolTip);
        // Shows the stored delay and reruns the range check so the warning label matches it
        // without a user edit.
        _delayTimeText.setText(storedFallbackDelayTime);
        _delayTimeWarningValidator.setSelectedValue(storedFallbackDelayTime);
        _delayTimeWarningValidator.validate();
        
	}

	/**
	 * Nothing to register here: each widget gets its command when createControls builds it.
	 */
	@Override
	void addListeners() {
	}

	/**
	 * Nothing to remove, matching the empty addListeners.
	 */
	@Override
	void removeListeners() {
	}
}
