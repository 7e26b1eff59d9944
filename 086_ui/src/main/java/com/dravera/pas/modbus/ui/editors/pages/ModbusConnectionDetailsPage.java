/*
 * Builds and runs the details form for one selected Modbus connection in a master/details editor.
 * createContents lays out a network section (name, local port, partner IP and port, unit ID,
 * keep-alive, timeout and cycle-time groups) and a collapsible data section (function-code combo,
 * combined-request checkbox, send and receive address/length fields). When the selection changes,
 * _input is set and update runs. update shows or hides the client-only parts by server mode,
 * copies model values into the widgets, then enables widgets by project state, the "edit" feature
 * and the function code. Text edits go back through listener objects made by
 * ModifyListenerFactory; checkbox handlers call ModbusUICommandController directly and mark the
 * editor dirty. Those listeners are detached while the page writes widgets itself and reattached
 * afterwards.
 */
package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.device.gui.dialog.validation.BasicNameValidation;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.modbus.ui.Activator;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener;
import com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener;
import com.dravera.pas.modbus.ui.listeners.ModbusTCPTransmissionTypeSelectionListener;
import com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory;
import com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.ListenerType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Acts both as a forms details page, driven through initialize, createContents, selectionChanged
 * and dispose, and as a property-change listener on the plugin Activator. It hears "ModelChanged"
 * events from the time initialize runs until dispose runs. The shared widget helpers it overrides
 * (values, enabled state and widget list) come from AbstractPageUpdate.
 */
public class ModbusConnectionDetailsPage extends AbstractPageUpdate implements IDetailsPage, IPropertyChangeListener
{
	/**
	 * Key passed to setData on most input widgets. The value stored under it is a locator string,
	 * usually the widget's label message followed by getPageIdentifier().
	 */
	private static final String NAMED_WIDGET_ID = "name"; //$NON-NLS-1$
	/** The width of input data fields for data settings group */
	public static final int DATA_SETTINGS_WIDGET_WIDTH = 45;

	/**
	 * The managed form
	 */
	private IManagedForm _mform;
	/**
	 * The modbus connection element the details of which are to be displayed
	 */
	private ModbusConnection _input;
	/**
	 * The top composite represents the parent composite of the connection details
	 */
	private Composite _parent;

	/**
	 * The client composite represents the parent composite of the client
	 * settings division composites
	 */
	private Composite _clientComposite;

	/**
	 * The client top left composite contains the connection details section
	 * settings
	 */
	private Composite _clientTopLeftComposite;

	/**
	 * The client top middle composite contains the keep alive functionality
	 * settings
	 */
	private Composite _clientTopMiddleComposite;

	/**
	 * The client top Right composite contains the time out functionality
	 * settings
	 */
	private Composite _clientTopRightComposite;

	/**
	 * Modbus client data settings section, read and transmit sections are
	 * created within this composite
	 */
	private Composite _dataSettingsSection;

	/**
	 * Modbus client settings section, effectively only contains the data
	 * settings composite within
	 */
	private Section _clientSection;

	/**
	 * The section contains the client connection details such as port number,
	 * partner IP address etc
	 */
	private Section _networkSettingsSection;

	/**
	 * Unit suffix for the keep-alive labels. The finished label text is also stored as those text
	 * boxes' locator, so changing it changes both.
	 */
	private String MILLISECONDS = "ms";//$NON-NLS-1$

	/** Button to enable the timeout functionality */
	private Button _timeoutEnabledBtn;

	/**
	 * Button to enable the keep alive functionality. When disabled the two text
	 * boxes Keep Alive time out and Keep Alive Interval is disabled (greyed
	 * out). When enabled the both text boxes are enabled
	 */
	private Button _keepAliveEnabledBtn;

	/**
	 * Button to auto calculate connection cycle time
	 */
	private Button _autoCalcCycleTimeBtn;

	/**
	 * Button that can be used to merge a group of requests that are located
	 * scattered in the client and server registers into a single request.
	 */
	private Button _multipleFramesBurstBtn;

	private Label _unitIDLbl;

	private Label _connectionNameLbl;

	private Label _partnerIPLbl;

	/**
	 * Four-part IP entry. Its modify listener is hooked on the component itself, and its key and
	 * focus listeners are hooked on each of the four digit fields.
	 */
	private ModbusIPAddressComponent _partnerIP;

	private Label _functionCodeLbl;

	/** Label for the Cycle Time Text box */
	private Label _cycleTimeLabel;

	/**
	 * Greyed and ungreyed only by the timeout checkbox handler. update never touches this label,
	 * because it is not in the list from getAllWidgetsForPage.
	 */
	private Label _timeoutValueLbl;
	/**
	 * The settings based on which transmission takes place. e.g Read coils ,
	 * Write single coil etc
	 */
	private ComboViewer _transmissionTypeCombo;

	/**
	 * Modbus connection name
	 */
	private ModbusTextComponent _connectionNameTxt;

	private ModbusTextComponent _unitIDTxt;

	private ModbusTextComponent _localPortTxt;

	private ModbusTextComponent _partnerPortTxt;

	/**
	 * The keep alive timeout in milliseconds
	 */
	private ModbusTextComponent _keepAliveTimeoutTxt;
	/**
	 * In milliseconds this is the interval after which keep alive packets is
	 * sent considered for clients
	 */
	private ModbusTextComponent _keepAliveIntervalTxt;

	/**
	 * Connection timeout is the value in milliseconds of time after which a
	 * connection is disconnected if no data is received from the partner within
	 * the time period
	 */
	private ModbusTextComponent _timeoutValueTxt;

	/**
	 * Receive length is limited to four characters and the receive start address to five, through
	 * setTextLimit in createReceptionGroup.
	 */
	private ModbusTextComponent _receiveDataLengthTxt;

	private ModbusTextComponent _transmitDataLengthTxt;

	private ModbusTextComponent _receiveAddressTxt;

	private ModbusTextComponent _transmitAddressTxt;

	private ModbusTextComponent _cycleTimeTxt;

	/**
	 * Each listener field below is created once in a create* method and stays unattached until
	 * enableModifyListeners runs. The same object serves as the Modify, key and focus listener of
	 * its widget.
	 */
	private AbstractTextWidgetListener _connectionNameModifyListener;

	private AbstractTextWidgetListener _unitIDModifyListener;

	private AbstractTextWidgetListener _localPortModifyListener;

	private AbstractTextWidgetListener _partnerPortModifyListener;

	private AbstractTextWidgetListener _keepAliveModifyListener;

	private AbstractTextWidgetListener _keepAliveIntervalModifyListener;

	private AbstractTextWidgetListener _timeoutKeepAliveModifyListener;

	private AbstractTextWidgetListener _cycleTimeModifyListener;

	private AbstractTextWidgetListener _transmitAddressModifyListener;

	private AbstractTextWidgetListener _transmitDataLengthModifyListener;

	private AbstractTextWidgetListener _receiveAddressModifyListener;

	private AbstractTextWidgetListener _receiveDataLengthModifyListener;

	/**
	 * Built for the partner IP component rather than a plain text box, so it is hooked on the four
	 * digit fields separately.
	 */
	private AbstractIPWidgetListener _partnerIPModifyListener;

	private Group _keepAliveParametersGrp;

	private Group _timeoutValueGrp;

	/**
	 * Hidden together with the unit ID widgets and the data section when the input connection is
	 * in server mode.
	 */
	private Group _cycleTimeValueGrp;

	/**
	 * Receive and send groups sit side by side in the four-column data section, taking one column
	 * each.
	 */
	private Group _receiveParametersGrp;

	private Group _transmitParametersGrp;

	/**
	 * @return the managed form
	 */
	public IManagedForm getForm ()
	{
		return _mform;
	}

	/**
	 * @return the parent composite of the page
	 */
	public Composite getParent ()
	{
		return _parent;
	}

	/** used to fetch the error manager */
	private ModbusErrorManager _errorManager;

	/**
	 * Returns the error manager
	 * 
	 * @return the error manager
	 */
	public ModbusErrorManager getErrorManager ()
	{
		return _errorManager;
	}

	/**
	 * Returns the logger for this class.
	 *
	 * @return the logger
	 */
	private static Logger getLogger()
	{
		// Looked up from PlatformCorePlugin on each call. In this page it is used only for the
		// trace message in resetOnFunctionCodeSelection.
		return PlatformCorePlugin.getLogger(ModbusConnectionDetailsPage.class);
	}

	/**
	 * Must run before createContents. Every listener built by the create* methods captures _mform
	 * and _errorManager, so both have to exist first.
	 */
	@Override
	public void initialize (IManagedForm mform)
	{
		_mform = mform;
		_errorManager = new ModbusErrorManager(_mform);
		// Registration is matched by the removal in dispose. Until then, every "ModelChanged"
		// event reaches propertyChange, including events for other configurations, which
		// propertyChange filters out.
		Activator.getDefault().addPropertyChangeListener(this);
	}

