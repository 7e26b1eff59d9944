/*
 * Builds the master side of a master/details form: a section with a sortable, multi-select table
 * of the configuration's connections, and a column of buttons that add server, client, raw TCP or
 * raw UDP connections or remove the selected ones. A table selection change flows through a
 * listener into the shared _selectedConnections list and _lastSelectedConnection, then into the
 * managed form's input and a selection event on the section part, which lets the details part show
 * the matching details page. Button and global-action enablement is recomputed from three inputs:
 * whether the table has rows, the authentication service's answer for the edit feature expression,
 * and whether the editor reports the project active and Modbus supported. The constructor needs
 * the page's editor to be a ModbusFormEditor. createMasterPart must run before hookGlobalActions
 * and before the methods that dereference the table viewer.
 */
package com.dravera.pas.modbus.ui.editors;

import com.dravera.pas.device.model.utils.StringFormattingUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.Activator;
import com.dravera.pas.modbus.ui.actions.CopyAction;
import com.dravera.pas.modbus.ui.actions.CutAction;
import com.dravera.pas.modbus.ui.actions.DeleteAction;
import com.dravera.pas.modbus.ui.actions.PasteAction;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.pages.ModbusClientConnectionDetailsPage;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerConnectionDetailsPage;
import com.dravera.pas.modbus.ui.editors.pages.TCPConnectionDetailsPage;
import com.dravera.pas.modbus.ui.editors.pages.UDPConnectionDetailsPage;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.listeners.ConnectionTableMouseListener;
import com.dravera.pas.modbus.ui.provider.ConnectionContentProvider;
import com.dravera.pas.modbus.ui.provider.ConnectionTableLabelProvider;
import com.dravera.pas.modbus.ui.provider.ConnectionTableSorter;
import com.dravera.pas.modbus.ui.util.ModbusClipBoard;
import com.dravera.pas.modbus.ui.util.ModbusUIUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Internal class which is used to control the selection of Connection details
 * pages in the right pane. It also manages the selected connection inside the
 * list of Connections.
 */
public class ModbusConnectionMaster extends MasterDetailsBlock {

