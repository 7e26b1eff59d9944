/*
 * Builds and maintains the UDP form of the Modbus connection details pane. On top of the inherited
 * raw-connection widgets it adds a broadcast check box and a multicast group holding a loopback
 * box, group, source and destination IP fields and a time-to-live field. createContents builds the
 * widgets in a fixed order, wires selection listeners to the three check boxes and adds the
 * inherited scroll listener to every widget that getAllWidgetsForPage returns. refresh copies the
 * selected connection's values into the widgets, then decides which are enabled from project
 * state, an authentication feature check, the communication type and the broadcast and multicast
 * flags. disableModifyListeners and enableModifyListeners detach and reattach the same listener
 * instances, and setFocusToWidget maps a model feature to its widget to reveal and focus it.
 */
package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener;
import com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener;
import com.dravera.pas.modbus.ui.listeners.BroadcastEnabledSelectionListener;
import com.dravera.pas.modbus.ui.listeners.LoopbackEnabledSelectionListener;
import com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory;
import com.dravera.pas.modbus.ui.listeners.MulticastEnabledSelectionListener;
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
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * <p>
 * Section for UDP connections.
 * </p>
 */
public class UDPConnectionDetailsPage extends AbstractRawConnectionDetailsPage {

	/**
	 * To hold the reference of the Label for the Time To Live.
	 */
	private Label _multiCastTTLLbl;

	/**
	 * To hold the reference of the TTLText Component
	 */
	private ModbusTextComponent _multiCastTTLTxtComponent;

	/**
	 * To hold the reference of the {@link AbstractTextWidgetListener} for the
	 * TTL text component.
	 */
	private AbstractTextWidgetListener _multiCastTTLListener;

	/**
	 * To hold the reference of the Multicast Enabled Button.
	 */
	private Button _multicastEnabledBtn;

	/**
	 * To hold the reference of the Label for GroupIP Address.
	 */
	private Label _multiCastGroupIPAddressLbl;

	/**
	 * To hold the reference of the Label for Source IP Address.
	 */
	private Label _multiCastSourceIPAddressLbl;

	/**
	 * To hold the reference of the Label for Destination IP Address.
	 */
	private Label _multiCastDestIPAddressLbl;

	/**
	 * To hold the reference of the Multicast Parameters Group.
	 */
	private Group _multicastEnabledGrp;

	/**
	 * To hold the reference of the IP Text Component for Multicast Group IP
	 * Address.
	 */
	private ModbusIPAddressComponent _multiCastGroupIPAddressComponent;

	/**
	 * To hold the reference of the IP Text Component for Multicast Source IP
	 * Address.
	 */
	private ModbusIPAddressComponent _multiCastSourceIPAddressComponent;

	/**
	 * To hold the reference of the IP Text Component for Multicast Destination
	 * IP Address.
	 */
	private ModbusIPAddressComponent _multiCastDestIPAddressComponent;

	/**
	 * To hold the reference of the {@link AbstractIPWidgetListener} for the
	 * multicast group IP.
	 */
	private AbstractIPWidgetListener _multicastGroupIPListener;

	/**
	 * To hold the reference of the {@link AbstractIPWidgetListener} for the
	 * multicast source IP.
	 */
	private AbstractIPWidgetListener _multicastSourceIPListener;

	/**
	 * To hold the reference of the {@link AbstractIPWidgetListener} for the
	 * multicast destination IP.
	 */
	private AbstractIPWidgetListener _multicastDestIPListener;

	/**
	 * To hold the reference of the Selection Listener for the Multicast Enabled
	 * Button.
	 */
	private MulticastEnabledSelectionListener _multicastEnabledSelectionListener;

	/**
	 * To hold the reference of the Selection Listener for the Broadcast Enabled
	 * Button.
	 */
	private BroadcastEnabledSelectionListener _broadcastEnabledSelectionListener;

