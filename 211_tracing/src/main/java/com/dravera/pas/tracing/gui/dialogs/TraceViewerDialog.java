/*
 * Dialog that searches a chosen directory tree for CSV trace logs and lists them in a sortable
 * three-column table. The list can be narrowed to one trace rule by matching rule and project
 * names. The constructors fix the root directory and optional filter. createContents then builds
 * the directory row and table, loading the logs behind a progress dialog, and adds the button bar.
 * The button bar enables buttons by selection count and preselects a requested log. Open hands the
 * selected file to PasScopeTransformer.launchPasScope, Delete removes files and reloads the list,
 * and the directory row can switch the searched root or reset it to the preferred location.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.gui.help.HelpDialogUtil;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.TracingPreferences;
import com.dravera.pas.tracing.logic.tracelog.TraceLogTransformerFactory;
import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;
import com.dravera.pas.tracing.logic.tracelog.scope.PasScopeTransformer;
import com.dravera.pas.tracing.model.TraceRule;

import java.awt.Desktop;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog used for viewing recorded trace logs and opening them with PAS Scope.
 */
public class TraceViewerDialog extends TitleAreaDialog implements IContextHelpProvider {
	/**
	 * The declaration order fixes both the column order built in createDialogArea and the label
	 * index. Weights are relative widths, so 12, 12 and 20 out of 44 give NAME about 45% of the
	 * table width.
	 */
	public enum Column {
		PROJECT(Messages.TraceViewerDialog_LABEL_Project_Column, 12),
		RULE(Messages.TraceViewerDialog_LABEL_Rule_Column, 12),
		NAME(Messages.TraceViewerDialog_LABEL_Name_Column, 20);

		private final String _label;
		private final int _weight;

		Column(String label,
				int weight) {
			_label = label;
			_weight = weight;
		}

		/**
		 *
		 * @return The list of label text for the enum values, by ordinal offset
		 */
		public static String[] getColumnLabels() {
			// Filling by ordinal keeps each label at the same index as the TableColumn created for
			// that constant.
			String[] labels = new String[Column.values().length];
			Arrays.stream(Column.values()).forEach(c -> {
				labels[c.ordinal()] = c._label;
			});
			return labels;
		}
	}

	public static final String TRACE_LOG_FILE_TYPE = "csv"; //$NON-NLS-1$
	public static final String SCOPE_LOG_FILE_TYPE = TraceLogTransformerFactory.TransformerType.Scope.getFileExtension();

	/**
	 * The same key serves getHelpID and the help button, so both open the same help context.
	 */
	private static final String HELP_KEY = TraceViewerDialog.class.getName().toLowerCase();

	private Table _traceLogTable;
	/**
	 * The selection listener keeps this set only while exactly one row is selected and resets it
	 * to null otherwise.
	 */
	protected File _selectedTrace = null;
	private Button _remove;
	private Button _openFileExplorer;
	private String _currentRootDir;
	private TableViewer _tableViewer;
	/**
	 * The log to preselect once the button bar exists; null means no preselection.
	 */
	private File _traceToSelect;
	private static Logger logger = null;
	/**
	 * When non-null, getTraceLogs keeps only files whose rule and project names match this rule
	 * ignoring case. The default-directory button clears it.
	 */
	private TraceRule _filter = null;
	private Text _directoryTxt;