	/**
	 * Order matters: _parent must be set before createModbusClientDataSettingsSection, which
	 * places its section on _parent. The create* calls at the end then fill the column composites
	 * in grid order, label first and field second.
	 */
	@Override
	public void createContents (final Composite parent)
	{
		// The top composite represents the parent composite of the stack
		// container
		this._parent = parent;
		// _input is usually still null at this point; real values arrive later through
		// selectionChanged and update.
		_mform.setInput(_input);
		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 5;
		layout.leftMargin = 5;
		layout.rightMargin = 2;
		layout.bottomMargin = 2;
		parent.setLayout(layout);
		FormToolkit toolkit = _mform.getToolkit();
		// The network section sits in the parent's TableWrapLayout. The data settings section
		// created below becomes its sibling on the same parent, not a child of _clientComposite.
		_networkSettingsSection = toolkit.createSection(parent, Section.DESCRIPTION | ExpandableComposite.TITLE_BAR);
		_networkSettingsSection.marginWidth = 10;
		_networkSettingsSection.setText(Messages.MODBUS_DETAILS_SECTION_TITLE);
		_networkSettingsSection.setDescription(Messages.MODBUS_DETAILS_SECTION_DESCRIPTION);
		// Only the description text is greyed; the section itself stays enabled.
		_networkSettingsSection.getDescriptionControl().setEnabled(false);
		TableWrapData td = new TableWrapData(TableWrapData.LEFT, TableWrapData.FILL);
		_networkSettingsSection.setLayoutData(td);
		_clientComposite = toolkit.createComposite(_networkSettingsSection);
		GridLayout clientTopCompositeGL = new GridLayout();
		clientTopCompositeGL.marginHeight = 0;
		clientTopCompositeGL.marginWidth = 0;
		clientTopCompositeGL.numColumns = 1;
		clientTopCompositeGL.horizontalSpacing = 10;
		clientTopCompositeGL.verticalSpacing = 10;
		_clientComposite.setLayout(clientTopCompositeGL);
		_networkSettingsSection.setClient(_clientComposite);
		// Creates the function-code combo, the burst checkbox and the send and receive groups. All
		// their listeners exist after this call, but none is attached yet.
		createModbusClientDataSettingsSection(Messages.MODBUS_DATA_SECTION_TITLE, Messages.MODBUS_CLIENT_SETTINGS_SECTION_DESCRIPTION);
		// Row composite holding the left, middle and right column composites created below.
		Composite clientTopLeftComposite = toolkit.createComposite(_clientComposite);
		GridLayout clientTopLeftCompositeGL = new GridLayout();
		clientTopCompositeGL.marginHeight = 0;
		clientTopCompositeGL.marginWidth = 0;
		clientTopCompositeGL.numColumns = 3;
		clientTopCompositeGL.horizontalSpacing = 10;
		clientTopCompositeGL.verticalSpacing = 10;
		// This is the same GridLayout object already set on _clientComposite. After the changes
		// just above, both composites share one layout with three columns, and the filler label in
		// createLocalPortSection spans those three columns in _clientComposite.
		clientTopLeftComposite.setLayout(clientTopCompositeGL);
		GridData clientTopCompositeGD = new GridData(SWT.BEGINNING, SWT.FILL, true, true);
		clientTopLeftComposite.setLayoutData(clientTopCompositeGD);
		// Left column in a two-column grid. Each label/field pair created below takes one row:
		// name, port, partner IP, partner port, unit ID.
		_clientTopLeftComposite = toolkit.createComposite(clientTopLeftComposite);
		clientTopLeftCompositeGL.marginWidth = 0;
		clientTopLeftCompositeGL.marginHeight = 10;
		clientTopLeftCompositeGL.numColumns = 2;
		clientTopLeftCompositeGL.horizontalSpacing = 10;
		clientTopLeftCompositeGL.verticalSpacing = 10;
		_clientTopLeftComposite.setLayout(clientTopLeftCompositeGL);
		GridData clientTopLeftCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		_clientTopLeftComposite.setLayoutData(clientTopLeftCompositeGD);
		// Single-column middle composite that holds only the keep-alive group.
		_clientTopMiddleComposite = toolkit.createComposite(clientTopLeftComposite);
		GridLayout _clientTopMiddleCompositeGL = new GridLayout();
		_clientTopMiddleCompositeGL.marginHeight = 0;
		_clientTopMiddleCompositeGL.marginWidth = 0;
		_clientTopMiddleCompositeGL.numColumns = 1;
		_clientTopMiddleComposite.setLayout(_clientTopMiddleCompositeGL);
		GridData _clientTopMiddleCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		_clientTopMiddleComposite.setLayoutData(_clientTopMiddleCompositeGD);
		// Right column that stacks the timeout group above the cycle-time group, in the order of
		// their create calls.
		_clientTopRightComposite = toolkit.createComposite(clientTopLeftComposite);
		GridLayout _clientTopRightCompositeGL = new GridLayout();
		GridData _clientTopRightCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		_clientTopRightCompositeGL.marginHeight = 0;
		_clientTopRightCompositeGL.marginWidth = 0;
		_clientTopRightComposite.setLayout(_clientTopRightCompositeGL);
		_clientTopRightComposite.setLayoutData(_clientTopRightCompositeGD);
		// The left-column pairs are created in this order, so changing the call order changes the
		// row order on screen.
		createConnectionNameSection(toolkit, _clientTopLeftComposite);
		createLocalPortSection(toolkit, _clientComposite, _clientTopLeftComposite);
		createPartnerIPSection(toolkit, _clientTopLeftComposite);
		createPartnerPortSection(toolkit, _clientTopLeftComposite);
		createUnitIDSection(toolkit, _clientTopLeftComposite);
		createKeepAliveGroup(toolkit, _clientTopMiddleComposite);
		createTimeOutGroup(toolkit, _clientTopRightComposite);
		createCycleTimeGroup(toolkit, _clientTopRightComposite);
	}

	/**
	 * The master part must only pass ModbusConnection elements; any other single element fails the
	 * cast. Empty and multiple selections both clear _input.
	 */
	@Override
	public void selectionChanged (IFormPart part, ISelection selection)
	{
		IStructuredSelection ssel = (IStructuredSelection) selection;
		if (ssel.size() == 1)
		{
			_input = (ModbusConnection) ssel.getFirstElement();
		}
		else
		{
			_input = null;
		}
		// Detached before the new input is set. For a non-null input, update's value pass detaches
		// again and reattaches at its end; the null case is balanced just below.
		disableModifyListeners();
		_mform.setInput(_input);
		refresh();
		// With an input, update already re-attached the listeners when it refilled the widgets.
		if (_input == null)
		{
			enableModifyListeners();
		}
	}

	/**
	 * Nothing is buffered on this page. Checkbox handlers send changes on immediately, and text
	 * edits go through the factory listeners.
	 */
	@Override
	public void commit (boolean onSave)
	{
	// no code required for now
	}

	@Override
	public void setFocus ()
	{

	}

	/**
	 * Only undoes the Activator registration made in initialize.
	 */
	@Override
	public void dispose ()
	{
		Activator.getDefault().removePropertyChangeListener(this);
	}

	/**
	 * Dirty state is kept on the ModbusFormEditor through setDirty, not on this part.
	 */
	public boolean isDirty ()
	{
		return false;
	}

	public boolean isStale ()
	{
		return false;
	}

	/**
	 * The forms framework calls refresh; it shares the same path as selection changes and model
	 * events.
	 */
	public void refresh ()
	{
		update();
	}

	/**
	 * Returning false leaves the form input unhandled here; input arrives through selectionChanged
	 * instead.
	 */
	public boolean setFormInput (Object input)
	{
		return false;
	}

	/**
	 * Creates the connection name widget section
	 * 
	 * @param toolkit
	 *            form toolkit
	 * 
	 * @param clientTopLeftComposite
	 *            the section composite
	 */
	private void createConnectionNameSection (FormToolkit toolkit, Composite clientTopLeftComposite)
	{
		// Label
		this._connectionNameLbl = toolkit.createLabel(clientTopLeftComposite, Messages.CONNECTION_NAME, SWT.NONE);
		GridData connectionNameLblGD = new GridData();
		_connectionNameLbl.setLayoutData(connectionNameLblGD);
		// Text box
		this._connectionNameTxt = new ModbusTextComponent(clientTopLeftComposite, SWT.BORDER);
		// Name validation rules are attached only to the connection name field on this page.
		_connectionNameTxt.addValidationRules(new BasicNameValidation());
		_connectionNameTxt.setData(NAMED_WIDGET_ID, Messages.CONNECTION_NAME + getPageIdentifier());
		// Created here but attached only when enableModifyListeners runs, which first happens from
		// updateWidgetsValues or from selectionChanged with an empty selection.
		this._connectionNameModifyListener = ModifyListenerFactory
				.createListener(ListenerType.CONNECTION_NAME, _mform, _errorManager, _connectionNameTxt);
	}

	/**
	 * Creates the Unit ID widget section
	 * 
	 * @param toolkit
	 *            form toolkit
	 * 
	 * @param clientTopLeftComposite
	 *            the section composite
	 */
	private void createUnitIDSection (FormToolkit toolkit, Composite clientTopLeftComposite)
	{
		// Label
		this._unitIDLbl = toolkit.createLabel(clientTopLeftComposite, Messages.UNIT_ID, SWT.NONE);
		GridData unitIDGD = new GridData();
		_unitIDLbl.setLayoutData(unitIDGD);
		// Text box
		this._unitIDTxt = new ModbusTextComponent(clientTopLeftComposite, SWT.BORDER);
		GridData unitTxtGD = new GridData(SWT.FILL);
		_unitIDTxt.setLayoutData(unitTxtGD);
		// Unlike the other field locators here, this one has no page identifier appended.
		_unitIDTxt.setData(NAMED_WIDGET_ID, Messages.UNIT_ID);
		this._unitIDModifyListener = ModifyListenerFactory
				.createListener(ListenerType.UNIT_ID, _mform, _errorManager, _unitIDTxt);
	}

