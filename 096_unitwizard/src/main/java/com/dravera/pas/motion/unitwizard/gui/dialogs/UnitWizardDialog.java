/*
 * Presents a modal dialog where the user picks an application type and a position unit, fills in
 * that type's parameters and gets a calculated result stored in the shared WizardData. All ten
 * parameter panels are built at once inside one group and share the same WizardData; a StackLayout
 * shows only the panel for the chosen type, and that type also decides which units are offered.
 * The unit list is refilled on each type change, and the earlier choice is kept where it still
 * appears. On OK the visible panel validates, a calculator from UnitCalculatorFactory replaces the
 * data with its result, and the dialog closes only if the numerator and denominator fit the range
 * limit. Cancel swaps in a copy of the data taken when the dialog was built.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs;

import com.dravera.pas.motion.unitwizard.gui.composites.AUnitWizardComposite;
import com.dravera.pas.motion.unitwizard.gui.composites.BeltComposite;
import com.dravera.pas.motion.unitwizard.gui.composites.ConveyorComposite;
import com.dravera.pas.motion.unitwizard.gui.composites.DirectDriveLinearComposite;
import com.dravera.pas.motion.unitwizard.gui.composites.DirectDriveRotaryComposite;
import com.dravera.pas.motion.unitwizard.gui.composites.DiskComposite;
import com.dravera.pas.motion.unitwizard.gui.composites.GearBelt2Composite;
import com.dravera.pas.motion.unitwizard.gui.composites.GearBeltComposite;
import com.dravera.pas.motion.unitwizard.gui.composites.LeadscrewComposite;
import com.dravera.pas.motion.unitwizard.gui.composites.NipRollsComposite;
import com.dravera.pas.motion.unitwizard.gui.composites.RackAndPinionComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.ComboSelectionConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.resources.Messages;
import com.dravera.pas.motion.unitwizard.gui.keys.GetKeys;
import com.dravera.pas.motion.unitwizard.gui.keys.IKeyProvider;
import com.dravera.pas.motion.unitwizard.gui.keys.IKeyRetriever;
import com.dravera.pas.motion.unitwizard.gui.keys.InternalKeyRetriever;
import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.logic.UnitCalculatorFactory;
import com.dravera.pas.motion.unitwizard.logic.util.FileUtil;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;
import com.swtdesigner.SWTResourceManager;

import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class UnitWizardDialog extends TitleAreaDialog implements IKeyProvider {
	private DataBindingContext                  _bindingContext;
	private Combo                               _comboAppType;
	private Group                               _grpConfiguration;
	private StackLayout                         _layout;
	private BeltComposite                       _beltComposite;
	private ConveyorComposite                   _conveyorComposite;
	private DirectDriveLinearComposite          _directDriveLinearComposite;
	private DiskComposite                       _diskComposite;
	private GearBelt2Composite                  _gearBelt2Composite;
	private GearBeltComposite                   _gearBeltComposite;
	private LeadscrewComposite                  _leadscrewComposite;
	private RackAndPinionComposite              _rackAndPinionComposite;
	private NipRollsComposite                   _nipRollsComposite;
	private DirectDriveRotaryComposite          _directDriveRotaryComposite;
	private ComboViewer                         _comboViewerUnits;
	private Combo                               _comboUnits;
	private Label                               _lblPositionUnit;
	/**
	 * Static, so one retriever is shared by every dialog instance and by getRetriever(); each new
	 * dialog replaces it.
	 */
	private static IKeyRetriever                _keyRetriever;
	private WizardData                          _data;
	/**
	 * Deep EMF copy of the data taken in the constructor, before any edits; Cancel swaps it in so
	 * getData() returns the state from before the dialog opened.
	 */
	private WizardData                          _dataCopy;
	/**
	 * Text of the unit shown just before the unit combo was cleared, used to select the same unit
	 * again after the list is refilled.
	 */
	private String _lastSelectedUnit="";
	
	public final static Logger LOGGER = Logger.getLogger(UnitWizardDialog.class.getName());
	/**
	 * Static, so the log file handler is created once and then shared by later dialogs; if
	 * creating it fails it stays null and the next dialog tries again.
	 */
	public static FileHandler   handler = null;
	
	public UnitWizardDialog(Shell parentShell, WizardData data) {
		super(parentShell);
		_keyRetriever = new InternalKeyRetriever();
		setHelpAvailable(false);

		_data = data;
		_dataCopy = (WizardData) EcoreUtil.copy(_data);
		LOGGER.setLevel(Level.INFO); // if not set to a level parent level will log
		try {
			if(handler == null) {
				// The error dialog in the catch below always uses the internal retriever, because
				// the three-argument constructor sets its retriever only after this constructor
				// returns.
				handler = new FileHandler(FileUtil.getLogPath());
		  		LOGGER.addHandler(handler);
			}
		}
		catch(Exception e) {
			MessageDialog.openError(getShell(), _keyRetriever.getResource("GRP_UNIT-WIZARD_Error"), _keyRetriever.getResource("GRP_UNIT-WIZARD_ErrorLogger"));
		}
	}

	public UnitWizardDialog(Shell parentShell, WizardData data, IKeyRetriever retriever) {
		this(parentShell, data);
		// Replaces the static retriever set by the delegated constructor, so every later resource
		// lookup goes through this one.
		_keyRetriever = retriever;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setMessage(_keyRetriever.getResource("GRP_UNIT-WIZARD_UnitWizardDialog_this_message"));
		setTitleImage(SWTResourceManager.getImage(UnitWizardDialog.class, "/resources/Calculator.png"));
		setTitle(_keyRetriever.getResource("GRP_UNIT-WIZARD_UnitWizardDialog_this_title"));
		Composite area = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(area, SWT.NONE);
		GridLayout gl_container = new GridLayout(4, false);
		gl_container.marginLeft = 5;
		gl_container.marginTop = 5;
		container.setLayout(gl_container);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label lblApplication = new Label(container, SWT.NONE);
		lblApplication.setText(_keyRetriever.getResource("GRP_UNIT-WIZARD_UnitWizardDialog_lblApplication_text")); //$NON-NLS-1$
		_comboAppType = new Combo(container, SWT.READ_ONLY);
		_comboAppType.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleAppSelection();
			}
		});

		// The item order must match the declaration order of ApplicationTypes, because
		// handleAppSelection maps the selected index through ApplicationTypes.values() and
		// setTopComposite selects by ordinal.
		_comboAppType.setItems(new String[] { _keyRetriever.getResource("GRP_UNIT-WIZARD_Leadscrew"), _keyRetriever.getResource("GRP_UNIT-WIZARD_Conveyor"),
				_keyRetriever.getResource("GRP_UNIT-WIZARD_Belt"), _keyRetriever.getResource("GRP_UNIT-WIZARD_Gear_Belt"), _keyRetriever.getResource("GRP_UNIT-WIZARD_Gear_Belt_2"),
				_keyRetriever.getResource("GRP_UNIT-WIZARD_Nip_Rolls"), _keyRetriever.getResource("GRP_UNIT-WIZARD_Direct_Drive_Rotary"), _keyRetriever.getResource("GRP_UNIT-WIZARD_Rack_and_Pinion"),
				_keyRetriever.getResource("GRP_UNIT-WIZARD_Disk"), _keyRetriever.getResource("GRP_UNIT-WIZARD_Direct_Drive_Linear") });
		_comboAppType.select(0);

		// The first row of the four-column grid holds the type label and combo, then this label
		// and the unit combo; the configuration group below spans all four columns.
		_lblPositionUnit = new Label(container, SWT.NONE);
		GridData gd__lblPositionUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd__lblPositionUnit.horizontalIndent = 30;
		_lblPositionUnit.setLayoutData(gd__lblPositionUnit);
		_lblPositionUnit.setText(_keyRetriever.getResource("GRP_UNIT-WIZARD_UnitWizardDialog_lblPositionUnit_text")); //$NON-NLS-1$

		_comboViewerUnits = new ComboViewer(container, SWT.READ_ONLY);
		_comboUnits = _comboViewerUnits.getCombo();
		_comboUnits.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleUnitSelection();
			}
		});
		_comboUnits.select(0);

		_grpConfiguration = new Group(container, SWT.NONE);
		_grpConfiguration.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		_layout = new StackLayout();
		// StackLayout draws only topControl, so each change of topControl has to be followed by
		// layout() on the group.
		_grpConfiguration.setLayout(_layout);
		_grpConfiguration.setText(_keyRetriever.getResource("GRP_UNIT-WIZARD_UnitWizardDialog_grpConfiguration_text")); //$NON-NLS-1$

		// The panels must exist before the button bar is created, because
		// createButtonsForButtonBar switches topControl to one of them.
		createCompositums();
		return area;
	}
	
	
	/**
	 * When the refilled combo holds just one unit and nothing shows as selected, that unit is
	 * selected so updateUnits has a selection to work with.
	 */
	protected void handleUnitSelection() {
		int itemCount=_comboUnits.getItemCount();
		String t=_comboUnits.getText();
		if(itemCount==1 && t.length()==0) {
			_comboUnits.select(0);
		}
		
		updateUnits();
	}
	
	/**
	 * Assumes topControl is an AUnitWizardComposite, which holds once createCompositums has run.
	 */
	protected void updateUnits() {
		Unit unit = null;
		AUnitWizardComposite unitWizardComposite = (AUnitWizardComposite) _layout.topControl;
		IStructuredSelection sel = (IStructuredSelection) _comboViewerUnits.getSelection();
		if (!sel.isEmpty()) {
			Object obj = sel.getFirstElement();
			unit = (Unit) obj;
			// The output gets its own EMF copy of the unit, while the panel's application data
			// keeps the object shown in the combo.
			_data.getOutput().setUnit((Unit)EcoreUtil.copy(unit));
			unitWizardComposite.getApplicationData().setSelectedUnit(unit);
		} else {
			// With no selection the output unit becomes null, which makes validate() reject OK.
			_data.getOutput().setUnit(null);
		}
		if (unit != null) {
			unitWizardComposite.handleScaling(unit);
		}
	}

	/**
	 * addAllUnitsToCombo, addOnlyDegreeToCombo and addWithoutDegreeToCombo differ only in the
	 * isDegUnit filter; all three clear first and then restore the selection.
	 */
	private void addAllUnitsToCombo() {
		comboClearAndVisible();
		for(Unit u : _data.getUnits()) {
			_comboViewerUnits.add(u);
		}
		reSetComboValue();
		
	}

	private void addOnlyDegreeToCombo() {
		comboClearAndVisible();
		for(Unit u : _data.getUnits()) {
			if(u.isDegUnit()) {
				_comboViewerUnits.add(u);
			}
		}
		reSetComboValue();
	}

	private void addWithoutDegreeToCombo() {
		comboClearAndVisible();
		for(Unit u : _data.getUnits()) {
			if(!u.isDegUnit()) {
				_comboViewerUnits.add(u);
			}
		}
		reSetComboValue();
	}

	private void comboClearAndVisible() {
		// Read before removeAll, because clearing the items also clears the text.
		_lastSelectedUnit=_comboUnits.getText();
		_comboUnits.removeAll();
		_comboUnits.setVisible(true);
		_lblPositionUnit.setVisible(true);
	}
	
	/**
	 * Tries three choices in order: the text remembered before clearing, then the unit stored in
	 * the visible panel's application data, then the first item. Because Combo.select fires no
	 * selection event, callers run updateUnits themselves afterwards.
	 */
	private void reSetComboValue() {
		boolean found=false;
		if(_lastSelectedUnit != null && _lastSelectedUnit.length() > 0) {
			found=selectUnitByString(_lastSelectedUnit);
		}
		if(!found) {
			AUnitWizardComposite c = (AUnitWizardComposite) _layout.topControl;
			Unit u=c.getApplicationData().getSelectedUnit();
			if(u != null) {
				// Matches by item text, so the panel's unit is found only if the combo shows its
				// external name; on no match nothing is selected.
				selectUnitByString(u.getExternal());
			}else {
				_comboUnits.select(0);
			}
		}
	}

	/**
	 * Selects the first item whose text equals unitText exactly, case-sensitive. It returns false
	 * for an empty combo or when nothing matches, and then leaves the selection as it was.
	 */
	private boolean selectUnitByString(String unitText) {
		boolean found=false;
		int i=0;
		for(String s :_comboUnits.getItems()) {
			if(s.equals(unitText)) {
				_comboUnits.select(i);
				found=true;
				break;
			}
			i++;
		}
		return found;
	}

	/**
	 * Every panel is a child of the group and receives the same WizardData instance, so their
	 * edits all go to one model.
	 */
	private void createCompositums() {
		_beltComposite = new BeltComposite(_grpConfiguration, SWT.NONE,_data);
		_directDriveLinearComposite = new DirectDriveLinearComposite(_grpConfiguration, SWT.NONE ,_data);
		_conveyorComposite = new ConveyorComposite(_grpConfiguration, SWT.NONE, _data);
		_diskComposite = new DiskComposite(_grpConfiguration, SWT.NONE, _data);
		_gearBelt2Composite = new GearBelt2Composite(_grpConfiguration, SWT.NONE, _data);
		_gearBeltComposite = new GearBeltComposite(_grpConfiguration, SWT.NONE, _data);
		_leadscrewComposite = new LeadscrewComposite(_grpConfiguration, SWT.NONE, _data);
		_rackAndPinionComposite = new RackAndPinionComposite(_grpConfiguration, SWT.NONE, _data);
		_nipRollsComposite = new NipRollsComposite(_grpConfiguration, SWT.NONE, _data);
		_directDriveRotaryComposite = new DirectDriveRotaryComposite(_grpConfiguration, SWT.NONE, _data);
		_layout.topControl = _leadscrewComposite;

	}

	/**
	 * Assumes a valid selection index. The read-only combo and its initial select(0) keep the
	 * index from being -1 in normal use.
	 */
	protected void handleAppSelection() {
		int index = _comboAppType.getSelectionIndex();
		ApplicationTypes t = ApplicationTypes.values()[index];
		_data.setApplicationType(t);
		setTopComposite(t);
		// Runs after setTopComposite so that the output unit and the panel's scaling match the
		// newly filtered list.
		handleUnitSelection();
	}

	/**
	 * Besides switching the visible panel, this picks the unit filter for the type: belt and gear
	 * belt 2 offer only degree units, direct drive rotary and disk offer all units, and the other
	 * types offer only non-degree units.
	 */
	private void setTopComposite(ApplicationTypes app) {
		switch (app) {
		case LEADSCREW:
			_layout.topControl = _leadscrewComposite;
			addWithoutDegreeToCombo();
			break;
		case CONVEYOR:
			_layout.topControl = _conveyorComposite;
			addWithoutDegreeToCombo();
			break;
		case BELT:
			_layout.topControl = _beltComposite;
			addOnlyDegreeToCombo();
			break;
		case GEARBELT:
			_layout.topControl = _gearBeltComposite;
			addWithoutDegreeToCombo();
			break;
		case GEARBELT2:
			_layout.topControl = _gearBelt2Composite;
			addOnlyDegreeToCombo();
			break;
		case NIPROLS:
			_layout.topControl = _nipRollsComposite;
			addWithoutDegreeToCombo();
			break;
		case DIRECT_DRIVE_ROTARY:
			_layout.topControl = _directDriveRotaryComposite;
			addAllUnitsToCombo();
			break;
		case RACK_AND_PINION:
			_layout.topControl = _rackAndPinionComposite;
			addWithoutDegreeToCombo();
			break;
		case DISK:
			_layout.topControl = _diskComposite;
			addAllUnitsToCombo();
			break;
		case DIRECT_DRIVE_LINEAR:
			_layout.topControl = _directDriveLinearComposite;
			addWithoutDegreeToCombo();
			break;

		default:
			// This branch leaves the unit combo as it was, since no refill method runs here.
			_layout.topControl = _leadscrewComposite;
			break;
		}
		// Keeps the type combo in step when the switch comes from the model, as it does when the
		// dialog opens.
		_comboAppType.select(app.ordinal());
		_grpConfiguration.layout();
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// id 3 is not OK_ID, so the dialog does not call okPressed() itself; the listener validates first
		Button button = createButton(parent, 3, _keyRetriever.getResource("GRP_UNIT-WIZARD_OK"), true);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(validate()) {
					okPressed();
				}
			}
		});

		Button button_1 = createButton(parent, IDialogConstants.CANCEL_ID, _keyRetriever.getResource("GRP_UNIT-WIZARD_Cancel"), false);
		button_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_data=_dataCopy;
			}
		});

		// Runs here and not in createDialogArea, because Dialog builds the button bar after the
		// dialog area, so all widgets and panels exist at this point.
		_bindingContext = initDataBindings();
		_comboAppType.select(_data.getApplicationType().ordinal());
		setTopComposite(_data.getApplicationType());
		updateUnits();
		// After updateUnits has copied the current selection into the output, its external name is
		// remembered so reSetComboValue selects the matching entry again.
		if(_data.getOutput().getUnit() != null) {
			_lastSelectedUnit=_data.getOutput().getUnit().getExternal();
		}
		reSetComboValue();
	}
	
	/**
	 * The unit is checked first, so a missing unit is reported before the visible panel runs its
	 * own validate().
	 */
	protected boolean validate() {
		boolean validate=true;
		if(_data.getOutput().getUnit()==null) {
			MessageDialog.openError(getShell(), _keyRetriever.getResource("GRP_UNIT-WIZARD_Error"), _keyRetriever.getResource("GRP_UNIT-WIZARD_Error_please_select_a_unit"));
			return false;
		}
		
		AUnitWizardComposite oben = (AUnitWizardComposite) _layout.topControl ;
		validate = oben.validate();
		
		return validate; 	
	}

	/**
	 * Fixed starting size in pixels: width 695, height 622.
	 */
	protected Point getInitialSize() {
		return new Point(695, 622);
	}
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(_keyRetriever.getResource("GRP_UNIT-WIZARD_UnitWizardDialog_shell_text")); //$NON-NLS-1$

	}

	@Override
	protected void okPressed() {
		// The calculator is chosen by the visible panel's own type, not by the model's
		// applicationType field.
		AUnitWizardComposite composite = (AUnitWizardComposite) _layout.topControl;
		ApplicationTypes appType = composite.getAppType();
		boolean canClose=true; 

		try {
			AUnitCalculator c = new UnitCalculatorFactory().getUnitCalculator(_data, appType);
			// _data now refers to the calculator's result, so the updateUnits call below writes
			// the selected unit into that new object.
			_data = c.calculate();
			canClose=checkResultsForRange();
			updateUnits();
			if (!canClose) {
				// The resource text is used as a format pattern with the limit filled in, so it
				// needs a matching placeholder.
				String errorMsg=String.format(_keyRetriever.getResource("GRP_UNIT-WIZARD_Error_OutOfRange"), getValidMaxValue());
				MessageDialog.openError(getShell(), _keyRetriever.getResource("GRP_UNIT-WIZARD_Error"), errorMsg);
			}
		}catch(SWTException e) {
			canClose=false;
			MessageDialog.openError(getShell(), _keyRetriever.getResource("GRP_UNIT-WIZARD_Error"), _keyRetriever.getResource("GRP_UNIT-WIZARD_Error_SWT_Exception"));
			LOGGER.warning(e.getMessage());
		}
		catch (Exception e) {
			canClose=false;
			LOGGER.severe(e.getMessage());
			// This one exception message is replaced by a localized text; any other message is
			// shown to the user as it is.
			if("Unknown Application".equals(e.getMessage())) {
				MessageDialog.openError(getShell(), _keyRetriever.getResource("GRP_UNIT-WIZARD_Error"), _keyRetriever.getResource("GRP_UNIT-WIZARD_Error_unknown_application"));
			}
			else {
				MessageDialog.openError(getShell(), _keyRetriever.getResource("GRP_UNIT-WIZARD_Error"), e.getMessage());
			}
		}
		
		// Every failure path above sets canClose to false, so the dialog stays open and the user
		// can correct the input.
		if (canClose) {
			super.okPressed();
		}
	}

	/**
	 * Only the upper bound is compared. A value equal to the limit passes; for example a numerator
	 * of 3000000000 is above 2147483647 and fails.
	 */
	private boolean checkResultsForRange() {
		boolean isOK=true;
		if  (_data.getOutput().getResultDenominator() > getValidMaxValue()) {
			isOK=false;
		}
		if  (_data.getOutput().getResultNumerator()   > getValidMaxValue()) {
			isOK=false;
		}
		
		return isOK;
	}

	protected double getValidMaxValue() {
		// Equal to Integer.MAX_VALUE, so an accepted numerator or denominator fits in a Java int.
		return 2147483647;
	}

	/**
	 * After Cancel this returns the copy made in the constructor; after a successful OK it returns
	 * the calculator's result.
	 */
	public WizardData getData() {
		return _data;
	}
	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		IObservableValue comboAppTypeObserveSingleSelectionIndexObserveWidget = WidgetProperties.singleSelectionIndex().observe(_comboAppType);
		// Binds the type combo's selection index to the model's applicationType in both
		// directions, with the same converter class used each way.
		IObservableValue _dataApplicationTypeObserveValue = EMFObservables.observeValue(_data, ModelPackage.Literals.WIZARD_DATA__APPLICATION_TYPE);
		UpdateValueStrategy strategy = new UpdateValueStrategy();
		strategy.setConverter(new ComboSelectionConverter());
		UpdateValueStrategy strategy_1 = new UpdateValueStrategy();
		strategy_1.setConverter(new ComboSelectionConverter());
		bindingContext.bindValue(comboAppTypeObserveSingleSelectionIndexObserveWidget, _dataApplicationTypeObserveValue, strategy, strategy_1);
		return bindingContext;
	}
	
	@Override
	public List<String> getKeys() {
		// Collects the resource keys declared in the Messages class, for the IKeyProvider
		// contract.
		return GetKeys.getKeys(Messages.class);
	}

	public static IKeyRetriever getRetriever() {
		return _keyRetriever;
	}
	public String getVersion() {
		return "1.0.2 - XX/XX/20XX - NO RELEASE VERSION"; 
	}
}
