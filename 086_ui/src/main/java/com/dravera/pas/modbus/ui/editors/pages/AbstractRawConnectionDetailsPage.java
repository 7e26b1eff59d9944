/*
 * Builds and runs the details form for a raw Modbus connection picked in the connection master
 * list. The form has a network section (name, local port, partner IP and port), a raw data section
 * (transmission type, transmit and receive lengths, two flags) and timeout and cycle-time groups.
 * initialize must run before createContentsFirstStage, which must run before
 * createContentsThirdStage, because each later stage uses the composites, scroll bar and listeners
 * made earlier. Checkbox handlers write to the model through ModbusUICommandController, and
 * factory-made text listeners report to one shared error manager. Code that changes widget text
 * brackets the change with disableModifyListeners/enableModifyListeners so it is not handled as a
 * user edit.
 */
package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.gui.dialog.validation.BasicNameValidation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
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
import com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory;
import com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.ListenerType;
import com.dravera.pas.modbus.ui.listeners.RawConnectionTransmissionTypeSelectionListener;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.ScrolledPageBook;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Shared base for raw connection detail pages. Subclasses give the page identifier that makes
 * widget locators unique, the label provider for the transmission-type combo, and the logic that
 * reloads widget values from the current connection. It listens both to JFace property changes
 * from the plug-in and to notifier topics, and registers and removes those subscriptions in
 * initialize and dispose.
 */
