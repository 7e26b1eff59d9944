/*
 * Dialog that reports the outcome of an active-online-changes request held in an
 * ActiveOnlineChangesResults object. The constructor sizes the window for one of three cases: a
 * connection error, a result with entries, or an empty result. createDialogArea picks the header
 * message and builds a six-column table only when there is no connection error, no general error,
 * and at least one entry. updateSource adds the rows one by one. All column headers share one
 * ActiveOnlineChangeSelectionListener, which is given this dialog and the viewer. The dialog
 * closes through OK or the window's close control; Escape is blocked.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ActiveOnlineChangesResults;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.PouTypeActiveOnlineChangeInfo;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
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

public class ShowActiveOnlineChangesDialog extends PilzTitleAreaDialog
{

	/**
	 * Remains null when no table is built, that is, for errors or an empty result.
	 */
	private TableViewer tableViewer = null;

	/**
	 * The column fields are assigned in createTableColumns and kept so that attachSortListeners
	 * and getTableColumn can reach them.
	 */
	private TableViewerColumn deviceNameCol;

	private TableViewerColumn resourceNameCol;

	private TableViewerColumn pouNameCol;

	private TableViewerColumn offlineCheckSumCol;

	private TableViewerColumn onlineCheckSumCol;

	private TableViewerColumn resultCol;

	private Button btnOK;

	private ActiveOnlineChangesResults activeOnlineChangeResult;

	/**
	 * Chosen in the constructor and returned unchanged by getInitialSize.
	 */
	private Point _dialogSize = null;

	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ShowActiveOnlineChangesDialog.class);
		}

		return logger;
	}

	public ShowActiveOnlineChangesDialog(Shell parentShell, ActiveOnlineChangesResults activeOnlineChangeResult)
	{
		super(parentShell, "ShowActiveOnlineChange");
		this.activeOnlineChangeResult = activeOnlineChangeResult;

		// Connection error: a small error-only window.
		if (activeOnlineChangeResult.isDeviceProjectConnectionError())
		{
			setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.TITLE | SWT.BORDER);
			_dialogSize = new Point(400, 200);
		} else if (!activeOnlineChangeResult.getActiveOnlineChangeResults().isEmpty())
		{
			setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.TITLE | SWT.BORDER);
			_dialogSize = new Point(915, 400);
		} else
		{
			// No entries: a compact window holding only the header message; all three branches use
			// the same shell style.
			setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.TITLE | SWT.BORDER);
			_dialogSize = new Point(430, 150);
		}
	}

	@Override
	protected Point getInitialSize()
	{
		return _dialogSize;
	}

	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(ResourceMessages.SHOW_ACTIVE_ONLINE_CHANGES);
		// Escape must not close the dialog.
		newShell.addListener(SWT.Traverse, new Listener()
		{
			@Override
			public void handleEvent(Event e)
			{
				if (e.detail == SWT.TRAVERSE_ESCAPE)
				{
					// Cancelling the traversal keeps Escape from closing the dialog.
					e.doit = false;
				}
			}
		});
	}
	
	@Override
	protected Control createDialogArea(final Composite parent)
	{
		// Returned as null unless the table branch runs, so the error and empty cases show only
		// the title-area message.
		Composite panel = null;
		
		if (activeOnlineChangeResult.isDeviceProjectConnectionError())
		{
			// Takes the message from the first entry, so a connection-error result must hold at
			// least one entry.
			PouTypeActiveOnlineChangeInfo info = activeOnlineChangeResult.getActiveOnlineChangeResults().iterator().next();
			setMessage(info.getResultMessage(), IMessageProvider.ERROR);
		} else if (activeOnlineChangeResult.getGeneralError() != null && !activeOnlineChangeResult.getGeneralError().isEmpty())
		{
			setMessage(activeOnlineChangeResult.getGeneralError(), IMessageProvider.ERROR);
		} else
		{
			// an overall result of 0 means the request succeeded
			if (activeOnlineChangeResult.getRequestOverallResult() == 0)
			{
				if (!activeOnlineChangeResult.getActiveOnlineChangeResults().isEmpty())
				{
					// active online change request succeeded
					setMessage(ResourceMessages.RESULT_ACTIVE_ONLINE_CHANGES_SUCCEEDED, IMessageProvider.INFORMATION);
				} else
				{
					setMessage(ResourceMessages.NO_ACTIVE_ONLINE_CHANGES, IMessageProvider.INFORMATION);
				}
			} else
			{
				// active online change request failed
				String errorFail = NLS.bind(ResourceMessages.RESULT_ACTIVE_ONLINE_CHANGES_FAILED,
						Messages.getActiveOnlineChangesOverallResultString(activeOnlineChangeResult.getRequestOverallResult()));
				setMessage(errorFail, IMessageProvider.ERROR);
			}

			// The table is shown even when the request failed, as long as there are entries.
			if (!activeOnlineChangeResult.getActiveOnlineChangeResults().isEmpty())
			{
				panel = new Composite(parent, SWT.LEFT_TO_RIGHT);
				// Two-column grid; the table takes one column because its horizontalSpan is 1.
				GridLayout layout = new GridLayout(2, false);
				panel.setLayout(layout);
				panel.setLayoutData(new GridData(GridData.FILL_BOTH));
				panel.setFont(parent.getFont());
				
				createTableViewer(panel);
			}
		}

		return panel;
	}

	private void createTableViewer(Composite panel)
	{
		// Order matters: columns must exist before listeners attach to them, and the providers
		// must be set before updateSource adds rows.
		createTableGUI(panel);
		attachSortListeners();
		updateSource();
	}

	private void createTableGUI(Composite panel)
	{
		int style = SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION;
		tableViewer = new TableViewer(panel, style);
		tableViewer.setUseHashlookup(true);
		tableViewer.getTable().setLinesVisible(true);
		tableViewer.getTable().setHeaderVisible(true);
		createTableColumns();
		tableViewer.getTable().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Every mouse press on the table resets the viewer's selection to empty.
				tableViewer.setSelection(new StructuredSelection());
			}
		});

		tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		ColumnViewerToolTipSupport.enableFor(tableViewer, ToolTip.NO_RECREATE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 1;
		tableViewer.getTable().setLayoutData(gridData);
		ActiveOnlineChangeLabelProvider labelProvider = new ActiveOnlineChangeLabelProvider();
		tableViewer.setLabelProvider(labelProvider);
		tableViewer.setContentProvider(new ActiveOnlineChangeTableContentProvider());
	}

	private void attachSortListeners()
	{
		// One listener instance is shared by all six column headers.
		ActiveOnlineChangeSelectionListener activeOnlineChangeSelectionListener = new ActiveOnlineChangeSelectionListener(this, tableViewer);
		pouNameCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		deviceNameCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		resourceNameCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		offlineCheckSumCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		onlineCheckSumCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
		resultCol.getColumn().addSelectionListener(activeOnlineChangeSelectionListener);
	}

	private void createTableColumns()
	{
		// The order of creation fixes the column indices 0–5 that getTableColumn maps.
		deviceNameCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.HORIZONTAL);
		deviceNameCol.getColumn().setText(ResourceMessages.ONLINE_DEVICE_NAME);
		deviceNameCol.getColumn().setWidth(150);

		resourceNameCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.HORIZONTAL);
		resourceNameCol.getColumn().setText(ResourceMessages.ONLINE_RESOURCE_NAME);
		resourceNameCol.getColumn().setWidth(100);

		pouNameCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.HORIZONTAL);
		pouNameCol.getColumn().setText(ResourceMessages.ONLINE_POU_NAME);
		pouNameCol.getColumn().setWidth(150);

		offlineCheckSumCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.HORIZONTAL);
		offlineCheckSumCol.getColumn().setText(ResourceMessages.OFFLINE_CHECKSUM);
		offlineCheckSumCol.getColumn().setWidth(120);

		onlineCheckSumCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.HORIZONTAL);
		onlineCheckSumCol.getColumn().setText(ResourceMessages.ONLINE_CHECKSUM);
		onlineCheckSumCol.getColumn().setWidth(120);

		resultCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.HORIZONTAL);
		resultCol.getColumn().setText(ResourceMessages.ONLINE_RESULT);
		resultCol.getColumn().setWidth(220);
	}

	public void updateSource()
	{
		for (PouTypeActiveOnlineChangeInfo info: activeOnlineChangeResult.getActiveOnlineChangeResults())
		{
			// Rows are added to the viewer one at a time instead of through setInput.
			tableViewer.add(info);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		// As the default button, OK also responds to Enter.
		parent.getShell().setDefaultButton(btnOK);
		btnOK.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				// Default selection closes without logging; widgetSelected logs the user action
				// first, then closes.
				cleanUpAndClose();
			}

			public void widgetSelected(SelectionEvent e)
			{
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "OK button clicked on ShowActiveOnlineChanges dialog.");
				cleanUpAndClose();
			}
		});
	}

	/**
	 * Maps an index to a column in creation order, for example 3 to the offline checksum column;
	 * any other index gives null. It can only be called after createTableColumns has run.
	 */
	public TableColumn getTableColumn(int colId)
	{
		switch (colId)
		{
			case 0:
				return deviceNameCol.getColumn();
			case 1:
				return resourceNameCol.getColumn();
			case 2:
				return pouNameCol.getColumn();
			case 3:
				return offlineCheckSumCol.getColumn();
			case 4:
				return onlineCheckSumCol.getColumn();
			case 5:
				return resultCol.getColumn();
			default:
				return null;
		}
	}

	private void cleanUpAndClose()
	{
		close();
	}

	protected Control createPilzDialogArea(Composite parent)
	{
		// Builds a single-column panel with the standard grid layout and a 250-pixel height hint,
		// and returns it without adding any content.
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 250;

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		return mainPanel;
	}
}