	/**
	 * The logger is created lazily on first use and then reused for every instance.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(TraceViewerDialog.class);
		}
		return logger;
	}

	public TraceViewerDialog(Shell parent,
			String searchDir,
			File logToSelect) {
		super(parent);

		// Without a search directory, tracing preferences are initialised first so the stored
		// trace log location can be read.
		if (searchDir == null) {
			TracingPreferences.initPreferences(PlatformUI.getPreferenceStore());
			_currentRootDir = TracingPreferences.getCurrentTraceLogLocation();
		} else {
			_currentRootDir = searchDir;
		}

		if (logToSelect != null) {
			_traceToSelect = logToSelect;
		}
		// The dialog becomes resizable, maximisable and application modal on top of the inherited
		// style.
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX | 0x1000000 | SWT.APPLICATION_MODAL);
		setHelpAvailable(true);
	}

	public TraceViewerDialog(Shell parent,
			TraceRule rule) {
		// The filter is set after the chained constructor but before any widgets exist, so the
		// very first log search is already filtered.
		this(parent, null, null);
		_filter = rule;
	}

	private void createTableViewer(Table table) {
		_tableViewer = new TableViewer(table);
		// Hash lookup maps File elements to table items by equals and hashCode, which is what lets
		// selectArchiveIfRequired select a File object it did not get from the table.
		_tableViewer.setUseHashlookup(true);
		_tableViewer.setColumnProperties(Column.getColumnLabels());
	}

	/**
	 * Builds the directory row above a table panel with a preferred size of 700 by 350. The table
	 * is filled from getTraceLogs, and its listeners keep the selection and buttons in step.
	 */
	protected Control createDialogArea(Composite parent) {
		parent.setLayout(new GridLayout());

		// Project Directory area
		createDirectoryChangeArea(parent);

		Composite mainComposite = new Composite(parent, SWT.NULL);
		GridData gridData = new GridData(GridData.FILL_BOTH);

		gridData.widthHint = 700;
		gridData.heightHint = 350;
		mainComposite.setLayoutData(gridData);

		_traceLogTable = new Table(mainComposite, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		GridData tableLayoutData = new GridData(GridData.FILL_BOTH);
		tableLayoutData.verticalAlignment = SWT.TOP;
		_traceLogTable.setLayoutData(tableLayoutData);

		TableColumnLayout tableColLayout = new TableColumnLayout();
		// The TableColumnLayout sits on the composite that holds only the table. addColumn
		// registers each column's weight with it.
		mainComposite.setLayout(tableColLayout);

		Arrays.stream(Column.values()).forEach(c -> {
			addColumn(c, tableColLayout);
		});

		_traceLogTable.setHeaderVisible(true);
		_traceLogTable.setLinesVisible(false);
		createTableViewer(_traceLogTable);
		_tableViewer.setContentProvider(new TraceViewerTableContentProvider());
		_tableViewer.setLabelProvider(new TraceViewerTableLabelProvider());
		// The input is the File array found by the blocking search, shown through the content and
		// label providers.
		_tableViewer.setInput(getTraceLogs());
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_traceLogTable);

		_tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			/**
			 * If there's only one selection, set _selectedTrace.
			 */
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection sel = (StructuredSelection) event.getSelection();
				if (sel.size() == 1) {
					_selectedTrace = (File) sel.getFirstElement();
				} else {
					_selectedTrace = null;
				}
				setButtonsState();
			}
		});

		// A double-click opens the clicked log in the same way as the Open button.
		_tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				_selectedTrace = (File) ((StructuredSelection) event.getSelection()).getFirstElement();
				okPressed();
			}
		});
		return mainComposite;
	}

	/**
	 * Runs the scope launch in a progress dialog and does not call the inherited handler, so the
	 * dialog stays open. A launch failure is shown as an error in the title area.
	 */
	@Override
	protected void okPressed() {
		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(getShell());

		// The launched file is the data of the first selected table row.
		File logFile = (File) _traceLogTable.getSelection()[0].getData();
		// A one-element array lets the runnable pass an error message back, because captured
		// locals must be effectively final.
		String[] error = new String[1];
		try {
			// The launch runs in a forked thread and cannot be cancelled.
			progressDialog.run(true, false, new IRunnableWithProgress() {

				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					monitor.beginTask(NLS.bind(Messages.TraceViewerDialog_LABEL_TransformLogFileProgressTitle, logFile),
							IProgressMonitor.UNKNOWN);
					try {
						// transform the CSV file
						PasScopeTransformer.launchPasScope(logFile);
					} catch (IOException e) {
						PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
								"Unable to start scope for log file " + logFile.getName(), //$NON-NLS-1$
								e);
						error[0] = Messages.TraceViewerDialog_LABEL_ErrorOpeningScope;
					}
					monitor.done();
				}
			});
		} catch (InvocationTargetException | InterruptedException e) {
			ExceptionLogger.logException(e);
		}
		if (error[0] != null) {
			setMessage(error[0], IMessageProvider.ERROR);
		}
	}

	/**
	 * Creates the header for one Column, hooks sorting to it and gives it its layout weight.
	 */
	private void addColumn(Column column, TableColumnLayout tableColLayout) {
		final TableColumn newColumn = new TableColumn(_traceLogTable, SWT.LEFT);
		newColumn.setText(column._label);
		addSortingListener(newColumn, column);
		tableColLayout.setColumnData(newColumn, new ColumnWeightData(column._weight));
	}

	/**
	 * Each header click makes the clicked column the sort column and flips the direction. From an
	 * unsorted table the first click gives DOWN, then UP, then DOWN again. A new sorter is then
	 * installed for that column.
	 */
	private void addSortingListener(final TableColumn tableColumn, Column criteria) {
		tableColumn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_traceLogTable.setSortColumn(tableColumn);
				_traceLogTable
						.setSortDirection(_traceLogTable.getSortDirection() == SWT.DOWN ? SWT.UP : SWT.DOWN);
				_tableViewer.setSorter(new TraceViewerTableSorter(criteria, _traceLogTable.getSortDirection()));
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_traceLogTable);
			}
		});
	}

	/**
	 * The row is a four-cell grid holding the label, the path text, the Change button and the
	 * default-location button. Only the text cell grows horizontally.
	 */
	private void createDirectoryChangeArea(Composite parent) {
		Composite directoryPanel = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(4, false);
		directoryPanel.setLayout(gridLayout);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
		directoryPanel.setLayoutData(data);

		Label directoryLabel = new Label(directoryPanel, SWT.NONE);
		directoryLabel.setText(Messages.TraceViewerDialog_LABEL_Directory);

		_directoryTxt = new Text(directoryPanel, SWT.BORDER);
		_directoryTxt.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		GridData data2 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		_directoryTxt.setLayoutData(data2);
		_directoryTxt.setText(_currentRootDir);
		// Typing only validates the path and shows an error. It neither changes the searched root
		// nor reloads the list.
		_directoryTxt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validateDirPath(_directoryTxt.getText());
			}
		});

		Button changeDirectoryBtn = new Button(directoryPanel, SWT.NONE);
		changeDirectoryBtn.setText(Messages.TraceViewerDialog_Button_Change);
		changeDirectoryBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Set up the directory dialog box
				DirectoryDialog directoryChooser = new DirectoryDialog(Display.getCurrent().getActiveShell());
				directoryChooser.setText(PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);
				directoryChooser.setFilterPath(_currentRootDir);

				// Call opens dialog box
				String directoryPath = directoryChooser.open();
				// A null path means the chooser was cancelled, so the root and list stay as they
				// were.
				if (directoryPath != null) {
					_currentRootDir = directoryPath;
					_directoryTxt.setText(_currentRootDir);
					_tableViewer.setInput(getTraceLogs());
					PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_traceLogTable);
				}
			}
		});

		Button defaultDirBtn = new Button(directoryPanel, SWT.NONE);
		defaultDirBtn.setText(Messages.TraceViewerDialog_Button_DefaultSetting);
		defaultDirBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Resets the root to the preferred location and drops any rule filter, refreshing
				// the title message, before searching again.
				_currentRootDir = TracingPreferences.getCurrentTraceLogLocation();
				if (_filter != null) {
					_filter = null;
					setTitleMessage();
				}
				_directoryTxt.setText(_currentRootDir);
				_tableViewer.setInput(getTraceLogs());
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_traceLogTable);
			}
		});
	}

	/**
	 * An empty or null path reports that the field must be filled, and a path that is not an
	 * existing directory reports an invalid name. Otherwise any error message is cleared.
	 */
	private void validateDirPath(String projectDirectory) {
		// Must be valid directory
		if (projectDirectory == null || projectDirectory.length() == 0) {
			setErrorMessage(
					NLS.bind(PASMessages.Generic_MESSAGE_MustBeFilled,
							new Object[] { PASMessages.NewDialog_MESSAGE_Directory }));
			return;
		}

		File dir = new File(projectDirectory);
		if (!dir.isDirectory()) {
			setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName,
					new Object[] { PASMessages.NewDialog_MESSAGE_Directory }));
			return;
		}
		setErrorMessage(null);
	}

	/**
	 * We need to overwrite the method to set the dialog title.
	 */
	@Override
	protected Control createContents(Composite parent) {
		// The title area must exist before setTitleMessage can set its message, so the inherited
		// contents are created first.
		Control contents = super.createContents(parent);

		setTitleMessage();
		getShell().setText(Messages.TraceViewerDialog_TITLE);
		return contents;
	}

	/**
	 * With a filter, the message names the filtered rule in front of the plain select-a-log
	 * prompt.
	 */
	private void setTitleMessage() {
		setMessage(_filter == null ? Messages.TraceViewerDialog_LABEL_SelectTraceLog :
				NLS.bind(Messages.TraceViewerDialog_LABEL_FilteredView,
						_filter.getName(),
						Messages.TraceViewerDialog_LABEL_SelectTraceLog),
				IMessageProvider.INFORMATION);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The explorer button opens the parent folder of the first selected log, or the path in
		// the text field when nothing is selected.
		_openFileExplorer = createButton(parent, 1050, Messages.TraceUpload_OpenLogsDir_Btn, false);
		_openFileExplorer.setToolTipText(Messages.TraceViewerDialog_OpenTarget_Toolip);
		_openFileExplorer.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				String path = null;
				if (_traceLogTable.getSelection().length != 0) {
					File entry = (File) _traceLogTable.getSelection()[0].getData();
					path = entry.getParent();
				} else {// Open the Directory Path in Explore
					path = _directoryTxt.getText();
				}
				launchFileExploreProject(path);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		// The delete button is created before the inherited OK and Cancel buttons, so it comes
		// earlier in the bar.
		_remove = super.createButton(parent, 25, PASMessages.Delete_MENU, false);

		// This creates the OK and Cancel buttons that getButton fetches below.
		super.createButtonsForButtonBar(parent);

		_remove.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (_traceLogTable.getSelection().length != 0) {
					MessageDialog dlg = new MessageDialog(Display.getCurrent().getActiveShell(),
							PASMessages.DeleteConfirmDialog_TITLE, // TITLE
							null, // Header
							Messages.DeleteConfirmDialog_LABEL_DeleteItems, // MESSAGE
							MessageDialog.QUESTION, new String[] { IDialogConstants.OK_LABEL,
									IDialogConstants.CANCEL_LABEL },
							0);
					int open = dlg.open();
					if (open == Dialog.OK) {
						// For each selected row, the first column's text goes to the user-action
						// log before the file is deleted and its row removed.
						for (TableItem trace : _traceLogTable.getSelection()) {
							String name = trace.getText(0);
							PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
									"Deleting the trace logs in " + name); //$NON-NLS-1$
							removeTraceLog((File) trace.getData());
							_traceLogTable.remove(_traceLogTable.indexOf(trace));
						}
						// Re-searching the directory rebuilds the list from what is actually left
						// on disk.
						_tableViewer.setInput(getTraceLogs());
						PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_traceLogTable);
						_traceLogTable.redraw();
						_traceLogTable.update();
					}
				}
				setButtonsState();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		Button openButton = getButton(Dialog.OK);
		openButton.setText(Messages.TraceViewerDialog_LABEL_OpenInScope);
		openButton.setSize(100, 30);

		Button closeButton = getButton(Dialog.CANCEL);
		closeButton.setText(Messages.TraceViewerDialog_LABEL_Close);

		// This call must follow creation of the OK, explorer and delete buttons, because it reads
		// all three.
		setButtonsState();

		// Preselection comes last: selecting a row fires the selection listener, which updates the
		// buttons created above.
		selectArchiveIfRequired();
	}

	/**
	 * Delete failures are only logged. The caller still removes the row, and the reload then shows
	 * whatever remains on disk.
	 */
	private void removeTraceLog(File logFile) {
		try {
			new TraceLogUtils().deleteTraceLog(logFile);
		} catch (IOException e) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
					"Error deleting the trace log " + logFile.getName(), //$NON-NLS-1$
					e);
		}
	}

	/**
	 * Walks the current root in a forked, cancellable progress dialog and collects matching files.
	 * A cancel or a failure leaves an empty result instead of a partial list.
	 */
	private File[] getTraceLogs() {
		final List<File> logs = new ArrayList<>();

		final TraceLogUtils utils = new TraceLogUtils();

		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(this.getShell());

		// search the current directory tree for trace logs
		try {
			progressDialog.run(true, true, new IRunnableWithProgress() {

				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					String projectPath = _currentRootDir;
					monitor.beginTask(NLS.bind(Messages.TraceViewerDialog_LABEL_DirectorySearchProgressTitle,
							_currentRootDir),
							IProgressMonitor.UNKNOWN);
					FileDirectoryManager.deepDirList(new File(projectPath), logs, new FileFilter() {

						@Override
						public boolean accept(File file) {
							// The filter runs once per entry during the walk, so checking here
							// stops a long search soon after Cancel is pressed.
							if (monitor.isCanceled()) {
								throw new FileDirectoryManager.DeepDirListCancelledException();
							}
							// Directories always pass so the walk goes down into them; files pass
							// only if their name, lowercased, ends with the trace log file extension.
							boolean match = file.isDirectory()
									|| (file.isFile() && file.getName().toLowerCase().endsWith(TRACE_LOG_FILE_TYPE));
							// Rule matching applies only to files, so directories are never
							// filtered out of the walk. For example, a file whose rule is "r1" and
							// project is "p" matches a rule named "R1" in project "P".
							if (match && _filter != null && file.isFile()) {
								match = utils.getRule(file).equalsIgnoreCase(_filter.getName()) &&
										utils.getProjectName(file).equalsIgnoreCase(_filter.getProject().getName());
							}
							return match;
						}

					});
					monitor.done();
				}

			});
			// A cancelled search may have gathered part of the tree, so those results are dropped.
			if (progressDialog.getReturnCode() == IDialogConstants.CANCEL_ID) {
				logs.clear();
			}
		} catch (InvocationTargetException | InterruptedException e) {
			ExceptionLogger.logException(e);
			logs.clear();
		}

		return logs == null ? new File[0] : logs.toArray(new File[logs.size()]);
	}

	/**
	 * Open needs exactly one selected row, the explorer button allows zero or one, and delete
	 * needs at least one. With two rows selected, only delete is enabled.
	 */
	private void setButtonsState() {
		Button openButton = getButton(Dialog.OK);
		openButton.setEnabled(_traceLogTable.getSelectionCount() == 1);
		_openFileExplorer.setEnabled(_traceLogTable.getSelectionCount() <= 1);
		_remove.setEnabled(_traceLogTable.getSelectionCount() > 0);
	}

	/**
	 * If this dialog was opened with a trace archive input parameter,
	 * select it and focus the table.
	 */
	private void selectArchiveIfRequired() {
		// Runs only when a log was requested and the table still exists.
		if (_traceToSelect != null && _tableViewer != null && _traceLogTable != null
				&& !_traceLogTable.isDisposed()) {
			StructuredSelection selection = new StructuredSelection(_traceToSelect);
			_tableViewer.setSelection(selection, true);
			_traceLogTable.setFocus();
		}
	}

	/**
	 * Opens the folder with the desktop file handler and returns on success. A missing folder is
	 * logged, and it or an IOException from the handler ends in an error dialog naming the path.
	 */
	private void launchFileExploreProject(String folderPath) {
		File folderFile = new File(folderPath);
		if (folderFile.exists()) {
			try {
				Desktop desktop = Desktop.getDesktop();
				desktop.open(folderFile);
				return;
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		} else
			getLogger().error("Folder Path " + folderPath + " does not exist");
		MessageDialog.openError(Display.getCurrent().getActiveShell(), Messages.ONLINE_WINDOWS_TITLE,
				NLS.bind(Messages.TraceLogDirOpenFailed, folderPath));
	}

	@Override
	public String getHelpID() {
		return HELP_KEY;
	}

	/**
	 * The help button opens context help under the same key that getHelpID returns.
	 */
	@Override
	protected Control createHelpControl(Composite parent) {
		return HelpDialogUtil
				.createHelpImageButton(parent,
						() -> LaunchHelpHandler.launchContextSensitiveHelp(HELP_KEY));
	}
}