	/**
	 * To hold the reference of the Selection Listener for the Loopback Enabled
	 * Button.
	 */
	private LoopbackEnabledSelectionListener _loopbackEnabledSelectionListener;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected LabelProvider getCommunicationTypeComboLabelProvider() {
		// The provider turns each combo entry into a localized label; elements must be
		// RawCommunicationTypes values, so any other element makes getText fail with a
		// ClassCastException.
		LabelProvider provider = new LabelProvider() {
			@Override
			public String getText(Object element) {
				RawCommunicationTypes rawCommType = (RawCommunicationTypes) element;
				// The resource key is built from the literal, so a literal L gives
				// %_UI_RawCommunicationTypes_L_literal; the leading % makes
				// Platform.getResourceString look the key up in the Modbus edit plugin's bundle
				// instead of returning the text as is.
				String encodedString = new StringBuilder("%_UI_RawCommunicationTypes_").append(rawCommType.getLiteral()) //$NON-NLS-1$
						.append("_literal").toString(); //$NON-NLS-1$
				return Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), encodedString);
			}
		};
		return provider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createContents(Composite parent) {

		// Create all contents except for Cycle Time
		createContentsFirstStage(parent);

		// These two steps set _broadcastEnabledBtn, _multicastEnabledBtn and _loopbackEnabledBtn,
		// so they must run before the listener wiring below, which would otherwise call
		// addSelectionListener on null fields.
		createBroadcastSection();
		createMulticastGroup(_mform.getToolkit(), this._clientTopMiddleComposite);

		// Create Cycle Time and all contents after
		createContentsThirdStage();

		// Add selection listener to BroadcastEnabledBtn to enable/disable
		// other controls
		_broadcastEnabledSelectionListener = new BroadcastEnabledSelectionListener(this /* uiPage */, this._broadcastEnabledBtn);
		// Each selection listener is kept in a field so disableModifyListeners can later remove
		// exactly this instance and enableModifyListeners can add it back.
		_broadcastEnabledBtn.addSelectionListener(_broadcastEnabledSelectionListener);

		// Add selection listener to MulticastEnabledBtn to enable/disable
		// other controls
		_multicastEnabledSelectionListener = new MulticastEnabledSelectionListener(this /* uiPage */, this._multicastEnabledBtn);
		this._multicastEnabledBtn.addSelectionListener(_multicastEnabledSelectionListener);

		// Add selection listener to LoopbackEnabledBtn to enable/disable
		// other controls
		_loopbackEnabledSelectionListener = new LoopbackEnabledSelectionListener(_mform, this /* uiPage */, this._loopbackEnabledBtn);
		this._loopbackEnabledBtn.addSelectionListener(_loopbackEnabledSelectionListener);

		// Runs last because getAllWidgetsForPage lists widgets from every stage; called earlier, a
		// widget not yet created would be null in the list and addMouseListener on it would throw
		// a NullPointerException.
		attachAllWidgetsListener();

	}

	/**
	 * <p>
	 * Create the widgets for the broadcast section in the UI.
	 * </p>
	 */
	private void createBroadcastSection() {
		// The check box goes into _clientTopLeftComposite with a horizontal span of 2, so in a
		// two-column grid it takes a whole row; it reads _mform and that composite, which must
		// both be set when createContents runs.
		this._broadcastEnabledBtn = _mform.getToolkit().createButton(this._clientTopLeftComposite, Messages.BroadcastEnable_LABEL, SWT.CHECK);
		GridData broadcastEnabledBtnGD = new GridData();
		broadcastEnabledBtnGD.horizontalSpan = 2;
		this._broadcastEnabledBtn.setLayoutData(broadcastEnabledBtnGD);
	}

	/**
	 * Create the widgets for the multicast group in the UI.
	 * 
	 * @param toolkit
	 *            Reference to {@link FormToolkit}
	 * @param clientSectionComposite
	 *            Composite where the Control created for this group to be
	 *            attached.
	 */
	private void createMulticastGroup(FormToolkit toolkit, Composite clientSectionComposite) {

		// The group fills its cell vertically but not horizontally and has zero margins; its
		// two-column grid puts each label in the first column and its input in the second, which
		// is why every label below spans 1.
		this._multicastEnabledGrp = new Group(clientSectionComposite, SWT.SHADOW_ETCHED_IN);
		this._multicastEnabledGrp.setText(Messages.ModbusConnectionDetailsPage_MulticastEnable_GROUP_LABEL);
		GridData multicastEnabledGrpGD = new GridData(SWT.FILL, SWT.FILL, false, true);
		this._multicastEnabledGrp.setLayoutData(multicastEnabledGrpGD);
		GridLayout multicastEnabledGrpGL = new GridLayout();
		multicastEnabledGrpGL.marginHeight = 0;
		multicastEnabledGrpGL.marginWidth = 0;
		multicastEnabledGrpGL.numColumns = 2;
		this._multicastEnabledGrp.setLayout(multicastEnabledGrpGL);

		// The multicast and loopback check boxes span more than one column, so each takes its own
		// row above the address rows.
		this._multicastEnabledBtn = toolkit.createButton(this._multicastEnabledGrp, Messages.MulticastEnable_LABEL, SWT.CHECK);
		GridData multicastEnabledBtnGD = new GridData();
		multicastEnabledBtnGD.horizontalSpan = 3;
		this._multicastEnabledBtn.setLayoutData(multicastEnabledBtnGD);

		_loopbackEnabledBtn = toolkit.createButton(this._multicastEnabledGrp, Messages.LoopbackEnable_LABEL, SWT.CHECK);
		GridData loopbackEnabledBtnGD = new GridData();
		loopbackEnabledBtnGD.horizontalSpan = 2;
		this._loopbackEnabledBtn.setLayoutData(loopbackEnabledBtnGD);

		this._multiCastGroupIPAddressLbl = toolkit.createLabel(this._multicastEnabledGrp, Messages.GroupAddress_LABEL, SWT.NONE);
		GridData multiCastGroupIPAddressGD = new GridData();
		multiCastGroupIPAddressGD.horizontalSpan = 1;
		this._multiCastGroupIPAddressLbl.setLayoutData(multiCastGroupIPAddressGD);
		// Each IP field starts with its four octet boxes set to "0" until updateWidgetsValues
		// writes the model value.
		this._multiCastGroupIPAddressComponent = new ModbusIPAddressComponent(this._multicastEnabledGrp, SWT.BORDER);
		_multiCastGroupIPAddressComponent.createIPTextBox(new String[] { "0", "0", "0", "0" });
		// The label text is also stored under the "name" key on the widget, so code that holds
		// only the widget can recover the field's label.
		_multiCastGroupIPAddressComponent.setData("name", Messages.GroupAddress_LABEL);
		// The factory returns a listener tied to the form, the error manager and this component;
		// it is kept in a field so enableModifyListeners and disableModifyListeners can add and
		// remove the same instance.
		this._multicastGroupIPListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.UDP_MULTICAST_GROUP_IP, _mform,
				_errorManager, this._multiCastGroupIPAddressComponent);

		this._multiCastSourceIPAddressLbl = toolkit.createLabel(this._multicastEnabledGrp, Messages.SourceAddress_LABEL, SWT.NONE);
		GridData multiCastSourceIPAddressGD = new GridData();
		multiCastSourceIPAddressGD.horizontalSpan = 1;
		this._multiCastSourceIPAddressLbl.setLayoutData(multiCastSourceIPAddressGD);
		this._multiCastSourceIPAddressComponent = new ModbusIPAddressComponent(this._multicastEnabledGrp, SWT.BORDER);
		_multiCastSourceIPAddressComponent.createIPTextBox(new String[] { "0", "0", "0", "0" });
		_multiCastSourceIPAddressComponent.setData("name", Messages.SourceAddress_LABEL);
		this._multicastSourceIPListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.UDP_MULTICAST_SOURCE_IP, _mform,
				_errorManager, _multiCastSourceIPAddressComponent);

		this._multiCastDestIPAddressLbl = toolkit.createLabel(this._multicastEnabledGrp, Messages.DestinationAddress_LABEL, SWT.NONE);
		GridData multiCastDestIPAddressGD = new GridData();
		multiCastDestIPAddressGD.horizontalSpan = 1;
		this._multiCastDestIPAddressLbl.setLayoutData(multiCastDestIPAddressGD);
		this._multiCastDestIPAddressComponent = new ModbusIPAddressComponent(this._multicastEnabledGrp, SWT.BORDER);
		_multiCastDestIPAddressComponent.createIPTextBox(new String[] { "0", "0", "0", "0" });
		_multiCastDestIPAddressComponent.setData("name", Messages.DestinationAddress_LABEL);

		// The destination IP and TTL listeners follow the same pattern, each built with its own
		// ListenerType value and bound to its own component.
		this._multicastDestIPListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.UDP_MULTICAST_DEST_IP, _mform, _errorManager,
				_multiCastDestIPAddressComponent);

		this._multiCastTTLLbl = toolkit.createLabel(this._multicastEnabledGrp, Messages.TIME_TO_LIVE_LABEL, SWT.NONE);
		GridData ttlLabelGD = new GridData();
		ttlLabelGD.horizontalSpan = 1;
		this._multiCastTTLLbl.setLayoutData(ttlLabelGD);
		// The TTL field is a plain text component, not an IP component, so it later gets a single
		// Modify, key and focus listener rather than one per octet; its layout data centres it
		// vertically against its label.
		this._multiCastTTLTxtComponent = new ModbusTextComponent(this._multicastEnabledGrp, SWT.BORDER);
		GridData ttlTextGD = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		ttlTextGD.horizontalSpan = 1;
		this._multiCastTTLTxtComponent.setLayoutData(ttlTextGD);
		this._multiCastTTLTxtComponent.setData("name", Messages.TIME_TO_LIVE_LABEL);

		this._multiCastTTLListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.UDP_MULTICAST_TTL, _mform, _errorManager,
				this._multiCastTTLTxtComponent);
		
		// Only the group gets the scroll listener here; the IP components and TTL field get it
		// later through attachAllWidgetsListener, since they are in the page's widget list.
		this._multicastEnabledGrp.addMouseListener(this._enableScrollListener);

	}

	/**
	 * Returns the live widget, so callers see its current text and enabled state.
	 */
	public ModbusIPAddressComponent getMultiCastDestIPAddressComponent() {
		return _multiCastDestIPAddressComponent;
	}

	public ModbusIPAddressComponent getMultiCastGroupIPAddressComponent() {
		return _multiCastGroupIPAddressComponent;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh() {
		// The widget list is built once and cached in _thisPageWidgets; every later refresh reuses
		// it, which assumes the page's widgets are not recreated after the first refresh.
		if (this._thisPageWidgets == null) {
			this._thisPageWidgets = getAllWidgetsForPage(this);
		}
		// Values are written first, then enabled states; both read the connection from
		// getSelectedConnection, so the greyed-out fields match the flags the value pass has just
		// shown.
		updateWidgetsValues(this._thisPageWidgets);
		updateWidgetsEnabledState(this._thisPageWidgets);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void refreshValuesOnlyOnCorrespondingPage() {
		// The form's container is cast to ModbusConnectionMasterDetailsPage, so this page must be
		// hosted there; any other container throws a ClassCastException.
		ModbusConnectionMasterDetailsPage detailsPage = (ModbusConnectionMasterDetailsPage) this._mform.getContainer();
		ModbusConnectionMaster master = (ModbusConnectionMaster) detailsPage.getModbusConnectionMaster();

		// Only exactly one selected connection that is a UDPConnection triggers a refresh: with
		// none selected or with two or more the method returns without change, and a single
		// non-UDP connection is left untouched here.
		if ((master).getSelectedConnections().size() > 0) {
			if ((master).getSelectedConnections().size() > 1) {
				return;
			} else {
				Connection con = (Connection) (master).getSelectedConnections().get(0);
				if (con instanceof UDPConnection) {
					// After this page updates, the master's connection table viewer is refreshed
					// as well, so the table and the form are redrawn from the same model state.
					refresh();
					master.getConnectionTableViewer().refresh();
				}
			}
		}
	}

	/**
	 * Enables or disables the multicast address and TTL widgets depending on
	 * whether multicast is enabled and on the communication type.
	 * 
	 * @param multicastEnabled
	 *            whether multicast reception is enabled
	 * @param type
	 *            the communication type of the connection
	 */
	private void setEnableMulticastIPComponents(boolean multicastEnabled, RawCommunicationTypes type) {
		// The branches form a table: multicast off disables all eight widgets; TRANSMISSION
		// enables only destination IP and TTL; RECEPTION enables only group and source IP; any
		// other type, such as TRANSMISSION_RECEPTION, enables all of them. Each label follows its
		// field, and type must be non-null whenever multicast is on.
		if (!multicastEnabled) {
			this._multiCastGroupIPAddressComponent.setEnabled(false);
			this._multiCastSourceIPAddressComponent.setEnabled(false);
			this._multiCastDestIPAddressComponent.setEnabled(false);
			this._multiCastTTLTxtComponent.setEnabled(false);
			this._multiCastGroupIPAddressLbl.setEnabled(false);
			this._multiCastSourceIPAddressLbl.setEnabled(false);
			this._multiCastDestIPAddressLbl.setEnabled(false);
			this._multiCastTTLLbl.setEnabled(false);
		} else if (type.equals(RawCommunicationTypes.TRANSMISSION)) {
			this._multiCastGroupIPAddressComponent.setEnabled(false);
			this._multiCastSourceIPAddressComponent.setEnabled(false);
			this._multiCastDestIPAddressComponent.setEnabled(true);
			this._multiCastTTLTxtComponent.setEnabled(true);
			this._multiCastGroupIPAddressLbl.setEnabled(false);
			this._multiCastSourceIPAddressLbl.setEnabled(false);
			this._multiCastDestIPAddressLbl.setEnabled(true);
			this._multiCastTTLLbl.setEnabled(true);
		} else if (type.equals(RawCommunicationTypes.RECEPTION)) {
			this._multiCastGroupIPAddressComponent.setEnabled(true);
			this._multiCastSourceIPAddressComponent.setEnabled(true);
			this._multiCastDestIPAddressComponent.setEnabled(false);
			this._multiCastTTLTxtComponent.setEnabled(false);
			this._multiCastGroupIPAddressLbl.setEnabled(true);
			this._multiCastSourceIPAddressLbl.setEnabled(true);
			this._multiCastDestIPAddressLbl.setEnabled(false);
			this._multiCastTTLLbl.setEnabled(false);
		} else {
			this._multiCastGroupIPAddressComponent.setEnabled(true);
			this._multiCastSourceIPAddressComponent.setEnabled(true);
			this._multiCastDestIPAddressComponent.setEnabled(true);
			this._multiCastTTLTxtComponent.setEnabled(true);
			this._multiCastGroupIPAddressLbl.setEnabled(true);
			this._multiCastSourceIPAddressLbl.setEnabled(true);
			this._multiCastDestIPAddressLbl.setEnabled(true);
			this._multiCastTTLLbl.setEnabled(true);
		}
	}

	@Override
	public void disableModifyListeners() {
		// The parent's removal runs first, then this method removes the UDP-specific listeners
		// added by enableModifyListeners and the selection listeners added in createContents.
		super.disableModifyListeners();

		// Each widget is checked for null and disposal so the call does nothing before
		// createContents has run or after the page is disposed; removal needs the same instances
		// that were added, which is why the listeners live in fields.
		if (_multiCastGroupIPAddressComponent != null && !_multiCastGroupIPAddressComponent.isDisposed()) {
			_multiCastGroupIPAddressComponent.removeListener(SWT.Modify, _multicastGroupIPListener);
			// An IP component has four octet boxes; the listener is registered on the component
			// for Modify and on each box for key and focus events, so nine registrations are
			// removed per component.
			_multiCastGroupIPAddressComponent.getIpDigit1().removeKeyListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit2().removeKeyListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit3().removeKeyListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit4().removeKeyListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit1().removeFocusListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit2().removeFocusListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit3().removeFocusListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit4().removeFocusListener(_multicastGroupIPListener);
		}

		if (_multiCastSourceIPAddressComponent != null && !_multiCastSourceIPAddressComponent.isDisposed()) {
			_multiCastSourceIPAddressComponent.removeListener(SWT.Modify, _multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit1().removeKeyListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit2().removeKeyListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit3().removeKeyListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit4().removeKeyListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit1().removeFocusListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit2().removeFocusListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit3().removeFocusListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit4().removeFocusListener(_multicastSourceIPListener);
		}

		if (_multiCastDestIPAddressComponent != null && !_multiCastDestIPAddressComponent.isDisposed()) {
			_multiCastDestIPAddressComponent.removeListener(SWT.Modify, _multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit1().removeKeyListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit2().removeKeyListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit3().removeKeyListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit4().removeKeyListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit1().removeFocusListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit2().removeFocusListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit3().removeFocusListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit4().removeFocusListener(_multicastDestIPListener);
		}

		// The TTL text field has only three registrations, Modify, key and focus, all on the field
		// itself.
		if (_multiCastTTLTxtComponent != null && !_multiCastTTLTxtComponent.isDisposed()) {
			_multiCastTTLTxtComponent.removeListener(SWT.Modify, _multiCastTTLListener);
			_multiCastTTLTxtComponent.removeKeyListener(_multiCastTTLListener);
			_multiCastTTLTxtComponent.removeFocusListener(_multiCastTTLListener);
		}

		// After these removals, changes to the multicast, broadcast and loopback boxes no longer
		// reach their selection listeners until enableModifyListeners adds them back.
		if (_multicastEnabledBtn != null && !_multicastEnabledBtn.isDisposed()) {
			_multicastEnabledBtn.removeSelectionListener(_multicastEnabledSelectionListener);
		}

		if (_broadcastEnabledBtn != null && !_broadcastEnabledBtn.isDisposed()) {
			this._broadcastEnabledBtn.removeSelectionListener(_broadcastEnabledSelectionListener);
		}

		if (_loopbackEnabledBtn != null && !_loopbackEnabledBtn.isDisposed()) {
			this._loopbackEnabledBtn.removeSelectionListener(_loopbackEnabledSelectionListener);
		}

	}

	@Override
	public void enableModifyListeners() {
		// Mirrors disableModifyListeners with the same instances and the same nine registrations
		// per IP component; any listener added here needs a matching removal there, or it stays
		// attached while the page expects listeners to be off.
		super.enableModifyListeners();

		// Same null and disposal guard as in the removal path, so enabling before the widgets
		// exist does nothing.
		if (_multiCastGroupIPAddressComponent != null && !_multiCastGroupIPAddressComponent.isDisposed()) {
			_multiCastGroupIPAddressComponent.addListener(SWT.Modify, _multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit1().addKeyListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit2().addKeyListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit3().addKeyListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit4().addKeyListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit1().addFocusListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit2().addFocusListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit3().addFocusListener(_multicastGroupIPListener);
			_multiCastGroupIPAddressComponent.getIpDigit4().addFocusListener(_multicastGroupIPListener);
		}

		if (_multiCastSourceIPAddressComponent != null && !_multiCastSourceIPAddressComponent.isDisposed()) {
			_multiCastSourceIPAddressComponent.addListener(SWT.Modify, _multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit1().addKeyListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit2().addKeyListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit3().addKeyListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit4().addKeyListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit1().addFocusListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit2().addFocusListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit3().addFocusListener(_multicastSourceIPListener);
			_multiCastSourceIPAddressComponent.getIpDigit4().addFocusListener(_multicastSourceIPListener);
		}

		if (_multiCastDestIPAddressComponent != null && !_multiCastDestIPAddressComponent.isDisposed()) {
			_multiCastDestIPAddressComponent.addListener(SWT.Modify, _multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit1().addKeyListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit2().addKeyListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit3().addKeyListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit4().addKeyListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit1().addFocusListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit2().addFocusListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit3().addFocusListener(_multicastDestIPListener);
			_multiCastDestIPAddressComponent.getIpDigit4().addFocusListener(_multicastDestIPListener);
		}

		if (_multiCastTTLTxtComponent != null && !_multiCastTTLTxtComponent.isDisposed()) {
			_multiCastTTLTxtComponent.addListener(SWT.Modify, _multiCastTTLListener);
			_multiCastTTLTxtComponent.addKeyListener(_multiCastTTLListener);
			_multiCastTTLTxtComponent.addFocusListener(_multiCastTTLListener);
		}

		// createContents has already added these selection listeners once, so this method is meant
		// to follow a call to disableModifyListeners; keep the two methods in step.
		if (_multicastEnabledBtn != null && !_multicastEnabledBtn.isDisposed()) {
			_multicastEnabledBtn.addSelectionListener(_multicastEnabledSelectionListener);
		}

		if (_broadcastEnabledBtn != null && !_broadcastEnabledBtn.isDisposed()) {
			this._broadcastEnabledBtn.addSelectionListener(_broadcastEnabledSelectionListener);
		}

		if (_loopbackEnabledBtn != null && !_loopbackEnabledBtn.isDisposed()) {
			this._loopbackEnabledBtn.addSelectionListener(_loopbackEnabledSelectionListener);
		}

	}

	public Button getMulticastEnabled() {
		return this._multicastEnabledBtn;
	}

	public void setViewForActiveProjectState(boolean projectActiveFlag) {

		// Enables or disables all widgets on the page based on the active
		// project state.
		if (projectActiveFlag) {
			// An active project does not simply enable everything: updateWidgetsEnabledState still
			// checks the editor's project state, the edit permission and each field's own
			// conditions, while an inactive project forces every widget off. In both cases the
			// widget list is rebuilt instead of using the cached _thisPageWidgets.
			updateWidgetsEnabledState(getAllWidgetsForPage(this));
		} else {
			// Disable all widgets for the inactive project.
			enableDisableAllWidgetsOnPage(projectActiveFlag, getAllWidgetsForPage(this));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ArrayList<Control> getAllWidgetsForPage(IDetailsPage page) {
		// The page argument is not used; the list always holds this page's widgets, inherited and
		// UDP-specific alike, and any field not yet created appears as null.
		ArrayList<Control> udpPageWidgets = new ArrayList<Control>();
		udpPageWidgets.add(this._autoCalcCycleTimeBtn);
		udpPageWidgets.add(this._broadcastEnabledBtn);
		udpPageWidgets.add(this._loopbackEnabledBtn);
		udpPageWidgets.add(this._multicastEnabledBtn);
		udpPageWidgets.add(this._receiveInSequenceButton);
		udpPageWidgets.add(this._sendOnlyIfModifiedButton);
		udpPageWidgets.add(this._timeoutEnabledBtn);

		udpPageWidgets.add(this._connectionNameTxt);
		udpPageWidgets.add(this._connectionNameRefactorButton);
		udpPageWidgets.add(this._localPortTxt);
		udpPageWidgets.add(this._partnerPortTxt);
		udpPageWidgets.add(this._timeoutValueTxt);
		udpPageWidgets.add(this._timeoutValueLbl);
		udpPageWidgets.add(this._cycleTimeTxt);
		udpPageWidgets.add(this._transmitDataLengthTxt);
		udpPageWidgets.add(this._receiveDataLengthTxt);

		udpPageWidgets.add(this._partnerIP);
		udpPageWidgets.add(this._multiCastGroupIPAddressComponent);
		udpPageWidgets.add(this._multiCastSourceIPAddressComponent);
		udpPageWidgets.add(this._multiCastDestIPAddressComponent);
		udpPageWidgets.add(this._multiCastTTLTxtComponent);

		// The combo's control is added only when the viewer and its control both exist, so that
		// entry is never null.
		if (this._rawCommTypeComboViewer != null && this._rawCommTypeComboViewer.getControl() != null) {
			udpPageWidgets.add(this._rawCommTypeComboViewer.getControl());
		}

		return udpPageWidgets;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateWidgetsValues(ArrayList<Control> allWidgetsForPage) {

		// Each check box is toggled only when it disagrees with the model; for example, a cleared
		// broadcast box on a connection with broadcast reception enabled is toggled once to
		// checked, and a box that already matches is left alone.
		if (this._autoCalcCycleTimeBtn.getSelection() != getSelectedConnection().isAutoCalcCycleTimeEnabled()) {
			toggleCheckBoxValue(this._autoCalcCycleTimeBtn);
		}

		if (this._broadcastEnabledBtn.getSelection() != getSelectedConnection().isBroadcastReceptionEnabled()) {
			toggleCheckBoxValue(this._broadcastEnabledBtn);

		}

		if (this._loopbackEnabledBtn.getSelection() != getSelectedConnection().isLoopbackReceptionEnabled()) {
			toggleCheckBoxValue(this._loopbackEnabledBtn);
		}

		if (this._multicastEnabledBtn.getSelection() != getSelectedConnection().isMulticastReceptionEnabled()) {
			toggleCheckBoxValue(this._multicastEnabledBtn);
		}

		if (this._receiveInSequenceButton.getSelection() != getSelectedConnection().isReceiveInSequence()) {
			toggleCheckBoxValue(this._receiveInSequenceButton);
		}

		if (this._sendOnlyIfModifiedButton.getSelection() != getSelectedConnection().isSendOnlyIfModified()) {
			toggleCheckBoxValue(this._sendOnlyIfModifiedButton);
		}

		if (this._timeoutEnabledBtn.getSelection() != getSelectedConnection().isTimeoutEnabled()) {
			toggleCheckBoxValue(this._timeoutEnabledBtn);
		}

		// Text fields are compared first and set only on a difference, so setText, and the Modify
		// event it raises in SWT, happens only when the model value has changed.
		String currentModelValue = getSelectedConnection().getConnectionName();
		if (!this._connectionNameTxt.getText().equals(currentModelValue)) {
			this._connectionNameTxt.setText(currentModelValue);
		}

		// Numbers are shown through String.valueOf and compared as text, so a local port of 502
		// appears and is compared as "502".
		currentModelValue = String.valueOf(getSelectedConnection().getLocalPort());
		if (!this._localPortTxt.getText().equals(currentModelValue)) {
			this._localPortTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection().getPartnerPort());
		if (!this._partnerPortTxt.getText().equals(currentModelValue)) {
			this._partnerPortTxt.setText(currentModelValue);
		}

		currentModelValue = String.valueOf(getSelectedConnection().getTimeoutValue());
		if (!this._timeoutValueTxt.getText().equals(currentModelValue)) {
			this._timeoutValueTxt.setText(currentModelValue);
		}

		// With auto-calculated cycle time the field shows the literal text "Auto" instead of a
		// number; otherwise the stored cycle time is shown.
		if (getSelectedConnection().isAutoCalcCycleTimeEnabled()) {
			if (!this._cycleTimeTxt.getText().equals("Auto")) {//$NON-NLS-1$
				this._cycleTimeTxt.setText("Auto");//$NON-NLS-1$
			}

		} else {

			currentModelValue = String.valueOf(getSelectedConnection().getConnectionCycleTime());
			if (!this._cycleTimeTxt.getText().equals(currentModelValue)) {
				this._cycleTimeTxt.setText(currentModelValue);
			}
		}

		// The combo selection is set without a prior comparison, so it is reapplied on every
		// refresh.
		this._rawCommTypeComboViewer.setSelection(new StructuredSelection(getSelectedConnection().getCommunicationType()));

		// A missing transmission data access is shown as "0"; the null check on the text field
		// lets the value pass run even if that field was never created.
		if (this._transmitDataLengthTxt != null) {
			if (getSelectedConnection().getTransmissionDataAccess() == null) {
				currentModelValue = "0";
			} else {
				currentModelValue = String.valueOf(getSelectedConnection().getTransmissionDataAccess().getLength());
			}

			if (!this._transmitDataLengthTxt.getText().equals(currentModelValue)) {
				this._transmitDataLengthTxt.setText(currentModelValue);
			}
		}

		// The reception length follows the same rule: a missing data access gives "0", otherwise
		// the access length as text.
		if (getSelectedConnection().getReceptionDataAccess() != null) {
			currentModelValue = String.valueOf(getSelectedConnection().getReceptionDataAccess().getLength());
			if (!this._receiveDataLengthTxt.getText().equals(currentModelValue)) {
				this._receiveDataLengthTxt.setText(currentModelValue);
			}

		} else if (!this._receiveDataLengthTxt.getText().equals("0")) {
			this._receiveDataLengthTxt.setText("0");
		}

		// The IP components are compared by their whole widget text against the model string and
		// rewritten only when the two differ.
		currentModelValue = getSelectedConnection().getPartnerIP();
		if (!this._partnerIP.getWidgetText().equals(currentModelValue)) {
			this._partnerIP.setWidgetText(currentModelValue);
		}

		currentModelValue = getSelectedConnection().getMulticastGroupIP();
		if (!this._multiCastGroupIPAddressComponent.getWidgetText().equals(currentModelValue)) {
			this._multiCastGroupIPAddressComponent.setWidgetText(currentModelValue);
		}

		currentModelValue = getSelectedConnection().getMulticastSourceIP();
		if (!this._multiCastSourceIPAddressComponent.getWidgetText().equals(currentModelValue)) {
			this._multiCastSourceIPAddressComponent.setWidgetText(currentModelValue);
		}

		currentModelValue = getSelectedConnection().getMulticastDestinationIP();
		if (!this._multiCastDestIPAddressComponent.getWidgetText().equals(currentModelValue)) {
			this._multiCastDestIPAddressComponent.setWidgetText(currentModelValue);
		}

		// The cast to UDPConnection is needed to read the TTL, so the selected connection must be
		// a UDPConnection whenever this runs.
		currentModelValue = String.valueOf(((UDPConnection) getSelectedConnection()).getTimeToLive());
		if (!this._multiCastTTLTxtComponent.getWidgetText().equals(currentModelValue)) {
			this._multiCastTTLTxtComponent.setWidgetText(currentModelValue);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateWidgetsEnabledState(ArrayList<Control> allWidgetsForPage) {

		// Nothing changes while the form or its container is missing, so a page not yet placed in
		// an editor keeps its current states.
		if (this._mform != null && this._mform.getContainer() != null) {
			// The container must be a FormPage whose editor is a ModbusFormEditor; the casts throw
			// otherwise.
			FormPage formEditor = (FormPage) this._mform.getContainer();
			ModbusFormEditor modbusFormEditor = (ModbusFormEditor) formEditor.getEditor();
			boolean isProjectStateActive = modbusFormEditor.isProjectActiveAndModbusSupported();

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
					modbusFormEditor.getModbusConfiguration().getProject());
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class.getName());
			// Widgets are editable only if the project is active with Modbus supported and the
			// authentication service grants the feature expression, evaluated with false as its
			// default; if either check is false, the whole page is disabled.
			boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);

			boolean widgetsEnabled = (isProjectStateActive) && isEnable;

			// Enable or disable all widgets based on project state and permission.
			enableDisableAllWidgetsOnPage(widgetsEnabled, allWidgetsForPage);

			// Remove Refactor Button if not mapped.
			RowData data = (RowData) this._connectionNameRefactorButton.getLayoutData();
			// A mapped connection gets its name text locked and narrowed to 103 pixels to leave
			// room for the refactor button; an unmapped one widens it to 125 and excludes the
			// button from the row layout. This runs whatever widgetsEnabled is, so a mapped name
			// field stays disabled even on an editable page.
			if (super.isConnectionMapped(super.getConnectionFromInput())) {
				this._connectionNameRefactorButton.setImage(getImage());
				this._connectionNameTxt.setEnabled(false);
				this._connectionNameTxt.setLayoutData(new RowData(103, -1/* default height */));
				data.exclude = false;
			} else {
				this._connectionNameTxt.setLayoutData(new RowData(125, -1/* default height */));
				data.exclude = true;
			}
			// Visibility follows the exclude flag so a hidden button takes no space, and packing
			// the parent applies the new widths at once.
			this._connectionNameRefactorButton.setVisible(!data.exclude);
			// Force layout to compute.
			this._connectionNameRefactorButton.getParent().pack();

			// The checks below only turn widgets off, so they must follow the blanket enable call
			// above; on a disabled page they are skipped.
			if (widgetsEnabled) {
				// check the individual fields to enable disable.

				if (!getSelectedConnection().isTimeoutEnabled()) {
					// The timeout value and its label are greyed out when timeout is disabled, and
					// the cycle time text and label when cycle time is auto-calculated.
					this._timeoutValueTxt.setEnabled(false);
					this._timeoutValueLbl.setEnabled(false);
				}
				if (getSelectedConnection().isAutoCalcCycleTimeEnabled()) {
					this._cycleTimeTxt.setEnabled(false);
					this._cycleTimeLabel.setEnabled(false);
				}

				// The multicast rows follow setEnableMulticastIPComponents, which applies its own
				// table of multicast flag and communication type.
				setEnableMulticastIPComponents(getSelectedConnection().isMulticastReceptionEnabled(), getSelectedConnection()
						.getCommunicationType());

				// TRANSMISSION disables the receive-side widgets, including the timeout controls;
				// RECEPTION disables the transmit length and the send-only-if-modified box;
				// TRANSMISSION_RECEPTION and any other value leave the earlier states as they are.
				switch (getSelectedConnection().getCommunicationType()) {
				case TRANSMISSION:
					this._receiveDataLengthTxt.setEnabled(false);
					this._receiveInSequenceButton.setEnabled(false);
					this._timeoutEnabledBtn.setEnabled(false);
					this._timeoutValueLbl.setEnabled(false);
					this._timeoutValueTxt.setEnabled(false);
					break;

				case RECEPTION:
					this._transmitDataLengthTxt.setEnabled(false);
					this._sendOnlyIfModifiedButton.setEnabled(false);
					break;

				case TRANSMISSION_RECEPTION:
				default:
					break;
				}

				// Loopback stays enabled only with multicast on and broadcast off: broadcast on
				// disables it here, and with both off it is disabled just below. Broadcast
				// combined with TRANSMISSION also locks the partner IP.
				if (getSelectedConnection().isBroadcastReceptionEnabled()) {
					if (getSelectedConnection().getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION)) {
						this._partnerIP.setEnabled(false);
					}
					this._loopbackEnabledBtn.setEnabled(false);
				}

				if (!getSelectedConnection().isMulticastReceptionEnabled() && !getSelectedConnection().isBroadcastReceptionEnabled()) {
					this._loopbackEnabledBtn.setEnabled(false);
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getPageIdentifier() {
		// The fixed string is what this page reports as its identifier, so changing it changes how
		// any code comparing identifiers sees the page.
		return "rawudppage"; //$NON-NLS-1$
	}

	/**
	 * To Set focus to the corresponding widget, whose label is been passed.
	 * 
	 * @param gotoWidget
	 */
	@Override
	public void setFocusToWidget(Object gotoWidget) {

		// The map is rebuilt on each call so it holds current widget references; its keys are
		// ModbusPackage model features, so gotoWidget is expected to be such a feature, and any
		// other value finds nothing and returns early.
		HashMap<Object, Object> labelToWidgetMap = populateLabelToControlMap();

		Object widget = labelToWidgetMap.get(gotoWidget);
		if (widget == null) {
			return;
		}

		// We can't give focus directly to disabled button, so give focus to
		// an enabled button.
		if (widget == this._cycleTimeTxt) {
			// When cycle time is auto-calculated the text is disabled, so focus goes to the
			// auto-calculate check box instead; in every branch the target is first scrolled into
			// view.
			if (this._cycleTimeTxt.isEnabled()) {
				DeviceUiUtils.showWithinOverallScrolledForm(this._cycleTimeTxt);
				this._cycleTimeTxt.setFocus();
			} else {
				DeviceUiUtils.showWithinOverallScrolledForm(this._autoCalcCycleTimeBtn);
				this._autoCalcCycleTimeBtn.forceFocus();
			}
		} else if (widget instanceof Button) {
			// Buttons get forceFocus, which in SWT makes the control take focus more insistently
			// than setFocus.
			DeviceUiUtils.showWithinOverallScrolledForm((Button) widget);
			((Button) widget).forceFocus();
		} else if (widget instanceof ComboViewer) {
			// Handle ComboViewer
			DeviceUiUtils.showWithinOverallScrolledForm((Control) ((ComboViewer) widget).getControl());
			((ComboViewer) widget).getControl().setFocus();
		} else {
			// Handle Control. Exception will be thrown if object
			// is not a Control.
			DeviceUiUtils.showWithinOverallScrolledForm((Control) widget);
			((Control) widget).setFocus();
		}

		// The local map is cleared once focus is set; the early return above skips this.
		labelToWidgetMap.clear();
	}

	/**
	 * This method will populate the widget and label map for the UDP
	 * connections.
	 * 
	 * @return {@link HashMap} map of corresponding label to widget
	 */
	private HashMap<Object, Object> populateLabelToControlMap() {
		// Keys are structural features from the shared ModbusPackage.eINSTANCE and values are the
		// widgets that edit them; the communication type maps to the ComboViewer itself rather
		// than its control, which setFocusToWidget handles in its own branch.
		HashMap<Object, Object> labelToWidgetMap = new HashMap<Object, Object>();

		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_LocalPort(), this._localPortTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_PartnerIP(), this._partnerIP);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_PartnerPort(), this._partnerPortTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_BroadcastReceptionEnabled(), this._broadcastEnabledBtn);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_MulticastReceptionEnabled(), this._multicastEnabledBtn);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_LoopbackReceptionEnabled(), this._loopbackEnabledBtn);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_MulticastGroupIP(), this._multiCastGroupIPAddressComponent);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_MulticastSourceIP(), this._multiCastSourceIPAddressComponent);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_MulticastDestinationIP(), this._multiCastDestIPAddressComponent);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getUDPConnection_TimeToLive(), this._multiCastTTLTxtComponent);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled(), this._timeoutEnabledBtn);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_TimeoutValue(), this._timeoutValueTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime(), this._cycleTimeTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getRawConnection_CommunicationType(), this._rawCommTypeComboViewer);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getRawConnection_TransmissionDataAccess(), this._transmitDataLengthTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getRawConnection_ReceptionDataAccess(), this._receiveDataLengthTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getRawConnection_ReceiveInSequence(), this._receiveInSequenceButton);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getRawConnection_SendOnlyIfModified(), this._sendOnlyIfModifiedButton);

		return labelToWidgetMap;
	}

	/**
	 * Adds the scroll enabling mouse listener to all widgets of this page.
	 */
	private void attachAllWidgetsListener() {
		// Uses the full widget list, so every listed field must already exist; the multicast group
		// got the same listener in createMulticastGroup because the group is not part of that
		// list.
		ArrayList<Control> allWidgets = getAllWidgetsForPage(this);
		for (Control widget : allWidgets) {
			widget.addMouseListener(super._enableScrollListener);
		}
	}

}
