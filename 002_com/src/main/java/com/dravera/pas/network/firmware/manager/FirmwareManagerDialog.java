/*
 * Shows the scanned network devices in a checkbox table so the user can choose which ones get a
 * firmware update, and starts the update with OK. Before the dialog opens it may auto-load
 * firmware from the installation's Firmware folder. Each device is checked with
 * FirmwareManagerUtil: first whether its firmware zip can be loaded, then whether it may be
 * updated. The results go into a shared error map, which the label provider reads and which stops
 * devices in ERROR state from being checked. Checked devices are remembered across filter
 * refreshes and drive the header image and the OK button. The dialog registers with the active
 * editor for device-status updates and unregisters in close.
 */
package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.action.FirmwareAutoLoadAction;
import com.dravera.pas.network.firmware.action.FirmwareLoadAction;
import com.dravera.pas.network.firmware.action.FirmwareViewChangeLogAction;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.INetworkDeviceStatusListener;
import com.dravera.pas.network.online.networkmanager.INetworkDeviceStatusNotifier;
import com.dravera.pas.network.online.util.FirmwareUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.MessageDialogWithLinks;
import com.dravera.pas.platform.gui.help.HelpDialogUtil;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.BackingStoreException;

public class FirmwareManagerDialog extends TitleAreaDialog implements INetworkDeviceStatusListener {

	/**
	 * Column indexes. They must match the order in which addColumns creates the columns, because
	 * table.getColumn(index), the column weights and the string sorter all use these values.
	 */
	public static final int ROW_INDEX_COLUMN = 0;
	public static final int DEVICE_NAME = 1;
	public static final int DEVICE_FIRMWARE_VERSION = 2;
	public static final int DEVICE_TYPE = 3;
	public static final int DEVICE_ORDER_NUMBER = 4;
	public static final int AVAILABLE_FIRMWARE_VERSION = 5;

	/**
	 * Static, so every instance of this dialog shares it. Maps each device to its last non-null
	 * validation result. validateForErrors rebuilds it from scratch, and an entry in ERROR state
	 * keeps that device unchecked.
	 */
	private static HashMap<NetworkOnlineDeviceEntry, FirmwareMessage> _errorMap = new HashMap<NetworkOnlineDeviceEntry, FirmwareMessage>();
	private CheckboxTableViewer _tableViewer;
	/**
	 * Devices left after FirmwareUtil.filterDevices. This is the table input, and its size is
	 * compared with the checked count and with the number of visible rows.
	 */
	private ArrayList<NetworkOnlineDeviceEntry> _onlineDevices;

	// Check box images
	public static final String CHECKBOXYES_ICON = "/icons/checked.gif";
	/**
	 * Header images for the index column: all, some or no devices checked. They are loaded when
	 * the instance is created and disposed in close.
	 */
	private Image _checkbox_yes = new Image(Display.getDefault(), getClass().getResourceAsStream(CHECKBOXYES_ICON));
	public static final String CHECKBOXPARTIAL_ICON = "/icons/checked-greyed.gif";
	private Image _checkbox_partial = new Image(Display.getDefault(), getClass().getResourceAsStream(CHECKBOXPARTIAL_ICON));
	public static final String CHECKBOXNOL_ICON = "/icons/unchecked.gif";
	private Image _checkbox_no = new Image(Display.getDefault(), getClass().getResourceAsStream(CHECKBOXNOL_ICON));

	// Filter components
	private Text _filterText;
	private FilterTableByDeviceNameProductType _filter;

	/**
	 * Used as the title message when no device has a result; informationErrorString adds the error
	 * hint once any device has an ERROR or WARN result.
	 */
	public static String informationString = PluginTexts.FirmwareMgr_Information_Msg;
	public static String informationErrorString = PluginTexts.FirmwareMgr_Information_Msg + "\n"
			+ PluginTexts.FirmwareMgr_Errors_Msg;

	/**
	 * Preference key holding the installation directory name for which firmware auto-loading has
	 * already run.
	 */
	public static String AUTO_LOAD_FIRMWARE = "AUTO_LOAD_FIRMWARE";
	public static final String HELP_KEY = "fwupdatedialog";

