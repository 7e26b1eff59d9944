/*
 * Serves the server API request for the eight remedy actions of one diagnostic chosen by its
 * index. After synchronising the local runtime, doStartCommand starts a
 * DiagnosticListVariableWatchProcess on its own thread if none runs. It then stores the Index
 * parameter and asks the process to subscribe to that diagnostic's actions, pausing after each
 * step. doInspectCommand reads the actions for the stored index from the DiagnosticListValuesMap
 * singleton, and doStopCommand stops the process and drops it. Inspect must follow a successful
 * start, because both _vwProcess and _indexDiagNumber are set there.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.HashMap;
import java.util.Map;

public class PAS_getDiagnosticListRemedyByIndex extends AbstractDiagPASAPICommand {
	
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
	private int _indexDiagNumber;
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticListRemedyByIndex";
	}

	@Override
	public Map<String, Object> doStartCommand() {
		if (ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()) {
			if (_vwProcess == null ) 
			{
				_vwProcess  = new DiagnosticListVariableWatchProcess();
				_vwProcessThread = new Thread(_vwProcess);
				_vwProcessThread.start();
				sleepAndLogException();
			}
			// Index must be supplied as an Integer. It is passed unchanged, with the true flag, to
			// the subscription, while the row-based commands pass a row number with false.
			_indexDiagNumber= (int)this.getParamData().get("Index");
			
			_vwProcess.updateSubscriptionForActions(_indexDiagNumber,true);
			sleepAndLogException();
			return getResult(true, EMPTY);				
		} else {
			return getResult(false, CANNOT_GO_ONLINE);
		}
	}

	@Override
	public Map<String, Object> doInspectCommand(Map<String, Object> data) {

		Map<String,Object> arrayGeneralisedDiagnosticList= getSubscribedDiagnostics();
		
		Map<String,Object> methodResult=new HashMap<String,Object>();
		
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", EMPTY);
    	methodResult.put("ListOfActions", arrayGeneralisedDiagnosticList);
    	// Eight actions times nine fields give 72 keys, so 72 / 9 reports 8 actions; integer
    	// division drops any remainder.
    	methodResult.put("NumberOfActions", arrayGeneralisedDiagnosticList.size() / 9);
    	
    	
		return methodResult;
	}

	/**
	 * Values are stored exactly as getActionStringValueByIndexOfDiag returns them, with no
	 * substitute for empty strings.
	 */
	private Map<String,Object> getSubscribedDiagnostics() {
		Map<String,Object>  generalisedDiagnostic= new HashMap<String,Object>();
				
		for 	(int j=0; j<8; j++ ) {
			generalisedDiagnostic.put("EventListAction" + j+ "Description",
					DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Description"));
			generalisedDiagnostic.put("EventListAction" + j+ "ScopeNo",
					DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "ScopeNo"));
			generalisedDiagnostic.put("EventListAction" + j + "Scope",
					DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Scope"));
			generalisedDiagnostic.put("EventListAction" + j + "ResponsibilityNo",
					DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "ResponsibilityNo"));
			generalisedDiagnostic.put("EventListAction" + j + "Responsibility",
					DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Responsibility"));
			
			generalisedDiagnostic.put( "EventListAction" + j + "Location:Address",
					DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Location:Address"));
			generalisedDiagnostic.put("EventListAction" + j + "Location:EquipmentId" ,
					DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Location:EquipmentId"));
			// The output key is Location:DeviceName, while the value is read using the
			// Location:Device field name.
			generalisedDiagnostic.put( "EventListAction" + j + "Location:DeviceName",
					DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Location:Device"));
			generalisedDiagnostic.put( "EventListAction" + j + "Location:Description" ,
					DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Location:Description"));
		}
			
	
		generalisedDiagnostic.remove(null); // remove incorrect key
		return generalisedDiagnostic;
	}

	
	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data) {
		// Interrupt the thread first, then unsubscribe and dispose, and finally set _vwProcess to
		// null so the next start creates a new process and thread.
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
	
}
