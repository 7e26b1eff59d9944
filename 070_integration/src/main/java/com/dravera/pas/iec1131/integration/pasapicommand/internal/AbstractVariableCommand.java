package com.dravera.pas.iec1131.integration.pasapicommand.internal;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Base for variable commands: turns project namespace paths into instance paths under NETWORK.
 */
public abstract class AbstractVariableCommand extends BasePASAPICommand {
	private static Logger _logger = null;
	private static String network = "NETWORK";
	private static String globalIdentifier = ".var_global.";

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(AbstractVariableCommand.class);
		}
		return _logger;
	}
	
	/**
	 * The result is NETWORK.<device>.<device_resource>.[task.]<rest><arrayIndex>. The device is
	 * the resource part after ':' up to its last '_'; a part with no '_' throws.
	 */
	protected String getIpathFromProjNamespace(String varToWatch, String arrayIndex){
		List<String> iPaths = DebugLogicUtilities.stringToArray(varToWatch);
		StringBuffer transformedPath = new StringBuffer();
		int i =1;
		transformedPath.append(network);
		transformedPath.append(".");
		//get the device name and resource name
		String deviceAndResource = iPaths.get(i++);
		int index = deviceAndResource.indexOf(':');
		deviceAndResource = deviceAndResource.substring(index+1);
		index = deviceAndResource.lastIndexOf('_');
		String device = deviceAndResource.substring(0,index);	
		//the task name is found in the full namespace, unless there is a .var_global. included in the path
		transformedPath.append(device);
		transformedPath.append(".");
		transformedPath.append(deviceAndResource);
		transformedPath.append(".");
		// Global variables have no task, so the part at that position is skipped instead of being
		// added to the path.
		if(varToWatch.contains(globalIdentifier)){
			i++;
		} else {
			//check the task
			String taskName = iPaths.get(i++);
			index = taskName.indexOf(':');
			taskName = taskName.substring(index+1);
			transformedPath.append(taskName);
			transformedPath.append(".");
		}
		//get the rest of the path prog1.fb_instance.variable.subvariables
		while(i < iPaths.size()){
			transformedPath.append(iPaths.get(i++));
			// Separators go only between the remaining parts, so the array index follows the last
			// part directly.
			if(i != iPaths.size()){
				transformedPath.append(".");
			}
		}
		transformedPath.append(arrayIndex);
		return transformedPath.toString();
	}

	/**
	 * Returns the trailing array index of the last path element, e.g. "[3]".
	 * 
	 * @param variable
	 * @return the array index, or an empty string if there is none
	 */
	private String getArrayIndex(String variable) {
		StringTokenizer variableParse =  new StringTokenizer(variable, ".");
		String lastToken = "";
		int arrayIndexStart= 0;
		String arrayIndex = "";
		while(variableParse.hasMoreTokens()){
			lastToken = variableParse.nextToken();
		}
		// Only a last part that ends in "]" counts; "a.b[3]" gives "[3]".
		if(lastToken.contains("[")&& lastToken.endsWith("]")){
			arrayIndexStart = lastToken.lastIndexOf("[");
			arrayIndex = lastToken.substring(arrayIndexStart, lastToken.length());
		}
		return arrayIndex;
	}	
}
