package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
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
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledPageBook;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/** Abstract class combining the common properties and behaviors of the <i>IDetailsPage</i> of the <i>Modbus connection</i> and <i>address</i>
 *  
 *  The class contains also the common definitions of widgets for both MB connection and MB Address pages 
 *  
*/
public abstract class AbstractModbusDetailsPage extends AbstractPageUpdate implements IDetailsPage, IPropertyChangeListener
{

	/** Constant representing the name widget identifier */
	protected static final String NAMED_WIDGET_ID = "name";
	
	/** Non-specified default width for all data in the MB details page */
	public static final int DATA_SETTINGS_WIDGET_WIDTH = 45;


	/** The managed form of its IDetails page master*/
	protected IManagedForm _mform;

	/** The input object */
	protected Connection _input;

	/** The parent composite for this page */
	protected Composite _parent;
	/** The client composite , displays the ModbusConnectionDetails */
	private Composite _clientComposite;
	/** The client composite for the connection name, port and partner IP widgets */
	protected Composite _clientTopLeftComposite;
	/** The client middle composite for the keepalive widgets */
	private Composite _clientTopMiddleComposite;
	/** The client right composite for the timeout widgets */
	protected Composite _clientTopRightComposite;
	/** The settings section*/
	private  Section _networkSettingsSection;
	/** The error manager of the currently displayed connection page */
	protected ModbusErrorManager _errorManager;	
	/** The timeout enabled button widget */
	protected Button _timeoutEnabledBtn;
	/** The keepalive enabled button widget */
	protected Button _keepAliveEnabledBtn;
	/** The auto timing button widget */
	protected Button _autoCalcCycleTimeBtn;
	/** The connection name label widget */ 
	protected Label _connectionNameLbl;
	/** The partner IP label widget */
	private Label _partnerIPLbl;
	/** The timeout value label widget */
	protected Label _timeoutValueLbl;
	/** The transmission type combo box widget */
	protected ComboViewer _transmissionTypeCombo;
	/** The connection name text widget */
	protected ModbusTextComponent _connectionNameTxt;
	/** The connection name refactor button widget */
	protected Button _connectionNameRefactorButton;
	/** The local port text widget */
	protected ModbusTextComponent _localPortTxt;
	/** The partner port text widget */
	protected ModbusTextComponent _partnerPortTxt;
	/** The timeout keep alive value text widget */
	protected ModbusTextComponent _keepAliveTimeoutTxt;
	/** The keep alive interval value text widget */
	protected ModbusTextComponent _keepAliveIntervalTxt;
	/** The timeout value text widget */
	protected ModbusTextComponent _timeoutValueTxt;
	/** The partner IP address text widget */
	protected ModbusIPAddressComponent _partnerIP;
	/** The connection name modify listener*/
	protected AbstractTextWidgetListener _connectionNameModifyListener;
	/** The local port modify listener*/
	private AbstractTextWidgetListener _localPortModifyListener;
	/** The partner port modify listener*/
	private AbstractTextWidgetListener _partnerPortModifyListener;
	/** The keep alive timeout modify listener*/
	private AbstractTextWidgetListener _keepAliveModifyListener;
	/** The keep alive interval modify listener*/
	private AbstractTextWidgetListener _keepAliveIntervalModifyListener;
	/** The timeout parameter modify listener*/
	private AbstractTextWidgetListener _timeoutKeepAliveModifyListener;
	/** The partner IP modify listener*/
	private AbstractIPWidgetListener _partnerIPModifyListener;
	/** Keep alive parameters group*/
	private Group _keepAliveParametersGrp;
	/** Timeout parameter group*/
	private Group _timeoutValueGrp;
	/** The ScrollBar for the details page. */
	protected ScrollBar _innerScroll;
	/** The listener which enables the scroll on custom widgets. */
	protected MouseListener _enableInnerScrollListener;
	
	/** The managed form for the header */
	protected IManagedForm headerModbusForm;

	/** Inherited method which will refresh the specific values depending on the page */
	protected abstract void refreshValuesOnlyOnCorrespondingPage();
	/**
	 * Pure Abstract method for creating the connection name section.
	 * 
	 * @param toolkit
	 *            The toolkit used to customize the create section with.
	 * @param parent
	 *            The parent where the section will be created.
	 */
	public abstract void createConnectionNameSection(FormToolkit toolkit, Composite parent);
	
	/**
	 * Gets the manged form.
	 * 
	 * @return Returns the managed form.
	 */
	public IManagedForm getForm()
	{
		return _mform;
	}		
	
	/**
	 * Gets the parent composite and padding on which the form has been built.
	 * 
	 * @return Returns the parent composite where the figure is drawn.
	 */
	public Composite getParent()
	{
		return _parent;
	}

