/*
 * Edits one raw TCP Modbus connection as the details page of the Modbus form editor's
 * master-details form, adding a checkbox for accepting shorter receive data and a client/server
 * role radio pair to the widgets the base page builds. User edits go straight to the model through
 * ModbusUICommandController, and refresh then pulls model values back into the widgets and
 * recomputes which widgets are enabled. Enablement depends on the project being active, an
 * authentication feature expression, whether the connection is mapped, and the communication type.
 * The widget fields are shared by all methods, so createContents must run before any refresh,
 * focus or enablement call.
 */
package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * Detail page for Raw TCP Connection in the {@link ModbusFormEditor}
 */
public class TCPConnectionDetailsPage extends AbstractRawConnectionDetailsPage {

	/**
	 * Button for enabling/disabling Server Mode
	 * 
	 */
	private Button _serverEnabledBtn;

	/**
	 * Client radio in the role group; it has no listener of its own and is always shown as the
	 * inverse of the model's server mode.
	 */
	private Button _clientRoleBtn;

	/**
	 * Group for the server role
	 * 
	 */
	private Group _roleGrp;

	/**
	 * Button to control the AcceptShorterDate CheckBox Button
	 */
	private Button _acceptShorterData;

	/**
	 * Kept in a field so that dispose can remove the same listener instance it added.
	 */
	private SelectionListener _acceptShorterDataListener;

	/**
	 * 
	 * The detail section for the TCP Connection Page is constructed of Firstly,
	 * the common widgets, Secondly, the accept shorter data option, Thirdly,
	 * the role widgets. createContentsThirdStage() method must be called at
	 * last only.
	 * 
	 */
	@Override
	public void createContents(Composite parent) {

		// The accept-shorter-data and role widgets below are created inside _rawSettingsComposite
		// and _clientTopLeftComposite, so the first stage has to have built those parents before
		// either call runs.
		createContentsFirstStage(parent);

		createAcceptShorterData();

		createServerMode();

		createContentsThirdStage();

		// Runs last because getAllWidgetsForPage reads every widget field, and each of those
		// fields must already be non-null for a mouse listener to be added to it.
		attachAllWidgetsListener();
	}

