package com.dravera.pas.platform.passerver.pasapiserver;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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

}
