/*
 * Shows and edits the location data of a diagnostic in an expandable form section. The section has
 * a kind combo, a PI variable row with a browse button, a mapping combo and a group of four
 * location texts. Callers set the selection with refreshForDiagnosticInstanceSelection,
 * refreshForDiagnosticItemSelection or refresh(Remedy, ...); these store the selected object and
 * compute the edit permission. refreshAllComponents then reads the LocationInformation for that
 * selection and fills each widget from it. User edits go back through the
 * DiagnosticLogicController setters and are then saved with DiagPersistenceUtils. Several methods
 * share state: the selection, the remedy position, the edit flag and the Kind stored as data on
 * the kind combo.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.ProjectUtils;
import com.dravera.pas.diag.ui.common.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Section whose client is a three-column composite (label, field, button); the optional kind, PI
 * and mapping rows come first and the location group spans all three columns below them.
 */
public class LocationInfoSection extends Section {

	// Toolkit
	private FormToolkit _toolkit;

	// Kind of location stuff
	private Label _labelKind;
	/**
	 * The Kind shown here is also stored in the combo's data slot; the visibility checks,
	 * refreshGroup, refreshGroupViaBean and setKind all read the Kind from getData, not from the
	 * combo text.
	 */
	private Combo _comboKind;
	private Label _labelMappingIO;
	/**
	 * Items are the keys of _mappingList, sorted with ModulebusSorter; the chosen text is looked
	 * up in that map to get the mapped Link.
	 */
	private Combo _comboMappingIO;
	private Label _labelPiVariable;
	/**
	 * Shows the secondary variable string; it is changed only through the browse button and its
	 * selection dialog.
	 */
	private Text _textPiVariable;
	private Button _buttonPiVariable;

	// group fields
	private Group _groupLocation;
	private Composite _compositeMain;
	/**
	 * Null until one of the refreshFor... methods runs; afterwards it holds either a
	 * DiagnosticTreeInstanceWrapper or a DiagnosticItem, and most refresh paths dereference it.
	 */
	private LocationInformationDiagTreeSource<?> _selectedDiagnosticTreeObject;
	/**
	 * Set by refresh(Remedy, ...); when it is non-null and _remedy is true, location data is read
	 * from and written to the remedy rather than the item.
	 */
	private Remedy _remedySelected;
	/**
	 * Fixed at construction; passed to the DiagnosticLogicController setters to choose remedy
	 * mode.
	 */
	private boolean _remedy;
	/**
	 * Index of _remedySelected in its RemedyList, recomputed as a side effect of every
	 * getSelectedObject call; -1 means no position has been worked out yet.
	 */
	private int _remedyPosition = -1;
	private Label _labelAddress;
	private Text _textAddress;
	private Label _labelEqmId;
	private Text _textEqmId;
	private Label _labelDevice;
	private Text _textDevice;
	private Label _labelDescription;
	private Text _textDescription;
	/**
	 * Placeholder shown in a location text whose value is empty; in USER mode the focus listener
	 * swaps it for empty text and back.
	 */
	private static final String DASH_DASH_DASH = "---";
	private static final String EMPTY = "";
	/**
	 * When false, the kind, PI and mapping widgets are never created and no listeners are
	 * installed.
	 */
	private final boolean _createButtons;
	/**
	 * Recomputed by getDiagnosticsEnable on each selection or remedy refresh; it gates the
	 * enablement of every control.
	 */
	private boolean _diagnosticsEditEnable;

	// Publics
	public enum Kind {

		@SuppressWarnings("javadoc")
		TERMINAL {
			@Override
			public String toString() {
				// toString supplies the localized text that populateComboKind adds to the kind
				// combo.
				return Messages.getString("moduleClampLocationType_DROP_DOWN_OPTION"); //$NON-NLS-1$

			}

			@Override
			public ILocationInformation.LocationKey getLocationKey() {
				return ILocationInformation.LocationKey.HARDWARE;
			}

		},
		@SuppressWarnings("javadoc")
		SENSOR {
			@Override
			public String toString() {
				return Messages.getString("sensorActuatorLocationType_DROP_DOWN_OPTION"); //$NON-NLS-1$

			}

			@Override
			public ILocationInformation.LocationKey getLocationKey() {
				return ILocationInformation.LocationKey.SENSOR_ACTUATOR;

			}
		},
		@SuppressWarnings("javadoc")
		POU {
			@Override
			public String toString() {
				return Messages.getString("pouInstanceLocationType_DROP_DOWN_OPTION"); //$NON-NLS-1$

			}

			@Override
			public ILocationInformation.LocationKey getLocationKey() {
				return ILocationInformation.LocationKey.POU;

			}

		},
		@SuppressWarnings("javadoc")
		USER {
			@Override
			public String toString() {
				return Messages.getString("userDefinedLocationType_DROP_DOWN_OPTION"); //$NON-NLS-1$

			}

			@Override
			public ILocationInformation.LocationKey getLocationKey() {
				// Assert.isTrue(false, ...) throws, so USER must never be asked for a key;
				// refreshGroupViaBean handles USER in its own branch and never calls this.
				Assert.isTrue(false, "Operation not implemented for USER as no LocationKey for this"); //$NON-NLS-1$
				return null;
			}
		};

		/**
		 * @return the int value
		 */
		public final int getLocationInformationType() {
			// The ordinal doubles as the persisted type: for example, POU gives 2, which is combo
			// index 2 and values()[2].
			return ordinal();
		}

