/*
 * Loads a firmware zip from the request's FirmwarePath using its own three-step sequence rather
 * than the firmware manager's load call. The steps are a loading check, store initialisation for
 * the zip, and extraction into the firmware directory. The command acts as its own IFirmwareLoad
 * client and keeps the last displayed message in _message for the result map. The result is true
 * only when the final step's message has INFO state.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.IFirmwareLoad;
import com.dravera.pas.network.firmware.manager.FirmwareManagerUtil;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Command class for performing the pas.server.api.online.loadFirmwareWithoutValidation command Server API command action.
 * 
 */
public class PAS_loadFirmwareWithoutValidation extends BasePASAPICommand implements IFirmwareLoad  {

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
		return "pas.server.api.online.loadFirmwareWithoutValidation";
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> arg0) {
		return null;
	}
	
	/**
	 * Initializes the action to be performed on
	 * pas.server.api.online.loadFirmwareWithoutValidation Server API command
	 * command.
	 * 
	 * @return methodResult.
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_loadFirmwareWithoutValidation :: startCommand () method.");

		Map<String, Object> methodResult = new HashMap<String, Object>();

		String firmwarePath = (String) getParamData().get("FirmwarePath");

		// A missing file returns at once with no callback, so _message is never consulted on this
		// path.
		File firmwareFile = new File(firmwarePath);
		if (!firmwareFile.exists()) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "File dose not exist");
			return methodResult;
		}

		boolean firmWareLoaded = loadFirmwareWithoutValidation(this, firmwarePath);
		if (firmWareLoaded) {
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", this._message);
			// Marked executed only on success; any failure leaves the command unexecuted.
			setCommandExecuted(true);
		} else {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", this._message);
		}

		Activator.getLogger().debug("End PAS_loadFirmwareWithoutValidation :: startCommand () method.");
		return methodResult;
	}

	/**
	 * Synchronized on this command instance, so concurrent calls through the same object run one
	 * at a time. Each step returns a FirmwareMessage, and null means the step passed with nothing
	 * to report.
	 */
	private synchronized boolean loadFirmwareWithoutValidation(IFirmwareLoad client, String zipLocation){
		// A non-null message from the loading check stops the sequence; it is shown to the client
		// and false is returned.
		FirmwareMessage result=FirmwareManagerUtil.validateForLoading(zipLocation, false);
		if(result!=null){
			client.displayMessage(result);
			return false;
		}

		result=FirmwareFileUtils.getInstance().initFirmwareStoreForZipFile(zipLocation);
		// Extraction runs only when store initialisation returned null, and its message is then
		// passed to the client. If initialisation returned a message instead, that message is not
		// displayed but still decides the return value.
		if(result==null){
			result=FirmwareFileUtils.getInstance().extractFirmwareZipFileInFirmwareDir(zipLocation);
			client.displayMessage(result);
		}
		
		// Only an INFO-state message counts as success; any other state yields false.
		return result.getState().equals(FirmwareMessage.State.INFO);
	}
	
	
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> arg0) {
		return null;
	}

	@Override
	public void displayMessage(FirmwareMessage firmwareMessage) {
		_message = firmwareMessage.getMessage();
	}

	@Override
	public boolean questionWarning(FirmwareMessage firmwareMessage) {
		return true;
	}

	@Override
	public boolean questionInformation(FirmwareMessage firmwareMessage) {
		return false;
	}

}
