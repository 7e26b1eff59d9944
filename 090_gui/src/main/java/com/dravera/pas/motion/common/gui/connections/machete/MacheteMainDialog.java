/*
 * Lets the user pick one device from those a Machete scan finds on a chosen network adapter, and
 * optionally configure or ping it first. Each operation sets _busy and _currentTask, calls
 * _machete, and then calls waitForMachete. That method polls _busy in a progress dialog until
 * signalMacheteEvent, called back through the MacheteEvent interface, clears it. The scan result
 * stored by that callback then becomes the table's input. The first scan runs at the end of
 * createButtonsForButtonBar, once the table and all buttons exist. After OK closes the dialog,
 * getSelectedMachete() returns the chosen device.
 */
package com.dravera.pas.motion.common.gui.connections.machete;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.machete.Machete;
import com.dravera.pas.motion.common.logic.machete.MacheteConstants.MacheteTask;
import com.dravera.pas.motion.common.logic.machete.MacheteData;
import com.dravera.pas.motion.common.logic.machete.MacheteEvent;
import com.dravera.pas.motion.common.logic.machete.MacheteFactory;
import com.dravera.pas.motion.common.logic.machete.table.MacheteTableContentProvider;
import com.dravera.pas.motion.common.logic.machete.table.MacheteTableLabelProvider;

import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

public class MacheteMainDialog extends TitleAreaDialog implements MacheteEvent
{
	/**
	 * Index of the serial number column, matching the order in which createDialogArea adds the six
	 * columns (IP 0, subnet 1, gateway 2, product 3, serial 4, name 5). doScan reads these cells
	 * to restore the previous selection, so reordering the columns means changing this value and
	 * the next one.
	 */
	private static final int SERIALNUMBER_COL = 4;

	private static final int PRODUCTNUMBER_COL = 3;

	private static final int WIDTH_STANDARD = 100;

	private static final int WIDTH_MORE = 120;

	/**
	 * Polling interval in milliseconds of the wait loop in waitForMachete; it is also the whole
	 * length of the wait after a ping.
	 */
	private static final int STANDARD_MACHETE_SLEEP_TIME = 500;

	private static final String COLON = ": "; //$NON-NLS-1$

	private Table _tableMachete;

	/**
	 * True while a Machete request is outstanding. It is set on the UI thread before each request
	 * and cleared by signalMacheteEvent or, for a ping, by the wait loop itself.
	 */
	private volatile boolean _busy = false;

	/**
	 * Result of the dialog, replaced only in okPressed; after a cancel the getter still returns
	 * the object made here at construction.
	 */
	private MacheteData _selectedMachete = MacheteFactory.eINSTANCE.createMacheteData();

	/**
	 * Device selected when the buttons were last updated. doScan uses it to reselect the same
	 * product and serial number after a rescan; an empty selection does not clear it.
	 */
	private MacheteData _lastSelected = null;

	/**
	 * Set by a configuration response or by a matching row in compareNewConfigurationWithExpected,
	 * and reset at the end of sendConfig.
	 */
	private boolean _configSuccessfull = false;

	public Machete _machete = null;

	/**
	 * Tells signalMacheteEvent how to read its payload: a device list for MACHETE_QUERY, a Boolean
	 * for MACHETE_CONFIG; any other value makes it ignore the event.
	 */
	private MacheteTask _currentTask = MacheteTask.MACHETE_NOTHING;

	/**
	 * Latest scan result, replaced by signalMacheteEvent and set as the viewer input after every
	 * wait.
	 */
	private ArrayList<MacheteData> _macheteData = new ArrayList<MacheteData>();

	private TableViewer _tableViewer;

	private Button _buttonConfig;

	private Button _buttonPing;

	private Button _buttonUse;

	private Combo _networkCardsCombo;

	private Label _labelAdapter;

	/**
	 * Maps each listed adapter's display name to the host address of its first address; rebuilt by
	 * populateComboWithNetworkInterfaces.
	 */
	private HashMap<String, String> _nicNamesToIP;