		/*
		 * Gets the correct LocationKey
		 */
		public abstract ILocationInformation.LocationKey getLocationKey();

	};

	/**
	 * Text limits for the USER edit mode: 64 for device and equipment id, 128 for address and
	 * description.
	 */
	private static final int MAX_64 = 64;
	private static final int MAX_128 = 128;
	/**
	 * Width hints for the location group: 700 normally, 350 when a remedy is selected.
	 */
	private static final int MAX_WIDTH = 700;
	private static final int MAX_WIDTH_REMEDY = 350;
	/**
	 * Filled by populateComboMappingIO; getLinkForSelectedMapping and setMappingIO look up combo
	 * text in it, so they need it to have been populated first.
	 */
	private Map<String, Link> _mappingList;

	/**
	 * @param toolkit
	 * @param font
	 * @param parent
	 * @param style
	 */
	public LocationInfoSection(FormToolkit toolkit, Font font, Composite parent, int style) {
		// Creates the kind, PI and mapping widgets and leaves remedy mode off.
		this(toolkit, font, parent, style, true, false);
	}

	/**
	 * @param toolkit
	 * @param font
	 * @param parent
	 * @param style
	 */
	public LocationInfoSection(FormToolkit toolkit, Font font, Composite parent, int style, boolean remedy) {
		// Creates the kind, PI and mapping widgets and lets the caller choose remedy mode.
		this(toolkit, font, parent, style, true, remedy);
	}

	/**
	 * @param toolkit
	 * @param font
	 * @param parent
	 * @param style
	 * @param createButtons
	 */
	public LocationInfoSection(FormToolkit toolkit, Font font, Composite parent, int style, boolean createButtons,
			boolean remedy) {
		// The Section constructor runs first, so the toolkit and style can be applied to it before
		// any child composite is created.
		super(parent, style);
		_remedy = remedy;
		this._toolkit = toolkit;

		maintainSectionAspect(font, style);

		// The three grid columns fit the PI row (label, text, browse button); the combos and the
		// group span across them.
		_compositeMain = _toolkit.createComposite(this);
		_compositeMain.setLayout(new GridLayout(3, false));
		_compositeMain.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		this._createButtons = createButtons;
		// The button rows are created before the group so they sit above it in the grid. Listeners
		// come after the group because the focus listener is attached to the group's texts.
		if (this._createButtons) {
			createButtons();
		}
		createGroup();
		if (this._createButtons) {
			createListeners();
		}

		toolkit.adapt(_compositeMain);
		setClient(_compositeMain);

	}

	private void maintainSectionAspect(Font font, int style) {
		// Adapts the section to the form toolkit's look, with focus and keyboard tracking turned
		// on.
		_toolkit.adapt(this, true, true);

		FormColors colors = _toolkit.getColors();

		// The inherited toggle control exists only for some styles, so its decoration colors are
		// set only when it is present.
		if (toggle != null) {
			toggle.setHoverDecorationColor(colors.getColor(IFormColors.TB_TOGGLE_HOVER));
			toggle.setDecorationColor(colors.getColor(IFormColors.TB_TOGGLE));
		}

		setFont(font);

		// Title bar colors are initialized and applied only for TITLE_BAR or SHORT_TITLE_BAR
		// styles.
		if (((style & ExpandableComposite.TITLE_BAR) != 0) || ((style & ExpandableComposite.SHORT_TITLE_BAR) != 0)) {
			colors.initializeSectionToolBarColors();
			setTitleBarBackground(colors.getColor(IFormColors.TB_BG));
			setTitleBarBorderColor(colors.getColor(IFormColors.TB_BORDER));
		}
	}

