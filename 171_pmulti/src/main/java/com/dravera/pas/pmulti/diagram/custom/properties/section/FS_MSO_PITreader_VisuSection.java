/*
 * Edits a diagram element's MSO parameter points from a properties tab: the working area count,
 * which of MSO2 to MSO8 may be selected, the service MSO option with its first service MSO, the
 * stored-MSO-at-startup flag, and the behaviour at key removal with its fallback delay time.
 * createControls builds two groups of widgets, and each widget gets a command factory, so a
 * selection runs either an ExecuteMethodCommand whose string matches one of the public on...
 * handlers here or a ChangeValueCommand. The handlers write values through TypesController and
 * then update dependent widgets, while refresh reads every parameter point back into the widgets.
 * populateFirstServiceMSOCombo serves both paths and derives its items from the MSO checkboxes, so
 * those checkboxes must hold current values before it runs.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FS_MSO_PITreader_VisuSection extends AbstractSection
{

	/**
	 * Offers the items "1" to "10"; each selection is written to the WorkingArea parameter point.
	 */
	private MultiCombo _numberOfWorkingAreaCombo;
	/**
	 * Checkboxes for EnableSelectionMSO2 to EnableSelectionMSO8; getMaxMSOEnabledNum reads their
	 * widget state rather than the model, so the service MSO items follow what the boxes currently
	 * show.
	 */
	private MultiButton _enableSelectionOfMSO2;
	private MultiButton _enableSelectionOfMSO3;
	private MultiButton _enableSelectionOfMSO4;
	private MultiButton _enableSelectionOfMSO5;
	private MultiButton _enableSelectionOfMSO6;
	private MultiButton _enableSelectionOfMSO7;
	private MultiButton _enableSelectionOfMSO8;

	/**
	 * Its selection enables the service MSO combo and its label, and enables the
	 * fall-back-with-opmode radio button.
	 */
	private MultiButton _enableServiceMSOChBox;
	private MultiCombo _serviceMSOCombo;
	private Label _serviceMSOComboLabel;
	/**
	 * Red label that populateFirstServiceMSOCombo shows when the stored first service MSO is above
	 * the highest enabled MSO, or when no MSO is enabled.
	 */
	private Label _serviceMSOComboWarningLabel;
	
	private MultiButton _startWithStoredMSOChBox;
	
	/**
	 * The three radio buttons map to MSO_AtKeyRemoval values 0 (keep), 1 (fall back) and 2 (fall
	 * back with opmode); only the two fallback choices enable the delay time widgets.
	 */
	private MultiRadioButton _msoAtKeyRemovalRBtnKeep;
	private MultiButton _msoAtKeyRemovalRBtnFallBck;
	private MultiButton _msoAtKeyRemovalRBtnFallBckOpMode;
	private MultiText _delayTimeText;
	private MultiLabel _delayTimeWarningLbl;
	private Label _delayTimeLabel;
	
	/**
	 * Kept as a field so that refresh can give it the stored delay time and re-run validation
	 * without any user edit.
	 */
	private ChangeValueCommandWithRangeValidation _delayTimeWarningValidator;

	protected static Logger _logger = PlatformCorePlugin.getLogger(FS_MSO_PITreader_VisuSection.class);

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{

		// The base class setup runs first; the one-column composite then stacks the main group
		// above the key removal group.
		super.createControls(parent, aTabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout_1 = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout_1);

		// Order matters: createKeyRemovalGroup reads _enableSelectionOfMSO2 when it sets the
		// initial enabled state of the opmode radio button, so the main group must exist first.
		createMainGroup(composite);
		createKeyRemovalGroup(composite);
	}

	/**
	 * The group has two columns and is filled cell by cell, row by row, so the empty labels below
	 * act as placeholder cells that keep each widget in its intended column.
	 */
	private void createMainGroup(Composite composite)
	{
		// Create group containing widgets
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_PPoints_MSO_Selection_Group, 2);
		// The cast relies on the factory having given the group GridData; the group is then kept
		// from stretching horizontally.
		GridData layoutData = (GridData) group.getLayoutData();
		layoutData.grabExcessHorizontalSpace = false;

		Label PropertiesView_PPoints_LABEL_No_Of_MSO = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_PPoints_LABEL_workingArea);
		PropertiesView_PPoints_LABEL_No_Of_MSO.setToolTipText("WorkingArea"); //$NON-NLS-1$
		_numberOfWorkingAreaCombo = MultiWidgetFactory.getInstance().createMultiCombo(group);
		_numberOfWorkingAreaCombo.setEditable(false);
		_numberOfWorkingAreaCombo.setToolTipText("WorkingArea"); //$NON-NLS-1$
		_numberOfWorkingAreaCombo.setLayoutData(getTextFieldGridData());
		_numberOfWorkingAreaCombo.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onComboChange"); //$NON-NLS-1$
			}
		});

		// The items are the strings "1" to "10", and refresh selects by the stored string, so a
		// stored value outside this range matches no item.
		for (int i = 1; i <= 10; i++)
		{
			_numberOfWorkingAreaCombo.add(String.valueOf(i));
		}

		// These two placeholders fill a full blank row under the working area row.
		widgetFactory.createLabel(group, ""); //$NON-NLS-1$

		widgetFactory.createLabel(group, ""); //$NON-NLS-1$

		// The checkboxes are created as MSO2, MSO6, MSO3, MSO7, MSO4, MSO8, MSO5, so the
		// two-column grid shows MSO2 to MSO5 on the left and MSO6 to MSO8 on the right. All seven
		// share one handler, which tells them apart by identity.
		_enableSelectionOfMSO2 = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO2);
		_enableSelectionOfMSO2.setToolTipText("EnableSelectionMSO2"); //$NON-NLS-1$
		_enableSelectionOfMSO2.setExecuteCommandOnSelection(new PropertyCommandFactory()
		{
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onEnableSelectionOfMSO_number"); //$NON-NLS-1$
			}
		});
		_enableSelectionOfMSO6 = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO6);
		_enableSelectionOfMSO6.setToolTipText("EnableSelectionMSO6"); //$NON-NLS-1$
		_enableSelectionOfMSO6.setExecuteCommandOnSelection(new PropertyCommandFactory()
		{
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onEnableSelectionOfMSO_number"); //$NON-NLS-1$
			}
		});

		_enableSelectionOfMSO3 = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO3);
		_enableSelectionOfMSO3.setToolTipText("EnableSelectionMSO3"); //$NON-NLS-1$
		_enableSelectionOfMSO3.setExecuteCommandOnSelection(new PropertyCommandFactory()
		{
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onEnableSelectionOfMSO_number");
			}
		});
		_enableSelectionOfMSO7 = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO7);
		_enableSelectionOfMSO7.setToolTipText("EnableSelectionMSO7"); //$NON-NLS-1$
		_enableSelectionOfMSO7.setExecuteCommandOnSelection(new PropertyCommandFactory()
		{
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onEnableSelectionOfMSO_number");
			}
		});
		_enableSelectionOfMSO4 = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO4);
		_enableSelectionOfMSO4.setToolTipText("EnableSelectionMSO4"); //$NON-NLS-1$
		_enableSelectionOfMSO4.setExecuteCommandOnSelection(new PropertyCommandFactory()
		{
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onEnableSelectionOfMSO_number");
			}
		});
		_enableSelectionOfMSO8 = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO8);
		_enableSelectionOfMSO8.setToolTipText("EnableSelectionMSO8"); //$NON-NLS-1$
		_enableSelectionOfMSO8.setExecuteCommandOnSelection(new PropertyCommandFactory()
		{
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onEnableSelectionOfMSO_number");
			}
		});
		_enableSelectionOfMSO5 = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO5);
		_enableSelectionOfMSO5.setToolTipText("EnableSelectionMSO5"); //$NON-NLS-1$
		_enableSelectionOfMSO5.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onEnableSelectionOfMSO_number"); //$NON-NLS-1$
			}
		});
		
		// The first placeholder sits beside MSO5 in the right column, and the next two form a
		// blank row before the service MSO controls.
		widgetFactory.createLabel(group, ""); //$NON-NLS-1$
		widgetFactory.createLabel(group, ""); //$NON-NLS-1$
		widgetFactory.createLabel(group, ""); //$NON-NLS-1$
		
		_enableServiceMSOChBox = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_PPoints_LABEL_enableServiceMSO);
		_enableServiceMSOChBox.setToolTipText("EnableServiceMSO"); //$NON-NLS-1$
		GridData dataEnService = MultiWidgetFactory.getInstance().createMultiGridData();
		dataEnService.horizontalSpan = 3;
		dataEnService.grabExcessHorizontalSpace = false;
		// Toggling runs onEnableServiceMSOChange, which also rebuilds the service MSO combo items.
		_enableServiceMSOChBox.setExecuteCommandOnSelection(new PropertyCommandFactory()
		{
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onEnableServiceMSOChange"); //$NON-NLS-1$
			}
		});
		widgetFactory.createLabel(group, ""); //$NON-NLS-1$
		_serviceMSOComboLabel = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_PPoints_LABEL_firstServiceMSOComboLabel);
		_serviceMSOComboLabel.setToolTipText("FirstServiceMSO"); //$NON-NLS-1$
		// No items are added here; populateFirstServiceMSOCombo fills the combo each time it runs.
		_serviceMSOCombo = MultiWidgetFactory.getInstance().createMultiCombo(group);
		_serviceMSOCombo.setToolTipText("FirstServiceMSO"); //$NON-NLS-1$
		_serviceMSOCombo.setLayoutData(getTextFieldGridData());
		_serviceMSOCombo.setEditable(false);
		// Shares onComboChange with the working area combo, and the handler picks the parameter
		// point by comparing the source widget.
		_serviceMSOCombo.setExecuteCommandOnSelection(new PropertyCommandFactory() // service mso combo
		{
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onComboChange"); //$NON-NLS-1$
			}
		});
		widgetFactory.createLabel(group, ""); //$NON-NLS-1$
		// It starts with the removed-MSO text; populateFirstServiceMSOCombo later swaps the text
		// and toggles its visibility.
		_serviceMSOComboWarningLabel = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_PPoints_LABEL_warningMsoRemoved + "       "); //$NON-NLS-1$
		_serviceMSOComboWarningLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
		_serviceMSOComboWarningLabel.setData("name", "com.dravera.pas.pmulti.diagram.custom.properties.section.ParameterSection.errorLabel");
		
		_startWithStoredMSOChBox = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_PPoints_LABEL_storedMSO_AtStartup);
		_startWithStoredMSOChBox.setToolTipText("StoredMSO_AtStartup"); //$NON-NLS-1$
		_startWithStoredMSOChBox.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			public AbstractMultiTransactionalCommand create() {
				
				// Unlike the other widgets, this checkbox uses a ChangeValueCommand on
				// StoredMSO_AtStartup, so no handler in this class runs for it.
				return new ChangeValueCommand("StoredMSO_AtStartup") //$NON-NLS-1$
						;
			}
		});
		widgetFactory.createLabel(group, ""); //$NON-NLS-1$
	}

	/**
	 * Uses a single column, so the label, the three radio buttons and the delay time row stack
	 * vertically.
	 */
	private void createKeyRemovalGroup(Composite composite)
	{
		Group keyRemovalGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_PPoints_KeyRemoval_Group, 1);

		MultiLabel keyStatusLabel = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(keyRemovalGroup);
		keyStatusLabel.setText(PASmultiMessages.PropertiesView_PPoints_LABEL_msoAtKeyRemoval);
		keyStatusLabel.setToolTipText("MSO_AtKeyRemoval"); //$NON-NLS-1$

		// Kept as a MultiRadioButton; onKeyBehavoiurChange checks the source with instanceof
		// MultiRadioButton and then compares it by identity against the three buttons.
		_msoAtKeyRemovalRBtnKeep = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(keyRemovalGroup, PASmultiMessages.PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Keep);
		_msoAtKeyRemovalRBtnKeep.setToolTipText("MSO_AtKeyRemoval"); //$NON-NLS-1$
		_msoAtKeyRemovalRBtnKeep.setEnabled(true);
		_msoAtKeyRemovalRBtnKeep.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onKeyBehavoiurChange"); //$NON-NLS-1$
			}
		});

		_msoAtKeyRemovalRBtnFallBck = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(keyRemovalGroup, PASmultiMessages.PropertiesView_PPoints_LABEL_msoAtKeyRemoval_FallBack);
		_msoAtKeyRemovalRBtnFallBck.setToolTipText("MSO_AtKeyRemoval"); //$NON-NLS-1$
		_msoAtKeyRemovalRBtnFallBck.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onKeyBehavoiurChange"); //$NON-NLS-1$
			}
		});
		_msoAtKeyRemovalRBtnFallBckOpMode = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(keyRemovalGroup, PASmultiMessages.PropertiesView_PPoints_LABEL_msoAtKeyRemoval_FallBack_Opmode);
		_msoAtKeyRemovalRBtnFallBckOpMode.setToolTipText("MSO_AtKeyRemoval"); //$NON-NLS-1$
		// This sets only the state at construction; refresh and onEnableServiceMSOChange later set
		// it from the service MSO checkbox.
		_msoAtKeyRemovalRBtnFallBckOpMode.setEnabled(_enableSelectionOfMSO2.getSelection());
		_msoAtKeyRemovalRBtnFallBckOpMode.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onKeyBehavoiurChange"); //$NON-NLS-1$
			}
		});

		// A nested four-column composite holds the delay label, the text field and the warning
		// label on one row.
		Composite delayTimeComp = getWidgetFactory().createComposite(keyRemovalGroup);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(4);
		layout.makeColumnsEqualWidth = false;
		delayTimeComp.setLayout(layout);

		_delayTimeLabel = widgetFactory.createLabel(delayTimeComp, PASmultiMessages.PropertiesView_PPoints_LABEL_FallbackDelayTime);
		_delayTimeLabel.setToolTipText("FallbackDelayTime"); //$NON-NLS-1$
		_delayTimeText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(delayTimeComp, 2, true);
		_delayTimeText.setToolTipText("FallbackDelayTime"); //$NON-NLS-1$
		// It shows "10" and stays disabled until a fallback option is chosen; refresh overwrites
		// the text with the stored FallbackDelayTime.
		_delayTimeText.setText("10");
		_delayTimeText.setLayoutData(getTextFieldGridData());
		_delayTimeText.setEnabled(false);
		_delayTimeLabel.setEnabled(false);

		_delayTimeWarningLbl = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(delayTimeComp);
		_delayTimeWarningLbl.setLayoutData(getCommentFieldGridData(400));
		// The validator gets the FallbackDelayTime name, the bounds 0 and 60, and the label for
		// its warning. Because it is the modification command, it runs on every edit of the text.
		_delayTimeWarningValidator = new ChangeValueCommandWithRangeValidation("FallbackDelayTime", 0L, 60L, _delayTimeWarningLbl); //$NON-NLS-1$
		_delayTimeText.setExecuteCommandOnModification(_delayTimeWarningValidator);

	}

	/**
	 * Maps the source checkbox to its parameter and output interface names. For example, the MSO4
	 * box gives EnableSelectionMSO4 and MSO4; it writes the checked state, switches the interface
	 * category and refreshes the service MSO choices.
	 */
	public void onEnableSelectionOfMSO_number(Object srcWidget)
	{
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		String paramInterfaceName = ""; //$NON-NLS-1$
		String outputInterfaceName = ""; //$NON-NLS-1$
		MultiButton srcCheckbox = null;
		// A source that matches none of the seven checkboxes leaves this null, so nothing is
		// written.
		if (srcWidget == _enableSelectionOfMSO2)
		{
			paramInterfaceName = "EnableSelectionMSO2"; //$NON-NLS-1$
			outputInterfaceName = "MSO2"; //$NON-NLS-1$
			srcCheckbox = (MultiButton) srcWidget;
		}
		else if (srcWidget == _enableSelectionOfMSO3)
		{
			paramInterfaceName = "EnableSelectionMSO3"; //$NON-NLS-1$
			outputInterfaceName = "MSO3"; //$NON-NLS-1$
			srcCheckbox = (MultiButton) srcWidget;
		}
		else if (srcWidget == _enableSelectionOfMSO4)
		{

			paramInterfaceName = "EnableSelectionMSO4"; //$NON-NLS-1$
			outputInterfaceName = "MSO4"; //$NON-NLS-1$
			srcCheckbox = (MultiButton) srcWidget;
		}
		else if (srcWidget == _enableSelectionOfMSO5)
		{
			paramInterfaceName = "EnableSelectionMSO5"; //$NON-NLS-1$
			outputInterfaceName = "MSO5"; //$NON-NLS-1$
			srcCheckbox = (MultiButton) srcWidget;
		}
		else if (srcWidget == _enableSelectionOfMSO6)
		{
			paramInterfaceName = "EnableSelectionMSO6"; //$NON-NLS-1$
			outputInterfaceName = "MSO6"; //$NON-NLS-1$
			srcCheckbox = (MultiButton) srcWidget;
		}
		else if (srcWidget == _enableSelectionOfMSO7)
		{
			paramInterfaceName = "EnableSelectionMSO7"; //$NON-NLS-1$
			outputInterfaceName = "MSO7"; //$NON-NLS-1$
			srcCheckbox = (MultiButton) srcWidget;
		}
		else if (srcWidget == _enableSelectionOfMSO8)
		{
			paramInterfaceName = "EnableSelectionMSO8"; //$NON-NLS-1$
			outputInterfaceName = "MSO8"; //$NON-NLS-1$
			srcCheckbox = (MultiButton) srcWidget;
		}
		if (srcCheckbox != null)
		{
			// Update parameter point feature value
			status.merge(controller.updateParameterPointValue(getElement(), paramInterfaceName, String.valueOf(srcCheckbox.getSelection())));
			// Checked gives CONNECTION_POINTS and unchecked gives NON_INTERFACE_CONNECTION_POINT
			// for the matching output interface.
			InterfaceCategory category = InterfaceCategory.NON_INTERFACE_CONNECTION_POINT;
			if (srcCheckbox.getSelection())
				category = InterfaceCategory.CONNECTION_POINTS;
			// Switch the output interface between CONNECTION POINT and NON INTERFACE CONNECTION POINT
			status.merge(controller.updateOutputInterfaceCategory(getElement(), outputInterfaceName, category));
			updateEditorAfterChanges(true);
			// With isRefresh true, a stored first service MSO is kept even when it falls out of
			// range; for example, stored 5 with only MSO2 to MSO4 left checked shows the
			// removed-MSO warning rather than changing the value.
			populateFirstServiceMSOCombo(true);
		}

	}

	/**
	 * Does nothing when false; otherwise it sets the element's dirty flags, re-lays out the edit
	 * part, marks the editor dirty and refreshes the current editor, in that order.
	 */
	private void updateEditorAfterChanges(boolean changesMade)
	{
		if (changesMade)
		{
			getElement().setDirtyFlags();
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
			PmultiGUIUtil.refreshCurrentMultiEditor();
		}
	}

	public void onComboChange(Object srcWidget)
	{
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if (srcWidget == _numberOfWorkingAreaCombo)
		{
			// Stores the string form of the combo's selection under WorkingArea.
			status.merge(controller.updateParameterPointValue(getElement(), "WorkingArea", String.valueOf(_numberOfWorkingAreaCombo.getSelection()))); //$NON-NLS-1$
		}
		else if (srcWidget == _serviceMSOCombo)
		{
			status.merge(controller.updateParameterPointValue(getElement(), "FirstServiceMSO", String.valueOf(_serviceMSOCombo.getSelection()))); //$NON-NLS-1$
			// Rebuilding after the write lets the new value, which is within the listed range, be
			// reselected and the warning hidden.
			populateFirstServiceMSOCombo(true);
		}

	}

	public void onEnableServiceMSOChange(Object srcWidget)
	{
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if (srcWidget == _enableServiceMSOChBox)
		{
			status.merge(controller.updateParameterPointValue(getElement(), "EnableServiceMSO", String.valueOf(_enableServiceMSOChBox.getSelection()))); //$NON-NLS-1$
			// The fall-back-with-opmode choice is offered only while service MSO is enabled.
			_msoAtKeyRemovalRBtnFallBckOpMode.setEnabled(_enableServiceMSOChBox.getSelection());
			// isRefresh false takes the default branch. Checking the box with MSO2 and MSO3
			// enabled lists "2" and "3" and writes min(5, 3) = 3, while unchecking resets the
			// combo and the stored value to "0".
			populateFirstServiceMSOCombo(false);
		}
		// The relayout and dirty marking run even when the source was not the service checkbox.
		PropertyUtils.reLayout(_editPart);
		markEditorDirty();

	}
	
	/**
	 * Writes the MSO_AtKeyRemoval code for the selected radio button and enables the delay time
	 * widgets only for the two fallback codes.
	 */
	public void onKeyBehavoiurChange(Object srcWidget) {
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if (srcWidget instanceof MultiRadioButton) {
			MultiRadioButton srcBtn = (MultiRadioButton)srcWidget;
			// Only a source that is currently selected writes a value; a call for a button that is
			// not selected does nothing.
			if(srcBtn.getSelection())
			{
				// Keep stores 0 and disables the delay time label and field, because no fallback
				// delay applies.
				if (srcBtn == _msoAtKeyRemovalRBtnKeep) {
					status.merge(controller.updateParameterPointValue(getElement(),
							"MSO_AtKeyRemoval", String.valueOf(0))); //$NON-NLS-1$
					_delayTimeText.setEnabled(false);
					_delayTimeLabel.setEnabled(false);
				}
				else {
					// Fall back stores 1 and fall back with opmode stores 2; both enable the delay
					// time widgets below.
					if (srcBtn == _msoAtKeyRemovalRBtnFallBck) {
						status.merge(controller.updateParameterPointValue(getElement(),
								"MSO_AtKeyRemoval", String.valueOf(1))); //$NON-NLS-1$
					}
					if (srcBtn==_msoAtKeyRemovalRBtnFallBckOpMode) {
						status.merge(controller.updateParameterPointValue(getElement(),
								"MSO_AtKeyRemoval", String.valueOf(2))); //$NON-NLS-1$
					}
				_delayTimeText.setEnabled(true);
				_delayTimeLabel.setEnabled(true);
				}
			}
		}
	}

	@Override
	public void refresh()
	{
		super.refresh();
		String value = getElement().getParameterPointValue("EnableSelectionMSO2"); //$NON-NLS-1$
		// Boolean.valueOf gives true only for "true", ignoring case, so null or any other stored
		// text leaves the box unchecked.
		boolean boolValue = Boolean.valueOf(value);
		_enableSelectionOfMSO2.setSelection(boolValue);
		value = getElement().getParameterPointValue("EnableSelectionMSO3"); //$NON-NLS-1$
		boolValue = Boolean.valueOf(value);
		_enableSelectionOfMSO3.setSelection(boolValue);
		value = getElement().getParameterPointValue("EnableSelectionMSO4"); //$NON-NLS-1$
		boolValue = Boolean.valueOf(value);
		_enableSelectionOfMSO4.setSelection(boolValue);
		value = getElement().getParameterPointValue("EnableSelectionMSO5"); //$NON-NLS-1$
		boolValue = Boolean.valueOf(value);
		_enableSelectionOfMSO5.setSelection(boolValue);
		value = getElement().getParameterPointValue("EnableSelectionMSO6"); //$NON-NLS-1$
		boolValue = Boolean.valueOf(value);
		_enableSelectionOfMSO6.setSelection(boolValue);
		value = getElement().getParameterPointValue("EnableSelectionMSO7"); //$NON-NLS-1$
		boolValue = Boolean.valueOf(value);
		_enableSelectionOfMSO7.setSelection(boolValue);
		value = getElement().getParameterPointValue("EnableSelectionMSO8"); //$NON-NLS-1$
		boolValue = Boolean.valueOf(value);
		_enableSelectionOfMSO8.setSelection(boolValue);
		
		String msoNum = getElement().getParameterPointValue("WorkingArea"); //$NON-NLS-1$
		// The combo is selected by string, so a stored "3" selects the item "3".
		_numberOfWorkingAreaCombo.select(msoNum);
		
		value = getElement().getParameterPointValue("EnableServiceMSO"); //$NON-NLS-1$
		boolValue = Boolean.valueOf(value);
		_enableServiceMSOChBox.setSelection(boolValue);
		
		// Runs after all MSO checkboxes and the service checkbox are set, because it reads them.
		// With isRefresh true it can still write, for example when the stored FirstServiceMSO is 0
		// while service MSO is enabled.
		populateFirstServiceMSOCombo(true);
		
		value = getElement().getParameterPointValue("StoredMSO_AtStartup"); //$NON-NLS-1$
		boolValue = Boolean.valueOf(value);
		_startWithStoredMSOChBox.setSelection(boolValue);
		
		// The stored value is parsed as a number for the switch below.
		Integer msoAtKeyRemoval = Integer.valueOf(getElement().getParameterPointValue("MSO_AtKeyRemoval")); //$NON-NLS-1$
		// The opmode button is enabled from the service checkbox here, matching
		// onEnableServiceMSOChange.
		_msoAtKeyRemovalRBtnFallBckOpMode.setEnabled(_enableServiceMSOChBox.getSelection());
		// All three buttons are cleared first, so at most one is selected after the switch; a code
		// other than 0, 1 or 2 leaves none selected and the delay widgets unchanged.
		_msoAtKeyRemovalRBtnFallBckOpMode.setSelection(false);
		_msoAtKeyRemovalRBtnKeep.setSelection(false);
		_msoAtKeyRemovalRBtnFallBck.setSelection(false);
		
		switch (msoAtKeyRemoval) {
		case 0:
				_msoAtKeyRemovalRBtnKeep.setSelection (true);
				_delayTimeText.setEnabled(false);
				_delayTimeLabel.setEnabled(false);
			break;
		case 1:
			_msoAtKeyRemovalRBtnFallBck.setSelection(true);
			_delayTimeText.setEnabled(true);
			_delayTimeLabel.setEnabled(true);
			break;

		case 2:
			_msoAtKeyRemovalRBtnFallBckOpMode.setSelection(true);
			_delayTimeText.setEnabled(true);
			_delayTimeLabel.setEnabled(true);
			break;
		}
		String storedFallbackDelayTime = getElement().getParameterPointValue(
				"FallbackDelayTime"); //$NON-NLS-1$
		// Feeding the stored delay time to the validator and validating makes the warning label
		// reflect the stored value on every refresh.
		_delayTimeText.setText(storedFallbackDelayTime);
		_delayTimeWarningValidator.setSelectedValue(storedFallbackDelayTime);
		_delayTimeWarningValidator.validate();
		

	}

	/**
	 * This method populates the Service MSO Combo with numbers depending on Enabled MSO's. User must not be able to select
	 * MSO1 for service MSO. Default value for Service MSO is 5, or the highest enabled MSO if that is lower than 5.
	 * isRefresh parameter to determine whether method is called from Refresh() method or function called from User Actions.
	 */
	private void populateFirstServiceMSOCombo(boolean isRefresh)
	{
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		// The combo and its label are usable only while the service MSO checkbox is checked.
		_serviceMSOCombo.setEnabled(_enableServiceMSOChBox.getSelection());
		_serviceMSOComboLabel.setEnabled(_enableServiceMSOChBox.getSelection());
		
		String firstServiceValueStr = getElement().getParameterPointValue("FirstServiceMSO"); //$NON-NLS-1$
		// Parses the stored FirstServiceMSO; both branches below compare against this number.
		int firstServiceValue = Integer.valueOf(firstServiceValueStr);
		
		if (_enableServiceMSOChBox.getSelection())
		{
			// The items are rebuilt on each call from 2 up to the highest checked MSO, so MSO1 is
			// never offered. A highest MSO of 6 lists "2" to "6", and 0 leaves the combo empty.
			_serviceMSOCombo.removeAll();
			
			int maxNum = getMaxMSOEnabledNum();
			for (int i = 2; i <= maxNum; i++)
			{
				_serviceMSOCombo.add(String.valueOf(i));
			}
			
			// The refresh path with a nonzero stored value never writes: it selects the value if
			// it is in range, or otherwise shows a warning.
			if(isRefresh && firstServiceValue !=0)
			{
				if (firstServiceValue <= maxNum && maxNum != 0)
				{
					_serviceMSOCombo.select(firstServiceValueStr);
					_serviceMSOComboWarningLabel.setVisible(false);
					return;
				}
				// For example, stored 4 with no MSO checkbox checked shows the no-enabled-MSO
				// warning.
				if (    maxNum == 0   )
				{
					_serviceMSOComboWarningLabel.setText(PASmultiMessages.PropertiesView_PPoints_LABEL_warningNoEnabledMSO);
					_serviceMSOComboWarningLabel.setVisible(true);
					return;
				}
				// For example, stored 7 with MSO4 as the highest checked box shows the removed-MSO
				// warning, and the combo keeps no selection.
				_serviceMSOComboWarningLabel.setVisible(true);
				_serviceMSOComboWarningLabel.setText(PASmultiMessages.PropertiesView_PPoints_LABEL_warningMsoRemoved);
				return;
			}
			else
			{
				// Reached from user actions, or on refresh when the stored value is 0; with no MSO
				// checked it only warns and writes nothing.
				if (maxNum == 0)
				{
					_serviceMSOComboWarningLabel.setVisible(true);
					_serviceMSOComboWarningLabel.setText(PASmultiMessages.PropertiesView_PPoints_LABEL_warningNoEnabledMSO);
					return;
				}
				int defaultFirstServiceValue = Integer.valueOf("5");
				// The default is 5 capped by the highest checked MSO: a highest of 8 gives 5, and
				// a highest of 3 gives 3.
				int firstServiveDefaultValue = Math.min(defaultFirstServiceValue, maxNum);
				String firstServiveDefaultValueStr = String.valueOf(firstServiveDefaultValue);
				updateFirstServiceMSOValue(firstServiveDefaultValueStr);
				_serviceMSOCombo.select(firstServiveDefaultValueStr);
				_serviceMSOComboWarningLabel.setVisible(false);
				return;
			}

		}
		else
		{
			// With service MSO off, the combo holds the single item "0", and the stored value is
			// reset to "0" when it differs.
			_serviceMSOCombo.removeAll();
			_serviceMSOCombo.add("0");
			_serviceMSOCombo.select("0");
			_serviceMSOComboWarningLabel.setVisible(false);
			if(firstServiceValue != (Integer.valueOf("0")))
				updateFirstServiceMSOValue("0");

		}
	}
	
	
	/**
	 * Writes FirstServiceMSO through the operation history so the change joins this section's undo
	 * context.
	 */
	private void updateFirstServiceMSOValue(final String newValue)
	{
		String firstServiceValueStr = getElement().getParameterPointValue("FirstServiceMSO"); //$NON-NLS-1$
		// An unchanged value returns early, so no command runs and the editor is not marked dirty.
		if(newValue.equals(firstServiceValueStr))
			return;
		AbstractTransactionalCommand command;
		try
		{
			// The anonymous transactional command runs on the editing domain from getTED() and
			// performs the same TypesController write that the handlers make directly.
			command = new AbstractTransactionalCommand(getTED(), "", null)
			{
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{

					TypesController controller = TypesController.getInstance(FS_MSO_PITreader_VisuSection.this.getElement());
					MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
					status.merge(controller.updateParameterPointValue(FS_MSO_PITreader_VisuSection.this.getElement(), "FirstServiceMSO", newValue)); //$NON-NLS-1$
					return null;
				}
			};
			command.addContext(getUndoContext());
			OperationHistoryFactory.getOperationHistory().execute(command, new NullProgressMonitor(), null);			
			// The editor update runs only after execute returns without an ExecutionException.
			updateEditorAfterChanges(true);
		}
		catch (ExecutionException e)
		{
			// An ExecutionException is only printed, and the editor update above is skipped.
			e.printStackTrace();
		}
	}

	/**
	 * Checks from MSO8 downward and returns the first checked number, so gaps are ignored: MSO3
	 * and MSO6 checked gives 6. With no box checked it returns 0, which callers treat as no
	 * enabled MSO.
	 */
	private int getMaxMSOEnabledNum()
	{
		if (_enableSelectionOfMSO8.getSelection())
		{
			return 8;
		}
		else if (_enableSelectionOfMSO7.getSelection())
		{
			return 7;
		}
		else if (_enableSelectionOfMSO6.getSelection())
		{
			return 6;
		}
		else if (_enableSelectionOfMSO5.getSelection())
		{
			return 5;
		}
		else if (_enableSelectionOfMSO4.getSelection())
			return 4;
		else if (_enableSelectionOfMSO3.getSelection())
			return 3;
		else if (_enableSelectionOfMSO2.getSelection())
		{
			return 2;
		}
		return 0;
	}

	/**
	 * Widget behaviour comes from the command factories set in createControls, so both listener
	 * hooks stay empty.
	 */
	@Override
	void addListeners()
	{
		// no listeners to install
	}

	@Override
	void removeListeners()
	{
		// no listeners to remove
	}

}
