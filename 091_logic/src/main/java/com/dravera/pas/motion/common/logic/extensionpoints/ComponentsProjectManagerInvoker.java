/*
 * Finds every extension registered for the components project manager extension point and passes
 * project lifecycle events and device deletions on to them. A single instance is built lazily on
 * first getInstance, and its constructor reads the Eclipse extension registry once. The manager
 * list is then fixed, so extensions added to the registry later are never seen. Each on* method
 * calls the managers one after another in the order the registry returned them.
 */
package com.dravera.pas.motion.common.logic.extensionpoints;

import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class ComponentsProjectManagerInvoker {
	
	/**
	 * Extension point whose contributions are instantiated, each from its class attribute.
	 */
	private static final String extensionPointId = "com.dravera.pas.motion.common.extensionpoints.componentsprojectmanager";
	private static final String classAttribute = "class";
	
	private static ComponentsProjectManagerInvoker instance = null;
	/**
	 * Filled once by the constructor; every dispatch method iterates this same list.
	 */
	private List<IComponentsProjectManager> componentsProjectManagers = null;

	private ComponentsProjectManagerInvoker() {
		componentsProjectManagers = loadComponentsProjectManagers();
	}
	
	/**
	 * The null check is not synchronized, so concurrent first calls can each construct an
	 * instance, and each would load its own managers.
	 */
	public static ComponentsProjectManagerInvoker getInstance() {
		if(instance == null)
			instance = new ComponentsProjectManagerInvoker();
		
		return instance;
	}
	
	private List<IComponentsProjectManager> loadComponentsProjectManagers() {
		List<IComponentsProjectManager> retVal = new ArrayList<>();
		
		try {
		    for (final IConfigurationElement conf : 
		    	Platform.getExtensionRegistry().getConfigurationElementsFor(extensionPointId)) {
		        // Instantiates the class named in the contribution's class attribute;
		        // contributions whose object does not implement IComponentsProjectManager are
		        // silently dropped.
		        final Object o = conf.createExecutableExtension(classAttribute);
		        if(o instanceof IComponentsProjectManager) {
		        	retVal.add((IComponentsProjectManager) o);
		        }
		    }
		} 
		catch (CoreException ex) {
		   MotionLogger.logError(ex);
		}
		
		return retVal;
	}
	
	/**
	 * An exception from one manager ends the loop and reaches the caller; managers after it are
	 * not notified. The same holds for every dispatch method below.
	 */
	public void onMotionProjectCreated(MotionProject project) throws Exception {
		for (IComponentsProjectManager manager : getComponentsProjectManagerlist()) {
			manager.onMotionProjectCreated(project);
		}
	}

	public void onMotionProjectLoaded(MotionProject project) throws Exception {
		for (IComponentsProjectManager manager : getComponentsProjectManagerlist()) {
			manager.onMotionProjectLoaded(project);
		}		
	}

	public void onMotionProjectSaved(MotionProject project) throws Exception  {
		for (IComponentsProjectManager manager : getComponentsProjectManagerlist()) {
			manager.onMotionProjectSaved(project);
		}		
	}

	public void onMotionProjectClosed(MotionProject project) throws Exception  {
		for (IComponentsProjectManager manager : getComponentsProjectManagerlist()) {
			manager.onMotionProjectClosed(project);
		}		
	}

	/**
	 * Returns the field itself rather than a copy, so changes made through it affect later
	 * dispatches.
	 */
	public List<IComponentsProjectManager> getComponentsProjectManagerlist() {
		return componentsProjectManagers;
	}

	public void onDeviceDelete(IRawDevice modelObject) throws Exception {
		for (IComponentsProjectManager manager : getComponentsProjectManagerlist()) {
			manager.onDeviceDelete(modelObject);
		}			
	}
}
