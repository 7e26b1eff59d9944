/*
 * Answers an API request for the online changes currently active. A
 * GetActiveOnlineChangesController gathers the results, and startCommand turns them into
 * "MethodResult", "MethodMessage" and an "ActiveOnlineChangeInfo" array of formatted per-POU-type
 * entries. A device connection error yields an empty array, while a general error still returns
 * whatever entries the controller reported. Only the success path sets "MethodResult" to true and
 * marks the command executed.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ActiveOnlineChangesResults;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.PouTypeActiveOnlineChangeInfo;
import com.dravera.pas.iec1131.logic.onlinechange.GetActiveOnlineChangesController;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The Class PAS_ShowActiveOnlineChanges.
 */
public class PAS_ShowActiveOnlineChanges extends BasePASAPICommand implements IPASAPICommand {
	

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.showactiveonlinechanges";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("PAS_ShowActiveOnlineChanges::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>();
		ActiveOnlineChangesResults activeOnlineChangesResults;
		
		//Contstruct controller
		GetActiveOnlineChangesController getActiveOnlineChangesController = new GetActiveOnlineChangesController();		
		activeOnlineChangesResults = getActiveOnlineChangesController.showActiveOnlineChanges();
		
		//Populate response
		Collection<String> comfortClientResultEntries = new ArrayList<String>();
		Collection<PouTypeActiveOnlineChangeInfo> pouTypeActiveOnlineChangeInfoList = null;
		

		// Starts as failure, so both error branches only need to set the message.
		result.put("MethodResult", false);
		// The connection error is checked first, so it wins over a general error; this branch
		// leaves the list null, which gives an empty array below.
		if(activeOnlineChangesResults.isDeviceProjectConnectionError())
		{
			//Error, device connection error
			result.put("MethodMessage", Messages.PAS_SHOW_ACTIVE_ONLINE_CHANGES_FAILED + " : " + Messages.PAS_DEVICE_PROJ_NOT_REACHABLE);					
		}
		else if(activeOnlineChangesResults.getGeneralError()!=null && !activeOnlineChangesResults.getGeneralError().isEmpty())
		{
			//Error, build error or other general error
			result.put("MethodMessage", Messages.PAS_SHOW_ACTIVE_ONLINE_CHANGES_FAILED + " : " + activeOnlineChangesResults.getGeneralError());
			
			//when build error occurs result error report in the result list
			pouTypeActiveOnlineChangeInfoList = activeOnlineChangesResults.getActiveOnlineChangeResults();
		}
		else
		{					
			//success				
			result.put("MethodResult", true);
			result.put("MethodMessage", Messages.PAS_SHOW_ACTIVE_ONLINE_CHANGES_SUCEEDED);			
			pouTypeActiveOnlineChangeInfoList = activeOnlineChangesResults.getActiveOnlineChangeResults();
			// Only success marks the command executed; both error branches leave it unset.
			setCommandExecuted(true);
		}	
		
		// The list is null only on the connection-error path; otherwise each entry becomes its
		// formatted text, in the order the collection yields them.
		if(pouTypeActiveOnlineChangeInfoList!= null)
		{
		  for(PouTypeActiveOnlineChangeInfo pouTypeActiveOnlineChangeInfo: pouTypeActiveOnlineChangeInfoList)
		  {
		  	String resultEntry = pouTypeActiveOnlineChangeInfo.getFormatedInfo();
		  	comfortClientResultEntries.add(resultEntry);
		  }
		}
		// The key is present on every path, as an empty array when nothing was collected.
		result.put("ActiveOnlineChangeInfo", comfortClientResultEntries.toArray(new String[comfortClientResultEntries.size()]));
		
		getLogger().debug("PAS_ShowActiveOnlineChanges::startCommand() - Finish.");
		return result;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_ShowActiveOnlineChanges.class);
	}
	
}
