/*
 * Implements the online API command that returns every variable currently in the force list.
 * startCommand fetches the items from ForceControlUtils and, on success, marks the command
 * executed and returns them under ForceItems with a true MethodResult. Any exception is logged and
 * returned as a false result with its message. getLogger supplies a per-class logger created on
 * first use.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.AbstractVariableCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_getAllforcedVariables extends AbstractVariableCommand{
	
	// the logger instance
	private static Logger _logger = null;
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.getallforcedvariables";
	}


	@Override
	public Map<String, Object> startCommand() {
		System.out.println("PAS_getAllForcedVariables::startCommand() - Start");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try{
			List<ForceListItem> forceItems = ForceControlUtils.getForceItems();
			// The command is marked executed only after the list is fetched, so a failure leaves
			// it unmarked.
			setCommandExecuted(true);
				methodResult.put("MethodResult", Boolean.TRUE);
				methodResult.put("ForceItems",  forceItems);
		}catch(Exception e){
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
		}
		
		Activator.getLogger().debug("PAS_getAllForcedVariables::startCommand() - End");
		return methodResult;
	}
	/***********************************************************************************************
	 * 
	 * @return Logger - the log object for this command
	 **********************************************************************************************/
	public static Logger getLogger() {
		// The logger is created lazily on the first call and is reused from the static field
		// afterwards.
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PAS_getAllforcedVariables.class);
		}
		return _logger;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
