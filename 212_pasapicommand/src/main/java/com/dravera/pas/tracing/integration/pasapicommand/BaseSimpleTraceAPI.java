/*
 * Runs a trace operation against one device for a server API command and turns its numeric outcome
 * into a result map. startCommand reads the device name and file-system flag from the command
 * parameters, hands them to the subclass's makeCall, then passes the returned
 * GenericTraceOperationResult to setMethodResultData. The map always carries "MethodResult"; on
 * failure a "MethodMessage" text is added, built from either the internal error code or the trace
 * status and step. Subclasses supply only makeCall and may extend setMethodResultData to add more
 * keys.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceServiceMessage;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class BaseSimpleTraceAPI extends BasePASAPICommand implements IPASAPICommand {

	/**
	 * Parameter key for the target device name, read in startCommand and passed unchanged to
	 * makeCall.
	 */
	protected static final String DEVICE_NAME = "DeviceName"; 
	/**
	 * Parameter key for the Boolean file-system flag; it is cast directly, so a non-Boolean value
	 * throws ClassCastException in startCommand.
	 */
	protected static final String BOOL_ISFS = "IsFSResource";
	/**
	 * Parameter key for the local root directory; it is public so subclasses can read it from
	 * paramData in makeCall.
	 */
	public static final String ROOT_KEY = "LocalRootDestDir";
	
	public BaseSimpleTraceAPI() {
		
	}

	@Override
	public Map<String, Object> startCommand() {	
		getLogger().debug(this.getClass().getSimpleName() + "::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Starts as FALSE so the map reports failure unless setMethodResultData finds both codes
		// zero.
		result.put("MethodResult", Boolean.FALSE);
		String deviceName = (String) this.getParamData().get(DEVICE_NAME);
		Boolean bIsFSResource = (Boolean) this.getParamData().get(BOOL_ISFS);
		
		// Subclasses also receive the full parameter map so they can read command-specific keys
		// beyond device name and flag.
		GenericTraceOperationResult opResult = makeCall(pasProject, deviceName, bIsFSResource, getParamData());
		
		this.setMethodResultData(opResult, result);
		
		getLogger().debug(this.getClass().getSimpleName() + "::startCommand() - Stop.");
		return result;
	}

	protected abstract GenericTraceOperationResult makeCall(IPasProject pasProject, String deviceName,
			Boolean bIsFSResource, Map<String, Object> paramData);
	
	protected void setMethodResultData(GenericTraceOperationResult genTraceOpResult, Map<String, Object> result)  {
		// Success needs both codes to be zero. The internal error is tested first, so internal
		// error 2 with a nonzero trace status reports only the runtime error text.
		if(genTraceOpResult.getInternalError() == 0 && genTraceOpResult.getTraceStatus() == 0) {
			result.put("MethodResult", Boolean.TRUE);
		}else {
			if(genTraceOpResult.getInternalError()!=0) {
				result.put("MethodMessage", getInternalErrorStr(genTraceOpResult.getInternalError()));
			}else {
				String ttcError = getComfortClientErrorStr(genTraceOpResult.getTraceStatus(),genTraceOpResult.getTraceStep());
				result.put("MethodMessage", ttcError);
			}
			
		}
	}
	
	/**
	 * Maps internal codes to messages; codes 3 and 4 share one JSON-creation message, and any
	 * other value, such as 7, yields "Unknown Internal Error , code : 7 occurred".
	 */
	private String getInternalErrorStr(Integer errorNum) {
		switch(errorNum) {
		case 1:
			return "Socket Connect Error occurred,See Log for Details";
		case 2:
			return "Runtime Error occurred,See Log for Details";
		case 3:
		case 4:
			return "Json Create Request String Error occurred,See Log for Details";
		case 5:
			return "Json Parse String Error occurred,See Log for Details";
		case 6:
			return "No Valid Trace Rules in Selected Resource";
		default:
			return "Unknown Internal Error , code : " + errorNum + " occurred";
		}
	}
	

	private String getComfortClientErrorStr(int statusNum, int stepNum) {
		// The int status is autoboxed to an Integer key; a status with no entry falls back to an
		// "Unknown Status Value" text rather than failing.
		String pasStatusStr = (String) GenericTraceOperationResult.traceOpStatusToPropStr.get(statusNum);
		if(pasStatusStr==null) {
			pasStatusStr = "Unknown Status Value : (" + statusNum + ")";
		}
		// Step lookup also falls back to an "Unknown Step Value" text, so the message always names
		// both a status and a step.
		String strStep = TraceServiceMessage.ETCCSTEP.getStepStr(stepNum);
		if(strStep==null) {
			strStep = "Unknown Step Value : (" + stepNum + ")";
		}
		String ttcError =  "Tracing Comfort Client Related Error occurred : Status => " + pasStatusStr + ", Step => " + strStep;
		return ttcError;
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(BaseSimpleTraceAPI.class);
	}

}
