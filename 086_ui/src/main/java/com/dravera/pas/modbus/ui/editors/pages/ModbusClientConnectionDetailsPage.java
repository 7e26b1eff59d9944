/*
 * Builds and keeps up to date the editor details page for a Modbus connection in client mode. The
 * creation methods lay out the unit ID, cycle time, function code, send and receive widgets, plus
 * the connection name field with its rename button, and create a ModifyListenerFactory listener
 * for each text field. refresh copies the selected connection's model values into those widgets.
 * It then sets which widgets are enabled from the auto cycle-time flag, whether the connection is
 * mapped, and the chosen function code. While values are written, the factory listeners are
 * detached and reattached afterwards, so text changes made by code are not handled as user edits.
 * createContents must run before refresh, because refresh reads every widget field.
 */
package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.gui.dialog.validation.BasicNameValidation;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener;
import com.dravera.pas.modbus.ui.listeners.ModbusTCPTransmissionTypeSelectionListener;
import com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * Fields such as _mform, _errorManager, _transmissionTypeCombo, _connectionNameTxt, _partnerIP and
 * _autoCalcCycleTimeBtn are not declared here and come from AbstractModbusDetailsPage.
 */
public class ModbusClientConnectionDetailsPage extends AbstractModbusDetailsPage {

	private ModbusTextComponent _receiveDataLengthTxt;
	private ModbusTextComponent _transmitDataLengthTxt;
	private ModbusTextComponent _receiveAddressTxt;
	private ModbusTextComponent _transmitAddressTxt;
	/**
	 * Each listener field keeps its instance so that disableModifyListeners can remove exactly the
	 * object that enableModifyListeners added; a new instance would not be found by the remove
	 * calls.
	 */
	private AbstractTextWidgetListener _unitIDModifyListener;
	private AbstractTextWidgetListener _transmitAddressModifyListener;
	private AbstractTextWidgetListener _transmitDataLengthModifyListener;
	private AbstractTextWidgetListener _receiveAddressModifyListener;
	private AbstractTextWidgetListener _receiveDataLengthModifyListener;
	private AbstractTextWidgetListener _cycleTimeModifyListener;
	/**
	 * Starts disabled and is also handed to both data-length listeners, which can therefore reach
	 * it.
	 */
	private Button _multipleFramesBurstBtn;
	/**
	 * Enabled and disabled together with _cycleTimeTxt, so the label greys out with the field when
	 * automatic cycle time is on.
	 */
	private Label _cycleTimeLabel;
	/**
	 * Shows the literal text "Auto" instead of a number whenever the model has automatic cycle
	 * time calculation enabled.
	 */
	private ModbusTextComponent _cycleTimeTxt;
	private ModbusTextComponent _unitIDTxt;
	/**
	 * Sets up the components of this page
	 * 
	 * @param parent
	 *            : Which is the Composite that holds all components for this page
	 */
	public void createContents(Composite parent) {
		// Must run first, because the next calls place widgets into _clientTopLeftComposite and
		// _clientTopRightComposite.
		createContentsFirstStage(parent);
		createUnitIDSection(parent, _clientTopLeftComposite);
		// Creates _transmissionTypeCombo and _multipleFramesBurstBtn before the send and receive
		// fields inside the same call, because the listeners of those fields are built with
		// references to both widgets.
		createModbusClientDataSettingsSection(Messages.MODBUS_DATA_SECTION_TITLE,
				ModbusConnectionMaster.MODBUS_CLIENT_SETTINGS_SECTION_DESCRIPTION);
		createCycleTimeGroup(_clientTopRightComposite);
	}