	private void createButtons() {

		// kind
		_labelKind = _toolkit.createLabel(_compositeMain, Messages.getString("locationInformationType_LABEL")); //$NON-NLS-1$
		// Read-only, so only the listed kinds can be chosen; it spans two columns to end level
		// with the PI row's text and button.
		_comboKind = new Combo(_compositeMain, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData comboKindData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		comboKindData.horizontalSpan = 2;
		_comboKind.setLayoutData(comboKindData);

		// PI variable
		_labelPiVariable = _toolkit.createLabel(_compositeMain, Messages.SecondaryPIVariable_LABEL);
		// The PI text stays enabled but cannot be edited, and setEnableLookLike paints it grey;
		// its value comes only from the selection dialog.
		_textPiVariable = _toolkit.createText(_compositeMain, EMPTY, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);
		GridData piTextData = new GridData(SWT.FILL, GridData.CENTER, true, false);
		piTextData.minimumWidth = 110;
		piTextData.widthHint = 200;
		_textPiVariable.setLayoutData(piTextData);
		_textPiVariable.setEditable(false);
		_textPiVariable.setEnabled(true);
		setEnableLookLike(_textPiVariable, false);
		// Pressing this opens SelectPIVariableDialog through handlePISelection.
		_buttonPiVariable = _toolkit.createButton(_compositeMain, Messages.BrowseIOVariables_CAPTION, SWT.NONE);

		// mappingIO
		_labelMappingIO = _toolkit.createLabel(_compositeMain,
				Messages.getString("Location_Mapping_LABEL")); //$NON-NLS-1$
		// Read-only, so only mapping points from the current list can be chosen; it spans two
		// columns like the kind combo.
		_comboMappingIO = new Combo(_compositeMain, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData comboMappingData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		comboMappingData.horizontalSpan = 2;
		_comboMappingIO.setLayoutData(comboMappingData);

	}

	private void createGroup() {

		// The group spans all three outer columns and lays out its own children as label/text
		// pairs in two columns.
		_groupLocation = new Group(_compositeMain, 1);
		_groupLocation.setLayout(new GridLayout(2, false));
		GridData groupGridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		groupGridData.horizontalSpan = 3;
		_groupLocation.setLayoutData(groupGridData);
		// location
		_labelAddress = _toolkit.createLabel(_groupLocation,
				Messages.getString("physLocn_COLUMN_TITLE") + " : "); //$NON-NLS-1$
		// Every location text starts with the placeholder until refreshGroup writes real values.
		_textAddress = _toolkit.createText(_groupLocation, DASH_DASH_DASH, SWT.WRAP | SWT.SINGLE);
		GridData gDataAddr = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		_textAddress.setLayoutData(gDataAddr);

		// equipment id
		_labelEqmId = _toolkit.createLabel(_groupLocation,
				Messages.getString("equipmentId_COLUMN_TITLE") + " : "); //$NON-NLS-1$
		_textEqmId = _toolkit.createText(_groupLocation, DASH_DASH_DASH, SWT.WRAP | SWT.SINGLE);
		GridData gDataEqmId = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		_textEqmId.setLayoutData(gDataEqmId);
		// device
		_labelDevice = _toolkit.createLabel(_groupLocation,
				Messages.getString("deviceName_COLUMN_TITLE") + " : "); //$NON-NLS-1$ //$NON-NLS-2$
		_textDevice = _toolkit.createText(_groupLocation, DASH_DASH_DASH, SWT.WRAP | SWT.SINGLE);
		GridData gDataDevice = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		_textDevice.setLayoutData(gDataDevice);

		// description
		_labelDescription = _toolkit.createLabel(_groupLocation,
				Messages.getString("locnDesc_COLUMN_TITLE") + " : "); //$NON-NLS-1$
		_textDescription = _toolkit.createText(_groupLocation, DASH_DASH_DASH, SWT.WRAP | SWT.SINGLE);
		GridData _gDataDescription = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		_textDescription.setLayoutData(_gDataDescription);
		_toolkit.adapt(_groupLocation);
	}

	/**
	 * These handlers only exist when the button widgets exist, because they reference the kind, PI
	 * and mapping controls.
	 */
	private void createListeners() {
		SelectionListener buttonPiPress = new SelectionAdapter() {
			/*
			 * @see
			 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt. events.SelectionEvent)
			 */
			@Override
			public final void widgetSelected(final SelectionEvent e) {
				super.widgetSelected(e);
				handlePISelection();
			}
		};

		_buttonPiVariable.addSelectionListener(buttonPiPress);

		_comboKind.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The index maps straight to a Kind because populateComboKind adds items in
				// values() order. The data is set first, then setKind persists it, then
				// refreshAllComponents rebuilds the combo from the saved type.
				_comboKind.setData(Kind.values()[_comboKind.getSelectionIndex()]);
				setKind();
				refreshAllComponents();
			}

		});

