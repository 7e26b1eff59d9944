/*
 * Collects the contributions to the safety extension point and passes device creation and
 * connection events on to each of them. The instance is created lazily on the first getInstance
 * call, and its constructor loads the manager list once. Each dispatch method walks that list in
 * registry order.
 */
package com.dravera.pas.motion.common.logic.extensionpoints;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class SafetyManagerInvoker {
	
	private static final String extensionPointId = "com.dravera.pas.motion.common.extensionpoints.safety";
	private static final String classAttribute = "class";
	
	private static SafetyManagerInvoker instance;
	
	private List<ISafetyManager> safetyManagers = null;
	
	/**
	 * The list is loaded here, once, so contributions registered later are never called.
	 */
	private SafetyManagerInvoker() {
		safetyManagers = loadSafetyManagers();
	}
	
	public static SafetyManagerInvoker getInstance() {
		if(instance == null)
			instance = new SafetyManagerInvoker();
		
		return instance;
	}

	/**
	 * An ExecutionException from one manager stops the loop and reaches the caller, so managers
	 * after it are not notified; onDeviceConnection works the same way.
	 */
	public void onDeviceCreation(MotionDevice newDevice) throws ExecutionException {
		for (ISafetyManager safetyManager : safetyManagers) {
			safetyManager.onDeviceCreation(newDevice);
		}
	}

	public void onDeviceConnection(MotionDevice connectedDevice) throws ExecutionException {
		for (ISafetyManager safetyManager : safetyManagers) {
			safetyManager.onDeviceConnection(connectedDevice);
		}		
	}

	
	private List<ISafetyManager> loadSafetyManagers() {
		List<ISafetyManager> retVal = new ArrayList<>();
		
		try {
		    // A CoreException while creating any contribution ends the loop; only the managers
		    // loaded before it are kept.
		    for (final IConfigurationElement configElement : Platform.getExtensionRegistry().getConfigurationElementsFor(extensionPointId)) {
		        final Object o = configElement.createExecutableExtension(classAttribute);
		        // Objects that do not implement ISafetyManager are skipped without a log entry.
		        if(o instanceof ISafetyManager) {
		        	retVal.add((ISafetyManager) o);
		        }
		    }
		} 
		catch (CoreException ex) {
		   MotionLogger.logError(ex);
		}
		
		return retVal;
	
	}
	
}
