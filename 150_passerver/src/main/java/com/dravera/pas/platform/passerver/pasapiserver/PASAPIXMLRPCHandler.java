package com.dravera.pas.platform.passerver.pasapiserver;
import com.dravera.pas.platform.communication.service.AdminClient;
import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;

/**
 * XML-RPC entry points that look up a named API command, run it with its
 * parameters, and report the outcome, along with helpers that read the
 * variable-watch test results.
 */
public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler {

	/**
	 * The programming toolset API manager.
	 */
	private IPASAPIManager _pasAPIManager = null;
	
	public static final String DEVICE_NAME		= "DeviceName";
	public static final String ISFS				= "isFS";
	public static final String BOOL_ISFS		= "IsFSResource";
	public static final String REL_FOL_PATH		= "RelFolPath";
	public static final String ROOT_KEY			= "LocalRootDestDir";
	public static final String TRACE_RULE_NAMES	= "TraceRuleNames";
	public static final String LOCAL_DEST_DIR	= "LocalDestDir";
	private final String TRACE_START_DATE       = "TraceStartDate";
	private final String TRACE_END_DATE         = "TraceEndDate";
	
	private static final int DEFAULT_SNTP_PORT = 123;
	
	
	/**
	 * Constructor for the class that takes a instance on the PAS API Manager.
	 * @param pasAPIManager Reference to the PAS API Manager
	 */
	public PASAPIXMLRPCHandler(IPASAPIManager pasAPIManager) {
		
		this._pasAPIManager = pasAPIManager;
	}
	
	/**
	 * Stops the current network scan.
	 * @return {@link IPASAPICommand#startCommand()}
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_StopNetworkOnline () {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_StopNetworkOnline () method.");
		
		/*
		 * Find the command handler
		 */
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.online.stopnetworkonline");
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_StopNetworkOnline - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_StopNetworkOnline - Could not find command.");
			return methodResult;
		}
	
		/*
		 * Create dummy data
		 */
		Map<String, Object> data = new HashMap<String, Object>();
	
		command.initialise(data, this._pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_StopNetworkOnline () method.");

		return result;
	}
		
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_buildRuntimeXML(String runtimeLocation) {

		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildRuntimeXML() - Start.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.buildRuntimeXML");
		Map<String, Object> result = new HashMap<String, Object>();
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildRuntimeXML() - Could not find pas.server.api.offline.buildRuntimeXML");
			result.put("MethodResult", false);
			result.put("MethodMessage","Could not find pas.server.api.offline.buildRuntimeXML");
		} else {
	
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("RuntimeLocation", runtimeLocation);
	
			command.initialise(paramData, this._pasAPIManager);
			
			result = command.startCommand();
		}

		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildRuntimeXML() - Finish.");
		
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_buildRuntimeXML () {
		return PAS_buildRuntimeXML(null);
	}

	
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_compareRuntimeXML(String stableXmlsDir, String compareOutputFile) {

		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_compareRuntimeXML() - Start.");
		
		/*
		 * Find the command handler
		 */
		
		Map<String, Object> result = null;
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.compareRuntimeXML");
		
		if (command == null) {
			
			result = new HashMap<String, Object>();
			result.put("MethodResult", false);
			result.put("MethodMessage","PAS_comapreRuntimeXML could not find command.");
			
			String message = "PASAPIXMLRPCHandler::PAS_compareRuntimeXML() - Could not find pas.server.api.offline.compareRuntimeXML command.";
			Activator.getLogger().debug(message);
		} else {
			
			/*
			 * Check the configuration has been set up with the Runtime directory.
			 */
			String runtimeDir = this._pasAPIManager.getConfigurationValue("RuntimeOutputPath");
			
			if (runtimeDir == null) {
				
				result = new HashMap<String, Object>();
				result.put("MethodResult", false);
				result.put("MethodMessage","Runtime directory has not been set.");
				
				String message = "PASAPIXMLRPCHandler::PAS_compareRuntimeXML() - Runtime directory has not been set.";
				Activator.getLogger().debug(message);
			} else {
			
		
		
		/*
		 * Setup the parmaters
		 */
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("RuntimeLocation", runtimeDir);
		paramData.put("StableXmlsLocation", stableXmlsDir);
		paramData.put("Filter", ".*\\.xml");
		paramData.put("CompareOutputFile", compareOutputFile);
		
		/*
		 * Initialise and run the command.
		 */
		command.initialise(paramData, this._pasAPIManager);
		result = command.startCommand();
			}
		}
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_compareRuntimeXML() - Finish.");
		
		return result;
	}	
	
	
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_buildRuntimeBinaries (String runtimeLocation) {

		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildRuntimeBinaries() - Start.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.buildRuntimeBinaries");
		Map<String, Object> result = new HashMap<String, Object>();
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildRuntimeBinaries() - Could not find pas.server.api.offline.buildRuntimeBinaries");
			result.put("MethodResult", false);
			result.put("MethodMessage","Could not find pas.server.api.offline.buildRuntimeBinaries");
		} else {
	
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("RuntimeLocation", runtimeLocation);
	
			command.initialise(paramData, this._pasAPIManager);
			
			result = command.startCommand();
		}

		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildRuntimeBinaries() - Finish.");
		
		return result;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_buildRuntimeBinariesChangesOnly (String runtimeLocation) {

		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildRuntimeBinariesChangesOnly() - Start.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.buildRuntimeBinariesChangesOnly");
		Map<String, Object> result = new HashMap<String, Object>();
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildRuntimeBinariesChangesOnly() - Could not find pas.server.api.offline.buildRuntimeBinariesChangesOnly");
			result.put("MethodResult", false);
			result.put("MethodMessage","Could not find pas.server.api.offline.buildRuntimeBinariesChangesOnly");
		} else {
	
			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("RuntimeLocation", runtimeLocation);
	
			command.initialise(paramData, this._pasAPIManager);
			
			result = command.startCommand();
		}

		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildRuntimeBinariesChangesOnly() - Finish.");
		
		return result;
	}

	
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_buildErrors () {

		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildErrors() - Start.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.builderrors");
		Map<String, Object> result = new HashMap<String, Object>();
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildErrors() - Could not find pas.server.api.project.builderrors");
			result.put("MethodResult", false);
			result.put("MethodMessage","Could not find pas.server.api.project.builderrors");
		} else {
			
			result = command.startCommand();
		}

		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildErrors() - Finish.");
		
		return result;
	}	
	
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_buildRuntimeBinaries () {
		return PAS_buildRuntimeBinaries(null);
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_buildRuntimeBinariesChangesOnly () {
		return PAS_buildRuntimeBinariesChangesOnly(null);
	}
	
	
	
	/**
	 * Downloads the project to the target device.
	 * @return {@link IPASAPICommand#startCommand()}
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_downloadProject () {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_downloadProject () [empty param list] method.");
		
		/*
		 * Find the command handler
		 */ 
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.downloadProject");
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_downloadProject - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_downloadProject - Could not find command.");
			return methodResult;
		}

		command.initialise(new HashMap<String, Object>(), this._pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_downloadProject () method.");
		
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_indirectDownloadDeviceProject (String deviceName, String rootDirectory) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_indirectDownloadDeviceProject() - Start.");
		
		/*
		 * Find the command handler
		 */
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.PAS_indirectDownloadDeviceProject");
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_indirectDownloadDeviceProject - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_indirectDownloadDeviceProject - Could not find command.");
			return methodResult;
		}
		
		/*
		 * Set up params.
		 */
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put(DEVICE_NAME, deviceName);
		paramData.put("RootDirectory", rootDirectory);
	
		command.initialise(paramData, this._pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_indirectDownloadDeviceProject () method.");

		return result;
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_indirectGetDeviceInformation (String rootDirectory, boolean singleDevice) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_indirectGetDeviceInformation() - Start.");

		/*
		 * Find the command handler
		 */

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.PAS_indirectGetDeviceInformation");
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_indirectGetDeviceInformation - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_indirectGetDeviceInformation - Could not find command.");
			return methodResult;
		}
		
		/*
		 * Set up params.
		 */
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("RootDirectory", rootDirectory);
		paramData.put("SingleDevice", singleDevice);

		command.initialise(paramData, this._pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_indirectGetDeviceInformation () method.");

		return result;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_indirectDeleteBackup (String deviceName, String rootDirectory) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_indirectDeleteBackup() - Start.");

		/*
		 * Find the command handler
		 */

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.PAS_indirectDeleteBackup");
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_indirectDeleteBackup - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_indirectDeleteBackup - Could not find command.");
			return methodResult;
		}
		
		/*
		 * Set up params.
		 */
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("RootDirectory", rootDirectory);

		command.initialise(paramData, this._pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_indirectDeleteBackup () method.");

		return result;
	}
	
	
	@SuppressWarnings("unchecked")
	public Map <String, Object> PAS_indirectSetDeviceInformation (String rootDirectory, String deviceName) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_indirectSetDeviceInformation() - Start.");
		
		/*
		 * Find the command handler
		 */

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.PAS_indirectSetDeviceInformation");
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_indirectSetDeviceInformation - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_indirectSetDeviceInformation - Could not find command.");
			return methodResult;
		}
		
		/*
		 * Setup parameters.
		 */
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("RootDirectory", rootDirectory);
		paramData.put("DeviceName", deviceName);
		
		command.initialise(paramData, this._pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_indirectSetDeviceInformation () method.");

		return result;
	}
	
	@SuppressWarnings("unchecked")
	public Map <String, Object> PAS_indirectSetBindToSDCardSerialNumber (String deviceName, String sdCardSerialNo) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_indirectDownloadDeviceProject() - Start.");
		
		/*
		 * Find the command handler
		 */

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.PAS_indirectSetBindToSDCardSerialNumber");
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_indirectSetBindToSDCardSerialNumber - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_indirectSetBindToSDCardSerialNumber - Could not find command.");
			return methodResult;
		}
		
		/*
		 * Set up params.
		 */
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put(DEVICE_NAME, deviceName);
		paramData.put("SdCardSerialNo", sdCardSerialNo);
	
		command.initialise(paramData, this._pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_indirectSetBindToSDCardSerialNumber () method.");
		
		return result;
	}
	
	
	/**
	 * Cancels the project download to the target device.
	 * @return {@link IPASAPICommand#startCommand()}
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_cancelDownload () {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_cancelDownload () [empty param list] method.");
		
		/*
		 * Find the command handler
		 */
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.canceldownload");
		
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_cancelDownload - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_cancelDownload - Could not find command.");
			return methodResult;
		}
		
		command.initialise(new HashMap<String, Object>(), this._pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_cancelDownload () method.");
		
		return result;
	}
	

	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_buildAndDownloadProject(String runtimeLocation) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_buildAndDownloadProject() - Start.");

		Map<String, Object> result = this.PAS_buildRuntimeBinaries(runtimeLocation);
		
		if ((Boolean)result.get("MethodResult") == true) {
			result = this.PAS_downloadProject();
		}
		
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_buildAndDownloadProject() {	
		return PAS_buildAndDownloadProject(null);
	}
	
	
	/**
	 * Polls a target device so that its variables can be updated and
	 * then verified.
	 * @param varWatchListName Name of the variable watch list to validate
	 * @param varsToWatch a list of variables to watch
	 * @param format format of the variables
	 * @param trigger Trigger ID, must be EndOfCycle.
	 * @param waitTime Time to wait before each poll
	 * @param pingTime Ping time passed on to the command
	 * @return {@link IPASAPICommand#startCommand()}
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> PAS_startVariableWatch (String varWatchListName, List<String> varsToWatch, 
													   String format, String trigger, long waitTime, long pingTime) {
		
		Assert.isTrue(trigger.equals("EndOfCycle"), "The trigger ID is incorrect. It is " + trigger + " and it should be EndOfCycle");
				
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_startVariableWatch () method.");
		
		/*
		 * Find the command handler
		 */
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.online.variablewatch");
		
		/*
		 * If the command was not found, return immediately with a false result
		 */
		if (command == null) {
			
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_startVariableWatch - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage","PASAPIXMLRPCHandler - PAS_startVariableWatch - Could not find command.");
			return methodResult;
		}
		
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("VariableWatchListName", varWatchListName);
		paramData.put("VariableWatchVars", varsToWatch);
		paramData.put("VariableWatchVarsFormat", format);
		paramData.put("VariableWatchTrigger", trigger);
		paramData.put("VariableWatchWaitTime", waitTime);
		paramData.put("VariableWatchPingTime", pingTime);
		
		boolean retVal = command.initialise(paramData, this._pasAPIManager);
		
		Map<String, Object> result = null;

		if (retVal){
			result = command.startCommand();

			if ((Boolean) result.get("MethodResult") == true){

				String allInvalidVars = retrieveInvalidVars(command, varWatchListName);
				boolean scanNeeded = checkIfScanNeeded(command, varWatchListName);
				if (scanNeeded){
					result.put("MethodResult", false);
					result.put("MethodMessage", "Network scan needs to be run before device info can be watched");
				}
				else
				{
					if (!allInvalidVars.equalsIgnoreCase("")){
						result.put("MethodResult", false);
						result.put("MethodMessage", "PAS_startVariableWatch follow variables not found :" + allInvalidVars);				
					}	
				}
			}

		}
		else{
			result = new HashMap<String, Object>();
			result.put("MethodResult", false);	

			boolean scanNeeded = checkIfScanNeeded(command, varWatchListName);
			if (scanNeeded){
				result.put("MethodMessage", "Network scan needs to be run before device info can be watched");					
			}
			else{
				String allInvalidVars = retrieveInvalidVars(command, varWatchListName);
				if (!allInvalidVars.equalsIgnoreCase("")){
					result.put("MethodMessage", "PAS_startVariableWatch follow variables not found :" + allInvalidVars);						
				}
				else{
					result.put("MethodMessage", "PAS_startVariableWatch failed in its initialisation.");						
				}
			}



		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_startVariableWatch () method.");

		return result;
	}
	
	/**
	 * Starts a variable watch with an indeterminate variable format.
	 */
	public Map<String, Object> PAS_startVariableWatch (String varWatchListName, List<String> varsToWatch, 
			String trigger, long waitTime, long pingTime) {
		
		return PAS_startVariableWatch(varWatchListName, varsToWatch, "INDETERMINATE", trigger, waitTime, pingTime);
	}

	/**
	 * Retrieves the invalid variables recorded in the command's test results.
	 * @param command command to be checked
	 * @param varWatchListName name of the variable watch list to look up
	 * @return concatenated invalid variables
	 */
	@SuppressWarnings("unchecked")
	private String retrieveInvalidVars(IPASAPICommand command, String varWatchListName){

		String allInvalidVars = "";	
		if(command.getTestResults().containsKey(varWatchListName)){
			List<String> invalidVars = (List<String>) command.getTestResults().get(varWatchListName);

			if (invalidVars.size() >0)
			{
				Iterator<String> i = invalidVars.iterator();
				while (i.hasNext()){
					String varDetails = i.next();
					allInvalidVars = allInvalidVars.concat(varDetails);
					allInvalidVars = allInvalidVars + ", ";
				}	
				allInvalidVars = allInvalidVars.substring(0, allInvalidVars.length() -2);
			}
		}
		
		return allInvalidVars;
	}
	
	/**
	 * Checks whether any invalid variable is a "pss4000." one, which needs a network scan first.
	 * @param command command to be checked
	 * @param varWatchListName name of the variable watch list to look up
	 * @return true if a network scan is needed
	 */
	@SuppressWarnings("unchecked")
	private boolean checkIfScanNeeded(IPASAPICommand command, String varWatchListName) {
		
		boolean scanNeeded = false;
		if(command.getTestResults().containsKey(varWatchListName)){
			List<String> invalidVars = (List<String>) command.getTestResults().get(varWatchListName);

			if (invalidVars.size() >0)
			{
				Iterator<String> i = invalidVars.iterator();
				while (i.hasNext()){
					String varDetails = i.next();
					if (varDetails.startsWith("pss4000.")){
						scanNeeded = true;
					}
				}				
			}	
		}
		
		return scanNeeded;
	}

	/**
	 * Polls a variable watch list.
	 */
	public Map<String, Object> PAS_pollVariableWatch(String varWatchListName){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_pollVariableWatch () method.");				
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.variablewatch");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_pollVariableWatch - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_pollVariableWatch - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("PollVariableWatchListName", varWatchListName);
		
		Map<String, Object> result = command.inspectCommand(paramData);
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_pollVariableWatch () method.");		
		return result;		
	}
	
	/**
	 * Stops watching the variables of a variable watch list.
	 */
	public Map<String, Object> PAS_stopVariableWatch(String varWatchListName){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_stopVariableWatch () method.");				
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.variablewatch");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_stopVariableWatch - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_stopVariableWatch - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("StopVariableWatchListName", varWatchListName);
		
		Map<String, Object> result = command.stopCommand(paramData);
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_stopVariableWatch () method.");		
		return result;		
	}
		
	/**
	 * Writes control variables.
	 */
	public Map<String, Object> PAS_controlVariables(List<String> variableNames, List<String> controlValues){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_controlVariables () method.");				
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.controlvariable");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_controlVariables - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_controlVariables - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("controlVariableNames", variableNames);
		paramData.put("controlVariableValues", controlValues);
		
		Map<String, Object> result = command.inspectCommand(paramData);
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_controlVariables () method.");		
		return result;		
		
	}
	
	public Map<String, Object> PAS_variableWatchListPopulation(List<String> variableNames, String listName){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_variableWatchListPopulation () method.");				
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.variablewatchlistpopulation");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_variableWatchListPopulation - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_variableWatchListPopulation - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("variableNames", variableNames);
		data.put("variableListName", listName);
		command.initialise(data, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_variableWatchListPopulation () method.");	
		return result;
	}
	
	public Map<String, Object> PAS_forceVariables(List<String> variableName, List<String> forceValue, String format){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_forceVariable () method.");				
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.forcevariable");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_forceVariable - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_forceVariable - Could not find command.");
			return methodResult;
		}
				
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("forceVariableNames", variableName);
		paramData.put("forceVariableValues", forceValue);
		paramData.put("forceVariableFormat", format);
		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_forceVariable () method.");		
		return result;
	}
	
	public Map<String, Object> PAS_forceVariables(List<String> variableName, List<String> forceValue){
		return PAS_forceVariables(variableName, forceValue, "INDETERMINATE");
	}
	
	public Map<String, Object> PAS_stopForceVariables(List<String> variableNames){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_stopForceVariable () method.");				
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.forcevariable");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_stopForceVariable - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_stopForceVariable - Could not find command.");
			return methodResult;
		}
		
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("forceVariableNames", variableNames);
		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.stopCommand(paramData);
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_stopForceVariable () method.");		
		return result;
	}
	
	public Map<String, Object> PAS_getAllForcedVariables(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getAllForcedVariables () method.");				
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.getallforcedvariables");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getAllForcedVariables - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getAllForcedVariables - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		command.initialise(paramData, _pasAPIManager);

		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getAllForcedVariables () method.");		
		return result;
	}
	
	public Map<String, Object> PAS_getForcedJobsFromDevice(String devicePath){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getForcedJobsFromDevice () method.");				
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.forcevariable");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getForcedJobsFromDevice - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getForcedJobsFromDevice - Could not find command.");
			return methodResult;
		}
		
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("devicePath", devicePath);
		command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = command.inspectCommand(paramData);
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getForcedJobsFromDevice () method.");		
		return result;
	}
	
	public Map<String, Object> PAS_startAllDevices(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_startAllDevices () method.");				

		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.startalldevices");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_startAllDevices - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_startAllDevices - Could not find command.");
			return methodResult;
		}
		if (command.hasCommandBeenExecuted() == false) {
			command.initialise(new HashMap<String, Object>(), _pasAPIManager);
		}

		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_startAllDevices () method.");		
		return result;
	}
	
	public Map<String, Object> PAS_stopAllDevices(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_stopAllDevices () method.");				
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.stopalldevices");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_stopAllDevices - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_stopAllDevices - Could not find command.");
			return methodResult;
		}
		if (command.hasCommandBeenExecuted() == false) {
			command.initialise(new HashMap<String, Object>(), _pasAPIManager);
		}

		Map<String, Object> result = command.startCommand();
		
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_stopAllDevices () method.");		
		return result;
	}
	
	public Map<String, Object> PAS_shutDownServer(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer () method.");			
			
		String localDeviceName = RuntimeUtils.getLocalDeviceName();	
		
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("VarWatchStopAll", Boolean.TRUE);
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.variablewatch");						
		if (command != null) {			
			command.stopCommand(data);
		}
		
		//also clean up the led variable watch process
		command = _pasAPIManager.findCommand("pas.server.online.unsubscribeAllLedVariWatchProcess");
		if (command != null) {
			command.startCommand();
		}
		
		saveWorkspace();
		
		closeProcesses(localDeviceName);		
		
		waitforPSSProcessesShutdown(localDeviceName);
		
		//Initiate shut down only after all PSS processes shutdowns
		boolean success = _pasAPIManager.requestServerShutdown();
						
		Map<String, Object> result = new HashMap<String, Object>();
		if (success) {						
			result.put("MethodResult", Boolean.TRUE);
			result.put("MethodMessage", " Successful shut down");
		} else {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PAS server not found");
		}
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_shutDownServer () method.");		
		return result;
	}
	

	private void saveWorkspace() {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer () saving workspace");			
		Thread thread = new Thread(new Runnable() {

			public void run() {
				try{
					IWorkspace ws = ResourcesPlugin.getWorkspace();
					ws.save(true, null);					
				}catch(Exception e){
					Activator.getLogger().error("PASAPIXMLRPCHandler - Start PAS_shutDownServer () exception.  Unable to save workspace " + e.getMessage());
					ExceptionLogger.logException(e);
				}				
			}			
		});
		
		thread.start();
		long timeoutTime = System.currentTimeMillis() + 2000;
		long currTime = System.currentTimeMillis();
		while (thread.isAlive() && currTime < timeoutTime) {			
			try{
				Thread.sleep(100);
			}catch(InterruptedException e){				
				Activator.getLogger().error("PASAPIXMLRPCHandler - Start PAS_shutDownServer () exception.  Unable to save workspace " + e.getMessage());
				ExceptionLogger.logException(e);
			}
			currTime = System.currentTimeMillis();
		}
		if (currTime >= timeoutTime) {
			Activator.getLogger().error("PASAPIXMLRPCHandler - Start PAS_shutDownServer () exception.  Unable to save workspace. Saving timed out.");
		} else {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer () workspace saved ok.");			
		}
	}
	
	
	private void closeProcesses(String localDeviceName) {
				
		Activator.getLogger().debug("PAS_shutDownServer() - closeProcesses -->");	
		boolean isOpcOnLocalDevice = ProjectSyncUtil.isOpcOnLocalDevice(localDeviceName);	
		Activator.getLogger().debug("PAS_shutDownServer() - isOpcOnLocalDevice()" + !isOpcOnLocalDevice);
		if (!isOpcOnLocalDevice) {
			
			// Kill or uninitialise the runtime depending on the preferences
			boolean killOnPasExit = Preferences.killOnPasExit();
			Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer() closeProcesses(): .killOnPasExit() -->" + killOnPasExit);
	
			boolean uninitOnPasExit = Preferences.uninitOnPasExit();
			Activator.getLogger().debug("PASAPIXMLRPCHandler - closeProcesses(): uninitOnPasExit() -->" + uninitOnPasExit);
	
			if (killOnPasExit) {
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer() 1- AdminClient.runtimeKill() -->");
				AdminClient.runtimeKill(uninitOnPasExit);
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer() 1-  AdminClient.runtimeKill() <--");
			}
			else if (uninitOnPasExit){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer() 1-  AdminClient.runtimeUninit() -->");
					AdminClient.runtimeUninit();												
					Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer() 1-  AdminClient.runtimeUninit() <--");		
			}
			
		}
	}
	
	void waitforPSSProcessesShutdown(String localDeviceName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer() waitforPSSProcessesShutdown()---> ");
		//wait for PSS processes shutdown
		CountDownLatch shutDownServerProcessWaitLatch = new CountDownLatch(1);
		int count = 0;
		while (isPSSProcessesRunning(count)) {				
			Activator.getLogger().debug("PASAPIXMLRPCHandler - isPSSProcessesRunning still running!! ");
			try {
				shutDownServerProcessWaitLatch.await(200, TimeUnit.MILLISECONDS);
			} catch (InterruptedException ie) {
				
			}
			count++;
			if (count == 20) {
				Activator.getLogger().error("PASAPIXMLRPCHandler - Start PAS_shutDownServer() - PSS processes hasn't stopped successfully and I have waited and the processes are still running!!!. We should try once more to kill the processes and then cotinue");
				closeProcesses(localDeviceName);
				break;
			}
			
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_shutDownServer() waitforPSSProcessesShutdown() <--- ");
	}
	
	boolean isPSSProcessesRunning(int count) {
		String pidInfo = "";
		try {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - Checking if PSS processes are still running");
			Process p = Runtime.getRuntime().exec(System.getenv("windir") +"\\system32\\"+"tasklist.exe");
			BufferedReader input =  new BufferedReader(new InputStreamReader(p.getInputStream()));
	        String line;
	        while ((line = input.readLine()) != null) {
	            pidInfo+=line; 
	        }
	        input.close();
	        if (pidInfo.contains("PSS4000")) {
	        	Activator.getLogger().debug("PASAPIXMLRPCHandler - PSS processes hasn't stopped successfully yet, waiting " + count);
	        	
	        	return true; //some pss process still running
	        }
				
		} catch (IOException e) {
			return false;
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler - No PSS processes found");
		return false;
	}
	
	/**
	 * Tells you if the server is started. If you get a reply, it is.
	 * 
	 * @return a Map, containing the following keys:
	 * <ul>
	 * <li>MethodResult : Boolean value</li>
	 * <li>MethodMessage : empty</li>
	 * </ul>
	 */
	public Map<String, Object> PAS_serverAcceptingRequests(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_serverAcceptingRequests () method.");
		Map<String, Object> result = new HashMap<String, Object>();		
		result.put("MethodResult", Boolean.TRUE);
		result.put("MethodMessage", "");				 		
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_serverAcceptingRequests () method.");
		return result;
	}
	
	/**
	 * Start all PLC on a device.
	 */
	public Map<String, Object> PAS_startAllPLCOnDevice(String deviceName){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_startAllPLCOnDevice () method.");
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.startallplcondevice");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_startAllPLCOnDevice - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_startAllPLCOnDevice - Could not find command.");
			return methodResult;
		}
		if (command.hasCommandBeenExecuted() == false) {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("StartDeviceName", deviceName);
			command.initialise(data,_pasAPIManager);
		}
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_startAllPLCOnDevice () method.");
		return result;
	}
		
	public Map<String, Object> PAS_stopAllPLCOnDevice(String deviceName){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_stopAllPLCOnDevice () method.");
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.stopallplcondevice");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_stopAllPLCOnDevice - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_stopAllPLCOnDevice - Could not find command.");
			return methodResult;
		}
		if (command.hasCommandBeenExecuted() == false) {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("StopDeviceName", deviceName);
			command.initialise(data,_pasAPIManager);
		}
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_stopAllPLCOnDevice () method.");
		return result;
	}
	
	public Map<String, Object> PAS_startPLCOnDevice(String deviceName, int resourceType){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_startPLCOnDevice () method.");
		
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.online.startplcondevice");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_startPLCOnDevice - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_startPLCOnDevice - Could not find command.");
			return methodResult;
		}
		
		if (command.hasCommandBeenExecuted() == false) {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("StartDeviceName", deviceName);
			data.put("StartResourceType", resourceType);
			command.initialise(data,_pasAPIManager);
		}
		
		Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_startPLCOnDevice () method.");
		return result;
	}

	private enum EOperation
	{
		INITIALIZE,
		START,
		INSPECT,
		STOP
	}
	
	/**
	 * <pre>
	 * - Stops the PLC on a device.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>If command is found but has not been executed, initialise it; then
	 * start it.
	 * 
	 * 
	 * <br>deviceName - Name of device.
	 * <br>resourceType - Type of resource.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_stopPLCOnDevice(final String deviceName, final int resourceType)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_stopPLCOnDevice () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.stopplcondevice");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_stopPLCOnDevice - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_stopPLCOnDevice - Could not find command.");
			return methodResult;
		}
		
		if (false == command.hasCommandBeenExecuted())
		{
			final Map<String, Object> data = new HashMap();
			data.put("StopDeviceName", deviceName);
			data.put("StopResourceType", resourceType);
			command.initialise(data, this._pasAPIManager);
		}
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_stopPLCOnDevice () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Restarts a resource on a device.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>Otherwise the command is initialised and started.
	 * 
	 * 
	 * <br>deviceName - Name of device.
	 * <br>resourceType - Type of resource.
	 * <br>restartType - Type of restart.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_restartResource(final String deviceName, final int resourceType,
			final String restartType)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_restartResource () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.restartResource");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_restartResource - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_restartResource - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("DeviceName", deviceName);
		data.put("RestartResourceType", resourceType);
		data.put("RestartType", restartType);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_restartResource () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Starts a task on the PLC of a device.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>If command is found but has not been executed, initialise it; then
	 * start it.
	 * 
	 * 
	 * <br>deviceName - Name of device.
	 * <br>resourceType - Type of resource.
	 * <br>taskName - Name of task.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_startTaskOnPLCOnDevice(final String deviceName,
			final int resourceType, final String taskName)
	{
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - Start PAS_startTaskOnPLCOnDevice () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager
						.findCommand("pas.server.api.online.starttaskonplcondevice");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_startTaskOnPLCOnDevice - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_startTaskOnPLCOnDevice - Could not find command.");
			return methodResult;
		}
		
		if (false == command.hasCommandBeenExecuted())
		{
			final Map<String, Object> data = new HashMap();
			data.put("StartDeviceName", deviceName);
			data.put("StartResourceType", resourceType);
			data.put("StartTaskName", taskName);
			command.initialise(data, this._pasAPIManager);
		}
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_startTaskOnPLCOnDevice () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Stops a task on the PLC of a device.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>If command is found but has not been executed, initialise it; then
	 * start it.
	 * 
	 * 
	 * <br>deviceName - Name of device.
	 * <br>resourceType - Type of resource.
	 * <br>taskName - Name of task.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_stopTaskOnPLCOnDevice(final String deviceName,
			final int resourceType, final String taskName)
	{
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - Start PAS_stopTaskOnPLCOnDevice () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager
						.findCommand("pas.server.api.online.stoptaskonplcondevice");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_stopTaskOnPLCOnDevice - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_stopTaskOnPLCOnDevice - Could not find command.");
			return methodResult;
		}
		
		if (false == command.hasCommandBeenExecuted())
		{
			final Map<String, Object> data = new HashMap();
			data.put("StopDeviceName", deviceName);
			data.put("StopResourceType", resourceType);
			data.put("StopTaskName", taskName);
			command.initialise(data, this._pasAPIManager);
		}
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_stopPLCOnDevice () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Loads firmware.
	 * <br>Creates a map holding the firmware path and starts the command.
	 * 
	 * <br>firmwarePath - Path to the firmware.
	 * 
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_loadFirmware(final String firmwarePath)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_loadFirmware () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.loadFirmware");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_loadFirmware - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_loadFirmware - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("FirmwarePath", firmwarePath);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_loadFirmware () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Loads firmware without validation.
	 * <br>Creates a map holding the firmware path and starts the command.
	 * 
	 * <br>firmwarePath - Path to the firmware.
	 * 
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_loadFirmwareWithoutValidation(final String firmwarePath)
	{
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - Start PAS_loadFirmwareWithoutValidation () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager
						.findCommand("pas.server.api.online.loadFirmwareWithoutValidation");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_loadFirmwareWithoutValidation - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_loadFirmwareWithoutValidation - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("FirmwarePath", firmwarePath);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - End PAS_loadFirmwareWithoutValidation () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Updates the firmware of several devices in parallel.
	 * 
	 * <br>deviceName - Names of the devices.
	 * 
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_updateFirmwareParallel(final List<String> deviceName)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start Pas_updateFirmwareParallel () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.updateFirmwareParallel");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_updateParallelFirmware - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_updateParallelFirmware - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("deviceNames", deviceName);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End Pas_updateFirmwareParallel () method.");
		return result;
	}
	
	
	/**
	 * <pre>
	 * - Fetches the result of a firmware update on a device.
	 * 
	 * <br>deviceName - Name of device.
	 * 
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_getFirmwareUpdateDeviceResult(final String deviceName)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getFirmwareUpdateDeviceResult () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.getFirmwareUpdateDeviceResult");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_getFirmwareUpdateDeviceResult - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_getFirmwareUpdateDeviceResult - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("DeviceName", deviceName);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getFirmwareUpdateDeviceResult () method.");
		return result;
	}
	
	/**
	 * No longer supported; always returns null.
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public Map<String, Object> PAS_subscribeEventLog(final int numEvents)
	{
		return null;
	}
	
	/**
	 * No longer supported; always returns null.
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public Map<String, Object> PAS_unSubscribeEventLog()
	{
		return null;
	}
	
	/**
	 * No longer supported; always returns null.
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public Map<String, Object> PAS_getSubscribedEventLogEvents()
	{
		return null;
	}
	
	/**
	 * <pre>
	 * - Reads events directly from the event log.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>Otherwise the command is initialised and inspected.
	 * 
	 * 
	 * <br>seekOriginID - The origin of the queue window which should be loaded.
	 * <br>absoluteSeekID - The ID of the event which should be in the queue window.
	 * <br>seekOffset - The offset which the window is adjusted by.
	 * <br>numEvents - Number of events requested.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_getEventLogEvents(final int seekOriginID,
			final int absoluteSeekID, final int seekOffset, final int numEvents)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getEventLogEvents () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager
						.findCommand("pas.server.api.online.eventlog");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_getEventLogEvents - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_getEventLogEvents - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("GetEventDirectlyFromEventLog", 1);
		data.put("SeekOriginID", seekOriginID);
		data.put("AbsoluteSeekID", absoluteSeekID);
		data.put("SeekOffset", seekOffset);
		data.put("NumberEventLogEvents", numEvents);
		
		command.initialise(data, this._pasAPIManager);
		final Map<String, Object> result = command.inspectCommand(data);
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getEventLogEvents () method.");
		return result;
	}
	
	/**
	 * No longer supported; always returns null.
	 */
	@SuppressWarnings({ "unchecked" })
	@Deprecated
	public Map<String, Object> PAS_getEventLogEventsOneShot(final int seekOriginID,
			final int absoluteSeekID, final int seekOffset, final int numEvents)
	{
		return null;
	}
	
	public Map<String, Object> PAS_getDiagnosticListDetails()
	{
		final Map<String, Object> paramData = new HashMap<>(3);
		final String commandID = "pas.server.api.online.diagnosticListDetails";
		final String debugCommandName =
				"PAS_getDiagnosticListDetails";
		
		return this.getResults(debugCommandName, commandID, paramData, Arrays.asList(EOperation.INITIALIZE,
				EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}
	
	public Map<String, Object> PAS_createValueDiagnostics(String diagName, String diagValOperator,
			String diagConditionValue, String diagPOUName, List<String> diagUsedVariables, String diagId)
	{
		final String[] idParts = diagId.split("-");
		return this.PAS_createDiagnostics(diagName, "Created by JUnit.",
				"User Defined Diagnostic", 2, 2, 0, diagValOperator,
				diagConditionValue, "", "0", "", "0", "0", "0", 0, diagPOUName, diagUsedVariables, 0,
				idParts[0], idParts[1], idParts[2]);
	}
	
	
	public Map<String, Object> PAS_createRangeDiagnostics(String diagName,
			String diagConditionRangeLowOperator, String diagConditionRangeLow,
			String diagConditionHighOperator, String diagConditionRangeHigh, String diagPOUName,
			List<String> diagUsedVariables, String diagId)
	{
		final String[] idParts = diagId.split("-");
		return this.PAS_createDiagnostics(diagName, "Created by JUnit.",
				"User Defined Diagnostic", 2, 2, 1, "", "",
				diagConditionRangeLowOperator, diagConditionRangeLow, diagConditionHighOperator,
				diagConditionRangeHigh, "0", "0", 0, diagPOUName, diagUsedVariables, 0, idParts[0],
				idParts[1], idParts[2]);
	}
	
	
	public Map<String, Object> PAS_createHysteresisDiagnostics(String diagName,
			String diagConditionHysteresisHigh, String diagConditionHysteresisLow,
			int conditionHysteresisSet, String diagPOUName, List<String> diagUsedVariables,
			String diagId)
	{
		final String[] idParts = diagId.split("-");
		return this.PAS_createDiagnostics(diagName, "Created by JUnit.",
				"User Defined Diagnostic", 2, 2, 2, "", "", "", "", "", "",
				diagConditionHysteresisHigh, diagConditionHysteresisLow, conditionHysteresisSet,
				diagPOUName, diagUsedVariables, 0, idParts[0], idParts[1], idParts[2]);
	}
	
	
	@SuppressWarnings({ "unchecked" })
	public Map<String, Object> PAS_createDiagnostics(final String diagName,
			final String diagComment, final String diagMessageText, final int diagPriority,
			final int diagScopeNumber, final int diagConditionType, final String diagValOperator,
			final String diagConditionValue, final String diagConditionRangeLowOperator,
			final String diagConditionRangeLow, final String diagConditionHighOperator,
			final String diagConditionRangeHigh, final String diagConditionHysteresisHigh,
			final String diagConditionHysteresisLow, final int conditionHysteresisSet,
			final String diagPOUName, final List<String> diagUsedVariables,
			final int diagSupressionTime, final String diagIdKind, final String diagIdClassPart,
			final String diagIdNumberPart)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createDiagnostics () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.offline.createDiagnostic");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_createDiagnostics - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_createDiagnostics - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data =
				this.createMapForCreateDiagnosticCommand(diagName, diagComment, diagMessageText,
						diagPriority, diagScopeNumber, diagConditionType, diagValOperator,
						diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow,
						diagConditionHighOperator, diagConditionRangeHigh,
						diagConditionHysteresisHigh, diagConditionHysteresisLow,
						conditionHysteresisSet, diagPOUName, diagUsedVariables, diagSupressionTime);
		if (diagIdKind.isEmpty() == false)
		{
			data.put("DiagIdKind", diagIdKind);
			data.put("DiagIdClassPart", diagIdClassPart);
			data.put("DiagIdNumberPart", diagIdNumberPart);
		}
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - End PAS_subscribeDiagnosticList () method.");
		return result;
		
	}
	
	/**
	 * Creates a diagnostic through the "no save" variant of the create diagnostic command,
	 * adding the diagnostic id parts when a kind is given.
	 */
	@SuppressWarnings({ "unchecked" })
	public Map<String, Object> PAS_createDiagnosticsNoSave(final String diagName,
			final String diagComment, final String diagMessageText, final int diagPriority,
			final int diagScopeNumber, final int diagConditionType, final String diagValOperator,
			final String diagConditionValue, final String diagConditionRangeLowOperator,
			final String diagConditionRangeLow, final String diagConditionHighOperator,
			final String diagConditionRangeHigh, final String diagConditionHysteresisHigh,
			final String diagConditionHysteresisLow, final int conditionHysteresisSet,
			final String diagPOUName, final List<String> diagUsedVariables,
			final int diagSupressionTime, final String diagIdKind, final String diagIdClassPart,
			final String diagIdNumberPart)
	{
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.offline.createDiagnosticNoSave");
		
		if (null == command)
		{
			Activator.getLogger().debug("PAS_createDiagnosticNoSave - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PAS_createDiagnosticNoSave - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data =
				this.createMapForCreateDiagnosticCommand(diagName, diagComment, diagMessageText,
						diagPriority, diagScopeNumber, diagConditionType, diagValOperator,
						diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow,
						diagConditionHighOperator, diagConditionRangeHigh,
						diagConditionHysteresisHigh, diagConditionHysteresisLow,
						conditionHysteresisSet, diagPOUName, diagUsedVariables, diagSupressionTime);
		if (diagIdKind.isEmpty() == false)
		{
			data.put("DiagIdKind", diagIdKind);
			data.put("DiagIdClassPart", diagIdClassPart);
			data.put("DiagIdNumberPart", diagIdNumberPart);
		}
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		return result;
		
	}
	
	@SuppressWarnings({ "unchecked" })
	public Map<String, Object> PAS_createDiagnostics(final String diagName,
			final String diagComment, final String diagMessageText, final int diagPriority,
			final int diagScopeNumber, final int diagConditionType, final String diagValOperator,
			final String diagConditionValue, final String diagConditionRangeLowOperator,
			final String diagConditionRangeLow, final String diagConditionHighOperator,
			final String diagConditionRangeHigh, final String diagConditionHysteresisHigh,
			final String diagConditionHysteresisLow, final int conditionHysteresisSet,
			final String diagPOUName, final List<String> diagUsedVariables,
			final int diagSupressionTime)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createDiagnostics () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.offline.createDiagnostic");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_createDiagnostics - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_createDiagnostics - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data =
				this.createMapForCreateDiagnosticCommand(diagName, diagComment, diagMessageText,
						diagPriority, diagScopeNumber, diagConditionType, diagValOperator,
						diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow,
						diagConditionHighOperator, diagConditionRangeHigh,
						diagConditionHysteresisHigh, diagConditionHysteresisLow,
						conditionHysteresisSet, diagPOUName, diagUsedVariables, diagSupressionTime);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - End PAS_subscribeDiagnosticList () method.");
		return result;
		
	}
	
	/**
	 * Creates a diagnostic through the "no save" variant of the create diagnostic command.
	 */
	@SuppressWarnings({ "unchecked" })
	public Map<String, Object> PAS_createDiagnosticsNoSave(final String diagName,
			final String diagComment, final String diagMessageText, final int diagPriority,
			final int diagScopeNumber, final int diagConditionType, final String diagValOperator,
			final String diagConditionValue, final String diagConditionRangeLowOperator,
			final String diagConditionRangeLow, final String diagConditionHighOperator,
			final String diagConditionRangeHigh, final String diagConditionHysteresisHigh,
			final String diagConditionHysteresisLow, final int conditionHysteresisSet,
			final String diagPOUName, final List<String> diagUsedVariables,
			final int diagSupressionTime)
	{
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.offline.createDiagnosticNoSave");
		
		if (null == command)
		{
			Activator.getLogger().debug("PAS_createDiagnosticNoSave - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PAS_createDiagnosticNoSave - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data =
				this.createMapForCreateDiagnosticCommand(diagName, diagComment, diagMessageText,
						diagPriority, diagScopeNumber, diagConditionType, diagValOperator,
						diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow,
						diagConditionHighOperator, diagConditionRangeHigh,
						diagConditionHysteresisHigh, diagConditionHysteresisLow,
						conditionHysteresisSet, diagPOUName, diagUsedVariables, diagSupressionTime);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		return result;
		
	}
	
	/**
	 * Method creating the input map for the createDiagnosticCommand.
	 * 
	 */
	private Map<String, Object> createMapForCreateDiagnosticCommand(
			String diagName,
			String diagComment,
			String diagMessageText,
			int diagPriority,
			int diagScopeNumber,
			int diagConditionType,
			String diagValOperator,
			String diagConditionValue,
			String diagConditionRangeLowOperator,
			String diagConditionRangeLow,
			String diagConditionHighOperator,
			String diagConditionRangeHigh,
			String diagConditionHysteresisHigh,
			String diagConditionHysteresisLow,
			int conditionHysteresisSet,
			String diagPOUName,
			List<String> diagUsedVariables,
			int diagSupressionTime){
		Map<String, Object> data=new HashMap<String, Object>();
		data.put("DiagName", diagName);
		data.put("DiagComment", diagComment);
		data.put("DiagMessageText", diagMessageText);
		data.put("DiagPriority", diagPriority);
		data.put("DiagScopeNumber", diagScopeNumber);
		data.put("DiagConditionType", diagConditionType);
		data.put("DiagValOperator", diagValOperator);
		data.put("DiagConditionValue", diagConditionValue);
		data.put("DiagConditionRangeLowOperator", diagConditionRangeLowOperator);
		data.put("DiagConditionRangeLow", diagConditionRangeLow);
		data.put("DiagConditionHighOperator", diagConditionHighOperator);
		data.put("DiagConditionRangeHigh", diagConditionRangeHigh);
		data.put("DiagConditionHysteresisHigh", diagConditionHysteresisHigh);
		data.put("DiagConditionHysteresisLow", diagConditionHysteresisLow);
		data.put("DiagConditionHysteresisSet", conditionHysteresisSet);
		data.put("DiagPOUName", diagPOUName);
		data.put("DiagUsedVariables", diagUsedVariables);
		data.put("DiagSupressionTime", diagSupressionTime);
		return data;
	}
	
	
	/**
	 * Method to create a multi diagnostic in the current Program.
	 * @param diagName
	 * @param diagComment
	 * @param diagMessageText
	 * @param diagPriority
	 * @param diagScopeNumber
	 * @param diagConditionType
	 * @param diagValOperator
	 * @param diagConditionValue
	 * @param diagConditionRangeLowOperator
	 * @param diagConditionRangeLow
	 * @param diagConditionHighOperator
	 * @param diagConditionRangeHigh
	 * @param diagConditionHysteresisHigh
	 * @param diagConditionHysteresisLow
	 * @param conditionHysteresisSet
	 * @param diagPOUName
	 * @param diagUsedVariables
	 * @param diagSupressionTime
	 * @param pMultiProgramName
	 * @return the command result
	 */
	public Map<String,Object> PAS_createMultiDiagnostics(String diagName, String diagComment,
			String diagMessageText, int diagPriority, int diagScopeNumber,
			int diagConditionType, String diagValOperator,
			String diagConditionValue, String diagConditionRangeLowOperator,
			String diagConditionRangeLow, String diagConditionHighOperator,
			String diagConditionRangeHigh, String diagConditionHysteresisHigh,
			String diagConditionHysteresisLow, int conditionHysteresisSet,
			String diagPOUName, IMAbstractVariable diagUsedVariables,
			int diagSupressionTime, String pMultiProgramName) {
		return PAS_createMultiDiagnostics(diagName, diagComment, diagMessageText, diagPriority, diagScopeNumber, diagConditionType, diagValOperator, diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow, diagConditionHighOperator, diagConditionRangeHigh, diagConditionHysteresisHigh, diagConditionHysteresisLow, conditionHysteresisSet, diagPOUName,diagUsedVariables, diagSupressionTime, pMultiProgramName, null);
	}
	
	/**
	 * Method to create a multi diagnostic with specific project within the server repository.
	 * @param diagName
	 * @param diagComment
	 * @param diagMessageText
	 * @param diagPriority
	 * @param diagScopeNumber
	 * @param diagConditionType
	 * @param diagValOperator
	 * @param diagConditionValue
	 * @param diagConditionRangeLowOperator
	 * @param diagConditionRangeLow
	 * @param diagConditionHighOperator
	 * @param diagConditionRangeHigh
	 * @param diagConditionHysteresisHigh
	 * @param diagConditionHysteresisLow
	 * @param conditionHysteresisSet
	 * @param diagPOUName
	 * @param diagUsedVariables
	 * @param diagSupressionTime
	 * @param pMultiProgramName
	 * @param pPath
	 * @return the command result
	 */
	public Map<String,Object> PAS_createMultiDiagnostics(String diagName, String diagComment,
			String diagMessageText, int diagPriority, int diagScopeNumber,
			int diagConditionType, String diagValOperator,
			String diagConditionValue, String diagConditionRangeLowOperator,
			String diagConditionRangeLow, String diagConditionHighOperator,
			String diagConditionRangeHigh, String diagConditionHysteresisHigh,
			String diagConditionHysteresisLow, int conditionHysteresisSet,
			String diagPOUName, IMAbstractVariable diagUsedVariables,
			int diagSupressionTime, String pMultiProgramName, String pPath) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createMultiDiagnostics () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.createMultiDiagnostic");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createMultiDiagnostics - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createMultiDiagnostics - Could not find command.");
			return methodResult;
		}
		
		//Initialise the command
		Map<String, Object> data=new HashMap<String, Object>();
		data.put("path", pPath);
		data.put("DiagMultiName", pMultiProgramName);
		data.put("DiagName", diagName);
		data.put("DiagComment", diagComment);
		data.put("DiagMessageText", diagMessageText);
		data.put("DiagPriority", diagPriority);
		data.put("DiagScopeNumber", diagScopeNumber);
		data.put("DiagConditionType", diagConditionType);
		data.put("DiagValOperator", diagValOperator);
		data.put("DiagConditionValue", diagConditionValue);
		data.put("DiagConditionRangeLowOperator", diagConditionRangeLowOperator);
		data.put("DiagConditionRangeLow", diagConditionRangeLow);
		data.put("DiagConditionHighOperator", diagConditionHighOperator);
		data.put("DiagConditionRangeHigh", diagConditionRangeHigh);
		data.put("DiagConditionHysteresisHigh", diagConditionHysteresisHigh);
		data.put("DiagConditionHysteresisLow", diagConditionHysteresisLow);
		data.put("DiagConditionHysteresisSet", conditionHysteresisSet);
		data.put("DiagPOUName", diagPOUName);
		data.put("DiagMultiBlockInterfaceInstance", diagUsedVariables);
		data.put("DiagSupressionTime", diagSupressionTime);
		data.put("DiagPriorityName", "Error");
		data.put("DiagScope", "Hardware");
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createMultiDiagnostics () method.");
		return result;
	}
	
	/**
	 * Method to set instance details of a diagnostic.
	 * @param pDiagnosticName
	 * @param pInstanceDetailType
	 * @param pInstancePath
	 * @param pDiagnosticInstanceDetail
	 * @return the command result
	 */
	public Map<String, Object> PAS_setDiagnosticInstanceDetails(
			String pDiagnosticName, String pInstanceDetailType, String pInstancePath,
			String pDiagnosticInstanceDetail){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setDiagnosticInstanceDetails () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.setDiagInstanceDetails");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setDiagnosticInstanceDetails - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setDiagnosticInstanceDetails - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("VarDiagName", pDiagnosticName);
		data.put("VarDiagInstanceDetailType", pInstanceDetailType);
		data.put("VarInstancePath",pInstancePath);
		data.put("DiagInstanceDetail", pDiagnosticInstanceDetail);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setDiagnosticInstanceDetails () method.");
		return result;
	}
	/**
	 * Add a remedy to a Diagnostic instance.
	 * @param pDiagnosticName name of the diagnostic.
	 * @param pInstancePath
	 * @param pRemedyText
	 * @param pRemedyScope remedy scope number
	 * @param pRemedyResponsibility remedy responsibility number
	 * @param pRemedyLocationType remedy location type number
	 * @param pRemedyLocationEquipmentID a string (custom Equipment ID)
	 * @param pRemedyLocationDeviceName device name of the remedy location
	 * @param pRemedyLocationDescription free text 
	 * @param pRemedyLocationPhysicalAddress physical address of the remedy location
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details. 
	 */
	public Map<String, Object> PAS_createRemedyOnDiagnosticInstance(
			String pDiagnosticName, String pInstancePath, String pRemedyText,
			int pRemedyScope, int pRemedyResponsibility,
			int pRemedyLocationType, String pRemedyLocationEquipmentID,
			String pRemedyLocationDeviceName,
			String pRemedyLocationDescription,
			String pRemedyLocationPhysicalAddress) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createRemedyOnDiagnosticInstance () method.");

		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.createRemedyOnDiagnosticInstance");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createRemedyOnDiagnosticInstance - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createRemedyOnDiagnosticInstance - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("VarDiagName", pDiagnosticName);
		data.put("VarInstancePath", pInstancePath);
		data.put("VarRemedyText", pRemedyText);
		data.put("VarRemedyScope", pRemedyScope);
		data.put("VarRemedyResponsibility", pRemedyResponsibility);
		data.put("VarRemedyLocationType", pRemedyLocationType);
		data.put("VarRemedyLocationEquipmentID", pRemedyLocationEquipmentID);
		data.put("VarRemedyLocationDeviceName", pRemedyLocationDeviceName);
		data.put("VarRemedyLocationLocationDescription", pRemedyLocationDescription);
		data.put("VarRemedyLocationPhysicalAddress",pRemedyLocationPhysicalAddress);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createRemedyOnDiagnosticInstance () method.");

		return result;
	}
	
	
	/***
	 * ************************************* Set Offline Methods ******************************* ***
	 * *****************************************************************************************************
	 * *****************************************************************************************************
	 */
	/**
	 * Add a Diagnostic scope definition to the current offline program.
	 * @param pScopeIndex Position of Scope Text
	 * @param pScopeText Scope Definition text
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details. 
	 */
	public Map<String, Object> PAS_addDiagScope(int pScopeIndex, String pScopeText) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addDiagScope () method.");
	
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.addDiagnosticScope");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addDiagScope - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addDiagScope - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("ScopeIndex", pScopeIndex);
		data.put("ScopeText", pScopeText);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addDiagScope () method.");
		return result;
	}
	
	/**
	 * Add a Diagnostic Priority definition to the current offline program. 
	 * @param pPriorityIndex position of priority 
	 * @param pPriorityText the priority definition text
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details. 
	 */
	public Map<String, Object> PAS_addDiagPriority(int pPriorityIndex,
			String pPriorityText) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addDiagPriority () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.addDiagnosticPriority");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addDiagPriority - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addDiagPriority - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("PriorityIndex", pPriorityIndex);
		data.put("PriorityText", pPriorityText);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addDiagPriority () method.");
		return result;
	}

	/**
	 * 	Add a Diagnostic responsibility definition to the current offline program. 
	 * @param pResponsibilityIndex position of responsibility
	 * @param pResponsibilityText the definition text
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details. 
	 */
	public Map<String, Object> PAS_addDiagResponsibility(int pResponsibilityIndex,
			String pResponsibilityText) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addDiagResponsibility () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.addDiagnosticResponsibility");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addDiagResponsibility - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addDiagResponsibility - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("ResponsibilityIndex", pResponsibilityIndex);
		data.put("ResponsibilityText", pResponsibilityText);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addDiagResponsibility () method.");
		return result;
	}
	/***
	 * ************************************* Set ONLINE Methods ******************************* ***
	 * *****************************************************************************************************
	 * *****************************************************************************************************
	 */
	/**
	 * Set Diagnostic enabled state method
	 * @param pDiagnosticName Diagnostic internal name
	 * @param pEnable enabled state value
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details.
	 */
	public Map<String, Object> PAS_setDiagEnabledState(String pDiagnosticName,
			int pEnable) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_SetDiagEnabledState () method.");
		
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.setDiagEnabledState");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setDiagEnabledState - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setDiagEnabledState - Could not find command.");
			return methodResult;
		}
		
		Map<String, Object> data=new HashMap<String, Object>();
		data.put("DiagnosticName",pDiagnosticName);
		data.put("Enabled",pEnable);

		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setDiagEnabledState () method.");
		return result;
	}
	/**
	 * Delete the selected Diagnostic
	 * @param pDiagnosticName Diagnostic internal name
	 * @return an acknowledgement for the command (success or failure) . If success was executed correctly.
	 * For failure value of the MethodResult is false and MethodMessage field contains details.
	 */
	public Map<String, Object> PAS_deleteDiagnostic(String pDiagnosticName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteDiagnostic () method.");
		
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.deleteDiagnostic");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteDiagnostic - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteDiagnostic - Could not find command.");
			return methodResult;
		}
		
		Map<String, Object> data=new HashMap<String, Object>();
		data.put("DiagnosticName",pDiagnosticName);

		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteDiagnostic () method.");
		return result;
	}
	/***
	 * Get the diagnostic list
	 * @return
	 * If success was true, diagnostic list items
	 */
	public Map<String, Object> PAS_getDiagnosticListEvents() {
		Map<String, Object> paramData = new HashMap<String, Object>(2);

		String commandID = "pas.server.api.online.diagnosticList";
		String debugCommandName = "PAS_getDiagnosticListEvents";

		return (getResults(debugCommandName, commandID, paramData, Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP)));
	}
	
	/**
	 * Get the diagnostic list
	 * @param timeout the timeout for the command execution
	 * @param pSleepTime sleep time
	 * @return
	 * If success was true, diagnostic list items
	 */

	public Map<String, Object> PAS_getDiagnosticListEvents(long timeout, int pSleepTime) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("commandTimeoutValue", timeout);
		paramData.put("sleepTime", pSleepTime);
		String commandID = "pas.server.api.online.diagnosticList";
		String debugCommandName = "PAS_getDiagnosticListEvents";

		return (getResults(debugCommandName, commandID, paramData, Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP)));
	}
	
	/**
	 * Get remedy description for the selected Diagnostic
	 * @param pRowNumber Row number of the diagnostic (return by diagnostic list command)
	 * @return diagnostic remedy description
	 * If success was true, diagnostic remedy description
	 */
	public Map<String, Object> PAS_getDiagnosticListRemedyByRow(int pRowNumber){
		Map<String, Object> paramData = new HashMap<String, Object>(3);
		paramData.put("RowNumber", pRowNumber);

		String commandID = "pas.server.api.online.diagnosticListRemedyByRow";
		String debugCommandName = "PAS_getDiagnosticListRemedyByRow";

		return (getResults(debugCommandName, commandID, paramData, Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP)));
	}
	/**
	 * write HEX to IO in the selected network node
	 * @param pIPAddress IP address of the node
	 * @param pSimMode The simulation mode of the connected device
	 * @param pIoPoint point name in HEX
	 * @param pValueHex value to write in HEX
	 * @return the command result
	 */
	public Map<String, Object> PAS_writeIo(String pIPAddress,String pSimMode,String pIoPoint,String pValueHex){
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_writeIo () method.");
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.writeio");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_writeIo - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_writeIo - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("IPAddress", pIPAddress);
		data.put("SimMode", pSimMode);
		data.put("IOPoint", pIoPoint);
		data.put("HexValue", pValueHex);
		
		// Initialise Command
		command.initialise(data, _pasAPIManager);
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_writeIo () method.");
		return result;
	}
	/**
	 * read HEX from IO in the selected network node
	 * @param pIPAddress IP address of the node
	 * @param pSimMode The simulation mode of the connected device
	 * @param pIoPoint IO point address
	 * @return
	 * If success equal to true got value in HEX
	 */
	public Map<String, Object> PAS_readIo(String pIPAddress,String pSimMode,String pIoPoint){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_readIo () method.");
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.readio");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_readIo - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_readIo - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("IPAddress", pIPAddress);
		data.put("SimMode", pSimMode);
		data.put("IOPoint", pIoPoint);
		
		Map<String, Object> result=command.inspectCommand(data);
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_readIo () method.");
		return result;
	}
	

	/***
	 * ************************************* Set Procedures ******************************* ***
	 * *****************************************************************************************************
	 * *****************************************************************************************************
	 */
	
	/**
	 * Method to set license project
	 * @param pLicense license value
	 * @return
	 * If success was true
	 */
	public Map<String, Object> PAS_setLicense(int pLicense){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - License project method.");
	
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offine.license");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setLicense - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setLicense - Could not find command.");
			return methodResult;
		}
		// Prepare the variable list
		Map<String,Object> data=new HashMap<String, Object>();
		data.put("LicenseValue", convertIntToBoolean(pLicense));
		
		// Initialise the offline command
		command.initialise(data, _pasAPIManager);
		// Proceed the START command execution
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setLicense () method.");
		return result;
	}
	/**
	 * Set the Local runtime mode to Full Simulation
	 * @return
	 * If success was true
	 */
	public Map<String, Object> PAS_setLocalRuntimeToFS(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setLocalRuntimeToFS () method.");
		
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.offline.setLocalRuntimeConfig");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setLocalRuntimeToFS - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setLocalRuntimeToFS - Could not find command.");
			return methodResult;
		}
		// Prepare variable
		Map<String,Object> paramData=new HashMap<String, Object>();
		paramData.put("LocalMode", "FS");
		//----------------------------------------------------
		// Initialise command
		command.initialise(paramData, _pasAPIManager);
		// Proceed the START command execution
		Map<String, Object> result=command.startCommand();
		//----------------------------------------------------
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setLocalRuntimeToFS () method.");
		return result;
	}
	
	/***
	 * ************************************* Procedures ******************************* ***
	 * *****************************************************************************************************
	 * *****************************************************************************************************
	 */
	/**
	 * Refresh the states of the selected force variable.
	 * @return the command result
	 */
	public Map<String, Object> PAS_refreshForceVariableStates  () {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_refreshForceVariableStates () method.");
		// Find the command
		IPASAPICommand command=_pasAPIManager.findCommand("pas.server.api.online.refreshForceVariable");
		if(command==null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_refreshForceVariableStates - Could not find command.");
			Map<String, Object> methodResult=new HashMap<String, Object>();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_refreshForceVariableStates - Could not find command.");
			return methodResult;
		}
		// Execute the START command
		Map<String, Object> result=command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_refreshForceVariableStates () method.");
		return result;
	}
	
	/**
	 * Method used to set the local PAS runtime in ST.
	 * @return result Map containing the result of the operation.
	 */
	public Map<String, Object> PAS_setLocalRuntimeToST(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setLocalRuntimeToST () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setLocalRuntimeConfig");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setLocalRuntimeToST - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
	        methodResult.put("MethodResult", Boolean.FALSE);
	        methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setLocalRuntimeToST - Could not find command.");
	        return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("LocalMode", "ST");
		command.initialise(paramData, _pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setLocalRuntimeToST () method.");
		return result;
	}
	
	/**
	 * Function used to execute the PAS server hardware commands.
	 * @param deviceName : Name of the device concerned by the hardware command.
	 * @param type : Type of the hardware command.
	 * @param moduleIndex : Index of the Module concerned by the hardware command.
	 * @param channelIndex : Index of the channel concerned by the hardware command.
	 * @param moduleConfigData : Map containing the parameters of the hardware concerned by the hardware command.
	 * @return returnMap : Map containing the result of the command.
	 */
	 public Map<String, Object> PAS_executeHardwareCommand(String deviceName, String type, int moduleIndex, int channelIndex, Map<String,String> moduleConfigData)
	 {
	     Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_executeHardwareCommand () method.");
	     IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.device.setchannelconfiguration");
         if (command == null)
         {
             Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_executeHardwareCommand - Could not find command.");
             Map<String, Object> methodResult = new HashMap<String, Object>();
             methodResult.put("MethodResult", Boolean.FALSE);
             methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_executeHardwareCommand - Could not find command.");
             return methodResult;
         }    
         Map<String, Object> data = new HashMap<String, Object>();
         data.put("DeviceName", deviceName);
         data.put("Type", type);
         data.put("ModuleIndex", new Integer(moduleIndex));
         data.put("ChannelIndex", new Integer(channelIndex));
         data.put("ModuleConfigData", moduleConfigData);
         command.initialise(data, _pasAPIManager);
         
         Map<String, Object> result = command.startCommand();
         Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_executeHardwareCommand () method.");
         
         return result;
	 }
	
	
	/**
	 * This method is used to retrieve the technology information message.
	 * @return a Map containing the command result.
	 */
	public Map<String, Object> PAS_getTechInfo(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getTechInfo () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.getTechInfo");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getTechInfo - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
	        methodResult.put("MethodResult", Boolean.FALSE);
	        methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getTechInfo - Could not find command.");
	        return methodResult;
		}
		
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getTechInfo () method.");
		return result;
	}
	
	/** 
	 * Method used to retrieve the build errors of the project.
	 * @return a Map containing the command result.
	 */
	public Map<String, Object> PAS_getBuildErrors(){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getBuildErrors () method.");
		boolean retVal = false;
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.builderrors");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getBuildErrors - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
	        methodResult.put("MethodResult", Boolean.FALSE);
	        methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getBuildErrors - Could not find command.");
	        return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		retVal = command.initialise(paramData, _pasAPIManager);
		Map<String, Object> result = new HashMap<String, Object>();
		if (retVal){
			result = command.startCommand();
		}
		else{
			result= new HashMap<String, Object>();
			result.put("MethodResult",Boolean.FALSE);
			result.put("MethodMessage", "PAS_getBuildErrors failed in its initialisation.");
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getBuildErrors () method.");
		return result;
	}
	
	 /** 
	 * This method is used to create a new PAS project using the parameters as the project folder name, name, comment and author.
	 * @param projDirectory: the directory in which the project will be stored.
	 * @param projName: the name of the project.
	 * @param projComment: a comment for the project.
	 * @param projAuthor: the author of the project
	 * @return the result of the method execution.
	 */
	public Map<String, Object> PAS_createProject(String projDirectory, String projName, String projComment, String projAuthor){
	   Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createProject () method.");
	   IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.createproject");
	   if (command == null){
		   Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createProject - Could not find command.");
	       Map<String, Object> methodResult = new HashMap<String, Object>();
		   methodResult.put("MethodResult", Boolean.FALSE);
	       methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createProject - Could not find command.");
		   return methodResult; 
	   }
	   Map<String, Object> data = new HashMap<String, Object>();
	   data.put("ProjectDirectory", projDirectory);
	   data.put("ProjectName", projName);
	   data.put("ProjectComment", projComment);
	   data.put("ProjectAuthor", projAuthor);
	   command.initialise(data, _pasAPIManager);
		
	   Map<String, Object> result = command.startCommand();
	   Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createProject () method.");
	   return result; 
	}
	
	/**
	 * Clear the library.
	 * @param library name of the library to clear.
	 * @return a Map containing the result of the command execution. 
	 */
	public Map<String, Object> PAS_clearLibrary(String library){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_clearLibrary () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.clearLibrary");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_clearLibrary - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
		    methodResult.put("MethodResult", Boolean.FALSE);
		    methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_clearLibrary - Could not find command.");
		    return methodResult;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("Library", library);
		command.initialise(data, _pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_clearLibrary () method.");
		return result;
		
	}
	
	/**
	 * Add an element to the library.
	 * @param library name of the library where to add the element.
	 * @param elementPath name of the element path to add into the library.
	 * @return a Map containing the result of the command execution. 
	 */
	public Map<String, Object> PAS_addElement(String library, String elementPath){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addElement () method.");
		IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.addElement");
		if (command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addElement - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
		    methodResult.put("MethodResult", Boolean.FALSE);
		    methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addElement - Could not find command.");
		    return methodResult;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("Library", library);
		data.put("ElementPath", elementPath);
		command.initialise(data, _pasAPIManager);
		
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addElement () method.");
		return result;
	}
	
	/*
     * Function used to add an element to the default library com.dravera.pas.library.
     * @Parameter: 
     * -elementPath: Path to element to be added to the library.
     */
    public Map<String, Object> PAS_addElement(String elementPath)
    {
        return PAS_addElement("com.dravera.pas.library", elementPath);
    }

    /**
     * This method exports a library element.
     * @param elementPath full qualifier path of the element.
     * @param pouName name of the POU to export.
     * @param isCsMode CS programming mode for the exported element.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_ExportLibElement(String elementPath, String pouName, String isCsMode)
    {
     	Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_ExportLibElement () method.");
    	IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.exportLibElement");
    	if(command == null)
    	{
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_ExportLibElement - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
    	    methodResult.put("MethodResult", Boolean.FALSE);
    	    methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_ExportLibElement - Could not find command.");
    	    return methodResult;
    	}
    	Map<String, Object> data = new HashMap<String, Object>();
        data.put("pouName", pouName);
    	data.put("ElementPath", elementPath);
        data.put("csMode", isCsMode);
    	command.initialise(data, _pasAPIManager);
    	
    	Map<String, Object> result = command.startCommand();
    	Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_ExportLibElement() method.");
    	return result;
    }
    
    /**
     * Method used to rename a device available into the server.
     * @param deviceName old name of the device to rename.
     * @param newName new name to give to the device.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_renameDevice(String deviceName, String newName){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renameDevice () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.renamedevice");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renameDevice - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renameDevice - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("NewName", newName);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renameDevice () method.");
        return result;
    }
    /**
     * This method is used to add a new device to a project,
     * this function uses the PAS API method adddevice with the correct parameters.
     * @param projName	: the name of the project in which the new device should be added.
     * @param deviceName: the name of the new device.
     * @param orderNumber : order number of the new device.
     * @return	a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addDeviceToProject(String projName, String deviceName, String orderNumber){
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("ProjectName", projName);
        paramData.put("DeviceName", deviceName);
        paramData.put("OrderNumber", orderNumber);
        paramData.put("ReleaseCycleNumber", 0);
        
       return executePASAPICommand("pas.server.api.offline.dynamic.adddevice", paramData);
        
    }
    
    /**
     * This method is used to add a new device.
     * This function uses the PAS API method adddevice with the correct parameters.
     * @param deviceName the name of the new device.
     * @param orderNumber the order number of the device.
     * @param ipAddress the IP address of the device.
     * @param sntpClient Activate the device SNTP client.
     * @param sntpServer Activate the device SNTP Server.
     * @param sntpIP IP address of the SNTP Server.
     * @param sntpPort Port to access the SNTP Server. 
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addDevice(String deviceName, String orderNumber, String ipAddress, Boolean sntpClient, Boolean sntpServer, String sntpIP, Integer sntpPort){
        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("Name", deviceName);
        paramData.put("OrderNumber", orderNumber);
        paramData.put("IPAddress", ipAddress);
        paramData.put("ReleaseCycleNumber", 0);
        paramData.put("SNTPClientEnabled", sntpClient);
        paramData.put("SNTPServerEnabled", sntpServer);
        paramData.put("SNTPIPAddress", sntpIP);
        paramData.put("SNTPPort", sntpPort);
        
       return executePASAPICommand("pas.server.api.offline.dynamic.adddevice", paramData);
           
    }
    
    /**
     * This method is used to add a module to an available device.
     * @param deviceName will receive the new module.
     * @param moduleName the name of the new module.
     * @param slot Slot number of the new module.
     * @return a Map containing the result of the command execution. 
     */
    public Map<String, Object> PAS_addModule(String deviceName, String moduleName, int slot){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addModule () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.addmodule");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addModule - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addModule - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("ModuleName", moduleName);
        data.put("SlotNumber", slot);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addModule () method.");
        return result;
    }
    
    /**
     * This method is used to add a module to an available device at a given logical position in the device.
     * @param deviceName will receive the new module.
     * @param moduleName the name of the new module.
     * @param logicalPosition Logical position of the new module in the device.
     * @return a Map containing the result of the command execution. 
     */
    public Map<String, Object> PAS_addModuleAtLogicalPosition(String deviceName, String moduleName, int logicalPosition){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addModuleAtLogicalPosition () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.addmoduleAtLogicalPosition");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addModuleAtLogicalPosition - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addModuleAtLogicalPosition - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("ModuleName", moduleName);
        data.put("LogicalPosition", logicalPosition);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addModuleAtLogicalPosition () method.");
        return result;
    }

    /**
     * This method is used to move a module to a new logical position in the device. 
     * @param deviceName name of the device in whose configuration the module should be moved.
     * @param moduleToMoveName the name of the module to move.
     * @param moduleToMoveIndex the index of the module to move if there are modules with the same name.
     * @param afterModuleName the module after which the module to move should be placed.
     * @param afterModuleIndex The index of the after module if there are modules with the same name.
     * @return a Map containing the result of the command execution. 
     */
    public Map<String, Object> PAS_moveModuleToLogicalPosition(String deviceName, String moduleToMoveName, String moduleToMoveIndex, String afterModuleName, String afterModuleIndex){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_moveModuleToLogicalPosition () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.moveModuleToLogicalPosition");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_moveModuleToLogicalPosition - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_moveModuleToLogicalPosition - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("ModuleToMoveName", moduleToMoveName);
        data.put("ModuleToMoveIndex", moduleToMoveIndex);
        data.put("AfterModuleName", afterModuleName);
        data.put("AfterModuleIndex", afterModuleIndex);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_moveModuleToLogicalPosition () method.");
        return result;
    }
    
    /**
     * Add a test value to the process image.
     * @param deviceName name of the device to target.
     * @param moduleIndex index of the module to target.
     * @return a Map containing the result of the command execution. 
     */
    public Map<String, Object> PAS_addTestValueToProcessImage(String deviceName, int moduleIndex){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addTestValueToProcessImage () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.hwconfig.addTestValueToProcessImage");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addTestValueToProcessImage - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addTestValueToProcessImage - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceName", deviceName);
        data.put("ModuleIndex", moduleIndex);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addTestValueToProcessImage () method.");
        return result;
    }
    
    /**
     * Method used to browse UAI data.
     * @param dirPath the sub directory of the UAI path to browse.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_browseUAIData(String dirPath){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_browseUAIData () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.uai.browseUAIData");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_browseUAIData - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_browseUAIData - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("directoryPathName", dirPath);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_browseUAIData () method.");
        return result;
    }
    
    /**
     * Method used to run a UAI Command using the API, the command ID being given as an MD5 string.
     * @param commandName Name of the command to run.
     * @param md5CommandId MD5 string corresponding to the command ID.
     * @param entityId Id of the entity.
     * @param commandParams XML containing the parameters required to execute the command.
     * @param activeCommand active flag passed to the command.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_runMD5UAICommand(String commandName, String md5CommandId, String entityId, String commandParams, int activeCommand){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_runMD5UAICommand () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.uai.runMD5UAICommand");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_runUAICommand - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_runUAICommand - Could not find command.");
            return methodResult;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("commandName", commandName);
        data.put("commandId", md5CommandId);
        data.put("entityId", entityId);
        data.put("commandParams", commandParams);
        data.put("active", activeCommand);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_runUAICommand () method.");
        return result;
    }
    
   /**
     * Method used to add a new POU in the current AUT project, without return type, comment or folder.
     * @param name name of the POU.
     * @param language language of the POU.
     * @param pouType type of the POU.
     * @param varsPath path to the vars file.
     * @param codePath path to the file containing the actual code.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addNewPOU(String name, String language, String pouType, String varsPath, String codePath){
        return PAS_addNewPOU(name, language, pouType, varsPath, codePath, null, null, null);
    }
    
    /**
     * Method used to add a new POU in the current AUT project, without return type.
     * @param name name of the POU.
     * @param language language of the POU.
     * @param pouType type of the POU.
     * @param varsPath path to the vars file.
     * @param codePath path to the file containing the actual code.
     * @param comment comment to place in the pou description.
     * @param folder folder in the project where to put the pou.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addNewPOU(String name, String language, String pouType, String varsPath,
            String codePath, String comment, String folder){
        return PAS_addNewPOU(name, language, pouType, varsPath, codePath, null, comment, folder);
    }
    
    /**
     * Method used to add a new POU in the current AUT project.
     * @param name name of the POU.
     * @param language language of the POU.
     * @param pouType type of the POU.
     * @param varsPath path to the vars file.
     * @param codePath path to the file containing the actual code.
     * @param returnType type of the return value when adding a Function.
     * @param comment comment to place in the pou description.
     * @param folder folder in the project where to put the pou.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addNewPOU(String name, String language, String pouType, String varsPath,
            String codePath, String returnType, String comment, String folder){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addNewPOU () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.addPOU");
        if (command == null){
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addNewPOU - Could not find command.");
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addNewPOU - Could not find command.");
            return methodResult;
        }

        Map<String, Object> data = new HashMap<String, Object>();
        data.put("Name", name);
        data.put("Language", language);
        data.put("POUType", pouType);
        data.put("VarsPath", varsPath);
        data.put("CodePath", codePath);
        data.put("Comment", comment);
        data.put("Folder", folder);
        data.put("ReturnType", returnType);
        command.initialise(data, _pasAPIManager);
        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addNewPOU () method.");
        return result;
    }
   
    /**
     * Method used to add a new POU in the current AUT project.
     * The task parameters are not used.
     * @param name name of the POU.
     * @param language language of the POU.
     * @param pouType type of the POU.
     * @param varsPath path to the vars file.
     * @param codePath path to the file containing the actual code.
     * @param taskName not used.
     * @param taskComment not used.
     * @param taskPriority not used.
     * @param taskType not used.
     * @param taskTypeValue not used.
     * @return a Map containing the result of the command execution.
     */
    public Map<String, Object> PAS_addNewPOU(String name, String language, String pouType, String varsPath,
            String codePath, String taskName, String taskComment, String taskPriority, String taskType,
            String taskTypeValue){
        return PAS_addNewPOU(name, language, pouType, varsPath, codePath, null, null);
    }
   
    /**
     * Method used to deploy the instance of a POU to a device.
     * @param pouName the POU name of the instance to deploy.
	 * @param deviceName the name or path of the deployment target.
	 * @param fsResource 1 if the target is a FSResource, any other value except -1 for a slot (processor).
	 * 			-1 deploys without indicating the target kind.
	 * @return a Map containing the result of the deployment.
     */
    public Map<String, Object> PAS_deployPOU(String pouName, String deviceName, int fsResource){
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deployPOU () method.");

        Map<String, Object> methodResult = new HashMap<String, Object>();
        if(fsResource == -1){
            methodResult = PAS_deploy(pouName, deviceName);
        }
        else{
            methodResult = PAS_deploy(pouName, deviceName, fsResource == 1);
            
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deployPOU () method.");
        return methodResult;
    }
    
    /**
     * Method used to un-deploy the instance of a POU.
     * @param pouInstanceName the POU instance name to undeploy.
     * @param deviceName not used.
     * @return a Map containing the result of the removal.
     */
    public Map<String, Object> PAS_undeployPOU(String pouInstanceName, String deviceName){
        return PAS_removeDeployment(pouInstanceName);
    }


    //---------------------Start DYNAMIC commands--------------------------------
    @Override
    public Map<String, Object> PAS_createModbusServerConnection
    (String device_Name)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	return executePASAPICommand("pas.server.api.offline.dynamic.createModbusServerConnection", ParamData);
    }

    @Override
    public Map<String, Object> PAS_createModbusClientConnection
    (String device_Name)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	return executePASAPICommand("pas.server.api.offline.dynamic.createModbusClientConnection", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionDataAccessAddress
    (String device_Name, String connection_Name, String direction, int address)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("Direction", direction);
    	ParamData.put("Address", address);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionDataAccessAddress", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionDataAccessLangth
    (String device_Name, String connection_Name, String direction, int length)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("Direction", direction);
    	ParamData.put("Length", length);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionDataAccessLength", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusClientConnectionFunctionCode
    (String device_Name, String connection_Name, String function_code)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("FunctionCode", function_code);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusClientConnectionFunctionCode", ParamData);
    }


    public Map<String, Object> PAS_updateConnectionAutoCalcEnabled
    (String device_Name, String connection_Name, boolean connection_AutoCalcEnabled)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("AutoCalcEnabled", connection_AutoCalcEnabled);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionAutoCalcEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionName
    (String device_Name, String connection_Name, String connection_NewName)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("NewConnectionName", connection_NewName);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionName", ParamData);
    }


	public Map<String, Object> PAS_refactorConnectionName
    (String device_Name, String old_Connection_Name, String new_Connection_Name)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", old_Connection_Name);
    	ParamData.put("NewConnectionName", new_Connection_Name);
    	return executePASAPICommand("pas.server.api.offline.dynamic.refactorConnectionName", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionPartnerIP
    (String device_Name, String connection_Name, String ip_address)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("PartnerIP", ip_address);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionPartnerIP", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionPartnerPort
    (String device_Name, String connection_Name, int port)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("PartnerPort", port);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionPartnerPort", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionLocalPort
    (String device_Name, String connection_Name, int port)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("LocalPort", port);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionLocalPort", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionUnitID
    (String device_Name, String connection_Name, int unit_id)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("UnitID", unit_id);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionUnitID", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionCycleTime
    (String device_Name, String connection_Name, int cycle_time)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("CycleTime", cycle_time);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionCycleTime", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionKeepAliveEnabled
    (String device_Name, String connection_Name, int keep_alive_enabled)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("KeepAliveEnabled", convertIntToBoolean(keep_alive_enabled));
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionKeepAliveEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionKeepAliveInterval
    (String device_Name, String connection_Name, int interval)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("KeepAliveInterval", interval);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionKeepAliveInterval", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionKeepAliveTimeout
    (String device_Name, String connection_Name, int timeout)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("KeepAliveTimeout", timeout);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionKeepAliveTimeout", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionTimeoutEnabled
    (String device_Name, String connection_Name, int timeout_enabled)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("TimeoutEnabled", convertIntToBoolean(timeout_enabled));
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionTimeoutEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionTimeoutValue
    (String device_Name, String connection_Name, int timeout_value)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("TimeoutValue", timeout_value);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionTimeoutValue", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusClientConnectionMultipleFramesBurstRequestEnabled
    (String device_Name, String connection_Name, int fb)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("MultipleFramesBurstRequest", convertIntToBoolean(fb));
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusClientConnectionMultipleFramesBurstRequestEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_removeConnection
    (String device_Name, String connection_Name)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	return executePASAPICommand("pas.server.api.offline.dynamic.removeConnection", ParamData);
    }

    public Map<String, Object> PAS_createRawTCPConnection
    (String device_Name)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        return executePASAPICommand("pas.server.api.offline.dynamic.createRawTCPConnection", ParamData);
    }

    @Override
    public Map<String, Object> PAS_createUDPConnection
    (String device_Name)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        return executePASAPICommand("pas.server.api.offline.dynamic.createUDPConnection", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPBroadcastReceptionEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("BroadcastReceptionEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPConnectionBroadcastReceptionEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPLoopbackReceptionEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("LoopbackReceptionEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPConnectionLoopbackReceptionEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPMulticastReceptionEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("MulticastReceptionEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPConnectionMulticastReceptionEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPMulticastDestinationIP
    (String device_Name, String connection_Name, String ipAddress)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("MulticastDestinationIP", ipAddress);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPMulticastDestinationIP", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPMulticastSourceIP
    (String device_Name, String connection_Name, String ipAddress)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("MulticastSourceIP", ipAddress);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPMulticastSourceIP", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPMulticastGroupIP
    (String device_Name, String connection_Name, String ipAddress)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("MulticastGroupIP", ipAddress);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPMulticastGroupIP", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPReceiveInSequenceEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("ReceiveInSequenceEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPReceiveInSequenceEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateRawTCPReceiveInSequenceEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("ReceiveInSequenceEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPReceiveInSequenceEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPTransmissionType
    (String device_Name, String connection_Name, String transmission_Type)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("TransmissionType", transmission_Type);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPTransmissionType", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPConnectionDataAccessLangth
    (String device_Name, String connection_Name, String direction, int length)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("Direction", direction);
        ParamData.put("Length", length);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPConnectionDataAccessLength", ParamData);
    }

    public Map<String, Object> PAS_updateRawTCPSendOnlyIfModified
    (String device_Name, String connection_Name, Boolean is_send_only_if_modified)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("SendOnlyIfModified", is_send_only_if_modified);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPSendOnlyIfModified", ParamData);
    }

    public Map<String, Object> PAS_updateRawTCPAllowReceiveShorterData
    (String device_Name, String connection_Name, Boolean is_allow_receive_shorter_data)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("AllowReceiveShorterData", is_allow_receive_shorter_data);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPAllowReceiveShorterData", ParamData);
    }


    public Map<String, Object> PAS_updateRawUDPSendOnlyIfModified
    (String device_Name, String connection_Name, Boolean is_send_only_if_modified)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("SendOnlyIfModified", is_send_only_if_modified);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawUDPSendOnlyIfModified", ParamData);
    }

    public Map<String, Object> PAS_updateRawTCPEnableServerConnectionRole
    (String device_Name, String connection_Name, Boolean is_server_role)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("IsConnectionRoleServer", is_server_role);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPEnableServerConnectionRole", ParamData);
    }





