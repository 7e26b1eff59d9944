package com.dravera.pas.tracing.gui.editor.online;

import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.tracing.control.TRConstants;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.gui.dialogs.CancelTraceOpProgressMonitorDialog;
import com.dravera.pas.tracing.gui.dialogs.ShowTraceOpResultDialog;
import com.dravera.pas.tracing.gui.dialogs.TraceLogUploadTimePicker;
import com.dravera.pas.tracing.gui.dialogs.TraceViewerDialog;
import com.dravera.pas.tracing.gui.dialogs.UploadTraceLogsResultDialog;
import com.dravera.pas.tracing.logic.TraceLogicUtils;
import com.dravera.pas.tracing.logic.online.DeviceInfoObj;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.ListTraceRulesStatusResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.logic.online.TraceRuleStatus;
import com.dravera.pas.tracing.logic.online.TraceServiceMessage;
import com.dravera.pas.tracing.logic.tracelog.ITraceLogTransformer;
import com.dravera.pas.tracing.logic.tracelog.TraceLogTransformerFactory;
import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

@SuppressWarnings("nls")
public class OnlineActionHandler extends AbstractHandler
		                         implements SelectionListener, IMenuListener, Listener
{
	/* ============================================================================================
	 * Class Member and Data Declarations
	 * ============================================================================================
	 */
	/**
	 * Logic level controller for all tracing operations.
	 */
	private final TraceOnlineOperationController _onlineActionController;
	/**
	 * Flag to whether or not to refresh the online editor.
	 */
	private boolean _shouldRefresh;
	/**
	 * The PAS project.
	 */
	private IPasProject _pasProject;
	/**
	 * The editor which has been launched.
	 */
	private OnlineTracingRulesEditor _editor;
	/**
	 * The logger for this class.
	 */
	private static Logger _logger;
	
	/* ============================================================================================
	 * Class Method Declarations
	 * ============================================================================================
	 */
	/**
	 * Gets the logger for this instance.
	 * <br><br>
	 * @return	The logger
	 */
	public static Logger getLogger()
	{
		// Not set, initialise
		if (_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(OnlineActionHandler.class);
		}
		return _logger;
	}
	
	/**
	 * Constructor.
	 * <br><br>
	 * @param project	The current project.
	 * @param editor	The currently open editor.
	 */
	public OnlineActionHandler(IPasProject project, OnlineTracingRulesEditor editor)
	{
		// Super call?
		super();
		// Allocate
		_onlineActionController = new TraceOnlineOperationController();
		// Set action flag
		_shouldRefresh = true;
		// Set project
		_pasProject = project;
		// Set editor
		_editor = editor;
	}
	
	/**
	 * Constructor.
	 */
	public OnlineActionHandler()
	{
		// Super call?
		super();
		// Allocate
		_onlineActionController = new TraceOnlineOperationController();
		// Set action flag
		_shouldRefresh = true;
		// Nullify project
		_pasProject = null;
		// Nullify editor
		_editor = null;
	}
	
	/**
	 * Implement the widgetSelected() method from the SelectionListener
	 * interface.
	 * <br><br>
	 * @param 	e	The SelectionEvent raised.
	 */
	@Override
	public void widgetSelected(SelectionEvent e)
	{
		// Cache the raised action
		Actions action = Actions.getAction(((Button) e.widget).getToolTipText());
		// Handle action
		performAction(action, _editor, _pasProject);
	}

	/**
	 * Implement the widgetDefaultSelected() method from the SelectionListener
	 * interface.
	 * <br><br>
	 * @param 	e	The SelectionEvent raised.
	 */
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	/**
	 * Perform the selected action.
	 * <br><br>
	 * @param action	The type of action to be performed.
	 * @param editor	The editor from which the selection is being made.
	 * @param project	The current project.
	 */
	private void performAction(Actions action, OnlineTracingRulesEditor editor, IPasProject project)
	{
		// Set action as yet incomplete
		_shouldRefresh = true;
		// Switch on action type
		switch (action)
		{
			case SWITCH_ON:
				// A selection containing a trace rule makes processSelectionToGetResources return
				// null, and stream() would then throw; the enablement rules in Actions keep trace
				// rules out of this action.
				processSelectionToGetResources(editor, project)
					.stream()
					.forEach(i -> handleResponse(_onlineActionController.switchOn(project, getDeviceFromResource(i), isResourceFs(i)), i));
				break;
				
			case SWITCH_OFF:
				processSelectionToGetResources(editor, project)
					.stream()
					.forEach(i -> handleResponse(_onlineActionController.switchOff(project, getDeviceFromResource(i), isResourceFs(i)), i));
				break;
				
			case DELETE_RULE:
			{
				// Deletion will be handled as a batch in a progress dialog.
				List<TreeItem> treeItems = processSelectionToGetResources(editor, project);
				// fetch the pairs to be deleted
				List<Pair<String>> myPairs = new ArrayList<Pair<String>>();
				for (TreeItem item: treeItems)
				{
					Pair<String> myPair = new Pair<String>(getDeviceFromResource(item), item.getText());
					myPairs.add(myPair);
				}
				ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
				List<GenericTraceOperationResult> genTraceResults = new ArrayList<GenericTraceOperationResult>();
				try
				{
					// Runs forked and cancellable; the collected results are read only after run()
					// returns on this UI thread.
					progressDialog.run(true, true, new IRunnableWithProgress()
					{
						public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
						{
							monitor.beginTask(Messages.TraceRulesDelete_ProgressDialogTitle, IProgressMonitor.UNKNOWN);
							for (Pair<String> myPair : myPairs)
							{
								// The FS check is made on the resource item text, which is the
								// second element of the pair; the first element is the device
								// name.
								GenericTraceOperationResult genTraceResult = _onlineActionController.delete(project, myPair.getFirst(), isResourceFs(myPair.getSecond()));
								// Handle scenario when trace rule delete encounters a TC/Property Service error
								if((TraceServiceMessage.STATUS.eRESULT_SYNCHRONIZE_ERROR.ordinal() == genTraceResult.getTraceStatus())||
								   (TraceServiceMessage.STATUS.eRESULT_IN_USE.ordinal() == genTraceResult.getTraceStatus()))
								{
									getLogger().debug("Changing Status of Delete Trace Configuration result from was Status("+genTraceResult.getTraceStatus()+") to STATUS.eRESULT_OK");
									genTraceResult.setTraceStatus(TraceServiceMessage.STATUS.eRESULT_OK.ordinal());
									// Do not change the Internal Error
								}
								genTraceResults.add(genTraceResult);
							}
						}
					});
				}
				catch (InvocationTargetException | InterruptedException e)
				{
					ExceptionLogger.logException(e);
				}
				int treeItemIndex = 0;
				// Results are matched to tree items by position, so this pairing holds only while
				// each pair in myPairs produced exactly one result in order. If the dialog run
				// ends early, fewer results exist and the trailing items are simply left
				// untouched.
				for (GenericTraceOperationResult genTraceResult: genTraceResults)
				{
					TreeItem treeItem = treeItems.get(treeItemIndex);
					handleResponse(genTraceResult, treeItem);
					treeItemIndex++;
				}
				break;
			}
			case UPLOAD_TRACE_LOGS:
				handleUploadTreeSelection(editor, project);
				// The log actions report through their own dialogs or rows, so the editor is not
				// refreshed afterwards.
				_shouldRefresh = false;
				break;
				
			case DELETE_TRACE_LOGS:
				doLogDeletion(editor, project);
				_shouldRefresh = false;
				break;
				
			case OPEN_TRACE_LOGS:
				handleOpenLogManager();
				_shouldRefresh = false;
				break;
			// This case has no break and falls into default, which only breaks, so the effect
			// matches an explicit break.
			case UPLOAD_TRACE_CONFIG:
			{
				// The config upload shows its own result dialog and refreshes the project viewer
				// itself, so the editor refresh below is skipped.
				handleUploadTraceConfig(editor, project);
				_shouldRefresh = false;
			}
			default:
				break;
		}
		// Refresh display
		if (_shouldRefresh)
		{
			// Runs for switch on/off and rule deletion only, after every row has received its
			// result text.
			editor.updateUIElements(true, true);
		}
	}
	
	/**
	 * Start the log manager.
	 */
	private void handleOpenLogManager()
	{
		// Open standalone editor.
		TraceViewerDialog viewer = new TraceViewerDialog(Display.getDefault().getActiveShell(), null);
		viewer.open();
	}
	
	
	/**
	 * Instantiate a progress monitor and perform the operation of uploading trace config.
	 * <br><br>
	 * @param editor	The editor from which the selection is being made.
	 * @param project	The current project.
	 * @return The list of results (always empty).
	 */
	private List<GenericTraceOperationResult> handleUploadTraceConfig(OnlineTracingRulesEditor editor, IPasProject project)
	{
		List<GenericTraceOperationResult> results = new ArrayList<GenericTraceOperationResult>();
		// Determine the tree selection in format appropriate to this operation.
		Map<PLCResource, List<String>> resourceToTraceMap = getRulesToResourceMapFromSelection(editor, project);
		if (resourceToTraceMap.isEmpty())
		{
			return results;
		}
		else
		{
			GenericTraceOperationResult result;
			List<GenericTraceOperationResult> upResTracesResultList = new ArrayList<GenericTraceOperationResult>();
			for (PLCResource resource : resourceToTraceMap.keySet())
			{
				// Generate a unique folder path name
				DateFormat dateFolderName = new SimpleDateFormat("yyyyMMdd_HHmmss"); //$NON-NLS-1$
				String strFolderNameDate = dateFolderName.format(Calendar.getInstance().getTime());
				// The folder name joins the first two characters of the resource name with a
				// timestamp to the second, e.g. "FS" + "20240101_120000". Two resources on one
				// device with the same first two letters within the same second would share a
				// folder. A name shorter than two characters throws.
				String resName = resource.getName().substring(0, 2) + strFolderNameDate;
				// Create the required folder location
				String configDirPath = (String)TraceLogicUtils.createDefaultConfigLocation(project, resource.getDevice().getName(), resName).get();
				result = _onlineActionController.uploadConfigFromResource(project,
						 												  resource.getDevice().getName(),
						 												  PLCResource.getName(true).equalsIgnoreCase(resource.getName()),
						 												  configDirPath);
				// Perform import operation only if upload result is OK
				if (!result.hasError())
				{
					// A null rule list (the whole resource or device was selected) is passed
					// through to the import unchanged.
					for (TRControlResult controlResult : _onlineActionController.importTraceConfiguration(project, configDirPath, resourceToTraceMap.get(resource)))
					{
						// Copy the obtained result to list of results
						result = new GenericTraceOperationResult(resource.getDevice().getName(),
						 						  				 PLCResource.getName(true).equalsIgnoreCase(resource.getName()));
						result.setMessage(controlResult.getErrorMessage());
						result.setSeverity(controlResult.getErrorCode().getSeverity());
						upResTracesResultList.add(result);
					}
				}
				// error adding the resource details to Result List
				else
				{
					upResTracesResultList.add(result);
				}
				// Cleanup temporary project directory
				TraceLogicUtils.cleanUpTempProjDir(project);
			}
			// force a refresh to display newly uploaded trace rule
			CommonViewer viewer = ProjectViewManager.getCommonViewer();
			viewer.refresh();
			
			// display upload result
			if (!upResTracesResultList.isEmpty())
			{
					Shell shell = Display.getDefault().getActiveShell();
					new ShowTraceOpResultDialog(shell,
							Messages.UPLOAD_TRACE_CONFIGURATION_STATUS_TITLE, upResTracesResultList).open();
			}
		// The list returned is the empty one built at the start; results are only shown in the
		// dialog.
		return results;
	}
	}

	/**
	 * Instantiate a progress monitor and perform the operation of deleting logs.
	 * <br><br>
	 * @param editor	The editor from which the selection is being made.
	 * @param project	The current project.
	 */
	private void doLogDeletion(OnlineTracingRulesEditor editor, IPasProject project )
	{
		boolean refresh = false;
		// Get all treeitems with deletion commands
		Collection<TreeItem> resources = processSelectionToGetResources(editor, project);
		// Resources that still have active traces
		Collection<TreeItem> resourcesWithActiveTraces = new ArrayList<TreeItem>();
		// get a list of resources that have traces that are active
		resources.stream().filter(i -> ! _onlineActionController.canDeleteLogs(project, getDeviceFromResource(i), isResourceFs(i))).forEach(i->resourcesWithActiveTraces.add(i));
		
		// dont go ahead, if there are active traces, check whether it should be switched off and carry on deletion
		if (resourcesWithActiveTraces.isEmpty() == false)
		{
			// popup a warning prompt
			int answer = GUIUtilities.showMessageDialog( PlatformUI.getWorkbench()
					 									  			.getActiveWorkbenchWindow()
					 									  			.getShell(),
					 								Messages.ActiveTracesNotAllowed,
					 								3,
					 								new String[] {IDialogConstants.OK_LABEL,
							 									  IDialogConstants.CANCEL_LABEL});

			// Index 1 is the Cancel button in the array passed to the dialog; OK (index 0)
			// continues.
			if (answer == 1) // Cancel selected.
			{
				// cancel
				return;
			}
			// to switch-off and carry on deletion
			for (TreeItem item : resourcesWithActiveTraces)
			{
				// disable trace log collection
				GenericTraceOperationResult result = _onlineActionController.switchOff(project, getDeviceFromResource(item), isResourceFs(item));
				// The first switch-off failure stops the whole deletion, including resources that
				// were already switched off.
				if(result.hasError())
				{
					// Open a dialog to display auto deactivation error
					GUIUtilities.showMessageDialog(PlatformUI.getWorkbench()
											 	  .getActiveWorkbenchWindow()
											 	  .getShell(),
											NLS.bind(Messages.AutoDeactivationFailed, getDeviceFromResource(item), item.getText()),
											1,
											new String[] {IDialogConstants.OK_LABEL});
					handleResponse(result, item);
					// cancel
					return;
				}
				else
				{
					refresh = true;
				}
			}
		}
		if(refresh)
		{
			// The editor is updated right away so that the new switched-off state shows before
			// deletion starts.
			editor.updateUIElementsNow(true);
		}
		// get a fresh tree selection again
		List<TreeItem> selectedResources = processSelectionToGetResources(editor, project);
		deleteTracesWithProgDialog(project, selectedResources);
	}

	/**
	 * Deletes all trace logs of the given resources in a cancellable progress dialog.
	 * <br><br>
	 * @param project	The current project.
	 * @param resourceList	The resource tree items whose trace logs are deleted.
	 */
	private void deleteTracesWithProgDialog(IPasProject project,
											List<TreeItem> resourceList)
	{
		// Get a list of pairs device and resources for the selected resources
		List<Pair<String>> devResNamePairs = new ArrayList<Pair<String>>();
		for (TreeItem resourceItem : resourceList)
		{
			String deviceName = getDeviceFromResource(resourceItem);
			String resourceName = resourceItem.getText();
			Pair<String> devResNamePair = new Pair<String>(deviceName, resourceName);
			devResNamePairs.add(devResNamePair);
		}
		CancelTraceOpProgressMonitorDialog progressDialog = new CancelTraceOpProgressMonitorDialog(Display.getDefault().getActiveShell(),
																								   _onlineActionController,
																								   project,
																								   TraceServiceMessage.EOPTYPE.getValue(
																								   		TraceServiceMessage.EOPTYPE.eTCCCommand_DeleteAllTraces));
		progressDialog.setCancelable(true);
		List<GenericTraceOperationResult> genTraceOpResults = new ArrayList<GenericTraceOperationResult>();
		try
		{
			progressDialog.run(true, true, new IRunnableWithProgress()
			{
				public void run(IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException
				{
					monitor.beginTask(Messages.TraceLogsDelete_ProgressDialogTitle, IProgressMonitor.UNKNOWN);
					GenericTraceOperationResult genTraceOpResult;
					for (Pair<String> devResNamePair : devResNamePairs)
					{
						// Cancel is checked before each resource, so a request in progress
						// finishes first.
						if (progressDialog.bIsCancelled()==true)
						{
							// end the loop
							break;
						}
						genTraceOpResult = _onlineActionController.deleteAllTraceLogs(project,
																					  devResNamePair.getFirst(),
																					  TraceLogUtils.isFSResource(devResNamePair.getSecond())
																					  );
						genTraceOpResults.add(genTraceOpResult);
					}
					monitor.done();
				};
			});
		}
		catch (InvocationTargetException | InterruptedException e)
		{
			ExceptionLogger.logException(e);
		}
		// If cancelled, mark all resources as cancelled
		if (progressDialog.bIsCancelled() == true)
		{
			// set the cancel message to all devices
			for (TreeItem resourceItem: resourceList)
			{
				resourceItem.setText(OnlineTracingRulesEditor.Columns.RESULT.ordinal(), Messages.DELETE_LOGS_ONLINE_TRACE_OPERATION_CANCELLED);
			}
			return;
		}

		// write the result
		int index=0;
		String resMessage;
		for (GenericTraceOperationResult genTraceOpResult : genTraceOpResults)
		{
			resMessage = Messages.DELETE_LOGS_ONLINE_TRACE_OPERATION_SUCCESS;
			// Results are in the same order as resourceList and may be fewer if the run ended
			// early, so the index never runs past the list.
			TreeItem resourceItem = resourceList.get(index);
			handleResponse(genTraceOpResult, resourceItem, resMessage);
			++index;
		}
	}

	/**
	 * Maps each selected resource to the selected trace rule names (null for all rules).
	 * <br><br>
	 * @param editor	The editor from which the selection is being made.
	 * @param project	The current project.
	 */
	private Map<PLCResource, List<String>> getRulesToResourceMapFromSelection(OnlineTracingRulesEditor editor, IPasProject project)
	{
		Map<PLCResource, List<String>> resourceToRuleMap = new HashMap<PLCResource, List<String>>();
		for (TreeItem item : editor.getTreeSelection())
		{
			// When the selected item is a trace rule
			if(item.getData() instanceof TraceRuleStatus)
			{
				// Every trace rule is assumed to sit directly under a resource item whose data is
				// a PLCResource.
				PLCResource resource = (PLCResource) item.getParentItem().getData();
				if(resourceToRuleMap.containsKey(resource) == false)
				{
					resourceToRuleMap.put(resource, new ArrayList<String>());
				}
				//when map contains key but value is null need not continue the processing
				else
				{
					// A null list means the whole resource was selected before this rule, so the
					// rule is already covered.
					if(resourceToRuleMap.get(resource) == null)
					{
						continue;
					}
				}
				resourceToRuleMap.get(resource).add(((TraceRuleStatus)item.getData()).getTraceRuleName());
			}
			// when the selected item is a device - need to consider every resource in the device with NULL rule names
			if(item.getData() instanceof String)
			{
				for(int iIndex = 0; iIndex < item.getItemCount(); iIndex++)
				{
					PLCResource resource = (PLCResource) item.getItem(iIndex).getData();
					// A null rule list means every rule on the resource; it overrides any rules
					// collected for that resource earlier.
					resourceToRuleMap.put(resource, null);
				}
			}
			// since the selected item is a resource - need to consider only current resource - for which NULL rule name is used so that
			// all rules on the resource can be exported
			else if(item.getData() instanceof PLCResource)
			{
				PLCResource resource = (PLCResource) item.getData();
				// Selecting the resource itself also overrides any rule list built from child
				// rules selected before it.
				resourceToRuleMap.put(resource, null);
			}
		}
		return resourceToRuleMap;
	}
	
	/**
	 * Collects the resources that the tracelog upload has to be performed on, 
	 * and creates a modal dialog for user to specify the time range, after which
	 * it instantiates a progress monitor for upload operation.
	 * <br><br>
	 * @param editor	OnlineTracingRulesEditor - The editor from which the selection is being made.
	 * @param project	IPasProject  - The current project.
	 */
	private void handleUploadTreeSelection(OnlineTracingRulesEditor editor, IPasProject project)
	{
		Map<String,DeviceInfoObj> deviceInfoMap = new HashMap<String,DeviceInfoObj>();
		Collection<TreeItem> resourceItems = null;
		List<GenericTraceOperationResult> upResTraceLogsResultList = null;
		String logToSelect = null;
		final Date curDate = Calendar.getInstance().getTime();
		
		// Case when upload is to be done for the Resource item
		resourceItems = processSelectionToGetResources(editor, project);
		// An error to get the trace rules info for a resource needs interruption 
		if(resourceItems != null)
		{
			List<ListTraceRulesStatusResult> listListTracleRulesStatusResult = _onlineActionController.getResourceTraceRules(project, deviceInfoMap, resourceItems);
			for (ListTraceRulesStatusResult listTraceRulesStatusResult : listListTracleRulesStatusResult)
			{
				// Exclude the cases where an empty rules list is returned
				if (listTraceRulesStatusResult.hasError() == false
					|| listTraceRulesStatusResult.getTraceStatus() == TraceServiceMessage.STATUS.eRESULT_NOT_FOUND.ordinal()
					|| listTraceRulesStatusResult.getTraceStatus() == TraceServiceMessage.STATUS.eRESULT_EMPTY.ordinal())
				{
					continue;
				}
				else
				{
					// Error in getting trace rules
					GUIUtilities.showMessageDialog(PlatformUI.getWorkbench()
															 	  .getActiveWorkbenchWindow()
															 	  .getShell(),
															 getDlgErrorMsg(listTraceRulesStatusResult),
															 2,
															 new String[] {IDialogConstants.OK_LABEL});
					// bail out: dont go ahead with range choice operation for the resource
					return;
				}
			}
		}
		// Case when upload is to be done only for Trace Rules selected
		else
		{
			Collection<TreeItem> traceRuleItems = processSelectionToGetTraceRules(editor, project);
			// catch other case like if device is selected
			if (traceRuleItems == null)
			{
				// Null means the selection mixes trace rules with other item types.
				return;
			}
			populateDeviceInfoMapFromTraceRuleItems(traceRuleItems, deviceInfoMap);
			if(traceRuleItems.isEmpty() == false)
			{
				// select any of the log items for the device resource
				TraceRuleStatus firstRule = (TraceRuleStatus)traceRuleItems.iterator().next().getData();
				logToSelect = (new TraceLogUtils()).getRelLocalTraceLogDirPath(project.getName(), curDate, firstRule.getDeviceName(), firstRule.getResourceName(), firstRule.getTraceRuleName()); 
			}
		}
		// Popup the modal time range picker dialog 
		Shell shell = Display.getDefault().getActiveShell();
		TraceLogUploadTimePicker timePicker = new TraceLogUploadTimePicker(shell, project, deviceInfoMap, _onlineActionController);
		int actionCode = timePicker.open();
		// If cancel is pressed, nuke it!
		if (actionCode == 1)
		{
			return;
		}
		// Grab the dates from the picker.
		String fromDateStr = timePicker.getFromDateStr();
		String toDateStr = timePicker.getToDateStr();
		upResTraceLogsResultList = handleUploadTraceRulesTraceLogs(deviceInfoMap, curDate, project,
																   fromDateStr, toDateStr);
		// One cancelled result marks the whole upload as cancelled in the result dialog.
		boolean isCancelled = upResTraceLogsResultList.stream().filter(isCancelledPredicate()).collect(Collectors.toList()).size() != 0;
		// Display the result of the operation through a result dialog
		new UploadTraceLogsResultDialog(shell, project, upResTraceLogsResultList, curDate, logToSelect, isCancelled).open();
	}

	/** 
	 * Populate the map of device information to its trace rule info from the input tree items of trace rules.
	 * <br><br>
	 * @param traceRuleItems		Collection<TreeItem>  - Collection of Tree items for the trace rule 
	 * @param devicetoInfoMap		HashMap<String,DeviceInfoObj> - Output device to its info object map
	 * @return	void
	 */
	private void populateDeviceInfoMapFromTraceRuleItems(Collection<TreeItem> traceRuleItems,
														 Map<String, DeviceInfoObj> devicetoInfoMap)
	{
		for(TreeItem traceRuleItem : traceRuleItems)
		{
			String traceRuleName = traceRuleItem.getText();
			String resourceName = traceRuleItem.getParentItem().getText();
			// Trace rule items sit under resource items, which sit under device items, so the
			// rule's grandparent is its device.
			String deviceName = traceRuleItem.getParentItem().getParentItem().getText();
			if (devicetoInfoMap.get(deviceName) == null)
			{
				// The first rule of a device seeds its info object; later rules are merged into
				// its resource-to-rules map.
				DeviceInfoObj deviceInfoObj = new DeviceInfoObj(deviceName, resourceName, traceRuleName);
				devicetoInfoMap.put(deviceName, deviceInfoObj);
			}
			else
			{
				DeviceInfoObj devInfo = devicetoInfoMap.get(deviceName);
				Map<String,List<String>> resInfo = devInfo.getResInfoMap();
				if (!resInfo.containsKey(resourceName))
				{
					List<String> traceRuleNameList = new ArrayList<String>();
					traceRuleNameList.add(traceRuleName);
					resInfo.put(resourceName, traceRuleNameList);
				}
				else
				{
					List<String> traceRuleNameList = resInfo.get(resourceName);
					traceRuleNameList.add(traceRuleName);
				}
			}			
		}
 	}
	
	/**
	 * Predicate for use in determining whether an operation was cancelled or not.
	 * <br><br>
	 * @return	The preidcate to test.
	 */
	private static Predicate<GenericTraceOperationResult> isCancelledPredicate()
	{
		return (result ->
		{
			boolean rv = result.isCancelledOp();
			return rv;
		}
		);
	}
	
	/**
	 * Gets the resources on which the action has to be performed.
	 * <br><br>
	 * @param editor	The editor from which the selection is being made.
	 * @param project	The current project.
	 */
	private List<TreeItem> processSelectionToGetResources(OnlineTracingRulesEditor editor, IPasProject project)
	{
		List<TreeItem> resources = new ArrayList<TreeItem>();
		Collection<String> unsupportedDevices = new HashSet<String>();
		for (TreeItem item : editor.getTreeSelection())
		{
			if (item.getData() instanceof TraceRuleStatus)
			{
				// Shouldn't occur, if there is single category of resource
				// hence return a null
				return null;
			}
			// selected items are devices
			else if(item.getData() instanceof String)
			{
				// Selecting a device takes all its resource children, but only when the device
				// supports tracing.
				if(TraceOnlineOperationController.doesDeviceSupportsTracing(project, item.getText()))
				{
					for(int iIndex = 0; iIndex < item.getItemCount(); iIndex++)
					{
						resources.add(item.getItems()[iIndex]);
					}
				}
				else
				{
					// The set is kept for the whole call, so each unsupported device is reported
					// once, however many of its items are selected.
					showUnsupportedMessage(item.getText(), unsupportedDevices);
				}
			}
			// selected items are resources
			else if(item.getData() instanceof PLCResource)
			{
				PLCResource resource =  (PLCResource) item.getData();
				String deviceName = resource.getDevice().getName();
				if(TraceOnlineOperationController.doesDeviceSupportsTracing(project, deviceName))
				{
					resources.add(item);
				}
				else
				{
					showUnsupportedMessage(deviceName, unsupportedDevices);
				}
			}
		}
		return resources;
	}
	
	/**
	 * Gets the trace rules on which the action has to be performed.
	 * <br><br>
	 * @param editor	The editor from which the selection is being made.
	 * @param project	The current project.
	 */
	private Collection<TreeItem> processSelectionToGetTraceRules(OnlineTracingRulesEditor editor, IPasProject project)
	{
		List<TreeItem>traceRuleStatuses = new ArrayList<TreeItem>();
		List<String> unsupportedDevices = new ArrayList<String>();
		String deviceName;
		TreeItem deviceItem;
		for (TreeItem item : editor.getTreeSelection())
		{
			if(item.getData() instanceof TraceRuleStatus)
			{
				deviceItem = item.getParentItem().getParentItem();
				deviceName = deviceItem.getText();
				if(TraceOnlineOperationController.doesDeviceSupportsTracing(project, deviceName))
				{
					traceRuleStatuses.add(item);
				}
				else
				{
					showUnsupportedMessage(deviceItem.getText(), unsupportedDevices);
				}
			}
			else
			{
				// Shouldn't occur, if there is a single resource category
				return null;
			}
		}
		return traceRuleStatuses;
	}
	
	/**
	 * Instantiate a progress monitor and perform the action of uploading logs.
	 * <br><br>
	 * @param devicetoInfoMap	HashMap<String,DeviceInfoObj> - map from device name to its info object
	 * @param curDate			Date - Date object corresponding to now.
	 * @param project			IPasProject - The current project.
	 * @param fromDate			String - Start date from which trace logs need to be uploaded
	 * @param toDate			String - End date till which trace logs need to be uploaded 
	 * @return	List<GenericTraceOperationResult> - Result of Upload operation from Control layer.
	 */
	private List<GenericTraceOperationResult> handleUploadTraceRulesTraceLogs(final Map<String, DeviceInfoObj> devicetoInfoMap,
											   							final Date curDate, IPasProject project,
											   							final String fromDate, final String toDate)
	{
		final List<GenericTraceOperationResult> upResTraceLogsResultList = Collections.synchronizedList(new ArrayList<GenericTraceOperationResult>());
		// Get destination path from preference store
		IPreferenceStore pref = PlatformUI.getPreferenceStore();
		// The upload destination comes from the "tracingUploadPath" preference; an unset value
		// gives an empty path.
		final String dstRootPath = pref.getString("tracingUploadPath");
		// With no devices no dialog opens and the returned list is empty.
		if (!devicetoInfoMap.isEmpty()) // No devices are selected
		{
			CancelTraceOpProgressMonitorDialog progressDialog = new CancelTraceOpProgressMonitorDialog(Display.getDefault().getActiveShell(),
					 																				    _onlineActionController,
					 																				    project,
					 																				    TraceServiceMessage.EOPTYPE.getValue(TraceServiceMessage.EOPTYPE.eTCCCommand_UploadTraces));
			progressDialog.setCancelable(true);
			try
			{
				progressDialog.run(true, true, new IRunnableWithProgress()
				{
					public void run(IProgressMonitor monitor) throws InvocationTargetException,
																     InterruptedException
					{
						monitor.beginTask(Messages.TraceUpload_ProgressDialogTitle, IProgressMonitor.UNKNOWN);
						List<Thread> transformers = new ArrayList<Thread>();

						deviceLoop:
						for(String deviceName : devicetoInfoMap.keySet())
						{
							GenericTraceOperationResult upResTraceLogsResult = null;
							DeviceInfoObj deviceInfoObj = (DeviceInfoObj)devicetoInfoMap.get(deviceName);
							Map<String,List<String>> resourceInfoMap = deviceInfoObj.getResInfoMap();
							for(String resourceName : resourceInfoMap.keySet())
							{
								monitor.setTaskName(NLS.bind(Messages.uploadingFromResourceTask , resourceName, deviceName));
								List<String> traceRuleNames = resourceInfoMap.get(resourceName);
								upResTraceLogsResult = _onlineActionController.getSelectedTraceLogs(project, deviceName, resourceName, curDate,
																									dstRootPath, traceRuleNames, fromDate, toDate);
								if(upResTraceLogsResult != null)
								{
									// The list is shared with the transformer threads started
									// below, which add their failures to it while this loop still
									// runs.
									upResTraceLogsResultList.add(upResTraceLogsResult);
									
									AutoScopeTransformer childProc = new AutoScopeTransformer(	dstRootPath, 
																								project, 
																								deviceName, 
																								resourceName, 
																								curDate,
																								upResTraceLogsResultList);
									// A transform runs for each resource as soon as its logs
									// arrive; these threads are joined before the run ends, so
									// their results are in place before results are shown.
									childProc.start();
									transformers.add(childProc);
									
								}
								if (progressDialog.bIsCancelled() == true)
								{
									// mark the current result as cancelled and end the loop now
									upResTraceLogsResult.setIsCancelledOp(true);
									// The labelled break ends both loops, so the remaining devices
									// are skipped as well.
									break deviceLoop;
								}
							}
						}
						for (Thread transformer : transformers)
						{
							transformer.join();
						}
						monitor.done();
					};
				});
			}
			catch (InvocationTargetException | InterruptedException e)
			{
				ExceptionLogger.logException(e);
			}
		}
		return upResTraceLogsResultList;
	}
	
	/**
	 * Show the brief message about the unsupported device and the operation attempted on it.
	 * <br><br>
	 * @param device		The name of the device
	 * @param alreadyDisplayedDevices	Set<String> -Set of device Names for which the unsupported message has been shown
	 * @return	void
	 */
	private void showUnsupportedMessage(String device, Collection<String> alreadyDisplayedDevices)
	{
		if (!alreadyDisplayedDevices.contains(device))
		{
			GUIUtilities.showMessageDialog(PlatformUI.getWorkbench()
													 .getActiveWorkbenchWindow()
													 .getShell(),
									NLS.bind(Messages.UnsupportedDevice, device),
									1,
									new String[] {IDialogConstants.OK_LABEL});
			alreadyDisplayedDevices.add(device);
		}
	}

	/**
	 * Handles the response to an operation.
	 * <br><br>
	 * @param result	The result to check.
	 * @param resource	The resource on which the operation was performed.
	 */
	private void handleResponse(GenericTraceOperationResult result, TreeItem resource)
	{
		handleResponse(result, resource, null);
	}
	
	/**
	 * Handles the response to an operation.
	 * <br><br>
	 * @param result	The result to check.
	 * @param resource	The resource on which the operation was performed.
	 * @param successMessage	The message to use if the operation was successful.
	 */
	private void handleResponse(GenericTraceOperationResult result, TreeItem resource, String successMessage)
	{
		// Check for error in configuration
		if (result.hasError())
		{
			// Internal errors take priority over the operation's trace status when the error text
			// is chosen.
			String error = result.hasInternalError() ? 
							Messages.getErrorString(GenericTraceOperationResult.internalErrorToPropStr, result.getInternalError()) :
							Messages.getErrorString(result.getOperationIndex() , GenericTraceOperationResult.traceOpStatusToPropStr, result.getTraceStatus());
			resource.setText(OnlineTracingRulesEditor.Columns.RESULT.ordinal(), error);
			// Some status/operation pairs keep the error text but get no error icon.
			if (TraceLogicUtils.useErrorIcon(result.getOperationIndex(), result.getTraceStatus()))
			{
				resource.setImage(OnlineTracingRulesEditor.Columns.RESULT.ordinal(), TracingRulesPlugin.getTracingError());
			}
		}
		else if (successMessage != null)
		{
			// No error - so set success message on result.
			resource.setText(OnlineTracingRulesEditor.Columns.RESULT.ordinal(), successMessage);
		}
	}
 	
	/**
	 * Returns true if this is an FS resource.
	 * <br><br>
	 * @param item	The item to test for fieldsafe status.
	 * @return	true if the resource is fieldsafe.
	 */
	private boolean isResourceFs(TreeItem item)
	{
		return isResourceFs(item.getText());
	}
	
	/**
	 * Return true if the resource name is a FS resource.
	 * <br><br>
	 * @param strResName	The resource name.
	 * @return	true if the resource is a fieldsafe resource.
	 */
	private boolean isResourceFs(String strResName)
	{
		// The comparison is case-sensitive, unlike the check in handleUploadTraceConfig.
		return PLCResource.getName(true).equals(strResName);
	}
	
	/**
	 * Returns the name of the device owning the given resource item.
	 * <br><br>
	 * @param item	The resource item.
	 * @return	The device name.
	 */
	private String getDeviceFromResource(TreeItem item)
	{
		// Only valid for resource items, whose parent is the device item.
		return item.getParentItem().getText();
	}

	@Override
	public void handleEvent(Event event)
	{
		// loop through all the actions and enable them as necessary
		for (Actions action: Actions.values())
		{
			// A project that is not active disables every action, whatever the selection.
			if(_pasProject.isActive() == false)
			{
				// Disable all of them
				_editor.setActionEnabled(action, false);
			}
			else
			{
				// Check if the single selection is valid or all the multiple entries are valid
				boolean actionEnabled = action.actionSupportsSelection(_editor.getTreeSelection());
				_editor.setActionEnabled(action, actionEnabled);
			}
		}
	}
	
	@Override
	public boolean isEnabled()
	{
		OnlineTracingRulesEditor editor = getActiveEditor();
		boolean enabled = true;
		if (editor != null)
		{
			// With no visible online editor the handler stays enabled; execute then throws.
			enabled = editor.getEditorInput().getProject().isActive() && super.isEnabled();
			// Check that there is at least one selected item.
			if (enabled)
			{
				if (editor.getTreeSelection().length==0)
				{
					// Nothing selected
					enabled = false;
				}
			}
		}
		return enabled;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// Get the active editor
		OnlineTracingRulesEditor editor = getActiveEditor();
		// Get the action id
		String id = event.getCommand().getId();
		// Parse it
		Actions action = MenuActions.getAction(id);
		// Anything to do?
		if ((action!=null) && (editor!=null))
		{
			performAction(action, editor, editor.getEditorInput().getProject());
		}
		else
		{
			// Unknown command ids and the case with no active editor both end here.
			throw new ExecutionException("Unrecognised id supplied to online view handler: "+id);
		}
		return null;	
	}
	
	/**
	 * Gets the active editor, if any.
	 * <br><br>
	 * @return	The active editor, or null.
	 */
	protected OnlineTracingRulesEditor getActiveEditor()
	{
		// The result.
		OnlineTracingRulesEditor rv = null;
		// Get the workbench active window
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window!=null)
		{
			// Get the active page.
			IWorkbenchPage page = window.getActivePage();
			if (page!=null)
			{
				// Get any open editors
				IEditorReference[] editors = page.getEditorReferences();
				// Parse for the online editor
				Optional<IEditorReference> oEditor = Arrays.stream(editors)
						   .filter(currentEditor ->
						   {
							   boolean rv1 = false;
							   if (currentEditor.getId().equals("com.dravera.pas.tracing.gui.online.editor"))
							   {
								   rv1 = page.isPartVisible(currentEditor.getPart(false));
							   }
							   return rv1;
						   })
						   .findFirst();
				if (oEditor.isPresent())
				{
					// The first visible editor with this id wins; getEditor(true) may restore it,
					// and the cast assumes that id is only ever registered for
					// OnlineTracingRulesEditor.
					rv = (OnlineTracingRulesEditor)oEditor.get().getEditor(true);
				}
			}
		}
		return rv;
	}

	@Override
	public void menuAboutToShow(IMenuManager manager)
	{
		// Prepare to remove the actions
		IContributionItem[] toHold = new IContributionItem[MenuActions.values().length];
		for (int i = 0; i<toHold.length; i++)
		{
			// Menu items are looked up by MenuActions command ids, so toHold follows MenuActions
			// declaration order: 0 SWITCH_ON, 1 SWITCH_OFF, 2 DELETE, 3 UPLOAD, 4 UPLOAD_CONFIG, 5
			// DELETE_LOGS.
			toHold[i] = manager.find(MenuActions.values()[i]._id);
		}
		// Clear
		manager.removeAll();
		// Add the actions
		manager.add(toHold[0]);
		// The menu is rebuilt as switch on/off, then upload config and delete rule, then upload
		// logs and delete logs; reordering MenuActions changes this layout, because the indexes
		// are positional.
		manager.add(toHold[1]);
		manager.add(new Separator("additions")); //$NON-NLS-1$
		// Index 4 is UPLOAD_CONFIG and index 2 is DELETE, so the config upload is placed ahead of
		// the rule deletion on purpose.
		manager.add(toHold[4]);
		manager.add(toHold[2]);
		manager.add(new Separator("additions")); //$NON-NLS-1$
		manager.add(toHold[3]);
		manager.add(toHold[5]);		
	}
	
	/**
	 * Builds the error dialog text for a failed operation: device/resource location followed by the error detail.
	 * <br><br>
	 * @param genTraceOperationResult	The failed result.
	 * @return	The message text.
	 */
	private String getDlgErrorMsg(GenericTraceOperationResult genTraceOperationResult)
	{
		String strMessage;
		String strErrorDetail;
		String msgDevResDetail;
		// A nonzero internal error wins, then an explicit message, then the text for the trace
		// status.
		if(genTraceOperationResult.getInternalError() != 0)
		{
			strErrorDetail = Messages.getErrorString(GenericTraceOperationResult.internalErrorToPropStr,
						   genTraceOperationResult.getInternalError());
		}
		else if(genTraceOperationResult.getMessage() !=  null)
		{
			strErrorDetail = genTraceOperationResult.getMessage();
		}
		else
		{
			strErrorDetail = Messages.getErrorString(GenericTraceOperationResult.traceOpStatusToPropStr,
						   						     genTraceOperationResult.getTraceStatus());
		}
		// The prefix depends on the localized FS display name; any other name counts as the ST
		// resource.
		String resourcePrefix = genTraceOperationResult.getResourceName().equals(com.dravera.pas.platform.deployment2.logic.Messages.fsResourceDisplayName) ? TRConstants.FS_RESOURCE_PREFIX :  TRConstants.ST_RESOURCE_PREFIX;
		msgDevResDetail = NLS.bind(Messages.TraceErrorLoc, resourcePrefix, genTraceOperationResult.getDeviceName());
		strMessage = msgDevResDetail + strErrorDetail;
		return strMessage;
	}

	/**
	 * Background thread which transforms the uploaded log files of a resource into scope format.
	 */
	private class AutoScopeTransformer extends Thread
	{
		private final String _dstRootPath;
		private final String _deviceName;
		private final String _resourceName;
		private final Date _curDate;
		private final IPasProject _project;
		private final List<GenericTraceOperationResult> _resultList;
		
		public AutoScopeTransformer(	String dstRootPath, 
										IPasProject project, 
										String deviceName, 
										String resourceName,
										Date curDate,
										List<GenericTraceOperationResult> resultList)
		{
			super();
			_dstRootPath = dstRootPath;
			_project = project;
			_deviceName = deviceName;
			_resourceName = resourceName;
			_curDate = curDate;
			_resultList = resultList;
		}
		
		@Override
		public void run()
		{
			transformLogFilesForResource();
		}
		
		/**
		 * Auto translate the scope files. This is run in a background thread.
		 */
		private void transformLogFilesForResource()
		{
			String resourcePrefix = 
					_resourceName.equals(com.dravera.pas.platform.deployment2.logic.Messages.fsResourceDisplayName) ? 
							TRConstants.FS_RESOURCE_PREFIX.toLowerCase() :  
								TRConstants.ST_RESOURCE_PREFIX.toLowerCase(); 
			
			// Directories of interest contain <device>_<resource>_
			final String resourceOfInterest = String.format("%s_%s_", _deviceName.toLowerCase(), resourcePrefix);

			// Get all potential csv files.
			List<File> logs = new ArrayList<File>();
			File target = new File(TraceOnlineOperationController.getRootTraceLogDirPath(_project, _curDate, _dstRootPath));

			// Recursively collect matching files
			FileDirectoryManager.deepDirList(target, logs, new FileFilter() {

				/**
				 * Accepts directories containing the resource of interest and csv / csv.part files.
				 * @param file the file to filter
				 * @return true if the file matches.
				 */
				@Override
				public boolean accept(File file)
				{
					final String name;
					boolean match = true;
					if (file.isDirectory())
					{
						name = file.getName().toLowerCase();
						// Files and directories are matched in lower case, so the check ignores
						// the case on disk.
						match = name.contains(resourceOfInterest);
					}
					else
					{
						name = file.getName().toLowerCase();
						if (name.endsWith("csv"))
						{
							match = true;
						}
						else
						{
							// Partially written ".csv.part" files are transformed too.
							match = name.endsWith("csv.part");
						}
					}
					return match;
				}
			});
	
			// Make a scope transformer.
			ITraceLogTransformer transformer = TraceLogTransformerFactory.getTransformer(TraceLogTransformerFactory.TransformerType.Scope);

			// Apply it to all the files.
			for (File log : logs)
			{
				try
				{
					transformer.transform(log);
				}
				catch (ITraceLogTransformer.TransformException e)
				{
					PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), String.format("Unable to transform log file %s", log.getName()), e);
					// Report in the log.
					GenericTraceOperationResult fail = new GenericTraceOperationResult(_deviceName, TraceLogUtils.isFSResource(_resourceName));
					fail.setMessage(Messages.TraceViewerDialog_LABEL_ErrorTransformingLog);
					// Status 1 marks the result as failed for the result dialog.
					fail.setTraceStatus(1);
					// The result list is a synchronized list that the upload loop also writes to.
					_resultList.add(fail);
				}
			}
		}

	}
	
	/**
	 * Constants controlling the types of actions available.
	 */
	public enum Actions
	{
		// Instances
		SWITCH_ON(Messages.SWITCH_ON_BUTTON_TEXT,
				  false,
				  new Class[] {String.class, PLCResource.class}),
		
		SWITCH_OFF(Messages.SWITCH_OFF_BUTTON_TEXT,
				   false,
				   new Class[] {String.class, PLCResource.class}),

		DELETE_RULE(Messages.DELETE_TRACE_BUTTON_TEXT,
				   	  false,
				   	  new Class[] {String.class, PLCResource.class}),
				   	  
		UPLOAD_TRACE_LOGS(Messages.UPLOAD_TRACE_LOGS_BUTTON_TEXT,
				   		  false,
				   		  new Class[] {String.class, PLCResource.class, TraceRuleStatus.class}),
		
		DELETE_TRACE_LOGS(Messages.DELETE_TRACE_LOGS_BUTTON_TEXT,
						   		  false,
						   		  new Class[] {String.class, PLCResource.class}),
		   				
		OPEN_TRACE_LOGS(Messages.OPEN_TRACE_LOGS_BUTTON_TEXT,
				   		true,
				   		new Class[] {String.class, PLCResource.class, TraceRuleStatus.class}),

		UPLOAD_TRACE_CONFIG(Messages.UPLOAD_TRACE_CONFIG_BUTTON_TEXT,
							false,
				   			new Class[] {String.class, PLCResource.class, TraceRuleStatus.class}),

		REFRESH(Messages.REFRESH_BUTTON_TEXT,
		   		   true,
		   		   new Class[] {String.class, PLCResource.class, TraceRuleStatus.class});
		
		// private members
		private final String _text;
		private final Image _image;
		private final boolean _enabledByDefault;
		private final Set<Class<? extends Object>> _supportedTypes;
		
		/**
		 * Constructor.
		 * <br><br>
		 * @param text						The text name of the action.
		 * @param enabledByDefault	If true this action is enabled by default.
		 * @param clazzes					The classes supported by this action.
		 */
		@SafeVarargs
		Actions(String text, boolean enabledByDefault, Class<? extends Object> ... clazzes)
		{
			_text = text;
			// Each constant needs a matching TracingRulesPlugin.Images entry named
			// ONLINE_<constant>_KEY, e.g. ONLINE_REFRESH_KEY; if it is missing, valueOf throws
			// while the enum is being initialised.
			_image = TracingRulesPlugin.getImage(TracingRulesPlugin.Images.valueOf(String.format("ONLINE_%s_KEY", this.name())));
			_enabledByDefault = enabledByDefault;
			_supportedTypes = new HashSet<Class<? extends Object>>();
			Arrays.stream(clazzes)
				  .forEach(clazz -> _supportedTypes.add(clazz));
		}
		
		/**
		 * Gets the display name for the action.
		 * <br><br>
		 * @return	The display name.
		 */
		public String getDisplayName()
		{
			return _text;
		}
		
		/**
		 * Gets the image for the action.
		 * <br><br>
		 * @return	The image.
		 */
		public Image getImage()
		{
			return _image;
		}
		
		/**
		 * Gets the action for the supplied local message.
		 * <br><br>
		 * @param text The text name of the action.
		 * @return	The action matching or null.
		 */
		public static Actions getAction(String text)
		{
			Actions target = null;
			for (Actions candidate : values())
			{
				// Lookup is by the display text, which is what widgetSelected reads from a
				// button's tooltip; an unknown text gives null.
				if (candidate._text.equals(text))
				{
					target = candidate;
					break;
				}
			}
			return target;
		}
		
		/**
		 * Determines whether this action supports the selection supplied.
		 * <br><br>
		 * @param treeItems	The tree item selection to test.
		 * @return	true if the action supports the selection, false otherwise.
		 */
		public boolean actionSupportsSelection(TreeItem[] treeItems)
		{
			// The selected type.
			Class<? extends Object> selected = null;
			
			// The default return value. 
			// True supports the tree selection, false to disable.
			boolean enabled = true;
			// Test each of the tree items in turn.
			for (TreeItem item : treeItems)
			{
				// Special check for Upload Trace Log operation
				if(this.equals(UPLOAD_TRACE_LOGS))
				{
					// For the first item, get the class type default
					if (selected == null)
					{
						// Only the first item's type is checked against the supported set; later
						// items are checked only for mixing with trace rules.
						selected = item.getData().getClass();
						// If not a valid type exit
						enabled = _supportedTypes.contains(selected);
						if (!enabled)
						{
							break;
						}
					}
					// From the second item, more tests are needed.
					else
					{
						// Class type of the next element
						Class<? extends Object> nextSelected = item.getData().getClass();
						// Trace rules may not be mixed with other types
						if ((selected.equals(TraceRuleStatus.class) || nextSelected.equals(TraceRuleStatus.class)) && (!nextSelected.equals(selected)))
						{
							enabled = false;
							break;
						}
					}
				}
				else
				{
					// Gets thru the selected item matches one of the supported types of supported type of the action.
					enabled = _supportedTypes.contains(item.getData().getClass());
					if (!enabled)
					{
						// One of the selected items is bad, disable.
						break;
					}
				}
			}
			// An empty selection counts as supported.
			return enabled;
		}

		/**
		 * Returns true if this action is generally enabled.
		 * <br><br>
		 * @return	true if it is.
		 */
		public boolean isEnabledByDefault()
		{
			return _enabledByDefault;
		}

		/**
		 * Gets the list of supported types.
		 * <br><br>
		 * @return	the list of supported types.
		 */
		public Set<Class<? extends Object>> getSuppoortedTypes()
		{
			return _supportedTypes;
		}

	}
	
	/**
	 * Constants controlling the types of actions available via the menu.
	 */
	private enum MenuActions
	{
		// Instances
		SWITCH_ON("com.dravera.pas.tracing.onlineview.editor.switch.on", Actions.SWITCH_ON),
		SWITCH_OFF("com.dravera.pas.tracing.onlineview.editor.switch.off", Actions.SWITCH_OFF),
		DELETE("com.dravera.pas.tracing.onlineview.editor.delete", Actions.DELETE_RULE),
		UPLOAD("com.dravera.pas.tracing.onlineview.editor.upload", Actions.UPLOAD_TRACE_LOGS),
		UPLOAD_CONFIG("com.dravera.pas.tracing.onlineview.editor.configupload", Actions.UPLOAD_TRACE_CONFIG),
		DELETE_LOGS("com.dravera.pas.tracing.onlineview.editor.deletelogs", Actions.DELETE_TRACE_LOGS);
		
		// private members
		private final String _id;
		private final Actions _action;
		
		/**
		 * Constructor.
		 * <br><br>
		 * @param id					The id of the menu action.
		 * @param action		The main action.
		 */
		MenuActions(String id, Actions action)
		{
			_id = id;
			_action = action;
		}
		
		/**
		 * Gets the action for the supplied command id.
		 * <br><br>
		 * @param id	The command id of the menu action.
		 * @return	The action matching or null.
		 */
		public static Actions getAction(String id)
		{
			Actions target = null;
			Optional<MenuActions> action = Arrays.stream(values())
												 .filter(ma -> ma._id.equals(id))
												 .findFirst();
			if (action.isPresent())
			{
				// Only the six menu commands map to actions; OPEN_TRACE_LOGS and REFRESH have no
				// menu id.
				target = action.get()._action;
			}
			return target;
		}
	}
}
