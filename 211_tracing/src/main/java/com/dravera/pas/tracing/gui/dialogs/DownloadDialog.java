/*
 * Shows a modal, resizable dialog that lists trace rules in a sorted table with a checkbox column,
 * lets the user choose which ones to download, and downloads the chosen rules to the project's
 * resources. createDialogArea builds the warning labels and the table first;
 * createButtonsForButtonBar then adds the download button, because the button-state check needs
 * that button to exist. Every selection change re-runs this check. It disables download when no
 * rule is selected, or when any device resource would exceed the rule-count or pre-recording
 * limit. A download runs under a progress dialog, and each returned result is then attached to a
 * matching rule so the table can show it.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.dialogs.TraceRuleDownloadDlgLabelProvider.Column;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.logic.online.TraceRuleData;
import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/**
 * This class extends the PilzTitleAreaDialog and is responsible for creating the GUI for the Download of the selected trace rules.
 *
 */
public class DownloadDialog extends PilzTitleAreaDialog {
	private TableViewer _tableViewer = null;
	/**
	 * Holds DownloadableRule copies of the given rules. The table, the selection checks and the
	 * download all read these copies, and results are stored on them.
	 */
	private Collection<DownloadableRule> _rules;
	private Point _dialogSize = null;
	/**
	 * Starts as CANCEL, and nothing in this dialog assigns it afterwards.
	 */
	private int _returnCode = Window.CANCEL;
	private final IPasProject _project;
	/**
	 * Highest number of selected rules allowed on a single device resource before the download
	 * button is disabled.
	 */
	private final int DOWNLOAD_RULE_LIMIT = 20;
	/**
	 * Highest total of pre-recorded values allowed on a single device resource, summed over the
	 * selected rules.
	 */
	private final int MAX_PRE_REC_VALUES_LIMIT = 5000000;
	private Label _secondMessageImage;
	private Label _secondMessageLabel;
	private Image _newImage;

	private Button _downloadBtn;
	private static Logger _logger = null;

	/**
	 * Creates the logger lazily on first use and reuses it on later calls.
	 */
	public static Logger getLogger() {
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(DownloadDialog.class);
		return _logger;
	}

	public DownloadDialog(Shell parent, Collection<TraceRuleData> traceRuleData, IPasProject project) {
		super(parent, Messages.DOWNLOAD_TRACE_CONFIG_CONFIRM_TITLE);
		// Wraps each rule in a DownloadableRule so a download result can be stored per rule
		// without changing the caller's objects.
		_rules = traceRuleData.stream().map(data -> new DownloadableRule(data)).collect(Collectors.toList());
		_project = project;
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		// Fixed initial size in pixels, returned by getInitialSize.
		this._dialogSize = new Point(1020, 580);
	}

	/**
	 * Provides the default size here:
	 */
	@Override
	protected Point getInitialSize() {
		return this._dialogSize;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Vetoes ESC traversal, which stops the shell's default escape handling. The KeyUp
		// listeners added by addEscapeListener call close() instead.
		newShell.addListener(SWT.Traverse, new Listener() {
			@Override
			public void handleEvent(Event e) {
				if (e.detail == SWT.TRAVERSE_ESCAPE) {
					e.doit = false;
				}
			}
		});
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite panel = null;
		setTitle(Messages.DOWNLOAD_TRACE_CONFIG_CONFIRM_TITLE);
		// When there are rules, createOverWriteWarningText replaces these labels with new ones
		// inside its own composite. In the empty case these labels stay and are hidden.
		this._secondMessageImage = new Label(parent, SWT.NONE);
		this._secondMessageLabel = new Label(parent, SWT.NONE | SWT.WRAP);
		// With no rules, a warning replaces the overwrite notice, and the table and buttons are
		// later greyed out or disabled.
		if (this._rules.isEmpty()) {
			setMessage(Messages.DOWNLOAD_TRACE_CONFIG_NO_RULES_MESSAGE, DialogPage.WARNING);
			this._secondMessageImage.setVisible(false);
			this._secondMessageLabel.setVisible(false);

		} else {

			createOverWriteWarningText(parent);
			setMessage(Messages.DOWNLOAD_TRACE_CONFIG_CONFIRM_MESSAGE, DialogPage.INFORMATION);
		}
		panel = new Composite(parent, SWT.LEFT_TO_RIGHT);
		GridLayout layout = new GridLayout(2, false);
		panel.setLayout(layout);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		// take the same font
		panel.setFont(parent.getFont());

		createTableViewer(panel);

		addEscapeListener(panel);
		return panel;
	}