	private TableViewerColumn indexCol;
	private INetworkDeviceStatusNotifier _deviceStatusNotifier;
	private Label _secondMessageLabel;
	private Label _secondMessageImage;

	/**
	 * Checked devices remembered across filtering. While a filter hides rows, the viewer reports
	 * only the checked rows it shows, so this array keeps the checks of hidden devices.
	 */
	private Object[] _checkedObjects;

	private Link _link;

	/**
	 * The active editor of the active workbench page is cast to INetworkDeviceStatusNotifier, so
	 * the dialog must be created while such an editor is active, or the cast fails. The dialog
	 * registers as that editor's listener here, and close clears the registration.
	 */
	public FirmwareManagerDialog(Shell parent, ArrayList<NetworkOnlineDeviceEntry> _scannedDevices) {
		super(parent);
		_onlineDevices = FirmwareUtil.filterDevices(_scannedDevices);
		_deviceStatusNotifier = (INetworkDeviceStatusNotifier) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getActiveEditor();
		_deviceStatusNotifier.setNetworkDeviceStatusListener(this);
	}

	/**
	 * Auto-loading runs at most once per installation directory name. For example, with an
	 * installation in a directory named foo and the preference already set to "foo", loading is
	 * skipped; an installation in a directory named bar runs it again. The preference is written
	 * even when the folder is missing or empty, so a folder added later is ignored until the
	 * directory name changes. A failed flush is only logged, and the dialog still opens.
	 */
	@Override
	public int open() {
		IEclipsePreferences preferences = InstanceScope.INSTANCE
				.getNode("com.dravera.pas.network.firmware");
		File installationLocation = new File(Platform.getInstallLocation().getURL().getFile());
		String directoryName = installationLocation.getName();
		String autoLoad = preferences.get(AUTO_LOAD_FIRMWARE, "");
		if (!autoLoad.equals(directoryName)) {
			File firmwareLocation = new File(installationLocation, "Firmware");
			if (firmwareLocation.exists() && firmwareLocation.listFiles().length > 0) {
				FirmwareAutoLoadAction action = new FirmwareAutoLoadAction();
				action.autoLoadFirmware(firmwareLocation);
			}
			preferences.put(AUTO_LOAD_FIRMWARE, directoryName);
			try {
				preferences.flush();
			} catch (BackingStoreException e) {
				ExceptionLogger.logException(e);
			}
		}

		return super.open();
	}

