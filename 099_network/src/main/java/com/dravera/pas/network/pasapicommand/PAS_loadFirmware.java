/*
 * Loads a firmware package from the request's FirmwarePath through the firmware manager and
 * reports the outcome. The command passes itself to the manager as its callback client.
 * displayMessage stores the latest message in _message, which startCommand returns as
 * MethodMessage. The two question methods answer the manager's prompts with fixed values, so no
 * user input is needed.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.firmware.FirmwareManager;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.IFirmwareLoad;
import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Command class for performing the pas.server.api.online.loadFirmware Server API command action.
 *
 */
public class PAS_loadFirmware extends BasePASAPICommand implements IFirmwareLoad {
	
	/**
	 * Message which needs to display on after loading Firmware
	 */
	private String _message;
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#getCommandNamespace()
	 */ 
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.loadFirmware";
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#inspectCommand()
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> capabilityConfigurationSupportObj) {
		return null;
	}

	/**
	 * Initializes the action to be performed for
	 * pas.server.api.online.loadFirmware Server API command command action.
	 * 
	 * @return methodResult.
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_loadFirmware :: startCommand () method.");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();

		String firmwarePath = (String) getParamData().get("FirmwarePath");
		
		// A missing file is reported before the manager is called, so no callback runs and
		// _message is not read on this path.
		File firmwareFile=new File(firmwarePath);
		if(!firmwareFile.exists()){
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "File dose not exist");
			return methodResult;
		}
		
		
		// During loading the manager can call back into displayMessage. The MethodMessage below is
		// the last message delivered, or null if none was.
		boolean firmWareLoaded=FirmwareManager.getInstance().loadFirmware(this, firmwarePath);
		if(firmWareLoaded){
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", this._message);
			// The command is marked executed only when loading succeeded; a failed load leaves it
			// unexecuted.
			setCommandExecuted(true);
		}else{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", this._message);
		}
		



		Activator.getLogger().debug("End PAS_loadFirmware :: startCommand () method.");
		return methodResult;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> stopCommandObj) {
		return null;
	}

	@Override
	public void displayMessage(FirmwareMessage firmwareMessage) {
		// Overwrites any earlier message, so only the last one delivered reaches the result map.
		_message= firmwareMessage.getMessage();
	}

	@Override
	public boolean questionWarning(FirmwareMessage firmwareMessage) {
		// Every warning question from the manager is answered with true, without asking a user.
		return true;
	}

	@Override
	public boolean questionInformation(FirmwareMessage firmwareMessage) {
		// Every information question from the manager is answered with false.
		return false;
	}

}
