/*
 * Serves the server API request for the details of every diagnostic in the diagnostic list,
 * including up to eight actions each. Once the local runtime is synchronised, doStartCommand
 * starts a DiagnosticListVariableWatchProcess on its own thread and waits. doInspectCommand then
 * reads the shared DiagnosticListValuesMap singleton, asking the watch process for each
 * diagnostic's actions before reading them. doStopCommand interrupts the thread, then unsubscribes
 * and disposes the process. Inspect relies on start having created _vwProcess.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets the details, including the actions, of all diagnostics in the diagnostic list.
 */
public class PAS_getDiagnosticListDetails extends AbstractDiagPASAPICommand {

	
	private static final String DEFAULT_VALUE = "---";
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
		
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticListDetails";
	}

	
	@Override
	public Map<String, Object> doStartCommand() {
		if (ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()) {
			// A repeated start on the same command reuses the running watch process instead of
			// launching another thread; only a new process is followed by the 2000 ms pause.
			if (_vwProcess == null ) 
			{
				_vwProcess  = new DiagnosticListVariableWatchProcess();
				_vwProcessThread = new Thread(_vwProcess);
				_vwProcessThread.start();
				sleepAndLogException(2000);
			} 
			return getResult(true, EMPTY);				
		} else {
			return getResult(false, CANNOT_GO_ONLINE);
		}
		
	}

	@Override
	public Map<String, Object> doInspectCommand(Map<String, Object> data) {
		List<Map<String,Object>> arrayGeneralisedDiagnosticList= getSubscribedDiagnostics();
		
		Map<String,Object> methodResult=new HashMap<String,Object>();
		
		
		methodResult.put("MethodResult", Boolean.TRUE);
		
    	
    	methodResult.put("ListOfDiagnostics", arrayGeneralisedDiagnosticList);
    	return methodResult;
	}

	/**
	 * Collects the details of every diagnostic, requesting the actions of each one in turn.
	 */
	private List<Map<String,Object>> getSubscribedDiagnostics() {
		List<Map<String,Object>> generalisedDiagnostic= new ArrayList<Map<String,Object>>();
		DiagnosticListValuesMap listHelper= DiagnosticListValuesMap.getInstance();
		int diagnostics= listHelper.getNumberOfDiagnostics();	
		for (int indexNumber=0; indexNumber < diagnostics; indexNumber++) {
			Map<String, Object> diagnosticDetails = getGeneralisedDiagnostic(indexNumber); // add all information about diagnostics besides actions
			// Actions are requested by row number, which is the zero-based index plus one. Each
			// request sleeps 5000 ms, so a list of 4 diagnostics takes at least 20 s.
			requestActions(indexNumber + 1);
			// Each of the 8 action slots gets one key per action field, for example
			// EventListAction3Scope. That adds 72 keys per diagnostic to those from
			// getGeneralisedDiagnostic.
			for (int actionNr =0 ; actionNr < 8 ; actionNr++) {
				for (String actionField : getActionFields() ) {
					diagnosticDetails.put( 
							String.format("%s%d%s", "EventListAction", actionNr, actionField), getValue(indexNumber, actionNr,actionField));				
				}
			}

			generalisedDiagnostic.add(diagnosticDetails);
			
		}
		return generalisedDiagnostic;
	}
	
	private void requestActions(int rowNumber) {
		_vwProcess.updateSubscriptionForActions(rowNumber,false);
		sleepAndLogException(5000);
	}
	
	private String getValue(int indexNumber, int actionNr, String key) {
		String value= DiagnosticListValuesMap.getInstance().getActionStringValue(indexNumber, actionNr, key);
		// Empty values become ---, so callers never receive an empty string for an action field.
		return value.isEmpty() ? DEFAULT_VALUE : value;
	}
	


	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data) {
		// The thread is interrupted before the process is unsubscribed and disposed; setting
		// _vwProcess to null lets a later start create a fresh process.
		if (_vwProcessThread != null) {
			_vwProcessThread.interrupt();
		}
		if (_vwProcess != null) {
			_vwProcess.unsubscribe();
			_vwProcess.dispose();
			_vwProcess = null;
		}
		return getResult(true, EMPTY);
	}

		/**
		 * Nine field names, used in this order to build each action key; the Location entries keep
		 * their colon inside the key.
		 */
		public static String[] getActionFields() {
			return new String[] {"Description", "ScopeNo", "Scope", 
					"ResponsibilityNo", "Responsibility",
					"Location:Address", "Location:Device", "Location:Description", "Location:EquipmentId"};
		}
	
}