	/**
	 * Getter for the error manager.
	 * 
	 * @return The error manager for the details page. 
	 */
	public ModbusErrorManager getErrorManager()
	{
		return _errorManager;
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.IFormPart#initialize(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	public void initialize(IManagedForm mform)
	{
		_mform = mform;
		// This assumes the details page is always hosted in a ModbusConnectionMasterDetailsPage
		// whose editor is a ModbusFormEditor; any other container fails the cast.
		ModbusConnectionMasterDetailsPage page = (ModbusConnectionMasterDetailsPage) _mform.getContainer();
		ModbusFormEditor meditor = (ModbusFormEditor) page.getEditor();
		headerModbusForm = meditor.getHeaderForm();
		// Errors are reported in the editor's header form, not in this page's own form.
		_errorManager = new ModbusErrorManager(headerModbusForm);
		// Every listener registered here is removed again in dispose(); keep both lists in step,
		// or the page stays referenced after it closes.
		Activator.getDefault().addPropertyChangeListener(this);
		
		// add the listener on mapping updates  
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.interaspect.mapping.update");
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");
	}

	/**
	 * Creates the form part.
	 * 
	 * @param parent
	 *            The parent form.
	 */
	public void createContentsFirstStage(Composite parent)
	{
			_parent = parent;			
			// _input may still be null at this point; the real input arrives later through
			// selectionChanged.
			_mform.setInput(_input);
			// The inner scroll bar is resolved once, from the parent passed in here, and the
			// enabling listener is built around it.
			_innerScroll = MouseWheelScrollUtils.getInnerScrollBar(parent);
			_enableInnerScrollListener = ModbusCustomListenerCreator.createInnerScrollEnablingListener(_innerScroll);
			TableWrapLayout layout = new TableWrapLayout();
			layout.topMargin=5;
			layout.leftMargin=5;
			layout.rightMargin=2;
			layout.bottomMargin=2;
			parent.setLayout(layout);
			FormToolkit toolkit = _mform.getToolkit();
			// Network Settings Section for the details of the connection (Adding details corresponding to the input connection)
			_networkSettingsSection = toolkit.createSection(parent,
					Section.TITLE_BAR | Section.DESCRIPTION);
			_networkSettingsSection.marginWidth = 10;
			_networkSettingsSection.setText(Messages.MODBUS_DETAILS_SECTION_TITLE);
			// An empty description is set so the description control exists and can be disabled on
			// the next line.
			_networkSettingsSection.setDescription("");
			_networkSettingsSection.getDescriptionControl().setEnabled(false);
			TableWrapData td = new TableWrapData(TableWrapData.LEFT, TableWrapData.FILL);
			td.grabHorizontal = true;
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
			// Create the composite Widgets for Connection settings
			 Composite clientTopLeftComposite = toolkit.createComposite(_clientComposite);
			 GridLayout clientTopLeftCompositeGL = new GridLayout();
			 // The new settings are written to clientTopCompositeGL, the layout already set on
			 // _clientComposite, so that composite ends up with three columns;
			 // clientTopLeftCompositeGL stays untouched until it is filled for the inner left
			 // composite.
			 clientTopCompositeGL.marginHeight = 0;
			 clientTopCompositeGL.marginWidth = 0;
			 clientTopCompositeGL.numColumns = 3;
			 clientTopCompositeGL.horizontalSpacing = 10;
			 clientTopCompositeGL.verticalSpacing = 10;
			 
			 // This shares one GridLayout instance between _clientComposite and
			 // clientTopLeftComposite; a later change to it affects both composites.
			 clientTopLeftComposite.setLayout(clientTopCompositeGL);
			 GridData clientTopCompositeGD = new GridData(SWT.BEGINNING, SWT.FILL, true, true);
			 clientTopLeftComposite.setLayoutData(clientTopCompositeGD);
			 
			// Left layout Composite(Creating and filling with right widget)
			 _clientTopLeftComposite = toolkit.createComposite(clientTopLeftComposite);
			 // This layout is created above but only configured here, for the name, port and IP
			 // rows in two columns (label, widget).
			 clientTopLeftCompositeGL.marginWidth = 0;			
			 clientTopLeftCompositeGL.marginHeight = 10;
			 clientTopLeftCompositeGL.numColumns = 2;
			 clientTopLeftCompositeGL.horizontalSpacing = 10;
			 clientTopLeftCompositeGL.verticalSpacing = 10;
			 _clientTopLeftComposite.setLayout(clientTopLeftCompositeGL);
			 GridData clientTopLeftCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
			 _clientTopLeftComposite.setLayoutData(clientTopLeftCompositeGD);
			
			// Middle layout Composite(Creating and filling with right widget)
			 _clientTopMiddleComposite = toolkit.createComposite(clientTopLeftComposite);	
			 GridLayout _clientTopMiddleCompositeGL = new GridLayout();
			 _clientTopMiddleCompositeGL.marginHeight = 0;		
			 _clientTopMiddleCompositeGL.marginWidth = 0;
			 _clientTopMiddleCompositeGL.numColumns = 1;			
			 _clientTopMiddleComposite.setLayout(_clientTopMiddleCompositeGL);
			 GridData _clientTopMiddleCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);			 			
			 _clientTopMiddleComposite.setLayoutData(_clientTopMiddleCompositeGD);

			 _clientTopRightComposite = toolkit.createComposite(clientTopLeftComposite);
			 GridLayout _clientTopRightCompositeGL = new GridLayout();
			 GridData _clientTopRightCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
			 _clientTopRightCompositeGL.marginHeight = 0;		
			 _clientTopRightCompositeGL.marginWidth = 0;
			 _clientTopRightComposite.setLayout(_clientTopRightCompositeGL);
			 _clientTopRightComposite.setLayoutData(_clientTopRightCompositeGD);
			 // The three top composites must exist before these calls, because each section adds
			 // its widgets to one of them.
			 createConnectionNameSection(toolkit,_clientTopLeftComposite);
			 // _clientComposite receives a filler label spanning three columns, while the port
			 // label and text go to the left composite.
			 createLocalPortSection(toolkit, _clientComposite, _clientTopLeftComposite);
			 createPartnerIPSection(toolkit, _clientTopLeftComposite);
			 createPartnerPortSection(toolkit, _clientTopLeftComposite);
			 createKeepAliveGroup(toolkit, _clientTopMiddleComposite);
			 createTimeOutGroup(toolkit, _clientTopRightComposite);
			 
			 _clientComposite.addPaintListener(new PaintListener()
			 {
				 /*
				   * Sets the scroll rate on the first ScrolledPageBook parent of the client composite.
				   */
				  public void paintControl(PaintEvent e)
				  {
					  // This runs on every paint of the client composite, not only once.
					  DeviceUiUtils.setScrollRateOnFirstParentOfClass(_clientComposite, ScrolledPageBook.class);
				  }
			 });
		    ScrollBar mainScroll = _mform.getForm().getVerticalBar();
			// This must come after all create calls above, since it attaches listeners to the
			// widgets and groups they create; calling it earlier throws a NullPointerException.
			enableInnerScrollBar();
			// The wheel listener gets both the form's main scroll bar and the inner one, so wheel
			// events on the parent can drive either one.
			Listener wheelScrollListener = ModbusCustomListenerCreator.createMouseWheelListenerTwoScrolls(mainScroll, _innerScroll, _mform);
			_parent.addListener(SWT.MouseVerticalWheel,wheelScrollListener);
			MouseListener formFocusListener = ModbusCustomListenerCreator.createFocusFormMouseListener(_mform);
			_mform.getForm().addMouseListener(formFocusListener);
	}
	/** Handles the selection of another connection element of the appropriate selected node. Called on selection of connection node
	 *  here the a real time update of the page is performed in the appropriate methods based on log state and connection type 
	 */
	@Override
	public void selectionChanged(IFormPart part, ISelection selection)
	{
		IStructuredSelection ssel = (IStructuredSelection) selection;
		// Only a selection of exactly one element shows details; an empty selection or several
		// elements clear the input and skip the refresh.
		if (ssel.size() == 1)
		{
			// Only one connection selected, we show its details
			this._input = (Connection)ssel.getFirstElement();
			this._mform.setInput(_input);
			// Important for the real time updates of application
			refresh();
		}
		else
		{
			// Several connections selected, we show none
			this._input = null;
			this._mform.setInput(_input);
		}
	}