	/**
	 * Creates the local port widget section
	 * 
	 * @param toolkit
	 *            form toolkit
	 * @param clientComposite
	 *            the composite holding the filler label
	 * @param clientTopLeftComposite
	 *            the section composite
	 */
	private void createLocalPortSection (FormToolkit toolkit, Composite clientComposite, Composite clientTopLeftComposite)
	{
		// Creating a dummy label that would occupy 3 columns in order to bring
		// all other labels below a dummy label
		// in accordance to vertical alignment
		Label fillerLbl = toolkit.createLabel(clientComposite, "", SWT.NONE);
		GridData fillerLblGD = new GridData(SWT.FILL);
		fillerLblGD.horizontalSpan = 3;
		fillerLblGD.horizontalAlignment = SWT.FILL;
		fillerLblGD.grabExcessHorizontalSpace = true;
		fillerLbl.setLayoutData(fillerLblGD);
		// The field _clientTopLeftComposite and the clientTopLeftComposite parameter are the same
		// composite at the one call site in createContents.
		Label localPortLbl = toolkit.createLabel(_clientTopLeftComposite, Messages.PORT, SWT.NONE);
		GridData localPortLblGD = new GridData();
		localPortLbl.setLayoutData(localPortLblGD);
		// Text box
		this._localPortTxt = new ModbusTextComponent(clientTopLeftComposite, SWT.BORDER);
		GridData portTxtGD = new GridData(SWT.FILL);
		_localPortTxt.setLayoutData(portTxtGD);
		_localPortTxt.setData(NAMED_WIDGET_ID, Messages.PORT + getPageIdentifier());
		this._localPortModifyListener = ModifyListenerFactory
				.createListener(ListenerType.LOCAL_PORT, _mform, _errorManager, _localPortTxt);
	}

	/**
	 * Creates the partner IP section
	 * 
	 * @param toolkit
	 *            form toolkit
	 * 
	 * @param clientTopLeftComposite
	 *            the section composite
	 */
	private void createPartnerIPSection (FormToolkit toolkit, Composite clientTopLeftComposite)
	{
		// Label
		this._partnerIPLbl = toolkit.createLabel(clientTopLeftComposite, Messages.PARTNER_IP_ADDRESS, SWT.NONE);
		GridData partnerIPLblGD = new GridData();
		_partnerIPLbl.setLayoutData(partnerIPLblGD);
		this._partnerIP = new ModbusIPAddressComponent(clientTopLeftComposite, SWT.BORDER);
		// Starts as four "0" parts. updateWidgetsValues replaces them with the model's partner IP
		// once an input is set.
		_partnerIP.createIPTextBox(new String[] { "0", "0", "0", "0" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		_partnerIP.setData(NAMED_WIDGET_ID, Messages.PARTNER_IP_ADDRESS + getPageIdentifier());
		// The IP listener type differs from the text listeners: enableModifyListeners wires its
		// key and focus events to each digit field.
		this._partnerIPModifyListener = ModifyListenerFactory
				.createListener(ListenerType.PARTNER_CONNECTION_IP, _mform, _errorManager, _partnerIP);
	}

	/**
	 * Creates the partner port section
	 * 
	 * @param toolkit
	 *            form toolkit
	 * 
	 * @param clientTopLeftComposite
	 *            the section composite
	 */
	private void createPartnerPortSection (FormToolkit toolkit, Composite clientTopLeftComposite)
	{
		// Label
		toolkit.createLabel(clientTopLeftComposite, Messages.PARTNER_PORT, SWT.NONE);
		// Text box
		this._partnerPortTxt = new ModbusTextComponent(clientTopLeftComposite, SWT.BORDER);
		GridData partnerPortTxtGD = new GridData(SWT.FILL);
		partnerPortTxtGD.horizontalSpan = 1;
		_partnerPortTxt.setLayoutData(partnerPortTxtGD);
		_partnerPortTxt.setData(NAMED_WIDGET_ID, Messages.PARTNER_PORT + getPageIdentifier());
		this._partnerPortModifyListener = ModifyListenerFactory
				.createListener(ListenerType.PARTNER_PORT, _mform, _errorManager, _partnerPortTxt);
	}

	/**
	 * Create the Keep Alive Settings group
	 * 
	 * @param toolkit
	 *            the form toolkit
	 * @param clientTopMiddleComposite
	 *            the parent composite
	 */
	private void createKeepAliveGroup (FormToolkit toolkit, Composite clientTopMiddleComposite)
	{
		// Two-column group: a checkbox spanning both columns, then a timeout row and an interval
		// row, each a label plus a text box.
		this._keepAliveParametersGrp = new Group(clientTopMiddleComposite, SWT.SHADOW_ETCHED_IN);
		this._keepAliveParametersGrp.setText(Messages.ModbusConnectionDetailsPage_KeepAlive_GROUP_LABEL);
		GridLayout keepAliveParametersGrpGL = new GridLayout();
		keepAliveParametersGrpGL.marginHeight = 0;
		keepAliveParametersGrpGL.marginWidth = 0;
		keepAliveParametersGrpGL.numColumns = 2;
		keepAliveParametersGrpGL.horizontalSpacing = 10;
		keepAliveParametersGrpGL.verticalSpacing = 10;
		this._keepAliveParametersGrp.setLayout(keepAliveParametersGrpGL);
		GridData keepAliveParametersGrpGD = new GridData(SWT.FILL, SWT.FILL, false, true);
		keepAliveParametersGrpGD.horizontalSpan = 1;
		this._keepAliveParametersGrp.setLayoutData(keepAliveParametersGrpGD);
		_keepAliveEnabledBtn = new Button(this._keepAliveParametersGrp, SWT.CHECK);
		toolkit.adapt(_keepAliveEnabledBtn, true, true);
		_keepAliveEnabledBtn.setText(Messages.ModbusConnectionDetailsPage_KeepAlive_BUTTON_Enable);
		GridData keepAliveEnabledBtnGD = new GridData();
		keepAliveEnabledBtnGD.horizontalSpan = 2;
		keepAliveEnabledBtnGD.horizontalAlignment = SWT.FILL;
		keepAliveEnabledBtnGD.grabExcessHorizontalSpace = true;
		_keepAliveEnabledBtn.setLayoutData(keepAliveEnabledBtnGD);
		_keepAliveEnabledBtn.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected (SelectionEvent e)
			{
				// The checkbox state drives three things in turn: the model flag through the
				// controller, the enabled state of both keep-alive text boxes, and the editor's
				// dirty flag. updateWidgetsEnabledState later reproduces the same greying from the
				// model.
				boolean buttonSelection = _keepAliveEnabledBtn.getSelection();
				ModbusUICommandController.updateModbusConnectionKeepAliveEnabled(_input, buttonSelection);
				_keepAliveTimeoutTxt.setEnabled(buttonSelection);
				_keepAliveIntervalTxt.setEnabled(buttonSelection);
				// The managed form's container is cast to FormPage and its editor to
				// ModbusFormEditor. The same cast chain is used in every handler, in enableSave
				// and in updateWidgetsEnabledState.
				FormPage page = (FormPage) _mform.getContainer();
				((ModbusFormEditor) page.getEditor()).setDirty(true);
			}

			public void widgetDefaultSelected (SelectionEvent e)
			{

			}
		});
		// Label text is the message, a space and the bracketed unit; for a message "Timeout" it
		// reads "Timeout [ms]". The same string becomes the text box's locator at the setData call
		// below.
		String keepAliveTimeoutLblText = Messages.KEEP_ALIVE_TIMEOUT + " " + "[" + MILLISECONDS + "]";
		toolkit.createLabel(this._keepAliveParametersGrp, keepAliveTimeoutLblText, SWT.NONE);
		this._keepAliveTimeoutTxt = new ModbusTextComponent(this._keepAliveParametersGrp, SWT.BORDER | SWT.SINGLE);
		this._keepAliveModifyListener = ModifyListenerFactory.createListener(ListenerType.KEEP_ALIVE_TIMEOUT_VALUE,
				_mform, _errorManager, _keepAliveTimeoutTxt);
		GridData keepAliveTimeOutTxtGD = new GridData();
		this._keepAliveTimeoutTxt.setLayoutData(keepAliveTimeOutTxtGD);
		this._keepAliveTimeoutTxt.setData(NAMED_WIDGET_ID, keepAliveTimeoutLblText);
		String keepAliveIntervalLblText = Messages.KEEP_ALIVE_INTERVAL + " " + "[" + MILLISECONDS + "]";
		toolkit.createLabel(this._keepAliveParametersGrp, keepAliveIntervalLblText, SWT.NONE);
		this._keepAliveIntervalTxt = new ModbusTextComponent(this._keepAliveParametersGrp, SWT.BORDER | SWT.SINGLE);
		this._keepAliveIntervalModifyListener = ModifyListenerFactory.createListener(ListenerType.KEEP_ALIVE_INTERVAL,
				_mform, _errorManager, _keepAliveIntervalTxt);
		GridData intervalTxtGD = new GridData();
		this._keepAliveIntervalTxt.setLayoutData(intervalTxtGD);
		this._keepAliveIntervalTxt.setData(NAMED_WIDGET_ID, keepAliveIntervalLblText);
	}