	/**
	 * Create the dialog.
	 */
	public MacheteMainDialog(Shell parentShell)
	{
		super(parentShell);
		setHelpAvailable(false);
		// The Machete engine reports back through this dialog's signalMacheteEvent.
		_machete = MacheteFactory.eINSTANCE.createMachete(this);
	}

	/**
	 * Create contents of the dialog.
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		setTitleImage(
				ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", "images/machete/machete_title.png")); //$NON-NLS-1$ //$NON-NLS-2$
		setMessage(Messages.MacheteDialogMessage);
		setTitle(Messages.MacheteDialogTitle);
		Composite area = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Without SWT.MULTI the table has at most one selected row, so the loop in
		// getSelectedMachete sees at most one element.
		_tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		_tableMachete = _tableViewer.getTable();

		// Re-evaluates button enablement on every click and records the clicked device as
		// _lastSelected.
		_tableMachete.addMouseListener(new MouseAdapter()
		{

			@Override
			public void mouseUp(MouseEvent e)
			{
				handleButtonActivation();
			}
		});
		_tableMachete.setHeaderVisible(true);
		_tableMachete.setLinesVisible(true);

		TableViewerColumn tableViewerColumn = new TableViewerColumn(_tableViewer, SWT.NONE);
		TableColumn tblclmnIpAddress = tableViewerColumn.getColumn();
		tblclmnIpAddress.setWidth(WIDTH_STANDARD);
		tblclmnIpAddress.setText(Messages.MacheteIpAddress);

		TableViewerColumn tableViewerColumnSubnetMask = new TableViewerColumn(_tableViewer, SWT.NONE);
		TableColumn tblclmnSubnetMask = tableViewerColumnSubnetMask.getColumn();
		tblclmnSubnetMask.setWidth(WIDTH_STANDARD);
		tblclmnSubnetMask.setText(Messages.MacheteSubnetMask);

		TableViewerColumn tableViewerColumnDefaultGateway = new TableViewerColumn(_tableViewer, SWT.NONE);
		TableColumn tblclmnDefaultGateway = tableViewerColumnDefaultGateway.getColumn();
		// The gateway column is 110 pixels wide; the others are 100, except the name column at
		// 120.
		tblclmnDefaultGateway.setWidth(WIDTH_STANDARD + 10);
		tblclmnDefaultGateway.setText(Messages.MacheteDefaultGateway);

		TableViewerColumn tableViewerColumnProductId = new TableViewerColumn(_tableViewer, SWT.NONE);
		TableColumn tblclmnProductId = tableViewerColumnProductId.getColumn();
		tblclmnProductId.setWidth(WIDTH_STANDARD);
		tblclmnProductId.setText(Messages.MacheteProductID);

		TableViewerColumn tableViewerColumnSerialNumber = new TableViewerColumn(_tableViewer, SWT.NONE);
		TableColumn tblclmnSerialNumber = tableViewerColumnSerialNumber.getColumn();
		tblclmnSerialNumber.setWidth(WIDTH_STANDARD);
		tblclmnSerialNumber.setText(Messages.MacheteSerialNumber);

		TableViewerColumn tableViewerColumnName = new TableViewerColumn(_tableViewer, SWT.NONE);
		TableColumn tblclmnName = tableViewerColumnName.getColumn();
		tblclmnName.setWidth(WIDTH_MORE);
		tblclmnName.setText(Messages.MacheteName);

		_tableViewer.setContentProvider(new MacheteTableContentProvider());
		_tableViewer.setLabelProvider(new MacheteTableLabelProvider());

		// Placed directly in parent after the area composite, so the adapter selector sits below
		// the table rather than inside its container.
		Composite nicContainer = new Composite(parent, SWT.NONE);
		nicContainer.setLayout(new GridLayout(2, false));

		_labelAdapter = new Label(nicContainer, SWT.NONE);
		_labelAdapter.setText(Messages.NetworkAdapter);

		_networkCardsCombo = new Combo(nicContainer, SWT.NONE);
		initNicAdapterCardsCombo();

		return area;
	}

	/**
	 * Fills the adapter combo, restores the adapter saved under NetworkCardPref and points
	 * _machete at that adapter's address. For example, if the stored name is no longer listed, the
	 * first entry is selected and its name is saved in its place. A later user choice is saved,
	 * passed to _machete and triggers a rescan.
	 */
	private void initNicAdapterCardsCombo()
	{
		final IPreferenceStore prefernces = PlatformUI.getPreferenceStore();
		String networkCardName = prefernces.getString("NetworkCardPref"); //$NON-NLS-1$

		populateComboWithNetworkInterfaces();

		if (networkCardName != null && _nicNamesToIP.containsKey(networkCardName))
		{
			int index = _networkCardsCombo.indexOf(networkCardName);
			_networkCardsCombo.select(index);
		}
		else
		{
			_networkCardsCombo.select(0);
			prefernces.setValue("NetworkCardPref", _networkCardsCombo.getText()); //$NON-NLS-1$
		}

		// With no adapters listed, no address is passed, and the combo and label are disabled
		// below.
		if (_networkCardsCombo.getItemCount() > 0)
		{
			_machete.setNICaddress(_nicNamesToIP.get(_networkCardsCombo.getText()));
		}

		// SWT raises this only for user selections, not for the select calls above, so the initial
		// scan is left to createButtonsForButtonBar.
		_networkCardsCombo.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				String selectedNIC = _networkCardsCombo.getText();

				if (selectedNIC != null)
				{
					prefernces.setValue("NetworkCardPref", _networkCardsCombo.getText()); //$NON-NLS-1$
					_machete.setNICaddress(_nicNamesToIP.get(_networkCardsCombo.getText()));
					doScan();
				}
			}
		});

		if (_nicNamesToIP.size() == 0)
		{
			_labelAdapter.setEnabled(false);
			_networkCardsCombo.setEnabled(false);
		}
	}

	/**
	 * Lists each interface that is neither virtual nor loopback and has at least one address,
	 * using the first address its enumeration yields. Two interfaces with the same display name
	 * would both appear in the combo, while the map keeps only the later one's address. A
	 * SocketException is logged and leaves whatever was added so far; the map exists either way.
	 */
	private void populateComboWithNetworkInterfaces()
	{
		_nicNamesToIP = new HashMap<String, String>();

		InetAddress ip = null;
		Enumeration<NetworkInterface> nets;
		try
		{
			nets = NetworkInterface.getNetworkInterfaces();

			ArrayList<NetworkInterface> list = Collections.list(nets);
			for (NetworkInterface netIf : list)
			{

				if (!netIf.isVirtual() && !netIf.isLoopback())
				{
					if (netIf.getInetAddresses() != null && netIf.getInetAddresses().hasMoreElements())
					{

						// Each getInetAddresses call returns a fresh enumeration, so this takes
						// the first element rather than skipping one.
						ip = (InetAddress) netIf.getInetAddresses().nextElement();
						if (ip != null)
						{
							_networkCardsCombo.add(netIf.getDisplayName());
							_nicNamesToIP.put(netIf.getDisplayName(), ip.getHostAddress());
						}
					}
				}
			}
		}
		catch (SocketException e)
		{
			MotionLogger.logError(e);
		}
	}

	/**
	 * Enables Configuration, Ping and OK only while a row is selected. The cast holds because
	 * TableViewer returns a StructuredSelection.
	 */
	protected void handleButtonActivation()
	{
		boolean active = false;
		StructuredSelection sel = (StructuredSelection) _tableViewer.getSelection();

		if (sel.size() != 0)
		{
			active = true;
			_lastSelected = getSelectedMachete(_tableViewer.getSelection());
		}

		_buttonConfig.setEnabled(active);
		_buttonPing.setEnabled(active);
		_buttonUse.setEnabled(active);
	}

	/**
	 * Create contents of the button bar.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Dialog.buttonPressed ignores NO_ID buttons, so Scan, Configuration and Ping act only
		// through their own listeners and never close the dialog.
		Button buttonScan = createButton(parent, IDialogConstants.NO_ID, Messages.MacheteScan, true);
		((GridData) buttonScan.getLayoutData()).grabExcessHorizontalSpace = true;
		buttonScan.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				doScan();
			}
		});

		Image scanImage = GUIUtils.createImage("com.dravera.pas.motion.common.gui", "images\\ScanMotionDevice.png"); //$NON-NLS-1$ //$NON-NLS-2$
		buttonScan.setImage(scanImage);

		_buttonConfig = createButton(parent, IDialogConstants.NO_ID, Messages.MacheteConfiguration, true);
		((GridData) _buttonConfig.getLayoutData()).grabExcessHorizontalSpace = true;
		((GridData) _buttonConfig.getLayoutData()).widthHint = 140;
		_buttonConfig.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				doMacheteConfigDialog();
			}
		});

		Image configImage = GUIUtils.createImage("com.dravera.pas.motion.common.gui", "images\\configure.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		_buttonConfig.setImage(configImage);

		_buttonPing = createButton(parent, IDialogConstants.NO_ID, Messages.MachetePing, false);
		((GridData) _buttonPing.getLayoutData()).grabExcessHorizontalSpace = true;
		_buttonPing.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				doMachetePing();
			}
		});

		Image pingImage = GUIUtils.createImage("com.dravera.pas.motion.common.gui", "images\\ping.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		_buttonPing.setImage(pingImage);

		// Created last with defaultButton true, so OK ends up as the shell's default button;
		// pressing it goes to okPressed.
		_buttonUse = createButton(parent, IDialogConstants.OK_ID, Messages.OK, true);
		((GridData) _buttonUse.getLayoutData()).grabExcessHorizontalSpace = true;

		Button cancelButton = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		((GridData) cancelButton.getLayoutData()).grabExcessHorizontalSpace = true;

		// Initial scan. It has to come after the three buttons exist because doScan ends in
		// handleButtonActivation.
		doScan();
	}

	/**
	 * Keeps the dialog open with an error when no row is selected; otherwise stores the row for
	 * getSelectedMachete() before closing.
	 */
	@Override
	protected void okPressed()
	{
		MacheteData data = getSelectedMachete(_tableViewer.getSelection());

		if (data != null)
		{
			_selectedMachete = data;
			super.okPressed();
		}
		else
		{
			showErrorNothingSelected();
		}
	}

	/**
	 * Sends the edited data that MacheteConfigDialog returns on OK; a cancel sends nothing.
	 */
	protected void doMacheteConfigDialog()
	{
		MacheteData data = getSelectedMachete(_tableViewer.getSelection());

		if (data != null)
		{
			MacheteConfigDialog dlg = new MacheteConfigDialog(getShell());
			dlg.setMacheteData(data);

			if (dlg.open() == Window.OK)
			{
				data = dlg.getMacheteData();
				sendConfig(data);
			}
		}
		else
		{
			showErrorNothingSelected();
		}
	}

	protected void doMachetePing()
	{
		MacheteData data = getSelectedMachete(_tableViewer.getSelection());

		if (data != null)
		{
			sendPing(data);
		}
		else
		{
			showErrorNothingSelected();
		}
	}

	private void showErrorNothingSelected()
	{
		MessageDialog.openError(getShell(), Messages.Error_Common, Messages.MacheteErrorNothingSelected);
	}

	/**
	 * Sends the new configuration, waits with no timeout until the response clears _busy, rescans,
	 * and looks for a row equal to what was sent. Because a matching row also sets
	 * _configSuccessfull, the success message appears whenever such a row exists and shows that
	 * row's IP, gateway and subnet; otherwise the failure message appears.
	 */
	private void sendConfig(MacheteData data)
	{
		_busy = true;
		_currentTask = MacheteTask.MACHETE_CONFIG;
		_machete.configureDevice(data);
		waitForMachete(false);
		doScan();// To refresh the devices displayed list in this dialog.
		MacheteData newData = this.compareNewConfigurationWithExpected(data);
		if (_configSuccessfull && newData != null)
		{
			MessageDialog.openInformation(getShell(), Messages.MacheteDeviceConfigSuccess,
					Messages.MacheteIpAddress + COLON + newData.getIp() + "\n" + Messages.MacheteDefaultGateway + COLON //$NON-NLS-1$
							+ newData.getDefaultGateway() + "\n" + Messages.MacheteSubnetMask + COLON //$NON-NLS-1$
							+ newData.getSubnet());
		}
		else
		{

			MessageDialog.openInformation(getShell(), Messages.MacheteDeviceConfigSuccessFail, Messages.MacheteDeviceConfigSuccessFailMsg);
		}
		// Reset so the next configuration starts from false.
		_configSuccessfull = false;
	}

	/**
	 * @param expectedData
	 *            this function iterates over all devices found by Machete, after setting new configuration to the
	 *            selected device it compares the data received of all devices with the one expected and gets the new
	 *            configuration.
	 * @return the new configuration of a device after setting it.
	 */
	private MacheteData compareNewConfigurationWithExpected(MacheteData expectedData)
	{
		// Returns null if the table is gone or no row's data compares equal to expectedData; with
		// several equal rows, the last one wins.
		MacheteData dataToReturn = null;
		if (_tableMachete == null || _tableMachete.isDisposed())
		{
			return dataToReturn;
		}
		TableItem[] allDevices = _tableMachete.getItems();
		for (TableItem tableItem : allDevices)
		{
			Object tableData = tableItem.getData();
			// Item data holds the element the viewer rendered in that row.
			if (tableData != null && tableData instanceof MacheteData)
			{
				MacheteData macheteData = (MacheteData) tableData;
				int result = macheteData.compareTo(expectedData);
				if (result == 0)
				{
					_configSuccessfull = true;
					dataToReturn = macheteData;
				}
			}
		}
		return dataToReturn;
	}

	/**
	 * The identification prompt is modal, so the ping is sent only after the user closes it. The
	 * wait passes noWait, so it lasts one 500 ms sleep whether or not a response has arrived. The
	 * task is set to MACHETE_CONFIG, so a response that does arrive is read as a Boolean into
	 * _configSuccessfull.
	 */
	private void sendPing(MacheteData data)
	{
		_busy = true;
		_currentTask = MacheteTask.MACHETE_CONFIG;

		// Open dialog that asks the user to press "Ok" in order to start the device indentification action
		Dialog blinkDialog = new StartDeviceIdentificationMessage(GUIUtils.getActiveShell());
		blinkDialog.open();

		_machete.sendPing(data);
		// Wait in order to give the user the chance to identify the device that should be identified...
		waitForMachete(true);
	}

	/**
	 * Scans, waits for the device list, then reselects a row: the first row whose product and
	 * serial cells match _lastSelected, or row 0 when nothing was selected before. For example, if
	 * _lastSelected has product P and serial S and the third row shows P and S, index 2 is
	 * selected. handleButtonActivation then updates the buttons and _lastSelected.
	 */
	protected void doScan()
	{
		_busy = true;
		_currentTask = MacheteTask.MACHETE_QUERY;
		_machete.scanForDevices();
		waitForMachete(false);
		if (_lastSelected != null)
		{
			int selectedIndex = 0;
			for (TableItem item : _tableMachete.getItems())
			{

				String productNumber = item.getText(PRODUCTNUMBER_COL);
				String serialNumber = item.getText(SERIALNUMBER_COL);

				if (_lastSelected.getProductID().equals(productNumber)
						&& _lastSelected.getSerialNumber().equals(serialNumber))
				{
					_tableMachete.select(selectedIndex);
					break;
				}
				selectedIndex++;
			}
		}
		else if (_tableMachete.getItems().length > 0)
		{
			_tableMachete.select(0);
		}
		handleButtonActivation();
	}

	/**
	 * Runs the polling loop in a forked, non-cancelable progress dialog, so the loop runs off the
	 * UI thread while the dialog blocks input. With noWait, the loop clears _busy itself after the
	 * first sleep. When the loop ends, it posts the viewer refresh with asyncExec, because widgets
	 * may only be touched on the UI thread.
	 */
	private void waitForMachete(final boolean noWait)
	{
		ProgressMonitorDialog d = new ProgressMonitorDialog(getShell());
		try
		{
			d.run(true, false, new IRunnableWithProgress()
			{

				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
					monitor.beginTask("", IProgressMonitor.UNKNOWN); //$NON-NLS-1$
					// Reads _busy, which signalMacheteEvent writes from another thread. The field
					// is volatile, so that write is seen here.
					while (_busy)
					{
						try
						{
							Thread.sleep(STANDARD_MACHETE_SLEEP_TIME);
						}
						catch (InterruptedException e1)
						{
							// An interrupted sleep is only logged; the loop keeps polling _busy.
							MotionLogger.getLog().log(new Status(IStatus.WARNING,
									"com.dravera.pas.motion.common.gui", e1.getMessage(), e1)); //$NON-NLS-1$
						}
						if (noWait)
						{
							_busy = false;
						}
					}
					GUIUtils.getDisplay().asyncExec(new Runnable()
					{
						public void run()
						{
							// new Machete Data in th table viewer
							_tableViewer.setInput(_macheteData);
							_tableViewer.refresh(true);

						}
					});

				}

			});
		}
		catch (InvocationTargetException e)
		{
			// Failures of the progress run are logged as warnings and not reported to the user.
			MotionLogger.getLog().log(new Status(IStatus.WARNING,
					"com.dravera.pas.motion.common.gui", e.getMessage(), e)); //$NON-NLS-1$
		}
		catch (InterruptedException e)
		{
			MotionLogger.getLog().log(new Status(IStatus.WARNING,
					"com.dravera.pas.motion.common.gui", e.getMessage(), e)); //$NON-NLS-1$
		}
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		// Minimum shell size of 500 by 500 pixels.
		Point minSize = new Point(500, 500);
		shell.setMinimumSize(minSize);
		shell.setText(Messages.MacheteDialogTitle);
	}

	/**
	 * Clears _busy for the pending task and stores its payload, then resets _currentTask so any
	 * further event is ignored until the next request sets it again. The casts assume a query
	 * delivers an ArrayList<MacheteData> and a configuration delivers a Boolean.
	 */
	@Override
	public void signalMacheteEvent(Object o)
	{
		if (_currentTask == MacheteTask.MACHETE_QUERY)
		{
			_busy = false;
			_macheteData = (ArrayList<MacheteData>) o;
			MotionLogger.getLog().log(
					new Status(IStatus.INFO, "com.dravera.pas.motion.common.gui", //$NON-NLS-1$
							"Machete event in GUI")); //$NON-NLS-1$
		}
		if (_currentTask == MacheteTask.MACHETE_CONFIG)
		{
			_busy = false;
			_configSuccessfull = (Boolean) o;
			MotionLogger.getLog().log(
					new Status(IStatus.INFO, "com.dravera.pas.motion.common.gui", //$NON-NLS-1$
							"Machete Config Response received.")); //$NON-NLS-1$
		}
		_currentTask = MacheteTask.MACHETE_NOTHING;
	}

	/**
	 * Returns the last element of a structured selection, or null for a null, non-structured or
	 * empty one; the elements are assumed to be MacheteData.
	 */
	protected MacheteData getSelectedMachete(ISelection selection)
	{
		MacheteData selected = null;

		if (selection != null && selection instanceof IStructuredSelection)
		{
			IStructuredSelection sel = (IStructuredSelection) selection;
			Iterator<MacheteData> iterator = sel.iterator();

			while (iterator.hasNext())
			{
				selected = iterator.next();
			}
		}
		return selected;
	}

	/**
	 * Device chosen when OK was pressed.
	 */
	public MacheteData getSelectedMachete()
	{
		return _selectedMachete;
	}
}