// ---------------------End of DYNAMIC commands.--------------------------------

// ---------- Start of APIS ----------

    public Map<String, Object> PAS_updateModbusServerRangeAll
    (String device_Name, int start_address_0xR, int data_length_0xR, int start_address_0xW, int data_length_0xW, int start_address_1xR, int data_length_1xR,
     int start_address_3xR,int data_length_3xR, int start_address_4xR, int data_length_4xR, int start_address_4xW, int data_length_4xW, String cycle_time_value)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("StartAddress0xRead", start_address_0xR);
        ParamData.put("Datalength0xRead", data_length_0xR);
        ParamData.put("StartAddress0xWrite", start_address_0xW);
        ParamData.put("Datalength0xWrite", data_length_0xW);
        ParamData.put("StartAddress1xRead", start_address_1xR);
        ParamData.put("Datalength1xRead", data_length_1xR);
        ParamData.put("StartAddress3xRead", start_address_3xR);
        ParamData.put("Datalength3xRead", data_length_3xR);
        ParamData.put("StartAddress4xRead", start_address_4xR);
        ParamData.put("Datalength4xRead", data_length_4xR);
        ParamData.put("StartAddress4xWrite", start_address_4xW);
        ParamData.put("Datalength4xWrite", data_length_4xW);
        ParamData.put("CycleTimeValue", cycle_time_value);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.updateModbusServerRangeAll", ParamData);
    }

    public Map<String, Object> PAS_createModbusServerConnectionParameterized
    (String device_Name, String connection_Name, int local_port, String remote_IP, int remote_port,
     int expected_connection_cycles_timeout, int keep_alive_timeout, int keep_alive_interval)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("LocalPort", local_port);
        ParamData.put("RemoteIP", remote_IP);
        ParamData.put("RemotePort", remote_port);
        ParamData.put("ConnectionCyclesTimeoutValue", expected_connection_cycles_timeout);
        ParamData.put("KeepAliveTimeout", keep_alive_timeout);
        ParamData.put("KeepAliveInterval", keep_alive_interval);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.createModbusServerConnectionParameterized", ParamData);
    }

    public Map<String, Object> PAS_createModbusTCPClientConnectionParameterized
    (String device_Name, String connection_Name, int local_port, String remote_IP, int remote_port, int Unit_ID,
     int keep_alive_timeout, int keep_alive_interval, int connection_cycles_timeout, String cycle_time_value, String function_code)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("LocalPort", local_port);
        ParamData.put("RemoteIP", remote_IP);
        ParamData.put("RemotePort", remote_port);
        ParamData.put("UnitID", Unit_ID);
        ParamData.put("KeepAliveTimeout", keep_alive_timeout);
        ParamData.put("KeepAliveInterval", keep_alive_interval);
        ParamData.put("ConnectionCyclesTimeoutValue", connection_cycles_timeout);
        ParamData.put("CycleTimeValue", cycle_time_value);
        ParamData.put("FunctionCode", function_code);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.createModbusTCPClientConnectionParameterized", ParamData);
    }

    public Map<String, Object> PAS_setModbusTCPClientConnectionDataSettingsRead
            (String device_Name, String connection_Name, int startAddress, int datalength, boolean  optimiseMTT)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("StartAddress", startAddress);
        ParamData.put("DataLength", datalength);
        ParamData.put("OptimiseMTT", optimiseMTT);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setModbusTCPClientConnectionDataSettingsRead", ParamData);
    }

    public Map<String, Object> PAS_setModbusTCPClientConnectionDataSettingsWrite
            (String device_Name, String connection_Name, int startAddress, int datalength, boolean  optimiseMTT)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("StartAddress", startAddress);
        ParamData.put("DataLength", datalength);
        ParamData.put("OptimiseMTT", optimiseMTT);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setModbusTCPClientConnectionDataSettingsWrite", ParamData);
    }

    public Map<String, Object> PAS_setModbusTCPClientConnectionDataSettingsBidirectional
            (String device_Name, String connection_Name, int sendStartAddress, int sendDatalength, int receiveStartAddress,  int receiveDatalength)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("SendStartAddress", sendStartAddress);
        ParamData.put("SendDataLength", sendDatalength);
        ParamData.put("ReceiveStartAddress", receiveStartAddress);
        ParamData.put("ReceiveDataLength", receiveDatalength);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setModbusTCPClientConnectionDataSettingsBidirectional", ParamData);
    }
  /**
   * Parameterize a raw UDP connection on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection that should be parameterized
   * @param localPort the local port that should be used
   * @param remoteIP the remote IP that should be used
   * @param remotePort the remote port that should be used
   * @param isEnableBroadcast is enable broadcast support
   * @param connectionCyclesTimeoutValue timeout in connection cycles
   * @param cycleTimeValue cycle time
   * @param transmissionType transmission type
   */
  public Map<String, Object> PAS_createRawUDPConnectionParameterized(String deviceName, String connectionName, int localPort, 
      String remoteIP, int remotePort, boolean isEnableBroadcast, 
      int connectionCyclesTimeoutValue, String cycleTimeValue, String transmissionType) 
  {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("LocalPort", localPort);
    paramData.put("RemoteIP", remoteIP);
    paramData.put("RemotePort", remotePort);
    paramData.put("IsEnableBroadcast", isEnableBroadcast);
    paramData.put("ConnectionCyclesTimeoutValue", connectionCyclesTimeoutValue);
    paramData.put("CycleTimeValue", cycleTimeValue);
    paramData.put("TransmissionType", transmissionType);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.createRawUDPConnectionParameterized", paramData);
  }

  /**
   * Set UDP connection to be multicast bidirectional 
   *
   * @param deviceName name of the device that the connection should be set to multicast bidirectional on
   * @param connectionName name of the connection that should be set to multicast bidirectional
   * @param isMulticast is IPs multicast addresses
   * @param allowLoopback allow multicast package loopback
   * @param group group
   * @param source source
   * @param destination destination
   * @param multicastTTL is multicast TTL
   */
  public Map<String, Object> PAS_setRawUDPConnectionMulticastBidirectional(String deviceName, String connectionName,
      boolean isMulticast, boolean allowLoopback, String group, String source, String destination, int multicastTTL) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("IsMulticast", isMulticast);
    paramData.put("AllowLoopback", allowLoopback);
    paramData.put("Group", group);
    paramData.put("Source", source);
    paramData.put("Destination", destination);
    paramData.put("MulticastTTL", multicastTTL);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawUDPConnectionMulticastBidirectional", paramData);
  }

  /**
   * Set UDP connection to be multicast send only
   *
   * @param deviceName name of the device that the connection should be set to multicast send on
   * @param connectionName name of the connection that should be set to multicast send
   * @param isMulticast is IPs multicast addresses
   * @param allowLoopback allow multicast package loopback
   * @param destination destination
   * @param multicastTTL is multicast TTL
   */
  public Map<String, Object> PAS_setRawUDPConnectionMulticastSend(String deviceName, String connectionName, boolean isMulticast, 
      boolean allowLoopback, String destination, int multicastTTL) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("IsMulticast", isMulticast);
    paramData.put("AllowLoopback", allowLoopback);
    paramData.put("Destination", destination);
    paramData.put("MulticastTTL", multicastTTL);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawUDPConnectionMulticastSend", paramData);
  }

  /**
   * Set UDP connection to be multicast receive only
   *
   * @param deviceName name of the device that the connection should be set to multicast receive on
   * @param connectionName name of the connection that should be set to multicast receive
   * @param isMulticast is IPs multicast addresses
   * @param allowLoopback allow multicast package loopback
   * @param group group
   * @param source source
   */
  public Map<String, Object> PAS_setRawUDPConnectionMulticastReceive(String deviceName, String connectionName, boolean isMulticast, 
      boolean allowLoopback, String group, String source) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("IsMulticast", isMulticast);
    paramData.put("AllowLoopback", allowLoopback);
    paramData.put("Group", group);
    paramData.put("Source", source);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawUDPConnectionMulticastReceive", paramData);
  }

  /**
   * Parameterize a raw TCP connection on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection that should be parameterized
   * @param localPort the local port that should be used
   * @param remoteIP the remote IP that should be used
   * @param remotePort the remote port that should be used
   * @param isServer The type of the connection (server/client)
   * @param connectionCyclesTimeoutValue Timeout
   * @param cycleTimeValue cycle time
   * @param transmissionType transmission type
   */
  public Map<String, Object> PAS_createRawTCPConnectionParameterized(String deviceName, String connectionName, int localPort, 
      String remoteIP, int remotePort, boolean isServer, 
      int connectionCyclesTimeoutValue, String cycleTimeValue, String transmissionType) 
  {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("LocalPort", localPort);
    paramData.put("RemoteIP", remoteIP);
    paramData.put("RemotePort", remotePort);
    paramData.put("IsServer", isServer);
    paramData.put("ConnectionCyclesTimeoutValue", connectionCyclesTimeoutValue);
    paramData.put("CycleTimeValue", cycleTimeValue);
    paramData.put("TransmissionType", transmissionType);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.createRawTCPConnectionParameterized", paramData);
  }

  /**
   * Change the bidirectional connection data length settings on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection
   * @param sendDataLength the send data length
   * @param receiveDataLength the receive data length
   * @param isEnableFIFO is enable FIFO
   * @param isSendOnlyIfModified is send only if changed
   * @param acceptShorterReceiveDataLength is accept shorter received data length
   */
  public Map<String, Object> PAS_setRawConnectionDataSettingsBidirectional(String deviceName, String connectionName,
      int sendDataLength, int receiveDataLength, boolean isEnableFIFO, boolean isSendOnlyIfModified, boolean acceptShorterReceiveDataLength)
  {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("SendDataLength", sendDataLength);
    paramData.put("ReceiveDataLength", receiveDataLength);
    paramData.put("IsEnableFIFO", isEnableFIFO);
    paramData.put("IsSendOnlyIfChanged", isSendOnlyIfModified);
    paramData.put("AcceptShorterReceiveDataLength", acceptShorterReceiveDataLength);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsBidirectional", paramData);
  }

  /**
   * Change the bidirectional connection data length settings on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection
   * @param sendDataLength the send data length
   * @param receiveDataLength the receive data length
   * @param isEnableFIFO is enable FIFO
   * @param isSendOnlyIfModified is send only if changed
   */
  public Map<String, Object> PAS_setRawConnectionDataSettingsBidirectional(String deviceName, String connectionName,
      int sendDataLength, int receiveDataLength, boolean isEnableFIFO, boolean isSendOnlyIfModified)
  {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("SendDataLength", sendDataLength);
    paramData.put("ReceiveDataLength", receiveDataLength);
    paramData.put("IsEnableFIFO", isEnableFIFO);
    paramData.put("IsSendOnlyIfChanged", isSendOnlyIfModified);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsBidirectional", paramData);
  }

  /**
   * Change the send connection data length settings on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection
   * @param dataLength the send data length
   * @param option Option
   */
  public Map<String, Object> PAS_setRawConnectionDataSettingsSend(String deviceName, String connectionName, 
      int dataLength, boolean option) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("DataLength", dataLength);
    paramData.put("Option", option);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsSend", paramData);
  }

  /**
   * Change the receive connection data length settings on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection
   * @param dataLength the receive data length
   * @param option Option
   * @param acceptShorterReceiveDataLength accept shorter Receive DataLength
   */
  public Map<String, Object> PAS_setRawConnectionDataSettingsReceive(String deviceName, String connectionName, 
      int dataLength, boolean option, boolean acceptShorterReceiveDataLength) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("DataLength", dataLength);
    paramData.put("Option", option);
    paramData.put("AcceptShorterReceiveDataLength", acceptShorterReceiveDataLength);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsReceive", paramData);
  }

  /**
   * Execute a PAS API command,
   * returns the MethodResult = false plus an error message, if command is not found
   * 
   * @param commandId the id of the command to start
   * @param paramData the parameters for the command, keyed by field name
   * @return the result map of the command, or a map with MethodResult and MethodMessage
   *          if the command is not found
   */
  private Map<String, Object> executePASAPICommand(String commandId, Map<String, Object> paramData)
  {
    String methodName = "unknown";
    // name of the calling handler method, used in the log messages
    if ((Thread.currentThread().getStackTrace()!=null) && (Thread.currentThread().getStackTrace().length>3))
    {
      methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
    }
    Activator.getLogger().debug(String.format("PASAPIXMLRPCHandler - Start %s method.",methodName));
    
    IPASAPICommand command = _pasAPIManager.findCommand(commandId);
    if (command == null)
    {
      String errMessage = String.format("PASAPIXMLRPCHandler - %s - Could not find command for id = %s;",methodName,commandId);
      Activator.getLogger().debug(errMessage);
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", errMessage);
      return methodResult;
    }
    
    command.initialise(paramData, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug(String.format("PASAPIXMLRPCHandler - End %s method.",methodName));
    return result;
  }
  
  public Map<String, Object> PAS_copyPOU(String pouName, String newPOUName, String sourceProject, String destinationFolder)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_copyPOU () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.copyPOU");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_copyPOU - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_copyPOU - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("POUName", pouName);
    data.put("NewPOUName", newPOUName);
    data.put("SourceProject", sourceProject);
    data.put("DestinationFolder", destinationFolder);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_copyPOU () method.");
    return result;
  }
  
  public Map<String, Object> PAS_createPOUFolder(String folderName, String parent)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createPOUFolder() method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.createPOUfolder");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPOUFolder - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createPOUFolder - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FolderName", folderName);
    data.put("Parent", parent);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createPOUFolder () method.");
    return result;
  }

  public Map<String, Object> PAS_createTypeFolder(String folderName, String parent)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createPOUFolder() method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.createTypefolder");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createTypeFolder - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createTypeFolder - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FolderName", folderName);
    data.put("Parent", parent);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createTypeFolder () method.");
    return result;
  }

  public Map<String, Object> PAS_deletePOUFolder(String folderName)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deletePOUFolder() method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.deletePOUFolder");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deletePOUFolder - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deletePOUFolder - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FolderName", folderName);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    result.get("MethodResult");
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deletePOUFolder () method.");
    return result;
  }

  /**
   * Puts the variable and code sections into a POU of the active project.
   *
   * @param pouName the POU's name
   * @param var the variable section, or a file holding it
   * @param code the code section, or a file holding it
   * @param fromFiles true when var and code name files; the command tells files from source
   *        text itself
   * @return the command's result, with the POU's sections as they are then
   */
  public Map<String, Object> PAS_putPOU(String pouName, String var, String code, boolean fromFiles)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_putPOU() method.");

    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.putPOU");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_putPOU - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_putPOU - Could not find command.");
      return methodResult;
    }

    Map<String, Object> data = new HashMap<String, Object>();
    data.put("Name", pouName);
    data.put("var", var);
    data.put("code", code);

    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_putPOU () method.");
    return result;
  }

  public Map<String, Object> PAS_deletePOU(String pouName, boolean forceDelete)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deletePOU() method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.dynamic.deletePOU");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deletePOU - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deletePOU - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("POUName", pouName);
    data.put("ForceDelete", Boolean.valueOf(forceDelete));
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deletePOU () method.");
    return result;
  }

  public Map<String, Object> PAS_deleteTypeFolder(String folderName)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteTypeFolder() method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.deleteTypeFolder");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteTypeFolder - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteTypeFolder - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FolderName", folderName);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    result.get("MethodResult");
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteTypeFolder () method.");
    return result;
  }

  public Map<String, Object> PAS_setPOUProtection(String pouName, int type)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setPOUProtection () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.setPOUProtection");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPOUProtection - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setPOUProtection - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("POUName", pouName);
    data.put("Type", type);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setPOUProtection () method.");
    return result;
  }

  public Map<String, Object> PAS_makeBlockIndependent(String pouName)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_makeBlockIndependent () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.makeBlockIndependent");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_makeBlockIndependent - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_makeBlockIndependent - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("POUName", pouName);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_makeBlockIndependent () method.");
    return result;
  }

  public Map<String, Object> PAS_backupPOU(String pouName, String backupLocation)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_backupPOU () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.POUBackup");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_backupPOU - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_backupPOU - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("POUName", pouName);
    data.put("BackupLocation", backupLocation);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_backupPOU () method.");
    return result;
  }

  public Map<String, Object> PAS_createMapping(List<String> firstMappingElement, List<String> secondMappingElement)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createConnection () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.createConnection");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createConnection - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createConnection - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FirstMappingList", firstMappingElement);
    data.put("SecondMappingList", secondMappingElement);
    
    command.clearParamData();
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createConnection () method.");
    return result;
  }

  public Map<String, Object> PAS_convertMappingStingsToNewFormat(List<String> mappingStrings)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_convertMappingStingsToNewFormat () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.convertMappingStingsToNewFormat");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_convertMappingStingsToNewFormat - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_convertMappingStingsToNewFormat - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("mappingString", mappingStrings);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_convertMappingStingsToNewFormat () method.");
    return result;
  }

  public Map<String, Object> PAS_createAgreeMapping(List<String> standardAgreeList, List<String> safeAgreeList,
      List<String> iopointAgreeList)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createAgreeMapping () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.createConnection");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createAgreeMapping - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createAgreeMapping - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FirstAgreeList", standardAgreeList);
    data.put("SecondAgreeList", safeAgreeList);
    data.put("ThirdAgreeList", iopointAgreeList);
    
    command.clearParamData();
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createAgreeMapping () method.");
    return result;
  }

  public Map<String, Object> PAS_deleteMapping(List<String> firstMappingElement, List<String> secondMappingElement)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteMapping () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.deleteConnection");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteMappings - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteMappings - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FirstMappingList", firstMappingElement);
    data.put("SecondMappingList", secondMappingElement);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteMappings () method.");
    return result;
  }

	public Map<String, Object> PAS_deleteAgreeMapping(List<String> standardAgreeList,
			List<String> safeAgreeList, List<String> iopointAgreeList) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteAgreeMapping () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.deleteConnection");
		Map<String, Object> result = null;
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteAgreeMapping - Could not find command.");
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteAgreeMapping - Could not find command.");
			return result;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("FirstAgreeList", standardAgreeList);
		data.put("SecondAgreeList", safeAgreeList);
		data.put("ThirdAgreeList", iopointAgreeList);
		
		command.initialise(data, this._pasAPIManager);
		result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteAgreeMapping () method.");
		return result;
	}
	public Map<String,Object> PAS_DeleteAllMapping() {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteMapping () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.deleteConnection");
		Map<String, Object> result = null;
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteMappings - Could not find command.");
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteMappings - Could not find command.");
			return result;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		
		command.initialise(data, this._pasAPIManager);
		result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_DeleteAllMappingEndPoints () method.");
		return result;
	}

	public Map<String, Object> PAS_certifyPOU(
			String pouName,
			String certifiedBy,
			String company,
			String authority,
			String number,
			String justification) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_certifyPOU () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.certifyPOU");
		Map<String, Object> result = null;
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_certifyPOU - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("POUName", pouName);
			data.put("CertifiedBy", certifiedBy);
			data.put("Company", company);
			data.put("Authority", authority);
			data.put("Number", number);
			data.put("Justification", justification);
			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_certifyPOU () method.");
		return result;
	}
	
	public Map<String, Object> PAS_restorePOU(String pouName){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_restorePOU () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.restorePOU");
		Map<String, Object> result = null;
		
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_restorePOU - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		}
		else
		{
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("BackupFile", pouName);
			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_restorePOU () method.");
		return result;
	}	

	public Map<String, Object> PAS_calculateCRC(
			String project,
			String pou) {

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_calculateCRC () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.calculateCRC");
		Map<String, Object> result = null;
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_calculateCRC - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("ProjectName", project);
			data.put("PouName", pou);
			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_calculateCRC () method.");
		return result;
	}
	
	public Map<String, Object> PAS_addVariable(
			String pou,
			List<String> varNames,
			String varType,
			String varClass,
			String comment,
			String qualifier,
			String location,
			String intialValue,
			String validityBitVarName) {
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addVariable () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addVariable");
		Map<String, Object> result = null;
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_addVariable - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("POUName", pou);
			data.put("VariableNames", varNames);
			data.put("VariableType", varType);
			data.put("VariableClass", varClass);
			
			data.put("Comment", comment);
			data.put("Qualifier", qualifier);
			data.put("Location", location);
			data.put("InitialValue", intialValue);
			data.put("ValidityBitVariableName", validityBitVarName);

			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addVariable () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_addPasMultiProgram(String scenarioName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addPasMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addPasMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addPasMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ScenarioName", scenarioName);

		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addPasMultiProgram () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_addPasMultiDiagProgram(String scenarioName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addPasMultiDiagProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - addPasMultiDiagProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - addPasMultiDiagProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ScenarioName", scenarioName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - addPasMultiDiagProgram () method.");
		return result;		
	}
	public Map<String, Object> PAS_saveAllResources() {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.saveAllResources");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_saveAllResources - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_saveAllResources - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_saveAllResources () method.");
		return result;		
	}
	public Map<String, Object> PAS_createPMultiMappingWithName(
			String deviceName,
			int slotNo,
			int ioNo,
			String programPath,
			String blockName,
			String interfaceName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createPMultiMappingWithName");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiMapping - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createPMultiMapping - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("SlotNo", slotNo);
		paramData.put("IONo", ioNo);
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockName", blockName);
		paramData.put("InterfaceName", interfaceName);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiMapping () method.");
		return result;		
	}
	public Map<String, Object> PAS_createPMultiMapping(
			String deviceName,
			int slotNo,
			int ioNo,
			String variablePath) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createPMultiMapping");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiMapping - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createPMultiMapping - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("SlotNo", slotNo);
		paramData.put("IONo", ioNo);
		paramData.put("VariablePath", variablePath);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiMapping () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_createLadderPoint(
			String cbTypeName,
			String ladderPointName,
			String category,
			String dataType,
			String safetyType,
			boolean isInput,
			int ladderIndex) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createLadderPoint");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createLadderPoint - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createLadderPoint - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("cbTypeName", cbTypeName);
		paramData.put("ladderPointName", ladderPointName);
		paramData.put("category", category);
		paramData.put("dataType", dataType);
		paramData.put("safetyType", safetyType);
		paramData.put("isInput", Boolean.toString(isInput));
		paramData.put("ladderIndex", Integer.toString(ladderIndex));
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createLadderPoint () method.");
		return result;		
	}

	public Map<String, Object> PAS_createCBType(String cbTypeName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createCBType");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createCBType - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createCBType - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("cbTypeName", cbTypeName);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createCBType () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_addCreateMultiProgram(String programName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createPasMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addCreateMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addCreateMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramName", programName);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addCreateMultiProgram () method.");
		return result;		
	}
	
	// Adds a block without an instance or type name.
	public Map<String, Object> PAS_addBlockToMultiProgram(
			String programPath,
			String blockType,
			int posX,
			int posY) {
		return this.PAS_addBlockToMultiProgram(programPath, blockType, posX, posY, null, null);
	}
	
	public Map<String, Object> PAS_addBlockToMultiProgram(
			String programPath,
			String blockType,
			int posX,
			int posY,
			String instanceName,
			String typeName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addBlockToMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addBlockToMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addBlockToMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockType", blockType);
		paramData.put("PosX", posX);
		paramData.put("PosY", posY);
		if (instanceName != null)
			paramData.put("InstanceName", instanceName);
		if (typeName != null)
			paramData.put("TypeName", typeName);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addBlockToMultiProgram () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_deleteBlockFromMultiProgram(String programPath) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.deleteBlockFromMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteBlockFromMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteBlockFromMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteBlockFromMultiProgram () method.");
		return result;		
	}

	public Map<String, Object> PAS_deleteBlockTypeFromMultiProgram(String programPath) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.deleteBlockTypeFromMultiProgram");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteBlockTypeFromMultiProgram - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteBlockTypeFromMultiProgram - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteBlockFromMultiProgram () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_createPMultiConnection(
			String blockWithOutput,
			int outNo,
			String blockWithInput,
			int inNo,
			String programPath) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createPasMultiConnection");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiConnection - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createPMultiConnection - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockWithOutput", blockWithOutput);
		paramData.put("BlockWithInput", blockWithInput);
		paramData.put("OutputNumber", outNo);
		paramData.put("InputNumber", inNo);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPMultiConnection () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_deletePMultiConnection(
			String programPath,
			String blockWithInput,
			int inNo) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.deletePasMultiConnection");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deletePMultiConnection - Could not find command.");
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deletePMultiConnection - Could not find command.");
			return result;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockWithInput", blockWithInput);
		paramData.put("InputNumber", inNo);
		
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deletePMultiConnection () method.");
		return result;		
	}
	
	public Map<String, Object> PAS_setMultiProgramProtection(
			String programPath,
			String protectionType,
			String protectedBy) {

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setMultiProgramProtection () method.");
		
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.setMultiProgramProtection");
		Map<String, Object> result = null;
		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_setMultiProgramProtection - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("ProgramPath", programPath);
			data.put("ProtectionType", protectionType);
			data.put("ProtectedBy", protectedBy);
			
			command.initialise(data, this._pasAPIManager);
			result = command.startCommand();
		}		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End  PAS_setMultiProgramProtection () method.");
		return result;
	}

	/**
	 * Make code block independent for multi program.
	 *
	 * @param programPath absolute project path of program
	 * @return the map
	 */
	public Map<String, Object> PAS_makeBlockIndependentMulti(String programPath) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_makeBlockIndependentMulti () method.");

		IPASAPICommand command = this._pasAPIManager
				.findCommand("pas.server.api.project.makeBlockIndependentMulti");

		Map<String, Object> result = new HashMap<>();

		if (command == null) {
			String errorMessage = "PASAPIXMLRPCHandler - PAS_setMultiProgramProtection - Could not find command.";
			Activator.getLogger().debug(errorMessage);
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);
		} else {
			Map<String, Object> paramData = new HashMap<>();
			paramData.put("ProgramPath", programPath);
			command.initialise(paramData, this._pasAPIManager);
			result = command.startCommand();
		}

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End  PAS_makeBlockIndependentMulti () method.");

		return result;
	}

	/**
	 * Create and set a 1131block in the program.
	 *
	 * @param programPath absolute path of project of the program
	 * @param pouName     name of the program / function block
	 * @param posX        x position of block in diagram
	 * @param posY        y position of block in diagram
	 * @param blockName   name of the block
	 * @return the map
	 */
	public Map<String, Object> PAS_createAndSet1131Block(String programPath, String pouName, int posX, int posY,
			String blockName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createAndSet1131Block");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createAndSet1131Block - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_createAndSet1131Block - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("ProgramPath", programPath);
		paramData.put("PouName", pouName);
		paramData.put("PosX", posX);
		paramData.put("PosY", posY);
		paramData.put("BlockName", blockName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createAndSet1131Block () method.");
		return result;
	}

	/**
	 * Wires a block i/o to a ladder interface wire.
	 *
	 * @param programPath           absolute path of project
	 * @param blockName             in block name used as reference
	 * @param wireInput             boolean true for input wire
	 * @param interfaceNo           interface number
	 * @param interfaceCategoryName block interface category name
	 * @return the map
	 */
	public Map<String, Object> PAS_wireToLadder(String programPath, String blockName, boolean wireInput,
			int interfaceNo, String interfaceCategoryName) {
		return this.PAS_wireToLadder(programPath, blockName, wireInput, interfaceNo, interfaceCategoryName, null);
	}

	/**
	 * Wire to ladder.
	 *
	 * @param programPath           absolute path of project
	 * @param blockName             in block name used as reference
	 * @param wireInput             boolean true for input wire
	 * @param interfaceNo           interface number
	 * @param interfaceCategoryName block interface category name
	 * @param type                  new wire interface type, may be null
	 * @return the map
	 */
	public Map<String, Object> PAS_wireToLadder(String programPath, String blockName, boolean wireInput,
			int interfaceNo, String interfaceCategoryName, String type) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.wireToLadder");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_wireToLadder - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_wireToLadder - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("ProgramPath", programPath);
		paramData.put("BlockName", blockName);
		paramData.put("WireInput", wireInput);
		paramData.put("InterfaceNo", interfaceNo);
		paramData.put("InterfaceCategoryName", interfaceCategoryName);
		if (type != null) {
			paramData.put("InterfaceType", type);
		}
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_wireToLadder () method.");
		return result;
	}

	/**
	 * Update component interface category data type.
	 *
	 * @param cbPath       the code block path
	 * @param ladderName   the ladder name
	 * @param isInput      is wire input
	 * @param categoryName the category name
	 * @param dataType     the data type
	 * @return the map
	 */
	public Map<String, Object> PAS_updateComponentInterfaceCategoryDataType(String cbPath, String ladderName,
			boolean isInput, String categoryName, String dataType) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.updateLadderCategoryDataType");
		if (command == null) {
			Activator.getLogger()
					.debug("PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType - Could not find command.");
			return methodResult;
		}
		if (categoryName == null && dataType == null) {
			Activator.getLogger()
					.debug("PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("CompBlockPath", cbPath);
		paramData.put("LadderName", ladderName);
		paramData.put("isInput", isInput);
		if (categoryName != null) {
			paramData.put("InterfaceCategoryName", categoryName);
		}
		if (dataType != null) {
			paramData.put("InterfaceDataType", dataType);
		}

		command.clearParamData();
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_updateComponentInterfaceCategoryDataType () method.");
		return result;
	}

	/**
	 * Wire code block output to another code block input.
	 *
	 * @param programPath     absolute path of project
	 * @param fromBlockName   output block name used as reference
	 * @param fromInterfaceNo interface number of the output block
	 * @param toBlockName     input block name used as reference
	 * @param toInterfaceNo   interface number of the input block
	 * @return the map
	 */
	public Map<String, Object> PAS_wireBlockToBlock(String programPath, String fromBlockName, int fromInterfaceNo,
			String toBlockName, int toInterfaceNo) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.wireBlockToBlock");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_wireBlockToBlock - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_wireBlockToBlock - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("programPath", programPath);
		paramData.put("fromBlockName", fromBlockName);
		paramData.put("fromInterfaceNo", fromInterfaceNo);
		paramData.put("toBlockName", toBlockName);
		paramData.put("toInterfaceNo", toInterfaceNo);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_wireBlockToBlock () method.");
		return result;
	}

	/**
	 * Create block IO.
	 *
	 * @param programPath           absolute path of project
	 * @param wireInput             boolean true for input wire
	 * @param interfaceCategoryName block interface category name
	 * @return the map
	 */
	public Map<String, Object> PAS_createBlockIO(String programPath, boolean wireInput,
			String interfaceCategoryName) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.createBlockIO");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createBlockIO - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_createBlockIO - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("ProgramPath", programPath);
		paramData.put("WireInput", wireInput);
		paramData.put("InterfaceCategoryName", interfaceCategoryName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createBlockIO () method.");
		return result;
	}

	/**
	 * P multi update rows columns.
	 *
	 * @param programPath absolute path of project
	 * @param posX        new block X position
	 * @param posY        new block Y position
	 * @param updateType  the update type
	 * @param rows        value of rows
	 * @param cols        value of columns
	 * @return the map
	 */
	public Map<String, Object> PAS_pmultiUpdateRowsAndColumns(String programPath, int posX, int posY, String updateType,
			int rows, int cols) {
		IPASAPICommand command = this._pasAPIManager
				.findCommand("pas.server.api.project.pmultiUpdateRowsAndColumns");
		if (command == null) {
			Activator.getLogger()
					.debug("PASAPIXMLRPCHandler - PAS_pmultiUpdateRowsAndColumns - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_pmultiUpdateRowsAndColumns - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("ProgramPath", programPath);
		paramData.put("PosX", posX);
		paramData.put("PosY", posY);
		paramData.put("UpdateType", updateType);
		paramData.put("Rows", rows);
		paramData.put("Cols", cols);

		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_pmultiUpdateRowsAndColumns () method.");
		return result;
	}

	/**
	 * Exports PAS's UAIData.
	 *
	 * @param exportDirectoryPath - fully qualified path of the directory in which the
	 *                           exported UAIData files will be saved.
	 * @param devices             - list of device to export UAIData
	 * @return the map
	 */
	public Map<String, Object> PAS_exportUaiData(String exportDirectoryPath, List<String> devices) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.uai.exportUAIData");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUaiData - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_exportUaiData - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("directoryPathName", exportDirectoryPath);
		paramData.put("devices", devices);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUaiData () method.");
		return result;

	}

	/**
	 * Exports PAS's UAI browse data.
	 *
	 * @param exportDirectoryPath - fully qualified path of the directory in which the
	 *                           exported data will be saved.
	 * @return the map
	 */
	public Map<String, Object> PAS_exportUaiBrowseData(String exportDirectoryPath) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.uai.browseUAIData");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUaiBrowseData - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_exportUaiBrowseData - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("directoryPathName", exportDirectoryPath);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUaiBrowseData () method.");
		return result;

	}

	/**
	 * Issues a command via PAS's UAI interface.
	 *
	 * @param commandName  - name of the command to issue
	 * @param commandId    - id of the command to issue
	 * @param entity       - may be one of:. user name, device name, folder name
	 * @param parameter    - a string representing the parameters of the command
	 *                     according to the Universal Automation Interface
	 *                     specification
	 * @param activcommand - the active flag of the command
	 * @return     the map
	 */
	public Map<String, Object> PAS_runUaiCommand(String commandName, String commandId, String entity, String parameter, int activcommand) {
		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.uai.runUAICommand");

		if(command == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_runUaiCommand - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_runUaiCommand - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("commandName", commandName);
		paramData.put("commandId", commandId);
		paramData.put("entityId", entity);
		paramData.put("commandParams", parameter);
		paramData.put("active", activcommand);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_runUaiCommand () method.");
		return result;

	}

	/**
	 * Sets a new PAS's IP address.
	 *
	 * @param ipAddress - a string containing the new IP address for PAS
	 * @return the map
	 */
	public Map<String, Object> PAS_setPasIpAddress(String ipAddress) {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.online.setIpAddress");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPasIpAddress - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_setPasIpAddress - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("newIpAddress", ipAddress);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPasIpAddress () method.");
		return result;

	}

	/**
	 * Gets the checksum of the current PAS project.
	 *
	 * @return the map
	 */
	public Map<String, Object> PAS_getProjectFsCheckSum() {

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.online.getProjectFsCheckSum");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getProjectFsCheckSum - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_getProjectFsCheckSum - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<>();
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getProjectFsCheckSum () method.");
		return result;

	}

	/**
	 * Add a global variable.
	 *
	 * @param varNames             the var names
	 * @param varType              the var type
	 * @param comment              the comment
	 * @param qualifier            the qualifier
	 * @param location             the location
	 * @param intialValue          the initial value
	 * @param validityBitVarName   the validity bit variable name
	 * @return the map
	 */
	public Map<String, Object> PAS_addGlobalVariable(List<String> varNames, String varType, String comment,
			String qualifier, String location, String intialValue, String validityBitVarName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addGlobalVariable () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addGlobalVariable");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addGlobalVariable - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_addGlobalVariable - Could not find command.");
			return methodResult;
		}

		Map<String, Object> data = new HashMap<>();

		data.put("VariableNames", varNames);
		data.put("VariableType", varType);
		data.put("Comment", comment);
		data.put("Qualifier", qualifier);
		data.put("Location", location);
		data.put("InitialValue", intialValue);
		data.put("ValidityBitVariableName", validityBitVarName);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addGlobalVariable () method.");

		return result;
	}

	/**
	 * Adds a Type in a opened project.
	 *
	 * @param typeDefnName the Name of the type definition
	 * @param typeName     the type name
	 * @param varType      the type
	 * @param intialValue  the initial value
	 * @return the map
	 */
	public Map<String, Object> PAS_addType(String typeDefnName, String typeName, String varType, String intialValue) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addType () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addType");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addType - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_addType - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("TypeDefnName", typeDefnName);
		data.put("TypeName", typeName);
		data.put("Type", varType);
		data.put("InitialValue", intialValue);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addType () method.");
		return result;
	}

	/**
	 * Adds a new Variable section to PAS project.
	 *
	 * @param content  the content
	 * @return the map
	 */
	public Map<String, Object> PAS_addGlobalVariableSection(String content) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addGlobalVariableSection() method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.addGlobalVariableSection");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addGlobalVariableSection - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_addGlobalVariableSection - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();
		data.put("Content", content);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addGlobalVariableSection() method.");
		return result;
	}

	/**
	 * Change variable name in diagram.
	 *
	 * @param pouName the pou name
	 * @param oldName the old name
	 * @param newName the new name
	 * @return the map
	 */
	public Map<String, Object> PAS_changeVariableName(String pouName, String oldName, String newName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableName () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.changeVariableName");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariableName - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_changeVariableName - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("POUName", pouName);
		data.put("OldName", oldName);
		data.put("NewName", newName);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableName () method.");
		return result;
	}

	/**
	 * Change variable class in diagram.
	 *
	 * @param pouName  the pou name
	 * @param oldClass the old class
	 * @param newClass the new class
	 * @return the map
	 */
	public Map<String, Object> PAS_changeVariableClass(String pouName, String oldClass, String newClass) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableClasss () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.changeVariableClass");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariablClass - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_changeVariableClass - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("POUName", pouName);
		data.put("OldVarClass", oldClass);
		data.put("NewVarClass", newClass);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableClass () method.");
		return result;
	}

	/**
	 * Change global variable name globally.
	 *
	 * @param oldName the old name
	 * @param newName the new name
	 * @return the map
	 */
	public Map<String, Object> PAS_changeGlobalVariableName(String oldName, String newName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeGlobalVariableName () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.changeGlobalVariableName");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeGlobalVariableName - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_changeGlobalVariableName - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("OldName", oldName);
		data.put("NewName", newName);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeGlobalVariableName () method.");
		return result;

	}

	/**
	 * Change variable type in diagram.
	 *
	 * @param pouName the pou name
	 * @param varName the var name
	 * @param newType the new type
	 * @return the map
	 */
	public Map<String, Object> PAS_changeVariableType(String pouName, String varName, String newType) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableType () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.project.changeVariableType");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariableType - Could not find command.");
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_changeVariableType - Could not find command.");
			return methodResult;
		}
		Map<String, Object> data = new HashMap<>();

		data.put("POUName", pouName);
		data.put("VarName", varName);
		data.put("NewType", newType);

		command.initialise(data, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableType () method.");
		return result;
	}


			//////////////////////////////////////////////////////////////////////
			////
			//// BEGIN API COMMANDS
			////
			//////////////////////////////////////////////////////////////////////	
			/*
			 *
			 * PROJECT API COMMANDS
			 *
			 */
				
			public Map<String, Object> PAS_changeGlobalVariableType(String varName, String newType){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeGlobalVariableType () method.");
				String methodName = "pas.server.api.project.changeGlobalVariableType";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeGlobalVariableType - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_changeGlobalVariableType - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("VarName", varName);
					data.put("NewType", newType);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeGlobalVariableType () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_changeVariableLocation(String pouName, String varName, int newLocation){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableName () method.");
				String methodName = "pas.server.api.project.changeVariableLocation";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariableLocation - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_changeVariableLocation - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("VarName", varName);
					data.put("NewLocation", newLocation);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableLocation () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_changeGlobalVariableLocation(String varName, int newLocation){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_changeVariableLocation () method.");
				String methodName = "pas.server.api.project.changeGlobalVariableLocation";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_changeVariableLocation - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_changeVariableLocation - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("VarName", varName);
					data.put("NewLocation", newLocation);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_changeVariableLocation () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_deleteVariable(String pouName, String varName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteVariable () method.");
				String methodName = "pas.server.api.project.deleteVariable";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteVariable - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteVariable - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("VarName", varName);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteVariable () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_deleteType(String ddtName, String typeName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteType () method.");
				String methodName = "pas.server.api.project.deleteDataType";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteType - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteType - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("TypeDefinitionName", ddtName);
					data.put("TypeName", typeName);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteType () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_deleteGlobalVariable(String varName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteGlobalVariable () method.");
				String methodName = "pas.server.api.project.deleteGlobalVariable";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteGlobalVariable - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteGlobalVariable - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("VarName", varName);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteGlobalVariable () method.");
					return methodResult;
				}
			}
			
			public Map<String, Object> PAS_addCodeToPOU(String pouName, String newCode, String insertionPoint, Object line){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addCodeToPOU () method.");
				String methodName = "pas.server.api.project.addCodeToPOU";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addCodeToPOU - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addCodeToPOU - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("NewCode", newCode);
					data.put("InsertionPoint", insertionPoint);
					data.put("Line", line);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addCodeToPOU () method.");
					return methodResult;
				}
			}

			public Map<String, Object> PAS_renamePOU(String pouName, String newPOUName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renamePOU () method.");
				String methodName = "pas.server.api.project.renamePOU";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renamePOU - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renamePOU - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("NewPOUName", newPOUName);	
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renamePOU () method.");
					return methodResult;
				}
			}
			


	
		
	/*
	
	Each handler gets the command registered in the PASAPIManager under
	the wanted command name, initialises it with the parameters passed
	to the handler and starts it.
		
	*/
	//////////////////////////////////////////////////////////////////////
	////
	//// OFFLINE COMMANDS
	////
	//////////////////////////////////////////////////////////////////////
			
			public Map<String, Object> PAS_deleteDevice(String deviceName, Boolean deleteMappings){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteDevice() method.");
				String methodName = "pas.server.api.offline.deleteDevice";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteDevice - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteDevice  - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("DeviceName", deviceName);
					data.put("DeleteMappings", deleteMappings);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();

					methodResult.get("MethodResult");
					
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteDevice () method.");
					return methodResult;
				}
			}
			

			public Map<String, Object> PAS_generateReport(String path){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_generateReport() method.");
				String methodName = "pas.server.api.offline.generateReport";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_generateReport - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_generateReport  - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("Path", path);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					
					methodResult.get("MethodResult");
					
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_generateReport () method.");
					return methodResult;
				}
			}
	
			
			public Map<String, Object> PAS_renameGlobalVariable(String oldName, String newName, int line, int pos){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renameGlobalVariable () method.");
				String methodName = "pas.server.api.project.renameGlobalVariable";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renameGlobalVariable - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renameGlobalVariable - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("OldName", oldName);
					data.put("NewName", newName);
					data.put("Line", line);
					data.put("Pos", pos);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renameGlobalVariable () method.");
					return methodResult;
				}
			}
		

			public Map<String, Object> PAS_renameVariable(String pouName, String oldName, String newName, int line, int pos){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renameVariable () method.");
				String methodName = "pas.server.api.project.renameVariable";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renameVariable - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renameVariable - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("POUName", pouName);
					data.put("OldName", oldName);
					data.put("NewName", newName);
					data.put("Line", line);
					data.put("Pos", pos);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renameVariable () method.");
					return methodResult;
				}
			}
			
				
				public Map<String, Object> PAS_getTaskInfo(String deviceName, String taskName){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getTaskInfo () method.");
					String methodName = "pas.server.api.online.getTaskInfo";
					IPASAPICommand command = _pasAPIManager.findCommand(methodName);
					Map<String, Object> methodResult;
					if(command==null){
						Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getTaskInfo - Could not find command.");
						methodResult = new HashMap<String,Object>();
						methodResult.put("MethodResult", false);
						methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getTaskInfo - Could not find command.");
						return methodResult;
					}else{
						//Assemble the map of data containing the parameters
						Map<String,Object> data = new HashMap<String,Object>();
						data.put("ResourceName", deviceName);
						data.put("TaskName", taskName);
						
						command.initialise(data,_pasAPIManager);
						methodResult = command.startCommand();
						Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getTaskInfo () method.");
						return methodResult;
					}
				}
				
		
		/*
		 *
		 * DEVICE COMMANDS : OFFLINE
		 * 
		 */
	
		
		public Map<String, Object> PAS_deleteModuleAtLogicalPosition(String deviceName, String moduleName, String moduleSlotIndex){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteModule () method.");
			String methodName = "pas.server.api.offline.deleteModule";
			IPASAPICommand command = _pasAPIManager.findCommand(methodName);
			Map<String, Object> methodResult;
			if(command==null){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteModule - Could not find command.");
				methodResult = new HashMap<String,Object>();
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteModule - Could not find command.");
				return methodResult;
			}else{
				//Assemble the map of data containing the parameters
				Map<String,Object> data = new HashMap<String,Object>();
				data.put("DeviceName", deviceName);
				data.put("ModuleName", moduleName);
				data.put("ModuleSlotIndex", moduleSlotIndex);
				
				command.initialise(data,_pasAPIManager);
				methodResult = command.startCommand();
				Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteModule () method.");
				return methodResult;
			}
		}

			
			public Map<String, Object> PAS_renameMultiObject(PObject obj, String newName){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_renameMultiObject () method.");
				String methodName = "pas.server.api.project.renameMultiObject";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_renameMultiObject - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_renameMultiObject - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("newName", newName);	
					data.put("PObject", obj);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_renameMultiObject () method.");
					return methodResult;
				}
			}
			
			
			
			/*
			 * 
			 * 
			 * DEVICES 
			 * 
			 * 
			 * 
			 */

			
			public Map<String, Object> PAS_selectEthernetAdapter(String adapterID, String adapterIP){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_selectEthernetAdapter() method.");
				String methodName = "pas.server.api.offline.selectNetworkAdapter";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_selectEthernetAdapter - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_selectEthernetAdapter - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("AdapterName", adapterID);
					data.put("IPAddress", adapterIP);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_selectEthernetAdapter() method.");
					return methodResult;
				}
			}
			

			
			
			public Map<String, Object> PAS_selectEthernetAdapter(String nameRegex){
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_selectEthernetAdapter() method.");
				String methodName = "pas.server.api.offline.selectNetworkAdapter";
				IPASAPICommand command = _pasAPIManager.findCommand(methodName);
				Map<String, Object> methodResult;
				if(command==null){
					Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_selectEthernetAdapter - Could not find command.");
					methodResult = new HashMap<String,Object>();
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_selectEthernetAdapter - Could not find command.");
					return methodResult;
				}else{
					//Assemble the map of data containing the parameters
					Map<String,Object> data = new HashMap<String,Object>();
					data.put("NameRegex", nameRegex);
					
					command.initialise(data,_pasAPIManager);
					methodResult = command.startCommand();
					Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_selectEthernetAdapter() method.");
					return methodResult;
				}
			}
			
			/*
			 * 
			 * 
			 * ONLINE
			 * 
			 * 
			 * 
			 */

			
	/////////////////////////////////////////
	//
	//  DIAGNOSIS LIST WORK AROUND COMMAND
	//
	/////////////////////////////////////////
			
	public Map<String, Object> PAS_getDiagnosticListRemedyByIndexWorkAround(int indexDiag) {

		Map<String, Object> paramData = new HashMap<>(3);

		//Assemble the map of data containing the parameters of the commands
		paramData.put("Index", indexDiag);
		
		String commandID = "pas.server.api.online.diagnosticListRemedyByIndexWorkAround";
		String debugCommandName = "PAS_getDiagnosticListRemedyByIndexWorkAround";
		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}
	
	public Map<String, Object> PAS_getDiagnosticListRemedyByIndex(int indexDiag) {

	Map<String, Object> paramData = new HashMap<>(3);

	//Assemble the map of data containing the parameters of the commands
	paramData.put("Index", indexDiag);
	
	String commandID = "pas.server.api.online.diagnosticListRemedyByIndex";
	String debugCommandName = "PAS_getDiagnosticListRemedyByIndex";
	return getResults(debugCommandName, commandID, paramData,
			Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}
	
	/////////////////////////////////////////
	//
	//  INSPECTION LOG LIST COMMAND
	//
	/////////////////////////////////////////
	
	/*
	 * Initialises and starts the inspection of the given diagnostic list lines. The results are read
	 * with PAS_inspectDiagnosticListLines and the inspection ends with PAS_stopDiagnosticListLines.
	 */
	
	public Map<String, Object> PAS_startDiagnosticListLines(List<Integer> lineNumbers) {
		Map<String, Object> paramData = new HashMap<>(3);

		//Assemble the map of data containing the parameters of the commands
		paramData.put("LineNumbers", lineNumbers);

		String commandID = "pas.server.api.online.inspectDiagnosticListLines";
		String debugCommandName = "PAS_startDiagnosticListLines";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INITIALIZE, EOperation.START));
	}
	public Map<String, Object> PAS_inspectDiagnosticListLines() {
		Map<String, Object> paramData = null;

		String commandID = "pas.server.api.online.inspectDiagnosticListLines";
		String debugCommandName = "PAS_inspectDiagnosticListLines";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INSPECT));
	}
	public Map<String, Object> PAS_stopDiagnosticListLines() {
		Map<String, Object> paramData = null;

		String commandID = "pas.server.api.online.inspectDiagnosticListLines";
		String debugCommandName = "PAS_stopDiagnosticListLines";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.STOP));
	}

	//////////////////////////////////////////////
	//
	//  INSPECTION LOG EVENTS COMMAND
	//
	/////////////////////////////////////////////
	
	public Map<String, Object> PAS_getNumberOfLogEvents() {
		Map<String, Object> paramData = new HashMap<>(3);

		//Assemble the map of data containing the parameters of the commands
		//nothing to assemble
		
		String commandID = "pas.server.api.online.diagnosticLogEvents";
		String debugCommandName = "PAS_getNumberOfLogEvents";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}
	
	/////////////////////////////////////////
	//
	//  INSPECTION LIST EVENTS COMMAND
	//
	/////////////////////////////////////////
	
	public Map<String, Object> PAS_getNumberOfListEvents() {
		Map<String, Object> paramData = new HashMap<>(3);

		//Assemble the map of data containing the parameters of the commands
		//nothing to assemble
		
		String commandID = "pas.server.api.online.diagnosticListEvents";
		String debugCommandName = "PAS_getNumberOfListEvents";

		return getResults(debugCommandName, commandID, paramData,
				Arrays.asList(EOperation.INITIALIZE, EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}

	//Value-Object to describe one deployment
	public static class DeploymentDescription{
		public String item;
		public String deviceName[] = new String[2]; 
		public DeploymentTaskPriority priority[] = new DeploymentTaskPriority[2];
		public boolean exclusive[] = new boolean[2];
		public int cycleTime[] = new int[2];
		public String taskName[] = new String[2];
	}

	public enum DeploymentTaskPriority{
		LOW, HIGH, MEDIUM;
	}


	private Map<String, Object> getResults( String debugCommandName, String commandID, Map<String, Object> paramData, List<EOperation> commands){
		Map<String, Object> ret = new HashMap<String, Object>(3);
		IPASAPICommand command = this._pasAPIManager.findCommand(commandID);
		if(command == null){
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "Could not find command " + debugCommandName + "[" + commandID + "]");
			return ret;
		}

		Collections.sort(commands);

		for(EOperation e: commands){
			switch (e) {
			case INITIALIZE:
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start " + debugCommandName + " initialise () method.");
				boolean bResult = command.initialise(paramData, this._pasAPIManager);
				if(bResult == false){
					ret.put("MethodResult", Boolean.FALSE);
					ret.put("MethodMessage", "Failed to initialize the command " + debugCommandName);
					return ret;
				}

				Activator.getLogger().debug("PASAPIXMLRPCHandler - End " + debugCommandName + " initialise () method.");

				break;
			case START:
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start " + debugCommandName + " start () method.");
				ret = command.startCommand();
				if(ret != null) {
					if((boolean)ret.get("MethodResult")) {
						Activator.getLogger().debug("PASAPIXMLRPCHandler - End " + debugCommandName + " start () method.");
					}else {
						return ret;
					}
				}else {
					return ret;
				}

				break;
			case INSPECT:
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start " + debugCommandName + " inspect () method.");
				ret = command.inspectCommand(paramData);
				if(ret != null) {
					if((boolean)ret.get("MethodResult")) {
						Activator.getLogger().debug("PASAPIXMLRPCHandler - End " + debugCommandName + " inspect () method.");
					}else {
						return ret;
					}
				}else {
					return ret;
				}

				break;
			case STOP:
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start " + debugCommandName + " stop () method.");
				// the stop result is only checked; the result collected so far is returned
				Map<String, Object> stopResult = command.stopCommand(paramData);
				if(stopResult != null) {
					if((boolean)stopResult.get("MethodResult")) {
						Activator.getLogger().debug("PASAPIXMLRPCHandler - End " + debugCommandName + " stop () method.");
					}else {
						return ret;
					}
				}else {
					return ret;
				}

				break;
			}
		}

		return ret;
	}


	public Map<String, Object> PAS_getRTSDirectory () {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getRTSDirectory () method.");
		String commandID = "pas.server.api.offline.getrtsdir";
		IPASAPICommand cmd = this._pasAPIManager.findCommand(commandID);

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getRTSDirectory - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getRTSDirectory - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getRTSDirectory () method.");
		return ret;
	}

	public Map<String, Object> PAS_getRTSBinDirectoryLocation () {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getRTSBinDirectoryLocation () method.");
		String commandID = "pas.server.api.offline.getrtsdirbinlocation";
		IPASAPICommand cmd = this._pasAPIManager.findCommand(commandID);

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getRTSBinDirectoryLocation - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getRTSBinDirectoryLocation - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getRTSBinDirectoryLocation () method.");
		return ret;
	}

	public Map<String, Object> PAS_toggleVisuMode (boolean visuMode) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_toggleVisuMode () method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.togglevisumode");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_toggleVisuMode - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_toggleVisuMode - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("visuMode", visuMode);

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_toggleVisuMode () method.");
		return ret;
	}


	@Override
	public Map<String, Object> PAS_updateRawTCPTransmissionType(String deviceName, String connectionName, String transmissionType){

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", deviceName);
		paramData.put("ConnectionName", connectionName);
		paramData.put("TransmissionType", transmissionType);

		return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPTransmissionType", paramData);
	}

	@Override
	public Map<String, Object> PAS_updateRawTCPConnectionDataAccessLength(String deviceName, String connectionName, String direction, int length){

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", deviceName);
		paramData.put("ConnectionName", connectionName);
		paramData.put("Direction", direction);
		paramData.put("Length", length);

		return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPConnectionDataAccessLength", paramData);
	}

	@Override
	public Map<String, Object> PAS_updateUDPTimeToLive(String deviceName, String connectionName, int timeToLive){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_updateUDPTimeToLive () method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.dynamic.updateUDPTimeToLive");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_updateUDPTimeToLive - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_updateUDPTimeToLive - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", deviceName);
		paramData.put("ConnectionName", connectionName);
		paramData.put("TimeToLive", timeToLive);

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_updateUDPTimeToLive () method.");
		return ret;
	}

	public Map<String, Object> PAS_moveBlocksToNewCB(
			Object page, 
			List<? extends PVersionObject> blocks, 
			Object newCbGp, 
			Object interfaceList,
			String typeName, 
			String instanceName,
			String author,
			String comment)
	{
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.project.moveBlocksToNewCB");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Page", page);

		paramData.put("Blocks", blocks);

		paramData.put("GridPosition", newCbGp);

		paramData.put("InterfaceList", interfaceList);


		paramData.put("TypeName", typeName);

		paramData.put("InstanceName", instanceName);

		if(author != null) {
			paramData.put("Author", author);
		}

		if(comment != null) {
			paramData.put("Comment", comment);
		}

		boolean retVal = cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = null;

		if(retVal) {
			ret = cmd.startCommand();
		} else {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB - parameter values not correct.");
			ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB - parameter values not correct.");
		}


		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB () method.");
		return ret;
	}

	public Map<String, Object> PAS_removeDeployment (String item) {

		Map<String, Object> data = new HashMap<String, Object>();
		data.put("item", item);

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_removeDeployment() method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.dynamic.removeDeployment");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_removeDeployment - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_removeDeployment - Could not find command.");
			return ret;
		}

		cmd.initialise(data, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_removeDeployment () method.");
		return ret;
	}

	public Map<String, Object> include (String item) {
		return includeExclude(item, true);
	}

	public Map<String, Object> exclude (String item) {
		return includeExclude(item, false);
	}

	private Map<String, Object> includeExclude (String item, boolean include) {

		Map<String, Object> data = new HashMap<String, Object>();
		data.put("item", item);
		data.put("include", include);

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_includeExclude() method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.dynamic.deploymentIncludeExclude");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_removeDeployment - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_removeDeployment - Could not find command.");
			return ret;
		}

		cmd.initialise(data, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_includeExclude() method.");
		return ret;
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName){
		return PAS_deploy(item, deviceName, (String)null, false, 0);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName, boolean isFS, String taskName){
		return PAS_deploy(item, isFS ? deviceName : null, taskName, isFS ? null : deviceName, taskName);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName_fs, String taskName_fs, String deviceName_st, String taskName_st){
		return PAS_deploy(item, deviceName_fs, taskName_fs, (String)null, false, 0, deviceName_st, taskName_st, (String)null, false, 0);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName, String priority, boolean exclusive, int cycleTime){
		return PAS_deploy(item, deviceName, (String)null, priority, exclusive, cycleTime, deviceName, (String)null, priority, exclusive, cycleTime);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName, boolean isFS){
		return PAS_deploy(item, deviceName, isFS, null, false, 0);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName, boolean isFS, String priority, boolean exclusive, int cycleTime){
		return PAS_deploy(item, isFS ? deviceName : null, (String)null, priority, exclusive, cycleTime, isFS ? null : deviceName, (String)null, priority, exclusive, cycleTime);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName_fs, String taskName_fs, String priority_fs, boolean exclusive_fs, int cycleTime_fs,
			String deviceName_st, String taskName_st, String priority_st, boolean exclusive_st, int cycleTime_st){

		DeploymentDescription data = new DeploymentDescription();
		data.item = item;
		data.deviceName[0] = deviceName_fs;
		data.taskName[0] = taskName_fs;
		data.priority[0] = (priority_fs == null) ? null : DeploymentTaskPriority.valueOf(priority_fs);
		data.exclusive[0] = exclusive_fs;
		data.cycleTime[0] = cycleTime_fs;

		data.deviceName[1] = deviceName_st;
		data.taskName[1] = taskName_st;
		data.priority[1] = (priority_st == null) ? null : DeploymentTaskPriority.valueOf(priority_st);
		data.exclusive[1] = exclusive_st;
		data.cycleTime[1] = cycleTime_st;

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DATA", data);

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deploy2() method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.dynamic.deploy");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deploy2 - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deploy2 - Could not find command.");
			return ret;
		}

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deployPOU2 () method.");
		return ret;
	}


	public Map<String, Object> PAS_OnlineChange(String pouType){
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_OnlineChange() - Start.");

		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.online.onlinechange");

		Map<String, Object> ret = new HashMap<String, Object>();
		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_OnlineChange() - Could not find pas.server.api.online.onlinechange");
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "Could not find pas.server.api.online.onlinechange");
		} else {

			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("poutype", pouType);

			cmd.initialise(paramData, this._pasAPIManager);
			ret = cmd.startCommand();
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_OnlineChange() - Finish.");
		return ret;
	}

	public Map<String, Object> PAS_ShowActiveOnlineChanges() {
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_ShowActiveOnlineChanges() - Start.");

		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.online.showactiveonlinechanges");

		Map<String, Object> ret = new HashMap<String, Object>();
		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_ShowActiveOnlineChanges() - Could not find pas.server.api.online.showactiveonlinechanges");
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "Could not find pas.server.api.online.showactiveonlinechanges");
		} else {

			Map<String, Object> paramData = new HashMap<String, Object>();

			cmd.initialise(paramData, this._pasAPIManager);
			ret = cmd.startCommand();
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_ShowActiveOnlineChanges() - Finish.");
		return ret;
	}

	public Map<String, Object> PAS_setDisableOnlineChange(boolean bDisable) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDisableOnlineChange() - Start.");

		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.project.setdisableonlinechange");

		Map<String, Object> ret = new HashMap<String, Object>();
		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDisableOnlineChange() - Could not find pas.server.api.project.setdisableonlinechange");
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "Could not find pas.server.api.project.setdisableonlinechange");
		} else {

			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("disable", bDisable);

			cmd.initialise(paramData, this._pasAPIManager);
			ret = cmd.startCommand();
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDisableOnlineChange() - Finish.");
		return ret;
	}

	public Map<String, Object> PAS_setProjectCompatibilityVersion (int compatibilityVersion) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setProjectCompatibilityVersion () method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.project.setProjectCompatibilityVersion");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setProjectCompatibilityVersion - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setProjectCompatibilityVersion - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("compatibilityVersion", compatibilityVersion);

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setProjectCompatibilityVersion () method.");
		return ret;
	}

	public Map<String, Object> PAS_setConfigureReconnectWaitTime (String waitTime) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setConfigureReconnectWaitTime () method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.setConfigureReconnectWaitTime");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setConfigureReconnectWaitTime - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setConfigureReconnectWaitTime - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("waitTime", waitTime);

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setConfigureReconnectWaitTime () method.");
		return ret;
	}
    
    public Map<String, Object> PAS_setDeviceKey(List<String> deviceNames, String password)
    {
        IPASAPICommand command      = _pasAPIManager.findCommand("pas.server.api.offline.setDeviceKey");
        Map<String, Object> result  = null;
        if(command == null)
        {   // If the command is not found, log at debug and return a method result and method message
            // to the caller.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setDeviceKey - Could not find command.");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setDeviceKey - Could not find command.");
            return result;
        }
        
        /* All command parameters are taken from the method call and stored in this map.
         * The key values stored in the map must match the expected parameter names detailed by
         * the command. */
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceNames", deviceNames);
        paramData.put("DevicePassword", password);
        
        //Initialise the command
        //NOTE: The startCommand method returns a data object which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand();
        return result;    
    }
    
    
    public Map<String, Object> PAS_setDeviceKey(List<String> deviceNames, String password, Boolean deviceKeyMandatory)
    {
        IPASAPICommand command      = _pasAPIManager.findCommand("pas.server.api.offline.setDeviceKey");
        Map<String, Object> result  = null;
        if(command == null)
        {   // If the command is not found, log at debug and return a method result and method message
            // to the caller.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setDeviceKey - Could not find command.");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setDeviceKey - Could not find command.");
            return result;
        }
        
        /* All command parameters are taken from the method call and stored in this map.
         * The key values stored in the map must match the expected parameter names detailed by
         * the command. */
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceNames", deviceNames);
        paramData.put("DevicePassword", password);
        paramData.put("DeviceKeyMandatory", deviceKeyMandatory);

        //Initialise the command
        //NOTE: The startCommand method returns a data object which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand();
        return result;    
    }
    
    public Map<String, Object> PAS_setBindProjectToDeviceEnabled(boolean enable)
    {
    	IPASAPICommand command     = _pasAPIManager.findCommand("pas.server.api.offline.setBindDeviceProjectToDeviceEnabled");
    	Map<String,Object> result  = null;
    	if(command == null)
    	{
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setBindDeviceProjectToDeviceEnabled - Could not find command.";
    		Activator.getLogger().debug(commandNotFound);
    		result = new HashMap<String,Object>();
    		result.put("MethodResult",Boolean.FALSE);
    		result.put("MethodMessage", commandNotFound);
    		return result;
    	}
    	
    	Map<String,Object> paramData = new HashMap<String,Object>();
    	paramData.put("BindDeviceProjectToDeviceEnabled", enable);
    	
    	command.initialise(paramData, _pasAPIManager);
    	result = command.startCommand(); 
    	
    	return result;
    }
    
    public Map<String, Object> PAS_setRailSupportEnabled(boolean enable)
    {
        IPASAPICommand command    = _pasAPIManager.findCommand("pas.server.api.offline.setRailSupportEnabled");
        Map<String,Object> result = null;
        if(command == null)
        {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setRailSupportEnabled - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            result = new HashMap<String,Object>();
            result.put("MethodResult",Boolean.FALSE);
            result.put("MethodMessage", commandNotFound);
            return result;
        }
        
        Map<String,Object> paramData = new HashMap<String,Object>();
        paramData.put("RailBuildEnable", enable);
        
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand(); 
        return result;
    }
    
    public Map<String, Object> PAS_createApplicationParameter(String namespacePath)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_createApplicationParameter() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.create.application.parameter");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_createApplicationParameter() - Could not find pas.server.api.project.create.application.parameter");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.project.create.application.parameter");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("namespacePath", namespacePath);
            
            // NOTE: The startCommand method returns a data object
            // which is sent back to the calling client.
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_createApplicationParameter() - Finish.");
        return result;
    }
    
    public Map<String, Object> PAS_deleteApplicationParameter(String namespacePath)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteApplicationParameter() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.delete.application.parameter");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteApplicationParameter() - Could not find pas.server.api.project.delete.application.parameter");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.project.delete.application.parameter");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("namespacePath", namespacePath);
            
            // NOTE: The startCommand method returns a data object
            // which is sent back to the calling client.
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteApplicationParameter() - Finish.");
        return result;
    }
    
    public Map<String, Object> PAS_setApplicationParameterValue(String namespacePath,
                                                                String value)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setApplicationParameterValue() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.setvalue.application.parameter");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setApplicationParameterValue() - Could not find pas.server.api.project.setvalue.application.parameter");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.project.setvalue.application.parameter");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("namespacePath", namespacePath);
            paramData.put("paramValue", value);
            
            // NOTE: The startCommand method returns a data object
            // which is sent back to the calling client.
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setApplicationParameterValue() - Finish.");
        return result;
    }
    
	public Map<String, Object> PAS_getProjectProperty(String propertyName)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectProperty() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.GetProjectProperty");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectProperty() - Could not find pas.server.api.project.GetProjectProperty");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.project.GetProjectProperty");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("propertyName", propertyName);
             
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectProperty() - Finish.");
        return result;
	}
	
	public Map<String, Object> PAS_setProjectKey(String projectKey)
	{
		IPASAPICommand command             = _pasAPIManager.findCommand("pas.server.api.offline.setProjectKey");
		Map<String, Object> result         = null;
        if(command == null)
        {
        	String commandNotFound ="PASAPIXMLRPCHandler - PAS_setProjectKey - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", commandNotFound);
            return result;
        }
        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("ProjectKey", projectKey);
        
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand();
        return result;
	}
	
	public Map<String, Object> PAS_setDiagnosticLanguage(String language)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDiagnosticLanguage() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setDiagnosticLanguage");
        Map<String,Object> result = null;
        if(command == null)
        {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setDiagnosticLanguage - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", commandNotFound);
            return result;
        }
        
    	Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DiagLanguage", language);
        
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        result = command.startCommand();
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDiagnosticLanguage() - Finish.");
        return result;
	}
    
    public Map<String, Object> PAS_setPASconnectSubProject(boolean partOfPASconnect, String sharedDirLocation, String versionNumber)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setPASconnectSubProject() method.");
        Map<String, Object> methodResult  = new HashMap<String, Object>();
        IPASAPICommand command            = _pasAPIManager.findCommand("pas.server.api.offline.setPASconnectSubProject");
        
        // Check that we found a command to process.
        if(command == null)
        {
            // Set the relevant method result information if the command is unknown.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPASconnectSubProject - Could not find command.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setPASconnectSubProject - Could not find command.");
            return methodResult;
        }
        
        // Assign the parameters.
        // Store the local parameters in a Map, this is the very generic form of
        // data in PASAPI.
        Map<String, Object> paramData        = new HashMap<String, Object>();
        paramData.put("partOfPASconnect", partOfPASconnect);
        paramData.put("sharedDirLocation", sharedDirLocation);
        paramData.put("versionNumber", versionNumber);
        
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        methodResult = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setPASconnectSubProject() method.");
        return methodResult;
	}
	
    public Map<String, Object> PAS_exportForPASconnect()
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_exportForPASconnect() method.");
        Map<String, Object> methodResult  = new HashMap<String, Object>();
        IPASAPICommand command            = _pasAPIManager.findCommand("pas.server.api.offline.exportForPASconnect");
        
        // Check that we found a command to process.
        if(command == null)
        {
            // Set the relevant method result information if the command is unknown.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportForPASconnect() - Could not find command.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_exportForPASconnect() - Could not find command.");
            return methodResult;
        }
                
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        methodResult = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_exportForPASconnect() method.");
        return methodResult;
    }
    
    public Map<String, Object> PAS_setSendUdpBufferSize(String deviceName,
                                                        boolean isFS,
                                                        String taskName,
                                                        int sendBufferSize)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setSendUdpBufferSize() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setSendUdpBufferSize");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setSendUdpBufferSize() - Could not find pas.server.api.offline.setSendUdpBufferSize");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.setSendUdpBufferSize");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("DeviceName", deviceName);
            paramData.put("isFS", isFS);
            paramData.put("TaskName", taskName);
            paramData.put("sendUdpBufferSize", sendBufferSize);
            
            int minVal = 128;
            int maxVal = 8192;
            
            if(sendBufferSize < minVal || sendBufferSize > maxVal)
            {
                result.put("MethodResult", Boolean.FALSE);
                result.put("MethodMessage", "Invalid value for buffer size. Must be in the range " + minVal + "-" + maxVal);
            }
            else
            {
                // NOTE: The startCommand method returns a data object
                // which is sent back to the calling client.
                command.initialise(paramData, _pasAPIManager);
                result = command.startCommand();
            }
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setSendUdpBufferSize() - Finish.");
        return result;
    }
    
    public Map<String, Object> PAS_setReceiveUdpBufferSize(String deviceName, boolean isFS, String taskName, int rxBufferSize)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setReceiveUdpBufferSize() - Start.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setReceiveUdpBufferSize");
        Map<String,Object> result = new HashMap<String,Object>();
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setReceiveUdpBufferSize() - Could not find pas.server.api.offline.setReceiveUdpBufferSize");
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.setReceiveUdpBufferSize");
        }
        else
        {
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("DeviceName", deviceName);
            paramData.put("isFS", isFS);
            paramData.put("TaskName", taskName);
            paramData.put("rxUdpBufferSize", rxBufferSize);
            
            int minVal = 128;
            int maxVal = 8192;
            
            if(rxBufferSize < minVal || rxBufferSize > maxVal)
            {
                result.put("MethodResult", Boolean.FALSE);
                result.put("MethodMessage", "Invalid value for buffer size. Must be in the range " + minVal + "-" + maxVal);
            }
            else
            {
                // NOTE: The startCommand method returns a data object
                // which is sent back to the calling client.
                command.initialise(paramData, _pasAPIManager);
                result = command.startCommand();
            }
        }
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setReceiveUdpBufferSize() - Finish.");
        return result;
    }
    
    public Map<String, Object> PAS_addPasconnectVar(String varString)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_addPasconnectVar () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.addPasconnectVar");
        if (command == null) {
        	Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_addPasconnectVar - Could not find command.");
            Map<String, Object> methodResult  = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_addPasconnectVar - Could not find command.");
            return methodResult;
        }
		Map<String, Object> paramData        = new HashMap<String, Object>();
		paramData.put("variable", varString);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_addPasconnectVar () method.");
        return result;
	}
	
	public Map<String, Object> PAS_removePasconnectVar(String varString)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_removePasconnectVar () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.removePasconnectVar");
        if (command == null) {
        	Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_removePasconnectVar - Could not find command.");
            Map<String, Object> methodResult  = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_removePasconnectVar - Could not find command.");
            return methodResult;
        }
        
       	Map<String, Object> paramData        = new HashMap<String, Object>();
		paramData.put("variable", varString);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_removePasconnectVar () method.");
        return result;
	}
	
	public Map<String, Object> PAS_createUserGroupForCDU(String userGroupName, List<Integer> privilegeIds, String comment)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createUserGroupForCDU() method.");
        Map<String, Object> methodResult  = new HashMap<String, Object>();
        IPASAPICommand command            = _pasAPIManager.findCommand("pas.server.api.offline.createUserGroupForCDU");
        
        // Check that we found a command to process.
        if(command == null)
        {
            // Set the relevant method result information if the command is unknown.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createUserGroupForCDU - Could not find command.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createUserGroupForCDU - Could not find command.");
            return methodResult;
        }
        
        // Assign the parameters.
        // Store the local parameters in a Map, this is the very generic form of
        // data in PASAPI.
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("userGroupName", userGroupName);
        paramData.put("privilegeIds", privilegeIds);
        paramData.put("comment", comment);
                
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        methodResult = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createUserGroupForCDU() method.");
        return methodResult;
	}
	
	public Map<String, Object> PAS_setBindDeviceProjectToSDCardEnabled(String deviceName, boolean enable)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_SetBind2SDCard () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setBindDeviceProjectToSDCardEnabled ");
        if (command == null) {
        	Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_SetBind2SDCard - Could not find command.");
            Map<String, Object> methodResult  = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_SetBind2SDCard - Could not find command.");
            return methodResult;
        }
        
       	Map<String, Object> paramData        = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
		paramData.put("Enable", enable);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_SetBind2SDCard () method.");
        return result;
	}
	
	public Map<String, Object> PAS_setSNpSchedulingModeOnDevice(String deviceName, boolean receiveLoad)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setSNpSchedulingModeOnDevice () method.");
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setSNpSchedulingModeOnDevice ");
        if (command == null) {
        	Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setSNpSchedulingModeOnDevice - Could not find command.");
            Map<String, Object> methodResult  = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setSNpSchedulingModeOnDevice - Could not find command.");
            return methodResult;
        }
        
       	Map<String, Object> paramData        = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
		paramData.put("ReceiveLoad", receiveLoad);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_SetSnpSchedulingMode () method.");
        return result;
	}
	
	public Map<String, Object> PAS_createUserForCDU(String userName,
													String password,
													String userGroupName)
	{
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createUserForCDU() method.");
        Map<String, Object> methodResult  = new HashMap<String, Object>();
        IPASAPICommand command            = _pasAPIManager.findCommand("pas.server.api.offline.createUserForCDU");
        
        // Check that we found a command to process.
        if(command == null)
        {
            // Set the relevant method result information if the command is unknown.
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createUserForCDU - Could not find command.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createUserForCDU - Could not find command.");
            return methodResult;
        }
        
        // Assign the parameters.
        // Store the local parameters in a Map, this is the very generic form of
        // data in PASAPI.
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("userName", userName);
        paramData.put("password", password);
        paramData.put("userGroupName", userGroupName);
        
        // NOTE: The startCommand method returns a data object
        // which is sent back to the calling client.
        command.initialise(paramData, _pasAPIManager);
        methodResult = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createUserForCDU() method.");
        return methodResult;
	}

	public Map<String, Object> PAS_deleteUserFromCDU(String userName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteUserFromCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.deleteUserFromCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteUserFromCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteUserFromCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userName", userName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteUserFromCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_deleteUserGroupFromCDU(String userGroupName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteUserGroupFromCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.deleteUserGroupFromCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteUserGroupFromCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteUserGroupFromCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userGroupName", userGroupName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteUserGroupFromCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserGroupPrivilegesInCDU(String userGroupName,
			List<Integer> privilegeIds) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserGroupPrivilegesInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserGroupPrivilegesInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserGroupPrivilegesInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_modifyUserGroupPrivilegesInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userGroupName", userGroupName);
		paramData.put("privilegeIds", privilegeIds);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserGroupPrivilegesInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserGroupNameInCDU(String oldUserGroupName, String newUserGroupName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserGroupNameInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserGroupNameInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserGroupNameInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_modifyUserGroupNameInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("oldUserGroupName", oldUserGroupName);
		paramData.put("newUserGroupName", newUserGroupName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserGroupNameInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserGroupCommentInCDU(String groupName, String comment) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserGroupCommentInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserGroupCommentInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserGroupCommentInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_modifyUserGroupCommentInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("groupName", groupName);
		paramData.put("comment", comment);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserGroupCommentInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserNameInCDU(String oldUserName, String newUserName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserNameInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserNameInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserNameInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_modifyUserNameInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("oldUserName", oldUserName);
		paramData.put("newUserName", newUserName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserNameInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserPasswordInCDU(String userName, String newPassword) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserPasswordInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserPasswordInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserPasswordInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_modifyUserPasswordInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userName", userName);
		paramData.put("newPassword", newPassword);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserPasswordInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUsersUserGroupInCDU(String userName, String newGroupName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUsersUserGroupInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUsersUserGroupInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUsersUserGroupInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_modifyUsersUserGroupInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userName", userName);
		paramData.put("newGroupName", newGroupName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUsersUserGroupInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_logInUser(String projName, String loginUserName, String password) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_loginUser() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.logInUser");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_logInUser - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_logInUser - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("projName", projName);
		paramData.put("loginUserName", loginUserName);
		paramData.put("password", password);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_loginUser() method.");
		return result;
	}

	public Map<String, Object> PAS_setPasswordPolicy(int minPasswordLength, int minNumberCount, int minSpecialCharCount) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setPasswordPolicy() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.setPasswordPolicy");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPasswordPolicy - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setPasswordPolicy - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("minPasswordLength", minPasswordLength);
		paramData.put("minNumberCount", minNumberCount);
		paramData.put("minSpecialCharCount", minSpecialCharCount);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setPasswordPolicy() method.");
		return result;
	}

	public Map<String, Object> PAS_exportUsermanagementData(String filePath, String fileName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_exportUsermanagementData() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.exportUsermanagementData");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUsermanagementData - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_exportUsermanagementData - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("filePath", filePath);
		paramData.put("fileName", fileName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_exportUsermanagementData() method.");
		return result;
	}

	public Map<String, Object> PAS_importUsermanagementData(String filePath) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_importUsermanagementData() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.importUsermanagementData");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_importUsermanagementData - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_importUsermanagementData - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("filePath", filePath);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_importUsermanagementData() method.");
		return result;
	}

	public Map<String, Object> PAS_initAllPasconnectVars() {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_initAllPasconnectVars () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.initAllPasconnectVars");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_initAllPasconnectVars - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_initAllPasconnectVars - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_initAllPasconnectVars() method.");
		return result;
	}

	// DynamicPASAPICommands

	public Map<String, Object> PAS_ethernetIPAddScannerInput(String deviceName, boolean enableStatusWord,
			String endiannessTypeName, int instanceNumber) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("enableStatusWord", enableStatusWord);
		paramData.put("endiannessTypeName", endiannessTypeName);
		paramData.put("instanceNumber", instanceNumber);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerInput", paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddScannerInput(String deviceName, boolean enableStatusWord,
			String endiannessTypeName) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("enableStatusWord", enableStatusWord);
		paramData.put("endiannessTypeName", endiannessTypeName);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerInput", paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddScannerOutput(String deviceName, String endianType) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("endiannessTypeName", endianType);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerOutput", paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddScannerOutput(String deviceName, String endianType,
			int instanceNo) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("endiannessTypeName", endianType);
		paramData.put("instanceNumber", instanceNo);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerOutput", paramData);
	}

	public Map<String, Object> ethernetIPAddVirtualModulesToScannerOutput(String deviceName, int instanceNo,
			String moduleType, Integer moduleNo, Integer noOfElements) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("instanceNumber", instanceNo);
		paramData.put("virtualModuleTypeName", moduleType);
		paramData.put("modulesNumber", moduleNo);
		paramData.put("numberOfElements", noOfElements);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerOutput",
				paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddVirtualModulesToScannerInput(String deviceName, int instanceNbr,
			String virtualModuleTypeName, int modulesNumber, int numberOfElements) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("instanceNumber", instanceNbr);
		paramData.put("virtualModuleTypeName", virtualModuleTypeName);
		paramData.put("modulesNumber", modulesNumber);
		paramData.put("numberOfElements", numberOfElements);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerInput",
				paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddVirtualModulesToScannerInput(String deviceName, int instanceNbr,
			String virtualModuleTypeName, int modulesNumber) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("instanceNumber", instanceNbr);
		paramData.put("virtualModuleTypeName", virtualModuleTypeName);
		paramData.put("modulesNumber", modulesNumber);

		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerInput",
				paramData);

	}

	public Map<String, Object> PAS_ethernetIPSetup(String deviceName, boolean defaultIdentityObjectInfo,
			String cycleTimeValue) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("defaultIdentityObjectInfo", defaultIdentityObjectInfo);
		paramData.put("cycleTimeValue", cycleTimeValue);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.EthernetIPSetAdapter", paramData);
	}

	public Map<String, Object> PAS_ethernetIPSetup(String deviceName, boolean defaultIdentityObjectInfo) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("defaultIdentityObjectInfo", defaultIdentityObjectInfo);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.EthernetIPSetAdapter", paramData);
	}

	public Map<String, Object> PAS_profibusDPSlaveSetup(String deviceName, String endiannessTypeName,
			String cycleTimeValue) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("endiannessTypeName", endiannessTypeName);
		paramData.put("cycleTimeValue", cycleTimeValue);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveSetup", paramData);
	}

	public Map<String, Object> PAS_profibusDPSlaveSetup(String deviceName, String endiannessTypeName) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("endiannessTypeName", endiannessTypeName);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveSetup", paramData);
	}

	public Map<String, Object> PAS_profibusDPSlaveActivateDiagnostics(String deviceName,
			boolean activateDiagnostics, Object[] activateIndividualDiagnostics) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("activateDiagnostics", activateDiagnostics);
		paramData.put("activateIndividualDiagnostics", activateIndividualDiagnostics);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveActivateDiagnostics",
				paramData);
	}

	public Map<String, Object> PAS_profibusDPSlaveActivateDiagnostics(String deviceName,
			boolean activateDiagnostics) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("activateDiagnostics", activateDiagnostics);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveActivateDiagnostics",
				paramData);
	}

    
    /**
     * Adds a virtual output module for the Profibus DP slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddOutputVirtualModules", paramData); 
    }
    
    /**
     * Adds a virtual output module for the Profibus DP slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.    
     */    
    public Map<String,Object> PAS_profibusDPSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {       
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddOutputVirtualModules", paramData);
    }
    
    /**
     * Adds a virtual input module for the Profibus DP slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {       
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddInputVirtualModules", paramData);
    }
    
    /**
     * Adds a virtual input module for the Profibus DP slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddInputVirtualModules", paramData);
    }
    
    /**
     * Expands a PROFISAFE Profibus Slave device to a ProfiSAFE device with the specified endianness format and a given cycle time.
     * @param deviceName The name of the Device.
     * @param endiannessTypeName The endianness type of the safe slave.
     * @param cycleTimeValue The cycle time to be set.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveSetup(String deviceName, String endiannessTypeName, String cycleTimeValue)
    {      
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("endiannessTypeName", endiannessTypeName);
        paramData.put("cycleTimeValue", cycleTimeValue);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveSetup", paramData);
    }
    
    /**
     * Expands a PROFISAFE Profibus Slave device to a ProfiSAFE device with the specified endianness format.
     * @param deviceName The name of the Device.
     * @param endiannessTypeName The endianness type of the safe slave.
     * @return The result of the script execution.    
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveSetup(String deviceName, String endiannessTypeName) 
    {         
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("endiannessTypeName", endiannessTypeName);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveSetup", paramData);
    }
    
    /**
     * Enables/disables the diagnostics for a PROFISAFE device, depending on installed firmwares. 
     * If "Activate" is set, then the entry "Details of individual diagnostics" needs a comma separated list of individual diagnostic codes.
     * Individual diagnostics can be disabled by adding a '-' at the beginning of the diagnostic code.
     * @param deviceName The name of the Device.
     * @param activateDiagnostics If true, the function activates the PROFISAFE diagnostics. If false, it deactivates them.
     * @param activateIndividualDiagnostics if true, the function activates the individual PROFISAFE diagnostics. If false, it deactivates them.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveActivateDiagnostics(String deviceName, boolean activateDiagnostics, Object[] activateIndividualDiagnostics)
    {
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("activateDiagnostics", activateDiagnostics);
        paramData.put("activateIndividualDiagnostics", activateIndividualDiagnostics);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveActivateDiagnostics", paramData);
    }
    
    /**
     * Enables/disables the diagnostics for a PROFISAFE device, depending on installed firmwares. 
     * @param deviceName The name of the Device.
     * @param activateDiagnostics If true, the function activates the PROFISAFE diagnostics. If false, it deactivates them.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveActivateDiagnostics(String deviceName, boolean activateDiagnostics)
    {           
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("activateDiagnostics", activateDiagnostics);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveActivateDiagnostics", paramData);
    }
    
    /**
     * Adds a virtual output module for the safe profibus slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {           
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddOutputVirtualModules", paramData);
    }  
    
    /**
     * Adds a virtual output module for a safe profibus slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.        
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {             
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddOutputVirtualModules", paramData);
    }    
    
    /**
     * Adds a virtual input module for the safe profibus slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {             
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddInputVirtualModules", paramData);
    }  
    
    /**
     * Adds a virtual input module for the safe profibus slave.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {             
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddInputVirtualModules", paramData);
    }   
    
    /**
     * Expands a PROFISAFE PROFINET device to a PROFINET IO Device setup
     * @param deviceName The name of the Device.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceSetup(String deviceName)
    {      
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceSetup", paramData);
    }    
    
    /**
     * Expands a PROFISAFE PROFINET device to PROFINET IO Device setup with a given cycle time.
     * @param deviceName The name of the Device.
     * @param cycleTimeValue The cycle time to be set.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceSetup(String deviceName, String cycleTimeValue)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("cycleTimeValue", cycleTimeValue);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceSetup", paramData);
    }  
    
    /**
     * Enables/disables the diagnostics for a PROFISAFE device, depending on installed firmwares. With additional parameter to enable individual diagnostics.
     * If "Activate" is set, then the entry "Details of individual diagnostics" needs a comma separated list of individual diagnostic codes. Individual diagnostics can be disabled by adding a '-' at the beginning of the diagnostic code.
     * @param deviceName The name of the Device.
     * @param activateDiagnostics If true, the function activates the PROFISAFE diagnostics. If false, it deactivates them.
     * @param activateIndividualDiagnostics if true, the function activates the individual PROFISAFE diagnostics. If false, it deactivates them.
     * @return The result of the script execution.
     */    
    public Map<String,Object> PAS_profinetIODeviceActivateDiagnostics(String deviceName, boolean activateDiagnostics, Object[] activateIndividualDiagnostics)
    {              
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("activateDiagnostics", activateDiagnostics);
        paramData.put("activateIndividualDiagnostics", activateIndividualDiagnostics);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceActivateDiagnostics", paramData);
    }    
    
    /**
     * Enables/disables the diagnostics for a PROFISAFE device, depending on installed firmwares.
     * @param deviceName The name of the Device.
     * @param activateDiagnostics If true, the function activates the PROFISAFE diagnostics. If false, it deactivates them.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceActivateDiagnostics(String deviceName, boolean activateDiagnostics)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("activateDiagnostics", activateDiagnostics);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceActivateDiagnostics", paramData);
    }    
    
    /**
     * Adds a virtual output module for the safe profinet device.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddOutputVirtualModules", paramData);
    }
    
    /**
     * Adds a virtual output module for the safe profinet device.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {         
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddOutputVirtualModules", paramData); 
    }
    
    /**
     * Adds a virtual input module for the safe profinet device.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @param numberOfElements The number of elements per virtual module. The minimum is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        paramData.put("numberOfElements", numberOfElements);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddInputVirtualModules", paramData); 
    }
    
    
    /**
     * Adds a virtual input module for the safe profinet device.
     * @param deviceName The name of the Device.
     * @param virtualModuleTypeName The type that the module will have, i.e. Byte, Int16, NOp. 
     * @param numberOfModules The number of modules to be created. The minimum number is 1.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profinetIODeviceAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("virtualModuleTypeName", virtualModuleTypeName);
        paramData.put("numberOfModules", numberOfModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddInputVirtualModules", paramData); 
    }
    
    
    /**
     * Adds the necessary modules to setup a F_IWA4_OWA4 device to the PROFISAFE master, it deletes all existing sub modules.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_IWA4_OWA4Module(String deviceName, Integer fDestinationAddress)
    {                
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_IWA4_OWA4Module", paramData);
    }    
    

    /**
     * Adds the necessary modules to setup a F 32IX 32IX 32OX 32OX device to the PROFISAFE master, it deletes all existing sub modules.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @param subModules The modules to be part of the F_32IX_32IX_32OX_32OX set. The supported operations are:
     *        Input: DelF_IWA,AddF_IWA1,AddF_IWA2,AddF_IWA4,AddF_IWA8,DelAllF_IWAs,DelAllF_Modules,DelAllModules
     *        Input: DelF_IXA,AddF_IXA32,DelAllF_IXAs,DelAllF_Modules,DelAllModules
     *        Output: DelF_OWA,AddF_OWA1,AddF_OWA2,AddF_OWA4,AddF_OWA8,DelAllF_OWAs,DelAllF_Modules,DelAllModules
     *        Output: DelF_OXA,AddF_OXA32,DelAllF_OXAs,DelAllF_Modules,DelAllModules
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_32IX_32IX_32OX_32OX(String deviceName, Integer fDestinationAddress, Object[] subModules)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        paramData.put("subModules", subModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule", paramData);
    }    
    
    
    /**
     * Adds the necessary modules to setup a F 32IX 32IX 32OX 32OX device to the PROFISAFE master.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_32IX_32IX_32OX_32OX(String deviceName, Integer fDestinationAddress)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule", paramData);
    }    
    
    
    /**
     * Adds the necessary modules to setup a F 32IX IWA2 32OX OWA2 device to the PROFISAFE master, it deletes all existing sub modules.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @param subModules The modules to be part of the F_32IX_IWA2_32OX_OWA2 set. The supported operations are:
     *        Input: DelF_IWA,AddF_IWA1,AddF_IWA2,AddF_IWA4,AddF_IWA8,DelAllF_IWAs,DelAllF_Modules,DelAllModules
     *        Input: DelF_IXA,AddF_IXA32,DelAllF_IXAs,DelAllF_Modules,DelAllModules
     *        Output: DelF_OWA,AddF_OWA1,AddF_OWA2,AddF_OWA4,AddF_OWA8,DelAllF_OWAs,DelAllF_Modules,DelAllModules
     *        Output: DelF_OXA,AddF_OXA32,DelAllF_OXAs,DelAllF_Modules,DelAllModules
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2(String deviceName, Integer fDestinationAddress, Object[] subModules)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        paramData.put("subModules", subModules);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module", paramData);
    }    
    
    
    /**
     * Adds the necessary modules to setup a F 32IX IWA2 32OX OWA2 device to the PROFISAFE master.
     * @param deviceName The name of the Device.
     * @param fDestinationAddress The F-Destination Address of the component. The unique, global F_Dest_Add address of the module. It is used by the F-Host to identify the F-Device
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2(String deviceName, Integer fDestinationAddress)
    {        
        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("fDestinationAddress", fDestinationAddress);
        
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module", paramData);
    }
    
    
    /**
     * Creates a PLC Data Type Definition in the project, according to the specified content and folder (optional).
     * @param ddtContent The content of a DDT, which shall be added to the project.
     * @param folder The name of the folder in the resource tree.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_createDataTypeDefinition(String ddtContent, String folder)
    {
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createDataTypeDefinition() method.");

        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.createDataTypeDefinition");
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createDataTypeDefinition - Could not find command.");
            
            Map<String, Object> methodResult = new HashMap<String, Object>();            
            methodResult.put("MethodResult",  false);
            methodResult.put("MethodMessage",  "PASAPIXMLRPCHandler - PAS_createDataTypeDefinition - Could not find command.");
            return methodResult;    
        }
        
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("Content", ddtContent);
        data.put("Folder", folder);

        command.initialise(data, _pasAPIManager);                        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createDataTypeDefinition () method.");
        return result;
    }
    
    /**
     * Gets the deployed 1131 programs of a project.
     * @param projectName The name of the project.
     * @return The result of the script execution.
     */    
    public Map<String,Object> PAS_getDeployed1131Programs(String projectName)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getDeployed1131Programs() method.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.getdeployedprograms");
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getDeployed1131Programs - Could not find command.");
            
            Map<String, Object> methodResult = new HashMap<String, Object>();            
            methodResult.put("MethodResult",  false);
            methodResult.put("MethodMessage",  "PASAPIXMLRPCHandler - PAS_getDeployed1131Programs - Could not find command.");
            return methodResult;    
        }
        
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("ProjectName", projectName);

        command.initialise(data, _pasAPIManager);                        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getDeployed1131Programs() method.");
        return result;
    }

    /** Gets the watchable variables of a 1131 program.
     * @param projectName The name of the project.
     * @param programName The name of the 1131 program of which the watchable variables are returned
     * @return The result of the script execution.
     */    
    public Map<String,Object> PAS_getWatchableVariables(String projectName, String programName)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getWatchableVariables() method.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.getwatchablevariables");
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getWatchableVariables - Could not find command.");
            
            Map<String, Object> methodResult = new HashMap<String, Object>();            
            methodResult.put("MethodResult",  false);
            methodResult.put("MethodMessage",  "PASAPIXMLRPCHandler - PAS_getWatchableVariables - Could not find command.");
            return methodResult;    
        }
        
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("ProjectName", projectName);
        data.put("ProgramName", programName);

        command.initialise(data, _pasAPIManager);                        
        Map<String, Object> result = command.startCommand();
        Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getWatchableVariables() method.");
        return result;
    }
    
    /**
     * Create a PAS API method which enables the download with backup copy to the PLC or turns it off.
     * @param enableDownloadBackup - boolean enable or disable download of backup copy to the PLC.
     * @param deviceName The name of the target PLC we want to set the settings in.
     * @param password The password for the backup copy.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_setDownloadWithBackupCopy(boolean enableDownloadBackup, String deviceName, String password)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDownloadWithBackupCopy() - Start.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setDownloadBackupCopy");
        
        //Initialise results just in case "command" is null
        Map<String, Object> result = new HashMap<String, Object>();   
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDownloadWithBackupCopy() - Could not find pas.server.api.offline.setDownloadBackupCopy");                        
            result.put("MethodResult",  false);
            result.put("MethodMessage",  "Could not find pas.server.api.offline.setDownloadBackupCopy");
        }
        else
        {
            //Initialise parameters map
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("enableDownloadBackup", enableDownloadBackup);
            paramData.put("deviceName", deviceName);
            paramData.put("password", password);
            
            //Check if user wants to enable download. If yes, device name should not be empty.
            if(enableDownloadBackup && deviceName.equals(""))
            {
                result.put("MethodResult",  false);
                result.put("MethodMessage",  "The device name cannot be blank.");   
            }
            else
            {
                command.initialise(paramData, _pasAPIManager);                        
                result = command.startCommand();
            }
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDownloadWithBackupCopy() - Finish.");
        return result;
    }
    
    
    /**
     * Create a PAS API method which restores a backup copy from a local directory.
     * @param backupPath Path to backup copy file.
     * @param targetDirectory Directory to export the contents of the archive.
     * @param password The password for the backup copy.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_restoreBackup(String backupPath, String targetDirectory, String password)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_restoreBackup() - Start.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.restoreBackup");
        
        //Initialise results just in case "command" is null
        Map<String, Object> result = new HashMap<String, Object>();  
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_restoreBackup() - Could not find pas.server.api.offline.restoreBackup");                                    
            result.put("MethodResult",  false);
            result.put("MethodMessage",  "Could not find pas.server.api.offline.restoreBackup");
        }
        else
        {
            //Initialise the parameters
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("backupPath", backupPath);
            paramData.put("targetDirectory", targetDirectory);
            paramData.put("password", password);
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_restoreBackup() - Finish.");
        return result;
    }
    
    /**
     * Create a PAS API method which downloads the active project to the PLC together with a backup copy.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_downloadWithProjectBackup()
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_downloadWithProjectBackup() - Start.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.downloadProjectWithBackupCopy");
        
        //Initialise results just in case "command" is null
        Map<String, Object> result = new HashMap<String, Object>();  
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_downloadWithProjectBackup() - Could not find pas.server.api.offline.downloadProjectWithBackupCopy");                        
            result.put("MethodResult",  false);
            result.put("MethodMessage",  "Could not find pas.server.api.offline.downloadProjectWithBackupCopy");
        }
        else
        {
            //Initialise the parameters map
            Map<String, Object> paramData = new HashMap<String, Object>();        
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_downloadWithProjectBackup() - Finish.");
        return result;
    }
    
    /**
     * Create a PAS API method which uploads a backup copy to filesystem.
     * @param deviceName The name of the PLC to upload the copy from
     * @param destinationPath The destination path on the filesystem where the file will be stored.
     * @return The result of the script execution.
     */
    public Map<String,Object> PAS_uploadBackup(String deviceName, String destinationPath)
    {        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadBackup() - Start.");
        
        //Find the command through its ID
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.uploadBackup");
        
        //Initialise results just in case "command" is null
        Map<String, Object> result = new HashMap<String, Object>();  
        
        if(command == null)
        {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadBackup() - Could not find pas.server.api.offline.uploadBackup");                        
            result.put("MethodResult",  false);
            result.put("MethodMessage",  "Could not find pas.server.api.offline.uploadBackup");
        }
        else
        {
            //Initialise the parameters
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("deviceName", deviceName);
            paramData.put("destinationPath", destinationPath);
            command.initialise(paramData, _pasAPIManager);
            result = command.startCommand();
        }
        
        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadBackup() - Finish.");
        return result;
    }


    public Map<String, Object> PAS_deleteBackup(String deviceName){

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteBackup() - Start.");

        Map<String, Object> result = null;

        IPASAPICommand deleteBackupCommand = _pasAPIManager.findCommand("pas.server.api.offline.deleteBackup");
        if (deleteBackupCommand == null) {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteBackup() - Could not find pas.server.api.offline."
                    + "deleteBackup");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.deleteBackup");
        } else{
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("deviceName", deviceName);

            deleteBackupCommand.initialise(paramData, _pasAPIManager);
            result = deleteBackupCommand.startCommand();
        }

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteBackup() - Finish.");
        return(result);

    } // PAS_deleteBackup

    /**
     *  Method sets the specified SNTP device on the default port 123.
     *
     * @param overloaded key of the SNTP device
     * @return Map containing the equivalent command result
     */
    public Map<String, Object> PAS_setSNTPDevice(String overloaded,
                                                  boolean doNotConfigurePCsAsClients,
                                                   boolean doNotConfigurePMIsAsClients) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("Key", overloaded);
        paramData.put("Port", 123);
        paramData.put("doNotConfigurePCsAsClients", doNotConfigurePCsAsClients);
        paramData.put("doNotConfigurePMIsAsClients", doNotConfigurePMIsAsClients);
        return executePASAPICommand("pas.server.api.offline.network.set.sntp", paramData);
    }

    /**
     *  Method sets the specified SNTP device on the given port.
     *
     * @param overloaded key of the SNTP device
     * @param port SNTP port
     * @return Map containing the equivalent command result
     */
    public Map<String, Object> PAS_setSNTPDevice(String overloaded,
                                                 int port,
                                                 boolean doNotConfigurePCsAsClients,
                                                 boolean doNotConfigurePMIsAsClients) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("Key", overloaded);
        paramData.put("Port", port);
        paramData.put("doNotConfigurePCsAsClients", doNotConfigurePCsAsClients);
        paramData.put("doNotConfigurePMIsAsClients", doNotConfigurePMIsAsClients);
        return executePASAPICommand("pas.server.api.offline.dynamic.network.set.sntp", paramData);
    }

    /**
     *  Method gets the SNTP server configuration.
     *
     * @return Map
     */
    public Map<String, Object> PAS_getSNTPServer() {

        Map<String, Object> paramData = new HashMap<String, Object>();
        return executePASAPICommand("pas.server.api.offline.getSntpServer", paramData);
    }

    /**
     *  Method deletes the debug data on the input devices.
     *
     * @param deviceNames input List of device names
     * @return Map result map
     */
    public Map<String, Object> PAS_deleteDebugData(List<String> deviceNames) {

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteDebugData() - Start.");

        Map<String, Object> result = null;

        IPASAPICommand deleteDebugDataCommand = _pasAPIManager.findCommand("pas.server.api.offline.deleteDebugData");

        if (deleteDebugDataCommand == null) {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteDebugData() - Could not find pas.server.api.offline."
                    + "deleteDebugData");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.deleteDebugData");
        } else{
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("deviceNames", deviceNames);

            deleteDebugDataCommand.initialise(paramData, _pasAPIManager);
            result = deleteDebugDataCommand.startCommand();
        }

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteDebugData() - Finish.");
        return(result);
    }  // PAS_deleteDebugData

    /**
     * Method uploads the debug data of the given devices to the input destination folder.
     *
     * @param destinationPath output destination folder where the Debug data is transferred to
     * @param devices input List of the device names
     * @return Map result map
     */
    public Map<String, Object> PAS_uploadDebugData(String destinationPath,
                                                    List<String> devices){

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadDebugData() - Start.");

        Map<String, Object> result = null;

        IPASAPICommand uploadDebugDataCommand = _pasAPIManager.findCommand("pas.server.api.offline.uploadDebugData");

        if (uploadDebugDataCommand == null) {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadDebugData() - Could not find pas.server.api.offline."
                    + "uploadDebugData");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.uploadDebugData");
        } else{
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("destinationPath", destinationPath);
            paramData.put("devices", devices);

            uploadDebugDataCommand.initialise(paramData, _pasAPIManager);
            result = uploadDebugDataCommand.startCommand();
        }

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadDebugData() - Finish.");
        return(result);
    }  // PAS_uploadDebugData

    /**
     * Method gets the backup information of the project.
     *
     * @return Map containing the operation result plus the data in the specified format.
     */
    public Map<String, Object> PAS_getProjectBackupInformation() {

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectBackupInformation() - Start.");

        Map<String, Object> result = null;

        IPASAPICommand getProjectBackupInformationCommand = _pasAPIManager.findCommand("pas.server.api.offline."
                + "getProjectBackupInformation");
        if (getProjectBackupInformationCommand == null) {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectBackupInformation() - Could not find pas."
                    + "server.api.offline.getProjectBackupInformation");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.getProjectBackupInformation");
        } else{
            Map<String, Object> paramData = new HashMap<String, Object>();
            getProjectBackupInformationCommand.initialise(paramData, _pasAPIManager);
            result = getProjectBackupInformationCommand.startCommand();
        }

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectBackupInformation() - Finish.");
        return(result);
    }  // PAS_getProjectBackupInformation

    /***
     * Implements the setShbCycleTime command
     * 
     * @param cycleTime
     * @return
     */
    public Map<String, Object> PAS_setShbCycleTime(String cycleTime) {

        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setShbCycleTime");
        if (command == null) {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setShbCycleTime - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", commandNotFound);
            return(methodResult);
        }

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("shbCycleTime", cycleTime);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        return result;
    }
    /***
     * Implements the setShbCycleTimeAuto command
     * 
     * @param isAuto
     * @return
     */
    public Map<String, Object> PAS_setShbCycleTimeAuto(boolean isAuto) {
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setShbCycleTimeAuto");
        if (command == null) {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setShbCycleTime - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", commandNotFound);
            return(methodResult);
        }

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("isAuto", isAuto);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        return result;
    }

    
    /**
     * Implements the setMaxTransmissionDelayAuto command.
     *
     * @return a Map<String, Object> which provides information on the success or failure of the operation
     */
    public Map<String, Object> PAS_setMaxTransmissionDelayAuto() {

        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setMaxTransmissionDelay");
        if (command == null) {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setMaxTransmissionDelay - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", commandNotFound);
            return (methodResult);
        }

        Map<String, Object> result = command.startCommand();
        return (result);
    }

    /**
     * Implements the setMaxTransmissionDelay command.
     *
     * @param maxTransDelayTime
     *            - the maximum transmission delay to be set
     * @return a Map<String, Object> which provides information on the success or failure of the operation
     */
    public Map<String, Object> PAS_setMaxTransmissionDelay(String maxTransDelayTime) {

        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setMaxTransmissionDelay");
        if (command == null) {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setMaxTransmissionDelay - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", commandNotFound);
            return (methodResult);
        }

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("maxTransmissionDelay", maxTransDelayTime);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        return (result);
    }

    /***
     * Implements the getNamesOfAllDevicesInActiveProject command
     * 
     * @return
     */
    public Map<String, Object> PAS_getNamesOfAllDevicesInActiveProject() {

        Map<String, Object> paramData = new HashMap<String, Object>();
        return executePASAPICommand("pas.server.api.offline.dynamic.getNamesOfAllDevicesInActiveProject", paramData);
    }
    /***
     * Implements the getPASConnectVersions command
     * 
     * @return
     */
    public Map<String, Object> PAS_getPASConnectVersions() {

        Map<String, Object> paramData = new HashMap<String, Object>();
        return executePASAPICommand("pas.server.api.offline.getPASConnectVersions", paramData);
    }
    /***
     * Creates a tracing rule
     * 
     * @param tracingRuleName
     * @param preTracingTime
     * @param postTracingTime
     * @param comment
     * @param storageOptionType
     * @param reservedAmount
     * @param recordingInterval
     * @param isSwitchedOn
     * @return
     */
    public Map<String, Object> PAS_createTracingRule(String tracingRuleName,
                                                        Integer preTracingTime,
                                                            Integer postTracingTime,
                                                                String comment,
                                                                    String storageOptionType,
                                                                        Integer reservedAmount,
                                                                            Integer recordingInterval,
                                                                                Boolean isSwitchedOn) {

        Map<String, Object> paramData = new HashMap<String, Object>();

         paramData.put("TracingRuleName", tracingRuleName);
         paramData.put("PreTracingTime", preTracingTime);
         paramData.put("PostTracingTime", postTracingTime);
         paramData.put("Comment", comment);
         paramData.put("StorageOptionType", storageOptionType);
         paramData.put("ReservedAmount", reservedAmount);
         paramData.put("RecordingInterval", recordingInterval);
         paramData.put("IsSwitchedOn", isSwitchedOn);

        return executePASAPICommand("pas.server.api.offline.dynamic.createTracingRule", paramData);
    }
    /***
     * updateTracingRuleSimpleFields
     * 
     * @param tracingRuleName
     * @param preTracingTime
     * @param postTracingTime
     * @param comment
     * @param storageOptionType
     * @param reservedAmount
     * @param recordingInterval
     * @param isSwitchedOn
     * @return
     */
    public Map<String, Object> PAS_updateTracingRuleSimpleFields(String tracingRuleName,
            Integer preTracingTime,
                Integer postTracingTime,
                    String comment,
                        String storageOptionType,
                            Integer reservedAmount,
                               Integer recordingInterval,
                                   Boolean isSwitchedOn) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("TracingRuleName", tracingRuleName);
        paramData.put("PreTracingTime", preTracingTime);
        paramData.put("PostTracingTime", postTracingTime);
        paramData.put("Comment", comment);
        paramData.put("StorageOptionType", storageOptionType);
        paramData.put("ReservedAmount", reservedAmount);
        paramData.put("RecordingInterval", recordingInterval);
        paramData.put("IsSwitchedOn", isSwitchedOn);

        return executePASAPICommand("pas.server.api.offline.dynamic.updateTracingRuleSimpleFields", paramData);
    }
    /***
     * addTracingRuleVariables
     * 
     * @param tracingRuleName
     * @param traceVariables
     * @return
     */
    public Map<String, Object> PAS_addTracingRuleVariables(String tracingRuleName, List<String> traceVariables) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("TracingRuleName", tracingRuleName);
        paramData.put("TraceVariables", traceVariables);

        return executePASAPICommand("pas.server.api.offline.addTracingRuleVariables", paramData);
    }
    /***
     * setTraceRuleCondition
     * 
     * @param tracingRuleName
     * @param isStartCondition
     * @param firstComparisonLeft
     * @param firstRightIsVar
     * @param firstComparisonRight
     * @param frstComparisonOperator
     * @param notCondition
     * @param complexOperator
     * @param secondComparisonLeft
     * @param secondRightIsVar
     * @param secondComparisonRight
     * @param secondComparisonOperator
     * @return
     */
    public Map<String, Object> PAS_setTraceRuleCondition(String tracingRuleName, Boolean isStartCondition,
            String firstComparisonLeft,
                Boolean firstRightIsVar,
                    String firstComparisonRight,
                        String frstComparisonOperator,
                            Boolean notCondition,
                                String complexOperator,
                                    String secondComparisonLeft,
                                        Boolean secondRightIsVar,
                                            String secondComparisonRight,
                                                String secondComparisonOperator) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("TracingRuleName", tracingRuleName);
        paramData.put("IsStartCondition", isStartCondition);
        paramData.put("NotCondition", notCondition);
        paramData.put("ComplexOperator", complexOperator);
        paramData.put("FirstComparisonLeft", firstComparisonLeft);
        paramData.put("FirstRightIsVar", firstRightIsVar);
        paramData.put("FirstComparisonRight", firstComparisonRight);
        paramData.put("FirstComparisonOperator", frstComparisonOperator);
        paramData.put("SecondComparisonLeft", secondComparisonLeft);
        paramData.put("SecondRightIsVar", secondRightIsVar);
        paramData.put("SecondComparisonRight", secondComparisonRight);
        paramData.put("SecondComparisonOperator", secondComparisonOperator);

        return executePASAPICommand("pas.server.api.offline.setTracingRuleCondition", paramData);
    }
    /***
     * switchOnTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_switchOnTraceConfig(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.switch.on.config", paramData);
    }
    /***
     * switchOffTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_switchOffTraceConfig(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.switch.off.config", paramData);
    }
    /***
     * deleteTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_deleteTraceConfig(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.delete.config", paramData);
    }
    /***
     * deleteTraceLogs
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_deleteTraceLogs(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.delete.logs", paramData);
    }
    /***
     * downloadTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_downloadTraceConfig(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.download.config", paramData);
    }
    /***
     * listTraceRulesStatus
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_listTraceRulesStatus(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.list.trace.rules.status", paramData);
    }
    /***
     * getTraceLogs
     * 
     * @param deviceName
     * @param isFsResource
     * @param localRootDestDir
     * @param traceRuleNames
     * @param startDate
     * @param endDate
     * @return
     */
    public Map<String, Object> PAS_getTraceLogs(String deviceName, Boolean isFsResource, String localRootDestDir, List<String> traceRuleNames, String startDate, String endDate) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        paramData.put("LocalRootDestDir", localRootDestDir);
        paramData.put("TraceRuleNames", traceRuleNames);
        paramData.put("TraceStartDate", startDate);
        paramData.put("TraceEndDate", endDate);
        return executePASAPICommand("pas.server.api.online.resource.traces.upload.selected", paramData);
    }
    /***
     * uploadTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @param localDestDir
     * @return
     */
    public Map<String, Object> PAS_uploadTraceConfig(String deviceName, Boolean isFsResource, String localDestDir) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        paramData.put("LocalDestDir", localDestDir);
        return executePASAPICommand("pas.server.api.online.traces.upload.traceconfig", paramData);
    }
    
    /***
     * traceOnlineLoggerTest
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_traceOnlineLoggerTest(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.logger.test", paramData);
    }
    /***
     * traceListFolderContents
     * 
     * @param deviceName
     * @param isFsResource
     * @param relFolPath
     * @return
     */
    public Map<String, Object> PAS_traceListFolderContents(String deviceName, Boolean isFsResource, String relFolPath) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        paramData.put("RelFolPath", relFolPath);
        return executePASAPICommand("pas.server.api.online.trace.list.folder.contents", paramData);
    }

}
