/*
 * Shows the outcome of an online change in a modal title-area dialog whose layout depends on
 * whether the result reports a download error. On error the constructor picks a 700x400 size, the
 * title area shows the failure with the overall result, and a table lists each per-client error
 * with device, resource and result columns that react to header clicks. On success the dialog is
 * 550x150 and carries only an information message, with an extra line when a POU or project backup
 * was applied. The only button is OK, which closes the dialog, and Escape traversal is suppressed.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ComfortClientOnlineChangeResult;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeOperationResult;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.onlinechange.bnr.BackupMode;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

public class ShowOnlineChangeDialog extends PilzTitleAreaDialog {

	/**
	 * Created only on the download-error path in createTableGUI; on the success path it stays
	 * null.
	 */
	private TableViewer _tableViewer = null;
	private Button _btnOK;
	private OnlineChangeOperationResult _onlineChangeResult;
	private String _pouType;
	/**
	 * Chosen once in the constructor from the result and returned unchanged by getInitialSize.
	 */
	private Point _dialogSize = null;
	private TableViewerColumn _deviceNameCol;
	private TableViewerColumn _resourceNameCol;
	private TableViewerColumn _errorMsgCol;
	/**
	 * May be null, in which case no backup line is added to the success message.
	 */
	private BackupMode _backupModeApplied;

	/**
	 * Creates the shared static logger on the first call and reuses it afterwards.
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(ShowOnlineChangeDialog.class);
		}
		return _logger;
	}

	private static Logger _logger = null;

	public ShowOnlineChangeDialog(Shell parentShell, OnlineChangeOperationResult onlineChangeResult,
			String pouType, BackupMode backupModeApplied) {
		super(parentShell, "ShowOnlineChangeDialog"); //$NON-NLS-1$
		_onlineChangeResult = onlineChangeResult;
		_pouType = pouType;
		_backupModeApplied = backupModeApplied;
		// Both branches set the same shell style; only the size differs, giving room for the error
		// table.
		if (_onlineChangeResult.hasDownloadError()) {
			setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			_dialogSize = new Point(700, 400);
		} else {
			setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			_dialogSize = new Point(550, 150);
		}
	}

	@Override
	protected Point getInitialSize() {
		return _dialogSize;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(ResourceMessages.ONLINE_WINDOWS_TITLE);
		// keep the dialog from being closed with the Escape key
		newShell.addListener(SWT.Traverse, new Listener() {
			public void handleEvent(Event e) {
				if (e.detail == 2) {
					e.doit = false;
				}
			}
		});
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite panel = null;

		setTitle(ResourceMessages.ONLINE_CHANGE_RESULT);
		if (_onlineChangeResult.hasDownloadError()) {
			// The error text is the localized failure message with the POU type bound into it, two
			// spaces, and then the overall result string.
			setErrorMessage(NLS.bind(ResourceMessages.ONLINE_DOWNLOAD_FAILED, _pouType) + "  "
					+ _onlineChangeResult.getComfortClientOnlineChangeOverallResult());
			panel = new Composite(parent, 33554432);
			// The table takes one cell of this two-column grid, because createTableGUI sets
			// horizontalSpan to 1.
			GridLayout layout = new GridLayout(2, false);
			panel.setLayout(layout);
			panel.setLayoutData(new GridData(GridData.FILL_BOTH));
			panel.setFont(parent.getFont());
			createTableViewer(panel);
		} else {
			String bottomLineMessage = null;
			// With no backup mode, or a mode other than POU or PROJECT, bottomLineMessage is
			// passed to the formatter as null.
			if(_backupModeApplied != null){
				switch(_backupModeApplied) {
				case POU:
					bottomLineMessage = NLS.bind(ResourceMessages.MSG_POU_BACKUP_SUCCESS, this._pouType);
					break;
				case PROJECT:
					bottomLineMessage = ResourceMessages.MSG_PROJECT_BACKUP_SUCCESS;
					break;
				default:
					break; // no backup message otherwise
				}
			}
			String msg = OnlineChangeDialogUtils.getTwoLineTitleAreaFormattedMessage(ResourceMessages.ONLINE_CHANGE_SUCCESS, bottomLineMessage);
			setMessage(msg, IMessageProvider.INFORMATION);
		}
		// On the success path panel is still null here, so the title-area message is the dialog's
		// only content.
		return panel;
	}

	private void createTableViewer(Composite panel) {

		// The order matters: createTableGUI assigns _tableViewer and the three column fields,
		// which attachSortListeners and updateSource then dereference.
		createTableGUI(panel);
		attachSortListeners(_tableViewer);
		updateSource();
	}

	private void createTableGUI(Composite panel) {
		int style = 101122;

		_tableViewer = new TableViewer(panel, style);
		// Makes the viewer map elements to table items through a hash table when it looks them up.
		_tableViewer.setUseHashlookup(true);

		_tableViewer.getTable().setLinesVisible(true);
		_tableViewer.getTable().setHeaderVisible(true);

		createTableColumns(_tableViewer);

		// a click into the table clears the selection
		_tableViewer.getTable().addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				_tableViewer.setSelection(new StructuredSelection());
			}
		});
		// Enables per-cell tooltips taken from the label provider; with NO_RECREATE an open
		// tooltip is reused rather than rebuilt.
		ColumnViewerToolTipSupport.enableFor(_tableViewer, ToolTip.NO_RECREATE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 1;
		_tableViewer.getTable().setLayoutData(gridData);
		
		OnlineChangeLabelProvider labelProvider = new OnlineChangeLabelProvider();
		_tableViewer.setLabelProvider(labelProvider);
		_tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
	}

	/**
	 * A single listener instance, which also holds this dialog and the viewer, is registered on
	 * all three column headers.
	 */
	private void attachSortListeners(TableViewer tableViewer) {
		OnlineChangeSelectionListener onlineChangeSelectionListener = new OnlineChangeSelectionListener(this,
				tableViewer);
		_deviceNameCol.getColumn().addSelectionListener(onlineChangeSelectionListener);
		_resourceNameCol.getColumn().addSelectionListener(onlineChangeSelectionListener);
		_errorMsgCol.getColumn().addSelectionListener(onlineChangeSelectionListener);
	}

	private void createTableColumns(final TableViewer tableViewer) {
		// ---- Column: Device Name
		_deviceNameCol = new TableViewerColumn(tableViewer, 33554688);
		_deviceNameCol.getColumn().setText(ResourceMessages.ONLINE_DEVICE_NAME);
		_deviceNameCol.getColumn().setWidth(150);
		// ---- Column: Resource Name
		_resourceNameCol = new TableViewerColumn(tableViewer, 33554688);
		_resourceNameCol.getColumn().setText(ResourceMessages.ONLINE_RESOURCE_NAME);
		_resourceNameCol.getColumn().setWidth(100);
		// ---- Column: Error message
		_errorMsgCol = new TableViewerColumn(tableViewer, 33554688);
		_errorMsgCol.getColumn().setText(ResourceMessages.ONLINE_RESULT);
		_errorMsgCol.getColumn().setWidth(700);
	}

	/**
	 * Indexes follow creation order: 0 is device name, 1 is resource name and 2 is result; any
	 * other index returns null, so callers must handle null.
	 */
	public TableColumn getTableColumn(int colId) {

		switch (colId) {

		case 0:
			return _deviceNameCol.getColumn();
		case 1:
			return _resourceNameCol.getColumn();
		case 2:
			return _errorMsgCol.getColumn();
		default:
			return null;
		}
	}

	/**
	 * No content provider is set, so rows are appended one by one with add; only the entries from
	 * getComfortClientErrors are listed.
	 */
	public void updateSource() {

		for (ComfortClientOnlineChangeResult ccoc : _onlineChangeResult.getComfortClientErrors()) {
			_tableViewer.add(ccoc);
		}

	}
	

	@Override
	protected void cancelPressed() {
		try {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
					"Cancel button clicked on ShowOnlineChange Dialog."); //$NON-NLS-1$
			this.getButton(IDialogConstants.CANCEL_ID).setEnabled(false);
			setMessage(ResourceMessages.ONLINE_BUILD_CANCELING_MESSAGE, IMessageProvider.INFORMATION);
		} catch (SWTException e) {
			getLogger().info("Dialog already disposed"); //$NON-NLS-1$
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Only an OK button is created; making it the shell default means Enter activates it.
		_btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);

		parent.getShell().setDefaultButton(_btnOK);

		// Both callbacks close the dialog, but only a direct click writes the user-action log
		// entry.
		_btnOK.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				cleanUpAndClose();
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
						"OK button clicked on ShowOnlineChange Dialog."); //$NON-NLS-1$
				cleanUpAndClose();
			}
		});
	}

	private void cleanUpAndClose() {
		close();
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {

		final GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;
		final GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 250;

		final Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		return mainPanel;

	}
}
