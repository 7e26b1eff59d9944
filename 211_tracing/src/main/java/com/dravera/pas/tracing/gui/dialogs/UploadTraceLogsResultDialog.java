/*
 * Shows the outcome of uploading trace logs. The constructor keeps only the results that report an
 * error, resolves the upload directory from the tracingUploadPath preference, the project and the
 * date, and picks the initial size from whether any error remains. createDialogArea then either
 * sets an information message and adds no content, or sets an error message and lists the failed
 * uploads sorted by device and resource name. The button bar offers a button that closes this
 * dialog and opens TraceViewerDialog on the upload directory, and an OK button that logs the user
 * action and closes.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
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
import org.eclipse.ui.PlatformUI;

/**
 * This class is used display the results of the Online upload of Trace Logs
 *
 */

public class UploadTraceLogsResultDialog extends PilzTitleAreaDialog {

	private TableViewer _tableViewer = null;
	private Button _btnOK;
	private Point _dialogSize = null;
	private TableViewerColumn _deviceNameCol;
	private TableViewerColumn _resourceNameCol;
	private TableViewerColumn _errorCol;

	private List<GenericTraceOperationResult> _uploadErrorList;
	private final String _uploadPath;
	private Boolean _isCancelled = false;
	private String _specificRule;

	private static Logger _logger = null;

	/**
	 * The logger is created on the first call and cached in the static field for later calls.
	 */
	public static Logger getLogger() {
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(UploadTraceLogsResultDialog.class);
		return _logger;
	}

	private static Predicate<GenericTraceOperationResult> hasErrorPredicate() {
		return p -> p.hasError();
	}

	public UploadTraceLogsResultDialog(Shell parentShell, IPasProject project,
			List<GenericTraceOperationResult> uploadResourceTraceLogsResultList, Date curDate, String specificRule,
			Boolean isCancelled) {
		super(parentShell, Messages.TraceUploadTitle);
		_isCancelled = isCancelled;
		String root = PlatformUI.getPreferenceStore()
				.getString("tracingUploadPath");
		String path = TraceOnlineOperationController.getRootTraceLogDirPath(project, curDate, root);
		File dir = new File(path);
		// _uploadPath stays null when the directory does not exist; createDialogArea then reports
		// no results, and the view-logs button skips looking up a rule log.
		_uploadPath = dir.exists() ? path : null;
		_specificRule = specificRule;
		// Only failed results are kept; their presence decides both the initial size and whether a
		// table is shown at all.
		_uploadErrorList = uploadResourceTraceLogsResultList.stream().filter(hasErrorPredicate())
				.collect(Collectors.toList());
		setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | SWT.RESIZE);