	/**
	 * This method creates Unit ID section with corresponding listeners
	 * 
	 * @param parent
	 *            : Composite of this page
	 * @param _clientTopLeftComposite
	 *            : Composite that the Unit ID widgets are added into
	 */
	private void createUnitIDSection(Composite parent, Composite _clientTopLeftComposite) {
		FormToolkit toolkit = _mform.getToolkit();

		Label unitIDLbl = toolkit.createLabel(_clientTopLeftComposite, Messages.UNIT_ID, SWT.NULL);
		GridData unitIDGD = new GridData();

		unitIDLbl.setLayoutData(unitIDGD);

		_unitIDTxt = new ModbusTextComponent(_clientTopLeftComposite, SWT.BORDER);
		GridData unitTxtGD = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		_unitIDTxt.setLayoutData(unitTxtGD);
		_unitIDTxt.setData("name", Messages.UNIT_ID); //$NON-NLS-1$
		// The listener is only created here and is not attached; enableModifyListeners adds it for
		// Modify, key and focus events.
		_unitIDModifyListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.UNIT_ID,
				_mform, _errorManager, _unitIDTxt);
		_unitIDTxt.addMouseListener(_enableInnerScrollListener);

	}


	/**
	 * Builds a two-column group: the auto-calculation check box spans both columns in the first
	 * row, and the label and text field share the second row.
	 */
	private void createCycleTimeGroup(Composite _clientTopRightComposite) {
		FormToolkit toolkit = _mform.getToolkit();
		Group cycleTimeValueGrp = new Group(_clientTopRightComposite, SWT.SHADOW_ETCHED_IN);
		cycleTimeValueGrp.setText(Messages.ModbusConnectionDetailsPage_CycleTime_GROUP_LABEL);
		GridData cycleTimeValueGrpGD = new GridData();
		cycleTimeValueGrpGD.horizontalAlignment = SWT.FILL;
		cycleTimeValueGrpGD.grabExcessHorizontalSpace = true;
		cycleTimeValueGrpGD.verticalAlignment = SWT.FILL;
		cycleTimeValueGrpGD.grabExcessVerticalSpace = true;
		cycleTimeValueGrp.setLayoutData(cycleTimeValueGrpGD);

		GridLayout cycleTimeValueGrpGL = new GridLayout();
		cycleTimeValueGrpGL.marginHeight = 0;
		cycleTimeValueGrpGL.marginWidth = 0;
		cycleTimeValueGrpGL.numColumns = 2;
		cycleTimeValueGrpGL.horizontalSpacing = 10;
		cycleTimeValueGrpGL.verticalSpacing = 10;
		cycleTimeValueGrp.setLayout(cycleTimeValueGrpGL);
		// Called before the label and field are created so the check box takes the first grid row.
		createAutoUpdateRateButton(toolkit, cycleTimeValueGrp);
		String labelText = Messages.CONNECTION_CYCLE_TIME;
		_cycleTimeLabel = toolkit.createLabel(cycleTimeValueGrp, labelText, SWT.NULL);

		_cycleTimeTxt = new ModbusTextComponent(cycleTimeValueGrp, SWT.SINGLE | SWT.BORDER);
		// Placeholder shown until updateWidgetsValues replaces it with "Auto" or the model's cycle
		// time.
		_cycleTimeTxt.setText("Auto");
		_cycleTimeModifyListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.CYCLE_TIME,
				_mform, _errorManager, _cycleTimeTxt);
		GridData cycleTimeTxtGD = new GridData(GridData.HORIZONTAL_ALIGN_END);
		// The 120-pixel width hint together with HORIZONTAL_ALIGN_END keeps the field
		// right-aligned at a fixed width while its cell takes the spare space.
		cycleTimeTxtGD.widthHint = 120;
		cycleTimeTxtGD.grabExcessHorizontalSpace = true;
		_cycleTimeTxt.setLayoutData(cycleTimeTxtGD);

		// The page identifier is appended so the "name" value is
		// "<CONNECTION_CYCLE_TIME>modbusclientpage".
		_cycleTimeTxt.setData("name", Messages.CONNECTION_CYCLE_TIME + getPageIdentifier()); //$NON-NLS-1$
		cycleTimeValueGrp.addMouseListener(_enableInnerScrollListener);

	}

	/**
	 * Refreshes(updates) content of entire page with values from a
	 * ModbusConnection instance
	 */
	@Override
	public void refresh() {
		// The widget list is built once on the first refresh and cached in _thisPageWidgets; it
		// holds references, so later calls reuse it.
		if (_thisPageWidgets == null) {
			_thisPageWidgets = getAllWidgetsForPage(this);
		}
		// Values are written first, and then the enabled states are set from the same selected
		// connection.
		updateWidgetsValues(_thisPageWidgets);
		// set widgets enable state based on the selection
		updateWidgetsEnabledState(_thisPageWidgets);
	}

	/**
	 * Updates the widget values only on the corresponding page
	 */
	@Override
	protected void refreshValuesOnlyOnCorrespondingPage() {
		// Assumes the managed form's container is a ModbusConnectionMasterDetailsPage; any other
		// container type causes a ClassCastException.
		ModbusConnectionMasterDetailsPage masterDetailsPage = (ModbusConnectionMasterDetailsPage) _mform
				.getContainer();
		ModbusConnectionMaster modbusConnectionMaster = (ModbusConnectionMaster) masterDetailsPage
				.getModbusConnectionMaster();

		// The two size checks together mean exactly one connection is selected; with none or
		// several selected, nothing is refreshed.
		if (modbusConnectionMaster.getSelectedConnections().size() > 0
				&& !(modbusConnectionMaster.getSelectedConnections().size() > 1)) {
			Connection connection = (Connection) modbusConnectionMaster.getSelectedConnections().get(0);
			// Server-mode connections and objects that are not a ModbusConnection are skipped, so
			// this client page only reloads for a client connection.
			if (connection instanceof ModbusConnection && !((ModbusConnection) connection).isServerMode()) {
				refresh();
				// The master table is refreshed as well, so its rows show the same values as the
				// page.
				modbusConnectionMaster.getConnectionTableViewer().refresh();
			}
		}
	}

	/**
	 * Returns all widgets on this page
	 * 
	 * @param page
	 *            : IdetailsPage
	 * @return ArrayList<Control> model widgets
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected ArrayList<Control> getAllWidgetsForPage(IDetailsPage page) {
		// Collects the page's own widgets and the inherited ones in a fixed order; the result is
		// what refresh caches and passes to the value and enablement updates.
		ArrayList<Control> modbusConnectionPageWidgets = new ArrayList<Control>();
		modbusConnectionPageWidgets.add(_keepAliveEnabledBtn);
		modbusConnectionPageWidgets.add(_timeoutEnabledBtn);
		modbusConnectionPageWidgets.add(_connectionNameTxt);
		modbusConnectionPageWidgets.add(_connectionNameRefactorButton);
		modbusConnectionPageWidgets.add(_keepAliveIntervalTxt);
		modbusConnectionPageWidgets.add(_keepAliveTimeoutTxt);
		modbusConnectionPageWidgets.add(_localPortTxt);
		modbusConnectionPageWidgets.add(_partnerPortTxt);
		modbusConnectionPageWidgets.add(_timeoutValueTxt);
		((ArrayList) modbusConnectionPageWidgets).add(_partnerIP);
		modbusConnectionPageWidgets.add(_autoCalcCycleTimeBtn);
		modbusConnectionPageWidgets.add(_multipleFramesBurstBtn);
		modbusConnectionPageWidgets.add(_unitIDTxt);
		modbusConnectionPageWidgets.add(_cycleTimeTxt);
		modbusConnectionPageWidgets.add(_receiveAddressTxt);
		modbusConnectionPageWidgets.add(_receiveDataLengthTxt);
		modbusConnectionPageWidgets.add(_transmitAddressTxt);
		modbusConnectionPageWidgets.add(_transmitDataLengthTxt);
		// The combo's control is added only when both the viewer and its control exist, so no null
		// entry comes from the combo.
		if (null != _transmissionTypeCombo && null != _transmissionTypeCombo.getControl()) {
			modbusConnectionPageWidgets.add(_transmissionTypeCombo.getControl());
		}
		return modbusConnectionPageWidgets;
	}

	@Override
	protected void updateWidgetsValues(ArrayList<Control> allWidgetsForPage) {
		// Listeners are removed first so that the setText calls below do not run the factory
		// listeners as if the user had typed.
		disableModifyListeners();

		// toggleCheckBoxValue runs only when the box and the model differ. For example, a model
		// value of true with an unchecked box toggles once to checked, and matching values leave
		// the box alone.
		if (_timeoutEnabledBtn.getSelection() != getSelectedConnection().isTimeoutEnabled()) {
			toggleCheckBoxValue(_timeoutEnabledBtn);
		}

		if (_keepAliveEnabledBtn.getSelection() != getSelectedConnection().isKeepAliveEnabled()) {
			toggleCheckBoxValue(_keepAliveEnabledBtn);
		}

		if (_multipleFramesBurstBtn.getSelection() != getSelectedConnection().isDataBlockingCombinedRequests()) {
			toggleCheckBoxValue(_multipleFramesBurstBtn);
		}

		String currentModelValue;
		currentModelValue = getSelectedConnection().getConnectionName();
		// Each text field is compared with the model value and set only when they differ, so
		// unchanged fields are not rewritten.
		if (!(_connectionNameTxt.getText().equals(currentModelValue))) {
			_connectionNameTxt.setText(currentModelValue);
		}

		// Numbers are compared as text: a local port of 502 becomes "502", so a field holding
		// "0502" differs and is overwritten with "502".
		currentModelValue = String.valueOf(getSelectedConnection().getLocalPort());
		if (!(_localPortTxt.getText().equals(currentModelValue))) {
			_localPortTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection().getPartnerPort());
		if (!(_partnerPortTxt.getText().equals(currentModelValue))) {
			_partnerPortTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection().getTimeoutValue());
		if (!(_timeoutValueTxt.getText().equals(currentModelValue))) {
			_timeoutValueTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection().getKeepAliveInterval());
		if (!(_keepAliveIntervalTxt.getText().equals(currentModelValue))) {
			_keepAliveIntervalTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection().getKeepAliveTimeout());
		if (!(_keepAliveTimeoutTxt.getText().equals(currentModelValue))) {
			_keepAliveTimeoutTxt.setText(currentModelValue);
		}

		// The partner IP widget is read and written through getWidgetText and setWidgetText rather
		// than getText and setText.
		currentModelValue = getSelectedConnection().getPartnerIP();
		if (!(_partnerIP.getWidgetText().equals(currentModelValue))) {
			_partnerIP.setWidgetText(currentModelValue);
		}

		if (_autoCalcCycleTimeBtn.getSelection() != getSelectedConnection().isAutoCalcCycleTimeEnabled()) {
			toggleCheckBoxValue(_autoCalcCycleTimeBtn);
		}
		
		// With automatic cycle time on, the field shows "Auto" rather than the stored value. With
		// it off, a cycle time of 100 is shown as "100".
		if (getSelectedConnection().isAutoCalcCycleTimeEnabled()) {
			if (!_cycleTimeTxt.getText().equals("Auto")) {
				 _cycleTimeTxt.setText("Auto");
			}
		} else {
			 currentModelValue = String.valueOf(getSelectedConnection().getConnectionCycleTime());
			if (!(_cycleTimeTxt.getText().equals(currentModelValue))) {
				_cycleTimeTxt.setText(currentModelValue);
			}
		}
		
		if (getSelectedConnection().isAutoCalcCycleTimeEnabled()) {
				_cycleTimeTxt.setText("Auto");
		} else {
			currentModelValue = String.valueOf(getSelectedConnection().getConnectionCycleTime());
			if (!(_cycleTimeTxt.getText().equals(currentModelValue))) {
				_cycleTimeTxt.setText(currentModelValue);
			}
		}

		// if-else avoids a null pointer when no reception data access is set
		if (getSelectedConnection().getModbusClientSettings().getReceptionDataAccess() != null) {
			currentModelValue = String
					.valueOf(getSelectedConnection().getModbusClientSettings().getReceptionDataAccess().getAddress());
			if (!(_receiveAddressTxt.getText().equals(currentModelValue))) {
				_receiveAddressTxt.setText(currentModelValue);
			}
		} else {
			// With no reception data access in the model, the receive address shows "0"; here it
			// is written without comparing first.
			_receiveAddressTxt.setText("0"); //$NON-NLS-1$
		}
		if (getSelectedConnection().getModbusClientSettings().getReceptionDataAccess() != null) {
			currentModelValue = String
					.valueOf(getSelectedConnection().getModbusClientSettings().getReceptionDataAccess().getLength());
			if (!(_receiveDataLengthTxt.getText().equals(currentModelValue))) {
				_receiveDataLengthTxt.setText(currentModelValue);
			}
		} else {
			// Same fallback for the receive length: "0" when no reception data access exists.
			_receiveDataLengthTxt.setText("0"); //$NON-NLS-1$
		}

		currentModelValue = String.valueOf(getSelectedConnection().getUnitID());
		if (!(_unitIDTxt.getText().equals(currentModelValue))) {
			_unitIDTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection().getTimeoutValue());
		if (!(_timeoutValueTxt.getText().equals(currentModelValue))) {
			_timeoutValueTxt.setText(currentModelValue);
		}
		/*
		 * Update Transmission Type Combo view
		 */
		if (((StructuredSelection) _transmissionTypeCombo.getSelection()).size() != 0) {
			if (!((StructuredSelection) _transmissionTypeCombo.getSelection()).getFirstElement().toString()
					.equals(getSelectedConnection().getModbusClientSettings().getFunctionCode().getName())) {
				// JFace setSelection notifies selection-changed listeners, so the
				// ModbusTCPTransmissionTypeSelectionListener added during creation also runs; the
				// comparison above limits this to real changes.
				_transmissionTypeCombo.setSelection(
						new StructuredSelection(getSelectedConnection().getModbusClientSettings().getFunctionCode()));
			}
		} else {
			_transmissionTypeCombo.setSelection(
					new StructuredSelection(getSelectedConnection().getModbusClientSettings().getFunctionCode()));
		}
		// if-else avoids a null pointer when no transmission data access is set
		if (getSelectedConnection().getModbusClientSettings().getTransmissionDataAccess() != null) {
			currentModelValue = String
					.valueOf(getSelectedConnection().getModbusClientSettings().getTransmissionDataAccess().getAddress());
			if (!(_transmitAddressTxt.getText().equals(currentModelValue))) {
				_transmitAddressTxt.setText(currentModelValue);
			}
		} else {
			// With no transmission data access, the send address and length both fall back to "0".
			_transmitAddressTxt.setText("0"); //$NON-NLS-1$
		}
		if (getSelectedConnection().getModbusClientSettings().getTransmissionDataAccess() != null) {
			currentModelValue = String
					.valueOf(getSelectedConnection().getModbusClientSettings().getTransmissionDataAccess().getLength());
			if (!(_transmitDataLengthTxt.getText().equals(currentModelValue))) {
				_transmitDataLengthTxt.setText(currentModelValue);
			}
		} else {
			_transmitDataLengthTxt.setText("0"); //$NON-NLS-1$
		}

		// Listeners are reattached only after every value is written; an exception earlier in this
		// method would skip this call and leave them detached.
		enableModifyListeners();

	}

	@Override
	public void enableModifyListeners() {
		// The superclass handles the inherited widgets' listeners; this override adds the six
		// fields declared in this class.
		super.enableModifyListeners();
		// The null and disposed checks let this run before the widgets are created or after they
		// are disposed. SWT does not drop repeated additions, so each call here must be paired
		// with disableModifyListeners to avoid registering a listener twice.
		if (_cycleTimeTxt != null && !_cycleTimeTxt.isDisposed()) {
			_cycleTimeTxt.addListener(SWT.Modify, _cycleTimeModifyListener);
			_cycleTimeTxt.addKeyListener(_cycleTimeModifyListener);
			_cycleTimeTxt.addFocusListener(_cycleTimeModifyListener);
		}

		if (_unitIDTxt != null && !_unitIDTxt.isDisposed()) {
			// One listener object serves as the Modify, key and focus listener of its field.
			_unitIDTxt.addListener(SWT.Modify, _unitIDModifyListener);
			_unitIDTxt.addKeyListener(_unitIDModifyListener);
			_unitIDTxt.addFocusListener(_unitIDModifyListener);
		}
		if (_transmitAddressTxt != null && !_transmitAddressTxt.isDisposed()) {
			_transmitAddressTxt.addListener(SWT.Modify, _transmitAddressModifyListener);
			_transmitAddressTxt.addKeyListener(_transmitAddressModifyListener);
			_transmitAddressTxt.addFocusListener(_transmitAddressModifyListener);
		}
		if (_transmitDataLengthTxt != null && !_transmitDataLengthTxt.isDisposed()) {
			_transmitDataLengthTxt.addListener(SWT.Modify, _transmitDataLengthModifyListener);
			_transmitDataLengthTxt.addKeyListener(_transmitDataLengthModifyListener);
			_transmitDataLengthTxt.addFocusListener(_transmitDataLengthModifyListener);
		}
		if (_receiveAddressTxt != null && !_receiveAddressTxt.isDisposed()) {
			_receiveAddressTxt.addListener(SWT.Modify, _receiveAddressModifyListener);
			_receiveAddressTxt.addKeyListener(_receiveAddressModifyListener);
			_receiveAddressTxt.addFocusListener(_receiveAddressModifyListener);
		}
		if (_receiveDataLengthTxt != null && !_receiveDataLengthTxt.isDisposed()) {
			_receiveDataLengthTxt.addListener(SWT.Modify, _receiveDataLengthModifyListener);
			_receiveDataLengthTxt.addKeyListener(_receiveDataLengthModifyListener);
			_receiveDataLengthTxt.addFocusListener(_receiveDataLengthModifyListener);
		}
	}

	@Override
	public void disableModifyListeners() {
		// Mirrors enableModifyListeners: the same six fields, the same three event kinds, and the
		// same null and disposed guards.
		super.disableModifyListeners();
		if (_cycleTimeTxt != null && !_cycleTimeTxt.isDisposed()) {
			_cycleTimeTxt.removeListener(SWT.Modify, _cycleTimeModifyListener);
			_cycleTimeTxt.removeKeyListener(_cycleTimeModifyListener);
			_cycleTimeTxt.removeFocusListener(_cycleTimeModifyListener);
		}

		if (_unitIDTxt != null && !_unitIDTxt.isDisposed()) {
			_unitIDTxt.removeListener(SWT.Modify, _unitIDModifyListener);
			_unitIDTxt.removeKeyListener(_unitIDModifyListener);
			_unitIDTxt.removeFocusListener(_unitIDModifyListener);
		}
		if (_transmitAddressTxt != null && !_transmitAddressTxt.isDisposed()) {
			_transmitAddressTxt.removeListener(SWT.Modify, _transmitAddressModifyListener);
			_transmitAddressTxt.removeKeyListener(_transmitAddressModifyListener);
			_transmitAddressTxt.removeFocusListener(_transmitAddressModifyListener);
		}
		if (_transmitDataLengthTxt != null && !_transmitDataLengthTxt.isDisposed()) {
			_transmitDataLengthTxt.removeListener(SWT.Modify, _transmitDataLengthModifyListener);
			_transmitDataLengthTxt.removeKeyListener(_transmitDataLengthModifyListener);
			_transmitDataLengthTxt.removeFocusListener(_transmitDataLengthModifyListener);
		}
		if (_receiveAddressTxt != null && !_receiveAddressTxt.isDisposed()) {
			_receiveAddressTxt.removeListener(SWT.Modify, _receiveAddressModifyListener);
			_receiveAddressTxt.removeKeyListener(_receiveAddressModifyListener);
			_receiveAddressTxt.removeFocusListener(_receiveAddressModifyListener);
		}
		if (_receiveDataLengthTxt != null && !_receiveDataLengthTxt.isDisposed()) {
			_receiveDataLengthTxt.removeListener(SWT.Modify, _receiveDataLengthModifyListener);
			_receiveDataLengthTxt.removeKeyListener(_receiveDataLengthModifyListener);
			_receiveDataLengthTxt.removeFocusListener(_receiveDataLengthModifyListener);
		}
	}

	/**
	 * Creates Connection Name section containing necessary checkboxes, text boxes
	 * and labels
	 * 
	 * @param toolkit
	 *            : from the form to create this section with
	 * @param clientTopLeftComposite
	 *            : Composite that all GUI components will added into
	 */
	public void createConnectionNameSection(FormToolkit toolkit, Composite clientTopLeftComposite) {
		// Builds the connection name label and a row composite that holds the name field and the
		// 20x20 rename button side by side.
		_connectionNameLbl = toolkit.createLabel(clientTopLeftComposite, Messages.CONNECTION_NAME, SWT.NULL);
		GridData connectionNameLblGD = new GridData();
		_connectionNameLbl.setLayoutData(connectionNameLblGD);

		Composite connectionNameComposite = new Composite(clientTopLeftComposite, SWT.NONE);
		RowLayout layout = new RowLayout();
		layout.marginLeft = 0;
		layout.marginRight = 0;

		// 103 pixels is the width used while the rename button is visible;
		// updateWidgetsEnabledState switches between 103 and 125 depending on the button.
		RowData rowData = new RowData(103, SWT.DEFAULT);
		connectionNameComposite.setLayout(layout);
		_connectionNameTxt = new ModbusTextComponent(connectionNameComposite, SWT.BORDER);
		// Name input is checked with BasicNameValidation in addition to its modify listener.
		_connectionNameTxt.addValidationRules(new BasicNameValidation());
		_connectionNameTxt.setData("name", Messages.CONNECTION_NAME + getPageIdentifier()); //$NON-NLS-1$
		_connectionNameTxt.setLayoutData(rowData);
		_connectionNameModifyListener = ModifyListenerFactory.createListener(
				ModifyListenerFactory.ListenerType.CONNECTION_NAME, _mform, _errorManager, _connectionNameTxt);

		RowData connNameRefactorButtonData = new RowData(20, 20);
		_connectionNameRefactorButton = new Button(connectionNameComposite, SWT.PUSH);
		_connectionNameRefactorButton.setData("name", Messages.CONNECTION_REFACTOR); //$NON-NLS-1$
		_connectionNameRefactorButton.setLayoutData(connNameRefactorButtonData);
		_connectionNameRefactorButton.setToolTipText(Messages.Modbus_Refactor_Button_Tooltip);
		_connectionNameRefactorButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The click does nothing more unless the unsaved-changes warning returns true.
				boolean isWarnSelected = EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
						PASMessages.GeneralUnSavedChangesDialog);
				if (!isWarnSelected) {
					return;
				}
				ModbusFormEditor modbusFormEditor = (ModbusFormEditor) ((FormPage) _mform.getContainer()).getEditor();
				ModbusConfiguration modbusConfiguration = modbusFormEditor.getModbusConfiguration();
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
						.getPasProject(modbusConfiguration.getProject());
				IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
						.getPASService(IAuthenticationService.class.getName());
				// The rename dialog opens only when the feature expression "EDIT_FS_ST_PROJECT"
				// evaluates to true for this project; otherwise the click has no effect.
				boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject,
						"EDIT_FS_ST_PROJECT", false);
				if (isEnable) {
					Shell activeShell = Display.getCurrent().getActiveShell();
					
					int status = new ModbusNameRefactorDialog(activeShell, Messages.Modbus_Refactor_Button,
							_connectionNameTxt, modbusConfiguration, _mform).open();
					// Only a return code of 0 from the dialog saves the editor immediately, with a
					// NullProgressMonitor so no progress is shown.
					if (status == 0) {
						ModbusFormEditor modbusFormEditor1 = (ModbusFormEditor) ((FormPage) _mform.getContainer())
								.getEditor();
						modbusFormEditor1.doSave(new NullProgressMonitor());
					}
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});

		_connectionNameModifyListener = ModifyListenerFactory.createListener(
				ModifyListenerFactory.ListenerType.CONNECTION_NAME, _mform, _errorManager, _connectionNameTxt);
		// The name composite gets the same inner-scroll mouse listener used on the page's other
		// groups.
		connectionNameComposite.addMouseListener(_enableInnerScrollListener);

	}

	/**
	 * Method that includes entire content of data settings section of Client Modbus
	 * page
	 * 
	 * @param title
	 *            : title displayed on this section
	 * @param desc
	 *            : description info showed on this section
	 */
	protected void createModbusClientDataSettingsSection(String title, String desc) {
		// Four equal columns: the function code label, the combo and the two-column check box fill
		// the first row, and the send and receive groups take one column each in the next row.
		Composite dataSettingsSection = createDataSettingsSection(_mform, title, desc, 4);
		FormToolkit toolkit = _mform.getToolkit();
		Label functionCodeLbl = toolkit.createLabel(dataSettingsSection,
				Messages.MODBUS_CLIENT_SETTINGS_FUNCTION_CODE);
		GridData transmissionTypeLblGD = new GridData();
		functionCodeLbl.setLayoutData(transmissionTypeLblGD);

		// Read-only, so a function code can only be picked from the list and not typed.
		_transmissionTypeCombo = new ComboViewer(dataSettingsSection, SWT.READ_ONLY);
		GridDataFactory.fillDefaults().applyTo(_transmissionTypeCombo.getControl());
		_transmissionTypeCombo.setContentProvider(new ArrayContentProvider());
		_transmissionTypeCombo.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				ModbusFunctionCodes functionCodes = (ModbusFunctionCodes) element;
				// Builds a resource key from the enum literal, "%_UI_ModbusFunctionCodes_" +
				// literal + "_literal", and resolves it against the edit plugin's bundle to get
				// the shown text.
				String encodedString = "%_UI_ModbusFunctionCodes_" + functionCodes.getLiteral() //$NON-NLS-1$
						+ "_literal"; //$NON-NLS-1$
				return Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), encodedString);
			}

		});

		_multipleFramesBurstBtn = new Button(dataSettingsSection, SWT.CHECK);
		toolkit.adapt(_multipleFramesBurstBtn, true, true);
		_multipleFramesBurstBtn.setText(Messages.MULTPILE_FRAMES_BURST_REQUEST);
		GridData multipleFramesBurstBtnGD = new GridData();
		multipleFramesBurstBtnGD.horizontalSpan = 2;
		_multipleFramesBurstBtn.setLayoutData(multipleFramesBurstBtnGD);
		// Created disabled; updateWidgetsEnabledState only turns it off, so enabling it depends on
		// other code, such as the superclass or the data-length listeners that receive this
		// button.
		_multipleFramesBurstBtn.setEnabled(false);
		_multipleFramesBurstBtn.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Writes the check state straight to the model through the command controller, not
				// through a modify listener.
				ModbusUICommandController.updateModbusDataBlockingCombinedRequestsEnabled(getConnectionFromInput(),
						_multipleFramesBurstBtn.getSelection());
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		// These must come after the combo and check box are assigned; otherwise their listeners
		// would be built with null references.
		createTransmissionGroup(toolkit, dataSettingsSection);
		createReceptionGroup(toolkit, dataSettingsSection);

		// Offers every ModbusFunctionCodes value, in the enum's declaration order.
		_transmissionTypeCombo.setInput(ModbusFunctionCodes.values());
		_transmissionTypeCombo
				.addSelectionChangedListener(new ModbusTCPTransmissionTypeSelectionListener(_mform, this));
		MouseListener clientFocusGainerListenerSend = ModbusCustomListenerCreator
				.createMouseListener(_transmitAddressTxt);
		MouseListener clientFocusGainerListenerReceive = ModbusCustomListenerCreator
				.createMouseListener(_receiveAddressTxt);
		// Clicks on the section's background are passed to mouse listeners built for the transmit
		// and receive address fields.
		dataSettingsSection.addMouseListener(clientFocusGainerListenerSend);
		dataSettingsSection.addMouseListener(clientFocusGainerListenerReceive);
		dataSettingsSection.addMouseListener(_enableInnerScrollListener);
	}

	private Composite createDataSettingsSection(IManagedForm mform, String title, String desc, int numColumns) {
		// The form is captured so the expansion listener can reflow it.
		ScrolledForm form = mform.getForm();
		FormToolkit toolkit = mform.getToolkit();
		// The section is created on the inherited _parent, not on a composite passed in.
		Section clientSection = toolkit.createSection(_parent, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION);
		clientSection.marginWidth = 10;
		clientSection.setText(title);
		clientSection.setDescription(desc);
		// Only the description text is disabled, which shows it greyed while the section stays
		// usable.
		clientSection.getDescriptionControl().setEnabled(false);
		TableWrapData tableWrapData = new TableWrapData(TableWrapData.FILL,
				TableWrapData.TOP);
		tableWrapData.grabHorizontal = true;
		clientSection.setLayoutData(tableWrapData);
		Composite client = toolkit.createComposite(clientSection);
		GridLayout glayout = new GridLayout();
		glayout.horizontalSpacing = 10;
		glayout.verticalSpacing = 10;
		glayout.marginHeight = 0;
		glayout.marginWidth = 0;
		glayout.numColumns = numColumns;
		glayout.makeColumnsEqualWidth = true;
		client.setLayout(glayout);
		// The grid composite becomes the section's client, so it is shown and hidden when the
		// section expands and collapses.
		clientSection.setClient(client);

		clientSection.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				// reflow(false) recomputes the scrolled form's layout after an expand or collapse
				// so the scroll area fits the new height.
				form.reflow(false);
			}
		});
		clientSection.addMouseListener(_enableInnerScrollListener);

		return client;
	}

	/**
	 * Add the Transmission section
	 * 
	 * @param toolkit
	 *            : widget toolkit used to create the complete HMI
	 * @param clientSettingsComposite
	 *            : composite that needs to be added
	 */
	private void createTransmissionGroup(FormToolkit toolkit, Composite clientSettingsComposite) {
		Group transmitParametersGrp = new Group(clientSettingsComposite, SWT.SHADOW_ETCHED_IN);
		transmitParametersGrp.setText(Messages.SEND);
		GridData transmitParametersGrpGD = new GridData();
		transmitParametersGrpGD.horizontalAlignment = SWT.FILL;
		transmitParametersGrpGD.grabExcessHorizontalSpace = false;
		transmitParametersGrpGD.horizontalSpan = 1;
		transmitParametersGrp.setLayoutData(transmitParametersGrpGD);

		GridLayout transmitParametersGrpGL = new GridLayout();
		transmitParametersGrpGL.marginHeight = 0;
		transmitParametersGrpGL.marginWidth = 0;
		transmitParametersGrpGL.numColumns = 2;
		transmitParametersGrpGL.horizontalSpacing = 10;
		transmitParametersGrpGL.verticalSpacing = 10;
		transmitParametersGrp.setLayout(transmitParametersGrpGL);
		
		// This layout data is applied further down to the label that the send address component
		// creates itself.
		GridData transmitAddressLabelGD = new GridData();
		transmitAddressLabelGD.horizontalAlignment = SWT.FILL;
		transmitAddressLabelGD.grabExcessHorizontalSpace = true;
		

		_transmitAddressTxt = new ModbusTextComponent(
				transmitParametersGrp, Messages.TRANSMIT_START_ADDRESS, SWT.SINGLE | SWT.BORDER);
		GridData transmitAddressTxtGD = new GridData();
		transmitAddressTxtGD.horizontalAlignment = SWT.FILL;
		transmitAddressTxtGD.grabExcessHorizontalSpace = false;
		transmitAddressTxtGD.widthHint = 45;
		_transmitAddressTxt.setLayoutData(transmitAddressTxtGD);
		_transmitAddressTxt.getTextLabel().setLayoutData(transmitAddressLabelGD);
		_transmitAddressTxt.setData("name", Messages.TRANSMIT_START_ADDRESS_WIDGET_LOCATOR); //$NON-NLS-1$
		// The address field accepts at most 5 characters and the length field at most 4.
		_transmitAddressTxt.getTextComponent().setTextLimit(5);

		_transmitDataLengthTxt = new ModbusTextComponent(
				transmitParametersGrp, Messages.TRANSMIT_DATA_LENGTH, SWT.SINGLE | SWT.BORDER);
		_transmitDataLengthTxt.getTextComponent().setTextLimit(4);
		_transmitDataLengthTxt
				.setData("name", Messages.TRANSMIT_DATA_LENGTH_WIDGET_LOCATOR + getPageIdentifier()); //$NON-NLS-1$

		// The address listener gets the length field and the combo, with null in the check-box
		// slot. The length listener gets the address field, the check box and the combo, so each
		// can read the other field of its pair.
		_transmitAddressModifyListener = ModifyListenerFactory.createListener(
				ModifyListenerFactory.ListenerType.MODBUS_TRANSMIT_ADDRESS, _mform, _errorManager, _transmitAddressTxt,
				_transmitDataLengthTxt, null, _transmissionTypeCombo);
		_transmitDataLengthModifyListener = ModifyListenerFactory.createListener(
				ModifyListenerFactory.ListenerType.MODBUS_TRANSMIT_DATA_LENGTH, _mform, _errorManager,
				_transmitDataLengthTxt, _transmitAddressTxt, _multipleFramesBurstBtn, _transmissionTypeCombo);

		GridData transmitDataLengthTextGD = new GridData();
		transmitDataLengthTextGD.horizontalAlignment = SWT.FILL;
		transmitDataLengthTextGD.grabExcessHorizontalSpace = false;
		transmitDataLengthTextGD.widthHint = 45;
		_transmitDataLengthTxt.setLayoutData(transmitDataLengthTextGD);
		transmitParametersGrp.addMouseListener(_enableInnerScrollListener);
	}

	/**
	 * Add the Reception section
	 * 
	 * @param toolkit
	 *            : widget toolkit used to create the complete HMI
	 * @param clientSettingsComposite
	 *            : composite that needs to be added
	 */
	private void createReceptionGroup(FormToolkit toolkit, Composite clientSettingsComposite) {
		// Builds the receive group with the same two-column layout as the send group.
		Group receiveParametersGrp = new Group(clientSettingsComposite, SWT.SHADOW_ETCHED_IN);
		receiveParametersGrp.setText(Messages.RECEIVE);
		GridData receiveParametersGrpGD = new GridData();
		receiveParametersGrpGD.horizontalAlignment = SWT.FILL;
		receiveParametersGrpGD.grabExcessHorizontalSpace = false;
		receiveParametersGrpGD.horizontalSpan = 1;
		receiveParametersGrp.setLayoutData(receiveParametersGrpGD);

		GridLayout receiveParametersGrpGL = new GridLayout();
		receiveParametersGrpGL.marginHeight = 0;
		receiveParametersGrpGL.marginWidth = 0;
		receiveParametersGrpGL.numColumns = 2;
		receiveParametersGrpGL.horizontalSpacing = 10;
		receiveParametersGrpGL.verticalSpacing = 10;
		receiveParametersGrp.setLayout(receiveParametersGrpGL);

		_receiveAddressTxt = new ModbusTextComponent(
				receiveParametersGrp, Messages.RECEIVE_START_ADDRESS, SWT.SINGLE | SWT.BORDER);
		GridData generalLabelGD = new GridData();
		generalLabelGD.horizontalAlignment = SWT.FILL;
		generalLabelGD.grabExcessHorizontalSpace = true;
		_receiveAddressTxt.getTextLabel().setLayoutData(generalLabelGD);
		GridData generalTextBoxGD = new GridData();
		generalTextBoxGD.horizontalAlignment = SWT.FILL;
		generalTextBoxGD.grabExcessHorizontalSpace = false;
		generalTextBoxGD.widthHint = 45;
		_receiveAddressTxt.setLayoutData(generalTextBoxGD);
		_receiveAddressTxt.getTextComponent().setTextLimit(5);
		_receiveAddressTxt.setData("name", Messages.RECEIVE_START_ADDRESS_WIDGET_LOCATOR); //$NON-NLS-1$

		_receiveDataLengthTxt = new ModbusTextComponent(
				receiveParametersGrp, Messages.RECEIVE_DATA_LENGTH, SWT.SINGLE | SWT.BORDER);
		// The same GridData objects are shared by both receive text fields and both receive
		// labels, so changing one of them changes both rows.
		_receiveDataLengthTxt.setLayoutData(generalTextBoxGD);
		_receiveDataLengthTxt.getTextLabel().setLayoutData(generalLabelGD);
		_receiveDataLengthTxt.getTextComponent().setTextLimit(4);
		_receiveDataLengthTxt
				.setData("name", Messages.RECEIVE_DATA_LENGTH_WIDGET_LOCATOR + getPageIdentifier()); //$NON-NLS-1$

		// Built the same way as the send pair: the address listener passes null for the check box,
		// and the length listener gets the check box.
		_receiveAddressModifyListener = ModifyListenerFactory.createListener(
				ModifyListenerFactory.ListenerType.MODBUS_RECEIVE_ADDRESS, _mform, _errorManager, _receiveAddressTxt,
				_receiveDataLengthTxt, null, _transmissionTypeCombo);
		_receiveDataLengthModifyListener = ModifyListenerFactory.createListener(
				ModifyListenerFactory.ListenerType.MODBUS_RECEIVE_DATA_LENGTH, _mform, _errorManager,
				_receiveDataLengthTxt, _receiveAddressTxt, _multipleFramesBurstBtn, _transmissionTypeCombo);
		receiveParametersGrp.addMouseListener(_enableInnerScrollListener);
	}

	/**
	 * Loads the enabled/disabled state of the respective UI elements
	 * 
	 * @param allWidgetsForPage
	 *            : contains list of all UI elements of current page
	 */
	@Override
	protected void updateWidgetsEnabledState(ArrayList<Control> allWidgetsForPage) {
		// Runs the superclass first. This override then only turns widgets off and never on, so
		// anything it disables stays disabled until other code enables it.
		super.updateWidgetsEnabledState(allWidgetsForPage);
		// Skipped when there is no form or container.
		if (_mform != null && _mform.getContainer() != null) {
			// Automatic cycle time disables both the field and its label; when it is off, this
			// method leaves them unchanged.
			if (getSelectedConnection().isAutoCalcCycleTimeEnabled()) {
				_cycleTimeTxt.setEnabled(false);
				_cycleTimeLabel.setEnabled(false);
			}
			// The button's RowData is changed in place, and its exclude flag decides whether the
			// row layout reserves room for the button.
			RowData data = (RowData) _connectionNameRefactorButton.getLayoutData();
			// For a mapped connection, the name field is locked at 103 pixels and the rename
			// button is shown. Otherwise the field widens to 125 pixels and the excluded button
			// gives up its space.
			if (isConnectionMapped(getConnectionFromInput())) {
				_connectionNameRefactorButton.setImage(getImage());
				_connectionNameTxt.setEnabled(false);
				_connectionNameTxt.setLayoutData(new RowData(103, SWT.DEFAULT));
				data.exclude = false;
			} else {
				_connectionNameTxt.setLayoutData(new RowData(125, SWT.DEFAULT));
				data.exclude = true;
			}

			_connectionNameRefactorButton.setVisible(!(data.exclude));
			// pack resizes the row composite to the new field width and button visibility.
			_connectionNameRefactorButton.getParent().pack();

			// A null function code would make this enum switch throw a NullPointerException.
			switch (getSelectedConnection().getModbusClientSettings().getFunctionCode()) {
			// Read-only codes disable the send fields and the burst check box.
			case READ_COILS0X:
			case READ_DISCRETE_INPUTS1X:
				_transmitAddressTxt.setEnabled(false);
				_transmitDataLengthTxt.setEnabled(false);
				_multipleFramesBurstBtn.setEnabled(false);
				break;
			// Single writes disable the receive fields, the burst box and the send length, leaving
			// only the send address editable.
			case WRITE_SINGLE_COIL0X:
			case WRITE_SINGLE_REGISTER4X:
				_receiveAddressTxt.setEnabled(false);
				_receiveDataLengthTxt.setEnabled(false);
				_multipleFramesBurstBtn.setEnabled(false);
				_transmitDataLengthTxt.setEnabled(false);
				break;
			// Multiple coils keep both send fields editable and disable the receive fields and the
			// burst box.
			case WRITE_MULTIPLE_COILS0X:
				_receiveAddressTxt.setEnabled(false);
				_receiveDataLengthTxt.setEnabled(false);
				_multipleFramesBurstBtn.setEnabled(false);

				break;
			case READ_INPUT_REGISTERS3X:
			case READ_HOLDING_REGISTERS4X:
				_transmitAddressTxt.setEnabled(false);
				_transmitDataLengthTxt.setEnabled(false);
				// a read of up to 125 registers fits into a single frame
				if (getSelectedConnection().getModbusClientSettings().getReceptionDataAccess() == null
						|| getSelectedConnection().getModbusClientSettings().getReceptionDataAccess()
						.getLength() <= 125) {
					_multipleFramesBurstBtn.setEnabled(false);
				}
				break;
			case WRITE_MULTIPLE_REGISTERS4X:
				_receiveAddressTxt.setEnabled(false);
				_receiveDataLengthTxt.setEnabled(false);
				// a write of up to 123 registers fits into a single frame
				if (getSelectedConnection().getModbusClientSettings().getTransmissionDataAccess() == null
						|| getSelectedConnection().getModbusClientSettings().getTransmissionDataAccess()
						.getLength() <= 123) {
					_multipleFramesBurstBtn.setEnabled(false);
				}
				break;
			case READ_WRITE_MULTIPLE_REGISTERS4X:
				// Read/write keeps every field editable and always disables the burst box.
				_multipleFramesBurstBtn.setEnabled(false);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Creates the check box that switches the automatic cycle time calculation
	 * 
	 * @param toolkit
	 *            : toolkit used to adapt the button
	 * @param group
	 *            : Composite the button is added into
	 */
	private void createAutoUpdateRateButton(FormToolkit toolkit, Composite group) {
		_autoCalcCycleTimeBtn = new Button(group, SWT.CHECK);
		toolkit.adapt(_autoCalcCycleTimeBtn, true, true);
		_autoCalcCycleTimeBtn.setText(Messages.ModbusConnectionDetailsPage_CycleTime_BUTTON_Enable);
		GridData autoCycleTimeBtnGD = new GridData();
		autoCycleTimeBtnGD.horizontalSpan = 2;
		autoCycleTimeBtnGD.horizontalAlignment = SWT.FILL;
		autoCycleTimeBtnGD.grabExcessHorizontalSpace = true;
		_autoCalcCycleTimeBtn.setLayoutData(autoCycleTimeBtnGD);
		_autoCalcCycleTimeBtn.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Writes the new state to the model first, then enables the field and label only
				// when automatic calculation is off.
				boolean buttonSelection = _autoCalcCycleTimeBtn.getSelection();
				ModbusUICommandController.updateConnectionAutoCalcCycleTime(getConnectionFromInput(), buttonSelection);
				// The 8-character limit on the cycle time field is set again on every click of the
				// check box.
				_cycleTimeTxt.getTextComponent().setTextLimit(8);
				_cycleTimeTxt.setEnabled(!buttonSelection);
				_cycleTimeLabel.setEnabled(!buttonSelection);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * Returns the identifier of this page
	 * 
	 * @return modbusclientpage
	 */
	@Override
	protected String getPageIdentifier() {
		// Fixed identifier appended to several widget "name" values, for example CONNECTION_NAME +
		// "modbusclientpage".
		return "modbusclientpage"; //$NON-NLS-1$
	}

	/**
	 * Shows and focuses the widget that belongs to the given model feature
	 * 
	 * @param gotoWidget
	 *            : key of the widget to focus
	 */
	@Override
	public void setFocusToWidget(Object gotoWidget) {
		// The map is rebuilt on each call so it reflects the current widget fields, and it is
		// cleared after use.
		HashMap<Object, Object> labelToWidgetMap = populateLabelToControlMap();
		Object widget = labelToWidgetMap.get(gotoWidget);
		// An unknown key makes this a no-op.
		if (widget == null) {
			return;
		}
		// When automatic cycle time has disabled the field, focus moves to the auto-calculation
		// check box instead.
		if(widget == _cycleTimeTxt){
			if (_cycleTimeTxt.isEnabled()) {
				DeviceUiUtils
				.showWithinOverallScrolledForm(_cycleTimeTxt);
				_cycleTimeTxt.setFocus();
			} else {
				DeviceUiUtils
				.showWithinOverallScrolledForm(_autoCalcCycleTimeBtn);
				_autoCalcCycleTimeBtn.forceFocus();
			}
		} else if (widget instanceof Button) {
			DeviceUiUtils
			.showWithinOverallScrolledForm((Button) widget);
			((Button) widget).forceFocus();
		} else if (widget instanceof ComboViewer) {
			DeviceUiUtils
			.showWithinOverallScrolledForm((Control) ((ComboViewer) widget)
					.getControl());
			((ComboViewer) widget).getControl().setFocus();
		} else{
			// Every other value is cast to Control and given focus.
			DeviceUiUtils
			.showWithinOverallScrolledForm((Control) widget);
			((Control) widget).setFocus();
		}
		labelToWidgetMap.clear();
	}
	
	/**
	 * @return map from model features to the widgets of this page
	 */
	private HashMap<Object, Object> populateLabelToControlMap() {
		// Keys are EMF feature objects from ModbusPackage.eINSTANCE, except 0 and 1. Those are
		// autoboxed Integers, and HashMap matches keys with equals, so a caller must pass Integer
		// 0 or 1 to reach the two length fields.
		HashMap<Object, Object> labelToWidgetMap = new HashMap<Object, Object>();
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_LocalPort(), _localPortTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_PartnerIP(), _partnerIP);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_PartnerPort(), _partnerPortTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusConnection_UnitID(), _unitIDTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveEnabled(), _keepAliveEnabledBtn);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveTimeout(), _keepAliveTimeoutTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveInterval(), _keepAliveIntervalTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled(), _timeoutEnabledBtn);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_TimeoutValue(), _timeoutValueTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime(), _cycleTimeTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusClientSettings_FunctionCode(), _transmissionTypeCombo);
		// The two data access features map to the address fields; their length fields are reached
		// only through the keys 0 and 1.
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusClientSettings_TransmissionDataAccess(), _transmitAddressTxt);
		labelToWidgetMap.put(0, _transmitDataLengthTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusClientSettings_ReceptionDataAccess(), _receiveAddressTxt);
		labelToWidgetMap.put(1, _receiveDataLengthTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusConnection_DataBlockingCombinedRequests(), _multipleFramesBurstBtn);
		return labelToWidgetMap;
	}
}
