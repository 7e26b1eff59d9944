package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The PAS event list can be monitored to determine if a new event has just occurred. 
 * This helps to synchronise the API side and the device side.
 * <p>
 * The command must be stopped with a Stop call. There are no parameters.
 * (pas.server.api.online.diagnosticListEvents.start).
 * <p>
 * Besides MethodResult and MethodMessage the inspect command will return a single parameter:
 *   •EventListNumber: An integer containing the number of events currently in the Pilz PAS event list
 */
public class PAS_getNumberOfListEvents extends AbstractDiagPASAPICommand {

	/**
	 * One watch process per command object; it is non-null only between a successful start and the
	 * next stop.
	 */
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
	
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticListEvents";
	}

	@Override
	public Map<String, Object> doStartCommand() {
		// When the local runtime cannot be synchronised, no watch process is started and the call
		// fails with CANNOT_GO_ONLINE.
		if(ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()) {
			// A repeated start while a process is running starts no second thread and still
			// reports success.
			if(_vwProcess == null) {
				// An empty line list means no individual lines are requested; only the list counts
				// are needed here.
				_vwProcess = new DiagnosticListVariableWatchProcess(new ArrayList<Integer>(0));
				_vwProcessThread = new Thread(_vwProcess);
				_vwProcessThread.start();
				// Gives the new watch thread time to fill the values map before the caller
				// inspects.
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
		// Reads the shared values map, so the count can include data from another command's watch
		// process.
		methodResult.put("EventListNumber", DiagnosticListValuesMap.getInstance().getNumberOfDiagnostics());
		return methodResult;
	}

	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data) {
		// Interrupt comes before unsubscribe and dispose so the thread stops working on a process
		// that is being torn down.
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
