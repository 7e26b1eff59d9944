/*
 * Serves the server API request for the remedy actions of one diagnostic chosen by index, but
 * subscribes through the diagnostic's row number instead of the index. doStartCommand synchronises
 * the local runtime and starts a DiagnosticListVariableWatchProcess on its own thread if none
 * runs. It converts the Index parameter to a row number through DiagnosticListValuesMap and
 * subscribes to that row's actions. doInspectCommand reads the eight actions back by index, and
 * doStopCommand interrupts the thread and unsubscribes and disposes the process. Inspect reuses
 * the index stored by start, so the calls must come in that order.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.HashMap;
import java.util.Map;

public class PAS_getDiagnosticListRemedyByIndexWorkAround extends AbstractDiagPASAPICommand {
	
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
	private int _indexDiagNumber;
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticListRemedyByIndexWorkAround";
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
			_indexDiagNumber= (int)this.getParamData().get("Index");
			// getDiagRowNumber returns -1 when the index has no row. In that case start fails with
			// a message naming the index, for example Failed to get a RowNumber for Diagnostic
			// Index Number:12, and no subscription is made.
			int rowNumber = DiagnosticListValuesMap.getInstance().getDiagRowNumber(_indexDiagNumber);
			if (rowNumber != -1 ) {
				// Subscription goes by row with the false flag, as in
				// PAS_getDiagnosticListRemedyByRow, while the values below are still read by
				// index.
				_vwProcess.updateSubscriptionForActions(rowNumber,false);
				sleepAndLogException();
				return getResult(true, EMPTY);				
			} else {
				return getResult(false, "Failed to get a RowNumber for Diagnostic Index Number:" 
							+ _indexDiagNumber);
			}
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
    	// With all 72 action keys present, 72 / 9 reports 8 actions.
    	methodResult.put("NumberOfActions", arrayGeneralisedDiagnosticList.size() / 9);
    	
		return methodResult;
	}

	private Map<String,Object> getSubscribedDiagnostics() {
		Map<String,Object>  generalisedDiagnostic= new HashMap<String,Object>();
				
		// Each pass writes nine keys for action j, from EventListAction0Description through
		// EventListAction0Location:Description for j = 0.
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
			// The key is named Location:DeviceName although the field read is Location:Device.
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
		// Shutdown order is interrupt, unsubscribe, dispose, then set _vwProcess to null, so a
		// later start builds a fresh process and thread.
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