	/** Nothing is committed from the widgets */
	@Override
	public void commit(boolean onSave)
	{
		// only model based commit would be done
	}

	@Override
	public void setFocus() {
		
	}

	@Override
	public void dispose()
	{
		// These must mirror the registrations in initialize(), with the same topic strings.
		Activator.getDefault().removePropertyChangeListener(this);
		PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.interaspect.mapping.update");
		PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
		PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");		
	}

	@Override
	public boolean isDirty()
	{
		// The page never reports unsaved state, since changes go to the model through command
		// calls rather than through commit.
		return false;
	}

	@Override
	public boolean isStale()
	{
		return false;
	}

	public boolean setFormInput(Object input) {
		return false;
	}

	/**
	 * Creates the label and text widget for the local port setting for Modbus Configuration.
	 *
	 * @param toolkit
	 *            The toolkit used.
	 * @param parent
	 *            The composite in which a filler label is added.
	 * @param clientTopLeftComposite
	 *            the parent composite of the text widget.
	 */
	private void createLocalPortSection(FormToolkit toolkit, Composite parent, Composite clientTopLeftComposite)
	{
		// Filler label spanning three columns
		Label fillerLbl = toolkit.createLabel(parent, "", SWT.NONE);
		// SWT.FILL is passed here as a style value and does not set alignment; the alignment is
		// set explicitly on the next lines.
		GridData fillerLblGD = new GridData(SWT.FILL);
		fillerLblGD.horizontalSpan=3;
		fillerLblGD.horizontalAlignment=SWT.FILL;
		fillerLblGD.grabExcessHorizontalSpace = true;
		fillerLbl.setLayoutData(fillerLblGD);
		
		// Local port label widget
		Label localPortLbl = toolkit.createLabel(_clientTopLeftComposite,
				Messages.PORT, SWT.NONE);
		GridData localPortLblGD = new GridData();
		localPortLbl.setLayoutData(localPortLblGD);
		_localPortTxt = new ModbusTextComponent(clientTopLeftComposite,
				SWT.BORDER);
		GridData portTxtGD = new GridData(SWT.FILL);
		_localPortTxt.setLayoutData(portTxtGD);
		// The widget name is the label text plus the page identifier, so the same field on the
		// connection page and on the address page gets a distinct name.
		_localPortTxt.setData(NAMED_WIDGET_ID,Messages.PORT + getPageIdentifier());

		// Add modify listeners
		_localPortModifyListener = 
				com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.LOCAL_PORT, _mform,_errorManager, _localPortTxt);
	}

	/**
	 * Creates the label and text widget for the Partner IP setting for Modbus Configuration.
	 *
	 * @param toolkit
	 *            The toolkit used.
	 * @param parent
	 *            the parent composite of the widget on which this widget will be added.
	 */
	private void createPartnerIPSection(FormToolkit toolkit, Composite parent)
	{
		_partnerIPLbl = toolkit.createLabel(parent,
				Messages.PARTNER_IP_ADDRESS, SWT.NONE);
		GridData partnerIPLblGD = new GridData();
		_partnerIPLbl.setLayoutData(partnerIPLblGD);
		_partnerIP = new ModbusIPAddressComponent(parent, SWT.BORDER);
		// The IP box starts with four "0" fields until real values are loaded.
		_partnerIP.createIPTextBox(new String[]{"0", "0", "0", "0"});
		_partnerIP.setData(NAMED_WIDGET_ID,
				Messages.PARTNER_IP_ADDRESS + getPageIdentifier());
		
		_partnerIPModifyListener = 
				com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.createListener(com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.ListenerType.PARTNER_CONNECTION_IP, _mform,_errorManager, _partnerIP);
	}

	/**
	 * Creates the label and text widget for the Partner Port setting for Modbus Configuration.
	 *
	 * @param toolkit
	 *            The toolkit used.
	 * @param parent
	 *            the parent composite of the widget on which this widget will be added.
	 */
	private void createPartnerPortSection(FormToolkit toolkit, Composite parent)
	{
		// Partner Port label widget
		toolkit.createLabel(parent,
				Messages.PARTNER_PORT, SWT.NONE);
		// Partner port text widget
		_partnerPortTxt = new ModbusTextComponent(parent, SWT.BORDER);
		GridData partnerPortTxtGD = new GridData(SWT.FILL);
		partnerPortTxtGD.horizontalSpan = 1;
		_partnerPortTxt.setLayoutData(partnerPortTxtGD);
		_partnerPortTxt.setData(NAMED_WIDGET_ID,
				Messages.PARTNER_PORT + getPageIdentifier());
		
		// Add modify listeners
		_partnerPortModifyListener = 
				com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.createListener(com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.ListenerType.PARTNER_PORT, _mform,_errorManager, _partnerPortTxt);
	}

	/**
	 * Creates the group and its contents for the Keep alive parameters consisting of the button to enable, timeout parameter text box and keep alive interval text box.
	 *
	 * @param toolkit
	 *            the toolkit.
	 * @param parent
	 *            The parent composite of the group.
	 */
	private void createKeepAliveGroup(FormToolkit toolkit, Composite parent)
	{
		// Group for keep alive parameters
		_keepAliveParametersGrp = new Group(parent, SWT.SHADOW_ETCHED_IN);
		_keepAliveParametersGrp
				.setText(Messages.ModbusConnectionDetailsPage_KeepAlive_GROUP_LABEL);
		GridLayout keepAliveParametersGrpGL = new GridLayout();
		keepAliveParametersGrpGL.marginHeight = 0;
		keepAliveParametersGrpGL.marginWidth = 0;
		keepAliveParametersGrpGL.numColumns = 2;
		keepAliveParametersGrpGL.horizontalSpacing = 10;
		keepAliveParametersGrpGL.verticalSpacing = 10;
		_keepAliveParametersGrp.setLayout(keepAliveParametersGrpGL);
		GridData keepAliveParametersGrpGD = new GridData(SWT.FILL,
				SWT.FILL, false, true);
		keepAliveParametersGrpGD.horizontalSpan = 1;
		_keepAliveParametersGrp.setLayoutData(keepAliveParametersGrpGD);
		// Button keep alive
		_keepAliveEnabledBtn = new Button(_keepAliveParametersGrp, SWT.CHECK);
		toolkit.adapt(_keepAliveEnabledBtn, true, true);
		_keepAliveEnabledBtn
				.setText(Messages.ModbusConnectionDetailsPage_KeepAlive_BUTTON_Enable);
		GridData keepAliveEnabledBtnGD = new GridData();
		keepAliveEnabledBtnGD.horizontalSpan = 2;
		keepAliveEnabledBtnGD.horizontalAlignment = SWT.FILL;
		keepAliveEnabledBtnGD.grabExcessHorizontalSpace = true;
		_keepAliveEnabledBtn.setLayoutData(keepAliveEnabledBtnGD);
		
		_keepAliveEnabledBtn.addSelectionListener(new SelectionListener ()
		{
			
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				boolean buttonSelection = _keepAliveEnabledBtn.getSelection();
				// update the keep alive enabled state in model depending on the selection of button
				ModbusUICommandController.updateModbusConnectionKeepAliveEnabled(getConnectionFromInput(), buttonSelection);
				_keepAliveTimeoutTxt.setEnabled(buttonSelection);
				_keepAliveIntervalTxt.setEnabled(buttonSelection);
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{	
				// Do nothing
			}
		});
		
		// Keep alive timeout label
		String keepAliveTimeoutLblText = Messages.KEEP_ALIVE_TIMEOUT;
		toolkit.createLabel(_keepAliveParametersGrp, keepAliveTimeoutLblText, SWT.NONE);	
		
		// Keep alive timeout value text widget
		_keepAliveTimeoutTxt = new ModbusTextComponent(_keepAliveParametersGrp, SWT.SINGLE|SWT.BORDER);
		
		// Modify listener for KA timeout text box
		_keepAliveModifyListener = com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.createListener(com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.ListenerType.KEEP_ALIVE_TIMEOUT_VALUE, _mform,_errorManager, _keepAliveTimeoutTxt);
		
		GridData keepAliveTimeOutTxtGD = new GridData();
		_keepAliveTimeoutTxt.setLayoutData(keepAliveTimeOutTxtGD);
		// Unlike the port and timeout fields, the keep alive names carry no page identifier.
		_keepAliveTimeoutTxt.setData(NAMED_WIDGET_ID, keepAliveTimeoutLblText);
		
		// Keep alive interval label
		String keepAliveIntervalLblText = Messages.KEEP_ALIVE_INTERVAL;
		toolkit.createLabel(_keepAliveParametersGrp, keepAliveIntervalLblText, SWT.NONE);
		
		// Keep alive interval value text widget
		_keepAliveIntervalTxt = new ModbusTextComponent(_keepAliveParametersGrp, SWT.SINGLE|SWT.BORDER);
		
		// Modify Listener for KA interval text box
		_keepAliveIntervalModifyListener = com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.createListener(com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.ListenerType.KEEP_ALIVE_INTERVAL, _mform, _errorManager, _keepAliveIntervalTxt);
		
		GridData intervalTxtGD = new GridData();
		_keepAliveIntervalTxt.setLayoutData(intervalTxtGD);
		_keepAliveIntervalTxt.setData(NAMED_WIDGET_ID,keepAliveIntervalLblText);
		
	}
	
	/**
	 * Creates the group and its contents for the Timeout parameters consisting of the enable button, the timeout value and a calculation description.
	 * @param toolkit
	 *            The toolkit.
	 * @param parent
	 *            The parent composite of the group.
	 */
	private void createTimeOutGroup(FormToolkit toolkit, Composite parent)
	{
		// Add group to hold the timeout settings
		_timeoutValueGrp = new Group(parent, SWT.SHADOW_ETCHED_IN);
		_timeoutValueGrp.setText(Messages.ModbusConnectionDetailsPage_Timeout_GROUP_LABEL);
		GridData timeoutValueGrpGD = new GridData(SWT.FILL, SWT.FILL, false, true);
		_timeoutValueGrp.setLayoutData(timeoutValueGrpGD);
		
		GridLayout timeoutValueGrpGL = new GridLayout();
		timeoutValueGrpGL.marginHeight = 0;
		timeoutValueGrpGL.marginWidth = 0;
		timeoutValueGrpGL.numColumns = 2;		
		_timeoutValueGrp.setLayout(timeoutValueGrpGL);
		
		// Add checkbox for enabling timeout value in connection
		_timeoutEnabledBtn = toolkit.createButton(_timeoutValueGrp, Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable, SWT.CHECK);
		GridData timeoutEnabledBtnGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		timeoutEnabledBtnGD.horizontalSpan = 2;
		_timeoutEnabledBtn.setLayoutData(timeoutEnabledBtnGD);

		// Add selection listener to timeout button widget
		_timeoutEnabledBtn.addSelectionListener(new SelectionListener ()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				boolean buttonSelection = _timeoutEnabledBtn.getSelection();
				// update the timeout value in model depending on the selection of button
				ModbusUICommandController.updateConnectionTimeoutEnabled(getConnectionFromInput(), buttonSelection);
				// enable/disable the timeout value text box
				_timeoutValueLbl.setEnabled(buttonSelection);
				_timeoutValueTxt.setEnabled(buttonSelection);
				// update the disabled timeout value to default
				if(!buttonSelection)
					ModbusUICommandController.updateConnectionTimeoutValue(getConnectionFromInput(),10);
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Do nothing
			}
		});
		
		// Create timeout label
		_timeoutValueLbl = toolkit.createLabel(_timeoutValueGrp, Messages.ModbusConnectionDetailsPage_TIMEOUT_VALUE, SWT.NONE);

		// Create timeout text widget
		_timeoutValueTxt = new ModbusTextComponent(_timeoutValueGrp,SWT.SINGLE|SWT.BORDER);	
		// Modify listener for timeout value listener
		_timeoutKeepAliveModifyListener = 
				com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.createListener(com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory.ListenerType.TIMEOUT_VALUE, _mform,_errorManager, _timeoutValueTxt);
		
		GridData timeoutTxtGD = new GridData(GridData.HORIZONTAL_ALIGN_END);
		// A fixed width of 120 keeps the timeout box from shrinking to its content.
		timeoutTxtGD.widthHint = 120;
		timeoutTxtGD.grabExcessHorizontalSpace = true;
		_timeoutValueTxt.setLayoutData(timeoutTxtGD);
		_timeoutValueTxt.setData(NAMED_WIDGET_ID,Messages.CONNECTION_TIMEOUT_VALUE + getPageIdentifier());
		
		// Create a label to describe the timeout calculation
		Label timeoutCalculationLbl = toolkit.createLabel(_timeoutValueGrp, Messages.ModbusConnectionDetailsPage_TIMEOUT_CALCULATION_DESCRIPTION, SWT.NONE);
		// The calculation hint is shown disabled, so it reads as help text and cannot be edited.
		timeoutCalculationLbl.setEnabled(false);
		GridData timeoutCalculationLblGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		timeoutCalculationLblGD.horizontalSpan = 2;
		timeoutCalculationLbl.setLayoutData(timeoutCalculationLblGD);
		
	}

	/**
	 * Gets the data to be included in the Unique Name as <i>LABEL<Page-Identifier></i>
	 * 
	 * @return Returns the data to be used in the name as an identifier
	 * 
	 */
	protected abstract String getPageIdentifier();

	/**
	 * Gets the input connection
	 * @return the input as a Modbus connection
	 */
	public ModbusConnection getConnectionFromInput(){
		// This is null when no single connection is selected, and the cast fails if _input is a
		// Connection that is not a ModbusConnection.
		return (ModbusConnection)_input;
	}	

	/**
	 * Returns the currently selected connection in the outline view
	 * @return the single selected Modbus connection, otherwise the input connection
	 */
	public ModbusConnection getSelectedConnection() 
	{
		
		ModbusConnectionMaster modbusConnMaster = (ModbusConnectionMaster) ((ModbusConnectionMasterDetailsPage) _mform.getContainer()).getModbusConnectionMaster();
		// unless exactly one Modbus connection is selected, return the input
		if (modbusConnMaster.getSelectedConnections().size() == 1 
				&& modbusConnMaster.getSelectedConnections().get(0) instanceof ModbusConnection)
			return (ModbusConnection) modbusConnMaster.getSelectedConnections().get(0);
		else
			return getConnectionFromInput();
		
	}

	/**
	 * Updates the view based on the state of the project.
	 * 
	 * @param projectActiveFlag
	 *            <i>true</i> if the active state of the current project is active state; otherwise <i>false</i>
	 */
	public void setViewForActiveProjectState(boolean projectActiveFlag)
	{
		if (projectActiveFlag == true)
		{
			// When the project is active, the widgets are not simply enabled:
			// updateWidgetsEnabledState also checks the edit feature and the timeout and keep
			// alive flags.
			updateWidgetsEnabledState(getAllWidgetsForPage(this));
		}
		else
		{
			enableDisableAllWidgetsOnPage(projectActiveFlag, getAllWidgetsForPage(this));
		}
		// Some pages have no refactor button, so it may be null.
		if (_connectionNameRefactorButton != null)
			_connectionNameRefactorButton.setImage(getImage(projectActiveFlag));
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) 
	{
		FormPage page = (FormPage) _mform.getContainer();
		
		String modbusConfigId = ((ModbusFormEditor) page.getEditor()).getModbusConfiguration().getId();
		
		// Check if the update is for correct model 
		if (event.getProperty().equals("ModelChanged") && event.getNewValue().equals(modbusConfigId))
			refreshValuesOnlyOnCorrespondingPage();
		
	}

	/**
	 * Returns the local port widget of the details page
	 * @return the local port text widget
	 */
	public ModbusTextComponent getLocalPortWidget(){
		return _localPortTxt;
	}
	
	@Override
	protected void updateWidgetsEnabledState(ArrayList<Control> allWidgetsForPage)
	{
		// This guards against calls before initialize() or after the form has lost its container.
		if (_mform != null && _mform.getContainer() != null)
		{
			FormPage formPage = (FormPage) _mform.getContainer();		
			// get the state of the project
    		ModbusFormEditor modbusFormEditor = (ModbusFormEditor) formPage.getEditor();
			boolean isProjectStateActive = modbusFormEditor.isProjectActiveAndModbusSupported();	
	        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(modbusFormEditor.getModbusConfiguration().getProject());
	        IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());	        
	        // get the edit feature state
	        boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
	        // both the states must be active to enable the widgets
	        boolean widgetsEnabled = isProjectStateActive && isEnable;
	        // Enable disable the widgets depending on the state (The widgets are collected depending on the individual pages)
	        enableDisableAllWidgetsOnPage(widgetsEnabled, allWidgetsForPage);
	        
	        // After a general enable, the value fields whose feature is switched off in the
	        // selected connection are disabled again.
	        if (widgetsEnabled)
	        {
		        // enable/disable timeout/keep alive
				if (!getSelectedConnection().isTimeoutEnabled())
					_timeoutValueTxt.setEnabled(false);
				
				if (!getSelectedConnection().isKeepAliveEnabled())
				{
					_keepAliveTimeoutTxt.setEnabled(false);
					_keepAliveIntervalTxt.setEnabled(false);
				}
	        }
		}
	}

	/**
	 * Add the modify listeners to various widgets
	 */
	public void enableModifyListeners()
	{
		// Each listener serves as modify, key and focus listener at once; a widget may be null on
		// a page that never creates it, or already disposed.
		if (_connectionNameTxt != null && !_connectionNameTxt.isDisposed())
		{
			_connectionNameTxt.addListener(SWT.Modify, _connectionNameModifyListener);
			_connectionNameTxt.addKeyListener(_connectionNameModifyListener);
			_connectionNameTxt.addFocusListener(_connectionNameModifyListener);	
		}

		if (_localPortTxt != null &&  !_localPortTxt.isDisposed())
		{
			_localPortTxt.addListener(SWT.Modify, _localPortModifyListener);
			_localPortTxt.addKeyListener(_localPortModifyListener);
			_localPortTxt.addFocusListener(_localPortModifyListener);
		}

		// Modify events are caught on the IP component, but key and focus events must be added to
		// each of the four digit fields.
		if (_partnerIP != null &&  !_partnerIP.isDisposed())
		{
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

		if (_partnerPortTxt != null &&  !_partnerPortTxt.isDisposed())
		{
			_partnerPortTxt.addListener(SWT.Modify, _partnerPortModifyListener);
			_partnerPortTxt.addKeyListener(_partnerPortModifyListener);
			_partnerPortTxt.addFocusListener(_partnerPortModifyListener);
		}

		if (_keepAliveTimeoutTxt != null &&  !_keepAliveTimeoutTxt.isDisposed())
		{
			_keepAliveTimeoutTxt.addListener(SWT.Modify, _keepAliveModifyListener);
			_keepAliveTimeoutTxt.addKeyListener(_keepAliveModifyListener);
			_keepAliveTimeoutTxt.addFocusListener(_keepAliveModifyListener);
		}

		if (_keepAliveIntervalTxt != null &&  !_keepAliveIntervalTxt.isDisposed())
		{
			_keepAliveIntervalTxt.addListener(SWT.Modify, _keepAliveIntervalModifyListener);
			_keepAliveIntervalTxt.addKeyListener(_keepAliveIntervalModifyListener);
			_keepAliveIntervalTxt.addFocusListener(_keepAliveIntervalModifyListener);
		}

		if (_timeoutValueTxt != null &&  !_timeoutValueTxt.isDisposed())
		{
			_timeoutValueTxt.addListener(SWT.Modify, _timeoutKeepAliveModifyListener);
			_timeoutValueTxt.addKeyListener(_timeoutKeepAliveModifyListener);
			_timeoutValueTxt.addFocusListener(_timeoutKeepAliveModifyListener);
		}
	}

	/**
	 * Remove the modify listeners from various widgets
	 */
	public void disableModifyListeners()
	{
		// This must remove exactly what enableModifyListeners() added, so that values can be
		// loaded into the widgets without firing the listeners.
		if (_connectionNameTxt != null && !_connectionNameTxt.isDisposed())
		{
			_connectionNameTxt.removeListener(SWT.Modify, _connectionNameModifyListener);
			_connectionNameTxt.removeKeyListener(_connectionNameModifyListener);
			_connectionNameTxt.removeFocusListener(_connectionNameModifyListener);	
		}

		if (_localPortTxt != null &&  !_localPortTxt.isDisposed())
		{
			_localPortTxt.removeListener(SWT.Modify, _localPortModifyListener);
			_localPortTxt.removeKeyListener(_localPortModifyListener);
			_localPortTxt.removeFocusListener(_localPortModifyListener);
		}

		if (_partnerIP != null &&  !_partnerIP.isDisposed())
		{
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
		if (_partnerPortTxt != null &&  !_partnerPortTxt.isDisposed())
		{
			_partnerPortTxt.removeListener(SWT.Modify, _partnerPortModifyListener);
			_partnerPortTxt.removeKeyListener(_partnerPortModifyListener);
			_partnerPortTxt.removeFocusListener(_partnerPortModifyListener);
		}

		if (_keepAliveTimeoutTxt != null &&  !_keepAliveTimeoutTxt.isDisposed())
		{
			_keepAliveTimeoutTxt.removeListener(SWT.Modify, _keepAliveModifyListener);
			_keepAliveTimeoutTxt.removeKeyListener(_keepAliveModifyListener);
			_keepAliveTimeoutTxt.removeFocusListener(_keepAliveModifyListener);
		}

		if (_keepAliveIntervalTxt != null &&  !_keepAliveIntervalTxt.isDisposed())
		{
			_keepAliveIntervalTxt.removeListener(SWT.Modify, _keepAliveIntervalModifyListener);
			_keepAliveIntervalTxt.removeKeyListener(_keepAliveIntervalModifyListener);
			_keepAliveIntervalTxt.removeFocusListener(_keepAliveIntervalModifyListener);
		}

		if (_timeoutValueTxt != null &&  !_timeoutValueTxt.isDisposed())
		{
			_timeoutValueTxt.removeListener(SWT.Modify, _timeoutKeepAliveModifyListener);
			_timeoutValueTxt.removeKeyListener(_timeoutKeepAliveModifyListener);
			_timeoutValueTxt.removeFocusListener(_timeoutKeepAliveModifyListener);
		}
	}

	protected Image getImage(boolean canGetImage) 
	{
		// The edit icon is shown when editing is allowed; otherwise the lock icon is shown.
		if (canGetImage)
			return ContainerEditPlugin.INSTANCE.getBundledImage("gif/edit"); //$NON-NLS-1$
		else
			return ContainerEditPlugin.INSTANCE.getBundledImage("gif/lock"); //$NON-NLS-1$
	}

	protected Image getImage() 
	{
		// The permission check here matches updateWidgetsEnabledState, so the icon agrees with the
		// widget state.
		FormPage formPage = (FormPage) _mform.getContainer();		
		// get the state of the project
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor) formPage.getEditor();
		boolean isProjectStateActive = modbusFormEditor.isProjectActiveAndModbusSupported();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(modbusFormEditor.getModbusConfiguration().getProject());
        IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
        boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
		
        return getImage(isProjectStateActive && isEnable);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	protected void forceRefreshPostMappingUpdate()
	{
		FormPage formPage = (FormPage) _mform.getContainer();
		// syncExec runs the refresh on the UI thread and blocks the caller until it finishes,
		// because mapping events may come in on another thread.
		formPage.getSite().getShell().getDisplay().syncExec(new Runnable(){
			@Override
			public void run()
			{
				refreshValuesOnlyOnCorrespondingPage();
			}
		});
	}
	
	/**
	 * Adds the MouseListener which will enable the page´s inner scroll when interacting with the page widgets.
	 * So, this method shall be called after creating all the page widgets.
	 */
	private void enableInnerScrollBar()
	{
		_parent.addMouseListener(_enableInnerScrollListener);
		_networkSettingsSection.addMouseListener(_enableInnerScrollListener);
		_mform.getForm().addMouseListener(_enableInnerScrollListener);
		_keepAliveParametersGrp.addMouseListener(_enableInnerScrollListener);
		_timeoutValueGrp.addMouseListener(_enableInnerScrollListener);
		_localPortTxt.addMouseListener(_enableInnerScrollListener);
		_partnerPortTxt.addMouseListener(_enableInnerScrollListener);
		_keepAliveTimeoutTxt.addMouseListener(_enableInnerScrollListener);
		_keepAliveIntervalTxt.addMouseListener(_enableInnerScrollListener);
		_timeoutValueTxt.addMouseListener(_enableInnerScrollListener);
		// _connectionNameTxt is set by the subclass in createConnectionNameSection; if it is left
		// null, this call fails.
		_connectionNameTxt.addMouseListener(_enableInnerScrollListener);
		_clientComposite.addMouseListener(_enableInnerScrollListener);
		_clientTopLeftComposite.addMouseListener(_enableInnerScrollListener);
		_clientTopMiddleComposite.addMouseListener(_enableInnerScrollListener);
		_clientTopRightComposite.addMouseListener(_enableInnerScrollListener);
	}

}
