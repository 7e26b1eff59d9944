package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request diagnostic data of specified lines in the PAS event list.
 * Inspection data must be read repeatedly at sufficiently short intervals depending on the expected rate of change 
 * in event list occurrence.  
 * 
 * <p>
 * <p>Parameters:</p>
 * <lu>	•LineNumbers: An integer array containing the requested line numbers of the PAS event list. Lines will be in the range 1..num_events. 
 * At most the first 25 line numbers are evaluated.</lu>
 * <p>
 * (pas.server.api.online.inspectDiagnosticListLines.start).
 * <p>
 * The inspect command will return several results:
 * <li>•MethodResult: Boolean. True if successful.
 * <br/> •MethodMessage: An empty string.
 * <br/> •EventListNoAlarms: An integer containing the number of alarms currently in the Pilz PAS event list.
 * <br/> •EventListNoInfo: An integer containing the number of informations currently in the Pilz PAS event list.
 * <br/> •EventListNoWarnings:  An integer containing the number of warnings currently in the Pilz PAS event list.
 * <br/> •ListOfDiagnostics: A list of maps containing details for each of the diagnostic events specified 
 * by the ‘LineNumbers’.
 * </li>
 */
public class PAS_inspectDiagnosticListLines extends
		AbstractDiagPASAPICommand {

	/**
	 * Created on the first successful start and cleared on stop; line numbers are fixed at that
	 * start.
	 */
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
	
	public String getCommandNamespace() {
		return "pas.server.api.online.inspectDiagnosticListLines";
	}

	@Override
	public Map<String, Object> doStartCommand() {
		if(ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()) {
			if(_vwProcess == null) {
				@SuppressWarnings("unchecked")
				List<Integer> lineNumbers = (List<Integer>)getParamData().get("LineNumbers");
				// The watch process receives the same line numbers that inspect later reads.
				_vwProcess = new DiagnosticListVariableWatchProcess(lineNumbers);			
				_vwProcessThread = new Thread(_vwProcess);
				_vwProcessThread.start();
				// Pause so the watch thread can deliver values before the first inspect.
				sleepAndLogException();
			}
			return getResult(true, EMPTY);			
		} else {
			return getResult(false, CANNOT_GO_ONLINE);
		}
	}

	@Override
	public Map<String, Object> doInspectCommand(Map<String, Object> data) {
		// Initial capacity for the six result entries.
		Map<String, Object> methodResult = new HashMap<String, Object>(10);
		List<Map<String, Object>> listOfDiags = null;
		// Diagnostics are collected before the counts, so the list and the counts can come from
		// slightly different moments.
		listOfDiags = getSubscribedDiagnostics();
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", EMPTY);		
		methodResult.put("EventListNoAlarms", DiagnosticListValuesMap.getInstance().getNumberOfAlarms());
		methodResult.put("EventListNoInfo", DiagnosticListValuesMap.getInstance().getNumberOfInfo());
		methodResult.put("EventListNoWarnings", DiagnosticListValuesMap.getInstance().getNumberOfWarnings());
		methodResult.put("ListOfDiagnostics", listOfDiags);
		return methodResult;
	}

	/**
	 * Reads LineNumbers from the parameters on each call; a missing key makes the loop fail with a
	 * NullPointerException.
	 */
	private List<Map<String, Object>> getSubscribedDiagnostics() {
		@SuppressWarnings("unchecked")
		List<Integer> lineNumbers = (List<Integer>)getParamData().get("LineNumbers");
		List<Map<String, Object>> arrayGeneralisedDiagnostics = new ArrayList<Map<String, Object>>();
		int counter = 0;
		for (Integer lineNumber : lineNumbers)
		{
			// at most 25 lines are returned
			if (counter == 25) break;
			// line numbers are 1-based, the diagnostic index is 0-based
			arrayGeneralisedDiagnostics.add(getGeneralisedDiagnostic(lineNumber-1));
			// Only entries actually added are counted, so the 26th and later line numbers are
			// ignored; e.g. 30 numbers give 25 maps.
			counter++;
		}
		return arrayGeneralisedDiagnostics;
	}

	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data) {
		// Stop interrupts the thread, then unsubscribes and disposes the process; calling stop
		// without start is a no-op.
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
