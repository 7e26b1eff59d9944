/*
 * Exports UAI data for scanned network devices into a given directory, optionally limited to
 * device names listed in the request. startCommand scans first, narrows the scan result to the
 * requested names, runs the export job on the chosen list, and sets MethodResult and MethodMessage
 * from the first failure seen. The project active at entry is captured before any job runs and
 * reactivated in a finally block, so every path through the try ends by restoring it.
 */
package com.dravera.pas.platform.uai.integration;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.uai.export.commands.ExportUAIDataJob;
import com.dravera.pas.platform.uai.export.commands.ExportUAIDataNetworkScanJob;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 *
 * Concrete class of PASAPICommand for the export of UAI data
 * 
 *
 * Sample json view:
 * {
 * "commandNamespace":"pas.server.api.uai.exportUAIData",
 * "directoryPathName": "C:\\temp",
 * "devices": [
 *             "automation-Renesas 2"
 *            ]
 * }
 *
 */
public class PAS_exportUAIData extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.uai.exportUAIData";
	}

	@Override
	public Map<String,Object> inspectCommand(Map<String,Object> properties) {
		return null;
	}

	@Override
	public boolean initialise(Map<String,Object> properties, IPASAPIManager pasApiManager) {
		return super.initialise(properties, pasApiManager);
	}

	@SuppressWarnings({ "null", "unchecked" })
	@Override
	public Map<String,Object> startCommand() {		
		
		Activator.getLogger().debug("Start PAS_exportUAIData :: startCommand () method.");
    	Map<String,Object> methodResult = new HashMap<String,Object>();

    	boolean result = true;
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		 try {
			
            ExportUAIDataNetworkScanJob netScan = new ExportUAIDataNetworkScanJob();
			netScan.run(new NullProgressMonitor());
			// Optional: null or an empty list means every scanned device is exported. The cast is
			// unchecked, so the entries are assumed to be strings.
			List<String> expectedDevices = (List<String>)getParamData().get("devices");
			ArrayList<NetworkOnlineDeviceEntry> devices = netScan.getDeviceList();

			if(devices.size() == 0){
				result = false;
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "Network scan found no devices, Exporting local runtime info only");
			} else if(expectedDevices != null && !expectedDevices.isEmpty()){
					ArrayList<NetworkOnlineDeviceEntry> matchingDevices = new ArrayList<NetworkOnlineDeviceEntry>();
					// A working copy of the requested names, where each name is removed once
					// matched. Each name can therefore claim at most one device.
					List<String> unmatchingDevices = new ArrayList<String>(expectedDevices);
					
					for (NetworkOnlineDeviceEntry device : devices) {
						for (Iterator<String> pIter = unmatchingDevices.iterator(); pIter.hasNext();) {
							String expected = pIter.next();
							
							// The comparison ignores case, and the break stops at the first
							// matching name, so each scanned device is claimed by at most one
							// name.
							if(expected.equalsIgnoreCase(device.getDeviceName())){
								matchingDevices.add(device);
								pIter.remove();
								
								break;
							}
						}
					}
					
					// Succeeds only when every requested name matched. For example, requesting
					// ["A","a"] with one scanned device "A" gives one match against two names, so
					// the command fails and reports [a].
					if(matchingDevices.size() == expectedDevices.size() ){
						devices = matchingDevices;
						
					} else {
						result = false;
						methodResult.put("MethodResult", false);
						methodResult.put("MethodMessage", "Selected devices not found: " + unmatchingDevices);
					}
			}
			 
			String directoryName = (String) getParamData().get("directoryPathName");
			// Receives the full scan, the matched subset, or the full scan after a mismatch,
			// depending on the branch taken above.
			ExportUAIDataJob exportUAIJob = new ExportUAIDataJob(directoryName, devices, false, true);
			exportUAIJob.run(new NullProgressMonitor());
			
			if(!exportUAIJob.hasSucceeded() && result){
				result = false;
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "Export UAI data failed");
			}
			

			if(result){
			
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "Export UAI data succeeded");
			}

		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Network scan failed");
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Network scan failed");
		} finally {
		
			// Null when no project was active at entry, and then nothing is reactivated. A failed
			// reactivation is wrapped in a RuntimeException, which replaces the normal return and
			// skips setCommandExecuted.
			if(activeProject != null){
				try {
					PlatformLogicPlugin.getProjectManager().activateProject(activeProject);
				} catch (PASException pe) {
					ExceptionLogger.logException(pe);
					throw new RuntimeException(pe);
				}
			}
		}

		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_exportUAIData :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String,Object> stopCommand(Map<String,Object>  properties) {
		return null;
	}

}
