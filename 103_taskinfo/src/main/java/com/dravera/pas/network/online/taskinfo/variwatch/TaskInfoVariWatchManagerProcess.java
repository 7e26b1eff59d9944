/*
 * Runs as a thread that looks for the debugger named "PLC Debugger" and, if it supports variable
 * watches, subscribes one watch list per task. Values come back through
 * TaskInfoVariableWatchSubscriptioner, which calls store and then handleNewPollDataReceived. The
 * getters read the same synchronized map for the UI tables. Subscription results become status
 * codes in that map and are reported to the registered listeners, so listeners must be added
 * before start. unsubscribeAllVariableWatches ends every watch that run set up.
 */
package com.dravera.pas.network.online.taskinfo.variwatch;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;
import com.dravera.pas.network.online.taskinfo.internal.resources.Messages;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.utils.OnlineTaskInfoConsts;
import com.dravera.pas.network.online.taskinfo.utils.OnlineTaskInfoUtils;
import com.dravera.pas.network.online.taskinfo.utils.UIUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TaskInfoVariWatchManagerProcess extends Thread {

	private static final String PSSu_BOARD = "PSSu H PLC1 FS SN SD";
	private static final String PLC_DEBUGGER = "PLC Debugger";
	
	private Map<Task, IVariableWatchSubscriptionServer> _subscriptionServers;

	private IDDFService _ddfService;
	
	/**
	 * Maps each lowercased variable name to its latest value as text. It is written by the watch
	 * callbacks and read by the getters.
	 */
	private Map<String, String> _taskInformation = Collections.synchronizedMap(new LinkedHashMap<String,String>());

	private List<TaskAndResourceWrapper> _tasks;

	private String _projectName;
	
	private Set<ITaskInfoListener> _taskInfoListeners;
	
	/**
	 * Seeds every task's state entry with CONTACTING so the table shows a status before any
	 * subscription answers.
	 */
	private TaskInfoVariWatchManagerProcess(List<TaskAndResourceWrapper> tasks, String projectName) {
		_tasks = tasks;
		_projectName = projectName;
		_taskInfoListeners = new LinkedHashSet<ITaskInfoListener>();
		_subscriptionServers = new ConcurrentHashMap<Task, IVariableWatchSubscriptionServer>();
		_ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		
		// show some initial contacting status for the tasks
		for (TaskAndResourceWrapper wrapper : _tasks) {
			String taskStatusStr = OnlineTaskInfoUtils.generateTaskStatusStr(_projectName, wrapper);
			_taskInformation.put(taskStatusStr.toLowerCase(), String.valueOf(OnlineTaskInfoConsts.CONTACTING));
		}
	}
	
	/**
	 * Tasks on these devices are never subscribed and get the sync error status instead. The list
	 * must not be null, because run calls contains on it for each task.
	 */
	List<String> _nonSyncPreR13Devices;
	public TaskInfoVariWatchManagerProcess(List<TaskAndResourceWrapper> tasks, String projectName, List<String> nonSyncPreR13Devices) {
		this(tasks, projectName);
		_nonSyncPreR13Devices = nonSyncPreR13Devices;
	}

	@Override
	public void run() {
		try {
			// Only the first registered debugger named "PLC Debugger" is used; the break below
			// ends the search whether or not it supports watches.
			for (ADebugger debug : AdapterManager.getRegisteredDebuggers()) {
				if (PLC_DEBUGGER.equals(debug.getName())) {
					if (debug.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
						for (TaskAndResourceWrapper currWrapper : _tasks) {
							
							// A fabricated RTS_INVALID_DATA error sends these tasks down the
							// failed-subscription path, which stores SYNCERROR and calls
							// handleSyncError.
							if(_nonSyncPreR13Devices.contains(currWrapper.getResource().getDevice().getName()))
							{
								// Handle the data sync problem just as a subscribe error
								DebugError error = new DebugError("",OnlineErrorCodes.RTS_INVALID_DATA);
								handleSubscriptionReponse(error, currWrapper);
							}
							else
							{
								TaskInfoVariableWatchSubscriptioner vwListener = new TaskInfoVariableWatchSubscriptioner(this);
							
								// Create the components to start variable watches
								IVariableWatchSubscriptionServer _server = debug.getVariableWatchFeature().addVariableWatchSubscriptioner(vwListener);
							
								// Start VariableWatches
								if (_server != null) {
									// The server is recorded before subscribing, so if
									// subscribeWatchList throws, the catch block still
									// unsubscribes it.
									_subscriptionServers.put(currWrapper.getTask(), _server);
									// handleSubscriptionReponse treats a null result as success.
									DebugError error = _server.subscribeWatchList(createWatchRequests(currWrapper), new AdaptivePollStrategy(OnlineTaskInfoConsts.POLL_PERIOD_MS));
									handleSubscriptionReponse(error, currWrapper);
								}
							}
						}
					}
					break;
				}
			}
		} catch (Exception ex) {
			// Any failure first tears down the watches already started, then logs to both the
			// exception logger and the class logger.
			unsubscribeAllVariableWatches();
			ExceptionLogger.logException(ex);				
			PlatformCorePlugin.getLogger(TaskInfoVariWatchManagerProcess.class).error(ex.getMessage(), ex);
		}
	}
	
	public void store(String fqVarName, String value) {

		// Lowercasing keeps keys aligned with the getters, which lowercase their generated names;
		// each call schedules a table refresh.
		_taskInformation.put(fqVarName.toLowerCase(), value);
		UIUtils.refresh();
	}
	
	/**
	 * Returns "" while nothing has been received. Otherwise the stored number is divided by 1000,
	 * so "2500" becomes "2.5" and "1000" becomes "1". A non-numeric value makes the BigDecimal
	 * constructor throw NumberFormatException. The maximum and current getters below work the same
	 * way.
	 */
	public String getMinProcessingTime(TaskAndResourceWrapper wrapper) {
		String minProcessingStr = OnlineTaskInfoUtils.generateMinProcessingStr(_projectName, wrapper);
		String val = _taskInformation.get(minProcessingStr.toLowerCase());
		if (val == null) {
			val = "";
			return val;
		}
		BigDecimal bigD = new BigDecimal(val);
		bigD = bigD.divide(new BigDecimal(1000));
		return bigD.toString();
	}

	public String getMaxProcessingTime(TaskAndResourceWrapper wrapper) {
		String maxProcessingStr = OnlineTaskInfoUtils.generateMaxProcessingStr(_projectName, wrapper);
		String val = _taskInformation.get(maxProcessingStr.toLowerCase());
		if (val == null) {
			val = "";
			return val;
		}
		BigDecimal bigD = new BigDecimal(val);
		bigD = bigD.divide(new BigDecimal(1000));
		return bigD.toString();
	}

	public String getCurrProcessingTime(TaskAndResourceWrapper wrapper) {
		String currProcessingStr = OnlineTaskInfoUtils.generateCurrProcessingStr(_projectName, wrapper);
		String val = _taskInformation.get(currProcessingStr.toLowerCase());
		if (val == null) {
			val = "";
			return val;
		}
		BigDecimal bigD = new BigDecimal(val);
		bigD = bigD.divide(new BigDecimal(1000));
		return bigD.toString();
	}

	/**
	 * Returns the raw string: a device-reported state, one of the codes 100, 101 or 102 written
	 * here, or "". The empty result appears after a subscription failure with an unrecognized code
	 * removes the entry.
	 */
	public String getTaskStatus(TaskAndResourceWrapper wrapper) {
		String taskStatusStr = OnlineTaskInfoUtils.generateTaskStatusStr(_projectName, wrapper);
		String val = _taskInformation.get(taskStatusStr.toLowerCase());
		if (val == null) {
			val = "";
		}
		return val;
	}

	public String getMemoryUsed(TaskAndResourceWrapper wrapper) {
		return getMemoryUsed(wrapper.getResource().getDevice().getName(), wrapper
				.getResource());
	}

	public String getMemorySize(TaskAndResourceWrapper wrapper) {
		return getMemorySize(wrapper.getResource().getDevice().getName(), wrapper
				.getResource());
	}
	
	/**
	 * Memory names ignore the task, so tasks on the same device and resource kind read the same
	 * value.
	 */
	public String getMemoryUsed(String deviceName, PLCResource resource) {
		String stMemoryUsed = OnlineTaskInfoUtils.generateMemoryUsed(_projectName, deviceName, resource);
		String val = _taskInformation.get(stMemoryUsed.toLowerCase());
		if (val == null) {
			val = "";
		}
		return val;
	}

	public String getMemorySize(String deviceName, PLCResource resource) {
		String stMemorySize = OnlineTaskInfoUtils.generateMemorySize(_projectName, deviceName, resource);
		String val = _taskInformation.get(stMemorySize.toLowerCase());
		if (val == null) {
			val = "";
		}
		return val;
	}

	/**
	 * Always builds four requests (minimum, maximum, current, state), plus memory used and size
	 * when the DDF service reports memory load support. Each request uses the lowercased name, the
	 * fixed board string and the gateway entity type.
	 */
	private List<WatchRequest> createWatchRequests(TaskAndResourceWrapper currWrapper) {
		List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
		String minProcessingStr = OnlineTaskInfoUtils.generateMinProcessingStr(_projectName, currWrapper);
		String maxProcessingStr = OnlineTaskInfoUtils.generateMaxProcessingStr(_projectName, currWrapper);
		String currProcessingStr = OnlineTaskInfoUtils.generateCurrProcessingStr(_projectName, currWrapper);
		String taskStatusStr = OnlineTaskInfoUtils.generateTaskStatusStr(_projectName, currWrapper);
		
		String memoryUsed = OnlineTaskInfoUtils.generateMemoryUsed(_projectName, currWrapper);
		String memorySize = OnlineTaskInfoUtils.generateMemorySize(_projectName, currWrapper);
		
		// Fail-safe here means "<device>_<SSP name>" ends with "fsResource", which is separate
		// from the isFS flag used for the memory names.
		boolean failSafe = new StringBuilder(String.valueOf(currWrapper.getResource().getDevice().getName())).append("_").append(currWrapper.getResource().getResourceSSPName()).toString().endsWith("fsResource");
		watchRequests.add(new WatchRequest(minProcessingStr.toLowerCase(), currWrapper.getResource().getDevice().getName(), PSSu_BOARD, failSafe, EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
		watchRequests.add(new WatchRequest(maxProcessingStr.toLowerCase(), currWrapper.getResource().getDevice().getName(), PSSu_BOARD, failSafe, EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
		watchRequests.add(new WatchRequest(currProcessingStr.toLowerCase(), currWrapper.getResource().getDevice().getName(), PSSu_BOARD, failSafe, EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
		watchRequests.add(new WatchRequest(taskStatusStr.toLowerCase(), currWrapper.getResource().getDevice().getName(), PSSu_BOARD, failSafe, EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
		
		// add the request to get the memory size and used (i.e. the memory load) for this device
		if (isPLCMemoryLoadSupported(currWrapper)) {
			watchRequests.add(new WatchRequest(memoryUsed.toLowerCase(), currWrapper.getResource().getDevice().getName(), PSSu_BOARD, failSafe, EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
			watchRequests.add(new WatchRequest(memorySize.toLowerCase(), currWrapper.getResource().getDevice().getName(), PSSu_BOARD, failSafe, EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
		}

		return watchRequests;
	}

	/**
	 * Calls unsubscribeWatchList on each server registered in run; the servers remain in the map
	 * afterwards.
	 */
	public void unsubscribeAllVariableWatches() {
		if (_subscriptionServers.size() > 0) {
			for (Map.Entry<Task, IVariableWatchSubscriptionServer> entry : _subscriptionServers.entrySet()) {
				entry.getValue().unsubscribeWatchList();
			}
		}
	}
	
	public void addTaskInfoListener(ITaskInfoListener listener) {
		_taskInfoListeners.add(listener);
	}
	
	public void removeTaskInfoListener(ITaskInfoListener listener) {
		_taskInfoListeners.remove(listener);
	}
	
	/**
	 * All status handling sits inside the listener loop, so with no listeners the state entry
	 * keeps CONTACTING; with several listeners the same status is written once per listener.
	 * Invalid data or parameter errors map to SYNCERROR, and a timeout maps to UNREACHABLE. Any
	 * other code leaves the entry removed and passes the code text to handleError.
	 */
	public void handleSubscriptionReponse(DebugError error, TaskAndResourceWrapper currWrapper) {
		for (ITaskInfoListener listener : _taskInfoListeners) {
			if (error == null) {
				listener.handleSubscriptionSuceeded();
			} else {
				String taskStatusStr = OnlineTaskInfoUtils.generateTaskStatusStr(_projectName, currWrapper);
				_taskInformation.remove(taskStatusStr.toLowerCase());
				
				if (error.getCode().equals(OnlineErrorCodes.RTS_INVALID_DATA) || error.getCode().equals(OnlineErrorCodes.RTS_INVALID_PARAMETER)) {
					_taskInformation.put(taskStatusStr.toLowerCase(), String.valueOf(OnlineTaskInfoConsts.SYNCERROR));
					String message = Messages.DEVICE_ISNOT_IN_SYNC_MESSAGE;
					listener.handleSyncError(message);
				} else if (error.getCode().equals(OnlineErrorCodes.RTS_TIMEOUT)) {
					_taskInformation.put(taskStatusStr.toLowerCase(), String.valueOf(OnlineTaskInfoConsts.UNREACHABLE));
					String message = Messages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_TITLEAREADIALOG;
					listener.handleDeviceUnreachableError(message);
				} else {
					listener.handleError(error.getCode().toString());
				}
			}
		}
	}
	
	/**
	 * Called by the subscriptioner once per non-empty value batch, after its values are stored.
	 */
	public void handleNewPollDataReceived() {
		for (ITaskInfoListener listener : _taskInfoListeners) {
			listener.handlePollDataUpdate();
		}
	}
	
	private boolean isPLCMemoryLoadSupported(TaskAndResourceWrapper wrapper) {
		// Decides by the device order number, the release cycle number and the resource's
		// fail-safe flag.
		return _ddfService.isPLCMemoryLoadSupported(wrapper.getResource().getDevice().getOrderNumber(), wrapper.getResource().getDevice().getReleaseCycleNumber(), wrapper.getResource().isFS());
	}

}
