package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request diagnostic data of all events in the PAS event list.
 * 
 * <p>Optional parameters:</p>
 * <lu>		- commandTimeoutValue: A long value in milliseconds; the start command waits at most this time 
 *			for the watch process thread.
 * </lu><lu>	- sleepTime: This will tell the api to wait for the specified time in milliseconds(int) before proceeding with 
 * 			the next command. If no sleepTime param is supplied, a default of 5 seconds is used.
 * </lu>
 * <p>
 * (pas.server.api.online.diagnosticList.start).
 * <p>
 * The inspect command will return several results:
 * <lu>	MethodResult: Boolean. True if successful.</lu>
 * <lu>	MethodMessage: An empty string.</lu>
 * <lu>	EventListNoAlarms: An integer containing the number of alarms currently in the Pilz PAS event list.</lu>
 * <lu>	EventListNoInfo: An integer containing the number of information messages currently in the Pilz PAS event list.</lu>
 * <lu>	EventListNoWarnings: An integer containing the number of warnings 
 * currently in the Pilz PAS event list.</lu>
 * <lu>	ListOfDiagnostics: A list of maps containing details for each of the diagnostic events in the event list.
 * </lu>
 */
public class PAS_startDiagnosticList extends AbstractDiagPASAPICommand {

	/**
	 * Non-null only between a successful start and the next stop.
	 */
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
	
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticList";
	}

	@Override
	public Map<String, Object> doStartCommand() {
		// Without a synchronised runtime no process starts and CANNOT_GO_ONLINE is returned.
		if(ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()) {
			if(_vwProcess == null) {
				// No line list is given, so the whole event list is watched.
				_vwProcess = new DiagnosticListVariableWatchProcess();
				_vwProcessThread = new Thread(_vwProcess);
				_vwProcessThread.start();
			if (getParamData().containsKey("commandTimeoutValue")) {
				try {
					// Waits at most the given time in milliseconds for the thread to finish; the
					// value must be a Long or the cast fails. An interrupt is logged and the start
					// continues.
					_vwProcessThread.join((Long)getParamData().get("commandTimeoutValue"));
				} catch (InterruptedException e) {
					ExceptionLogger.logException(e);
				}
			}
			if (getParamData().containsKey("sleepTime")) {
				// The sleep runs even after a join, so the total wait is join time plus sleep
				// time; e.g. 2000 and 1000 give up to 3 seconds.
				sleepAndLogException((Integer)getParamData().get("sleepTime"));
			} else {
				// Default pause of 5000 ms when no sleepTime is given.
				sleepAndLogException(5000);
			}
			}
			return getResult(true, EMPTY);			
		} else {
			return getResult(false, CANNOT_GO_ONLINE);
		}

	}

	@Override
	public Map<String, Object> doInspectCommand(Map<String, Object> data) {
		List<Map<String, Object>> arrayGeneralisedDiagnosticList = null;				
		arrayGeneralisedDiagnosticList = getSubscribedDiagnostics();

		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", EMPTY);

		methodResult.put("ListOfDiagnostics", arrayGeneralisedDiagnosticList);
		methodResult.put("EventListNoAlarms", DiagnosticListValuesMap.getInstance().getNumberOfAlarms());
		methodResult.put("EventListNoInfo", DiagnosticListValuesMap.getInstance().getNumberOfInfo());
		methodResult.put("EventListNoWarnings", DiagnosticListValuesMap.getInstance().getNumberOfWarnings());
		return methodResult;	}

	private List<Map<String, Object>> getSubscribedDiagnostics() {
		List<Map<String, Object>> arrayGeneralisedDiagnostics = new ArrayList<Map<String, Object>>();

		// Index 0 to count-1; the count is read again on each pass, so a list that shrinks during
		// the loop is not overrun by the bound.
		for (int i = 0; i < DiagnosticListValuesMap.getInstance().getNumberOfDiagnostics(); i++) {
			arrayGeneralisedDiagnostics.add(getGeneralisedDiagnostic(i));
		}
		return arrayGeneralisedDiagnostics;
		}

	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data) {
		if(_vwProcessThread != null) {
			_vwProcessThread.interrupt();
		}
		if(_vwProcess != null) {
			_vwProcess.unsubscribe();
			// This command calls clean rather than dispose, unlike the other list commands.
			_vwProcess.clean();
			_vwProcess = null;
		}
		return getResult(true, EMPTY);
	}
}
