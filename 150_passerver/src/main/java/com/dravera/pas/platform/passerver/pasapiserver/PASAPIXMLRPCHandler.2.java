package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.communication.service.AdminClient;
import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;

public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler {

	
	private IPASAPIManager _pasAPIManager = null;	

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
}
