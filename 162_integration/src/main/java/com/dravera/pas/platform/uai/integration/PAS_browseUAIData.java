/*
 * Scans the network for devices, runs the online UAI job over whatever it found, and writes the
 * device and diagnostic data as XML files into a new timestamped folder under the requested
 * directory. startCommand drives the flow in order: scan, online job, result checks, folder
 * creation, then one XML file per device and one diagnostics file. A local result flag keeps the
 * first failure message; later checks only report when nothing failed before. Files are written
 * even when a check failed, so a partial dump is still produced.
 */
package com.dravera.pas.platform.uai.integration;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.uai.export.commands.ExportUAIDataNetworkScanJob;
import com.dravera.pas.platform.uai.gui.view.commands.UAIOnlineJob;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.logic.util.xml.DiagnosticsDataXMLUtils;
import com.dravera.pas.platform.uai.model.Group;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 *
 * The goal of this class is to run the online uai job to get device info and diagnose log. 
 * Then the device info and diagnose log are stored in a timestamped folder as separate xml files.
 * 
 *
 * Sample json view:
 * {
 * "commandNamespace":"pas.server.api.uai.browseUAIData",
 * "directoryPathName": "C:\\temp",
 * }
 *
 */
public class PAS_browseUAIData extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.uai.browseUAIData";
	}

	@Override
	public Map<String,Object> inspectCommand(Map<String,Object> properties) {
		return null;
	}

	@Override
	public Map<String,Object> startCommand() {
		Activator.getLogger().debug("Start PAS_browseUAIData :: startCommand () method.");
		// Stays true until the first failed check, and every later check tests it so the earlier
		// MethodMessage is not overwritten. For example, zero scanned devices keeps "Network scan
		// found no devices" even if the online job then fails too.
		boolean result = true;
		Map<String,Object> methodResult = new HashMap<String,Object>();
		try {

			ExportUAIDataNetworkScanJob netScan = new ExportUAIDataNetworkScanJob();
			netScan.run(new NullProgressMonitor());
			ArrayList<NetworkOnlineDeviceEntry> devices = netScan.getDeviceList();

			// There is no early return here: with an empty list the online job still runs and
			// local runtime info is still written.
			if(devices.size() == 0){
				result = false;
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "Network scan found no devices, Gathering local runtime info only");
			}

			String directoryName = (String) getParamData().get("directoryPathName");

			UAIOnlineJob onlineUAIJob = new UAIOnlineJob(devices);
			onlineUAIJob.run(new NullProgressMonitor());

			if(!onlineUAIJob.hasSucceeded() && result){
				result = false;
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "PAS_browseUAIData has failed to gather UAI data");
			}

			Group deviceInfo = onlineUAIJob.getDeviceInfo();
			Group diagLog = onlineUAIJob.getDiagLogInfo();

			// Only the device group count is checked; an empty diagnostics group is still written
			// and does not change the result.
			if(deviceInfo.getGroups().size()==0  && result){
				result = false;
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "Retrieved no device info from UAI");
			}

			// The folder name is DebugData followed by the current epoch milliseconds, so repeated
			// calls get separate folders unless two run in the same millisecond.
			String timestampedDirectoryName = "DebugData"+System.currentTimeMillis();
			File dirHandle = new File(directoryName+File.separator+timestampedDirectoryName);
			dirHandle.mkdir();

			writeoutDevices(deviceInfo,  dirHandle); 
			writeoutDiagnostics(diagLog, dirHandle);

			if(result){
				methodResult.put("MethodResult", true);
				methodResult.put("MethodMessage", "Browse UAI data succeeded");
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
		}

		// Reached on success and after the InterruptedException path, so the command is marked
		// executed whether or not the run succeeded.
		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_browseUAIData :: startCommand () method.");
		return methodResult;
	}

	private static void writeoutDiagnostics(Group groups, File dirHandle) {
		Date exportDate = new Date();

		DiagnosticsDataXMLUtils.writeGroupToXMLFile(groups, dirHandle.getAbsolutePath()+File.separator+"UAI_Info_Diagnostics_"+exportDate.getTime()+".xml");
	}

	private static void writeoutDevices(Group topLevelGroups, File dirHandle) {
		// One timestamp is shared by every device file written in this call.
		Date exportDate = new Date();
		Iterator<Group> devicesForFile = topLevelGroups.getGroups().iterator();
		while(devicesForFile.hasNext()){
			Group device = devicesForFile.next();
			String fileSafeDeviceName = device.getName();

			// Every non-word character becomes an underscore, so "automation-Renesas 2" becomes
			// "automation_Renesas_2". Two device names that reduce to the same string map to the
			// same file path within one call.
			fileSafeDeviceName = fileSafeDeviceName.replaceAll("\\W", "_");

			DeviceDataXMLUtils.writeGroupToXMLFile(device, dirHandle.getAbsolutePath()+File.separator+"UAI_Info_"+fileSafeDeviceName+"_"+exportDate.getTime()+".xml");
		}
	}

	@Override
	public Map<String,Object> stopCommand(Map<String,Object>  properties) {
		return null;
	}
}