	@Override
	protected String getCompleteMessage() {
		return Messages.DOWNLOAD_TRACE_CONFIG_CONFIRM_MESSAGE;
	}

	private void createTableViewer(Composite panel) {
		Composite tableAndButtonComp = new Composite(panel, SWT.NONE);
		tableAndButtonComp.setLayout(new GridLayout(1, true));
		GridData tableCompositeGD = new GridData(GridData.FILL_VERTICAL);
		tableAndButtonComp.setLayoutData(tableCompositeGD);
		// The table must exist before the button bar is created, because createButtonsForButtonBar
		// adds a listener to _tableViewer and updateDownloadBtnandStatus reads its rules.
		this.createTableGUI(tableAndButtonComp);
		this._tableViewer.refresh();
		createSelectDeSelectButtons(tableAndButtonComp);

	}

	private void createSelectDeSelectButtons(Composite tableAndButtonComp) {
		Composite selectionButtonComposite = new Composite(tableAndButtonComp, SWT.NONE);
		GridData data = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		GridLayout l = new GridLayout(2, true);
		selectionButtonComposite.setLayout(l);
		selectionButtonComposite.setLayoutData(data);
		Button selectAll = createButton(selectionButtonComposite, 99, Messages.DOWNLOAD_ALL_BUTTON_TEXT, false);
		selectAll.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Marks every rule as selected, then refreshes so the checkboxes match, then
				// re-checks the limits, which may disable download again.
				DownloadDialog.this._rules.forEach(r -> r.setSelected(true));
				DownloadDialog.this._tableViewer.refresh();
				updateDownloadBtnandStatus();


			}
		});
		addEscapeListener(selectAll);
		Button deselectAll = createButton(selectionButtonComposite, 100, Messages.DOWNLOAD_NONE_BUTTON_TEXT, false);
		deselectAll.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				DownloadDialog.this._rules.forEach(r -> r.setSelected(false));
				DownloadDialog.this._tableViewer.refresh();

				updateDownloadBtnandStatus();
			}

		});
		addEscapeListener(deselectAll);
		// With nothing to list, both bulk-selection buttons are disabled.
		if (this._rules.isEmpty()) {
			selectAll.setEnabled(false);
			deselectAll.setEnabled(false);
		}

	}

	private void createTableGUI(Composite panel) {
		int style = SWT.MULTI | SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL;
		this._tableViewer = new TableViewer(panel, style);
		this._tableViewer.setUseHashlookup(true);
		this._tableViewer.getTable().setLinesVisible(true);
		this._tableViewer.getTable().setHeaderVisible(true);
		// Column properties are the Column enum names, so editor slots line up with column
		// ordinals.
		List<String> ids = Arrays.stream(Column.values()).map(c -> c.name()).collect(Collectors.toList());
		this._tableViewer.setColumnProperties(ids.toArray(new String[ids.size()]));
		this.createTableColumns(this._tableViewer);
		CellEditor[] editors = new CellEditor[ids.size()];
		Arrays.stream(Column.values()).forEach(c -> editors[c.ordinal()] = null);
		// Only the Selected column gets an editor. All other slots stay null, so although
		// canModify returns true everywhere, only the checkbox can be edited.
		editors[Column.Selected.ordinal()] = new CheckboxCellEditor(this._tableViewer.getTable());
		ColumnViewerToolTipSupport.enableFor(this._tableViewer, ToolTip.NO_RECREATE);
		GridData gridData = new GridData();
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 1;
		gridData.widthHint = 960;
		this._tableViewer.getTable().setLayoutData(gridData);
		this._tableViewer.setContentProvider(new ConfirmTraceRulesTableContentProvider());
		this._tableViewer.setLabelProvider(new TraceRuleDownloadDlgLabelProvider());
		this._tableViewer.setInput(this._rules);
		ViewerComparator compareByTaskAndRule = new ViewerComparator() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				// The casts hold because the viewer input consists of DownloadableRule objects,
				// which extend TraceRuleData.
				TraceRuleData tr1 = (TraceRuleData) e1;
				TraceRuleData tr2 = (TraceRuleData) e2;
				// the rules are compared by device, resource and task, then by name
				int res1 = tr1.getDeviceName().compareTo(tr2.getDeviceName());
				if (res1 == 0) {
					// Resource order uses getResource's labels, so "FS resource" sorts before "ST
					// resource" on the same device.
					res1 = getResource(tr1.getResource()).compareTo(getResource(tr2.getResource()));
				}
				if (res1 == 0) {
					res1 = tr1.getTaskName().compareTo(tr2.getTaskName());
				}
				if (res1 == 0) {
					res1 = tr1.getTraceRuleName().compareTo(tr2.getTraceRuleName());
				}
				return res1;
			}
		};
		this._tableViewer.setComparator(compareByTaskAndRule);
		// attach the Listener that handles the Look and Feel
		this._tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		this._tableViewer.setCellEditors(editors);
		this._tableViewer.setCellModifier(new ICellModifier() {
			@Override
			public void modify(Object element, String property, Object value) {
				// JFace passes the TableItem to modify but passes the element itself to getValue,
				// so the element is unwrapped here.
				Object object = ((TableItem) element).getData();
				TraceRuleData traceRuleData = (TraceRuleData) object;
				traceRuleData.setSelected((Boolean) value);
				DownloadDialog.this._tableViewer.refresh();

				// when all traces are deselected, the OK Button should be
				// disabled
				setPageComplete(DownloadDialog.this._rules.stream().filter(r -> r.isSelected()).findFirst().isPresent());
				updateDownloadBtnandStatus();
			}

			@Override
			public Object getValue(Object element, String property) {
				TraceRuleData traceRuleData = (TraceRuleData) element;
				return traceRuleData.isSelected();
			}

			@Override
			public boolean canModify(Object element, String property) {
				return true;
			}
		});
		addEscapeListener(this._tableViewer.getTable());

	}

	private void createTableColumns(TableViewer tableViewer) {
		for (Column c : Column.values()) {
			// Creates one column per Column value, in enum order, with the enum's text and width.
			TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
			column.getColumn().setText(c.getText());
			column.getColumn().setWidth(c.getWidth());
		}
	}

	// Keyboard listeners to escape
	private void addEscapeListener(Widget w) {
		w.addListener(SWT.KeyUp, new Listener() {
			public void handleEvent(Event event) {
				// Closes on ESC released over this widget. Together with the Traverse veto in
				// configureShell, this makes ESC close the dialog.
				if (event.character == SWT.ESC) {
					DownloadDialog.this.close();
				}
			}
		});
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		this._downloadBtn = createButton(parent, IDialogConstants.OK_ID, Messages.DOWNLOAD_BUTTON_TEXT, true);
		// Sets the initial enabled state from the current selection. This can only run now,
		// because _downloadBtn was null until the line above.
		this.updateDownloadBtnandStatus();

		// Hides the header and grid lines and greys the empty table.
		if (this._rules.isEmpty()) {
			final Display display = Display.getCurrent();
			this._tableViewer.getTable().setHeaderVisible(false);
			this._tableViewer.getTable().setLinesVisible(false);
			this._tableViewer.getTable().setBackground(display.getSystemColor(SWT.COLOR_GRAY));
		}
		this._tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				updateDownloadBtnandStatus();
			}

		});

		this._downloadBtn.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Runs the download, then widens the error column if any result carries a known
				// error message.
				downloadSelected();
				setStatusColumnLengthForError();


			}

		});
		addEscapeListener(this._downloadBtn);
		Button closeButton = createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
		closeButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				DownloadDialog.this.close();


			}

		});
	}

	@Override
	protected void okPressed() {
		// we do nothing here, actually
	}

	private void downloadSelected() {
		// Clears results from the previous run so rules left out of this run show none.
		this._rules.stream().forEach(rule1 -> rule1.setResult(null));
		this._tableViewer.refresh();
		TraceOnlineOperationController trController = new TraceOnlineOperationController();
		Collection<TraceRuleData> rulesToDownload = getSelectedTraceRules();
		Collection<GenericTraceOperationResult> results = new ArrayList<>();
		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(getShell());
		try {
			// Runs in a forked thread that cannot be cancelled. run returns once
			// downloadConfigToResource finishes, so results is filled before the matching below.
			progressDialog.run(true, false, new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					monitor.beginTask(Messages.DOWNLOAD_PROGRESS_MESSAGE, IProgressMonitor.UNKNOWN);
					results.addAll(trController.downloadConfigToResource(DownloadDialog.this._project, rulesToDownload));
					monitor.done();
				}
			});
		} catch (InvocationTargetException | InterruptedException e) {
			// On failure the exception is only logged. results may then be empty, and the rules
			// keep a null result.
			ExceptionLogger.logException(e);
		}
		// transfer the responses to rules
		List<TraceRuleData> alreadyProcessed = new ArrayList<>();
		for (GenericTraceOperationResult result : results) {
			String device = result.getDeviceName();
			boolean fsResource = TraceLogUtils.isFSResource(result.getResourceName());
			for (TraceRuleData rule : rulesToDownload) {
				// Assigns each result to the first selected rule on the same device and resource
				// type that has not yet received one. For example, two results for device A's FS
				// resource go to the first and second selected rules on that resource, in
				// selection order.
				if (!alreadyProcessed.contains(rule) && rule.getDeviceName().equals(device) && fsResource == rule.getResource()) {
					// first rule that matches the response
					((DownloadableRule) rule).setResult(result);
					alreadyProcessed.add(rule);
					break;
				}
			}
		}
		this._tableViewer.refresh();
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		// The GridLayout of Standard gui elements
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		// One-column panel in the standard layout with a 250-pixel height hint.
		gridLayout.numColumns = 1;
		// The GridData of Standard gui elements
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 250;
		// The main panel
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		return mainPanel;
	}

	public int getReturnCode() {
		return this._returnCode;

	}

	/**
	 * Keeps the rules in _rules iteration order; the download and the result matching use this
	 * order.
	 */
	private Collection<TraceRuleData> getSelectedTraceRules() {
		List<TraceRuleData> selectedTraceRules = new ArrayList<>();
		for (TraceRuleData traceRuleData : this._rules) {
			if (traceRuleData.isSelected()) {
				selectedTraceRules.add(traceRuleData);
			}
		}
		return selectedTraceRules;
	}

	private void createOverWriteWarningText(Composite container) {

		Composite labelComposite = new Composite(container, SWT.NONE);
		// GridLayout Data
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
		this._secondMessageImage = new Label(labelComposite, SWT.NONE);
		this._secondMessageLabel = new Label(labelComposite, SWT.NONE | SWT.WRAP);
		// Gridt Data of the message image
		GridData labelImageData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		this._secondMessageImage.setLayoutData(labelImageData);
		// Gridt Data of the Message Label
		GridData labelData = new GridData(SWT.FILL, SWT.TOP, true, true);
		this._secondMessageLabel.setLayoutData(labelData);
		// Warning image and Text
		this._newImage = JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_WARNING);
		this._secondMessageImage.setImage(this._newImage);
		this._secondMessageLabel.setText(Messages.DOWNLOAD_CONFIRM_OVERWITE_MESSAGE);
		// Set the width of the message
		Point size = this._secondMessageLabel.computeSize(600, SWT.DEFAULT, true);
		this._secondMessageLabel.setSize(size);

	}

	/**
	 * Resets the label to the overwrite warning with a warning icon, then disables download and
	 * shows an error when needed. Per-resource totals are keyed "device/resource label", and the
	 * key is split back into its two parts for the message. A rule-count breach on any resource
	 * stops at the first such resource found. A pre-recording breach keeps looping, so if several
	 * resources exceed it, the last one in map order sets the message.
	 */
	public void updateDownloadBtnandStatus() {
		this._downloadBtn.setEnabled(true);
		this._secondMessageLabel.setText(Messages.DOWNLOAD_CONFIRM_OVERWITE_MESSAGE);
		this._newImage = JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_WARNING);
		this._secondMessageImage.setImage(this._newImage);
		Collection<TraceRuleData> rulesSelected = getSelectedTraceRules();
		// With nothing selected, download is disabled but the warning text stays.
		if (rulesSelected.size() == 0) {
			this._downloadBtn.setEnabled(false);
			return;
		}
		Map<String, Integer> ruleCountMap = countRulesOnResources(rulesSelected);
		// second round, check pre-recording limit on each resource
		Map<String, Integer> resToPreRecValuesMap = countPreRecordingValuesPerResource(rulesSelected);
		for (String r : ruleCountMap.keySet()) {
			String[] deviceResource = r.split("/");
			// For example, 21 selected rules on "PLC/ST resource" exceed the limit of 20, or
			// pre-recorded values summing to 5000001 exceed the limit of 5000000.
			if (ruleCountMap.get(r) > this.DOWNLOAD_RULE_LIMIT || resToPreRecValuesMap.get(r) > this.MAX_PRE_REC_VALUES_LIMIT) {
				this._downloadBtn.setEnabled(false);
				this._newImage = JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_ERROR);
				this._secondMessageImage.setImage(this._newImage);
				if (ruleCountMap.get(r) > this.DOWNLOAD_RULE_LIMIT) {
					this._secondMessageLabel.setText(NLS.bind(Messages.DOWNLOAD_MAX_TRACE_RULE_LIMIT_EXCEEDED, deviceResource[1], deviceResource[0]));
					return;
				}
				String[] bindings = { resToPreRecValuesMap.get(r).toString(), deviceResource[1], deviceResource[0] };
				this._secondMessageLabel.setText(NLS.bind(Messages.DOWNLOAD_MAX_PRE_TRACE_VALUES_LIMIT_EXCEEDED, bindings));
			}
		}

	}

	/**
	 * Sums getNumPreRecordedValues over the selected rules per device and resource type. For
	 * example, 3000000 plus 2500000 on one key gives 5500000.
	 */
	private Map<String, Integer> countPreRecordingValuesPerResource(Collection<TraceRuleData> rulesSelected) {
		Map<String, Integer> resToPreRecordValuesMap = new HashMap<>();
		for (TraceRuleData trData : rulesSelected) {
			String k = trData.getDeviceName() + "/" + getResource(trData.getResource());
			if (!resToPreRecordValuesMap.containsKey(k)) {
				resToPreRecordValuesMap.put(k, trData.getNumPreRecordedValues());
			} else {
				resToPreRecordValuesMap.put(k, resToPreRecordValuesMap.get(k) + trData.getNumPreRecordedValues());
			}
		}
		return resToPreRecordValuesMap;
	}

	/**
	 * Counts the selected rules per device and resource type, using the same keys as
	 * countPreRecordingValuesPerResource so that both maps can be looked up with one key.
	 */
	private Map<String, Integer> countRulesOnResources(Collection<TraceRuleData> rulesSelected) {
		Map<String, Integer> ruleCountMap = new HashMap<>();
		for (TraceRuleData trData : rulesSelected) {
			String k = trData.getDeviceName() + "/" + getResource(trData.getResource());
			if (!ruleCountMap.containsKey(k)) {
				ruleCountMap.put(k, 1);
			} else {
				ruleCountMap.put(k, ruleCountMap.get(k) + 1);
			}
		}
		return ruleCountMap;
	}

	/**
	 * Turns the resource flag into the label used in sort order and in the per-resource map keys.
	 */
	public String getResource(boolean isFs) {
		return isFs ? "FS resource" : "ST resource";
	}

	private void setStatusColumnLengthForError() {
		this._rules.stream().filter(r -> r.getResult() != null).forEach(rule -> {
			// Widens column 5 only for results that have a message and a known error string for
			// either their trace status or their internal error.
			if (rule.getResult().hasMessage() && (Messages.getErrorString(GenericTraceOperationResult.traceOpStatusToPropStr,
					rule.getResult().getTraceStatus()) != null || Messages
							.getErrorString(GenericTraceOperationResult.internalErrorToPropStr, rule.getResult().getInternalError()) != null)) {
				this._tableViewer.getTable().getColumn(5).setWidth(1150); // Error
			}
		});
	}
}