public abstract class AbstractRawConnectionDetailsPage extends AbstractPageUpdate
		implements IDetailsPage, IPropertyChangeListener {

	/**
	 * Key under which each widget stores a locator string with setData. Most locators are a
	 * message text plus getPageIdentifier(), so the same field on two page subclasses gets two
	 * distinct locators.
	 */
	public static final String NAMED_WIDGET_ID = "name";

	/**
	 * Width hint for the transmit and receive data-length text boxes. These boxes take at most
	 * four characters.
	 */
	public static final int DATA_SETTINGS_WIDGET_WIDTH = 45;
	protected IManagedForm _mform;
	protected Composite _parent;
	/**
	 * Connection currently shown on the page. It is set by selectionChanged and is null when the
	 * master selection is not exactly one element.
	 */
	protected Connection _input;
	protected ModbusTextComponent _connectionNameTxt;
	protected Button _connectionNameRefactorButton;
	protected ModbusTextComponent _localPortTxt;
	protected ModbusTextComponent _partnerPortTxt;
	protected Button _timeoutEnabledBtn;
	protected ModbusTextComponent _timeoutValueTxt;
	protected Button _broadcastEnabledBtn;
	protected Button _loopbackEnabledBtn;
	protected Group _transmitParametersGrp;
	protected Group _receiveParametersGrp;
	protected ModbusIPAddressComponent _partnerIP;
	protected Label _timeoutValueLbl;
	protected ComboViewer _rawCommTypeComboViewer;
	protected Group _timeoutValueGrp;
	protected Button _receiveInSequenceButton;
	protected Button _sendOnlyIfModifiedButton;
	protected ModbusTextComponent _transmitDataLengthTxt;
	protected ModbusTextComponent _receiveDataLengthTxt;
	/**
	 * Reports validation errors on the editor's header form, not on this details form. Every
	 * modify listener made by ModifyListenerFactory gets this same instance.
	 */
	protected ModbusErrorManager _errorManager;
	/**
	 * Each of these listeners is registered three ways on its widget (SWT.Modify, key and focus),
	 * and disable/enableModifyListeners remove and re-add all three together.
	 */
	protected AbstractTextWidgetListener _localPortModifyListener;
	protected AbstractTextWidgetListener _partnerPortModifyListener;
	protected AbstractTextWidgetListener _timeoutValueModifyListener;
	protected AbstractTextWidgetListener _transmitDataLengthModifyListener;
	protected AbstractTextWidgetListener _receiveDataLengthModifyListener;
	protected AbstractTextWidgetListener _connectionNameModifyListener;
	protected AbstractIPWidgetListener _partnerIPModifyListener;
	protected AbstractTextWidgetListener _cycleTimeModifyListener;
	protected Group _cycleTimeValueGrp;
	protected Button _autoCalcCycleTimeBtn;
	protected ModbusTextComponent _cycleTimeTxt;
	protected Section _networkSettingsSection;
	protected Label _connectionNameLbl;
	protected Label _cycleComboLbl;
	protected Label _localPortLabel;
	protected Label _partnerIPLbl;
	protected Label _partnerPortLabel;
	protected Label _transmissionTypeLabel;
	protected Label _cycleTimeLabel;
	protected Composite _rawSettingsComposite;
	protected Composite _clientTopMiddleComposite;
	protected Composite _clientTopRightComposite;
	protected Composite _clientComposite;
	protected Composite _clientTopLeftComposite;
	/**
	 * Inner vertical scroll bar found under the parent composite. Mouse handlers work this bar
	 * together with the form's main scroll bar.
	 */
	protected ScrollBar _innerScroll;
	/**
	 * Mouse listener that enables inner scrolling on click. It is created in
	 * createContentsFirstStage before createSection attaches it, and it is attached to more
	 * controls in enableInnerScrollBar.
	 */
	protected MouseListener _enableScrollListener;
	/**
	 * Header form of the owning ModbusFormEditor. The error manager is built on it so that
	 * messages appear in the editor header.
	 */
	protected IManagedForm _headerModbusForm;

	@Override
	public void initialize(IManagedForm mform) {

		// The container must be a ModbusConnectionMasterDetailsPage and its editor a
		// ModbusFormEditor; both casts fail with an exception on any other host.
		_mform = mform;
		ModbusConnectionMasterDetailsPage page = (ModbusConnectionMasterDetailsPage) _mform.getContainer();
		ModbusFormEditor meditor = (ModbusFormEditor) page.getEditor();
		_headerModbusForm = meditor.getHeaderForm();

		// Made here, before any widgets exist, because every ModifyListenerFactory call during
		// content creation needs this manager.
		_errorManager = new ModbusErrorManager(_headerModbusForm);

		// These four subscriptions must match the removals in dispose exactly, topic strings
		// included; otherwise this page keeps getting events after it is closed.
		Activator.getDefault().addPropertyChangeListener(this);
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.interaspect.mapping.update");
		PasNotifier.getInstance().addListener(this,
				"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
		PasNotifier.getInstance().addListener(this,
				"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");

	}

	/**
	 * Suffix added to widget locator strings so that each page subclass gets its own locators.
	 */
	protected abstract String getPageIdentifier();

	/**
	 * Supplies the text shown for each RawCommunicationTypes value in the transmission-type combo.
	 */
	protected abstract LabelProvider getCommunicationTypeComboLabelProvider();

	/**
	 * First build stage. It stores the parent, finds the inner scroll bar, makes the
	 * scroll-enabling listener, then builds the network section and the raw data section and the
	 * name, port and partner IP fields. _parent and _enableScrollListener must be set before
	 * createRawDataSettingsSection runs, because createSection uses both.
	 */
	public void createContentsFirstStage(Composite parent) {

		_parent = parent;
		// The form input is set to whatever connection is current, which may still be null at this
		// point.
		_mform.setInput(_input);
		_innerScroll = MouseWheelScrollUtils.getInnerScrollBar(_parent);
		_enableScrollListener = ModbusCustomListenerCreator.createInnerScrollEnablingListener(_innerScroll);

		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 5;
		layout.leftMargin = 5;
		layout.rightMargin = 2;
		layout.bottomMargin = 2;
		parent.setLayout(layout);

		FormToolkit toolkit = _mform.getToolkit();

		// Network settings section. Its description is set empty and disabled, so only the title
		// bar carries text.
		_networkSettingsSection = toolkit.createSection(parent,
				Section.DESCRIPTION | ExpandableComposite.TITLE_BAR);
		_networkSettingsSection.marginWidth = 10;
		_networkSettingsSection.setText(Messages.MODBUS_DETAILS_SECTION_TITLE);
		_networkSettingsSection.setDescription(""); //$NON-NLS-1$
		_networkSettingsSection.getDescriptionControl().setEnabled(false);
		TableWrapData td = new TableWrapData(2, 16);
		_networkSettingsSection.setLayoutData(td);

		// Level_2
		_clientComposite = toolkit.createComposite(_networkSettingsSection);
		GridLayout clientTopCompositeGL = new GridLayout();
		clientTopCompositeGL.marginHeight = 0;
		clientTopCompositeGL.marginWidth = 0;
		clientTopCompositeGL.numColumns = 1;
		clientTopCompositeGL.horizontalSpacing = 10;
		clientTopCompositeGL.verticalSpacing = 10;
		_clientComposite.setLayout(clientTopCompositeGL);
		_networkSettingsSection.setClient(_clientComposite);

		// Level_3 _clientComposite
		createRawDataSettingsSection(Messages.MODBUS_DATA_SECTION_TITLE, "");

		Composite clientTopLeftComposite = toolkit.createComposite(_clientComposite);
		GridLayout clientTopLeftCompositeGL = new GridLayout();
		clientTopCompositeGL.marginHeight = 0;
		clientTopCompositeGL.marginWidth = 0;
		clientTopCompositeGL.numColumns = 3;
		clientTopCompositeGL.horizontalSpacing = 10;
		clientTopCompositeGL.verticalSpacing = 10;
		clientTopLeftComposite.setLayout(clientTopCompositeGL);
		GridData clientTopCompositeGD = new GridData(SWT.FILL, SWT.FILL, false, true);
		clientTopLeftComposite.setLayoutData(clientTopCompositeGD);

		// Level_4 _clientComposite ->clientTopLeftComposite
		_clientTopLeftComposite = toolkit.createComposite(clientTopLeftComposite);
		clientTopLeftCompositeGL.marginWidth = 0;
		clientTopLeftCompositeGL.marginHeight = 10;
		clientTopLeftCompositeGL.numColumns = 2;
		clientTopLeftCompositeGL.horizontalSpacing = 10;
		clientTopLeftCompositeGL.verticalSpacing = 10;
		_clientTopLeftComposite.setLayout(clientTopLeftCompositeGL);
		GridData clientTopLeftCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		_clientTopLeftComposite.setLayoutData(clientTopLeftCompositeGD);

		// Level_5 _clientComposite ->clientTopLeftComposite
		_clientTopMiddleComposite = toolkit.createComposite(clientTopLeftComposite);
		GridLayout _clientTopMiddleCompositeGL = new GridLayout();
		_clientTopMiddleCompositeGL.marginHeight = 0;
		_clientTopMiddleCompositeGL.marginWidth = 0;
		_clientTopMiddleCompositeGL.numColumns = 1;
		_clientTopMiddleComposite.setLayout(_clientTopMiddleCompositeGL);
		GridData _clientTopMiddleCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		_clientTopMiddleComposite.setLayoutData(_clientTopMiddleCompositeGD);

		// Level_6 _clientComposite ->clientTopLeftComposite
		_clientTopRightComposite = toolkit.createComposite(clientTopLeftComposite);
		GridLayout _clientTopRightCompositeGL = new GridLayout();
		GridData _clientTopRightCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		_clientTopRightCompositeGL.marginHeight = 0;
		_clientTopRightCompositeGL.marginWidth = 0;
		_clientTopRightComposite.setLayout(_clientTopRightCompositeGL);
		_clientTopRightComposite.setLayoutData(_clientTopRightCompositeGD);

		// Level_7 _clientComposite ->_clientTopLeftComposite ->_clientTopMiddleComposite
		createConnectionNameSection(toolkit, _clientTopLeftComposite);

		// Gets the outer client composite as well, because it first adds a blank filler label
		// there before putting the port label and text into the two-column grid.
		createLocalPortSection(toolkit, _clientComposite, _clientTopLeftComposite);

		createPartnerIPSection(toolkit, _clientTopLeftComposite);

		createPartnerPortSection(toolkit, _clientTopLeftComposite);

		// On every repaint, the scroll rate is set again on the nearest ScrolledPageBook ancestor,
		// so that wheel scrolling over this page uses it.
		_clientComposite.addPaintListener(new PaintListener() {

			@Override
			public void paintControl(PaintEvent e) {

				DeviceUiUtils.setScrollRateOnFirstParentOfClass(_clientComposite, ScrolledPageBook.class);

			}
		});

	}

	/**
	 * Last build stage. It depends on _clientTopRightComposite, _rawSettingsComposite,
	 * _innerScroll and the data-length and name widgets from earlier stages. The two groups must
	 * be built before enableInnerScrollBar, which adds mouse listeners to _timeoutValueGrp and
	 * _cycleTimeValueGrp.
	 */
	public void createContentsThirdStage() {

		FormToolkit toolkit = _mform.getToolkit();

		createTimeoutGroup(toolkit, _clientTopRightComposite);

		createCycleTimeGroup(toolkit, _clientTopRightComposite);

		settingFocusToWidgets();

		scrollMouseWheel();

		enableInnerScrollBar();

	}

	/**
	 * Sets the sections for raw data settings section
	 * 
	 * @param title The title for the data settings section
	 */
	protected void createRawDataSettingsSection(String title, String desc) {

		_rawSettingsComposite = createSection(_mform, title, desc, 4);

		FormToolkit toolkit = _mform.getToolkit();
		_transmissionTypeLabel = toolkit.createLabel(_rawSettingsComposite, Messages.TRANSMISSION_TYPE);
		_rawCommTypeComboViewer = new ComboViewer(_rawSettingsComposite, SWT.READ_ONLY);
		GridDataFactory.fillDefaults().applyTo(_rawCommTypeComboViewer.getControl());
		_rawCommTypeComboViewer.setContentProvider(new ArrayContentProvider());
		_rawCommTypeComboViewer.setLabelProvider(getCommunicationTypeComboLabelProvider());
		// The combo lists every value in RawCommunicationTypes.VALUES. The label provider, not
		// this class, decides what each one shows.
		_rawCommTypeComboViewer.setInput(RawCommunicationTypes.VALUES);

		_receiveInSequenceButton = toolkit.createButton(_rawSettingsComposite, Messages.RECEIVE_IN_SEQUENCE,
				SWT.CHECK);
		GridData receiveInSequenceButtonGD = new GridData();
		receiveInSequenceButtonGD.horizontalAlignment = SWT.FILL;
		receiveInSequenceButtonGD.verticalAlignment = SWT.FILL;
		receiveInSequenceButtonGD.grabExcessHorizontalSpace = true;
		receiveInSequenceButtonGD.grabExcessVerticalSpace = true;
		// Spans two of the four equal columns, so the checkbox sits beside the combo and its label
		// on the same row.
		receiveInSequenceButtonGD.horizontalSpan = 2;
		_receiveInSequenceButton.setLayoutData(receiveInSequenceButtonGD);

		_receiveInSequenceButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// Writes the checkbox state straight to the model as soon as it is clicked. This
				// handler has no validation step and does not use the error manager.
				ModbusUICommandController.updateRawReceiveInSequence(getConnectionFromInput(),
						_receiveInSequenceButton.getSelection());

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});

		_transmitParametersGrp = new Group(_rawSettingsComposite, SWT.SHADOW_ETCHED_IN);
		_transmitParametersGrp.setText(Messages.TRANSMIT);
		GridData transmitParametersGrpGD = new GridData();
		transmitParametersGrpGD.horizontalAlignment = SWT.FILL;
		_transmitParametersGrp.setLayoutData(transmitParametersGrpGD);
		GridLayout transmitParametersGrpGL = new GridLayout();
		transmitParametersGrpGL.marginHeight = 5;
		transmitParametersGrpGL.marginWidth = 5;
		transmitParametersGrpGL.numColumns = 2;
		transmitParametersGrpGL.horizontalSpacing = 10;
		transmitParametersGrpGL.verticalSpacing = 10;
		_transmitParametersGrp.setLayout(transmitParametersGrpGL);

		// generalLabelGD and generalTextBoxGD are one pair of objects set on both the transmit and
		// receive widgets. Changing either object changes the layout of both fields.
		GridData generalLabelGD = new GridData();
		generalLabelGD.horizontalAlignment = SWT.FILL;
		generalLabelGD.grabExcessHorizontalSpace = true;

		GridData generalTextBoxGD = new GridData();
		generalTextBoxGD.horizontalAlignment = SWT.FILL;
		generalTextBoxGD.grabExcessHorizontalSpace = false;
		generalTextBoxGD.widthHint = DATA_SETTINGS_WIDGET_WIDTH;

		_transmitDataLengthTxt = new ModbusTextComponent(_transmitParametersGrp, Messages.TRANSMIT_DATA_LENGTH,
				SWT.BORDER | SWT.SINGLE);
		_transmitDataLengthTxt.setLayoutData(generalTextBoxGD);
		_transmitDataLengthTxt.getTextLabel().setLayoutData(generalLabelGD);
		// At most four characters, so the largest length a user can type is 9999.
		_transmitDataLengthTxt.getTextComponent().setTextLimit(4);
		_transmitDataLengthTxt.setData(NAMED_WIDGET_ID,
				Messages.TRANSMIT_DATA_LENGTH_WIDGET_LOCATOR + getPageIdentifier());
		// The factory returns a listener tied to the form, error manager and widget. It is kept in
		// a field so that disable/enableModifyListeners can remove and re-add it.
		_transmitDataLengthModifyListener = ModifyListenerFactory.createListener(
				ListenerType.RAW_TRANSMIT_DATA_LENGTH, _mform, _errorManager, _transmitDataLengthTxt);

		_receiveParametersGrp = new Group(_rawSettingsComposite, SWT.SHADOW_ETCHED_IN);
		_receiveParametersGrp.setText(Messages.RECEIVE);
		GridData receiveParametersGrpGD = new GridData();
		receiveParametersGrpGD.horizontalAlignment = SWT.FILL;
		_receiveParametersGrp.setLayoutData(receiveParametersGrpGD);
		GridLayout receiveParametersGrpGL = new GridLayout();
		receiveParametersGrpGL.marginHeight = 5;
		receiveParametersGrpGL.marginWidth = 5;
		receiveParametersGrpGL.numColumns = 2;
		receiveParametersGrpGL.horizontalSpacing = 10;
		receiveParametersGrpGL.verticalSpacing = 10;
		_receiveParametersGrp.setLayout(receiveParametersGrpGL);
		_receiveDataLengthTxt = new ModbusTextComponent(_receiveParametersGrp, Messages.RECEIVE_DATA_LENGTH,
				SWT.BORDER | SWT.SINGLE);
		_receiveDataLengthTxt.setLayoutData(generalTextBoxGD);
		_receiveDataLengthTxt.getTextLabel().setLayoutData(generalLabelGD);
		_receiveDataLengthTxt.setData(NAMED_WIDGET_ID,
				Messages.RECEIVE_DATA_LENGTH_WIDGET_LOCATOR + getPageIdentifier());
		_receiveDataLengthTxt.getTextComponent().setTextLimit(4);

		_receiveDataLengthModifyListener = ModifyListenerFactory.createListener(
				ListenerType.RAW_RECEIVE_DATA_LENGTH, _mform, _errorManager, _receiveDataLengthTxt);

		_sendOnlyIfModifiedButton = toolkit.createButton(_rawSettingsComposite, Messages.SEND_ONLY_IF_MODIFIED,
				SWT.CHECK);
		GridData sendOnlyIfModifiedGD = new GridData();
		sendOnlyIfModifiedGD.horizontalAlignment = SWT.FILL;
		sendOnlyIfModifiedGD.verticalAlignment = SWT.FILL;
		sendOnlyIfModifiedGD.grabExcessHorizontalSpace = true;
		sendOnlyIfModifiedGD.grabExcessVerticalSpace = true;
		sendOnlyIfModifiedGD.horizontalSpan = 2;
		_sendOnlyIfModifiedButton.setLayoutData(sendOnlyIfModifiedGD);

		_sendOnlyIfModifiedButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				ModbusUICommandController.updateSendOnlyIfModified(getConnectionFromInput(),
						_sendOnlyIfModifiedButton.getSelection());

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});

		// The combo's selection listener is added last, after every widget in this section exists,
		// and it gets this page so it can reach those widgets and the connection.
		_rawCommTypeComboViewer
				.addSelectionChangedListener(new RawConnectionTransmissionTypeSelectionListener(_mform, this));

	}

	/**
	 * Adds the name label, then a row holding the name text box (103 pixels wide) and a 20-by-20
	 * refactor button. The text box checks names with BasicNameValidation and its own modify
	 * listener.
	 */
	protected void createConnectionNameSection(FormToolkit toolkit, Composite clientTopLeftComposite) {

		_connectionNameLbl = toolkit.createLabel(clientTopLeftComposite, Messages.CONNECTION_NAME, SWT.NONE);

		GridData connectionNameLblGD = new GridData();
		_connectionNameLbl.setLayoutData(connectionNameLblGD);
		Composite textComposite = new Composite(clientTopLeftComposite, SWT.NONE);
		RowLayout layout = new RowLayout();

		layout.marginLeft = 0;
		layout.marginRight = 0;
		RowData rowData = new RowData(103, SWT.DEFAULT);

		textComposite.setLayout(layout);
		_connectionNameTxt = new ModbusTextComponent(textComposite, SWT.BORDER);
		_connectionNameTxt.addValidationRules(new BasicNameValidation());
		_connectionNameTxt.setData(NAMED_WIDGET_ID, Messages.CONNECTION_NAME + getPageIdentifier());
		_connectionNameTxt.setLayoutData(rowData);

		_connectionNameModifyListener = ModifyListenerFactory.createListener(ListenerType.CONNECTION_NAME, _mform,
				_errorManager, _connectionNameTxt);

		_connectionNameRefactorButton = new Button(textComposite, SWT.PUSH);
		_connectionNameRefactorButton.setData(NAMED_WIDGET_ID, Messages.CONNECTION_REFACTOR);
		_connectionNameRefactorButton.setLayoutData(new RowData(20, 20));
		_connectionNameRefactorButton.setToolTipText(Messages.Modbus_Refactor_Button_Tooltip);

		_connectionNameRefactorButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {

				// If the user does not accept the unsaved-changes warning, the click stops here
				// and nothing is renamed.
				if (!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
						PASMessages.GeneralUnSavedChangesDialog)) {
					return;
				}
				ModbusFormEditor varFEditor = (ModbusFormEditor) ((FormPage) _mform.getContainer()).getEditor();
				ModbusConfiguration modbusConfiguration = varFEditor.getModbusConfiguration();
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
						.getPasProject(modbusConfiguration.getProject());
				IAuthenticationService authenticationService = ((IAuthenticationService) PASServicePlugin
						.getPASService(IAuthenticationService.class.getName()));
				// The rename dialog opens only when the EDIT_FS_ST_PROJECT feature evaluates true
				// for the project, with false as the fallback. Otherwise the click does nothing.
				boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject,
						"EDIT_FS_ST_PROJECT", false);
				if (isEnable) {
					Shell activeShell = Display.getCurrent().getActiveShell();
					// The dialog gets the name text box, the configuration and the form. When it
					// returns Window.OK the whole editor is saved with a null progress monitor, so
					// the rename is stored immediately.
					int status = new ModbusNameRefactorDialog(activeShell, Messages.Modbus_Refactor_Button,
							_connectionNameTxt, modbusConfiguration, _mform).open();
					// saving the project if name refactored successfully
					if (status == Window.OK) {
						ModbusFormEditor modbusFormEditor = (ModbusFormEditor) ((FormPage) _mform.getContainer())
								.getEditor();
						modbusFormEditor.doSave(new NullProgressMonitor());
					}
				} 
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

	}

	/**
	 * Takes two parents: the filler label spans three columns of the outer composite, while the
	 * port label and text box go into the two-column field grid.
	 */
	protected void createLocalPortSection(FormToolkit toolkit, Composite clientComposite, Composite clientTopLeftComposite) {
		Label fillerLbl = toolkit.createLabel(clientComposite, "", SWT.NONE);
		GridData fillerLblGD = new GridData(SWT.FILL);
		fillerLblGD.horizontalSpan = 3;
		fillerLblGD.horizontalAlignment = SWT.FILL;
		fillerLblGD.grabExcessHorizontalSpace = true;
		fillerLbl.setLayoutData(fillerLblGD);

		_localPortLabel = toolkit.createLabel(clientTopLeftComposite, Messages.PORT, SWT.NONE);
		GridData localPortLblGD = new GridData();
		_localPortLabel.setLayoutData(localPortLblGD);

		_localPortTxt = new ModbusTextComponent(clientTopLeftComposite, SWT.BORDER);
		GridData portTxtGD = new GridData(SWT.FILL);
		_localPortTxt.setLayoutData(portTxtGD);
		_localPortTxt.setData(NAMED_WIDGET_ID, Messages.PORT + getPageIdentifier());
		_localPortModifyListener = ModifyListenerFactory.createListener(ListenerType.LOCAL_PORT, _mform,
				_errorManager, _localPortTxt);

	}

	protected void createPartnerIPSection(FormToolkit toolkit, Composite clientTopLeftComposite) {
		_partnerIPLbl = toolkit.createLabel(clientTopLeftComposite, Messages.PARTNER_IP_ADDRESS, SWT.NONE);
		GridData partnerIPLblGD = new GridData();
		_partnerIPLbl.setLayoutData(partnerIPLblGD);
		// The partner address starts as four "0" octet fields. Its listener is later attached to
		// each octet field for key and focus events.
		_partnerIP = new ModbusIPAddressComponent(clientTopLeftComposite, SWT.BORDER);
		_partnerIP.createIPTextBox(new String[] { "0", "0", "0", "0", }); //$NON-NLS-1$  //$NON-NLS-2$
		_partnerIP.setData(NAMED_WIDGET_ID, Messages.PARTNER_IP_ADDRESS + getPageIdentifier());
		_partnerIPModifyListener = ModifyListenerFactory.createListener(ListenerType.PARTNER_CONNECTION_IP,
				_mform, _errorManager, _partnerIP);

	}

	protected void createPartnerPortSection(FormToolkit toolkit, Composite clientTopLeftComposite) {
		_partnerPortLabel = toolkit.createLabel(clientTopLeftComposite, Messages.PARTNER_PORT, SWT.NONE);
		_partnerPortTxt = new ModbusTextComponent(clientTopLeftComposite, SWT.BORDER);
		GridData partnerPortTxtGD = new GridData(SWT.FILL);
		// A span of one keeps the port box in the value column of the two-column grid, next to its
		// label.
		partnerPortTxtGD.horizontalSpan = 1;
		_partnerPortTxt.setLayoutData(partnerPortTxtGD);
		_partnerPortTxt.setData(NAMED_WIDGET_ID, Messages.PARTNER_PORT + getPageIdentifier());
		_partnerPortModifyListener = ModifyListenerFactory.createListener(ListenerType.PARTNER_PORT, _mform,
				_errorManager, _partnerPortTxt);
	}

	/**
	 * Create Timeout options
	 * 
	 * @param toolkit
	 * @param _clientTopMiddleComposite
	 */
	protected void createTimeoutGroup(FormToolkit toolkit, Composite _clientTopMiddleComposite) {

		_timeoutValueGrp = new Group(_clientTopMiddleComposite, SWT.SHADOW_ETCHED_IN);
		_timeoutValueGrp.setText(Messages.ModbusConnectionDetailsPage_Timeout_GROUP_LABEL);
		GridData timeoutValueGrpGD = new GridData(SWT.FILL, SWT.FILL, false, true);
		_timeoutValueGrp.setLayoutData(timeoutValueGrpGD);
		GridLayout timeoutValueGrpGL = new GridLayout();
		timeoutValueGrpGL.marginHeight = 0;
		timeoutValueGrpGL.marginWidth = 0;
		timeoutValueGrpGL.numColumns = 2;
		timeoutValueGrpGL.horizontalSpacing = 10;
		timeoutValueGrpGL.verticalSpacing = 10;
		_timeoutValueGrp.setLayout(timeoutValueGrpGL);

		// Create timeout enable button
		_timeoutEnabledBtn = toolkit.createButton(_timeoutValueGrp,
				Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable, SWT.CHECK);
		GridData timeoutEnabledBtnGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		timeoutEnabledBtnGD.horizontalSpan = 2;
		_timeoutEnabledBtn.setLayoutData(timeoutEnabledBtnGD);

		_timeoutValueLbl = toolkit.createLabel(_timeoutValueGrp, Messages.ModbusConnectionDetailsPage_TIMEOUT_VALUE,
				SWT.NONE);

		_timeoutValueTxt = new ModbusTextComponent(_timeoutValueGrp, SWT.BORDER | SWT.SINGLE);

		_timeoutValueModifyListener = ModifyListenerFactory.createListener(ListenerType.TIMEOUT_VALUE, _mform,
				_errorManager, _timeoutValueTxt);

		_timeoutEnabledBtn.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean buttonSelection = _timeoutEnabledBtn.getSelection();
				// The enabled flag is written first. When the box is unchecked, the timeout value
				// is set to 10 and the text box is reloaded from the model, so a value typed
				// earlier is replaced, for example 250 becomes 10.
				ModbusUICommandController.updateConnectionTimeoutEnabled(getConnectionFromInput(), buttonSelection);
				if (buttonSelection == false) {
					ModbusUICommandController.updateConnectionTimeoutValue(getConnectionFromInput(), 10);
					_timeoutValueTxt.setText(Integer.toString(getConnectionFromInput().getTimeoutValue()));
				}
				// The label and text box follow the checkbox state, so the value can only be
				// edited while timeout is enabled.
				_timeoutValueLbl.setEnabled(buttonSelection);
				_timeoutValueTxt.setEnabled(buttonSelection);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Not used
			}
		});

		// Right-aligned with a width hint of 120 that grabs spare space, so the box sits at the
		// right edge of the group.
		GridData timeoutTxtGD = new GridData(GridData.HORIZONTAL_ALIGN_END);
		timeoutTxtGD.widthHint = 120;
		timeoutTxtGD.grabExcessHorizontalSpace = true;
		_timeoutValueTxt.setLayoutData(timeoutTxtGD);
		_timeoutValueTxt.setData(NAMED_WIDGET_ID, Messages.CONNECTION_TIMEOUT_VALUE + getPageIdentifier());

		Label timeoutCalculationLbl = toolkit.createLabel(_timeoutValueGrp,
				Messages.ModbusConnectionDetailsPage_TIMEOUT_CALCULATION_DESCRIPTION, SWT.NONE);
		timeoutCalculationLbl.setEnabled(false);
		GridData timeoutCalculationLblGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		timeoutCalculationLblGD.horizontalSpan = 2;
		timeoutCalculationLbl.setLayoutData(timeoutCalculationLblGD);

	}

	/**
	 * The create Cycle Time Group with a check button to auto calculate the Cycle
	 * Time and a Text Box to add the Cycle Time value
	 * 
	 */
	protected void createCycleTimeGroup(FormToolkit toolkit, Composite _clientTopRightComposite) {
		_cycleTimeValueGrp = new Group(_clientTopRightComposite, SWT.SHADOW_ETCHED_IN);
		_cycleTimeValueGrp.setText(Messages.ModbusConnectionDetailsPage_CycleTime_GROUP_LABEL);
		GridData cycleTimeValueGrpGD = new GridData();
		cycleTimeValueGrpGD.horizontalAlignment = SWT.FILL;
		cycleTimeValueGrpGD.grabExcessHorizontalSpace = true;
		cycleTimeValueGrpGD.verticalAlignment = SWT.FILL;
		cycleTimeValueGrpGD.grabExcessVerticalSpace = true;

		_cycleTimeValueGrp.setLayoutData(cycleTimeValueGrpGD);
		GridLayout cycleTimeValueGrpGL = new GridLayout();
		cycleTimeValueGrpGL.marginHeight = 0;
		cycleTimeValueGrpGL.marginWidth = 0;
		cycleTimeValueGrpGL.numColumns = 2;
		cycleTimeValueGrpGL.horizontalSpacing = 10;
		cycleTimeValueGrpGL.verticalSpacing = 10;

		_cycleTimeValueGrp.setLayout(cycleTimeValueGrpGL);

		// Create button Auto update Rate
		createAutoUpdateRateButton(toolkit, _cycleTimeValueGrp);

		// Create cycle time label
		String labelText = Messages.CONNECTION_CYCLE_TIME;
		_cycleTimeLabel = toolkit.createLabel(_cycleTimeValueGrp, labelText, SWT.NONE);
		/*
		 * Create cycle time Text Box Put the string value of Auto to the cycle time
		 * Text Box
		 */
		_cycleTimeTxt = new ModbusTextComponent(_cycleTimeValueGrp, SWT.BORDER | SWT.SINGLE);
		_cycleTimeTxt.setText("Auto");
		_cycleTimeModifyListener = ModifyListenerFactory.createListener(ListenerType.CYCLE_TIME, _mform,
				_errorManager, _cycleTimeTxt);

		GridData cycleTimeTxtGD = new GridData(GridData.HORIZONTAL_ALIGN_END);
		cycleTimeTxtGD.widthHint = 120;
		cycleTimeTxtGD.grabExcessHorizontalSpace = true;
		_cycleTimeTxt.setLayoutData(cycleTimeTxtGD);
		_cycleTimeTxt.setData(NAMED_WIDGET_ID, Messages.CONNECTION_CYCLE_TIME + getPageIdentifier());

	}

	/**
	 * The checkbox is created with plain SWT and then adapted to the toolkit, so it gets the
	 * form's look and keyboard tracking.
	 */
	protected void createAutoUpdateRateButton(FormToolkit toolkit, Composite group) {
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
				boolean buttonSelection = _autoCalcCycleTimeBtn.getSelection();
				// The model flag is written first. The text box and label are then enabled only
				// when auto-calculation is off.
				ModbusUICommandController.updateConnectionAutoCalcCycleTime(getConnectionFromInput(), buttonSelection);
				_cycleTimeTxt.setEnabled(!buttonSelection);
				_cycleTimeLabel.setEnabled(!buttonSelection);

				if (buttonSelection) {

					// Listeners are removed around each setText so the modify listener does not
					// handle the programmatic text as a user edit. For example, it would not try
					// to validate "Auto" as a number.
					disableModifyListeners();
					_cycleTimeTxt.setText("Auto");
					enableModifyListeners();

				} else {

					disableModifyListeners();
					// Shows the model's current cycle time, for example "100", and allows up to
					// eight characters from then on.
					_cycleTimeTxt.setText(String.valueOf(getConnectionFromInput().getConnectionCycleTime()));
					_cycleTimeTxt.getTextComponent().setTextLimit(8);
					enableModifyListeners();

				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Not used
			}
		});
	}

	/**
	 * Makes a titled section on _parent with a grid client of numColumns equal-width columns and
	 * returns the client for the caller to fill. Its expansion listener reflows the whole form so
	 * the height of the sections around it is recalculated.
	 */
	protected Composite createSection(final IManagedForm mform, final String title, final String desc,
			final int numColumns) {

		final ScrolledForm form = mform.getForm();
		FormToolkit toolkit = mform.getToolkit();

		Section _rawDetailsSection = toolkit.createSection(_parent,
				Section.DESCRIPTION | ExpandableComposite.TITLE_BAR);
		_rawDetailsSection.marginWidth = 10;
		_rawDetailsSection.setText(title);
		_rawDetailsSection.setDescription(desc);
		_rawDetailsSection.getDescriptionControl().setEnabled(false);
		// The section grabs horizontal space, so it takes the full width of the parent's table
		// layout.
		TableWrapData td = new TableWrapData(128, 16);
		td.grabHorizontal = true;
		_rawDetailsSection.setLayoutData(td);
		Composite client = toolkit.createComposite(_rawDetailsSection);
		GridLayout glayout = new GridLayout();

		glayout.horizontalSpacing = 10;
		glayout.verticalSpacing = 10;

		glayout.marginHeight = 0;
		glayout.marginWidth = 0;
		glayout.numColumns = numColumns;
		glayout.makeColumnsEqualWidth = true;

		client.setLayout(glayout);

		_rawDetailsSection.setClient(client);
		_rawDetailsSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(false);
			}
		});

		/*
		 * Added Listener to the custom section. So that on clicking the section,
		 * focus will be set on the section and scrolling can be done with mouse wheel
		 * scroll instead of inner scroll bar.
		 */
		_rawDetailsSection.addMouseListener(_enableScrollListener);
		client.addMouseListener(_enableScrollListener);

		return client;
	}

	/**
	 * Get the ConnectionFromInput
	 */
	public RawConnection getConnectionFromInput() {
		return (RawConnection) _input;
	}

	/**
	 * Get the selected connection from the Connection Master Page if exactly one
	 * raw connection is selected, otherwise the connection from the input.
	 */
	public RawConnection getSelectedConnection() {

		// The master's selection is read live on each call. For example, one selected
		// RawConnection is returned directly, while two selected connections, or one that is not
		// raw, fall back to _input.
		ModbusConnectionMasterDetailsPage conMasterDetailPage = (ModbusConnectionMasterDetailsPage) _mform
				.getContainer();
		ModbusConnectionMaster modbusConnMaster = (ModbusConnectionMaster) conMasterDetailPage
				.getModbusConnectionMaster();

		if (modbusConnMaster.getSelectedConnections().size() == 1 && modbusConnMaster.getSelectedConnections()
				.get(0) instanceof RawConnection) {
			return (RawConnection) modbusConnMaster.getSelectedConnections().get(0);
		} else {
			return getConnectionFromInput();
		}
	}

	/**
	 * Returns the Modbus Error Manager
	 */
	public ModbusErrorManager getErrorManager() {
		return _errorManager;
	}

	/**
	 * Refresh the Field values and GUI fields on the correspondingly active current
	 * page.
	 */
	protected abstract void refreshValuesOnlyOnCorrespondingPage();

	/**
	 * Disable the ModifyListeners
	 */
	public void disableModifyListeners() {
		// Disable modify listener for connection name widget
		if (_connectionNameTxt != null && !_connectionNameTxt.isDisposed()) {
			_connectionNameTxt.removeListener(SWT.Modify, _connectionNameModifyListener);
			_connectionNameTxt.removeKeyListener(_connectionNameModifyListener);
			_connectionNameTxt.removeFocusListener(_connectionNameModifyListener);
		}
		if (_partnerIP != null && !_partnerIP.isDisposed()) {
			/*
			 * Partner IP modifyListener,Key listener, focus listener.
			 */
			_partnerIP.removeListener(SWT.Modify, _partnerIPModifyListener);
			_partnerIP.getIpDigit1().removeKeyListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit2().removeKeyListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit3().removeKeyListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit4().removeKeyListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit1().removeFocusListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit2().removeFocusListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit3().removeFocusListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit4().removeFocusListener(_partnerIPModifyListener);
		}

		// Disable modify listener for Local port widget
		if (_localPortTxt != null && !_localPortTxt.isDisposed()) {
			_localPortTxt.removeListener(SWT.Modify, _localPortModifyListener);
			_localPortTxt.removeKeyListener(_localPortModifyListener);
			_localPortTxt.removeFocusListener(_localPortModifyListener);
		}

		// Disable modify listener for Partner port widget
		if (_partnerPortTxt != null && !_partnerPortTxt.isDisposed()) {
			_partnerPortTxt.removeListener(SWT.Modify, _partnerPortModifyListener);
			_partnerPortTxt.removeKeyListener(_partnerPortModifyListener);
			_partnerPortTxt.removeFocusListener(_partnerPortModifyListener);
		}

		// Disable modify listener for Timeout widget
		if (_timeoutValueTxt != null && !_timeoutValueTxt.isDisposed()) {
			_timeoutValueTxt.removeListener(SWT.Modify, _timeoutValueModifyListener);
			_timeoutValueTxt.removeKeyListener(_timeoutValueModifyListener);
			_timeoutValueTxt.removeFocusListener(_timeoutValueModifyListener);
		}

		// Disable modify listeners for TransmitDataLength info and ReceiveDataLength
		// info
		if (_transmitDataLengthTxt != null && !_transmitDataLengthTxt.isDisposed()) {
			_transmitDataLengthTxt.removeListener(SWT.Modify, _transmitDataLengthModifyListener);
			_transmitDataLengthTxt.removeKeyListener(_transmitDataLengthModifyListener);
			_transmitDataLengthTxt.removeFocusListener(_transmitDataLengthModifyListener);
		}
		if (_receiveDataLengthTxt != null && !_receiveDataLengthTxt.isDisposed()) {
			_receiveDataLengthTxt.removeListener(SWT.Modify, _receiveDataLengthModifyListener);
			_receiveDataLengthTxt.removeKeyListener(_receiveDataLengthModifyListener);
			_receiveDataLengthTxt.removeFocusListener(_receiveDataLengthModifyListener);
		}

		// Disable modify listeners for Cycle time in milliseconds
		if (_cycleTimeTxt != null && !_cycleTimeTxt.isDisposed()) {
			_cycleTimeTxt.removeListener(SWT.Modify, _cycleTimeModifyListener);
			_cycleTimeTxt.removeKeyListener(_cycleTimeModifyListener);
			_cycleTimeTxt.removeFocusListener(_cycleTimeModifyListener);

		}
	}

	/**
	 * Enable the ModifyListener
	 */
	public void enableModifyListeners() {
		// Enable modify listener for connection name widget
		if (_connectionNameTxt != null && !_connectionNameTxt.isDisposed()) {
			_connectionNameTxt.addListener(SWT.Modify, _connectionNameModifyListener);
			_connectionNameTxt.addKeyListener(_connectionNameModifyListener);
			_connectionNameTxt.addFocusListener(_connectionNameModifyListener);
		}

		if (_partnerIP != null && !_partnerIP.isDisposed()) {
			/*
			 * Partner IP modifyListener,Key listener, focus listener.
			 */
			_partnerIP.addListener(SWT.Modify, _partnerIPModifyListener);
			_partnerIP.getIpDigit1().addKeyListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit2().addKeyListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit3().addKeyListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit4().addKeyListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit1().addFocusListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit2().addFocusListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit3().addFocusListener(_partnerIPModifyListener);
			_partnerIP.getIpDigit4().addFocusListener(_partnerIPModifyListener);
		}
		// Enable modify listener for Local port widget
		if (_localPortTxt != null && !_localPortTxt.isDisposed()) {
			_localPortTxt.addListener(SWT.Modify, _localPortModifyListener);
			_localPortTxt.addKeyListener(_localPortModifyListener);
			_localPortTxt.addFocusListener(_localPortModifyListener);
		}
		// Enable modify listener for Partner port widget
		if (_partnerPortTxt != null && !_partnerPortTxt.isDisposed()) {
			_partnerPortTxt.addListener(SWT.Modify, _partnerPortModifyListener);
			_partnerPortTxt.addKeyListener(_partnerPortModifyListener);
			_partnerPortTxt.addFocusListener(_partnerPortModifyListener);
		}

		// Enable modify listener for Timeout widget
		if (_timeoutValueTxt != null && !_timeoutValueTxt.isDisposed()) {
			_timeoutValueTxt.addListener(SWT.Modify, _timeoutValueModifyListener);
			_timeoutValueTxt.addKeyListener(_timeoutValueModifyListener);
			_timeoutValueTxt.addFocusListener(_timeoutValueModifyListener);
		}

		// Enable modify listeners for TransmitDataLength info and ReceiveDataLength
		if (_transmitDataLengthTxt != null && !_transmitDataLengthTxt.isDisposed()) {
			_transmitDataLengthTxt.addListener(SWT.Modify, _transmitDataLengthModifyListener);
			_transmitDataLengthTxt.addKeyListener(_transmitDataLengthModifyListener);
			_transmitDataLengthTxt.addFocusListener(_transmitDataLengthModifyListener);
		}
		if (_receiveDataLengthTxt != null && !_receiveDataLengthTxt.isDisposed()) {
			_receiveDataLengthTxt.addListener(SWT.Modify, _receiveDataLengthModifyListener);
			_receiveDataLengthTxt.addKeyListener(_receiveDataLengthModifyListener);
			_receiveDataLengthTxt.addFocusListener(_receiveDataLengthModifyListener);
		}

		// Enable modify listeners for Cycle time in milliseconds
		if (_cycleTimeTxt != null && !_cycleTimeTxt.isDisposed()) {
			_cycleTimeTxt.addListener(SWT.Modify, _cycleTimeModifyListener);
			_cycleTimeTxt.addKeyListener(_cycleTimeModifyListener);
			_cycleTimeTxt.addFocusListener(_cycleTimeModifyListener);

		}

	}

	/**
	 * Getter method for the modbusTextComponent(Local port text box) present on UI
	 */
	public ModbusTextComponent getLocalPortTxt() {
		return _localPortTxt;
	}

	/**
	 * Getter method for the modbusTextComponent(Partner port text box) present on UI
	 */
	public ModbusTextComponent getPartnerPortTxt() {
		return _partnerPortTxt;
	}

	/**
	 * Getter method for the IPAddressComponent(Partner IP Address Component) present
	 * on UI
	 */
	public IPAddressComponent getPartnerIPAddress() {
		return _partnerIP;
	}

	/**
	 * Required by IDetailsPage. Edits are written to the model as they happen, so there is nothing
	 * to commit here.
	 */
	public void commit(boolean onSave) {
		// Not used
	}

	public void setFocus() {
		// Not used
	}

	/**
	 * Removes the property-change listener and the three notifier topics added in initialize.
	 * Widgets are left to their parent composite.
	 */
	public void dispose() {
		Activator.getDefault().removePropertyChangeListener(this);
		PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.interaspect.mapping.update");
		PasNotifier.getInstance().removeListener(this,
				"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
		PasNotifier.getInstance().removeListener(this,
				"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");
	}

	/**
	 * Always reports clean and up to date, so the managed form never asks this page to commit or
	 * refresh for those reasons.
	 */
	public boolean isDirty() {
		return false;
	}

	public boolean isStale() {
		return false;
	}

	public void refresh() {
		// Not used
	}

	/**
	 * Returns false, so the form never hands input to this page by this route. Input arrives only
	 * through selectionChanged.
	 */
	public boolean setFormInput(Object input) {
		return false;
	}

	public IManagedForm getForm() {

		return _mform;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		FormPage page = (FormPage) _mform.getContainer();
		String modbusConfigId = ((ModbusFormEditor) page.getEditor()).getModbusConfiguration().getId();
		if (event.getProperty().equals("ModelChanged") && event.getNewValue().equals(modbusConfigId)) {
			refreshValuesOnlyOnCorrespondingPage();
		}
	}

	@Override
	public void selectionChanged(IFormPart part, ISelection selection) {
		// A single selected element becomes the input. An empty or multiple selection clears it to
		// null, and the page is not refreshed in that case.
		IStructuredSelection ssel = (IStructuredSelection) selection;
		if (ssel.size() == 1) {
			_input = (Connection) ssel.getFirstElement();
			_mform.setInput(_input);
			// This are required to update the detailed page with the newly selected
			// Connection object
			disableModifyListeners();
			refresh();
			enableModifyListeners();
		} else {
			_input = null;
			_mform.setInput(_input);
		}
	}

	/**
	 * Getting the image for the edit and lock action.
	 */
	protected Image getImage(boolean projectActive, ModbusFormEditor modbusFormEditor) {
		Device device = (ModbusModelUtils.getDevice(modbusFormEditor.getModbusConfiguration()));
		IAuthenticationService authenticationService = ((IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class));
		boolean isEnable = authenticationService.evaluateFeatureExpression(device,
				"EDIT_FS_ST_PROJECT", false);
		if ( projectActive && isEnable) {
			return ContainerEditPlugin.INSTANCE.getBundledImage("gif/edit");
		 } else {
			return ContainerEditPlugin.INSTANCE.getBundledImage("gif/lock");
		}
	}

	/**
	 * Works out whether the project is active from the owning editor, then chooses the icon with
	 * the two-argument overload.
	 */
	protected Image getImage() {
		FormPage formPage = (FormPage) _mform.getContainer();
		ModbusFormEditor modbusFormEditor = ((ModbusFormEditor) formPage.getEditor());
		boolean isProjectStateActive = modbusFormEditor.isProjectActiveAndModbusSupported();
		return getImage(isProjectStateActive, modbusFormEditor);
	}

	@Override
	protected void forceRefreshPostMappingUpdate() {
		FormPage formPage = (FormPage) _mform.getContainer();

		formPage.getSite().getShell().getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshValuesOnlyOnCorrespondingPage();
			}
		});
	}

	/**
	 * Add Mouse listener to forms Sections and Client.
	 */
	private void enableInnerScrollBar() {

		_networkSettingsSection.addMouseListener(_enableScrollListener);
		_mform.getForm().addMouseListener(_enableScrollListener);
		_parent.addMouseListener(_enableScrollListener);
		_clientComposite.addMouseListener(_enableScrollListener);
		_transmitParametersGrp.addMouseListener(_enableScrollListener);
		_cycleTimeValueGrp.addMouseListener(_enableScrollListener);
		_receiveParametersGrp.addMouseListener(_enableScrollListener);
		_timeoutValueGrp.addMouseListener(_enableScrollListener);
		_rawSettingsComposite.addMouseListener(_enableScrollListener);

	}

	/**
	 * Added the Mouse wheel listener to scroll the forms Up and down with the mouse
	 * wheel.
	 */
	private void scrollMouseWheel() {

		// One wheel listener works both the form's main vertical bar and the inner scroll bar, and
		// it is added to the parent, both sections' controls and the form itself.
		ScrollBar mainScroll = _mform.getForm().getVerticalBar();
		Listener wheelScrollListener = ModbusCustomListenerCreator.createMouseWheelListenerTwoScrolls(mainScroll,
				_innerScroll, _mform);
		_parent.addListener(SWT.MouseWheel, wheelScrollListener);
		_networkSettingsSection.addListener(SWT.MouseWheel, wheelScrollListener);
		_mform.getForm().addListener(SWT.MouseWheel, wheelScrollListener);
		_rawSettingsComposite.addListener(SWT.MouseWheel, wheelScrollListener);

	}

	/**
	 * Set Focus to the Transmit Data Length and Receive Data length, whenever mouse
	 * is clicked on the parent forms, client, and settings form
	 */
	private void settingFocusToWidgets() {

		MouseListener clientFocusGainerListenerSend = ModbusCustomListenerCreator
				.createMouseListener(_transmitDataLengthTxt);
		MouseListener clientFocusGainerListenerReceive = ModbusCustomListenerCreator
				.createMouseListener(_receiveDataLengthTxt);
		MouseListener nwSettingsFocusGainerListener = ModbusCustomListenerCreator
				.createMouseListener(_connectionNameTxt);
		_networkSettingsSection.addMouseListener(nwSettingsFocusGainerListener);
		_parent.addMouseListener(clientFocusGainerListenerSend);
		_parent.addMouseListener(clientFocusGainerListenerReceive);
		_mform.getForm().addMouseListener(clientFocusGainerListenerSend);
		_mform.getForm().addMouseListener(clientFocusGainerListenerReceive);
		_rawSettingsComposite.addMouseListener(clientFocusGainerListenerSend);
		_rawSettingsComposite.addMouseListener(clientFocusGainerListenerReceive);

	}

}
