/*
 * Runs an online change for one POU on request from the API server. It resolves the POU from the
 * "poutype" parameter, backs it up, syncs the local runtime, and builds through an
 * OnlineChangeController; only a build with no error goes on to download. The outcome comes back
 * as a map, and "MethodResult" becomes true only when the controller's overall comfort-client
 * result string equals the message for 1025. Otherwise the per-client result strings are gathered
 * under "ResourceResponses". Both the build and the download are told whether the project contains
 * safe data.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ComfortClientOnlineChangeResult;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeOperationResult;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.onlinechange.OnlineChangeController;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The Class PAS_OnlineChange.
 */
public class PAS_OnlineChange extends BasePASAPICommand implements IPASAPICommand {
	

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.onlinechange";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("PAS_OnlineChange::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>();
		PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		
		//overriding the contract interface functions with no implementation
		//Only status callback are required
		IBuildSystemCallback buildSysCallback = new IBuildSystemCallback() {				
			// Tells the controller the build is never clean and never cancelled, and drops any
			// task names it reports.
			@Override
			public boolean isCleanBuild() {
				return false;
			}
			@Override
			public boolean isBuildCancelled() {
				return false;
			}
			@Override
			public void setCurrentBuildTaskName(String taskDescription) {
			}
		};
		// pou stays null when the name does not resolve; it is still passed to the build and the
		// download below, and only the backup is skipped.
		Program pou = null;
		
		//message for download error
		OnlineChangeOperationResult onlineChangeResult = null;
		String strComfortClientOnlineChangeOverallResult = "";	
		List<String> strComfortClientErrors = new ArrayList<String>();
		
		//The POU type shall be not null	
		String strPouType = (String)getParamData().get("poutype");			
		pou = ProjectNavigation.getPOUOrTypeFromName(strPouType);
				
		if (pou != null)
		{
			// backup before a download if possible
			DebugUIPlugin.getDefault().getBNRManager().performBackup(pou, null);
		}			
				
		//Sync device
		if(!ProjectSyncUtil.syncLocalRuntimeIfNecessary(false, true, false)){
			// A failed sync returns at once, before any build, with the sync-failure text in
			// "BuildError" and no "MethodMessage" entry; the command is not marked executed.
			getLogger().warn("Unable to  Synch Local Runtime");
			result.put("MethodResult", false);
			result.put("BuildError", Messages.PAS_INTERNAL_SYNC_FAIL);
			result.put("OverallDownloadStatus", "");				
			return result;
		}
		
		//Contstruct controller
		OnlineChangeController changeController = new OnlineChangeController();
		
		//set default error failure
		result.put("MethodResult", false);
		// From here on these defaults stay in place unless a later step overwrites them, so the
		// caller finds all three keys on every later return.
		result.put("BuildError", "");
		result.put("OverallDownloadStatus", "");		
		
		//Perform online change build	
		onlineChangeResult = changeController.doOnlineChangeBuild(pou,buildSysCallback,ProjectSafeDataChecker.doesProjectContainSafeData());
		// The build error text is read before the branch so that the build-failure return can hand
		// it back in "BuildError".
		String strOcProcessErrorMsg = onlineChangeResult.getOnlineChangeProcessError();		

		// A build error returns early with no download, no "ResourceResponses" entry and the
		// command not marked executed.
		if(onlineChangeResult.hasBuildError())
		{
			result.put("MethodMessage", Messages.PAS_ONLINE_CHANGE_BUILD_FAILED);
			result.put("BuildError", strOcProcessErrorMsg);
			return result;
		}		
		else if (onlineChangeResult.hasNoError())
		{
			//No error, try to do online change download			 
			onlineChangeResult = changeController.doOnlineChangeDownload(pou,ProjectSafeDataChecker.doesProjectContainSafeData());
			// The change is counted only when the download itself reports no error.
			if (onlineChangeResult.hasNoError()) 
			{
				// downloading the new application was successful.
				DebugUIPlugin.getDefault().getBNRManager().incrementOnlineChanges();
			}	
		}
			
		//Populate resource latest error message
		strOcProcessErrorMsg = onlineChangeResult.getOnlineChangeProcessError();	
		// Reached after a download attempt, or when the build result is neither a build error nor
		// error-free; in that second case these values come from the build result.
		strComfortClientOnlineChangeOverallResult = onlineChangeResult.getComfortClientOnlineChangeOverallResult();
		// This entry still holds an empty array; it is written again below once the list is
		// filled, and that later put replaces it.
		result.put("ResourceResponses",
				strComfortClientErrors
						.toArray(new String[strComfortClientErrors.size()]));

		// The command is marked executed whether or not the download succeeded, once the sync and
		// build have not failed.
		setCommandExecuted(true);
		
		// Success is judged only by comparing the overall result string with the message built for
		// 1025; any other string counts as a download failure.
		if(!strComfortClientOnlineChangeOverallResult.equals(Messages.getOnlineChangeOverallResultString(1025)))
		{
			//Error
			result.put("MethodMessage", Messages.PAS_ONLINE_CHANGE_DOWNLOAD_FAILED);
			result.put("OverallDownloadStatus", strComfortClientOnlineChangeOverallResult);						
			// Each client error's result text is copied into the list that the final
			// "ResourceResponses" array is built from.
			List<ComfortClientOnlineChangeResult> comfortClientErrors = (List) onlineChangeResult.getComfortClientErrors();
			for(ComfortClientOnlineChangeResult ccResult:comfortClientErrors)
			{
				strComfortClientErrors.add(ccResult.getResult());
			}			
		}
		else
		{					
			//Online change success				
			result.put("MethodResult", true);
			result.put("MethodMessage", Messages.PAS_ONLINE_CHANGE_BUILD_SUCEEDED);
		}	
		
		//return the latest result
		result.put("ResourceResponses",
				strComfortClientErrors
						.toArray(new String[strComfortClientErrors.size()]));
		getLogger().debug("PAS_OnlineChange::startCommand() - Finish.");
		return result;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
	/**
	 * Fetches the logger from the platform plugin on each call instead of keeping it in a field.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_OnlineChange.class);
	}
	
}
