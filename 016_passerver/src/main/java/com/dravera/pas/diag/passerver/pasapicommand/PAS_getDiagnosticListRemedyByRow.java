/*
 * Serves the server API request for the remedy actions of the diagnostic in a given one-based row
 * of the diagnostic list. doStartCommand synchronises the local runtime and starts a
 * DiagnosticListVariableWatchProcess on its own thread if none runs. It stores the RowNumber
 * parameter and subscribes to that row's actions. doInspectCommand converts the row to an index
 * and reads the diagnostic's DID and eight actions from the DiagnosticListValuesMap singleton.
 * doStopCommand shuts the process down, logging each step, and inspect reads the row stored by
 * start.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.HashMap;
import java.util.Map;

public class PAS_getDiagnosticListRemedyByRow extends AbstractDiagPASAPICommand {
	
	private int _rowNumber;
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticListRemedyByRow";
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
			// RowNumber must be an Integer. No pause follows this subscription call; only a
			// freshly started thread is followed by a wait.
			_rowNumber= (int)this.getParamData().get("RowNumber");
			
			
			_vwProcess.updateSubscriptionForActions(_rowNumber,false);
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
    	// The map holds EventListDid plus 72 action keys, 73 entries in all; 73 / 9 still gives 8
    	// because integer division drops the extra entry.
    	methodResult.put("NumberOfActions", arrayGeneralisedDiagnosticList.size() / 9);
    	
		return methodResult;
	}

	private Map<String,Object> getSubscribedDiagnostics() {
		Map<String,Object>  generalisedDiagnostic= new HashMap<String,Object>();
		int indexNumber= this._rowNumber-1; // row numbers start at 1, indices at 0
		String defaultValue="---";
		// The DID is stored exactly as returned, without the --- default that the action fields
		// use.
		generalisedDiagnostic.put("EventListDid", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(indexNumber, "DID"));
				
		// For row 3 the index is 2, and the keys run from EventListAction0Description to
		// EventListAction7Location:Description.
		for 	(int actionNr=0; actionNr<8; actionNr++ ) {
			generalisedDiagnostic.put("EventListAction" + actionNr+ "Description",
					getValue(indexNumber, actionNr,"Description", defaultValue));
			generalisedDiagnostic.put("EventListAction" + actionNr+ "ScopeNo",
					getValue(indexNumber, actionNr,"ScopeNo", defaultValue));
			generalisedDiagnostic.put("EventListAction" + actionNr + "Scope",
					getValue(indexNumber, actionNr,"Scope", defaultValue));
			generalisedDiagnostic.put("EventListAction" + actionNr + "ResponsibilityNo",
					getValue(indexNumber, actionNr,"ResponsibilityNo", defaultValue));
			generalisedDiagnostic.put("EventListAction" + actionNr + "Responsibility",
					getValue(indexNumber, actionNr,"Responsibility", defaultValue));
			
			generalisedDiagnostic.put( "EventListAction" + actionNr + "Location:Address",
					getValue(indexNumber, actionNr,"Location:Address", defaultValue));
			generalisedDiagnostic.put("EventListAction" + actionNr + "Location:EquipmentId" ,
					getValue(indexNumber, actionNr,"Location:EquipmentId", defaultValue));
			// The output key is Location:DeviceName while the value comes from the Location:Device
			// field.
			generalisedDiagnostic.put( "EventListAction" + actionNr + "Location:DeviceName",
					getValue(indexNumber, actionNr,"Location:Device", defaultValue));
			generalisedDiagnostic.put( "EventListAction" + actionNr + "Location:Description" ,
					getValue(indexNumber, actionNr,"Location:Description", defaultValue));
		}
		generalisedDiagnostic.remove(null); // remove incorrect key
		return generalisedDiagnostic;
	}
	
	/**
	 * Replaces an empty action value with the given default; every call in this class passes ---.
	 */
	private String getValue(int indexNumber, int actionNr, String key , String defaultIfEmpty) {
		String value= DiagnosticListValuesMap.getInstance().getActionStringValue(indexNumber, actionNr, key);
		return value.isEmpty() ? defaultIfEmpty : value;
	}

	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data) {
		// The thread is interrupted before the process is unsubscribed, disposed and set to null,
		// so the next start launches a new watch process.
		if (_vwProcessThread != null) {
			_vwProcessThread.interrupt();
		}
		if (_vwProcess != null) {
			Activator.getLogger().debug("unsubscribing from variable watch");
			_vwProcess.unsubscribe();
			Activator.getLogger().debug("unsubscribed from variable watch");
			_vwProcess.dispose();
			Activator.getLogger().debug("nulling variable watch process");
			_vwProcess = null;
			Activator.getLogger().debug("Done stopping");
		}
		return getResult(true, EMPTY);
	}

	
	
}