	/**
	 * An ID that prevents had-code dependency between that @code GUIAutotester
	 * and this class (please do not change the value of this constant or else
	 * one needs to change @code GUITestModbusConfigurationEditor accordingly
	 */
	protected static final String NAMED_WIDGET_ID = "name";//$NON-NLS-1$

	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(ModbusConnectionMaster.class);
	}
	/**
	 * Read only when createMasterPart builds the section, so a value assigned after that does not
	 * change a section that already exists.
	 */
	public static String MODBUS_CLIENT_SETTINGS_SECTION_DESCRIPTION = "";//$NON-NLS-1$

	private FormPage _page;

	private FormToolkit _toolkit;

	private TableViewer _connectionTableViewer;
	/**
	 * Replaced as a whole by setSelectedConnections rather than changed in place; it starts empty
	 * and may be set to null through the public setter.
	 */
	private List<Connection> _selectedConnections = new ArrayList<Connection>();
	/**
	 * Set to the last element of a table selection, set by refreshEditor to the last connection of
	 * the configuration, or set to null when the configuration has none.
	 * setViewForActiveProjectState reads it to choose which details page gets the active state.
	 */
	private Connection _lastSelectedConnection;

	/**
	 * The four details pages are created with the block and handed to the details page provider in
	 * the constructor, so the getters below return the same instances the details part shows.
	 */
	private final ModbusClientConnectionDetailsPage _clientConnectionDetailsPage = new ModbusClientConnectionDetailsPage();
	private final ModbusServerConnectionDetailsPage _serverConnectionDetailsPage = new ModbusServerConnectionDetailsPage();
	private final UDPConnectionDetailsPage _udpConnectionDetailsPage = new UDPConnectionDetailsPage();
	private final TCPConnectionDetailsPage _tcpConnectionDetailsPage = new TCPConnectionDetailsPage();

	/**
	 * Built once in the constructor; registerPages installs it in the details part and
	 * getDetailsPageProvider exposes it.
	 */
	private final ModbusDetailsPartProvider _modbusDetailsPartProvider;

	private Button _addClientConnectionButton;
	private Button _addServerConnectionButton;
	private Button _deleteButton;

	private IManagedForm _managedForm;
	private SectionPart _spart;
	private DeleteAction _deleteAction;
	private PasteAction _pasteAction;
	private CopyAction _copyAction;
	private CutAction _cutAction;
	private Button _addUDPConnectionButton;
	private Button _addTCPRawConnectionButton;
	/**
	 * Released by the parent's dispose listener in createMasterPart and also by dispose().
	 */
	private ResourceManager _resourceMgr = new LocalResourceManager(JFaceResources.getResources());
	private IManagedForm _headerForm;
	/**
	 * Kept as one instance so that refreshTable's removeListener call matches the listener added
	 * earlier.
	 */
	private final PilzLookAndFeelTableListener _eraseListener = new PilzLookAndFeelTableListener();
    /**
     * Looked up when the block is constructed. Most enablement checks call
     * evaluateFeatureExpression again each time instead of caching the result.
     */
    private IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
    /**
     * Resolved in the constructor from the configuration's project; it is the project argument for
     * every feature-expression check.
     */
    private IPasProject pasProject;


	/*****************************************************************************
	 * Construct the block.
	 * 
	 * @param page
	 *            The form page that holds this master details block.
	 ******************************************************************************/
	public ModbusConnectionMaster(final FormPage page)
	{
		// _page must be assigned first because the editor cast below reads it; the cast throws
		// ClassCastException if the page's editor is not a ModbusFormEditor.
		_page = page;
		// connect the page specific detail page providers
		_modbusDetailsPartProvider = new ModbusDetailsPartProvider(_serverConnectionDetailsPage, _clientConnectionDetailsPage, _tcpConnectionDetailsPage, _udpConnectionDetailsPage);
        // The header form is captured once here; its message manager shows the maximum-connections
        // error and is cleared by fireSelectionChanged and updateEditorsAfterDelete.
        ModbusFormEditor modbusEditor = (ModbusFormEditor) _page.getEditor();
        _headerForm = modbusEditor.getHeaderForm();
        
        pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(modbusEditor.getModbusConfiguration().getProject());
	}

	/**
	 * Takes the editor's shared delete, paste, copy and cut actions, sets their first enablement,
	 * and registers them as global handlers on the editor site's action bars, so the workbench
	 * Delete, Paste, Copy and Cut commands run them. It reads the table, so it needs
	 * createMasterPart to have run.
	 */
	public void hookGlobalActions()
	{
		//Action delete
		_deleteAction = ((ModbusFormEditor) _page.getEditor()).getDeleteAction();
		//Action Paste
		_pasteAction = ((ModbusFormEditor) _page.getEditor()).getPasteAction();
		//Action copy
		_copyAction = ((ModbusFormEditor) _page.getEditor()).getCopyAction();
		//Action Cut
		_cutAction = ((ModbusFormEditor) _page.getEditor()).getCutAction();
		
		
		// Despite its name, this is true when the table holds at least one row, whatever is
		// currently selected.
		boolean selectionCount = getConnectionTableViewer().getTable().getItemCount() > 0;
		// This editability value is captured once here; the Delete-key listener below keeps using
		// it rather than evaluating the feature expression again.
		boolean _isEditorEditable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);//$NON-NLS-1$
		boolean enable = ((ModbusFormEditor)_page.getEditor()).isProjectActiveAndModbusSupported() && selectionCount && _isEditorEditable;
		
		// Copy requires rows and editability. Cut also requires the project to be active and
		// Modbus supported.
		_copyAction.setEnabled(selectionCount && _isEditorEditable);
		
		_cutAction.setEnabled(enable);
		// Paste always starts disabled here; enableDisablePasteMenu turns it on later only when
		// the clipboard holds copied connections.
		_pasteAction.setEnabled(false);
		
		
		IActionBars bars = _page.getEditor().getEditorSite().getActionBars();
		bars.setGlobalActionHandler(ActionFactory.DELETE.getId(), _deleteAction);
		bars.setGlobalActionHandler(ActionFactory.PASTE.getId(), _pasteAction);
		bars.setGlobalActionHandler(ActionFactory.COPY.getId(), _copyAction);
		bars.setGlobalActionHandler(ActionFactory.CUT.getId(), _cutAction);
		
		// Adds a key listener that runs the delete action directly when the Delete key is released
		// with no modifiers.
		getConnectionTableViewer().getControl().addKeyListener(new KeyAdapter() {
			
			@Override
		    public void keyPressed(KeyEvent event) {
		    	
		    }

			@Override
			public void keyReleased(KeyEvent event) {
				// stateMask must be exactly SWT.NONE, so Shift+Delete or Ctrl+Delete are ignored
				// here.
				if(event.character == SWT.DEL && event.stateMask == SWT.NONE)
				{
					// Row count and project state are read again at key time, but editability is
					// the value captured when hookGlobalActions ran.
					boolean selectionCount = getConnectionTableViewer().getTable().getItemCount() > 0;		
					
					ModbusFormEditor modbusFormEditor = (ModbusFormEditor) _page.getEditor();
					boolean isActiveProject = modbusFormEditor.isProjectActiveAndModbusSupported();
					
					boolean enable = selectionCount && _isEditorEditable && isActiveProject;
					
					// Delete only if the editor is editable and the project is active
					if(enable)
					{
						_deleteAction.run();
					}
					
				}
			}
          
        });
	}

	/**
	 * Called by MasterDetailsBlock while it builds its content. It creates the section, table,
	 * columns, viewer and listeners, then the button column. It then switches the sash to vertical
	 * and selects a row if none is selected yet.
	 */
	@Override
	protected void createMasterPart(final IManagedForm managedForm, final Composite parent)
	{
		parent.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e)
			{
				_resourceMgr.dispose();
				
			}
		});
		
		_managedForm = managedForm;
		_toolkit = _managedForm.getToolkit();
		// A description line is requested so the section can show
		// MODBUS_CLIENT_SETTINGS_SECTION_DESCRIPTION under its title.
		Section modbusConnectionsSection = _toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION);
		modbusConnectionsSection.setText(Messages.MODBUS_CONNECTIONS_SECTION_TITLE);
		modbusConnectionsSection.setDescription(MODBUS_CLIENT_SETTINGS_SECTION_DESCRIPTION);
		modbusConnectionsSection.getDescriptionControl().setEnabled(false);
		checkDeleteButtonEnable();
		modbusConnectionsSection.marginWidth = 10;
		modbusConnectionsSection.marginHeight = 5;

		Composite client = _toolkit.createComposite(modbusConnectionsSection, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Two grid columns: the table fills the left cell and the button composite sits in the
		// right one.
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight = 2;

		client.setLayout(layout);
		// GUI autotesting, store the section title to identify the section in
		// the GUI test
		client.setData(NAMED_WIDGET_ID, Messages.MODBUS_CONNECTIONS_SECTION_TITLE);

		modbusConnectionsSection.setClient(client);

		// SWT.MULTI allows selecting several rows; the selection listener below clears the details
		// input when more than one row is selected.
		final Table table = _toolkit.createTable(client, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		GridData tableGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Size hints give the table a starting size; the GridData still lets it grow into the
		// spare space in both directions.
		tableGD.heightHint = 150;
		tableGD.widthHint = 100;
		table.setLayoutData(tableGD);

		_connectionTableViewer = new TableViewer(table);

		// tooltip on the cell data
		ModbusCellColumnViewerToolTip modbusCellErrTooltip = new ModbusCellColumnViewerToolTip(_connectionTableViewer,(ModbusFormEditor) _page.getEditor());

		ConnectionTableSorter sorter = new ConnectionTableSorter();
		// Clicking the column that is already the sort column flips the direction; clicking any
		// other column starts at SWT.DOWN. Example: the first click on the protocol column gives
		// DOWN, a second click gives UP, and a click on the port column gives DOWN again.
		// refreshTable then refreshes the viewer so the sorter is applied again.
		SelectionListener sortListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				int arrow = _connectionTableViewer.getTable().getSortDirection();
				if (_connectionTableViewer.getTable().getSortColumn() == e.widget)
					arrow = arrow == SWT.UP ? SWT.DOWN : SWT.UP;
				else
					arrow = SWT.DOWN;
				_connectionTableViewer.getTable().setSortDirection(arrow);
				_connectionTableViewer.getTable().setSortColumn((TableColumn) e.widget);
				refreshTable();
			}
		};
		setUpModbusConnectionTableColumns(table, sortListener);

		// The section is added to the managed form as a part; _spart is later passed as the source
		// in fireSelectionChanged.
		_spart = new SectionPart(modbusConnectionsSection);
		managedForm.addPart(_spart);

		((ModbusFormEditor) _page.getEditor()).createContextMenuFor(_connectionTableViewer);

		_connectionTableViewer.setContentProvider(new ConnectionContentProvider());
		_connectionTableViewer.setLabelProvider(new ConnectionTableLabelProvider());
		_connectionTableViewer.setSorter(sorter);
		// The configuration is the viewer input; ConnectionContentProvider turns it into one row
		// per connection.
		_connectionTableViewer.setInput(((ModbusFormEditor) _page.getEditor()).getModbusConfiguration());
		_connectionTableViewer.update(table, null);
		// Keeps the details part and the block's selection state in step with the table.
		_connectionTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				// Two or more rows clear the form input. Exactly one row makes that connection the
				// input. An empty selection leaves the input as it was.
				if (selection.size() > 1)
				{
					_managedForm.setInput(null);
				}
				else if (selection.size() == 1)
				{
					_managedForm.setInput(selection.getFirstElement());
				}
				// The selection is copied into a new list, so _selectedConnections does not depend
				// on the viewer's selection object.
				List<Connection> connections = new ArrayList<Connection>();
				for (Iterator iterator = selection.iterator(); iterator.hasNext();)
				{
					Connection mc = (Connection) iterator.next();
					connections.add(mc);
				}
				setSelectedConnections(connections);

				ModbusFormEditor modbusFormEditor = (ModbusFormEditor) _page.getEditor();
				// Modify listeners on all four details pages are off while selection and view
				// state change. They are switched back on at the end only when the project is
				// active and Modbus supported.
				setModifyListenersForState(false);
				// Both branches take the last element of the selection as _lastSelectedConnection
				// and log it. Only the inactive branch also pushes the inactive state to the view
				// and the matching details page.
				if (modbusFormEditor.isProjectActiveAndModbusSupported())
				{
					if (_selectedConnections.size() > 0)
					{
						_lastSelectedConnection = _selectedConnections.get(_selectedConnections.size() - 1);
						PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), String.format("User selected connection '%s', in the ipconnection editor.", _lastSelectedConnection.getConnectionName()));//$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				else
				{
					if (_selectedConnections.size() > 0)
					{
						_lastSelectedConnection = _selectedConnections.get(_selectedConnections.size() - 1);
						PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), String.format("User selected connection '%s', in the Inactive ipconnection editor.", _lastSelectedConnection.getConnectionName()));//$NON-NLS-1$ //$NON-NLS-2$
					}
					// In this branch the argument evaluates to false, so the buttons and the
					// chosen details page are set to their inactive state.
					setViewForActiveProjectState(modbusFormEditor.isProjectActiveAndModbusSupported());
				}
				// Enablement depends on the row count and on project state, so it is recomputed
				// after every selection change.
				checkDeleteButtonEnable();
				setModifyListenersForState(modbusFormEditor.isProjectActiveAndModbusSupported());
			}
		});

		// Mouse handling on the table is delegated to ConnectionTableMouseListener, which receives
		// the form page.
		_connectionTableViewer.getTable().addMouseListener(new ConnectionTableMouseListener(_page));

		// the cell tooltip is only shown while the table has the focus
		_connectionTableViewer.getTable().addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e)
			{
				modbusCellErrTooltip.setTableSelected(false);
			}

			@Override
			public void focusGained(FocusEvent e)
			{
				modbusCellErrTooltip.setTableSelected(true);
			}
		});

		_connectionTableViewer.getTable().addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e)
			{
			}

			@Override
			public void keyReleased(KeyEvent e)
			{
				// Ctrl+A: select all connections
				if (e.stateMask == SWT.CTRL	&& e.keyCode == 97)
	            {
					// updateEditorsAfterAdd with the full list refreshes the table and selects
					// every row. The selection listener then sees more than one row (when there
					// are several) and clears the details input.
					setSelectedConnections(getModbusConnections());
					
					updateEditorsAfterAdd(getModbusConnections());
	            }
				
				// Ctrl+C: copy the tooltip of the selected cell
				if (e.stateMask == SWT.CTRL	&& e.keyCode == 99
						&& modbusCellErrTooltip.isReadyToCopy())
				{
					modbusCellErrTooltip.copyToolTip();
				}
			}

		});

		// add the buttons
		Composite buttonComposite = new Composite(client, SWT.NULL);
		// Keeps the buttons at the top of the right-hand cell instead of centred next to the
		// table.
		buttonComposite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		buttonComposite.setLayout(new GridLayout());
		createConnectionButtons(buttonComposite);

		// make sure that the orientation of the sashForm is vertical, as it was
		// set to horizontal by the MasterDetailBlock.createContent method.
		sashForm.setOrientation(SWT.VERTICAL);

		// Reflow lays the form out again now that the table and buttons exist.
		_managedForm.getForm().reflow(true);
		// When rows exist but none is selected, the last row is selected. Example: with 3
		// connections, row index 2 is selected.
		if (_connectionTableViewer.getTable().getItemCount() > 0 && _connectionTableViewer.getSelection().isEmpty())
		{
			_connectionTableViewer.getTable().setSelection(_connectionTableViewer.getTable().getItemCount() - 1);
		}
	}
	
	/**
	 * Enables Copy options pre-check for item count
	 * 
	 * @param enable
	 */
	protected void enableDisableCopyMenu(boolean enable)
	{
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor) _page.getEditor();
		modbusFormEditor.getCopyAction().setEnabled(enable);
	}
	
	/**
	 * Enables Cut options nevertheless of item count
	 * 
	 * @param enable
	 */
	protected void enableDisableCutMenu(boolean enable)
	{
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor) _page.getEditor();
		modbusFormEditor.getCutAction().setEnabled(enable);
	}

	/**
	 * Enables SelectAll options pre-check for item count
	 * 
	 * @param enable
	 */
	protected void enableDisableSelectAllMenu(boolean enable)
	{
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor) _page.getEditor();
		modbusFormEditor.getSelectAllAction().setEnabled(enable);
	}
	
	/**
	 * Enables Paste options nevertheless of item count
	 * 
	 * @param enable
	 */
	protected void enableDisablePasteMenu(boolean enable)
	{
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor) _page.getEditor();
		modbusFormEditor.getPasteAction().setEnabled(ModbusClipBoard.getCopiedConnections()!=null && !ModbusClipBoard.getCopiedConnections().isEmpty() && enable);
	}
	
	/**
	 * Enables delete option for the selected item(s)
	 * 
	 * @param enable
	 */
	protected void enableDisableDeleteMenu(boolean enable)
	{
	    boolean _isEditorEditable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);//$NON-NLS-1$
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor) _page.getEditor();
		if(modbusFormEditor.isProjectActiveAndModbusSupported() && _isEditorEditable)
		{
			((ModbusFormEditor) _page.getEditor()).getDeleteAction().setEnabled(enable);
		}
		else
		{
			//Editor should be editable
			((ModbusFormEditor) _page.getEditor()).getDeleteAction().setEnabled(false);
		}
	}

	/**
	 * Creates five push buttons stacked in one grid column, each filling the column width. The
	 * four add handlers share one pattern: log the click, check okToAddConnection, add through
	 * ModbusUICommandController, then select the new connection. When the limit is reached they
	 * show an error in the header form instead.
	 */
	private void createConnectionButtons(Composite buttonComposite)
	{
		_addServerConnectionButton = _toolkit.createButton(buttonComposite, Messages.ADD_SERVER_CONNECTION_BUTTON_NAME, SWT.PUSH);
		GridData addServerConnectionButtonGD = new GridData(GridData.FILL_HORIZONTAL);
		addServerConnectionButtonGD.grabExcessHorizontalSpace = true;
		_addServerConnectionButton.setLayoutData(addServerConnectionButtonGD);

		_addClientConnectionButton = _toolkit.createButton(buttonComposite, Messages.ADD_CLIENT_CONNECTION_BUTTON_NAME, SWT.PUSH);
		GridData tableGD = new GridData(GridData.FILL_HORIZONTAL);
		tableGD.grabExcessHorizontalSpace = true;
		_addClientConnectionButton.setLayoutData(tableGD);

		_addTCPRawConnectionButton = _toolkit.createButton(buttonComposite, Messages.ADD_TCP_RAW_CONNECTION_BUTTON_NAME, SWT.PUSH);
		tableGD = new GridData(GridData.FILL_HORIZONTAL);
		tableGD.grabExcessHorizontalSpace = true;
		_addTCPRawConnectionButton.setLayoutData(tableGD);

		_addUDPConnectionButton = _toolkit.createButton(buttonComposite, Messages.ADD_UDP_CONNECTION_BUTTON_NAME, SWT.PUSH);
		tableGD = new GridData(GridData.FILL_HORIZONTAL);
		tableGD.grabExcessHorizontalSpace = true;
		_addUDPConnectionButton.setLayoutData(tableGD);

		_deleteButton = _toolkit.createButton(buttonComposite, Messages.REMOVE_CONNECTION_BUTTON_NAME, SWT.PUSH);
		tableGD = new GridData(GridData.FILL_HORIZONTAL);
		tableGD.grabExcessHorizontalSpace = true;
		_deleteButton.setLayoutData(tableGD);

		_addServerConnectionButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "New Modbus/TCP Server button clicked in IP Connection editor");//$NON-NLS-1$ //$NON-NLS-2$
				ModbusConfiguration mc = ((ModbusFormEditor) _page.getEditor()).getModbusConfiguration();
				if (ModbusUIUtils.okToAddConnection(mc))
				{
					// The new connection is wrapped in a one-element list so updateEditorsAfterAdd
					// selects just that row.
					Connection newConnection = ModbusUICommandController.addModbusServerConnection(mc);
					updateEditorsAfterAdd(Arrays.asList(newConnection));
				}
				else
				{
					// The message text also serves as its key. The message stays until
					// fireSelectionChanged or updateEditorsAfterDelete removes the header
					// messages.
					_headerForm.getMessageManager().
			        addMessage(Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, null, IMessageProvider.ERROR);
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}
		});
		_addClientConnectionButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "New Modbus/TCP Client button clicked in IP Connection editor");//$NON-NLS-1$ //$NON-NLS-2$
				ModbusConfiguration mc = ((ModbusFormEditor) _page.getEditor()).getModbusConfiguration();
				if (ModbusUIUtils.okToAddConnection(mc))
				{
					Connection newConnection = ModbusUICommandController.addModbusClientConnection(mc);
					updateEditorsAfterAdd(Arrays.asList(newConnection));
				}
				else
				{
					_headerForm.getMessageManager().
			        addMessage(Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, null, IMessageProvider.ERROR);
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}
		});
		_addTCPRawConnectionButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "New Raw TCP connection button clicked in IP Connection editor");//$NON-NLS-1$ //$NON-NLS-2$
				ModbusConfiguration mc = ((ModbusFormEditor) _page.getEditor()).getModbusConfiguration();
				if (ModbusUIUtils.okToAddConnection(mc))
				{
					Connection newConnection = ModbusUICommandController.addTCPConnection(mc);
					updateEditorsAfterAdd(Arrays.asList(newConnection));
				}
				else
				{
					_headerForm.getMessageManager().
			        addMessage(Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, null, IMessageProvider.ERROR);
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}
		});
		_addUDPConnectionButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "New Raw UDP connection button clicked in IP Connection editor");//$NON-NLS-1$ //$NON-NLS-2$
				ModbusConfiguration mc = ((ModbusFormEditor) _page.getEditor()).getModbusConfiguration();
				if (ModbusUIUtils.okToAddConnection(mc))
				{
					Connection newConnection = ModbusUICommandController.addUDPConnection(mc);
					updateEditorsAfterAdd(Arrays.asList(newConnection));
				}
				else
				{
					_headerForm.getMessageManager().
			        addMessage(Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, null, IMessageProvider.ERROR);
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}
		});
		// The delete button removes through the command controller, which is given the editor, and
		// then moves the selection and refreshes through updateEditorsAfterDelete.
		_deleteButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				FormEditor editor = _page.getEditor();
				ModbusUICommandController.removeConnection(editor);
				updateEditorsAfterDelete();
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}
		});
		// This call finally takes effect here, because both the table viewer and _deleteButton now
		// exist.
		checkDeleteButtonEnable();
		
		boolean _isEditorEditable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);//$NON-NLS-1$
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor) _page.getEditor();
		// The add buttons start enabled only when the project is active, Modbus is supported and
		// the feature expression allows editing.
		setViewForActiveProjectState(modbusFormEditor.isProjectActiveAndModbusSupported() && _isEditorEditable);
        
	}

	/*****************************************************************************
	 * Updates the connection table viewer and updates the selection after
	 * deleting a connection and forces the focus to the table keeping the
	 * current selection.
	 ******************************************************************************/
	public void updateEditorsAfterDelete()
	{
		// The selection is moved before the table refresh, while the removed rows are still shown.
		// refreshEditor then syncs the selection list, and the header messages (such as the
		// maximum-connections error) are cleared.
		updateTableSelectionAfterDelete();
		refreshEditor();
		_headerForm.getMessageManager().removeMessages();
	}

	/*****************************************************************************
	 * Refreshes the connection table viewer, selects the given connections and
	 * forces the focus to the table.
	 * 
	 * @param newConnections
	 *            The added connections
	 ******************************************************************************/
	public void updateEditorsAfterAdd(List<Connection> newConnections)
	{
		// The table is refreshed first so the new connections are rows when they are selected;
		// refreshEditor then syncs state from that selection.
		updateTableSelectionAfterAdd(newConnections);
		refreshEditor();
	}

	/**
	 * Rebuilds _selectedConnections from the viewer selection, which also fires a selection event
	 * to the details part. It then focuses the table and sets _lastSelectedConnection to the
	 * configuration's last connection, not the last selected one. Example: connections [A, B, C]
	 * with A selected give _selectedConnections [A] and _lastSelectedConnection C. It finishes by
	 * recomputing enablement and notifying property change listeners with the configuration id.
	 */
	private void refreshEditor()
	{
		ModbusConfiguration mc = ((ModbusFormEditor) _page.getEditor()).getModbusConfiguration();
		IStructuredSelection selection = (IStructuredSelection) _connectionTableViewer.getSelection();
		List<Connection> selectedConnections = new ArrayList<Connection>();
		for (Iterator iterator = selection.iterator(); iterator.hasNext();)
		{
			Connection mc2 = (Connection) iterator.next();
			selectedConnections.add(mc2);
		}
		setSelectedConnections(selectedConnections);
		forceTableFocus();
		int size = mc.getConnections().size();
		if (size > 0)
		{
			_lastSelectedConnection = mc.getConnections().get(size - 1);
		}
		else
		{
			_lastSelectedConnection = null;
		}
		checkDeleteButtonEnable();
		Activator.getDefault().notifyPropertyChangeListeners(mc.getId());
	}

	/**
	 * Returns the stored list reference itself, as last passed to setSelectedConnections.
	 */
	public List<Connection> getSelectedConnections()
	{
		return _selectedConnections;
	}

	/**
	 * Stores the reference as given. Only a list of exactly one connection is forwarded as a
	 * structured selection; null, empty or lists of two or more fire a null selection. Example:
	 * [A] selects A in the details part, while [A, B] clears it.
	 */
	public void setSelectedConnections(List<Connection> pastedConnections)
	{
		_selectedConnections = pastedConnections;
		if(pastedConnections != null && !pastedConnections.isEmpty() && pastedConnections.size() <= (1))
		{
			fireSelectionChanged(new StructuredSelection(_selectedConnections));
		}
		else
		{
			fireSelectionChanged(null);
		}
	}

	public IManagedForm getManagedForm()
	{
		return _managedForm;
	}
	
	/**
	 * Returns without doing anything until the table and delete button exist. The delete button,
	 * cut and delete action need rows, editability and an active project. Copy and select-all need
	 * only rows. Paste needs editability, an active project and a non-empty clipboard.
	 */
	public void checkDeleteButtonEnable()
	{
		if (_connectionTableViewer != null && _connectionTableViewer.getTable() != null && _deleteButton != null &&!_deleteButton.isDisposed())
		{
			boolean selectionCount = _connectionTableViewer.getTable().getItemCount()>0 ;
			
			ModbusFormEditor modbusFormEditor = (ModbusFormEditor) _page.getEditor();
			boolean _isEditorEditable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);//$NON-NLS-1$
			boolean isActiveProject = modbusFormEditor.isProjectActiveAndModbusSupported();
			
			boolean enable = selectionCount && _isEditorEditable && isActiveProject;

			_deleteButton.setEnabled(enable);
			
			//Check for enable/disable Copy option in context menu
			enableDisableCopyMenu(selectionCount);
			
			//Check for enable/disable Cut option in context menu
			enableDisableCutMenu(enable);

			//Check for enable/disable Paste option in context menu
			enableDisablePasteMenu(isActiveProject && _isEditorEditable);
			
			//Check for enable/disable the DeleteMenu item in context menu
			enableDisableDeleteMenu(enable);
			
			//Check for enable/disable the SelectAllMenu item in context menu
			enableDisableSelectAllMenu(selectionCount);
		}
	}

    /**
     * Runs after the model removal but before the table refresh, so the table still shows the
     * removed rows. Each selected row whose connection is gone moves the selection to a neighbour:
     * the previous row if it was the last row, otherwise the next one. Example: with 5 rows
     * (indices 0 to 4), deleting row 4 selects 3 and deleting row 1 selects 2, which becomes index
     * 1 after the refresh. Each setSelection replaces the last, so with several removed rows the
     * last one handled decides the result.
     */
    @SuppressWarnings("restriction")
	private void updateTableSelectionAfterDelete()
	{
		int totalCount = _connectionTableViewer.getTable().getItemCount() - 1;
		int[] connectionsIndices = _connectionTableViewer.getTable().getSelectionIndices();

		ModbusConfiguration modbus = (ModbusConfiguration) _connectionTableViewer.getInput();
		for (int i = 0; i < connectionsIndices.length; i++) 
		{
			Connection connection = (Connection) (_connectionTableViewer.getTable().getItem(connectionsIndices[i]).getData());
			if (!modbus.getConnections().contains(connection))
			{
				if (connectionsIndices[i] == totalCount)
				{
					_connectionTableViewer.getTable().setSelection(connectionsIndices[i] - 1);
				} 
				else 
				{
					_connectionTableViewer.getTable().setSelection(connectionsIndices[i] + 1);
				}
			}
		}
		refreshTable();
	}

	/**
	 * Refreshing first makes sure rows exist for the given connections before the viewer selects
	 * them.
	 */
	private void updateTableSelectionAfterAdd(List<Connection> connections)
	{
		refreshTable();
		_connectionTableViewer.setSelection(new StructuredSelection(connections));
	}

	/**
	 * Creates seven columns. Column 0 has an empty title and zero width, so it is not visible.
	 * Every column shares the one sort listener.
	 */
	private TableColumn[] setUpModbusConnectionTableColumns(Table table, SelectionListener listener)
	{
		TableColumn[] columns = new TableColumn[7];
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		createColumn(table, columns, 0, SWT.NONE, "", 0, SWT.CENTER, listener);//$NON-NLS-1$
		createColumn(table, columns, 1, SWT.NONE, Messages.PROTOCOL_NAME, 130, SWT.CENTER, listener);
		createColumn(table, columns, 2, SWT.NONE, StringFormattingUtils.deleteColon(Messages.CONNECTION_NAME), 130, SWT.CENTER, listener);
		createColumn(table, columns, 3, SWT.NONE, Messages.CONNECTION_TYPE, 100, SWT.CENTER, listener);
		createColumn(table, columns, 4, SWT.NONE, Messages.CONNECTION_DIRECTION, 130, SWT.CENTER, listener);
		createColumn(table, columns, 5, SWT.NONE, StringFormattingUtils.deleteColon(Messages.PARTNER_IP_ADDRESS), 120, SWT.CENTER, listener);
		createColumn(table, columns, 6, SWT.NONE, StringFormattingUtils.deleteColon(Messages.PARTNER_PORT), 130, SWT.CENTER, listener);
		return columns;
	}

	/**
	 * Each column is inserted at index columnID, so calls must run in ascending order from 0; SWT
	 * rejects an index beyond the current column count. The column index is stored as the column's
	 * data.
	 */
	private void createColumn(Table table, TableColumn[] columns, int columnID, int style, String text, int width, int alignment, SelectionListener listener)
	{
		columns[columnID] = new TableColumn(table, SWT.NONE, columnID);
		columns[columnID].setText(text);
		columns[columnID].setWidth(width);
		columns[columnID].setAlignment(alignment);
		columns[columnID].setData(columnID);
		columns[columnID].addSelectionListener(listener);
	}

	/*****************************************************************************
	 * Register all provided pages for later display in the details part. Must
	 * be implemented by extenders.
	 ******************************************************************************/
	@Override
	protected void registerPages(final DetailsPart detailsPart)
	{
		// The provider built in the constructor decides which of the four details pages to show
		// for the current selection.
		detailsPart.setPageProvider(_modbusDetailsPartProvider);
	}

	/**
	 * Only the resource manager is released here; the widgets belong to the parent composite and
	 * are disposed with it.
	 */
	public void dispose()
	{
		if (_resourceMgr != null)
		{
			_resourceMgr.dispose();
		}
		
	}

	@Override
	protected void createToolBarActions(IManagedForm managedForm)
	{
	}

	/**
	 * Exposes the same provider registered in registerPages.
	 */
	public IDetailsPageProvider getDetailsPageProvider()
	{
		return _modbusDetailsPartProvider;
	}

	/*****************************************************************************
	 * Fetches the connections from the Modbus configuration of the editor.
	 * 
	 * @return list of currently available connections.
	 ******************************************************************************/
	public List<Connection> getModbusConnections()
	{
		// The configuration is read from the editor on each call, so the result follows the
		// editor's current configuration.
		ModbusConfiguration mc = ((ModbusFormEditor) _page.getEditor()).getModbusConfiguration();

		return mc.getConnections();
	}

	public TableViewer getConnectionTableViewer()
	{
		return _connectionTableViewer;
	}

	/**
	 * Does nothing before the viewer exists or after its table is disposed, so it can be called
	 * during setup and teardown.
	 */
	public void refreshTable()
	{
		if (_connectionTableViewer != null && !_connectionTableViewer.getTable().isDisposed())
		{
			_connectionTableViewer.refresh();
			// The single erase listener is removed before it is added, so it is registered only
			// once.
			_connectionTableViewer.getTable().removeListener(SWT.EraseItem, _eraseListener);
			_connectionTableViewer.getTable().addListener(SWT.EraseItem, _eraseListener);
		}
	}

	/**
	 * Header messages are cleared first, so any error shown there disappears on a selection change
	 * through this path. The event is then sent with _spart as the source part, which lets the
	 * details part switch pages; null means zero or several connections.
	 */
	public void fireSelectionChanged(ISelection selection)
	{
		_headerForm.getMessageManager().removeMessages();
		_managedForm.fireSelectionChanged(_spart, selection);
	}

	public void setLastSelectedConnection(Connection connection)
	{
		_lastSelectedConnection = connection;
	}

	/**
	 * Setting the table's own current selection indices again after forcing focus keeps the
	 * selection while focus moves to the table.
	 */
	public void forceTableFocus()
	{
		_connectionTableViewer.getTable().forceFocus();
		_connectionTableViewer.getTable().setSelection(_connectionTableViewer.getTable().getSelectionIndices());
	}

	public ModbusClientConnectionDetailsPage getModbusClientConnectionDetailsPage()
	{
		return _clientConnectionDetailsPage;
	}

	public ModbusServerConnectionDetailsPage getModbusServerConnectionDetailsPage()
	{
		return _serverConnectionDetailsPage;
	}

	public UDPConnectionDetailsPage getUDPConnectionDetailsPage()
	{
		return _udpConnectionDetailsPage;
	}

	public TCPConnectionDetailsPage getTCPConnectionDetailsPage()
	{
		return _tcpConnectionDetailsPage;
	}

	/**
	 * @param isActive whether the project is active and the view is editable
	 */
	public void setViewForActiveProjectState(boolean isActive)
	{
		// part 1: set view for the global view, i.e. the screen behind the sub
		// views for server/client/udp/tcp
		if (isActive)
		{
			activateView();
		}
		else
		{
			deactivateView();
		}
		// part 2: for modifying sub view properties
		if (_serverConnectionDetailsPage != null && _lastSelectedConnection instanceof ModbusConnection)
		{
			ModbusConnection mycon = (ModbusConnection) _lastSelectedConnection;
			if (mycon.isServerMode())
			{
				_serverConnectionDetailsPage.setViewForActiveProjectState(isActive);
			}
		}
		if (_clientConnectionDetailsPage != null && _lastSelectedConnection instanceof ModbusConnection)
		{
			ModbusConnection mycon = (ModbusConnection) _lastSelectedConnection;
			if (!mycon.isServerMode())
			{
				_clientConnectionDetailsPage.setViewForActiveProjectState(isActive);
			}
		}
		if (_udpConnectionDetailsPage != null && _lastSelectedConnection instanceof UDPConnection)
		{
			_udpConnectionDetailsPage.setViewForActiveProjectState(isActive);
		}
		if (_tcpConnectionDetailsPage != null && _lastSelectedConnection instanceof TCPConnection)
		{
			_tcpConnectionDetailsPage.setViewForActiveProjectState(isActive);
		}
	}

	/**
	 * The add buttons follow the current editability. The delete button and the global actions go
	 * through checkDeleteButtonEnable, which also requires rows and an active project.
	 */
	private void activateView()
	{
		boolean _isEditorEditable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);//$NON-NLS-1$
		if (_addClientConnectionButton != null && !_addClientConnectionButton.isDisposed())
		{
			_addClientConnectionButton.setEnabled(_isEditorEditable);
		}
		if (_addServerConnectionButton != null && !_addServerConnectionButton.isDisposed())
		{
			_addServerConnectionButton.setEnabled(_isEditorEditable);
		}
		if (_addUDPConnectionButton != null && !_addUDPConnectionButton.isDisposed())
		{
			_addUDPConnectionButton.setEnabled(_isEditorEditable);
		}
		if (_addTCPRawConnectionButton != null && !_addTCPRawConnectionButton.isDisposed())
		{
			_addTCPRawConnectionButton.setEnabled(_isEditorEditable);
		}
		checkDeleteButtonEnable();
		refreshTable();
	}

	/**
	 * Turns off all five buttons, skipping any that were never created or are already disposed,
	 * then refreshes the table.
	 */
	private void deactivateView()
	{
		if (_addClientConnectionButton != null && !_addClientConnectionButton.isDisposed())
		{
			_addClientConnectionButton.setEnabled(false);
		}
		if (_addServerConnectionButton != null && !_addServerConnectionButton.isDisposed())
		{
			_addServerConnectionButton.setEnabled(false);
		}
		if (_deleteButton != null && !_deleteButton.isDisposed())
		{
			_deleteButton.setEnabled(false);
		}
		if (_addUDPConnectionButton != null && !_addUDPConnectionButton.isDisposed())
		{
			_addUDPConnectionButton.setEnabled(false);
		}
		if (_addTCPRawConnectionButton != null && !_addTCPRawConnectionButton.isDisposed())
		{
			_addTCPRawConnectionButton.setEnabled(false);
		}
		refreshTable();
		_deleteButton.setEnabled(false);
	}

	/**
	 * Switches the modify listeners of all four details pages together, whichever page is
	 * currently shown; the selection listener in createMasterPart turns them off and back on
	 * around each selection change.
	 */
	public void setModifyListenersForState(boolean active)
	{
		if(active)
		{
			if (_serverConnectionDetailsPage != null)
			{
				_serverConnectionDetailsPage.enableModifyListeners();
			}
			if (_clientConnectionDetailsPage != null)
			{
				_clientConnectionDetailsPage.enableModifyListeners();
			}
			if (_udpConnectionDetailsPage != null)
			{
				_udpConnectionDetailsPage.enableModifyListeners();
			}
			if (_tcpConnectionDetailsPage != null)
			{
				_tcpConnectionDetailsPage.enableModifyListeners();
			}	
		}
		else
		{
			if (_serverConnectionDetailsPage != null)
			{
				_serverConnectionDetailsPage.disableModifyListeners();
			}
			if (_clientConnectionDetailsPage != null)
			{
				_clientConnectionDetailsPage.disableModifyListeners();
			}
			if (_udpConnectionDetailsPage != null)
			{
				_udpConnectionDetailsPage.disableModifyListeners();
			}
			if (_tcpConnectionDetailsPage != null)
			{
				_tcpConnectionDetailsPage.disableModifyListeners();
			}
		}
	}

}