	/**
	 * Widgets are created top to bottom in this order. The link must exist before
	 * createSecondLabelText, because that method calls the overridden setMessage, which toggles
	 * the link. The button listeners use _tableViewer only when events arrive, so creating it
	 * afterwards is fine. validateForErrors runs after setInput so that the label provider
	 * receives the error map and the refresh has rows to update.
	 */
	@Override
	protected Control createDialogArea(Composite container) {
		getShell().setText(PluginTexts.FirmwareMgr_Title);

		createLinkFor15Message(container);
		createSecondLabelText(container);
		setupButtons(container);

		// container for the table itself
		Composite containerContent = new Composite(container, SWT.BORDER);
		containerContent.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gl = new GridLayout();
		containerContent.setLayout(gl);

		// container for table
		Composite tableComposite = new Composite(containerContent, SWT.NONE);
		GridData tableCompositeData = new GridData(GridData.FILL_BOTH);
		tableComposite.setLayoutData(tableCompositeData);

		// create table with check box
		Table table = new Table(tableComposite, SWT.CHECK | SWT.FULL_SELECTION);
		GridData tableLayoutData = new GridData(GridData.FILL_BOTH);
		tableLayoutData.verticalAlignment = SWT.TOP;
		table.setLayoutData(tableLayoutData);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Gives every row a fixed height of 20 pixels.
		table.addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {

				// add gap between rows
				event.height = 20;
			}
		});

		// Clicking a row that has a stored result shows that result in the title area. The type
		// passed is the state's ordinal plus one, so the first state constant maps to
		// IMessageProvider.INFORMATION (1), the second to WARNING (2) and the third to ERROR (3).
		// Rows without a result trigger a full revalidation.
		table.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {

				NetworkOnlineDeviceEntry selectedDevice = (NetworkOnlineDeviceEntry) event.item.getData();

				if (_errorMap.containsKey(selectedDevice)) {
					setMessage(_errorMap.get(selectedDevice).getMessage(),
							_errorMap.get(selectedDevice).getState().ordinal() + 1);
				} else {
					validateTable(true);
				}
			}

		});

		// Revalidating on focus loss would replace the title message. The check skips it while the
		// message mentions the 1.15.x version, so that message and its link stay visible.
		table.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (!getMessage().contains(R15_Version)) {
					validateTable(true);
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
			}

		});

		// create table and add neccessary columns
		_tableViewer = new CheckboxTableViewer(table);
		_tableViewer.getTable().setSortDirection(SWT.DOWN);

		// updateTableItem may undo a check on a device in ERROR state.
		_tableViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {

				updateTableItem((NetworkOnlineDeviceEntry) event.getElement(), event.getChecked());

				// correction to prevent wrong checking of allSelectedObjects get the all selected elements from the table
				if (_tableViewer.getTable().getItemCount() != _onlineDevices.size()) {
					_checkedObjects = updateCheckedItem(_checkedObjects, _tableViewer.getCheckedElements());
				} else {
					_checkedObjects = _tableViewer.getCheckedElements();
				}
				updateColumnImage(_checkedObjects);
				updateOKButton();
			}
		});

		addColumns(tableComposite, _tableViewer.getTable());

		// set content and label providers
		_tableViewer.setContentProvider(new FirmwareManagerTableContentProvider());
		FirmwareManagerTableLabelProvider labelProvider = new FirmwareManagerTableLabelProvider(_tableViewer);
		_tableViewer.setLabelProvider(labelProvider);
		_filter = new FilterTableByDeviceNameProductType();
		_tableViewer.addFilter(_filter);
		_tableViewer.setInput(_onlineDevices);
		validateForErrors(_errorMap);

		// apply the look & feel to the table (column sizes, colors)
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(table);

		setHelpAvailable(true);

		_checkedObjects = _tableViewer.getCheckedElements();
		return container;
	}

	/**
	 * Returns the union of the remembered and newly checked devices, minus every visible row that
	 * is unchecked; hidden devices keep their previous state. Example: remembered {A, C}, visible
	 * rows A and B, the user checks B and unchecks A. The viewer reports {B}, the union is {A, C,
	 * B}, and A is removed, giving {C, B}.
	 */
	private Object[] updateCheckedItem(Object[] checkedItems, Object[] newObjs) {

		ArrayList<Object> temp = new ArrayList<Object>(Arrays.asList(checkedItems));

		for (Object object : newObjs) {

			if (!temp.contains(object)) {
				temp.add(object);
			}
		}

		ArrayList<Object> objectsToRemove = new ArrayList<Object>();
		for (TableItem visibleItem : _tableViewer.getTable().getItems()) {

			if (visibleItem.getChecked() != true) {

				objectsToRemove.add(visibleItem.getData());
			}

		}

		temp.removeAll(objectsToRemove);

		return temp.toArray();
	}

	/**
	 * Builds a link row that starts hidden. setMessage shows it whenever the title message
	 * contains the 1.15.x version, and clicking it opens a dialog listing download links for each
	 * module.
	 */
	private void createLinkFor15Message(Composite container) {

		Composite labelComposite = new Composite(container, SWT.NONE);
		GridLayout gridLayout = new GridLayout();

		labelComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		labelComposite.setLayout(gridLayout);

		labelComposite.setBackground(container.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		_link = new Link(labelComposite, SWT.NONE);
		_link.setBackground(container.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		_link.setText("      " + PluginTexts.FirmwareUpdateManager_INFO_FirmwareUpgradrePreToPostR15_INFO);
		_link.setVisible(false);

		_link.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				displayDialogWithLinks(PluginTexts.FirmwareUpdateManager_INFO_FirmwareUpgradrePreToPostR15_1,
						PluginTexts.FirmwareUpdateManager_INFO_FirmwareUpgradrePreToPostR15_2);
			}

		});
	}

	/**
	 * Opens an information dialog on the active shell that has a single Cancel button, the
	 * label-to-URL map and a question text.
	 */
	private void displayDialogWithLinks(String message, String question) {
		MessageDialogWithLinks dialog = new MessageDialogWithLinks(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
				"PAS4000", null, message, MessageDialog.INFORMATION, new String[] { IDialogConstants.CANCEL_LABEL },
				0, getR15FirmwareLinks(), question);
		dialog.open();
	}

	private static final String R15_Version = "1.15.x";
	/**
	 * The URLs and the link labels below are paired by index: label i opens URL i.
	 */
	private final String[] r15FirmwareUrls = {
			"https://downloads.example/download/restricted/PSSu_H_m_F_DP_SN_SD_1_15_0_3000987A99%2ezip",
			"https://downloads.example/download/restricted/PSSu_H_m_F_DPsafe_SN_SD_1_15_0_3000988A99%2ezip",
			"https://downloads.example/download/restricted/PSSu_H_PLC1_FS_SN_SD_1_15_0_3000989A99%2ezip",
			"https://downloads.example/download/restricted/PSSu_H_FS_SN_SD_1_15_0_3000991A99%2ezip",
			"https://downloads.example/download/restricted/PSSu_H_m_F_DP_ETH_SD_1_15_0_3000986A99%2ezip",
			"https://downloads.example/download/restricted/PSSu_H_PLC1_FS_DP_SN_SD_1_15_0_3000990A99%2ezip" };
	private final String[] r15FirmwareLinkLabels = { "PSSu_H_m_F_DP_SN_SD", "PSSu_H_m_F_DPsafe_SN_SD",
			"PSSu_H_PLC1_FS_SN_SD", "PSSu_H_FS_SN_SD", "PSSu_H_m_F_DP_ETH_SD", "PSSu_H_PLC1_FS_DP_SN_SD" };

	/**
	 * Builds the label-to-URL map. If the two arrays differ in length, an empty map is returned,
	 * so the dialog shows no links.
	 */
	private Map<String, String> getR15FirmwareLinks() {
		Map<String, String> r15FirmwareLinks = new HashMap<String, String>();

		if (r15FirmwareUrls.length == r15FirmwareLinkLabels.length) {
			for (int i = 0; i < r15FirmwareUrls.length; i++) {
				r15FirmwareLinks.put(r15FirmwareLinkLabels[i], r15FirmwareUrls[i]);
			}
			return r15FirmwareLinks;
		} else {
			return r15FirmwareLinks;
		}
	}

	/**
	 * Overridden so that every title-area message also sets the visibility of the 1.15.x link. The
	 * link must already exist, and the message must not be null, because contains is called on it.
	 */
	@Override
	public void setMessage(String newMessage, int newType) {
		super.setMessage(newMessage, newType);

		if (newMessage.contains(R15_Version)) {
			_link.setVisible(true);
		} else {
			_link.setVisible(false);
		}

	}

	/**
	 * Creates the dialog's second label text.
	 * 
	 * @param container
	 *            the parent composite
	 */
	void createSecondLabelText(Composite container) {
		// A two-column row: a top-aligned icon on the left and a wrapping label that fills the
		// remaining width.
		Composite labelComposite = new Composite(container, SWT.NONE);
		GridLayout labelLayout = new GridLayout();
		labelLayout.marginHeight = 12;
		labelLayout.marginWidth = 12;
		labelLayout.verticalSpacing = 10;
		labelLayout.horizontalSpacing = 10;
		labelLayout.numColumns = 2;
		labelLayout.makeColumnsEqualWidth = false;
		labelComposite.setLayout(labelLayout);
		GridData labelCompositeLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		labelComposite.setLayoutData(labelCompositeLayoutData);

		_secondMessageImage = new Label(labelComposite, SWT.NONE);
		_secondMessageLabel = new Label(labelComposite, SWT.WRAP);

		GridData labelImageData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		_secondMessageImage.setLayoutData(labelImageData);

		GridData labelData = new GridData(SWT.FILL, SWT.TOP, true, true);
		_secondMessageLabel.setLayoutData(labelData);

		setSecondMessage(PluginTexts.FirmwareMgt_WarningBeforeUpdate, IMessageProvider.WARNING);
		setMessage(PluginTexts.FirmwareMgr_Information_Msg, IMessageProvider.INFORMATION);
	}

	/**
	 * Updates column image .
	 * 
	 * @param checkedObjects
	 *            the currently checked elements
	 */
	public void updateColumnImage(Object[] checkedObjects) {
		Image image = null;

		if (checkedObjects.length == 0) {
			image = _checkbox_no;
		} else if (checkedObjects.length == _onlineDevices.size()) {
			image = _checkbox_yes;
		} else {

			image = _checkbox_partial;
		}

		indexCol.getColumn().setImage(image);
	}

	/**
	 * Adds all the buttons and their listeners
	 * 
	 * @param container
	 *            the container we are adding to.
	 */
	public void setupButtons(Composite container) {
		// Creates a row holding the filter field and two action buttons.
		Composite buttonComposite = new Composite(container, SWT.NONE);
		GridLayout buttonLayout = new GridLayout();
		buttonLayout.numColumns = 4;
		buttonLayout.makeColumnsEqualWidth = false;
		buttonComposite.setLayout(buttonLayout);
		GridData buttonCompositeLayoutData = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
		buttonComposite.setLayoutData(buttonCompositeLayoutData);

		_filterText = new Text(buttonComposite, SWT.LEFT | SWT.BORDER | SWT.SINGLE);
		// Grey placeholder text. The focus listener below swaps it for an empty black-text field.
		_filterText.setText(PluginTexts.FirmwareMgr_FilterText);
		_filterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
		GridData filterTextData = new GridData();
		filterTextData.grabExcessHorizontalSpace = true;
		filterTextData.widthHint = 250;
		_filterText.setLayoutData(filterTextData);
		// add listener for key pressed and apply new filter
		KeyListener keyListener = new KeyAdapter() {

			// The refresh rebuilds the visible rows and drops checks on rows that were hidden. The
			// remembered checks are then re-applied, and the table look and feel is reapplied to
			// the refreshed rows.
			public void keyReleased(KeyEvent ke) {
				// update text in filter
				_filter.setSearchText(_filterText.getText());
				_tableViewer.refresh();
				_tableViewer.setCheckedElements(_checkedObjects);
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_tableViewer.getTable());
			}
		};

		// add the listener to the table filter
		FocusListener focusListener = new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				if (_filterText.getText().equals(PluginTexts.FirmwareMgr_FilterText)) {
					_filterText.addKeyListener(keyListener);
					_filterText.setText("");
					_filterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
					_filter.setSearchText(_filterText.getText());
					// refresh after removing the text
					validateTable(true);
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
				if (_filterText.getText().equals("")) {
					_filterText.setText(PluginTexts.FirmwareMgr_FilterText);
					_filterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
					_filterText.removeKeyListener(keyListener);
				}
			}
		};
		_filterText.addFocusListener(focusListener);

		// Product Modification button
		Button showProductModification = new Button(buttonComposite, SWT.FLAT | SWT.RIGHT_TO_LEFT);
		showProductModification.setText(PluginTexts.FirmwareMgr_BUTTON_ProductModification);

		showProductModification.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				final Display display = Display.getDefault();
				// The asyncExec defers the change-log action until the current selection event has
				// finished; the inner syncExec then runs it on the UI thread.
				display.asyncExec(new Runnable() {

					@Override
					public void run() {
						display.syncExec(new Runnable() {

							@Override
							public void run() {
								FirmwareViewChangeLogAction productModAction = new FirmwareViewChangeLogAction();
								productModAction.run();

							}
						});

					}
				});
			}
		});

		// Load firmware button
		Button loadFirmware = new Button(buttonComposite, SWT.FLAT | SWT.RIGHT_TO_LEFT);
		loadFirmware.setText(PluginTexts.FirmwareMgr_BUTTON_LoadFirmware);

		loadFirmware.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				final Display display = Display.getDefault();
				// Called on the UI thread, so the syncExec runs the load action directly. The
				// table is revalidated afterwards, so that newly loaded firmware can clear or
				// change device results.
				display.syncExec(new Runnable() {
					@Override
					public void run() {
						FirmwareLoadAction action = new FirmwareLoadAction();
						action.run();
						validateTable(true);

					}
				});
			}
		});
	}

	/**
	 * OK is enabled only while the viewer reports at least one checked row.
	 */
	private void updateOKButton() {
		if (_tableViewer.getCheckedElements().length != 0) {
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
	}

	/**
	 * Header clicks on the index column check everything when the unchecked image is shown. When
	 * the checked or partial image is shown, the click clears everything.
	 */
	private void addColumns(Composite tableComposite, Table table) {

		// initial Column containing index and clicking selects all devices
		indexCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		indexCol.getColumn().setAlignment(SWT.LEFT);
		indexCol.getColumn().setImage(_checkbox_no);
		indexCol.getColumn().addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				Image currentImage = indexCol.getColumn().getImage();

				boolean selectAll = currentImage.equals(_checkbox_no);
				// handleMassOperation changes only the visible rows. The remembered checks are
				// then replaced with the viewer's list, which drops checks on hidden devices.
				handleMassOperation(selectAll);
				_checkedObjects = _tableViewer.getCheckedElements();
				updateColumnImage(_checkedObjects);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		// Product name (Device Name) Column
		TableViewerColumn deviceNameCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		deviceNameCol.getColumn().setAlignment(SWT.LEFT);
		deviceNameCol.getColumn().setText(Messages.deviceName_COLUMN_TITLE);
		deviceNameCol.getColumn().addSelectionListener(new ColumnSelectionListener(DEVICE_NAME));

		// Device firmware version Column
		TableViewerColumn firmwareVersionCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		firmwareVersionCol.getColumn().setAlignment(SWT.LEFT);
		firmwareVersionCol.getColumn().setText(PluginTexts.FirmwareMgr_Column_FirmwareVersion);
		firmwareVersionCol.getColumn().addSelectionListener(new ColumnSelectionListener(DEVICE_FIRMWARE_VERSION));

		// Device type Column
		TableViewerColumn deviceTypeCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		deviceTypeCol.getColumn().setAlignment(SWT.LEFT);
		deviceTypeCol.getColumn().setText(Messages.deviceType_COLUMN_TITLE);
		deviceTypeCol.getColumn().addSelectionListener(new ColumnSelectionListener(DEVICE_TYPE));

		// Device order number Column
		TableViewerColumn deviceOrderNumCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		deviceOrderNumCol.getColumn().setAlignment(SWT.LEFT);
		deviceOrderNumCol.getColumn().setText(PluginTexts.FirmwareMgr_Column_OrderNumber);
		deviceOrderNumCol.getColumn().addSelectionListener(new ColumnSelectionListener(DEVICE_ORDER_NUMBER));

		// Available firmware version
		TableViewerColumn availFirmwareCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		availFirmwareCol.getColumn().setAlignment(SWT.LEFT);
		availFirmwareCol.getColumn().setText(PluginTexts.FirmwareMgr_Column_AvailableFirmware);
		availFirmwareCol.getColumn().addSelectionListener(new ColumnSelectionListener(AVAILABLE_FIRMWARE_VERSION));

		// layout that will dynamically change column sizes automatically
		TableColumnLayout tableColLayout = new TableColumnLayout();
		tableComposite.setLayout(tableColLayout);

		// The weights add up to 83, so the index column takes 8/83, about 10%, of the table width,
		// and the device type column takes about 24%.
		tableColLayout.setColumnData(table.getColumn(ROW_INDEX_COLUMN), new ColumnWeightData(8));
		tableColLayout.setColumnData(table.getColumn(DEVICE_NAME), new ColumnWeightData(15));
		tableColLayout.setColumnData(table.getColumn(DEVICE_FIRMWARE_VERSION), new ColumnWeightData(15));
		tableColLayout.setColumnData(table.getColumn(DEVICE_TYPE), new ColumnWeightData(20));
		tableColLayout.setColumnData(table.getColumn(DEVICE_ORDER_NUMBER), new ColumnWeightData(10));
		tableColLayout.setColumnData(table.getColumn(AVAILABLE_FIRMWARE_VERSION), new ColumnWeightData(15));
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Fixed initial size of 900 by 500 pixels; isResizable lets the user change it.
		newShell.setSize(900, 500);
	}

	/**
	 * Override to ensure the start update button is disabled by default
	 */
	@Override
	protected Control createContents(Composite parent) {
		// The OK button exists only after super.createContents has built the button bar, so it is
		// disabled here. updateOKButton enables it once a device is checked.
		final Control control = super.createContents(parent);
		super.getButton(IDialogConstants.OK_ID).setEnabled(false);
		return control;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is labelled as the start-update button, and neither button is the default.
		createButton(parent, IDialogConstants.OK_ID, PluginTexts.FirmwareUpdateManager_Button_StartUpdate, false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	public void validateForErrors(HashMap<NetworkOnlineDeviceEntry, FirmwareMessage> errorMap) {
		validateForErrors(errorMap, true);
	}

	/**
	 * For each device, the firmware zip found by order number is checked for loading. Only when
	 * that gives no ERROR is the update check run, and a non-null update result then replaces the
	 * loading result in the map. The title message is reset to the plain information text only
	 * when the map ends up empty and updateMessage is true.
	 */
	public void validateForErrors(HashMap<NetworkOnlineDeviceEntry, FirmwareMessage> errorMap, boolean updateMessage) {
		_errorMap.clear();
		for (NetworkOnlineDeviceEntry device : _onlineDevices) {
			String zipLocation = FirmwareFileUtils.getFirmwareStoreZipFilePath(device.getDeviceOrderNumber());
			FirmwareMessage result = FirmwareManagerUtil.validateForLoading(zipLocation, true);

			boolean hasError = updateErrorMap(device, result, updateMessage);

			if (!hasError) {
				result = FirmwareManagerUtil.validateForUpdate(device.getDeviceName(), device.getDeviceOrderNumber(), device
						.getProductInformation().getFirmwareVersion(), device.isCommunicationAllowed());
				updateErrorMap(device, result, updateMessage);
			}
		}

		// The label provider draws the error state of each row, so it receives the rebuilt map
		// before the refresh.
		if (_tableViewer.getLabelProvider() instanceof FirmwareManagerTableLabelProvider) {
			((FirmwareManagerTableLabelProvider) _tableViewer.getLabelProvider()).setErrorMap(_errorMap);
			if (_errorMap.isEmpty() && updateMessage) {
				setMessage(informationString, IMessageProvider.INFORMATION);
			}
			_tableViewer.refresh();
		}
	}

	/**
	 * Sets the dialog's second image and message.
	 * 
	 * @param newMessage
	 *            the message to be set
	 * @param newType
	 *            the message type
	 */
	public void setSecondMessage(String newMessage, int newType) {
		Image newImage = null;
		if (newMessage != null) {
			switch (newType) {
			case IMessageProvider.NONE:
				break;
			case IMessageProvider.INFORMATION:
				newImage = JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_INFO);
				break;
			case IMessageProvider.WARNING:
				newImage = JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_WARNING);
				break;
			case IMessageProvider.ERROR:
				newImage = JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_ERROR);
				break;
			default:
				break;
			}
		}
		_secondMessageImage.setImage(newImage);
		_secondMessageLabel.setText(newMessage);

		// required to ensure the message is properly displayed
		Point size = _secondMessageLabel.computeSize(600, SWT.DEFAULT, true);
		_secondMessageLabel.setSize(size);
	}

	/**
	 * A null result stores nothing and returns false. Any non-null result is stored, informational
	 * ones included. Only ERROR returns true, so a WARN result switches the message but still lets
	 * validateForErrors run the update check.
	 */
	private boolean updateErrorMap(NetworkOnlineDeviceEntry device, FirmwareMessage result, boolean updateMessage) {
		boolean hasError = false;
		if (result != null) {
			_errorMap.put(device, result);
			hasError = result.getState().equals(FirmwareMessage.State.ERROR);
			boolean hasWarn = result.getState().equals(FirmwareMessage.State.WARN);

			if (hasError || hasWarn) {
				if (updateMessage) {
					setMessage(informationErrorString, IMessageProvider.INFORMATION);
				}
			}
		}
		return hasError;
	}

	/**
	 * Applies the check state to each visible row; with value true, devices in ERROR state stay
	 * unchecked.
	 */
	private void handleMassOperation(boolean value) {
		for (TableItem item : _tableViewer.getTable().getItems()) {

			updateTableItem(item, value);
		}
		_checkedObjects = _tableViewer.getCheckedElements();
		updateOKButton();
	}

	private void updateTableItem(TableItem item, boolean value) {
		NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry) item.getData();
		updateTableItem(device, value);
	}

	/**
	 * After revalidation, each row's current check is applied again, so devices that now have an
	 * ERROR result become unchecked. Then the header image and the OK button are updated.
	 */
	private void validateTable(boolean updateMessage) {
		validateForErrors(_errorMap, updateMessage);

		if (_tableViewer != null && _tableViewer.getTable() != null && !_tableViewer.getTable().isDisposed()) {
			for (TableItem item : _tableViewer.getTable().getItems()) {
				updateTableItem(item, item.getChecked());
			}
		}

		updateColumnImage(_checkedObjects);
		updateOKButton();
	}

	/**
	 * A check is accepted unless the device's stored result is in ERROR state; unchecking is
	 * always applied.
	 */
	private void updateTableItem(NetworkOnlineDeviceEntry device, boolean value) {
		if (value == true) {
			FirmwareMessage message = _errorMap.get(device);
			if (message != null && (message == null || message.getState().equals(FirmwareMessage.State.ERROR))) {
				_tableViewer.setChecked(device, false);
			} else {
				_tableViewer.setChecked(device, value);
			}
		} else {
			_tableViewer.setChecked(device, value);
		}

	}

	/**
	 * Revalidation may uncheck devices that now have errors and disable OK; in that case the
	 * dialog stays open instead of closing.
	 */
	@Override
	public void okPressed() {

		// Announce a progress bar
		new ProgressHandler(_tableViewer.getCheckedElements());

		validateTable(true);

		if (getButton(IDialogConstants.OK_ID).isEnabled()) {
			super.okPressed();
		}
	}

	@Override
	protected Control createHelpControl(final Composite parent) {
		return HelpDialogUtil.createHelpImageButton(parent,
				() -> LaunchHelpHandler.launchContextSensitiveHelp(HELP_KEY));
	}

	/**
	 * Header-click sorting for the data columns; the index column has its own listener.
	 */
	private final class ColumnSelectionListener implements SelectionListener {
		private int _columnIndex;

		public ColumnSelectionListener(int index) {
			_columnIndex = index;
		}

		/**
		 * The sort direction starts as DOWN, set in createDialogArea, so the first click gives UP,
		 * and each later click flips between UP and DOWN. Every click installs a new string sorter
		 * for this column index.
		 */
		public void widgetSelected(SelectionEvent e) {

			_tableViewer.getTable().setSortColumn((TableColumn) e.getSource());

			int oldSortDir = _tableViewer.getTable().getSortDirection();

			switch (oldSortDir) {
			case SWT.UP:
				_tableViewer.getTable().setSortDirection(SWT.DOWN);
				break;
			case SWT.DOWN:
				_tableViewer.getTable().setSortDirection(SWT.UP);
				break;
			}

			switch (_columnIndex) {
			case DEVICE_NAME:
			case DEVICE_FIRMWARE_VERSION:
			case DEVICE_TYPE:
			case DEVICE_ORDER_NUMBER:
			case AVAILABLE_FIRMWARE_VERSION:
				_tableViewer.setSorter(new FirmwareManagerTableStringColumnSorter(_columnIndex));
				break;
			}

			PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_tableViewer.getTable());
		}

		/**
		 * A default selection is handled like a normal click.
		 */
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}
	}

	@Override
	public void deviceStatusUpdated() {
		if (getDialogArea() != null) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					validateTable(false);
				}
			});
		}
	}

	@Override
	public boolean close() {
		_deviceStatusNotifier.setNetworkDeviceStatusListener(null);
		boolean closed = super.close();
		// Each dialog loads its own check box images; they are released with its widgets.
		if (closed) {
			_checkbox_yes.dispose();
			_checkbox_partial.dispose();
			_checkbox_no.dispose();
		}
		return closed;
	}
}
