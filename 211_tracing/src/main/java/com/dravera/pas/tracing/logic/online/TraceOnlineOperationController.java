/*
 * Runs the online tracing operations for the project's device resources. Each public operation
 * builds a result and a parameter object, then calls request. request adds device and resource,
 * sends the message to the tracing service and blocks until the answer with the same message id
 * arrives or the timeout passes. It then stores the answer's status and step in the result. An
 * operation reads data from the answer only when there is one and the result has no error, and
 * unreadable data becomes an internal error. Downloads pass through the project's temporary
 * tracing folder; uploads write into folders given by the caller.
 */
package com.dravera.pas.tracing.logic.online;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.configurations.TRConfigurationWriter;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.logic.TraceLogicUtils;
import com.dravera.pas.tracing.logic.online.TraceServiceMessage.EOPTYPE;
import com.dravera.pas.tracing.logic.online.TraceServiceMessage.STATUS;
import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.TreeItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The online tracing operations on the resources of the project's devices: each is one request
 * to the runtime's tracing service (the message of its operation, answered by the event of the
 * same number with a status, the step reached and its data).
 */
public class TraceOnlineOperationController {

	/** How long a device is waited for. */
	private static final int ANSWER_TIMEOUT_SECONDS = 60;

	/**
	 * Written in the caller's folder; an existing file of that name is overwritten.
	 */
	private static final String CONFIGURATION_FILE = "TraceConfiguration.json"; //$NON-NLS-1$

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(TraceOnlineOperationController.class);
	}

	/**
	 * @return the display name of the FS (true) or ST resource
	 */
	public static String getResourceName(final boolean isFSResource) {
		return PLCResource.getName(isFSResource);
	}

	/**
	 * @return true if the device is one of the project's controllers (where trace rules run)
	 */
	public static boolean doesDeviceSupportsTracing(final IPasProject project, final String deviceName) {
		// A null project or device name gives false without a lookup.
		return project != null && deviceName != null && DeploymentUtilities.findDeploymentTarget(project, deviceName) != null;
	}

	/**
	 * @return the folder an upload of the project's trace logs at the given time goes to
	 */
	public static String getRootTraceLogDirPath(final IPasProject project, final Date uploadDate, final String root) {
		// The path is the root, the platform's separator, then the project folder that
		// TraceLogUtils derives from the project name and upload time.
		return root + File.separator + TraceLogUtils.getTraceLogProjDirPath(project.getName(), uploadDate);
	}

	/**
	 * @return the project's trace rules that run on the resource
	 */
	public Collection<TraceRule> getTraceRulesForResource(final IPasProject project, final String deviceName,
			final Boolean isFSResource) {
		// isFSResource must not be null, since it is unboxed.
		return TRModelPlugin.getDefault().getTRController(project).getTraceRulesforResource(project, deviceName,
				isFSResource.booleanValue());
	}

	/**
	 * Downloads the trace rules to their resources: one trace configuration per device and
	 * resource.
	 * 
	 * @return one result per device and resource
	 */
	public Collection<GenericTraceOperationResult> downloadConfigToResource(final IPasProject project,
			final Collection<TraceRuleData> traceRules) {
		// Rules are grouped by device and resource flag, in the order first met, and
		// firstOfResource keeps each group's first entry to supply its device and resource.
		// Example: A on dev1 FS, B on dev1 ST and C on dev1 FS give the groups "dev1/true" with A
		// and C and "dev1/false" with B, so two requests are sent.
		final Map<String, List<TraceRule>> byResource = new LinkedHashMap<String, List<TraceRule>>();
		final Map<String, TraceRuleData> firstOfResource = new LinkedHashMap<String, TraceRuleData>();
		for (TraceRuleData data : traceRules) {
			final String key = data.getDeviceName() + "/" + data.getResource(); //$NON-NLS-1$
			if (!byResource.containsKey(key)) {
				byResource.put(key, new ArrayList<TraceRule>());
				firstOfResource.put(key, data);
			}
			byResource.get(key).add(data.getTraceRule());
		}
		final Collection<GenericTraceOperationResult> results = new ArrayList<GenericTraceOperationResult>();
		for (Map.Entry<String, List<TraceRule>> entry : byResource.entrySet()) {
			final TraceRuleData data = firstOfResource.get(entry.getKey());
			final boolean isFS = data.getResource().booleanValue();
			final GenericTraceOperationResult result = new GenericTraceOperationResult(data.getDeviceName(), isFS);
			// Set before writing, so a result that fails there still names the download operation.
			result.setOperationIndex(EOPTYPE.getValue(EOPTYPE.eTCCCommand_DownloadConfig));
			final String configuration;
			try {
				// A folder that cannot be made becomes an IOException and is handled like any
				// other failure to write the configuration.
				final File folder = new File(TraceLogicUtils.createDefaultConfigLocation(project, data.getDeviceName(),
						getResourceName(isFS)).orElseThrow(() -> new IOException("No temporary folder"))); //$NON-NLS-1$
				configuration = new TRConfigurationWriter(project).tracingRulesToJson(entry.getValue(), folder.getPath());
			} catch (Exception e) {
				getLogger().error("Cannot write the trace configuration of " + entry.getKey(), e); //$NON-NLS-1$
				result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_JSON_CREATE);
				result.setMessage(e.getMessage());
				results.add(result);
				continue;
			}
			// The configuration text is sent as one parameter; request adds device and resource
			// and stores the answer's status in the result.
			request(result, EOPTYPE.eTCCCommand_DownloadConfig,
					new JSONObject().put(TraceServiceMessage.PARA_CONFIGURATION, configuration));
			results.add(result);
		}
		// Runs after every group, failed ones included, and removes the project's whole temporary
		// tracing folder.
		TraceLogicUtils.cleanUpTempProjDir(project);
		return results;
	}

	/**
	 * Uploads the resource's trace configuration into the folder (TraceConfiguration.json).
	 */
	public GenericTraceOperationResult uploadConfigFromResource(final IPasProject project, final String deviceName,
			final Boolean isFSResource, final String folder) {
		final GenericTraceOperationResult result = new GenericTraceOperationResult(deviceName, isFSResource);
		final JSONObject answer = request(result, EOPTYPE.eTCCCommand_UploadConfig, new JSONObject());
		// Only an answer with status OK is written; otherwise the result already holds the
		// failure.
		if (answer != null && !result.hasError()) {
			try {
				// An existing file is overwritten, and the text is stored as UTF-8.
				Files.write(new File(folder, CONFIGURATION_FILE).toPath(),
						answer.getString(TraceServiceMessage.PARA_RESP_CONFIGURATION).getBytes(StandardCharsets.UTF_8));
			} catch (IOException | JSONException e) {
				getLogger().error("Cannot write the uploaded trace configuration", e); //$NON-NLS-1$
				// Both a configuration missing from the answer and a failed write give the runtime
				// internal error.
				result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_RUNTIME);
			}
		}
		return result;
	}

	/**
	 * Imports the trace rules of an uploaded trace configuration into the project.
	 * 
	 * @param traceRuleNames
	 *            the rules to import, null for all
	 */
	public List<TRControlResult> importTraceConfiguration(final IPasProject project, final String folder,
			final List<String> traceRuleNames) {
		final TRController controller = TRModelPlugin.getDefault().getTRController(project);
		// Delegates to the project's TRController; nothing is sent to a device.
		return controller.importTraceConfiguration(folder, traceRuleNames);
	}

	/**
	 * The answer carries no data, so the result holds only status and step.
	 */
	public GenericTraceOperationResult switchOn(final IPasProject project, final String deviceName,
			final Boolean isFSResource) {
		return simpleRequest(deviceName, isFSResource, EOPTYPE.eTCCCommand_SwitchOn);
	}

	public GenericTraceOperationResult switchOff(final IPasProject project, final String deviceName,
			final Boolean isFSResource) {
		return simpleRequest(deviceName, isFSResource, EOPTYPE.eTCCCommand_SwitchOff);
	}

	/**
	 * Deletes the resource's trace configuration.
	 */
	public GenericTraceOperationResult delete(final IPasProject project, final String deviceName,
			final Boolean isFSResource) {
		return simpleRequest(deviceName, isFSResource, EOPTYPE.eTCCCommand_DeleteConfig);
	}

	/**
	 * Deletes the trace logs of the resource.
	 */
	public GenericTraceOperationResult deleteAllTraceLogs(final IPasProject project, final String deviceName,
			final Boolean isFSResource) {
		return simpleRequest(deviceName, isFSResource, EOPTYPE.eTCCCommand_DeleteAllTraces);
	}

	/**
	 * Asks the device to abort the operation running on the resource.
	 */
	public GenericTraceOperationResult AbortTraceOperation(final IPasProject project, final String deviceName,
			final boolean isFSResource, final int operation) {
		final GenericTraceOperationResult result = new GenericTraceOperationResult(deviceName, isFSResource);
		// The operation to abort is sent as a parameter, while the result's operation index
		// becomes that of the abort request itself.
		request(result, EOPTYPE.eTCCCommand_Abort, new JSONObject().put(TraceServiceMessage.PARA_OPERATION, operation));
		return result;
	}

	/**
	 * @return the state of the resource's trace rules
	 */
	public ListTraceRulesStatusResult getStatusOfTraceRules(final IPasProject project, final String deviceName,
			final Boolean isFSResource) {
		final ListTraceRulesStatusResult result = new ListTraceRulesStatusResult(deviceName, isFSResource);
		// The rules are read only when the request succeeded; each needs name, switchedOn and
		// activated, or the parse fails.
		final JSONObject answer = request(result, EOPTYPE.eTCCCommand_ListTraceRulesStatus, new JSONObject());
		if (answer != null && !result.hasError()) {
			try {
				final JSONArray rules = answer.getJSONArray(TraceServiceMessage.PARA_RESP_RULES);
				for (int i = 0; i < rules.length(); i++) {
					final JSONObject rule = rules.getJSONObject(i);
					// The resource name is the display name of the result's resource, not the FS
					// or ST code that was sent.
					result.getTraceRules().add(new TraceRuleStatus(deviceName, result.getResourceName(),
							rule.getString("name"), rule.getBoolean("switchedOn"), rule.getBoolean("activated"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			} catch (JSONException e) {
				// Rules read before the bad entry stay in the list.
				getLogger().error("Cannot read the trace rules' status", e); //$NON-NLS-1$
				result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_JSON_PARSE);
			}
		}
		return result;
	}

	/**
	 * @return the resource's trace rules, or in their place the error of the request
	 */
	public List<TraceRuleStatus> getTraceRuleStatus(final IPasProject project, final String deviceName,
			final boolean isFSResource) {
		final ListTraceRulesStatusResult result = getStatusOfTraceRules(project, deviceName, isFSResource);
		// The only entry of the list is built from the failed result.
		if (result.hasError()) {
			final List<TraceRuleStatus> error = new ArrayList<TraceRuleStatus>();
			error.add(new TraceRuleStatus(result));
			return error;
		}
		return result.getTraceRules();
	}

	/**
	 * @return true if no trace rule of the resource is switched on (its logs may be deleted)
	 */
	public boolean canDeleteLogs(final IPasProject project, final String deviceName, final Boolean isFSResource) {
		final ListTraceRulesStatusResult result = getStatusOfTraceRules(project, deviceName, isFSResource);
		// noneMatch is true on an empty list, so a resource with no listed rules counts as
		// deletable.
		return result.getTraceRules().stream().noneMatch(TraceRuleStatus::isSwitchedOn);
	}

	/**
	 * Lists the trace rules of the resources (tree items under their device's item) into the map of
	 * each device's rules.
	 * 
	 * @return the result of each resource
	 */
	public List<ListTraceRulesStatusResult> getResourceTraceRules(final IPasProject project,
			final Map<String, DeviceInfoObj> deviceInfoMap, final Collection<TreeItem> resourceItems) {
		final List<ListTraceRulesStatusResult> results = new ArrayList<ListTraceRulesStatusResult>();
		for (TreeItem resourceItem : resourceItems) {
			// Items must be children of device items, because the parent item's text gives the
			// device name.
			final String resourceName = resourceItem.getText();
			final String deviceName = resourceItem.getParentItem().getText();
			// The resource name decides FS or ST through TraceLogUtils.
			final ListTraceRulesStatusResult result = getStatusOfTraceRules(project, deviceName,
					TraceLogUtils.isFSResource(resourceName));
			results.add(result);
			// A resource with no listed rules adds nothing to the map, but its result is still
			// returned.
			for (TraceRuleStatus rule : result.getTraceRules()) {
				// The device's entry is made by its first rule; later rules go under their
				// resource, whose list is made on first use.
				final DeviceInfoObj info = deviceInfoMap.get(deviceName);
				if (info == null) {
					deviceInfoMap.put(deviceName, new DeviceInfoObj(deviceName, resourceName, rule.getTraceRuleName()));
				} else {
					info.getResInfoMap().computeIfAbsent(resourceName, r -> new ArrayList<String>())
							.add(rule.getTraceRuleName());
				}
			}
		}
		return results;
	}

	/**
	 * Lists a folder of the resource's trace folder ("" or null for the trace folder itself).
	 */
	public ListFolderContentsResult getRemoteListFolderContents(final IPasProject project, final String deviceName,
			final String folder, final Boolean isFSResource) {
		final ListFolderContentsResult result = new ListFolderContentsResult(deviceName, isFSResource);
		final JSONObject answer = request(result, EOPTYPE.eTCCCommand_ListFolderContents,
				new JSONObject().put(TraceServiceMessage.PARA_FOLDER, folder == null ? "" : folder)); //$NON-NLS-1$
		// With no answer, the result already holds the timeout, internal error or cancellation.
		if (answer == null) {
			return result;
		}
		// Example: the device answers EMPTY with step 3, so the warning fields get EMPTY and 3,
		// the status becomes OK, the severity becomes 1 and the entry list stays empty.
		if (result.getTraceStatus() == STATUS.eRESULT_EMPTY.ordinal()) {
			// an empty folder is a warning, the listing itself succeeded
			result.setWarningStatus(result.getTraceStatus());
			result.setWarningStep(result.getTraceStep());
			result.setTraceStatus(STATUS.eRESULT_OK.ordinal());
			// This must come after setTraceStatus, because the EMPTY status that request set
			// raised the severity to 2 and setting OK does not lower it.
			result.setSeverity(1);
			return result;
		}
		// Entries are read only for an OK status; any other status leaves the list empty.
		if (!result.hasError()) {
			try {
				final JSONArray entries = answer.getJSONArray(TraceServiceMessage.PARA_RESP_ENTRIES);
				for (int i = 0; i < entries.length(); i++) {
					final JSONObject entry = entries.getJSONObject(i);
					// Each entry needs name, type and attributes as strings; one missing field
					// fails the parse.
					result.getListFileInfoObjects().add(new FileInfoObject(entry.getString("name"), //$NON-NLS-1$
							entry.getString("type"), entry.getString("attributes"))); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} catch (JSONException e) {
				getLogger().error("Cannot read the folder's contents", e); //$NON-NLS-1$
				// Entries read before the failure stay in the list.
				result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_JSON_PARSE);
			}
		}
		return result;
	}

	/**
	 * Collects the logs of each trace rule of the resource (the files of the rule's folder).
	 * 
	 * @return the result of the first listing that failed, else of the last
	 */
	public ListFolderContentsResult getTraceLogDataForOnlineTraceRules(final IPasProject project,
			final String deviceName, final Boolean isFSResource, final List<String> traceRuleNames,
			final Collection<TraceLogCollector> collectors) {
		// Returned unchanged when no rule names are given; the collectors then stay as they are.
		ListFolderContentsResult result = new ListFolderContentsResult(deviceName, isFSResource);
		for (String traceRuleName : traceRuleNames) {
			// Each rule's logs are listed from the folder named after the rule.
			result = getRemoteListFolderContents(project, deviceName, traceRuleName, isFSResource);
			// Stops at the first rule whose listing fails; collectors already added for earlier
			// rules stay.
			if (result.hasError()) {
				return result;
			}
			final TraceLogCollector collector = new TraceLogCollector(deviceName, getResourceName(isFSResource),
					traceRuleName);
			for (FileInfoObject file : result.getListFileInfoObjects()) {
				// Folders are skipped, and file names without a time are dropped by addLog.
				if (FileInfoObject.TYPE_FILE.equals(file.getFileType())) {
					collector.addLog(file.getFileName());
				}
			}
			// An empty rule folder comes back as OK with a warning, so its rule still gets a
			// collector, with no times.
			collectors.add(collector);
		}
		return result;
	}

	/**
	 * Uploads the logs of the trace rules written in the time range into the project's upload
	 * folder below the root, one folder per rule.
	 * 
	 * @param fromDate
	 *            the earliest log (yyyy-MM-dd_HH-mm-ss-SSS), "" for no limit
	 * @param toDate
	 *            the latest log, "" for no limit
	 */
	public GenericTraceOperationResult getSelectedTraceLogs(final IPasProject project, final String deviceName,
			final String resourceName, final Date uploadDate, final String root, final List<String> traceRuleNames,
			final String fromDate, final String toDate) {
		final boolean isFS = TraceLogUtils.isFSResource(resourceName);
		final GenericTraceOperationResult result = new GenericTraceOperationResult(deviceName, isFS);
		final JSONObject answer = request(result, EOPTYPE.eTCCCommand_UploadTraces,
				new JSONObject().put(TraceServiceMessage.PARA_TRACE_RULES, new JSONArray(traceRuleNames))
						.put(TraceServiceMessage.PARA_FROM, fromDate).put(TraceServiceMessage.PARA_TO, toDate));
		// Nothing is written unless the request succeeded.
		if (answer == null || result.hasError()) {
			return result;
		}
		// The upload folder is not made here; mkdirs below makes it together with each rule
		// folder.
		final File uploadFolder = new File(getRootTraceLogDirPath(project, uploadDate, root));
		try {
			final JSONArray files = answer.getJSONArray(TraceServiceMessage.PARA_RESP_FILES);
			for (int i = 0; i < files.length(); i++) {
				final JSONObject file = files.getJSONObject(i);
				// Each file entry needs rule, name and Base64 content; its rule decides the
				// subfolder, which is made on first use.
				final String rule = file.getString("rule"); //$NON-NLS-1$
				final File ruleFolder = new File(uploadFolder, TraceLogUtils.getRuleDirName(deviceName, isFS, rule));
				ruleFolder.mkdirs();
				// Only the last part of the entry's name is used, so "x/a.log" is written as
				// "a.log" in the rule folder; an existing file is overwritten.
				Files.write(new File(ruleFolder, new File(file.getString("name")).getName()).toPath(), //$NON-NLS-1$
						Base64.getDecoder().decode(file.getString("content"))); //$NON-NLS-1$
			}
		} catch (JSONException | IllegalArgumentException e) {
			// Bad JSON, or content the Base64 decoder rejects with IllegalArgumentException,
			// counts as a parse error.
			getLogger().error("Cannot read the uploaded trace logs", e); //$NON-NLS-1$
			result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_JSON_PARSE);
		} catch (IOException e) {
			getLogger().error("Cannot write the uploaded trace logs", e); //$NON-NLS-1$
			// A write failure is a runtime error; files written before it stay on disk.
			result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_RUNTIME);
		}
		return result;
	}

	private GenericTraceOperationResult simpleRequest(final String deviceName, final Boolean isFSResource,
			final EOPTYPE operation) {
		// Shared by the operations that send only device and resource and read nothing from the
		// answer.
		final GenericTraceOperationResult result = new GenericTraceOperationResult(deviceName, isFSResource);
		request(result, operation, new JSONObject());
		return result;
	}

	/**
	 * Sends the operation for the result's device and resource to the tracing service and waits
	 * for the answer; the answer's status and step go into the result.
	 * 
	 * @return the answer, or null if there is none (the result holds the internal error)
	 */
	private JSONObject request(final GenericTraceOperationResult result, final EOPTYPE operation,
			final JSONObject parameters) {
		// The operation's EOPTYPE value is both the id of the sent message and the id the listener
		// waits for.
		final int messageId = EOPTYPE.getValue(operation);
		result.setOperationIndex(messageId);
		// Device and resource are added to the caller's parameter object, as FS for the FS
		// resource and ST otherwise.
		parameters.put(TraceServiceMessage.PARA_DEVICE_NAME, result.getDeviceName()).put(TraceServiceMessage.PARA_RESOURCE,
				result.isFSResource() ? "FS" : "ST"); //$NON-NLS-1$ //$NON-NLS-2$
		final CountDownLatch answered = new CountDownLatch(1);
		// A one-element array, so the anonymous listener can hand the answer text out.
		final String[] answer = new String[1];
		final IListener listener = new IListener() {
			@Override
			public void receive(final IMessage message) {
				// Messages with other ids are ignored, so the wait goes on until the matching
				// answer arrives or the timeout passes.
				if (message.getID() == messageId) {
					// Stored before the count-down, so this thread sees the text once await
					// returns.
					answer[0] = message.getContents();
					answered.countDown();
				}
			}
		};
		IService service = null;
		try {
			service = ServiceProvider.getInstance().getService(TraceServiceMessage.ID_SERVICE);
			final IMessage sent = service.send(new Message(messageId, parameters), listener);
			// A non-null reply from send with an id other than 0 means the message was not sent;
			// its contents are logged and the result gets the connection error.
			if (sent != null && sent.getID() != 0) {
				getLogger().error("Tracing request not sent: " + sent.getContents()); //$NON-NLS-1$
				result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_SOCKET_CONNECT);
				return null;
			}
			// Waits at most the timeout; on expiry the result gets the TIMEOUT status, which also
			// raises the severity to 2.
			if (!answered.await(ANSWER_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
				result.setTraceStatus(STATUS.eRESULT_TIMEOUT.ordinal());
				return null;
			}
		} catch (InterruptedException e) {
			// The interrupt flag is restored for the caller, and the result is marked cancelled
			// with a runtime error.
			Thread.currentThread().interrupt();
			result.setIsCancelledOp(true);
			result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_RUNTIME);
			return null;
		} catch (RuntimeException e) {
			// Any runtime failure while getting the service or sending is logged and reported as a
			// runtime error.
			getLogger().error("Tracing request failed", e); //$NON-NLS-1$
			result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_RUNTIME);
			return null;
		} finally {
			// The service is released on every path, including after a failed send.
			if (service != null) {
				service.release();
			}
		}
		try {
			// Reached only after the answer came; a missing status fails the parse, while a
			// missing step reads as 0.
			final JSONObject contents = new JSONObject(answer[0]);
			result.setTraceStatus(contents.getInt(TraceServiceMessage.PARA_RESP_STATUS));
			result.setTraceStep(contents.optInt(TraceServiceMessage.PARA_RESP_STEP));
			// An ABORTED answer also marks the result as cancelled, and being a non-OK status it
			// is an error too.
			if (result.getTraceStatus() == STATUS.eRESULT_ABORTED.ordinal()) {
				result.setIsCancelledOp(true);
			}
			return contents;
		} catch (JSONException e) {
			getLogger().error("Cannot read the tracing answer " + answer[0], e); //$NON-NLS-1$
			// Unreadable answer text is a parse error, and no answer is returned.
			result.setInternalError(GenericTraceOperationResult.INTERNAL_ERROR_JSON_PARSE);
			return null;
		}
	}
}