		// 700x400 leaves room for the error table, while 550x190 fits the message alone.
		if (!_uploadErrorList.isEmpty()) {
			_dialogSize = new Point(700, 400);
		} else {
			_dialogSize = new Point(550, 190);
		}
	}

	/**
	 * The initial dialog size is larger when failed uploads have to be listed.
	 */
	@Override
	protected Point getInitialSize() {
		return _dialogSize;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// prevent the dialog from being closed with the Escape key
		newShell.addListener(SWT.Traverse, new Listener() {
			public void handleEvent(Event event) {
				// Only Escape traversal is vetoed; the title bar's close button, enabled by
				// SWT.CLOSE, still closes the dialog.
				if (event.detail == SWT.TRAVERSE_ESCAPE) {
					event.doit = false;
				}
			}
		});
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// With no failures the message is the whole content: cancellation takes precedence, and
		// success is only reported when the upload directory exists.
		if (_uploadErrorList.isEmpty()) {
			if (_isCancelled) {
				setMessage(Messages.TraceUpload_Cancelled, IMessageProvider.INFORMATION);
			} else {
				setMessage(_uploadPath == null ? Messages.TraceUpload_NoResults : Messages.TraceUpload_Success,
						IMessageProvider.INFORMATION);
			}

			// Returning here means no panel or table is created, so _tableViewer stays null in
			// this case.
			return null;

		} else {
			setMessage(Messages.TraceUpload_SomeFailed, IMessageProvider.ERROR);

		}

		Composite panel = new Composite(parent, 33554432);
		GridLayout layout = new GridLayout(2, false);
		panel.setLayout(layout);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		panel.setFont(parent.getFont());
		createTableViewer(panel);
		return panel;
	}

	private void createTableViewer(Composite panel) {
		createTableGUI(panel);
		// Refreshed once after the input, providers and comparator are set, so the sorted rows are
		// shown.
		_tableViewer.refresh();
	}

	private void createTableGUI(Composite panel) {
		int style = SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.MULTI | SWT.HIDE_SELECTION;
		_tableViewer = new TableViewer(panel, style);
		// Hash lookup lets the viewer find the item for a result object quickly; it relies on the
		// results' equals and hashCode.
		_tableViewer.setUseHashlookup(true);

		// set the table header and lines visible
		_tableViewer.getTable().setLinesVisible(true);
		_tableViewer.getTable().setHeaderVisible(true);

		// create table columns for upload scope trace logs
		createTableColumns(_tableViewer);

		//Enable Tooltip support for tableviewer
		ColumnViewerToolTipSupport.enableFor(_tableViewer, ToolTip.NO_RECREATE);

		// set the layout for the table viewer
		GridData gridData = new GridData(1808);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 1;
		_tableViewer.getTable().setLayoutData(gridData);

		// set the content and label providers
		_tableViewer.setContentProvider(new TraceLogUploadContentProvider());
		_tableViewer.setLabelProvider(new TraceLogUploadDlgLabelProvider());
		// The content provider receives the filtered list, so only failed uploads become rows.
		_tableViewer.setInput(_uploadErrorList);
		// Compares case-insensitively by device name and, when those match, by resource name; for
		// example dev1/resB comes before DEV1/resC.
		ViewerComparator compareByDeviceResourceAndRule = new ViewerComparator() {

			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				GenericTraceOperationResult trLog1 = (GenericTraceOperationResult) e1;
				GenericTraceOperationResult trLog2 = (GenericTraceOperationResult) e2;
				int res1 = trLog1.getDeviceName().compareToIgnoreCase(trLog2.getDeviceName());
				if (res1 == 0) {
					res1 = trLog1.getResourceName().compareToIgnoreCase(trLog2.getResourceName());
				}

				return res1;
			}
		};

		_tableViewer.setComparator(compareByDeviceResourceAndRule);

		// The look-and-feel listener runs on SWT.EraseItem, the event raised before each cell's
		// background is drawn.
		_tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
	}

	/**
	 * Creates the three columns in display order device, resource, error; the error column is
	 * widest because it holds the failure text.
	 */
	private void createTableColumns(TableViewer tableViewer) {
		// column: device name
		_deviceNameCol = new TableViewerColumn(tableViewer, 33554688);
		_deviceNameCol.getColumn().setText(Messages.TRACE_OP_RESULT_DEVICE_NAME);
		_deviceNameCol.getColumn().setWidth(150);

		// column: resource name
		_resourceNameCol = new TableViewerColumn(tableViewer, 33554688);
		_resourceNameCol.getColumn().setText(Messages.TRACE_OP_RESULT_RESOURCE_NAME);
		_resourceNameCol.getColumn().setWidth(100);

		// column: error name
		_errorCol = new TableViewerColumn(tableViewer, 33554688);
		_errorCol.getColumn().setText(Messages.TRACE_OP_RESULT_ERROR_NAME);
		_errorCol.getColumn().setWidth(700);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		parent.getShell().setDefaultButton(_btnOK);
		Button viewLogsInScope = createButton(parent, 1050, Messages.TraceUpload_ViewLogs_Btn, false);
		viewLogsInScope.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				UploadTraceLogsResultDialog.this.close();
				File traceLog = null;
				// A specific log is preselected only when a rule was given and the upload
				// directory exists; otherwise TraceViewerDialog receives a null file.
				if (_specificRule != null && _uploadPath != null) {
					traceLog = getFirstLogForRule();
				}
				TraceViewerDialog viewer = new TraceViewerDialog(getShell(), _uploadPath, traceLog);
				viewer.open();

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// OK button
		_btnOK = createButton(parent, IDialogConstants.NO_ID, IDialogConstants.OK_LABEL, false);
		// Both the click and the default-selection event log the same user action and close, so
		// pressing Enter and clicking behave alike.
		_btnOK.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
						"OK button clicked on Upload Trace Logs Result Dialog.");
				UploadTraceLogsResultDialog.this.close();
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
						"OK button clicked on Upload Trace Logs Result Dialog.");
				UploadTraceLogsResultDialog.this.close();

			}
		});
	}

	/**
	 * Looks in the rule's folder, a sibling of the upload directory, for files ending with the
	 * scope log type; returns the first entry listFiles reports, or null when the folder is
	 * missing, unreadable or holds no such file.
	 */
	private File getFirstLogForRule() {
		File[] files = new File(new File(_uploadPath).getParentFile(), _specificRule)
				.listFiles(new FilenameFilter() {

					@Override
					public boolean accept(File dir, String name) {
						return name.endsWith(TraceViewerDialog.SCOPE_LOG_FILE_TYPE);
					}
				});

		return files != null && files.length > 0 ? files[0] : null;
	}

	/**
	 * Supplies the base dialog with a one-column panel that fills the available space with a
	 * height hint of 250; nothing is added to it here.
	 */
	@Override
	protected Control createPilzDialogArea(Composite parent) {

		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 250;
		Composite mainPanel = new Composite(parent, SWT.None);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		return mainPanel;
	}
}
