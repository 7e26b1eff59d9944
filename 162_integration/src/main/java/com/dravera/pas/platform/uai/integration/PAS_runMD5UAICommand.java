/*
 * Runs one UAI command whose id is already an MD5 hex string, passes it through unchanged, and
 * returns the command's text output. startCommand reads the request parameters, builds a
 * standalone Command with createCommand, and hands it to DeviceInfoAccess.runCommand. It then
 * turns the returned stream into a string with convertStreamToString. Any exception is logged and
 * reported as MethodResult false instead of being thrown, and the command is marked executed
 * either way.
 */
package com.dravera.pas.platform.uai.integration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Concrete class of PASAPICommand for the execution of Command based on MD5 hexcode
 * 
 *
 * Sample json view:
 * {
 * "commandNamespace":"pas.server.api.uai.runMD5UAICommand",
 * "commandName": "status",
 * "commandId": "499eeb7a5201ea48ef7afe7d4da70d44",
 * "entityId": "outputbool:mirror:outputbool:1:inputbool:1:10000",
 * "commandParams": "",
 * "active": 0
 * }
 *
 */
public class PAS_runMD5UAICommand extends BasePASAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.uai.runMD5UAICommand";
	}

	@Override
	public Map<String,Object> inspectCommand(Map<String,Object> properties) {
		return null;
	}

	@SuppressWarnings("null")
	@Override
	public Map<String,Object> startCommand() {		
		
		Activator.getLogger().debug("Start PAS_runMD5UAICommand :: startCommand () method.");
    	Map<String,Object> methodResult = new HashMap<String,Object>();

    	try {
    		
    		String commandName = (String) getParamData().get("commandName");
    		// Used as the command id exactly as given; no hashing or lowercasing is done here.
    		String commandId = (String) getParamData().get("commandId");
    		String entityId = (String) getParamData().get("entityId");
    		String commandParams = (String) getParamData().get("commandParams");
    		// Must be an Integer: a missing value or another type throws here and ends in the
    		// final catch. Only 1 means active; 0 or any other number means passive.
    		int activeCommand = (Integer) getParamData().get("active");
    		boolean active = (activeCommand == 1)?true:false;
    		
    		Command command = createCommand(commandName, commandId, entityId, commandParams, active);
    		DeviceInfoAccess commandRunner = new DeviceInfoAccess();
    		InputStream result = commandRunner.runCommand(command);
			String st = convertStreamToString(result);				
			
			// commandResult holds the output text, or an empty string when runCommand returned
			// null.
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "Run MD5 UAI command succeeded");
			methodResult.put("commandResult", st);
			
		} catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Run MD5 UAI command failed, InterruptedException");
        } catch (IOException ioe) {
            ExceptionLogger.logException(ioe);
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Run MD5 UAI command failed, IOException");
        } catch (Exception exp) {
            ExceptionLogger.logException(exp);
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Run MD5 UAI command failed, IOException");
        }

		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_runMD5UAICommand :: startCommand () method.");
		
		return methodResult;
	}

	@Override
	public Map<String,Object> stopCommand(Map<String,Object>  properties) {
		return null;
	}
	
	/**
	 * Builds a top-level command with a null parent command and a null parent group. The type
	 * string is "active" or "passive", taken from the flag.
	 */
	private Command createCommand(String commandName, String commandId,
			String entityId, String params, boolean active) {
		ModelFactory factory = new ModelFactoryImpl();
		Command command = factory.createCommand();
		String commandType = "";
		if(active == true)
		{
			commandType = "active";
		}
		else
		{
			commandType = "passive";
		}
		
		command.setParentCommand(null);
		command.setName(commandName);
		command.setId(commandId);
		command.setEntity(entityId);
		command.setParameter(params);
		command.setType(commandType);
		command.setParentGroup(null);
		
		return command;
	}

	/**
	 * Reads the stream as UTF-8 line by line and closes it even when reading fails. readLine drops
	 * line terminators, so "a\nb" becomes "ab". A null stream gives an empty string.
	 */
	private String convertStreamToString(InputStream is) throws IOException {
		if (is != null) {
			StringBuilder sb = new StringBuilder();
			String line;

			try {
				BufferedReader reader = new BufferedReader(
					new InputStreamReader(is, "UTF-8"));
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
			} finally {
				is.close();
			}
			return sb.toString();
		} else {
			return "";
		}
	}
}
