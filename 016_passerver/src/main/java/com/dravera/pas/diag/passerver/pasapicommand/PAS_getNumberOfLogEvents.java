package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Returns information on how many events there are currently in the general log list
 * <p>
 * No parameters
 * (pas.server.api.online.diagnosticLogEvents.start).
 * <p>
 * Besides MethodResult and MethodMessage the inspect command will return a single parameter:
 *   •EventLogNumber: An integer containing the number of log lines currently in the Pilz PAS general log list.
 */
public class PAS_getNumberOfLogEvents extends AbstractDiagPASAPICommand {

	/**
	 * Non-null only between a successful start and the next stop; a second start reuses the
	 * running process.
	 */
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
	
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticLogEvents";
	}

	@Override
	public Map<String, Object> doStartCommand() {
		// Without a synchronised local runtime no process is started and the result is
		// CANNOT_GO_ONLINE.
		if(ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()) {
			if(_vwProcess == null) {
				// An empty line list is passed because only the log line count is read on inspect.
				_vwProcess = new DiagnosticListVariableWatchProcess(new ArrayList<Integer>(0));
				_vwProcessThread = new Thread(_vwProcess);
				_vwProcessThread.start();
				// Pause so the watch thread can populate the values map before the first inspect.
				sleepAndLogException();
			}
			return getResult(true, EMPTY);			
		} else {
			return getResult(false, CANNOT_GO_ONLINE);
		}
	}

	@Override
	public Map<String, Object> doInspectCommand(Map<String, Object> data) {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", EMPTY);		
		// Counts log lines, not event list entries, from the shared values map.
		methodResult.put("EventLogNumber", DiagnosticListValuesMap.getInstance().getNumberOfLogLines());
		return methodResult;
	}

	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data) {
		// The thread is interrupted first, then the process unsubscribes and is disposed; clearing
		// the field lets a later start create a new one.
		if(_vwProcessThread != null) {
			_vwProcessThread.interrupt();
		}
		if(_vwProcess != null) {
			_vwProcess.unsubscribe();
			_vwProcess.dispose();
			_vwProcess = null;
		}
		return getResult(true, EMPTY);
	}
}