		_comboMappingIO.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Persists the mapping the user chose and refreshes the location group.
				setMappingIO();
			}

		});

		FocusListener focusListener = new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				// Acts only for the four location texts in USER mode. All four texts are written
				// to the model and saved before the placeholder is restored, so an emptied field
				// is stored as an empty string and only then shown as "---".
				if (e.widget instanceof Text) {
					Text text = (Text) e.widget;
					if (_comboKind.getData() == Kind.USER && (text == _textAddress || text == _textEqmId
							|| text == _textDevice || text == _textDescription)) {
						String userText = text.getText();
						setLocationOperation();
						if (userText.isEmpty()) {
							text.setText(DASH_DASH_DASH);
						}
					}
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
				if (e.widget instanceof Text) {
					Text text = (Text) e.widget;
					// The pattern "---" contains no regex metacharacters, so it matches only the
					// exact placeholder; this clears it so the user starts typing into an empty
					// field.
					if (_comboKind.getData() == Kind.USER && text.getText().matches(DASH_DASH_DASH)) {
						text.setText(EMPTY);
					}
				}
				// When the mapping combo gains focus, its list is rebuilt from the latest mapping
				// points, so mappings changed elsewhere since the last refresh appear.
				if ((Object) e.widget instanceof Combo) {
					Combo text = (Combo) (Object) e.widget;
					if (text == _comboMappingIO && getLocationInformationFromSelection() != null) {
						populateComboMappingIO(getLocationInformationFromSelection());
					}
				}

			}
		};

		_textAddress.addFocusListener(focusListener);
		_textEqmId.addFocusListener(focusListener);
		_textDevice.addFocusListener(focusListener);
		_textDescription.addFocusListener(focusListener);
		_comboMappingIO.addFocusListener(focusListener);
	}

	private void setEnableLookLike(Text text, boolean enable) {
		// Editable texts get white background and black text; read-only ones get the widget shadow
		// colors so they look disabled while staying enabled.
		text.setBackground(
				enable ? Display.getDefault().getSystemColor(SWT.COLOR_WHITE) : Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		text.setForeground(
				enable ? Display.getDefault().getSystemColor(SWT.COLOR_BLACK) : Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));

	}

	/*
	 * set values in group based off location information
	 */
	private void refreshGroup(LocationInformationBean locationInformationBean) {

		// set greyed off if user column value is not a user created value
		boolean enable = _diagnosticsEditEnable && (_comboKind.getData() == Kind.USER);

		// text box and label appearance based off enable
		_labelAddress.setEnabled(_diagnosticsEditEnable);
		_labelEqmId.setEnabled(_diagnosticsEditEnable);
		_labelDevice.setEnabled(_diagnosticsEditEnable);
		_labelDescription.setEnabled(_diagnosticsEditEnable);

		_textAddress.setEditable(enable);
		setEnableLookLike(_textAddress, enable);
		_textEqmId.setEditable(enable);
		setEnableLookLike(_textEqmId, enable);
		_textDevice.setEditable(enable);
		setEnableLookLike(_textDevice, enable);
		_textDescription.setEditable(enable);
		setEnableLookLike(_textDescription, enable);

		// Limits are set before the texts are filled, so in edit mode they constrain what the user
		// types.
		setTextLimits(enable);

		// size of group
		setGroupWidth();
		// Stays "---" unless the bean has a non-empty physical location.
		String address = DASH_DASH_DASH;

		// The physical location is reformatted for display by NamingObjectsUtil against the
		// current project.
		if (locationInformationBean != null && !locationInformationBean.getPhysicalLocation().isEmpty()) {
			IPasProject prj = PlatformUIPlugin.getProjectManager().getCurrentPasProject();
			String loc = locationInformationBean.getPhysicalLocation();
			address = NamingObjectsUtil.displayTheSameNameProjectInLocationInfo(prj, loc);
		}

		_textAddress.setText(address);
		_textAddress.setToolTipText(address);

		// Each field falls back to "---" when the bean is null or the value is empty; the tooltip
		// always matches the text.
		String eqmId = (locationInformationBean != null && !locationInformationBean.getEquipmentId().isEmpty())
				? locationInformationBean.getEquipmentId() : DASH_DASH_DASH;
		_textEqmId.setText(eqmId);
		_textEqmId.setToolTipText(eqmId);

		String device = (locationInformationBean != null && !locationInformationBean.getTextFor().isEmpty())
				? locationInformationBean.getTextFor() : DASH_DASH_DASH;
		_textDevice.setText(device);
		_textDevice.setToolTipText(device);

		String description = (locationInformationBean != null
				&& !locationInformationBean.getLocationDescription().isEmpty())
						? locationInformationBean.getLocationDescription() : DASH_DASH_DASH;
		_textDescription.setText(description);
		_textDescription.setToolTipText(description);

		_toolkit.adapt(_groupLocation);
	}

	private void setTextLimits(boolean enable) {
		// Text.LIMIT is SWT's maximum, so the 64 and 128 limits apply only while the texts are
		// editable.
		int textLimitSmaller = enable ? MAX_64 : Text.LIMIT;
		int textLimitLarger = enable ? MAX_128 : Text.LIMIT;
		_textDevice.setTextLimit(textLimitSmaller);
		_textEqmId.setTextLimit(textLimitSmaller);
		_textAddress.setTextLimit(textLimitLarger);
		_textDescription.setTextLimit(textLimitLarger);

	}

	private void setGroupWidth() {
		// set for particular width
		int groupWidth = _remedySelected != null ? MAX_WIDTH_REMEDY : MAX_WIDTH;
		GridData groupData = (GridData) _groupLocation.getLayoutData();
		groupData.widthHint = groupWidth;
	}

	/*
	 * get diagnostics edit enable value based off selectionTreeObject
	 */
	private boolean getDiagnosticsEnable() {
		// unable to determine enablement therefore disabled
		if (_selectedDiagnosticTreeObject == null) {
			return false;
		}
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean isEnable = authenticationService.evaluateFeatureExpression(_selectedDiagnosticTreeObject.getDiagInstance(),
				"EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$

		return (ProjectUtils.isInActiveProject(_selectedDiagnosticTreeObject.getDiagInstance()) && isEnable) ? true : false;
	}

	/**
	 * @param diagnosticInstance
	 * @param updateSection
	 */
	public void refreshForDiagnosticInstanceSelection(final DiagnosticTreeInstanceWrapper diagnosticInstance,
			final boolean updateSection) {
		// Replaces the selection; _remedySelected is left as it is, so getSelectedObject keeps
		// using any remedy set earlier.
		_selectedDiagnosticTreeObject = new LocationInformationDiagTreeSource<DiagnosticTreeInstanceWrapper>(
				diagnosticInstance);

		this._diagnosticsEditEnable = getDiagnosticsEnable();

		// The base enablement is set first, then refreshAllComponents adjusts each widget for the
		// kind and permission.
		this.setEnabled(_diagnosticsEditEnable);
		// Passing false stores the selection and permission but leaves the widgets unchanged until
		// a later refresh.
		if (updateSection) {
			refreshAllComponents();
		}
	}

	/**
	 * @param diagnosticInstance
	 * @param updateSection
	 */
	public void refreshForDiagnosticItemSelection(final DiagnosticItem diagnosticInstance,
			final boolean updateSection) {

		// Same as the instance variant, but it wraps a DiagnosticItem, so the mapping row stays
		// hidden and refreshGroupViaBean keeps empty values for non-USER kinds.
		_selectedDiagnosticTreeObject = new LocationInformationDiagTreeSource<DiagnosticItem>(diagnosticInstance);
		this._diagnosticsEditEnable = getDiagnosticsEnable();

		this.setEnabled(_diagnosticsEditEnable);
		if (updateSection) {
			refreshAllComponents();
		}

	}

	/**
	 * @param remedy
	 */
	public void refresh(Remedy remedy, boolean isDiagnosticInstance) {
		// Keeps the current tree selection and switches the source of location data to the given
		// remedy.
		_remedySelected = remedy;
		_diagnosticsEditEnable = getDiagnosticsEnable();
		this.setEnabled(_diagnosticsEditEnable);
		refreshAllComponents();
	}

	/**
	 * Order matters: the kind combo is filled first because the later steps read the Kind from its
	 * data. Mapping comes before the group because the group uses the selected mapping's Link;
	 * populateComboMappingIO also refreshes the group itself.
	 */
	private void refreshAllComponents() {
		LocationInformation locationInformation = getLocationInformationFromSelection();
		// Without location information (the selected remedy was deleted before this update)
		// there is nothing to show.
		if (locationInformation == null) {
			return;
		}
		_labelKind.setEnabled(_diagnosticsEditEnable);

		populateComboKind(locationInformation);
		refreshPiVariable(locationInformation);
		refreshMappingIO(locationInformation);
		refreshGroupViaBean(locationInformation);
	}

	/**
	 * Picks one of three sources: the remedy's location data in remedy mode, the instance's own
	 * data for an instance wrapper, or the first decider config's data for an item.
	 */
	private LocationInformation getLocationInformationFromSelection() {

		if (_remedy && _remedySelected != null) {
			// something is deleted before update
			if (_remedySelected.eResource() == null) {
				return null;
			}
			// Java evaluates arguments left to right, so getSelectedObject updates _remedyPosition
			// before the position is read as the next argument.
			return DiagnosticLogicController.getLocationInformation(getSelectedObject(), true, _remedyPosition);
		} else if (isDiagInstanceSelected()) {
			// represents selection of DiagnosticTreeInstance
			DiagnosticTreeInstanceWrapper wrapper = (DiagnosticTreeInstanceWrapper) _selectedDiagnosticTreeObject
					.getSelectedDiagTreeSource();

			LocationInformation locInfo = wrapper.getLocationInformation();
			DiagnosticItem item = wrapper.getParentDiagnosticItem();
			// populate secondary var from parent type pi var
			DiagnosticLogicController.ensurePISetCorrectly(item.getLocationInformationForType(), item);

			return locInfo;
		} else {
			// represents selection of DiagnosticItem
			LocationInformation locInfoForType = ((DiagnosticInfoDeciderConfig) ((DiagnosticItem) _selectedDiagnosticTreeObject
					.getSelectedDiagTreeSource()).getDiagnosticInfoDeciderConfigs().get(0)).getDiagnosticInformation()
							.getLocationInformation();
			DiagnosticLogicController.ensurePISetCorrectly(locInfoForType,
					((DiagnosticItem) _selectedDiagnosticTreeObject.getSelectedDiagTreeSource()));

			return locInfoForType;
		}
	}

	/*
	 * populate combo based off location information type saved from bean.
	 */
	private void populateComboKind(LocationInformation locationInformation) {
		// The combo is rebuilt on every refresh; the stored type selects both the item and the
		// Kind data. For example, type 3 selects USER.
		_comboKind.removeAll();

		Kind[] values = Kind.values();
		for (Kind kind : values) {
			_comboKind.add(kind.toString());

		}
		int locationInformationType = locationInformation.getLocationInformationType();

		_comboKind.select(locationInformationType);
		_comboKind.setData(values[locationInformationType]);
		_comboKind.setEnabled(_diagnosticsEditEnable);

	}

	private void refreshMappingIO(LocationInformation locationInformation) {
		boolean visiblePiVariableAndMapping = getVisibilityOfMappingIO();

		if (visiblePiVariableAndMapping) {
			// The mapping list is rebuilt only when the row is visible; otherwise the hidden combo
			// keeps its old items.
			populateComboMappingIO(locationInformation);
		}

		_labelMappingIO.setVisible(visiblePiVariableAndMapping);
		_comboMappingIO.setVisible(visiblePiVariableAndMapping);
		_labelMappingIO.setEnabled(_diagnosticsEditEnable);

	}

	/*
	 * get visibility of pi variable and also shortcut
	 */
	private boolean getVisibilityOfPiVariable() {
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean isEnable = authenticationService.evaluateFeatureExpression(_selectedDiagnosticTreeObject.getDiagInstance(),
				"EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$

		return (_comboKind.getData() != Kind.POU && _comboKind.getData() != Kind.USER
				&& ProjectUtils.isInActiveProject(_selectedDiagnosticTreeObject.getDiagInstance()) && isEnable)
						? true : false;
	}

	/*
	 * get visibility of mapping IO if diag item
	 */
	private boolean getVisibilityOfMappingIO() {
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean isEnable = authenticationService.evaluateFeatureExpression(_selectedDiagnosticTreeObject.getDiagInstance(),
				"EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$	
		// Same rule as the PI row, with one more condition: a diagnostic instance must be
		// selected, not an item.
		if (isDiagInstanceSelected() && _comboKind.getData() != Kind.POU && _comboKind.getData() != Kind.USER
				&& ProjectUtils.isInActiveProject(_selectedDiagnosticTreeObject.getDiagInstance()) && isEnable) {
			return true;
		}
		return false;
	}

	private void refreshPiVariable(LocationInformation locationInformation) {

		boolean visiblePiVariableAndMapping = getVisibilityOfPiVariable();

		_labelPiVariable.setVisible(visiblePiVariableAndMapping);

		_textPiVariable.setVisible(visiblePiVariableAndMapping);
		_buttonPiVariable.setVisible(visiblePiVariableAndMapping);
		if (visiblePiVariableAndMapping) {
			// The text is refreshed only when visible; the label and button enablement always
			// follows the edit flag.
			String piVariableText = getPiVariableText(locationInformation);

			_textPiVariable.setText(piVariableText);
			_textPiVariable.setToolTipText(piVariableText);
		}

		_labelPiVariable.setEnabled(_diagnosticsEditEnable);
		_buttonPiVariable.setEnabled(_diagnosticsEditEnable);

	}

	private void populateComboMappingIO(LocationInformation locationInformation) {
		// The stored mapping is read before the items are cleared so it can be selected again if
		// it is still offered.
		String selectedMapping = locationInformation.getMappedVariableString();
		_comboMappingIO.removeAll();

		// populate combo if variable present
		if (locationInformation.getSecondaryVar() != null) {
			_mappingList = getLatestMappingPointsForSecondaryVariable(locationInformation);
			Set<String> keySet = _mappingList.keySet();
			List<String> listStrs = new ArrayList<String>(keySet);
			Collections.sort(listStrs, new ModulebusSorter());

			for (Iterator<String> iterator = listStrs.iterator(); iterator.hasNext();) {
				String mappingString = iterator.next();
				_comboMappingIO.add(mappingString);
			}

			// With no mapping points the combo is cleared and disabled.
			if ((_mappingList == null || _mappingList.keySet().size() == 0)
					|| _comboMappingIO.getSelectionIndex() == Kind.POU.getLocationInformationType()
					|| _comboMappingIO.getSelectionIndex() == Kind.USER.getLocationInformationType()) {
				_comboMappingIO.setEnabled(false);
				_comboMappingIO.setText(""); //$NON-NLS-1$
			} else {
				List<String> asList = Arrays.asList(_comboMappingIO.getItems());
				// The stored mapping is kept if it is still a key; otherwise the first sorted key
				// is shown. That key is not written to the model until the user selects it.
				if (selectedMapping != null && asList.contains(selectedMapping)) {
					_comboMappingIO.setText(selectedMapping);
					_comboMappingIO.setEnabled(_diagnosticsEditEnable);
				} else {
					if (asList.size() > 0) {
						selectedMapping = asList.get(0);
						_comboMappingIO.setText(selectedMapping);
					}
					_comboMappingIO.setEnabled(_diagnosticsEditEnable);
				}
			}
		}
		// The mapping shown may have changed, which changes the Link used for the service lookup,
		// so the group is refreshed from the current selection.
		refreshGroupViaBean(getLocationInformationFromSelection());
	}

	/*
	 * @see org.eclipse.ui.forms.widgets.Section#dispose()
	 */
	@Override
	public void dispose() {
		// super.dispose runs first, so the isDisposed checks stop a second dispose of children it
		// already released. The fields are then nulled so the section drops its references.
		super.dispose();
		if (_labelKind != null && !_labelKind.isDisposed()) {
			_labelKind.dispose();
		}
		_labelKind = null;
		if (_comboKind != null && !_comboKind.isDisposed()) {
			_comboKind.dispose();
		}
		_comboKind = null;

		if (_labelMappingIO != null && !_labelMappingIO.isDisposed()) {
			_labelMappingIO.dispose();
		}
		_labelMappingIO = null;
		if (_comboMappingIO != null && !_comboMappingIO.isDisposed()) {
			_comboMappingIO.dispose();
		}
		_comboMappingIO = null;
		if (_labelPiVariable != null && !_labelPiVariable.isDisposed()) {
			_labelPiVariable.dispose();
		}
		_labelPiVariable = null;
		if (_textPiVariable != null && !_textPiVariable.isDisposed()) {
			_textPiVariable.dispose();
		}
		_textPiVariable = null;
		if (_buttonPiVariable != null && !_buttonPiVariable.isDisposed()) {
			_buttonPiVariable.dispose();
		}
		_buttonPiVariable = null;

		if (_groupLocation != null && !_groupLocation.isDisposed()) {
			_groupLocation.dispose();
		}
		_groupLocation = null;
		_selectedDiagnosticTreeObject = null;
		_remedySelected = null;

	}

	/*
	 * @see org.eclipse.swt.widgets.Control#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Also enables or disables each child control, since Control.setEnabled on a composite
		// does not change its children's own enabled state.
		super.setEnabled(enabled);
		_labelKind.setEnabled(enabled);
		_comboKind.setEnabled(enabled);
		_labelMappingIO.setEnabled(enabled);
		_comboMappingIO.setEnabled(enabled);
		_labelPiVariable.setEnabled(enabled);
		_buttonPiVariable.setEnabled(enabled);
		_groupLocation.setEnabled(enabled);
	}

	/**
	 * The bean takes the texts in the order equipment id, device, description, address, the same
	 * order the USER branch of refreshGroupViaBean uses when it reads them back.
	 */
	private void setLocationOperation() {
		LocationInformationBean bean = new LocationInformationBean(_textEqmId.getText(), _textDevice.getText(),
				_textDescription.getText(), _textAddress.getText());
		// This call also refreshes _remedyPosition before it is passed to the controller.
		Object obj = getSelectedObject();

		DiagnosticLogicController.setLocationInformation(bean, obj, _remedy, _remedyPosition);
		saveLocInfo();

	}

	private boolean isDiagInstanceSelected() {
		if (_selectedDiagnosticTreeObject != null) {
			return _selectedDiagnosticTreeObject.getSelectedDiagTreeSource() instanceof DiagnosticTreeInstanceWrapper;
		}
		return false;
	}

	// ////////////////////////////////////////////////////////////////////////
	// private helper methods
	// ////////////////////////////////////////////////////////////////////////

	private Map<String, Link> getLatestMappingPointsForSecondaryVariable(LocationInformation locationInformation) {
		// Returns an empty map instead of null when there is no secondary variable, so callers can
		// read its key set directly.
		Map<String, Link> mappings = new HashMap<>();
		if (locationInformation.getSecondaryVar() != null) {
			mappings = DiagnosticLocationInformationUtils.getMappingsForVariable(
					PlatformLogicPlugin.getProjectManager().getPasProject(locationInformation),
					locationInformation.getSecondaryVar());
		}
		return mappings;
	}

	/**
	 * Returns an empty string when there is no secondary variable, so the PI text is cleared.
	 */
	private String getPiVariableText(LocationInformation locationInformation) {
		String piText = EMPTY;
		if (locationInformation.getSecondaryVar() != null) {

			piText = locationInformation.getSecondaryVariableString();

		}
		return piText;
	}

	/*
	 * Locaates user selected data so can update save after
	 */
	private Link getLinkForSelectedMapping() {

		// Returns null when the combo is empty or its text is not a key in _mappingList.
		Link l = null;
		if (_comboMappingIO.getText() != null && !_comboMappingIO.getText().equals("")) { //$NON-NLS-1$
			String mapping = _comboMappingIO.getText();

			l = _mappingList.get(mapping);

		}
		return l;
	}

	/*
	 * Part of refresh
	 */
	private void refreshGroupViaBean(LocationInformation locationInformation) {

		// The Kind comes from the combo data set by populateComboKind or the kind listener, not
		// from the stored location data.
		Kind kind = (Kind) _comboKind.getData();
		Link mappedVar = getLinkForSelectedMapping();
		LocationInformationBean locationBean = null;
		// set empty values initially. Will change if matches and fitting
		locationBean = new LocationInformationBean("", "", "", ""); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
		ILocationInformation locInfo = (ILocationInformation) PASServicePlugin
				.getPASService(ILocationInformation.class.getName());

		DiagnosticLocationInformationUtils.transformPhysicalLocation(locationInformation);

		// TERMINAL, SENSOR and POU query the location service with the kind's LocationKey and an
		// object link built from the kind, the mapped Link and the instance; an item selection
		// keeps the empty bean. USER shows the values stored on the location data.
		switch (kind) {
			case TERMINAL:
			case SENSOR:
			case POU:
				if (isDiagInstanceSelected()) {
					Link link = DiagnosticLogicController.getObjectLinkForLocationInformationService(kind, mappedVar,
							(DiagnosticTreeInstanceWrapper) getSelectedObject());
					// The service is queried only when an object link can be built; otherwise the
					// empty bean is shown.
					if (link != null) {
						locationBean = locInfo.getLocationInformation(
								PlatformUIPlugin.getProjectManager().getCurrentPasProject().getModel(),
								kind.getLocationKey(), DiagnosticLogicController
										.getObjectLinkForLocationInformationService(kind, mappedVar,
												(DiagnosticTreeInstanceWrapper) getSelectedObject()));
					}

				}

				break;
			case USER:

				locationBean = new LocationInformationBean(locationInformation.getEquipmentID(),
						locationInformation.getDevice(), locationInformation.getLocationDescription(),
						locationInformation.getPhysicalLocation());
				break;
			default:
				break;
		}

		refreshGroup(locationBean);
	}

	/**
	 * Re-reads the model for the stored selection or remedy without changing either.
	 */
	public void refreshWithPreviousSelection() {
		refreshAllComponents();
	}

	/**
	 * Holds the selected tree object, either a DiagnosticTreeInstanceWrapper or a DiagnosticItem,
	 * behind one type.
	 */
	private class LocationInformationDiagTreeSource<T> {
		private T _selectedTreeItem;

		/**
		 * @param selectedTreeItem
		 */
		public LocationInformationDiagTreeSource(T selectedTreeItem) {
			super();
			this._selectedTreeItem = selectedTreeItem;
		}

		/**
		 * @return selected diag source
		 */
		public T getSelectedDiagTreeSource() {
			return _selectedTreeItem;
		}

		/**
		 * Resolves the item directly, or through the wrapper's parent, and returns its first
		 * decider config. It returns null when the object is neither type or the item has no
		 * configs.
		 */
		public DiagnosticInfoDeciderConfig getDiagInstance() {
			DiagnosticItem item = null;
			if (_selectedTreeItem instanceof DiagnosticItem) {
				item = (DiagnosticItem) _selectedTreeItem;
			} else if (_selectedTreeItem instanceof DiagnosticTreeInstanceWrapper) {
				item = ((DiagnosticTreeInstanceWrapper) _selectedTreeItem).getParentDiagnosticItem();
			}
			if (item != null) {
				List<DiagnosticInfoDeciderConfig> configs = item.getDiagnosticInfoDeciderConfigs();
				return (configs != null && !configs.isEmpty()) ? configs.get(0) : null;
			}
			return null;
		}
	}

	/**
	 * Looks up the Link for the combo text in the cached mapping list; a text that is not a key
	 * gives a null Link.
	 */
	private void setMappingIO() {
		java.util.Map<String, Link> mappings = _mappingList;

		Link l = mappings.get(_comboMappingIO.getText());

		// In remedy mode the mapping is written only once a remedy position is known; outside
		// remedy mode it is written with position -1.
		if (_remedy && _remedyPosition > -1) {
			DiagnosticLogicController.setMappedVar(l, getSelectedObject(), _remedy, _remedyPosition);

		} else if (!_remedy) {
			DiagnosticLogicController.setMappedVar(l, getSelectedObject(), false, -1);
		}
		// The group is refreshed before saving so the displayed location matches the new mapping.
		refreshGroupViaBean(getLocationInformationFromSelection());

		saveLocInfo();
	}

	private void saveLocInfo() {
		DiagPersistenceUtils.saveDiagnosticsAspect();
	}

	/**
	 * Persists the Kind the listener just put in the combo data, for the selected item, instance
	 * or remedy position.
	 */
	private void setKind() {
		Kind kind = (Kind) _comboKind.getData();
		Object obj = getSelectedObject();

		DiagnosticLogicController.setKind(kind, obj, _remedy, _remedyPosition);

		saveLocInfo();

	}

	/**
	 * For an instance, the variable tree comes from the instance's logical address. For an item,
	 * it comes from its POU logical address, and only if that is set; otherwise the dialog gets a
	 * null node and link.
	 */
	private void handlePISelection() {
		Object obj = getSelectedObject();
		IPlatformInstanceTreeNode instTreeNode = null;
		IVariableSelector varSelectorService = (IVariableSelector) PASServicePlugin
				.getPASService(IVariableSelector.class.getName());
		Link link = null;
		DiagnosticItem diag = null;
		if (_selectedDiagnosticTreeObject.getSelectedDiagTreeSource() instanceof DiagnosticTreeInstanceWrapper) {
			DiagnosticTreeInstanceWrapper diagTreeInstance = (DiagnosticTreeInstanceWrapper) _selectedDiagnosticTreeObject
					.getSelectedDiagTreeSource();
			instTreeNode = varSelectorService.getModelForInstancePIVar(
					PlatformLogicPlugin.getProjectManager().getPasProject(diagTreeInstance.getParentDiagnosticItem()),
					diagTreeInstance.getLogicalAddress());
			link = diagTreeInstance.getLogicalAddress();
			diag = diagTreeInstance.getParentDiagnosticItem();
		} else if (_selectedDiagnosticTreeObject.getSelectedDiagTreeSource() instanceof DiagnosticItem) {
			diag = (DiagnosticItem) _selectedDiagnosticTreeObject.getSelectedDiagTreeSource();
			if (diag.getPouLogicalAddress() != null) {
				instTreeNode = varSelectorService.getModelForTypePIVar(
						PlatformLogicPlugin.getProjectManager().getPasProject(diag), diag.getPouLogicalAddress() );
				link = diag.getPouLogicalAddress();
			}
		}

		LocationInformation locationInformation = getLocationInformationFromSelection();

		SelectPIVariableDialog _piSelectionDialog = new SelectPIVariableDialog(
				Display.getCurrent().getActiveShell(), instTreeNode, locationInformation,
				DiagnosticLocationInformationUtils.ProgramTypeEnumeration.IEC1131_Node, link);
		// Changes are made only when the dialog closes with OK and a result. The secondary
		// variable is written, then the PI text is refreshed, and for instances the mapping list
		// and group are refreshed too.
		if (_piSelectionDialog.open() == Window.OK && _piSelectionDialog.getResult() != null) {
			Link secondaryVarLink = _piSelectionDialog.getResult();
			DiagnosticLogicController.setSecondaryVar(secondaryVarLink, obj, _remedy, _remedyPosition);
			String piVariableText = getPiVariableText(getLocationInformationFromSelection());
			_textPiVariable.setText(piVariableText);
			_textPiVariable.setToolTipText(piVariableText);
			if (isDiagInstanceSelected()) {
				populateComboMappingIO(getLocationInformationFromSelection());
				refreshGroupViaBean(getLocationInformationFromSelection());
			}
			// Saves through the parent or selected DiagnosticItem, not through saveLocInfo, so it
			// is skipped when no item was resolved.
			if (diag != null) {
				DiagPersistenceUtils.saveDiagnosticsAspect(diag);
			}
		}

	}

	/**
	 * Has a side effect: when a remedy is selected, it recomputes _remedyPosition from the
	 * remedy's index in its RemedyList, which is -1 if the remedy is not in the list.
	 */
	private Object getSelectedObject() {
		Object obj = null;
		if (_remedySelected != null) {
			// including in a remedy list
			RemedyList remedyList = (RemedyList) _remedySelected.eContainer();
			_remedyPosition = remedyList.getRemedies().indexOf(_remedySelected);

			// top container will either be a diagnosticItem
			// (connection/general) or communication issue
			if (_selectedDiagnosticTreeObject instanceof LocationInformationDiagTreeSource) {
				// The generic parameter is erased at runtime, so this cast succeeds for either
				// source type and returns the tree object the remedy belongs to.
				LocationInformationDiagTreeSource<DiagnosticTreeInstanceWrapper> lits = (LocationInformationDiagTreeSource<DiagnosticTreeInstanceWrapper>) _selectedDiagnosticTreeObject;
				obj = lits.getSelectedDiagTreeSource();
			}
		} else {
			obj = _selectedDiagnosticTreeObject.getSelectedDiagTreeSource();
		}

		return obj;

	}

}