	/**
	 * Create the time out Settings group
	 * 
	 * @param toolkit
	 *            the form toolkit
	 * @param clientTopRightComposite
	 *            the parent composite
	 */
	private void createTimeOutGroup (FormToolkit toolkit, Composite clientTopRightComposite)
	{
		// Group with a full-width checkbox, a label plus text row for the value, and a greyed
		// description line spanning both columns.
		this._timeoutValueGrp = new Group(clientTopRightComposite, SWT.SHADOW_ETCHED_IN);
		this._timeoutValueGrp.setText(Messages.ModbusConnectionDetailsPage_Timeout_GROUP_LABEL);
		GridData timeoutValueGrpGD = new GridData();
		this._timeoutValueGrp.setLayoutData(timeoutValueGrpGD);
		GridLayout timeoutValueGrpGL = new GridLayout();
		timeoutValueGrpGL.marginHeight = 0;
		timeoutValueGrpGL.marginWidth = 0;
		timeoutValueGrpGL.numColumns = 2;
		this._timeoutValueGrp.setLayout(timeoutValueGrpGL);
		_timeoutEnabledBtn = toolkit.createButton(this._timeoutValueGrp,
				Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable, SWT.CHECK);
		GridData timeoutEnabledBtnGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		timeoutEnabledBtnGD.horizontalSpan = 2;
		this._timeoutEnabledBtn.setLayoutData(timeoutEnabledBtnGD);
		this._timeoutEnabledBtn.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected (SelectionEvent e)
			{
				boolean buttonSelection = _timeoutEnabledBtn.getSelection();
				ModbusUICommandController.updateConnectionTimeoutEnabled(_input, buttonSelection);
				// The label is toggled only here; update greys the text box by the model flag but
				// leaves this label as it is.
				_timeoutValueLbl.setEnabled(buttonSelection);
				_timeoutValueTxt.setEnabled(buttonSelection);
				// Unchecking also passes a timeout value of 10 to the controller. The text box is
				// not rewritten here, so it shows the new value only when update next copies model
				// values.
				if (!buttonSelection)
				{
					int defaultTimeout = 10;
					ModbusUICommandController.updateConnectionTimeoutValue(_input, defaultTimeout);
				}
				FormPage page = (FormPage) _mform.getContainer();
				((ModbusFormEditor) page.getEditor()).setDirty(true);
			}

			public void widgetDefaultSelected (SelectionEvent e)
			{

			}
		});
		this._timeoutValueLbl = toolkit.createLabel(_timeoutValueGrp, Messages.ModbusConnectionDetailsPage_TIMEOUT_VALUE,
				SWT.NONE);
		this._timeoutValueTxt = new ModbusTextComponent(_timeoutValueGrp, SWT.BORDER | SWT.SINGLE);
		this._timeoutKeepAliveModifyListener = ModifyListenerFactory.createListener(ListenerType.TIMEOUT_VALUE, _mform,
				_errorManager, _timeoutValueTxt);
		// Right-aligned and 120 pixels wide. It grabs the spare width of its column, unlike the
		// label beside it.
		GridData timeoutTxtGD = new GridData(GridData.HORIZONTAL_ALIGN_END);
		timeoutTxtGD.widthHint = 120;
		timeoutTxtGD.grabExcessHorizontalSpace = true;
		_timeoutValueTxt.setLayoutData(timeoutTxtGD);
		// This locator uses the connection timeout message rather than the label shown beside the
		// field.
		_timeoutValueTxt.setData(NAMED_WIDGET_ID, Messages.CONNECTION_TIMEOUT_VALUE + getPageIdentifier());
		Label timeoutCalculationLbl = toolkit.createLabel(_timeoutValueGrp,
				Messages.ModbusConnectionDetailsPage_TIMEOUT_CALCULATION_DESCRIPTION, SWT.NONE);
		// The explanatory line is created greyed and nothing re-enables it, because it is not in
		// the list from getAllWidgetsForPage.
		timeoutCalculationLbl.setEnabled(false);
		GridData timeoutCalculationLblGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		timeoutCalculationLblGD.horizontalSpan = 2;
		timeoutCalculationLbl.setLayoutData(timeoutCalculationLblGD);
	}

	/**
	 * Constant suffix appended to most locators on this page, such as the name, port, partner IP,
	 * timeout, cycle time and the data-length fields.
	 */
	private String getPageIdentifier ()
	{
		return "modbusclientpage";
	}

	/**
	 * Create the cycle time settings group
	 * 
	 * @param toolkit
	 * @param _clientTopRightComposite
	 */
	private void createCycleTimeGroup (FormToolkit toolkit, Composite _clientTopRightComposite)
	{
		// Created under the same right composite as the timeout group and placed below it. update
		// hides it in server mode.
		this._cycleTimeValueGrp = new Group(_clientTopRightComposite, SWT.SHADOW_ETCHED_IN);
		this._cycleTimeValueGrp.setText(Messages.ModbusConnectionDetailsPage_CycleTime_GROUP_LABEL);
		GridData cycleTimeValueGrpGD = new GridData();
		cycleTimeValueGrpGD.horizontalAlignment = SWT.FILL;
		cycleTimeValueGrpGD.grabExcessHorizontalSpace = true;
		cycleTimeValueGrpGD.verticalAlignment = SWT.FILL;
		cycleTimeValueGrpGD.grabExcessVerticalSpace = true;
		this._cycleTimeValueGrp.setLayoutData(cycleTimeValueGrpGD);
		GridLayout cycleTimeValueGrpGL = new GridLayout();
		cycleTimeValueGrpGL.marginHeight = 0;
		cycleTimeValueGrpGL.marginWidth = 0;
		cycleTimeValueGrpGL.numColumns = 2;
		cycleTimeValueGrpGL.horizontalSpacing = 10;
		cycleTimeValueGrpGL.verticalSpacing = 10;
		this._cycleTimeValueGrp.setLayout(cycleTimeValueGrpGL);
		// Created first so its checkbox spans both columns above the cycle-time label and text
		// row.
		createAutoUpdateRateButton(toolkit, _cycleTimeValueGrp);
		String labelText = Messages.CONNECTION_CYCLE_TIME + " [ms]";
		this._cycleTimeLabel = toolkit.createLabel(_cycleTimeValueGrp, labelText, SWT.NONE);
		this._cycleTimeTxt = new ModbusTextComponent(_cycleTimeValueGrp, SWT.BORDER | SWT.SINGLE);
		// Placeholder text before any input is set. updateWidgetsValues writes "Auto" or the
		// model's cycle time once a connection is shown.
		_cycleTimeTxt.setText("Auto");
		this._cycleTimeModifyListener = ModifyListenerFactory.createListener(ListenerType.CYCLE_TIME, _mform,
				_errorManager, _cycleTimeTxt);
		GridData cycleTimeTxtGD = new GridData(GridData.HORIZONTAL_ALIGN_END);
		cycleTimeTxtGD.widthHint = 120;
		cycleTimeTxtGD.grabExcessHorizontalSpace = true;
		this._cycleTimeTxt.setLayoutData(cycleTimeTxtGD);
		this._cycleTimeTxt.setData(NAMED_WIDGET_ID, Messages.CONNECTION_CYCLE_TIME + getPageIdentifier());
	}

	/**
	 * Creates the button to auto calculate connection cycle time
	 * 
	 * @param toolkit
	 *            form toolkit
	 * @param group
	 *            the composite
	 */
	private void createAutoUpdateRateButton (FormToolkit toolkit, Composite group)
	{
		_autoCalcCycleTimeBtn = new Button(group, SWT.CHECK);
		toolkit.adapt(_autoCalcCycleTimeBtn, true, true);
		_autoCalcCycleTimeBtn.setText(Messages.ModbusConnectionDetailsPage_CycleTime_BUTTON_Enable);
		GridData autoCycleTimeBtnGD = new GridData();
		autoCycleTimeBtnGD.horizontalSpan = 2;
		autoCycleTimeBtnGD.horizontalAlignment = SWT.FILL;
		autoCycleTimeBtnGD.grabExcessHorizontalSpace = true;
		_autoCalcCycleTimeBtn.setLayoutData(autoCycleTimeBtnGD);
		_autoCalcCycleTimeBtn.addSelectionListener(new SelectionListener()
		{

			// While auto-calculation is on, the cycle-time field and its label are greyed and show
			// "Auto". Turning it off shows the model's cycle time instead, for example 100 becomes
			// "100".
			public void widgetSelected (SelectionEvent e)
			{
				boolean buttonSelection = _autoCalcCycleTimeBtn.getSelection();
				ModbusUICommandController.updateConnectionAutoCalcCycleTime(_input, buttonSelection);
				_cycleTimeTxt.setEnabled(!buttonSelection);
				_cycleTimeLabel.setEnabled(!buttonSelection);
				if (buttonSelection)
				{
					// Listeners are detached around the programmatic setText, so writing "Auto" or
					// the number does not reach the cycle-time listener or any other modify
					// listener on the page.
					disableModifyListeners();
					_cycleTimeTxt.setText("Auto");
					enableModifyListeners();
				}
				else
				{
					disableModifyListeners();
					// Reads the model after the controller call just above, so it shows the cycle
					// time currently stored on the connection.
					_cycleTimeTxt.setText(getInput().getConnectionCycleTime() + "");
					enableModifyListeners();
				}
				FormPage page = (FormPage) _mform.getContainer();
				((ModbusFormEditor) page.getEditor()).setDirty(true);
			}

			public void widgetDefaultSelected (SelectionEvent e)
			{

			}
		});
	}

	/**
	 * Create Modbus client data settings section
	 * 
	 * @param title
	 * @param desc
	 */
	private void createModbusClientDataSettingsSection (String title, String desc)
	{
		// Four equal-width columns. Row one holds the function-code label, the combo, and the
		// burst checkbox spanning two columns (1 + 1 + 2 = 4). Row two holds the send and receive
		// groups, one column each, so two cells are left over.
		_dataSettingsSection = createDataSettingsSection(_mform, title, desc, 4);
		FormToolkit toolkit = _mform.getToolkit();
		_functionCodeLbl = toolkit.createLabel(_dataSettingsSection, Messages.MODBUS_CLIENT_SETTINGS_FUNCTION_CODE);
		GridData transmissionTypeLblGD = new GridData();
		_functionCodeLbl.setLayoutData(transmissionTypeLblGD);
		_transmissionTypeCombo = new ComboViewer(_dataSettingsSection, SWT.READ_ONLY);
		GridDataFactory.fillDefaults().applyTo(_transmissionTypeCombo.getControl());
		_transmissionTypeCombo.setContentProvider(new ArrayContentProvider());
		// Turns each enum value into a display string. The key is "%_UI_ModbusFunctionCodes_" plus
		// the value's literal plus "_literal", resolved against the ModbusEditPlugin bundle
		// through Platform.getResourceString; a literal "X" gives
		// "%_UI_ModbusFunctionCodes_X_literal".
		_transmissionTypeCombo.setLabelProvider(new LabelProvider()
		{
			@Override
			public String getText (Object element)
			{
				// Eclipse Assert throws AssertionFailedException if the combo ever holds a null or
				// non-ModbusFunctionCodes element. The input set below holds only enum values.
				Assert.isNotNull(element);
				Assert.isTrue(element instanceof ModbusFunctionCodes);
				ModbusFunctionCodes functionCodes = (ModbusFunctionCodes) element;
				String encodedString = new StringBuilder("%_UI_ModbusFunctionCodes_").append(functionCodes.getLiteral()).append("_literal").toString();
				return Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), encodedString);
			}
		});
		this._multipleFramesBurstBtn = new Button(_dataSettingsSection, SWT.CHECK);
		toolkit.adapt(_multipleFramesBurstBtn, true, true);
		this._multipleFramesBurstBtn.setText(Messages.MULTPILE_FRAMES_BURST_REQUEST);
		GridData multipleFramesBurstBtnGD = new GridData();
		multipleFramesBurstBtnGD.horizontalSpan = 2;
		this._multipleFramesBurstBtn.setLayoutData(multipleFramesBurstBtnGD);
		// Starts disabled. Once an input exists, the enabled state comes from
		// updateWidgetsEnabledState.
		this._multipleFramesBurstBtn.setEnabled(false);
		this._multipleFramesBurstBtn.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected (SelectionEvent e)
			{
				// Passes the checkbox state straight to the controller and marks the editor dirty.
				// resetOnFunctionCodeSelection and updateWidgetsValues also change this setting or
				// its display.
				ModbusUICommandController.updateModbusDataBlockingCombinedRequestsEnabled(_input, _multipleFramesBurstBtn.getSelection());
				FormPage page = (FormPage) _mform.getContainer();
				((ModbusFormEditor) page.getEditor()).setDirty(true);
			}

			public void widgetDefaultSelected (SelectionEvent e)
			{
			}
		});
		// Send is created before receive, so it takes the left cell of the row and receive the
		// right.
		createTransmissionGroup(toolkit, this._dataSettingsSection);
		createReceptionGroup(toolkit, this._dataSettingsSection);
		// The combo lists every value of ModbusFunctionCodes; its selection is set from the model
		// in updateWidgetsValues.
		_transmissionTypeCombo.setInput(ModbusFunctionCodes.values());
		// The selection listener is given the managed form and this page.
		_transmissionTypeCombo.addSelectionChangedListener(new ModbusTCPTransmissionTypeSelectionListener(_mform, this));
	}

	/**
	 * Create modbus client settings section
	 * 
	 * @param mform
	 * @param title
	 * @param desc
	 * @return Composite
	 */
	private Composite createDataSettingsSection (IManagedForm mform, String title, String desc, int numColumns)
	{
		// Creates the data section on _parent and records it in _clientSection. It returns the
		// section's client composite, which the caller stores in _dataSettingsSection, so update
		// shows and hides both.
		ScrolledForm form = mform.getForm();
		FormToolkit toolkit = mform.getToolkit();
		// TWISTIE with EXPANDED makes the section collapsible and open at start.
		final Section section = toolkit.createSection(this._parent, Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR | Section.DESCRIPTION);
		this._clientSection = section;
		section.marginWidth = 10;
		section.setText(title);
		section.setDescription(desc);
		section.getDescriptionControl().setEnabled(false);
		TableWrapData td = new TableWrapData(TableWrapData.BOTTOM, TableWrapData.FILL);
		td.grabHorizontal = true;
		section.setLayoutData(td);
		Composite client = toolkit.createComposite(section);
		GridLayout glayout = new GridLayout();
		glayout.horizontalSpacing = 10;
		glayout.verticalSpacing = 10;
		glayout.marginHeight = 0;
		glayout.marginWidth = 0;
		glayout.numColumns = numColumns;
		// Equal-width columns keep the label, combo, checkbox and groups aligned on a uniform
		// grid.
		glayout.makeColumnsEqualWidth = true;
		client.setLayout(glayout);
		section.setClient(client);
		// On expand or collapse the scrolled form is reflowed, so its scroll extent follows the
		// section's new height.
		section.addExpansionListener(new ExpansionAdapter()
		{
			@Override
			public void expansionStateChanged (ExpansionEvent e)
			{
				form.reflow(false);
			}
		});
		return client;
	}

	/**
	 * Create transmission group
	 * 
	 * @param toolkit
	 * @param clientSettingsComposite
	 */
	private void createTransmissionGroup (FormToolkit toolkit, Composite clientSettingsComposite)
	{
		// Two-column group: each ModbusTextComponent created with a label message supplies its own
		// label, reached through getTextLabel, plus its text field.
		this._transmitParametersGrp = new Group(clientSettingsComposite, SWT.SHADOW_ETCHED_IN);
		this._transmitParametersGrp.setText(Messages.SEND);
		GridData transmitParametersGrpGD = new GridData();
		transmitParametersGrpGD.horizontalAlignment = SWT.FILL;
		transmitParametersGrpGD.grabExcessHorizontalSpace = false;
		transmitParametersGrpGD.horizontalSpan = 1;
		this._transmitParametersGrp.setLayoutData(transmitParametersGrpGD);
		GridLayout transmitParametersGrpGL = new GridLayout();
		transmitParametersGrpGL.marginHeight = 0;
		transmitParametersGrpGL.marginWidth = 0;
		transmitParametersGrpGL.numColumns = 2;
		transmitParametersGrpGL.horizontalSpacing = 10;
		transmitParametersGrpGL.verticalSpacing = 10;
		this._transmitParametersGrp.setLayout(transmitParametersGrpGL);
		GridData transmitAddressLabelGD = new GridData();
		transmitAddressLabelGD.horizontalAlignment = SWT.FILL;
		transmitAddressLabelGD.grabExcessHorizontalSpace = true;
		this._transmitAddressTxt = new ModbusTextComponent(this._transmitParametersGrp, Messages.TRANSMIT_START_ADDRESS, SWT.BORDER | SWT.SINGLE);
		GridData transmitAddressTxtGD = new GridData();
		transmitAddressTxtGD.horizontalAlignment = SWT.FILL;
		transmitAddressTxtGD.grabExcessHorizontalSpace = false;
		transmitAddressTxtGD.widthHint = 45;
		this._transmitAddressTxt.setLayoutData(transmitAddressTxtGD);
		this._transmitAddressTxt.getTextLabel().setLayoutData(transmitAddressLabelGD);
		this._transmitAddressTxt.setData(NAMED_WIDGET_ID, Messages.TRANSMIT_START_ADDRESS_WIDGET_LOCATOR);
		// At most five characters for the start address (up to "99999") and four for the data
		// length (up to "9999"), enforced by the text control itself.
		this._transmitAddressTxt.getTextComponent().setTextLimit(5);
		this._transmitDataLengthTxt = new ModbusTextComponent(this._transmitParametersGrp, Messages.TRANSMIT_DATA_LENGTH, SWT.BORDER | SWT.SINGLE);
		this._transmitDataLengthTxt.getTextComponent().setTextLimit(4);
		this._transmitDataLengthTxt.setData(NAMED_WIDGET_ID, Messages.TRANSMIT_DATA_LENGTH_WIDGET_LOCATOR + getPageIdentifier());
		// The address listener receives its paired length field; the button and combo slots are
		// null.
		this._transmitAddressModifyListener = ModifyListenerFactory.createListener(ListenerType.MODBUS_TRANSMIT_ADDRESS, _mform,
				_errorManager, _transmitAddressTxt, _transmitDataLengthTxt, null, null);
		// The length listener receives the paired address field, the burst checkbox and the
		// function-code combo, the same set the receive length gets.
		this._transmitDataLengthModifyListener = ModifyListenerFactory.createListener(ListenerType.MODBUS_TRANSMIT_DATA_LENGTH, _mform,
				_errorManager, _transmitDataLengthTxt, _transmitAddressTxt, _multipleFramesBurstBtn, _transmissionTypeCombo);
		GridData transmitDataLengthTextGD = new GridData();
		transmitDataLengthTextGD.horizontalAlignment = SWT.FILL;
		transmitDataLengthTextGD.grabExcessHorizontalSpace = false;
		transmitDataLengthTextGD.widthHint = 45;
		this._transmitDataLengthTxt.setLayoutData(transmitDataLengthTextGD);
	}

	/**
	 * Create the reception group
	 * 
	 * @param toolkit
	 * @param clientSettingsComposite
	 */
	private void createReceptionGroup (FormToolkit toolkit, Composite clientSettingsComposite)
	{
		this._receiveParametersGrp = new Group(clientSettingsComposite, SWT.SHADOW_ETCHED_IN);
		this._receiveParametersGrp.setText(Messages.RECEIVE);
		GridData receiveParametersGrpGD = new GridData();
		receiveParametersGrpGD.horizontalAlignment = SWT.FILL;
		receiveParametersGrpGD.grabExcessHorizontalSpace = false;
		receiveParametersGrpGD.horizontalSpan = 1;
		this._receiveParametersGrp.setLayoutData(receiveParametersGrpGD);
		GridLayout receiveParametersGrpGL = new GridLayout();
		receiveParametersGrpGL.marginHeight = 0;
		receiveParametersGrpGL.marginWidth = 0;
		receiveParametersGrpGL.numColumns = 2;
		receiveParametersGrpGL.horizontalSpacing = 10;
		receiveParametersGrpGL.verticalSpacing = 10;
		this._receiveParametersGrp.setLayout(receiveParametersGrpGL);
		this._receiveAddressTxt = new ModbusTextComponent(this._receiveParametersGrp, Messages.RECEIVE_START_ADDRESS, SWT.BORDER | SWT.SINGLE);
		// One GridData object is set on both receive labels, and another one, generalTextBoxGD, on
		// both receive text boxes; editing either object affects both widgets that use it.
		GridData generalLabelGD = new GridData();
		generalLabelGD.horizontalAlignment = SWT.FILL;
		generalLabelGD.grabExcessHorizontalSpace = true;
		this._receiveAddressTxt.getTextLabel().setLayoutData(generalLabelGD);
		GridData generalTextBoxGD = new GridData();
		generalTextBoxGD.horizontalAlignment = SWT.FILL;
		generalTextBoxGD.grabExcessHorizontalSpace = false;
		generalTextBoxGD.widthHint = 45;
		this._receiveAddressTxt.setLayoutData(generalTextBoxGD);
		this._receiveAddressTxt.getTextComponent().setTextLimit(5);
		this._receiveAddressTxt.setData(NAMED_WIDGET_ID, Messages.RECEIVE_START_ADDRESS_WIDGET_LOCATOR);
		this._receiveDataLengthTxt = new ModbusTextComponent(this._receiveParametersGrp, Messages.RECEIVE_DATA_LENGTH, SWT.BORDER | SWT.SINGLE);
		this._receiveDataLengthTxt.setLayoutData(generalTextBoxGD);
		this._receiveDataLengthTxt.getTextLabel().setLayoutData(generalLabelGD);
		this._receiveDataLengthTxt.getTextComponent().setTextLimit(4);
		this._receiveDataLengthTxt.setData(NAMED_WIDGET_ID, Messages.RECEIVE_DATA_LENGTH_WIDGET_LOCATOR + getPageIdentifier());
		// Mirrors the send wiring: the address listener gets only its length partner, and the
		// length listener also gets the burst checkbox and the combo.
		this._receiveAddressModifyListener = ModifyListenerFactory.createListener(ListenerType.MODBUS_RECEIVE_ADDRESS, _mform,
				_errorManager, _receiveAddressTxt,  _receiveDataLengthTxt, null, null);
		this._receiveDataLengthModifyListener = ModifyListenerFactory.createListener(ListenerType.MODBUS_RECEIVE_DATA_LENGTH, _mform,
				_errorManager, _receiveDataLengthTxt, _receiveAddressTxt,  _multipleFramesBurstBtn, _transmissionTypeCombo);
	}

	/**
	 * Adapts the data lengths to the selected function code and disables
	 * combined requests. The changes are grouped between a push and a pop of
	 * the command stack state.
	 */
	public void resetOnFunctionCodeSelection ()
	{
		// Does nothing until the combo exists and while it is disposed. It requires a non-null
		// _input whose parent is a ModbusConfiguration, because of the cast at the pop.
		if (_transmissionTypeCombo != null && !_transmissionTypeCombo.getCombo().isDisposed())
		{
			// Every controller update between this push and the pop below is grouped; the pop is
			// keyed by the parent configuration's id.
			Activator.getDefault().pushStackState();
			ModbusUICommandController.updateModbusDataBlockingCombinedRequestsEnabled(_input, false);
			// Reads the code already stored on the model, not the combo, and the switch below
			// requires it to be non-null; switching on a null enum throws NullPointerException.
			ModbusFunctionCodes functionCodeSelected = _input.getModbusClientSettings().getFunctionCode();
			// Read codes set the read length to 1, write codes the write length, and the
			// read/write code both. For example, choosing WRITE_SINGLE_COIL0X sets the write
			// length to 1 and leaves the read length unchanged.
			switch (functionCodeSelected)
			{
				case READ_COILS0X:
				case READ_DISCRETE_INPUTS1X:
				case READ_INPUT_REGISTERS3X:
				case READ_HOLDING_REGISTERS4X:
					// Donot read zero length data, a minimum of one data is
					// required
					ModbusUICommandController.updateModbusConnectionReadDataLength(_input, 1);
					break;
				case WRITE_SINGLE_COIL0X:
				case WRITE_SINGLE_REGISTER4X:
					ModbusUICommandController.updateModbusConnectionWriteDataLength(_input, 1);
					break;
				case WRITE_MULTIPLE_COILS0X:
				case WRITE_MULTIPLE_REGISTERS4X:
					ModbusUICommandController.updateModbusConnectionWriteDataLength(_input, 1);
					break;
				case READ_WRITE_MULTIPLE_REGISTERS4X:
					ModbusUICommandController.updateModbusConnectionReadDataLength(_input, 1);
					ModbusUICommandController.updateModbusConnectionWriteDataLength(_input, 1);
					break;
				default:
					// Reached only for codes not listed above; no length changes in that case, but
					// the combined-request setting has already been turned off.
					getLogger().trace("enableOnFunctionCodeSelection: Function code not found");
			}
			Activator.getDefault()
					.popStackState(((ModbusConfiguration) ((Connection) _input).getParent()).getId());
		}
	}

	/**
	 * Returns the input element for Modbus connection
	 * 
	 * @return ModbusConnection
	 */
	public ModbusConnection getInput ()
	{
		return _input;
	}

	/**
	 * Sets the editor's dirty flag to the argument, so false clears it as well.
	 */
	protected void enableSave (boolean enable)
	{
		FormPage page = (FormPage) _mform.getContainer();
		((ModbusFormEditor) page.getEditor()).setDirty(enable);
	}

	/**
	 * The flag argument is not read. The enabled state is recomputed from the editor's project
	 * state and the edit feature, and an input must already be set.
	 */
	public void setViewForActiveProjectState (boolean projectActiveFlag)
	{
		updateWidgetsEnabledState(getAllWidgetsForPage(this));
	}

	@Override
	public void propertyChange (PropertyChangeEvent event)
	{
		FormPage page = (FormPage) _mform.getContainer();
		String modbusConfigId = ((ModbusFormEditor) page.getEditor()).getModbusConfiguration().getId();
		// Only "ModelChanged" events whose new value equals this editor's configuration id cause a
		// refresh; an event carrying another configuration's id is ignored.
		if (event.getProperty().equals("ModelChanged") && event.getNewValue().equals(modbusConfigId))
		{
			refreshValuesOnlyOnCorrespondingPage();
		}

	}

	private void refreshValuesOnlyOnCorrespondingPage ()
	{
		// Assumes the managed form's container is the ModbusConnectionMasterDetailsPage whose
		// master holds the connection lists.
		ModbusConnectionMasterDetailsPage masterDetailsPage = (ModbusConnectionMasterDetailsPage) this._mform.getContainer();
		ModbusConnectionMaster modbusConnectionMaster = (ModbusConnectionMaster) masterDetailsPage.getModbusConnectionMaster();
		// Uses the first selected connection, or the last connection in the list when nothing is
		// selected. Either way update only runs if that connection is a ModbusConnection, and it
		// refreshes from _input, not from the connection checked here.
		if (modbusConnectionMaster.getSelectedConnections().size() > 0)
		{
			Connection connection = modbusConnectionMaster.getSelectedConnections().get(0);
			if (connection instanceof ModbusConnection)
			{
				update();
			}
		}
		else if (!modbusConnectionMaster.getModbusConnections().isEmpty())
		{
			Connection connection = modbusConnectionMaster.getModbusConnections()
					.get(modbusConnectionMaster.getModbusConnections().size() - 1);
			if (connection instanceof ModbusConnection)
			{
				update();
			}
		}
	}

	public ModbusTextComponent getLocalPortWidget ()
	{
		return this._localPortTxt;
	}

	/**
	 * Updates the page from the current input
	 */
	public void update ()
	{
		// With no input, nothing is cleared or refilled, so the widgets keep whatever the previous
		// connection showed.
		if (this._input == null)
		{
			return;
		}
		// Errors are cleared before the refill, so messages raised for the previous connection do
		// not stay on screen.
		this._errorManager.clearErrorMessages();
		// Server-mode connections hide the data section, the cycle-time group and the unit ID
		// pair; client mode shows them again.
		if (this._input.isServerMode())
		{
			this._clientSection.setVisible(false);
			this._dataSettingsSection.setVisible(false);
			this._cycleTimeValueGrp.setVisible(false);
			this._unitIDTxt.setVisible(false);
			this._unitIDLbl.setVisible(false);
		}
		else
		{
			this._clientSection.setVisible(true);
			this._dataSettingsSection.setVisible(true);
			this._cycleTimeValueGrp.setVisible(true);
			this._unitIDTxt.setVisible(true);
			this._unitIDLbl.setVisible(true);
		}
		// The widget list is rebuilt on each update because its contents depend on server mode;
		// values are written first, then enabled states.
		_thisPageWidgets = getAllWidgetsForPage(this);
		updateWidgetsValues(_thisPageWidgets);
		updateWidgetsEnabledState(_thisPageWidgets);
	}

	@Override
	protected void updateWidgetsEnabledState (ArrayList<Control> allWidgetsForPage)
	{
		FormPage formPage = (FormPage) _mform.getContainer();
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor) formPage.getEditor();
		// Widgets are editable only when the editor's project is active and the "edit" feature
		// expression holds; if either is false, every listed widget is disabled and the rules
		// below are skipped.
		boolean isProjectStateActive = modbusFormEditor.isProjectActiveViaEditorInput();
		boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("edit");
		boolean widgetsEnabled = isProjectStateActive && isEnable;
		enableDisableAllWidgetsOnPage(widgetsEnabled, allWidgetsForPage);
		// These rules only disable widgets. The general pass just above enables all listed
		// widgets, and each model flag or function code then narrows that. _input must be non-null
		// here.
		if (widgetsEnabled)
		{
			if (!_input.isTimeoutEnabled())
			{
				_timeoutValueTxt.setEnabled(false);
			}
			if (!_input.isKeepAliveEnabled())
			{
				_keepAliveTimeoutTxt.setEnabled(false);
				_keepAliveIntervalTxt.setEnabled(false);
			}
			if (_input.isAutoCalcCycleTimeEnabled())
			{
				_cycleTimeTxt.setEnabled(false);
				_cycleTimeLabel.setEnabled(false);
			}
			if (!_input.isServerMode())
			{
				ModbusFunctionCodes functionCodeSelected = _input.getModbusClientSettings().getFunctionCode();
				// Codes not matched here leave both groups and the burst checkbox enabled.
				// READ_WRITE_MULTIPLE_REGISTERS4X keeps both groups editable and only greys the
				// burst checkbox.
				switch (functionCodeSelected)
				{
					case READ_COILS0X:
					case READ_DISCRETE_INPUTS1X:
						_transmitAddressTxt.setEnabled(false);
						_transmitDataLengthTxt.setEnabled(false);
						_multipleFramesBurstBtn.setEnabled(false);
						break;
					case WRITE_SINGLE_COIL0X:
					case WRITE_MULTIPLE_COILS0X:
					case WRITE_SINGLE_REGISTER4X:
						_receiveAddressTxt.setEnabled(false);
						_receiveDataLengthTxt.setEnabled(false);
						_multipleFramesBurstBtn.setEnabled(false);
						break;
					case READ_INPUT_REGISTERS3X:
					case READ_HOLDING_REGISTERS4X:
						_transmitAddressTxt.setEnabled(false);
						_transmitDataLengthTxt.setEnabled(false);
						// combined requests only apply to lengths beyond a single read frame
						if (_input.getModbusClientSettings().getReceptionDataAccess().getLength() <= 125)
						{
							_multipleFramesBurstBtn.setEnabled(false);
						}
						break;
					case WRITE_MULTIPLE_REGISTERS4X:
						_receiveAddressTxt.setEnabled(false);
						_receiveDataLengthTxt.setEnabled(false);
						// combined requests only apply to lengths beyond a single write frame
						if (_input.getModbusClientSettings().getTransmissionDataAccess()
								.getLength() <= 123)
						{
							_multipleFramesBurstBtn.setEnabled(false);
						}
						break;
					case READ_WRITE_MULTIPLE_REGISTERS4X:
						_multipleFramesBurstBtn.setEnabled(false);
						break;
				}
			}
		}
	}

	@Override
	protected void updateWidgetsValues (ArrayList<Control> allWidgetsForPage)
	{
		// Listeners stay detached for the whole copy and are reattached at the end. A throw from
		// any getter in between would leave them detached.
		disableModifyListeners();
		// toggleCheckBoxValue is called only when the checkbox and the model flag disagree, so a
		// checkbox that already matches is left alone.
		if (_timeoutEnabledBtn.getSelection() != _input.isTimeoutEnabled())
		{
			toggleCheckBoxValue(_timeoutEnabledBtn);
		}
		if (_keepAliveEnabledBtn.getSelection() != _input.isKeepAliveEnabled())
		{
			toggleCheckBoxValue(_keepAliveEnabledBtn);
		}
		if (_multipleFramesBurstBtn.getSelection() != _input.isDataBlockingCombinedRequests())
		{
			toggleCheckBoxValue(_multipleFramesBurstBtn);
		}
		// Each text is written only when it differs from the model's string form. For example,
		// local port 502 becomes "502" and is skipped if the box already reads "502".
		String currentModelValue = _input.getConnectionName();
		if (!_connectionNameTxt.getText().equals(currentModelValue))
		{
			_connectionNameTxt.setText(currentModelValue);
		}
		currentModelValue = String.valueOf(_input.getLocalPort());
		if (!_localPortTxt.getText().equals(currentModelValue))
		{
			_localPortTxt.setText(currentModelValue);
		}
		currentModelValue = String.valueOf(_input.getPartnerPort());
		if (!_partnerPortTxt.getText().equals(currentModelValue))
		{
			_partnerPortTxt.setText(currentModelValue);
		}
		currentModelValue = String.valueOf(_input.getTimeoutValue());
		if (!_timeoutValueTxt.getText().equals(currentModelValue))
		{
			_timeoutValueTxt.setText(currentModelValue);
		}
		currentModelValue = String.valueOf(_input.getKeepAliveInterval());
		if (!_keepAliveIntervalTxt.getText().equals(currentModelValue))
		{
			_keepAliveIntervalTxt.setText(currentModelValue);
		}
		currentModelValue = String.valueOf(_input.getKeepAliveTimeout());
		if (!_keepAliveTimeoutTxt.getText().equals(currentModelValue))
		{
			_keepAliveTimeoutTxt.setText(currentModelValue);
		}
		// The partner IP is compared as one string against the component's combined text and
		// written back as one string.
		currentModelValue = _input.getPartnerIP();
		if (!_partnerIP.getWidgetText().equals(currentModelValue))
		{
			_partnerIP.setWidgetText(currentModelValue);
		}
		// Client-only values are copied only outside server mode; in server mode the hidden
		// widgets keep their earlier text.
		if (!_input.isServerMode())
		{
			if (_autoCalcCycleTimeBtn.getSelection() != _input.isAutoCalcCycleTimeEnabled())
			{
				toggleCheckBoxValue(_autoCalcCycleTimeBtn);
			}
			currentModelValue = String.valueOf(_input.getUnitID());
			if (!_unitIDTxt.getText().equals(currentModelValue))
			{
				_unitIDTxt.setText(currentModelValue);
			}
			currentModelValue = String.valueOf(_input.getTimeoutValue());
			if (!_timeoutValueTxt.getText().equals(currentModelValue))
			{
				_timeoutValueTxt.setText(currentModelValue);
			}
			// With auto-calculation on, "Auto" is written without a comparison. Otherwise the
			// model's cycle time is shown, for example 250 as "250".
			if (_input.isAutoCalcCycleTimeEnabled())
			{
				_cycleTimeTxt.setText("Auto");
			}
			else
			{
				currentModelValue = String.valueOf(_input.getConnectionCycleTime());
				if (!_cycleTimeTxt.getText().equals(currentModelValue))
				{
					_cycleTimeTxt.setText(currentModelValue);
				}
			}
			currentModelValue = String.valueOf(_input.getModbusClientSettings().getReceptionDataAccess().getAddress());
			if (!_receiveAddressTxt.getText().equals(currentModelValue))
			{
				_receiveAddressTxt.setText(currentModelValue);
			}
			currentModelValue = String.valueOf(_input.getModbusClientSettings().getReceptionDataAccess().getLength());
			if (!_receiveDataLengthTxt.getText().equals(currentModelValue))
			{
				_receiveDataLengthTxt.setText(currentModelValue);
			}
			currentModelValue = String.valueOf(_input.getModbusClientSettings().getTransmissionDataAccess().getAddress());
			if (!_transmitAddressTxt.getText().equals(currentModelValue))
			{
				_transmitAddressTxt.setText(currentModelValue);
			}
			currentModelValue = String.valueOf(_input.getModbusClientSettings().getTransmissionDataAccess().getLength());
			if (!_transmitDataLengthTxt.getText().equals(currentModelValue))
			{
				_transmitDataLengthTxt.setText(currentModelValue);
			}
			// ComboViewer.setSelection notifies selection-changed listeners, including the
			// function-code listener added in createModbusClientDataSettingsSection; detaching the
			// modify listeners does not cover it. Comparing the current element's toString with
			// the code's getName limits those calls to real differences or an empty selection.
			if (((StructuredSelection)_transmissionTypeCombo.getSelection()).size() != 0)
			{
				if (!((StructuredSelection)_transmissionTypeCombo.getSelection()).getFirstElement().toString().equals(_input.getModbusClientSettings().getFunctionCode().getName()))
				{
					_transmissionTypeCombo.setSelection(new StructuredSelection(_input.getModbusClientSettings().getFunctionCode()));
				}
			}
			else
			{
				_transmissionTypeCombo.setSelection(new StructuredSelection(_input.getModbusClientSettings().getFunctionCode()));
			}
		}
		enableModifyListeners();
	}

	@Override
	protected ArrayList<Control> getAllWidgetsForPage (IDetailsPage page)
	{
		// The page argument is not used. The list holds the nine widgets common to both modes;
		// client mode adds nine more, 18 in all, and _input must be non-null. Labels, groups and
		// sections are never included.
		ArrayList<Control> modbusConnectionPageWidgets = new ArrayList<Control>();
		modbusConnectionPageWidgets.add(this._keepAliveEnabledBtn);
		modbusConnectionPageWidgets.add(this._timeoutEnabledBtn);
		modbusConnectionPageWidgets.add(this._connectionNameTxt);
		modbusConnectionPageWidgets.add(this._keepAliveIntervalTxt);
		modbusConnectionPageWidgets.add(this._keepAliveTimeoutTxt);
		modbusConnectionPageWidgets.add(this._localPortTxt);
		modbusConnectionPageWidgets.add(this._partnerPortTxt);
		modbusConnectionPageWidgets.add(this._timeoutValueTxt);
		modbusConnectionPageWidgets.add(this._partnerIP);
		if (!_input.isServerMode())
		{
			modbusConnectionPageWidgets.add(this._autoCalcCycleTimeBtn);
			modbusConnectionPageWidgets.add(this._multipleFramesBurstBtn);
			modbusConnectionPageWidgets.add(this._unitIDTxt);
			modbusConnectionPageWidgets.add(this._cycleTimeTxt);
			modbusConnectionPageWidgets.add(this._receiveAddressTxt);
			modbusConnectionPageWidgets.add(this._receiveDataLengthTxt);
			modbusConnectionPageWidgets.add(this._transmitAddressTxt);
			modbusConnectionPageWidgets.add(this._transmitDataLengthTxt);
			modbusConnectionPageWidgets.add(this._transmissionTypeCombo.getControl());
		}
		return modbusConnectionPageWidgets;
	}

	/**
	 * Calls must be balanced with disableModifyListeners, because SWT registers the same listener
	 * again if it is added twice. Each widget is checked for null and disposal, so calling this
	 * before createContents or after disposal skips that widget.
	 */
	public void enableModifyListeners ()
	{
		if (this._connectionNameTxt != null && !this._connectionNameTxt.isDisposed())
		{
			this._connectionNameTxt.addListener(SWT.Modify, this._connectionNameModifyListener);
			this._connectionNameTxt.addKeyListener(_connectionNameModifyListener);
			this._connectionNameTxt.addFocusListener(this._connectionNameModifyListener);
		}
		if (this._unitIDTxt != null && !this._unitIDTxt.isDisposed())
		{
			this._unitIDTxt.addListener(SWT.Modify, this._unitIDModifyListener);
			this._unitIDTxt.addKeyListener(_unitIDModifyListener);
			this._unitIDTxt.addFocusListener(this._unitIDModifyListener);
		}
		if (this._localPortTxt != null && !this._localPortTxt.isDisposed())
		{
			this._localPortTxt.addListener(SWT.Modify, _localPortModifyListener);
			this._localPortTxt.addKeyListener(_localPortModifyListener);
			this._localPortTxt.addFocusListener(_localPortModifyListener);
		}
		// The IP component takes the Modify listener itself, while key and focus events are hooked
		// on each of the four digit fields.
		if (this._partnerIP != null && !this._partnerIP.isDisposed())
		{
			this._partnerIP.addListener(SWT.Modify, _partnerIPModifyListener);
			this._partnerIP.getIpDigit1().addKeyListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit2().addKeyListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit3().addKeyListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit4().addKeyListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit1().addFocusListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit2().addFocusListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit3().addFocusListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit4().addFocusListener(_partnerIPModifyListener);
		}
		if (this._partnerPortTxt != null && !this._partnerPortTxt.isDisposed())
		{
			this._partnerPortTxt.addListener(SWT.Modify, _partnerPortModifyListener);
			this._partnerPortTxt.addKeyListener(_partnerPortModifyListener);
			this._partnerPortTxt.addFocusListener(_partnerPortModifyListener);
		}
		if (this._keepAliveTimeoutTxt != null && !this._keepAliveTimeoutTxt.isDisposed())
		{
			this._keepAliveTimeoutTxt.addListener(SWT.Modify, _keepAliveModifyListener);
			this._keepAliveTimeoutTxt.addKeyListener(_keepAliveModifyListener);
			this._keepAliveTimeoutTxt.addFocusListener(_keepAliveModifyListener);
		}
		if (this._keepAliveIntervalTxt != null && !this._keepAliveIntervalTxt.isDisposed())
		{
			this._keepAliveIntervalTxt.addListener(SWT.Modify, _keepAliveIntervalModifyListener);
			this._keepAliveIntervalTxt.addKeyListener(_keepAliveIntervalModifyListener);
			this._keepAliveIntervalTxt.addFocusListener(_keepAliveIntervalModifyListener);
		}
		if (this._cycleTimeTxt != null && !this._cycleTimeTxt.isDisposed())
		{
			this._cycleTimeTxt.addListener(SWT.Modify, _cycleTimeModifyListener);
			this._cycleTimeTxt.addKeyListener(_cycleTimeModifyListener);
			this._cycleTimeTxt.addFocusListener(_cycleTimeModifyListener);
		}
		if (this._timeoutValueTxt != null && !this._timeoutValueTxt.isDisposed())
		{
			this._timeoutValueTxt.addListener(SWT.Modify, _timeoutKeepAliveModifyListener);
			this._timeoutValueTxt.addKeyListener(_timeoutKeepAliveModifyListener);
			this._timeoutValueTxt.addFocusListener(_timeoutKeepAliveModifyListener);
		}
		if (this._transmitAddressTxt != null && !this._transmitAddressTxt.isDisposed())
		{
			this._transmitAddressTxt.addListener(SWT.Modify, _transmitAddressModifyListener);
			this._transmitAddressTxt.addKeyListener(_transmitAddressModifyListener);
			this._transmitAddressTxt.addFocusListener(_transmitAddressModifyListener);
		}
		if (this._transmitDataLengthTxt != null && !this._transmitDataLengthTxt.isDisposed())
		{
			this._transmitDataLengthTxt.addListener(SWT.Modify, _transmitDataLengthModifyListener);
			this._transmitDataLengthTxt.addKeyListener(_transmitDataLengthModifyListener);
			this._transmitDataLengthTxt.addFocusListener(_transmitDataLengthModifyListener);
		}
		if (this._receiveAddressTxt != null && !this._receiveAddressTxt.isDisposed())
		{
			this._receiveAddressTxt.addListener(SWT.Modify, _receiveAddressModifyListener);
			this._receiveAddressTxt.addKeyListener(_receiveAddressModifyListener);
			this._receiveAddressTxt.addFocusListener(_receiveAddressModifyListener);
		}
		if (this._receiveDataLengthTxt != null && !this._receiveDataLengthTxt.isDisposed())
		{
			this._receiveDataLengthTxt.addListener(SWT.Modify, _receiveDataLengthModifyListener);
			this._receiveDataLengthTxt.addKeyListener(_receiveDataLengthModifyListener);
			this._receiveDataLengthTxt.addFocusListener(_receiveDataLengthModifyListener);
		}
	}

	/**
	 * Mirrors enableModifyListeners widget by widget, with the same null and disposal checks. It
	 * is used before every programmatic write to the widgets.
	 */
	public void disableModifyListeners ()
	{
		if (this._connectionNameTxt != null && !this._connectionNameTxt.isDisposed())
		{
			this._connectionNameTxt.removeListener(SWT.Modify, this._connectionNameModifyListener);
			this._connectionNameTxt.removeKeyListener(_connectionNameModifyListener);
			this._connectionNameTxt.removeFocusListener(this._connectionNameModifyListener);
		}
		if (this._unitIDTxt != null && !this._unitIDTxt.isDisposed())
		{
			this._unitIDTxt.removeListener(SWT.Modify, this._unitIDModifyListener);
			this._unitIDTxt.removeKeyListener(_unitIDModifyListener);
			this._unitIDTxt.removeFocusListener(this._unitIDModifyListener);
		}
		if (this._localPortTxt != null && !this._localPortTxt.isDisposed())
		{
			this._localPortTxt.removeListener(SWT.Modify, _localPortModifyListener);
			this._localPortTxt.removeKeyListener(_localPortModifyListener);
			this._localPortTxt.removeFocusListener(_localPortModifyListener);
		}
		// Removes the listener from the IP component and all four digit fields, matching how
		// enableModifyListeners attached it.
		if (this._partnerIP != null && !this._partnerIP.isDisposed())
		{
			this._partnerIP.removeListener(SWT.Modify, _partnerIPModifyListener);
			this._partnerIP.getIpDigit1().removeKeyListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit2().removeKeyListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit3().removeKeyListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit4().removeKeyListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit1().removeFocusListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit2().removeFocusListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit3().removeFocusListener(_partnerIPModifyListener);
			this._partnerIP.getIpDigit4().removeFocusListener(_partnerIPModifyListener);
		}
		if (this._partnerPortTxt != null && !this._partnerPortTxt.isDisposed())
		{
			this._partnerPortTxt.removeListener(SWT.Modify, _partnerPortModifyListener);
			this._partnerPortTxt.removeKeyListener(_partnerPortModifyListener);
			this._partnerPortTxt.removeFocusListener(_partnerPortModifyListener);
		}
		if (this._keepAliveTimeoutTxt != null && !this._keepAliveTimeoutTxt.isDisposed())
		{
			this._keepAliveTimeoutTxt.removeListener(SWT.Modify, _keepAliveModifyListener);
			this._keepAliveTimeoutTxt.removeKeyListener(_keepAliveModifyListener);
			this._keepAliveTimeoutTxt.removeFocusListener(_keepAliveModifyListener);
		}
		if (this._keepAliveIntervalTxt != null && !this._keepAliveIntervalTxt.isDisposed())
		{
			this._keepAliveIntervalTxt.removeListener(SWT.Modify, _keepAliveIntervalModifyListener);
			this._keepAliveIntervalTxt.removeKeyListener(_keepAliveIntervalModifyListener);
			this._keepAliveIntervalTxt.removeFocusListener(_keepAliveIntervalModifyListener);
		}
		if (this._timeoutValueTxt != null && !this._timeoutValueTxt.isDisposed())
		{
			this._timeoutValueTxt.removeListener(SWT.Modify, _timeoutKeepAliveModifyListener);
			this._timeoutValueTxt.removeKeyListener(_timeoutKeepAliveModifyListener);
			this._timeoutValueTxt.removeFocusListener(_timeoutKeepAliveModifyListener);
		}
		if (this._cycleTimeTxt != null && !this._cycleTimeTxt.isDisposed())
		{
			this._cycleTimeTxt.removeListener(SWT.Modify, _cycleTimeModifyListener);
			this._cycleTimeTxt.removeKeyListener(_cycleTimeModifyListener);
			this._cycleTimeTxt.removeFocusListener(_cycleTimeModifyListener);
		}
		if (this._transmitAddressTxt != null && !this._transmitAddressTxt.isDisposed())
		{
			this._transmitAddressTxt.removeListener(SWT.Modify, _transmitAddressModifyListener);
			this._transmitAddressTxt.removeKeyListener(_transmitAddressModifyListener);
			this._transmitAddressTxt.removeFocusListener(_transmitAddressModifyListener);
		}
		if (this._transmitDataLengthTxt != null && !this._transmitDataLengthTxt.isDisposed())
		{
			this._transmitDataLengthTxt.removeListener(SWT.Modify, _transmitDataLengthModifyListener);
			this._transmitDataLengthTxt.removeKeyListener(_transmitDataLengthModifyListener);
			this._transmitDataLengthTxt.removeFocusListener(_transmitDataLengthModifyListener);
		}
		if (this._receiveAddressTxt != null && !this._receiveAddressTxt.isDisposed())
		{
			this._receiveAddressTxt.removeListener(SWT.Modify, _receiveAddressModifyListener);
			this._receiveAddressTxt.removeKeyListener(_receiveAddressModifyListener);
			this._receiveAddressTxt.removeFocusListener(_receiveAddressModifyListener);
		}
		if (this._receiveDataLengthTxt != null && !this._receiveDataLengthTxt.isDisposed())
		{
			this._receiveDataLengthTxt.removeListener(SWT.Modify, _receiveDataLengthModifyListener);
			this._receiveDataLengthTxt.removeKeyListener(_receiveDataLengthModifyListener);
			this._receiveDataLengthTxt.removeFocusListener(_receiveDataLengthModifyListener);
		}
	}
}