	/**
	 * Create the server mode options
	 * 
	 */
	private void createServerMode() {

		// The group spans two columns of its parent's grid and lays out its own children in four
		// columns.
		_roleGrp = new Group(_clientTopLeftComposite, SWT.SHADOW_ETCHED_IN);
		_roleGrp.setText(Messages.ModbusConnectionDetailsPage_Role_GROUP_LABEL);
		GridData roleGrpGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		roleGrpGD.horizontalSpan = 2;
		_roleGrp.setLayoutData(roleGrpGD);
		GridLayout roleGrpGL = new GridLayout();
		roleGrpGL.numColumns = 4;
		roleGrpGL.horizontalSpacing = 10;
		roleGrpGL.verticalSpacing = 10;
		_roleGrp.setLayout(roleGrpGL);

		_clientRoleBtn = _mform.getToolkit().createButton(_roleGrp,
				Messages.ModbusConnectionDetailsPage_ClientModeEnable_LABEL,
				SWT.RADIO);

		// Radio button for Server Mode Enable
		_serverEnabledBtn = _mform.getToolkit().createButton(_roleGrp,
				Messages.ServerModeEnable_LABEL, SWT.RADIO);

		// Each radio spans two of the group's four columns, so the client and server radios sit
		// side by side on one row.
		GridData serverModeEnabledBtnGD = new GridData(SWT.FILL, SWT.FILL,
				false, true);
		serverModeEnabledBtnGD.horizontalSpan = 2;
		_serverEnabledBtn.setLayoutData(serverModeEnabledBtnGD);
		_clientRoleBtn.setLayoutData(serverModeEnabledBtnGD);

		_serverEnabledBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// SWT radios in the same parent deselect each other and send a selection event to
				// the button losing selection as well. Choosing the client radio therefore fires
				// this listener with state false, so this single listener records both roles.
				boolean state = _serverEnabledBtn.getSelection();

				// The form input is cast to TCPConnection, so this page only works while a TCP
				// connection is the input.
				ModbusUICommandController.setServerRole(
						(TCPConnection) _mform.getInput(), state);

				ModbusConnectionMasterDetailsPage masterDetailsPage = (ModbusConnectionMasterDetailsPage) _mform
						.getContainer();

				// Update the table viewer so that current edited values can be
				// shown
				masterDetailsPage.getConnectionTableViewer().refresh();
				// Re-reads the model so the client radio takes the inverse value and the enabled
				// states follow the new role.
				TCPConnectionDetailsPage.this.refresh();

			}
		});

		/*
		 * Attach the listener to the group created.
		 */
		_roleGrp.addMouseListener(_enableScrollListener);

	}

	/**
	 * Refresh the widget values with the selected connection object when the
	 * selection changes.
	 */
	@Override
	public void refresh() {

		// The widget list is built once from the fields and cached; a refresh before
		// createContents would cache nulls.
		if (_thisPageWidgets == null) {
			_thisPageWidgets = getAllWidgetsForPage(TCPConnectionDetailsPage.this);
		}

		// Model values are copied into the widgets first, and enablement is then recomputed from
		// the same selected connection.
		updateWidgetsValues(_thisPageWidgets);
		updateWidgetsEnabledState(_thisPageWidgets);

	}

	/**
	 * Refresh only the values of the current page's widgets. Update the tables
	 * just as like done by the {@link #refresh()}
	 */
	@Override
	protected void refreshValuesOnlyOnCorrespondingPage() {

		// With no selected connection nothing happens, and with more than one the method returns
		// early. Only a single selected TCPConnection refreshes this page and the connection
		// table.
		ModbusConnectionMasterDetailsPage masterDetailsPage = (ModbusConnectionMasterDetailsPage) _mform
				.getContainer();

		ModbusConnectionMaster modbusConnectionMaster = (ModbusConnectionMaster) masterDetailsPage
				.getModbusConnectionMaster();

		if (modbusConnectionMaster.getSelectedConnections().size() > 0) {

			if (modbusConnectionMaster.getSelectedConnections().size() > 1) {
				return;// Let the MasterDetaisPage take care of multiple
						// selections
			}

			Connection connection = modbusConnectionMaster
					.getSelectedConnections().get(0);

			if (connection instanceof TCPConnection) {
				refresh();
				modbusConnectionMaster.getConnectionTableViewer().refresh();
			}
		}
	}

	/**
	 * Updates the View for the state of the project.
	 * <p>
	 * If the project State is <i>activated</i>, then the enable state of the
	 * widgets is updated, else all the widgets of this page are disabled.
	 */
	public void setViewForActiveProjectState(final boolean projectActiveFlag) {

		// True still goes through the full enablement rules, which can leave widgets disabled;
		// false disables every widget without reading the model.
		if (projectActiveFlag) {

			/*
			 * Update only enable status of widgets.
			 */
			updateWidgetsEnabledState(getAllWidgetsForPage(TCPConnectionDetailsPage.this));
		}

		/*
		 * Make all widgets disable
		 */
		else {
			enableDisableAllWidgetsOnPage(projectActiveFlag,
					getAllWidgetsForPage(TCPConnectionDetailsPage.this));
		}

	}

	/**
	 * Creates the {@link ArrayList} of all the widgets of this page.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected ArrayList<Control> getAllWidgetsForPage(IDetailsPage page) {

		// Lists the widgets that take part in bulk enabling, value refresh and the scroll mouse
		// listener; the role group itself is not included.
		ArrayList<Control> tcpPageWidgets = new ArrayList<Control>();

		tcpPageWidgets.add(_autoCalcCycleTimeBtn);
		tcpPageWidgets.add(_receiveInSequenceButton);
		tcpPageWidgets.add(_sendOnlyIfModifiedButton);
		tcpPageWidgets.add(_serverEnabledBtn);
		tcpPageWidgets.add(_clientRoleBtn);
		tcpPageWidgets.add(_timeoutEnabledBtn);

		tcpPageWidgets.add(_connectionNameTxt);
		tcpPageWidgets.add(_connectionNameRefactorButton);

		tcpPageWidgets.add(_localPortTxt);
		tcpPageWidgets.add(_partnerPortTxt);
		tcpPageWidgets.add(_timeoutValueTxt);
		tcpPageWidgets.add(_timeoutValueLbl);
		tcpPageWidgets.add(_cycleTimeTxt);
		tcpPageWidgets.add(_transmitDataLengthTxt);
		tcpPageWidgets.add(_receiveDataLengthTxt);
		tcpPageWidgets.add(_acceptShorterData);

		((ArrayList) tcpPageWidgets).add(_partnerIP);
		// The combo control is added only when both the viewer and its control exist.
		if (_rawCommTypeComboViewer != null
				&& _rawCommTypeComboViewer.getControl() != null) {

			tcpPageWidgets.add(_rawCommTypeComboViewer.getControl());
		}
		return tcpPageWidgets;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateWidgetsValues(ArrayList<Control> allWidgetsForPage) {

		/*
		 * Update Values for Auto-id # AbstractRawConnection
		 */
		if (_autoCalcCycleTimeBtn.getSelection() != getSelectedConnection()
				.isAutoCalcCycleTimeEnabled()) {
			// Each checkbox is toggled only when it disagrees with the model, so widgets that
			// already match are left untouched.
			toggleCheckBoxValue(_autoCalcCycleTimeBtn);
		}

		if (_receiveInSequenceButton.getSelection() != getSelectedConnection()
				.isReceiveInSequence()) {
			toggleCheckBoxValue(_receiveInSequenceButton);
		}

		if (_sendOnlyIfModifiedButton.getSelection() != getSelectedConnection()
				.isSendOnlyIfModified()) {
			toggleCheckBoxValue(_sendOnlyIfModifiedButton);
		}

		if (_acceptShorterData.getSelection() != ((TCPConnection) getSelectedConnection())
				.isAllowReceiveShort())

		{
			toggleCheckBoxValue(_acceptShorterData);
		}

		/*
		 * Update values for Auto-id # TCPConnection
		 */
		if (_serverEnabledBtn.getSelection() != getSelectedConnection()
				.isServerMode()) {
			toggleCheckBoxValue(_serverEnabledBtn);
		}

		// Compares with == on purpose. With server mode true and the client radio checked, both
		// values are true, so the radio is toggled off.
		if (_clientRoleBtn.getSelection() == getSelectedConnection()
				.isServerMode()) { // Inverted: client role means no server mode
			toggleCheckBoxValue(_clientRoleBtn);
		}

		/*
		 * Update values for Auto-id # Connection
		 */
		if (_timeoutEnabledBtn.getSelection() != getSelectedConnection()
				.isTimeoutEnabled()) {
			toggleCheckBoxValue(_timeoutEnabledBtn);
		}

		// Text fields are rewritten only when their text differs from the model value.
		String currentModelValue = getSelectedConnection().getConnectionName();

		if (!_connectionNameTxt.getText().equals(currentModelValue)) {
			_connectionNameTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection()
				.getLocalPort());

		if (!_localPortTxt.getText().equals(currentModelValue)) {
			_localPortTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection()
				.getPartnerPort());
		if (!_partnerPortTxt.getText().equals(currentModelValue)) {
			_partnerPortTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection()
				.getTimeoutValue());
		if (!_timeoutValueTxt.getText().equals(currentModelValue)) {
			_timeoutValueTxt.setText(currentModelValue);
		}

		// With automatic cycle time the field shows the literal Auto instead of the stored number.
		if (getSelectedConnection().isAutoCalcCycleTimeEnabled()) {

			if (!_cycleTimeTxt.getText().equals("Auto")) {
				_cycleTimeTxt.setText("Auto");
			}
		} else {
			currentModelValue = String.valueOf(getSelectedConnection()
					.getConnectionCycleTime());
			if (!_cycleTimeTxt.getText().equals(currentModelValue)) {
				_cycleTimeTxt.setText(currentModelValue);
			}
		}

		// The combo selection is set on every call, with no difference check.
		_rawCommTypeComboViewer.setSelection(new StructuredSelection(
				getSelectedConnection().getCommunicationType()));

		// With no transmission data access the transmit length shows 0.
		if (_transmitDataLengthTxt != null) {

			if (getSelectedConnection().getTransmissionDataAccess() == null) { // We
																				// are
																				// in
																				// reception
																				// mode.
				currentModelValue = "0";
			} else {
				currentModelValue = String.valueOf(getSelectedConnection()
						.getTransmissionDataAccess().getLength());
			}
			if (!_transmitDataLengthTxt.getText().equals(currentModelValue)) {
				_transmitDataLengthTxt.setText(currentModelValue);
			}

		}

		// With no reception data access the receive length shows 0, mirroring the transmit case
		// above.
		if (getSelectedConnection().getReceptionDataAccess() != null) {
			currentModelValue = String.valueOf(getSelectedConnection()
					.getReceptionDataAccess().getLength());

			if (!_receiveDataLengthTxt.getText().equals(currentModelValue)) {
				_receiveDataLengthTxt.setText(currentModelValue);
			}

		} else {

			// We are in transmission mode
			if (!_receiveDataLengthTxt.getText().equals("0")) {
				_receiveDataLengthTxt.setText("0");
			}
		}

		currentModelValue = getSelectedConnection().getPartnerIP();

		if (!_partnerIP.getWidgetText().equals(currentModelValue)) {
			_partnerIP.setWidgetText(currentModelValue);
		}
	}

	/**
	 * Update the enable/disable state of all widgets given for this page.
	 * 
	 * @param allWidgetsForPage
	 */
	@Override
	protected void updateWidgetsEnabledState(
			ArrayList<Control> allWidgetsForPage) {

		// Without a form or container this method does nothing, and the widgets keep their current
		// state.
		if ((_mform != null) && (_mform.getContainer() != null)) {

			// We must enable/disable the widgets only if project state is
			// Active
			FormPage formPage = (FormPage) _mform.getContainer();
			ModbusFormEditor modbusFormEditor = (ModbusFormEditor) formPage
					.getEditor();

			boolean isProjectStateActive = modbusFormEditor
					.isProjectActiveAndModbusSupported();

			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(
							modbusFormEditor.getModbusConfiguration().getProject());

			final IAuthenticationService authenticationService =
					(IAuthenticationService) PASServicePlugin.getPASService(
							IAuthenticationService.class.getName());
			
			// Widgets are editable only when the project is active and the EDIT_FS_ST_PROJECT
			// feature expression evaluates true for this project; false is passed as the third
			// argument.
			final boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
			final boolean widgetsEnabled = isProjectStateActive && isEnable;
			
			// Blanket enable or disable first; the specific overrides below must follow it, or
			// this call would undo them.
			enableDisableAllWidgetsOnPage(widgetsEnabled, allWidgetsForPage);

			// Restore the refactor button depending on the mapping status

			RowData data = (RowData) _connectionNameRefactorButton
					.getLayoutData();

			// This block runs whatever widgetsEnabled is. A mapped connection gets a disabled name
			// field narrowed from 125 to 103 pixels, freeing 22 pixels for the visible refactor
			// button. An unmapped one gets the full 125 pixels, and its button is excluded from
			// the row layout.
			if (isConnectionMapped(getConnectionFromInput())) {

				_connectionNameRefactorButton.setImage(getImage());
				_connectionNameTxt.setEnabled(false);
				_connectionNameTxt.setLayoutData(new RowData(103, -1));
				data.exclude = false;
			} else {
				_connectionNameTxt.setLayoutData(new RowData(125, -1));
				data.exclude = true;
			}

			_connectionNameRefactorButton.setVisible(!data.exclude);
			// Packing the parent applies the new width and the exclude flag.
			_connectionNameRefactorButton.getParent().pack();

			// Overrides apply only when widgets are enabled; otherwise everything stays disabled
			// from the blanket call.
			if (widgetsEnabled) {

				// Perform particular component enable/disable operations here
				if (!getSelectedConnection().isTimeoutEnabled()) {
					_timeoutValueTxt.setEnabled(false);
					_timeoutValueLbl.setEnabled(false);
				}

				if (getSelectedConnection().isAutoCalcCycleTimeEnabled()) {
					_cycleTimeTxt.setEnabled(false);
					_cycleTimeLabel.setEnabled(false);
				}

				// TRANSMISSION disables the receive-side widgets, timeout and accept-shorter-data.
				// RECEPTION disables the transmit length and send-only-if-modified.
				// TRANSMISSION_RECEPTION leaves everything enabled. Accept-shorter-data is
				// explicitly re-enabled for both receiving types, and any other type changes
				// nothing.
				switch (getSelectedConnection().getCommunicationType()) {

				case TRANSMISSION:

					_receiveDataLengthTxt.setEnabled(false);
					_receiveInSequenceButton.setEnabled(false);
					_timeoutEnabledBtn.setEnabled(false);
					_timeoutValueLbl.setEnabled(false);
					_timeoutValueTxt.setEnabled(false);

					/*
					 * Editing is only allowed when Reception is possible i.e
					 * Reception or TransmissionReception.
					 */
					_acceptShorterData.setEnabled(false);
					break;

				case RECEPTION:

					_transmitDataLengthTxt.setEnabled(false);
					_sendOnlyIfModifiedButton.setEnabled(false);
					_acceptShorterData.setEnabled(true);

					break;

				case TRANSMISSION_RECEPTION:

					_acceptShorterData.setEnabled(true);
					break;

				default:
					break;
				}

			}
		}
	}

	/**
	 * Get the displayed text from the
	 * {@link RawCommunicationTypes#getLiteral()}.
	 * Implementation of
	 * {@link AbstractRawConnectionDetailsPage#getCommunicationTypeComboLabelProvider()}
	 */
	@Override
	protected LabelProvider getCommunicationTypeComboLabelProvider() {
		return new LabelProvider() {

			/**
			 * Overridden to get the String for the Literal from the properties
			 * file.
			 */
			@Override
			public String getText(Object element) {

				// Builds a key from the literal, giving %_UI_RawTCPCommunicationTypes_X_literal
				// for a literal X. Platform.getResourceString resolves the leading percent sign as
				// a key in the edit plugin bundle's resources.
				RawCommunicationTypes rawCommType = (RawCommunicationTypes) element;
				String encodedString = new StringBuilder(
						"%_UI_RawTCPCommunicationTypes_").append(
						rawCommType.getLiteral()).append("_literal").toString();
				return Platform.getResourceString(ModbusEditPlugin.getPlugin()
						.getBundle(), encodedString);
			}

		};
	}

	@Override
	public String getPageIdentifier() {
		// Fixed identifier for this page type.
		return "rawtcppage";
	}

	/**
	 * This method will set the focus on the required widget based on the
	 * gotoWidget provided, which is the model feature of the widget.
	 */
	@Override
	public void setFocusToWidget(final Object gotoWidget) {
		// The map is rebuilt on every call and cleared before returning.
		HashMap<Object, Object> labelToWidgetMap = populateLabelToControlMap();

		Object widget = labelToWidgetMap.get(gotoWidget);
		// Features with no widget on this page, such as the connection name, return without moving
		// focus.
		if (widget == null) {
			return;
		}
		// The cycle time field is disabled while automatic cycle time is on, so focus goes to the
		// auto checkbox instead.
		if (widget == _cycleTimeTxt) {
			if (_cycleTimeTxt.isEnabled()) {
				DeviceUiUtils.showWithinOverallScrolledForm(_cycleTimeTxt);
				_cycleTimeTxt.setFocus();
			} else {
				DeviceUiUtils.showWithinOverallScrolledForm(_autoCalcCycleTimeBtn);
				_autoCalcCycleTimeBtn.forceFocus();
			}
		} else if (widget == _serverEnabledBtn) {
			// The server mode feature focuses whichever role radio is currently checked.
			if (_serverEnabledBtn.getSelection()) {
				DeviceUiUtils.showWithinOverallScrolledForm(_serverEnabledBtn);
				_serverEnabledBtn.forceFocus();
			} else {
				DeviceUiUtils.showWithinOverallScrolledForm(_clientRoleBtn);
				_clientRoleBtn.forceFocus();
			}
		} else if (widget instanceof Button) {
			// Buttons use forceFocus, which gives them focus more reliably than setFocus.
			DeviceUiUtils.showWithinOverallScrolledForm((Button) widget);
			((Button) widget).forceFocus();
		} else if (widget instanceof ComboViewer) {
			// A ComboViewer is not a Control, so the focus goes to its underlying control.
			DeviceUiUtils.showWithinOverallScrolledForm(((ComboViewer) widget).getControl());
			((ComboViewer) widget).getControl().setFocus();
		} else {
			// Every remaining map value, the partner IP included, is treated as a Control here.
			DeviceUiUtils.showWithinOverallScrolledForm((Control) widget);
			((Control) widget).setFocus();
		}

		labelToWidgetMap.clear();
	}

	/**
	 * This method prepares the map from the model features to the widgets
	 * editing them.
	 * 
	 * @return {@link HashMap}
	 */
	private HashMap<Object, Object> populateLabelToControlMap() {
		// Keys are the EMF feature objects from ModbusPackage.eINSTANCE, and the values mix
		// Controls with a ComboViewer, hence the Object types. Connection name and automatic cycle
		// time have no entry.
		HashMap<Object, Object> labelToWidgetMap = new HashMap<Object, Object>();

		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_LocalPort(),
				_localPortTxt);
		labelToWidgetMap.put(
				ModbusPackage.eINSTANCE.getConnection_PartnerIP(), _partnerIP);
		labelToWidgetMap.put(
				ModbusPackage.eINSTANCE.getConnection_PartnerPort(),
				_partnerPortTxt);
		labelToWidgetMap.put(
				ModbusPackage.eINSTANCE.getConnection_ServerMode(),
				_serverEnabledBtn);
		labelToWidgetMap.put(
				ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled(),
				_timeoutEnabledBtn);
		labelToWidgetMap.put(
				ModbusPackage.eINSTANCE.getConnection_TimeoutValue(),
				_timeoutValueTxt);
		labelToWidgetMap.put(
				ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime(),
				_cycleTimeTxt);
		labelToWidgetMap.put(
				ModbusPackage.eINSTANCE.getRawConnection_CommunicationType(),
				_rawCommTypeComboViewer);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE
				.getRawConnection_TransmissionDataAccess(),
				_transmitDataLengthTxt);
		labelToWidgetMap
				.put(ModbusPackage.eINSTANCE
						.getRawConnection_ReceptionDataAccess(),
						_receiveDataLengthTxt);

		labelToWidgetMap.put(
				ModbusPackage.eINSTANCE.getRawConnection_ReceiveInSequence(),
				_receiveInSequenceButton);
		labelToWidgetMap.put(
				ModbusPackage.eINSTANCE.getRawConnection_SendOnlyIfModified(),
				_sendOnlyIfModifiedButton);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE
				.getTCPConnection_AllowReceiveShort(), _acceptShorterData);

		return labelToWidgetMap;
	}

	/**
	 * Attach all the widgets listener
	 * <p>
	 * MouseListener - To focus on the top in view form of mouse click
	 */
	private void attachAllWidgetsListener() {
		// The role group is not in this list; it receives the same listener separately in
		// createServerMode.
		ArrayList<Control> allWidgets = getAllWidgetsForPage(TCPConnectionDetailsPage.this);

		for (Control widget : allWidgets) {
			widget.addMouseListener(_enableScrollListener);
		}

	}

	private void createAcceptShorterData() {

		// An empty label spans two grid columns, so the checkbox lands in the next cell of the raw
		// settings grid.
		Label spaceHolder = new Label(_rawSettingsComposite, SWT.NONE);
		GridData spaceHolderData = new GridData();
		spaceHolderData.horizontalAlignment = SWT.FILL;
		spaceHolderData.verticalAlignment = SWT.FILL;
		spaceHolderData.grabExcessHorizontalSpace = true;
		spaceHolderData.grabExcessVerticalSpace = true;
		spaceHolderData.horizontalSpan = 2;
		spaceHolder.setLayoutData(spaceHolderData);

		_acceptShorterData = _mform.getToolkit().createButton(
				_rawSettingsComposite, Messages.ACCEPT_SHORTER_DATA_LENGTH,
				SWT.CHECK);

		GridData acceptShorterData = new GridData();
		acceptShorterData.horizontalAlignment = SWT.FILL;
		acceptShorterData.verticalAlignment = SWT.FILL;
		acceptShorterData.grabExcessHorizontalSpace = true;
		acceptShorterData.grabExcessVerticalSpace = true;
		acceptShorterData.horizontalSpan = 1;
		_acceptShorterData.setLayoutData(acceptShorterData);

		// Each click writes the checkbox state straight to the model through the command
		// controller; default selection is ignored.
		_acceptShorterDataListener = new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				ModbusUICommandController.updateRawTCPAllowReceiveShort(
						(TCPConnection) getConnectionFromInput(),
						_acceptShorterData.getSelection());
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

				// Do nothing here
			}
		};

		_acceptShorterData.addSelectionListener(_acceptShorterDataListener);
	}

	@Override
	public void dispose() {

		// Removing a listener from a disposed SWT widget throws, so removal happens only while the
		// checkbox is alive. The field is then cleared before the base page disposes.
		if (_acceptShorterData != null && !_acceptShorterData.isDisposed()) {

			_acceptShorterData.removeSelectionListener(_acceptShorterDataListener);
		}
		_acceptShorterDataListener = null;
		super.dispose();
	}

}
