/*
 * Shows a dialog in which the user picks a time range of trace log files to upload from the
 * devices in the given map, and keeps the chosen range as timestamp strings for the caller. The
 * dialog area is built at once with disabled start and end time widgets, a file-count label and a
 * sorted table of device/resource/rule names. A background LogLoader then asks the controller for
 * the log collectors, and finishSetup, run on the UI thread, fills and enables both widgets and
 * counts the files. Each later selection event recounts the files, and the upload button is
 * enabled only while that count is above zero. Pressing it stores the range strings, which
 * getFromDateStr and getToDateStr then return, and closes the dialog.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.logic.TraceLogicUtils;
import com.dravera.pas.tracing.logic.online.DeviceInfoObj;
import com.dravera.pas.tracing.logic.online.ListFolderContentsResult;
import com.dravera.pas.tracing.logic.online.TraceLogCollector;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TraceLogUploadTimePicker extends PilzTitleAreaDialog implements SelectionListener {
	private static final int HEIGHT = 700;
	private static final int WIDTH = 520;
	private static final int TABLE_WIDTH = 470;

	private static final int NUM_FILES_LABEL_FONT_SIZE = 16;

	private Button _btnOK;

	/**
	 * Start and end of the picked range; both start disabled and are enabled by finishSetup once
	 * the logs have loaded.
	 */
	protected TraceLogTimeWidget _fromDateWidget;
	protected TraceLogTimeWidget _toDateWidget;

	private TableViewer _tableViewer;

	/**
	 * Log collectors delivered by LogLoader; null until finishSetup runs, and while null the file
	 * count stays zero.
	 */
	private Collection<TraceLogCollector> _onlineLogs;

	/**
	 * _deviceName and _resourceInfo act as loop variables of populateTraceNamesTable; the lambda
	 * there reads _deviceName during the same iteration that set it, so the names pair up
	 * correctly.
	 */
	private String _deviceName;

	private Map<String, DeviceInfoObj> _deviceInfoMap;

	/**
	 * Range strings handed back to the caller; empty until the upload button or a selection event
	 * refreshes them.
	 */
	private String _fromDateStr;
	private String _toDateStr;

	private Label _logFileCountLabel;
	private Map<String, List<String>> _resourceInfo;

	private final TraceOnlineOperationController _controller;
	private final IPasProject _project;

	private static Logger _logger = null;

	/**
	 * Creates the logger on the first call and returns that same instance on later calls.
	 */
	public static Logger getLogger(){
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(TraceLogUploadTimePicker.class);
		}
		return _logger;
	}

	public TraceLogUploadTimePicker(Shell shell, IPasProject project, Map<String, DeviceInfoObj> deviceInfoMap, TraceOnlineOperationController onlineActionController) {
		super(shell, Messages.TraceUploadDateRangeTitle);

		_fromDateStr = "";
		_toDateStr ="";

		_deviceInfoMap = deviceInfoMap;

		_project = project;
		_controller = onlineActionController;

		setShellStyle(SWT.CLOSE | SWT.MODELESS | SWT.BORDER | SWT.TITLE | SWT.APPLICATION_MODAL | SWT.RESIZE);
	}

	@Override protected Point getInitialSize() {
		return new Point(WIDTH, HEIGHT);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.UPLOAD_TRACE_LOGS_TITLE);
		setMessage(Messages.TraceUpload_PickTimeWaiting, IMessageProvider.INFORMATION);

		Composite panel = new Composite(parent,  SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		panel.setLayout(layout);
		panel.setFont(parent.getFont());

		createViewer(panel);
		// Starts loading off the UI thread only after createViewer has run, so the widgets and
		// label already exist when finishSetup updates them.
		new LogLoader(_project, _controller, _deviceInfoMap).start();

		return panel;
	}

	private void createViewer(Composite panel) {

		// First group start box
		Group beginningAtGroup = new Group(panel, SWT.NONE);
		beginningAtGroup.setText(Messages.EarliestTraceFiles);
		GridLayout layout = new GridLayout(2,true);
		beginningAtGroup.setLayout(layout);

		// _onlineLogs is still null here because LogLoader has not delivered anything yet;
		// finishSetup later replaces these first values.
		DateTimeValue fromDateTimeValue = TraceLogicUtils.getEarliestTraceLogName(_onlineLogs);
		DateTimeValue newestTraceFileDateTimeValue = TraceLogicUtils.getNewestTraceLogName(_onlineLogs);

		_fromDateWidget = new TraceLogTimeWidget(this);
		_fromDateWidget.createDateAndTimeWidget(beginningAtGroup, fromDateTimeValue, Messages.Start_Time_LABEL);

		_fromDateWidget.setEnabled(false);
		// Start box done

		// Second Group ending box
		Group endingAtGroup = new Group(panel, SWT.NONE);
		endingAtGroup.setText(Messages.LatestTraceFiles);
		endingAtGroup.setLayout(layout);

		DateTimeValue currentDateTimeValue = TraceLogUtils.convertLocalDate(LocalDateTime.now(ZoneId.systemDefault()));
		// The current time is used only when compareTo returns exactly 1, meaning now is later
		// than the newest log; otherwise the newest log time is the initial end.
		DateTimeValue toDateTimeValue = currentDateTimeValue.compareTo(newestTraceFileDateTimeValue) == 1 ? currentDateTimeValue : newestTraceFileDateTimeValue;
		_toDateWidget= new TraceLogTimeWidget(this);
		_toDateWidget.createDateAndTimeWidget(endingAtGroup, toDateTimeValue, Messages.End_Time_LABEL);

		_toDateWidget.setEnabled(false);
		// second group end box done

		_logFileCountLabel = new Label(panel, SWT.NONE);
		FontDescriptor descriptor = FontDescriptor.createFrom(_logFileCountLabel.getFont());
		descriptor = descriptor.setHeight(NUM_FILES_LABEL_FONT_SIZE);
		_logFileCountLabel.setFont(descriptor.createFont(_logFileCountLabel.getDisplay()));
		// Until finishSetup counts the files, the label shows the waiting text bound into the
		// total-files message.
		_logFileCountLabel.setText(NLS.bind(Messages.Upload_Total_Files_Label, Messages.Upload_Total_Files_Label_Waiting));
		GridData labelData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false);
		labelData.horizontalSpan = 2;
		_logFileCountLabel.setLayoutData(labelData);

		// Built on the panel's parent rather than on the panel, so the table sits below the
		// two-column panel instead of inside one of its cells.
		Composite tableComposite = new Composite(panel.getParent(), SWT.NONE);
		tableComposite.setLayout(layout);
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableData.minimumWidth = 300;
		tableData.minimumHeight = 100;
		tableComposite.setLayoutData(tableData);

		createTableLogsTable(tableComposite);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Uses a custom button id with its own listener, which reads both range strings, logs the
		// range as a user action and closes the dialog.
		_btnOK = createButton(parent, 3, Messages.PickerUploadBtn, false);
		_btnOK.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				_fromDateStr = _fromDateWidget.getTimeStampStrValue(false);
				_toDateStr = _toDateWidget.getTimeStampStrValue(true);
				LocalDateTime from = _fromDateWidget.getLocalDateTimeValue();
				LocalDateTime to = _toDateWidget.getLocalDateTimeValue();

				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), String.format("Upload trace log files between %s and %s", from, to));

				close();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				close();
			}
		});
		// Enter triggers upload, but the button stays disabled until calculateNumLogFiles finds at
		// least one file in range.
		parent.getShell().setDefaultButton(_btnOK);
		_btnOK.setEnabled(false);

		Button cancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		cancel.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				close();
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});
	}

	@Override
	protected Control createPilzDialogArea(final Composite parent) {
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;
		GridData gridData = new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL | GridData.GRAB_VERTICAL);
		gridData.heightHint = 250;

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		return mainPanel;
	}

	private void createTableLogsTable (Composite composite){
		GridData labelLayoutData = new GridData();
		labelLayoutData.horizontalSpan = 2;
		labelLayoutData.verticalIndent = 5;

		Label traceLogFileNames = new Label(composite, SWT.NONE);
		traceLogFileNames.setText(Messages.Upload_Results_Label_Text);
		traceLogFileNames.setLayoutData(labelLayoutData);

		int tableStyle = SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION;
		Table table = new Table(composite, tableStyle );

		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableData.heightHint = 150;
		tableData.widthHint = 350;
		tableData.horizontalSpan = 2;

		TableColumn tableColumn = new TableColumn(table, 8);
		tableColumn.setWidth(TABLE_WIDTH);

		table.setLayoutData(tableData);
		table.setLinesVisible(true);
		// Filled straight from the device map, so the names appear before LogLoader has finished.
		populateTraceNamesTable(table);
	}

	/**
	 * Sums each collector's count of logs between the two widget times. For example, collectors
	 * reporting 3 and 0 give a label showing 3 and an enabled upload button.
	 */
	private void calculateNumLogFiles() {
		updateDateStrings();
		LocalDateTime fromDate = _fromDateWidget.getLocalDateTimeValue();
		LocalDateTime toDate = _toDateWidget.getLocalDateTimeValue();

		int totalFiles = 0;
		if (_onlineLogs != null) {
			for (TraceLogCollector onlineLog : _onlineLogs) {
				totalFiles += onlineLog.getLogCountBetween(fromDate, toDate);
			}
		}
		// Before finishSetup the label keeps its waiting text and the total stays 0, which keeps
		// the upload button disabled.
		if (_onlineLogs != null) {
			String labelText = NLS.bind(Messages.Upload_Total_Files_Label, totalFiles);
			_logFileCountLabel.setText(labelText);
			_logFileCountLabel.pack(true);
		}

		_btnOK.setEnabled(totalFiles > 0);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		updateDateStrings();
		calculateNumLogFiles();
	}

	private void updateDateStrings() {
		_fromDateStr = _fromDateWidget.getTimeStampStrValue(false);
		_toDateStr = _toDateWidget.getTimeStampStrValue(true);
	}

	@Override
	public void okPressed() {
		updateDateStrings();
	}

	public String getFromDateStr() {
		return _fromDateStr;
	}

	public String getToDateStr() {
		return _toDateStr;
	}

	private void populateTraceNamesTable(Table table) {
		List<String> traceLogNames = new ArrayList<>();
		_tableViewer = new TableViewer(table);
		for(Map.Entry<String, DeviceInfoObj> entry : _deviceInfoMap.entrySet()){
			_resourceInfo = entry.getValue().getResInfoMap();
			_deviceName = entry.getKey();

			if (_resourceInfo != null) {
				// Builds one row per rule entry. For example, device "D1", resource "R1" and entry
				// "T" give "D1/R1/T". Devices whose resource map is null add no rows.
				_resourceInfo.forEach((key, val) -> val.forEach(p -> traceLogNames.add(_deviceName + "/" + key + "/" + p)));
			}
		}
		if (traceLogNames != null) {
			// Sorting the full path strings groups rows by device, then by resource.
			Collections.sort(traceLogNames);
			_tableViewer.setContentProvider(new TraceLogNamesContentProvider(traceLogNames));
			_tableViewer.setInput(traceLogNames);
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_tableViewer.getTable());
		}
	}

	/**
	 * Fetches the trace log collectors on a separate thread so that the device queries do not
	 * block the UI, then hands the result to the UI thread.
	 */
	private class LogLoader extends Thread {

		private final TraceOnlineOperationController _onlineActionController;
		private final IPasProject _project;
		private final Map<String, DeviceInfoObj> _deviceToInfoMap;

		public LogLoader(IPasProject project, TraceOnlineOperationController handler, Map<String, DeviceInfoObj> deviceToInfoMap) {
			_onlineActionController = handler;
			_project = project;
			_deviceToInfoMap = deviceToInfoMap;
		}

		/**
		 * Makes one controller call per device and resource, passing the shared list that the
		 * controller fills. The first result that reports an error ends the loop, and the
		 * collectors gathered so far are returned.
		 */
		private Collection<TraceLogCollector> getTraceLogsDataforTraceRules() {
			Collection<TraceLogCollector> subTraceLogsCollector = new ArrayList<>();

			for (String deviceName : _deviceToInfoMap.keySet()) {
				DeviceInfoObj deviceInfoObject = _deviceToInfoMap.get(deviceName);
				Map<String, List<String>> resInfoMap = deviceInfoObject.getResInfoMap();
				for (String resourceName : resInfoMap.keySet()) {
					Boolean isFS = TraceLogUtils.isFSResource(resourceName);
					List<String> traceRuleNames = resInfoMap.get(resourceName);
					ListFolderContentsResult listFolderContentsResult  = _onlineActionController.getTraceLogDataForOnlineTraceRules(_project, deviceName, isFS, traceRuleNames, subTraceLogsCollector);
					if (listFolderContentsResult.hasError()) {
						return subTraceLogsCollector;
					}
				}
			}
			return subTraceLogsCollector;
		}

		@Override
		public void run() {
			final Collection<TraceLogCollector> traceLogs = getTraceLogsDataforTraceRules();
			// syncExec makes this thread wait until the UI thread has run the block; the shell
			// check skips finishSetup when the dialog was closed while loading.
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					if (getShell() != null && !getShell().isDisposed()) {
						finishSetup(traceLogs);
					}
				}
			});

		}
	}

	/**
	 * Stores the loaded collectors, resets both widgets to the earliest and newest log times,
	 * enables them, and recounts so the upload button reflects the loaded data.
	 */
	private void finishSetup(final Collection<TraceLogCollector> traceLogs) {
		_onlineLogs = traceLogs;
		setMessage(Messages.TraceUpload_PickTime, IMessageProvider.INFORMATION);
		DateTimeValue fromDateTimeValue = TraceLogicUtils.getEarliestTraceLogName(_onlineLogs);
		DateTimeValue toDateTimeValue = TraceLogicUtils.getNewestTraceLogName(_onlineLogs);
		_fromDateWidget.updateDateAndTimeWidget(fromDateTimeValue);
		_fromDateWidget.setEnabled(true);
		_toDateWidget.updateDateAndTimeWidget(toDateTimeValue);
		_toDateWidget.setEnabled(true);
		calculateNumLogFiles();
	}
}
