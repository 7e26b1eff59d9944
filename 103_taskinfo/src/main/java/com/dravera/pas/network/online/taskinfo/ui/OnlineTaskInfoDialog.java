/*
 * Shows a modal dialog with two tables: one with runtime values per task, one with memory load per
 * resource, for a project, a set of devices or a set of resources. Three of the constructors
 * gather the tasks and the resources that support memory load through a TaskInfoRetrievalManager.
 * They then start a TaskInfoVariWatchManagerProcess, which the label providers, filters and time
 * sorters read from. The inner RetrieveTaskInfoProgress receives the watch process's error
 * callbacks and sends them to the title area. Clicking a column header sorts by that column, and
 * selecting a task row shows a message chosen from that task's status; closing clears the viewers
 * held in UIUtils and unsubscribes the watches.
 */
package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.device.model.device.impl.DeviceImpl;
import com.dravera.pas.network.online.common.RowNumberColumnLabelProvider;
import com.dravera.pas.network.online.taskinfo.TaskInfoRetrievalManager;
import com.dravera.pas.network.online.taskinfo.action.ShowTaskInfoAction;
import com.dravera.pas.network.online.taskinfo.internal.resources.Messages;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.utils.UIUtils;
import com.dravera.pas.network.online.taskinfo.variwatch.ITaskInfoListener;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.help.HelpDialogUtil;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class OnlineTaskInfoDialog extends TitleAreaDialog implements ISelectionChangedListener
{
	/**
	 * Task table column positions in creation order: 0 is the row number column added first in
	 * addTaskTable, then 1 to 9 follow the order of addTableViewerColumns. ColumnSelectionListener
	 * switches on these values to pick a string or time sorter.
	 */
	public static final int INDEX_ID = 0;
	public static final int TASK_ID = 1;
	public static final int TASK_DEVICE = 2;
	public static final int TASK_RESOURCE = 3;	
	public static final int TASK_STATE = 4;	
	public static final int TASK_TYPE = 5;	
	public static final int TASK_INTERVAL_TIME = 6;	
	public static final int TASK_CURR_TIME = 7;	
	public static final int TASK_MIN_TIME = 8;	
	public static final int TASK_MAX_TIME = 9;	
	
	/**
	 * Memory table column positions start at 1 because position 0 is the row number column created
	 * in addMemoryTable before addMemoryTableViewerColumns runs.
	 */
	public static final int MEMORY_DEVICE = 1;
	public static final int MEMORY_RESOURCE = 2;
	public static final int MEMORY_USED = 3;	
	public static final int MEMORY_LOAD = 4;	
	

	private Table _taskTable;
	private Table _memoryTable;
	private TableViewer _tableViewer;
	private TableViewer _memoryTableViewer;
	/**
	 * Input of the task table and source for the watch process; filled by the first constructor's
	 * argument or by RetrieveTaskInfoProgress.
	 */
	private List<TaskAndResourceWrapper> _tasks;
	/**
	 * Shared with the label providers, filters and time sorters; stays null when retrieval finds
	 * no tasks, which close checks for.
	 */
	private TaskInfoVariWatchManagerProcess _vwProcess;
	private TaskTreeViewerFilter _treeViewerFilter;
	private MemoryTreeViewerFilter _memoryViewerFilter;
	/**
	 * Compared against the names of ShowTaskInfoAction.OnlineTaskInfoSelections to choose how
	 * tasks and resources are gathered.
	 */
	private String currentSelection;
	/**
	 * Input of the memory table, holding only resources that pass resourcesSupportingMemoryLoad.
	 */
	private List<PLCResource> _memoryLoadResources;
	private List<IPasDevice> selectedDevices;
	private List<PLCResource> selectedResources;
	private TaskInfoRetrievalManager _taskInfoMgr;
	/**
	 * Set to false when retrieval finds no tasks, so callers can see through getTaskAvailable that
	 * there is nothing to show.
	 */
	private boolean taskAvailable = true;
	/**
	 * Refers to this dialog once createDialogArea runs and is null before that, which
	 * displayDialogAreaErrorMessage checks because watch callbacks can arrive before the area
	 * exists.
	 */
	private OnlineTaskInfoDialog onlineTaskInfoDialog;
	/**
	 * Once an error has been written to the title area, this turns false so later listener errors
	 * don't overwrite it; the selection messages for a healthy task don't set it back.
	 */
	private boolean updateDialogAreaMessage = true;
	/**
	 * Passed unchanged to the watch process when RetrieveTaskInfoProgress creates it.
	 */
	List<String> _nonSyncPreR13Devices;
	/** The help context */
	 public static final String HELP_KEY = "onlineresourceinformation";

	/**
	 * Uses a task list and watch process made elsewhere and does no retrieval of its own; the
	 * memory table input stays null in this case.
	 */
	public OnlineTaskInfoDialog(Shell parent, List<TaskAndResourceWrapper> tasks, TaskInfoVariWatchManagerProcess vwProcess)
	{
		super(parent);		
		_tasks = tasks;
		_vwProcess = vwProcess;	
		_taskInfoMgr = new TaskInfoRetrievalManager();
	}	
	

	/**
	 * Retrieval runs synchronously on the caller's thread inside the constructor, so the tasks and
	 * the watch process exist before open builds the tables. _taskInfoMgr must be assigned before
	 * rtip.run because run uses it.
	 */
	public OnlineTaskInfoDialog(Shell parent, String _currentSelection, List<String> nonSyncPreR13Devices) {
		super(parent);	
		currentSelection = _currentSelection;
		_nonSyncPreR13Devices = nonSyncPreR13Devices;
		RetrieveTaskInfoProgress rtip = new RetrieveTaskInfoProgress();
		_taskInfoMgr = new TaskInfoRetrievalManager();
		rtip.run();
	}

	/**
	 * Same as the project constructor, but selectedDevices is stored first because the device
	 * branch of RetrieveTaskInfoProgress.run reads it.
	 */
	public OnlineTaskInfoDialog(Shell parent, String _currentSelection,	List<IPasDevice> _selectedDevices, List<String> nonSyncPreR13Devices) {
		super(parent);	
		currentSelection = _currentSelection;
		selectedDevices = _selectedDevices;
		_nonSyncPreR13Devices = nonSyncPreR13Devices;
		RetrieveTaskInfoProgress rtip = new RetrieveTaskInfoProgress();
		_taskInfoMgr = new TaskInfoRetrievalManager();
		rtip.run();
	}

	/**
	 * Same retrieval flow for a list of resources; selectedResources must be set before run, which
	 * wraps each resource's tasks through filterTasks.
	 */
	public OnlineTaskInfoDialog(Shell parent, String _currentSelection,	List<PLCResource> _selectedResources, PLCResource _plcresource ,List<String> nonSyncPreR13Devices) {
		super(parent);	
		currentSelection = _currentSelection;
		selectedResources = _selectedResources;
		_nonSyncPreR13Devices = nonSyncPreR13Devices;
		RetrieveTaskInfoProgress rtip = new RetrieveTaskInfoProgress();		
		_taskInfoMgr = new TaskInfoRetrievalManager();
		rtip.run();
	}

	/**
	 * Records this instance in onlineTaskInfoDialog, sets the title and default information
	 * message, then builds the task table above the memory table in a one-column grid.
	 */
	@Override
	protected Control createDialogArea(Composite container)
	{
		onlineTaskInfoDialog = this;
		getShell().setText(Messages.Online_Task_Dialog_TITLE);
		setTitle(Messages.Online_Task_Dialog_TITLE);
		setMessage(Messages.Online_Task_Dialog_TaskInformationMessage,  IMessageProvider.INFORMATION);
		
		Composite containerContent = new Composite(container, SWT.NONE);
		containerContent.setLayoutData(new GridData(GridData.FILL_BOTH));
		containerContent.setLayout(new GridLayout());
		addTaskTable(containerContent);	
		addMemoryTable(containerContent);
		
		// Enables the help control, which createHelpControl supplies as an image button.
		setHelpAvailable(true);
		
		return container;
	}
	
	
	/**
	 * Creates the help control in the given parent Composite.
	 * 
	 * @param parent
	 *            - {@link Composite}
	 * @return {@link Control}
	 */
	@Override
	protected Control createHelpControl( final Composite parent ) {
		// Clicking the button opens context help for HELP_KEY.
		return HelpDialogUtil.createHelpImageButton( parent, () -> LaunchHelpHandler.launchContextSensitiveHelp( HELP_KEY ) );
	}

	/**
	 * Builds the task table inside a group, connects its content and label providers, filter and
	 * row number column, and registers this dialog as selection listener. Needs _vwProcess and
	 * _tasks set already, since the providers and filter are created from them here.
	 */
	protected Control addTaskTable(Composite parent)
	{
		Group taskGroup = new Group(parent, SWT.NONE);
		taskGroup.setText(Messages.ONLINE_TASK_INFO_TASK_SECTION);
		taskGroup.setLayout(new GridLayout());
		
		GridData gridData = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING);
		gridData.verticalSpan = 1;		
		taskGroup.setLayoutData(gridData);
		
		Composite taskGroupContent = new Composite(taskGroup, SWT.NONE);
		taskGroupContent.setLayoutData(new GridData(GridData.FILL_BOTH));
		taskGroupContent.setLayout(new GridLayout());
		
		// FULL_SELECTION highlights the whole row, and the row is what selectionChanged reacts to.
		_taskTable = new Table(taskGroupContent, SWT.FULL_SELECTION);
		_taskTable.setHeaderVisible(true);
		_taskTable.setLinesVisible(true);
		
		_taskTable.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		
		// The row number column must be created before addTableViewerColumns so that it is column
		// 0 and the other columns match the TASK_ constants.
		_tableViewer = new TableViewer(_taskTable);

		// Add the first column which holds the row number
		TableViewerColumn indexColumn = new TableViewerColumn(_tableViewer, SWT.CENTER);
		indexColumn.getColumn().setAlignment(SWT.LEFT);
		
		// This call replaces the GridLayout of taskGroupContent with a TableColumnLayout, so the
		// table must stay the only child of that composite.
		addTableViewerColumns(indexColumn, taskGroupContent);
		
		// Publishes the viewer through UIUtils so other code can reach it while the dialog is
		// open; close sets it back to null.
		UIUtils.setTableViewer(_tableViewer);
		
		_tableViewer.setContentProvider(new OnlineTaskInfoContentProvider());
		_tableViewer.setLabelProvider(new OnlineTaskInfoLabelProvider(_vwProcess));
		_tableViewer.setInput(_tasks);
		
				
		_treeViewerFilter = new TaskTreeViewerFilter(_vwProcess);
		// Rows are shown only if TaskTreeViewerFilter, built on the watch process, accepts them.
		_tableViewer.setFilters(new ViewerFilter[] { _treeViewerFilter });
		
		// Starts at DOWN, so the first header click flips it to UP in ColumnSelectionListener.
		_tableViewer.getTable().setSortDirection(SWT.DOWN);
		indexColumn.setLabelProvider(new RowNumberColumnLabelProvider());
		
		// The memory table also reports to this listener, but selectionChanged only acts on
		// TaskAndResourceWrapper rows.
		_tableViewer.addSelectionChangedListener(this);
		
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_taskTable);
		
		return parent;
	}
	
	
	/**
	 * Mirrors addTaskTable for the memory table, using _memoryLoadResources as input and
	 * MemoryTreeViewerFilter to pick the rows.
	 */
	protected Control addMemoryTable(Composite parent)
	{
		Group memoryGroup = new Group(parent, SWT.NONE);
		memoryGroup.setText(Messages.ONLINE_TASK_INFO_RESOURCE_SECTION);
		memoryGroup.setLayout(new GridLayout());
		
		GridData gridData = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING);
		gridData.verticalSpan = 1;		
		memoryGroup.setLayoutData(gridData);
		
		Composite memoryGroupContent = new Composite(memoryGroup, SWT.NONE);
		memoryGroupContent.setLayoutData(new GridData(GridData.FILL_BOTH));
		memoryGroupContent.setLayout(new GridLayout());
		
		_memoryTable = new Table(memoryGroupContent, SWT.FULL_SELECTION);
		_memoryTable.setHeaderVisible(true);
		_memoryTable.setLinesVisible(true);
		
		_memoryTable.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		
		_memoryTableViewer = new TableViewer(_memoryTable);

		// Add the first column which holds the row number
		TableViewerColumn indexColumn = new TableViewerColumn(_memoryTableViewer, SWT.CENTER);
		indexColumn.getColumn().setAlignment(SWT.LEFT);
		
		addMemoryTableViewerColumns(indexColumn, memoryGroupContent);
		
		// Published alongside the task viewer and cleared in close.
		UIUtils.setMemoryTableViewer(_memoryTableViewer);
		
		_memoryTableViewer.setContentProvider(new MemoryContentProvider());
		_memoryTableViewer.setLabelProvider(new MemoryLabelProvider(_vwProcess));
		// Null when the first constructor was used, since only RetrieveTaskInfoProgress fills this
		// list.
		_memoryTableViewer.setInput(_memoryLoadResources);
			
		_memoryViewerFilter = new MemoryTreeViewerFilter(_vwProcess);
		_memoryTableViewer.setFilters(new ViewerFilter[] { _memoryViewerFilter });
		
		_memoryTableViewer.getTable().setSortDirection(SWT.DOWN);
		indexColumn.setLabelProvider(new RowNumberColumnLabelProvider());
		
		_memoryTableViewer.addSelectionChangedListener(this);
		
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_memoryTable);
		
		return parent;
	}
	
	
	/**
	 * Chooses a title-area message from the watch process's status string for the selected task.
	 * Status "101" and "102" set error messages and lock out later listener errors through
	 * updateDialogAreaMessage; "100" and any other value clear the error and show an information
	 * message instead.
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{
		if (!event.getSelection().isEmpty() && event.getSelection() instanceof IStructuredSelection)
		{
			   IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			   // Only the first element counts, and rows of other types leave the message
			   // unchanged.
			   if(selection.getFirstElement() instanceof TaskAndResourceWrapper)
			   {				   
				   TaskAndResourceWrapper wrapper = (TaskAndResourceWrapper) selection.getFirstElement();
				   String taskStatus = _vwProcess.getTaskStatus(wrapper);
				   // getTaskStatus must not return null, since equals is called on its result.
				   if(taskStatus.equals("101"))
				   {
					   onlineTaskInfoDialog.setErrorMessage(Messages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_TITLEAREADIALOG);
					   updateDialogAreaMessage = false;
				   }
				   else if(taskStatus.equals("102"))
				   {
					   onlineTaskInfoDialog.setErrorMessage(Messages.DEVICE_ISNOT_IN_SYNC_MESSAGE);
					   updateDialogAreaMessage = false;
				   }
				   else if(taskStatus.equals("100"))				   
				   {
					   // The error is cleared first, because the title area keeps showing an error
					   // while one is set and would hide the new message.
					   onlineTaskInfoDialog.setErrorMessage(null); 
					   onlineTaskInfoDialog.setMessage(Messages.ONLINE_TASK_INFO_TASK_CONTACTING_ONCLICK);					
				   }
				   else
				   {
					   onlineTaskInfoDialog.setErrorMessage(null); 
					   onlineTaskInfoDialog.setMessage(Messages.ONLINE_TASK_INFO_TASK_SUCCESS_ONCLICK);		            
				   }
			   }
		}
	}	
	
	
	/**
	 * Adds the nine data columns in the order of the TASK_ constants, each with a header listener
	 * that sorts by its position, then sizes all ten columns by weight.
	 */
	private void addTableViewerColumns(TableViewerColumn indexColumn, Composite taskTableGroup)
	{
		TableViewerColumn identifierCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		identifierCol.getColumn().setAlignment(SWT.LEFT);
		identifierCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskIdentifier);
		identifierCol.getColumn().addSelectionListener(new ColumnSelectionListener(TASK_ID, _tableViewer));
		
		TableViewerColumn deviceCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		deviceCol.getColumn().setAlignment(SWT.LEFT);
		deviceCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskDevice);
		deviceCol.getColumn().addSelectionListener(new ColumnSelectionListener(TASK_DEVICE, _tableViewer));		
		
		TableViewerColumn resourceCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		resourceCol.getColumn().setAlignment(SWT.LEFT);
		resourceCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskResource);
		resourceCol.getColumn().addSelectionListener(new ColumnSelectionListener(TASK_RESOURCE, _tableViewer));		
		
		
		TableViewerColumn taskStateCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		taskStateCol.getColumn().setAlignment(SWT.LEFT);
		taskStateCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskState);
		taskStateCol.getColumn().addSelectionListener(new ColumnSelectionListener(TASK_STATE, _tableViewer));	
		
		
		TableViewerColumn taskTypeCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		taskTypeCol.getColumn().setAlignment(SWT.LEFT);
		taskTypeCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskType);
		taskTypeCol.getColumn().addSelectionListener(new ColumnSelectionListener(TASK_TYPE, _tableViewer));	
		

		TableViewerColumn intervalTimeCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		intervalTimeCol.getColumn().setAlignment(SWT.LEFT);
		intervalTimeCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskIntervalTime);
		intervalTimeCol.getColumn().addSelectionListener(new ColumnSelectionListener(TASK_INTERVAL_TIME, _tableViewer));	
		
		TableViewerColumn currProcessingTimeCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		currProcessingTimeCol.getColumn().setAlignment(SWT.LEFT);
		currProcessingTimeCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskCurrProcessingTime);
		currProcessingTimeCol.getColumn().addSelectionListener(new ColumnSelectionListener(TASK_CURR_TIME, _tableViewer));	
		
		
		TableViewerColumn minProcessingTimeCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		minProcessingTimeCol.getColumn().setAlignment(SWT.LEFT);
		minProcessingTimeCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskMinProcessingTime);
		minProcessingTimeCol.getColumn().addSelectionListener(new ColumnSelectionListener(TASK_MIN_TIME, _tableViewer));	
		
		TableViewerColumn maxProcessingTimeCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		maxProcessingTimeCol.getColumn().setAlignment(SWT.LEFT);
		maxProcessingTimeCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskMaxProcessingTime);
		maxProcessingTimeCol.getColumn().addSelectionListener(new ColumnSelectionListener(TASK_MAX_TIME, _tableViewer));	
		
		
		// TableColumnLayout splits the width by weight: the total here is 112, so for example the
		// device column gets 17/112, about 15%, and the row number column 5/112, about 4%.
		TableColumnLayout tableColLayout = new TableColumnLayout();
		taskTableGroup.setLayout(tableColLayout);
		tableColLayout.setColumnData(indexColumn.getColumn(), new ColumnWeightData(5));
		tableColLayout.setColumnData(identifierCol.getColumn(), new ColumnWeightData(11));
		tableColLayout.setColumnData(deviceCol.getColumn(), new ColumnWeightData(17));
		tableColLayout.setColumnData(resourceCol.getColumn(), new ColumnWeightData(12));
		tableColLayout.setColumnData(taskStateCol.getColumn(), new ColumnWeightData(10));
		tableColLayout.setColumnData(taskTypeCol.getColumn(), new ColumnWeightData(15));
		tableColLayout.setColumnData(intervalTimeCol.getColumn(), new ColumnWeightData(12));
		tableColLayout.setColumnData(currProcessingTimeCol.getColumn(), new ColumnWeightData(10));
		tableColLayout.setColumnData(minProcessingTimeCol.getColumn(), new ColumnWeightData(10));
		tableColLayout.setColumnData(maxProcessingTimeCol.getColumn(), new ColumnWeightData(10));
		
	}
	
	
	/**
	 * Adds the four memory columns in the order of the MEMORY_ constants and sizes them by weight:
	 * the total is 43, so the row number column gets 3/43, about 7%, and each other column 10/43,
	 * about 23%.
	 */
	private void addMemoryTableViewerColumns(TableViewerColumn indexColumn, Composite memoryTableGroup)
	{		
		TableViewerColumn deviceCol = new TableViewerColumn(_memoryTableViewer, SWT.CENTER);
		deviceCol.getColumn().setAlignment(SWT.LEFT);
		deviceCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskDevice);
		deviceCol.getColumn().addSelectionListener(new memoryColumnSelectionListener(MEMORY_DEVICE,_memoryTableViewer));
	
		TableViewerColumn resourceCol = new TableViewerColumn(_memoryTableViewer, SWT.CENTER);
		resourceCol.getColumn().setAlignment(SWT.LEFT);
		resourceCol.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_TaskResource);
		resourceCol.getColumn().addSelectionListener(new memoryColumnSelectionListener(MEMORY_RESOURCE, _memoryTableViewer));		
		
		TableViewerColumn memoryUsed = new TableViewerColumn(_memoryTableViewer, SWT.CENTER);
		memoryUsed.getColumn().setAlignment(SWT.LEFT);
		memoryUsed.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_MemoryUsed);
		memoryUsed.getColumn().addSelectionListener(new memoryColumnSelectionListener(MEMORY_USED, _memoryTableViewer));		
		
		
		TableViewerColumn memorySize = new TableViewerColumn(_memoryTableViewer, SWT.CENTER);
		memorySize.getColumn().setAlignment(SWT.LEFT);
		memorySize.getColumn().setText(Messages.Online_Task_Dialog_COLUMN_MemorySize);
		memorySize.getColumn().addSelectionListener(new memoryColumnSelectionListener(MEMORY_LOAD, _memoryTableViewer));	
			
		
		// As in the task table, this replaces memoryTableGroup's GridLayout, so the table must be
		// its only child.
		TableColumnLayout tableColLayout = new TableColumnLayout();
		memoryTableGroup.setLayout(tableColLayout);
		tableColLayout.setColumnData(indexColumn.getColumn(), new ColumnWeightData(3));
		tableColLayout.setColumnData(deviceCol.getColumn(), new ColumnWeightData(10));
		tableColLayout.setColumnData(resourceCol.getColumn(), new ColumnWeightData(10));
		tableColLayout.setColumnData(memoryUsed.getColumn(), new ColumnWeightData(10));
		tableColLayout.setColumnData(memorySize.getColumn(), new ColumnWeightData(10));
		
	}
	
	
	
	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		
		// Fixed start size of 900 by 600 pixels; the RESIZE and MAX styles from setShellStyle
		// still let the user change it.
		newShell.setSize(900, 600);
	}
	
	@Override
	protected void handleShellCloseEvent()
	{
		// Closing the window runs the same path as the Cancel button, which ends in okPressed.
		cancelPressed();
	}
	
	/**
	 * Replaces the task input with the given list and refreshes both tables; the memory input
	 * stays as it is and is only redrawn.
	 */
	public void populate(EList<TaskAndResourceWrapper> tasks)
	{
		_tableViewer.setInput(tasks);
		_tableViewer.refresh();
		_memoryTableViewer.refresh();
	}
	
	
	/**
	 * Clears both viewers from UIUtils and stops the watch process's subscriptions before
	 * disposing; _vwProcess is null when retrieval found no tasks.
	 */
	@Override
	public boolean close()
	{
		UIUtils.setTableViewer(null);
		UIUtils.setMemoryTableViewer(null);
		
		if (_vwProcess != null)
		{
			_vwProcess.unsubscribeAllVariableWatches();
		}
		
		return super.close();
	}
	
	public TableViewer getTableViewer()
	{
		return _tableViewer;
	}
	
	/**
	 * The style passed in is ignored and a fixed set is always used: centered, application modal,
	 * maximizable, titled and resizable.
	 */
	@Override
	protected void setShellStyle(int newShellStyle)
	{
		super.setShellStyle(SWT.CENTER | SWT.APPLICATION_MODAL | SWT.MAX | SWT.TITLE | SWT.RESIZE);
	}
	
	/**
	 * Only a Cancel button is created; there is no OK button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
	
	/**
	 * Because okPressed runs, the dialog returns the OK code even when the user pressed Cancel.
	 */
	@Override
	protected void cancelPressed()
	{
		// for this dialog the cancel button acts like an ok
		okPressed();
	}
	
	/**
	 * Header click handler for the task table: flips the sort direction and installs a sorter for
	 * the clicked column. String columns get OnlineTaskInfoStringColumnSorter, and time columns
	 * get OnlineTaskInfoTimeColumnSorter, which also gets the outer dialog's watch process.
	 */
	private final class ColumnSelectionListener implements SelectionListener
	{
		private int _columnIndex;
		private TableViewer _tableViewer;
		
		public ColumnSelectionListener(int index, TableViewer tableViewer)
		{
			_columnIndex = index;
			_tableViewer = tableViewer;
		}
		
		public void widgetSelected(SelectionEvent e)
		{
			_tableViewer.getTable().setSortColumn((TableColumn) e.getSource());
			// The direction belongs to the table, not to the column, so it flips on every header
			// click even when the user moves to another column: DOWN, then UP, then DOWN.
			int oldSortDir = _tableViewer.getTable().getSortDirection();
			switch (oldSortDir)
			{
			case SWT.UP:
				_tableViewer.getTable().setSortDirection(SWT.DOWN);
				break;
			case SWT.DOWN:
				_tableViewer.getTable().setSortDirection(SWT.UP);
				break;
			default:
				break;
			}
			
			
			switch(_columnIndex) 
			{
				case TASK_ID:
					case TASK_DEVICE:
						case TASK_RESOURCE:
							case TASK_STATE:
								case TASK_TYPE:
								// A new sorter is set on each click, which makes the viewer sort
								// again with the direction just set.
								_tableViewer.setSorter(new OnlineTaskInfoStringColumnSorter(_columnIndex));
								break;
								
				case TASK_INTERVAL_TIME:
						case TASK_CURR_TIME:
							case TASK_MIN_TIME:
								case TASK_MAX_TIME:
									_tableViewer.setSorter(new OnlineTaskInfoTimeColumnSorter(_columnIndex, _vwProcess));	
				
			default:
				break;
			}
			
		}
		
		public void widgetDefaultSelected(SelectionEvent e)
		{
			widgetSelected(e);
		}
	}
	
	
	/**
	 * Header click handler for the memory table. It flips the direction the same way, then uses
	 * MemoryStringColumnSorter for every column; its boolean is false for the device and resource
	 * columns and true for the used and load columns.
	 */
	private final class memoryColumnSelectionListener implements SelectionListener
	{
		private int _memoryColumnIndex;
		private TableViewer _memoryTableViewer;
		
		public memoryColumnSelectionListener(int index, TableViewer tableViewer)
		{
			_memoryColumnIndex = index;
			_memoryTableViewer = tableViewer;
		}
		
		public void widgetSelected(SelectionEvent e)
		{
			_memoryTableViewer.getTable().setSortColumn((TableColumn) e.getSource());
			int oldSortDir = _memoryTableViewer.getTable().getSortDirection();
			switch (oldSortDir)
			{
			case SWT.UP:
				_memoryTableViewer.getTable().setSortDirection(SWT.DOWN);
				break;
			case SWT.DOWN:
				_memoryTableViewer.getTable().setSortDirection(SWT.UP);
				break;
			default:
				break;
			}
			
			switch(_memoryColumnIndex) 
			{
				case MEMORY_DEVICE:
				case MEMORY_RESOURCE:
					_memoryTableViewer.setSorter(new MemoryStringColumnSorter(_memoryColumnIndex, false));
					break;
					
				case MEMORY_USED:
				case MEMORY_LOAD:
					_memoryTableViewer.setSorter(new MemoryStringColumnSorter(_memoryColumnIndex, true));	

			default:
				break;
			}
			
		}
		
		public void widgetDefaultSelected(SelectionEvent e)
		{
			widgetSelected(e);
		}
	}
	

	
	/**
	 * False only after RetrieveTaskInfoProgress found no tasks; the first constructor leaves it
	 * true.
	 */
	public boolean getTaskAvailable()
	{
		return taskAvailable;
	}
	
	/**
	 * Runs the retrieval for the current selection kind and then acts as the watch process's
	 * listener, turning its sync, reachability and general errors into title-area messages.
	 */
	private class RetrieveTaskInfoProgress implements Runnable,ITaskInfoListener {

		@Override
		public void run()
		{	
			// Project scope takes every task from getTasksFromICM and every resource of the
			// manager, keeping those that support memory load.
			if(currentSelection.equals(ShowTaskInfoAction.OnlineTaskInfoSelections.PASPROJECT.getName())) { 
				_tasks = _taskInfoMgr.getTasksFromICM();	 
				_memoryLoadResources = _taskInfoMgr.resourcesSupportingMemoryLoad(_taskInfoMgr.getResources());
			}			
			
			else if(currentSelection.equals(ShowTaskInfoAction.OnlineTaskInfoSelections.PASDEVICE.getName())) {
				// Device scope collects the matching deployed tasks and the resources of the
				// selected devices, looked up by device name.
				_tasks = getTasksForSelectedDevices(selectedDevices);
				_memoryLoadResources = _taskInfoMgr.getResources(getSelectedDeviceNames(selectedDevices));
				_memoryLoadResources = _taskInfoMgr.resourcesSupportingMemoryLoad(_memoryLoadResources);
			}
			
			else if(currentSelection.equals(ShowTaskInfoAction.OnlineTaskInfoSelections.PASRESOURCE.getName())) {
				// Resource scope wraps the tasks of each given resource and filters the same
				// resources for memory load.
				_tasks = filterTasks(selectedResources);				
				_memoryLoadResources = _taskInfoMgr.resourcesSupportingMemoryLoad(selectedResources);		
				
			}
						
			// With no tasks, an error dialog is shown, taskAvailable turns false and no watch
			// process is started.
			if(_tasks.isEmpty()) {
				// syncExec runs the dialog on the UI thread and blocks until it is closed, so this
				// works even when run is called off the UI thread.
				Display.getDefault().syncExec(new Runnable()
				{
					public void run()
					{
				      MessageDialog.openError(Display.getDefault().getActiveShell(),
				    		     Messages.taskInfoRetrievel_ERROR_DIALOG_TITLE,
					                Messages.taskInfoRetrievel_ERROR_DIALOG_MESSAGE);
					}
				});
				taskAvailable = false;
				return ;				
			}	
			else { 
					// The active project's model name identifies the project to the watch process.
					IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
					IPasProject pasProject = pManager.getActivePasProject();
					_vwProcess = new TaskInfoVariWatchManagerProcess(_tasks,
									pasProject.getModel().getName(),_nonSyncPreR13Devices);
					// The listener is registered before start so that no callback from the first
					// poll is missed.
					_vwProcess.addTaskInfoListener(this);
					_vwProcess.start();		 
				}			
		}	

		/**
		 * Sync errors and unreachable devices both show the same general error message; the
		 * message argument is not used.
		 */
		@Override
		public void handleSyncError(String message) {
			displayDialogAreaErrorMessage(Messages.ONLINE_TASK_INFO_ERROR_MESSAGE);			
		}
		
		@Override
		public void handleDeviceUnreachableError(String message) {
			displayDialogAreaErrorMessage(Messages.ONLINE_TASK_INFO_ERROR_MESSAGE);
		}

		/**
		 * Poll updates and subscription success need no action in this listener.
		 */
		@Override
		public void handlePollDataUpdate() {}
	
		@Override
		public void handleSubscriptionSuceeded() {}
		
		@Override
		public void handleError(String message)
		{				
			displayDialogAreaErrorMessage(Messages.taskInfoRetrievel_ERROR_TITLEAREADIALOG_MESSAGE);
		}
		
	}	
	
	
	
	/**
	 * Shows msg in the title area and refreshes the task table, doing both on the UI thread
	 * because watch callbacks can come from other threads. syncExec blocks the caller until this
	 * is done.
	 */
	private void displayDialogAreaErrorMessage(String msg) {
		
		Display.getDefault().syncExec(new Runnable()
		{
			public void run()
			{								
				// Does nothing until createDialogArea has run and the dialog area exists, since
				// callbacks can arrive between the constructor and open.
				if (onlineTaskInfoDialog != null && onlineTaskInfoDialog.dialogArea != null) 
				{						
					// Only the first error gets through; after that just the refresh runs, so rows
					// can still show new state.
					if (updateDialogAreaMessage) {
						onlineTaskInfoDialog.setErrorMessage(msg);
						updateDialogAreaMessage = false;
					}
					onlineTaskInfoDialog.getTableViewer().refresh();
				}				
			}
		});
	}
	
	/**
	 * Walks every deployment of the active project and returns its tasks whose device name matches
	 * a selected device, each wrapped with the task's own resource. Each task is added at most
	 * once, checked by object identity, so two selected devices with the same name still give one
	 * row per task.
	 */
	private EList<TaskAndResourceWrapper> getTasksForSelectedDevices(List<IPasDevice> selectedDevices) {
		
		BasicEList<TaskAndResourceWrapper> taskListForDevices = new BasicEList<TaskAndResourceWrapper>();
		
		// adaptWithAssertion below needs this service, so the method stops here when it is absent.
		ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
        Assert.isNotNull(deviceService);
        
        IProjectManager projectMgr = PlatformLogicPlugin.getProjectManager();
		IPasProject project = projectMgr.getActivePasProject();
		
		DeploymentController deploymentCtrl = DeploymentController.getInstance(project);
		List<IDeployment2> deployments = deploymentCtrl.getAllDeployments();
		for(IDeployment2 deployment : deployments) {
			List<Task> tasks = deployment.getTasks();
			for(Task task : tasks) {
				boolean addToList = true;
				// In a MULTI-domain deployment, a task whose deployed nodes have no leaf nodes is
				// left out.
				if(deployment.getDeployableItemLink().getDomain() == Link.Domain.MULTI) {
				       Set<IDeploymentNode> leaves = NodeUtils.collectAllLeaves(task.getDeployedNodes());
				       if(leaves.size() == 0) {
				    	   addToList = false;
				       }
				}
				if(addToList) {
					// Each selected device is adapted to an ISSPDevice so that its name can be
					// compared with the task's device name.
					for (IPasDevice selectedDevice : selectedDevices) {
						ISSPDevice selectedSSPDevice =(ISSPDevice) deviceService.adaptWithAssertion(selectedDevice);
						// a task runs once however many programs are deployed in it
						if(task.getDevice().getName().equals(selectedSSPDevice.getName()) && taskListForDevices.stream().noneMatch(w -> w.getTask() == task)) {
							TaskAndResourceWrapper resouce = new TaskAndResourceWrapper(task,task.getResource());
							taskListForDevices.add(resouce);
						}
					}
					
				}
			}
		}		
		
		return taskListForDevices;
        		
	}
	
	
	/**
	 * Wraps each task of each resource with that resource, in list order. There is no duplicate
	 * check, so a resource listed twice gives its tasks twice, and an empty list gives an empty
	 * result.
	 */
	public List<TaskAndResourceWrapper> filterTasks(List<PLCResource> selectedResources) {		
		List<TaskAndResourceWrapper> filteredTasks = new ArrayList<TaskAndResourceWrapper>();		
		for(PLCResource resource : selectedResources) {
			for (Task task : resource.getTasks()) {
				filteredTasks.add(new TaskAndResourceWrapper(task, resource));		
			}
		}		
		return filteredTasks;
	}
	
	/**
	 * Returns the device names in the order of selectedDevices, used to look up the resources of
	 * those devices.
	 */
	private List<String> getSelectedDeviceNames(List<IPasDevice> selectedDevices) {
		
		List<String> deviceNames = new ArrayList<String>();
		
		for(IPasDevice device : selectedDevices) {
			// Every selected device must be a DeviceImpl; any other IPasDevice type makes this
			// cast throw a ClassCastException.
			DeviceImpl deviceImplementation = (DeviceImpl) device;
			deviceNames.add(deviceImplementation.getName());
		}
		return deviceNames;
	}

}
