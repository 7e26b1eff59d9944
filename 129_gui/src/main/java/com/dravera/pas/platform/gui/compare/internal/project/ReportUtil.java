/*
 * Collects project information from every plugin registered on the project info contributor
 * extension point into one map. The getters then read the safety-network wait time, cycle time and
 * maximum delay from that map as strings. The getters that take a map let a caller query the
 * contributors once and read several values. The overloads that take a project rebuild the map on
 * every call.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.IProjectInfoContributor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ReportUtil {
	
	/**
	 * Keys looked up in the merged contributor map.
	 */
	private static String FS_SafetyNetpWaitTime = "FsSafetyNetpWaitTime";
	private static String SHB_CycleTime = "sHBCycleTime";
	private static String MAX_SafetyNETDelay = "maxSafetyNETDelay";
	
	public static Map<String, Object> getValuesFromNetwork(IPasProject project) {
		Map<String, Object> value = new HashMap<String, Object>();
		try {
			// get project info contributors
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			// With no extension registry the empty map is returned, and each getter then yields
			// its default.
			if (registry == null) {
				return value;
			}
			IExtensionPoint extensionPoint = registry
					.getExtensionPoint("com.dravera.pas.platform.report.core.projectInfoContributor");
			IConfigurationElement[] configElements = extensionPoint
					.getConfigurationElements();
			
			IProjectInfoContributor prjInfoCont = null;
			// Contributors are merged in registry order, so a later value under the same key
			// replaces an earlier one.
			for (int i = 0; i < configElements.length; i++) {
				prjInfoCont = (IProjectInfoContributor) configElements[i]
						.createExecutableExtension("class");
				value.putAll(prjInfoCont.contribute(project));
			}
		} catch (CoreException e) {
			// A contributor that fails to load is logged, the map built so far is returned, and
			// the remaining contributors are skipped.
			ExceptionLogger.logException((Exception) e);
		}
		
		return value;
	}
	
	public static String getFsNETpWaitTime(Map<String, Object> value){
		Object waitTime = value.get(FS_SafetyNetpWaitTime);
		if (waitTime != null) {
			return waitTime.toString();
		}
		
		// A missing wait time yields an empty string, whereas the other two getters yield "-".
		return "";	
	}
	
	public static String getFsNETpCycleTime(Map<String, Object> value){
		Object cycleTime = value.get(SHB_CycleTime);
		// An empty string counts as missing, so the result is "-" in that case as well.
		if (cycleTime != null && !cycleTime.toString().isEmpty()) {
			return cycleTime.toString();
		}
		
		return "-";	
	}
	
	public static String getMaxTrnsmissionDelayTime(Map<String, Object> value){
		Object maxTime = value.get(MAX_SafetyNETDelay);
		if (maxTime != null && !maxTime.toString().isEmpty()) {
			return maxTime.toString();
		}
		
		return "-";	
	}
	
	public static String getFsNETpWaitTime(IPasProject project){
		Map<String, Object> value = getValuesFromNetwork(project);
		return getFsNETpWaitTime(value);	
	}
	
	public static String getFsNETpCycleTime(IPasProject project){
		Map<String, Object> value = getValuesFromNetwork(project);
		return getFsNETpCycleTime(value);	
	}
	
	public static String getMaxTrnsmissionDelayTime(IPasProject project){
		Map<String, Object> value = getValuesFromNetwork(project);
		return getMaxTrnsmissionDelayTime(value);	
	}
}
